/*
 * Binds one recycler_reports_item layout whose root is a RelativeLayout, holding typed references
 * to two text views and a LinearLayout found inside it. inflate creates the view tree and hands it
 * to bind. bind checks the three ids in order and either throws a NullPointerException naming the
 * first missing one or returns the finished holder.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class RecyclerReportsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iconTv;

  @NonNull
  public final LinearLayout linearReports;

  @NonNull
  public final TextView reportsTv;

  private RecyclerReportsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView iconTv,
      @NonNull LinearLayout linearReports, @NonNull TextView reportsTv) {
    this.rootView = rootView;
    this.iconTv = iconTv;
    this.linearReports = linearReports;
    this.reportsTv = reportsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerReportsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerReportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, with attach forced false, lets the root receive parent-based layout
    // params without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_reports_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerReportsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // Lookups go iconTv, linearReports, reportsTv; an absent iconTv is reported even if the
      // others are also missing.
      id = R.id.iconTv;
      TextView iconTv = rootView.findViewById(id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.linearReports;
      LinearLayout linearReports = rootView.findViewById(id);
      if (linearReports == null) {
        break missingId;
      }

      id = R.id.reportsTv;
      TextView reportsTv = rootView.findViewById(id);
      if (reportsTv == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails this cast with ClassCastException after the three lookups
      // have already passed.
      return new RecyclerReportsItemBinding((RelativeLayout) rootView, iconTv, linearReports,
          reportsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
