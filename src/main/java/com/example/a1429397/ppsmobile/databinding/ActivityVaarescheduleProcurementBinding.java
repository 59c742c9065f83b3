/*
 * Wraps the layout of the procurement rescheduling screen, a LinearLayout root that contains a
 * RecyclerView. inflate builds the layout and passes it to bind, and bind needs only one lookup,
 * because the second field is the root itself.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityVaarescheduleProcurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coordinatorLayout;

  /**
   * The list view; it is the only child that bind must find, so it is the only possible cause of
   * the missing-view exception.
   */
  @NonNull
  public final RecyclerView fListRv;

  private ActivityVaarescheduleProcurementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull RecyclerView fListRv) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fListRv = fListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaarescheduleProcurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaarescheduleProcurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vaareschedule_procurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaarescheduleProcurementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as coordinatorLayout, so no lookup is needed; a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.fListRv;
      RecyclerView fListRv = (RecyclerView) rootView.findViewById(id);
      if (fListRv == null) {
        break missingId;
      }

      // The same root object fills both the rootView and coordinatorLayout fields.
      return new ActivityVaarescheduleProcurementBinding((LinearLayout) rootView, coordinatorLayout,
          fListRv);
    }
    // id can only hold R.id.fListRv here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
