/*
 * Binds the land_ext_list_item layout to twelve typed view fields: ten TextViews, a Spinner and an
 * EditText. The inflate overloads build the view tree and pass its root to bind, which looks up
 * each view by id in a fixed order. The binding is built through the private constructor only when
 * every lookup succeeds. The first missing id ends binding with a NullPointerException naming that
 * id, so only one absent view is reported per attempt.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class LandExtListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its id, with a capital first letter, and typed TextView, as is passbooknoEt.
   */
  @NonNull
  public final TextView ExtentEt;

  @NonNull
  public final Spinner crop;

  /**
   * cropextent is the only EditText in this binding, so it is the one field here that exposes
   * editable-text methods directly.
   */
  @NonNull
  public final EditText cropextent;

  @NonNull
  public final TextView harvestdateTv;

  @NonNull
  public final TextView hdateTv;

  @NonNull
  public final TextView landextListcrop;

  @NonNull
  public final TextView landextListcropextent;

  @NonNull
  public final TextView landextListextent;

  @NonNull
  public final TextView landextListlandtype;

  @NonNull
  public final TextView landextListpassbooknoTV;

  @NonNull
  public final TextView landtype;

  @NonNull
  public final TextView passbooknoEt;

  private LandExtListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ExtentEt,
      @NonNull Spinner crop, @NonNull EditText cropextent, @NonNull TextView harvestdateTv,
      @NonNull TextView hdateTv, @NonNull TextView landextListcrop,
      @NonNull TextView landextListcropextent, @NonNull TextView landextListextent,
      @NonNull TextView landextListlandtype, @NonNull TextView landextListpassbooknoTV,
      @NonNull TextView landtype, @NonNull TextView passbooknoEt) {
    this.rootView = rootView;
    this.ExtentEt = ExtentEt;
    this.crop = crop;
    this.cropextent = cropextent;
    this.harvestdateTv = harvestdateTv;
    this.hdateTv = hdateTv;
    this.landextListcrop = landextListcrop;
    this.landextListcropextent = landextListcropextent;
    this.landextListextent = landextListextent;
    this.landextListlandtype = landextListlandtype;
    this.landextListpassbooknoTV = landextListpassbooknoTV;
    this.landtype = landtype;
    this.passbooknoEt = passbooknoEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandExtListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandExtListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root, and parent, when
    // given, only provides layout params. addView below attaches the root if asked, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.land_ext_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandExtListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id holding that view's id. The twelve
    // lookups run in field order, so if both crop and landtype are missing, only crop is reported.
    missingId: {
      id = R.id.ExtentEt;
      TextView ExtentEt = rootView.findViewById(id);
      if (ExtentEt == null) {
        break missingId;
      }

      id = R.id.crop;
      Spinner crop = rootView.findViewById(id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.cropextent;
      EditText cropextent = rootView.findViewById(id);
      if (cropextent == null) {
        break missingId;
      }

      id = R.id.harvestdateTv;
      TextView harvestdateTv = rootView.findViewById(id);
      if (harvestdateTv == null) {
        break missingId;
      }

      id = R.id.hdateTv;
      TextView hdateTv = rootView.findViewById(id);
      if (hdateTv == null) {
        break missingId;
      }

      // The ids from here on use underscores (landext_listcrop) while the fields use camel case
      // (landextListcrop); the lookup uses the id as written.
      id = R.id.landext_listcrop;
      TextView landextListcrop = rootView.findViewById(id);
      if (landextListcrop == null) {
        break missingId;
      }

      id = R.id.landext_listcropextent;
      TextView landextListcropextent = rootView.findViewById(id);
      if (landextListcropextent == null) {
        break missingId;
      }

      id = R.id.landext_listextent;
      TextView landextListextent = rootView.findViewById(id);
      if (landextListextent == null) {
        break missingId;
      }

      id = R.id.landext_listlandtype;
      TextView landextListlandtype = rootView.findViewById(id);
      if (landextListlandtype == null) {
        break missingId;
      }

      id = R.id.landext_listpassbooknoTV;
      TextView landextListpassbooknoTV = rootView.findViewById(id);
      if (landextListpassbooknoTV == null) {
        break missingId;
      }

      id = R.id.landtype;
      TextView landtype = rootView.findViewById(id);
      if (landtype == null) {
        break missingId;
      }

      id = R.id.passbooknoEt;
      TextView passbooknoEt = rootView.findViewById(id);
      if (passbooknoEt == null) {
        break missingId;
      }

      return new LandExtListItemBinding((LinearLayout) rootView, ExtentEt, crop, cropextent,
          harvestdateTv, hdateTv, landextListcrop, landextListcropextent, landextListextent,
          landextListlandtype, landextListpassbooknoTV, landtype, passbooknoEt);
    }
    // getResourceName converts the numeric id to its resource name for the message, and the
    // exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
