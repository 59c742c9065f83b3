/*
 * Holds typed references to the views with ids in the activity_vehicle_registration layout, so
 * callers reach fields such as vehicleRegNum or submitBtn without calling findViewById themselves.
 * A binding comes either from inflate, which builds the layout and hands its root to bind, or from
 * bind on a root that is already inflated. bind looks up each id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. Because of this, a
 * binding is only created when every field can be set. The header field is a binding of its own,
 * built from the view found under the header id.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

@SuppressWarnings("ALL")
public final class ActivityVehicleRegistrationBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed view to RelativeLayout, so
   * the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ChasisNumberL;

  @NonNull
  public final EditText aadhaarId;

  @NonNull
  public final LinearLayout accNumberL;

  @NonNull
  public final EditText accountName;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final LinearLayout address;

  @NonNull
  public final LinearLayout adhaarNum;

  @NonNull
  public final RadioGroup agencyRadioGrp;

  @NonNull
  public final LinearLayout bankBranchLayout;

  @NonNull
  public final Spinner bankBranchSpinner;

  @NonNull
  public final LinearLayout bankNameLayout;

  @NonNull
  public final Spinner bankNameSpinner;

  @NonNull
  public final EditText chasisNumber;

  @NonNull
  public final LinearLayout districtLayout;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final RadioButton farmerRB;

  /**
   * Nested binding for the header view; views inside the header are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final ActivityHeaderBinding header;

  @NonNull
  public final TextView ifscCode;

  @NonNull
  public final LinearLayout ifscCodeL;

  @NonNull
  public final EditText loadCapacity;

  @NonNull
  public final LinearLayout loadCapacityMt;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final TextView ownerAccDetails;

  @NonNull
  public final LinearLayout ownerAccName;

  @NonNull
  public final EditText ownerAddress;

  @NonNull
  public final LinearLayout ownerMobile;

  @NonNull
  public final EditText ownerMobileNum;

  @NonNull
  public final RadioButton privateVehicleRB;

  @NonNull
  public final Spinner seasonSpinner;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LinearLayout vehicleOwner;

  @NonNull
  public final EditText vehicleOwnerName;

  @NonNull
  public final EditText vehicleRegNum;

  @NonNull
  public final LinearLayout vehicleRegistrationNumber;

  @NonNull
  public final Spinner vehicleTypeSpinner;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; parameter order must match the argument list in bind.
   */
  private ActivityVehicleRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ChasisNumberL, @NonNull EditText aadhaarId,
      @NonNull LinearLayout accNumberL, @NonNull EditText accountName,
      @NonNull EditText accountNumber, @NonNull LinearLayout address,
      @NonNull LinearLayout adhaarNum, @NonNull RadioGroup agencyRadioGrp,
      @NonNull LinearLayout bankBranchLayout, @NonNull Spinner bankBranchSpinner,
      @NonNull LinearLayout bankNameLayout, @NonNull Spinner bankNameSpinner,
      @NonNull EditText chasisNumber, @NonNull LinearLayout districtLayout,
      @NonNull Spinner districtSpinner, @NonNull RadioButton farmerRB,
      @NonNull ActivityHeaderBinding header, @NonNull TextView ifscCode,
      @NonNull LinearLayout ifscCodeL, @NonNull EditText loadCapacity,
      @NonNull LinearLayout loadCapacityMt, @NonNull ScrollView mainLayout,
      @NonNull TextView ownerAccDetails, @NonNull LinearLayout ownerAccName,
      @NonNull EditText ownerAddress, @NonNull LinearLayout ownerMobile,
      @NonNull EditText ownerMobileNum, @NonNull RadioButton privateVehicleRB,
      @NonNull Spinner seasonSpinner, @NonNull Button submitBtn,
      @NonNull LinearLayout vehicleOwner, @NonNull EditText vehicleOwnerName,
      @NonNull EditText vehicleRegNum, @NonNull LinearLayout vehicleRegistrationNumber,
      @NonNull Spinner vehicleTypeSpinner) {
    this.rootView = rootView;
    this.ChasisNumberL = ChasisNumberL;
    this.aadhaarId = aadhaarId;
    this.accNumberL = accNumberL;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.address = address;
    this.adhaarNum = adhaarNum;
    this.agencyRadioGrp = agencyRadioGrp;
    this.bankBranchLayout = bankBranchLayout;
    this.bankBranchSpinner = bankBranchSpinner;
    this.bankNameLayout = bankNameLayout;
    this.bankNameSpinner = bankNameSpinner;
    this.chasisNumber = chasisNumber;
    this.districtLayout = districtLayout;
    this.districtSpinner = districtSpinner;
    this.farmerRB = farmerRB;
    this.header = header;
    this.ifscCode = ifscCode;
    this.ifscCodeL = ifscCodeL;
    this.loadCapacity = loadCapacity;
    this.loadCapacityMt = loadCapacityMt;
    this.mainLayout = mainLayout;
    this.ownerAccDetails = ownerAccDetails;
    this.ownerAccName = ownerAccName;
    this.ownerAddress = ownerAddress;
    this.ownerMobile = ownerMobile;
    this.ownerMobileNum = ownerMobileNum;
    this.privateVehicleRB = privateVehicleRB;
    this.seasonSpinner = seasonSpinner;
    this.submitBtn = submitBtn;
    this.vehicleOwner = vehicleOwner;
    this.vehicleOwnerName = vehicleOwnerName;
    this.vehicleRegNum = vehicleRegNum;
    this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    this.vehicleTypeSpinner = vehicleTypeSpinner;
  }

  /**
   * Returns the same view that was passed to bind, for the whole life of the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root's own layout attributes then
   * have no parent to be resolved against.
   */
  @NonNull
  public static ActivityVehicleRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityVehicleRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for root from the parent
    // while still returning the new view; with true, LayoutInflater would return parent instead,
    // which is not the root that bind expects.
    View root = inflater.inflate(R.layout.activity_vehicle_registration, parent, false);
    // The parent gets the root only after inflation has finished, and it is added as a single
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any expected id is absent from the freshly inflated tree.
    return bind(root);
  }

  /**
   * Checks every required id under rootView; the first miss leaves the labeled block, skips the
   * constructor and falls through to the throw. The final cast also requires rootView itself to be
   * a RelativeLayout.
   */
  @NonNull
  public static ActivityVehicleRegistrationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if both aadhaarId and farmerRB were absent, the check for aadhaarId breaks first
    // and only that id is reported.
    missingId: {
      id = R.id.ChasisNumberL;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if an id appears twice in the tree, the copy found first is bound.
      LinearLayout ChasisNumberL = rootView.findViewById(id);
      if (ChasisNumberL == null) {
        break missingId;
      }

      id = R.id.aadhaarId;
      EditText aadhaarId = rootView.findViewById(id);
      if (aadhaarId == null) {
        break missingId;
      }

      id = R.id.accNumberL;
      LinearLayout accNumberL = rootView.findViewById(id);
      if (accNumberL == null) {
        break missingId;
      }

      id = R.id.accountName;
      EditText accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      EditText accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.address;
      LinearLayout address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.adhaarNum;
      LinearLayout adhaarNum = rootView.findViewById(id);
      if (adhaarNum == null) {
        break missingId;
      }

      id = R.id.agencyRadioGrp;
      RadioGroup agencyRadioGrp = rootView.findViewById(id);
      if (agencyRadioGrp == null) {
        break missingId;
      }

      id = R.id.bankBranchLayout;
      LinearLayout bankBranchLayout = rootView.findViewById(id);
      if (bankBranchLayout == null) {
        break missingId;
      }

      id = R.id.bankBranchSpinner;
      Spinner bankBranchSpinner = rootView.findViewById(id);
      if (bankBranchSpinner == null) {
        break missingId;
      }

      id = R.id.bankNameLayout;
      LinearLayout bankNameLayout = rootView.findViewById(id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.bankNameSpinner;
      Spinner bankNameSpinner = rootView.findViewById(id);
      if (bankNameSpinner == null) {
        break missingId;
      }

      id = R.id.chasisNumber;
      EditText chasisNumber = rootView.findViewById(id);
      if (chasisNumber == null) {
        break missingId;
      }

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

      id = R.id.farmerRB;
      RadioButton farmerRB = rootView.findViewById(id);
      if (farmerRB == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View; the typed lookups below it are left to
      // ActivityHeaderBinding.bind.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built only after the header view has been confirmed non-null.
      ActivityHeaderBinding binding_header = ActivityHeaderBinding.bind(header);

      id = R.id.ifscCode;
      TextView ifscCode = rootView.findViewById(id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.ifscCodeL;
      LinearLayout ifscCodeL = rootView.findViewById(id);
      if (ifscCodeL == null) {
        break missingId;
      }

      id = R.id.loadCapacity;
      EditText loadCapacity = rootView.findViewById(id);
      if (loadCapacity == null) {
        break missingId;
      }

      id = R.id.loadCapacityMt;
      LinearLayout loadCapacityMt = rootView.findViewById(id);
      if (loadCapacityMt == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ScrollView mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ownerAccDetails;
      TextView ownerAccDetails = rootView.findViewById(id);
      if (ownerAccDetails == null) {
        break missingId;
      }

      id = R.id.ownerAccName;
      LinearLayout ownerAccName = rootView.findViewById(id);
      if (ownerAccName == null) {
        break missingId;
      }

      id = R.id.ownerAddress;
      EditText ownerAddress = rootView.findViewById(id);
      if (ownerAddress == null) {
        break missingId;
      }

      id = R.id.ownerMobile;
      LinearLayout ownerMobile = rootView.findViewById(id);
      if (ownerMobile == null) {
        break missingId;
      }

      id = R.id.ownerMobileNum;
      EditText ownerMobileNum = rootView.findViewById(id);
      if (ownerMobileNum == null) {
        break missingId;
      }

      id = R.id.privateVehicleRB;
      RadioButton privateVehicleRB = rootView.findViewById(id);
      if (privateVehicleRB == null) {
        break missingId;
      }

      id = R.id.seasonSpinner;
      Spinner seasonSpinner = rootView.findViewById(id);
      if (seasonSpinner == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.vehicleOwner;
      LinearLayout vehicleOwner = rootView.findViewById(id);
      if (vehicleOwner == null) {
        break missingId;
      }

      id = R.id.vehicleOwnerName;
      EditText vehicleOwnerName = rootView.findViewById(id);
      if (vehicleOwnerName == null) {
        break missingId;
      }

      id = R.id.vehicleRegNum;
      EditText vehicleRegNum = rootView.findViewById(id);
      if (vehicleRegNum == null) {
        break missingId;
      }

      id = R.id.vehicleRegistrationNumber;
      LinearLayout vehicleRegistrationNumber = rootView.findViewById(id);
      if (vehicleRegistrationNumber == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every constructor argument has a value.
      id = R.id.vehicleTypeSpinner;
      Spinner vehicleTypeSpinner = rootView.findViewById(id);
      if (vehicleTypeSpinner == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; binding_header fills the header slot in place of
      // the raw header view.
      return new ActivityVehicleRegistrationBinding((RelativeLayout) rootView, ChasisNumberL,
          aadhaarId, accNumberL, accountName, accountNumber, address, adhaarNum, agencyRadioGrp,
          bankBranchLayout, bankBranchSpinner, bankNameLayout, bankNameSpinner, chasisNumber,
          districtLayout, districtSpinner, farmerRB, binding_header, ifscCode, ifscCodeL,
          loadCapacity, loadCapacityMt, mainLayout, ownerAccDetails, ownerAccName, ownerAddress,
          ownerMobile, ownerMobileNum, privateVehicleRB, seasonSpinner, submitBtn, vehicleOwner,
          vehicleOwnerName, vehicleRegNum, vehicleRegistrationNumber, vehicleTypeSpinner);
    }
    // getResourceName gives the full name of the failing id in the form package:id/name, for
    // example com.example.a1429397.ppsmobile:id/aadhaarId.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with a null field, which keeps the @NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
