/*
 * Shows an editable truck-sheet row per FarmerTruckSheetDetailsBean, where the user enters a bag
 * count and picks a procured answer, and each edit is written straight into the bean. getList
 * returns the same bean list, so a caller reads the edited values from it afterwards. Each
 * ViewHolder owns one bag-count watcher and swaps it on every bind, so a recycled row does not
 * write into the bean it showed before. The bag count becomes net weight through bagsToQuintals,
 * at 40 per bag divided by 100.
 */
package com.Meldeto;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.models.FarmerTruckSheetDetailsBean;
import com.tcs.pps.R;

import java.util.ArrayList;

public class FarmerTruckSheetAdapter extends RecyclerView.Adapter<FarmerTruckSheetAdapter.ViewHolder> {

    private ArrayList<FarmerTruckSheetDetailsBean> farmersList;
    private Context mContext;
    /**
     * Holds the code of the last spinner choice made in any row, since every holder writes this
     * one field; the per-row value lives in each bean.
     */
    private String isProcured = "";
    ArrayList<ArrayList<String>> radioData = new ArrayList<>();

    public FarmerTruckSheetAdapter(Context c, ArrayList<FarmerTruckSheetDetailsBean> items) {
        this.mContext = c;
        this.farmersList = items;
    }

    @Override
    public FarmerTruckSheetAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_sheet_farmer, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FarmerTruckSheetAdapter.ViewHolder holder, final int position) {
        FarmerTruckSheetDetailsBean bean = farmersList.get(position);
        holder.bind(bean, mContext);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return farmersList.size();
    }

    public ArrayList<FarmerTruckSheetDetailsBean> getList() {
        return farmersList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cropType;
        TextView farmerName;
        TextView receivedAmt;
        TextView remainingAmt;
        EditText eTAmountToShip;
        TextView quantityV;
        Spinner procuredSpinner;
        TextWatcher bagsWatcher;

        public ViewHolder(View itemView) {

            super(itemView);
            cropType = itemView.findViewById(R.id.crop_type);
            farmerName = itemView.findViewById(R.id.farmer_name);
            receivedAmt = itemView.findViewById(R.id.received_qty);
            remainingAmt = itemView.findViewById(R.id.remaining_qty);
            eTAmountToShip = itemView.findViewById(R.id.etNoofBags);
            quantityV = itemView.findViewById(R.id.etQuantity);
            procuredSpinner = itemView.findViewById(R.id.procuredSpinner);

            // each spinner entry is {label, code}; the list is shared by every row, so it is built once
            if (radioData.isEmpty()) {
            ArrayList<String> data = new ArrayList<>();
            data.add("Select");
            data.add("00");
            radioData.add(data);

            data = new ArrayList<>();
            data.add("Yes");
            data.add("01");
            radioData.add(data);

            data = new ArrayList<>();
            data.add("No");
            data.add("02");
            radioData.add(data);
            }

            CustomSpinner spinner = new CustomSpinner(mContext,radioData);
            procuredSpinner.setAdapter(spinner);

        }

        public void bind(final FarmerTruckSheetDetailsBean bean, Context mContext) {
            cropType.setText(bean.getGrade_name());
            farmerName.setText(bean.getFarmer_name());
            receivedAmt.setText(bean.getBags());
            remainingAmt.setText(bean.getQty());

            // The old watcher is bound to the bean this holder showed before; removing it first
            // stops the setText below from copying this bean's bag count into that earlier bean.
            if (bagsWatcher != null) this.eTAmountToShip.removeTextChangedListener(bagsWatcher);
            // The new watcher is attached only after these values are loaded, so loading them does
            // not recompute the net weight.
            eTAmountToShip.setText(bean.getNo_of_bags());
            quantityV.setText(bean.getNet_weight());
            int sel = 0;
            // Scans entries 1 onward for the code stored in the bean; for example "02" selects
            // index 2, "No", while an empty, null or unknown code leaves 0, "Select".
            for (int k = 1; k < radioData.size(); k++) if (radioData.get(k).get(1).equals(bean.getIsProcured())) sel = k;
            procuredSpinner.setSelection(sel);

            bagsWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Stored before parsing, so the bean keeps whatever was typed even when the
                    // weight falls back to "0".
                    bean.setNo_of_bags(s.toString());
                    String bags = s.toString();
                    if (bags != null && !bags.equalsIgnoreCase("")) {
                        // Text that is not a number, such as ".", counts as no weight.
                        try {
                            // Example: typing "5" gives 5 * 40 / 100 = 2.0, shown and stored as
                            // "2.0".
                            String qty = String.valueOf(bagsToQuintals(bags));
                            quantityV.setText(qty);
                            bean.setNet_weight(qty);
                        } catch (NumberFormatException e) {
                            quantityV.setText("0");
                            bean.setNet_weight("0");
                        }
                    }
                    else if (bags.equalsIgnoreCase("")) {
                        quantityV.setText("0");
                        bean.setNet_weight("0");
                    }

                }
            };
            this.eTAmountToShip.addTextChangedListener(bagsWatcher);

            this.procuredSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index 0 is the "Select" entry, which clears the code to an empty string;
                    // other positions store that entry's code, such as "01" for Yes.
                    if (i != 0) {
                        isProcured = radioData.get(i).get(1);
                        bean.setIsProcured(isProcured);
                    }
                    else {
                        isProcured = "";
                        bean.setIsProcured("");
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    isProcured = "";
                    bean.setIsProcured("");
                }
            });
        }
    }
    /**
     * Multiplies before dividing; throws NumberFormatException for text Double.parseDouble
     * rejects, which the watcher catches.
     */
    public double bagsToQuintals(String bags) {
        return (Double.parseDouble(bags) * 40)/100;
    }
}
