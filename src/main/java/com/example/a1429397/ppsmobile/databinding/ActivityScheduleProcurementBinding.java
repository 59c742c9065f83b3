/*
 * Binds the activity_schedule_procurement layout: a LinearLayout root holding a list view, a
 * search view, two text views and an inner LinearLayout. inflate inflates the layout and calls
 * bind. bind resolves the five ids in field order and either returns a binding holding all of them
 * or throws a NullPointerException. That exception's message gives the resource name of the first
 * id not found.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Meldeto.NonScrollListView;
import com.example.a1429397.ppsmobile.R;

public final class ActivityScheduleProcurementBinding implements ViewBinding {

	/**
	 * Only bind calls this, after each of the five lookups has returned a non-null view.
	 */
	private ActivityScheduleProcurementBinding(
			@NonNull LinearLayout rootView,
			@NonNull NonScrollListView farmersLv,
			@NonNull TextView procdateClick,
			@NonNull SearchView searchFilterId,
			@NonNull TextView selectedprocdateTv,
			@NonNull LinearLayout tdateLayout
	) {
		this.rootView = rootView;
		this.farmersLv = farmersLv;
		this.procdateClick = procdateClick;
		this.searchFilterId = searchFilterId;
		this.selectedprocdateTv = selectedprocdateTv;
		this.tdateLayout = tdateLayout;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final NonScrollListView farmersLv;

	@NonNull
	public final TextView procdateClick;

	@NonNull
	public final SearchView searchFilterId;

	@NonNull
	public final TextView selectedprocdateTv;

	@NonNull
	public final LinearLayout tdateLayout;

	@NonNull
	public static ActivityScheduleProcurementBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityScheduleProcurementBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// parent is used only for layout parameters; when attachToParent is true the view is added
		// by the next step, so parent must then be non-null.
		View root = inflater.inflate(R.layout.activity_schedule_procurement, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityScheduleProcurementBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId:
		{
			id = R.id.farmersLv;
			// The field uses the custom non-scrolling list type, so a view of another class with
			// this id fails the assignment with ClassCastException.
			NonScrollListView farmersLv = rootView.findViewById(id);
			if (farmersLv == null) {
				break missingId;
			}

			id = R.id.procdateClick;
			TextView procdateClick = rootView.findViewById(id);
			if (procdateClick == null) {
				break missingId;
			}

			id = R.id.searchFilterId;
			// The field is android.widget.SearchView, so the view declared under this id must be
			// that class or a subclass of it.
			SearchView searchFilterId = rootView.findViewById(id);
			if (searchFilterId == null) {
				break missingId;
			}

			id = R.id.selectedprocdateTv;
			TextView selectedprocdateTv = rootView.findViewById(id);
			if (selectedprocdateTv == null) {
				break missingId;
			}

			id = R.id.tdateLayout;
			LinearLayout tdateLayout = rootView.findViewById(id);
			if (tdateLayout == null) {
				break missingId;
			}

			// The root is cast to LinearLayout, so this layout's top element must be a
			// LinearLayout.
			return new ActivityScheduleProcurementBinding((LinearLayout) rootView, farmersLv,
					procdateClick, searchFilterId, selectedprocdateTv, tdateLayout);
		}
		// If, for example, procdateClick and searchFilterId exist but selectedprocdateTv does not,
		// id holds R.id.selectedprocdateTv here and tdateLayout is never looked up.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
