/*
 * Wraps the content_nav_drawer_main layout, whose root is a ConstraintLayout. Only that root is
 * exposed, because bind looks up no children; both inflate overloads end in bind.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ContentNavDrawerMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentNavDrawerMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNavDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNavDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // inflater gets parent only to build layout params.
    View root = inflater.inflate(R.layout.content_nav_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNavDrawerMainBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only checks. A root that
    // is not a ConstraintLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentNavDrawerMainBinding((ConstraintLayout) rootView);
  }
}
