/*
 * Binds the item_truck_sheet_farmer layout: the inflate overloads build the tree and pass its root
 * to bind, which finds seven views by id (TextViews, an EditText and a Spinner) and stores them
 * through the private constructor. Lookups run in a fixed order and stop at the first missing
 * view, throwing a NullPointerException that names its id. The root must be a LinearLayout.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ItemTruckSheetFarmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cropType;

  @NonNull
  public final EditText etNoofBags;

  /**
   * Typed as TextView, while etNoofBags is typed as EditText, so only etNoofBags exposes the
   * EditText API here.
   */
  @NonNull
  public final TextView etQuantity;

  @NonNull
  public final TextView farmerName;

  @NonNull
  public final Spinner procuredSpinner;

  @NonNull
  public final TextView receivedQty;

  @NonNull
  public final TextView remainingQty;

  private ItemTruckSheetFarmerBinding(@NonNull LinearLayout rootView, @NonNull TextView cropType,
      @NonNull EditText etNoofBags, @NonNull TextView etQuantity, @NonNull TextView farmerName,
      @NonNull Spinner procuredSpinner, @NonNull TextView receivedQty,
      @NonNull TextView remainingQty) {
    this.rootView = rootView;
    this.cropType = cropType;
    this.etNoofBags = etNoofBags;
    this.etQuantity = etQuantity;
    this.farmerName = farmerName;
    this.procuredSpinner = procuredSpinner;
    this.receivedQty = receivedQty;
    this.remainingQty = remainingQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruckSheetFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruckSheetFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns this layout's root. When the caller's flag
    // is true, addView attaches the root afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.item_truck_sheet_farmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruckSheetFarmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Some ids differ from the Java names (crop_type is stored as cropType), and the lookup uses
      // the id exactly as written here.
      id = R.id.crop_type;
      TextView cropType = rootView.findViewById(id);
      if (cropType == null) {
        break missingId;
      }

      id = R.id.etNoofBags;
      EditText etNoofBags = rootView.findViewById(id);
      if (etNoofBags == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      TextView etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.farmer_name;
      TextView farmerName = rootView.findViewById(id);
      if (farmerName == null) {
        break missingId;
      }

      id = R.id.procuredSpinner;
      // A view at this id that is not a Spinner fails with ClassCastException on assignment, not
      // with the missing-view exception.
      Spinner procuredSpinner = rootView.findViewById(id);
      if (procuredSpinner == null) {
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

      return new ItemTruckSheetFarmerBinding((LinearLayout) rootView, cropType, etNoofBags,
          etQuantity, farmerName, procuredSpinner, receivedQty, remainingQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
