/*
 * Wraps the fragment_procurement_r layout, a LinearLayout root that holds a RecyclerView and a
 * GridView. The inflate overloads build the layout and hand it to bind, which finds
 * modulesProcRelatedRV and then procRelatedGridView by id. A returned binding therefore has both
 * views set; otherwise bind throws a NullPointerException whose message carries the resource name
 * of the first view it could not find.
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

public final class FragmentProcurementRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView modulesProcRelatedRV;

  @NonNull
  public final GridView procRelatedGridView;

  private FragmentProcurementRBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView modulesProcRelatedRV, @NonNull GridView procRelatedGridView) {
    this.rootView = rootView;
    this.modulesProcRelatedRV = modulesProcRelatedRV;
    this.procRelatedGridView = procRelatedGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcurementRBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so layout params from the root's layout_* attributes
    // are dropped and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcurementRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params without attaching, and the
    // addView below does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_procurement_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcurementRBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets both lookups share one failure path, and id is always set before its
    // lookup so the throw names the right view.
    missingId: {
      id = R.id.modulesProcRelatedRV;
      RecyclerView modulesProcRelatedRV = rootView.findViewById(id);
      if (modulesProcRelatedRV == null) {
        break missingId;
      }

      id = R.id.procRelatedGridView;
      GridView procRelatedGridView = rootView.findViewById(id);
      if (procRelatedGridView == null) {
        break missingId;
      }

      // Both views were found when control gets here; the cast throws ClassCastException if bind
      // was given a view that is not a LinearLayout.
      return new FragmentProcurementRBinding((LinearLayout) rootView, modulesProcRelatedRV,
          procRelatedGridView);
    }
    // The numeric id is turned into its resource name so the message reads as a view name, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
