/*
 * Shows farmer records as cards in a list, lets the user narrow them with a text query, and checks
 * procurement limits when a card is tapped before it offers a choice dialog. Each record is a list
 * of slots, where element 0 of a slot is a value and element 1 is its label. filter and getView
 * both read slots 23, 1, 2, 5 and 9. filter rebuilds the shown list from a snapshot taken in the
 * constructor. A tap hands the chosen record to Common and starts VAASubmissionActivity or
 * ProcurementActivity.
 */
package com.Meldeto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.a1429397.ppsmobile.ProcurementActivity;
import com.example.a1429397.ppsmobile.VAASubmissionActivity;
import com.tcs.pps.Common;
import com.tcs.pps.R;

import java.util.ArrayList;
import java.util.Locale;

public class ListAdapter1 extends BaseAdapter {
    /**
     * This is the caller's own list object, and it feeds getCount, getItem and getView; filter
     * clears and refills this same object, so the caller sees the filtered contents too.
     */
    private ArrayList<ArrayList<ArrayList<String>>> list;
    /**
     * Holds the record from the latest tap that reached the ALLOW branch; the dialog buttons pass
     * it to Common.
     */
    ArrayList<ArrayList<String>> selectedfarmer;
    private ArrayList<ArrayList<String>> farmersList = new ArrayList<>();
    /**
     * Read on every tap: element 0 is a status word, and element 1 is a number that is parsed only
     * for the Red status.
     */
    private ArrayList<String> limitsList = new ArrayList<>();
    /**
     * A copy of the records made at construction. filter always searches this copy and never the
     * shown list, so an empty query brings every record back, while records added to the caller's
     * list later are not included.
     */
    private ArrayList<ArrayList<ArrayList<String>>> filterList;
    LayoutInflater layoutInflater;
    private Context mContext;
    private Button rescheduleBtn, procurementBtn;
    /**
     * The dialog opened by the latest ALLOW tap, kept so that its buttons can dismiss it.
     */
    private AlertDialog alertDialog;

    public ListAdapter1(Context context, ArrayList<ArrayList<ArrayList<String>>> list, ArrayList<String> limitsList) {
        this.mContext = context;
        this.list = list;
        filterList = new ArrayList<ArrayList<ArrayList<String>>>();
        filterList.addAll(list);
        this.limitsList = limitsList;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Matching ignores case by lowercasing both sides with the default locale. The else-if chain
     * adds each record at most once. For example, the query "Ram" becomes "ram" and keeps a record
     * whose slot 2 value is "Ramesh". A null query throws before the list is cleared.
     */
    public void filter(String string) {
        string = string.toLowerCase(Locale.getDefault());

        list.clear();
        if (string.length() == 0) {
            list.addAll(filterList);
        } else {
            for (ArrayList<ArrayList<String>> wp : filterList) {
                if (wp.get(23).get(0).toLowerCase(Locale.getDefault())
                        .contains(string)) {
                    list.add(wp);
                } else if (wp.get(1).get(0).toLowerCase(Locale.getDefault())
                        .contains(string)) {
                    list.add(wp);
                } else if (wp.get(2).get(0).toLowerCase(Locale.getDefault())
                        .contains(string)) {
                    list.add(wp);
                } else if (wp.get(5).get(0).toLowerCase(Locale.getDefault())
                        .contains(string)) {
                    list.add(wp);
                } else if (wp.get(9).get(0).toLowerCase(Locale.getDefault())
                        .contains(string)) {
                    list.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after filtering the same id can point to a different record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a newly inflated row builds a Holder; a recycled row gets its Holder back from the
        // tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.card_item, null);
            holder = new Holder();

            holder.card = (CardView) convertView.findViewById(R.id.card1);
            holder.key1 = (TextView) convertView.findViewById(R.id.key1);
            holder.value1 = (TextView) convertView.findViewById(R.id.value1);
            holder.key2 = (TextView) convertView.findViewById(R.id.key2);
            holder.value2 = (TextView) convertView.findViewById(R.id.value2);
            holder.key4 = (TextView) convertView.findViewById(R.id.key4);
            holder.value4 = (TextView) convertView.findViewById(R.id.value4);
            holder.key5 = (TextView) convertView.findViewById(R.id.key5);
            holder.value5 = (TextView) convertView.findViewById(R.id.value5);
            holder.key7 = (TextView) convertView.findViewById(R.id.key7);
            holder.value7 = (TextView) convertView.findViewById(R.id.value7);
            holder.viewlayout = (LinearLayout) convertView.findViewById(R.id.itemlayout);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();

        }
        holder.key1.setText(list.get(position).get(23).get(1));
        holder.value1.setText(list.get(position).get(23).get(0));
        holder.key2.setText(list.get(position).get(1).get(1));
        // Mask all but the last six word characters
        String str = (list.get(position).get(1).get(0)).replaceAll("\\w(?=\\w{6})", "X");
        holder.value2.setText(str);
        holder.key4.setText(list.get(position).get(2).get(1));
        holder.value4.setText(list.get(position).get(2).get(0));
        holder.key5.setText(list.get(position).get(5).get(1));
        holder.value5.setText(list.get(position).get(5).get(0));

        // This label is fixed text, while the other labels come from element 1 of their slot.
        holder.key7.setText("No. of bags");
        holder.value7.setText(list.get(position).get(9).get(0));
        // The colour follows the current position, so a record can change colour after filtering.
        if (position % 2 == 0) {
            holder.card.setCardBackgroundColor(mContext.getResources().getColor(R.color.even));

        } else {
            holder.card.setCardBackgroundColor(mContext.getResources().getColor(R.color.odd));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Element 0 of limitsList alone picks the branch; a status that matches none of
                // the three words makes the tap do nothing.
                if (limitsList.get(0).equalsIgnoreCase("PPC TARGET EXCEEDED")) {
                    AlertUser("Paddy Procurement Target has been Reached/Target has not been set.Please Contact DM Office");
                } else if (limitsList.get(0).equalsIgnoreCase("Red")) {
                    // Throws NumberFormatException if element 1 is not a number; a value of zero
                    // or more leaves the tap with no effect.
                    Float v1 = Float.parseFloat(limitsList.get(1));
                    if (v1 < 0) {
                        AlertUser("Daily Paddy Procurement Limit has been Exceeded");
                    }
                } else if (limitsList.get(0).equalsIgnoreCase("ALLOW")) {
                    selectedfarmer = new ArrayList<>();
                    selectedfarmer = list.get(position);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                    View alertLayout = LayoutInflater.from(mContext).inflate(R.layout.procurement_alert, null);
                    dialogBuilder.setView(alertLayout);
                    dialogBuilder.setCancelable(false);
                    rescheduleBtn = (Button) alertLayout.findViewById(R.id.rescheduleBtn);
                    procurementBtn = (Button) alertLayout.findViewById(R.id.procurementBtn);

                    // A flag of Y offers only rescheduling. Any other flag shows both buttons, and
                    // the procurement button still refuses when the flag is F.
                    if (Common.getDateflag().equalsIgnoreCase("Y")) {
                        rescheduleBtn.setVisibility(View.VISIBLE);
                        procurementBtn.setVisibility(View.GONE);
                    } else {

                        rescheduleBtn.setVisibility(View.VISIBLE);
                        procurementBtn.setVisibility(View.VISIBLE);
                    }
                    rescheduleBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, VAASubmissionActivity.class);
                            // The record reaches the target through Common rather than the intent,
                            // so it is set before the activity starts; CLEAR_TOP removes
                            // activities above an existing instance of the target.
                            alertDialog.dismiss();
                            Common.setSelectedschedulefarmerlist(selectedfarmer);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        }
                    });
                    procurementBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (Common.getDateflag().equalsIgnoreCase("F")) {
                                AlertUser("You can't procure today...");
                                alertDialog.dismiss();
                            } else {
                                Intent intent = new Intent(mContext, ProcurementActivity.class);
                                alertDialog.dismiss();
                                Common.setSelectedschedulefarmerlist(selectedfarmer);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(intent);
                            }

                        }
                    });
                    // It is assigned after the listeners are attached, which works because they
                    // read alertDialog only when clicked, after show.
                    alertDialog = dialogBuilder.create();
                    alertDialog.show();
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views so that findViewById runs once per inflated row.
     */
    public class Holder {
        TextView key1, key2, key3, key4, key5, key, key7, value7;
        TextView value1, value2, value3, value4, value, value5;

        CardView card;
        LinearLayout viewlayout;


    }

    /**
     * Shows a cancelable message dialog titled PPS whose Ok button only closes it.
     */
    private void AlertUser(String msg) {
        new AlertDialog.Builder(mContext).setTitle("PPS").setMessage(msg).setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
