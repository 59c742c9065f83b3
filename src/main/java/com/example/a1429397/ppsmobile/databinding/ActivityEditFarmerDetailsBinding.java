/*
 * Gives direct, typed references to the views of the activity_edit_farmer_details layout, so
 * callers reach each widget without repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods or passes an already built tree to bind, and both paths end in
 * bind. bind looks up every expected id under the root in a fixed order and stops at the first one
 * that is absent. Only when every lookup succeeds does bind call the private constructor, which
 * stores the found views in final public fields, so a finished binding holds no null view. A
 * missing id ends in a NullPointerException naming that id's resource, and getRoot returns the
 * root that bind received.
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

import com.Meldeto.NonScrollListView;
import com.example.a1429397.ppsmobile.R;

public final class ActivityEditFarmerDetailsBinding implements ViewBinding {
  /**
   * The tree that bind received, held as the outer LinearLayout; the cast in bind requires the
   * layout's top view to be a LinearLayout, and getRoot is the only reader of this field here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id TextView; the field shares its name with the widget class, so in expression
   * position inside this class the bare word TextView refers to this field, while in a type
   * position it still names the class.
   */
  @NonNull
  public final TextView TextView;

  /**
   * Bound from id TextView2, which bind looks up directly after TextView.
   */
  @NonNull
  public final TextView TextView2;

  @NonNull
  public final TextView aadhaarNumber;

  @NonNull
  public final TextView aadhaartxt;

  @NonNull
  public final TextView accountnotxt;

  @NonNull
  public final TextView accounttypetxt;

  /**
   * Like every view field here it is final and set once by the constructor, so binding a different
   * tree needs a new object from bind rather than reassigning fields.
   */
  @NonNull
  public final Button addLandDetailsBtn;

  @NonNull
  public final TextView addresstxt;

  @NonNull
  public final TextView altcntcttxt;

  @NonNull
  public final TextView bankdstrcttxt;

  @NonNull
  public final TextView banknametxt;

  @NonNull
  public final TextView branchtxt;

  /**
   * Held as a LinearLayout, so the view under id buttonsLL must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout buttonsLL;

  @NonNull
  public final TextView cntcttxt;

  @NonNull
  public final TextView communitytxt;

  /**
   * Bound from id con_edit_accountno; the field name drops the underscores, so search the layout
   * by the id, not by this name.
   */
  @NonNull
  public final EditText conEditAccountno;

  @NonNull
  public final TextView conaccountnotxt;

  /**
   * Bound from id confirm_FarmerDetailsBtn.
   */
  @NonNull
  public final Button confirmFarmerDetailsBtn;

  /**
   * Fields with the edit prefix come from ids written with underscores, for example edit_aadhaar
   * gives editAadhaar and edit_ageEt gives editAgeEt.
   */
  @NonNull
  public final EditText editAadhaar;

  @NonNull
  public final EditText editAccountno;

  /**
   * The EditText at edit_accounttype and the Spinner at edit_accounttype_spinner are separate
   * required views, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final EditText editAccounttype;

  @NonNull
  public final Spinner editAccounttypeSpinner;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editAgeEt;

  @NonNull
  public final EditText editAltcontactno;

  @NonNull
  public final Button editBankCancel;

  @NonNull
  public final Button editBankDetailsBtn;

  /**
   * Bound from id edit_bankName_spinner, whose mixed case is kept in the id but not in the field
   * name.
   */
  @NonNull
  public final Spinner editBankNameSpinner;

  @NonNull
  public final Button editBankSubmit;

  @NonNull
  public final EditText editBankdstrct;

  @NonNull
  public final Spinner editBankdstrctSpinner;

  @NonNull
  public final EditText editBankname;

  @NonNull
  public final EditText editBirthyearEt;

  @NonNull
  public final EditText editBranch;

  @NonNull
  public final Spinner editBranchSpinner;

  /**
   * Bound from id edit_cancel_FarmerDetailsBtn.
   */
  @NonNull
  public final Button editCancelFarmerDetailsBtn;

  @NonNull
  public final EditText editCast;

  @NonNull
  public final Spinner editCommunitySpinner;

  @NonNull
  public final EditText editContactno;

  @NonNull
  public final Button editFarmerDetailsBtn;

  @NonNull
  public final EditText editFarmerNameEt;

  @NonNull
  public final EditText editFatherNameEt;

  @NonNull
  public final RadioButton editFemaleRb;

  /**
   * Bound from id editGetDetailsBtn, which has no underscore, unlike the edit_ ids around it.
   */
  @NonNull
  public final Button editGetDetailsBtn;

  @NonNull
  public final EditText editHabitation;

  @NonNull
  public final EditText editIfsc;

  @NonNull
  public final ImageView editIv;

  /**
   * Typed as the library's NonScrollListView, so the view under edit_landDetailsLv must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final NonScrollListView editLandDetailsLv;

  /**
   * edit_maleRb and edit_femaleRb are kept as two independent fields; the binding does not group
   * them.
   */
  @NonNull
  public final RadioButton editMaleRb;

  @NonNull
  public final EditText editMandal;

  @NonNull
  public final EditText editNameperbank;

  @NonNull
  public final EditText editPanchayat;

  @NonNull
  public final ImageView editPassbookIv;

  @NonNull
  public final EditText editPincode;

  @NonNull
  public final EditText editRation;

  @NonNull
  public final Button editSubmitFarmerDetailsBtn;

  @NonNull
  public final EditText editSurnameEt;

  @NonNull
  public final EditText editUidEt;

  @NonNull
  public final TextView fathernametxt;

  @NonNull
  public final TextView gendertxt;

  @NonNull
  public final TextView habitationtxt;

  @NonNull
  public final TextView ifsctxt;

  /**
   * Bound from id linear_account, while the next field comes from linearContact without an
   * underscore; both spellings must match the layout exactly.
   */
  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearContact;

  /**
   * Bound from id ll.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView nameperbanktxt;

  @NonNull
  public final TextView passbooktxt;

  @NonNull
  public final TextView pincodetxt;

  @NonNull
  public final TextView rationtxt;

  /**
   * Bound from id searchLL.
   */
  @NonNull
  public final LinearLayout searchLL;

  /**
   * Bound from id text_contactno.
   */
  @NonNull
  public final TextView textContactno;

  /**
   * Bound from id title, the last id bind searches, so its absence is reported only when every
   * earlier id is present.
   */
  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   * Neighbouring parameters often share a type, such as long runs of TextView and EditText. A swap
   * in bind's argument list would still compile but would store views in the wrong fields, so the
   * call must match this list position by position.
   */
  private ActivityEditFarmerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextView, @NonNull TextView TextView2, @NonNull TextView aadhaarNumber,
      @NonNull TextView aadhaartxt, @NonNull TextView accountnotxt,
      @NonNull TextView accounttypetxt, @NonNull Button addLandDetailsBtn,
      @NonNull TextView addresstxt, @NonNull TextView altcntcttxt,
      @NonNull TextView bankdstrcttxt, @NonNull TextView banknametxt, @NonNull TextView branchtxt,
      @NonNull LinearLayout buttonsLL, @NonNull TextView cntcttxt, @NonNull TextView communitytxt,
      @NonNull EditText conEditAccountno, @NonNull TextView conaccountnotxt,
      @NonNull Button confirmFarmerDetailsBtn, @NonNull EditText editAadhaar,
      @NonNull EditText editAccountno, @NonNull EditText editAccounttype,
      @NonNull Spinner editAccounttypeSpinner, @NonNull EditText editAddress,
      @NonNull EditText editAgeEt, @NonNull EditText editAltcontactno,
      @NonNull Button editBankCancel, @NonNull Button editBankDetailsBtn,
      @NonNull Spinner editBankNameSpinner, @NonNull Button editBankSubmit,
      @NonNull EditText editBankdstrct, @NonNull Spinner editBankdstrctSpinner,
      @NonNull EditText editBankname, @NonNull EditText editBirthyearEt,
      @NonNull EditText editBranch, @NonNull Spinner editBranchSpinner,
      @NonNull Button editCancelFarmerDetailsBtn, @NonNull EditText editCast,
      @NonNull Spinner editCommunitySpinner, @NonNull EditText editContactno,
      @NonNull Button editFarmerDetailsBtn, @NonNull EditText editFarmerNameEt,
      @NonNull EditText editFatherNameEt, @NonNull RadioButton editFemaleRb,
      @NonNull Button editGetDetailsBtn, @NonNull EditText editHabitation,
      @NonNull EditText editIfsc, @NonNull ImageView editIv,
      @NonNull NonScrollListView editLandDetailsLv, @NonNull RadioButton editMaleRb,
      @NonNull EditText editMandal, @NonNull EditText editNameperbank,
      @NonNull EditText editPanchayat, @NonNull ImageView editPassbookIv,
      @NonNull EditText editPincode, @NonNull EditText editRation,
      @NonNull Button editSubmitFarmerDetailsBtn, @NonNull EditText editSurnameEt,
      @NonNull EditText editUidEt, @NonNull TextView fathernametxt, @NonNull TextView gendertxt,
      @NonNull TextView habitationtxt, @NonNull TextView ifsctxt,
      @NonNull LinearLayout linearAccount, @NonNull LinearLayout linearContact,
      @NonNull LinearLayout ll, @NonNull TextView nameperbanktxt, @NonNull TextView passbooktxt,
      @NonNull TextView pincodetxt, @NonNull TextView rationtxt, @NonNull LinearLayout searchLL,
      @NonNull TextView textContactno, @NonNull TextView title) {
    // Every assignment copies one argument into the field of the same name; nothing here validates
    // or transforms the views.
    this.rootView = rootView;
    this.TextView = TextView;
    this.TextView2 = TextView2;
    this.aadhaarNumber = aadhaarNumber;
    this.aadhaartxt = aadhaartxt;
    this.accountnotxt = accountnotxt;
    this.accounttypetxt = accounttypetxt;
    this.addLandDetailsBtn = addLandDetailsBtn;
    this.addresstxt = addresstxt;
    this.altcntcttxt = altcntcttxt;
    this.bankdstrcttxt = bankdstrcttxt;
    this.banknametxt = banknametxt;
    this.branchtxt = branchtxt;
    this.buttonsLL = buttonsLL;
    this.cntcttxt = cntcttxt;
    this.communitytxt = communitytxt;
    this.conEditAccountno = conEditAccountno;
    this.conaccountnotxt = conaccountnotxt;
    this.confirmFarmerDetailsBtn = confirmFarmerDetailsBtn;
    this.editAadhaar = editAadhaar;
    this.editAccountno = editAccountno;
    this.editAccounttype = editAccounttype;
    this.editAccounttypeSpinner = editAccounttypeSpinner;
    this.editAddress = editAddress;
    this.editAgeEt = editAgeEt;
    this.editAltcontactno = editAltcontactno;
    this.editBankCancel = editBankCancel;
    this.editBankDetailsBtn = editBankDetailsBtn;
    this.editBankNameSpinner = editBankNameSpinner;
    this.editBankSubmit = editBankSubmit;
    this.editBankdstrct = editBankdstrct;
    this.editBankdstrctSpinner = editBankdstrctSpinner;
    this.editBankname = editBankname;
    this.editBirthyearEt = editBirthyearEt;
    this.editBranch = editBranch;
    this.editBranchSpinner = editBranchSpinner;
    this.editCancelFarmerDetailsBtn = editCancelFarmerDetailsBtn;
    this.editCast = editCast;
    this.editCommunitySpinner = editCommunitySpinner;
    this.editContactno = editContactno;
    this.editFarmerDetailsBtn = editFarmerDetailsBtn;
    this.editFarmerNameEt = editFarmerNameEt;
    this.editFatherNameEt = editFatherNameEt;
    this.editFemaleRb = editFemaleRb;
    this.editGetDetailsBtn = editGetDetailsBtn;
    this.editHabitation = editHabitation;
    this.editIfsc = editIfsc;
    this.editIv = editIv;
    this.editLandDetailsLv = editLandDetailsLv;
    this.editMaleRb = editMaleRb;
    this.editMandal = editMandal;
    this.editNameperbank = editNameperbank;
    this.editPanchayat = editPanchayat;
    this.editPassbookIv = editPassbookIv;
    this.editPincode = editPincode;
    this.editRation = editRation;
    this.editSubmitFarmerDetailsBtn = editSubmitFarmerDetailsBtn;
    this.editSurnameEt = editSurnameEt;
    this.editUidEt = editUidEt;
    this.fathernametxt = fathernametxt;
    this.gendertxt = gendertxt;
    this.habitationtxt = habitationtxt;
    this.ifsctxt = ifsctxt;
    this.linearAccount = linearAccount;
    this.linearContact = linearContact;
    this.ll = ll;
    this.nameperbanktxt = nameperbanktxt;
    this.passbooktxt = passbooktxt;
    this.pincodetxt = pincodetxt;
    this.rationtxt = rationtxt;
    this.searchLL = searchLL;
    this.textContactno = textContactno;
    this.title = title;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowing the View return type declared by
   * the ViewBinding interface, and repeated calls return that one instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the returned root has no parent, and the
   * caller must place it in a hierarchy. With a null parent, LayoutInflater has no container to
   * resolve the root's layout parameters against.
   */
  @NonNull
  public static ActivityEditFarmerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true, and binds
   * the layout's own top view in both cases. When attachToParent is true, parent is dereferenced
   * and must not be null. When it is false, parent only lends its layout parameters to the
   * inflated root.
   */
  @NonNull
  public static ActivityEditFarmerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning parent; with true it would return parent,
    // and bind would then search and cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_edit_farmer_details, parent, false);
    // Adding the view by hand after inflation gives the same tree as attaching during inflation,
    // while root still points at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a missing id in the layout fails here with the
    // same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one produced by inflate. Each
   * findViewById call searches rootView and its descendants. A binding is returned only if every
   * id resolves; otherwise the method throws, and a caller never receives a partial result.
   */
  @NonNull
  public static ActivityEditFarmerDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The labeled block lets each failed check jump straight to the error code after it, with id
    // still holding the id being searched, so no separate flag is needed; the return at its end is
    // the only normal exit.
    missingId: {
      // The lookup order fixes which id is reported when several are absent. For example, if
      // aadhaarNumber and title are both missing, aadhaarNumber is searched first, so the break
      // happens there, the message names aadhaarNumber and title is never searched.
      id = R.id.TextView;
      TextView TextView = rootView.findViewById(id);
      if (TextView == null) {
        break missingId;
      }

      id = R.id.TextView2;
      TextView TextView2 = rootView.findViewById(id);
      if (TextView2 == null) {
        break missingId;
      }

      id = R.id.aadhaarNumber;
      TextView aadhaarNumber = rootView.findViewById(id);
      if (aadhaarNumber == null) {
        break missingId;
      }

      id = R.id.aadhaartxt;
      TextView aadhaartxt = rootView.findViewById(id);
      if (aadhaartxt == null) {
        break missingId;
      }

      id = R.id.accountnotxt;
      TextView accountnotxt = rootView.findViewById(id);
      if (accountnotxt == null) {
        break missingId;
      }

      id = R.id.accounttypetxt;
      TextView accounttypetxt = rootView.findViewById(id);
      if (accounttypetxt == null) {
        break missingId;
      }

      id = R.id.addLandDetailsBtn;
      Button addLandDetailsBtn = rootView.findViewById(id);
      if (addLandDetailsBtn == null) {
        break missingId;
      }

      id = R.id.addresstxt;
      TextView addresstxt = rootView.findViewById(id);
      if (addresstxt == null) {
        break missingId;
      }

      id = R.id.altcntcttxt;
      TextView altcntcttxt = rootView.findViewById(id);
      if (altcntcttxt == null) {
        break missingId;
      }

      id = R.id.bankdstrcttxt;
      TextView bankdstrcttxt = rootView.findViewById(id);
      if (bankdstrcttxt == null) {
        break missingId;
      }

      id = R.id.banknametxt;
      TextView banknametxt = rootView.findViewById(id);
      if (banknametxt == null) {
        break missingId;
      }

      id = R.id.branchtxt;
      TextView branchtxt = rootView.findViewById(id);
      if (branchtxt == null) {
        break missingId;
      }

      id = R.id.buttonsLL;
      LinearLayout buttonsLL = rootView.findViewById(id);
      if (buttonsLL == null) {
        break missingId;
      }

      id = R.id.cntcttxt;
      TextView cntcttxt = rootView.findViewById(id);
      if (cntcttxt == null) {
        break missingId;
      }

      id = R.id.communitytxt;
      TextView communitytxt = rootView.findViewById(id);
      if (communitytxt == null) {
        break missingId;
      }

      // The resource id con_edit_accountno and the local conEditAccountno differ in spelling; the
      // id constant is what must exist in the layout.
      id = R.id.con_edit_accountno;
      EditText conEditAccountno = rootView.findViewById(id);
      if (conEditAccountno == null) {
        break missingId;
      }

      id = R.id.conaccountnotxt;
      TextView conaccountnotxt = rootView.findViewById(id);
      if (conaccountnotxt == null) {
        break missingId;
      }

      id = R.id.confirm_FarmerDetailsBtn;
      Button confirmFarmerDetailsBtn = rootView.findViewById(id);
      if (confirmFarmerDetailsBtn == null) {
        break missingId;
      }

      id = R.id.edit_aadhaar;
      EditText editAadhaar = rootView.findViewById(id);
      if (editAadhaar == null) {
        break missingId;
      }

      id = R.id.edit_accountno;
      EditText editAccountno = rootView.findViewById(id);
      if (editAccountno == null) {
        break missingId;
      }

      id = R.id.edit_accounttype;
      EditText editAccounttype = rootView.findViewById(id);
      if (editAccounttype == null) {
        break missingId;
      }

      // This Spinner is required in addition to the EditText found just before it, so the layout
      // must carry both ids.
      id = R.id.edit_accounttype_spinner;
      Spinner editAccounttypeSpinner = rootView.findViewById(id);
      if (editAccounttypeSpinner == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_ageEt;
      EditText editAgeEt = rootView.findViewById(id);
      if (editAgeEt == null) {
        break missingId;
      }

      id = R.id.edit_altcontactno;
      EditText editAltcontactno = rootView.findViewById(id);
      if (editAltcontactno == null) {
        break missingId;
      }

      id = R.id.edit_bank_cancel;
      Button editBankCancel = rootView.findViewById(id);
      if (editBankCancel == null) {
        break missingId;
      }

      id = R.id.edit_bank_detailsBtn;
      Button editBankDetailsBtn = rootView.findViewById(id);
      if (editBankDetailsBtn == null) {
        break missingId;
      }

      id = R.id.edit_bankName_spinner;
      Spinner editBankNameSpinner = rootView.findViewById(id);
      if (editBankNameSpinner == null) {
        break missingId;
      }

      id = R.id.edit_bank_submit;
      Button editBankSubmit = rootView.findViewById(id);
      if (editBankSubmit == null) {
        break missingId;
      }

      id = R.id.edit_bankdstrct;
      EditText editBankdstrct = rootView.findViewById(id);
      if (editBankdstrct == null) {
        break missingId;
      }

      id = R.id.edit_bankdstrct_spinner;
      Spinner editBankdstrctSpinner = rootView.findViewById(id);
      if (editBankdstrctSpinner == null) {
        break missingId;
      }

      id = R.id.edit_bankname;
      EditText editBankname = rootView.findViewById(id);
      if (editBankname == null) {
        break missingId;
      }

      id = R.id.edit_birthyearEt;
      EditText editBirthyearEt = rootView.findViewById(id);
      if (editBirthyearEt == null) {
        break missingId;
      }

      id = R.id.edit_branch;
      EditText editBranch = rootView.findViewById(id);
      if (editBranch == null) {
        break missingId;
      }

      id = R.id.edit_branch_spinner;
      Spinner editBranchSpinner = rootView.findViewById(id);
      if (editBranchSpinner == null) {
        break missingId;
      }

      id = R.id.edit_cancel_FarmerDetailsBtn;
      Button editCancelFarmerDetailsBtn = rootView.findViewById(id);
      if (editCancelFarmerDetailsBtn == null) {
        break missingId;
      }

      id = R.id.edit_cast;
      EditText editCast = rootView.findViewById(id);
      if (editCast == null) {
        break missingId;
      }

      id = R.id.edit_community_spinner;
      Spinner editCommunitySpinner = rootView.findViewById(id);
      if (editCommunitySpinner == null) {
        break missingId;
      }

      id = R.id.edit_contactno;
      EditText editContactno = rootView.findViewById(id);
      if (editContactno == null) {
        break missingId;
      }

      id = R.id.edit_FarmerDetailsBtn;
      Button editFarmerDetailsBtn = rootView.findViewById(id);
      if (editFarmerDetailsBtn == null) {
        break missingId;
      }

      id = R.id.edit_farmerNameEt;
      EditText editFarmerNameEt = rootView.findViewById(id);
      if (editFarmerNameEt == null) {
        break missingId;
      }

      id = R.id.edit_fatherNameEt;
      EditText editFatherNameEt = rootView.findViewById(id);
      if (editFatherNameEt == null) {
        break missingId;
      }

      id = R.id.edit_femaleRb;
      RadioButton editFemaleRb = rootView.findViewById(id);
      if (editFemaleRb == null) {
        break missingId;
      }

      id = R.id.editGetDetailsBtn;
      Button editGetDetailsBtn = rootView.findViewById(id);
      if (editGetDetailsBtn == null) {
        break missingId;
      }

      id = R.id.edit_habitation;
      EditText editHabitation = rootView.findViewById(id);
      if (editHabitation == null) {
        break missingId;
      }

      id = R.id.edit_ifsc;
      EditText editIfsc = rootView.findViewById(id);
      if (editIfsc == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = rootView.findViewById(id);
      if (editIv == null) {
        break missingId;
      }

      // findViewById returns a generic type, so if the view under this id has a different class,
      // the assignment fails with ClassCastException before the null check is reached.
      id = R.id.edit_landDetailsLv;
      NonScrollListView editLandDetailsLv = rootView.findViewById(id);
      if (editLandDetailsLv == null) {
        break missingId;
      }

      id = R.id.edit_maleRb;
      RadioButton editMaleRb = rootView.findViewById(id);
      if (editMaleRb == null) {
        break missingId;
      }

      id = R.id.edit_mandal;
      EditText editMandal = rootView.findViewById(id);
      if (editMandal == null) {
        break missingId;
      }

      id = R.id.edit_nameperbank;
      EditText editNameperbank = rootView.findViewById(id);
      if (editNameperbank == null) {
        break missingId;
      }

      id = R.id.edit_panchayat;
      EditText editPanchayat = rootView.findViewById(id);
      if (editPanchayat == null) {
        break missingId;
      }

      id = R.id.edit_passbookIv;
      ImageView editPassbookIv = rootView.findViewById(id);
      if (editPassbookIv == null) {
        break missingId;
      }

      id = R.id.edit_pincode;
      EditText editPincode = rootView.findViewById(id);
      if (editPincode == null) {
        break missingId;
      }

      id = R.id.edit_ration;
      EditText editRation = rootView.findViewById(id);
      if (editRation == null) {
        break missingId;
      }

      id = R.id.edit_submit_FarmerDetailsBtn;
      Button editSubmitFarmerDetailsBtn = rootView.findViewById(id);
      if (editSubmitFarmerDetailsBtn == null) {
        break missingId;
      }

      id = R.id.edit_surnameEt;
      EditText editSurnameEt = rootView.findViewById(id);
      if (editSurnameEt == null) {
        break missingId;
      }

      id = R.id.edit_uidEt;
      EditText editUidEt = rootView.findViewById(id);
      if (editUidEt == null) {
        break missingId;
      }

      id = R.id.fathernametxt;
      TextView fathernametxt = rootView.findViewById(id);
      if (fathernametxt == null) {
        break missingId;
      }

      id = R.id.gendertxt;
      TextView gendertxt = rootView.findViewById(id);
      if (gendertxt == null) {
        break missingId;
      }

      id = R.id.habitationtxt;
      TextView habitationtxt = rootView.findViewById(id);
      if (habitationtxt == null) {
        break missingId;
      }

      id = R.id.ifsctxt;
      TextView ifsctxt = rootView.findViewById(id);
      if (ifsctxt == null) {
        break missingId;
      }

      // The id here is linear_account, but the next lookup uses linearContact; both spellings come
      // from the layout and must match it exactly.
      id = R.id.linear_account;
      LinearLayout linearAccount = rootView.findViewById(id);
      if (linearAccount == null) {
        break missingId;
      }

      id = R.id.linearContact;
      LinearLayout linearContact = rootView.findViewById(id);
      if (linearContact == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.nameperbanktxt;
      TextView nameperbanktxt = rootView.findViewById(id);
      if (nameperbanktxt == null) {
        break missingId;
      }

      id = R.id.passbooktxt;
      TextView passbooktxt = rootView.findViewById(id);
      if (passbooktxt == null) {
        break missingId;
      }

      id = R.id.pincodetxt;
      TextView pincodetxt = rootView.findViewById(id);
      if (pincodetxt == null) {
        break missingId;
      }

      id = R.id.rationtxt;
      TextView rationtxt = rootView.findViewById(id);
      if (rationtxt == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = rootView.findViewById(id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.text_contactno;
      TextView textContactno = rootView.findViewById(id);
      if (textContactno == null) {
        break missingId;
      }

      // Last lookup; reaching the return below proves that every earlier lookup found a view.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null. The cast still throws
      // ClassCastException if the tree's top view is not a LinearLayout, even when all ids are
      // found. Arguments must stay in the constructor's parameter order.
      return new ActivityEditFarmerDetailsBinding((LinearLayout) rootView, TextView, TextView2,
          aadhaarNumber, aadhaartxt, accountnotxt, accounttypetxt, addLandDetailsBtn, addresstxt,
          altcntcttxt, bankdstrcttxt, banknametxt, branchtxt, buttonsLL, cntcttxt, communitytxt,
          conEditAccountno, conaccountnotxt, confirmFarmerDetailsBtn, editAadhaar, editAccountno,
          editAccounttype, editAccounttypeSpinner, editAddress, editAgeEt, editAltcontactno,
          editBankCancel, editBankDetailsBtn, editBankNameSpinner, editBankSubmit, editBankdstrct,
          editBankdstrctSpinner, editBankname, editBirthyearEt, editBranch, editBranchSpinner,
          editCancelFarmerDetailsBtn, editCast, editCommunitySpinner, editContactno,
          editFarmerDetailsBtn, editFarmerNameEt, editFatherNameEt, editFemaleRb, editGetDetailsBtn,
          editHabitation, editIfsc, editIv, editLandDetailsLv, editMaleRb, editMandal,
          editNameperbank, editPanchayat, editPassbookIv, editPincode, editRation,
          editSubmitFarmerDetailsBtn, editSurnameEt, editUidEt, fathernametxt, gendertxt,
          habitationtxt, ifsctxt, linearAccount, linearContact, ll, nameperbanktxt, passbooktxt,
          pincodetxt, rationtxt, searchLL, textContactno, title);
    }
    // Runs only after a break, with id holding the first absent view's id. getResourceName returns
    // the package:type/entry form, so a tree that lacks edit_pincode but holds every id before it
    // yields a name ending in id/edit_pincode.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the fixed prefix plus that resource
    // name, so the caller gets no half-built binding and no null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
