/*
 * Holds typed references to the views of the activity_final_truck_sheet layout, so callers read
 * fields instead of looking views up by id. An instance comes from one of the two inflate methods,
 * which both end in bind, or from bind directly when the view tree already exists. bind finds each
 * required view under the root and wraps the headerId view in an ActivityHeaderBinding. It then
 * hands everything to the private constructor, which only stores them. The fields never change
 * after that, and getRoot returns the layout's top RelativeLayout.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * The constructor is private, so instances exist only through bind. Every public field is final
 * and checked non-null there, so holders can use the fields without null checks.
 */
public final class ActivityFinalTruckSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankGauranteer;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView common;

  @NonNull
  public final TextView driverContactNoText;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final ListView farmerDetailsLvFinal;

  @NonNull
  public final Button generateBtn;

  @NonNull
  public final TextView grade;

  /**
   * Not a view but the nested binding built in bind from the view with id headerId; the header's
   * own views are reached through it.
   */
  @NonNull
  public final ActivityHeaderBinding headerId;

  @NonNull
  public final TextView licenseNoText;

  @NonNull
  public final LinearLayout llMillTarget;

  @NonNull
  public final LinearLayout lst;

  @NonNull
  public final ScrollView scrool;

  @NonNull
  public final TextView selectfarmertransport;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView totalMillTarget;

  @NonNull
  public final TextView transportAgencyText;

  @NonNull
  public final EditText truckGrossQty;

  @NonNull
  public final EditText truckNetQty;

  @NonNull
  public final TextView truckNumberText;

  @NonNull
  public final EditText truckTareQty;

  @NonNull
  public final ImageView truckimage;

  /**
   * Only stores its arguments. The null checks happen in bind before this call, so every argument
   * is taken as non-null.
   */
  private ActivityFinalTruckSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankGauranteer, @NonNull LinearLayout bottom, @NonNull TextView common,
      @NonNull TextView driverContactNoText, @NonNull TextView driverNameText,
      @NonNull ListView farmerDetailsLvFinal, @NonNull Button generateBtn, @NonNull TextView grade,
      @NonNull ActivityHeaderBinding headerId, @NonNull TextView licenseNoText,
      @NonNull LinearLayout llMillTarget, @NonNull LinearLayout lst, @NonNull ScrollView scrool,
      @NonNull TextView selectfarmertransport, @NonNull TextView textMsg,
      @NonNull TextView totalMillTarget, @NonNull TextView transportAgencyText,
      @NonNull EditText truckGrossQty, @NonNull EditText truckNetQty,
      @NonNull TextView truckNumberText, @NonNull EditText truckTareQty,
      @NonNull ImageView truckimage) {
    this.rootView = rootView;
    this.bankGauranteer = bankGauranteer;
    this.bottom = bottom;
    this.common = common;
    this.driverContactNoText = driverContactNoText;
    this.driverNameText = driverNameText;
    this.farmerDetailsLvFinal = farmerDetailsLvFinal;
    this.generateBtn = generateBtn;
    this.grade = grade;
    this.headerId = headerId;
    this.licenseNoText = licenseNoText;
    this.llMillTarget = llMillTarget;
    this.lst = lst;
    this.scrool = scrool;
    this.selectfarmertransport = selectfarmertransport;
    this.textMsg = textMsg;
    this.totalMillTarget = totalMillTarget;
    this.transportAgencyText = transportAgencyText;
    this.truckGrossQty = truckGrossQty;
    this.truckNetQty = truckNetQty;
    this.truckNumberText = truckNumberText;
    this.truckTareQty = truckTareQty;
    this.truckimage = truckimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityFinalTruckSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root from that parent.
   * Attaching is done separately below, so bind always gets the layout's own root.
   */
  @NonNull
  public static ActivityFinalTruckSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here: with true, inflate would return the parent rather than the
    // layout's root, and bind would then start from the wrong view.
    View root = inflater.inflate(R.layout.activity_final_truck_sheet, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order, so when several are missing the error names the first one. For
   * example, if both common and grade are absent, the message names common. Each cast throws
   * ClassCastException if the view with that id has another type.
   */
  @NonNull
  public static ActivityFinalTruckSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that failed.
      id = R.id.bank_gauranteer;
      TextView bankGauranteer = (TextView) rootView.findViewById(id);
      if (bankGauranteer == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.common;
      TextView common = (TextView) rootView.findViewById(id);
      if (common == null) {
        break missingId;
      }

      id = R.id.driverContactNoText;
      TextView driverContactNoText = (TextView) rootView.findViewById(id);
      if (driverContactNoText == null) {
        break missingId;
      }

      id = R.id.driverNameText;
      TextView driverNameText = (TextView) rootView.findViewById(id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.farmerDetailsLvFinal;
      ListView farmerDetailsLvFinal = (ListView) rootView.findViewById(id);
      if (farmerDetailsLvFinal == null) {
        break missingId;
      }

      id = R.id.generate_btn;
      Button generateBtn = (Button) rootView.findViewById(id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = (TextView) rootView.findViewById(id);
      if (grade == null) {
        break missingId;
      }

      // Found as a plain View because it is passed to ActivityHeaderBinding.bind rather than
      // stored. Anything that call throws leaves this method directly, not through the missing-id
      // error.
      id = R.id.headerId;
      View headerId = rootView.findViewById(id);
      if (headerId == null) {
        break missingId;
      }
      ActivityHeaderBinding binding_headerId = ActivityHeaderBinding.bind(headerId);

      id = R.id.licenseNoText;
      TextView licenseNoText = (TextView) rootView.findViewById(id);
      if (licenseNoText == null) {
        break missingId;
      }

      id = R.id.ll_mill_target;
      LinearLayout llMillTarget = (LinearLayout) rootView.findViewById(id);
      if (llMillTarget == null) {
        break missingId;
      }

      id = R.id.lst;
      LinearLayout lst = (LinearLayout) rootView.findViewById(id);
      if (lst == null) {
        break missingId;
      }

      id = R.id.scrool;
      ScrollView scrool = (ScrollView) rootView.findViewById(id);
      if (scrool == null) {
        break missingId;
      }

      id = R.id.selectfarmertransport;
      TextView selectfarmertransport = (TextView) rootView.findViewById(id);
      if (selectfarmertransport == null) {
        break missingId;
      }

      id = R.id.textMsg;
      TextView textMsg = (TextView) rootView.findViewById(id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.total_mill_target;
      TextView totalMillTarget = (TextView) rootView.findViewById(id);
      if (totalMillTarget == null) {
        break missingId;
      }

      id = R.id.transportAgencyText;
      TextView transportAgencyText = (TextView) rootView.findViewById(id);
      if (transportAgencyText == null) {
        break missingId;
      }

      id = R.id.truckGrossQty;
      EditText truckGrossQty = (EditText) rootView.findViewById(id);
      if (truckGrossQty == null) {
        break missingId;
      }

      id = R.id.truckNetQty;
      EditText truckNetQty = (EditText) rootView.findViewById(id);
      if (truckNetQty == null) {
        break missingId;
      }

      id = R.id.truckNumberText;
      TextView truckNumberText = (TextView) rootView.findViewById(id);
      if (truckNumberText == null) {
        break missingId;
      }

      id = R.id.truckTareQty;
      EditText truckTareQty = (EditText) rootView.findViewById(id);
      if (truckTareQty == null) {
        break missingId;
      }

      id = R.id.truckimage;
      ImageView truckimage = (ImageView) rootView.findViewById(id);
      if (truckimage == null) {
        break missingId;
      }

      // rootView is cast here, so a layout whose top element is not a RelativeLayout fails with
      // ClassCastException, and only after all lookups have succeeded.
      return new ActivityFinalTruckSheetBinding((RelativeLayout) rootView, bankGauranteer, bottom,
          common, driverContactNoText, driverNameText, farmerDetailsLvFinal, generateBtn, grade,
          binding_headerId, licenseNoText, llMillTarget, lst, scrool, selectfarmertransport,
          textMsg, totalMillTarget, transportAgencyText, truckGrossQty, truckNetQty, truckNumberText,
          truckTareQty, truckimage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
