/*
 * Binds the land_details_list_item layout, whose eight child views, a CheckBox and seven
 * TextViews, are found by id and kept in final public fields. The inflate overloads create the
 * tree and delegate to bind. bind checks each view in declaration order and constructs the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class LandDetailsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view that was passed to bind, so callers that add it to a
   * list or container use this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox landCheckbox;

  @NonNull
  public final TextView landCropType;

  @NonNull
  public final TextView landExtent;

  @NonNull
  public final TextView landFarmerName;

  @NonNull
  public final TextView landFarmerUid;

  @NonNull
  public final TextView landPattadharuNumber;

  @NonNull
  public final TextView landSurveyNumber;

  @NonNull
  public final TextView occupantName;

  private LandDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox landCheckbox, @NonNull TextView landCropType,
      @NonNull TextView landExtent, @NonNull TextView landFarmerName,
      @NonNull TextView landFarmerUid, @NonNull TextView landPattadharuNumber,
      @NonNull TextView landSurveyNumber, @NonNull TextView occupantName) {
    this.rootView = rootView;
    this.landCheckbox = landCheckbox;
    this.landCropType = landCropType;
    this.landExtent = landExtent;
    this.landFarmerName = landFarmerName;
    this.landFarmerUid = landFarmerUid;
    this.landPattadharuNumber = landPattadharuNumber;
    this.landSurveyNumber = landSurveyNumber;
    this.occupantName = occupantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent says, so root is this layout's own
    // root view and is what bind receives, while parent only shapes layout params. A true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.land_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandDetailsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If, for example, land_farmer_uid is absent, the four earlier lookups succeed, id is left at
    // land_farmer_uid's id, and the break skips the constructor and goes to the exception below.
    missingId: {
      id = R.id.land_checkbox;
      CheckBox landCheckbox = rootView.findViewById(id);
      if (landCheckbox == null) {
        break missingId;
      }

      id = R.id.land_crop_type;
      TextView landCropType = rootView.findViewById(id);
      if (landCropType == null) {
        break missingId;
      }

      id = R.id.land_extent;
      TextView landExtent = rootView.findViewById(id);
      if (landExtent == null) {
        break missingId;
      }

      id = R.id.land_farmer_name;
      TextView landFarmerName = rootView.findViewById(id);
      if (landFarmerName == null) {
        break missingId;
      }

      id = R.id.land_farmer_uid;
      TextView landFarmerUid = rootView.findViewById(id);
      if (landFarmerUid == null) {
        break missingId;
      }

      id = R.id.land_pattadharu_number;
      TextView landPattadharuNumber = rootView.findViewById(id);
      if (landPattadharuNumber == null) {
        break missingId;
      }

      id = R.id.land_survey_number;
      TextView landSurveyNumber = rootView.findViewById(id);
      if (landSurveyNumber == null) {
        break missingId;
      }

      id = R.id.occupant_name;
      TextView occupantName = rootView.findViewById(id);
      if (occupantName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LandDetailsListItemBinding((LinearLayout) rootView, landCheckbox, landCropType,
          landExtent, landFarmerName, landFarmerUid, landPattadharuNumber, landSurveyNumber,
          occupantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
