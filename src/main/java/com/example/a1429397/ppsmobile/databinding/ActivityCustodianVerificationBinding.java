/*
 * Binds the activity_custodian_verification layout, whose root is a RelativeLayout, to four
 * fields. One of these fields is a nested binding for an included header. inflate builds the tree
 * and hands its root to bind. bind checks the views in field order and throws on the first missing
 * id.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityCustodianVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cusVerRV;

  /**
   * Typed as a binding rather than a View, so the header's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ActivityHeaderBinding header;

  @NonNull
  public final LinearLayout millLayout;

  @NonNull
  public final Spinner millSpinner;

  private ActivityCustodianVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cusVerRV, @NonNull ActivityHeaderBinding header,
      @NonNull LinearLayout millLayout, @NonNull Spinner millSpinner) {
    this.rootView = rootView;
    this.cusVerRV = cusVerRV;
    this.header = header;
    this.millLayout = millLayout;
    this.millSpinner = millSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustodianVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustodianVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_custodian_verification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustodianVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cusVerRV;
      RecyclerView cusVerRV = (RecyclerView) rootView.findViewById(id);
      if (cusVerRV == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View with no cast, because it is only passed to ActivityHeaderBinding.bind
      // and never stored directly.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs as soon as the header is found, before millLayout and millSpinner are checked.
      ActivityHeaderBinding binding_header = ActivityHeaderBinding.bind(header);

      id = R.id.millLayout;
      LinearLayout millLayout = (LinearLayout) rootView.findViewById(id);
      if (millLayout == null) {
        break missingId;
      }

      id = R.id.millSpinner;
      Spinner millSpinner = (Spinner) rootView.findViewById(id);
      if (millSpinner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityCustodianVerificationBinding((RelativeLayout) rootView, cusVerRV,
          binding_header, millLayout, millSpinner);
    }
    // id still holds the id of the lookup that broke out, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
