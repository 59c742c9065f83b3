/*
 * Binds the seven TextViews of the list_head_final layout, which include chkBox in place of the
 * isProcured view used by the farmer header, to non-null public fields. inflate adds the layout's
 * views to a parent the caller must supply and binds that parent as the root. bind looks the ids
 * up one at a time and uses a labelled block to jump to a single error path on the first miss, so
 * a binding object exists only when every view was found.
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
 * Auto-generated view binder for the {@code R.layout.list_head_final} XML resource.
 */
public final class ListHeadFinalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aadhaarId;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView chkBox;

  @NonNull
  public final TextView farmerSelect;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView quantityPaddy;

  private ListHeadFinalBinding(@NonNull View rootView, @NonNull TextView aadhaarId,
      @NonNull TextView accountNo, @NonNull TextView bankName, @NonNull TextView chkBox,
      @NonNull TextView farmerSelect, @NonNull TextView fatherName,
      @NonNull TextView quantityPaddy) {
    this.rootView = rootView;
    this.aadhaarId = aadhaarId;
    this.accountNo = accountNo;
    this.bankName = bankName;
    this.chkBox = chkBox;
    this.farmerSelect = farmerSelect;
    this.fatherName = fatherName;
    this.quantityPaddy = quantityPaddy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeadFinalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with an exception naming "parent", because inflation below
    // attaches to it and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent without an attach flag attaches the inflated views to it, so no
    // separate addView is needed.
    inflater.inflate(R.layout.list_head_final, parent);
    // Binding the parent means getRoot returns the caller's container, and lookups may see any
    // view inside it, not only the ones just added.
    return ListHeadFinalBinding.bind(parent);
  }

  @NonNull
  public static ListHeadFinalBinding bind(@NonNull View rootView) {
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

      // chkBox is declared and looked up as a TextView, so the view with this id must be a
      // TextView or a subclass for the typed assignment to hold.
      id = R.id.chkBox;
      TextView chkBox = rootView.findViewById(id);
      if (chkBox == null) {
        break missingId;
      }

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

      id = R.id.quantityPaddy;
      TextView quantityPaddy = rootView.findViewById(id);
      if (quantityPaddy == null) {
        break missingId;
      }

      return new ListHeadFinalBinding(rootView, aadhaarId, accountNo, bankName, chkBox,
          farmerSelect, fatherName, quantityPaddy);
    }
    // Because id was updated before each lookup, it names the missing view. If chkBox is absent,
    // the message ends with the package:id/chkBox resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
