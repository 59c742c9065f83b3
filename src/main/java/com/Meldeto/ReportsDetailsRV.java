/*
 * Shows a flat list of label/value pairs, one per row, and hides the divider view under the last
 * row.
 */
package com.Meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tcs.pps.R;

import java.util.ArrayList;

public class ReportsDetailsRV extends RecyclerView.Adapter<ReportsDetailsRV.ViewHolder>{

    /**
     * The empty default is replaced by the constructor argument, which may be null. getItemCount
     * treats both null and empty as zero rows.
     */
    private ArrayList<ArrayList<String>> reportSubDetails = new ArrayList<>();
    private Context context;

    public ReportsDetailsRV(Context context1,ArrayList<ArrayList<String>> reportSubDetails1){
        context = context1;
        reportSubDetails = reportSubDetails1;
    }
    @NonNull
    @Override
    public ReportsDetailsRV.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_details_item, parent, false);
        return new ReportsDetailsRV.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each row needs at least two strings: element 0 is the label and element 1 is the value.
        holder.reportLabel.setText(reportSubDetails.get(position).get(0));
        holder.reportValue.setText(reportSubDetails.get(position).get(1));

        // Both branches are needed because holders are recycled. With 3 rows, position 2 hides its
        // divider and positions 0 and 1 show theirs, even if the holder was last used for the
        // final row.
        if(position == reportSubDetails.size()-1){
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        if(reportSubDetails != null && reportSubDetails.size()!=0){
            return reportSubDetails.size();
        }else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView reportLabel,reportValue;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            reportLabel = itemView.findViewById(R.id.reportLabel);
            reportValue = itemView.findViewById(R.id.reportValue);
            view = itemView.findViewById(R.id.detailsView);
        }
    }
}
