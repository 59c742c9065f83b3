/*
 * Binds the views of the activity_rbkcheck_list_particulars layout to public final fields. A
 * caller either inflates the layout through inflate or passes an existing root to bind. Both
 * inflate overloads end in bind, which throws a NullPointerException naming the first required id
 * it cannot find. So a returned binding always has every field set.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.a1429397.ppsmobile.R;

public final class ActivityRbkcheckListParticularsBinding implements ViewBinding {

	/**
	 * Only bind calls this, and only after all three lookups have returned non-null views.
	 */
	private ActivityRbkcheckListParticularsBinding(
			@NonNull RelativeLayout rootView,
			@NonNull RecyclerView RBKParticularsRV,
			@NonNull Button RBKParticularsSubmit,
			@NonNull LinearLayout llDetails
	) {
		this.rootView = rootView;
		this.RBKParticularsRV = RBKParticularsRV;
		this.RBKParticularsSubmit = RBKParticularsSubmit;
		this.llDetails = llDetails;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return (RelativeLayout) rootView;
	}

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RecyclerView RBKParticularsRV;

	@NonNull
	public final Button RBKParticularsSubmit;

	@NonNull
	public final LinearLayout llDetails;

	@NonNull
	public static ActivityRbkcheckListParticularsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRbkcheckListParticularsBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// The inflater always gets attachToParent false, so parent only supplies layout parameters
		// and attaching is done by the addView call below; with attachToParent true a null parent
		// makes that call throw.
		View root = inflater.inflate(R.layout.activity_rbkcheck_list_particulars, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRbkcheckListParticularsBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId:
		{
			id = R.id.RBKParticularsRV;
			// findViewById searches rootView and its descendants; a null result means the layout
			// has no view with this id.
			RecyclerView RBKParticularsRV = rootView.findViewById(id);
			if (RBKParticularsRV == null) {
				break missingId;
			}

			id = R.id.RBKParticularsSubmit;
			Button RBKParticularsSubmit = rootView.findViewById(id);
			if (RBKParticularsSubmit == null) {
				break missingId;
			}

			id = R.id.ll_details;
			LinearLayout llDetails = rootView.findViewById(id);
			if (llDetails == null) {
				break missingId;
			}

			// Reached only when all three lookups succeed; the cast throws ClassCastException if
			// the layout's top element is not a RelativeLayout.
			return new ActivityRbkcheckListParticularsBinding((RelativeLayout) rootView,
					RBKParticularsRV, RBKParticularsSubmit, llDetails);
		}
		// id still holds the last id tried, so if the list and button were found but ll_details
		// was not, the message names R.id.ll_details.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
