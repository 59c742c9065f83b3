/*
 * Wraps the activity_reports_display layout, whose root is a FrameLayout, and exposes no child
 * views; inflate builds the layout, adds it to a parent if asked, and bind stores the root.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityReportsDisplayBinding implements ViewBinding {

	private ActivityReportsDisplayBinding(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public static ActivityReportsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityReportsDisplayBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// parent is passed only for layout parameters; the attach happens in the next step and
		// only when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_reports_display, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityReportsDisplayBinding bind(@NonNull View rootView) {
		// With no child ids to look up, the only check is that a root was given; a root that is
		// not a FrameLayout fails at the cast below.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ActivityReportsDisplayBinding((FrameLayout) rootView);
	}
}
