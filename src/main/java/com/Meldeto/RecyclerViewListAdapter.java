/*
 * Shows an editable list in which each row is a list of at least 11 strings. Indices 0 to 7 are
 * display-only text, 8 and 9 are edit boxes, and 10 is a "Y"/"N" checkbox. Text watchers and the
 * checkbox listener write each change straight back into the row lists, so the caller's list
 * always holds the current input. Each bind first detaches the listeners left by the holder's
 * previous row, fills the views, and only then attaches new listeners tied to the current
 * position. That order stops recycled views from copying one row's values into another.
 */
package com.Meldeto;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tcs.pps.R;

import java.util.ArrayList;

public class RecyclerViewListAdapter extends RecyclerView.Adapter<RecyclerViewListAdapter.MyViewHolder> {

    /**
     * The caller's list is kept by reference and edited in place at indices 8, 9 and 10. Callers
     * read the user's input from it afterwards.
     */
    private ArrayList<ArrayList<String>> itemsList;
    /**
     * Holds the position of the row whose edit text changed most recently.
     */
    private int focusCategory = 0;
    private Context context;
    private boolean isOnTextChange;

    public RecyclerViewListAdapter(Context context, ArrayList<ArrayList<String>> itemsList) {
        this.context = context;
        this.itemsList = itemsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.farmerdetails_adapter, viewGroup, false);
        final MyViewHolder viewHolder = new MyViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Drop watchers left from an earlier binding of this recycled holder
        holder.soldOutId.removeTextChangedListener(holder.soldOutWatcher);
        // Removal must come before the setText calls below, or the old watchers would fire and
        // write this row's values into the row the holder showed before.
        holder.quintRateId.removeTextChangedListener(holder.quintRateWatcher);

        holder.snoId.setText(itemsList.get(position).get(0));
        holder.surveyNoId.setText(itemsList.get(position).get(1));
        holder.kathaNoId.setText(itemsList.get(position).get(2));
        holder.ownerNameId.setText(itemsList.get(position).get(3));
        holder.ownerAadhaarId.setText(itemsList.get(position).get(4));
        holder.cultTypeId.setText(itemsList.get(position).get(5));
        holder.averageId.setText(itemsList.get(position).get(6));
        holder.expprodId.setText(itemsList.get(position).get(7));
        holder.soldOutId.setText(itemsList.get(position).get(8));
        holder.quintRateId.setText(itemsList.get(position).get(9));

        // Clearing the listener before setChecked keeps the state set from data from firing the
        // previous row's listener and overwriting that row's index 10.
        holder.checkBoxId.setOnCheckedChangeListener(null);
        // Only "Y" in any case checks the box. Any other value unchecks it.
        if (itemsList.get(position).get(10).equalsIgnoreCase("Y")) {
            holder.checkBoxId.setChecked(true);
        } else {
            holder.checkBoxId.setChecked(false);
        }


        // A fresh watcher is made on each bind so it captures this bind's position, and it is
        // stored on the holder so the next bind can remove exactly this instance.
        holder.soldOutWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Every keystroke replaces index 8 of this row with the whole current text.
                    itemsList.get(position).set(8, s.toString());
                } else {
                    itemsList.get(position).set(8, "");
                }
                focusCategory = position;

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Attached only after setText has filled the box, so the bound value itself is not echoed
        // back into the list.
        holder.soldOutId.addTextChangedListener(holder.soldOutWatcher);


        holder.quintRateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Every keystroke replaces index 9 of this row with the whole current text.
                    itemsList.get(position).set(9, s.toString());
                } else {
                    itemsList.get(position).set(9, "");
                }
                focusCategory = position;

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.quintRateId.addTextChangedListener(holder.quintRateWatcher);


        // Attached after setChecked, so only user taps reach it. It stores "Y" or "N" at index 10
        // from the box's current state.
        holder.checkBoxId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (holder.checkBoxId.isChecked()) {
                    itemsList.get(position).set(10, "Y");
                }
                else {
                    itemsList.get(position).set(10, "N");
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return itemsList.size();
    }

    /**
     * Holds the views of one row plus the two watchers currently attached to its edit boxes.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout card;
        private TextView snoId, surveyNoId, kathaNoId, ownerNameId, ownerAadhaarId, cultTypeId, averageId, expprodId;
        private EditText soldOutId, quintRateId;
        private CheckBox checkBoxId;
        /**
         * Kept per holder so onBindViewHolder can detach the previous binding's watchers before
         * reusing the views.
         */
        private TextWatcher soldOutWatcher, quintRateWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBoxId = (CheckBox) itemView.findViewById(R.id.checkBoxId);
            snoId = (TextView) itemView.findViewById(R.id.snoId);
            surveyNoId = (TextView) itemView.findViewById(R.id.surveyNoId);
            kathaNoId = (TextView) itemView.findViewById(R.id.kathaNoId);
            ownerNameId = (TextView) itemView.findViewById(R.id.ownerNameId);
            ownerAadhaarId = (TextView) itemView.findViewById(R.id.ownerAadhaarId);
            cultTypeId = (TextView) itemView.findViewById(R.id.cultTypeId);
            averageId = (TextView) itemView.findViewById(R.id.averageId);
            expprodId = (TextView) itemView.findViewById(R.id.expprodId);
            soldOutId = (EditText) itemView.findViewById(R.id.soldOutId);
            quintRateId = (EditText) itemView.findViewById(R.id.quintRateId);
        }
    }

}
