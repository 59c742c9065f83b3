/*
 * Loads procurement figures and a list of support agencies from the server, shows them, and lets
 * the user fill in and post back staffing details for one procurement centre. onCreate binds the
 * views, starts the load request and seeds agencyNameList with a placeholder entry. It then wires
 * the spinner, date-picker and submit listeners. parseJson fills the read-only text views and
 * appends agencies to agencyNameList in the same order as the spinner labels, so one spinner
 * position indexes both. Submit runs validateDetails, then submitDetails, whose response goes to
 * parseSubmitJson.
 */
package com.example.a1429397.ppsmobile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HamaliesActivity extends AppCompatActivity {

    /**
     * Shared by the load and the submit requests; each call creates a new dialog here, and that
     * request's callbacks dismiss whichever dialog the field holds then.
     */
    private ProgressDialog pDialog;
    TextView coupons_tv, paddy_qty_tv, hamalies_arrnge_qty_tv, vehicles_arrnge_qty_tv, gunnies_req_tv;
    EditText psa_incharge_et, start_date_et, mobile_et, email_et, agencies_et, labour_et, agencies_mapped_et, mapped_lab_et, hamalies_reported_et;
    Button submit_btn;
    Spinner pro_agency_name_sp;
    RadioGroup proc_status;
    /**
     * agencyId is written only by the spinner listener; radioValue is set to "Y" or "N" in
     * submitDetails just before the request body is built.
     */
    String agencyId, radioValue;
    /**
     * Each entry is a two-element list of agency ID then agency name. Index 0 is the placeholder,
     * so indexes line up with spinner positions.
     */
    List<List<String>> agencyNameList;
    /**
     * Supplies the district and mandal IDs that both requests send.
     */
    SessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hamalies);

        // session manager
        session = new SessionManager(this);

        // Views must be bound before anything below, since the listeners and the response parsers
        // use these fields.
        initializeViews();
        // Starts an asynchronous POST; the spinner stays empty until parseJson sets its adapter.
        getHamaliesDetails();

        // The placeholder ID "0" pairs with the "Select" label that parseJson puts first in the
        // spinner. With agencies A and B loaded, this list becomes [[0,Select],[idA,A],[idB,B]]
        // against spinner labels [Select,A,B], so picking position 2 yields idB.
        agencyNameList = new ArrayList<List<String>>();
        List<String> select = new ArrayList<>();
        select.add("0");
        select.add("Select");
        agencyNameList.add(select);

        pro_agency_name_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A direct position lookup that depends on the two lists staying parallel;
                // selecting the placeholder gives "0".
                agencyId = agencyNameList.get(position).get(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // select date
        Calendar myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener select_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // monthOfYear is zero-based, but the formatter handles that, so month 2 and day 5
                // become "05/03/" followed by the year. Locale.US keeps the digits ASCII whatever
                // the device locale.
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                start_date_et.setText(sdf.format(myCalendar.getTime()));
            }

        };
        start_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at the calendar's current values and hands the chosen date to
                // select_date.
                new DatePickerDialog(HamaliesActivity.this, select_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // submit button
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateDetails shows its own alert for the first failing field, so only the
                // connectivity message is raised here. submitDetails checks the network again
                // through a different Helper method.
                if(validateDetails()){
                    if (Helper.isConnectedToInternet(HamaliesActivity.this)) {
                        submitDetails();
                    } else {
                        Alert("Please turn on Internet !");
                    }
                }
            }
        });
    }

    /**
     * The casts assume each ID refers to a view of that type in activity_hamalies; a mismatch
     * throws ClassCastException at startup.
     */
    private void initializeViews(){
        coupons_tv = (TextView)findViewById(R.id.no_of_coupons) ;
        paddy_qty_tv = (TextView)findViewById(R.id.quantity_of_paddy) ;
        hamalies_arrnge_qty_tv = (TextView)findViewById(R.id.hamalies_to_be_arranged_PSA) ;
        vehicles_arrnge_qty_tv = (TextView)findViewById(R.id.vehicles_to_be_arranged) ;
        gunnies_req_tv = (TextView)findViewById(R.id.gunnies_required) ;
        pro_agency_name_sp = (Spinner) findViewById(R.id.procAgencyName);
        proc_status = (RadioGroup)findViewById(R.id.proc_status);
        psa_incharge_et = (EditText) findViewById(R.id.psaInchargeId);
        start_date_et = (EditText)findViewById(R.id.start_date) ;
        mobile_et = (EditText)findViewById(R.id.mobileId) ;
        email_et = (EditText)findViewById(R.id.emailId) ;
        agencies_et = (EditText)findViewById(R.id.no_of_agencies) ;
        labour_et = (EditText)findViewById(R.id.no_of_labour) ;
        agencies_mapped_et = (EditText)findViewById(R.id.labour_mapped) ;
        mapped_lab_et = (EditText)findViewById(R.id.mapped_labour) ;
        hamalies_reported_et = (EditText)findViewById(R.id.hamalies_reported) ;
        submit_btn = (Button)findViewById(R.id.proc_submit) ;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so one call shows exactly one
     * alert. The count fields are only checked for being non-empty and are not parsed as numbers
     * here.
     */
    private boolean validateDetails(){

        boolean flag;
        // Tests the displayed label, not agencyId. Before the load finishes the spinner has no
        // adapter, so getSelectedItem returns null and this branch fires.
        if(pro_agency_name_sp.getSelectedItem() == null || pro_agency_name_sp.getSelectedItem().toString().equalsIgnoreCase("Select")){
            flag = false;
            Alert("Please select Procurement Support Agency Name");
        }else if(psa_incharge_et.getText().toString() == null || psa_incharge_et.getText().toString().length() == 0){
            flag = false;
            Alert("Please enter PSA In-charge Name");
        }else if(mobile_et.getText().toString() == null || mobile_et.getText().toString().length() != 10 || !isValidMobile(mobile_et.getText().toString().trim())){
            flag = false;
            Alert("Please enter valid mobile");
        }else if(email_et.getText().toString() == null || !isValidMail(email_et.getText().toString().trim())){
            flag = false;
            Alert("Please enter valid email id");
        }else if(proc_status.getCheckedRadioButtonId() == -1){
            flag = false;
            Alert("Please select whether procurement started");
        }else if(start_date_et.getText().toString() == null || start_date_et.getText().toString().length() == 0){
            flag = false;
            Alert("Please select start date");
        }else if(agencies_et.getText().toString() == null || agencies_et.getText().toString().length() == 0){
            flag = false;
            Alert("Please enter no of labour agencies");
        }else if(labour_et.getText().toString() == null || labour_et.getText().toString().length() == 0){
            flag = false;
            Alert("Please enter no of labour");
        }else if(agencies_mapped_et.getText().toString() == null || agencies_mapped_et.getText().toString().length() == 0){
            flag = false;
            Alert("Please enter no of agencies mapped");
        }else if(mapped_lab_et.getText().toString() == null || mapped_lab_et.getText().toString().length() == 0){
            flag = false;
            Alert("Please enter mapped labour");
        }else if(hamalies_reported_et.getText().toString() == null || hamalies_reported_et.getText().toString().length() == 0){
            flag = false;
            Alert("Please enter hamalies reported");
        }else{
            flag = true;
        }
        return flag;
    }

    /**
     * Uses Android's built-in phone pattern on the whole string.
     */
    private  boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * The whole trimmed string must match Android's email pattern, so trailing text after an
     * address fails.
     */
    private  boolean isValidMail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shows a non-cancelable progress dialog, builds a JSON body from Common and the session, and
     * POSTs it. Success goes to parseJson. An HTTP or network error, a JSONException or no network
     * each dismiss the dialog and show an alert.
     */
    private void getHamaliesDetails(){
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("PPS");
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        if (Helper.isNetworkAvailable(getApplicationContext())) {
            // The endpoint path is appended directly to Config.server_url, so that value must end
            // with a slash.
            String url = Config.server_url+"rest/searchaadhar/loadrbktwodetails";
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                // District and mandal come from the session's user-details map under these keys.
                parms.put("DID",  session.getUserDetails().get("district_id"));
                parms.put("MID", session.getUserDetails().get("mandal_id"));
                parms.put("RBK_CODE", Common.getPccInfoCode());
                parms.put("Designation_Name", Common.getDesignation());

                // Serialized once and captured as final so getBody can read it on every retry.
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                pDialog.dismiss();
                                parseJson(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                pDialog.dismiss();
                                final Dialog aDialog = AlertBox.showAlertDialog(HamaliesActivity.this, error.toString().trim());
                                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });
                            }
                        }) {
                    @Override
                    public String getBodyContentType()
                    {
                        // Volley uses this value as the body's Content-Type when it sends
                        // getBody's bytes.
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // UTF-8 is always supported by Java, so the catch below is not reached
                            // in practice; a null return would send no body.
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
                // A 20000 ms timeout with the default retry count. A backoff multiplier of 1.0
                // keeps every retry at 20 s rather than growing it.
                stringRequest
                        .setRetryPolicy(new DefaultRetryPolicy(20000,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                // Queued through the shared RequestSingleton rather than a per-activity queue.
                RequestSingleton.getInstance(this).addToRequestQueue(
                        stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                // Dismissing here keeps the non-cancelable dialog from blocking the screen when
                // building the body fails.
                pDialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(this, e.toString().trim());
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }else{
            // No network means no request, so the dialog is dismissed at once.
            pDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Please Check Internet Connectivity");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Follows the same request pattern as getHamaliesDetails but sends the form values, and its
     * success path goes to parseSubmitJson.
     */
    private void submitDetails(){
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("PPS");
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        int selectedId = proc_status.getCheckedRadioButtonId();
        // Relies on validateDetails having confirmed that a button is checked; with -1,
        // findViewById would return null.
        RadioButton selectedRadioButton = (RadioButton) findViewById(selectedId);
        // The label is compared case-insensitively, so "Yes" or "YES" gives "Y" and any other
        // label gives "N".
        if(selectedRadioButton.getText().toString().equalsIgnoreCase("Yes"))
            radioValue = "Y";
        else
            radioValue = "N";
        if (Helper.isNetworkAvailable(getApplicationContext())) {
            String url = Config.server_url+"rest/searchaadhar/submitrbktwodetails";
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("DID",  session.getUserDetails().get("district_id"));
                // The same Common value is sent under both RBK_CODE and PCC_CODE.
                parms.put("RBK_CODE", Common.getPccInfoCode());
                parms.put("PCC_CODE", Common.getPccInfoCode());
                parms.put("Designation_Name", Common.getDesignation());
                // After validation this is the selected agency's ID taken from agencyNameList, not
                // the placeholder "0".
                parms.put("AGENCY_ID", agencyId);
                parms.put("Procurement_Started", radioValue);
                parms.put("PSA_Incharge", psa_incharge_et.getText().toString().trim());
                parms.put("Mobile_Number", mobile_et.getText().toString().trim());
                parms.put("Email_Id", email_et.getText().toString().trim());
                // Sent in the dd/MM/yyyy form the date picker writes.
                parms.put("RBK_StartDate", start_date_et.getText().toString().trim());
                // Counts are sent as JSON strings exactly as typed, not as numbers.
                parms.put("No_of_labour_agencies_available", agencies_et.getText().toString().trim());
                parms.put("No_of_labour_available_agency", labour_et.getText().toString().trim());
                parms.put("No_of_labour_agencies_mapped_to_PPC", agencies_mapped_et.getText().toString().trim());
                parms.put("Mapped_labour", mapped_lab_et.getText().toString().trim());
                parms.put("Hamalies_Reported", hamalies_reported_et.getText().toString().trim());

                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                pDialog.dismiss();
                                parseSubmitJson(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                pDialog.dismiss();
                                final Dialog aDialog = AlertBox.showAlertDialog(HamaliesActivity.this, error.toString().trim());
                                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });
                            }
                        }) {
                    @Override
                    public String getBodyContentType()
                    {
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
                stringRequest
                        .setRetryPolicy(new DefaultRetryPolicy(20000,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                RequestSingleton.getInstance(this).addToRequestQueue(
                        stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                pDialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(this, e.toString().trim());
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }else{
            pDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Please Check Internet Connectivity");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }

    }

    /**
     * Fills the read-only figures and the agency spinner. Any missing key read with getString or
     * getJSONArray throws JSONException, which the catch below turns into an alert.
     */
    private void parseJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jObject1;
            // optString gives "" when the key is absent, which falls to the else branch and shows
            // an empty message.
            String status = jsonObject.optString("RESPONSE_REMARKS");
            // Success is decided only by this exact remark text, compared case-insensitively, not
            // by a response code.
            if (status.equalsIgnoreCase("SUCESS")) {
                JSONArray array = jsonObject.getJSONArray("PROCUREMENT_DETAILS_TOBE_OBSERVED");
                // Only the first element is read; an empty array throws and ends in the catch.
                jObject1 = array.getJSONObject(0);
                coupons_tv.setText(jObject1.getString("No_of_coupons"));
                paddy_qty_tv.setText(jObject1.getString("Quantity_of_paddy"));
                // This key contains a space and must match the server's key exactly.
                hamalies_arrnge_qty_tv.setText(jObject1.getString("Hamalies_to_be arranged_PSA"));
                vehicles_arrnge_qty_tv.setText(jObject1.getString("vehicles_to_be_arranged"));
                gunnies_req_tv.setText(jObject1.getString("Gunnies_required"));

                JSONArray array1 = jsonObject.getJSONArray("Procurement_Support_Agency_Spinner");
                JSONObject object;
                List<String> agencyNames = new ArrayList<String>();
                // The label list starts with "Select" so that its positions line up with
                // agencyNameList's placeholder at index 0.
                agencyNames.add("Select");
                // Each agency is appended to both lists in the same iteration, keeping their
                // indexes paired. Missing ID or name values become "".
                for (int i = 0; i < array1.length(); i++) {
                    object = array1.getJSONObject(i);
                    List<String> agencyName = new ArrayList<>();
                    agencyName.add(object.optString("AGENCY_ID"));
                    agencyName.add(object.optString("AGENCY_NAME"));
                    agencyNames.add(object.optString("AGENCY_NAME"));
                    agencyNameList.add(agencyName);
                }


                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                        this, android.R.layout.simple_spinner_item, agencyNames);

                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting the adapter resets the selection to position 0, so the listener sees the
                // placeholder first.
                pro_agency_name_sp.setAdapter(spinnerArrayAdapter);
            }else {
                // Shows the server's remark text as the error message.
                final Dialog aDialog = AlertBox.showAlertDialog(this, status);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        aDialog.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(this, e.toString().trim()+ " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    aDialog.dismiss();
                }
            });
        }
    }

    private void parseSubmitJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("RESPONSE_REMARKS");
            // Success here is judged by the numeric code, with -1 when the key is missing or not a
            // number. optInt also accepts numeric strings, so "200" counts as success.
            if (jsonObject.optInt("RESPONSE_CODE", -1) == 200) {
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Details Submitted Successfully!");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Only the OK tap on the success dialog navigates; this activity is not
                        // finished here, so it stays on the back stack.
                        Intent i = new Intent(HamaliesActivity.this, NavDrawerMainActivity.class);
                        startActivity(i);
                        aDialog.dismiss();
                    }
                });
            }else {
                // Shows the server's remark text, or an empty message when RESPONSE_REMARKS is
                // absent.
                final Dialog aDialog = AlertBox.showAlertDialog(this, status);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        aDialog.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(this, e.toString().trim()+ " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * The common dialog helper: an AlertBox dialog whose btnOk only dismisses it, used for
     * validation and connectivity messages.
     */
    private void Alert(String msg){
        final Dialog aDialog = AlertBox.showAlertDialog(this, msg);
        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                aDialog.dismiss();
            }
        });
    }
}
