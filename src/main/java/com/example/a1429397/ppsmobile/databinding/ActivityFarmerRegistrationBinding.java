/*
 * Holds typed references to the views of the farmer registration layout, so callers can reach each
 * control without their own findViewById calls. An instance comes from one of two paths. inflate
 * builds R.layout.activity_farmer_registration and hands the new tree to bind. bind can also be
 * called directly on a tree that already exists. bind looks up every required ID under the given
 * root; if any lookup returns null it throws a NullPointerException naming that ID, so an instance
 * is only ever built with every field set. The root must be a LinearLayout, and getRoot returns
 * it.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * The class is final and its constructor is private, so every instance has passed bind's checks.
 * The references are fixed at bind time, so a re-inflated layout needs a new binding rather than
 * this one.
 */
public final class ActivityFarmerRegistrationBinding implements ViewBinding {
  /**
   * This is the same view object that bind received, stored as a LinearLayout. Every other field
   * was found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capital first letter of R.id.AltcontactnoTv as written in the layout,
   * unlike the other fields.
   */
  @NonNull
  public final TextView AltcontactnoTv;

  /**
   * Looked up by R.id.account_type_spinner. Snake-case IDs become camelCase field names, so search
   * the layout for the underscore form when tracing a field.
   */
  @NonNull
  public final Spinner accountTypeSpinner;

  @NonNull
  public final TextView accountnoTv;

  @NonNull
  public final TextView acctypeTv;

  /**
   * This is a LinearLayout container, not an input, so callers can change or fill it as a group.
   */
  @NonNull
  public final LinearLayout adarll;

  @NonNull
  public final TextView adartv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView agetxt;

  /**
   * Looked up by R.id.alt_contact_number.
   */
  @NonNull
  public final EditText altContactNumber;

  @NonNull
  public final TextView bankbranchTv;

  @NonNull
  public final TextView bankdistTv;

  @NonNull
  public final TextView banknameTv;

  @NonNull
  public final TextView communityTv;

  @NonNull
  public final TextView confaccountnoTv;

  @NonNull
  public final TextView contactnoTv;

  /**
   * Looked up by R.id.details_containerLL, an ID that mixes an underscore with camel case.
   */
  @NonNull
  public final LinearLayout detailsContainerLL;

  /**
   * Looked up by R.id.edit_femaleRb. The two radio buttons are held separately and no RadioGroup
   * is bound, so any group they share isn't reachable through this class.
   */
  @NonNull
  public final RadioButton editFemaleRb;

  @NonNull
  public final RadioButton editMaleRb;

  @NonNull
  public final TextView farmerNameTv;

  @NonNull
  public final TextView fatherNameTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View frameDivider;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final TextView habitationTv;

  @NonNull
  public final TextView ifsccodeTv;

  /**
   * Looked up by R.id.ll.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView mandalTv;

  @NonNull
  public final TextView nameasperbankTv;

  @NonNull
  public final TextView panchayatTv;

  @NonNull
  public final ImageView passbookIv;

  @NonNull
  public final TextView passbookTv;

  @NonNull
  public final TextView pincodeTv;

  /**
   * Looked up by R.id.reg_aadhaarId.
   */
  @NonNull
  public final EditText regAadhaarId;

  @NonNull
  public final EditText regAccountNumber;

  @NonNull
  public final EditText regAddress;

  @NonNull
  public final EditText regAge;

  /**
   * Only the Spinner reference is held here; no adapter or entries are set by this class.
   */
  @NonNull
  public final Spinner regBankDistrictSpinner;

  @NonNull
  public final Spinner regBankNameSpinner;

  @NonNull
  public final Spinner regBranchNameSpinner;

  @NonNull
  public final Spinner regCommunitySpinner;

  @NonNull
  public final EditText regConfAccountNumber;

  @NonNull
  public final EditText regContactNumber;

  @NonNull
  public final EditText regFarmerName;

  @NonNull
  public final EditText regFatherName;

  /**
   * Looked up by R.id.reg_get_details. No listener is attached here, so callers set their own
   * click handling.
   */
  @NonNull
  public final Button regGetDetails;

  @NonNull
  public final Spinner regHabitationSpinner;

  @NonNull
  public final EditText regIfscCode;

  @NonNull
  public final Spinner regMandalSpinner;

  @NonNull
  public final EditText regNameAsPerBank;

  @NonNull
  public final Spinner regPanchayatSpinner;

  @NonNull
  public final EditText regPincode;

  @NonNull
  public final EditText regRationcardNumber;

  /**
   * Looked up by R.id.reg_registerBtn.
   */
  @NonNull
  public final Button regRegisterBtn;

  @NonNull
  public final EditText regSurname;

  @NonNull
  public final EditText regUid;

  @NonNull
  public final EditText regYearOfBirth;

  @NonNull
  public final LinearLayout selectLL;

  @NonNull
  public final TextView surnameTv;

  /**
   * Looked up by R.id.userPic.
   */
  @NonNull
  public final ImageView userPic;

  @NonNull
  public final TextView yearofbirthTv;

  /**
   * This constructor is called only from bind's success path, with views already checked non-null.
   * The arguments must stay in step with the fields: many share a type, so two swapped arguments
   * would still compile and silently bind the wrong view.
   */
  private ActivityFarmerRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView AltcontactnoTv, @NonNull Spinner accountTypeSpinner,
      @NonNull TextView accountnoTv, @NonNull TextView acctypeTv, @NonNull LinearLayout adarll,
      @NonNull TextView adartv, @NonNull TextView addressTv, @NonNull TextView agetxt,
      @NonNull EditText altContactNumber, @NonNull TextView bankbranchTv,
      @NonNull TextView bankdistTv, @NonNull TextView banknameTv, @NonNull TextView communityTv,
      @NonNull TextView confaccountnoTv, @NonNull TextView contactnoTv,
      @NonNull LinearLayout detailsContainerLL, @NonNull RadioButton editFemaleRb,
      @NonNull RadioButton editMaleRb, @NonNull TextView farmerNameTv,
      @NonNull TextView fatherNameTv, @NonNull View frameDivider, @NonNull TextView genderTv,
      @NonNull TextView habitationTv, @NonNull TextView ifsccodeTv, @NonNull LinearLayout ll,
      @NonNull TextView mandalTv, @NonNull TextView nameasperbankTv, @NonNull TextView panchayatTv,
      @NonNull ImageView passbookIv, @NonNull TextView passbookTv, @NonNull TextView pincodeTv,
      @NonNull EditText regAadhaarId, @NonNull EditText regAccountNumber,
      @NonNull EditText regAddress, @NonNull EditText regAge,
      @NonNull Spinner regBankDistrictSpinner, @NonNull Spinner regBankNameSpinner,
      @NonNull Spinner regBranchNameSpinner, @NonNull Spinner regCommunitySpinner,
      @NonNull EditText regConfAccountNumber, @NonNull EditText regContactNumber,
      @NonNull EditText regFarmerName, @NonNull EditText regFatherName,
      @NonNull Button regGetDetails, @NonNull Spinner regHabitationSpinner,
      @NonNull EditText regIfscCode, @NonNull Spinner regMandalSpinner,
      @NonNull EditText regNameAsPerBank, @NonNull Spinner regPanchayatSpinner,
      @NonNull EditText regPincode, @NonNull EditText regRationcardNumber,
      @NonNull Button regRegisterBtn, @NonNull EditText regSurname, @NonNull EditText regUid,
      @NonNull EditText regYearOfBirth, @NonNull LinearLayout selectLL, @NonNull TextView surnameTv,
      @NonNull ImageView userPic, @NonNull TextView yearofbirthTv) {
    // These are plain assignments; building a binding doesn't change the view tree or attach any
    // listener.
    this.rootView = rootView;
    this.AltcontactnoTv = AltcontactnoTv;
    this.accountTypeSpinner = accountTypeSpinner;
    this.accountnoTv = accountnoTv;
    this.acctypeTv = acctypeTv;
    this.adarll = adarll;
    this.adartv = adartv;
    this.addressTv = addressTv;
    this.agetxt = agetxt;
    this.altContactNumber = altContactNumber;
    this.bankbranchTv = bankbranchTv;
    this.bankdistTv = bankdistTv;
    this.banknameTv = banknameTv;
    this.communityTv = communityTv;
    this.confaccountnoTv = confaccountnoTv;
    this.contactnoTv = contactnoTv;
    this.detailsContainerLL = detailsContainerLL;
    this.editFemaleRb = editFemaleRb;
    this.editMaleRb = editMaleRb;
    this.farmerNameTv = farmerNameTv;
    this.fatherNameTv = fatherNameTv;
    this.frameDivider = frameDivider;
    this.genderTv = genderTv;
    this.habitationTv = habitationTv;
    this.ifsccodeTv = ifsccodeTv;
    this.ll = ll;
    this.mandalTv = mandalTv;
    this.nameasperbankTv = nameasperbankTv;
    this.panchayatTv = panchayatTv;
    this.passbookIv = passbookIv;
    this.passbookTv = passbookTv;
    this.pincodeTv = pincodeTv;
    this.regAadhaarId = regAadhaarId;
    this.regAccountNumber = regAccountNumber;
    this.regAddress = regAddress;
    this.regAge = regAge;
    this.regBankDistrictSpinner = regBankDistrictSpinner;
    this.regBankNameSpinner = regBankNameSpinner;
    this.regBranchNameSpinner = regBranchNameSpinner;
    this.regCommunitySpinner = regCommunitySpinner;
    this.regConfAccountNumber = regConfAccountNumber;
    this.regContactNumber = regContactNumber;
    this.regFarmerName = regFarmerName;
    this.regFatherName = regFatherName;
    this.regGetDetails = regGetDetails;
    this.regHabitationSpinner = regHabitationSpinner;
    this.regIfscCode = regIfscCode;
    this.regMandalSpinner = regMandalSpinner;
    this.regNameAsPerBank = regNameAsPerBank;
    this.regPanchayatSpinner = regPanchayatSpinner;
    this.regPincode = regPincode;
    this.regRationcardNumber = regRationcardNumber;
    this.regRegisterBtn = regRegisterBtn;
    this.regSurname = regSurname;
    this.regUid = regUid;
    this.regYearOfBirth = regYearOfBirth;
    this.selectLL = selectLL;
    this.surnameTv = surnameTv;
    this.userPic = userPic;
    this.yearofbirthTv = yearofbirthTv;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers get LinearLayout
   * methods without a cast. It returns the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflating with no parent and no attaching. Without a parent the inflater
   * has no ViewGroup to build layout parameters from, so the root's layout attributes aren't
   * turned into LayoutParams until it is added somewhere.
   */
  @NonNull
  public static ActivityFarmerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true it also adds the new root to
   * parent.
   */
  @NonNull
  public static ActivityFarmerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater.inflate returns the parent, not
    // the new root, when it attaches. Inflating detached keeps root pointing at the layout's own
    // top view, which bind casts to LinearLayout. The parent is still passed so its layout
    // parameters apply.
    View root = inflater.inflate(R.layout.activity_farmer_registration, parent, false);
    // The root is attached by hand here. parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an ID is missing the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view. findViewById checks rootView itself and then its descendants, so the IDs may
   * sit at any depth. Lookups run one at a time in the fixed order below and stop at the first
   * miss.
   */
  @NonNull
  public static ActivityFarmerRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last ID tried can still be read after a break.
    // Each step writes it before its lookup, so at any break it holds the ID that was not found.
    int id;
    // A labeled block used as a forward jump: every null check breaks out to the shared error code
    // after it, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.AltcontactnoTv;
      // findViewById is generic, so the result is cast to the local's declared type. If the ID
      // exists but belongs to a view of another class, this throws ClassCastException instead of
      // taking the missing-ID path.
      TextView AltcontactnoTv = rootView.findViewById(id);
      if (AltcontactnoTv == null) {
        break missingId;
      }

      id = R.id.account_type_spinner;
      Spinner accountTypeSpinner = rootView.findViewById(id);
      if (accountTypeSpinner == null) {
        break missingId;
      }

      id = R.id.accountnoTv;
      TextView accountnoTv = rootView.findViewById(id);
      if (accountnoTv == null) {
        break missingId;
      }

      id = R.id.acctypeTv;
      TextView acctypeTv = rootView.findViewById(id);
      if (acctypeTv == null) {
        break missingId;
      }

      id = R.id.adarll;
      LinearLayout adarll = rootView.findViewById(id);
      if (adarll == null) {
        break missingId;
      }

      id = R.id.adartv;
      TextView adartv = rootView.findViewById(id);
      if (adartv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.agetxt;
      TextView agetxt = rootView.findViewById(id);
      if (agetxt == null) {
        break missingId;
      }

      id = R.id.alt_contact_number;
      EditText altContactNumber = rootView.findViewById(id);
      if (altContactNumber == null) {
        break missingId;
      }

      id = R.id.bankbranchTv;
      TextView bankbranchTv = rootView.findViewById(id);
      if (bankbranchTv == null) {
        break missingId;
      }

      id = R.id.bankdistTv;
      TextView bankdistTv = rootView.findViewById(id);
      if (bankdistTv == null) {
        break missingId;
      }

      id = R.id.banknameTv;
      TextView banknameTv = rootView.findViewById(id);
      if (banknameTv == null) {
        break missingId;
      }

      id = R.id.communityTv;
      TextView communityTv = rootView.findViewById(id);
      if (communityTv == null) {
        break missingId;
      }

      id = R.id.confaccountnoTv;
      TextView confaccountnoTv = rootView.findViewById(id);
      if (confaccountnoTv == null) {
        break missingId;
      }

      id = R.id.contactnoTv;
      TextView contactnoTv = rootView.findViewById(id);
      if (contactnoTv == null) {
        break missingId;
      }

      id = R.id.details_containerLL;
      LinearLayout detailsContainerLL = rootView.findViewById(id);
      if (detailsContainerLL == null) {
        break missingId;
      }

      id = R.id.edit_femaleRb;
      RadioButton editFemaleRb = rootView.findViewById(id);
      if (editFemaleRb == null) {
        break missingId;
      }

      id = R.id.edit_maleRb;
      RadioButton editMaleRb = rootView.findViewById(id);
      if (editMaleRb == null) {
        break missingId;
      }

      id = R.id.farmerNameTv;
      TextView farmerNameTv = rootView.findViewById(id);
      if (farmerNameTv == null) {
        break missingId;
      }

      id = R.id.fatherNameTv;
      TextView fatherNameTv = rootView.findViewById(id);
      if (fatherNameTv == null) {
        break missingId;
      }

      id = R.id.frame_divider;
      // Assigned to a plain View, so any view class carrying this ID passes; only a missing ID
      // fails here.
      View frameDivider = rootView.findViewById(id);
      if (frameDivider == null) {
        break missingId;
      }

      id = R.id.genderTv;
      TextView genderTv = rootView.findViewById(id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.habitationTv;
      TextView habitationTv = rootView.findViewById(id);
      if (habitationTv == null) {
        break missingId;
      }

      id = R.id.ifsccodeTv;
      TextView ifsccodeTv = rootView.findViewById(id);
      if (ifsccodeTv == null) {
        break missingId;
      }

      // A single-letter ID is easy to reuse by mistake; findViewById returns the first match in
      // the tree, so a duplicate ll elsewhere could be picked instead.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mandalTv;
      TextView mandalTv = rootView.findViewById(id);
      if (mandalTv == null) {
        break missingId;
      }

      id = R.id.nameasperbankTv;
      TextView nameasperbankTv = rootView.findViewById(id);
      if (nameasperbankTv == null) {
        break missingId;
      }

      id = R.id.panchayatTv;
      TextView panchayatTv = rootView.findViewById(id);
      if (panchayatTv == null) {
        break missingId;
      }

      id = R.id.passbookIv;
      ImageView passbookIv = rootView.findViewById(id);
      if (passbookIv == null) {
        break missingId;
      }

      id = R.id.passbookTv;
      TextView passbookTv = rootView.findViewById(id);
      if (passbookTv == null) {
        break missingId;
      }

      id = R.id.pincodeTv;
      TextView pincodeTv = rootView.findViewById(id);
      if (pincodeTv == null) {
        break missingId;
      }

      id = R.id.reg_aadhaarId;
      EditText regAadhaarId = rootView.findViewById(id);
      if (regAadhaarId == null) {
        break missingId;
      }

      id = R.id.reg_account_number;
      EditText regAccountNumber = rootView.findViewById(id);
      if (regAccountNumber == null) {
        break missingId;
      }

      id = R.id.reg_address;
      EditText regAddress = rootView.findViewById(id);
      if (regAddress == null) {
        break missingId;
      }

      id = R.id.reg_age;
      EditText regAge = rootView.findViewById(id);
      if (regAge == null) {
        break missingId;
      }

      id = R.id.reg_bank_district_spinner;
      Spinner regBankDistrictSpinner = rootView.findViewById(id);
      if (regBankDistrictSpinner == null) {
        break missingId;
      }

      id = R.id.reg_bank_name_spinner;
      Spinner regBankNameSpinner = rootView.findViewById(id);
      if (regBankNameSpinner == null) {
        break missingId;
      }

      id = R.id.reg_branch_name_spinner;
      Spinner regBranchNameSpinner = rootView.findViewById(id);
      if (regBranchNameSpinner == null) {
        break missingId;
      }

      id = R.id.reg_community_spinner;
      Spinner regCommunitySpinner = rootView.findViewById(id);
      if (regCommunitySpinner == null) {
        break missingId;
      }

      id = R.id.reg_conf_account_number;
      EditText regConfAccountNumber = rootView.findViewById(id);
      if (regConfAccountNumber == null) {
        break missingId;
      }

      id = R.id.reg_contact_number;
      EditText regContactNumber = rootView.findViewById(id);
      if (regContactNumber == null) {
        break missingId;
      }

      id = R.id.reg_farmer_name;
      EditText regFarmerName = rootView.findViewById(id);
      if (regFarmerName == null) {
        break missingId;
      }

      id = R.id.reg_father_name;
      EditText regFatherName = rootView.findViewById(id);
      if (regFatherName == null) {
        break missingId;
      }

      id = R.id.reg_get_details;
      Button regGetDetails = rootView.findViewById(id);
      if (regGetDetails == null) {
        break missingId;
      }

      id = R.id.reg_habitation_spinner;
      Spinner regHabitationSpinner = rootView.findViewById(id);
      if (regHabitationSpinner == null) {
        break missingId;
      }

      id = R.id.reg_ifsc_code;
      EditText regIfscCode = rootView.findViewById(id);
      if (regIfscCode == null) {
        break missingId;
      }

      id = R.id.reg_mandal_spinner;
      Spinner regMandalSpinner = rootView.findViewById(id);
      if (regMandalSpinner == null) {
        break missingId;
      }

      id = R.id.reg_name_as_per_bank;
      EditText regNameAsPerBank = rootView.findViewById(id);
      if (regNameAsPerBank == null) {
        break missingId;
      }

      id = R.id.reg_panchayat_spinner;
      Spinner regPanchayatSpinner = rootView.findViewById(id);
      if (regPanchayatSpinner == null) {
        break missingId;
      }

      id = R.id.reg_pincode;
      EditText regPincode = rootView.findViewById(id);
      // Example: if the layout lacks reg_pincode but holds every ID tried before it, id equals
      // R.id.reg_pincode when this break runs. The message then ends with that resource's
      // package:id/reg_pincode name, and the IDs after it are never looked up.
      if (regPincode == null) {
        break missingId;
      }

      id = R.id.reg_rationcard_number;
      EditText regRationcardNumber = rootView.findViewById(id);
      if (regRationcardNumber == null) {
        break missingId;
      }

      id = R.id.reg_registerBtn;
      Button regRegisterBtn = rootView.findViewById(id);
      if (regRegisterBtn == null) {
        break missingId;
      }

      id = R.id.reg_surname;
      EditText regSurname = rootView.findViewById(id);
      if (regSurname == null) {
        break missingId;
      }

      id = R.id.reg_uid;
      EditText regUid = rootView.findViewById(id);
      if (regUid == null) {
        break missingId;
      }

      id = R.id.reg_year_of_birth;
      EditText regYearOfBirth = rootView.findViewById(id);
      if (regYearOfBirth == null) {
        break missingId;
      }

      // Another LinearLayout container; its children that are needed by callers have their own
      // lookups in this method.
      id = R.id.selectLL;
      LinearLayout selectLL = rootView.findViewById(id);
      if (selectLL == null) {
        break missingId;
      }

      id = R.id.surnameTv;
      TextView surnameTv = rootView.findViewById(id);
      if (surnameTv == null) {
        break missingId;
      }

      id = R.id.userPic;
      ImageView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      // This is the last required lookup; passing it leads straight to the constructor call.
      id = R.id.yearofbirthTv;
      TextView yearofbirthTv = rootView.findViewById(id);
      if (yearofbirthTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed. A root of another class fails
      // here with ClassCastException, not with the missing-ID message.
      return new ActivityFarmerRegistrationBinding((LinearLayout) rootView, AltcontactnoTv,
          accountTypeSpinner, accountnoTv, acctypeTv, adarll, adartv, addressTv, agetxt,
          altContactNumber, bankbranchTv, bankdistTv, banknameTv, communityTv, confaccountnoTv,
          contactnoTv, detailsContainerLL, editFemaleRb, editMaleRb, farmerNameTv, fatherNameTv,
          frameDivider, genderTv, habitationTv, ifsccodeTv, ll, mandalTv, nameasperbankTv,
          panchayatTv, passbookIv, passbookTv, pincodeTv, regAadhaarId, regAccountNumber,
          regAddress, regAge, regBankDistrictSpinner, regBankNameSpinner, regBranchNameSpinner,
          regCommunitySpinner, regConfAccountNumber, regContactNumber, regFarmerName, regFatherName,
          regGetDetails, regHabitationSpinner, regIfscCode, regMandalSpinner, regNameAsPerBank,
          regPanchayatSpinner, regPincode, regRationcardNumber, regRegisterBtn, regSurname, regUid,
          regYearOfBirth, selectLL, surnameTv, userPic, yearofbirthTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message points at the layout entry rather than a raw
    // integer. The local named missingId doesn't clash with the label, since labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding. The layout
    // must contain every ID above, with the matching view class, for bind to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
