/*
 * Looks up a farmer on the server by an Aadhar number, shows the returned details, and lets the
 * user pick a variety, a reason and a sold-to type before moving on to FarmerLandDetailsActivity.
 * The Get Details click first checks the network and the number, then DownloadFarmerDetails posts
 * a JSON request. On a response, ParseFarmerJsonData fills the text views, builds the three
 * spinner lists and stores the land rows in farmerAdditionallist. onItemSelected keeps the chosen
 * ids. Submit runs validate and then passes those ids and the land rows on, so it depends on a
 * successful lookup having run first.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.CustomSpinner;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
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
import com.tcs.pps.Verhoeff;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenMarketActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private EditText aadharno;
    private String uid = "00";
    private Button getdetails;
    private TextView farmername, fathername, contactnumber, farmerId,blockedTillNow, procuredTillNow, balanceqty;
    private LinearLayout fdlayout;
    private ProgressDialog Asyncdialog = null;
    private SessionManager session;
    private String farmer_Id = "";
    private Spinner varietySpinner,reasonSpinner,soldToSpinner;
    private Button submit;
    /**
     * Each inner list is a [name, id] pair. Index 0 is always the placeholder ["Select", "00"], so
     * a spinner position is also the index into its list.
     */
    private ArrayList<ArrayList<String>> varietylist = null, reasonList = null, soldToList=null;
    /**
     * Set only by onItemSelected. They stay null until a spinner reports a selection, and they are
     * "00" while the placeholder row is chosen; validate rejects both cases.
     */
    private String varietyId, varietyName, reasonId, reasonName, soldtoId, soldtoName;
    CustomSpinner spinner;
    private ListOpenMarketAdapter listAdapter1;
    /**
     * Each row holds 13 strings in a fixed order: S_NO, Survey_No, Katha_No, LandOwner_Name,
     * Aadhar_Id, LandType, Acerage, Total_Expected_Production, SoldOut_Outside, RateperQuintal,
     * the constant "N", ProcurementLimit, BookingId. FarmerLandDetailsActivity receives the rows
     * in this order.
     */
    private ArrayList<ArrayList<String>> farmerAdditionallist = null;
    private ArrayList<ArrayList<ArrayList<String>>> adapterOpenMarketlist;
    /**
     * Raw Balance_Qty string from the last OPENMARKET_PROCUREMENT row. validate blocks submission
     * when it is exactly "0", and it is also passed on with the submit intent.
     */
    private String balance_quantity;
    private String procurementLimitQty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_market);

        // Must run before the listeners below are attached, because it assigns the button, edit
        // text and layout fields they use.
        initview();

        getdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both Helper checks must pass. If either fails, no validation or request happens
                // and only the connectivity dialog is shown.
                if (Helper.isNetworkAvailable(OpenMarketActivity.this) && Helper.isConnectedToInternet(OpenMarketActivity.this)) {

                    if (CheckAadharNo()) {
                        // Sends the literal string "-1" as the MANDALID value of the request body.
                        DownloadFarmerDetails("-1");
                    }

                } else {

                    final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Please Check Internet Connectivity");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        });


        aadharno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSeq, int i, int i1, int i2) {


                // uid follows every edit. Any edit hides the details shown for the previous
                // number, although the fields loaded by that lookup stay set.
                uid = charSeq.toString();
                // i1 is the number of characters replaced and i2 the number inserted, so any real
                // insertion or deletion hides the details layout. The user has to press Get
                // Details again before the panel reappears.
                if (i1 > 0 || i2 > 0) {

                    fdlayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // validate shows its own dialog for the first failing check, so a false result
                // needs no further handling here.
                if(validate())

                {
                    // farmerAdditionallist is null when the last successful lookup returned no
                    // land rows. It is also null when no lookup has run yet, so submit cannot go
                    // on without land details.
                    if(farmerAdditionallist!=null && farmerAdditionallist.size()>0) {

                        Intent i= new Intent(OpenMarketActivity.this, FarmerLandDetailsActivity.class);
                        // The nested ArrayList of Strings is Serializable, so it travels in the
                        // Intent through the putExtra(String, Serializable) overload.
                        i.putExtra("farmerLandList",farmerAdditionallist);
                        i.putExtra("balance_quantity",balance_quantity);
                        // The text box is read again here, so an edit made after the lookup
                        // changes the number that is passed on.
                        i.putExtra("Aadhaar_Id",aadharno.getText().toString().trim());
                        i.putExtra("farmer_Id",farmer_Id);
                        i.putExtra("reasonId",reasonId);
                        i.putExtra("varietyId",varietyId);
                        i.putExtra("soldtoId",soldtoId);
                        startActivity(i);

                    }
                    else {
                        final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Land Details does not exist");
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog.dismiss();
                                Intent intent = new Intent(OpenMarketActivity.this, NavDrawerMainActivity.class);
                                // With FLAG_ACTIVITY_CLEAR_TOP, an existing NavDrawerMainActivity
                                // in the task is brought forward and the activities above it,
                                // including this one, are finished.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }
                        });
                    }
                }

            }
        });


    }


    /**
     * Checks the balance quantity and that a reason, variety and sold-to type are selected
     *
     * @return true when the open market entry may proceed
     */
    private boolean validate() {

        // The checks run in a fixed order: balance, reason, variety, sold-to. The comparison is a
        // string match, so "0" stops here while a value such as "0.0" does not. A null balance,
        // meaning no lookup has filled it yet, also passes this check.
        if(balance_quantity != null && balance_quantity.equalsIgnoreCase("0"))

        {
            final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Open market cannot be done as Balance Quantity is " + balance_quantity);
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                    Intent intent1 = new Intent(OpenMarketActivity.this, NavDrawerMainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                }
            });
            return false;
        }

        else if (reasonId == null || reasonId.equalsIgnoreCase("00")) {
            final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Please select a Reason type");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
            return false;
        } else if (varietyId == null || varietyId.equalsIgnoreCase("00")) {
            final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Please select a Variety type");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
            return false;
        }

        else if (soldtoId == null || soldtoId.equalsIgnoreCase("00")) {
            final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Please select a sold_to type");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
            return false;
        } else {

            return true;
        }
    }


    /**
     * mandalId is copied unchanged into the MANDALID field of the request body. The only caller
     * shown passes "-1".
     */
    private void DownloadFarmerDetails(final String mandalId) {
        // Only internet connectivity is checked here. The caller has already checked network
        // availability as well.
        if (Helper.isConnectedToInternet(OpenMarketActivity.this)) {

            String url = Config.server_url + "rest/procrement/loadopenmarketdetails";
            // The progress dialog is not cancelable. Every path after this point must dismiss it:
            // the response parser, the error listener, or the JSONException catch.
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("AADHAR_NO", aadharno.getText().toString().trim());
                parms.put("MANDALID", mandalId);
                // district_id is read from the map returned by the session manager at the moment
                // of the request.
                parms.put("DID", session.getUserDetails().get("district_id"));
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id" , Common.getSessionId());

                /*Request body with the farmer lookup parameters*/
                final String mRequestBody = parms.toString();
                // Volley delivers the listener callbacks on the main thread, so
                // ParseFarmerJsonData can update views directly.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ParseFarmerJsonData(response);
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure, timeout or non-2xx status ends up here. The progress
                        // dialog is dismissed before the error text is shown.
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Error: " + (error.toString().trim()));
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
                        // The JSON content type is declared here and again in getHeaders below.
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // The body is the UTF-8 bytes of the JSON text. If the encoding is
                            // reported as unsupported, the failure is logged and the request goes
                            // out with no body.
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

                final int socketTimeout = 20000; // 20 seconds
                // The first attempt waits 20000 ms. With Volley's default one retry and backoff
                // multiplier of 1, the retry's timeout grows by 20000 × 1, so it waits 40000 ms
                // before the error listener is called.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                stringRequest.setRetryPolicy(policy);
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
           // Shown when the connectivity check fails; no request is queued and the progress dialog
           // was never shown.
           final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
        }
    }

    private void ParseFarmerJsonData(final String response) {
        // Dismissed first so that every result below, including the early return for an empty
        // object, leaves no progress dialog on screen.
        Asyncdialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // An empty JSON object skips everything: no dialog is shown and the layout is left as
            // it was.
            if (jsonObject.length() > 0) {

                String resultMsg = jsonObject.optString("RESPONSE_REMARKS");
                // optString returns "" when RESPONSE_CODE is missing, and parseInt then throws
                // NumberFormatException. The catch below turns that into an "Exception" dialog.
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                switch (responsecode) {
                    case 200:

                        fdlayout.setVisibility(View.VISIBLE);
                        // getJSONArray throws JSONException if any of these five keys is missing.
                        // The catch then hides the layout that was just made visible.
                        JSONArray farmerdetails = jsonObject.getJSONArray("OPENMARKET_PROCUREMENT");
                        JSONArray variety_spinner = jsonObject.getJSONArray("VARIETY_SPINNER");
                        JSONArray reason_spinner = jsonObject.getJSONArray("REASON_SPINNER");
                        JSONArray soldto_spinner = jsonObject.getJSONArray("SOLDTO_SPINNER");
                        JSONArray farmer_land_details = jsonObject.getJSONArray("FARMER_LAND_DETAILS");


                        fdlayout.setVisibility(View.VISIBLE);


                        if (farmerdetails.length() > 0) {
                            // Each row overwrites the same views and fields, so the last row wins.
                            // With two rows, the second row's name, Farmer_Id and Balance_Qty are
                            // what remain shown and stored.
                            for (int i = 0; i < farmerdetails.length(); i++) {
                                JSONObject farmerobject = farmerdetails.getJSONObject(i);

                                farmername.setText(farmerobject.getString("Farmer_Name"));
                                fathername.setText(farmerobject.getString("Father_Name"));
                                contactnumber.setText(farmerobject.getString("Contact_Number"));
                                farmerId.setText(farmerobject.getString("Farmer_Id"));
                                blockedTillNow.setText(farmerobject.getString("Blocked_till_now"));
                                procuredTillNow.setText(farmerobject.getString("Procured_till_now"));
                                balanceqty.setText(farmerobject.getString("Balance_Qty"));

                                farmer_Id = farmerobject.getString("Farmer_Id");
                                balance_quantity = farmerobject.getString("Balance_Qty");

                            }

                        }


                        // When the server returns an empty variety array, the previous varietylist
                        // and adapter stay in place. Otherwise the list is rebuilt with the
                        // placeholder at index 0, so position 0 maps to id "00".
                        if (variety_spinner.length() > 0) {

                            varietylist = new ArrayList<>();

                            ArrayList<String> varietyitem = new ArrayList<>();
                            varietyitem.add("Select");
                            varietyitem.add("00");
                            varietylist.add(varietyitem);
                            for (int k = 0; k < variety_spinner.length(); k++) {

                                JSONObject varietyObject = variety_spinner.getJSONObject(k);

                                ArrayList<String> varityitem1 = new ArrayList<>();
                                varityitem1.add(varietyObject.getString("VARIETY_NAME"));
                                varityitem1.add(varietyObject.getString("VARIETY_ID"));
                                varietylist.add(varityitem1);
                            }

                            if (varietylist.size() > 0) {
                                // The single spinner field is reassigned for each of the three
                                // lists. Each Spinner keeps its own adapter, so later reassignment
                                // does not affect earlier spinners.
                                spinner = new CustomSpinner(OpenMarketActivity.this, varietylist);
                                varietySpinner.setAdapter(spinner);
                                // The listener is registered only after the list exists, so
                                // onItemSelected can index varietylist without finding it null.
                                varietySpinner.setOnItemSelectedListener(this);
                            }
                        }


                        if (reason_spinner.length() > 0) {

                            // Built the same way as the variety list: the placeholder ["Select",
                            // "00"] comes first, followed by [REASON_NAME, REASON_ID] for each
                            // returned row.
                            reasonList = new ArrayList<>();
                            ArrayList<String> reasonType = new ArrayList<>();
                            reasonType.add("Select");
                            reasonType.add("00");
                            reasonList.add(reasonType);
                            for (int k = 0; k < reason_spinner.length(); k++) {

                                JSONObject reasonObject = reason_spinner.getJSONObject(k);

                                ArrayList<String> reasonItemType = new ArrayList<>();
                                reasonItemType.add(reasonObject.getString("REASON_NAME"));
                                reasonItemType.add(reasonObject.getString("REASON_ID"));
                                reasonList.add(reasonItemType);
                            }

                            if (reasonList.size() > 0) {
                                spinner = new CustomSpinner(OpenMarketActivity.this, reasonList);
                                reasonSpinner.setAdapter(spinner);
                                reasonSpinner.setOnItemSelectedListener(this);
                            }
                        }


                        if (soldto_spinner.length() > 0) {

                            // Same layout again: the placeholder first, then [SOLDTO_NAME,
                            // SOLDTO_ID] pairs in server order.
                            soldToList = new ArrayList<>();
                            ArrayList<String> soldToType = new ArrayList<>();
                            soldToType.add("Select");
                            soldToType.add("00");
                            soldToList.add(soldToType);
                            for (int k = 0; k < soldto_spinner.length(); k++) {

                                JSONObject soldToObject = soldto_spinner.getJSONObject(k);

                                ArrayList<String> soldtoItemType = new ArrayList<>();
                                soldtoItemType.add(soldToObject.getString("SOLDTO_NAME"));
                                soldtoItemType.add(soldToObject.getString("SOLDTO_ID"));
                                soldToList.add(soldtoItemType);
                            }

                            if (soldToList.size() > 0) {
                                spinner = new CustomSpinner(OpenMarketActivity.this, soldToList);
                                soldToSpinner.setAdapter(spinner);
                                soldToSpinner.setOnItemSelectedListener(this);
                            }
                        }

                        // farmerAdditionallist is cleared first and only filled when land rows are
                        // returned. With none, it stays null.
                        farmerAdditionallist = null;
                        if (farmer_land_details.length() > 0) {

                            // Reset to a new empty list for each lookup that returns land rows.
                            adapterOpenMarketlist = new ArrayList<>();
                            farmerAdditionallist = new ArrayList<>();
                            for (int i = 0; i < farmer_land_details.length(); i++) {

                                JSONObject farmerobject = farmer_land_details.getJSONObject(i);

                                ArrayList<String> farmerAdditionalObj = new ArrayList<>();

                                farmerAdditionalObj.add(farmerobject.getString("S_NO"));
                                farmerAdditionalObj.add(farmerobject.getString("Survey_No"));
                                farmerAdditionalObj.add(farmerobject.getString("Katha_No"));
                                farmerAdditionalObj.add(farmerobject.getString("LandOwner_Name"));
                                farmerAdditionalObj.add(farmerobject.getString("Aadhar_Id"));
                                farmerAdditionalObj.add(farmerobject.getString("LandType"));
                                farmerAdditionalObj.add(farmerobject.getString("Acerage"));
                                farmerAdditionalObj.add(farmerobject.getString("Total_Expected_Production"));
                                farmerAdditionalObj.add(farmerobject.getString("SoldOut_Outside"));
                                farmerAdditionalObj.add(farmerobject.getString("RateperQuintal"));
                                // Every row gets the constant "N" at index 10, between
                                // RateperQuintal and ProcurementLimit.
                                farmerAdditionalObj.add("N");
                                farmerAdditionalObj.add(farmerobject.getString("ProcurementLimit"));
                                // Overwritten on each row, so it ends up holding the
                                // ProcurementLimit of the last land row.
                                procurementLimitQty = farmerobject.getString("ProcurementLimit");
                                farmerAdditionalObj.add(farmerobject.getString("BookingId"));

                                farmerAdditionallist.add(farmerAdditionalObj);

                            }
                        }
                        break;
                    // The codes 201, 203, 204 and 205 each show the server's RESPONSE_REMARKS and
                    // move to a different screen when OK is pressed. For 201 that screen is
                    // NavDrawerMainActivity, with this activity cleared from the back stack above
                    // it.
                    case 201:
                        final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, resultMsg);
                        Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog.dismiss();
                                Intent intent = new Intent(OpenMarketActivity.this, NavDrawerMainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                        break;
                    // Opens PPSAdditionActivity with the trimmed number under the "aadharno"
                    // extra. No flags are set, so this activity stays on the back stack.
                    case 203:

                        final Dialog aDialog1 = AlertBox.showAlertDialog(OpenMarketActivity.this, resultMsg);
                        Button okbtn1 = (Button) aDialog1.findViewById(R.id.btnOk);
                        okbtn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog1.dismiss();
                                Intent intent = new Intent(OpenMarketActivity.this, PPSAdditionActivity.class);
                                intent.putExtra("aadharno", aadharno.getText().toString().trim());
                                startActivity(intent);
                            }
                        });
                        break;
                    // Both codes go to LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
                    case 204:
                    case 205:

                        final Dialog aDialog2 = AlertBox.showAlertDialog(OpenMarketActivity.this, resultMsg);
                        Button okbtn2 = (Button) aDialog2.findViewById(R.id.btnOk);
                        okbtn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog2.dismiss();
                                Intent intent = new Intent(OpenMarketActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                        break;
                    // Any other code hides the details panel and only shows the remarks. The user
                    // stays on this screen.
                    default:
                        fdlayout.setVisibility(View.GONE);
                        final Dialog aDialog4 = AlertBox.showAlertDialog(OpenMarketActivity.this, resultMsg);
                        Button okBtn = (Button) aDialog4.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog4.dismiss();
                            }
                        });
                        break;
                }

            }
        } catch (JSONException | NumberFormatException e) {
            fdlayout.setVisibility(View.GONE);
            Asyncdialog.dismiss();
            e.printStackTrace();
            final Dialog aDialog5 = AlertBox.showAlertDialog(OpenMarketActivity.this, "Exception: " + e.toString().trim());
            Button okBtn = (Button) aDialog5.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog5.dismiss();
                }
            });
        }


    }

    /**
     * Binds every view used elsewhere, creates the session manager and prepares the progress
     * dialog. The dialog cannot be cancelled by back or an outside touch, so it only closes when
     * code dismisses it.
     */
    private void initview() {

        fdlayout = (LinearLayout) findViewById(R.id.farmerdetailsLL);
        farmername = (TextView) findViewById(R.id.fnameTv);
        fathername = (TextView) findViewById(R.id.fathernameTv);
        contactnumber = (TextView) findViewById(R.id.mobnoTv);
        blockedTillNow = (TextView) findViewById(R.id.blockedTillNow);
        procuredTillNow = (TextView) findViewById(R.id.procuredTillNow);
        balanceqty = (TextView) findViewById(R.id.balanceId);
        getdetails = (Button) findViewById(R.id.sp_GetDetailsBtn);
        varietySpinner = (Spinner) findViewById(R.id.varietyspinnerId);
        reasonSpinner = (Spinner) findViewById(R.id.reasonspinner);
        soldToSpinner = (Spinner) findViewById(R.id.soldToSpinner);
        submit = (Button) findViewById(R.id.submitBtn);
        aadharno = (EditText) findViewById(R.id.sp_uidEt);
        farmerId = (TextView) findViewById(R.id.farmerId);
        session = new SessionManager(OpenMarketActivity.this);
        Asyncdialog = new ProgressDialog(OpenMarketActivity.this);
        Asyncdialog.setMessage(getResources().getString(R.string.txt_wait));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Returns true only when the text is non-empty and Verhoeff.validateVerhoeff accepts the
     * trimmed text. Each failing branch shows its own dialog and returns false.
     */
    private boolean CheckAadharNo() {
        // Both parts of this test match only the empty string. Text made only of spaces is not
        // caught here and is handled by the check further down.
        if (aadharno.getText().toString().equals("") && aadharno.getText().toString().length() == 0) {
            final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Please enter an Aadhar number");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();

                }
            });
            return false;
        } else if (aadharno.getText().toString() == null) {
            final Dialog aDialog = AlertBox.showAlertDialog(OpenMarketActivity.this, "Please enter an Aadhar number");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
            return false;
        } else if (!Verhoeff.validateVerhoeff(aadharno.getText().toString().trim().toString())) {
            final Dialog aDialog1 = AlertBox.showAlertDialog(OpenMarketActivity.this, "Please enter valid Aadhar number");
            Button okBtn = (Button) aDialog1.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog1.dismiss();

                }
            });
            return false;
        } else {
            return true;
        }
    }


    /**
     * Works out which spinner fired from the parent view id, then reads index 1 (the id) and index
     * 0 (the name) of the row at that position. For example, with reasonList
     * [["Select","00"],["A","7"]], position 1 sets reasonId to "7" and reasonName to "A".
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int parentId = parent.getId();
        if (parentId == R.id.varietyspinnerId) {
            varietyId = varietylist.get(position).get(1);
            varietyName = varietylist.get(position).get(0);
        } else if (parentId == R.id.reasonspinner) {
            reasonId = reasonList.get(position).get(1);
            reasonName = reasonList.get(position).get(0);
        } else if (parentId == R.id.soldToSpinner) {
            soldtoId = soldToList.get(position).get(1);
            soldtoName = soldToList.get(position).get(0);
        }
    }

    /**
     * Nothing is cleared here, so the ids keep whatever value the last selection set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
