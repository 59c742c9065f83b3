/*
 * Binds the proc_dashboard layout, a CardView holding two MaterialButtons, with the root card also
 * exposed as cardView. inflate creates the card detached or against an optional parent and passes
 * the card itself to bind. bind finds the two buttons by id and throws with the first missing
 * one's resource name, so a binding always has both buttons.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;
import com.google.android.material.button.MaterialButton;

/**
 * Auto-generated view binder for the {@code R.layout.proc_dashboard} XML resource.
 */
public final class ProcDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton procBt;

  @NonNull
  public final MaterialButton scheduleProcBt;

  private ProcDashboardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MaterialButton procBt, @NonNull MaterialButton scheduleProcBt) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.procBt = procBt;
    this.scheduleProcBt = scheduleProcBt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off at inflation, so root is the layout's CardView and a parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.proc_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // cardView is the root cast before any id is set, so a root of another type throws a
      // ClassCastException before either button is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.procBt;
      MaterialButton procBt = rootView.findViewById(id);
      if (procBt == null) {
        break missingId;
      }

      // The id is schedule_procBt while the field is scheduleProcBt, so the two names do not match
      // letter for letter.
      id = R.id.schedule_procBt;
      MaterialButton scheduleProcBt = rootView.findViewById(id);
      if (scheduleProcBt == null) {
        break missingId;
      }

      return new ProcDashboardBinding((CardView) rootView, cardView, procBt, scheduleProcBt);
    }
    // If scheduleProcBt is missing, id still holds R.id.schedule_procBt, and the message ends in
    // package:id/schedule_procBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
