/*
 * Binds the activity_nav_drawer_main layout, whose root is a DrawerLayout, to three typed fields:
 * the included app bar's own binding, the drawer itself and the navigation view. inflate builds
 * the tree and passes its root to bind, which checks each required child and throws
 * NullPointerException naming the first missing id.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityNavDrawerMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarNavDrawerMainBinding appBarNavDrawerMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityNavDrawerMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarNavDrawerMainBinding appBarNavDrawerMain, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarNavDrawerMain = appBarNavDrawerMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nav_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavDrawerMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The app bar is an included layout, so it is found as a plain View and then wrapped by
      // AppBarNavDrawerMainBinding.bind.
      id = R.id.app_bar_nav_drawer_main;
      View appBarNavDrawerMain = rootView.findViewById(id);
      if (appBarNavDrawerMain == null) {
        break missingId;
      }
      AppBarNavDrawerMainBinding binding_appBarNavDrawerMain = AppBarNavDrawerMainBinding.bind(appBarNavDrawerMain);

      // The drawer is the root itself, so there is no lookup or null check; a root of another type
      // throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // drawerLayout and the private rootView are the same object.
      return new ActivityNavDrawerMainBinding((DrawerLayout) rootView, binding_appBarNavDrawerMain,
          drawerLayout, navView);
    }
    // id holds app_bar_nav_drawer_main or nav_view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
