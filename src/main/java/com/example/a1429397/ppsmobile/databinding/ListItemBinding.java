/*
 * Wraps the list_item layout, whose root is a LinearLayout, and exposes a key/value pair of
 * TextViews, a Switch, and a remarks input field with its TextInputLayout. The one-argument
 * inflate creates a detached row. The three-argument inflate can use a parent for layout params
 * and optionally adds the row to it. Both hand the layout's own root to bind, which checks the six
 * ids in order, reports the first missing one by resource name, and builds the binding only when
 * all six are present.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Auto-generated view binder for the {@code R.layout.list_item} XML resource.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputEditText remarksEt;

  @NonNull
  public final TextInputLayout remarkslayout;

  @NonNull
  public final Switch switchBt;

  @NonNull
  public final TextView value;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView key,
      @NonNull LinearLayout layout, @NonNull TextInputEditText remarksEt,
      @NonNull TextInputLayout remarkslayout, @NonNull Switch switchBt, @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.layout = layout;
    this.remarksEt = remarksEt;
    this.remarkslayout = remarkslayout;
    this.switchBt = switchBt;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is a separate step below, and root is therefore the layout's own LinearLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.key;
      TextView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      // The field named layout is a LinearLayout found by id inside the row; it is a separate view
      // from rootView.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.remarksEt;
      TextInputEditText remarksEt = rootView.findViewById(id);
      if (remarksEt == null) {
        break missingId;
      }

      id = R.id.remarkslayout;
      TextInputLayout remarkslayout = rootView.findViewById(id);
      if (remarkslayout == null) {
        break missingId;
      }

      id = R.id.switchBt;
      Switch switchBt = rootView.findViewById(id);
      if (switchBt == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The cast comes after all six lookups and outside the missing-id path, so a root that is
      // not a LinearLayout ends in a ClassCastException rather than the missing-view message.
      return new ListItemBinding((LinearLayout) rootView, key, layout, remarksEt, remarkslayout,
          switchBt, value);
    }
    // getResourceName turns the failed id into its full name. For example, a missing switchBt
    // gives a message ending in package:id/switchBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
