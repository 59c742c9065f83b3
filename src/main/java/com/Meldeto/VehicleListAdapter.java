/*
 * Lists TruckDetails entries in a RecyclerView, showing each truck number in a row_student_names
 * row, and reports taps to an optional ItemClickListener. onBindViewHolder sets the text and
 * attaches a click handler that forwards the bound position and truck number. The listener set
 * through setClickListener is read when the tap happens, not at bind time, so it can be set before
 * or after rows are bound.
 */
package com.Meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a1429397.ppsmobile.TruckDetails;
import com.tcs.pps.R;

import java.util.ArrayList;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<TruckDetails> truckDetailses;
    private ItemClickListener mClickListener;
    private ArrayList<ArrayList<TruckDetails>> arrayList;



    public VehicleListAdapter(Context context, ArrayList<TruckDetails> truckDetailses) {
        this.context = context;
        this.truckDetailses = truckDetailses;
        this.arrayList = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_student_names, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {
        // position indexes straight into truckDetailses, so that list and the adapter's count must
        // agree whenever rows are bound.
        holder.textView.setText(truckDetailses.get(position).getTruckNumber());


        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null until setClickListener is called, and taps are ignored in that case.
                if (mClickListener != null)
                    mClickListener.onItemClick(view,position,truckDetailses.get(position).getTruckNumber());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any truck data is
        // available.
        if (truckDetailses != null && truckDetailses.size() != 0)
            return truckDetailses.size();
        else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout row;
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            row = itemView.findViewById(R.id.row);
            line = itemView.findViewById(R.id.line2);
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // Receives clicks on a truck number
    public interface ItemClickListener {
        /**
         * position is the index bound into the row, and truckNumber is the text shown in it.
         */
        void onItemClick(View view, int position, String truckNumber);
    }
}
