/*
 * Gives typed access to the views of the activity_geo_tag layout, including three MySpinner fields
 * and a nested header binding. inflate builds the view tree and passes it to bind. bind checks
 * each required id under the root and either builds the binding or throws with the name of the
 * first missing id. The root RelativeLayout is exposed twice, through getRoot and through the
 * activityInspection field.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;
import com.tcs.pps.MySpinner;

public final class ActivityGeoTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself instead of looking it up, so it
   * can never cause a missing-id error.
   */
  @NonNull
  public final RelativeLayout activityInspection;

  @NonNull
  public final LinearLayout buttonsLL;

  /**
   * The three MySpinner fields are cast to that type in bind, so the layout must use MySpinner or
   * a subclass for these ids.
   */
  @NonNull
  public final MySpinner geoTagDistspinner;

  @NonNull
  public final MySpinner geoTagMandalspinner;

  @NonNull
  public final MySpinner geoTagMillSpinner;

  /**
   * Nested binding built from the view with id header, not the view itself.
   */
  @NonNull
  public final ActivityHeaderBinding header;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView ty12;

  @NonNull
  public final TextView ype;

  private ActivityGeoTagBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityInspection, @NonNull LinearLayout buttonsLL,
      @NonNull MySpinner geoTagDistspinner, @NonNull MySpinner geoTagMandalspinner,
      @NonNull MySpinner geoTagMillSpinner, @NonNull ActivityHeaderBinding header,
      @NonNull NestedScrollView scrollView, @NonNull Button submit, @NonNull TextView ty12,
      @NonNull TextView ype) {
    this.rootView = rootView;
    this.activityInspection = activityInspection;
    this.buttonsLL = buttonsLL;
    this.geoTagDistspinner = geoTagDistspinner;
    this.geoTagMandalspinner = geoTagMandalspinner;
    this.geoTagMillSpinner = geoTagMillSpinner;
    this.header = header;
    this.scrollView = scrollView;
    this.submit = submit;
    this.ty12 = ty12;
    this.ype = ype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned View is the layout's root. It then adds that
   * root to parent only when asked, and parent must be non-null in that case.
   */
  @NonNull
  public static ActivityGeoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_geo_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view except activityInspection is found with findViewById, which searches the root and
   * its descendants; the first null ends the block.
   */
  @NonNull
  public static ActivityGeoTagBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Needs no null test because rootView is @NonNull. A root of another type throws
      // ClassCastException here, before any lookup.
      RelativeLayout activityInspection = (RelativeLayout) rootView;

      id = R.id.buttonsLL;
      LinearLayout buttonsLL = (LinearLayout) rootView.findViewById(id);
      if (buttonsLL == null) {
        break missingId;
      }

      id = R.id.geoTagDistspinner;
      MySpinner geoTagDistspinner = (MySpinner) rootView.findViewById(id);
      if (geoTagDistspinner == null) {
        break missingId;
      }

      id = R.id.geoTagMandalspinner;
      MySpinner geoTagMandalspinner = (MySpinner) rootView.findViewById(id);
      if (geoTagMandalspinner == null) {
        break missingId;
      }

      id = R.id.geoTagMillSpinner;
      MySpinner geoTagMillSpinner = (MySpinner) rootView.findViewById(id);
      if (geoTagMillSpinner == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // An exception from ActivityHeaderBinding.bind passes straight out of this method instead of
      // producing the missing-id message.
      ActivityHeaderBinding binding_header = ActivityHeaderBinding.bind(header);

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.ty12;
      TextView ty12 = (TextView) rootView.findViewById(id);
      if (ty12 == null) {
        break missingId;
      }

      id = R.id.ype;
      TextView ype = (TextView) rootView.findViewById(id);
      if (ype == null) {
        break missingId;
      }

      return new ActivityGeoTagBinding((RelativeLayout) rootView, activityInspection, buttonsLL,
          geoTagDistspinner, geoTagMandalspinner, geoTagMillSpinner, binding_header, scrollView,
          submit, ty12, ype);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
