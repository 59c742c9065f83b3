/*
 * Binds each row of farmer data, given as a list of strings, into a recycled card_item view for an
 * AdapterView such as a ListView. getView reuses convertView through a Holder stored in its tag
 * and fills six TextView pairs from indexes 0 to 5 of the row. It then tints the row by whether
 * its position is even or odd.
 */
package com.Meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tcs.pps.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RescheduleFarmersAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * One inner list per row. getView reads indexes 0 through 5, so every inner list needs at
     * least six entries or get throws IndexOutOfBoundsException.
     */
    private ArrayList<ArrayList<String>> list;
    LayoutInflater layoutInflater;
    ListAdapter adapter;
    private HashMap<Integer, ArrayList<ArrayList<String>>> subdata;

    public RescheduleFarmersAdapter(Context context, ArrayList<ArrayList<String>> objects) {
        mContext = context;
        list = objects;
        layoutInflater = LayoutInflater.from(context);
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

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once; on reuse, the Holder kept in the tag skips those lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.card_item, null);
            holder = new Holder();
            // Holder names do not match the view ids: key and value bind key7 and value7, and key3
            // and value3 bind key6 and value6.
            holder.key = (TextView) convertView.findViewById(R.id.key7);
            holder.value = (TextView) convertView.findViewById(R.id.value7);
            holder.key1 = (TextView) convertView.findViewById(R.id.key1);
            holder.value1 = (TextView) convertView.findViewById(R.id.value1);
            holder.key2 = (TextView) convertView.findViewById(R.id.key2);
            holder.value2 = (TextView) convertView.findViewById(R.id.value2);
            holder.key3 = (TextView) convertView.findViewById(R.id.key6);
            holder.value3 = (TextView) convertView.findViewById(R.id.value6);
            holder.key4 = (TextView) convertView.findViewById(R.id.key4);
            holder.value4 = (TextView) convertView.findViewById(R.id.value4);
            holder.key5 = (TextView) convertView.findViewById(R.id.key5);
            holder.value5 = (TextView) convertView.findViewById(R.id.value5);
            holder.viewlayout = (LinearLayout) convertView.findViewById(R.id.itemlayout);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Each key and its value get the same string from the row; for example, index 2 fills both
        // key2 and value2.
        holder.key.setText(list.get(position).get(0));
        holder.value.setText(list.get(position).get(0));
        holder.key1.setText(list.get(position).get(1));
        holder.value1.setText(list.get(position).get(1));
        holder.key2.setText(list.get(position).get(2));
        holder.value2.setText(list.get(position).get(2));
        holder.key3.setText(list.get(position).get(3));
        holder.value3.setText(list.get(position).get(3));
        holder.key4.setText(list.get(position).get(4));
        holder.value4.setText(list.get(position).get(4));
        holder.key5.setText(list.get(position).get(5));
        holder.value5.setText(list.get(position).get(5));

        // Both branches set a colour, so a recycled view never keeps the previous row's
        // background: position 4 gets the even colour and position 3 gets the odd one.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.even));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.odd));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return convertView;
    }

    public class Holder {
        TextView key, value, key1, key2, key3, key4, key5, value1, value2, value3, value4, value5;
        LinearLayout viewlayout;
    }
}
