/*
 * Binds the otp_screen layout: a LinearLayout root holding an EditText, two Buttons and a
 * TextView, with the root also exposed as layoutRoot. Callers inflate it detached or against a
 * parent with optional attachment, then bind looks up the four child ids in a fixed order. The
 * first null lookup sends control to a single exit that throws with that id's name, so a binding
 * is only returned fully populated.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Auto-generated view binder for the {@code R.layout.otp_screen} XML resource.
 */
public final class OtpScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogOtp;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final Button otpOk;

  @NonNull
  public final Button resendOtp;

  @NonNull
  public final TextView textView1;

  private OtpScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText etDialogOtp,
      @NonNull LinearLayout layoutRoot, @NonNull Button otpOk, @NonNull Button resendOtp,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.etDialogOtp = etDialogOtp;
    this.layoutRoot = layoutRoot;
    this.otpOk = otpOk;
    this.resendOtp = resendOtp;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always gets this layout's root; any parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.otp_screen, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_dialog_otp;
      EditText etDialogOtp = rootView.findViewById(id);
      if (etDialogOtp == null) {
        break missingId;
      }

      // layoutRoot is taken from the root by a cast rather than looked up, so id keeps
      // R.id.et_dialog_otp until the next assignment.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The two Buttons are found by distinct ids, otpOk and resendOtp, and are assigned in that
      // order to their matching fields.
      id = R.id.otpOk;
      Button otpOk = rootView.findViewById(id);
      if (otpOk == null) {
        break missingId;
      }

      id = R.id.resendOtp;
      Button resendOtp = rootView.findViewById(id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // layoutRoot and rootView are passed as the same LinearLayout, so getRoot() and layoutRoot
      // return one object.
      return new OtpScreenBinding((LinearLayout) rootView, etDialogOtp, layoutRoot, otpOk, resendOtp,
          textView1);
    }
    // A missing resendOtp, for example, leaves id at R.id.resendOtp, and the message ends in
    // package:id/resendOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
