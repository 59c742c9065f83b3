/*
 * Binds one reports_item layout whose root is a CardView, giving typed access to a nested
 * RecyclerView, an icon, a RelativeLayout, a name text and a plain View. Both inflate overloads
 * build the tree and pass it to bind. bind checks the five ids in order and throws a
 * NullPointerException on the first absent one. Any adapter or layout manager for detailsRV must
 * be set by the caller, because this holder only finds the view.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ReportsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only located here; nothing in this holder assigns it an adapter, so an item needs that set
   * elsewhere before it can show entries.
   */
  @NonNull
  public final RecyclerView detailsRV;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final TextView reportName;

  /**
   * A plain View; bind checks that it exists but imposes no subclass.
   */
  @NonNull
  public final View view1;

  private ReportsItemBinding(@NonNull CardView rootView, @NonNull RecyclerView detailsRV,
      @NonNull ImageView reportIcon, @NonNull RelativeLayout reportLayout,
      @NonNull TextView reportName, @NonNull View view1) {
    this.rootView = rootView;
    this.detailsRV = detailsRV;
    this.reportIcon = reportIcon;
    this.reportLayout = reportLayout;
    this.reportName = reportName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, if requested, is done explicitly by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reports_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // Order of checks is detailsRV, reportIcon, reportLayout, reportName, view1; the exception
      // names the earliest missing one in that sequence.
      id = R.id.detailsRV;
      RecyclerView detailsRV = rootView.findViewById(id);
      if (detailsRV == null) {
        break missingId;
      }

      id = R.id.reportIcon;
      ImageView reportIcon = rootView.findViewById(id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      RelativeLayout reportLayout = rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.reportName;
      TextView reportName = rootView.findViewById(id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Casting to CardView happens last, so a wrongly typed root still passes all id checks
      // before failing here with ClassCastException.
      return new ReportsItemBinding((CardView) rootView, detailsRV, reportIcon, reportLayout,
          reportName, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
