/*
 * Shows rows of extra farmer land details in a RecyclerView, with one text column per string.
 * onCreateViewHolder inflates the row layout and finds its eleven text views once.
 * onBindViewHolder copies indexes 0 to 10 of the row's list into those views in that order. The
 * adapter only reads the list it was given and handles no clicks.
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

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private Context context;
    /**
     * Each inner list needs at least eleven strings, or binding throws IndexOutOfBoundsException.
     */
    private ArrayList<ArrayList<String>> farmerAdditionallist;

    public RecyclerViewAdapter(Context context, ArrayList<ArrayList<String>> farmerAdditionallist) {
        this.context = context;
        this.farmerAdditionallist = farmerAdditionallist;
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent with attach set to false, so the layout params come from the
        // parent while RecyclerView adds the view itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_header_row, parent, false);
        RecyclerViewAdapter.ViewHolder viewHolder = new RecyclerViewAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {

        // All eleven fields are set on every bind, so a reused holder never shows values from
        // another row.
        holder.sno.setText(farmerAdditionallist.get(position).get(0));
        holder.mandalId.setText(farmerAdditionallist.get(position).get(1));
        holder.villageId.setText(farmerAdditionallist.get(position).get(2));
        holder.surveyId.setText(farmerAdditionallist.get(position).get(3));
        holder.passbookId.setText(farmerAdditionallist.get(position).get(4));
        holder.acresId.setText(farmerAdditionallist.get(position).get(5));
        holder.varietyId.setText(farmerAdditionallist.get(position).get(6));
        holder.landTypeId.setText(farmerAdditionallist.get(position).get(7));
        holder.landOwnerId.setText(farmerAdditionallist.get(position).get(8));
        holder.landOwnerAadharId.setText(farmerAdditionallist.get(position).get(9));
        holder.certifiedByid.setText(farmerAdditionallist.get(position).get(10));

    }

    @Override
    public int getItemCount() {
        // Read on each call, so changes to the caller's list appear after the adapter is notified.
        return farmerAdditionallist.size();
    }

    /**
     * Static, so it holds no reference to the adapter; the view lookups run once per created
     * holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView sno, mandalId, villageId, surveyId, passbookId, acresId, varietyId, landTypeId, landOwnerId, landOwnerAadharId, certifiedByid;

        public ViewHolder(View itemView) {
            super(itemView);

            sno = (TextView) itemView.findViewById(R.id.sno);
            mandalId = (TextView) itemView.findViewById(R.id.mandalId);
            villageId = (TextView) itemView.findViewById(R.id.villageId);
            surveyId = (TextView) itemView.findViewById(R.id.surveyId);
            passbookId = (TextView) itemView.findViewById(R.id.passbookId);
            acresId = (TextView) itemView.findViewById(R.id.acresId);
            varietyId = (TextView) itemView.findViewById(R.id.varietyId);
            landTypeId = (TextView) itemView.findViewById(R.id.landTypeId);
            landOwnerId = (TextView) itemView.findViewById(R.id.landOwnerId);
            landOwnerAadharId = (TextView) itemView.findViewById(R.id.landOwnerAadharId);
            certifiedByid = (TextView) itemView.findViewById(R.id.certifiedByid);
        }
    }
}
