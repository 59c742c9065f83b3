/*
 * Binds the mobile_no_screen1 layout, whose LinearLayout root holds two EditTexts and two
 * TextViews, and exposes the root a second time as layoutRoot. Callers either inflate a detached
 * copy or inflate against a parent and choose whether to add it. bind then looks up the four child
 * ids in order and throws at the first one that is missing, naming it, so the constructor only
 * ever receives found views.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

/**
 * Auto-generated view binder for the {@code R.layout.mobile_no_screen1} XML resource.
 */
public final class MobileNoScreen1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogAadhar;

  @NonNull
  public final EditText etDialogMobile;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private MobileNoScreen1Binding(@NonNull LinearLayout rootView, @NonNull EditText etDialogAadhar,
      @NonNull EditText etDialogMobile, @NonNull LinearLayout layoutRoot,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.etDialogAadhar = etDialogAadhar;
    this.etDialogMobile = etDialogMobile;
    this.layoutRoot = layoutRoot;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNoScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which yields a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNoScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done by the addView below, so bind always receives this
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.mobile_no_screen1, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNoScreen1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids use underscores, for example et_dialog_aadhar for the field etDialogAadhar, so the
      // field names do not match the ids letter for letter.
      id = R.id.et_dialog_aadhar;
      EditText etDialogAadhar = rootView.findViewById(id);
      if (etDialogAadhar == null) {
        break missingId;
      }

      id = R.id.et_dialog_mobile;
      EditText etDialogMobile = rootView.findViewById(id);
      if (etDialogMobile == null) {
        break missingId;
      }

      // layoutRoot is the root cast, not a lookup, so it needs no null check and leaves id
      // unchanged. layoutRoot and getRoot() return the same object.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new MobileNoScreen1Binding((LinearLayout) rootView, etDialogAadhar, etDialogMobile,
          layoutRoot, textView1, textView2);
    }
    // id names the first lookup that returned null; a missing textView2, for example, yields a
    // message ending in package:id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
