/*
 * Builds a typed holder for the farmer_adap_details layout: a LinearLayout root with a CheckBox
 * and four TextViews. Callers use an inflate overload, which ends in bind, or call bind on an
 * existing root. bind finds each child by id in a fixed order. It throws a NullPointerException
 * naming the first id it cannot find, and otherwise returns a holder whose final fields expose the
 * views.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class FarmerAdapDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkBox;

  @NonNull
  public final TextView cropType;

  @NonNull
  public final TextView farmerName;

  @NonNull
  public final TextView noOfBagsReceived;

  @NonNull
  public final TextView noOfBagsRemaing;

  /**
   * Only bind calls this, once all five children were found.
   */
  private FarmerAdapDetailsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkBox,
      @NonNull TextView cropType, @NonNull TextView farmerName,
      @NonNull TextView noOfBagsReceived, @NonNull TextView noOfBagsRemaing) {
    this.rootView = rootView;
    this.chkBox = chkBox;
    this.cropType = cropType;
    this.farmerName = farmerName;
    this.noOfBagsReceived = noOfBagsReceived;
    this.noOfBagsRemaing = noOfBagsRemaing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FarmerAdapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarmerAdapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; parent
    // otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.farmer_adap_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after every lookup succeeds, so missing children are
   * reported first.
   */
  @NonNull
  public static FarmerAdapDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If crop_type and no_of_bags_remaing
      // are both absent, only crop_type is reported.
      id = R.id.chkBox;
      CheckBox chkBox = rootView.findViewById(id);
      if (chkBox == null) {
        break missingId;
      }

      id = R.id.crop_type;
      TextView cropType = rootView.findViewById(id);
      if (cropType == null) {
        break missingId;
      }

      id = R.id.farmerName;
      TextView farmerName = rootView.findViewById(id);
      if (farmerName == null) {
        break missingId;
      }

      id = R.id.no_of_bags_received;
      TextView noOfBagsReceived = rootView.findViewById(id);
      if (noOfBagsReceived == null) {
        break missingId;
      }

      // Field noOfBagsRemaing is read from the view with id no_of_bags_remaing.
      id = R.id.no_of_bags_remaing;
      TextView noOfBagsRemaing = rootView.findViewById(id);
      if (noOfBagsRemaing == null) {
        break missingId;
      }

      return new FarmerAdapDetailsBinding((LinearLayout) rootView, chkBox, cropType, farmerName,
          noOfBagsReceived, noOfBagsRemaing);
    }
    // id is the last one assigned before the break, which is the child that was not found.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
