/*
 * Gives typed access to the nine child views of the activity_f_t_o_generation layout and to its
 * RelativeLayout root. The views include two buttons, a status text, a RecyclerView and a
 * MySpinner. inflate creates the tree without attaching it and hands the result to bind, adding it
 * to the parent itself if asked. bind looks up each required id in turn and either builds the
 * instance through the private constructor or throws, naming the first id it could not find.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;
import com.tcs.pps.MySpinner;

public final class ActivityFTOGenerationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonL;

  @NonNull
  public final Button connectBtn;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final Button ftoGenerate;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Declared as MySpinner, so bind's cast requires the view with id rbkSpinnerFto to be of that
   * class; a plain Spinner there would throw a ClassCastException.
   */
  @NonNull
  public final MySpinner rbkSpinnerFto;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private ActivityFTOGenerationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonL, @NonNull Button connectBtn,
      @NonNull LinearLayout connectLayout, @NonNull TextView connectStatus,
      @NonNull Button ftoGenerate, @NonNull LinearLayout mainLayout,
      @NonNull MySpinner rbkSpinnerFto, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonL = buttonL;
    this.connectBtn = connectBtn;
    this.connectLayout = connectLayout;
    this.connectStatus = connectStatus;
    this.ftoGenerate = ftoGenerate;
    this.mainLayout = mainLayout;
    this.rbkSpinnerFto = rbkSpinnerFto;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFTOGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached and its layout_* attributes
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFTOGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make inflate return the parent
    // instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_f_t_o_generation, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFTOGenerationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first failure wins. For example, if both connectStatus
    // and recycler_view are absent, the exception names connectStatus, because it is checked
    // fourth and the loop never reaches the ninth lookup.
    missingId: {
      id = R.id.buttonL;
      LinearLayout buttonL = (LinearLayout) rootView.findViewById(id);
      if (buttonL == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      Button connectBtn = (Button) rootView.findViewById(id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connectLayout;
      LinearLayout connectLayout = (LinearLayout) rootView.findViewById(id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.connectStatus;
      TextView connectStatus = (TextView) rootView.findViewById(id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.ftoGenerate;
      Button ftoGenerate = (Button) rootView.findViewById(id);
      if (ftoGenerate == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rbkSpinnerFto;
      // The cast is applied before the null check, so a view of the wrong class fails with a
      // ClassCastException rather than the missing-view message.
      MySpinner rbkSpinnerFto = (MySpinner) rootView.findViewById(id);
      if (rbkSpinnerFto == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayout recyclerLayout = (LinearLayout) rootView.findViewById(id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout.
      return new ActivityFTOGenerationBinding((RelativeLayout) rootView, buttonL, connectBtn,
          connectLayout, connectStatus, ftoGenerate, mainLayout, rbkSpinnerFto, recyclerLayout,
          recyclerView);
    }
    // Turns the numeric id left in id into its resource name for the message, which is then thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
