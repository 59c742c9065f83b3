package com.Meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tcs.pps.R;

import java.util.ArrayList;

/**
 * Spinner adapter over rows such as [name, id]: each row shows its first element in
 * custom_spinner_item, and position i is rows.get(i), so callers read the id from their own list.
 */
public class CustomSpinner extends BaseAdapter {
    private ArrayList<ArrayList<String>> rows;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference; after changing it, set the adapter again or call
     * notifyDataSetChanged.
     */
    public CustomSpinner(Context context, ArrayList<ArrayList<String>> rows) {
        this.rows = rows;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives an empty spinner instead of throwing.
        return rows == null ? 0 : rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.custom_spinner_item, viewGroup, false);
        }
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(rows.get(i).get(0));
        return view;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return getView(i, view, viewGroup);
    }
}
