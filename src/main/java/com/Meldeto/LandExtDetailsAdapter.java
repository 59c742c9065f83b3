/*
 * Builds an editable row per land record: passbook number, land type and extent are shown
 * read-only, while the crop spinner, crop extent field and harvest date picker write straight into
 * that row's LandDetails bean. Every time a row is built it also reports the position and bean to
 * the ILandAdapterDetails callback, so the host sees a record again whenever its row redraws. Land
 * type options come from landtypelist, where element 0 of each inner list is the name matched
 * against and stored in the bean.
 */
package com.Meldeto;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tcs.pps.Helper;
import com.tcs.pps.LandDetails;
import com.tcs.pps.MySpinnerAdapter;
import com.tcs.pps.R;

import java.util.ArrayList;
import java.util.Calendar;

public class LandExtDetailsAdapter extends BaseAdapter {

    Context mContext;
    private ArrayList<LandDetails> dataSet;
    private ArrayList<ArrayList<String>> landtypelist;
    ILandAdapterDetails idtls;
    LandDetails land;
    private ArrayList<LandDetails> result = new ArrayList<>();
    LayoutInflater inflater;
    /**
     * Reset to today on each date tap so the picker opens there; they start at zero.
     */
    private int mYear=0, mMonth=0, mDay=0;
    private Long minDate;

    private Long maxDate;
    private int count = 0;
    /**
     * Last formatted harvest date picked in any row, shared by all rows.
     */
    String selecteddate = null;

    public LandExtDetailsAdapter(ILandAdapterDetails idtls, ArrayList<LandDetails> data, Context context, ArrayList<ArrayList<String>> landtypelist) {
        dataSet = data;
        this.idtls = idtls;
        mContext = context;
        this.landtypelist = landtypelist;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int i) {
        return dataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final LandDetails land = (LandDetails) getItem(i);
        final ViewHolder viewHolder = new ViewHolder();
        View grid;
        // Inflates a new row on every call and ignores the recycled view, so each row gets its own
        // listeners bound to this position's bean.
        grid = inflater.inflate(R.layout.land_ext_list_item, null);
        TextView landext_listpassbooknoTV = (TextView) grid.findViewById(R.id.landext_listpassbooknoTV);
        TextView landext_listlandtype = (TextView) grid.findViewById(R.id.landext_listlandtype);
        TextView landext_listextent = (TextView) grid.findViewById(R.id.landext_listextent);
        TextView landext_listcropextent = (TextView) grid.findViewById(R.id.landext_listcropextent);
        TextView landext_listcrop = (TextView) grid.findViewById(R.id.landext_listcrop);
        TextView landext_harvestdate = (TextView) grid.findViewById(R.id.harvestdateTv);
        Helper.setMandatoryField(landext_listpassbooknoTV);
        Helper.setMandatoryField(landext_listlandtype);
        Helper.setMandatoryField(landext_listextent);
        Helper.setMandatoryField(landext_listcropextent);
        Helper.setMandatoryField(landext_listcrop);
        Helper.setMandatoryField(landext_harvestdate);


        final TextView passbooknoEt = (TextView) grid.findViewById(R.id.passbooknoEt);

        final TextView landType = (TextView) grid.findViewById(R.id.landtype);

        final TextView extent = (TextView) grid.findViewById(R.id.ExtentEt);


        viewHolder.selectedharvestdate = (TextView) grid.findViewById(R.id.hdateTv);

       viewHolder.cropextent = (EditText) grid.findViewById(R.id.cropextent);

        final Spinner spinner = (Spinner) grid.findViewById(R.id.crop);
        spinner.setAdapter(new MySpinnerAdapter(mContext, 0, landtypelist));
        // Selects the matching type case-insensitively; if several entries match the last wins,
        // and if none match the spinner keeps its first entry. Spinner also reports its starting
        // selection to the listener below, so the bean can be rewritten with that entry's name.
        for (int t = 0; t < landtypelist.size(); t++) if (landtypelist.get(t).get(0).equalsIgnoreCase(land.getLandType())) spinner.setSelection(t);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                land.setLandType(landtypelist.get(position).get(0));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });




        passbooknoEt.setText(dataSet.get(i).getPassBookNumber());
        // Called on every row build, not once per record, so the same position can reach the
        // callback many times.
        idtls.add(i, dataSet.get(i));
        landType.setText(dataSet.get(i).getLandType());
        extent.setText(dataSet.get(i).getLandExtent());
        // Cleared before the watcher is attached so this empty text is not written into the bean.
        viewHolder.cropextent.setText("");
        land.getCropext();
        viewHolder.cropextent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                land.setCropext(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting the text after attaching the watcher writes the same value back to the bean; a
        // null crop extent shows empty and is stored as an empty string.
        viewHolder.cropextent.setText(land.getCropext());

        viewHolder.selectedharvestdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on a date chosen earlier.
                Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        String mYear = String.valueOf(selectedyear);
                        // Calendar months are zero-based, so one is added; month and day are
                        // zero-padded to two digits, so day 5 of month index 2 gives 05/03
                        // followed by the year, in dd/MM/yyyy order.
                        String mMonth = String.valueOf(selectedmonth + 1);
                        if (Integer.parseInt(mMonth) < 10) {
                            mMonth = "0" + mMonth;
                        }
                        String mDay = String.valueOf(selectedday);
                        if (Integer.parseInt(mDay) < 10) {
                            mDay = "0" + mDay;
                        }
                        viewHolder.selectedharvestdate.setText(mDay + "/" + mMonth + "/" + mYear);
                        // Read back from the view, so the bean and selecteddate get exactly the
                        // displayed text.
                        selecteddate = viewHolder.selectedharvestdate.getText().toString();
                        land.setHarvestdate(selecteddate);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });
        // Shows the stored date, or nothing when none has been picked.
        viewHolder.selectedharvestdate.setText(land.getHarvestdate());

        return grid;
    }

    /**
     * A new holder is made per row and holds only the views the listeners capture.
     */
    private static class ViewHolder {
        TextView passbookno, crop, extent, ctopextent, landtype, harvestdate, selectedharvestdate;
        EditText cropextent;
    }
}
