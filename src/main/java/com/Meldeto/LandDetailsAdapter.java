/*
 * Shows registered land records in a list, one inflated row per record with survey number,
 * passbook number, owner UID, certifier, land type and extent. Tapping the survey number opens
 * ShowLandMap with the record's latitude, longitude and survey number, but only when both
 * coordinates are present and neither is a dash; a dash shows a toast instead.
 */
package com.Meldeto;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tcs.pps.R;
import com.tcs.pps.RegisteredLandDetails;
import com.tcs.pps.ShowLandMap;

import java.util.ArrayList;

public class LandDetailsAdapter extends BaseAdapter {

    /**
     * Backs getCount and getView; the caller's list is used directly.
     */
    private ArrayList<RegisteredLandDetails> dataSet;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView surveyNumberTv;
        TextView pattadaharuNumber;
        TextView farmerUtd;
        TextView certifiedBy;
        TextView landType;
        TextView extent;
    }

    public LandDetailsAdapter(ArrayList<RegisteredLandDetails> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record, so callers get an Integer back.
        return position;
    }

    /**
     * Set once in the constructor from the system layout inflater service.
     */
    LayoutInflater inflater;
     @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Get the data item for this position
        final RegisteredLandDetails dataModel = dataSet.get(position);
        ViewHolder viewHolder=new ViewHolder();

        // Inflates a new row on every call, ignoring the recycled view, and passes no parent, so
        // the layout root's own layout parameters are not applied.
        view = inflater.inflate(R.layout.land_list_item, null);

        viewHolder.surveyNumberTv = (TextView) view.findViewById(R.id.land_survey_number1);
        viewHolder.pattadaharuNumber = (TextView) view.findViewById(R.id.land_pattadharu_number1);
        viewHolder.farmerUtd = (TextView) view.findViewById(R.id.land_farmer_uid1);
        viewHolder.certifiedBy = (TextView) view.findViewById(R.id.land_certified_by1);
        viewHolder.landType = (TextView) view.findViewById(R.id.land_crop_type1);
        viewHolder.extent = (TextView) view.findViewById(R.id.land_extent1);

        viewHolder.surveyNumberTv.setText(dataModel.getSurveyNumber());
        viewHolder.pattadaharuNumber.setText(dataModel.getPassBookNumber());
        viewHolder.farmerUtd.setText(dataModel.getLandOwnerUid());
        viewHolder.certifiedBy.setText(dataModel.getCertifiedBy());
        viewHolder.landType.setText(dataModel.getLandType());
        viewHolder.extent.setText(dataModel.getLandExtent());

        viewHolder.surveyNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either coordinate is null the tap does nothing at all, not even a toast.
                if(dataModel.getLongitude()!=null && dataModel.getLatitude()!=null) {
                    // The dash check is case-insensitive and applies to each coordinate
                    // separately; a record with a latitude but a dash for longitude still gets the
                    // toast.
                    if (!dataModel.getLongitude().equalsIgnoreCase("-") && !dataModel.getLatitude().equalsIgnoreCase("-")) {
                        Intent i = new Intent(mContext, ShowLandMap.class);
                        i.putExtra("latitude", dataModel.getLatitude());
                        i.putExtra("longitude", dataModel.getLongitude());
                        i.putExtra("Surveyno", dataModel.getSurveyNumber());
                        mContext.startActivity(i);

                    } else {
                        Toast.makeText(mContext, "No Location tagged!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        return view;
    }

}
