/*
 * Binds the activity_reports_web_view layout, a ConstraintLayout root holding one WebView exposed
 * as webViewReports. inflate creates the layout and delegates to bind. bind looks the web view up
 * by id and throws a NullPointerException naming the id if it is absent, so callers that receive a
 * binding can use the field directly.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityReportsWebViewBinding implements ViewBinding {

	private ActivityReportsWebViewBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull WebView webViewReports
	) {
		this.rootView = rootView;
		this.webViewReports = webViewReports;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final WebView webViewReports;

	@NonNull
	public static ActivityReportsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityReportsWebViewBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// The inflater is never asked to attach; when attachToParent is true, the addView call
		// below does it, and it requires a non-null parent.
		View root = inflater.inflate(R.layout.activity_reports_web_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityReportsWebViewBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId:
		{
			id = R.id.webViewReports;
			// With only one lookup, a failure in this method always reports R.id.webViewReports.
			WebView webViewReports = rootView.findViewById(id);
			if (webViewReports == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout; a layout with a different top element throws
			// ClassCastException here.
			return new ActivityReportsWebViewBinding((ConstraintLayout) rootView, webViewReports);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
