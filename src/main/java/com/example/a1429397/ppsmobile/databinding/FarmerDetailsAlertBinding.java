/*
 * Gives typed access to the views of the farmer_details_alert layout: a header text, four
 * LinearLayout rows that each have a Spinner, and a submit Button. Callers either inflate the
 * layout through one of the inflate methods, which always end in bind, or hand an already inflated
 * root straight to bind. bind looks up every required view under the root and stops with the
 * resource name of the first one it can't find. Because of that, an instance only exists when all
 * of its view references are non-null. All fields are final and are set once by the private
 * constructor.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class FarmerDetailsAlertBinding implements ViewBinding {
  /**
   * The inflated root, cast to RelativeLayout in bind; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field holds the view that bind found under the root by its matching R.id;
   * none of them can be null once the binding exists.
   */
  @NonNull
  public final LinearLayout districtLayout;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final LinearLayout habitationLayout;

  @NonNull
  public final Spinner habitationSpinner;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final LinearLayout mandalLayout;

  @NonNull
  public final Spinner mandalSpinner;

  @NonNull
  public final LinearLayout panchayatLayout;

  @NonNull
  public final Spinner panchayatSpinner;

  @NonNull
  public final Button submitDetails;

  private FarmerDetailsAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout districtLayout, @NonNull Spinner districtSpinner,
      @NonNull LinearLayout habitationLayout, @NonNull Spinner habitationSpinner,
      @NonNull TextView headerTxt, @NonNull LinearLayout mandalLayout, @NonNull Spinner mandalSpinner,
      @NonNull LinearLayout panchayatLayout, @NonNull Spinner panchayatSpinner,
      @NonNull Button submitDetails) {
    // Only bind calls this constructor, and only after every lookup has passed its null check.
    this.rootView = rootView;
    this.districtLayout = districtLayout;
    this.districtSpinner = districtSpinner;
    this.habitationLayout = habitationLayout;
    this.habitationSpinner = habitationSpinner;
    this.headerTxt = headerTxt;
    this.mandalLayout = mandalLayout;
    this.mandalSpinner = mandalSpinner;
    this.panchayatLayout = panchayatLayout;
    this.panchayatSpinner = panchayatSpinner;
    this.submitDetails = submitDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FarmerDetailsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarmerDetailsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is false here, so the root's layout attributes
    // are resolved against it; attaching is done separately just below.
    View root = inflater.inflate(R.layout.farmer_details_alert, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FarmerDetailsAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so a null result leaves id holding that view's id
    // when the break leaves the block; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.districtLayout;
      LinearLayout districtLayout = rootView.findViewById(id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      Spinner districtSpinner = rootView.findViewById(id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.habitationLayout;
      LinearLayout habitationLayout = rootView.findViewById(id);
      if (habitationLayout == null) {
        break missingId;
      }

      id = R.id.habitationSpinner;
      Spinner habitationSpinner = rootView.findViewById(id);
      if (habitationSpinner == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = rootView.findViewById(id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.mandalLayout;
      LinearLayout mandalLayout = rootView.findViewById(id);
      if (mandalLayout == null) {
        break missingId;
      }

      id = R.id.mandalSpinner;
      Spinner mandalSpinner = rootView.findViewById(id);
      if (mandalSpinner == null) {
        break missingId;
      }

      id = R.id.panchayatLayout;
      LinearLayout panchayatLayout = rootView.findViewById(id);
      if (panchayatLayout == null) {
        break missingId;
      }

      id = R.id.panchayatSpinner;
      Spinner panchayatSpinner = rootView.findViewById(id);
      if (panchayatSpinner == null) {
        break missingId;
      }

      id = R.id.submitDetails;
      Button submitDetails = rootView.findViewById(id);
      if (submitDetails == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FarmerDetailsAlertBinding((RelativeLayout) rootView, districtLayout,
          districtSpinner, habitationLayout, habitationSpinner, headerTxt, mandalLayout,
          mandalSpinner, panchayatLayout, panchayatSpinner, submitDetails);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
