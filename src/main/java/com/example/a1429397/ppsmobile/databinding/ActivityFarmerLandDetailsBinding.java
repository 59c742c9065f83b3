/*
 * Binds the activity_farmer_land_details layout, a RelativeLayout root with five required child
 * views, into final public fields. Callers either inflate the layout through inflate, which always
 * ends in bind, or call bind on a tree they already have. bind succeeds only when every id is
 * found; otherwise it throws with the name of the first missing one.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityFarmerLandDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceQuantityId;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitBtn;

  private ActivityFarmerLandDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceQuantityId, @NonNull LinearLayout ll,
      @NonNull LinearLayout llDetails, @NonNull RecyclerView recyclerView,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.balanceQuantityId = balanceQuantityId;
    this.ll = ll;
    this.llDetails = llDetails;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmerLandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmerLandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root, which
    // bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_farmer_land_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmerLandDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceQuantityId;
      TextView balanceQuantityId = (TextView) rootView.findViewById(id);
      if (balanceQuantityId == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = (LinearLayout) rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      // recycler_view is also used by the FTO generation layout; because the lookup is scoped to
      // this root, each binding finds its own RecyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned non-null views; the root must be a
      // RelativeLayout for the cast to succeed.
      return new ActivityFarmerLandDetailsBinding((RelativeLayout) rootView, balanceQuantityId, ll,
          llDetails, recyclerView, submitBtn);
    }
    // id holds whichever lookup broke out of the block, so for a layout missing both ll and
    // submitBtn the message names ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
