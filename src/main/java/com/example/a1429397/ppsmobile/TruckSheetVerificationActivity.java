/*
 * Runs the custodian's verification of truck sheets arriving at a mill. onCreate fetches the
 * custodian's mills. Choosing a mill loads that mill's truck sheets into the second spinner, and
 * choosing a sheet fills in its details and image. millCode and sheetNo hold the current choices,
 * with "" meaning none; choosing again or reloading resets them. verify posts the pair, and after
 * success the sheets are loaded again, so the verified sheet drops out of the list.
 */
package com.example.a1429397.ppsmobile;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.CustomSpinner;
import com.example.a1429397.ppsmobile.databinding.ActivityTruckSheetVerificationBinding;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;

import java.util.ArrayList;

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
    private TruckSheetService service;
    /**
     * millData is null until the mill reply arrives, and row 0 is the "Select" row with code "".
     */
    private ArrayList<ArrayList<String>> millData;
    /**
     * The server's sheet objects, without the "Select" row; spinner row n shows sheets[n - 1].
     */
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
        service = new TruckSheetService(this);
        // Choosing "Select" sets millCode to "", so loadSheets only clears the sheet list.
        binding.millNamespinner.setOnItemSelectedListener(Pick.listener(position -> {
            millCode = millData.get(position).get(1);
            loadSheets();
        }));
        // Spinner row 0 is "Select" and clears the details; row 1 maps to sheets[0], row 2 to
        // sheets[1], and so on.
        binding.truckSheetspinner.setOnItemSelectedListener(Pick.listener(position -> showSheet(position == 0 ? null : sheets.optJSONObject(position - 1))));
        binding.generateBtn.setOnClickListener(v -> verify());
        // The mill list is fetched only once, when the screen is created.
        service.get(Config.truck_common + "getcustodianmills/" + Common.getDistrictId() + "/" + Common.getUsername() + "/" + Common.getSessionId(), response -> {
            millData = TruckSheetService.rows(response.optJSONArray("MILL_DTLS"), "mill_name", "mill_code");
            binding.millNamespinner.setAdapter(new CustomSpinner(this, millData));
        });
    }

    /**
     * The day's unverified truck sheets sent to the chosen mill.
     */
    private void loadSheets() {
        // The previous mill's sheets and the chosen sheet are cleared at once, so they cannot be
        // verified against the new mill while the new list loads.
        sheets = new JSONArray();
        showSheets();
        if (!millCode.isEmpty()) {
            service.get(Config.VIEW_TRUCKSHEET_DTLS_URL + millCode + "/" + Common.getUsername() + "/" + Common.getSessionId(), response -> {
                // A reply without TRUCKSHEET_DTLS is treated as an empty list.
                sheets = response.optJSONArray("TRUCKSHEET_DTLS") == null ? new JSONArray() : response.optJSONArray("TRUCKSHEET_DTLS");
                showSheets();
            });
        }
    }

    private void showSheets() {
        // The sheet number serves as both the shown name and the id.
        binding.truckSheetspinner.setAdapter(new CustomSpinner(this, TruckSheetService.rows(sheets, "trucksheet_no", "trucksheet_no")));
        // A new adapter starts at "Select", so the details and sheetNo are reset to match.
        showSheet(null);
    }

    private void showSheet(JSONObject sheet) {
        // sheetNo stays "" when no sheet is chosen, which verify checks.
        sheetNo = sheet == null ? "" : sheet.optString("trucksheet_no");
        binding.fromRBKText.setText(sheet == null ? "" : sheet.optString("rbk_name") + ", " + sheet.optString("mandal_name") + " (M), " + sheet.optString("district_name") + " (D)");
        binding.vehicleNoText.setText(sheet == null ? "" : sheet.optString("vehicle_no"));
        binding.noOfFarmersText.setText(sheet == null ? "" : sheet.optString("farmers"));
        binding.noOfBagsText.setText(sheet == null ? "" : sheet.optString("bags"));
        binding.netWeightText.setText(sheet == null ? "" : sheet.optString("net_weight"));
        // A missing IMAGE decodes to zero bytes, which shows the placeholder.
        byte[] image = sheet == null ? new byte[0] : Base64.decode(sheet.optString("IMAGE"), Base64.DEFAULT);
        if (image.length > 0) {
            binding.truckimage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        } else {
            binding.truckimage.setImageResource(R.drawable.image_placeholder);
        }
    }

    private void verify() {
        // The mill is checked first, then the sheet, so only one prompt shows at a time.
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
        // This listener runs only for logincode "200". The reload then drops the verified sheet
        // from the list and clears the details.
        service.post(Config.truck_common + "verifytrucksheet", parms, response -> {
            AlertBox.showAlertDialog(this, response.optString("RESPONSE_MSG"));
            loadSheets();
        });
    }
}
