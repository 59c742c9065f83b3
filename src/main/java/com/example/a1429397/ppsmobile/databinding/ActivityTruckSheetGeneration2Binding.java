/*
 * Binds the activity_truck_sheet_generation2 layout: a ScrollView root with a RelativeLayout, a
 * LinearLayout, a ListView, a Button, an ImageView and an included header. inflate builds the
 * layout and hands its root to bind. bind looks up each id in turn and throws a
 * NullPointerException naming the first missing one. The header is not stored as a view: bind
 * passes it to ActivityHeaderBinding.bind and keeps the resulting nested binding in headerId.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityTruckSheetGeneration2Binding implements ViewBinding {

	private ActivityTruckSheetGeneration2Binding(
			@NonNull ScrollView rootView,
			@NonNull RelativeLayout expandOnClickRL,
			@NonNull LinearLayout expandableRL,
			@NonNull ListView farmerDetailsLv,
			@NonNull ActivityHeaderBinding headerId,
			@NonNull Button proceedBtn,
			@NonNull ImageView toggleIcon
	) {
		this.rootView = rootView;
		this.expandOnClickRL = expandOnClickRL;
		this.expandableRL = expandableRL;
		this.farmerDetailsLv = farmerDetailsLv;
		this.headerId = headerId;
		this.proceedBtn = proceedBtn;
		this.toggleIcon = toggleIcon;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	@NonNull
	private final ScrollView rootView;

	@NonNull
	public final RelativeLayout expandOnClickRL;

	@NonNull
	public final LinearLayout expandableRL;

	@NonNull
	public final ListView farmerDetailsLv;

	/**
	 * A nested binding rather than a view, so the header's children are reached through its own
	 * fields.
	 */
	@NonNull
	public final ActivityHeaderBinding headerId;

	@NonNull
	public final Button proceedBtn;

	@NonNull
	public final ImageView toggleIcon;

	@NonNull
	public static ActivityTruckSheetGeneration2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityTruckSheetGeneration2Binding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// Attaching is never left to the inflater; when attachToParent is true, the addView call
		// below adds the root, which needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_truck_sheet_generation2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityTruckSheetGeneration2Binding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId:
		{
			id = R.id.expandOnClickRL;
			RelativeLayout expandOnClickRL = rootView.findViewById(id);
			if (expandOnClickRL == null) {
				break missingId;
			}

			id = R.id.expandableRL;
			LinearLayout expandableRL = rootView.findViewById(id);
			if (expandableRL == null) {
				break missingId;
			}

			id = R.id.farmerDetailsLv;
			ListView farmerDetailsLv = rootView.findViewById(id);
			if (farmerDetailsLv == null) {
				break missingId;
			}

			id = R.id.headerId;
			// Looked up as a plain View because it is only used as the root handed to the nested
			// binding below.
			View headerId = rootView.findViewById(id);
			if (headerId == null) {
				break missingId;
			}
			// This runs before the remaining lookups, so it runs even when proceed_btn or
			// toggleIcon later turns out to be missing. Any exception it throws leaves this method
			// directly, since the labelled block handles only null results here.
			ActivityHeaderBinding binding_headerId = ActivityHeaderBinding.bind(headerId);

			id = R.id.proceed_btn;
			Button proceedBtn = rootView.findViewById(id);
			if (proceedBtn == null) {
				break missingId;
			}

			id = R.id.toggleIcon;
			ImageView toggleIcon = rootView.findViewById(id);
			if (toggleIcon == null) {
				break missingId;
			}

			// The root is cast to ScrollView; a layout with any other top element throws
			// ClassCastException at this point.
			return new ActivityTruckSheetGeneration2Binding((ScrollView) rootView, expandOnClickRL,
					expandableRL, farmerDetailsLv, binding_headerId, proceedBtn, toggleIcon);
		}
		// For example, when headerId is found but proceed_btn is not, id holds R.id.proceed_btn
		// and the message names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
