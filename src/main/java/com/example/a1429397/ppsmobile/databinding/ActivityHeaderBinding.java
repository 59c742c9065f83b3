/*
 * Wraps a layout whose root is also its only exposed view. bind does no lookup: it casts the given
 * root to LinearLayout and stores that same object as both rootView and headerId. inflate builds
 * R.layout.activity_header and passes it to bind, and ActivityMainDashboardBinding calls bind
 * directly on a view it found.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerId;

  private ActivityHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerId) {
    this.rootView = rootView;
    this.headerId = headerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderBinding bind(@NonNull View rootView) {
    // Without this check, casting null succeeds and a binding with two null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // headerId and getRoot therefore return one and the same object. A root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout headerId = (LinearLayout) rootView;

    return new ActivityHeaderBinding((LinearLayout) rootView, headerId);
  }
}
