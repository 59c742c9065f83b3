/*
 * Wraps the fragment_my_profile layout, whose root is a CardView, giving typed access to three
 * child views plus the root itself. The inflate methods build the layout and pass it to bind,
 * which finds each required child by id and throws a NullPointerException naming the first one
 * that is absent. moduleItem is not looked up: it is the root view itself, so moduleItem and
 * getRoot() refer to the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final ImageView moduleIcon;

  @NonNull
  public final CardView moduleItem;

  @NonNull
  public final TextView moduleName;

  private FragmentMyProfileBinding(@NonNull CardView rootView,
      @NonNull LinearLayout changePassword, @NonNull ImageView moduleIcon,
      @NonNull CardView moduleItem, @NonNull TextView moduleName) {
    this.rootView = rootView;
    this.changePassword = changePassword;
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
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes yield no layout params until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so bind always gets the CardView root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.changePassword;
      LinearLayout changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.moduleIcon;
      ImageView moduleIcon = rootView.findViewById(id);
      if (moduleIcon == null) {
        break missingId;
      }

      // No lookup or null check here: moduleItem is the root cast to CardView, which throws
      // ClassCastException if bind got a view of another type.
      CardView moduleItem = (CardView) rootView;

      id = R.id.moduleName;
      TextView moduleName = rootView.findViewById(id);
      if (moduleName == null) {
        break missingId;
      }

      return new FragmentMyProfileBinding((CardView) rootView, changePassword, moduleIcon,
          moduleItem, moduleName);
    }
    // Only the first missing id is reported; for example, if both moduleIcon and moduleName are
    // absent, the message names moduleIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
