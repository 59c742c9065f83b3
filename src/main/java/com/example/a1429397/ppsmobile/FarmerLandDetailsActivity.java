/*
 * Shows a farmer's land rows in a list, checks which rows the user selected for open-market sale,
 * and posts them to the server's submitprocopenmarket endpoint. onCreate reads the farmer, balance
 * and selection ids from the starting Intent and hands the land rows to RecyclerViewListAdapter. A
 * submit click first totals the sold-outside quantity of the selected rows. validate then checks
 * that total and each selected row, and only when every check passes does submissionService build
 * the JSON body and queue a Volley POST. ParseFarmerJsonData reads the reply code, shows the
 * remarks, and for some codes moves to another screen after OK is pressed.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Meldeto.RecyclerViewListAdapter;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FarmerLandDetailsActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private Button submitBtn;
    private SessionManager session;
    private String aadhaarno;
    private TextView balanceQuantityTv;
    private String Total_Average, balance_quantity, farmer_Id;
    /**
     * Each row is a list of strings read by index. Indexes 0 to 9 hold serial number, survey,
     * katha, owner, Aadhaar, land type, average, expected production, sold-outside quantity and
     * rate. Index 10 is the selection flag ("Y" when chosen), 11 is the upper bound for that row's
     * sold quantity, and 12 is the booking id.
     */
    private ArrayList<ArrayList<String>> farmerAdditionallist = null;
    private ProgressDialog Asyncdialog = null;
    private RecyclerViewListAdapter listAdapter;
    /**
     * balQuantity is parsed from the balance_quantity extra; soldTotalValue is recomputed on every
     * submit click and then read by validate.
     */
    private double balQuantity = 0, soldTotalValue = 0, procLimitQty = 0;
    private String procurementLimitQty, reasonId, varietyId, soldtoId;
    private boolean checkFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_land_details);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        balanceQuantityTv = (TextView) findViewById(R.id.balanceQuantityId);

        session = new SessionManager(FarmerLandDetailsActivity.this);
        // Every value here comes from the starting Intent under these keys; nothing is restored
        // from savedInstanceState.
        aadhaarno = getIntent().getStringExtra("Aadhaar_Id");
        balance_quantity = getIntent().getStringExtra("balance_quantity");
        balanceQuantityTv.setText(balance_quantity);
        farmer_Id = getIntent().getStringExtra("farmer_Id");
        reasonId = getIntent().getStringExtra("reasonId");
        varietyId = getIntent().getStringExtra("varietyId");
        soldtoId = getIntent().getStringExtra("soldtoId");
        // balance_quantity must be numeric text, because parseDouble throws on null or non-numeric
        // input.
        balQuantity = Double.parseDouble(balance_quantity);
        // One progress dialog is reused for every request. Back and outside touches cannot close
        // it, so it stays up until a response, error or exception path dismisses it.
        Asyncdialog = new ProgressDialog(FarmerLandDetailsActivity.this);
        Asyncdialog.setMessage(getResources().getString(R.string.txt_wait));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FarmerLandDetailsActivity.this);
        recyclerView.setLayoutManager(layoutManager);

        // The rows arrive as a Serializable extra. The same list object is given to the adapter,
        // and the submit code reads it only when the button is clicked.
        farmerAdditionallist = (ArrayList<ArrayList<String>>) getIntent().getSerializableExtra("farmerLandList");
        if (farmerAdditionallist.size() > 0) {
            listAdapter = new RecyclerViewListAdapter(FarmerLandDetailsActivity.this, farmerAdditionallist);
            recyclerView.setAdapter(listAdapter);
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total is reset before summing so repeated clicks do not add onto the last
                // total. Only selected rows with non-blank sold text count: selected rows holding
                // "2.5" and "3" give 5.5, while an unselected row or a blank entry adds nothing.
                soldTotalValue = 0;
                for (int i = 0; i < farmerAdditionallist.size(); i++) {
                    if (farmerAdditionallist.get(i).get(10).equalsIgnoreCase("Y") && farmerAdditionallist.get(i).get(8).trim().length() > 0)
                        soldTotalValue = soldTotalValue + Double.parseDouble(farmerAdditionallist.get(i).get(8));
                }

                // validate reads soldTotalValue, so the sum above has to finish first. This is the
                // only caller, and it passes "-1" as the mandal id.
                if (validate()) {
                    submissionService("-1");
                }

            }
        });


    }

    /**
     * Sends the selected land rows as one JSON POST when a connection exists; otherwise it shows
     * an alert and sends nothing.
     */
    private void submissionService(String mandalId) {
        if (Helper.isConnectedToInternet(FarmerLandDetailsActivity.this)) {
            String url = Config.server_url + "rest/procrement/submitprocopenmarket";

            // The dialog is shown before the body is built, so each exit path below (response,
            // Volley error, JSONException) must dismiss it.
            Asyncdialog.show();

            JSONObject parms = new JSONObject();
            JSONArray jsonArray1;
            try {
                parms.put("AADHAR_NO", aadhaarno);
                parms.put("MANDALID", mandalId);
                parms.put("DID", session.getUserDetails().get("district_id"));
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id",Common.getSessionId());
                // Total_Average is sent as the fixed text "0".
                parms.put("Total_Average","0");
                parms.put("Reason_id",reasonId);
                parms.put("Variety_Id",varietyId);
                parms.put("SoldTo_Id",soldtoId);
                parms.put("Farmer_Id",farmer_Id);

                // Only rows whose index 10 flag is "Y" go into the array, each mapped from its
                // indexes to the server's key names. validate has already made sure at least one
                // such row exists.
                jsonArray1=new JSONArray();
                for(int i=0;i<farmerAdditionallist.size();i++){
                    if(farmerAdditionallist.get(i).get(10).equalsIgnoreCase("Y")) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("S_NO", farmerAdditionallist.get(i).get(0));
                        jsonObject.put("Survey_No", farmerAdditionallist.get(i).get(1));
                        jsonObject.put("Katha_No", farmerAdditionallist.get(i).get(2));
                        jsonObject.put("LandOwner_Name", farmerAdditionallist.get(i).get(3));
                        jsonObject.put("Aadhar_Id", farmerAdditionallist.get(i).get(4));
                        jsonObject.put("LandType", farmerAdditionallist.get(i).get(5));
                        jsonObject.put("Average", farmerAdditionallist.get(i).get(6));
                        jsonObject.put("Total_Expected_Production", farmerAdditionallist.get(i).get(7));
                        jsonObject.put("SoldOut_Outside", farmerAdditionallist.get(i).get(8));
                        jsonObject.put("Rate_per_Quintal", farmerAdditionallist.get(i).get(9));
                        jsonObject.put("BookingId", farmerAdditionallist.get(i).get(12));
                        jsonArray1.put(jsonObject);
                    }
                    // Puts the same array object under this key on every pass, so it ends up
                    // holding all selected rows. The key is set only when the list has at least
                    // one row.
                    parms.put("FARMER_LAND_DETAILS",jsonArray1);
                }

                // The body is serialized once here and captured as a final string, which getBody
                // sends as UTF-8 bytes.
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ParseFarmerJsonData(response);
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or server error closes the wait dialog and shows Volley's
                        // error text, with an OK button that only closes the alert.
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, "Error: " + error.toString().trim());
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog.dismiss();
                            }
                        });

                    }
                }) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // Java platforms are required to support UTF-8. If encoding ever
                            // failed, null would be returned and the request would go without a
                            // body.
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
                // Allows 20000 ms per attempt, with Volley's default retry count and backoff
                // multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Volley delivers the response and error callbacks above on the main thread, so
                // they can touch dialogs directly.
                RequestSingleton.getInstance(FarmerLandDetailsActivity.this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException while building the body closes the wait dialog and shows the
                // exception text; no request is queued.
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
        }
    }

    private void ParseFarmerJsonData(String response) {
        // Dismissed first, so the wait dialog closes whatever the reply contains.
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            // An empty JSON object shows no message at all; only the wait dialog closes.
            if (length > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_REMARKS");
                // optString returns empty text when RESPONSE_CODE is missing. parseInt then throws
                // NumberFormatException, which the catch below reports the same way as malformed
                // JSON.
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                // Every branch shows RESPONSE_REMARKS, and navigation waits until OK is pressed.
                // 200 returns to NavDrawerMainActivity with CLEAR_TOP, 203 opens
                // PPSAdditionActivity, 204 and 205 go to LoginActivity with CLEAR_TOP, and any
                // other code just closes the alert.
                if (responsecode == 200) {
                    final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                            Intent intent = new Intent(FarmerLandDetailsActivity.this, NavDrawerMainActivity.class);
                            // If NavDrawerMainActivity is already in the task, CLEAR_TOP closes
                            // the activities above it, this screen included, instead of stacking a
                            // new copy on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });


                } else if (responsecode == 203) {
                    final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                            // Unlike the 200 and 204/205 branches, no flag is set here, so this
                            // screen stays on the back stack beneath the new one.
                            Intent intent = new Intent(FarmerLandDetailsActivity.this, PPSAdditionActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (responsecode == 204 || responsecode == 205) {
                    final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                            Intent intent = new Intent(FarmerLandDetailsActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, resultMsg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                        }
                    });
                }
            }

        } catch (JSONException | NumberFormatException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Exception: " + e.toString().trim());
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
        }
    }


    /**
     * Returns false at the first failing check, after showing one alert for it, so each click
     * reports a single problem. This first loop only checks whether any row has "Y" at index 10.
     */
    private boolean validate() {
        checkFlag = false;
        for (int i = 0; i < farmerAdditionallist.size(); i++) {
            if (farmerAdditionallist.get(i).get(10).equalsIgnoreCase("Y")) {
                checkFlag = true;
                break;
            }
        }

        if (!checkFlag) {
            final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, "Please select atleast one land record to submit");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        for (int i = 0; i < farmerAdditionallist.size(); i++) {
            if (farmerAdditionallist.get(i).get(10).equalsIgnoreCase("Y")) {
                // A selected row needs a sold quantity. Blank text, or exactly "0" after trimming,
                // is rejected; text such as "0.0" passes this check.
                if (farmerAdditionallist.get(i).get(8).equalsIgnoreCase("") || farmerAdditionallist.get(i).get(8).trim().length() == 0 || farmerAdditionallist.get(i).get(8).trim().equalsIgnoreCase("0")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, "Please enter Sold Outside quantity");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                        }
                    });
                    return false;
                }
                // Index 11 is this row's limit. With a limit of "4", a sold value of "5" fails,
                // while "4" passes, since only a strictly larger value is rejected. Non-numeric
                // text at either index makes parseDouble throw.
                if (Double.parseDouble(farmerAdditionallist.get(i).get(8)) > Double.parseDouble(farmerAdditionallist.get(i).get(11))) {
                    final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, "Please enter Sold_Out quantity less than "+farmerAdditionallist.get(i).get(11)+" for Survey Number "+farmerAdditionallist.get(i).get(1));
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                        }
                    });
                    return false;
                }
                // Compares the total from the click handler, not this row's value, so the result
                // is the same for every selected row and fires at the first one. For example, a
                // balance of 10 with selected rows of 6 and 5 totals 11 and fails.
                if (soldTotalValue > balQuantity) {
                    final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, "Please enter Sold_Out quantity less than Balance Quantity available " + balQuantity);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                        }
                    });
                    return false;
                }
                // The rate at index 9 only has to be non-blank; its value is not checked as a
                // number.
                if (farmerAdditionallist.get(i).get(9).equalsIgnoreCase("") || farmerAdditionallist.get(i).get(9).trim().length() == 0) {
                    final Dialog aDialog = AlertBox.showAlertDialog(FarmerLandDetailsActivity.this, "Please select a Rate per Quintal");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                        }
                    });
                    return false;
                }
            }
        }
        // Reached only when at least one row is selected and every selected row has passed all
        // four checks.
        return true;
    }

}
