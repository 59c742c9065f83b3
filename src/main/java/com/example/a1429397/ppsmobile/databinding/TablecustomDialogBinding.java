/*
 * Binds the views of the tablecustom_dialog layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and builds the holder only when every one is
 * found. The root must itself be a LinearLayout, since bind casts it, and getRoot returns that
 * same view for adding to a dialog or parent.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class TablecustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certifiedById;

  @NonNull
  public final TextView chikkiOptedTv1;

  @NonNull
  public final Button closebtn;

  @NonNull
  public final TextView eggsOptedTv1;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final TextView landOwnerAadhaarId;

  @NonNull
  public final TextView landOwnerNameId;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view2;

  private TablecustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView certifiedById,
      @NonNull TextView chikkiOptedTv1, @NonNull Button closebtn, @NonNull TextView eggsOptedTv1,
      @NonNull HorizontalScrollView hsv, @NonNull TextView landOwnerAadhaarId,
      @NonNull TextView landOwnerNameId, @NonNull LinearLayout linear,
      @NonNull RecyclerView recyclerView, @NonNull View view2) {
    this.rootView = rootView;
    this.certifiedById = certifiedById;
    this.chikkiOptedTv1 = chikkiOptedTv1;
    this.closebtn = closebtn;
    this.eggsOptedTv1 = eggsOptedTv1;
    this.hsv = hsv;
    this.landOwnerAadhaarId = landOwnerAadhaarId;
    this.landOwnerNameId = landOwnerNameId;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, so the
    // caller supplies sizing when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Attaching happens separately below, which keeps root pointing at the
    // LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.tablecustom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a view is absent the break leaves id
    // holding the first one that failed. The code after the block then reports that id by name.
    missingId: {
      id = R.id.certifiedById;
      TextView certifiedById = rootView.findViewById(id);
      if (certifiedById == null) {
        break missingId;
      }

      id = R.id.chikkiOptedTv1;
      TextView chikkiOptedTv1 = rootView.findViewById(id);
      if (chikkiOptedTv1 == null) {
        break missingId;
      }

      id = R.id.closebtn;
      Button closebtn = rootView.findViewById(id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.eggsOptedTv1;
      TextView eggsOptedTv1 = rootView.findViewById(id);
      if (eggsOptedTv1 == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.landOwnerAadhaarId;
      TextView landOwnerAadhaarId = rootView.findViewById(id);
      if (landOwnerAadhaarId == null) {
        break missingId;
      }

      id = R.id.landOwnerNameId;
      TextView landOwnerNameId = rootView.findViewById(id);
      if (landOwnerNameId == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is some other view type.
      return new TablecustomDialogBinding((LinearLayout) rootView, certifiedById, chikkiOptedTv1,
          closebtn, eggsOptedTv1, hsv, landOwnerAadhaarId, landOwnerNameId, linear, recyclerView,
          view2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, a layout without closebtn reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
