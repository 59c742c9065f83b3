/*
 * Shows one card per report. reportDetails supplies each report's code, title and address.
 * reportSubDetails supplies label/value rows, each tagged with a report code. Binding a card
 * collects the sub rows whose code matches the card's code and shows them in a nested
 * ReportsDetailsRV. The code also picks the card's icon and colour, with the layout's own defaults
 * used for unknown codes. Tapping a card opens ReportsWebViewActivity with the report's address
 * and the header map.
 */
package com.Meldeto;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.a1429397.ppsmobile.ReportsWebViewActivity;
import com.tcs.pps.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportsRVNew extends RecyclerView.Adapter<ReportsRVNew.ViewHolder> {

    /**
     * Each row is [code, title, address].
     */
    private ArrayList<ArrayList<String>> reportDetails = new ArrayList<>();
    /**
     * Each row is [report code, label, value], and rows for different reports may be mixed in any
     * order.
     */
    private ArrayList<ArrayList<String>> reportSubDetails = new ArrayList<>();
    /**
     * Replaced with a new list on every bind, so each nested adapter keeps its own list. Clearing
     * and refilling one shared list instead would change the rows already handed to other cards.
     */
    private ArrayList<ArrayList<String>> selectedDetails = new ArrayList<>();
    private Context context;
    /**
     * Sent as the "Headers" extra on every tap.
     */
    private HashMap<String, String> headerMap = new HashMap<>();

    public ReportsRVNew(Context context1, ArrayList<ArrayList<String>> reportDetails, ArrayList<ArrayList<String>> reportSubDetails){

        context = context1;
        this.reportDetails = reportDetails;
        this.reportSubDetails = reportSubDetails;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reports_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // The number is added before the string is joined. For position 2 with title "Stock",
        // position+1 is 3 and the label reads "3.Stock".
        holder.reportName.setText(position+1+"."+reportDetails.get(position).get(1));

        holder.view1.setBackgroundColor(context.getResources().getColor(R.color.viewColor));

        selectedDetails = new ArrayList<>();

        // Scans every sub row on each bind and keeps label and value in their original order. For
        // example, a card with code "02" gathers every sub row whose element 0 equals "02" in any
        // case. A card with no matching rows gets an empty nested list.
        for (int i=0;i<reportSubDetails.size();i++){
            if(reportSubDetails.get(i).get(0).equalsIgnoreCase(reportDetails.get(position).get(0))) {
                ArrayList<String> items = new ArrayList<>();
                items.add(reportSubDetails.get(i).get(1));
                items.add(reportSubDetails.get(i).get(2));
                selectedDetails.add(items);
            }
        }


        // A new nested adapter and layout manager are set on every bind, replacing whatever the
        // recycled holder showed before.
        ReportsDetailsRV reportsDetailsRV = new ReportsDetailsRV(context,selectedDetails);
        holder.reportDetailsRV.setLayoutManager(new LinearLayoutManager(context));
        holder.reportDetailsRV.setAdapter(reportsDetailsRV);

        // Codes "01" to "09" each select their own icon and background colour. The match ignores
        // case, and any other code falls through to the defaults.
        if(reportDetails.get(position).get(0).equalsIgnoreCase("01")){
            holder.reportIcon.setImageResource(R.drawable.coupon_generation_report);
            holder.reportsLayout.setBackgroundColor(context.getResources().getColor(R.color.report1));

        }else if(reportDetails.get(position).get(0).equalsIgnoreCase("02")){
            holder.reportIcon.setImageResource(R.drawable.paddy_procurement_reports);
            holder.reportsLayout.setBackgroundColor(context.getResources().getColor(R.color.report2));
        }else if(reportDetails.get(position).get(0).equalsIgnoreCase("03")){
            holder.reportIcon.setImageResource(R.drawable.truck_sheet_generation_report);
            holder.reportsLayout.setBackgroundColor(context.getResources().getColor(R.color.report3));
        }else if(reportDetails.get(position).get(0).equalsIgnoreCase("04")){
            holder.reportIcon.setImageResource(R.drawable.fto_generation_report);
            holder.reportsLayout.setBackgroundColor(context.getResources().getColor(R.color.report4));
        }else if(reportDetails.get(position).get(0).equalsIgnoreCase("05")){
            holder.reportIcon.setImageResource(R.drawable.paddy_acknowledgement_reports);
            holder.reportsLayout.setBackgroundColor(context.getResources().getColor(R.color.report5));
        }else if(reportDetails.get(position).get(0).equalsIgnoreCase("06")){
            holder.reportIcon.setImageResource(R.drawable.custodian_reports);
            holder.reportsLayout.setBackgroundColor(context.getResources().getColor(R.color.report6));
        }else if(reportDetails.get(position).get(0).equalsIgnoreCase("07")){
            holder.reportIcon.setImageResource(R.drawable.farmer_payment);
            holder.reportsLayout.setBackgroundColor(context.getResources().getColor(R.color.report7));
        }else if(reportDetails.get(position).get(0).equalsIgnoreCase("08")){
            holder.reportIcon.setImageResource(R.drawable.greviance_reports);
            holder.reportsLayout.setBackgroundColor(context.getResources().getColor(R.color.report8));
        }else if(reportDetails.get(position).get(0).equalsIgnoreCase("09")){
            holder.reportIcon.setImageResource(R.drawable.action_taken);
            holder.reportsLayout.setBackgroundColor(context.getResources().getColor(R.color.report9));
        }else{
            // Restores the drawables captured when the holder was created. A recycled holder may
            // still carry another code's icon and colour, and this resets them.
            holder.reportIcon.setImageDrawable(holder.defaultIcon);
            holder.reportsLayout.setBackground(holder.defaultBackground);
        }



        // The listener captures this bind's position and reads the address, element 2, only at tap
        // time.
        holder.reportsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ReportsWebViewActivity.class);
                i.putExtra("URL", reportDetails.get(position).get(2));
                i.putExtra("Headers", headerMap);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        });


    }

    @Override
    public int getItemCount() {

        // A null or empty list gives zero cards.
        if(reportDetails != null && reportDetails.size()!=0){
            return reportDetails.size();
        }else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView reportName;
        ImageView reportIcon;
        RecyclerView reportDetailsRV;
        RelativeLayout reportsLayout;
        View view1;
        Drawable defaultIcon;
        Drawable defaultBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            reportsLayout = itemView.findViewById(R.id.reportLayout);
            reportName = itemView.findViewById(R.id.reportName);
            reportIcon = itemView.findViewById(R.id.reportIcon);
            reportDetailsRV = itemView.findViewById(R.id.detailsRV);
            view1 = itemView.findViewById(R.id.view1);
            // Captured in the constructor before any bind changes them, so they are always the
            // layout's original icon and background.
            defaultIcon = reportIcon.getDrawable();
            defaultBackground = reportsLayout.getBackground();
        }
    }
}
