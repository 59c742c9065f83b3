/*
 * Holds typed references to the views of the activity_gltdetails layout, so callers need no
 * repeated id lookups. Callers either inflate the layout, or call bind directly on an existing
 * view tree. inflate always inflates detached, adds the root to the given parent only on request,
 * then calls bind. bind looks up each required id in a fixed order and wraps the headerId view in
 * its own ActivityHeaderBinding. Only when every lookup succeeds does it pass all results to the
 * private constructor; the first missing view stops binding with a NullPointerException naming
 * that id's resource.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;
import com.tcs.pps.MySpinner;

public final class ActivityGltdetailsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to RelativeLayout, so binding a tree whose
   * root is another type fails with a ClassCastException, even after all id lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. bind checks each value for
   * null before construction, which backs the NonNull annotations.
   */
  @NonNull
  public final EditText bagstobeTransportedText;

  @NonNull
  public final TextView balancetransportedBags;

  @NonNull
  public final TextView balancetransportedBagsValue;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button connectBtn;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final EditText driverContactNoText;

  @NonNull
  public final EditText driverNameText;

  @NonNull
  public final TextView farmerName;

  @NonNull
  public final TextView farmerNameValue;

  @NonNull
  public final Button generateBtn;

  /**
   * Spinner fields use the app's MySpinner type. The view found for this id is assigned to a
   * MySpinner variable in bind, so a view of another class under that id throws a
   * ClassCastException there.
   */
  @NonNull
  public final MySpinner gunnyTypespinner;

  @NonNull
  public final MySpinner gunnysProvidedspinner;

  @NonNull
  public final MySpinner hamaliAgencyspinner;

  /**
   * Not a view but a nested binding built from the view with id headerId, so the header's children
   * are reached through this object.
   */
  @NonNull
  public final ActivityHeaderBinding headerId;

  @NonNull
  public final MySpinner isTruckFullspinner;

  @NonNull
  public final LinearLayout licenceLL;

  @NonNull
  public final EditText licenseNoText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView noOfBags;

  @NonNull
  public final TextView noOfBagsValue;

  @NonNull
  public final TextView paddyGrade;

  @NonNull
  public final TextView paddyGradeValue;

  @NonNull
  public final TextView procurementId;

  @NonNull
  public final TextView procurementIdValue;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityValue;

  @NonNull
  public final TextView quantitytobeTransportedText;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView transportedBags;

  @NonNull
  public final TextView transportedBagsValue;

  @NonNull
  public final LinearLayout vehicleAadharLL;

  @NonNull
  public final EditText vehicleAadharText;

  @NonNull
  public final TextView vehicleNo;

  @NonNull
  public final LinearLayout vehicleNoLL;

  @NonNull
  public final MySpinner vehicleProvidedByspinner;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * argument order here must match the call at the end of bind, because several adjacent
   * parameters share a type and a swap would still compile.
   */
  private ActivityGltdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bagstobeTransportedText, @NonNull TextView balancetransportedBags,
      @NonNull TextView balancetransportedBagsValue, @NonNull LinearLayout buttonLayout,
      @NonNull Button connectBtn, @NonNull TextView connectStatus,
      @NonNull EditText driverContactNoText, @NonNull EditText driverNameText,
      @NonNull TextView farmerName, @NonNull TextView farmerNameValue, @NonNull Button generateBtn,
      @NonNull MySpinner gunnyTypespinner, @NonNull MySpinner gunnysProvidedspinner,
      @NonNull MySpinner hamaliAgencyspinner, @NonNull ActivityHeaderBinding headerId,
      @NonNull MySpinner isTruckFullspinner, @NonNull LinearLayout licenceLL,
      @NonNull EditText licenseNoText, @NonNull LinearLayout mainLayout,
      @NonNull TextView noOfBags, @NonNull TextView noOfBagsValue, @NonNull TextView paddyGrade,
      @NonNull TextView paddyGradeValue, @NonNull TextView procurementId,
      @NonNull TextView procurementIdValue, @NonNull TextView quantity,
      @NonNull TextView quantityValue, @NonNull TextView quantitytobeTransportedText,
      @NonNull ScrollView scrollLayout, @NonNull TextView transportedBags,
      @NonNull TextView transportedBagsValue, @NonNull LinearLayout vehicleAadharLL,
      @NonNull EditText vehicleAadharText, @NonNull TextView vehicleNo,
      @NonNull LinearLayout vehicleNoLL, @NonNull MySpinner vehicleProvidedByspinner) {
    this.rootView = rootView;
    this.bagstobeTransportedText = bagstobeTransportedText;
    this.balancetransportedBags = balancetransportedBags;
    this.balancetransportedBagsValue = balancetransportedBagsValue;
    this.buttonLayout = buttonLayout;
    this.connectBtn = connectBtn;
    this.connectStatus = connectStatus;
    this.driverContactNoText = driverContactNoText;
    this.driverNameText = driverNameText;
    this.farmerName = farmerName;
    this.farmerNameValue = farmerNameValue;
    this.generateBtn = generateBtn;
    this.gunnyTypespinner = gunnyTypespinner;
    this.gunnysProvidedspinner = gunnysProvidedspinner;
    this.hamaliAgencyspinner = hamaliAgencyspinner;
    this.headerId = headerId;
    this.isTruckFullspinner = isTruckFullspinner;
    this.licenceLL = licenceLL;
    this.licenseNoText = licenseNoText;
    this.mainLayout = mainLayout;
    this.noOfBags = noOfBags;
    this.noOfBagsValue = noOfBagsValue;
    this.paddyGrade = paddyGrade;
    this.paddyGradeValue = paddyGradeValue;
    this.procurementId = procurementId;
    this.procurementIdValue = procurementIdValue;
    this.quantity = quantity;
    this.quantityValue = quantityValue;
    this.quantitytobeTransportedText = quantitytobeTransportedText;
    this.scrollLayout = scrollLayout;
    this.transportedBags = transportedBags;
    this.transportedBagsValue = transportedBagsValue;
    this.vehicleAadharLL = vehicleAadharLL;
    this.vehicleAadharText = vehicleAadharText;
    this.vehicleNo = vehicleNo;
    this.vehicleNoLL = vehicleNoLL;
    this.vehicleProvidedByspinner = vehicleProvidedByspinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, cast to RelativeLayout; an activity would pass
    // this to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityGltdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself. With a null parent, the inflater has no container against which to resolve
    // the root element's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGltdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build layout parameters for the root, and attachment happens
    // explicitly below, so root is the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_gltdetails, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, but lookups search only within root, so attaching first does
    // not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityGltdetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still identifies the view
    // that was missing.
    int id;
    // Labeled block: any failed lookup breaks out, which skips the return and reaches the
    // exception below. The return inside the block is the only successful exit.
    missingId: {
      id = R.id.bagstobeTransportedText;
      // findViewById searches root and its descendants. The result is cast to the declared
      // variable type, so an id attached to a different widget class throws a ClassCastException
      // instead of reaching the null check.
      EditText bagstobeTransportedText = rootView.findViewById(id);
      if (bagstobeTransportedText == null) {
        break missingId;
      }

      id = R.id.balancetransportedBags;
      TextView balancetransportedBags = rootView.findViewById(id);
      if (balancetransportedBags == null) {
        break missingId;
      }

      id = R.id.balancetransportedBagsValue;
      TextView balancetransportedBagsValue = rootView.findViewById(id);
      if (balancetransportedBagsValue == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      Button connectBtn = rootView.findViewById(id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connectStatus;
      TextView connectStatus = rootView.findViewById(id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.driverContactNoText;
      EditText driverContactNoText = rootView.findViewById(id);
      if (driverContactNoText == null) {
        break missingId;
      }

      id = R.id.driverNameText;
      EditText driverNameText = rootView.findViewById(id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.farmerName;
      TextView farmerName = rootView.findViewById(id);
      if (farmerName == null) {
        break missingId;
      }

      id = R.id.farmerNameValue;
      TextView farmerNameValue = rootView.findViewById(id);
      if (farmerNameValue == null) {
        break missingId;
      }

      // The resource name here uses an underscore, generate_btn, while the field is generateBtn,
      // so searching the layout for the field name will not find this id.
      id = R.id.generate_btn;
      Button generateBtn = rootView.findViewById(id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.gunnyTypespinner;
      MySpinner gunnyTypespinner = rootView.findViewById(id);
      if (gunnyTypespinner == null) {
        break missingId;
      }

      id = R.id.gunnysProvidedspinner;
      MySpinner gunnysProvidedspinner = rootView.findViewById(id);
      if (gunnysProvidedspinner == null) {
        break missingId;
      }

      id = R.id.hamaliAgencyspinner;
      MySpinner hamaliAgencyspinner = rootView.findViewById(id);
      if (hamaliAgencyspinner == null) {
        break missingId;
      }

      id = R.id.headerId;
      // Fetched as a plain View because this step only checks that the view exists; its children
      // are resolved by the nested bind on the next step.
      View headerId = rootView.findViewById(id);
      if (headerId == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, rather
      // than through the labeled-block path with its missingId message.
      ActivityHeaderBinding binding_headerId = ActivityHeaderBinding.bind(headerId);

      id = R.id.isTruckFullspinner;
      MySpinner isTruckFullspinner = rootView.findViewById(id);
      if (isTruckFullspinner == null) {
        break missingId;
      }

      id = R.id.licenceLL;
      LinearLayout licenceLL = rootView.findViewById(id);
      if (licenceLL == null) {
        break missingId;
      }

      id = R.id.licenseNoText;
      EditText licenseNoText = rootView.findViewById(id);
      if (licenseNoText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noOfBags;
      TextView noOfBags = rootView.findViewById(id);
      if (noOfBags == null) {
        break missingId;
      }

      id = R.id.noOfBagsValue;
      TextView noOfBagsValue = rootView.findViewById(id);
      if (noOfBagsValue == null) {
        break missingId;
      }

      id = R.id.paddyGrade;
      TextView paddyGrade = rootView.findViewById(id);
      if (paddyGrade == null) {
        break missingId;
      }

      id = R.id.paddyGradeValue;
      TextView paddyGradeValue = rootView.findViewById(id);
      if (paddyGradeValue == null) {
        break missingId;
      }

      id = R.id.procurementId;
      TextView procurementId = rootView.findViewById(id);
      if (procurementId == null) {
        break missingId;
      }

      id = R.id.procurementIdValue;
      TextView procurementIdValue = rootView.findViewById(id);
      if (procurementIdValue == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityValue;
      TextView quantityValue = rootView.findViewById(id);
      if (quantityValue == null) {
        break missingId;
      }

      id = R.id.quantitytobeTransportedText;
      TextView quantitytobeTransportedText = rootView.findViewById(id);
      if (quantitytobeTransportedText == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.transportedBags;
      TextView transportedBags = rootView.findViewById(id);
      if (transportedBags == null) {
        break missingId;
      }

      id = R.id.transportedBagsValue;
      TextView transportedBagsValue = rootView.findViewById(id);
      if (transportedBagsValue == null) {
        break missingId;
      }

      id = R.id.vehicleAadharLL;
      LinearLayout vehicleAadharLL = rootView.findViewById(id);
      if (vehicleAadharLL == null) {
        break missingId;
      }

      id = R.id.vehicleAadharText;
      EditText vehicleAadharText = rootView.findViewById(id);
      if (vehicleAadharText == null) {
        break missingId;
      }

      id = R.id.vehicleNo;
      TextView vehicleNo = rootView.findViewById(id);
      if (vehicleNo == null) {
        break missingId;
      }

      id = R.id.vehicleNoLL;
      LinearLayout vehicleNoLL = rootView.findViewById(id);
      if (vehicleNoLL == null) {
        break missingId;
      }

      id = R.id.vehicleProvidedByspinner;
      MySpinner vehicleProvidedByspinner = rootView.findViewById(id);
      if (vehicleProvidedByspinner == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView itself is never looked up
      // by id; it is only cast here.
      return new ActivityGltdetailsBinding((RelativeLayout) rootView, bagstobeTransportedText,
          balancetransportedBags, balancetransportedBagsValue, buttonLayout, connectBtn,
          connectStatus, driverContactNoText, driverNameText, farmerName, farmerNameValue,
          generateBtn, gunnyTypespinner, gunnysProvidedspinner, hamaliAgencyspinner,
          binding_headerId, isTruckFullspinner, licenceLL, licenseNoText, mainLayout, noOfBags,
          noOfBagsValue, paddyGrade, paddyGradeValue, procurementId, procurementIdValue, quantity,
          quantityValue, quantitytobeTransportedText, scrollLayout, transportedBags,
          transportedBagsValue, vehicleAadharLL, vehicleAadharText, vehicleNo, vehicleNoLL,
          vehicleProvidedByspinner);
    }
    // Converts the numeric id into its full resource name in package:type/entry form. For example,
    // if vehicleNo were absent, id would still equal R.id.vehicleNo, so the message names that
    // entry instead of showing a bare integer. getResourceName throws Resources.NotFoundException
    // for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled with a NullPointerException, so callers that want to handle a
    // layout missing a required view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
