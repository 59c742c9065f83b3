/*
 * Holds typed references to the views of the truck sheet generation screen, so callers can use
 * them without repeated lookups. A caller gets an instance in one of two ways: inflate builds the
 * layout and hands its root to bind, or the caller calls bind directly on a root it already has.
 * bind looks up each required child id in turn and stops at the first one that is absent, throwing
 * with that id's resource name. If every lookup succeeds, it passes all the views to the private
 * constructor. The root must be a ScrollView, and the header subtree is wrapped in its own
 * ActivityHeaderBinding.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Every field is final and set once by the constructor, which only bind reaches, so each view
 * reference held here has already passed a null check.
 */
public final class ActivityTruckSheetGenerationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ScrollView because bind casts the
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView PaddyTypeTv;

  @NonNull
  public final EditText bankSurity;

  @NonNull
  public final EditText common;

  @NonNull
  public final EditText driverContactNo;

  @NonNull
  public final EditText driverName;

  @NonNull
  public final TextView drivercontactnoTv;

  @NonNull
  public final TextView drivernameTv;

  @NonNull
  public final EditText grade;

  /**
   * A nested binding rather than a view, so the header's own children are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final ActivityHeaderBinding headerId;

  @NonNull
  public final EditText licenseNo;

  @NonNull
  public final TextView licensenoTv;

  @NonNull
  public final Button next;

  @NonNull
  public final Spinner paddyTypeSpinner;

  @NonNull
  public final Spinner providedBySpinner;

  @NonNull
  public final TextView providedByTv;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Spinner transportAgencySpinner;

  @NonNull
  public final TextView transportagncyTv;

  @NonNull
  public final EditText truckNumber;

  /**
   * Declared as AutoCompleteTextView, so it accepts typed text with suggestions rather than
   * offering a fixed drop-down like the Spinner fields.
   */
  @NonNull
  public final AutoCompleteTextView truckNumberSpinner;

  @NonNull
  public final TextView trucknoTv;

  @NonNull
  public final Spinner weighBridgeSpinner;

  @NonNull
  public final TextView weighBridgeTv;

  /**
   * Private so that instances come only from bind, after all lookups have succeeded; the arguments
   * are stored with no further checks.
   */
  private ActivityTruckSheetGenerationBinding(@NonNull ScrollView rootView,
      @NonNull TextView PaddyTypeTv, @NonNull EditText bankSurity, @NonNull EditText common,
      @NonNull EditText driverContactNo, @NonNull EditText driverName,
      @NonNull TextView drivercontactnoTv, @NonNull TextView drivernameTv, @NonNull EditText grade,
      @NonNull ActivityHeaderBinding headerId, @NonNull EditText licenseNo,
      @NonNull TextView licensenoTv, @NonNull Button next, @NonNull Spinner paddyTypeSpinner,
      @NonNull Spinner providedBySpinner, @NonNull TextView providedByTv,
      @NonNull TextView textMsg, @NonNull TextView textView, @NonNull Spinner transportAgencySpinner,
      @NonNull TextView transportagncyTv, @NonNull EditText truckNumber,
      @NonNull AutoCompleteTextView truckNumberSpinner, @NonNull TextView trucknoTv,
      @NonNull Spinner weighBridgeSpinner, @NonNull TextView weighBridgeTv) {
    this.rootView = rootView;
    this.PaddyTypeTv = PaddyTypeTv;
    this.bankSurity = bankSurity;
    this.common = common;
    this.driverContactNo = driverContactNo;
    this.driverName = driverName;
    this.drivercontactnoTv = drivercontactnoTv;
    this.drivernameTv = drivernameTv;
    this.grade = grade;
    this.headerId = headerId;
    this.licenseNo = licenseNo;
    this.licensenoTv = licensenoTv;
    this.next = next;
    this.paddyTypeSpinner = paddyTypeSpinner;
    this.providedBySpinner = providedBySpinner;
    this.providedByTv = providedByTv;
    this.textMsg = textMsg;
    this.textView = textView;
    this.transportAgencySpinner = transportAgencySpinner;
    this.transportagncyTv = transportagncyTv;
    this.truckNumber = truckNumber;
    this.truckNumberSpinner = truckNumberSpinner;
    this.trucknoTv = trucknoTv;
    this.weighBridgeSpinner = weighBridgeSpinner;
    this.weighBridgeTv = weighBridgeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruckSheetGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root gets no LayoutParams from
    // a parent and attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckSheetGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it, while false stops the
    // inflater from attaching; attaching happens just below, and only on request. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_truck_sheet_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks live in bind, so inflating and binding an existing view share one
    // failure path.
    return bind(root);
  }

  @NonNull
  public static ActivityTruckSheetGenerationBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Labelled block: a missing view breaks out to the throw below and skips the remaining
    // lookups, so reaching the return means every lookup found its view.
    missingId: {
      id = R.id.PaddyTypeTv;
      // findViewById searches rootView and its descendants. A different widget type under this id
      // fails the cast with ClassCastException, which is separate from the missing-view path.
      TextView PaddyTypeTv = (TextView) rootView.findViewById(id);
      if (PaddyTypeTv == null) {
        break missingId;
      }

      id = R.id.bank_surity;
      EditText bankSurity = (EditText) rootView.findViewById(id);
      if (bankSurity == null) {
        break missingId;
      }

      id = R.id.common;
      EditText common = (EditText) rootView.findViewById(id);
      if (common == null) {
        break missingId;
      }

      id = R.id.driverContactNo;
      EditText driverContactNo = (EditText) rootView.findViewById(id);
      if (driverContactNo == null) {
        break missingId;
      }

      id = R.id.driverName;
      EditText driverName = (EditText) rootView.findViewById(id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.drivercontactnoTv;
      TextView drivercontactnoTv = (TextView) rootView.findViewById(id);
      if (drivercontactnoTv == null) {
        break missingId;
      }

      id = R.id.drivernameTv;
      TextView drivernameTv = (TextView) rootView.findViewById(id);
      if (drivernameTv == null) {
        break missingId;
      }

      id = R.id.grade;
      EditText grade = (EditText) rootView.findViewById(id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.headerId;
      View headerId = rootView.findViewById(id);
      if (headerId == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding at this point, before the remaining lookups
      // continue.
      ActivityHeaderBinding binding_headerId = ActivityHeaderBinding.bind(headerId);

      id = R.id.licenseNo;
      EditText licenseNo = (EditText) rootView.findViewById(id);
      if (licenseNo == null) {
        break missingId;
      }

      id = R.id.licensenoTv;
      TextView licensenoTv = (TextView) rootView.findViewById(id);
      if (licensenoTv == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = (Button) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.paddyTypeSpinner;
      Spinner paddyTypeSpinner = (Spinner) rootView.findViewById(id);
      if (paddyTypeSpinner == null) {
        break missingId;
      }

      id = R.id.providedBySpinner;
      Spinner providedBySpinner = (Spinner) rootView.findViewById(id);
      if (providedBySpinner == null) {
        break missingId;
      }

      id = R.id.providedByTv;
      TextView providedByTv = (TextView) rootView.findViewById(id);
      if (providedByTv == null) {
        break missingId;
      }

      id = R.id.textMsg;
      TextView textMsg = (TextView) rootView.findViewById(id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.transportAgencySpinner;
      Spinner transportAgencySpinner = (Spinner) rootView.findViewById(id);
      if (transportAgencySpinner == null) {
        break missingId;
      }

      id = R.id.transportagncyTv;
      TextView transportagncyTv = (TextView) rootView.findViewById(id);
      if (transportagncyTv == null) {
        break missingId;
      }

      id = R.id.truckNumber;
      EditText truckNumber = (EditText) rootView.findViewById(id);
      if (truckNumber == null) {
        break missingId;
      }

      id = R.id.truckNumberSpinner;
      AutoCompleteTextView truckNumberSpinner = (AutoCompleteTextView) rootView.findViewById(id);
      if (truckNumberSpinner == null) {
        break missingId;
      }

      id = R.id.trucknoTv;
      TextView trucknoTv = (TextView) rootView.findViewById(id);
      if (trucknoTv == null) {
        break missingId;
      }

      id = R.id.weighBridgeSpinner;
      Spinner weighBridgeSpinner = (Spinner) rootView.findViewById(id);
      if (weighBridgeSpinner == null) {
        break missingId;
      }

      id = R.id.weighBridgeTv;
      TextView weighBridgeTv = (TextView) rootView.findViewById(id);
      if (weighBridgeTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; binding a root of any other
      // type fails here with ClassCastException, even when every child exists.
      return new ActivityTruckSheetGenerationBinding((ScrollView) rootView, PaddyTypeTv, bankSurity,
          common, driverContactNo, driverName, drivercontactnoTv, drivernameTv, grade,
          binding_headerId, licenseNo, licensenoTv, next, paddyTypeSpinner, providedBySpinner,
          providedByTv, textMsg, textView, transportAgencySpinner, transportagncyTv, truckNumber,
          truckNumberSpinner, trucknoTv, weighBridgeSpinner, weighBridgeTv);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name. For
    // example, if grade is absent, id equals R.id.grade and the message ends with
    // com.example.a1429397.ppsmobile:id/grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
