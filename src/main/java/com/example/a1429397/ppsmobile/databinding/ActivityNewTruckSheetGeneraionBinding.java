/*
 * Binds the activity_new_truck_sheet_generaion layout, rooted at a LinearLayout, to one typed
 * field per required view: buttons, a connection status text, weight and bag-count fields,
 * spinners, a list, an image, a radio group with two buttons, and the included header's binding.
 * inflate builds the tree and hands its root to bind. bind looks each view up by id in a fixed
 * order and either returns a filled instance or throws NullPointerException naming the first id it
 * could not find. Unlike the two other bindings here, the root is not also exposed as a public
 * field.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;
import com.tcs.pps.MySpinner;

/**
 * Fields are final and set only by the private constructor, so a built instance never changes
 * which views it refers to.
 */
public final class ActivityNewTruckSheetGeneraionBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot; no public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button connectBtn;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final Button generateBtn;

  @NonNull
  public final RecyclerView gltlistview;

  @NonNull
  public final EditText gunnyWeight;

  /**
   * Binding for the included header layout, built from the view found at R.id.headerId.
   */
  @NonNull
  public final ActivityHeaderBinding headerId;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Declared as a plain Spinner, unlike the other spinners here, which are MySpinner; code using
   * this field sees only the Spinner type.
   */
  @NonNull
  public final Spinner millTypeNamespinner;

  @NonNull
  public final MySpinner rbkSpinner;

  @NonNull
  public final LinearLayout totalBags;

  @NonNull
  public final EditText totalNoOfBags;

  @NonNull
  public final EditText truckGrossQty;

  @NonNull
  public final EditText truckNetQty;

  @NonNull
  public final EditText truckTareQty;

  @NonNull
  public final ImageView truckimage;

  @NonNull
  public final MySpinner vehicleNospinner;

  @NonNull
  public final LinearLayout weighBridgeLL;

  @NonNull
  public final MySpinner weighBridgeNamespinner;

  @NonNull
  public final RadioButton weighRB;

  @NonNull
  public final RadioGroup weighRadioGP;

  @NonNull
  public final RadioButton weighScaleRB;

  /**
   * Private, so every instance comes from bind after all twenty-two child lookups have succeeded.
   */
  private ActivityNewTruckSheetGeneraionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull Button connectBtn, @NonNull TextView connectStatus,
      @NonNull Button generateBtn, @NonNull RecyclerView gltlistview, @NonNull EditText gunnyWeight,
      @NonNull ActivityHeaderBinding headerId, @NonNull LinearLayout mainLayout,
      @NonNull Spinner millTypeNamespinner, @NonNull MySpinner rbkSpinner,
      @NonNull LinearLayout totalBags, @NonNull EditText totalNoOfBags,
      @NonNull EditText truckGrossQty, @NonNull EditText truckNetQty,
      @NonNull EditText truckTareQty, @NonNull ImageView truckimage,
      @NonNull MySpinner vehicleNospinner, @NonNull LinearLayout weighBridgeLL,
      @NonNull MySpinner weighBridgeNamespinner, @NonNull RadioButton weighRB,
      @NonNull RadioGroup weighRadioGP, @NonNull RadioButton weighScaleRB) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.connectBtn = connectBtn;
    this.connectStatus = connectStatus;
    this.generateBtn = generateBtn;
    this.gltlistview = gltlistview;
    this.gunnyWeight = gunnyWeight;
    this.headerId = headerId;
    this.mainLayout = mainLayout;
    this.millTypeNamespinner = millTypeNamespinner;
    this.rbkSpinner = rbkSpinner;
    this.totalBags = totalBags;
    this.totalNoOfBags = totalNoOfBags;
    this.truckGrossQty = truckGrossQty;
    this.truckNetQty = truckNetQty;
    this.truckTareQty = truckTareQty;
    this.truckimage = truckimage;
    this.vehicleNospinner = vehicleNospinner;
    this.weighBridgeLL = weighBridgeLL;
    this.weighBridgeNamespinner = weighBridgeNamespinner;
    this.weighRB = weighRB;
    this.weighRadioGP = weighRadioGP;
    this.weighScaleRB = weighScaleRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout parameters from one and is
   * not attached.
   */
  @NonNull
  public static ActivityNewTruckSheetGeneraionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTruckSheetGeneraionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false for attaching lets parent shape the layout parameters while
    // leaving the actual attach to the flag check below.
    View root = inflater.inflate(R.layout.activity_new_truck_sheet_generaion, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTruckSheetGeneraionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // With no root alias to set up, the lookups start straight away with bottom; every field
      // comes from findViewById, which searches the root and all its descendants.
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      Button connectBtn = rootView.findViewById(id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connectStatus;
      TextView connectStatus = rootView.findViewById(id);
      if (connectStatus == null) {
        break missingId;
      }

      // The field name differs from the id: R.id.generate_btn is stored as generateBtn.
      id = R.id.generate_btn;
      Button generateBtn = rootView.findViewById(id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.gltlistview;
      RecyclerView gltlistview = rootView.findViewById(id);
      if (gltlistview == null) {
        break missingId;
      }

      id = R.id.gunnyWeight;
      EditText gunnyWeight = rootView.findViewById(id);
      if (gunnyWeight == null) {
        break missingId;
      }

      id = R.id.headerId;
      // Found as a plain View because it is an included layout; only its presence is checked
      // before its binding is built.
      View headerId = rootView.findViewById(id);
      if (headerId == null) {
        break missingId;
      }
      // Built right after the header is found, before mainLayout and the later views are checked.
      ActivityHeaderBinding binding_headerId = ActivityHeaderBinding.bind(headerId);

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.millTypeNamespinner;
      Spinner millTypeNamespinner = rootView.findViewById(id);
      if (millTypeNamespinner == null) {
        break missingId;
      }

      id = R.id.rbkSpinner;
      com.tcs.pps.MySpinner rbkSpinner = rootView.findViewById(id);
      if (rbkSpinner == null) {
        break missingId;
      }

      id = R.id.totalBags;
      LinearLayout totalBags = rootView.findViewById(id);
      if (totalBags == null) {
        break missingId;
      }

      id = R.id.totalNoOfBags;
      EditText totalNoOfBags = rootView.findViewById(id);
      if (totalNoOfBags == null) {
        break missingId;
      }

      id = R.id.truckGrossQty;
      EditText truckGrossQty = rootView.findViewById(id);
      if (truckGrossQty == null) {
        break missingId;
      }

      id = R.id.truckNetQty;
      EditText truckNetQty = rootView.findViewById(id);
      if (truckNetQty == null) {
        break missingId;
      }

      id = R.id.truckTareQty;
      EditText truckTareQty = rootView.findViewById(id);
      if (truckTareQty == null) {
        break missingId;
      }

      id = R.id.truckimage;
      ImageView truckimage = rootView.findViewById(id);
      if (truckimage == null) {
        break missingId;
      }

      id = R.id.vehicleNospinner;
      com.tcs.pps.MySpinner vehicleNospinner = rootView.findViewById(id);
      if (vehicleNospinner == null) {
        break missingId;
      }

      id = R.id.weighBridgeLL;
      LinearLayout weighBridgeLL = rootView.findViewById(id);
      if (weighBridgeLL == null) {
        break missingId;
      }

      id = R.id.weighBridgeNamespinner;
      com.tcs.pps.MySpinner weighBridgeNamespinner = rootView.findViewById(id);
      if (weighBridgeNamespinner == null) {
        break missingId;
      }

      id = R.id.weighRB;
      RadioButton weighRB = rootView.findViewById(id);
      if (weighRB == null) {
        break missingId;
      }

      id = R.id.weighRadioGP;
      RadioGroup weighRadioGP = rootView.findViewById(id);
      if (weighRadioGP == null) {
        break missingId;
      }

      id = R.id.weighScaleRB;
      RadioButton weighScaleRB = rootView.findViewById(id);
      if (weighScaleRB == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; rootView is cast to LinearLayout only here, so a
      // root of another type throws ClassCastException at this point rather than earlier.
      return new ActivityNewTruckSheetGeneraionBinding((LinearLayout) rootView, bottom, connectBtn,
          connectStatus, generateBtn, gltlistview, gunnyWeight, binding_headerId, mainLayout,
          millTypeNamespinner, rbkSpinner, totalBags, totalNoOfBags, truckGrossQty, truckNetQty,
          truckTareQty, truckimage, vehicleNospinner, weighBridgeLL, weighBridgeNamespinner,
          weighRB, weighRadioGP, weighScaleRB);
    }
    // id still holds the last id assigned: if gunnyWeight were missing, bottom through gltlistview
    // pass, id is R.id.gunnyWeight, and getResourceName returns its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never receive a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
