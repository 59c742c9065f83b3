/*
 * Binds the land_list_item layout to six TextViews whose ids and field names end in 1. The inflate
 * overloads create the tree and hand its root to bind, which finds each TextView by id in field
 * order and stores them in final fields through the private constructor. Binding stops at the
 * first id not found, with a NullPointerException that names it.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class LandListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landCertifiedBy1;

  @NonNull
  public final TextView landCropType1;

  @NonNull
  public final TextView landExtent1;

  @NonNull
  public final TextView landFarmerUid1;

  @NonNull
  public final TextView landPattadharuNumber1;

  @NonNull
  public final TextView landSurveyNumber1;

  private LandListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView landCertifiedBy1, @NonNull TextView landCropType1,
      @NonNull TextView landExtent1, @NonNull TextView landFarmerUid1,
      @NonNull TextView landPattadharuNumber1, @NonNull TextView landSurveyNumber1) {
    this.rootView = rootView;
    this.landCertifiedBy1 = landCertifiedBy1;
    this.landCropType1 = landCropType1;
    this.landExtent1 = landExtent1;
    this.landFarmerUid1 = landFarmerUid1;
    this.landPattadharuNumber1 = landPattadharuNumber1;
    this.landSurveyNumber1 = landSurveyNumber1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which therefore returns this layout's
    // root rather than parent. Attaching, when asked for, happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.land_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If land_certified_by1 itself is missing, the first lookup breaks at once and the message
    // names that id, whatever else is missing.
    missingId: {
      id = R.id.land_certified_by1;
      // Assigning the result to TextView checks the found view's type, so a view at this id that
      // is not a TextView throws ClassCastException rather than the missing-view exception.
      TextView landCertifiedBy1 = rootView.findViewById(id);
      if (landCertifiedBy1 == null) {
        break missingId;
      }

      id = R.id.land_crop_type1;
      TextView landCropType1 = rootView.findViewById(id);
      if (landCropType1 == null) {
        break missingId;
      }

      id = R.id.land_extent1;
      TextView landExtent1 = rootView.findViewById(id);
      if (landExtent1 == null) {
        break missingId;
      }

      id = R.id.land_farmer_uid1;
      TextView landFarmerUid1 = rootView.findViewById(id);
      if (landFarmerUid1 == null) {
        break missingId;
      }

      id = R.id.land_pattadharu_number1;
      TextView landPattadharuNumber1 = rootView.findViewById(id);
      if (landPattadharuNumber1 == null) {
        break missingId;
      }

      id = R.id.land_survey_number1;
      TextView landSurveyNumber1 = rootView.findViewById(id);
      if (landSurveyNumber1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; getRoot later returns it typed as
      // LinearLayout.
      return new LandListItemBinding((LinearLayout) rootView, landCertifiedBy1, landCropType1,
          landExtent1, landFarmerUid1, landPattadharuNumber1, landSurveyNumber1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
