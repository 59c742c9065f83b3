/*
 * Collects a mill inspection report: the user picks a district, mandal and mill from cascading
 * spinners, fills in free-text fields, a date and a yes/no action, and the form is posted to the
 * server together with a GPS fix. The district list arrives by a GET request, and each selection
 * above the placeholder row starts a POST that rebuilds the next spinner, so the ids must be
 * chosen in the order district, mandal, mill. Pressing submit checks connectivity and validates
 * the fields, then asks for location permission and checks location settings. Fused location
 * updates continue until a fix is accurate enough, and only then is the submit request sent. One
 * progress dialog is shared by every network call and the location wait, and each response or
 * error path dismisses it.
 */
package com.example.a1429397.ppsmobile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.CustomSpinner;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.MySpinner;
import com.tcs.pps.RequestSingleton;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements AdapterView.OnItemSelectedListener; its onItemSelected routes by spinner view id
 * to the same district, mandal and mill logic that the anonymous listeners registered on each
 * MySpinner use.
 */
public class MillInspectionActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Each row is a two-element list holding the display name at index 0 and the id at index 1, so
     * spinner position i maps straight to row i. Mandal and mill lists always begin with a
     * placeholder row ("Select", "00"), which keeps real entries at positions 1 and up.
     */
    ArrayList<ArrayList<String>> districtSpinnerData, mandalSpinnerData, millSpinnerData, data;
    private Button submit;
    /**
     * Holds the most recently built adapter; it is reassigned whenever any of the three spinners
     * gets a new list.
     */
    CustomSpinner spinner, spinner1;
    /**
     * Created non-cancelable in initViews and shared by all stages; its message is changed before
     * each show to describe the current wait.
     */
    private ProgressDialog Asyncdialog = null;
    private EditText _nameOfOfficer, _remarks, _natureofAction, _issueNoticed, _designation;
    private MySpinner _distSpinner, _mandalSpinner, _millSpinner;
    private TextView _dateOfInspec;
    private RadioGroup _actionTaken;
    private RadioButton radioYes, radioNo;
    /**
     * "-1" marks "nothing selected" for each level and "NA" marks an unset date or action;
     * validateDetails blocks submission while any of these sentinels remain.
     */
    private String distId = "-1", mandalId = "-1", millId = "-1", selectedDate = "NA", actionTaken = "NA";
    /**
     * Filled from the trimmed EditText contents when submit is pressed; the selection names are
     * recorded from the spinner rows but are not put into any request body.
     */
    private String name, designation, issueNoticed, natureOfAction, remarks, distName, mandalName, millName;
    /**
     * Reseeded with today's date each time the date field is tapped, so the picker always opens on
     * the current day.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    AlertDialog alertDialog;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Copied from Common once an accurate fix is accepted; latitude and longitude go into the
     * submit body as strings.
     */
    String latitude, longitude, accuracy;
    boolean flag = false;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    /**
     * Set true when location permission is granted and false whenever updates are stopped.
     */
    private Boolean mRequestingLocationUpdates;
    private String mLastUpdateTime;
    /**
     * Updates are requested every 10000 ms, and the fastest accepted rate is half of that, 5000
     * ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code handed to startResolutionForResult when the location settings need the user to
     * enable something.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mill_inspection);
        // Views and the progress dialog must exist before init and the listeners below touch them.
        initViews();
        // Prepares the location clients, callback and request, which startLocationButtonClick
        // later relies on.
        init();
        alertDialogBuilder = new AlertDialog.Builder(MillInspectionActivity.this);
        // Single dialog instance reused by showDialog, which dismisses it first if it is already
        // showing.
        alertDialog = new AlertDialog.Builder(MillInspectionActivity.this).create();
        // The district request is asynchronous. The spinner starts with the empty list made in
        // initViews and is replaced by populateDistrictSpinner when the response arrives.
        getDistrictsData(Config.DISTRICT_MASTER_URL);
        // The adapter wraps the list object that exists right now; populateDistrictSpinner later
        // swaps in both a new list and a new adapter.
        spinner = new CustomSpinner(MillInspectionActivity.this, districtSpinnerData);
        _distSpinner.setAdapter(spinner);
        // The listener reads row i of whatever list districtSpinnerData points to when the event
        // fires, so it stays correct after the list is replaced.
        _distSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The row is read before the position check, so choosing the placeholder first
                // stores its id and name, and the else branch then overwrites the id with "-1".
                distId = districtSpinnerData.get(i).get(1);
                distName = districtSpinnerData.get(i).get(0);
                // Only a real district starts the mandal request. The placeholder resets all three
                // ids, which forces the mandal and mill to be chosen again before validation
                // passes.
                if (i > 0) {
                    getMandalData();

                } else {
                    distId = "-1";
                    mandalId = "-1";
                    millId = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        _dateOfInspec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads today's year, month and day to open the picker on the current date.
                final Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(MillInspectionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    // The picker reports a zero-based month, so one is added. Month and day are
                    // padded to two digits: day 5 with zero-based month 2 becomes "05" and "03",
                    // giving text of the form dd/MM/yyyy.
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        String mYear = String.valueOf(selectedyear);
                        String mMonth = String.valueOf(selectedmonth + 1);
                        if(Integer.parseInt(mMonth)<10)
                            mMonth="0"+mMonth;
                        String mDay = String.valueOf(selectedday);
                        if(Integer.parseInt(mDay)<10)
                            mDay="0"+mDay;
                        _dateOfInspec.setText(mDay + "/" + mMonth + "/" + mYear);
                        // Taken back from the TextView so the value sent matches exactly what is
                        // displayed; it stays "NA" until a date is picked.
                        selectedDate = _dateOfInspec.getText().toString();
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
                // Capping the picker at the current time stops an inspection date in the future
                // from being chosen.
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
        });
        // Maps the checked button to "Y" or "N"; until either is checked actionTaken stays "NA"
        // and validation fails.
        _actionTaken.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (radioYes.isChecked())
                    actionTaken = "Y";
                else if (radioNo.isChecked())
                    actionTaken = "N";
            }
        });

        // Submit runs connectivity, then validation, then the location chain. The POST itself is
        // not sent here; it happens later in updateLocationUI once a fix is accurate enough.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every text field is trimmed and stored first, so validateDetails can test
                // lengths and patterns without reading the views again.
                name = _nameOfOfficer.getText().toString().trim();
                designation = _designation.getText().toString().trim();
                issueNoticed = _issueNoticed.getText().toString().trim();
                natureOfAction = _natureofAction.getText().toString().trim();
                remarks = _remarks.getText().toString().trim();
                if (Common.isConnectedToInternet(MillInspectionActivity.this)) {
                    if (validateDetails()) {
                        // The dialog stays up through the permission check and the location wait;
                        // every failing branch of that chain dismisses it.
                        Asyncdialog.setMessage("Please wait...");
                        Asyncdialog.show();
                        // Returns at once; permission, settings and location results arrive later
                        // through callbacks.
                        startLocationButtonClick();
                    }
                } else
                    AlertUser(getResources().getString(R.string.no_internet), MillInspectionActivity.this);
            }
        });
    }


    /**
     * Binds every view and creates the empty district list and the shared progress dialog. It has
     * to run before onCreate builds the first district adapter, which needs a non-null list.
     */
    public void initViews() {
        _distSpinner = (MySpinner) findViewById(R.id.inspectionDistspinner);
        _mandalSpinner = (MySpinner) findViewById(R.id.inspectionMandalspinner);
        _millSpinner = (MySpinner) findViewById(R.id.inspectionMillSpinner);
        _nameOfOfficer = (EditText) findViewById(R.id.inspectionOfficerName);
        _designation = (EditText) findViewById(R.id.designation);
        _dateOfInspec = (TextView) findViewById(R.id.dateOfInspection);
        _issueNoticed = (EditText) findViewById(R.id.issueNoticed);
        _actionTaken = (RadioGroup) findViewById(R.id.radioGroup);
        radioYes = (RadioButton) findViewById(R.id.radioYes);
        radioNo = (RadioButton) findViewById(R.id.radioNo);
        _natureofAction = (EditText) findViewById(R.id.natureOfAction);
        _remarks = (EditText) findViewById(R.id.remarks);
        submit = (Button) findViewById(R.id.submit);
        districtSpinnerData = new ArrayList<>();
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage(getString(R.string.waitText));
        // With both cancel options off, the user cannot dismiss the dialog while a request or
        // location wait is in progress.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Posts the selected distId with the session fields and sends the reply to parsemandalData,
     * which dismisses the progress dialog. When offline it shows an alert and resets the mandal
     * spinner to the placeholder row only, leaving mandalId unchanged.
     */
    public void getMandalData() {
        if (Common.isConnectedToInternet(MillInspectionActivity.this)) {
            String url = Config.server_url + "rest/inspection/getmandallist";
            Asyncdialog.setMessage(getString(R.string.waitText));
            Asyncdialog.show();
            final JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("Module", "GET MANDAL DATA");
                parms.put("DistrictId", distId);
                parms.put("Version", Common.getVersion());
                // Serialized once here, then captured by the anonymous request so getBody can send
                // the same bytes on every retry.
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                parsemandalData(response);
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        AlertUser("Error" + error.toString().trim(), MillInspectionActivity.this);
                    }
                }
                ) {
                    // The content type reported to Volley and the explicit Content-Type header
                    // both declare JSON in UTF-8.
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        // If UTF-8 encoding fails, the failure is logged and null is returned, so
                        // the request goes out with no body.
                        try {
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
                // Each attempt waits up to 20000 ms, with Volley's default retry count and backoff
                // multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(MillInspectionActivity.this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                AlertUser("Exception" + e.toString().trim(), MillInspectionActivity.this);
            }

        } else {
            AlertUser(getResources().getString(R.string.no_internet), MillInspectionActivity.this);
            // The offline fallback still installs a one-row list, so the mandal spinner shows only
            // the placeholder.
            mandalSpinnerData = new ArrayList<ArrayList<String>>();
            ArrayList<String> selectList = new ArrayList<String>();
            selectList.add("Select");
            selectList.add("00");
            mandalSpinnerData.add(selectList);
            spinner = new CustomSpinner(this, mandalSpinnerData);
            _mandalSpinner.setAdapter(spinner);

        }

    }

    /**
     * Always dismisses the progress dialog first, then rebuilds the mandal list starting with the
     * placeholder row. A RESPONSE_CODE of "200" (compared ignoring case) adds one row per
     * Mandal_Data entry. Any other code keeps only the placeholder and shows RESPONSE_MSG. Both
     * branches register the same selection listener.
     */
    public void parsemandalData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns an empty string when a key is absent, so a reply without
            // RESPONSE_CODE takes the non-200 branch rather than throwing.
            String responseCode = jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_MSG");
            mandalSpinnerData = new ArrayList<ArrayList<String>>();
            ArrayList<String> selectList = new ArrayList<String>();
            selectList.add("Select");
            selectList.add("00");
            mandalSpinnerData.add(selectList);
            if (responseCode.equalsIgnoreCase("200")) {
                // getJSONArray throws if Mandal_Data is missing or not an array; the catch below
                // then resets the mandal spinner and both lower ids.
                JSONArray jsonArray = jsonObject.getJSONArray("Mandal_Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<>();
                    // Name is added before id to keep the index 0 = name, index 1 = id layout that
                    // the listeners depend on.
                    list.add(jsonObject1.getString("Mandal_Name"));
                    list.add(jsonObject1.getString("Mandal_Id"));
                    mandalSpinnerData.add(list);
                }

                spinner = new CustomSpinner(this, mandalSpinnerData);
                _mandalSpinner.setAdapter(spinner);
                _mandalSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        mandalId = mandalSpinnerData.get(i).get(1);
                        mandalName = mandalSpinnerData.get(i).get(0);
                        // A real mandal starts the mill request. The placeholder resets mandalId
                        // and millId to "-1", so a mill must be chosen again.
                        if (i > 0) {
                            getMillData();
                        } else {
                            mandalId = "-1";
                            millId = "-1";
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                spinner = new CustomSpinner(this, mandalSpinnerData);
                _mandalSpinner.setAdapter(spinner);
                _mandalSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        mandalId = mandalSpinnerData.get(i).get(1);
                        mandalName = mandalSpinnerData.get(i).get(0);
                        if (i > 0) {
                            getMillData();
                        } else {
                            mandalId = "-1";
                            millId = "-1";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                AlertUser(resultMsg, MillInspectionActivity.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mandalSpinnerData = new ArrayList<ArrayList<String>>();
            ArrayList<String> selectList = new ArrayList<String>();
            selectList.add("Select");
            selectList.add("00");
            mandalSpinnerData.add(selectList);
            spinner = new CustomSpinner(this, mandalSpinnerData);
            _mandalSpinner.setAdapter(spinner);
            mandalId = "-1";
            millId = "-1";
            AlertUser("Exception" + e.toString().trim(), MillInspectionActivity.this);
        }

    }

    /**
     * Same request shape as getMandalData, but it sends both distId and mandalId; the reply goes
     * to parsemillData. When offline only the mill spinner is reset to the placeholder row.
     */
    public void getMillData() {
        if (Common.isConnectedToInternet(MillInspectionActivity.this)) {
            String url = Config.server_url + "rest/inspection/getmillslist";
            Asyncdialog.setMessage("Please wait...");
            Asyncdialog.show();
            final JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("Module", "GET MILL DATA");
                parms.put("DistrictId", distId);
                parms.put("MandalId", mandalId);
                parms.put("Version", Common.getVersion());
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // parsemillData dismisses the progress dialog shown above.
                                parsemillData(response);
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        AlertUser("Error" + error.toString().trim(), MillInspectionActivity.this);
                    }
                }
                ) {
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
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
                // Same 20000 ms per-attempt timeout as the other POST calls.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(MillInspectionActivity.this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                AlertUser("Exception" + e.toString().trim(), MillInspectionActivity.this);
            }

        } else {
            // Shows the offline alert and leaves the mill spinner with just the placeholder row.
            AlertUser(getResources().getString(R.string.no_internet), MillInspectionActivity.this);
            millSpinnerData = new ArrayList<ArrayList<String>>();
            ArrayList<String> selectList = new ArrayList<String>();
            selectList.add("Select");
            selectList.add("00");
            millSpinnerData.add(selectList);
            spinner = new CustomSpinner(this, millSpinnerData);
            _millSpinner.setAdapter(spinner);

        }

    }

    /**
     * Rebuilds the mill list from Mill_Data using Mill_Name and Mill_Id, starting with the
     * placeholder row. As with mandals, a non-200 code keeps only the placeholder and shows
     * RESPONSE_MSG, and a parse error resets millId to "-1".
     */
    public void parsemillData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_MSG");
            millSpinnerData = new ArrayList<ArrayList<String>>();
            ArrayList<String> selectList = new ArrayList<String>();
            selectList.add("Select");
            selectList.add("00");
            millSpinnerData.add(selectList);
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("Mill_Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(jsonObject1.getString("Mill_Name"));
                    list.add(jsonObject1.getString("Mill_Id"));
                    millSpinnerData.add(list);
                }

                spinner = new CustomSpinner(this, millSpinnerData);
                _millSpinner.setAdapter(spinner);
                _millSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Mill is the last level, so a selection only records the id and name and
                        // starts no request. Position 0 turns millId back to "-1".
                        millId = millSpinnerData.get(i).get(1);
                        millName = millSpinnerData.get(i).get(0);
                        if (i > 0) {
                            millId = millSpinnerData.get(i).get(1);
                        } else {
                            millId = "-1";
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                spinner = new CustomSpinner(this, millSpinnerData);
                _millSpinner.setAdapter(spinner);
                _millSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        millId = millSpinnerData.get(i).get(1);
                        millName = millSpinnerData.get(i).get(0);
                        if (i > 0) {
                            millId = millSpinnerData.get(i).get(1);
                        } else {
                            millId = "-1";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                AlertUser(resultMsg, MillInspectionActivity.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            millSpinnerData = new ArrayList<ArrayList<String>>();
            ArrayList<String> selectList = new ArrayList<String>();
            selectList.add("Select");
            selectList.add("00");
            millSpinnerData.add(selectList);
            spinner = new CustomSpinner(this, millSpinnerData);
            _millSpinner.setAdapter(spinner);
            // Clearing millId makes validateDetails reject the form until a mill list loads and a
            // mill is picked.
            millId = "-1";
            AlertUser("Exception" + e.toString().trim(), MillInspectionActivity.this);
        }

    }

    /**
     * Posts the full form with the accepted coordinates; the reply goes to parseSubmitData. In the
     * shown code it is reached only from updateLocationUI, after a fix within the accuracy limit
     * whose latitude and longitude are not "0.0". Connectivity is checked again here because the
     * location wait can take some time.
     */
    public void hitSubmitService() {
        if (Common.isConnectedToInternet(MillInspectionActivity.this)) {
            String url = Config.server_url + "rest/inspection/submitmilllinspectionform";
            // Replaces the accuracy message left on the shared dialog by the location stage.
            Asyncdialog.setMessage("Submitting data...");
            Asyncdialog.show();
            final JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("Module", "SUBMIT INSPECTION DATA");
                parms.put("Version", Common.getVersion());
                parms.put("DistrictId", distId);
                parms.put("MandalId", mandalId);
                parms.put("MillId", millId);
                // The officer name is read again from the field, trimmed just as when submit
                // stored it; the other text values come from the fields filled at submit time.
                parms.put("Name Of Inspection officer", _nameOfOfficer.getText().toString().trim());
                parms.put("Designation", designation);
                parms.put("Date of Inspection", selectedDate);
                parms.put("Issue Noticed", issueNoticed);
                parms.put("Action taken", actionTaken);
                parms.put("Nature of action taken", natureOfAction);
                parms.put("Remarks", remarks);
                // Coordinates are sent as the strings produced by String.valueOf on the fix, for
                // example "17.385".
                parms.put("LOCATION_LAT", latitude);
                parms.put("LOCATION_LONG", longitude);
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                parseSubmitData(response);
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        AlertUser("Error" + error.toString().trim(), MillInspectionActivity.this);
                    }
                }
                ) {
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
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
                // Same 20000 ms per-attempt timeout and default retries as the lookup requests.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(MillInspectionActivity.this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                AlertUser("Exception" + e.toString().trim(), MillInspectionActivity.this);
            }

        } else
            AlertUser(getResources().getString(R.string.no_internet), MillInspectionActivity.this);

    }

    /**
     * On a "200" code a non-cancelable dialog from Helper.AlertBox shows RESPONSE_MSG, and its OK
     * button finishes the activity. Any other code, or unparseable JSON, only alerts, so the form
     * stays filled for another attempt.
     */
    public void parseSubmitData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_MSG");
            if (responseCode.equalsIgnoreCase("200")) {
                AlertDialog.Builder alert = Helper.AlertBox(MillInspectionActivity.this, resultMsg);
                alert.setCancelable(false);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                }).show();
            } else
                AlertUser(resultMsg, MillInspectionActivity.this);

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser("Exception" + e.toString().trim(), MillInspectionActivity.this);
        }

    }

    /**
     * Checks run in a fixed order, and the first failure shows one alert and skips the rest, so
     * the user fixes one problem at a time. Selections come first, then each text field, where an
     * empty-length check gives a separate message before the pattern check.
     */
    public boolean validateDetails() {
        boolean valid = true;
        // Letters and spaces only, at least one character: "Field visit" passes, but "Visit 2" or
        // "Done." fails because of the digit or the full stop. The same pattern applies to name,
        // designation, issue, nature of action and remarks.
        String namePattern = "^[a-zA-Z ]+$";
        // The ids keep their "-1" sentinel until a real row is chosen, so these three checks
        // enforce the district, mandal, mill order.
        if (distId == "-1") {
            valid = false;
            AlertUser("Please select any district", MillInspectionActivity.this);
        } else if (mandalId == "-1") {
            valid = false;
            AlertUser("Please select any mandal", MillInspectionActivity.this);
        } else if (millId == "-1") {
            valid = false;
            AlertUser("Please select any mill", MillInspectionActivity.this);
        } else if (name.length() == 0) {
            valid = false;
            AlertUser("Please enter name of inspection officer", MillInspectionActivity.this);
        } else if (!name.matches(namePattern)) {
            valid = false;
            AlertUser("Name of Officer should contain only Alphabets", MillInspectionActivity.this);
        } else if (designation.length() == 0) {
            valid = false;
            AlertUser("Please enter designation", MillInspectionActivity.this);
        } else if (!designation.matches(namePattern)) {
            valid = false;
            AlertUser("Designation should contain only Alphabets", MillInspectionActivity.this);
        } else if (selectedDate.equalsIgnoreCase("NA")) {
            valid = false;
            AlertUser("Please select Date of Inspection", MillInspectionActivity.this);
        } else if (issueNoticed.length() == 0) {
            valid = false;
            AlertUser("Please enter issue noticed", MillInspectionActivity.this);
        } else if (!issueNoticed.matches(namePattern)) {
            valid = false;
            AlertUser("Isssue noticed should contain only alphabets", MillInspectionActivity.this);
        } else if (actionTaken.equalsIgnoreCase("NA")) {
            valid = false;
            AlertUser("Please select option for Action taken", MillInspectionActivity.this);
        } else if (natureOfAction.length() == 0) {
            valid = false;
            AlertUser("Please enter Nature of Action taken", MillInspectionActivity.this);
        } else if (!natureOfAction.matches(namePattern)) {
            valid = false;
            AlertUser("Nature of Action taken should contain only alphabets", MillInspectionActivity.this);
        } else if (remarks.length() == 0) {
            valid = false;
            AlertUser("Please enter remarks", MillInspectionActivity.this);
        } else if (!remarks.matches(namePattern)) {
            valid = false;
            AlertUser("Remarks should contain only alphabets", MillInspectionActivity.this);
        }

        return valid;
    }

    /**
     * Dispatches on the id of the spinner that raised the event and applies the same rules as the
     * anonymous listeners. The mandal and mill cases also call setSelection with the chosen
     * position.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            // Reads the row before the check, so the placeholder position briefly stores its own
            // id and name before the id is reset.
            case R.id.inspectionDistspinner:
                distId = districtSpinnerData.get(i).get(1);
                distName = districtSpinnerData.get(i).get(0);
                if (i > 0) {
                    getMandalData();

                } else {
                    distId = "-1";
                    mandalId = "-1";
                    millId = "-1";
                }
                break;
            case R.id.inspectionMandalspinner:
                mandalId = mandalSpinnerData.get(i).get(1);
                mandalName = mandalSpinnerData.get(i).get(0);
                // Applies the reported position to the mandal spinner as its selection before the
                // mill request is made.
                _mandalSpinner.setSelection(i);
                if (i > 0) {
                    getMillData();

                } else {
                    mandalId = "-1";
                    millId = "-1";
                }
                break;
            case R.id.inspectionMillSpinner:
                // As with the anonymous mill listener, no further request follows; only the id and
                // name are stored.
                millId = millSpinnerData.get(i).get(1);
                millName = millSpinnerData.get(i).get(0);
                _millSpinner.setSelection(i);
                if (i > 0) {
                    millId = millSpinnerData.get(i).get(1);
                } else {
                    millId = "-1";
                }
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
    /**
     * Builds and shows a new non-cancelable dialog on every call, with a single Ok button that
     * dismisses it; calls made in quick succession stack their dialogs.
     */
    public void AlertUser(String msg, Context mContext) {
        new AlertDialog.Builder(mContext).setTitle("APSCSCL APP").setCancelable(false).setMessage(msg)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Sets up the fused location client, the settings client, and a callback that stores the
     * newest fix and its local time before handing over to updateLocationUI. The high-accuracy
     * request is wrapped in a LocationSettingsRequest, which startLocationUpdates checks before
     * subscribing.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                // The time of the last fix is formatted in the device locale and is kept only in
                // this field.
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };
        mRequestingLocationUpdates = false;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Uses Dexter to ask for fine location. When granted, the flag is set and settings are
     * checked. On denial the progress dialog is dismissed, and a permanent denial opens the app
     * settings page. The rationale case continues the request without extra explanation. It is
     * called again for each retry from updateLocationUI, so every retry goes through the
     * permission and settings checks once more.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Asyncdialog.dismiss();
                        if (response.isPermanentlyDenied()) {
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Checks the device location settings first. On success it subscribes the callback on the
     * calling thread's Looper and calls updateLocationUI, which does nothing while
     * mCurrentLocation is still null. On failure the progress dialog is dismissed and the status
     * code decides what follows.
     */
    private void startLocationUpdates() {
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());
                        updateLocationUI();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The failure is cast to ApiException to read its status code.
                        int statusCode = ((ApiException) e).getStatusCode();
                        Asyncdialog.dismiss();
                        switch (statusCode) {
                            // RESOLUTION_REQUIRED starts the system dialog for enabling location
                            // under REQUEST_CHECK_SETTINGS. A SendIntentException from that call
                            // is ignored.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(MillInspectionActivity.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                }
                                break;
                            // SETTINGS_CHANGE_UNAVAILABLE can only be fixed outside this screen,
                            // so the user is told to use Settings. Any other status ends the
                            // attempt with nothing shown beyond the dismissed dialog.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                AlertUser(errorMessage, MillInspectionActivity.this);
                        }
                    }
                });
    }
    /**
     * Opens the system application-details screen for the package named in the Uri, so permission
     * can be granted by hand after a permanent denial. NEW_TASK is set on the intent.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.tcs.pps", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    // Submits the form once the fix is within the permissible accuracy, otherwise keeps requesting updates
    private void updateLocationUI() {
        // Runs on every fix, and also right after subscribing, when it may still be null. Each fix
        // refreshes the dialog with the reported accuracy in meters.
        if (mCurrentLocation != null) {
            String msg = Double.toString(mCurrentLocation.getAccuracy());
            Asyncdialog.setCancelable(false);
            Asyncdialog.setMessage("Please wait...accuracy is " + msg + " meters");
            Asyncdialog.show();
            // Strict less-than against Common.permissibleAccuracyForPhoto. With a limit of 20, a
            // fix of 12.5 is accepted and a fix of 25.0 is discarded and retried.
            if (mCurrentLocation.getAccuracy() < Common.permissibleAccuracyForPhoto) {
                // The fix is stored in Common as strings and then read back into this activity's
                // fields.
                Common.setLatitude(String.valueOf(mCurrentLocation.getLatitude()));
                Common.setLongitude(String.valueOf(mCurrentLocation.getLongitude()));
                Common.setAcc(String.valueOf(mCurrentLocation.getAccuracy()));
                if (Common.getLatitude() != null && Common.getLongitude() != null && String.valueOf(Common.getPermissibleAccuracyForPhoto()) != null) {
                    Asyncdialog.dismiss();
                    stopLocationButtonClick();
                    latitude = Common.getLatitude();
                    longitude = Common.getLongitude();
                    accuracy = Common.getAcc();
                    // String.valueOf on a coordinate of exactly zero yields "0.0", which is
                    // treated as a failed capture; the user gets an alert and has to press submit
                    // again.
                    if (latitude.equalsIgnoreCase("0.0") || longitude.equalsIgnoreCase("0.0")) {
                        AlertUser("Geo co-ordinates capture failed. Please try again.", MillInspectionActivity.this);
                    } else {
                        hitSubmitService();
                    }
                }
                // Removes the location callback once the accurate-fix branch is done.
                stopLocationButtonClick();
            } else {
                // Discarding the fix before restarting means a later call made before the next fix
                // arrives does nothing.
                mCurrentLocation = null;
                startLocationButtonClick();
            }
        }
    }
    /**
     * Offers the user the choice between accepting the current accuracy and waiting for a better
     * one. It reads mCurrentLocation directly, so it needs a non-null fix. Capture stores the
     * coordinates, stops updates and clears the fix without submitting; "Try for more accuracy"
     * closes the dialogs and restarts the permission and location chain.
     */
    public void showDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + "meters, do you want to capture?");
        alertDialog.setButton2("Capture", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Common.setLatitude(String.valueOf(mCurrentLocation.getLatitude()));
                Common.setLongitude(String.valueOf(mCurrentLocation.getLongitude()));
                Common.setAcc(String.valueOf(mCurrentLocation.getAccuracy()));
                if (Common.getLatitude() != null && Common.getLongitude() != null && String.valueOf(Common.getPermissibleAccuracyForPhoto()) != null) {
                    Asyncdialog.dismiss();
                    stopLocationButtonClick();
                    latitude = Common.getLatitude();
                    longitude = Common.getLongitude();
                    accuracy = Common.getAcc();
                } else {
                    new android.app.AlertDialog.Builder(MillInspectionActivity.this).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured").
                            setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                // Clearing the fix after capture means the next location callback starts from a
                // fresh reading.
                mCurrentLocation = null;
            }
        });
        alertDialog.setButton("Try for more accuracy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Asyncdialog.dismiss();
                dialog.dismiss();
                alertDialog.dismiss();
                startLocationButtonClick();
            }
        });
        alertDialog.show();
    }
    /**
     * Clears the request flag and unsubscribes the shared callback, ending the update stream
     * started in startLocationUpdates.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }
    /**
     * Removing the same LocationCallback instance that was registered is what stops the updates.
     * The completion listener does nothing.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient
                .removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing here stops fused updates from calling updateLocationUI after the activity
        // is destroyed.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * Back does not pop this screen in the default way; it starts NavDrawerMainActivity with
     * CLEAR_TOP. If that activity is already in the task, this screen and any others above it are
     * removed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, NavDrawerMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Uses a 60 s timeout, longer than the POST calls, through the shared RequestSingleton queue. An empty
     * parsed list leaves the district list set in onCreate in the spinner.
     */
    private void getDistrictsData(String url) {
        // A plain GET with no body; the reply is parsed by
        // ReadResponse.readBankDistrictNamesResponse into the same name/id row layout the district
        // listener reads.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is dismissed on both success and error, even though this
                // path did not show it.
                Asyncdialog.dismiss();
                // The field is reassigned before the size check, so after an empty reply it points
                // to the new empty list while the adapter still holds the earlier one.
                districtSpinnerData = ReadResponse.readBankDistrictNamesResponse(response);
                if (districtSpinnerData.size() > 0)
                    populateDistrictSpinner(districtSpinnerData);
                else
                    Toast.makeText(MillInspectionActivity.this, "No data found", Toast.LENGTH_LONG).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Asyncdialog.dismiss();
                Toast.makeText(MillInspectionActivity.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestSingleton.getInstance(MillInspectionActivity.this).addToRequestQueue(stringRequest);
    }
    /**
     * Replaces the district list, builds a new adapter for it, and registers the same selection
     * rules used in onCreate. Position 0 is treated as the placeholder and resets all three ids;
     * any higher position loads mandals.
     */
    private void populateDistrictSpinner(ArrayList<ArrayList<String>> distSpinnerdata) {
        districtSpinnerData = distSpinnerdata;
        spinner = new CustomSpinner(MillInspectionActivity.this, districtSpinnerData);
        _distSpinner.setAdapter(spinner);
        _distSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row i of the new list provides the id at index 1 and the name at index 0.
                distId = districtSpinnerData.get(i).get(1);
                distName = districtSpinnerData.get(i).get(0);
                if (i > 0) {
                    getMandalData();

                } else {
                    distId = "-1";
                    mandalId = "-1";
                    millId = "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


}
