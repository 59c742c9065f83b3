/*
 * Gives typed access to the three required views of the activity_gltlist layout: a RecyclerView, a
 * header wrapped in its own ActivityHeaderBinding, and a LinearLayout. inflate always inflates
 * detached, attaches to the parent only on request, then calls bind. bind looks up each id in
 * order and throws a NullPointerException naming the first missing one; the root is cast to
 * ConstraintLayout.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityGltlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gltlistview;

  @NonNull
  public final ActivityHeaderBinding headerId;

  @NonNull
  public final LinearLayout mainLayout;

  private ActivityGltlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gltlistview, @NonNull ActivityHeaderBinding headerId,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.gltlistview = gltlistview;
    this.headerId = headerId;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGltlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGltlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because the parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_gltlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGltlistBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the exception, and id still holds the id of the
    // failed lookup.
    missingId: {
      id = R.id.gltlistview;
      RecyclerView gltlistview = rootView.findViewById(id);
      if (gltlistview == null) {
        break missingId;
      }

      id = R.id.headerId;
      View headerId = rootView.findViewById(id);
      if (headerId == null) {
        break missingId;
      }
      // The header is kept as a nested binding rather than as a raw view.
      ActivityHeaderBinding binding_headerId = ActivityHeaderBinding.bind(headerId);

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      return new ActivityGltlistBinding((ConstraintLayout) rootView, gltlistview, binding_headerId,
          mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
