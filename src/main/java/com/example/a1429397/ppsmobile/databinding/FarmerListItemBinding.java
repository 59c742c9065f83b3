/*
 * Gives typed access to the views of the farmer_list_item layout. That layout holds a CardView, an
 * inner LinearLayout, six TextViews from fkey to fkey5 and six more from fvalue to fvalue5. The
 * inflate methods create the layout and pass its root to bind. bind may also be called on its own
 * with a root that already exists, for example one that is being reused. bind checks every
 * required view in a fixed order and throws with the first missing view's resource name. The
 * result is an immutable holder whose public fields are all non-null.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class FarmerListItemBinding implements ViewBinding {
  /**
   * Root of the item, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this CardView is looked up by its own id, so it is a child somewhere under
   * the LinearLayout root.
   */
  @NonNull
  public final CardView fcard;

  @NonNull
  public final LinearLayout fitemlayout;

  /**
   * The fkey and fvalue fields come in numbered pairs from none to 5; each is a separate TextView
   * with its own id, and all twelve must exist in the layout.
   */
  @NonNull
  public final TextView fkey;

  @NonNull
  public final TextView fkey1;

  @NonNull
  public final TextView fkey2;

  @NonNull
  public final TextView fkey3;

  @NonNull
  public final TextView fkey4;

  @NonNull
  public final TextView fkey5;

  @NonNull
  public final TextView fvalue;

  @NonNull
  public final TextView fvalue1;

  @NonNull
  public final TextView fvalue2;

  @NonNull
  public final TextView fvalue3;

  @NonNull
  public final TextView fvalue4;

  @NonNull
  public final TextView fvalue5;

  private FarmerListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView fcard,
      @NonNull LinearLayout fitemlayout, @NonNull TextView fkey, @NonNull TextView fkey1,
      @NonNull TextView fkey2, @NonNull TextView fkey3, @NonNull TextView fkey4,
      @NonNull TextView fkey5, @NonNull TextView fvalue, @NonNull TextView fvalue1,
      @NonNull TextView fvalue2, @NonNull TextView fvalue3, @NonNull TextView fvalue4,
      @NonNull TextView fvalue5) {
    // Every argument comes from bind after its null check; the private constructor cannot be
    // reached from outside the class.
    this.rootView = rootView;
    this.fcard = fcard;
    this.fitemlayout = fitemlayout;
    this.fkey = fkey;
    this.fkey1 = fkey1;
    this.fkey2 = fkey2;
    this.fkey3 = fkey3;
    this.fkey4 = fkey4;
    this.fkey5 = fkey5;
    this.fvalue = fvalue;
    this.fvalue1 = fvalue1;
    this.fvalue2 = fvalue2;
    this.fvalue3 = fvalue3;
    this.fvalue4 = fvalue4;
    this.fvalue5 = fvalue5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FarmerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarmerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be resolved; attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.farmer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FarmerListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so when a break leaves this block, id names the view that
    // was missing; the lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.fcard;
      CardView fcard = rootView.findViewById(id);
      if (fcard == null) {
        break missingId;
      }

      id = R.id.fitemlayout;
      LinearLayout fitemlayout = rootView.findViewById(id);
      if (fitemlayout == null) {
        break missingId;
      }

      id = R.id.fkey;
      TextView fkey = rootView.findViewById(id);
      if (fkey == null) {
        break missingId;
      }

      id = R.id.fkey1;
      TextView fkey1 = rootView.findViewById(id);
      if (fkey1 == null) {
        break missingId;
      }

      id = R.id.fkey2;
      TextView fkey2 = rootView.findViewById(id);
      if (fkey2 == null) {
        break missingId;
      }

      id = R.id.fkey3;
      TextView fkey3 = rootView.findViewById(id);
      if (fkey3 == null) {
        break missingId;
      }

      id = R.id.fkey4;
      TextView fkey4 = rootView.findViewById(id);
      if (fkey4 == null) {
        break missingId;
      }

      id = R.id.fkey5;
      TextView fkey5 = rootView.findViewById(id);
      if (fkey5 == null) {
        break missingId;
      }

      id = R.id.fvalue;
      TextView fvalue = rootView.findViewById(id);
      if (fvalue == null) {
        break missingId;
      }

      id = R.id.fvalue1;
      TextView fvalue1 = rootView.findViewById(id);
      if (fvalue1 == null) {
        break missingId;
      }

      id = R.id.fvalue2;
      TextView fvalue2 = rootView.findViewById(id);
      if (fvalue2 == null) {
        break missingId;
      }

      id = R.id.fvalue3;
      TextView fvalue3 = rootView.findViewById(id);
      if (fvalue3 == null) {
        break missingId;
      }

      id = R.id.fvalue4;
      TextView fvalue4 = rootView.findViewById(id);
      if (fvalue4 == null) {
        break missingId;
      }

      id = R.id.fvalue5;
      TextView fvalue5 = rootView.findViewById(id);
      if (fvalue5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here rather than the missing-view exception.
      return new FarmerListItemBinding((LinearLayout) rootView, fcard, fitemlayout, fkey, fkey1,
          fkey2, fkey3, fkey4, fkey5, fvalue, fvalue1, fvalue2, fvalue3, fvalue4, fvalue5);
    }
    // Only a break reaches this point; the resource name makes the message readable instead of
    // showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
