/*
 * Binds the modules_item layout, a CardView holding an ImageView icon and a TextView name. The
 * root card is exposed both through getRoot and as moduleItem. inflate creates the card detached
 * or against an optional parent, and bind finds the two children by id, throwing with the first
 * missing id's name before any binding is built.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Auto-generated view binder for the {@code R.layout.modules_item} XML resource.
 */
public final class ModulesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView moduleIcon;

  @NonNull
  public final CardView moduleItem;

  @NonNull
  public final TextView moduleName;

  private ModulesItemBinding(@NonNull CardView rootView, @NonNull ImageView moduleIcon,
      @NonNull CardView moduleItem, @NonNull TextView moduleName) {
    this.rootView = rootView;
    this.moduleIcon = moduleIcon;
    this.moduleItem = moduleItem;
    this.moduleName = moduleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the parent only provides layout params, and root is
    // the card itself when it is passed to bind.
    View root = inflater.inflate(R.layout.modules_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.moduleIcon;
      ImageView moduleIcon = rootView.findViewById(id);
      if (moduleIcon == null) {
        break missingId;
      }

      // moduleItem is the root itself, obtained by a cast with no lookup. A root of another type
      // throws a ClassCastException here, after the icon lookup has succeeded.
      CardView moduleItem = (CardView) rootView;

      id = R.id.moduleName;
      TextView moduleName = rootView.findViewById(id);
      if (moduleName == null) {
        break missingId;
      }

      // rootView and moduleItem are passed as the same object, so getRoot() and moduleItem refer
      // to one card.
      return new ModulesItemBinding((CardView) rootView, moduleIcon, moduleItem, moduleName);
    }
    // If moduleName is missing, id still holds R.id.moduleName, so the message ends with
    // package:id/moduleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
