/*
 * Wraps the fragment_main_dashboard layout so callers reach its nine required child views through
 * typed final fields instead of repeated lookups. A caller either inflates the layout with one of
 * the two inflate methods, both of which end in bind, or passes an already inflated view straight
 * to bind. bind looks up every view by id, stops at the first one that is absent and throws, so a
 * returned instance always holds all nine views. The root must be a RelativeLayout, because bind
 * casts it without checking.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set once from
 * a successful lookup and never changes.
 */
public final class FragmentMainDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView designationValue;

  @NonNull
  public final LinearLayout ifscCodeL;

  @NonNull
  public final LinearLayout myProfile;

  @NonNull
  public final LinearLayout procurement;

  @NonNull
  public final LinearLayout procurementRelated;

  @NonNull
  public final LinearLayout reports;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView userNameValue;

  private FragmentMainDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changePassword, @NonNull TextView designationValue,
      @NonNull LinearLayout ifscCodeL, @NonNull LinearLayout myProfile,
      @NonNull LinearLayout procurement, @NonNull LinearLayout procurementRelated,
      @NonNull LinearLayout reports, @NonNull ScrollView scrollView,
      @NonNull TextView userNameValue) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.designationValue = designationValue;
    this.ifscCodeL = ifscCodeL;
    this.myProfile = myProfile;
    this.procurement = procurement;
    this.procurementRelated = procurementRelated;
    this.reports = reports;
    this.scrollView = scrollView;
    this.userNameValue = userNameValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout params suited to it;
    // attaching is done in the next step so that bind receives the layout root, not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_main_dashboard, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing view; for
    // example, if changePassword is found but designationValue is not, id equals
    // R.id.designationValue when control reaches the throw.
    missingId: {
      id = R.id.changePassword;
      TextView changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.designationValue;
      TextView designationValue = rootView.findViewById(id);
      if (designationValue == null) {
        break missingId;
      }

      id = R.id.ifscCodeL;
      LinearLayout ifscCodeL = rootView.findViewById(id);
      if (ifscCodeL == null) {
        break missingId;
      }

      id = R.id.myProfile;
      LinearLayout myProfile = rootView.findViewById(id);
      if (myProfile == null) {
        break missingId;
      }

      id = R.id.procurement;
      LinearLayout procurement = rootView.findViewById(id);
      if (procurement == null) {
        break missingId;
      }

      id = R.id.procurement_related;
      LinearLayout procurementRelated = rootView.findViewById(id);
      if (procurementRelated == null) {
        break missingId;
      }

      id = R.id.reports;
      LinearLayout reports = rootView.findViewById(id);
      if (reports == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userNameValue;
      TextView userNameValue = rootView.findViewById(id);
      if (userNameValue == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new FragmentMainDashboardBinding((RelativeLayout) rootView, changePassword,
          designationValue, ifscCodeL, myProfile, procurement, procurementRelated, reports,
          scrollView, userNameValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
