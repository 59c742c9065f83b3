/*
 * Holds typed references to the views of the activity_vaaschedule_procurement layout, so callers
 * use fields instead of id lookups. An instance comes either from inflate, which inflates the
 * layout and then hands its root to bind, or from bind called on a view tree that is already
 * inflated. bind looks up each id in a fixed order, stops at the first one that is absent, and
 * throws a NullPointerException naming it. Only when all are found does it call the private
 * constructor, which just stores them. The headerL view is wrapped in its own
 * ActivityHeaderBinding rather than stored as a plain view.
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

import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the inflated root
 * through getRoot.
 */
public final class ActivityVaascheduleProcurementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only by getRoot; it is typed as
   * RelativeLayout because bind casts the root to that class.
   */
  private final RelativeLayout rootView;

  public final TextView apQtyTv;

  public final TextView bQtyTv;

  public final EditText bagsEt;

  public final LinearLayout buttonL;

  public final Button connectBtn;

  public final TextView connectStatus;

  public final TextView eQtyTv;

  public final LinearLayout farmerdetailsLL;

  public final TextView fathernameTv;

  public final TextView fnameTv;

  public final RadioButton fullProcurement;

  public final Spinner gradeSp;

  /**
   * Not a view but a binding built from the view with id headerL, so the header's own views are
   * reached through this object's fields.
   */
  public final ActivityHeaderBinding headerL;

  public final TextView landextentTv;

  public final LinearLayout ll;

  public final TextView mobnoTv;

  public final LinearLayout paddyGradeLL;

  public final RadioButton partProcurement;

  public final TextView pdateTv;

  public final Spinner ppcTimeSp;

  public final RadioGroup procurementTypeGrp;

  public final ScrollView scrollLayout;

  public final LinearLayout searchLL;

  public final TextView spDateTv;

  public final Button spGetDetailsBtn;

  public final EditText spUidEt;

  public final Button submitBtn;

  public final TextView surveyNumberTv;

  public final LinearLayout varietyQntlsL;

  public final Spinner varietySpinner;

  public final TextView varietyValueTv;

  /**
   * Private, so instances come only from bind; it stores each argument without checking it,
   * relying on bind having already rejected null lookups.
   */
  private ActivityVaascheduleProcurementBinding(RelativeLayout rootView, TextView apQtyTv,
      TextView bQtyTv, EditText bagsEt, LinearLayout buttonL, Button connectBtn,
      TextView connectStatus, TextView eQtyTv, LinearLayout farmerdetailsLL,
      TextView fathernameTv, TextView fnameTv, RadioButton fullProcurement, Spinner gradeSp,
      ActivityHeaderBinding headerL, TextView landextentTv, LinearLayout ll, TextView mobnoTv,
      LinearLayout paddyGradeLL, RadioButton partProcurement, TextView pdateTv,
      Spinner ppcTimeSp, RadioGroup procurementTypeGrp, ScrollView scrollLayout,
      LinearLayout searchLL, TextView spDateTv, Button spGetDetailsBtn, EditText spUidEt,
      Button submitBtn, TextView surveyNumberTv, LinearLayout varietyQntlsL,
      Spinner varietySpinner, TextView varietyValueTv) {
    this.rootView = rootView;
    this.apQtyTv = apQtyTv;
    this.bQtyTv = bQtyTv;
    this.bagsEt = bagsEt;
    this.buttonL = buttonL;
    this.connectBtn = connectBtn;
    this.connectStatus = connectStatus;
    this.eQtyTv = eQtyTv;
    this.farmerdetailsLL = farmerdetailsLL;
    this.fathernameTv = fathernameTv;
    this.fnameTv = fnameTv;
    this.fullProcurement = fullProcurement;
    this.gradeSp = gradeSp;
    this.headerL = headerL;
    this.landextentTv = landextentTv;
    this.ll = ll;
    this.mobnoTv = mobnoTv;
    this.paddyGradeLL = paddyGradeLL;
    this.partProcurement = partProcurement;
    this.pdateTv = pdateTv;
    this.ppcTimeSp = ppcTimeSp;
    this.procurementTypeGrp = procurementTypeGrp;
    this.scrollLayout = scrollLayout;
    this.searchLL = searchLL;
    this.spDateTv = spDateTv;
    this.spGetDetailsBtn = spGetDetailsBtn;
    this.spUidEt = spUidEt;
    this.submitBtn = submitBtn;
    this.surveyNumberTv = surveyNumberTv;
    this.varietyQntlsL = varietyQntlsL;
    this.varietySpinner = varietySpinner;
    this.varietyValueTv = varietyValueTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until something adds it to one.
   */
  public static ActivityVaascheduleProcurementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVaascheduleProcurementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the adding to the step below. The returned value is therefore always
    // the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_vaaschedule_procurement, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVaascheduleProcurementBinding bind(View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // The normal path leaves this block through the return at its end, so the lines after it run
    // only after a break.
    missingId: {
      id = R.id.apQtyTv;
      // findViewById searches rootView and all its descendants and yields null when no view has
      // the id. The order of these lookups decides which missing id the error names: with apQtyTv
      // and gradeSp both absent, only apQtyTv is reported.
      TextView apQtyTv = rootView.findViewById(id);
      if (apQtyTv == null) {
        break missingId;
      }

      id = R.id.bQtyTv;
      TextView bQtyTv = rootView.findViewById(id);
      if (bQtyTv == null) {
        break missingId;
      }

      id = R.id.bagsEt;
      EditText bagsEt = rootView.findViewById(id);
      if (bagsEt == null) {
        break missingId;
      }

      id = R.id.buttonL;
      LinearLayout buttonL = rootView.findViewById(id);
      if (buttonL == null) {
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

      id = R.id.eQtyTv;
      TextView eQtyTv = rootView.findViewById(id);
      if (eQtyTv == null) {
        break missingId;
      }

      id = R.id.farmerdetailsLL;
      LinearLayout farmerdetailsLL = rootView.findViewById(id);
      if (farmerdetailsLL == null) {
        break missingId;
      }

      id = R.id.fathernameTv;
      TextView fathernameTv = rootView.findViewById(id);
      if (fathernameTv == null) {
        break missingId;
      }

      id = R.id.fnameTv;
      TextView fnameTv = rootView.findViewById(id);
      if (fnameTv == null) {
        break missingId;
      }

      id = R.id.fullProcurement;
      RadioButton fullProcurement = rootView.findViewById(id);
      if (fullProcurement == null) {
        break missingId;
      }

      id = R.id.gradeSp;
      Spinner gradeSp = rootView.findViewById(id);
      if (gradeSp == null) {
        break missingId;
      }

      id = R.id.headerL;
      // Fetched as a plain View because it is only handed to ActivityHeaderBinding.bind, not
      // stored directly.
      View headerL = rootView.findViewById(id);
      if (headerL == null) {
        break missingId;
      }
      // Any exception thrown by ActivityHeaderBinding.bind propagates straight out of this method
      // rather than through the missingId break.
      ActivityHeaderBinding binding_headerL = ActivityHeaderBinding.bind(headerL);

      id = R.id.landextentTv;
      TextView landextentTv = rootView.findViewById(id);
      if (landextentTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mobnoTv;
      TextView mobnoTv = rootView.findViewById(id);
      if (mobnoTv == null) {
        break missingId;
      }

      id = R.id.paddyGradeLL;
      LinearLayout paddyGradeLL = rootView.findViewById(id);
      if (paddyGradeLL == null) {
        break missingId;
      }

      id = R.id.partProcurement;
      RadioButton partProcurement = rootView.findViewById(id);
      if (partProcurement == null) {
        break missingId;
      }

      id = R.id.pdateTv;
      TextView pdateTv = rootView.findViewById(id);
      if (pdateTv == null) {
        break missingId;
      }

      id = R.id.ppcTimeSp;
      Spinner ppcTimeSp = rootView.findViewById(id);
      if (ppcTimeSp == null) {
        break missingId;
      }

      id = R.id.procurementTypeGrp;
      RadioGroup procurementTypeGrp = rootView.findViewById(id);
      if (procurementTypeGrp == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = rootView.findViewById(id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.spDateTv;
      TextView spDateTv = rootView.findViewById(id);
      if (spDateTv == null) {
        break missingId;
      }

      // The resource id is sp_GetDetailsBtn while the field is spGetDetailsBtn, so an error for
      // this view names sp_GetDetailsBtn.
      id = R.id.sp_GetDetailsBtn;
      Button spGetDetailsBtn = rootView.findViewById(id);
      if (spGetDetailsBtn == null) {
        break missingId;
      }

      // The same naming split applies here: the error would name sp_uidEt, not spUidEt.
      id = R.id.sp_uidEt;
      EditText spUidEt = rootView.findViewById(id);
      if (spUidEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.surveyNumberTv;
      TextView surveyNumberTv = rootView.findViewById(id);
      if (surveyNumberTv == null) {
        break missingId;
      }

      id = R.id.varietyQntlsL;
      LinearLayout varietyQntlsL = rootView.findViewById(id);
      if (varietyQntlsL == null) {
        break missingId;
      }

      id = R.id.varietySpinner;
      Spinner varietySpinner = rootView.findViewById(id);
      if (varietySpinner == null) {
        break missingId;
      }

      id = R.id.varietyValueTv;
      TextView varietyValueTv = rootView.findViewById(id);
      if (varietyValueTv == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast requires rootView to be a
      // RelativeLayout, so a root of another class throws ClassCastException.
      return new ActivityVaascheduleProcurementBinding((RelativeLayout) rootView, apQtyTv, bQtyTv,
          bagsEt, buttonL, connectBtn, connectStatus, eQtyTv, farmerdetailsLL, fathernameTv,
          fnameTv, fullProcurement, gradeSp, binding_headerL, landextentTv, ll, mobnoTv,
          paddyGradeLL, partProcurement, pdateTv, ppcTimeSp, procurementTypeGrp, scrollLayout,
          searchLL, spDateTv, spGetDetailsBtn, spUidEt, submitBtn, surveyNumberTv, varietyQntlsL,
          varietySpinner, varietyValueTv);
    }
    // Turns the id from the failed lookup into its full name of the form package:id/entry; with
    // bQtyTv absent, for example, the message ends in id/bQtyTv. getResourceName throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
