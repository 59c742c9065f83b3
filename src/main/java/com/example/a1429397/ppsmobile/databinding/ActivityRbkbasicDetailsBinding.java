/*
 * Exposes typed references to the views of the activity_rbkbasic_details layout, whose root is a
 * LinearLayout. Either inflate method builds the view tree and hands its root to bind. bind looks
 * up every required child by id, stops at the first one that is absent and throws, and otherwise
 * passes all of them to the private constructor. The resulting object holds only final references,
 * so it keeps pointing at the tree it was bound to and never refreshes; callers read the public
 * fields and place getRoot() wherever the layout should appear.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Each public field maps one id in the layout to a view of the stated class. The fields, the
 * constructor parameters and the lookups in bind all follow the same order, by id name, so a new
 * view must be added at the matching place in all three.
 */
public final class ActivityRbkbasicDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), which the ViewBinding interface requires; it is
   * the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText deoEmail;

  @NonNull
  public final EditText deoMobile;

  @NonNull
  public final EditText deoName;

  @NonNull
  public final TextView extentOfLandNonperferred;

  @NonNull
  public final TextView extentOfLandPerferred;

  @NonNull
  public final LinearLayout farmerdetailsLL;

  /**
   * Each helper slot, 1 to 3, binds a name EditText and a mobile EditText, and alongside each a
   * LinearLayout whose id is the same name with an LL suffix.
   */
  @NonNull
  public final EditText helper1Mobile;

  @NonNull
  public final LinearLayout helper1MobileLL;

  @NonNull
  public final EditText helper1Name;

  @NonNull
  public final LinearLayout helper1NameLL;

  @NonNull
  public final EditText helper2Mobile;

  @NonNull
  public final LinearLayout helper2MobileLL;

  @NonNull
  public final EditText helper2Name;

  @NonNull
  public final LinearLayout helper2NameLL;

  @NonNull
  public final EditText helper3Mobile;

  @NonNull
  public final LinearLayout helper3MobileLL;

  @NonNull
  public final EditText helper3Name;

  @NonNull
  public final LinearLayout helper3NameLL;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView potentialQty;

  @NonNull
  public final TextView rkbCategory;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText taEmail;

  @NonNull
  public final EditText taMobile;

  @NonNull
  public final EditText taName;

  @NonNull
  public final TextView totalExtentCultivatedLand;

  @NonNull
  public final TextView totalQunniesRequired;

  @NonNull
  public final EditText vaaEmail;

  @NonNull
  public final EditText vaaMobile;

  @NonNull
  public final EditText vaaName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores each reference.
   */
  private ActivityRbkbasicDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText deoEmail,
      @NonNull EditText deoMobile, @NonNull EditText deoName,
      @NonNull TextView extentOfLandNonperferred, @NonNull TextView extentOfLandPerferred,
      @NonNull LinearLayout farmerdetailsLL, @NonNull EditText helper1Mobile,
      @NonNull LinearLayout helper1MobileLL, @NonNull EditText helper1Name,
      @NonNull LinearLayout helper1NameLL, @NonNull EditText helper2Mobile,
      @NonNull LinearLayout helper2MobileLL, @NonNull EditText helper2Name,
      @NonNull LinearLayout helper2NameLL, @NonNull EditText helper3Mobile,
      @NonNull LinearLayout helper3MobileLL, @NonNull EditText helper3Name,
      @NonNull LinearLayout helper3NameLL, @NonNull LinearLayout ll, @NonNull TextView potentialQty,
      @NonNull TextView rkbCategory, @NonNull Button submitBtn, @NonNull EditText taEmail,
      @NonNull EditText taMobile, @NonNull EditText taName,
      @NonNull TextView totalExtentCultivatedLand, @NonNull TextView totalQunniesRequired,
      @NonNull EditText vaaEmail, @NonNull EditText vaaMobile, @NonNull EditText vaaName) {
    this.rootView = rootView;
    this.deoEmail = deoEmail;
    this.deoMobile = deoMobile;
    this.deoName = deoName;
    this.extentOfLandNonperferred = extentOfLandNonperferred;
    this.extentOfLandPerferred = extentOfLandPerferred;
    this.farmerdetailsLL = farmerdetailsLL;
    this.helper1Mobile = helper1Mobile;
    this.helper1MobileLL = helper1MobileLL;
    this.helper1Name = helper1Name;
    this.helper1NameLL = helper1NameLL;
    this.helper2Mobile = helper2Mobile;
    this.helper2MobileLL = helper2MobileLL;
    this.helper2Name = helper2Name;
    this.helper2NameLL = helper2NameLL;
    this.helper3Mobile = helper3Mobile;
    this.helper3MobileLL = helper3MobileLL;
    this.helper3Name = helper3Name;
    this.helper3NameLL = helper3NameLL;
    this.ll = ll;
    this.potentialQty = potentialQty;
    this.rkbCategory = rkbCategory;
    this.submitBtn = submitBtn;
    this.taEmail = taEmail;
    this.taMobile = taMobile;
    this.taName = taName;
    this.totalExtentCultivatedLand = totalExtentCultivatedLand;
    this.totalQunniesRequired = totalQunniesRequired;
    this.vaaEmail = vaaEmail;
    this.vaaMobile = vaaMobile;
    this.vaaName = vaaName;
  }

  /**
   * Returns the root view passed to bind, typed as LinearLayout, and gives the same object on
   * every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and stays detached until the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityRbkbasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used to build the root's layout parameters even if
   * attachToParent is false. With attachToParent true a non-null parent is needed, since a null
   * parent makes the addView call throw a NullPointerException.
   */
  @NonNull
  public static ActivityRbkbasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and that root is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_rbkbasic_details, parent, false);
    if (attachToParent) {
      // Added before binding, so if bind then throws for a missing view, the root is already in
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 30 ids looked up below. Each found view must match
   * the class it is cast to, or that cast throws ClassCastException.
   */
  @NonNull
  public static ActivityRbkbasicDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, whichever check breaks out, it still names
      // the view that failed. For example, if deoEmail and deoMobile are found but deoName is not,
      // id holds R.id.deoName when the block is left.
      id = R.id.deoEmail;
      EditText deoEmail = (EditText) rootView.findViewById(id);
      if (deoEmail == null) {
        break missingId;
      }

      id = R.id.deoMobile;
      EditText deoMobile = (EditText) rootView.findViewById(id);
      if (deoMobile == null) {
        break missingId;
      }

      id = R.id.deoName;
      EditText deoName = (EditText) rootView.findViewById(id);
      if (deoName == null) {
        break missingId;
      }

      id = R.id.extent_of_land_nonperferred;
      TextView extentOfLandNonperferred = (TextView) rootView.findViewById(id);
      if (extentOfLandNonperferred == null) {
        break missingId;
      }

      id = R.id.extent_of_land_perferred;
      TextView extentOfLandPerferred = (TextView) rootView.findViewById(id);
      if (extentOfLandPerferred == null) {
        break missingId;
      }

      id = R.id.farmerdetailsLL;
      LinearLayout farmerdetailsLL = (LinearLayout) rootView.findViewById(id);
      if (farmerdetailsLL == null) {
        break missingId;
      }

      id = R.id.helper1Mobile;
      EditText helper1Mobile = (EditText) rootView.findViewById(id);
      if (helper1Mobile == null) {
        break missingId;
      }

      id = R.id.helper1MobileLL;
      LinearLayout helper1MobileLL = (LinearLayout) rootView.findViewById(id);
      if (helper1MobileLL == null) {
        break missingId;
      }

      id = R.id.helper1Name;
      EditText helper1Name = (EditText) rootView.findViewById(id);
      if (helper1Name == null) {
        break missingId;
      }

      id = R.id.helper1NameLL;
      LinearLayout helper1NameLL = (LinearLayout) rootView.findViewById(id);
      if (helper1NameLL == null) {
        break missingId;
      }

      id = R.id.helper2Mobile;
      EditText helper2Mobile = (EditText) rootView.findViewById(id);
      if (helper2Mobile == null) {
        break missingId;
      }

      id = R.id.helper2MobileLL;
      LinearLayout helper2MobileLL = (LinearLayout) rootView.findViewById(id);
      if (helper2MobileLL == null) {
        break missingId;
      }

      id = R.id.helper2Name;
      EditText helper2Name = (EditText) rootView.findViewById(id);
      if (helper2Name == null) {
        break missingId;
      }

      id = R.id.helper2NameLL;
      LinearLayout helper2NameLL = (LinearLayout) rootView.findViewById(id);
      if (helper2NameLL == null) {
        break missingId;
      }

      id = R.id.helper3Mobile;
      EditText helper3Mobile = (EditText) rootView.findViewById(id);
      if (helper3Mobile == null) {
        break missingId;
      }

      id = R.id.helper3MobileLL;
      LinearLayout helper3MobileLL = (LinearLayout) rootView.findViewById(id);
      if (helper3MobileLL == null) {
        break missingId;
      }

      id = R.id.helper3Name;
      EditText helper3Name = (EditText) rootView.findViewById(id);
      if (helper3Name == null) {
        break missingId;
      }

      id = R.id.helper3NameLL;
      LinearLayout helper3NameLL = (LinearLayout) rootView.findViewById(id);
      if (helper3NameLL == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.potential_qty;
      TextView potentialQty = (TextView) rootView.findViewById(id);
      if (potentialQty == null) {
        break missingId;
      }

      id = R.id.rkb_category;
      TextView rkbCategory = (TextView) rootView.findViewById(id);
      if (rkbCategory == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.taEmail;
      EditText taEmail = (EditText) rootView.findViewById(id);
      if (taEmail == null) {
        break missingId;
      }

      id = R.id.taMobile;
      EditText taMobile = (EditText) rootView.findViewById(id);
      if (taMobile == null) {
        break missingId;
      }

      id = R.id.taName;
      EditText taName = (EditText) rootView.findViewById(id);
      if (taName == null) {
        break missingId;
      }

      id = R.id.total_extent_cultivated_land;
      TextView totalExtentCultivatedLand = (TextView) rootView.findViewById(id);
      if (totalExtentCultivatedLand == null) {
        break missingId;
      }

      id = R.id.total_qunnies_required;
      TextView totalQunniesRequired = (TextView) rootView.findViewById(id);
      if (totalQunniesRequired == null) {
        break missingId;
      }

      id = R.id.vaaEmail;
      EditText vaaEmail = (EditText) rootView.findViewById(id);
      if (vaaEmail == null) {
        break missingId;
      }

      id = R.id.vaaMobile;
      EditText vaaMobile = (EditText) rootView.findViewById(id);
      if (vaaMobile == null) {
        break missingId;
      }

      id = R.id.vaaName;
      EditText vaaName = (EditText) rootView.findViewById(id);
      if (vaaName == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null. The root is cast here, after the
      // lookups, so a root of another class fails with ClassCastException only once every child
      // was found.
      return new ActivityRbkbasicDetailsBinding((LinearLayout) rootView, deoEmail, deoMobile,
          deoName, extentOfLandNonperferred, extentOfLandPerferred, farmerdetailsLL, helper1Mobile,
          helper1MobileLL, helper1Name, helper1NameLL, helper2Mobile, helper2MobileLL, helper2Name,
          helper2NameLL, helper3Mobile, helper3MobileLL, helper3Name, helper3NameLL, ll,
          potentialQty, rkbCategory, submitBtn, taEmail, taMobile, taName, totalExtentCultivatedLand,
          totalQunniesRequired, vaaEmail, vaaMobile, vaaName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/deoName for the case above, so the message names the layout entry rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends binding with this unchecked exception; no partly filled binding object
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
