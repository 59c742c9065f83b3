package com.Meldeto;

import android.content.Context;

import com.tcs.pps.MySpinnerAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter over rows such as [name, id]: each row shows its first element in
 * custom_spinner_item, and position i is rows.get(i), so callers read the id from their own list.
 */
public class CustomSpinner extends MySpinnerAdapter {

    /**
     * The list is kept by reference; after changing it, set the adapter again or call
     * notifyDataSetChanged. A null list gives an empty spinner instead of throwing.
     */
    public CustomSpinner(Context context, ArrayList<ArrayList<String>> rows) {
        super(context, 0, rows == null ? new ArrayList<>() : rows);
    }
}
