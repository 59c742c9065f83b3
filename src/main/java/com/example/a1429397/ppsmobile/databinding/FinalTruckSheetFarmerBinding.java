/*
 * Gives typed access to the views of the final_truck_sheet_farmer layout. Under a LinearLayout
 * root it holds four TextViews, two EditTexts (quantityV and toBeLoaded) and one RadioButton. The
 * inflate methods create the layout and pass the root to bind. bind looks up each view by id and
 * throws with the resource name of the first one that is missing. In this layout most ids use
 * underscores while the fields are camelCase, so renaming an id in the layout means changing the
 * R.id reference in bind as well.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class FinalTruckSheetFarmerBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cropType;

  @NonNull
  public final TextView farmerName;

  /**
   * A single RadioButton found by R.id.farmer_transport; this class does not group it with any
   * other button.
   */
  @NonNull
  public final RadioButton farmerTransport;

  @NonNull
  public final EditText quantityV;

  @NonNull
  public final TextView receivedQty;

  @NonNull
  public final TextView remainingQty;

  @NonNull
  public final EditText toBeLoaded;

  /**
   * Only bind calls this constructor, after all seven lookups have passed their null checks.
   */
  private FinalTruckSheetFarmerBinding(@NonNull LinearLayout rootView, @NonNull TextView cropType,
      @NonNull TextView farmerName, @NonNull RadioButton farmerTransport,
      @NonNull EditText quantityV, @NonNull TextView receivedQty, @NonNull TextView remainingQty,
      @NonNull EditText toBeLoaded) {
    this.rootView = rootView;
    this.cropType = cropType;
    this.farmerName = farmerName;
    this.farmerTransport = farmerTransport;
    this.quantityV = quantityV;
    this.receivedQty = receivedQty;
    this.remainingQty = remainingQty;
    this.toBeLoaded = toBeLoaded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalTruckSheetFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalTruckSheetFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attachToParent true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.final_truck_sheet_farmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalTruckSheetFarmerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id of the first view that
    // was not found.
    missingId: {
      id = R.id.crop_type;
      TextView cropType = rootView.findViewById(id);
      if (cropType == null) {
        break missingId;
      }

      id = R.id.farmer_name;
      TextView farmerName = rootView.findViewById(id);
      if (farmerName == null) {
        break missingId;
      }

      id = R.id.farmer_transport;
      RadioButton farmerTransport = rootView.findViewById(id);
      if (farmerTransport == null) {
        break missingId;
      }

      id = R.id.quantityV;
      EditText quantityV = rootView.findViewById(id);
      if (quantityV == null) {
        break missingId;
      }

      id = R.id.received_qty;
      TextView receivedQty = rootView.findViewById(id);
      if (receivedQty == null) {
        break missingId;
      }

      id = R.id.remaining_qty;
      TextView remainingQty = rootView.findViewById(id);
      if (remainingQty == null) {
        break missingId;
      }

      id = R.id.to_be_loaded;
      EditText toBeLoaded = rootView.findViewById(id);
      if (toBeLoaded == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other type throws ClassCastException at this
      // cast.
      return new FinalTruckSheetFarmerBinding((LinearLayout) rootView, cropType, farmerName,
          farmerTransport, quantityV, receivedQty, remainingQty, toBeLoaded);
    }
    // Reached only through a break; the resource name makes the message show the missing id in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
