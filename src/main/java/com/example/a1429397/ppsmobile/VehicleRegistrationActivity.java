/*
 * Runs a vehicle registration form. The user picks an agency with a radio group, then walks a
 * chain of five dependent spinners (season, vehicle type, district, bank name, bank branch), fills
 * in text fields, and submits. Each spinner choice stores the chosen row's value in a string field
 * and starts a Volley request for the next list. The reply is parsed into [label, value] rows
 * headed by a shared placeholder row, and those rows become the next spinner's adapter. One
 * non-cancelable progress dialog covers most of these requests and is dismissed by their
 * callbacks. On submit, validate checks the fields in a fixed order; if every check passes,
 * hitSubmitService posts the form as JSON and parseSubmissionJson reports the server's answer.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.CustomSpinner;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.Verhoeff;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selections live in plain string fields rather than being read back from the spinners, so
 * validate and hitSubmitService depend on every listener keeping those fields in step with what
 * the user chose.
 */
public class VehicleRegistrationActivity extends AppCompatActivity {

    private RadioGroup agencyRG;
    private RadioButton pvtVehicleRB,farmerRB;
    private EditText vehicleRegNum,loadCapacity,chasisNumber,ownerName,ownerMobileNo,aadhaarId,address,accName,accountNum;
    private TextView ownerAccDetails,ifscCode;
    /**
     * Each selection field is "" until a real row is chosen, and validate treats "" as missing.
     * agency is "O" or "F" from the radio group. seasonId, vehicleId, districtId and bankNameId
     * come from column 1 of the chosen spinner row; bankBranchId comes from column 0.
     */
    private String agency="",seasonId="",vehicleId="",districtId="",bankNameId="",bankBranchId="";
    private Button submit;
    /**
     * Holds only the adapter built most recently. Each spinner keeps its own reference after
     * setAdapter, so reassigning this field does not change spinners that were set up earlier.
     */
    private CustomSpinner spinner;
    /**
     * One dialog shared by every request on this screen. Because it cannot be cancelled by the
     * user, every path that shows it must also dismiss it on success, error or exception.
     */
    private ProgressDialog progressDialog;
    private Spinner seasonSpinner,vehicleTypeSpinner,districtSpinner,bankNameSpinner,bankBranchSpinner;
    private LinearLayout accNameL,districtL,bankNameL,bankBranchL,ifscL,accNumL;
    /**
     * Placeholder row ["Select", "00"]. The same object is added by reference as row 0 of every
     * list.
     */
    private ArrayList<String> selectList;
    /**
     * Each list holds rows of [label, value] with the placeholder at index 0. A spinner's position
     * therefore maps straight to a list index, and position 0 means nothing is chosen.
     */
    private ArrayList<ArrayList<String>> seasonList,vehicleTypeList,districtList,bankNameList,bankBranchList;

    /**
     * Inflates the layout and binds the views, which also starts the season request. It then wires
     * the agency radio group, the five spinner listeners and the submit button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_registration);

        // initViews queues getSeasons before the listeners below are registered. Volley delivers
        // the reply later on the main thread, after onCreate has returned, so the season listener
        // already exists when the adapter is set.
        initViews();

        //agency selection
        agencyRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // The listener ignores checkedId and asks each button directly, so the branch
                // taken depends only on which button is checked now.
                if(pvtVehicleRB.isChecked())
                {
                    // Agency "O" shows the owner bank-account section. validate then also requires
                    // the account name, district, bank, branch and account number.
                    agency="O";
                    ownerAccDetails.setVisibility(View.VISIBLE);
                    accNameL.setVisibility(View.VISIBLE);
                    districtL.setVisibility(View.VISIBLE);
                    bankNameL.setVisibility(View.VISIBLE);
                    bankBranchL.setVisibility(View.VISIBLE);
                    ifscL.setVisibility(View.VISIBLE);
                    accNumL.setVisibility(View.VISIBLE);
                }
                else if(farmerRB.isChecked())
                {
                    // Agency "F" hides the bank section, and validate skips every bank check for
                    // it. Text already typed into the hidden fields stays there.
                    agency="F";
                    ownerAccDetails.setVisibility(View.GONE);
                    accNameL.setVisibility(View.GONE);
                    districtL.setVisibility(View.GONE);
                    bankNameL.setVisibility(View.GONE);
                    bankBranchL.setVisibility(View.GONE);
                    ifscL.setVisibility(View.GONE);
                    accNumL.setVisibility(View.GONE);
                }
                else
                {
                    // Neither button is checked. validate rejects an empty agency before any other
                    // rule.
                    agency="";
                }
            }
        });

        //for season spinner
        seasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder row, so only a real season starts the vehicle type
                // request.
                if(position!=0) {
                    // Column 1 of the row is the season id. For a row [name, "12"], seasonId
                    // becomes "12", which validate checks and hitSubmitService sends as "season".
                    seasonId=seasonList.get(position).get(1);
                    // Every change to a real season fetches the vehicle type list again from the
                    // server.
                    getVehicleTypeData();
                }
                else
                {
                    seasonId="";
                    // clear() removes every row, the placeholder included, so the vehicle type
                    // spinner shows nothing until a season is picked again. Only the outer list is
                    // emptied; the shared selectList row itself is unchanged.
                    vehicleTypeList.clear();
                    spinner = new CustomSpinner(VehicleRegistrationActivity.this, vehicleTypeList);
                    vehicleTypeSpinner.setAdapter(spinner);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // With no selection the season counts as missing for validate.
                seasonId="";
            }

        });

        //for vehicle type spinner
        vehicleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(position!=0) {
                    // Column 1 holds vehicle_id, as built by parseVehicleTypeData. It is sent as
                    // "vehicletype" on submit.
                    vehicleId=vehicleTypeList.get(position).get(1);
                    // getDistrictsData sends no selection values, so the district list it loads is
                    // the same whichever vehicle type is chosen.
                    getDistrictsData();
                }
                else
                {
                    vehicleId="";
                    // Only the next level is reset here. The bank name and branch spinners keep
                    // their current adapters and stored ids.
                    districtList.clear();
                    spinner = new CustomSpinner(VehicleRegistrationActivity.this, districtList);
                    districtSpinner.setAdapter(spinner);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                vehicleId="";
            }

        });

        //for district spinner
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(position!=0) {
                    // The district id chosen here is later placed in the branch lookup URL built
                    // by getBankBranches.
                    districtId = districtList.get(position).get(1);
                    // The bank list request carries only the user name and session id, so any
                    // district loads the same banks. The district matters only for the branch
                    // lookup.
                    getBankDetails();
                }
                else
                {
                    districtId = "";
                    // Emptying the bank list leaves the bank spinner with no rows, so no bank, and
                    // therefore no branch request, can follow until a district is chosen again.
                    bankNameList.clear();
                    spinner = new CustomSpinner(VehicleRegistrationActivity.this, bankNameList);
                    bankNameSpinner.setAdapter(spinner);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                districtId = "";
            }

        });

        //for bank name spinner
        bankNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(position!=0) {
                    // Column 1 is bank_code. getBankBranches reads this field when it builds its
                    // URL, so it must be assigned before that call.
                    bankNameId = bankNameList.get(position).get(1);
                    // Each real bank choice reloads the branch list for the current district and
                    // bank.
                    getBankBranches();
                }
                else
                {
                    bankNameId = "";
                    // Clearing the branch list empties the branch spinner. The IFSC text view is
                    // not touched on this path.
                    bankBranchList.clear();
                    spinner = new CustomSpinner(VehicleRegistrationActivity.this, bankBranchList);
                    bankBranchSpinner.setAdapter(spinner);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                bankNameId = "";
            }

        });

        // for bank branch spinner
        bankBranchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(position != 0) {
                    // Branch rows are [BRANCH_NAME, IFSC_CODE], so the value stored here is the
                    // branch name from column 0, while the IFSC comes from column 1.
                    bankBranchId = bankBranchList.get(position).get(0);
                    // A null or empty IFSC clears the ifscCode text.
                    if(bankBranchList.get(position).get(1) != null && !bankBranchList.get(position).get(1).equalsIgnoreCase(""))
                    {
                        // The text set here is what hitSubmitService later reads and sends as
                        // "bankifsc".
                        ifscCode.setText(bankBranchList.get(position).get(1));
                    }
                    else
                    {
                        ifscCode.setText("");
                    }
                }
                else
                {
                    bankBranchId = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                bankBranchId = "";
            }

        });

        // validate shows its own alert when a rule fails, so a false result simply ends the click
        // with nothing sent.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate())
                {
                    hitSubmitService();
                }
            }
        });
    }

    /**
     * Binds every view by id, builds the progress dialog and the placeholder-only lists, and then
     * starts loading seasons. The lists must exist before any listener or parse method indexes
     * them.
     */
    private void initViews(){
        agencyRG=(RadioGroup)findViewById(R.id.agencyRadioGrp);
        pvtVehicleRB=(RadioButton)findViewById(R.id.privateVehicleRB);
        farmerRB=(RadioButton)findViewById(R.id.farmerRB);
        seasonSpinner=(Spinner)findViewById(R.id.seasonSpinner);
        vehicleTypeSpinner=(Spinner)findViewById(R.id.vehicleTypeSpinner);
        districtSpinner=(Spinner)findViewById(R.id.districtSpinner);
        bankNameSpinner=(Spinner)findViewById(R.id.bankNameSpinner);
        bankBranchSpinner=(Spinner)findViewById(R.id.bankBranchSpinner);
        vehicleRegNum=(EditText)findViewById(R.id.vehicleRegNum);
        loadCapacity=(EditText)findViewById(R.id.loadCapacity);
        chasisNumber=(EditText)findViewById(R.id.chasisNumber);
        ownerName=(EditText)findViewById(R.id.vehicleOwnerName);
        ownerMobileNo=(EditText)findViewById(R.id.ownerMobileNum);
        aadhaarId=(EditText)findViewById(R.id.aadhaarId);
        address=(EditText)findViewById(R.id.ownerAddress);
        accName=(EditText)findViewById(R.id.accountName);
        accountNum=(EditText)findViewById(R.id.accountNumber);
        accNameL=(LinearLayout) findViewById(R.id.ownerAccName);
        districtL=(LinearLayout) findViewById(R.id.districtLayout);
        bankNameL=(LinearLayout) findViewById(R.id.bankNameLayout);
        bankBranchL=(LinearLayout) findViewById(R.id.bankBranchLayout);
        ifscL=(LinearLayout) findViewById(R.id.ifscCodeL);
        accNumL=(LinearLayout)findViewById(R.id.accNumberL);
        ifscCode=(TextView)findViewById(R.id.ifscCode);
        ownerAccDetails=(TextView)findViewById(R.id.ownerAccDetails);
        submit = (Button) findViewById(R.id.submitBtn);

        // The message is fixed for every request, and the two cancel settings below stop back
        // presses and outside taps from closing the dialog.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        //set default spinner
        selectList = new ArrayList<>();
        // The placeholder's value "00" is never read, because each of the five listeners handles
        // position 0 without indexing the list.
        selectList.add("Select");
        selectList.add("00");
        seasonList= new ArrayList<>();
        // Every list starts with only the placeholder, so a spinner whose lookup has not returned
        // has one row, at position 0.
        seasonList.add(selectList);
        vehicleTypeList = new ArrayList<>();
        vehicleTypeList.add(selectList);
        districtList = new ArrayList<>();
        districtList.add(selectList);
        bankNameList = new ArrayList<>();
        bankNameList.add(selectList);
        bankBranchList= new ArrayList<>();
        bankBranchList.add(selectList);

        // Called last, because the season reply may be handled at any point afterwards and needs
        // selectList and the progress dialog set up above.
        getSeasons();
    }

    /**
     * Posts the user name, PCC code and session id as JSON to loadshortseasonlist and hands the
     * reply to parseSeasonData. Without a connection it only shows an alert, and the season
     * spinner keeps its placeholder.
     */
    private void getSeasons()
    {
        if (Helper.isConnectedToInternet(VehicleRegistrationActivity.this))
        {
            // Each endpoint path is appended to Config.server_url, so all lookups and the submit
            // go to the same server base.
            String get_url = Config.server_url + "rest/searchaadhar/loadshortseasonlist";

            // Shown before the request is queued. parseSeasonData dismisses it on a reply, and the
            // error listener below dismisses it on failure.
            progressDialog.show();
            //adding parameters to the request
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("PCC_CODE", Common.getPccInfoCode());
                parms.put("SESSION_ID", Common.getSessionId());

                // Declared final so the anonymous request subclass can return it from getBody.
                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, get_url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                parseSeasonData(response);
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // The alert shows VolleyError.toString(), which starts with the error
                        // class name. Timeouts and HTTP error statuses both arrive here, after any
                        // retries have run out.
                        final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Error: " + error.toString().trim());
                        // The OK button is looked up in the dialog that AlertBox returns and is
                        // wired here to close that dialog.
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                            // Encodes the JSON text as UTF-8. getBytes with a charset name
                            // declares UnsupportedEncodingException, but UTF-8 is a charset every
                            // Java platform must support.
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        // Repeats the content type as an explicit header, next to the value
                        // returned by getBodyContentType.
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
                // 20000 ms per attempt, with Volley's default retry count and backoff multiplier.
                // With those defaults (one retry, multiplier 1) the retry waits 20000 + 20000 =
                // 40000 ms before the error listener runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The request is added to the queue returned by RequestSingleton.getInstance.
                // Volley runs it off the main thread and delivers both callbacks back on it.
                RequestSingleton.getInstance(VehicleRegistrationActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                // The dialog was shown before the try, so this path must close it too, or the
                // screen stays blocked.
                progressDialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        else
        {
            // No progress dialog is shown on this path, so none needs dismissing.
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Dismisses the dialog first, so every outcome below, including a parse exception, leaves the
     * screen usable.
     */
    private void parseSeasonData(String response) {
        progressDialog.dismiss();
        String result_msg;
        JSONObject jsonObject;
        JSONObject jsonObject1;
        try
        {
            jsonObject = new JSONObject(response);
            // An empty object ({}) skips everything: no alert is shown and the spinner is not
            // updated.
            int length = jsonObject.length();
            if (length > 0)
            {
                result_msg = jsonObject.optString("RESPONSE_MSG");
                // optString returns "" when RESPONSE_CODE is missing, and Integer.parseInt("")
                // throws NumberFormatException, which the catch only logs. A code of "200" becomes
                // 200 and takes the success branch.
                int logincode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));

                if (logincode == 200)
                {
                    // getJSONArray throws JSONException when SHORTSEASON_MASTER is missing or is
                    // not an array. That ends in the catch without any alert.
                    JSONArray jsonArray=jsonObject.getJSONArray("SHORTSEASON_MASTER");
                    // A new list replaces the field instead of clearing the old one. The adapter
                    // already on screen keeps its own rows until the new adapter is set.
                    seasonList=new ArrayList<>();
                    seasonList.add(selectList);
                    for (int i=0;i<jsonArray.length();i++) {
                        jsonObject1=jsonArray.getJSONObject(i);
                        ArrayList<String> temp=new ArrayList<>();
                        // Rows are [season_name, season_id]. getString throws on a missing key,
                        // which abandons the whole list, so the spinner keeps its previous
                        // adapter.
                        temp.add(jsonObject1.getString("season_name"));
                        temp.add(jsonObject1.getString("season_id"));
                        seasonList.add(temp);
                    }
                    spinner = new CustomSpinner(VehicleRegistrationActivity.this, seasonList);
                    seasonSpinner.setAdapter(spinner);
                }
                else
                {
                    // result_msg is "" when RESPONSE_MSG is absent, giving an alert with no text.
                    final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, result_msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        }catch (JSONException | NumberFormatException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other lookups, this uses Config.OLD_DISTRICT_MASTER_URL. It does not show the
     * progress dialog, and
     * dismiss() on a dialog that is not showing has no effect.
     */
    private void getDistrictsData() {
        // Unlike the other loaders, this one is queued without calling
        // Helper.isConnectedToInternet. When offline, the failure reaches the error listener below
        // as a toast.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.OLD_DISTRICT_MASTER_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // The season and vehicle type parsers build their rows inline; this reply
                        // is read by ReadResponse.readOldDistrictNamesResponse instead. The
                        // district listener reads column 1 of each resulting row as the district
                        // id.
                        ArrayList<ArrayList<String>> newDistrictList = ReadResponse.readOldDistrictNamesResponse(response);
                        // An empty result keeps the previous districtList and adapter unchanged
                        // and only shows an alert.
                        if (newDistrictList.size() > 0) {
                            // The field is replaced before the adapter is built, so
                            // districtSpinner positions index the same list that the listener
                            // reads.
                            districtList = newDistrictList;
                            populateDistrictSpinner(districtList);
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "No data found for districts");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Failures of this request appear as a long toast rather than an alert dialog.
                Toast.makeText(VehicleRegistrationActivity.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        });

        // 60 * 1000 = 60000 ms per attempt, three times the timeout of the POST lookups.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestSingleton.getInstance(VehicleRegistrationActivity.this).addToRequestQueue(stringRequest);
    }

    /**
     * Builds a new adapter over the rows it is given. The caller must also store those rows in
     * districtList, because the selection listener indexes that field, not the adapter.
     */
    private void populateDistrictSpinner(ArrayList<ArrayList<String>> distSpinnerdata) {
        spinner = new CustomSpinner(VehicleRegistrationActivity.this, distSpinnerdata);
        districtSpinner.setAdapter(spinner);
    }

    /**
     * Same POST pattern as getSeasons, but the body carries only USER_ID and SESSION_ID, without
     * PCC_CODE. Replies go to parseVehicleTypeData.
     */
    private void getVehicleTypeData()
    {
        if (Helper.isConnectedToInternet(VehicleRegistrationActivity.this))
        {
            String get_url = Config.server_url + "rest/searchaadhar/loadvehicletypelist";

            // parseVehicleTypeData dismisses this on a reply, and the error listener below
            // dismisses it on failure.
            progressDialog.show();
            //adding parameters to the request
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("SESSION_ID", Common.getSessionId());

                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, get_url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The parse method, not this listener, dismisses the progress
                                // dialog.
                                parseVehicleTypeData(response);
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures leave vehicleTypeList as it was, so a spinner that was cleared
                        // by a placeholder season stays empty.
                        progressDialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Error: " + error.toString().trim());
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                            // The body is the captured JSON text, encoded as UTF-8 the same way as
                            // in the season request.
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
                // Same 20000 ms per-attempt timeout as the season request.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(VehicleRegistrationActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        else
        {
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Follows the same steps as parseSeasonData but reads VEHICLE_TYPE_MASTER. A missing or
     * non-numeric RESPONSE_CODE is only logged.
     */
    private void parseVehicleTypeData(String response) {
        progressDialog.dismiss();
        String result_msg;
        JSONObject jsonObject;
        JSONObject jsonObject1;
        try
        {
            jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            if (length > 0)
            {
                result_msg = jsonObject.optString("RESPONSE_MSG");
                // For example, "201" parses to 201 and shows RESPONSE_MSG in an alert, while "abc"
                // throws and is only logged.
                int logincode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));

                if (logincode == 200)
                {
                    JSONArray jsonArray=jsonObject.getJSONArray("VEHICLE_TYPE_MASTER");
                    // Rebuilt with the placeholder at index 0, so vehicleTypeList.get(position) in
                    // the listener lines up with the adapter's positions.
                    vehicleTypeList=new ArrayList<>();
                    vehicleTypeList.add(selectList);
                    for (int i=0;i<jsonArray.length();i++) {
                        jsonObject1=jsonArray.getJSONObject(i);
                        ArrayList<String> temp=new ArrayList<>();
                        // Rows are [vehicle_name, vehicle_id]. The vehicle type listener stores
                        // column 1 as vehicleId.
                        temp.add(jsonObject1.getString("vehicle_name"));
                        temp.add(jsonObject1.getString("vehicle_id"));
                        vehicleTypeList.add(temp);
                    }
                    spinner = new CustomSpinner(VehicleRegistrationActivity.this, vehicleTypeList);
                    vehicleTypeSpinner.setAdapter(spinner);
                }
                else
                {
                    final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, result_msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        }catch (JSONException | NumberFormatException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET with the user name and session id as path segments, for example
     * .../loadbanklist/<user>/<session>, and hands the JSON reply to parseBankNamesData.
     */
    private void getBankDetails() {
        if (Helper.isConnectedToInternet(VehicleRegistrationActivity.this)) {
            String getRequestURL = Config.server_url + "rest/searchaadhar/loadbanklist/" + Common.getUsername() + "/" + Common.getSessionId();
            // Dismissed by the response listener before parsing starts, and by the error listener
            // on failure.
            progressDialog.show();
            JSONObject parms = new JSONObject();
            try {
                // A JsonObjectRequest with a null body. Volley parses the reply into a JSONObject;
                // a body that is not a JSON object reaches the error listener as a parse error
                // instead.
                JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, getRequestURL, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        parseBankNamesData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed bank request only dismisses the dialog, and the bank spinner
                        // stays as it was.
                        progressDialog.dismiss();
                    }
                });
                // 10000 ms per attempt, shorter than the 20000 ms POST lookups.
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(VehicleRegistrationActivity.this).addToRequestQueue(jsObjRequest);
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }


    /**
     * Compares RESPONSE_CODE as a string, so a missing code ("" from optString) falls to the last
     * branch instead of throwing. "200" builds the list, "204" or "205" shows the message and then
     * returns to login, and any other code just shows the message.
     */
    private void parseBankNamesData(JSONObject response) {
        String errorMsg;
        JSONObject jsonRootObject = response;
        try {
            String logincode = jsonRootObject.optString("RESPONSE_CODE");
            errorMsg = jsonRootObject.optString("RESPONSE_MSG");
            if (logincode.equalsIgnoreCase("200")) {
                // Starts a new list with the placeholder, so positions in the bank spinner line up
                // with list indexes.
                bankNameList = new ArrayList<>();
                bankNameList.add(selectList);
                // optJSONArray returns null when BANK_LIST is missing or is not an array. The
                // spinner then shows only the placeholder row.
                JSONArray jsonArray = jsonRootObject.optJSONArray("BANK_LIST");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ArrayList<String> temp = new ArrayList<>();
                        // Rows are [bank_name, bank_code]. The bank listener stores column 1 as
                        // bankNameId.
                        temp.add(jsonObject.getString("bank_name"));
                        temp.add(jsonObject.getString("bank_code"));
                        bankNameList.add(temp);
                    }
                }
                spinner = new CustomSpinner(VehicleRegistrationActivity.this, bankNameList);
                bankNameSpinner.setAdapter(spinner);
            } else if (logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")) {
                // getString, unlike the optString above, throws JSONException when RESPONSE_MSG is
                // missing. The catch below then shows the exception text instead.
                errorMsg = jsonRootObject.getString("RESPONSE_MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, errorMsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(VehicleRegistrationActivity.this, LoginActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in the task,
                        // the activities above it, this one included, are finished and
                        // LoginActivity is brought to the front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                // For codes other than 200, 204 and 205, the message is shown and the user stays
                // on this screen.
                final Dialog dialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, jsonRootObject.getString("RESPONSE_MSG"));
                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (NullPointerException Ex) {
            Ex.printStackTrace();
            // Both catch blocks append " exception occurred" to the exception text and show it in
            // an alert, unlike the season and vehicle parsers, which only log.
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, Ex.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, e.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds a GET URL from the bank code, the district id, the user name and the session id as
     * path segments. For example, bankNameId "B1" and districtId "5" give
     * .../loadbankbranchlist/B1/5/<user>/<session>. Both ids are read from the fields set by the
     * district and bank listeners at the moment of the call.
     */
    private void getBankBranches()
    {
        if (Helper.isConnectedToInternet(VehicleRegistrationActivity.this)) {
            String getRequestURL = Config.server_url + "rest/searchaadhar/loadbankbranchlist/" + bankNameId + "/" + districtId + "/" + Common.getUsername() + "/" + Common.getSessionId();
            progressDialog.show();
            JSONObject parms = new JSONObject();
            try {
                JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, getRequestURL, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing, so an alert from parseBankBranchesData appears
                        // over an unblocked screen.
                        progressDialog.dismiss();
                        parseBankBranchesData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // As with the bank request, failure only dismisses the dialog and leaves
                        // the branch spinner unchanged.
                        progressDialog.dismiss();
                    }
                });
                // Same 10000 ms policy as the bank list request.
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(VehicleRegistrationActivity.this).addToRequestQueue(jsObjRequest);
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Handles codes the same way as parseBankNamesData but builds branch rows from
     * BANKBRANCH_LIST. "204" or "205" sends the user to LoginActivity once OK is pressed.
     */
    private void parseBankBranchesData(JSONObject response) {
        String errorMsg;
        JSONObject jsonRootObject = response;
        try {
            String logincode = jsonRootObject.optString("RESPONSE_CODE");
            errorMsg = jsonRootObject.optString("RESPONSE_MSG");
            if (logincode.equalsIgnoreCase("200")) {
                bankBranchList = new ArrayList<>();
                bankBranchList.add(selectList);
                // A missing BANKBRANCH_LIST leaves only the placeholder, so no branch can be
                // chosen and validate stops at the branch rule for agency "O".
                JSONArray jsonArray = jsonRootObject.optJSONArray("BANKBRANCH_LIST");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ArrayList<String> temp = new ArrayList<>();
                        temp.add(jsonObject.getString("BRANCH_NAME"));
                        // The IFSC goes in column 1, which the branch listener copies into the
                        // ifscCode view. Column 0, the branch name, becomes bankBranchId.
                        temp.add(jsonObject.getString("IFSC_CODE"));
                        bankBranchList.add(temp);
                    }
                }
                spinner = new CustomSpinner(VehicleRegistrationActivity.this, bankBranchList);
                bankBranchSpinner.setAdapter(spinner);
            } else if (logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")) {
                errorMsg = jsonRootObject.getString("RESPONSE_MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, errorMsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        // The login screen is started only after the alert's OK button is pressed,
                        // not as soon as the code is read.
                        Intent intent = new Intent(VehicleRegistrationActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                final Dialog dialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, jsonRootObject.getString("RESPONSE_MSG"));
                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (NullPointerException Ex) {
            Ex.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, Ex.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, e.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Runs as an else-if chain, so it stops at the first failing rule and shows a single alert for
     * it. The order of the checks is the order in which the user is asked to fix fields. It
     * returns true only when no rule fails.
     */
    private boolean validate()
    {
        boolean valid=true;
        // String.matches needs the whole text to fit: ten digits, the first one 6 to 9.
        // "9876543210" passes; "5876543210" and "98765" fail. The trailing $ changes nothing under
        // matches.
        String MobilePattern = "[6-9][0-9]{9}$";

        if(agency.equalsIgnoreCase(""))
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please select any agency");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if (seasonId.equalsIgnoreCase("")) {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please select any season");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if (vehicleId.equalsIgnoreCase("")) {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please select any vehicle type");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(vehicleRegNum.getText().toString().trim().length()==0)
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter Vehicle registration number");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(loadCapacity.getText().toString().trim().length()==0)
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter load capacity(MT)");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(loadCapacity.getText().toString().trim().equalsIgnoreCase("000") || loadCapacity.getText().toString().trim().equalsIgnoreCase("00") || loadCapacity.getText().toString().trim().equalsIgnoreCase("0") )
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Load capacity(MT) cannot be 0");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(chasisNumber.getText().toString().trim().length()==0)
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter Chasis number");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(ownerName.getText().toString().trim().length()==0)
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter Vehicle owner name");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(ownerMobileNo.getText().toString().trim().length()==0)
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter owner mobile number");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if (ownerMobileNo.getText().toString().trim().length() < 10 || !ownerMobileNo.getText().toString().trim().matches(MobilePattern) || isAllNumbersEqual())
        {
            valid = false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter valid owner mobile number");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(aadhaarId.getText().toString().length() == 0)
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter aadhaar number");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(!Verhoeff.validateVerhoeff(aadhaarId.getText().toString().trim()))
        {
            valid = false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter valid aadhaar number");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(address.getText().toString().trim().length()==0)
        {
            valid = false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter address");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(agency.equalsIgnoreCase("O") && accName.getText().toString().trim().length()==0)
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter Name(as per bank account)");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(agency.equalsIgnoreCase("O") && districtId.equalsIgnoreCase("")) {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please select district");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(agency.equalsIgnoreCase("O") && bankNameId.equalsIgnoreCase("")) {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please select bank name");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(agency.equalsIgnoreCase("O") && bankBranchId.equalsIgnoreCase("")) {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please select bank branch");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else if(agency.equalsIgnoreCase("O") && accountNum.getText().toString().trim().length()==0)
        {
            valid=false;
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please enter account number");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        // Still true only if none of the branches above matched.
        return valid;
    }

    /**
     * Compares each character with the first and returns false at the first difference. For
     * example, "9999999999" gives true and "9999999998" gives false. An empty or one-character
     * string returns true because the loop never runs; validate calls it only after the empty and
     * pattern checks.
     */
    private boolean isAllNumbersEqual() {
        String _contactNum = ownerMobileNo.getText().toString().trim();
        int n = _contactNum.length();
        for (int i = 1; i < n; i++)
            if (_contactNum.charAt(i) != _contactNum.charAt(0))
                return false;

        return true;
    }

    /**
     * POSTs the form as JSON to submitvehicleregistration and hands the reply to
     * parseSubmissionJson. It is reached only after validate returns true, so agency, season and
     * vehicle type are non-empty here.
     */
    private void hitSubmitService()
    {
        if (Helper.isConnectedToInternet(VehicleRegistrationActivity.this))
        {
            String reqURL = Config.server_url + "rest/searchaadhar/submitvehicleregistration";

            progressDialog.show();
            //adding parameters to the request
            JSONObject parms = new JSONObject();
            try {
                // These keys use different casing from the lookup requests (User_ID and Session_Id
                // here, USER_ID and SESSION_ID there) and are sent exactly as written.
                parms.put("User_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("veh_reg_no",vehicleRegNum.getText().toString().trim());
                parms.put("veh_owner_name",ownerName.getText().toString().trim());
                parms.put("vehicletype",vehicleId);
                parms.put("address",address.getText().toString().trim());
                parms.put("vehicle_mobileno", ownerMobileNo.getText().toString().trim());
                parms.put("aadhar_id", aadhaarId.getText().toString().trim());
                // The bank fields are sent for both agencies. For "F" they carry whatever the
                // hidden inputs currently hold.
                parms.put("accHolderName", accName.getText().toString().trim());
                parms.put("accountNo", accountNum.getText().toString().trim());
                // Read from the ifscCode view, which the branch listener fills from column 1 of
                // the chosen branch row.
                parms.put("bankifsc", ifscCode.getText().toString().trim());
                parms.put("vechileagencyid",agency);
                // districtId in the body is taken from Common.getDistrictId().
                parms.put("districtId", Common.getDistrictId());
                parms.put("season", seasonId);
                parms.put("loadcapacity", loadCapacity.getText().toString().trim());
                parms.put("chasisno",chasisNumber.getText().toString().trim());

                // Captured once, so later edits to the form do not change a request that is
                // already queued.
                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, reqURL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // parseSubmissionJson dismisses the progress dialog before reading
                                // the reply.
                                parseSubmissionJson(response);
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the form stays filled in, so the user can submit again after
                        // closing the alert.
                        progressDialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Error: " + error.toString().trim());
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                // Same 20000 ms per-attempt policy as the lookup POSTs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(VehicleRegistrationActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        else
        {
            final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Takes the message from RESPONSE_REMARKS, not RESPONSE_MSG. On code 200, pressing OK opens
     * NavDrawerMainActivity with FLAG_ACTIVITY_CLEAR_TOP; any other numeric code only shows the
     * remarks and keeps the form.
     */
    private void parseSubmissionJson(String response) {
        progressDialog.dismiss();
        String result_msg;
        JSONObject jsonObject;
        try
        {
            jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            // An empty JSON object shows nothing, and the user stays on the form with the progress
            // dialog already closed.
            if (length > 0)
            {
                result_msg = jsonObject.optString("RESPONSE_REMARKS");
                // For example, "200" leads to navigation after OK, "500" shows the remarks only,
                // and a missing code gives parseInt("") and ends in the catch.
                int logincode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));

                if (logincode == 200)
                {
                    final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, result_msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(VehicleRegistrationActivity.this,NavDrawerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                }
                else
                {
                    final Dialog aDialog = AlertBox.showAlertDialog(VehicleRegistrationActivity.this, result_msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        }catch (JSONException | NumberFormatException e) {
            // A body that is not JSON, or a code that is not a number, lands here. Unlike the
            // lookup parsers that also dismiss here, this one shows the exception text to the
            // user.
            progressDialog.dismiss();
            e.printStackTrace();
            AlertBox.showAlertDialog(VehicleRegistrationActivity.this, "Exception: " + e.toString().trim());
        }
    }

}
