/*
 * Binds the sixteen child views of the activity_register_land_details layout into public final
 * fields, with a RelativeLayout as root. inflate builds the layout and hands its root to bind,
 * which looks each required id up under that root in a fixed order. The first null result stops
 * the search and raises a NullPointerException carrying that id's resource name. A binding object
 * therefore exists only when every view, including both spinners, the list view and the submit
 * button, was found.
 */
package com.example.a1429397.ppsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Meldeto.NonScrollListView;
import com.example.a1429397.ppsmobile.R;

public final class ActivityRegisterLandDetailsBinding implements ViewBinding {

	/**
	 * Private, so instances come only from bind, which passes the views in the same order as these
	 * parameters. Two arguments of the same type, such as the two spinners, could be swapped
	 * without a compile error but would bind the wrong views.
	 */
	private ActivityRegisterLandDetailsBinding(
			@NonNull RelativeLayout rootView,
			@NonNull TextView certifiedBy,
			@NonNull Spinner certifiedByETSpinner,
			@NonNull NonScrollListView landExtListView,
			@NonNull TextView lecletterno,
			@NonNull EditText letternoEt,
			@NonNull LinearLayout linearLayout,
			@NonNull TextView mandalTv,
			@NonNull ImageView photoButton,
			@NonNull TextView reglandmandalTv,
			@NonNull TextView reglandseasonTv,
			@NonNull TextView reglandsurveynumberTv,
			@NonNull TextView reglandvillageTv,
			@NonNull Spinner seasonSpinner,
			@NonNull Button submit,
			@NonNull TextView surveyNumberTv,
			@NonNull TextView villageTv
	) {
		this.rootView = rootView;
		this.certifiedBy = certifiedBy;
		this.certifiedByETSpinner = certifiedByETSpinner;
		this.landExtListView = landExtListView;
		this.lecletterno = lecletterno;
		this.letternoEt = letternoEt;
		this.linearLayout = linearLayout;
		this.mandalTv = mandalTv;
		this.photoButton = photoButton;
		this.reglandmandalTv = reglandmandalTv;
		this.reglandseasonTv = reglandseasonTv;
		this.reglandsurveynumberTv = reglandsurveynumberTv;
		this.reglandvillageTv = reglandvillageTv;
		this.seasonSpinner = seasonSpinner;
		this.submit = submit;
		this.surveyNumberTv = surveyNumberTv;
		this.villageTv = villageTv;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return (RelativeLayout) rootView;
	}

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView certifiedBy;

	@NonNull
	public final Spinner certifiedByETSpinner;

	@NonNull
	public final NonScrollListView landExtListView;

	@NonNull
	public final TextView lecletterno;

	@NonNull
	public final EditText letternoEt;

	@NonNull
	public final LinearLayout linearLayout;

	@NonNull
	public final TextView mandalTv;

	@NonNull
	public final ImageView photoButton;

	@NonNull
	public final TextView reglandmandalTv;

	@NonNull
	public final TextView reglandseasonTv;

	@NonNull
	public final TextView reglandsurveynumberTv;

	@NonNull
	public final TextView reglandvillageTv;

	@NonNull
	public final Spinner seasonSpinner;

	@NonNull
	public final Button submit;

	@NonNull
	public final TextView surveyNumberTv;

	@NonNull
	public final TextView villageTv;

	@NonNull
	public static ActivityRegisterLandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflater has no parent to build layout parameters from, so the root
		// keeps none until it is attached elsewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRegisterLandDetailsBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// attachToParent is always passed as false here, and attaching is done by the addView call
		// below when requested. That call needs parent to be non-null.
		View root = inflater.inflate(R.layout.activity_register_land_details, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRegisterLandDetailsBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId:
		{
			id = R.id.certified_by;
			// findViewById searches rootView and all its descendants; null means no view in the
			// layout carries this id.
			TextView certifiedBy = rootView.findViewById(id);
			if (certifiedBy == null) {
				break missingId;
			}

			id = R.id.certified_by_ET_spinner;
			Spinner certifiedByETSpinner = rootView.findViewById(id);
			if (certifiedByETSpinner == null) {
				break missingId;
			}

			id = R.id.land_ext_listView;
			// The result is assigned to the custom list view type, so a view with this id of some
			// other class fails here with ClassCastException rather than yielding null.
			NonScrollListView landExtListView = rootView.findViewById(id);
			if (landExtListView == null) {
				break missingId;
			}

			id = R.id.lecletterno;
			TextView lecletterno = rootView.findViewById(id);
			if (lecletterno == null) {
				break missingId;
			}

			id = R.id.letternoEt;
			// Typed as EditText: a view of a different class under this id would also fail at this
			// assignment, not at the null check.
			EditText letternoEt = rootView.findViewById(id);
			if (letternoEt == null) {
				break missingId;
			}

			id = R.id.linearLayout;
			LinearLayout linearLayout = rootView.findViewById(id);
			if (linearLayout == null) {
				break missingId;
			}

			id = R.id.mandalTv;
			TextView mandalTv = rootView.findViewById(id);
			if (mandalTv == null) {
				break missingId;
			}

			id = R.id.photo_button;
			ImageView photoButton = rootView.findViewById(id);
			if (photoButton == null) {
				break missingId;
			}

			id = R.id.reglandmandalTv;
			TextView reglandmandalTv = rootView.findViewById(id);
			if (reglandmandalTv == null) {
				break missingId;
			}

			id = R.id.reglandseasonTv;
			TextView reglandseasonTv = rootView.findViewById(id);
			if (reglandseasonTv == null) {
				break missingId;
			}

			id = R.id.reglandsurveynumberTv;
			TextView reglandsurveynumberTv = rootView.findViewById(id);
			if (reglandsurveynumberTv == null) {
				break missingId;
			}

			id = R.id.reglandvillageTv;
			TextView reglandvillageTv = rootView.findViewById(id);
			if (reglandvillageTv == null) {
				break missingId;
			}

			id = R.id.seasonSpinner;
			Spinner seasonSpinner = rootView.findViewById(id);
			if (seasonSpinner == null) {
				break missingId;
			}

			id = R.id.submit;
			Button submit = rootView.findViewById(id);
			if (submit == null) {
				break missingId;
			}

			id = R.id.surveyNumberTv;
			TextView surveyNumberTv = rootView.findViewById(id);
			if (surveyNumberTv == null) {
				break missingId;
			}

			id = R.id.villageTv;
			TextView villageTv = rootView.findViewById(id);
			if (villageTv == null) {
				break missingId;
			}

			// Reached only after all sixteen checks pass. The root itself is cast to
			// RelativeLayout, so a layout whose top element is another type fails here.
			return new ActivityRegisterLandDetailsBinding((RelativeLayout) rootView, certifiedBy,
					certifiedByETSpinner, landExtListView, lecletterno, letternoEt, linearLayout,
					mandalTv, photoButton, reglandmandalTv, reglandseasonTv, reglandsurveynumberTv,
					reglandvillageTv, seasonSpinner, submit, surveyNumberTv, villageTv);
		}
		// For example, if seasonSpinner is absent, id was last set to R.id.seasonSpinner, the
		// lookups after it never run, and the message names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
