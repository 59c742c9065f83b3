/*
 * Binds the app_bar_nav_drawer_main layout: two ImageViews and a Toolbar under a CoordinatorLayout
 * root. inflate builds the layout and calls bind, which checks the three ids in order and throws
 * on the first one it cannot find.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

@SuppressWarnings("ALL")
public final class AppBarNavDrawerMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Filled from the header_id resource; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView headerId;

  @NonNull
  public final Toolbar toolbar;

  private AppBarNavDrawerMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ImageView headerId, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.headerId = headerId;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNavDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNavDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is decided by attachToParent, and when it
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_bar_nav_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNavDrawerMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    // A break leaves id set to the lookup that failed, which the code after the block reports.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      // The resource name here uses an underscore, unlike the field name.
      id = R.id.header_id;
      ImageView headerId = rootView.findViewById(id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new AppBarNavDrawerMainBinding((CoordinatorLayout) rootView, bannerImage, headerId,
          toolbar);
    }
    // For example, if only toolbar were absent, the message would end in the full name of
    // R.id.toolbar, since the first two checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
