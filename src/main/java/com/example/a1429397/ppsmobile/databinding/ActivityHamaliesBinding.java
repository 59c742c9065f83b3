/*
 * Gives typed access to the views of the hamalies layout. inflate builds
 * R.layout.activity_hamalies and passes the root to bind. bind looks up 24 required children by
 * id, in a fixed order. If all of them are found, the private constructor stores them in final
 * fields next to the root. Otherwise bind throws, naming the first id it could not find. A caller
 * that already holds the inflated tree can skip inflate and call bind directly.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityHamaliesBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts it to LinearLayout, so the layout file must
   * start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields that follow are each a child view found by bind; none can be null because
   * bind only constructs after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout details;

  @NonNull
  public final EditText emailId;

  @NonNull
  public final TextView gunniesRequired;

  @NonNull
  public final EditText hamaliesReported;

  @NonNull
  public final TextView hamaliesToBeArrangedPSA;

  @NonNull
  public final EditText labourMapped;

  @NonNull
  public final EditText mappedLabour;

  @NonNull
  public final EditText mobileId;

  @NonNull
  public final TextView mobileTextId;

  /**
   * no and yes are looked up and stored separately from procStatus, so a caller can read either
   * button without going through the group.
   */
  @NonNull
  public final RadioButton no;

  @NonNull
  public final EditText noOfAgencies;

  @NonNull
  public final TextView noOfCoupons;

  @NonNull
  public final EditText noOfLabour;

  @NonNull
  public final Spinner procAgencyName;

  @NonNull
  public final RadioGroup procStatus;

  @NonNull
  public final Button procSubmit;

  @NonNull
  public final EditText psaInchargeId;

  @NonNull
  public final TextView psaInchargeName;

  @NonNull
  public final TextView quantityOfPaddy;

  @NonNull
  public final EditText startDate;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView vehiclesToBeArranged;

  @NonNull
  public final RadioButton yes;

  /**
   * Only bind calls this, after it has null-checked every argument; the values are stored
   * unchanged.
   */
  private ActivityHamaliesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout details,
      @NonNull EditText emailId, @NonNull TextView gunniesRequired, @NonNull EditText hamaliesReported,
      @NonNull TextView hamaliesToBeArrangedPSA, @NonNull EditText labourMapped,
      @NonNull EditText mappedLabour, @NonNull EditText mobileId, @NonNull TextView mobileTextId,
      @NonNull RadioButton no, @NonNull EditText noOfAgencies, @NonNull TextView noOfCoupons,
      @NonNull EditText noOfLabour, @NonNull Spinner procAgencyName, @NonNull RadioGroup procStatus,
      @NonNull Button procSubmit, @NonNull EditText psaInchargeId, @NonNull TextView psaInchargeName,
      @NonNull TextView quantityOfPaddy, @NonNull EditText startDate, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView vehiclesToBeArranged,
      @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.details = details;
    this.emailId = emailId;
    this.gunniesRequired = gunniesRequired;
    this.hamaliesReported = hamaliesReported;
    this.hamaliesToBeArrangedPSA = hamaliesToBeArrangedPSA;
    this.labourMapped = labourMapped;
    this.mappedLabour = mappedLabour;
    this.mobileId = mobileId;
    this.mobileTextId = mobileTextId;
    this.no = no;
    this.noOfAgencies = noOfAgencies;
    this.noOfCoupons = noOfCoupons;
    this.noOfLabour = noOfLabour;
    this.procAgencyName = procAgencyName;
    this.procStatus = procStatus;
    this.procSubmit = procSubmit;
    this.psaInchargeId = psaInchargeId;
    this.psaInchargeName = psaInchargeName;
    this.quantityOfPaddy = quantityOfPaddy;
    this.startDate = startDate;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.vehiclesToBeArranged = vehiclesToBeArranged;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHamaliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHamaliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, while a non-null
    // parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.activity_hamalies, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a missing view still throws after
    // the root has joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHamaliesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // id lives outside this block so the lines after it can read which lookup broke out.
    missingId: {
      // Each step writes id before searching, so after a break id is exactly the lookup that came
      // back null. findViewById covers the root and all its descendants.
      id = R.id.details;
      // The view's class comes from the variable type via findViewById's generic return. A view of
      // a different class with this id causes ClassCastException rather than a null.
      LinearLayout details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.emailId;
      EditText emailId = rootView.findViewById(id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.gunnies_required;
      TextView gunniesRequired = rootView.findViewById(id);
      if (gunniesRequired == null) {
        break missingId;
      }

      id = R.id.hamalies_reported;
      EditText hamaliesReported = rootView.findViewById(id);
      if (hamaliesReported == null) {
        break missingId;
      }

      id = R.id.hamalies_to_be_arranged_PSA;
      TextView hamaliesToBeArrangedPSA = rootView.findViewById(id);
      if (hamaliesToBeArrangedPSA == null) {
        break missingId;
      }

      id = R.id.labour_mapped;
      EditText labourMapped = rootView.findViewById(id);
      if (labourMapped == null) {
        break missingId;
      }

      id = R.id.mapped_labour;
      EditText mappedLabour = rootView.findViewById(id);
      if (mappedLabour == null) {
        break missingId;
      }

      id = R.id.mobileId;
      EditText mobileId = rootView.findViewById(id);
      if (mobileId == null) {
        break missingId;
      }

      id = R.id.mobileTextId;
      TextView mobileTextId = rootView.findViewById(id);
      if (mobileTextId == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no_of_agencies;
      EditText noOfAgencies = rootView.findViewById(id);
      if (noOfAgencies == null) {
        break missingId;
      }

      id = R.id.no_of_coupons;
      TextView noOfCoupons = rootView.findViewById(id);
      if (noOfCoupons == null) {
        break missingId;
      }

      id = R.id.no_of_labour;
      EditText noOfLabour = rootView.findViewById(id);
      if (noOfLabour == null) {
        break missingId;
      }

      id = R.id.procAgencyName;
      Spinner procAgencyName = rootView.findViewById(id);
      if (procAgencyName == null) {
        break missingId;
      }

      id = R.id.proc_status;
      RadioGroup procStatus = rootView.findViewById(id);
      if (procStatus == null) {
        break missingId;
      }

      id = R.id.proc_submit;
      Button procSubmit = rootView.findViewById(id);
      if (procSubmit == null) {
        break missingId;
      }

      id = R.id.psaInchargeId;
      EditText psaInchargeId = rootView.findViewById(id);
      if (psaInchargeId == null) {
        break missingId;
      }

      id = R.id.psaInchargeName;
      TextView psaInchargeName = rootView.findViewById(id);
      if (psaInchargeName == null) {
        break missingId;
      }

      id = R.id.quantity_of_paddy;
      TextView quantityOfPaddy = rootView.findViewById(id);
      if (quantityOfPaddy == null) {
        break missingId;
      }

      id = R.id.start_date;
      EditText startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.vehicles_to_be_arranged;
      TextView vehiclesToBeArranged = rootView.findViewById(id);
      if (vehiclesToBeArranged == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even though
      // all 24 children were found.
      return new ActivityHamaliesBinding((LinearLayout) rootView, details, emailId,
          gunniesRequired, hamaliesReported, hamaliesToBeArrangedPSA, labourMapped, mappedLabour,
          mobileId, mobileTextId, no, noOfAgencies, noOfCoupons, noOfLabour, procAgencyName,
          procStatus, procSubmit, psaInchargeId, psaInchargeName, quantityOfPaddy, startDate,
          textView18, textView19, vehiclesToBeArranged, yes);
    }
    // getResourceName gives package:type/entry. For example, a missing hamalies_to_be_arranged_PSA
    // makes the message end in :id/hamalies_to_be_arranged_PSA, the layout's name rather than the
    // field name hamaliesToBeArrangedPSA.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind returns only fully populated bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
