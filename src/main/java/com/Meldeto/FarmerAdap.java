/*
 * Backs a list view of FarmerBean rows with a check box each, and remembers which rows are ticked
 * in a boolean array indexed by position. getView inflates a fresh row on every call, restores its
 * tick from the array and installs a listener that writes changes back, so ticks survive rows
 * scrolling away. getSelectActorList walks the same array to return the ticked beans in list
 * order.
 */
package com.Meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.a1429397.ppsmobile.FarmerBean;
import com.tcs.pps.R;

import java.util.ArrayList;
import java.util.Arrays;

public class FarmerAdap extends BaseAdapter {
    private Context mContext;
    private ArrayList<FarmerBean> mValues;
    private ViewHolder holder;
    LayoutInflater vi;
    /**
     * One flag per item, sized from the item list when the adapter is built.
     */
    boolean[] checkedPosition;


    public FarmerAdap(Context c, ArrayList<FarmerBean> items) {
        mContext = c;
        mValues = items;
        checkedPosition = new boolean[items.size()];

        //this will set all to unchecked
        Arrays.fill(checkedPosition, false);
        vi =  LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return mValues.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call builds a new row and a new holder.
        View view = vi.inflate(R.layout.farmer_adap_details, parent, false);

        holder = new ViewHolder();
        holder.cropType = view.findViewById(R.id.crop_type);
        holder.farmerName = view.findViewById(R.id.farmerName);
        holder.remainingAmt = view.findViewById(R.id.no_of_bags_remaing);
        holder.receivedAmt = view.findViewById(R.id.no_of_bags_received);
        holder.checkBox = view.findViewById(R.id.chkBox);
        holder.checkBox.setTag(mValues.get( position ));
        view.setTag(holder);

        // The saved tick is applied before the listener is attached, so restoring it does not
        // write back into the array.
        holder.checkBox.setChecked(checkedPosition[position]);
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // position is the one captured for this row, so the tick lands at that item's
               // index.
               checkedPosition[position] = isChecked;
            }
        });

        if(mValues.size() > 0) {
            holder.cropType.setText(mValues.get(position).getGrade());
            holder.farmerName.setText(mValues.get(position).getFarmerName());
            holder.receivedAmt.setText(mValues.get(position).getNoOfBagsReceived());
            holder.remainingAmt.setText(mValues.get(position).getNoOfBagsRemaining());
            holder.checkBox.setSelected(true);
        }

        return view;
    }

    @Override
    public Object getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example: with three items and flags {true, false, true} this returns items 0 and 2; with
     * nothing ticked it returns an empty list, never null.
     */
    public ArrayList<FarmerBean> getSelectActorList() {
        ArrayList<FarmerBean> selItemList = new ArrayList<FarmerBean>();
        for (int i = 0; i < mValues.size(); i++){
            if(checkedPosition[i]) {
                selItemList.add(mValues.get(i));
            }
        }

        return selItemList;
    }

    private class ViewHolder {
        TextView cropType;
        TextView farmerName;
        TextView receivedAmt;
        TextView remainingAmt;
        CheckBox checkBox;
    }
}
