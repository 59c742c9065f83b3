/*
 * Binds the activity_mill_inspection layout to typed fields so callers reach its views without
 * their own lookups. Callers either inflate, which builds the view tree and hands its root to
 * bind, or call bind on a tree they already have. bind finds each required view by id under the
 * root and wraps the included header in its own binding. It returns an instance holding them all,
 * and the first view it cannot find ends the search with a NullPointerException naming that id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;
import com.tcs.pps.MySpinner;

/**
 * Holds one reference per required view of the layout; all fields are final and set once by the
 * private constructor.
 */
public final class ActivityMillInspectionBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind passes the same object as activityInspection, so
   * both fields refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityInspection;

  @NonNull
  public final LinearLayout buttonsLL;

  @NonNull
  public final TextView dateOfInspection;

  @NonNull
  public final EditText designation;

  /**
   * Binding for the included header layout rather than a single view; its own fields give access
   * to the views inside it.
   */
  @NonNull
  public final ActivityHeaderBinding header;

  @NonNull
  public final MySpinner inspectionDistspinner;

  @NonNull
  public final MySpinner inspectionMandalspinner;

  @NonNull
  public final MySpinner inspectionMillSpinner;

  @NonNull
  public final EditText inspectionOfficerName;

  @NonNull
  public final EditText issueNoticed;

  @NonNull
  public final EditText natureOfAction;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView ty12;

  @NonNull
  public final TextView typ;

  @NonNull
  public final TextView ype;

  /**
   * Private, so bind is the only way to get an instance, and every field it stores has already
   * been checked for null.
   */
  private ActivityMillInspectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityInspection, @NonNull LinearLayout buttonsLL,
      @NonNull TextView dateOfInspection, @NonNull EditText designation,
      @NonNull ActivityHeaderBinding header, @NonNull MySpinner inspectionDistspinner,
      @NonNull MySpinner inspectionMandalspinner, @NonNull MySpinner inspectionMillSpinner,
      @NonNull EditText inspectionOfficerName, @NonNull EditText issueNoticed,
      @NonNull EditText natureOfAction, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioYes, @NonNull EditText remarks,
      @NonNull NestedScrollView scrollView, @NonNull Button submit, @NonNull TextView ty12,
      @NonNull TextView typ, @NonNull TextView ype) {
    this.rootView = rootView;
    this.activityInspection = activityInspection;
    this.buttonsLL = buttonsLL;
    this.dateOfInspection = dateOfInspection;
    this.designation = designation;
    this.header = header;
    this.inspectionDistspinner = inspectionDistspinner;
    this.inspectionMandalspinner = inspectionMandalspinner;
    this.inspectionMillSpinner = inspectionMillSpinner;
    this.inspectionOfficerName = inspectionOfficerName;
    this.issueNoticed = issueNoticed;
    this.natureOfAction = natureOfAction;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.remarks = remarks;
    this.scrollView = scrollView;
    this.submit = submit;
    this.ty12 = ty12;
    this.typ = typ;
    this.ype = ype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent; use the three-argument form when one exists.
   */
  @NonNull
  public static ActivityMillInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMillInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // adding the view yet, leaving the attach to the flag below.
    View root = inflater.inflate(R.layout.activity_mill_inspection, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMillInspectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root itself is the activityInspection view, so it is cast rather than looked up; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout activityInspection = (RelativeLayout) rootView;

      // findViewById searches the root and all its descendants; lookups run in a fixed order and
      // stop at the first null, so later ids go unchecked once one is missing.
      id = R.id.buttonsLL;
      LinearLayout buttonsLL = rootView.findViewById(id);
      if (buttonsLL == null) {
        break missingId;
      }

      id = R.id.dateOfInspection;
      TextView dateOfInspection = rootView.findViewById(id);
      if (dateOfInspection == null) {
        break missingId;
      }

      id = R.id.designation;
      EditText designation = rootView.findViewById(id);
      if (designation == null) {
        break missingId;
      }

      // The header is fetched as a plain View because only its presence is checked here; its inner
      // views are handed to ActivityHeaderBinding.bind on the next step.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ActivityHeaderBinding binding_header = ActivityHeaderBinding.bind(header);

      id = R.id.inspectionDistspinner;
      com.tcs.pps.MySpinner inspectionDistspinner = rootView.findViewById(id);
      if (inspectionDistspinner == null) {
        break missingId;
      }

      id = R.id.inspectionMandalspinner;
      com.tcs.pps.MySpinner inspectionMandalspinner = rootView.findViewById(id);
      if (inspectionMandalspinner == null) {
        break missingId;
      }

      id = R.id.inspectionMillSpinner;
      com.tcs.pps.MySpinner inspectionMillSpinner = rootView.findViewById(id);
      if (inspectionMillSpinner == null) {
        break missingId;
      }

      id = R.id.inspectionOfficerName;
      EditText inspectionOfficerName = rootView.findViewById(id);
      if (inspectionOfficerName == null) {
        break missingId;
      }

      id = R.id.issueNoticed;
      EditText issueNoticed = rootView.findViewById(id);
      if (issueNoticed == null) {
        break missingId;
      }

      id = R.id.natureOfAction;
      EditText natureOfAction = rootView.findViewById(id);
      if (natureOfAction == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNo;
      RadioButton radioNo = rootView.findViewById(id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioYes;
      RadioButton radioYes = rootView.findViewById(id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.ty12;
      TextView ty12 = rootView.findViewById(id);
      if (ty12 == null) {
        break missingId;
      }

      id = R.id.typ;
      TextView typ = rootView.findViewById(id);
      if (typ == null) {
        break missingId;
      }

      id = R.id.ype;
      TextView ype = rootView.findViewById(id);
      if (ype == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is passed twice, as the
      // private root and as activityInspection.
      return new ActivityMillInspectionBinding((RelativeLayout) rootView, activityInspection,
          buttonsLL, dateOfInspection, designation, binding_header, inspectionDistspinner,
          inspectionMandalspinner, inspectionMillSpinner, inspectionOfficerName, issueNoticed,
          natureOfAction, radioGroup, radioNo, radioYes, remarks, scrollView, submit, ty12, typ,
          ype);
    }
    // id still holds the failed lookup: if submit were absent, the checks pass remarks and
    // scrollView, break at submit, and getResourceName turns R.id.submit into its full
    // package:type/entry name ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception, never as a null field in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
