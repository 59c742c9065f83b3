/*
 * Gives typed access to the views of the grievance recording layout. Either inflate method builds
 * R.layout.activity_grievance_recording and passes its root to bind. bind finds each of the 22
 * required child views by id and, only when all of them exist, passes them with the root to the
 * private constructor. A caller can also call bind directly on a view tree it has already
 * inflated. After construction, no field reference changes, so one binding stays tied to the
 * single view tree it was built from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityGrievanceRecordingBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which getRoot returns; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ActionTakenEt;

  @NonNull
  public final LinearLayout ActionTakenLL;

  @NonNull
  public final EditText GRContactNumber;

  @NonNull
  public final Button GRProceed;

  @NonNull
  public final RelativeLayout GRbuttonRL;

  @NonNull
  public final LinearLayout GRdistrictLL;

  @NonNull
  public final Spinner GRdistspinner;

  @NonNull
  public final LinearLayout GRmandalLL;

  @NonNull
  public final Spinner GRmandalspinner;

  @NonNull
  public final EditText IssueNarrationEt;

  @NonNull
  public final LinearLayout IssueNarrationLL;

  @NonNull
  public final EditText IssueRaisedbyEt;

  @NonNull
  public final LinearLayout IssueRaisedbyLL;

  @NonNull
  public final LinearLayout IssueResponsibilityLL;

  @NonNull
  public final Spinner IssueResponsibilityspinner;

  @NonNull
  public final LinearLayout PPCatRBKLL;

  @NonNull
  public final Spinner PPCatRBKspinner;

  @NonNull
  public final LinearLayout RBKContactLL;

  @NonNull
  public final LinearLayout ResolutionStatusLL;

  @NonNull
  public final Spinner ResolutionStatusspinner;

  @NonNull
  public final LinearLayout TypeOfIssuesLL;

  @NonNull
  public final Spinner TypeOfIssuespinner;

  /**
   * Reachable only through bind, which has already null-checked every argument. The arguments are
   * stored as given, in the order bind passes them.
   */
  private ActivityGrievanceRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ActionTakenEt, @NonNull LinearLayout ActionTakenLL,
      @NonNull EditText GRContactNumber, @NonNull Button GRProceed,
      @NonNull RelativeLayout GRbuttonRL, @NonNull LinearLayout GRdistrictLL,
      @NonNull Spinner GRdistspinner, @NonNull LinearLayout GRmandalLL,
      @NonNull Spinner GRmandalspinner, @NonNull EditText IssueNarrationEt,
      @NonNull LinearLayout IssueNarrationLL, @NonNull EditText IssueRaisedbyEt,
      @NonNull LinearLayout IssueRaisedbyLL, @NonNull LinearLayout IssueResponsibilityLL,
      @NonNull Spinner IssueResponsibilityspinner, @NonNull LinearLayout PPCatRBKLL,
      @NonNull Spinner PPCatRBKspinner, @NonNull LinearLayout RBKContactLL,
      @NonNull LinearLayout ResolutionStatusLL, @NonNull Spinner ResolutionStatusspinner,
      @NonNull LinearLayout TypeOfIssuesLL, @NonNull Spinner TypeOfIssuespinner) {
    // This must be the same view that bind searched, because getRoot hands it out as the tree that
    // contains every other field.
    this.rootView = rootView;
    this.ActionTakenEt = ActionTakenEt;
    this.ActionTakenLL = ActionTakenLL;
    this.GRContactNumber = GRContactNumber;
    this.GRProceed = GRProceed;
    this.GRbuttonRL = GRbuttonRL;
    this.GRdistrictLL = GRdistrictLL;
    this.GRdistspinner = GRdistspinner;
    this.GRmandalLL = GRmandalLL;
    this.GRmandalspinner = GRmandalspinner;
    this.IssueNarrationEt = IssueNarrationEt;
    this.IssueNarrationLL = IssueNarrationLL;
    this.IssueRaisedbyEt = IssueRaisedbyEt;
    this.IssueRaisedbyLL = IssueRaisedbyLL;
    this.IssueResponsibilityLL = IssueResponsibilityLL;
    this.IssueResponsibilityspinner = IssueResponsibilityspinner;
    this.PPCatRBKLL = PPCatRBKLL;
    this.PPCatRBKspinner = PPCatRBKspinner;
    this.RBKContactLL = RBKContactLL;
    this.ResolutionStatusLL = ResolutionStatusLL;
    this.ResolutionStatusspinner = ResolutionStatusspinner;
    this.TypeOfIssuesLL = TypeOfIssuesLL;
    this.TypeOfIssuespinner = TypeOfIssuespinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrievanceRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrievanceRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. A non-null parent still supplies layout params for the
    // root, and inflate then returns the layout root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_grievance_recording, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so when a required view is missing the exception is
    // thrown while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGrievanceRecordingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // id is declared before this block because the code after it must read the id that failed.
    // Each step sets id before its lookup, so after a break id holds the lookup that just returned
    // null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If several views are missing,
      // only the first one in this order is reported. findViewById checks the root itself and all
      // of its descendants.
      id = R.id.Action_Taken_et;
      // findViewById's generic return type takes its class from the variable. A view of another
      // class under this id therefore throws ClassCastException here instead of giving null.
      EditText ActionTakenEt = rootView.findViewById(id);
      if (ActionTakenEt == null) {
        break missingId;
      }

      id = R.id.Action_TakenLL;
      LinearLayout ActionTakenLL = rootView.findViewById(id);
      if (ActionTakenLL == null) {
        break missingId;
      }

      id = R.id.GRContactNumber;
      EditText GRContactNumber = rootView.findViewById(id);
      if (GRContactNumber == null) {
        break missingId;
      }

      id = R.id.GRProceed;
      Button GRProceed = rootView.findViewById(id);
      if (GRProceed == null) {
        break missingId;
      }

      id = R.id.GRbuttonRL;
      RelativeLayout GRbuttonRL = rootView.findViewById(id);
      if (GRbuttonRL == null) {
        break missingId;
      }

      id = R.id.GRdistrictLL;
      LinearLayout GRdistrictLL = rootView.findViewById(id);
      if (GRdistrictLL == null) {
        break missingId;
      }

      id = R.id.GRdistspinner;
      Spinner GRdistspinner = rootView.findViewById(id);
      if (GRdistspinner == null) {
        break missingId;
      }

      id = R.id.GRmandalLL;
      LinearLayout GRmandalLL = rootView.findViewById(id);
      if (GRmandalLL == null) {
        break missingId;
      }

      id = R.id.GRmandalspinner;
      Spinner GRmandalspinner = rootView.findViewById(id);
      if (GRmandalspinner == null) {
        break missingId;
      }

      id = R.id.IssueNarration_et;
      EditText IssueNarrationEt = rootView.findViewById(id);
      if (IssueNarrationEt == null) {
        break missingId;
      }

      id = R.id.IssueNarrationLL;
      LinearLayout IssueNarrationLL = rootView.findViewById(id);
      if (IssueNarrationLL == null) {
        break missingId;
      }

      id = R.id.IssueRaisedby_et;
      EditText IssueRaisedbyEt = rootView.findViewById(id);
      if (IssueRaisedbyEt == null) {
        break missingId;
      }

      id = R.id.IssueRaisedbyLL;
      LinearLayout IssueRaisedbyLL = rootView.findViewById(id);
      if (IssueRaisedbyLL == null) {
        break missingId;
      }

      id = R.id.IssueResponsibilityLL;
      LinearLayout IssueResponsibilityLL = rootView.findViewById(id);
      if (IssueResponsibilityLL == null) {
        break missingId;
      }

      id = R.id.IssueResponsibilityspinner;
      Spinner IssueResponsibilityspinner = rootView.findViewById(id);
      if (IssueResponsibilityspinner == null) {
        break missingId;
      }

      id = R.id.PPCatRBKLL;
      LinearLayout PPCatRBKLL = rootView.findViewById(id);
      if (PPCatRBKLL == null) {
        break missingId;
      }

      id = R.id.PPCatRBKspinner;
      Spinner PPCatRBKspinner = rootView.findViewById(id);
      if (PPCatRBKspinner == null) {
        break missingId;
      }

      id = R.id.RBKContactLL;
      LinearLayout RBKContactLL = rootView.findViewById(id);
      if (RBKContactLL == null) {
        break missingId;
      }

      id = R.id.ResolutionStatusLL;
      LinearLayout ResolutionStatusLL = rootView.findViewById(id);
      if (ResolutionStatusLL == null) {
        break missingId;
      }

      id = R.id.ResolutionStatusspinner;
      Spinner ResolutionStatusspinner = rootView.findViewById(id);
      if (ResolutionStatusspinner == null) {
        break missingId;
      }

      id = R.id.TypeOfIssuesLL;
      LinearLayout TypeOfIssuesLL = rootView.findViewById(id);
      if (TypeOfIssuesLL == null) {
        break missingId;
      }

      id = R.id.TypeOfIssuespinner;
      Spinner TypeOfIssuespinner = rootView.findViewById(id);
      if (TypeOfIssuespinner == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root class throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityGrievanceRecordingBinding((LinearLayout) rootView, ActionTakenEt,
          ActionTakenLL, GRContactNumber, GRProceed, GRbuttonRL, GRdistrictLL, GRdistspinner,
          GRmandalLL, GRmandalspinner, IssueNarrationEt, IssueNarrationLL, IssueRaisedbyEt,
          IssueRaisedbyLL, IssueResponsibilityLL, IssueResponsibilityspinner, PPCatRBKLL,
          PPCatRBKspinner, RBKContactLL, ResolutionStatusLL, ResolutionStatusspinner, TypeOfIssuesLL,
          TypeOfIssuespinner);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // Action_Taken_et is missing, the message ends in :id/Action_Taken_et, which is the layout's
    // spelling rather than the field name ActionTakenEt or the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller of bind always gets either a complete binding or this exception, never a partly
    // filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
