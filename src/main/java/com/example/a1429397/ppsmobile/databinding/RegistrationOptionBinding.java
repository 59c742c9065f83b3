/*
 * Binds one registration_option layout whose root is a CardView, exposing two buttons and two text
 * views found under it. Its cardView field points to the root itself. Both inflate overloads route
 * through bind, which casts the root first and then checks each remaining id in turn. If an id is
 * missing, bind throws a NullPointerException naming it; otherwise it returns an immutable holder.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class RegistrationOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind fills it from the root cast rather than from a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button farmerBt;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleregTv;

  @NonNull
  public final Button vaaBt;

  private RegistrationOptionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Button farmerBt, @NonNull TextView textTitle, @NonNull TextView titleregTv,
      @NonNull Button vaaBt) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.farmerBt = farmerBt;
    this.textTitle = textTitle;
    this.titleregTv = titleregTv;
    this.vaaBt = vaaBt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.registration_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationOptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a CardView throws
      // ClassCastException before any view lookup. No break can happen here, so id is always set
      // before the error path reads it.
      CardView cardView = (CardView) rootView;

      // Checked in the order farmerBt, textTitle, titleregTv, vaaBt; the first absent one is the
      // one reported.
      id = R.id.farmerBt;
      Button farmerBt = rootView.findViewById(id);
      if (farmerBt == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleregTv;
      TextView titleregTv = rootView.findViewById(id);
      if (titleregTv == null) {
        break missingId;
      }

      id = R.id.vaaBt;
      Button vaaBt = rootView.findViewById(id);
      if (vaaBt == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, because the first one at the top of the
      // block already succeeded.
      return new RegistrationOptionBinding((CardView) rootView, cardView, farmerBt, textTitle,
          titleregTv, vaaBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
