/*
 * Binds the header_list_farmer layout into an existing container instead of giving it a root of
 * its own. inflate adds the layout's views straight into parent and then binds against parent, so
 * getRoot returns that parent. bind looks up five TextViews by id in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class HeaderListFarmerBinding implements ViewBinding {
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
  public final TextView fatherName;

  private HeaderListFarmerBinding(@NonNull View rootView, @NonNull TextView aadhaarId,
      @NonNull TextView accountNo, @NonNull TextView bankName, @NonNull TextView chkBox,
      @NonNull TextView fatherName) {
    this.rootView = rootView;
    this.aadhaarId = aadhaarId;
    this.accountNo = accountNo;
    this.bankName = bankName;
    this.chkBox = chkBox;
    this.fatherName = fatherName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so this explicit test fails fast with the message
    // parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind is called on parent and not on the result of inflate.
    inflater.inflate(R.layout.header_list_farmer, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderListFarmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches the whole parent, so a view already in that container with one of
    // these ids can be matched instead of the newly added one.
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

      id = R.id.chkBox;
      TextView chkBox = rootView.findViewById(id);
      if (chkBox == null) {
        break missingId;
      }

      id = R.id.fatherName;
      TextView fatherName = rootView.findViewById(id);
      if (fatherName == null) {
        break missingId;
      }

      return new HeaderListFarmerBinding(rootView, aadhaarId, accountNo, bankName, chkBox,
          fatherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
