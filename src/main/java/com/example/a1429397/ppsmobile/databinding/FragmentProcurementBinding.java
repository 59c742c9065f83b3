/*
 * Wraps the fragment_procurement layout, exposing its RecyclerView and GridView through final
 * fields under a LinearLayout root. Both inflate overloads end in bind, which checks modulesRV
 * first and procGridView second and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class FragmentProcurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView modulesRV;

  @NonNull
  public final GridView procGridView;

  private FragmentProcurementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView modulesRV, @NonNull GridView procGridView) {
    this.rootView = rootView;
    this.modulesRV = modulesRV;
    this.procGridView = procGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcurementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-specific layout params; the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_procurement, parent, false);
    // parent must be non-null here; inflation above never attaches, so bind always receives the
    // inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcurementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If modulesRV is missing, id still holds R.id.modulesRV at the break, so the message names it
    // even when procGridView is missing too.
    missingId: {
      id = R.id.modulesRV;
      RecyclerView modulesRV = rootView.findViewById(id);
      if (modulesRV == null) {
        break missingId;
      }

      id = R.id.procGridView;
      GridView procGridView = rootView.findViewById(id);
      if (procGridView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the view passed to bind to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentProcurementBinding((LinearLayout) rootView, modulesRV, procGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
