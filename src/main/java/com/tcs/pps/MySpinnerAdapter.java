package com.tcs.pps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner adapter over rows such as [name, id]: each row shows its first element in
 * custom_spinner_item. Position i is rows.get(i), and an empty list gives an empty spinner.
 */
public class MySpinnerAdapter extends ArrayAdapter<ArrayList<String>> {
    private final LayoutInflater inflater;

    /**
     * The resource argument is not used; every row is drawn with custom_spinner_item.
     */
    public MySpinnerAdapter(Context context, int resource, ArrayList<ArrayList<String>> rows) {
        super(context, resource, rows);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return rowView(position, convertView, parent);
    }

    private View rowView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.custom_spinner_item, parent, false);
        ((TextView) row.findViewById(R.id.textView)).setText(getItem(position).get(0));
        return row;
    }
}
