/*
 * Holds typed references to the views of the activity_open_market layout, so callers reach them
 * without their own findViewById calls. An instance comes from inflate, which inflates the layout
 * and passes its root to bind, or from bind called directly on a view that already contains that
 * layout. bind looks up all seventeen child views by ID in a fixed order and passes them, with the
 * root cast to LinearLayout, to the private constructor. If any lookup fails, it throws instead of
 * returning a partly filled binding, so every public field is non-null once an instance exists.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityOpenMarketBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the bound view to LinearLayout, so a layout whose top
   * view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceId;

  @NonNull
  public final TextView blockedTillNow;

  @NonNull
  public final TextView farmerId;

  @NonNull
  public final LinearLayout farmerdetailsLL;

  @NonNull
  public final TextView fathernameTv;

  @NonNull
  public final TextView fnameTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView mobnoTv;

  @NonNull
  public final LinearLayout paddyGradeLL;

  @NonNull
  public final TextView procuredTillNow;

  @NonNull
  public final Spinner reasonspinner;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final Spinner soldToSpinner;

  @NonNull
  public final Button spGetDetailsBtn;

  @NonNull
  public final EditText spUidEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Spinner varietyspinnerId;

  private ActivityOpenMarketBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceId,
      @NonNull TextView blockedTillNow, @NonNull TextView farmerId,
      @NonNull LinearLayout farmerdetailsLL, @NonNull TextView fathernameTv,
      @NonNull TextView fnameTv, @NonNull LinearLayout ll, @NonNull TextView mobnoTv,
      @NonNull LinearLayout paddyGradeLL, @NonNull TextView procuredTillNow,
      @NonNull Spinner reasonspinner, @NonNull LinearLayout searchLL, @NonNull Spinner soldToSpinner,
      @NonNull Button spGetDetailsBtn, @NonNull EditText spUidEt, @NonNull Button submitBtn,
      @NonNull Spinner varietyspinnerId) {
    this.rootView = rootView;
    this.balanceId = balanceId;
    this.blockedTillNow = blockedTillNow;
    this.farmerId = farmerId;
    this.farmerdetailsLL = farmerdetailsLL;
    this.fathernameTv = fathernameTv;
    this.fnameTv = fnameTv;
    this.ll = ll;
    this.mobnoTv = mobnoTv;
    this.paddyGradeLL = paddyGradeLL;
    this.procuredTillNow = procuredTillNow;
    this.reasonspinner = reasonspinner;
    this.searchLL = searchLL;
    this.soldToSpinner = soldToSpinner;
    this.spGetDetailsBtn = spGetDetailsBtn;
    this.spUidEt = spUidEt;
    this.submitBtn = submitBtn;
    this.varietyspinnerId = varietyspinnerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, narrowed to LinearLayout; it is the top of the inflated
    // layout, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityOpenMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view itself, so the returned
    // root is the layout's own top view, which bind needs for its cast; a non-null parent still
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_open_market, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenMarketBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, for the error message below.
    int id;
    // Each step sets id, looks the view up under the root, and breaks out on null, so checking
    // stops at the first missing view. Example: if both mobnoTv and soldToSpinner were absent,
    // only mobnoTv would be reported, since its lookup comes first.
    missingId: {
      id = R.id.balanceId;
      TextView balanceId = rootView.findViewById(id);
      if (balanceId == null) {
        break missingId;
      }

      id = R.id.blockedTillNow;
      TextView blockedTillNow = rootView.findViewById(id);
      if (blockedTillNow == null) {
        break missingId;
      }

      id = R.id.farmerId;
      TextView farmerId = rootView.findViewById(id);
      if (farmerId == null) {
        break missingId;
      }

      id = R.id.farmerdetailsLL;
      LinearLayout farmerdetailsLL = rootView.findViewById(id);
      if (farmerdetailsLL == null) {
        break missingId;
      }

      id = R.id.fathernameTv;
      TextView fathernameTv = rootView.findViewById(id);
      if (fathernameTv == null) {
        break missingId;
      }

      id = R.id.fnameTv;
      TextView fnameTv = rootView.findViewById(id);
      if (fnameTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mobnoTv;
      TextView mobnoTv = rootView.findViewById(id);
      if (mobnoTv == null) {
        break missingId;
      }

      id = R.id.paddyGradeLL;
      LinearLayout paddyGradeLL = rootView.findViewById(id);
      if (paddyGradeLL == null) {
        break missingId;
      }

      id = R.id.procuredTillNow;
      TextView procuredTillNow = rootView.findViewById(id);
      if (procuredTillNow == null) {
        break missingId;
      }

      id = R.id.reasonspinner;
      Spinner reasonspinner = rootView.findViewById(id);
      if (reasonspinner == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = rootView.findViewById(id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.soldToSpinner;
      Spinner soldToSpinner = rootView.findViewById(id);
      if (soldToSpinner == null) {
        break missingId;
      }

      // The field names spGetDetailsBtn and spUidEt drop the underscores of the resource names
      // sp_GetDetailsBtn and sp_uidEt.
      id = R.id.sp_GetDetailsBtn;
      Button spGetDetailsBtn = rootView.findViewById(id);
      if (spGetDetailsBtn == null) {
        break missingId;
      }

      id = R.id.sp_uidEt;
      EditText spUidEt = rootView.findViewById(id);
      if (spUidEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.varietyspinnerId;
      Spinner varietyspinnerId = rootView.findViewById(id);
      if (varietyspinnerId == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views, so every argument here is
      // non-null.
      return new ActivityOpenMarketBinding((LinearLayout) rootView, balanceId, blockedTillNow,
          farmerId, farmerdetailsLL, fathernameTv, fnameTv, ll, mobnoTv, paddyGradeLL,
          procuredTillNow, reasonspinner, searchLL, soldToSpinner, spGetDetailsBtn, spUidEt,
          submitBtn, varietyspinnerId);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, keeping to the @NonNull contract of the
    // fields rather than handing back nulls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
