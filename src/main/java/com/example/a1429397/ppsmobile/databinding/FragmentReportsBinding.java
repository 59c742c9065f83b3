/*
 * Wraps the fragment_reports layout, a LinearLayout root with a single required RecyclerView. The
 * inflate overloads build the layout and pass it to bind, which finds reportsRV by id and returns
 * a binding holding it, or throws a NullPointerException with the view's resource name when the
 * layout lacks it.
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

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reportsRV;

  private FragmentReportsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView reportsRV) {
    this.rootView = rootView;
    this.reportsRV = reportsRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes yield no layout params and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; attaching happens on the next lines,
    // which need parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    int id = R.id.reportsRV;
    RecyclerView reportsRV = rootView.findViewById(id);
    // A missing reportsRV is reported by name through getResourceName instead of leaving a null
    // field in the binding.
    if (reportsRV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting to LinearLayout throws ClassCastException if bind received a root of another type.
    return new FragmentReportsBinding((LinearLayout) rootView, reportsRV);
  }
}
