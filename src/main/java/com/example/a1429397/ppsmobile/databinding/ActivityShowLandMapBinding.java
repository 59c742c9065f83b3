/*
 * Wraps the activity_show_land_map layout without looking up any child by id and without casting
 * the root, so any view type can be the root that getRoot returns.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityShowLandMapBinding implements ViewBinding {

	private ActivityShowLandMapBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	private final View rootView;

	@NonNull
	public static ActivityShowLandMapBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityShowLandMapBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// The inflater never attaches; when attachToParent is true the addView call below does,
		// and then parent must be non-null.
		View root = inflater.inflate(R.layout.activity_show_land_map, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityShowLandMapBinding bind(@NonNull View rootView) {
		// The single check in bind: a null root throws a NullPointerException with the message
		// rootView, otherwise the root is kept as given.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ActivityShowLandMapBinding(rootView);
	}
}
