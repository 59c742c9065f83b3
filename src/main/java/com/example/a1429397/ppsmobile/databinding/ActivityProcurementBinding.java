/*
 * Gives typed, non-null references to every view in the procurement screen layout, whose root is a
 * LinearLayout holding text fields, spinners, labels, buttons and an image. Callers get an
 * instance either from inflate, which inflates R.layout.activity_procurement and hands the result
 * to bind, or from bind directly on a view tree that is already inflated. bind looks up each id in
 * a fixed order and builds the binding only when all of them are found; otherwise it throws on the
 * first absent one. So a binding never exists with a missing view. The fields are final, set once
 * by the private constructor, and getRoot returns the same LinearLayout that bind received.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Holds one final field per view id that bind looks up, plus the root; the class is final and its
 * constructor private, so bind is the only way to obtain an instance.
 */
public final class ActivityProcurementBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there, so a layout whose root is any other type
   * fails with a ClassCastException at construction rather than reaching this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addMixtureClassEt;

  @NonNull
  public final TextView admixtureTv;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button connectBtn;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final TextView damagedTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final Spinner gradeSpinner;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final EditText grainsEt;

  @NonNull
  public final EditText immatureGrainsEt;

  @NonNull
  public final TextView immatureTv;

  @NonNull
  public final EditText inorganicMatterEt;

  @NonNull
  public final TextView inorganicTv;

  @NonNull
  public final EditText moistureContentEt;

  @NonNull
  public final TextView moistureTv;

  @NonNull
  public final EditText newBagsEt;

  @NonNull
  public final TextView noofbagsTv;

  @NonNull
  public final EditText oldBagsEt;

  @NonNull
  public final EditText organicMatterEt;

  @NonNull
  public final TextView organicTv;

  @NonNull
  public final TextView ppcgradeTv;

  /**
   * The layout id is proc_aadhaarEt; field names come from ids with underscores dropped and the
   * following letter capitalised, which is how the proc_ and res_ ids below map to their fields.
   */
  @NonNull
  public final EditText procAadhaarEt;

  @NonNull
  public final EditText procAmountEt;

  @NonNull
  public final EditText procAreaOfEt;

  @NonNull
  public final EditText procFarmerNameEt;

  @NonNull
  public final EditText procFatherNameEt;

  /**
   * Looked up from R.id.proc_QtyTv, an id that already carries a capital after the underscore, so
   * the field name keeps it as is.
   */
  @NonNull
  public final TextView procQtyTv;

  @NonNull
  public final Button procSubmit;

  @NonNull
  public final EditText procTillDate;

  @NonNull
  public final EditText procVillageEt;

  @NonNull
  public final TextView quantityTv;

  /**
   * ratePerQuintalTv and rateperqtlTv are two separate TextViews, each found by its own id in
   * bind; they are not aliases, and renaming one id in the layout affects only its own field.
   */
  @NonNull
  public final TextView ratePerQuintalTv;

  @NonNull
  public final TextView rateperqtlTv;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final TextView reasonTv;

  /**
   * Looked up from R.id.res_submit, a different button from procSubmit, which comes from
   * R.id.proc_submit.
   */
  @NonNull
  public final Button resSubmit;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView totalamtTv;

  @NonNull
  public final ImageView truckimage;

  @NonNull
  public final TextView varietyText;

  @NonNull
  public final TextView varietygradeTv;

  @NonNull
  public final Spinner varietyspinner;

  /**
   * Takes the views positionally in the same order bind finds them; because many parameters share
   * a type, swapping two TextView or EditText arguments would still compile but wire fields to the
   * wrong views.
   */
  private ActivityProcurementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addMixtureClassEt, @NonNull TextView admixtureTv,
      @NonNull LinearLayout bottom, @NonNull Button connectBtn, @NonNull TextView connectStatus,
      @NonNull TextView damagedTv, @NonNull TextView dateTv, @NonNull LinearLayout details,
      @NonNull Spinner gradeSpinner, @NonNull TextView gradeTv, @NonNull EditText grainsEt,
      @NonNull EditText immatureGrainsEt, @NonNull TextView immatureTv,
      @NonNull EditText inorganicMatterEt, @NonNull TextView inorganicTv,
      @NonNull EditText moistureContentEt, @NonNull TextView moistureTv, @NonNull EditText newBagsEt,
      @NonNull TextView noofbagsTv, @NonNull EditText oldBagsEt, @NonNull EditText organicMatterEt,
      @NonNull TextView organicTv, @NonNull TextView ppcgradeTv, @NonNull EditText procAadhaarEt,
      @NonNull EditText procAmountEt, @NonNull EditText procAreaOfEt,
      @NonNull EditText procFarmerNameEt, @NonNull EditText procFatherNameEt,
      @NonNull TextView procQtyTv, @NonNull Button procSubmit, @NonNull EditText procTillDate,
      @NonNull EditText procVillageEt, @NonNull TextView quantityTv,
      @NonNull TextView ratePerQuintalTv, @NonNull TextView rateperqtlTv,
      @NonNull LinearLayout reasonLayout, @NonNull Spinner reasonSpinner,
      @NonNull TextView reasonTv, @NonNull Button resSubmit, @NonNull TextView textView17,
      @NonNull TextView totalamtTv, @NonNull ImageView truckimage, @NonNull TextView varietyText,
      @NonNull TextView varietygradeTv, @NonNull Spinner varietyspinner) {
    // Each argument was already null-checked in bind, which is what makes the @NonNull annotations
    // on these fields hold.
    this.rootView = rootView;
    this.addMixtureClassEt = addMixtureClassEt;
    this.admixtureTv = admixtureTv;
    this.bottom = bottom;
    this.connectBtn = connectBtn;
    this.connectStatus = connectStatus;
    this.damagedTv = damagedTv;
    this.dateTv = dateTv;
    this.details = details;
    this.gradeSpinner = gradeSpinner;
    this.gradeTv = gradeTv;
    this.grainsEt = grainsEt;
    this.immatureGrainsEt = immatureGrainsEt;
    this.immatureTv = immatureTv;
    this.inorganicMatterEt = inorganicMatterEt;
    this.inorganicTv = inorganicTv;
    this.moistureContentEt = moistureContentEt;
    this.moistureTv = moistureTv;
    this.newBagsEt = newBagsEt;
    this.noofbagsTv = noofbagsTv;
    this.oldBagsEt = oldBagsEt;
    this.organicMatterEt = organicMatterEt;
    this.organicTv = organicTv;
    this.ppcgradeTv = ppcgradeTv;
    this.procAadhaarEt = procAadhaarEt;
    this.procAmountEt = procAmountEt;
    this.procAreaOfEt = procAreaOfEt;
    this.procFarmerNameEt = procFarmerNameEt;
    this.procFatherNameEt = procFatherNameEt;
    this.procQtyTv = procQtyTv;
    this.procSubmit = procSubmit;
    this.procTillDate = procTillDate;
    this.procVillageEt = procVillageEt;
    this.quantityTv = quantityTv;
    this.ratePerQuintalTv = ratePerQuintalTv;
    this.rateperqtlTv = rateperqtlTv;
    this.reasonLayout = reasonLayout;
    this.reasonSpinner = reasonSpinner;
    this.reasonTv = reasonTv;
    this.resSubmit = resSubmit;
    this.textView17 = textView17;
    this.totalamtTv = totalamtTv;
    this.truckimage = truckimage;
    this.varietyText = varietyText;
    this.varietygradeTv = varietygradeTv;
    this.varietyspinner = varietyspinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout from bind, not a copy; when inflate was called with attachToParent
    // true, this view is already a child of the given parent.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater cannot resolve the root element's
   * layout parameters against a parent; the caller places the returned root, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityProcurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityProcurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, because LayoutInflater.inflate returns
    // the parent instead of the inflated view when it attaches; this way root is the layout's own
    // LinearLayout, which bind needs.
    View root = inflater.inflate(R.layout.activity_procurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id lookup that fails inside bind makes this call throw, so no binding is returned for a
    // malformed layout.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById for all forty-five ids; it does not
   * inflate anything, so it also works on a view tree inflated elsewhere.
   */
  @NonNull
  public static ActivityProcurementBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept for the error message.
    int id;
    // A labelled block stands in for a goto: each failed check breaks out to the error code after
    // the block, while the success path returns from inside it and never reaches that code.
    missingId: {
      // id is assigned before each lookup so that, when a check breaks out, id still names the
      // view that was not found.
      id = R.id.addMixtureClassEt;
      EditText addMixtureClassEt = rootView.findViewById(id);
      if (addMixtureClassEt == null) {
        break missingId;
      }

      id = R.id.admixtureTv;
      TextView admixtureTv = rootView.findViewById(id);
      if (admixtureTv == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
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

      id = R.id.damagedTv;
      TextView damagedTv = rootView.findViewById(id);
      if (damagedTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.gradeSpinner;
      // findViewById infers the target type from the variable, so a view with this id that is not
      // a Spinner raises a ClassCastException rather than taking the missing-view path.
      Spinner gradeSpinner = rootView.findViewById(id);
      if (gradeSpinner == null) {
        break missingId;
      }

      id = R.id.gradeTv;
      TextView gradeTv = rootView.findViewById(id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.grainsEt;
      EditText grainsEt = rootView.findViewById(id);
      if (grainsEt == null) {
        break missingId;
      }

      id = R.id.immatureGrainsEt;
      EditText immatureGrainsEt = rootView.findViewById(id);
      if (immatureGrainsEt == null) {
        break missingId;
      }

      id = R.id.immatureTv;
      TextView immatureTv = rootView.findViewById(id);
      if (immatureTv == null) {
        break missingId;
      }

      id = R.id.inorganicMatterEt;
      EditText inorganicMatterEt = rootView.findViewById(id);
      if (inorganicMatterEt == null) {
        break missingId;
      }

      id = R.id.inorganicTv;
      TextView inorganicTv = rootView.findViewById(id);
      if (inorganicTv == null) {
        break missingId;
      }

      id = R.id.moistureContentEt;
      EditText moistureContentEt = rootView.findViewById(id);
      if (moistureContentEt == null) {
        break missingId;
      }

      id = R.id.moistureTv;
      TextView moistureTv = rootView.findViewById(id);
      if (moistureTv == null) {
        break missingId;
      }

      id = R.id.newBagsEt;
      EditText newBagsEt = rootView.findViewById(id);
      if (newBagsEt == null) {
        break missingId;
      }

      id = R.id.noofbagsTv;
      TextView noofbagsTv = rootView.findViewById(id);
      if (noofbagsTv == null) {
        break missingId;
      }

      id = R.id.oldBagsEt;
      EditText oldBagsEt = rootView.findViewById(id);
      if (oldBagsEt == null) {
        break missingId;
      }

      id = R.id.organicMatterEt;
      EditText organicMatterEt = rootView.findViewById(id);
      if (organicMatterEt == null) {
        break missingId;
      }

      id = R.id.organicTv;
      TextView organicTv = rootView.findViewById(id);
      if (organicTv == null) {
        break missingId;
      }

      id = R.id.ppcgradeTv;
      TextView ppcgradeTv = rootView.findViewById(id);
      if (ppcgradeTv == null) {
        break missingId;
      }

      // Worked case: if the layout had no proc_aadhaarEt, the twenty-three lookups above would
      // succeed, id would equal R.id.proc_aadhaarEt at the break, and the exception message would
      // name that id.
      id = R.id.proc_aadhaarEt;
      EditText procAadhaarEt = rootView.findViewById(id);
      if (procAadhaarEt == null) {
        break missingId;
      }

      id = R.id.proc_amountEt;
      EditText procAmountEt = rootView.findViewById(id);
      if (procAmountEt == null) {
        break missingId;
      }

      id = R.id.proc_areaOfEt;
      EditText procAreaOfEt = rootView.findViewById(id);
      if (procAreaOfEt == null) {
        break missingId;
      }

      id = R.id.proc_farmerNameEt;
      EditText procFarmerNameEt = rootView.findViewById(id);
      if (procFarmerNameEt == null) {
        break missingId;
      }

      id = R.id.proc_fatherNameEt;
      EditText procFatherNameEt = rootView.findViewById(id);
      if (procFatherNameEt == null) {
        break missingId;
      }

      id = R.id.proc_QtyTv;
      TextView procQtyTv = rootView.findViewById(id);
      if (procQtyTv == null) {
        break missingId;
      }

      id = R.id.proc_submit;
      Button procSubmit = rootView.findViewById(id);
      if (procSubmit == null) {
        break missingId;
      }

      id = R.id.proc_tillDate;
      EditText procTillDate = rootView.findViewById(id);
      if (procTillDate == null) {
        break missingId;
      }

      id = R.id.proc_villageEt;
      EditText procVillageEt = rootView.findViewById(id);
      if (procVillageEt == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = rootView.findViewById(id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.ratePerQuintalTv;
      TextView ratePerQuintalTv = rootView.findViewById(id);
      if (ratePerQuintalTv == null) {
        break missingId;
      }

      id = R.id.rateperqtlTv;
      TextView rateperqtlTv = rootView.findViewById(id);
      if (rateperqtlTv == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = rootView.findViewById(id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      Spinner reasonSpinner = rootView.findViewById(id);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = rootView.findViewById(id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.res_submit;
      Button resSubmit = rootView.findViewById(id);
      if (resSubmit == null) {
        break missingId;
      }

      // Like every other lookup, this one is required; a layout edit that removes or renames this
      // id makes every bind call on that layout throw.
      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.totalamtTv;
      TextView totalamtTv = rootView.findViewById(id);
      if (totalamtTv == null) {
        break missingId;
      }

      id = R.id.truckimage;
      ImageView truckimage = rootView.findViewById(id);
      if (truckimage == null) {
        break missingId;
      }

      id = R.id.varietyText;
      TextView varietyText = rootView.findViewById(id);
      if (varietyText == null) {
        break missingId;
      }

      id = R.id.varietygradeTv;
      TextView varietygradeTv = rootView.findViewById(id);
      if (varietygradeTv == null) {
        break missingId;
      }

      // The final lookup; only after it succeeds does control reach the constructor call.
      id = R.id.varietyspinner;
      Spinner varietyspinner = rootView.findViewById(id);
      if (varietyspinner == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the root element of the layout is a LinearLayout,
      // matching the getRoot return type.
      return new ActivityProcurementBinding((LinearLayout) rootView, addMixtureClassEt, admixtureTv,
          bottom, connectBtn, connectStatus, damagedTv, dateTv, details, gradeSpinner, gradeTv,
          grainsEt, immatureGrainsEt, immatureTv, inorganicMatterEt, inorganicTv, moistureContentEt,
          moistureTv, newBagsEt, noofbagsTv, oldBagsEt, organicMatterEt, organicTv, ppcgradeTv,
          procAadhaarEt, procAmountEt, procAreaOfEt, procFarmerNameEt, procFatherNameEt, procQtyTv,
          procSubmit, procTillDate, procVillageEt, quantityTv, ratePerQuintalTv, rateperqtlTv,
          reasonLayout, reasonSpinner, reasonTv, resSubmit, textView17, totalamtTv, truckimage,
          varietyText, varietygradeTv, varietyspinner);
    }
    // Reached only through a break, so id holds the failed id; getResourceName returns the full
    // name in package:type/entry form, such as one ending in id/gradeSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that no longer
    // matches this binding fails at bind time instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
