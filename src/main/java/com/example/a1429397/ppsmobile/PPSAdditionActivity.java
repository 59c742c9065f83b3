/*
 * Sends a new-farmer submission for a typed Aadhaar number together with a chosen district,
 * mandal, panchayat and habitation. Pressing the details button checks the number and loads the
 * districts. Each spinner choice then stores its name and id, clears every level below it and
 * fetches the next level's list with Volley, so the four dropdowns fill strictly from the top
 * down. The submit button appears once a habitation past position 0 is picked, and submitData
 * posts the number, user, session and the four ids as JSON. The server's RESPONSE_CODE then sends
 * the user either to the scheduling screen or, for 204 and 205, back to login.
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
import android.widget.Spinner;
import android.widget.Toast;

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

/**
 * Serves as the OnItemSelectedListener for all four spinners, so onItemSelected tells them apart
 * by the view id of the AdapterView it receives.
 */
public class PPSAdditionActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private Spinner distSpinner, mandalSpinner, panchayatSpinner, habitationSpinner;
    /**
     * Each row is a two-element list [name, id]. Index 0 is the label the spinner shows and
     * validations checks, and index 1 is the id sent to the server or placed into the next level's
     * URL.
     */
    ArrayList<ArrayList<String>> distSpinnerdata, habitationSpinnerdata,panchayatSpinnerdata,mandalSpinnerdata;
    private SessionManager session;
    /**
     * Holds the most recent adapter built by any populate method and is reassigned on every call.
     * Each spinner keeps its own reference to the adapter it was given through setAdapter.
     */
    CustomSpinner spinner;
    /**
     * distId and the three ids below hold the current choices. A change at a higher level resets
     * the lower ids to "-1" until they are chosen again, and all four are sent as DID, MID, PID
     * and HID.
     */
    private String distId;
    private String mandalId;
    private String panchayatId;
    private String habitationId;
    private Button submit,sp_GetDetailsBtn;
    private EditText sp_uidEt;
    /**
     * distname and the other three names hold the labels of the selected rows. validations
     * compares them with "Select" to find a level that has not been chosen yet.
     */
    private String regUidStr,aadharNo,distname,mandalName,panchayatName,habitationName;
    /**
     * Wait dialog shown only by submitData. Every response, error and exception handler in this
     * class calls dismiss on it.
     */
    private ProgressDialog Asyncdialog = null;
    private LinearLayout farmerDetailsLL,mandalLL,panchayatLL,habitationLL,districtLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppsaddition);

        distSpinner = findViewById(R.id.distspinner);
        mandalSpinner = findViewById(R.id.mandalspinner);
        panchayatSpinner =  findViewById(R.id.panchayatspinner);
        habitationSpinner =  findViewById(R.id.habitationspinner);
        submit = findViewById(R.id.submitButton);
        sp_GetDetailsBtn =  findViewById(R.id.sp_GetDetailsBtn);
        farmerDetailsLL =  findViewById(R.id.farmerDetailsLL);
        sp_uidEt =  findViewById(R.id.aadharid);
        mandalLL =  findViewById(R.id.mandalLL);
        panchayatLL =  findViewById(R.id.panchayatLL);
        habitationLL =  findViewById(R.id.habitationLL);
        districtLL =  findViewById(R.id.districtLL);

        // With cancelable and touch-outside cancel both turned off, the dialog stays on screen
        // until a callback dismisses it.
        Asyncdialog = new ProgressDialog(PPSAdditionActivity.this);
        Asyncdialog.setMessage(getResources().getString(R.string.txt_wait));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // A caller can pass the number under the "aadharno" extra to prefill the field. If the
        // extra is absent it is null, and setText(null) leaves the field empty.
        aadharNo = getIntent().getStringExtra("aadharno");

        sp_uidEt.setText(aadharNo);

        // An empty field and a number that fails Verhoeff.validateVerhoeff each get their own
        // alert. Only a passing number reveals the details layout and requests the districts.
        // Pressing the button again re-requests the districts and rebuilds that spinner.
        sp_GetDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                regUidStr = sp_uidEt.getText().toString();
                // These checks use the typed text in regUidStr, which is what submitData sends as
                // AADHAR_NO.
                if (regUidStr != null && regUidStr.length() > 0) {

                    if (Verhoeff.validateVerhoeff(regUidStr)) {
                        farmerDetailsLL.setVisibility(View.VISIBLE);
                        // Unlike the mandal, panchayat and habitation URLs, the district URL
                        // carries no username or session id.
                        getDistrictsData(Config.DISTRICT_MASTER_URL);
                    } else {
                        // The OK button only closes the alert, so the typed text stays in the
                        // field and can be corrected.
                        final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Please enter valid aadhaar number");
                        Button okBtn = aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog.dismiss();
                            }
                        });
                    }
                }else{
                    final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Please enter aadhaar number");
                    Button okBtn = aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        });

        // The submit button stays gone until a habitation is chosen (see onItemSelected).
        // submitData still re-checks every level before it sends anything.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submitData();
            }
        });


    }

    /**
     * Runs validations first and then checks connectivity. Only after both pass does it show the
     * wait dialog and queue one POST whose JSON body holds the number, user, session, module label
     * and the four ids. A JSONException while building the body dismisses the dialog and shows the
     * error, and no request is sent.
     */
    private void submitData() {

        if (validations()) {
            if (Helper.isConnectedToInternet(this)) {
                String url = Config.server_url + "rest/procrement/submitnewfarmerreg";
                Asyncdialog.show();
                JSONObject parms = new JSONObject();
                try {
                    // For example, with distId "12", mandalId "5", panchayatId "30" and
                    // habitationId "301", the body holds
                    // "DID":"12","MID":"5","PID":"30","HID":"301" next to the other keys. The ids
                    // stay strings, exactly as read from the spinner rows.
                    parms.put("AADHAR_NO", regUidStr);
                    parms.put("USER_ID", Common.getUsername());
                    parms.put("Session_Id", Common.getSessionId());
                    parms.put("Module", "NEW FARMER SUBMISSION SCHEDULING");
                    parms.put("DID", distId);
                    parms.put("MID", mandalId);
                    parms.put("PID", panchayatId);
                    parms.put("HID", habitationId);
                    // Declared final so the anonymous request subclass can return it from getBody.
                    final String mRequestBody = parms.toString();


                    StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    // ParseJsonData dismisses the wait dialog itself before it
                                    // acts on the reply.
                                    ParseJsonData(response);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    Asyncdialog.dismiss();
                                    // Timeouts, connection failures and HTTP error statuses all
                                    // arrive here. The wait dialog is dismissed and Volley's error
                                    // text is shown instead.
                                    final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Error: " + error.toString().trim());
                                    Button okBtn = aDialog.findViewById(R.id.btnOk);
                                    okBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            aDialog.dismiss();
                                        }
                                    });
                                }
                            }) {
                        // Overrides StringRequest's default form-encoded content type so the
                        // server reads the body as JSON.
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
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("Content-Type", "application/json; charset=utf-8");
                            return params;
                        }
                    };
                    // The request uses a 20000 ms timeout, one retry and a backoff multiplier of
                    // 1.0. Volley adds timeout × multiplier on each retry, so the second attempt
                    // waits 40000 ms before the error listener runs.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            20000,
                            1,
                            1.0f));
                    // Volley delivers both listeners on the main thread, so they can change views
                    // and show dialogs directly.
                    RequestSingleton.getInstance(PPSAdditionActivity.this).addToRequestQueue(stringRequest);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Asyncdialog.dismiss();
                    final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Error: " + e.toString().trim());
                    Button okBtn = aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                        }
                    });
                }
            } else {


                final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Please turn on Internet");
                Button okBtn = aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        aDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Handles the submission reply. The wait dialog goes first, then RESPONSE_CODE picks the alert
     * and where its OK button leads.
     */
    private void ParseJsonData(String response) {

        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // An empty object {} has length 0, so nothing is shown at all. The wait dialog has
            // already been dismissed at that point.
            int length = jsonObject.length();

            if (length > 0) {

                String resultMsg = jsonObject.optString("RESPONSE_REMARKS");
                // optString returns "" for a missing code, and parseInt("") throws the
                // NumberFormatException caught below. A numeric 200 in the JSON also works,
                // because optString turns it into "200".
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));

                // For example, {"RESPONSE_CODE":"200","RESPONSE_REMARKS":"Saved"} shows "Saved",
                // and OK opens VAAScheduleProcurementActivity.
                if (responsecode == 200) {


                    final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, resultMsg);
                    Button okBtn = aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                            Intent intent=new Intent(PPSAdditionActivity.this,VAAScheduleProcurementActivity.class);
                            // If the target activity is already in the back stack,
                            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above it, including
                            // this one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                } else if(responsecode==204 || responsecode==205) {

                    final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, resultMsg);
                    Button okbtn = aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                            Intent intent=new Intent(PPSAdditionActivity.this,LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                } else {

                    final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, resultMsg);
                    Button okBtn = aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aDialog.dismiss();
                            Intent intent=new Intent(PPSAdditionActivity.this,VAAScheduleProcurementActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                }
            }
        } catch (JSONException | NumberFormatException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Exception: " + e.toString().trim());
            Button okBtn = aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
        }
    }


    /**
     * Checks the levels from the top down and returns at the first name still equal to "Select",
     * so at most one alert shows. It reads only the name fields, never the ids. If the district is
     * still at its placeholder, distname is "Select" and the lower names are never reached.
     */
    private boolean validations() {
        if (distname.equalsIgnoreCase("Select")) {
            final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Please Select District");
            Button okBtn = aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        if (mandalName.equalsIgnoreCase("Select")) {
            final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Please Select Mandal");
            Button okBtn = aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });

            return false;
        }
        if (panchayatName.equalsIgnoreCase("Select")) {
            final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Please Select Panchayat");
            Button okBtn = aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        if (habitationName.equalsIgnoreCase("Select")) {
            final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, "Please Select Habitation");
            Button okBtn = aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Loads the district list with a GET. Unlike the three lower lookups, a failure or an empty
     * result is reported by a Toast rather than an alert dialog.
     */
    private void getDistrictsData(String server_url) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, server_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Asyncdialog.dismiss();
                        // Once the JSON has parsed, readBankDistrictNamesResponse always puts the
                        // Select row first. The size is 0 only when parsing fails before that row,
                        // and then its alert and the "No data found" toast both show.
                        distSpinnerdata = readBankDistrictNamesResponse(response);
                        if (distSpinnerdata.size() > 0) {
                            // Even a DISTRICT_MASTER array with no entries gives one row, so the
                            // layout still appears with only the Select placeholder.
                            districtLL.setVisibility(View.VISIBLE);
                            populateDistrictSpinner(distSpinnerdata);
                        } else {
                            Toast.makeText(PPSAdditionActivity.this, "No data found", Toast.LENGTH_LONG).show();
                        }
                    }


                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        Toast.makeText(PPSAdditionActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        );
        // Config.SOCKET_TIMEOUT_MS with one retry and a multiplier of 1.0. The mandal, panchayat
        // and habitation lookups use the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                Config.SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        RequestSingleton.getInstance(PPSAdditionActivity.this).addToRequestQueue(stringRequest);
    }


    private void populateDistrictSpinner(ArrayList<ArrayList<String>> districtsData) {

        // Registering this activity as the listener is what routes district picks into
        // onItemSelected.
        spinner = new CustomSpinner(PPSAdditionActivity.this, districtsData);
        distSpinner.setAdapter(spinner);
        distSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Builds rows from the DISTRICT_MASTER array with a leading ["Select","00"] row, so the
     * server's first district becomes spinner position 1. Any exception shows an alert and returns
     * the rows built so far, which can be empty or partial.
     */
    private ArrayList<ArrayList<String>> readBankDistrictNamesResponse(String response) {
        ArrayList<ArrayList<String>> data = new ArrayList<>();
        try {

            JSONObject jsonObjectResponse = new JSONObject(response);

            JSONArray jsonArray = jsonObjectResponse.getJSONArray("DISTRICT_MASTER");

            ArrayList<String> selectList = new ArrayList<>();
            selectList.add("Select");
            selectList.add("00");
            data.add(selectList);

            // getString throws when DIST_NAME or DIST_ID is missing, which ends the loop at that
            // entry. The entries before it are kept.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                ArrayList<String> list = new ArrayList<>();

                list.add(jsonObject.getString("DIST_NAME"));
                list.add(jsonObject.getString("DIST_ID"));
                data.add(list);
            }

        } catch (Exception e) {
            final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this,
                    e.toString().trim());
            Button okBtn = aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
        }
        return data;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {

            case R.id.distspinner:

                // For position 0 in the district list, this sets distId to "00" and distname to
                // "Select".
                distId = distSpinnerdata.get(i).get(1);
                distname = distSpinnerdata.get(i).get(0);
                // Choosing a real district drops any earlier lower choices. The lower ids become
                // "-1" and the names "Select", submit and the deeper layouts hide, and the mandal
                // list is fetched for the new district.
                if (i > 0) {
                    mandalId = "-1";
                    panchayatId = "-1";
                    habitationId = "-1";
                    mandalName = "Select";
                    panchayatName = "Select";
                    habitationName = "Select";
                    submit.setVisibility(View.GONE);
                    panchayatLL.setVisibility(View.GONE);
                    habitationLL.setVisibility(View.GONE);
                    mandalLL.setVisibility(View.VISIBLE);
                    // For example, distId "12", user "u1" and session "s9" request
                    // Config.MANDAL_MASTER_URL + "12/u1/s9".
                    getMandalData(Config.MANDAL_MASTER_URL + distId + "/" + Common.getUsername() + "/" + Common.getSessionId());
                } else {
                    mandalId = "-1";
                    panchayatId = "-1";
                    habitationId = "-1";
                    mandalLL.setVisibility(View.GONE);
                    panchayatLL.setVisibility(View.GONE);
                    habitationLL.setVisibility(View.GONE);
                }
                break;
            case R.id.mandalspinner:
                mandalId = mandalSpinnerdata.get(i).get(1);
                mandalName = mandalSpinnerdata.get(i).get(0);
                // A real mandal resets the panchayat and habitation choices and hides submit and
                // the habitation layout before fetching panchayats.
                if (i > 0) {
                    panchayatId = "-1";
                    habitationId = "-1";
                    panchayatName = "Select";
                    habitationName = "Select";
                    submit.setVisibility(View.GONE);
                    habitationLL.setVisibility(View.GONE);
                    panchayatLL.setVisibility(View.VISIBLE);
                    // The panchayat URL adds mandalId after distId. For example, "12", "5", "u1"
                    // and "s9" give Config.PANCHAYTH_MASTER_URL + "12/5/u1/s9".
                    getPanchaythSpinnerDetails(Config.PANCHAYTH_MASTER_URL + distId + "/" + mandalId + "/" + Common.getUsername() + "/" + Common.getSessionId());
                } else {
                    panchayatId = "-1";
                    habitationId = "-1";
                    panchayatLL.setVisibility(View.GONE);
                    habitationLL.setVisibility(View.GONE);
                }

                break;
            case R.id.panchayatspinner:
                panchayatId = panchayatSpinnerdata.get(i).get(1);
                panchayatName = panchayatSpinnerdata.get(i).get(0);
                // A real panchayat resets only the habitation choice and hides submit until a new
                // habitation is picked.
                if (i > 0) {
                    habitationId = "-1";
                    habitationName = "Select";
                    submit.setVisibility(View.GONE);
                    habitationLL.setVisibility(View.VISIBLE);
                    // The habitation URL carries all three parent ids, as in
                    // Config.HABITATION_MASTER_URL + "12/5/30/u1/s9".
                    getHabitationSpinnerDetails(Config.HABITATION_MASTER_URL + distId + "/" + mandalId + "/" + panchayatId + "/" + Common.getUsername() + "/" + Common.getSessionId());
                } else {
                    habitationId = "-1";
                    habitationLL.setVisibility(View.GONE);
                }

                break;
            // Only a choice past position 0 makes submit visible. Returning to position 0 here
            // does not hide it again, so validations then checks whatever name sits in row 0 of
            // the habitation list.
            case R.id.habitationspinner:
                habitationId = habitationSpinnerdata.get(i).get(1);
                habitationName = habitationSpinnerdata.get(i).get(0);
                if (i > 0) {
                    submit.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Fetches habitations for the three chosen parents. ReadResponse.readHabitationResponse parses
     * the reply using the application context, and errors appear in an alert dialog.
     */
    private void getHabitationSpinnerDetails(String server_url) {


        StringRequest stringRequest = new StringRequest(Request.Method.GET, server_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Asyncdialog.dismiss();
                        habitationSpinnerdata = ReadResponse.readHabitationResponse(getApplicationContext(), response);
                        populateHabitationSpinner(habitationSpinnerdata);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, error.toString().trim());
                        Button okBtn = aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog.dismiss();
                            }
                        });
                    }
                }
        );
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                Config.SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        RequestSingleton.getInstance(PPSAdditionActivity.this).addToRequestQueue(stringRequest);
    }

    private void populateHabitationSpinner(ArrayList<ArrayList<String>> habitationSpinnerdata) {
        // A null or empty list leaves whatever adapter the habitation spinner already had.
        if (habitationSpinnerdata != null && habitationSpinnerdata.size() > 0) {
            spinner = new CustomSpinner(this, habitationSpinnerdata);
            habitationSpinner.setAdapter(spinner);
            habitationSpinner.setOnItemSelectedListener(this);
        }
    }

    /**
     * Same flow as the habitation lookup, parsed by ReadResponse.readPanchaythResponse and applied
     * only if non-empty.
     */
    private void getPanchaythSpinnerDetails(String
                                                    server_url) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, server_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Asyncdialog.dismiss();
                        panchayatSpinnerdata = ReadResponse.readPanchaythResponse(getApplicationContext(), response);
                        populatePanchayatSpinner(panchayatSpinnerdata);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, error.toString().trim());
                        Button okBtn = aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog.dismiss();
                            }
                        });
                    }
                }
        );
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                Config.SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        RequestSingleton.getInstance(PPSAdditionActivity.this).addToRequestQueue(stringRequest);
    }

    private void populatePanchayatSpinner(ArrayList<ArrayList<String>> panchaythSpnnerData) {
        // A null or empty list leaves the panchayat spinner's previous adapter in place.
        if (panchaythSpnnerData != null && panchaythSpnnerData.size() > 0) {
            spinner = new CustomSpinner(this, panchaythSpnnerData);
            panchayatSpinner.setAdapter(spinner);
            panchayatSpinner.setOnItemSelectedListener(this);
        }
    }

    /**
     * Fetches mandals for distId. Unlike the panchayat and habitation lookups, the reply is parsed
     * by this class's readResponse, which also checks the logincode value.
     */
    private void getMandalData(String
                                       server_url) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, server_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Asyncdialog.dismiss();
                        mandalSpinnerdata = readResponse(response);
                        populateMandalSpinner(mandalSpinnerdata);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, error.toString().trim());
                        Button okBtn = aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog.dismiss();
                            }
                        });
                    }
                }
        );
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                Config.SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        RequestSingleton.getInstance(PPSAdditionActivity.this).addToRequestQueue(stringRequest);

    }

    /**
     * There is no emptiness check here. An empty list from readResponse installs an adapter with
     * no rows, matching the empty mandalSpinnerdata.
     */
    private void populateMandalSpinner(ArrayList<ArrayList<String>> mandaldata) {

        spinner = new CustomSpinner(PPSAdditionActivity.this, mandaldata);
        mandalSpinner.setAdapter(spinner);
        mandalSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Reads the logincode value first. Only "200" builds rows, with ["Select","00"] followed by
     * one row per MANDAL_MASTER entry. The codes "204" and "205" show RESPONSE_MSG and lead to
     * login, and any other code returns an empty list without an alert.
     */
    public ArrayList<ArrayList<String>> readResponse(String response) {

        ArrayList<ArrayList<String>> data = new ArrayList<>();
        try {

            JSONObject jsonObjectResponse = new JSONObject(response);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            String loginCode = jsonObjectResponse.optString("logincode");

            if (loginCode.equalsIgnoreCase("200")) {

                // MANDAL_NAME and MANDAL_ID are read with getString, so a missing key throws and
                // ends the loop at that entry.
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("MANDAL_MASTER");

                ArrayList<String> selectList = new ArrayList<>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    ArrayList<String> list = new ArrayList<>();

                    list.add(jsonObject.getString("MANDAL_NAME"));
                    list.add(jsonObject.getString("MANDAL_ID"));
                    data.add(list);
                }
            } else if (loginCode.equalsIgnoreCase("204")) {
                final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, responsemsg);
                Button okbtn = aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent i = new Intent(PPSAdditionActivity.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            } else if (loginCode.equalsIgnoreCase("205")) {
                final Dialog aDialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, responsemsg);
                Button okbtn = aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent i = new Intent(PPSAdditionActivity.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            }
        } catch (Exception e) {
            // A parse failure shows its text followed by " exception occurred" and returns the
            // rows added before it.
            String errorMes = e.toString();
            final Dialog dialog = AlertBox.showAlertDialog(PPSAdditionActivity.this, errorMes.trim() + " exception occurred");
            Button okBtn = dialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        return data;
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
