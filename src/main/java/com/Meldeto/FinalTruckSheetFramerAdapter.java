/*
 * Shows one row per farmer bean for a truck sheet, with two editable fields and, only when
 * isFarmer is true, a radio button for picking the farmer who supplies transport. Typed text and
 * radio state live in lists indexed by row position rather than in the views, so they survive rows
 * being rebuilt. Callers check completeness through getSizeMatched, getQuantityFilled and
 * checkRadioButtonSelected, then read results with getList. checkRadioButtonSelected must run
 * before getFarmerProvidedVehicleUID, since it alone sets that UID.
 */
package com.Meldeto;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.a1429397.ppsmobile.FarmerBean;
import com.tcs.pps.R;

import java.util.ArrayList;
import java.util.Collections;

public class FinalTruckSheetFramerAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<FarmerBean> mValues;
    private ViewHolder holder;
    /**
     * Typed to-be-loaded text per position, sized to the bean list at construction; an empty
     * string means nothing has been entered for that row yet.
     */
    ArrayList<String> toBeLoaded;
    /**
     * Typed quantity text per position, kept the same way as toBeLoaded; getList does not copy it
     * into the beans.
     */
    ArrayList<String> quantityValues;
    Boolean status = false;
    /**
     * Radio state per position; a click replaces the whole list with one holding a single true
     * entry.
     */
    ArrayList<Boolean> checkedFarmers;
    int selectedPosition = 0;
    LayoutInflater vi;
    Boolean isFarmer;
    /**
     * Stays null until checkRadioButtonSelected finds a checked row.
     */
    String farmerUidProvidingVehicle;

    public FinalTruckSheetFramerAdapter(Context context, ArrayList<FarmerBean> values, boolean isFarmer) {
        mContext = context;
        mValues = values;
        toBeLoaded = new ArrayList<>(Collections.nCopies(values.size(), ""));
        quantityValues = new ArrayList<>(Collections.nCopies(values.size(), ""));
        checkedFarmers = new ArrayList<>(Collections.nCopies(values.size(), status));
        vi = LayoutInflater.from(context);
        this.isFarmer=isFarmer;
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
        return position;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is ignored, so each row's
        // watchers and click listener belong only to views built for this position.
        rowView = vi.inflate(R.layout.final_truck_sheet_farmer, parent, false);
        holder = new ViewHolder();
        holder.cropType = (TextView) rowView.findViewById(R.id.crop_type);
        holder.farmerName = (TextView) rowView.findViewById(R.id.farmer_name);
        holder.remainingAmt = (TextView) rowView.findViewById(R.id.remaining_qty);
        holder.receivedAmt = (TextView) rowView.findViewById(R.id.received_qty);
        holder.eTAmountToShip = (EditText) rowView.findViewById(R.id.to_be_loaded);
        holder.farmerSelectedTransport = (RadioButton) rowView.findViewById(R.id.farmer_transport);
        holder.quantityV=(EditText)rowView.findViewById(R.id.quantityV);

        if(isFarmer)
        holder.farmerSelectedTransport.setVisibility(View.VISIBLE);
        else
            holder.farmerSelectedTransport.setVisibility(View.GONE);

        // Restores earlier input before the watchers below are attached, so putting the text back
        // does not fire them.
        if (!toBeLoaded.get(position).equals("")) {
            holder.eTAmountToShip.setText(toBeLoaded.get(position));
        }
        if (!quantityValues.get(position).equals("")) {
            holder.quantityV.setText(quantityValues.get(position));
        }



        if (mValues.size() > 0) {
            holder.cropType.setText(mValues.get(position).getGrade());
            holder.farmerName.setText(mValues.get(position).getFarmerName());
            holder.receivedAmt.setText(mValues.get(position).getNoOfBagsReceived());
            holder.remainingAmt.setText(mValues.get(position).getNoOfBagsRemaining());
        }


        // The tag carries the row position into the click handler.
        holder.farmerSelectedTransport.setChecked(checkedFarmers.get(position));
        holder.farmerSelectedTransport.setTag(position);
        holder.farmerSelectedTransport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The redraw requested here runs after this handler returns, so rebuilt rows read
                // the replacement list set below; with three rows, tapping row 1 leaves false,
                // true, false.
                selectedPosition = (Integer) view.getTag();
                notifyDataSetChanged();
                checkedFarmers = new ArrayList<>(Collections.nCopies(mValues.size(), false));
                checkedFarmers.set(position, true);
                holder.farmerSelectedTransport.isChecked();


            }
        });


        holder.eTAmountToShip.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Stores the whole current text on each change, keeping this position's entry in
                // step with the field.
                toBeLoaded.set(position, s.toString());


            }

            public void afterTextChanged(Editable s) {
            }
        });


        holder.quantityV.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                quantityValues.set(position, s.toString());

            }

            public void afterTextChanged(Editable s) {
            }
        });


        return rowView;
    }


    /**
     * Writes the to-be-loaded text and transport flag into each bean in place and returns the same
     * list the adapter was given.
     */
    public ArrayList<FarmerBean> getList() {
        for (int i = 0; i < mValues.size(); i++) {
            mValues.get(i).setToBeLoaded(toBeLoaded.get(i));
            mValues.get(i).setProvidingTransport(checkedFarmers.get(i));
        }
        return mValues;
    }


    public boolean getSizeMatched() {
        return checkEditTextFilled();
    }

    public boolean getQuantityFilled() {
        return checkQuantityFilled();
    }

    public String getFarmerProvidedVehicleUID() {
        return farmerUidProvidingVehicle;
    }

    private class ViewHolder {
        TextView cropType;
        TextView farmerName;
        TextView remainingAmt;
        TextView receivedAmt;
        EditText eTAmountToShip;
        RadioButton farmerSelectedTransport;
        EditText quantityV;
    }

    /**
     * True only when every position has non-empty text; an empty list counts as filled.
     */
    private boolean checkEditTextFilled() {
        for (String value : toBeLoaded) {
            if (value.equals("")) {
                return false;
            }
        }
        return true;
    }

    private boolean checkQuantityFilled() {
        for (String value : quantityValues) {
            if (value.equals("")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans for the first checked position and records that bean's getAadhaarId value before
     * returning true; no checked row gives false. When isFarmer is false the radio buttons are
     * hidden and it returns true without recording anything.
     */
    public boolean checkRadioButtonSelected() {
                    if(isFarmer) {
                        for (int i = 0; i < checkedFarmers.size(); i++) {
                            if (checkedFarmers.get(i).equals(true)) {
                                farmerUidProvidingVehicle = mValues.get(i).getAadhaarId();
                                return true;
                            }
                        }
                        return false;
                    }
                    else
                    {
                        return true;
                    }
    }
}
