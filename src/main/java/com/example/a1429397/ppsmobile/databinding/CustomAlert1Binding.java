/*
 * Builds a typed holder for the custom_alert1 layout: a LinearLayout root with a title and a
 * message TextView and two Buttons. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds the four children by id, stops at the first one missing, and otherwise returns
 * a holder whose final fields expose them.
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
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class CustomAlert1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelTwo;

  @NonNull
  public final Button btnOkTwo;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind constructs this, once all four children were found.
   */
  private CustomAlert1Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancelTwo,
      @NonNull Button btnOkTwo, @NonNull TextView textMsg, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancelTwo = btnCancelTwo;
    this.btnOkTwo = btnOkTwo;
    this.textMsg = textMsg;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlert1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlert1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_alert1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout cast comes last, so a missing child is reported ahead of a wrong root type.
   */
  @NonNull
  public static CustomAlert1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Resource ids keep their underscores, while the fields drop them: btnCancel_two becomes
      // btnCancelTwo.
      id = R.id.btnCancel_two;
      Button btnCancelTwo = rootView.findViewById(id);
      if (btnCancelTwo == null) {
        break missingId;
      }

      id = R.id.btnOk_two;
      Button btnOkTwo = rootView.findViewById(id);
      if (btnOkTwo == null) {
        break missingId;
      }

      id = R.id.textMsg;
      TextView textMsg = rootView.findViewById(id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new CustomAlert1Binding((LinearLayout) rootView, btnCancelTwo, btnOkTwo, textMsg,
          textTitle);
    }
    // id names the child whose lookup failed, formatted as package:type/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
