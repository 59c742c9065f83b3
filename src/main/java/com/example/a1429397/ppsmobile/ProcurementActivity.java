/*
 * Records one scheduled farmer's procurement or its rejection. The farmer rows come from Common;
 * the variety, reason, grade and rate arrive through get, whose key both names the reply's JSON
 * array and chooses in parseJsonData which spinner or field to fill. Bags typed in either field
 * drive calculate, which keeps bags, quantity and amount in step with the current rate;
 * validateValues and submit read those fields rather than working them out again. A successful
 * procurement prints a receipt only when the printer handler has marked the connection "Y", then
 * finishes through service.done with the message kept in submitMsg.
 */
package com.example.a1429397.ppsmobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.CustomSpinner;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.a1429397.ppsmobile.databinding.ActivityProcurementBinding;
import com.renvevel.BluetoothPrinter;
import com.renvevel.Enums.PrinterTypes;
import com.renvevel.PrinterWidth;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Procurement of the selected scheduled farmer's paddy: variety, grade, quality, bags, quantity and amount.
 */
public class ProcurementActivity extends AppCompatActivity {

    private ActivityProcurementBinding binding;
    /**
     * Holds the network plumbing used here: the online check, send, dismiss, error display and the
     * done/refuse outcomes.
     */
    private ProcurementService service;
    /**
     * Supplies the district_id used in the variety and grade requests.
     */
    private SessionManager session;
    /**
     * The [value, label] pairs of the farmer ListAdapter1 handed on: 1 Aadhaar, 2 name, 3 father,
     * 4 village, 5 variety, 6 land extent, 7 procured till date, 13 grade, 19 masked Aadhaar,
     * 21 coupon transaction id.
     */
    private ArrayList<ArrayList<String>> farmer;
    private ArrayList<ArrayList<String>> varietyList, gradeList, reasonsList;
    /**
     * "00" marks a spinner not yet picked. connectionStatus is "Y" only while the handler reports
     * the printer connected. submitMsg keeps the submit reply's message for after the receipt
     * prints.
     */
    private String varietyId = "00", gradeId = "00", reasonId = "00", connectionStatus = "N", submitMsg = "";
    /**
     * Derived values that only calculate sets; submit sends them as they were last shown on
     * screen.
     */
    private double rate = 0, quantity = 0, amount = 0;
    private int bags = 0;
    /**
     * The same static INSTANCE is also set up by NewTruckSheetGeneraionActivity, each screen with
     * its own handler.
     */
    public static BluetoothPrinter mBtp = BluetoothPrinter.INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProcurementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        service = new ProcurementService(this);
        session = new SessionManager(this);

        // Index 0 of each pair is the value shown or sent; index 1 is the label shown beside the
        // variety and grade.
        farmer = Common.getSelectedschedulefarmerlist();
        binding.dateTv.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()));
        // The screen shows the masked Aadhaar at 19, while requests use the full number at 1.
        binding.procAadhaarEt.setText(farmer.get(19).get(0));
        binding.procFarmerNameEt.setText(farmer.get(2).get(0));
        binding.procFatherNameEt.setText(farmer.get(3).get(0));
        binding.procVillageEt.setText(farmer.get(4).get(0));
        binding.procAreaOfEt.setText(farmer.get(6).get(0));
        binding.procTillDate.setText(farmer.get(7).get(0));
        binding.varietygradeTv.setText(farmer.get(5).get(1) + ": " + farmer.get(5).get(0));
        binding.ppcgradeTv.setText(farmer.get(13).get(1) + ": " + farmer.get(13).get(0));

        try {
            mBtp.initService(this, mHandler);
            mBtp.setDebugService(true);
            // Asks the printer library to report when a print finishes.
            mBtp.setPrintFinishStatus(true);
            mBtp.setPrinterWidth(PrinterWidth.PRINT_WIDTH_72MM);
            mBtp.setPrinterType(PrinterTypes.NGX_ESC_COMMANDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A printer connected on an earlier screen sends no state change here, only its status text
        if (mBtp.getState() == BluetoothPrinter.STATE_CONNECTED)
            mHandler.obtainMessage(BluetoothPrinter.MESSAGE_STATE_CHANGE, BluetoothPrinter.STATE_CONNECTED, -1).sendToTarget();
        binding.connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mBtp.showDeviceList(ProcurementActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.varietyspinner.setOnItemSelectedListener(Pick.listener(position -> {
            varietyId = varietyList.get(position).get(1);
            // A new variety voids the grade and rate; calculate then shows amount 0 until a new
            // rate arrives, and validateValues blocks a submit meanwhile.
            gradeId = "00";
            rate = 0;
            calculate();
            // The grade request's reply is keyed VARIETY_LIST, so parseJsonData builds the grade
            // spinner from that array.
            if (position > 0) {
                get(Config.server_url + "rest/procrement/getgradelistfromvarietyproc/" + farmer.get(1).get(0) + "/"
                        + session.getUserDetails().get("district_id") + "/" + varietyId + "/" + Common.getUsername() + "/"
                        + Common.getSessionId(), "VARIETY_LIST");
            }
        }));
        binding.gradeSpinner.setOnItemSelectedListener(Pick.listener(position -> {
            gradeId = gradeList.get(position).get(1);
            // The old rate is zeroed first, so an amount is never shown for a grade whose rate has
            // not yet arrived.
            rate = 0;
            calculate();
            // The RATE_PER_QUINTAL reply sets rate and recalculates the amount.
            if (position > 0) {
                get(Config.RATE_PER_QUINTIAL + varietyId + "/" + gradeId + "/" + Common.getUsername() + "/"
                        + Common.getSessionId(), "RATE_PER_QUINTAL");
            }
        }));
        binding.reasonSpinner.setOnItemSelectedListener(Pick.listener(position -> reasonId = reasonsList.get(position).get(1)));

        // Recalculates on every keystroke, so bags, quantity and amount always match the two bag
        // fields.
        TextWatcher bagsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.newBagsEt.addTextChangedListener(bagsWatcher);
        binding.oldBagsEt.addTextChangedListener(bagsWatcher);

        binding.procSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateValues()) {
                    submit("rest/procrement/submitprocurementdtls", true);
                }
            }
        });
        binding.resSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejection needs only a reason; the procurement checks in validateValues are
                // skipped.
                if (reasonId.equals("00")) {
                    AlertBox.showAlertDialog(ProcurementActivity.this, "Please select a reason for rejection");
                } else {
                    submit("rest/procrement/rejectprocurement", false);
                }
            }
        });

        get(Config.GetVeriteyList + session.getUserDetails().get("district_id") + "/" + Common.getUsername() + "/"
                + Common.getSessionId(), "COMMODITY_LIST");
    }

    /**
     * Quantity = bags × 40 kg in quintals, amount = quantity × rate per quintal.
     */
    private void calculate() {
        // Example: 25 new and 5 old bags give 30 bags, 30 × 40 / 100.0 = 12.0 quintals; at a rate
        // of 2183 the amount is 26196.0.
        bags = number(binding.newBagsEt) + number(binding.oldBagsEt);
        quantity = bags * 40 / 100.0;
        // Rounds to paise: the amount is scaled by 100, rounded, then divided back to two
        // decimals.
        amount = Math.round(quantity * rate * 100) / 100.0;
        binding.procQtyTv.setText(String.valueOf(quantity));
        binding.rateperqtlTv.setText(String.valueOf(rate));
        binding.procAmountEt.setText(String.valueOf(amount));
    }

    /**
     * Empty or non-numeric text counts as 0 bags instead of throwing.
     */
    private static int number(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean validateValues() {
        String message = null;
        EditText[] quality = {binding.moistureContentEt, binding.organicMatterEt, binding.inorganicMatterEt,
                binding.grainsEt, binding.immatureGrainsEt, binding.addMixtureClassEt};
        String[] names = {"Moisture Content", "Organic Matter", "Inorganic Matter", "Damaged Grains", "Immature Grains", "Admixture"};
        // Checks run in order and stop at the first failure, whose message is the only one shown.
        if (varietyId.equals("00")) {
            message = "Please select a variety";
        } else if (gradeId.equals("00")) {
            message = "Please select a grade";
        } else if (rate <= 0) {
            message = "Rate per quintal is not available for this grade";
        }
        // The quality fields are only checked for being non-empty; their text is sent as typed.
        for (int i = 0; message == null && i < quality.length; i++) {
            if (quality[i].getText().toString().trim().isEmpty()) {
                message = "Please enter " + names[i];
            }
        }
        // bags is the value from the last calculate call, that is, the sum of both bag fields.
        if (message == null && bags <= 0) {
            message = "Please enter number of bags";
        }
        if (message != null) {
            AlertBox.showAlertDialog(this, message);
        }
        return message == null;
    }

    /**
     * GETs a list or the rate; the reply names which part of the screen it fills.
     */
    private void get(String url, final String key) {
        // When service.online() is false nothing is sent, and the spinner or rate it would fill
        // stays unchanged.
        if (!service.online()) {
            return;
        }
        // Failures of the request itself go to service.showError; only a reply reaches
        // parseJsonData.
        service.send(new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseJsonData(response, key);
            }
        }, service.showError));
    }

    private void parseJsonData(String response, String key) {
        // Closes whatever progress display service opened for the request before the reply is
        // handled.
        service.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The variety list answers with logincode/MESSAGE, the other replies with RESPONSE_CODE.
            int responsecode = Integer.parseInt(jsonObject.has("logincode") ? jsonObject.optString("logincode") : jsonObject.optString("RESPONSE_CODE"));
            // The message is taken from MESSAGE, then RESPONSE_MSG, then RESPONSE_REMARKS,
            // whichever comes first.
            String resultMsg = jsonObject.has("MESSAGE") ? jsonObject.optString("MESSAGE")
                    : jsonObject.has("RESPONSE_MSG") ? jsonObject.optString("RESPONSE_MSG") : jsonObject.optString("RESPONSE_REMARKS");
            if (responsecode == 200) {
                if (key.equals("COMMODITY_LIST")) {
                    // The variety reply also carries REASONS_LIST, so both spinners are filled
                    // from this single load.
                    varietyList = ProcurementService.spinnerRows(jsonObject.getJSONArray(key), "COMMODITY_NAME", "ID");
                    binding.varietyspinner.setAdapter(new CustomSpinner(this, varietyList));
                    reasonsList = ProcurementService.spinnerRows(jsonObject.getJSONArray("REASONS_LIST"), "REASON_NAME", "REASON_ID");
                    binding.reasonSpinner.setAdapter(new CustomSpinner(this, reasonsList));
                } else if (key.equals("VARIETY_LIST")) {
                    gradeList = ProcurementService.spinnerRows(jsonObject.getJSONArray(key), "VARIETY_NAME", "VARIETY_ID");
                    binding.gradeSpinner.setAdapter(new CustomSpinner(this, gradeList));
                } else if (key.equals("RATE_PER_QUINTAL")) {
                    // A new rate recalculates the amount at once for the bags already entered.
                    rate = Double.parseDouble(jsonObject.getString(key));
                    calculate();
                } else {
                    // Only the PRINT_DETAILS request reaches here; submitMsg, set by
                    // parseSubmitData, is the message passed to done.
                    printReceipt(jsonObject.getJSONArray(key).getJSONObject(0));
                    service.done(ScheduleProcurementActivity.class, submitMsg);
                }
            } else {
                // Any code other than 200 is handed to service.refuse with the server's message.
                service.refuse(responsecode, resultMsg);
            }
        } catch (JSONException | NumberFormatException e) {
            // A reply without a readable code, or missing the expected array, lands here and shows
            // a retry message.
            e.printStackTrace();
            AlertBox.showAlertDialog(this, "Unable to get proper response from server. Please try again");
        }
    }

    /**
     * Posts the procurement (or, without it, the rejection with its reason) of the farmer's coupon.
     */
    private void submit(String path, final boolean procure) {
        if (!service.online()) {
            return;
        }
        JSONObject parms = new JSONObject();
        try {
            parms.put("USER_ID", Common.getUsername());
            parms.put("Session_Id", Common.getSessionId());
            parms.put("PCC_CODE", Common.getPccInfoCode());
            // The coupon transaction id at index 21 names the coupon being procured or rejected.
            parms.put("COUPON_TRANS_ID", farmer.get(21).get(0));
            parms.put("AADHAR_NO", farmer.get(1).get(0));
            if (procure) {
                parms.put("VARIETY_ID", varietyId);
                parms.put("GRADE_ID", gradeId);
                parms.put("MOISTURE_CONTENT", binding.moistureContentEt.getText().toString().trim());
                parms.put("ORGANIC_MATTER", binding.organicMatterEt.getText().toString().trim());
                parms.put("INORGANIC_MATTER", binding.inorganicMatterEt.getText().toString().trim());
                parms.put("DAMAGED_GRAINS", binding.grainsEt.getText().toString().trim());
                parms.put("IMMATURE_GRAINS", binding.immatureGrainsEt.getText().toString().trim());
                parms.put("ADMIXTURE", binding.addMixtureClassEt.getText().toString().trim());
                // The bag fields are parsed again, so unparseable text is sent as "0", the same
                // value calculate used.
                parms.put("NEW_BAGS", String.valueOf(number(binding.newBagsEt)));
                parms.put("OLD_BAGS", String.valueOf(number(binding.oldBagsEt)));
                // Quantity, rate and amount are sent as calculate last left them, not worked out
                // again here.
                parms.put("QUANTITY", String.valueOf(quantity));
                parms.put("RATE", String.valueOf(rate));
                parms.put("AMOUNT", String.valueOf(amount));
            } else {
                parms.put("REASON_ID", reasonId);
            }
        } catch (JSONException e) {
            // A build failure is only logged; the request still goes out with the fields added so
            // far.
            e.printStackTrace();
        }
        // Captured once, so getBody sends the JSON as it was when submit ran.
        final String mRequestBody = parms.toString();
        service.send(new StringRequest(Request.Method.POST, Config.server_url + path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseSubmitData(response, procure);
            }
        }, service.showError) {
            @Override
            public String getBodyContentType() {
                // Declares a JSON body, which overrides the form encoding StringRequest uses by
                // default.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    return mRequestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        });
    }

    /**
     * 200 after a procurement prints the receipt when a printer is connected, then returns to the
     * scheduled-farmer list; 204/205 go to login; other codes show the message.
     */
    private void parseSubmitData(String response, boolean procure) {
        service.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // submitMsg is kept so that the receipt path can pass the same message to done after
            // printing.
            String resultMsg = submitMsg = jsonObject.optString("RESPONSE_MSG");
            int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
            // Prints only for a procurement while the handler reports "Y"; otherwise a 200
            // finishes straight away without a receipt.
            if (responsecode == 200 && procure && connectionStatus.equalsIgnoreCase("Y")) {
                get(Config.PRINT_PROCUREMENT_DETAILS_URL + jsonObject.getString("PROCUREMENT_ID") + "/" + Common.getUsername()
                        + "/" + Common.getSessionId(), "PRINT_DETAILS");
            } else if (responsecode == 200) {
                service.done(ScheduleProcurementActivity.class, resultMsg);
            } else {
                service.refuse(responsecode, resultMsg);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            AlertBox.showAlertDialog(this, "Unable to get proper response from server. Please try again");
        }
    }

    /**
     * Draws the receipt lines (label : value) as one bitmap at the printer's width and prints it.
     */
    private void printReceipt(JSONObject details) {
        StringBuilder txt = new StringBuilder("PADDY PROCUREMENT RECEIPT\n\n");
        // Each key becomes a label with its underscores turned into spaces; for example,
        // FARMER_NAME prints as "FARMER NAME : value".
        for (Iterator<String> keys = details.keys(); keys.hasNext(); ) {
            String key = keys.next();
            txt.append(key.replace('_', ' ')).append(" : ").append(details.optString(key)).append("\n");
        }
        TextPaint tp = new TextPaint();
        tp.setColor(Color.BLACK);
        tp.setTextSize(22);
        // Wraps at the printer's maximum image width, so long values flow onto extra lines.
        StaticLayout layout = new StaticLayout(txt, tp, mBtp.getMaxImgPrintWidth(), Layout.Alignment.ALIGN_NORMAL, 1.f, 1.0f, true);
        // The heading line keeps the layout's height above zero, which createBitmap needs.
        Bitmap bmp = Bitmap.createBitmap(mBtp.getMaxImgPrintWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        try {
            mBtp.printRasterImage(bmp);
            // Feeds five blank lines after the image so that the receipt clears the printer's tear
            // edge.
            mBtp.FeedLine(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Listener for the printer connection, as in ViewFTODetailsActivity
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BluetoothPrinter.MESSAGE_STATE_CHANGE) {
                // Only this state message changes connectionStatus, which is what parseSubmitData
                // checks before printing.
                connectionStatus = msg.arg1 == BluetoothPrinter.STATE_CONNECTED ? "Y" : "N";
                binding.connectStatus.setText(msg.arg1 == BluetoothPrinter.STATE_CONNECTED ? "Connected"
                        : msg.arg1 == BluetoothPrinter.STATE_CONNECTING ? "Connecting..." : "Not connected");
            } else if (msg.what == BluetoothPrinter.MESSAGE_STATUS) {
                // Status text only changes the label; connectionStatus keeps its last state.
                binding.connectStatus.setText(msg.getData().getString(BluetoothPrinter.STATUS_TEXT));
            }
        }
    };
}
