/*
 * Shows a list of string pairs as rows, with element 1 as the key text and element 0 as the value
 * in black, normal weight. Row backgrounds alternate between the even and odd colours: when
 * Common.getList() is "card" the choice comes from the pos given to the constructor, so every row
 * gets the same colour, otherwise from each row's position. A new row is inflated for every call
 * and the recycled view is ignored.
 */
package com.Meldeto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.tcs.pps.Common;
import com.tcs.pps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ListAdapter extends BaseAdapter {

    private ArrayList<ArrayList<String>> list;
    private Context mContext;
    private final LayoutInflater layoutInflater;
    /**
     * Stays 0 with the two-argument constructor, so in card mode every row takes the even colour;
     * a pos of 3 would make them all odd.
     */
    private int pos = 0;

    private String status;

    public ListAdapter(Context context, ArrayList<ArrayList<String>> list) {
        this.mContext = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);

    }

    public ListAdapter(Context context, ArrayList<ArrayList<String>> list, int pos) {
        this.mContext = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        this.pos = pos;

    }

    @Override
    public int getCount() {
        if (list.size() > 0)
            return list.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int colorMatIndex;

        View view = layoutInflater.inflate(R.layout.list_item, null);
        final Holder holder = new Holder();

        holder.icon = (TextView) view.findViewById(R.id.icon);
        holder.key = (TextView) view.findViewById(R.id.key);
        holder.value = (TextView) view.findViewById(R.id.value);

        // Eleven palette entries, indexed 0 to 10.
        final List<String> colors = new ArrayList<>();
        colors.add("#5E35B1");
        colors.add("#00796B");
        colors.add("#3E2723");
        colors.add("#1B5E20");
        colors.add("#DD2C00");
        colors.add("#b71c1c");
        colors.add("#F50057");
        colors.add("#6200EA");
        colors.add("#004D40");
        colors.add("#827717");
        colors.add("#311B92");

        Random rnd = new Random();
        // nextInt(11) gives 0 to 10, so every palette index can be drawn and none falls outside
        // the list; the pick changes on each call.
        colorMatIndex = rnd.nextInt((10 - 0) + 1) + 0;

        // Each inner list needs at least two elements, or get(1) throws IndexOutOfBoundsException.
        holder.key.setText(list.get(position).get(1));
        holder.value.setText(list.get(position).get(0));
        holder.value.setTypeface(null, Typeface.NORMAL);
        holder.value.setTextColor(mContext.getResources().getColor(R.color.black));
        GradientDrawable draw = new GradientDrawable();
        draw.setShape(GradientDrawable.OVAL);

        draw.setColor(Color.parseColor(colors.get(colorMatIndex)));

        if (Common.getList().equalsIgnoreCase("card")) {
            if (pos % 2 == 0) {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.even));
            } else {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.odd));

            }
        } else {
            // Row 0 takes the even colour, row 1 the odd, row 2 the even again.
            if (position % 2 == 0) {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.even));
            } else {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.odd));

            }
        }

        return view;
    }

    public class Holder {
        TextView icon, key, value;
        Switch toggle;
    }

    /**
     * Shows a cancelable dialog titled PPS with the given message and a single Ok button that
     * dismisses it.
     */
    private void AlertUser(String msg) {
        new AlertDialog.Builder(mContext)
                .setTitle("PPS")
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }
                )
                .show();
    }


}
