/*
 * Lists the farmers scheduled for procurement at the user's PPC on one day, and lets the user
 * search that list. The screen opens on today's date, and picking another day in the date dialog
 * lists that day instead. Each download goes through ProcurementService, which checks
 * connectivity, shows the wait dialog and sends the GET. parseJsonData closes the dialog and, on
 * code 200, stores the date flag and reschedule reasons in Common for the screens opened from the
 * list. It then builds the rows handed to ListAdapter1; other codes go to
 * ProcurementService.refuse.
 */
package com.example.a1429397.ppsmobile;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.ListAdapter1;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.a1429397.ppsmobile.databinding.ActivityScheduleProcurementBinding;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The farmers scheduled for procurement on a chosen date, each opening procurement or rescheduling.
 */
public class ScheduleProcurementActivity extends AppCompatActivity {

    private ActivityScheduleProcurementBinding binding;
    private ProcurementService service;
    private ListAdapter1 adapter;
    /**
     * The listed day, "dd/MM/yyyy"; today when the screen opens.
     */
    private String selecteddate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScheduleProcurementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        service = new ProcurementService(this);

        // Locale.ENGLISH keeps the digits Western whatever the device language is, because this
        // string later goes into the request URL.
        selecteddate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        binding.selectedprocdateTv.setText(selecteddate);

        binding.procdateClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog always opens on the device's current day, not on the day already
                // chosen.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(ScheduleProcurementActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months count from 0, so month + 1 is needed; month index 0
                        // prints as 01, and day 7 prints as 07, matching the dd/MM/yyyy form set
                        // in onCreate.
                        selecteddate = String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year);
                        binding.selectedprocdateTv.setText(selecteddate);
                        downloadScheduledFarmers();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.searchFilterId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // adapter stays null until the first successful reply, so typing before then does
                // nothing.
                if (adapter != null) {
                    adapter.filter(text);
                }
                return true;
            }
        });

        downloadScheduledFarmers();
    }

    /**
     * Lists the farmers scheduled at this PPC on selecteddate (PROCUREMENT_DETAILS_URL +
     * ppc/dd-MM-yyyy/user/session).
     */
    private void downloadScheduledFarmers() {
        if (!service.online()) {
            return;
        }
        // The slashes become hyphens so the date stays a single path segment in dd-MM-yyyy form.
        String url = Config.PROCUREMENT_DETAILS_URL + Common.getPccInfoCode() + "/" + selecteddate.replace("/", "-")
                + "/" + Common.getUsername() + "/" + Common.getSessionId();
        service.send(new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseJsonData(response);
            }
        }, service.showError));
    }

    /**
     * 200 gives the rows (FARMER_LIST, each a list of {VALUE, LABEL} pairs), the PPC's limit status
     * and remaining quantity, the date flag and the reschedule reasons the next screens read.
     */
    private void parseJsonData(String response) {
        // The dialog is closed before any parsing, so it also closes when the reply is refused or
        // cannot be parsed.
        service.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String resultMsg = jsonObject.optString("RESPONSE_MSG");
            // A missing RESPONSE_CODE gives an empty string, which parseInt rejects; the
            // NumberFormatException is caught below and shows the generic message.
            int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
            if (responsecode == 200) {
                Common.setDateflag(jsonObject.getString("DATE_FLAG"));

                // The stored reasons start with the "Select"/"00" row that spinnerRows prepends.
                Common.setReasonslist(ProcurementService.spinnerRows(jsonObject.getJSONArray("REASONS_LIST"), "REASON_NAME", "REASON_ID"));

                // The adapter gets these two values in this order: limit status first, then the
                // remaining quantity.
                ArrayList<String> limitsList = new ArrayList<>(Arrays.asList(jsonObject.getString("LIMIT_STATUS"),
                        jsonObject.getString("BALANCE_LIMIT")));
                ArrayList<ArrayList<ArrayList<String>>> farmers = new ArrayList<>();
                JSONArray rows = jsonObject.getJSONArray("FARMER_LIST");
                for (int i = 0; i < rows.length(); i++) {
                    // Each farmer is an array of {VALUE, LABEL} objects, kept in order as [value,
                    // label] lists; a missing key throws JSONException.
                    JSONArray pairs = rows.getJSONArray(i);
                    ArrayList<ArrayList<String>> farmer = new ArrayList<>();
                    for (int j = 0; j < pairs.length(); j++) {
                        JSONObject pair = pairs.getJSONObject(j);
                        farmer.add(new ArrayList<>(Arrays.asList(pair.getString("VALUE"), pair.getString("LABEL"))));
                    }
                    farmers.add(farmer);
                }
                // A new adapter replaces the old one on every download, so later searches filter
                // only the newly listed day.
                adapter = new ListAdapter1(this, farmers, limitsList);
                binding.farmersLv.setAdapter(adapter);
                // An empty list is still set, which clears the previous day's rows, and the
                // server's message explains why it is empty.
                if (farmers.isEmpty()) {
                    AlertBox.showAlertDialog(this, resultMsg);
                }
            } else {
                // 204 and 205 send the user back to login after the message; any other code only
                // shows it.
                service.refuse(responsecode, resultMsg);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            AlertBox.showAlertDialog(this, "Unable to get proper response from server. Please try again");
        }
    }
}
