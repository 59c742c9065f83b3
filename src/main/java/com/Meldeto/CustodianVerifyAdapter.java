/*
 * Shows one card per verification record, where each record is a list of strings read by fixed
 * index into eight text fields. The adapter keeps the caller's outer list as is, so later changes
 * to that list show only after the caller notifies the adapter. onCreateViewHolder inflates the
 * item layout and ViewHolder looks up the eight views once, and onBindViewHolder then fills them
 * from the record at the given position.
 */
package com.Meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tcs.pps.R;

import java.util.ArrayList;

public class CustodianVerifyAdapter extends RecyclerView.Adapter<CustodianVerifyAdapter.ViewHolder> {

    /**
     * The constructor overwrites this initial empty list, so passing null leaves the field null
     * rather than empty.
     */
    private ArrayList<ArrayList<String>> verifyDetails = new ArrayList<>();
    private Context context;


    public CustodianVerifyAdapter(ArrayList<ArrayList<String>> verifyDetails, Context context) {
        this.verifyDetails = verifyDetails;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custodian_verify_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Indexes 0 to 7 fill mandal, rbkName, transaction id, vehicle number, generation date,
     * quantity, bag count and verified date in that order; a record with fewer than eight entries
     * makes get throw IndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mandalName.setText(verifyDetails.get(position).get(0));
        holder.rbkName.setText(verifyDetails.get(position).get(1));
        holder.transactionId.setText(verifyDetails.get(position).get(2));
        holder.vehicleNumber.setText(verifyDetails.get(position).get(3));
        holder.generationDate.setText(verifyDetails.get(position).get(4));
        holder.quantity.setText(verifyDetails.get(position).get(5));
        holder.noOfBags.setText(verifyDetails.get(position).get(6));
        holder.verifedDate.setText(verifyDetails.get(position).get(7));

    }

    /**
     * A null list and an empty list both report zero rows, so the RecyclerView never asks to bind
     * a position into a missing list.
     */
    @Override
    public int getItemCount() {
        if (verifyDetails != null && verifyDetails.size() != 0) {
            return verifyDetails.size();

        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mandalName;
        private TextView rbkName;
        private TextView transactionId;
        private TextView vehicleNumber;
        private TextView generationDate;
        private TextView quantity;
        private TextView noOfBags;
        private TextView verifedDate;

        public ViewHolder(final View itemView) {
            super(itemView);
            mandalName = itemView.findViewById(R.id.mandalName);
            rbkName = itemView.findViewById(R.id.rbkName);
            transactionId = itemView.findViewById(R.id.transactionID);
            vehicleNumber = itemView.findViewById(R.id.vehicleNumber);
            generationDate = itemView.findViewById(R.id.truckGenerateDate);
            quantity = itemView.findViewById(R.id.quantityQtls);
            noOfBags = itemView.findViewById(R.id.noOfBags);
            verifedDate = itemView.findViewById(R.id.verifiedDate);
        }
    }
}
