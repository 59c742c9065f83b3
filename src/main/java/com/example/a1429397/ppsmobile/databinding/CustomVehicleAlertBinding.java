/*
 * Builds a typed holder for the custom_vehicle_alert layout: a LinearLayout root holding a
 * RecyclerView, a header TextView, a noData TextView and an EditText. Both inflate overloads end
 * in bind. bind finds the four children by id in order, throws a NullPointerException naming the
 * first one missing, and otherwise exposes them through final fields.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class CustomVehicleAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customVehicles;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView noData;

  @NonNull
  public final EditText searchView;

  /**
   * Only bind calls this, after all four children were found.
   */
  private CustomVehicleAlertBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customVehicles, @NonNull TextView headerLabel,
      @NonNull TextView noData, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.customVehicles = customVehicles;
    this.headerLabel = headerLabel;
    this.noData = noData;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVehicleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVehicleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_vehicle_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVehicleAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Ids custom_vehicles and header_label map to the fields customVehicles and headerLabel.
      // Each lookup's result is cast to the declared type on assignment, so a view of another type
      // under that id throws ClassCastException.
      id = R.id.custom_vehicles;
      RecyclerView customVehicles = rootView.findViewById(id);
      if (customVehicles == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // Last check. If only searchView is absent, the three views already found are dropped and
      // the exception names searchView.
      id = R.id.searchView;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new CustomVehicleAlertBinding((LinearLayout) rootView, customVehicles, headerLabel,
          noData, searchView);
    }
    // id holds the failing lookup's id; getResourceName formats it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
