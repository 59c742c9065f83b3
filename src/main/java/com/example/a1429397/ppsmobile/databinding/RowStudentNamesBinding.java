/*
 * Binds one row_student_names layout with a LinearLayout root to a plain View, a text view and an
 * inner LinearLayout. inflate creates the tree and defers to bind. bind resolves the three ids in
 * order and either returns the holder or throws a NullPointerException naming the first missing
 * view.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class RowStudentNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  /**
   * Found by id, so it is a view distinct from the root unless the root itself carries this id,
   * because findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout row;

  private RowStudentNamesBinding(@NonNull LinearLayout rootView, @NonNull View line2,
      @NonNull TextView name, @NonNull LinearLayout row) {
    this.rootView = rootView;
    this.line2 = line2;
    this.name = name;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStudentNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStudentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_student_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStudentNamesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.row;
      LinearLayout row = rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, only after all three
      // lookups succeed.
      return new RowStudentNamesBinding((LinearLayout) rootView, line2, name, row);
    }
    // Converts the id saved before the failing lookup into its resource name, such as a name
    // ending in id/row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
