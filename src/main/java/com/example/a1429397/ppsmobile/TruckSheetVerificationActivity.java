package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.CustomSpinner;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.a1429397.ppsmobile.databinding.ActivityTruckSheetVerificationBinding;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.RequestSingleton;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The custodian's verification of a truck sheet arriving at a mill: pick the mill, then one of
 * the day's truck sheets sent to it; its RBK, vehicle, farmers, bags and net weight show, and
 * Verify marks it verified (it then leaves the list).
 */
public class TruckSheetVerificationActivity extends AppCompatActivity {

    private ActivityTruckSheetVerificationBinding binding;
    private ProgressDialog progressDialog;
    private ArrayList<ArrayList<String>> millData;
    private JSONArray sheets = new JSONArray();
    /**
     * "" marks a mill or truck sheet not yet chosen.
     */
    private String millCode = "", sheetNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTruckSheetVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.waitText));
        progressDialog.setCancelable(false);
        binding.millNamespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                millCode = millData.get(position).get(1);
                loadSheets();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.truckSheetspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSheet(position == 0 ? null : sheets.optJSONObject(position - 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.generateBtn.setOnClickListener(v -> verify());
        get(Config.truck_common + "getcustodianmills/" + Common.getDistrictId() + "/" + Common.getUsername() + "/" + Common.getSessionId(), response -> {
            millData = new ArrayList<>();
            millData.add(new ArrayList<>(Arrays.asList("Select", "")));
            JSONArray mills = response.optJSONArray("MILL_DTLS");
            for (int i = 0; mills != null && i < mills.length(); i++) {
                millData.add(new ArrayList<>(Arrays.asList(mills.optJSONObject(i).optString("mill_name"), mills.optJSONObject(i).optString("mill_code"))));
            }
            binding.millNamespinner.setAdapter(new CustomSpinner(this, millData));
        });
    }

    /**
     * The day's unverified truck sheets sent to the chosen mill.
     */
    private void loadSheets() {
        sheets = new JSONArray();
        showSheets();
        if (!millCode.isEmpty()) {
            get(Config.VIEW_TRUCKSHEET_DTLS_URL + millCode + "/" + Common.getUsername() + "/" + Common.getSessionId(), response -> {
                sheets = response.optJSONArray("TRUCKSHEET_DTLS") == null ? new JSONArray() : response.optJSONArray("TRUCKSHEET_DTLS");
                showSheets();
            });
        }
    }

    private void showSheets() {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        rows.add(new ArrayList<>(Arrays.asList("Select", "")));
        for (int i = 0; i < sheets.length(); i++) {
            String no = sheets.optJSONObject(i).optString("trucksheet_no");
            rows.add(new ArrayList<>(Arrays.asList(no, no)));
        }
        binding.truckSheetspinner.setAdapter(new CustomSpinner(this, rows));
        showSheet(null);
    }

    private void showSheet(JSONObject sheet) {
        sheetNo = sheet == null ? "" : sheet.optString("trucksheet_no");
        binding.fromRBKText.setText(sheet == null ? "" : sheet.optString("rbk_name") + ", " + sheet.optString("mandal_name") + " (M), " + sheet.optString("district_name") + " (D)");
        binding.vehicleNoText.setText(sheet == null ? "" : sheet.optString("vehicle_no"));
        binding.noOfFarmersText.setText(sheet == null ? "" : sheet.optString("farmers"));
        binding.noOfBagsText.setText(sheet == null ? "" : sheet.optString("bags"));
        binding.netWeightText.setText(sheet == null ? "" : sheet.optString("net_weight"));
        byte[] image = sheet == null ? new byte[0] : Base64.decode(sheet.optString("IMAGE"), Base64.DEFAULT);
        if (image.length > 0) {
            binding.truckimage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        } else {
            binding.truckimage.setImageResource(R.drawable.image_placeholder);
        }
    }

    private void verify() {
        if (millCode.isEmpty()) {
            AlertBox.showAlertDialog(this, "Please select Mill");
            return;
        }
        if (sheetNo.isEmpty()) {
            AlertBox.showAlertDialog(this, "Please select Truck Sheet");
            return;
        }
        JSONObject parms = new JSONObject();
        try {
            parms.put("USER_ID", Common.getUsername());
            parms.put("Session_Id", Common.getSessionId());
            parms.put("mill_code", millCode);
            parms.put("trucksheet_no", sheetNo);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        send(new JsonObjectRequest(Request.Method.POST, Config.truck_common + "verifytrucksheet", parms, response -> {
            progressDialog.dismiss();
            if (succeeded(response)) {
                AlertBox.showAlertDialog(this, response.optString("RESPONSE_MSG"));
                loadSheets();
            }
        }, error -> {
            progressDialog.dismiss();
            AlertBox.showAlertDialog(this, error.toString().trim() + " error occurred");
        }));
    }

    /**
     * GET on the truck-sheet service; only a logincode "200" reply is handed on.
     */
    private void get(String url, Response.Listener<JSONObject> onSuccess) {
        send(new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            progressDialog.dismiss();
            if (succeeded(response)) {
                onSuccess.onResponse(response);
            }
        }, error -> {
            progressDialog.dismiss();
            AlertBox.showAlertDialog(this, error.toString().trim() + " error occurred");
        }));
    }

    private void send(JsonObjectRequest request) {
        progressDialog.show();
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestSingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * "204"/"205" show RESPONSE_MSG and return to login; other codes but "200" show RESPONSE_MSG.
     */
    private boolean succeeded(JSONObject response) {
        String code = response.optString("logincode");
        if (code.equals("200")) {
            return true;
        }
        final Dialog dialog = AlertBox.showAlertDialog(this, response.optString("RESPONSE_MSG"));
        if (code.equals("204") || code.equals("205")) {
            dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
                dialog.dismiss();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
        }
        return false;
    }
}
