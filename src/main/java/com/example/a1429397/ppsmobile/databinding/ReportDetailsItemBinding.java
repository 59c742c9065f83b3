/*
 * Binds one report_details_item layout with a LinearLayout root to a plain View and two text views
 * inside it. Callers get an instance either from inflate, which builds the tree, or from bind on
 * an existing tree. bind looks the three ids up in order and throws a NullPointerException naming
 * the first missing one, so an instance always holds non-null views.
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

public final class ReportDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so it can be any widget type in the layout; only its presence is checked.
   */
  @NonNull
  public final View detailsView;

  @NonNull
  public final TextView reportLabel;

  @NonNull
  public final TextView reportValue;

  private ReportDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull View detailsView,
      @NonNull TextView reportLabel, @NonNull TextView reportValue) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.reportLabel = reportLabel;
    this.reportValue = reportValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below instead of by the inflater. A true attachToParent with null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.report_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDetailsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.detailsView;
      View detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.reportLabel;
      TextView reportLabel = rootView.findViewById(id);
      if (reportLabel == null) {
        break missingId;
      }

      id = R.id.reportValue;
      TextView reportValue = rootView.findViewById(id);
      if (reportValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // lookups succeed.
      return new ReportDetailsItemBinding((LinearLayout) rootView, detailsView, reportLabel,
          reportValue);
    }
    // The numeric id is translated to its resource name so the message identifies the view, for
    // example ending in id/reportValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
