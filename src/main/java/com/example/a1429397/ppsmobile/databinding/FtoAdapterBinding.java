/*
 * Wraps the fto_adapter layout, a LinearLayout root with 21 required child views: a CardView, a
 * CheckBox, a nested LinearLayout and 18 TextViews. A caller gets an instance either by inflating
 * the layout through one of the two inflate overloads or by passing an already inflated view to
 * bind. bind looks up all 21 views in a fixed order inside a labeled block and throws a
 * NullPointerException naming the first one that is missing. A returned binding therefore never
 * holds a null field. Each instance belongs to the one inflated tree it was bound from, and its
 * fields keep pointing into that tree.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * The constructor is private, so bind is the only way to build an instance and every field is set
 * from a lookup that succeeded.
 */
public final class FtoAdapterBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns LinearLayout rather than View so callers can use it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView average;

  @NonNull
  public final TextView averageId;

  @NonNull
  public final CardView card1;

  /**
   * The one CheckBox in the layout; unlike the TextView fields, it is typed so callers can read
   * and set its checked state directly.
   */
  @NonNull
  public final CheckBox checkSelection;

  @NonNull
  public final TextView cultType;

  @NonNull
  public final TextView cultTypeId;

  @NonNull
  public final TextView expProd;

  @NonNull
  public final TextView expprodId;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final LinearLayout itemlayout;

  @NonNull
  public final TextView kathaNo;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView ownerAadhaar;

  @NonNull
  public final TextView ownerAadhaarId;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView ownerNameId;

  @NonNull
  public final TextView snoId;

  @NonNull
  public final TextView soldOut;

  @NonNull
  public final TextView soldOutId;

  @NonNull
  public final TextView survey;

  @NonNull
  public final TextView surveyNoId;

  /**
   * Takes the root and all 21 views in the same order that bind finds them, and only stores them.
   */
  private FtoAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView average,
      @NonNull TextView averageId, @NonNull CardView card1, @NonNull CheckBox checkSelection,
      @NonNull TextView cultType, @NonNull TextView cultTypeId, @NonNull TextView expProd,
      @NonNull TextView expprodId, @NonNull TextView fatherName, @NonNull LinearLayout itemlayout,
      @NonNull TextView kathaNo, @NonNull TextView key, @NonNull TextView ownerAadhaar,
      @NonNull TextView ownerAadhaarId, @NonNull TextView ownerName,
      @NonNull TextView ownerNameId, @NonNull TextView snoId, @NonNull TextView soldOut,
      @NonNull TextView soldOutId, @NonNull TextView survey, @NonNull TextView surveyNoId) {
    this.rootView = rootView;
    this.average = average;
    this.averageId = averageId;
    this.card1 = card1;
    this.checkSelection = checkSelection;
    this.cultType = cultType;
    this.cultTypeId = cultTypeId;
    this.expProd = expProd;
    this.expprodId = expprodId;
    this.fatherName = fatherName;
    this.itemlayout = itemlayout;
    this.kathaNo = kathaNo;
    this.key = key;
    this.ownerAadhaar = ownerAadhaar;
    this.ownerAadhaarId = ownerAadhaarId;
    this.ownerName = ownerName;
    this.ownerNameId = ownerNameId;
    this.snoId = snoId;
    this.soldOut = soldOut;
    this.soldOutId = soldOutId;
    this.survey = survey;
    this.surveyNoId = surveyNoId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params from its layout_*
    // attributes until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater builds layout params suited to it; attaching is left
    // to the check below so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.fto_adapter, parent, false);
    if (attachToParent) {
      // Called on parent without a null check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtoAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores the id before its lookup, so a break leaves id naming the missing view;
    // for example, if average and averageId are found but card1 is not, id equals R.id.card1 at
    // the throw, and the views after it are never searched. Each findViewById walks the view tree,
    // so one bind call makes up to 21 searches, and a binding kept with its view avoids repeating
    // them.
    missingId: {
      id = R.id.average;
      TextView average = rootView.findViewById(id);
      if (average == null) {
        break missingId;
      }

      id = R.id.averageId;
      TextView averageId = rootView.findViewById(id);
      if (averageId == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.checkSelection;
      CheckBox checkSelection = rootView.findViewById(id);
      if (checkSelection == null) {
        break missingId;
      }

      id = R.id.cultType;
      TextView cultType = rootView.findViewById(id);
      if (cultType == null) {
        break missingId;
      }

      id = R.id.cultTypeId;
      TextView cultTypeId = rootView.findViewById(id);
      if (cultTypeId == null) {
        break missingId;
      }

      id = R.id.expProd;
      TextView expProd = rootView.findViewById(id);
      if (expProd == null) {
        break missingId;
      }

      id = R.id.expprodId;
      TextView expprodId = rootView.findViewById(id);
      if (expprodId == null) {
        break missingId;
      }

      id = R.id.fatherName;
      TextView fatherName = rootView.findViewById(id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.itemlayout;
      LinearLayout itemlayout = rootView.findViewById(id);
      if (itemlayout == null) {
        break missingId;
      }

      id = R.id.kathaNo;
      TextView kathaNo = rootView.findViewById(id);
      if (kathaNo == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      id = R.id.ownerAadhaar;
      TextView ownerAadhaar = rootView.findViewById(id);
      if (ownerAadhaar == null) {
        break missingId;
      }

      id = R.id.ownerAadhaarId;
      TextView ownerAadhaarId = rootView.findViewById(id);
      if (ownerAadhaarId == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextView ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.ownerNameId;
      TextView ownerNameId = rootView.findViewById(id);
      if (ownerNameId == null) {
        break missingId;
      }

      id = R.id.snoId;
      TextView snoId = rootView.findViewById(id);
      if (snoId == null) {
        break missingId;
      }

      id = R.id.soldOut;
      TextView soldOut = rootView.findViewById(id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.soldOutId;
      TextView soldOutId = rootView.findViewById(id);
      if (soldOutId == null) {
        break missingId;
      }

      id = R.id.survey;
      TextView survey = rootView.findViewById(id);
      if (survey == null) {
        break missingId;
      }

      id = R.id.surveyNoId;
      TextView surveyNoId = rootView.findViewById(id);
      if (surveyNoId == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new FtoAdapterBinding((LinearLayout) rootView, average, averageId, card1,
          checkSelection, cultType, cultTypeId, expProd, expprodId, fatherName, itemlayout,
          kathaNo, key, ownerAadhaar, ownerAadhaarId, ownerName, ownerNameId, snoId, soldOut,
          soldOutId, survey, surveyNoId);
    }
    // Only the first missing view is reported, under its full resource name from getResourceName,
    // so a layout that lacks several of these views fails on the earliest one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
