/*
 * Binds the nav_header_nav_drawer_main layout, a RelativeLayout with two TextViews and two
 * ImageViews, to non-null fields. Inflation can produce a detached header or one tied to an
 * optional parent, and either way bind receives the header's own root. Each of the four ids is
 * looked up in turn, the first miss is reported by its resource name, and the constructor runs
 * only after all four are found.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Auto-generated view binder for the {@code R.layout.nav_header_nav_drawer_main} XML resource.
 */
public final class NavHeaderNavDrawerMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView designation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoutIV;

  @NonNull
  public final TextView userName;

  private NavHeaderNavDrawerMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView designation, @NonNull ImageView imageView, @NonNull ImageView logoutIV,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.designation = designation;
    this.imageView = imageView;
    this.logoutIV = logoutIV;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderNavDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderNavDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so a given parent only shapes the layout params, and root is
    // the RelativeLayout from this layout.
    View root = inflater.inflate(R.layout.nav_header_nav_drawer_main, parent, false);
    // Attaching through addView requires a non-null parent; with attachToParent true and a null
    // parent, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderNavDrawerMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.designation;
      TextView designation = rootView.findViewById(id);
      if (designation == null) {
        break missingId;
      }

      // imageView and logoutIV are both ImageViews and are told apart only by id, so swapping the
      // ids in the layout would swap what each field points to.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logoutIV;
      ImageView logoutIV = rootView.findViewById(id);
      if (logoutIV == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a root of another type
      // throws a ClassCastException instead of the missing-view message.
      return new NavHeaderNavDrawerMainBinding((RelativeLayout) rootView, designation, imageView,
          logoutIV, userName);
    }
    // id names the lookup that failed. If logoutIV is absent, the message ends in
    // package:id/logoutIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
