/*
 * Lists FTO summary rows, each a string list whose first five entries fill five text fields, and
 * gives every row a print button. Pressing the button passes that row's position to the
 * PrintFtoListener given to the constructor, so what printing does is left to the caller.
 * selectedPos is a separate row index that callers set and read through the getter and setter, and
 * it starts at -1 before any caller sets it.
 */
package com.Meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tcs.pps.R;

import java.util.ArrayList;

public class FTODetailsAdapter extends RecyclerView.Adapter<FTODetailsAdapter.ViewHolder> {

    private ArrayList<ArrayList<String>> ftoDetails;
    private Context context;
    private int selectedPos = -1;


    private PrintFtoListener listener;

    public FTODetailsAdapter(Context context, ArrayList<ArrayList<String>> ftoDetails,PrintFtoListener listener) {
        this.context = context;
        this.ftoDetails = ftoDetails;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fto_data_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Entries 0 to 4 go to FTOs generated, number of FTOs, bags received, net weight and amount; a
     * record shorter than five entries throws on get. Each bind installs a fresh click listener
     * that captures the position passed to this call, replacing the one set when the holder last
     * showed another row.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.ftoGenerated.setText(ftoDetails.get(position).get(0));
        holder.noOfFtos.setText(ftoDetails.get(position).get(1));
        holder.noOfBags.setText(ftoDetails.get(position).get(2));
        holder.netWeight.setText(ftoDetails.get(position).get(3));
        holder.amount.setText(ftoDetails.get(position).get(4));

        holder.printFto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getPosition(position);
            }
        });
    }

    /**
     * A null list and an empty list both report zero rows, so binding is never asked for.
     */
    @Override
    public int getItemCount() {
        if (ftoDetails != null && ftoDetails.size() > 0) {
            return ftoDetails.size();

        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView ftoGenerated;
        private TextView noOfFtos;
        private TextView noOfBags;
        private TextView netWeight;
        private TextView amount;
        private Button printFto;

        public ViewHolder(final View itemView) {
            super(itemView);
            ftoGenerated = itemView.findViewById(R.id.ftoGenerated);
            noOfFtos = itemView.findViewById(R.id.noOfFtos);
            noOfBags = itemView.findViewById(R.id.noOfBagsReceived);
            netWeight = itemView.findViewById(R.id.netWeight);
            amount = itemView.findViewById(R.id.amount);
            printFto = itemView.findViewById(R.id.printFTO);

        }
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }
}
