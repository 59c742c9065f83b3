/*
 * Gives typed access to the dashboard layout: a RelativeLayout root holding a header, a TabLayout
 * and a ViewPager. inflate builds R.layout.activity_main_dashboard and passes the root to bind.
 * bind finds the three children by id. The header is stored not as a view but as an
 * ActivityHeaderBinding created from the view found under R.id.header.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.a1429397.ppsmobile.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding whose getRoot and headerId are both the view with id header inside this
   * layout.
   */
  @NonNull
  public final ActivityHeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityHeaderBinding header, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching, which
    // needs a non-null parent, happens on the next line.
    View root = inflater.inflate(R.layout.activity_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDashboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.header;
      // Fetched as plain View because ActivityHeaderBinding.bind does its own cast. A header that
      // is not a LinearLayout throws ClassCastException from that call, not the missing-id error.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ActivityHeaderBinding binding_header = ActivityHeaderBinding.bind(header);

      // The header is bound before tabLayout is looked up, so a header with the wrong class fails
      // before any later view is checked.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityMainDashboardBinding((RelativeLayout) rootView, binding_header, tabLayout,
          viewPager);
    }
    // For example, if viewPager is missing, the message ends in :id/viewPager, from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
