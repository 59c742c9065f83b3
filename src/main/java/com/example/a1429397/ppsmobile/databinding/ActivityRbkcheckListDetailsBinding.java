/*
 * Holds typed references to the views of the activity_rbkcheck_list_details layout: a LinearLayout
 * root with text fields, three Spinners, a Button and a RelativeLayout. The inflate methods build
 * the tree and pass its root to bind. bind finds 26 required children by id in a fixed order,
 * throws on the first absent one, and otherwise hands them all to the private constructor.
 * References are final and fixed at binding time; the instance does not follow later changes to
 * the tree.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Fields, constructor parameters and lookups share one order, by id name with upper-case letters
 * before lower-case, which is why buttonRL comes last. Keep the three in step when adding or
 * removing a view.
 */
public final class ActivityRbkcheckListDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the object given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout RBKContactLL;

  @NonNull
  public final EditText RBKContactNumber;

  @NonNull
  public final LinearLayout RBKDateLL;

  @NonNull
  public final TextView RBKDateOfInspection;

  @NonNull
  public final LinearLayout RBKDesigLL;

  @NonNull
  public final EditText RBKDesignation;

  @NonNull
  public final EditText RBKEmailID;

  @NonNull
  public final LinearLayout RBKEmailLL;

  @NonNull
  public final TextView RBKExpectedPaddy;

  @NonNull
  public final LinearLayout RBKExpectedPaddyLL;

  @NonNull
  public final EditText RBKNameOfTheOfficer;

  @NonNull
  public final Button RBKProceed;

  @NonNull
  public final TextView RBKProcuredPaddy;

  @NonNull
  public final LinearLayout RBKProcuredPaddyLL;

  @NonNull
  public final LinearLayout RBKTimeLL;

  /**
   * RBKTimeOfInspect and RBKTimeOfInspection are two distinct ids, each bound to its own TextView,
   * not aliases of one view.
   */
  @NonNull
  public final TextView RBKTimeOfInspect;

  @NonNull
  public final TextView RBKTimeOfInspection;

  @NonNull
  public final TextView RBKdate;

  @NonNull
  public final LinearLayout RBKdistrictLL;

  /**
   * The three Spinner fields are bound as Spinner, so a view with one of these ids but of any
   * other class makes bind throw ClassCastException.
   */
  @NonNull
  public final Spinner RBKdistspinner;

  @NonNull
  public final LinearLayout RBKmandalLL;

  @NonNull
  public final Spinner RBKmandalspinner;

  @NonNull
  public final LinearLayout RBKnameLL;

  @NonNull
  public final LinearLayout RBKselectLL;

  @NonNull
  public final Spinner RBKselectspinner;

  @NonNull
  public final RelativeLayout buttonRL;

  /**
   * Only bind calls this, after all 26 lookups succeeded, so the stored references are non-null;
   * the constructor adds no checks of its own.
   */
  private ActivityRbkcheckListDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RBKContactLL, @NonNull EditText RBKContactNumber,
      @NonNull LinearLayout RBKDateLL, @NonNull TextView RBKDateOfInspection,
      @NonNull LinearLayout RBKDesigLL, @NonNull EditText RBKDesignation,
      @NonNull EditText RBKEmailID, @NonNull LinearLayout RBKEmailLL,
      @NonNull TextView RBKExpectedPaddy, @NonNull LinearLayout RBKExpectedPaddyLL,
      @NonNull EditText RBKNameOfTheOfficer, @NonNull Button RBKProceed,
      @NonNull TextView RBKProcuredPaddy, @NonNull LinearLayout RBKProcuredPaddyLL,
      @NonNull LinearLayout RBKTimeLL, @NonNull TextView RBKTimeOfInspect,
      @NonNull TextView RBKTimeOfInspection, @NonNull TextView RBKdate,
      @NonNull LinearLayout RBKdistrictLL, @NonNull Spinner RBKdistspinner,
      @NonNull LinearLayout RBKmandalLL, @NonNull Spinner RBKmandalspinner,
      @NonNull LinearLayout RBKnameLL, @NonNull LinearLayout RBKselectLL,
      @NonNull Spinner RBKselectspinner, @NonNull RelativeLayout buttonRL) {
    this.rootView = rootView;
    this.RBKContactLL = RBKContactLL;
    this.RBKContactNumber = RBKContactNumber;
    this.RBKDateLL = RBKDateLL;
    this.RBKDateOfInspection = RBKDateOfInspection;
    this.RBKDesigLL = RBKDesigLL;
    this.RBKDesignation = RBKDesignation;
    this.RBKEmailID = RBKEmailID;
    this.RBKEmailLL = RBKEmailLL;
    this.RBKExpectedPaddy = RBKExpectedPaddy;
    this.RBKExpectedPaddyLL = RBKExpectedPaddyLL;
    this.RBKNameOfTheOfficer = RBKNameOfTheOfficer;
    this.RBKProceed = RBKProceed;
    this.RBKProcuredPaddy = RBKProcuredPaddy;
    this.RBKProcuredPaddyLL = RBKProcuredPaddyLL;
    this.RBKTimeLL = RBKTimeLL;
    this.RBKTimeOfInspect = RBKTimeOfInspect;
    this.RBKTimeOfInspection = RBKTimeOfInspection;
    this.RBKdate = RBKdate;
    this.RBKdistrictLL = RBKdistrictLL;
    this.RBKdistspinner = RBKdistspinner;
    this.RBKmandalLL = RBKmandalLL;
    this.RBKmandalspinner = RBKmandalspinner;
    this.RBKnameLL = RBKnameLL;
    this.RBKselectLL = RBKselectLL;
    this.RBKselectspinner = RBKselectspinner;
    this.buttonRL = buttonRL;
  }

  /**
   * Always returns the same root instance the binding was created from.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no parent-derived layout parameters
   * and is left detached for the caller to place.
   */
  @NonNull
  public static ActivityRbkcheckListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root. Passing attachToParent true with a
   * null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityRbkcheckListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the inflated root itself, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_rbkcheck_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root already sits in
    // the parent.
    return bind(root);
  }

  /**
   * Needs a root holding all 26 ids below in its subtree, each of the class it is cast to. A wrong
   * class throws ClassCastException at that cast; a missing id leads to the NullPointerException
   * at the end.
   */
  @NonNull
  public static ActivityRbkcheckListDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before every findViewById. For example, if the first five lookups succeed
      // and RBKDesignation is absent, the break leaves id equal to R.id.RBKDesignation and the
      // later lookups never run.
      id = R.id.RBKContactLL;
      LinearLayout RBKContactLL = (LinearLayout) rootView.findViewById(id);
      if (RBKContactLL == null) {
        break missingId;
      }

      id = R.id.RBKContactNumber;
      EditText RBKContactNumber = (EditText) rootView.findViewById(id);
      if (RBKContactNumber == null) {
        break missingId;
      }

      id = R.id.RBKDateLL;
      LinearLayout RBKDateLL = (LinearLayout) rootView.findViewById(id);
      if (RBKDateLL == null) {
        break missingId;
      }

      id = R.id.RBKDateOfInspection;
      TextView RBKDateOfInspection = (TextView) rootView.findViewById(id);
      if (RBKDateOfInspection == null) {
        break missingId;
      }

      id = R.id.RBKDesigLL;
      LinearLayout RBKDesigLL = (LinearLayout) rootView.findViewById(id);
      if (RBKDesigLL == null) {
        break missingId;
      }

      id = R.id.RBKDesignation;
      EditText RBKDesignation = (EditText) rootView.findViewById(id);
      if (RBKDesignation == null) {
        break missingId;
      }

      id = R.id.RBKEmailID;
      EditText RBKEmailID = (EditText) rootView.findViewById(id);
      if (RBKEmailID == null) {
        break missingId;
      }

      id = R.id.RBKEmailLL;
      LinearLayout RBKEmailLL = (LinearLayout) rootView.findViewById(id);
      if (RBKEmailLL == null) {
        break missingId;
      }

      id = R.id.RBKExpectedPaddy;
      TextView RBKExpectedPaddy = (TextView) rootView.findViewById(id);
      if (RBKExpectedPaddy == null) {
        break missingId;
      }

      id = R.id.RBKExpectedPaddyLL;
      LinearLayout RBKExpectedPaddyLL = (LinearLayout) rootView.findViewById(id);
      if (RBKExpectedPaddyLL == null) {
        break missingId;
      }

      id = R.id.RBKNameOfTheOfficer;
      EditText RBKNameOfTheOfficer = (EditText) rootView.findViewById(id);
      if (RBKNameOfTheOfficer == null) {
        break missingId;
      }

      id = R.id.RBKProceed;
      Button RBKProceed = (Button) rootView.findViewById(id);
      if (RBKProceed == null) {
        break missingId;
      }

      id = R.id.RBKProcuredPaddy;
      TextView RBKProcuredPaddy = (TextView) rootView.findViewById(id);
      if (RBKProcuredPaddy == null) {
        break missingId;
      }

      id = R.id.RBKProcuredPaddyLL;
      LinearLayout RBKProcuredPaddyLL = (LinearLayout) rootView.findViewById(id);
      if (RBKProcuredPaddyLL == null) {
        break missingId;
      }

      id = R.id.RBKTimeLL;
      LinearLayout RBKTimeLL = (LinearLayout) rootView.findViewById(id);
      if (RBKTimeLL == null) {
        break missingId;
      }

      id = R.id.RBKTimeOfInspect;
      TextView RBKTimeOfInspect = (TextView) rootView.findViewById(id);
      if (RBKTimeOfInspect == null) {
        break missingId;
      }

      id = R.id.RBKTimeOfInspection;
      TextView RBKTimeOfInspection = (TextView) rootView.findViewById(id);
      if (RBKTimeOfInspection == null) {
        break missingId;
      }

      id = R.id.RBKdate;
      TextView RBKdate = (TextView) rootView.findViewById(id);
      if (RBKdate == null) {
        break missingId;
      }

      id = R.id.RBKdistrictLL;
      LinearLayout RBKdistrictLL = (LinearLayout) rootView.findViewById(id);
      if (RBKdistrictLL == null) {
        break missingId;
      }

      id = R.id.RBKdistspinner;
      Spinner RBKdistspinner = (Spinner) rootView.findViewById(id);
      if (RBKdistspinner == null) {
        break missingId;
      }

      id = R.id.RBKmandalLL;
      LinearLayout RBKmandalLL = (LinearLayout) rootView.findViewById(id);
      if (RBKmandalLL == null) {
        break missingId;
      }

      id = R.id.RBKmandalspinner;
      Spinner RBKmandalspinner = (Spinner) rootView.findViewById(id);
      if (RBKmandalspinner == null) {
        break missingId;
      }

      id = R.id.RBKnameLL;
      LinearLayout RBKnameLL = (LinearLayout) rootView.findViewById(id);
      if (RBKnameLL == null) {
        break missingId;
      }

      id = R.id.RBKselectLL;
      LinearLayout RBKselectLL = (LinearLayout) rootView.findViewById(id);
      if (RBKselectLL == null) {
        break missingId;
      }

      id = R.id.RBKselectspinner;
      Spinner RBKselectspinner = (Spinner) rootView.findViewById(id);
      if (RBKselectspinner == null) {
        break missingId;
      }

      // The only RelativeLayout, and the last lookup; reaching the return below means none of the
      // earlier checks broke out.
      id = R.id.buttonRL;
      RelativeLayout buttonRL = (RelativeLayout) rootView.findViewById(id);
      if (buttonRL == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a non-LinearLayout root
      // is reported by ClassCastException rather than by the missing-view message.
      return new ActivityRbkcheckListDetailsBinding((LinearLayout) rootView, RBKContactLL,
          RBKContactNumber, RBKDateLL, RBKDateOfInspection, RBKDesigLL, RBKDesignation, RBKEmailID,
          RBKEmailLL, RBKExpectedPaddy, RBKExpectedPaddyLL, RBKNameOfTheOfficer, RBKProceed,
          RBKProcuredPaddy, RBKProcuredPaddyLL, RBKTimeLL, RBKTimeOfInspect, RBKTimeOfInspection,
          RBKdate, RBKdistrictLL, RBKdistspinner, RBKmandalLL, RBKmandalspinner, RBKnameLL,
          RBKselectLL, RBKselectspinner, buttonRL);
    }
    // Resolves the failing id to its package:type/entry name, such as one ending in
    // id/RBKDesignation in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is missing; callers get this unchecked exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
