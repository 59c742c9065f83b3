/*
 * Binds one recycler_item_header_row layout with a LinearLayout root, giving typed access to
 * fourteen views: eleven TextViews, a HorizontalScrollView, an inner LinearLayout and a plain
 * View. Both inflate overloads delegate to bind, so a row built either way goes through the same
 * checks. bind resolves the views in field order and stops at the first absent id, throwing a
 * NullPointerException that names it. Only when all fourteen are found is an instance built, and
 * its fields are final afterward.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class RecyclerItemHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acresId;

  @NonNull
  public final TextView certifiedByid;

  /**
   * The text views may sit inside this scroll view, since findViewById searches the root's whole
   * subtree and not just its direct children.
   */
  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final TextView landOwnerAadharId;

  @NonNull
  public final TextView landOwnerId;

  @NonNull
  public final TextView landTypeId;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView mandalId;

  @NonNull
  public final TextView passbookId;

  @NonNull
  public final TextView sno;

  @NonNull
  public final TextView surveyId;

  @NonNull
  public final TextView varietyId;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind only requires
   * that a view with this id exists.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final TextView villageId;

  private RecyclerItemHeaderRowBinding(@NonNull LinearLayout rootView, @NonNull TextView acresId,
      @NonNull TextView certifiedByid, @NonNull HorizontalScrollView hsv,
      @NonNull TextView landOwnerAadharId, @NonNull TextView landOwnerId,
      @NonNull TextView landTypeId, @NonNull LinearLayout linear, @NonNull TextView mandalId,
      @NonNull TextView passbookId, @NonNull TextView sno, @NonNull TextView surveyId,
      @NonNull TextView varietyId, @NonNull View view2, @NonNull TextView villageId) {
    this.rootView = rootView;
    this.acresId = acresId;
    this.certifiedByid = certifiedByid;
    this.hsv = hsv;
    this.landOwnerAadharId = landOwnerAadharId;
    this.landOwnerId = landOwnerId;
    this.landTypeId = landTypeId;
    this.linear = linear;
    this.mandalId = mandalId;
    this.passbookId = passbookId;
    this.sno = sno;
    this.surveyId = surveyId;
    this.varietyId = varietyId;
    this.view2 = view2;
    this.villageId = villageId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the row no parent, so the root's layout params come only from what the inflater can
    // build without one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true with a null parent fails at addView
    // rather than inside the inflater.
    View root = inflater.inflate(R.layout.recycler_item_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHeaderRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // Lookups follow the same order as the fields and constructor parameters. When several views
      // are missing, only the first one in this order appears in the exception, so fixing it can
      // reveal the next.
      id = R.id.acresId;
      TextView acresId = rootView.findViewById(id);
      if (acresId == null) {
        break missingId;
      }

      id = R.id.certifiedByid;
      TextView certifiedByid = rootView.findViewById(id);
      if (certifiedByid == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.landOwnerAadharId;
      TextView landOwnerAadharId = rootView.findViewById(id);
      if (landOwnerAadharId == null) {
        break missingId;
      }

      id = R.id.landOwnerId;
      TextView landOwnerId = rootView.findViewById(id);
      if (landOwnerId == null) {
        break missingId;
      }

      id = R.id.landTypeId;
      TextView landTypeId = rootView.findViewById(id);
      if (landTypeId == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.mandalId;
      TextView mandalId = rootView.findViewById(id);
      if (mandalId == null) {
        break missingId;
      }

      id = R.id.passbookId;
      TextView passbookId = rootView.findViewById(id);
      if (passbookId == null) {
        break missingId;
      }

      id = R.id.sno;
      TextView sno = rootView.findViewById(id);
      if (sno == null) {
        break missingId;
      }

      id = R.id.surveyId;
      TextView surveyId = rootView.findViewById(id);
      if (surveyId == null) {
        break missingId;
      }

      id = R.id.varietyId;
      TextView varietyId = rootView.findViewById(id);
      if (varietyId == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.villageId;
      TextView villageId = rootView.findViewById(id);
      if (villageId == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a root of the wrong type surfaces
      // as a ClassCastException only once all ids are present.
      return new RecyclerItemHeaderRowBinding((LinearLayout) rootView, acresId, certifiedByid, hsv,
          landOwnerAadharId, landOwnerId, landTypeId, linear, mandalId, passbookId, sno, surveyId,
          varietyId, view2, villageId);
    }
    // Turns the stored numeric id into its resource name for the message; for example, a layout
    // lacking villageId but having the other thirteen ends with id/villageId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
