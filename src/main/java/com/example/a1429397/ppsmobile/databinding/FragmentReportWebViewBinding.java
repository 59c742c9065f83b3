/*
 * Wraps the fragment_report_web_view layout, a FrameLayout root holding one required WebView. The
 * inflate overloads build the layout and call bind, which looks up the WebView and either returns
 * a binding holding it or throws a NullPointerException naming its resource id.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class FragmentReportWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentReportWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from its layout_* attributes until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind gets the FrameLayout root; a true attachToParent with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_report_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportWebViewBinding bind(@NonNull View rootView) {
    // With one view to check, the failure path is inline rather than a labeled block; id is still
    // kept in a variable so the message can name it.
    int id = R.id.webView;
    WebView webView = rootView.findViewById(id);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the view passed to bind to be a FrameLayout, or it throws
    // ClassCastException.
    return new FragmentReportWebViewBinding((FrameLayout) rootView, webView);
  }
}
