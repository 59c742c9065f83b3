/*
 * Holds typed references to the views of the glt_item_view layout, so callers need not look each
 * one up. Both inflate overloads build the view tree and hand its root to bind. bind finds all
 * nine child views by id in a fixed order, and only then creates an instance through the private
 * constructor. Every field is final and set once, and a missing view stops binding with a
 * NullPointerException that names the first absent id.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class GltItemViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView farmerName;

  @NonNull
  public final TextView farmerNameValue;

  @NonNull
  public final TextView paddyGrade;

  @NonNull
  public final TextView paddyGradeValue;

  @NonNull
  public final Button proceedbtn;

  @NonNull
  public final TextView procurementId;

  @NonNull
  public final TextView procurementIdValue;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityValue;

  private GltItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView farmerName,
      @NonNull TextView farmerNameValue, @NonNull TextView paddyGrade,
      @NonNull TextView paddyGradeValue, @NonNull Button proceedbtn,
      @NonNull TextView procurementId, @NonNull TextView procurementIdValue,
      @NonNull TextView quantity, @NonNull TextView quantityValue) {
    this.rootView = rootView;
    this.farmerName = farmerName;
    this.farmerNameValue = farmerNameValue;
    this.paddyGrade = paddyGrade;
    this.paddyGradeValue = paddyGradeValue;
    this.proceedbtn = proceedbtn;
    this.procurementId = procurementId;
    this.procurementIdValue = procurementIdValue;
    this.quantity = quantity;
    this.quantityValue = quantityValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GltItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GltItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it returns this layout's own root rather than
    // parent, and parent only supplies layout params. Attaching is done by addView below, so a
    // true flag needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.glt_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GltItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the constructor call, with id still holding
    // that lookup's id; for example, if every view up to paddyGradeValue is found but proceedbtn
    // is not, id is proceedbtn's id at the break.
    missingId: {
      id = R.id.farmerName;
      TextView farmerName = rootView.findViewById(id);
      if (farmerName == null) {
        break missingId;
      }

      id = R.id.farmerNameValue;
      TextView farmerNameValue = rootView.findViewById(id);
      if (farmerNameValue == null) {
        break missingId;
      }

      id = R.id.paddyGrade;
      TextView paddyGrade = rootView.findViewById(id);
      if (paddyGrade == null) {
        break missingId;
      }

      id = R.id.paddyGradeValue;
      TextView paddyGradeValue = rootView.findViewById(id);
      if (paddyGradeValue == null) {
        break missingId;
      }

      id = R.id.proceedbtn;
      Button proceedbtn = rootView.findViewById(id);
      if (proceedbtn == null) {
        break missingId;
      }

      id = R.id.procurementId;
      TextView procurementId = rootView.findViewById(id);
      if (procurementId == null) {
        break missingId;
      }

      id = R.id.procurementIdValue;
      TextView procurementIdValue = rootView.findViewById(id);
      if (procurementIdValue == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityValue;
      TextView quantityValue = rootView.findViewById(id);
      if (quantityValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new GltItemViewBinding((LinearLayout) rootView, farmerName, farmerNameValue,
          paddyGrade, paddyGradeValue, proceedbtn, procurementId, procurementIdValue, quantity,
          quantityValue);
    }
    // getResourceName turns the numeric id back into its resource name, so the message ends in
    // something like id/proceedbtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
