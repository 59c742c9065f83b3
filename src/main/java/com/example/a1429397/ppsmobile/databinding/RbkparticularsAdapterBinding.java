/*
 * Wraps one inflated rbkparticulars_adapter layout, whose root is a LinearLayout, and keeps typed
 * references to its observation field, radio group and both radio buttons, check box, two layouts
 * and name text, so callers need no further lookups. Both inflate overloads end in bind, which
 * resolves every view once. On the first absent id, bind throws a NullPointerException naming it;
 * otherwise it returns a holder whose fields never change.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class RbkparticularsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText RBKObservation;

  @NonNull
  public final RadioGroup RBKRadioGroup;

  @NonNull
  public final RadioButton RBKRadioNO;

  @NonNull
  public final RadioButton RBKRadioYes;

  @NonNull
  public final CheckBox RBKcheckBox;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout itemlayout;

  @NonNull
  public final TextView particularName;

  private RbkparticularsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText RBKObservation, @NonNull RadioGroup RBKRadioGroup,
      @NonNull RadioButton RBKRadioNO, @NonNull RadioButton RBKRadioYes,
      @NonNull CheckBox RBKcheckBox, @NonNull LinearLayout itemLL,
      @NonNull LinearLayout itemlayout, @NonNull TextView particularName) {
    this.rootView = rootView;
    this.RBKObservation = RBKObservation;
    this.RBKRadioGroup = RBKRadioGroup;
    this.RBKRadioNO = RBKRadioNO;
    this.RBKRadioYes = RBKRadioYes;
    this.RBKcheckBox = RBKcheckBox;
    this.itemLL = itemLL;
    this.itemlayout = itemlayout;
    this.particularName = particularName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RbkparticularsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RbkparticularsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. A given parent only supplies layout params for the root,
    // and attaching happens explicitly below, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.rbkparticulars_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RbkparticularsAdapterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.RBKObservation;
      EditText RBKObservation = rootView.findViewById(id);
      if (RBKObservation == null) {
        break missingId;
      }

      id = R.id.RBKRadioGroup;
      RadioGroup RBKRadioGroup = rootView.findViewById(id);
      if (RBKRadioGroup == null) {
        break missingId;
      }

      id = R.id.RBKRadioNO;
      RadioButton RBKRadioNO = rootView.findViewById(id);
      if (RBKRadioNO == null) {
        break missingId;
      }

      id = R.id.RBKRadioYes;
      RadioButton RBKRadioYes = rootView.findViewById(id);
      if (RBKRadioYes == null) {
        break missingId;
      }

      id = R.id.RBKcheckBox;
      CheckBox RBKcheckBox = rootView.findViewById(id);
      if (RBKcheckBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException instead of the
      // missing-view error; no null check is needed because rootView is the lookup target itself.
      LinearLayout itemLL = (LinearLayout) rootView;

      id = R.id.itemlayout;
      LinearLayout itemlayout = rootView.findViewById(id);
      if (itemlayout == null) {
        break missingId;
      }

      id = R.id.particularName;
      TextView particularName = rootView.findViewById(id);
      if (particularName == null) {
        break missingId;
      }

      return new RbkparticularsAdapterBinding((LinearLayout) rootView, RBKObservation,
          RBKRadioGroup, RBKRadioNO, RBKRadioYes, RBKcheckBox, itemLL, itemlayout, particularName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string, so a missing particularName gives a message ending in id/particularName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
