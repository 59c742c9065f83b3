/*
 * Holds typed references to the views of the truck sheet verification screen, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind, and bind can also be
 * called on a root the caller already has. bind checks each required id in a fixed order, and the
 * first absent one ends the lookups with an exception that names it. Otherwise bind builds the
 * instance through the private constructor, with the header subtree wrapped in an
 * ActivityHeaderBinding.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;
import com.tcs.pps.MySpinner;

/**
 * Immutable once built: the constructor is private and only reached from bind after every view
 * lookup returned non-null.
 */
public final class ActivityTruckSheetVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RBKdistrictLL;

  @NonNull
  public final LinearLayout RBKmandalLL;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView fromRBKText;

  @NonNull
  public final Button generateBtn;

  @NonNull
  public final ActivityHeaderBinding headerId;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as MySpinner from the com.tcs.pps package, so the layout must use that class under this
   * id or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final MySpinner millNamespinner;

  @NonNull
  public final TextView netWeightText;

  @NonNull
  public final TextView noOfBagsText;

  @NonNull
  public final TextView noOfFarmersText;

  @NonNull
  public final MySpinner truckSheetspinner;

  @NonNull
  public final ImageView truckimage;

  @NonNull
  public final TextView vehicleNoText;

  /**
   * Stores the views exactly as bind found them; it adds no checks of its own.
   */
  private ActivityTruckSheetVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RBKdistrictLL, @NonNull LinearLayout RBKmandalLL,
      @NonNull LinearLayout bottom, @NonNull TextView fromRBKText, @NonNull Button generateBtn,
      @NonNull ActivityHeaderBinding headerId, @NonNull LinearLayout mainLayout,
      @NonNull MySpinner millNamespinner, @NonNull TextView netWeightText,
      @NonNull TextView noOfBagsText, @NonNull TextView noOfFarmersText,
      @NonNull MySpinner truckSheetspinner, @NonNull ImageView truckimage,
      @NonNull TextView vehicleNoText) {
    this.rootView = rootView;
    this.RBKdistrictLL = RBKdistrictLL;
    this.RBKmandalLL = RBKmandalLL;
    this.bottom = bottom;
    this.fromRBKText = fromRBKText;
    this.generateBtn = generateBtn;
    this.headerId = headerId;
    this.mainLayout = mainLayout;
    this.millNamespinner = millNamespinner;
    this.netWeightText = netWeightText;
    this.noOfBagsText = noOfBagsText;
    this.noOfFarmersText = noOfFarmersText;
    this.truckSheetspinner = truckSheetspinner;
    this.truckimage = truckimage;
    this.vehicleNoText = vehicleNoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruckSheetVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckSheetVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params, because attachToRoot is false;
    // attaching happens on the next lines, and passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_truck_sheet_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTruckSheetVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id and then breaks here on null, so the throw after the block always
    // reports the first view missing in declaration order, and later ids are not checked.
    missingId: {
      id = R.id.RBKdistrictLL;
      LinearLayout RBKdistrictLL = (LinearLayout) rootView.findViewById(id);
      if (RBKdistrictLL == null) {
        break missingId;
      }

      id = R.id.RBKmandalLL;
      LinearLayout RBKmandalLL = (LinearLayout) rootView.findViewById(id);
      if (RBKmandalLL == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fromRBKText;
      TextView fromRBKText = (TextView) rootView.findViewById(id);
      if (fromRBKText == null) {
        break missingId;
      }

      // The layout id generate_btn maps to the field generateBtn, so renaming the id in the layout
      // means changing this lookup.
      id = R.id.generate_btn;
      Button generateBtn = (Button) rootView.findViewById(id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.headerId;
      View headerId = rootView.findViewById(id);
      if (headerId == null) {
        break missingId;
      }
      // The header subtree is bound in the middle of the sequence, before mainLayout and the
      // remaining views are looked up.
      ActivityHeaderBinding binding_headerId = ActivityHeaderBinding.bind(headerId);

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.millNamespinner;
      MySpinner millNamespinner = (MySpinner) rootView.findViewById(id);
      if (millNamespinner == null) {
        break missingId;
      }

      id = R.id.netWeightText;
      TextView netWeightText = (TextView) rootView.findViewById(id);
      if (netWeightText == null) {
        break missingId;
      }

      id = R.id.noOfBagsText;
      TextView noOfBagsText = (TextView) rootView.findViewById(id);
      if (noOfBagsText == null) {
        break missingId;
      }

      id = R.id.noOfFarmersText;
      TextView noOfFarmersText = (TextView) rootView.findViewById(id);
      if (noOfFarmersText == null) {
        break missingId;
      }

      id = R.id.truckSheetspinner;
      MySpinner truckSheetspinner = (MySpinner) rootView.findViewById(id);
      if (truckSheetspinner == null) {
        break missingId;
      }

      id = R.id.truckimage;
      ImageView truckimage = (ImageView) rootView.findViewById(id);
      if (truckimage == null) {
        break missingId;
      }

      id = R.id.vehicleNoText;
      TextView vehicleNoText = (TextView) rootView.findViewById(id);
      if (vehicleNoText == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout; if it is
      // another type, this fails with ClassCastException.
      return new ActivityTruckSheetVerificationBinding((RelativeLayout) rootView, RBKdistrictLL,
          RBKmandalLL, bottom, fromRBKText, generateBtn, binding_headerId, mainLayout,
          millNamespinner, netWeightText, noOfBagsText, noOfFarmersText, truckSheetspinner,
          truckimage, vehicleNoText);
    }
    // getResourceName turns the leftover id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
