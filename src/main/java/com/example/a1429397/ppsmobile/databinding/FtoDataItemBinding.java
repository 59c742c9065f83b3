/*
 * Wraps the fto_data_item layout, a CardView root holding seven required views: five TextViews, a
 * nested LinearLayout and a Button. The inflate overloads build the layout and pass it to bind,
 * which finds each view by id in a fixed order and builds the binding only when all seven are
 * present. When one is absent, bind throws a NullPointerException carrying that view's resource
 * name, so callers never see a half-filled binding.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Instances come only from bind through the private constructor, so all seven fields are non-null
 * and fixed once set.
 */
public final class FtoDataItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, so callers can use card-specific methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView ftoGenerated;

  @NonNull
  public final LinearLayout ifscCodeL;

  @NonNull
  public final TextView netWeight;

  @NonNull
  public final TextView noOfBagsReceived;

  @NonNull
  public final TextView noOfFtos;

  /**
   * The only Button in the layout; callers attach its click handling through this field.
   */
  @NonNull
  public final Button printFTO;

  private FtoDataItemBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView ftoGenerated, @NonNull LinearLayout ifscCodeL, @NonNull TextView netWeight,
      @NonNull TextView noOfBagsReceived, @NonNull TextView noOfFtos, @NonNull Button printFTO) {
    this.rootView = rootView;
    this.amount = amount;
    this.ftoGenerated = ftoGenerated;
    this.ifscCodeL = ifscCodeL;
    this.netWeight = netWeight;
    this.noOfBagsReceived = noOfBagsReceived;
    this.noOfFtos = noOfFtos;
    this.printFTO = printFTO;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FtoDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent, so the root's layout_* attributes produce no layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtoDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches here, so bind always gets
    // the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.fto_data_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtoDataItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the missing view; for example,
    // with amount and ftoGenerated present but ifscCodeL absent, the message names ifscCodeL and
    // the last four lookups never run.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.ftoGenerated;
      TextView ftoGenerated = rootView.findViewById(id);
      if (ftoGenerated == null) {
        break missingId;
      }

      id = R.id.ifscCodeL;
      LinearLayout ifscCodeL = rootView.findViewById(id);
      if (ifscCodeL == null) {
        break missingId;
      }

      id = R.id.netWeight;
      TextView netWeight = rootView.findViewById(id);
      if (netWeight == null) {
        break missingId;
      }

      id = R.id.noOfBagsReceived;
      TextView noOfBagsReceived = rootView.findViewById(id);
      if (noOfBagsReceived == null) {
        break missingId;
      }

      id = R.id.noOfFtos;
      TextView noOfFtos = rootView.findViewById(id);
      if (noOfFtos == null) {
        break missingId;
      }

      id = R.id.printFTO;
      Button printFTO = rootView.findViewById(id);
      if (printFTO == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if bind
      // received a root that is not a CardView.
      return new FtoDataItemBinding((CardView) rootView, amount, ftoGenerated, ifscCodeL, netWeight,
          noOfBagsReceived, noOfFtos, printFTO);
    }
    // The numeric id becomes its package:type/entry resource name, so the exception tells which
    // view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
