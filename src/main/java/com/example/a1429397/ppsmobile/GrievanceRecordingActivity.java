/*
 * Runs a step-by-step form for recording a grievance. On start it loads the issue-type and
 * district lists, and each later choice loads or reveals the next level: district leads to mandal,
 * mandal to PPC at RBK, and PPC at RBK to the responsibility and resolution-status lists. Every
 * lookup and the final submission is a Volley StringRequest queued through RequestSingleton, and
 * each reply goes to a matching parse method that rebuilds a list of [name, id] rows behind a
 * CustomSpinner. onItemSelected turns spinner positions into the id fields and shows or hides the
 * dependent sections. validate checks those ids and the text fields in a fixed order before
 * submitGrievance posts them. One non-cancelable ProgressDialog is shared by every request and
 * closed by whichever handler runs.
 */
package com.example.a1429397.ppsmobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the listener for every spinner in the form, so onItemSelected tells them apart
 * by the spinner's view id rather than by separate listener objects.
 */
public class GrievanceRecordingActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private Spinner GRdistspinner, GRmandalspinner, TypeOfIssuespinner,
            IssueResponsibilityspinner, PPCatRBKspinner, ResolutionStatusspinner;
    private EditText IssueRaisedby_et, GRContactNumber,
            IssueNarration_et, Action_Taken_et;
    private Button GRProceed;
    /**
     * These hold copies of the text-field contents. initViews fills them at setup and
     * isAllNumbersEqual overwrites GrContact_num with the current contact text, while validate and
     * submitGrievance read the EditTexts directly.
     */
    private String GrContact_num, GrIssue_raise, Grissue_nar;
    /**
     * This is the one progress dialog shared by all requests. initViews makes it non-cancelable,
     * so it only goes away when a response, error or exception path dismisses it.
     */
    private ProgressDialog Asyncdialog;
    /**
     * This adapter field is reused for each spinner. Every bind step assigns a new CustomSpinner
     * to it, so afterwards it refers only to the list bound most recently.
     */
    CustomSpinner spinner;
    /**
     * These are the district rows produced by ReadResponse. onItemSelected reads row [position],
     * using element 0 as the display name and element 1 as the id.
     */
    ArrayList<ArrayList<String>> districtSpinnerData;
    /**
     * parsemandalData rebuilds these mandal rows with a Select/00 placeholder at index 0, so
     * spinner position n maps to row n.
     */
    ArrayList<ArrayList<String>> mandalSpinnerData;
    /**
     * ParseIssueTypeSpinnerJsonData fills these issue-type rows, with the same placeholder at
     * index 0 and [name, id] in each row.
     */
    ArrayList <ArrayList<String>> typeofIssueData ;
    /**
     * ParseResponsibilitySpinnerJsonData fills these responsibility rows; each reply replaces the
     * whole list.
     */
    ArrayList <ArrayList<String>> responsibilitySpinnerData ;
    /**
     * ParseResolutionSpinnerJsonData fills these resolution-status rows. onItemSelected compares
     * their ids against "C".
     */
    ArrayList <ArrayList<String>> resolutionSpinnerData ;
    /**
     * ParseRBKSpinnerJsonData rebuilds these PPC at RBK rows in the same [name, id] layout, with
     * the placeholder at index 0.
     */
    ArrayList <ArrayList<String>> data;
    /**
     * Every selected id starts as the sentinel "-1", which validate treats as nothing chosen, and
     * onItemSelected writes it back when a spinner returns to its placeholder. The name fields
     * keep the label of the chosen row; mandalName appears in the message shown when the PPC at
     * RBK list cannot be parsed.
     */
    private String distId = "-1",mandalId = "-1",
            distName, mandalName,
            issue_id = "-1",issue_name,
            responsibility_id = "-1",responsibility_name,
            ppcRbkId = "-1",ppcRbkName,
            status_id = "-1",status_name;
    /**
     * These are the section containers whose visibility onItemSelected and the parse methods
     * switch, so the form opens one level at a time.
     */
    private LinearLayout
            TypeOfIssuesLL, GRdistrictLL, GRmandalLL, PPCatRBKLL,
            IssueRaisedbyLL, RBKContactLL, IssueNarrationLL, IssueResponsibilityLL,
            ResolutionStatusLL, Action_TakenLL ;
    /**
     * This holds the submit button. It is shown only once a PPC at RBK is chosen and hidden again
     * whenever a higher choice goes back to its placeholder.
     */
    private RelativeLayout GRbuttonRL;

    /**
     * initViews must run first, because getTypeofIssueData shows Asyncdialog and every handler
     * touches the bound views. The issue-type and district lists are then requested together and
     * can arrive in either order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grievance_recording);

        initViews();

        getTypeofIssueData();
        // The district request does not show the dialog itself, but its handlers still dismiss it,
        // so whichever start-up reply is handled first closes the shared dialog.
        getDistrictsData(Config.DISTRICT_MASTER_URL);

        GRProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate shows its own message for the first rule that fails, so nothing is sent
                // unless every check passes.
                if (validate()) {
                    submitGrievance();
                }
            }
        });
    }

    /**
     * Posts the grievance as JSON built from the stored ids and the current text fields, and
     * passes the reply to ParseSubmissionJson. A missing connection, a Volley error and a JSON
     * build error each end in an AlertBox dialog whose OK button only dismisses it.
     */
    private void submitGrievance() {
        // Connectivity is checked before the progress dialog is shown, so an offline device gets
        // only the "Please turn on Internet" message.
        if (Helper.isConnectedToInternet(GrievanceRecordingActivity.this)) {

            String URL = Config.server_url + "rest/searchaadhar/submitgrievancecomplaint";

            Asyncdialog.show();
            JSONObject params = new JSONObject();
            try {
                // User name and session id come from Common, like every POST body in this
                // activity.
                params.put("User_ID",Common.getUsername());
                params.put("Session_Id", Common.getSessionId());
                params.put("Module", "Grievance_Recording_Submission");
                // These are the ids onItemSelected stored. validate has already stopped the
                // submission if any of them is still "-1".
                params.put("DID", distId);
                params.put("MID", mandalId);
                params.put("PPC_At_RBK", ppcRbkId);
                params.put("Issue_ID",issue_id);
                params.put("Issue_Responsibility_ID",responsibility_id);
                params.put("Resolution_Status_ID",status_id);
                // The text fields are read at send time, not from the snapshots taken in
                // initViews.
                params.put("Issue_Raised_By", IssueRaisedby_et.getText().toString());
                params.put("Contact_Number", GRContactNumber.getText().toString());
                params.put("Issue_Narration", IssueNarration_et.getText().toString());
                // Action_Taken carries text only for status id "C", compared case-insensitively.
                // Any other status sends the key with an empty string, so the body always has the
                // same set of keys.
                if(status_id.equalsIgnoreCase("C")){
                    params.put("Action_Taken", Action_Taken_et.getText().toString());
                }else {
                    params.put("Action_Taken", "");
                }
                // The body is serialized once here so the anonymous request below can capture it
                // as a final value and return the same bytes on every attempt.
                final String mRequestBody = params.toString();

                // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Closing the progress dialog is left to ParseSubmissionJson, which
                        // dismisses it before reading the reply.
                        ParseSubmissionJson(response);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissed first so the error dialog is not hidden behind the
                        // non-cancelable progress dialog.
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                                "Error: " + error.toString().trim());
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });

                    }
                }) {
                    // Declares the body as UTF-8 JSON; Volley sends this as the request's content
                    // type.
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    // Encodes the captured JSON as UTF-8. If that charset were rejected, the
                    // failure is logged through VolleyLog and the request goes out with a null
                    // body.
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    // Returns a fresh header map holding the same Content-Type on each call.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");

                        return headers;
                    }

                };
                // The timeout starts at 20 000 ms with at most one retry. Volley's
                // DefaultRetryPolicy adds timeout times multiplier on each retry, so with the
                // default multiplier of 1 the retry waits 40 000 ms before the error listener
                // runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Sent through the shared RequestSingleton queue.
                RequestSingleton.getInstance(GrievanceRecordingActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                // Any JSONException while building the body dismisses the dialog and shows the
                // exception text, so the progress dialog is never left open on this path.
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                        "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            // Offline case: the progress dialog was never shown, so there is nothing to dismiss.
            final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                    "Please turn on Internet");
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
     * Reads RESPONSE_CODE and RESPONSE_REMARKS from the reply. Code 200 shows the remarks and goes
     * back to NavDrawerMainActivity once OK is pressed; any other numeric code shows the remarks
     * and keeps the form open for another attempt.
     */
    private void ParseSubmissionJson(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jObj = new JSONObject(response);

            // An empty JSON object skips every branch, so only the progress dialog is closed and
            // the user sees no message.
            int count = jObj.length();

            if (count > 0) {
                String Msg = jObj.optString("RESPONSE_REMARKS");
                String responsecode = jObj.optString("RESPONSE_CODE");

                // optString returns "" for a missing key, and Integer.parseInt("") throws
                // NumberFormatException, which the catch below turns into an alert. A code such as
                // "500" goes to the else branch instead.
                if (Integer.parseInt(responsecode) == 200) {

                    final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, Msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            // The form is left only after the user has read the success message,
                            // because the navigation sits inside the OK handler.
                            Intent i = new Intent(GrievanceRecordingActivity.this, NavDrawerMainActivity.class);
                            // If NavDrawerMainActivity is already in the task,
                            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above it, including
                            // this form.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);

                        }

                    });
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, Msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        } catch (JSONException | NumberFormatException e) {
            // Covers malformed JSON and a non-numeric RESPONSE_CODE. Here the message goes through
            // AlertUser rather than AlertBox.
            Asyncdialog.dismiss();
            e.printStackTrace();
            AlertUser("Exception" + e.toString().trim(), GrievanceRecordingActivity.this);
        }
    }

    /**
     * Loads the issue-type list using the user name and session id. getIssuesResponsibility,
     * getResolutionData and getPPCSpinner follow the same steps (internet check, shared dialog,
     * JSON POST, AlertBox errors) and differ only in endpoint, body and parse method.
     */
    private void getTypeofIssueData() {
        if (Helper.isConnectedToInternet(GrievanceRecordingActivity.this)) {

            String URL = Config.server_url + "rest/searchaadhar/loadissuelist";

            Asyncdialog.show();
            JSONObject params = new JSONObject();
            try {
                params.put("USER_ID", Common.getUsername());
                params.put("Session_Id", Common.getSessionId());
                final String mRequestBody = params.toString();
                // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The parser dismisses the dialog before anything else.
                        ParseIssueTypeSpinnerJsonData(response);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or server error closes the dialog and shows Volley's error
                        // text; the issue-type spinner is left without an adapter.
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                                "Error: " + error.toString().trim());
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
                // Same 20 000 ms timeout and single retry as the submission.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(GrievanceRecordingActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                        "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                    "Please turn on Internet");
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
     * Builds typeofIssueData from ISSUE_MASTER. This endpoint reports status under "logincode" and
     * its message under RESPONSE_MSG, unlike the responsibility, RBK and submission replies, which
     * use RESPONSE_CODE.
     */
    private void ParseIssueTypeSpinnerJsonData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jObj = new JSONObject(response);
            int count = jObj.length();
            if (count > 0) {
                String Msg = jObj.optString("RESPONSE_MSG");
                String responsecode = jObj.optString("logincode");

                if (Integer.parseInt(responsecode) == 200) {
                    // Success reveals the district section, so the district spinner only appears
                    // once issue types have loaded.
                    GRdistrictLL.setVisibility(View.VISIBLE);
                    JSONArray jsonMainNode = jObj.getJSONArray("ISSUE_MASTER");

                    // Row 0 is the Select/00 placeholder. A server list of three issues therefore
                    // gives four rows, and spinner position 2 maps to the second issue.
                    typeofIssueData = new ArrayList<ArrayList<String>>();
                    ArrayList<String> select = new ArrayList<String>();
                    select.add("Select");
                    select.add("00");
                    typeofIssueData.add(select);
                    for (int i = 0; i < jsonMainNode.length(); i++) {
                        JSONObject jsonObject = jsonMainNode.getJSONObject(i);
                        ArrayList<String> IssueData = new ArrayList<String>();
                        // Each row holds the name first, shown by CustomSpinner, and the id
                        // second, read by onItemSelected with get(1). A row missing either key
                        // throws JSONException and abandons the whole list.
                        IssueData.add(jsonObject.getString("issue_name"));
                        IssueData.add(jsonObject.getString("issue_id"));

                        typeofIssueData.add(IssueData);
                    }
                    spinner = new CustomSpinner(GrievanceRecordingActivity.this, typeofIssueData);
                    TypeOfIssuespinner.setAdapter(spinner);
                    // Registering the activity routes issue-type choices into onItemSelected's
                    // TypeOfIssuespinner case.
                    TypeOfIssuespinner.setOnItemSelectedListener(GrievanceRecordingActivity.this);
                } else {
                    // A non-200 code hides the issue-type section and shows the server message.
                    TypeOfIssuesLL.setVisibility(View.GONE);
                    final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,Msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        } catch (JSONException | NumberFormatException e) {
            // Parse failures here are only logged; the user sees no message.
            Asyncdialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Called when a PPC at RBK is chosen, right before getResolutionData. Both show and dismiss
     * the same dialog, so it closes as soon as the first of the two replies is handled.
     */
    private void getIssuesResponsibility() {
        if (Helper.isConnectedToInternet(GrievanceRecordingActivity.this)) {

            String URL = Config.server_url + "rest/searchaadhar/loadresponsibilitylist";

            Asyncdialog.show();
            JSONObject params = new JSONObject();
            try {
                params.put("USER_ID", Common.getUsername());
                params.put("Session_Id", Common.getSessionId());
                final String mRequestBody = params.toString();

                // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // ParseResponsibilitySpinnerJsonData dismisses the dialog before reading
                        // the reply.
                        ParseResponsibilitySpinnerJsonData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                                "Error: " + error.toString().trim());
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
                // Same timeout and retry settings as the other POST requests.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(GrievanceRecordingActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                        "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                    "Please turn on Internet");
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
     * Builds responsibilitySpinnerData from RESPBITY_MASTER rows of responsibility_name and
     * responsibility_id. This endpoint uses RESPONSE_CODE and RESPONSE_MSG.
     */
    private void ParseResponsibilitySpinnerJsonData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jObj = new JSONObject(response);
            int count = jObj.length();
            if (count > 0) {
                String Msg = jObj.optString("RESPONSE_MSG");
                String responsecode = jObj.optString("RESPONSE_CODE");

                if (Integer.parseInt(responsecode) == 200) {
                    JSONArray jsonMainNode = jObj.getJSONArray("RESPBITY_MASTER");
                    // The list is replaced, not extended, so choosing another PPC at RBK gives a
                    // fresh set of rows behind a new adapter.
                    responsibilitySpinnerData = new ArrayList<ArrayList<String>>();

                    ArrayList<String> select = new ArrayList<String>();
                    select.add("Select");
                    select.add("00");

                    responsibilitySpinnerData.add(select);
                    for (int i = 0; i < jsonMainNode.length(); i++) {
                        JSONObject jsonObject = jsonMainNode.getJSONObject(i);
                        ArrayList<String> responsibilityData = new ArrayList<String>();
                        responsibilityData.add(jsonObject.getString("responsibility_name"));
                        responsibilityData.add(jsonObject.getString("responsibility_id"));

                        responsibilitySpinnerData.add(responsibilityData);
                    }

                    spinner = new CustomSpinner(GrievanceRecordingActivity.this, responsibilitySpinnerData);
                    IssueResponsibilityspinner.setAdapter(spinner);
                    IssueResponsibilityspinner.setOnItemSelectedListener(GrievanceRecordingActivity.this);

                } else {
                    // Hiding the section on a non-200 code does not touch responsibility_id, which
                    // validate still checks.
                    IssueResponsibilityLL.setVisibility(View.GONE);
                    final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,Msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        } catch (JSONException | NumberFormatException e) {
            // As with the issue types, a parse failure is only logged.
            Asyncdialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Loads the resolution statuses for the status spinner; in onItemSelected the status id "C"
     * controls the action-taken field.
     */
    private void getResolutionData() {
        if (Helper.isConnectedToInternet(GrievanceRecordingActivity.this)) {

            String URL = Config.server_url + "rest/searchaadhar/loadstatuslist";

            Asyncdialog.show();
            JSONObject params = new JSONObject();
            try {
                params.put("USER_ID", Common.getUsername());
                params.put("Session_Id", Common.getSessionId());
                final String mRequestBody = params.toString();
                // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // ParseResolutionSpinnerJsonData closes the dialog first.
                        ParseResolutionSpinnerJsonData(response);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                                "Error: " + error.toString().trim());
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
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(GrievanceRecordingActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                        "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                    "Please turn on Internet");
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
     * Like the issue-type parser, this reads status from "logincode" and its message from
     * RESPONSE_MSG, then builds rows from RESOLUTION_MASTER entries of status_name and status_id.
     */
    private void ParseResolutionSpinnerJsonData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jObj = new JSONObject(response);
            int count = jObj.length();
            if (count > 0) {
                String Msg = jObj.optString("RESPONSE_MSG");
                String responsecode = jObj.optString("logincode");

                if (Integer.parseInt(responsecode) == 200) {
                    JSONArray jsonMainNode = jObj.getJSONArray("RESOLUTION_MASTER");
                    // The placeholder row keeps positions aligned: with statuses O and C from the
                    // server, position 1 is O and position 2 is C.
                    resolutionSpinnerData = new ArrayList<ArrayList<String>>();
                    ArrayList<String> select = new ArrayList<String>();
                    select.add("Select");
                    select.add("00");

                    resolutionSpinnerData.add(select);
                    for (int i = 0; i < jsonMainNode.length(); i++) {
                        JSONObject jsonObject = jsonMainNode.getJSONObject(i);
                        ArrayList<String> resolutionData = new ArrayList<String>();
                        resolutionData.add(jsonObject.getString("status_name"));
                        resolutionData.add(jsonObject.getString("status_id"));

                        resolutionSpinnerData.add(resolutionData);
                    }

                    spinner = new CustomSpinner(GrievanceRecordingActivity.this, resolutionSpinnerData);
                    ResolutionStatusspinner.setAdapter(spinner);
                    ResolutionStatusspinner.setOnItemSelectedListener(GrievanceRecordingActivity.this);

                } else {
                    // A non-200 code hides the status section and, with it, any way to reach the
                    // action-taken field.
                    ResolutionStatusLL.setVisibility(View.GONE);
                    final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,Msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        } catch (JSONException | NumberFormatException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Checks the form from top to bottom and shows a dialog only for the first rule that fails,
     * returning false, so the user fixes one field at a time. The order is network, issue,
     * district, mandal, PPC at RBK, raised-by, contact present, contact format, narration,
     * responsibility, status, then action taken when the status is "C".
     */
    private boolean validate() {
        boolean result = true;
        // Used with String.matches, which must match the whole text, so the number must be exactly
        // ten digits starting with 6, 7, 8 or 9. "9876543210" passes, while "5876543210" and
        // "98765 43210" fail.
        String MobilePattern = "[6-9][0-9]{9}$";

        // Connectivity is checked with Helper.isNetworkAvailable here, while submitGrievance
        // checks again with Helper.isConnectedToInternet before sending.
        if (Helper.isNetworkAvailable(GrievanceRecordingActivity.this)) {
            // Each id check looks for the "-1" sentinel that onItemSelected assigns when a spinner
            // goes back to its placeholder.
            if (issue_id == "-1") {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please select any issue");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }else if (distId == "-1") {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please select any district");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }else if (mandalId == "-1") {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please select any mandal");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
            else if (ppcRbkId == "-1") {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please select any PPC at RBK");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }else if (IssueRaisedby_et.getText().toString().length() == 0) {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please enter issue raised by");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            } else if (GRContactNumber.getText().toString().length() == 0) {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please enter Contact Number");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }else if (GRContactNumber.getText().toString().length() < 10 || !GRContactNumber.getText().toString().matches(MobilePattern) || isAllNumbersEqual()) {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please enter valid Contact Number");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            } else if (IssueNarration_et.getText().toString().length() == 0) {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please enter Issue narration");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }else if (responsibility_id == "-1") {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please select any value for Issue responsibility");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }else if (status_id == "-1") {
                result = false;
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please select any resolution status");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }else if(status_id.equalsIgnoreCase("C")){
                if (Action_Taken_et.getText().toString().length() == 0) {
                    result = false;
                    final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this, "Please enter action taken");
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }

        } else
        {
            // With no network the result is forced to false and a message different from the
            // loaders' "Please turn on Internet" is shown.
            final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                    "Please check internet connectivity ");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            result = false;
        }
        return result;
    }

    // True when the contact number is one digit repeated, e.g. "9999999999"
    private boolean isAllNumbersEqual()
    {
        // Every character is compared with the first, so a single digit or an empty string counts
        // as all-equal; validate only calls this after its empty-number check. The current text is
        // also stored in GrContact_num.
        int length = GRContactNumber.getText().toString().length();
        GrContact_num = GRContactNumber.getText().toString();
        for(int i=1; i<length; i++)
            if(GrContact_num.charAt(i) != GrContact_num.charAt(0))
                return false;

        return true;
    }


    /**
     * Fetches districts with a plain GET to the given URL, with no JSON body or extra headers, and
     * builds the rows with ReadResponse.readBankDistrictNamesResponse. Unlike the POST loaders,
     * there is no internet check, and failures are reported with a Toast.
     */
    private void getDistrictsData(String URL) {

        StringRequest sr = new StringRequest(Request.Method.GET,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Asyncdialog.dismiss();
                        // onItemSelected treats position 0 of this list as the placeholder and
                        // reads real choices from position 1 on.
                        districtSpinnerData = ReadResponse.readBankDistrictNamesResponse(response);
                        // An empty parse result leaves the district spinner without an adapter and
                        // only shows a toast.
                        if (districtSpinnerData.size() > 0) {
                            populateDistrictSpinner(districtSpinnerData);
                        } else {
                            Toast.makeText(GrievanceRecordingActivity.this, "No data found", Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        Toast.makeText(GrievanceRecordingActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        );
        // The timeout comes from Config.SOCKET_TIMEOUT_MS with one retry. With a backoff
        // multiplier of 1.0, Volley adds the full timeout again, so the retry waits twice that
        // value.
        sr.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));
        // This request is sent through the shared RequestSingleton queue.
        RequestSingleton.getInstance(GrievanceRecordingActivity.this).addToRequestQueue(sr);
    }

    /**
     * Binding with this activity as listener is what routes district choices into onItemSelected.
     */
    private void populateDistrictSpinner(ArrayList<ArrayList<String>> distSpinnerdata) {

        spinner = new CustomSpinner(GrievanceRecordingActivity.this, distSpinnerdata);
        GRdistspinner.setAdapter(spinner);
        GRdistspinner.setOnItemSelectedListener(GrievanceRecordingActivity.this);
    }

    /**
     * Dispatches on the spinner's view id. Picking a real row (position > 0) copies that row's id
     * and name into the fields and fetches or reveals the next level. Picking the placeholder
     * resets the id to "-1" and hides the sections that depend on it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.GRdistspinner:
                if (position > 0) {
                    // Row index equals spinner position, so position 3 reads row 3: get(1) is the
                    // id and get(0) the display name.
                    distId = districtSpinnerData.get(position).get(1);
                    distName = districtSpinnerData.get(position).get(0);
                    GRmandalLL.setVisibility(View.VISIBLE);
                    // Joins MANDAL_MASTER_URL, distId, user name and session id with "/" and
                    // passes the result to getMandalData.
                    String url = Config.MANDAL_MASTER_URL + distId+"/"+ Common.getUsername()+"/"+Common.getSessionId() ;
                    getMandalData(url);
                } else {
                    // Both the district and mandal ids are reset, and the PPC at RBK section and
                    // everything below it are hidden. The mandal section's own visibility is not
                    // changed here.
                    distId = "-1";
                    mandalId = "-1";
                    PPCatRBKLL.setVisibility(View.GONE);
                    IssueRaisedbyLL.setVisibility(View.GONE);
                    RBKContactLL.setVisibility(View.GONE);
                    IssueNarrationLL.setVisibility(View.GONE);
                    IssueResponsibilityLL.setVisibility(View.GONE);
                    ResolutionStatusLL.setVisibility(View.GONE);
                    Action_TakenLL.setVisibility(View.GONE);
                    GRbuttonRL.setVisibility(View.GONE);
                }
                break;

            case R.id.GRmandalspinner:
                if (position > 0) {
                    mandalId = mandalSpinnerData.get(position).get(1);
                    mandalName = mandalSpinnerData.get(position).get(0);
                    // The PPC at RBK section is shown before its list arrives;
                    // ParseRBKSpinnerJsonData hides it again if the reply fails.
                    PPCatRBKLL.setVisibility(View.VISIBLE);
                    // The PPC at RBK request sends both distId and mandalId, so it must come after
                    // both are set above.
                    getPPCSpinner();
                } else {
                    mandalId = "-1";
                    IssueRaisedbyLL.setVisibility(View.GONE);
                    RBKContactLL.setVisibility(View.GONE);
                    IssueNarrationLL.setVisibility(View.GONE);
                    PPCatRBKLL.setVisibility(View.GONE);
                    IssueResponsibilityLL.setVisibility(View.GONE);
                    ResolutionStatusLL.setVisibility(View.GONE);
                    Action_TakenLL.setVisibility(View.GONE);
                    GRbuttonRL.setVisibility(View.GONE);
                }
                break;

            case R.id.PPCatRBKspinner:
                if (position > 0) {
                    // Rows come from data, which ParseRBKSpinnerJsonData built for the current
                    // mandal.
                    ppcRbkId = data.get(position).get(1);
                    ppcRbkName = data.get(position).get(0);

                    // Each PPC at RBK choice reloads both the responsibility and status lists, so
                    // switching to another PPC at RBK rebuilds those spinners' adapters.
                    getIssuesResponsibility();
                    getResolutionData();

                    IssueRaisedbyLL.setVisibility(View.VISIBLE);
                    RBKContactLL.setVisibility(View.VISIBLE);
                    IssueNarrationLL.setVisibility(View.VISIBLE);
                    IssueResponsibilityLL.setVisibility(View.VISIBLE);
                    ResolutionStatusLL.setVisibility(View.VISIBLE);
                    // The submit button becomes visible only here, once a PPC at RBK is chosen.
                    GRbuttonRL.setVisibility(View.VISIBLE);
                } else {
                    ppcRbkId = "-1";
                    IssueRaisedbyLL.setVisibility(View.GONE);
                    RBKContactLL.setVisibility(View.GONE);
                    IssueNarrationLL.setVisibility(View.GONE);
                    IssueResponsibilityLL.setVisibility(View.GONE);
                    ResolutionStatusLL.setVisibility(View.GONE);
                    Action_TakenLL.setVisibility(View.GONE);
                    GRbuttonRL.setVisibility(View.GONE);
                }
                break;

            case R.id.TypeOfIssuespinner:
                if (position > 0) {
                    // Issue type is the first level; a real choice reveals the district section.
                    issue_id = typeofIssueData.get(position).get(1);
                    issue_name = typeofIssueData.get(position).get(0);
                    GRdistrictLL.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the issue type also resets the district to its placeholder (which
                    // clears distId) and hides the sections from PPC at RBK down.
                    issue_id = "-1";
                    distId = "-1";
                    GRdistspinner.setSelection(0);
                    PPCatRBKLL.setVisibility(View.GONE);
                    IssueRaisedbyLL.setVisibility(View.GONE);
                    RBKContactLL.setVisibility(View.GONE);
                    IssueNarrationLL.setVisibility(View.GONE);
                    IssueResponsibilityLL.setVisibility(View.GONE);
                    ResolutionStatusLL.setVisibility(View.GONE);
                    Action_TakenLL.setVisibility(View.GONE);
                    GRbuttonRL.setVisibility(View.GONE);
                }
                break;
            case R.id.ResolutionStatusspinner:
                if (position > 0) {
                    status_id = resolutionSpinnerData.get(position).get(1);
                    status_name = resolutionSpinnerData.get(position).get(0);
                    // A status row whose id is "c" or "C" shows Action taken, and any other id
                    // hides it. Text already typed there stays in the field but is not sent for
                    // other statuses.
                    if(status_id.equalsIgnoreCase("C")){
                        Action_TakenLL.setVisibility(View.VISIBLE);
                    }else {
                        Action_TakenLL.setVisibility(View.GONE);
                    }
                } else {
                    // Going back to the placeholder hides Action taken too, so the field can only
                    // be visible while status "C" is selected.
                    status_id = "-1";
                    Action_TakenLL.setVisibility(View.GONE);
                }
                break;

            case R.id.IssueResponsibilityspinner:
                if (position > 0) {
                    // Responsibility has no dependent sections, so only the id and name change.
                    responsibility_id = responsibilitySpinnerData.get(position).get(1);
                    responsibility_name = responsibilitySpinnerData.get(position).get(0);
                } else {
                    responsibility_id = "-1";
                }
                break;
        }
    }

    /**
     * Posts distId and mandalId with module RBK_CHECKLIST to fetch the PPC at RBK list for the
     * chosen mandal; the reply goes to ParseRBKSpinnerJsonData.
     */
    private void getPPCSpinner() {
        if (Helper.isConnectedToInternet(GrievanceRecordingActivity.this)) {

            String URL = Config.server_url + "rest/inspection/getrbklist";

            Asyncdialog.show();
            JSONObject params = new JSONObject();
            try {
                params.put("USER_ID", Common.getUsername());
                params.put("Session_Id", Common.getSessionId());
                params.put("Module", "RBK_CHECKLIST");

                params.put("DID", distId);
                params.put("MID", mandalId);
                final String mRequestBody = params.toString();

                // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The parser dismisses the dialog and handles both success and failure
                        // messages.
                        ParseRBKSpinnerJsonData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                                "Error: " + error.toString().trim());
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
                // Same 20 000 ms timeout and single retry as the other POST requests.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(GrievanceRecordingActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                        "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                    "Please turn on Internet");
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
     * Reads status from RESPONSE_CODE and its message from RESPONSE_REMARKS, and builds rows from
     * RBK_SPINNER entries of RBK_Name and RBK_ID.
     */
    private void ParseRBKSpinnerJsonData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jObj = new JSONObject(response);

            int count = jObj.length();

            if (count > 0) {
                String Msg = jObj.optString("RESPONSE_REMARKS");
                String responsecode = jObj.optString("RESPONSE_CODE");
                if (Integer.parseInt(responsecode) == 200) {
                    PPCatRBKLL.setVisibility(View.VISIBLE);
                    JSONArray jsonMainNode = jObj.getJSONArray("RBK_SPINNER");
                    // Replacing data together with the adapter keeps the rows onItemSelected reads
                    // in step with what the spinner shows.
                    data = new ArrayList<ArrayList<String>>();

                    ArrayList<String> select = new ArrayList<String>();
                    select.add("Select");
                    select.add("00");

                    data.add(select);
                    for (int i = 0; i < jsonMainNode.length(); i++) {
                        JSONObject jsonObject = jsonMainNode.getJSONObject(i);
                        ArrayList<String> Data = new ArrayList<String>();
                        Data.add(jsonObject.getString("RBK_Name"));
                        Data.add(jsonObject.getString("RBK_ID"));

                        data.add(Data);
                    }

                    spinner = new CustomSpinner(GrievanceRecordingActivity.this, data);
                    PPCatRBKspinner.setAdapter(spinner);
                    PPCatRBKspinner.setOnItemSelectedListener(GrievanceRecordingActivity.this);

                } else {
                    // A non-200 code hides the section and shows the server message, so no PPC at
                    // RBK can be picked and the later sections stay hidden.
                    PPCatRBKLL.setVisibility(View.GONE);
                    final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,Msg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        } catch (JSONException | NumberFormatException e) {
            // Unlike the other list parsers, a parse failure here is reported to the user, as PPC
            // at RBK not being available for the chosen mandal name, and the section is hidden.
            Asyncdialog.dismiss();
            e.printStackTrace();
            PPCatRBKLL.setVisibility(View.GONE);
            final Dialog aDialog = AlertBox.showAlertDialog(GrievanceRecordingActivity.this,
                    "PPC at RBK is not available for this "+ mandalName);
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
     * Nothing is reset here; only onItemSelected changes the stored ids.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Posts distId and the app version from Common to the mandal endpoint under Config.server_url,
     * and reports failures with AlertUser rather than AlertBox. There is no connectivity check
     * before the dialog is shown.
     */
    private void getMandalData(final String url) {
        final String URL = Config.server_url + "rest/inspection/getmandallist";
        // Sets the dialog text from a string resource. No other method sets a message after
        // initViews, so later requests keep showing this text.
        Asyncdialog.setMessage(this.getString(R.string.waitText));
        Asyncdialog.show();
        JSONObject params = new JSONObject();
        try {
            params.put("USER_ID", Common.getUsername());
            params.put("Session_Id", Common.getSessionId());
            params.put("Module", "GET MANDAL DATA");
            params.put("DistrictId", distId);
            params.put("Version", Common.getVersion());
            final String mRequestBody = params.toString();
            // Request a string response from the provided URL.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // parsemandalData closes the dialog and binds the mandal spinner in every
                    // outcome.
                    parsemandalData(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error the dialog closes, but the mandal spinner keeps its
                    // previous adapter.
                    Asyncdialog.dismiss();
                    AlertUser("Error"+error.toString().trim(), GrievanceRecordingActivity.this);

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
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestSingleton.getInstance(GrievanceRecordingActivity.this).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            e.printStackTrace();
            Asyncdialog.dismiss();
            AlertUser("Exception"+e.toString().trim(), GrievanceRecordingActivity.this);
        }
    }

    /**
     * Shows a platform AlertDialog titled "Field Services APP" that back or an outside tap cannot
     * close; only its Ok button dismisses it. It is used on the mandal paths and for submission
     * parse errors.
     */
    public void AlertUser(String msg, Context mContext) {
        new AlertDialog.Builder(mContext).setTitle("Field Services APP").setCancelable(false).setMessage(msg).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Rebuilds the mandal rows with the Select/00 placeholder first and rebinds the spinner in
     * every outcome. On code "200" the Mandal_Data rows follow the placeholder; on any other code
     * or a JSON error, the spinner is bound with whatever the list holds and an alert explains
     * why.
     */
    public void parsemandalData(String response) {
        Asyncdialog.dismiss();


        try {
            JSONObject jsonobject = new JSONObject(response);
            String RESPONSE_CODE = jsonobject.optString("RESPONSE_CODE");
            String RESPONSE_MSG = jsonobject.optString("RESPONSE_MSG");
            // The list is replaced before any rows are read, so a new district never shows mandals
            // left over from the previous one.
            mandalSpinnerData = new ArrayList<ArrayList<String>>();

            ArrayList <String> select = new ArrayList<String>();
            select.add("Select");
            select.add("00");

            mandalSpinnerData.add(select);
            // Compared as a string, but optString turns a numeric 200 into "200" as well, so
            // either form passes.
            if (RESPONSE_CODE.equalsIgnoreCase("200")) {
                JSONArray jsonMainNode = jsonobject.getJSONArray("Mandal_Data");
                for (int i = 0; i < jsonMainNode.length(); i++) {
                    JSONObject jsonObject = jsonMainNode.getJSONObject(i);


                    ArrayList<String> Data = new ArrayList<String>();


                    // Name first and id second, matching the get(0) and get(1) reads in
                    // onItemSelected's mandal case.
                    Data.add(jsonObject.getString("Mandal_Name"));
                    Data.add(jsonObject.getString("Mandal_Id"));


                    mandalSpinnerData.add(Data);
                }
                spinner = new CustomSpinner(GrievanceRecordingActivity.this, mandalSpinnerData);
                GRmandalspinner.setAdapter(spinner);
                GRmandalspinner.setOnItemSelectedListener(this);

            } else {
                // With a non-200 code only the placeholder row is bound, so no mandal can be
                // chosen and the PPC at RBK request cannot start.
                spinner = new CustomSpinner(GrievanceRecordingActivity.this, mandalSpinnerData);
                GRmandalspinner.setAdapter(spinner);
                GRmandalspinner.setOnItemSelectedListener(this);

                AlertUser(RESPONSE_MSG, this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Rebinds the spinner with whatever rows mandalSpinnerData holds when the exception
            // was thrown, then reports the exception text.
            spinner = new CustomSpinner(GrievanceRecordingActivity.this, mandalSpinnerData);
            GRmandalspinner.setAdapter(spinner);
            GRmandalspinner.setOnItemSelectedListener(this);
            AlertUser("Exception" + e.toString().trim(), this);
        }
    }

    /**
     * Looks up every view from activity_grievance_recording and prepares the shared progress
     * dialog. It must run before any request, since all handlers use these fields.
     */
    private void initViews() {
        GRdistspinner= findViewById(R.id.GRdistspinner);
        GRmandalspinner= findViewById(R.id.GRmandalspinner);
        TypeOfIssuespinner= findViewById(R.id.TypeOfIssuespinner);
        IssueResponsibilityspinner= findViewById(R.id.IssueResponsibilityspinner);
        ResolutionStatusspinner= findViewById(R.id.ResolutionStatusspinner);

        IssueRaisedby_et= findViewById(R.id.IssueRaisedby_et);
        GRContactNumber= findViewById(R.id.GRContactNumber);
        IssueNarration_et= findViewById(R.id.IssueNarration_et);
        Action_Taken_et= findViewById(R.id.Action_Taken_et);

        GRProceed= findViewById(R.id.GRProceed);

        TypeOfIssuesLL = findViewById(R.id.TypeOfIssuesLL);
        GRdistrictLL= findViewById(R.id.GRdistrictLL);
        GRmandalLL= findViewById(R.id.GRmandalLL);
        PPCatRBKLL= findViewById(R.id.PPCatRBKLL);
        PPCatRBKspinner= findViewById(R.id.PPCatRBKspinner);
        IssueRaisedbyLL= findViewById(R.id.IssueRaisedbyLL);
        RBKContactLL= findViewById(R.id.RBKContactLL);
        IssueNarrationLL= findViewById(R.id.IssueNarrationLL);
        IssueResponsibilityLL= findViewById(R.id.IssueResponsibilityLL);
        ResolutionStatusLL= findViewById(R.id.ResolutionStatusLL);
        Action_TakenLL= findViewById(R.id.Action_TakenLL);
        GRbuttonRL= findViewById(R.id.GRbuttonRL);


        // These copies are taken right after the layout is inflated. Validation and submission
        // read the EditTexts again instead.
        GrIssue_raise = IssueRaisedby_et.getText().toString().trim();
        GrContact_num = GRContactNumber.getText().toString().trim();
        Grissue_nar = IssueNarration_et.getText().toString().trim();

        // Starts as an empty list, so districtSpinnerData is not null before the district reply
        // replaces it.
        districtSpinnerData = new ArrayList<>();

        // The dialog is built with this activity as its context; every request method shows or
        // dismisses this one instance.
        Asyncdialog= new ProgressDialog(GrievanceRecordingActivity.this);

        // Neither back nor an outside tap closes the dialog, so each request path has to dismiss
        // it itself.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        Asyncdialog.setMessage("Please wait...");
    }
}
