/*
 * Gives typed access to every view in the farmerdetails_adapter layout, whose root is a CardView.
 * Most of the fields are read-only TextViews. quintRateId and soldOutId are EditTexts, checkBoxId
 * is a CheckBox and itemlayout is a LinearLayout. The inflate methods create the layout and then
 * call bind, which may also be used directly on an existing root. bind finds each required view
 * under the root and throws with the first missing view's resource name. card1 is the one
 * exception: it is not looked up but is simply the root itself. Once an instance is built, all of
 * its references are non-null and never change.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class FarmerdetailsAdapterBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot; the same object is also stored in card1.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Most view fields are TextViews, so the same-typed arguments in the constructor can only be
   * told apart by their position.
   */
  @NonNull
  public final TextView average;

  @NonNull
  public final TextView averageId;

  /**
   * Refers to the same CardView as rootView, because bind assigns it from the root and never calls
   * findViewById for it.
   */
  @NonNull
  public final CardView card1;

  /**
   * The only CheckBox in the binding; like every other lookup it is found by id anywhere under the
   * root.
   */
  @NonNull
  public final CheckBox checkBoxId;

  @NonNull
  public final TextView cultType;

  @NonNull
  public final TextView cultTypeId;

  @NonNull
  public final TextView expProd;

  @NonNull
  public final TextView expprodId;

  @NonNull
  public final LinearLayout itemlayout;

  @NonNull
  public final TextView kathaNo;

  @NonNull
  public final TextView kathaNoId;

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
  public final TextView quintRate;

  /**
   * One of the two EditText fields; the matching lookup in bind must use EditText too, or the
   * assignment would not compile.
   */
  @NonNull
  public final EditText quintRateId;

  @NonNull
  public final TextView snoId;

  @NonNull
  public final TextView soldOut;

  /**
   * The second EditText field, found by R.id.soldOutId; the TextView soldOut has a separate id.
   */
  @NonNull
  public final EditText soldOutId;

  @NonNull
  public final TextView survey;

  @NonNull
  public final TextView surveyNoId;

  /**
   * Many parameters share the type TextView, so the argument order in the call inside bind must
   * match this list exactly. If two of them were swapped, the code would still compile but the
   * fields would point at the wrong views.
   */
  private FarmerdetailsAdapterBinding(@NonNull CardView rootView, @NonNull TextView average,
      @NonNull TextView averageId, @NonNull CardView card1, @NonNull CheckBox checkBoxId,
      @NonNull TextView cultType, @NonNull TextView cultTypeId, @NonNull TextView expProd,
      @NonNull TextView expprodId, @NonNull LinearLayout itemlayout, @NonNull TextView kathaNo,
      @NonNull TextView kathaNoId, @NonNull TextView key, @NonNull TextView ownerAadhaar,
      @NonNull TextView ownerAadhaarId, @NonNull TextView ownerName, @NonNull TextView ownerNameId,
      @NonNull TextView quintRate, @NonNull EditText quintRateId, @NonNull TextView snoId,
      @NonNull TextView soldOut, @NonNull EditText soldOutId, @NonNull TextView survey,
      @NonNull TextView surveyNoId) {
    // Plain assignments in parameter order; bind has already checked each value for null except
    // card1, which is the root and so not null.
    this.rootView = rootView;
    this.average = average;
    this.averageId = averageId;
    this.card1 = card1;
    this.checkBoxId = checkBoxId;
    this.cultType = cultType;
    this.cultTypeId = cultTypeId;
    this.expProd = expProd;
    this.expprodId = expprodId;
    this.itemlayout = itemlayout;
    this.kathaNo = kathaNo;
    this.kathaNoId = kathaNoId;
    this.key = key;
    this.ownerAadhaar = ownerAadhaar;
    this.ownerAadhaarId = ownerAadhaarId;
    this.ownerName = ownerName;
    this.ownerNameId = ownerNameId;
    this.quintRate = quintRate;
    this.quintRateId = quintRateId;
    this.snoId = snoId;
    this.soldOut = soldOut;
    this.soldOutId = soldOutId;
    this.survey = survey;
    this.surveyNoId = surveyNoId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FarmerdetailsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarmerdetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation here; when attachToParent is true, the parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.farmerdetails_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FarmerdetailsAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Before each lookup, id is set to that view's R.id, so a null result breaks out with id
    // naming the missing view. Only the first missing view is reported.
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

      // No lookup is done here, so id keeps the value from the previous step. That causes no wrong
      // report, because the next step sets id again before it looks anything up.
      CardView card1 = (CardView) rootView;

      id = R.id.checkBoxId;
      CheckBox checkBoxId = rootView.findViewById(id);
      if (checkBoxId == null) {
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

      id = R.id.kathaNoId;
      TextView kathaNoId = rootView.findViewById(id);
      if (kathaNoId == null) {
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

      id = R.id.quintRate;
      TextView quintRate = rootView.findViewById(id);
      if (quintRate == null) {
        break missingId;
      }

      id = R.id.quintRateId;
      EditText quintRateId = rootView.findViewById(id);
      if (quintRateId == null) {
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
      EditText soldOutId = rootView.findViewById(id);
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

      // The root is cast to CardView here and at card1 above; a root of another type throws
      // ClassCastException at the card1 step, before most of the lookups run.
      return new FarmerdetailsAdapterBinding((CardView) rootView, average, averageId, card1,
          checkBoxId, cultType, cultTypeId, expProd, expprodId, itemlayout, kathaNo, kathaNoId, key,
          ownerAadhaar, ownerAadhaarId, ownerName, ownerNameId, quintRate, quintRateId, snoId,
          soldOut, soldOutId, survey, surveyNoId);
    }
    // Only a break reaches here; the resource name gives the exception a readable identifier
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
