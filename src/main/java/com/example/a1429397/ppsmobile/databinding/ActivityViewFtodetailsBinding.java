/*
 * Gives typed access to the views in the activity_view_ftodetails layout: a RecyclerView, a
 * spinner, connect controls and a nested header binding. inflate builds the layout and passes its
 * root to bind, and bind checks each id in order and throws on the first one missing. A returned
 * binding therefore has every field set.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

@SuppressWarnings("ALL")
public final class ActivityViewFtodetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button connectBtn;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final TextView connectStatus;

  /**
   * Only the RecyclerView widget is bound here; its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView ftoDetailsRV;

  /**
   * Binding built by ActivityHeaderBinding.bind from the view found under the header id.
   */
  @NonNull
  public final ActivityHeaderBinding header;

  @NonNull
  public final LinearLayout rbkLayout;

  @NonNull
  public final Spinner rbkSpinner;

  private ActivityViewFtodetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button connectBtn,
      @NonNull LinearLayout connectLayout, @NonNull TextView connectStatus,
      @NonNull RecyclerView ftoDetailsRV, @NonNull ActivityHeaderBinding header,
      @NonNull LinearLayout rbkLayout, @NonNull Spinner rbkSpinner) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.connectBtn = connectBtn;
    this.connectLayout = connectLayout;
    this.connectStatus = connectStatus;
    this.ftoDetailsRV = ftoDetailsRV;
    this.header = header;
    this.rbkLayout = rbkLayout;
    this.rbkSpinner = rbkSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewFtodetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFtodetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately so that the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.activity_view_ftodetails, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFtodetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    // id holds the id currently being checked, so a break carries the failing one out to the
    // exception.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      Button connectBtn = rootView.findViewById(id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connectLayout;
      LinearLayout connectLayout = rootView.findViewById(id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.connectStatus;
      TextView connectStatus = rootView.findViewById(id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.ftoDetailsRV;
      RecyclerView ftoDetailsRV = rootView.findViewById(id);
      if (ftoDetailsRV == null) {
        break missingId;
      }

      // Fetched as a plain View; its own typed lookups are done by the nested binding class.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ActivityHeaderBinding binding_header = ActivityHeaderBinding.bind(header);

      id = R.id.rbkLayout;
      LinearLayout rbkLayout = rootView.findViewById(id);
      if (rbkLayout == null) {
        break missingId;
      }

      id = R.id.rbkSpinner;
      Spinner rbkSpinner = rootView.findViewById(id);
      if (rbkSpinner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityViewFtodetailsBinding((RelativeLayout) rootView, buttonLayout, connectBtn,
          connectLayout, connectStatus, ftoDetailsRV, binding_header, rbkLayout, rbkSpinner);
    }
    // Only the first missing id in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
