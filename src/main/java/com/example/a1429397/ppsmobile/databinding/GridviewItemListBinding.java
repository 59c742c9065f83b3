/*
 * Binds the gridview_item_list layout: inflate builds the view tree, and bind finds its image view
 * and then its text view by id before the private constructor stores them in final fields. Binding
 * fails with a NullPointerException naming the first id not found.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class GridviewItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView gridItemText;

  private GridviewItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull TextView gridItemText) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.gridItemText = gridItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns this layout's own root, and parent, if
    // given, only supplies layout params. Attaching happens through addView, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.gridview_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gridItemImage;
      // findViewById searches rootView and its descendants, and the result is assigned to
      // ImageView, so a different view type at this id throws ClassCastException instead of
      // reaching the missing-view path.
      ImageView gridItemImage = rootView.findViewById(id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.gridItemText;
      TextView gridItemText = rootView.findViewById(id);
      if (gridItemText == null) {
        break missingId;
      }

      return new GridviewItemListBinding((LinearLayout) rootView, gridItemImage, gridItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
