/*
 * Binds one spinnercustomlayout layout with a LinearLayout root to three text views. inflate
 * builds the view tree and passes it to bind. bind looks up each id in turn and throws a
 * NullPointerException naming the first one absent, so a returned holder never has null fields.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class SpinnercustomlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerSeqNo;

  @NonNull
  public final TextView spinnerSurveyNo;

  @NonNull
  public final TextView status;

  private SpinnercustomlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerSeqNo, @NonNull TextView spinnerSurveyNo, @NonNull TextView status) {
    this.rootView = rootView;
    this.spinnerSeqNo = spinnerSeqNo;
    this.spinnerSurveyNo = spinnerSurveyNo;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnercustomlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnercustomlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching is done below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.spinnercustomlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnercustomlayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // Checked in the order spinnerSeqNo, spinnerSurveyNo, status; the first missing one decides
      // the error message.
      id = R.id.spinnerSeqNo;
      TextView spinnerSeqNo = rootView.findViewById(id);
      if (spinnerSeqNo == null) {
        break missingId;
      }

      id = R.id.spinnerSurveyNo;
      TextView spinnerSurveyNo = rootView.findViewById(id);
      if (spinnerSurveyNo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new SpinnercustomlayoutBinding((LinearLayout) rootView, spinnerSeqNo, spinnerSurveyNo,
          status);
    }
    // getResourceName maps the numeric id to package:type/name, so a layout without status reports
    // a name ending in id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
