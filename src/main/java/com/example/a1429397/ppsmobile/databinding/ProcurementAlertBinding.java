/*
 * Binds the procurement_alert layout, a LinearLayout with two Buttons, to non-null fields. Callers
 * inflate it detached or against a parent and choose whether to attach it. bind looks up both
 * buttons in order and throws naming the first missing id, so the constructor only runs with both
 * buttons present.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Auto-generated view binder for the {@code R.layout.procurement_alert} XML resource.
 */
public final class ProcurementAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button procurementBtn;

  @NonNull
  public final Button rescheduleBtn;

  private ProcurementAlertBinding(@NonNull LinearLayout rootView, @NonNull Button procurementBtn,
      @NonNull Button rescheduleBtn) {
    this.rootView = rootView;
    this.procurementBtn = procurementBtn;
    this.rescheduleBtn = rescheduleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcurementAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcurementAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's LinearLayout root; any parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.procurement_alert, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcurementAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.procurementBtn;
      Button procurementBtn = rootView.findViewById(id);
      if (procurementBtn == null) {
        break missingId;
      }

      id = R.id.rescheduleBtn;
      Button rescheduleBtn = rootView.findViewById(id);
      if (rescheduleBtn == null) {
        break missingId;
      }

      // The LinearLayout cast is applied after both lookups succeed, so a wrong root type surfaces
      // as a ClassCastException rather than the missing-view message.
      return new ProcurementAlertBinding((LinearLayout) rootView, procurementBtn, rescheduleBtn);
    }
    // id names the missing button. If rescheduleBtn is absent, the message ends in
    // package:id/rescheduleBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
