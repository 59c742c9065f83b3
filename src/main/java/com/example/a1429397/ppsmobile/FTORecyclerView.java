/*
 * Turns a list of FTOModel records into RecyclerView cards, one per record, each showing
 * transaction, farmer, procurement and amount text plus a selection checkbox. onCreateViewHolder
 * inflates the fto_adapter layout, and MyViewHolder looks up its child views once.
 * onBindViewHolder copies one record's strings into those views and colors the card by row parity.
 * The checkbox writes "Y" or "N" back into the same list object the caller passed in, so the
 * caller sees selections by reading that list afterwards.
 */
package com.example.a1429397.ppsmobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tcs.pps.FTOModel;

import java.util.List;

public class FTORecyclerView extends RecyclerView.Adapter<FTORecyclerView.MyViewHolder> {
    private Context context;
    private List<FTOModel> itemsList;
    private int focusCategory = 0;
    private boolean isOnTextChange = false;

    /**
     * Keeps the caller's list by reference rather than copying it, so checkbox changes land in the
     * caller's own records.
     */
    public FTORecyclerView(Context context, List<FTOModel> farmerAdditionallist) {
        this.context = context;
        this.itemsList = farmerAdditionallist;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params apply, but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fto_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(listItem);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.snoId.setText(itemsList.get(position).getPsr_transaction_id());
        holder.aadhar.setText(itemsList.get(position).getUid_number());
        holder.fatherName.setText(itemsList.get(position).getFarmer_name());
        holder.fatherId.setText(itemsList.get(position).getFarmer_id());
        holder.procuredDate.setText(itemsList.get(position).getDate_procured());
        holder.bagsRec.setText(itemsList.get(position).getBags_rec());
        holder.netWeight.setText(itemsList.get(position).getQuantity_quintals());
        holder.rate.setText(itemsList.get(position).getRate());
        holder.amount.setText(itemsList.get(position).getAmount());


        // Even positions get R.color.even and odd ones R.color.odd, so rows 0, 2 and 4 share one
        // color and rows 1, 3 and 5 the other.
        if (position % 2 == 0) {
            holder.cardView.setCardBackgroundColor(context.getResources()
                    .getColor(R.color.even));
        } else {
            holder.cardView.setCardBackgroundColor(context.getResources()
                    .getColor(R.color.odd));
        }

        // A recycled holder still carries the listener from the row it last showed, so the
        // listener is cleared before setChecked; otherwise setting this row's state would write
        // into the old row's flag.
        holder.checkedSelection.setOnCheckedChangeListener(null);
        // Only "Y", in any letter case, shows as checked; any other text shows unchecked.
        if (itemsList.get(position).getChecked().equalsIgnoreCase("Y")) {
            holder.checkedSelection.setChecked(true);
        } else {
            holder.checkedSelection.setChecked(false);
        }

        holder.checkedSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the checkbox state back to the string flag the model uses: "Y" when
                // checked, "N" otherwise.
                if (holder.checkedSelection.isChecked()) {
                    itemsList.get(position).setChecked("Y");
                } else {
                    itemsList.get(position).setChecked("N");
                }
            }
        });

    }


    @Override
    public int getItemCount() {

        return itemsList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView snoId, aadhar, fatherName, fatherId, procuredDate, bagsRec, netWeight, rate, amount;
        private CheckBox checkedSelection;
        private CardView cardView;
        LinearLayout card;


        /**
         * Looks up each child view once, when the holder is created, so binding only sets text.
         * The layout ids do not match the field names, so which value lands in which view is
         * decided by the field assignments in onBindViewHolder.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.card1);

            snoId = (TextView) itemView.findViewById(R.id.snoId);
            aadhar = (TextView) itemView.findViewById(R.id.surveyNoId);
            fatherName = (TextView) itemView.findViewById(R.id.fatherName);
            fatherId = (TextView) itemView.findViewById(R.id.ownerNameId);
            procuredDate = (TextView) itemView.findViewById(R.id.ownerAadhaarId);
            bagsRec = (TextView) itemView.findViewById(R.id.cultTypeId);
            netWeight = (TextView) itemView.findViewById(R.id.averageId);
            rate = (TextView) itemView.findViewById(R.id.expprodId);
            amount = (TextView) itemView.findViewById(R.id.soldOutId);
            checkedSelection = (CheckBox) itemView.findViewById(R.id.checkSelection);
        }
    }

}
