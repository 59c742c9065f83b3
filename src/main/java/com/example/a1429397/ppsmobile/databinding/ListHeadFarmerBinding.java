/*
 * Binds the seven TextViews of the list_head_farmer layout to public final fields, so callers can
 * reach them without doing their own lookups. The layout is inflated directly into a parent
 * supplied by the caller, and bind then searches that parent, so the parent becomes the root that
 * getRoot returns. bind checks each id in a fixed order and stops at the first one that is
 * missing. Only when all seven are found does the private constructor run, which is why every
 * field can be marked non-null.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Auto-generated view binder for the {@code R.layout.list_head_farmer} XML resource.
 */
public final class ListHeadFarmerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aadhaarId;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView farmerSelect;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView isProcured;

  @NonNull
  public final TextView quantityPaddy;

  private ListHeadFarmerBinding(@NonNull View rootView, @NonNull TextView aadhaarId,
      @NonNull TextView accountNo, @NonNull TextView bankName, @NonNull TextView farmerSelect,
      @NonNull TextView fatherName, @NonNull TextView isProcured,
      @NonNull TextView quantityPaddy) {
    this.rootView = rootView;
    this.aadhaarId = aadhaarId;
    this.accountNo = accountNo;
    this.bankName = bankName;
    this.farmerSelect = farmerSelect;
    this.fatherName = fatherName;
    this.isProcured = isProcured;
    this.quantityPaddy = quantityPaddy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeadFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at run time, so this check fails fast with an
    // exception named "parent", because both inflation and binding below depend on the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate attaches the new views to the parent; its
    // return value is ignored because bind is handed the parent directly.
    inflater.inflate(R.layout.list_head_farmer, parent);
    // The lookups run over the whole parent subtree, and rootView, which getRoot returns, is the
    // parent itself rather than a view from the layout.
    return ListHeadFarmerBinding.bind(parent);
  }

  @NonNull
  public static ListHeadFarmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aadhaarId;
      TextView aadhaarId = rootView.findViewById(id);
      if (aadhaarId == null) {
        break missingId;
      }

      id = R.id.accountNo;
      TextView accountNo = rootView.findViewById(id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      // The layout id is farmer_select while the field is farmerSelect, so renaming the id in the
      // layout needs a matching change on this line.
      id = R.id.farmer_select;
      TextView farmerSelect = rootView.findViewById(id);
      if (farmerSelect == null) {
        break missingId;
      }

      id = R.id.fatherName;
      TextView fatherName = rootView.findViewById(id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.isProcured;
      TextView isProcured = rootView.findViewById(id);
      if (isProcured == null) {
        break missingId;
      }

      id = R.id.quantityPaddy;
      TextView quantityPaddy = rootView.findViewById(id);
      if (quantityPaddy == null) {
        break missingId;
      }

      return new ListHeadFarmerBinding(rootView, aadhaarId, accountNo, bankName, farmerSelect,
          fatherName, isProcured, quantityPaddy);
    }
    // id still holds the lookup that failed. For example, if fatherName is absent, the block exits
    // with id = R.id.fatherName, and the message ends with its full name in package:id/fatherName
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
