/*
 * Binds the activity_ppsaddition layout in the same way: typed, final references to thirteen child
 * views, built only when every one of them is found. inflate inflates the layout detached,
 * optionally adds it to a parent, and then calls bind. bind looks each ID up under the given root
 * in field order, casts the root to LinearLayout, and passes everything to the private
 * constructor. If any lookup fails, it throws with the first missing ID's resource name instead of
 * returning a binding.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityPpsadditionBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind fails with a ClassCastException if the bound view is not
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aadharid;

  @NonNull
  public final LinearLayout districtLL;

  @NonNull
  public final Spinner distspinner;

  @NonNull
  public final LinearLayout farmerDetailsLL;

  @NonNull
  public final LinearLayout habitationLL;

  @NonNull
  public final Spinner habitationspinner;

  @NonNull
  public final LinearLayout mandalLL;

  @NonNull
  public final Spinner mandalspinner;

  @NonNull
  public final LinearLayout panchayatLL;

  @NonNull
  public final Spinner panchayatspinner;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final Button spGetDetailsBtn;

  @NonNull
  public final Button submitButton;

  /**
   * Private so that instances are created only through bind, after every lookup has succeeded, so
   * the public fields are never null.
   */
  private ActivityPpsadditionBinding(@NonNull LinearLayout rootView, @NonNull EditText aadharid,
      @NonNull LinearLayout districtLL, @NonNull Spinner distspinner,
      @NonNull LinearLayout farmerDetailsLL, @NonNull LinearLayout habitationLL,
      @NonNull Spinner habitationspinner, @NonNull LinearLayout mandalLL,
      @NonNull Spinner mandalspinner, @NonNull LinearLayout panchayatLL,
      @NonNull Spinner panchayatspinner, @NonNull LinearLayout searchLL,
      @NonNull Button spGetDetailsBtn, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.aadharid = aadharid;
    this.districtLL = districtLL;
    this.distspinner = distspinner;
    this.farmerDetailsLL = farmerDetailsLL;
    this.habitationLL = habitationLL;
    this.habitationspinner = habitationspinner;
    this.mandalLL = mandalLL;
    this.mandalspinner = mandalspinner;
    this.panchayatLL = panchayatLL;
    this.panchayatspinner = panchayatspinner;
    this.searchLL = searchLL;
    this.spGetDetailsBtn = spGetDetailsBtn;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the view bind received, typed as LinearLayout, which is the layout's own top view
    // even when it was added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPpsadditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are applied to the inflated root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPpsadditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the returned root as the layout's
    // own top view, which bind casts; a non-null parent is still used for the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_ppsaddition, parent, false);
    // A true flag requires a non-null parent despite the @Nullable mark, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPpsadditionBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it holds the ID whose lookup came back null.
    int id;
    // Checks run in the order aadharid, districtLL, distspinner, and so on down to submitButton,
    // and stop at the first null; if both mandalspinner and submitButton were absent, only
    // mandalspinner would be named.
    missingId: {
      id = R.id.aadharid;
      EditText aadharid = rootView.findViewById(id);
      if (aadharid == null) {
        break missingId;
      }

      id = R.id.districtLL;
      LinearLayout districtLL = rootView.findViewById(id);
      if (districtLL == null) {
        break missingId;
      }

      id = R.id.distspinner;
      Spinner distspinner = rootView.findViewById(id);
      if (distspinner == null) {
        break missingId;
      }

      id = R.id.farmerDetailsLL;
      LinearLayout farmerDetailsLL = rootView.findViewById(id);
      if (farmerDetailsLL == null) {
        break missingId;
      }

      id = R.id.habitationLL;
      LinearLayout habitationLL = rootView.findViewById(id);
      if (habitationLL == null) {
        break missingId;
      }

      id = R.id.habitationspinner;
      Spinner habitationspinner = rootView.findViewById(id);
      if (habitationspinner == null) {
        break missingId;
      }

      id = R.id.mandalLL;
      LinearLayout mandalLL = rootView.findViewById(id);
      if (mandalLL == null) {
        break missingId;
      }

      id = R.id.mandalspinner;
      Spinner mandalspinner = rootView.findViewById(id);
      if (mandalspinner == null) {
        break missingId;
      }

      id = R.id.panchayatLL;
      LinearLayout panchayatLL = rootView.findViewById(id);
      if (panchayatLL == null) {
        break missingId;
      }

      id = R.id.panchayatspinner;
      Spinner panchayatspinner = rootView.findViewById(id);
      if (panchayatspinner == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = rootView.findViewById(id);
      if (searchLL == null) {
        break missingId;
      }

      // Resource IDs with the same name share one R.id value across layouts, so this lookup uses
      // the same ID as the one in the open-market binding.
      id = R.id.sp_GetDetailsBtn;
      Button spGetDetailsBtn = rootView.findViewById(id);
      if (spGetDetailsBtn == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ActivityPpsadditionBinding((LinearLayout) rootView, aadharid, districtLL,
          distspinner, farmerDetailsLL, habitationLL, habitationspinner, mandalLL, mandalspinner,
          panchayatLL, panchayatspinner, searchLL, spGetDetailsBtn, submitButton);
    }
    // Converts the failing numeric ID into its resource name for the message; getResourceName
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a missing view fails at bind time rather than at a
    // later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
