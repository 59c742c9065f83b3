/*
 * Holds direct references to the sixteen views of the activity_add_land_details layout plus its
 * LinearLayout root, so an activity can use them without repeated lookups. Both inflate methods
 * build the view tree and then pass its root to bind, and callers that already hold an inflated
 * tree call bind directly. bind is the only path to the private constructor, so a returned
 * instance always has every field set. The references never change after construction; callers
 * read the views through the public fields and the root through getRoot.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityAddLandDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner addMandalSpinner;

  @NonNull
  public final Spinner addVillageSpinner;

  @NonNull
  public final Spinner addVsSpinner;

  @NonNull
  public final TextView addlandSurveynumberTv;

  @NonNull
  public final TextView addlandmandalidtv;

  @NonNull
  public final TextView addlandvsidtv;

  @NonNull
  public final TextView addlvillagetv;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final Spinner fetchdatalSpinner;

  @NonNull
  public final TextView fetchdatatv;

  @NonNull
  public final LinearLayout headerLL;

  @NonNull
  public final ListView landDetailsLV;

  @NonNull
  public final Button landGetDetailsBtn;

  @NonNull
  public final Button landGetSources;

  @NonNull
  public final Button regLandDetailsBtn;

  @NonNull
  public final AutoCompleteTextView surveyNumberAutoComplete;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded; the
   * constructor itself does no checking.
   */
  private ActivityAddLandDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner addMandalSpinner, @NonNull Spinner addVillageSpinner,
      @NonNull Spinner addVsSpinner, @NonNull TextView addlandSurveynumberTv,
      @NonNull TextView addlandmandalidtv, @NonNull TextView addlandvsidtv,
      @NonNull TextView addlvillagetv, @NonNull LinearLayout detailsContainer,
      @NonNull Spinner fetchdatalSpinner, @NonNull TextView fetchdatatv,
      @NonNull LinearLayout headerLL, @NonNull ListView landDetailsLV,
      @NonNull Button landGetDetailsBtn, @NonNull Button landGetSources,
      @NonNull Button regLandDetailsBtn, @NonNull AutoCompleteTextView surveyNumberAutoComplete) {
    this.rootView = rootView;
    this.addMandalSpinner = addMandalSpinner;
    this.addVillageSpinner = addVillageSpinner;
    this.addVsSpinner = addVsSpinner;
    this.addlandSurveynumberTv = addlandSurveynumberTv;
    this.addlandmandalidtv = addlandmandalidtv;
    this.addlandvsidtv = addlandvsidtv;
    this.addlvillagetv = addlvillagetv;
    this.detailsContainer = detailsContainer;
    this.fetchdatalSpinner = fetchdatalSpinner;
    this.fetchdatatv = fetchdatatv;
    this.headerLL = headerLL;
    this.landDetailsLV = landDetailsLV;
    this.landGetDetailsBtn = landGetDetailsBtn;
    this.landGetSources = landGetSources;
    this.regLandDetailsBtn = regLandDetailsBtn;
    this.surveyNumberAutoComplete = surveyNumberAutoComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the layout's own root; the parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_land_details, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLandDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // lookup that failed.
    int id;
    // Every break leaves this block, skipping the return below and landing on the throw; the block
    // only completes normally through the return.
    missingId: {
      id = R.id.add_mandalSpinner;
      Spinner addMandalSpinner = (Spinner) rootView.findViewById(id);
      if (addMandalSpinner == null) {
        break missingId;
      }

      id = R.id.add_villageSpinner;
      Spinner addVillageSpinner = (Spinner) rootView.findViewById(id);
      if (addVillageSpinner == null) {
        break missingId;
      }

      id = R.id.add_VsSpinner;
      Spinner addVsSpinner = (Spinner) rootView.findViewById(id);
      if (addVsSpinner == null) {
        break missingId;
      }

      id = R.id.addlandSurveynumberTv;
      TextView addlandSurveynumberTv = (TextView) rootView.findViewById(id);
      if (addlandSurveynumberTv == null) {
        break missingId;
      }

      id = R.id.addlandmandalidtv;
      TextView addlandmandalidtv = (TextView) rootView.findViewById(id);
      if (addlandmandalidtv == null) {
        break missingId;
      }

      id = R.id.addlandvsidtv;
      TextView addlandvsidtv = (TextView) rootView.findViewById(id);
      if (addlandvsidtv == null) {
        break missingId;
      }

      id = R.id.addlvillagetv;
      TextView addlvillagetv = (TextView) rootView.findViewById(id);
      if (addlvillagetv == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = (LinearLayout) rootView.findViewById(id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.fetchdatalSpinner;
      Spinner fetchdatalSpinner = (Spinner) rootView.findViewById(id);
      if (fetchdatalSpinner == null) {
        break missingId;
      }

      id = R.id.fetchdatatv;
      TextView fetchdatatv = (TextView) rootView.findViewById(id);
      if (fetchdatatv == null) {
        break missingId;
      }

      id = R.id.headerLL;
      LinearLayout headerLL = (LinearLayout) rootView.findViewById(id);
      if (headerLL == null) {
        break missingId;
      }

      id = R.id.landDetailsLV;
      ListView landDetailsLV = (ListView) rootView.findViewById(id);
      if (landDetailsLV == null) {
        break missingId;
      }

      id = R.id.land_get_details_btn;
      Button landGetDetailsBtn = (Button) rootView.findViewById(id);
      if (landGetDetailsBtn == null) {
        break missingId;
      }

      id = R.id.land_get_sources;
      Button landGetSources = (Button) rootView.findViewById(id);
      if (landGetSources == null) {
        break missingId;
      }

      id = R.id.reg_land_detailsBtn;
      Button regLandDetailsBtn = (Button) rootView.findViewById(id);
      if (regLandDetailsBtn == null) {
        break missingId;
      }

      id = R.id.surveyNumberAutoComplete;
      AutoCompleteTextView surveyNumberAutoComplete = (AutoCompleteTextView) rootView.findViewById(id);
      if (surveyNumberAutoComplete == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new ActivityAddLandDetailsBinding((LinearLayout) rootView, addMandalSpinner,
          addVillageSpinner, addVsSpinner, addlandSurveynumberTv, addlandmandalidtv, addlandvsidtv,
          addlvillagetv, detailsContainer, fetchdatalSpinner, fetchdatatv, headerLL, landDetailsLV,
          landGetDetailsBtn, landGetSources, regLandDetailsBtn, surveyNumberAutoComplete);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like
    // com.example.a1429397.ppsmobile:id/add_VsSpinner rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
