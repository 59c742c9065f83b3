/*
 * Adapts a list of FarmerBean rows into list views that show grade, name, bags received and bags
 * remaining, each with a checkbox. Tick state is tracked twice: in a boolean array indexed by list
 * position, and in each bean through setSelected. getSelectActorList reads only the array, and
 * setCheckBoxesEmpty clears only the array.
 */
package com.tcs.pps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.a1429397.ppsmobile.FarmerBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FarmerAdap extends BaseAdapter {

    private Context mContext;
    private List<FarmerBean> mValues;
    private ViewHolder holder;

    LayoutInflater vi;
    /**
     * Holds one flag per list position, so it must stay the same length as mValues.
     */
    boolean[] checkedPosition;

    public FarmerAdap(Context c, List<FarmerBean> values) {
        super();
        mContext = c;
        mValues = values;
        // The array is sized once here; if the list later grows, positions past the original size
        // fall outside it.
        checkedPosition = new boolean[values.size()];
        Arrays.fill(checkedPosition, false);

        vi = LayoutInflater.from(c);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is not reused, so each call inflates a fresh row and builds a new holder.
        View view = vi.inflate(R.layout.farmer_adap_details, parent,
                false);

        holder = new ViewHolder();

        holder.cropType = (TextView) view.findViewById(R.id.crop_type);
        holder.farmerName = (TextView) view.findViewById(R.id.farmerName);
        holder.remainingAmt = (TextView) view.findViewById(R.id.no_of_bags_remaing);
        holder.receivedAmt = (TextView) view.findViewById(R.id.no_of_bags_received);
        holder.checkBox = (CheckBox) view.findViewById(R.id.chkBox);

        // The bean is stored as the checkbox tag so the listener can reach the row's bean without
        // the list.
        holder.checkBox.setTag(mValues.get(position));

        view.setTag(holder);

        // The saved state is restored before the listener is attached, so restoring it does not
        // call the handler.
        holder.checkBox.setChecked(checkedPosition[position]);
        holder.checkBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // The tick is recorded by position for getSelectActorList and on the bean
                        // for any code that reads the bean's selected flag.
                        checkedPosition[position] = isChecked;

                        FarmerBean contact = (FarmerBean) buttonView
                                .getTag();

                        contact.setSelected(isChecked);
                    }
                });

        if (mValues.size() > 0) {

            holder.cropType.setText(mValues.get(position).getGrade());
            holder.farmerName.setText(mValues.get(position).getFarmerName());
            holder.receivedAmt.setText(mValues.get(position).getNoOfBagsReceived());
            holder.remainingAmt.setText(mValues.get(position).getNoOfBagsRemaining());
        }

        return view;

    }

    private class ViewHolder {
        TextView cropType;
        TextView farmerName;
        TextView remainingAmt;
        TextView receivedAmt;
        CheckBox checkBox;
    }

    @Override
    public int getCount() {

        return mValues.size();
    }

    @Override
    public Object getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    /**
     * Returns the ticked beans in list order. For three rows with positions 0 and 2 ticked, the
     * result is bean 0 followed by bean 2.
     */
    public ArrayList<FarmerBean> getSelectActorList() {
        ArrayList<FarmerBean> allCheckedBoxList = new ArrayList<FarmerBean>();

        for (int i = 0; i < mValues.size(); i++)
            if (checkedPosition[i] == true) {
                allCheckedBoxList.add(mValues.get(i));
            }

        return allCheckedBoxList;
    }

    /**
     * Bean selected flags are left untouched, and rows already on screen keep their ticks until
     * they are redrawn.
     */
    public void setCheckBoxesEmpty(){
        Arrays.fill(checkedPosition, false);
    }
}
