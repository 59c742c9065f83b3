/*
 * Holds typed references to the sixteen views of the activity_vaasubmission layout, with a
 * LinearLayout as root, so callers use fields instead of id lookups. inflate inflates the layout
 * and passes its root to bind; bind can also be called on a tree inflated elsewhere. bind looks
 * each id up in a fixed order and throws a NullPointerException naming the first one absent.
 * Otherwise it calls the private constructor, which only stores the views. No view here is wrapped
 * in a nested binding.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Implements ViewBinding, so getRoot is available to code that only knows that interface.
 */
public final class ActivityVaasubmissionBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a LinearLayout because bind casts the root to that class.
   */
  private final LinearLayout rootView;

  public final TextView gradenameTv;

  public final TextView rcouponTv;

  public final LinearLayout reasonLayout;

  public final Spinner reasonSpinner;

  public final Button resubmitBtn;

  public final TextView rfathernameTv;

  public final TextView rfnameTv;

  public final TextView rmobnoTv;

  public final TextView rpccTv;

  public final TextView rpccmobnoTv;

  public final TextView rpccnameTv;

  public final TextView rpdateTv;

  public final Spinner rppcTimeSp;

  public final TextView rsdateTv;

  public final TextView rspDateTv;

  public final TextView ruidTv;

  /**
   * Private and unchecked: only bind calls it, after every lookup has succeeded.
   */
  private ActivityVaasubmissionBinding(LinearLayout rootView, TextView gradenameTv,
      TextView rcouponTv, LinearLayout reasonLayout, Spinner reasonSpinner, Button resubmitBtn,
      TextView rfathernameTv, TextView rfnameTv, TextView rmobnoTv, TextView rpccTv,
      TextView rpccmobnoTv, TextView rpccnameTv, TextView rpdateTv, Spinner rppcTimeSp,
      TextView rsdateTv, TextView rspDateTv, TextView ruidTv) {
    this.rootView = rootView;
    this.gradenameTv = gradenameTv;
    this.rcouponTv = rcouponTv;
    this.reasonLayout = reasonLayout;
    this.reasonSpinner = reasonSpinner;
    this.resubmitBtn = resubmitBtn;
    this.rfathernameTv = rfathernameTv;
    this.rfnameTv = rfnameTv;
    this.rmobnoTv = rmobnoTv;
    this.rpccTv = rpccTv;
    this.rpccmobnoTv = rpccmobnoTv;
    this.rpccnameTv = rpccnameTv;
    this.rpdateTv = rpdateTv;
    this.rppcTimeSp = rppcTimeSp;
    this.rsdateTv = rsdateTv;
    this.rspDateTv = rspDateTv;
    this.ruidTv = ruidTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityVaasubmissionBinding inflate(LayoutInflater inflater) {
    // No parent means the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityVaasubmissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root itself. Adding to parent
    // is done below instead, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_vaasubmission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVaasubmissionBinding bind(View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Only a break reaches the lines after this block; success returns from inside it.
    missingId: {
      id = R.id.gradenameTv;
      // Lookups run in this order and the first null stops them. With reasonSpinner and ruidTv
      // both absent, for example, the error names only reasonSpinner.
      TextView gradenameTv = rootView.findViewById(id);
      if (gradenameTv == null) {
        break missingId;
      }

      id = R.id.rcouponTv;
      TextView rcouponTv = rootView.findViewById(id);
      if (rcouponTv == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = rootView.findViewById(id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      Spinner reasonSpinner = rootView.findViewById(id);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.resubmitBtn;
      Button resubmitBtn = rootView.findViewById(id);
      if (resubmitBtn == null) {
        break missingId;
      }

      id = R.id.rfathernameTv;
      TextView rfathernameTv = rootView.findViewById(id);
      if (rfathernameTv == null) {
        break missingId;
      }

      id = R.id.rfnameTv;
      TextView rfnameTv = rootView.findViewById(id);
      if (rfnameTv == null) {
        break missingId;
      }

      id = R.id.rmobnoTv;
      TextView rmobnoTv = rootView.findViewById(id);
      if (rmobnoTv == null) {
        break missingId;
      }

      id = R.id.rpccTv;
      TextView rpccTv = rootView.findViewById(id);
      if (rpccTv == null) {
        break missingId;
      }

      id = R.id.rpccmobnoTv;
      TextView rpccmobnoTv = rootView.findViewById(id);
      if (rpccmobnoTv == null) {
        break missingId;
      }

      id = R.id.rpccnameTv;
      TextView rpccnameTv = rootView.findViewById(id);
      if (rpccnameTv == null) {
        break missingId;
      }

      id = R.id.rpdateTv;
      TextView rpdateTv = rootView.findViewById(id);
      if (rpdateTv == null) {
        break missingId;
      }

      id = R.id.rppcTimeSp;
      Spinner rppcTimeSp = rootView.findViewById(id);
      if (rppcTimeSp == null) {
        break missingId;
      }

      id = R.id.rsdateTv;
      TextView rsdateTv = rootView.findViewById(id);
      if (rsdateTv == null) {
        break missingId;
      }

      id = R.id.rspDateTv;
      TextView rspDateTv = rootView.findViewById(id);
      if (rspDateTv == null) {
        break missingId;
      }

      id = R.id.ruidTv;
      TextView ruidTv = rootView.findViewById(id);
      if (ruidTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind expects the
      // layout's own root.
      return new ActivityVaasubmissionBinding((LinearLayout) rootView, gradenameTv, rcouponTv,
          reasonLayout, reasonSpinner, resubmitBtn, rfathernameTv, rfnameTv, rmobnoTv, rpccTv,
          rpccmobnoTv, rpccnameTv, rpdateTv, rppcTimeSp, rsdateTv, rspDateTv, ruidTv);
    }
    // Yields a name of the form package:id/entry, for example one ending in id/rcouponTv when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
