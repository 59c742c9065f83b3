/*
 * Builds a typed holder for the custodian_verify_item layout, a CardView root holding eight
 * TextViews. Either inflate overload ends in bind, and bind can also be called on an existing
 * root. bind finds each TextView by id in a fixed order and fails with a NullPointerException
 * naming the first id it cannot find. Only after every child is found does it cast the root and
 * build the holder, whose final fields give callers direct access to each TextView.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class CustodianVerifyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mandalName;

  @NonNull
  public final TextView noOfBags;

  @NonNull
  public final TextView quantityQtls;

  @NonNull
  public final TextView rbkName;

  @NonNull
  public final TextView transactionID;

  @NonNull
  public final TextView truckGenerateDate;

  @NonNull
  public final TextView vehicleNumber;

  @NonNull
  public final TextView verifiedDate;

  /**
   * Called only from bind, after all eight lookups returned non-null.
   */
  private CustodianVerifyItemBinding(@NonNull CardView rootView, @NonNull TextView mandalName,
      @NonNull TextView noOfBags, @NonNull TextView quantityQtls, @NonNull TextView rbkName,
      @NonNull TextView transactionID, @NonNull TextView truckGenerateDate,
      @NonNull TextView vehicleNumber, @NonNull TextView verifiedDate) {
    this.rootView = rootView;
    this.mandalName = mandalName;
    this.noOfBags = noOfBags;
    this.quantityQtls = quantityQtls;
    this.rbkName = rbkName;
    this.transactionID = transactionID;
    this.truckGenerateDate = truckGenerateDate;
    this.vehicleNumber = vehicleNumber;
    this.verifiedDate = verifiedDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustodianVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustodianVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Passing parent here only supplies layout params.
    View root = inflater.inflate(R.layout.custodian_verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CardView only after every lookup succeeds. So if the root has the wrong
   * type and a child is also missing, the missing-view NullPointerException is thrown rather than
   * a ClassCastException.
   */
  @NonNull
  public static CustodianVerifyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Order decides which id is reported. If both noOfBags and verifiedDate are absent, the
      // message names noOfBags.
      id = R.id.mandalName;
      TextView mandalName = rootView.findViewById(id);
      if (mandalName == null) {
        break missingId;
      }

      id = R.id.noOfBags;
      TextView noOfBags = rootView.findViewById(id);
      if (noOfBags == null) {
        break missingId;
      }

      id = R.id.quantityQtls;
      TextView quantityQtls = rootView.findViewById(id);
      if (quantityQtls == null) {
        break missingId;
      }

      id = R.id.rbkName;
      TextView rbkName = rootView.findViewById(id);
      if (rbkName == null) {
        break missingId;
      }

      id = R.id.transactionID;
      TextView transactionID = rootView.findViewById(id);
      if (transactionID == null) {
        break missingId;
      }

      id = R.id.truckGenerateDate;
      TextView truckGenerateDate = rootView.findViewById(id);
      if (truckGenerateDate == null) {
        break missingId;
      }

      id = R.id.vehicleNumber;
      TextView vehicleNumber = rootView.findViewById(id);
      if (vehicleNumber == null) {
        break missingId;
      }

      id = R.id.verifiedDate;
      TextView verifiedDate = rootView.findViewById(id);
      if (verifiedDate == null) {
        break missingId;
      }

      return new CustodianVerifyItemBinding((CardView) rootView, mandalName, noOfBags,
          quantityQtls, rbkName, transactionID, truckGenerateDate, vehicleNumber, verifiedDate);
    }
    // id is the one whose lookup returned null, turned into a package:type/name string by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
