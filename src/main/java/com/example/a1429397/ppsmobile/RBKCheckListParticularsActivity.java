/*
 * Shows the checklist particulars handed over by the previous screen in a list, checks the rows
 * the user marked, and posts the whole inspection form to the server as JSON. Pressing submit runs
 * validate first, and submitService runs only when it returns true. submitService builds the
 * request and queues it through Volley while a progress dialog is shown. The reply reaches
 * ParseSubmitJsonData, which closes that dialog and then either returns to the main drawer screen
 * on code 200 or shows the server's remark. Each particular row is a string list whose positions 1
 * to 4 hold the id, the "Y" selection flag, the radio value and the observation.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Meldeto.RBKParticularsAdapter;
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
 * Implements DataFilled so the list adapter can hand an edited particulars list back through
 * onClick.
 */
public class RBKCheckListParticularsActivity extends AppCompatActivity implements DataFilled {

    //Components
    private RecyclerView RBKParticularsRV;
    /**
     * Rebuilt with its third argument set to true by validate's row error dialogs before the list
     * is shown again.
     */
    RBKParticularsAdapter rbkParticularsAdapter;
    private Button RBKParticularsSubmit;

    //Variables
    ArrayList<ArrayList<String>> particularsList = new ArrayList<>();
    /**
     * Filled only by the DataFilled callback and starts as an empty list.
     */
    ArrayList<ArrayList<String>> updatedParticularList = new ArrayList<>();
    private ProgressDialog Asyncdialog = null;
    private String _distID, _mandalID, _rbkID;
    private String _nameOfOfficer,_desig,_email, _contact, _selectedDate, _selectedTime, _expectedPaddy, _procuredPaddy;
    /**
     * Reset at the start of each validate call and set once a selected row is met, so later rows
     * can tell whether any earlier row was chosen.
     */
    private boolean checkedFlag = false;
    /**
     * Shared by validate's row error dialogs so their OK listeners can dismiss the dialog created
     * in the same call.
     */
    Dialog aDialog;
    /**
     * Loop index kept as a field rather than a local so the OK listeners in validate can read the
     * row where validation stopped and scroll to it.
     */
    int i = 0;
    /**
     * Zero-based index of the last row found with no radio value; the observation check does not
     * set it.
     */
    private int errorPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rbkcheck_list_particulars);

        RBKParticularsRV = findViewById(R.id.RBKParticularsRV);
        RBKParticularsSubmit = findViewById(R.id.RBKParticularsSubmit);
        //Initializing Progress Dialog
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage(getResources().getString(R.string.txt_wait));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        RBKParticularsRV.setLayoutManager(layoutManager);

        // Unchecked cast of the serialized extra; its size is read just below, so the caller is
        // expected to pass this list.
        particularsList = (ArrayList<ArrayList<String>>)  getIntent().getSerializableExtra("Particulars List");
        _distID = getIntent().getStringExtra("DistrictID");
        _mandalID = getIntent().getStringExtra("MandalID");
        _rbkID = getIntent().getStringExtra("RBKID");
        _expectedPaddy = getIntent().getStringExtra("ExpectedPaddy");
        _procuredPaddy = getIntent().getStringExtra("ProcuredPaddy");
        _nameOfOfficer = getIntent().getStringExtra("Name");
        _desig = getIntent().getStringExtra("Designation");
        _email = getIntent().getStringExtra("Email");
        _contact = getIntent().getStringExtra("Contact");
        _selectedDate = getIntent().getStringExtra("Selected Date");
        _selectedTime = getIntent().getStringExtra("Selected Time");

        // With an empty list no adapter is set here, so the view shows no rows.
        if(particularsList.size() > 0){
            rbkParticularsAdapter = new RBKParticularsAdapter(this,particularsList,false);
            RBKParticularsRV.setAdapter(rbkParticularsAdapter);
        }

        RBKParticularsSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //START: Validating Form Fields
                if(validate() ){
                    //START: Service For Submitting The RBK Checklist Form
                   submitService();
                   //END: Service For Submitting The RBK Checklist Form
                }

                //END: Validating Form Fields

            }
        });
    }

    private void submitService() {
        // Connectivity is checked here with Helper.isConnectedToInternet, while validate used
        // Helper.isNetworkAvailable.
        if (Helper.isConnectedToInternet(RBKCheckListParticularsActivity.this)) {
            final String url = Config.server_url + "rest/inspection/submitrbkchecklistform";
            // Dismissed by the error listener, by the JSONException handler or by
            // ParseSubmitJsonData, whichever path the request ends on.
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                // User and session come from Common and identify the caller; Module names the
                // checklist type.
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("Module", "RBK_CHECKLIST");
                parms.put("DID", _distID);
                parms.put("MID", _mandalID);
                parms.put("RBK_ID", _rbkID);
                parms.put("Name_Of_Officer", _nameOfOfficer);
                parms.put("Designation", _desig);
                parms.put("Email_ID", _email);
                parms.put("Contact_Number", _contact);
                parms.put("Date_Of_Inspection", _selectedDate);
                parms.put("Time_Of_Inspection", _selectedTime);
                parms.put("Expected_Paddy",_expectedPaddy);
                parms.put("Procured_Paddy",_procuredPaddy);
                JSONArray jsonArray1 = new JSONArray();
                // Only rows whose position-2 flag equals "Y", ignoring case, go into the array;
                // for example, flags Y, N, y add rows 0 and 2, each as id, radio value and
                // observation.
                for(int i = 0; i < particularsList.size(); i++){
                     if(particularsList.get(i).get(2).equalsIgnoreCase("Y")){
                         JSONObject jsonObject = new JSONObject();
                         jsonObject.put("Particular_Id", particularsList.get(i).get(1));
                         jsonObject.put("Radio_Value", particularsList.get(i).get(3));
                         jsonObject.put("Observation", particularsList.get(i).get(4));
                         jsonArray1.put(jsonObject);
                     }
                    parms.put("PARTICULARS", jsonArray1);
                }
                // Runs after the loop, so the key is set even for an empty list, in which case
                // PARTICULARS is an empty array.
                parms.put("PARTICULARS", jsonArray1);

                // Serialized once here; getBody turns it into UTF-8 bytes each time Volley asks
                // for the body.
                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ParseSubmitJsonData(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListParticularsActivity.this, "Error: " + error.toString().trim());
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
                        // The content type matches the JSON body, and getHeaders sends it again as
                        // an explicit header.
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // On an encoding failure the error is logged and null is returned, so
                            // the POST goes out with no body.
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }
                    @Override
                    public  Map<String,String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
                // Sets a 20-second timeout with one retry; with a backoff multiplier of 1.0 the
                // timeout grows by its own size, so the retry waits 40 seconds.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                // Queued on the app-wide queue from RequestSingleton; Volley delivers the
                // listeners on the main thread, so they can show dialogs.
                RequestSingleton.getInstance(RBKCheckListParticularsActivity.this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }


        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Please turn on Internet");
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
     * Runs only for a successful HTTP reply; the progress dialog is closed first so every branch
     * below leaves it hidden.
     */
    private void ParseSubmitJsonData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            // An empty JSON object shows no dialog, leaving the user on this screen with nothing
            // reported.
            if (length > 0) {
                final String resultMsg = jsonObject.optString("RESPONSE_REMARKS");
                final String responseCode = jsonObject.optString("RESPONSE_CODE");
                // optString gives "" when RESPONSE_CODE is missing, so parseInt throws
                // NumberFormatException and the catch below shows it; for example, "200" succeeds
                // and "500" shows the remark.
                if(Integer.parseInt(responseCode) == 200){
                    final Dialog aDialog = AlertBox.showAlertDialog(this, resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(RBKCheckListParticularsActivity.this, NavDrawerMainActivity.class);
                            // CLEAR_TOP closes the activities above an existing main screen in the
                            // task, this one included.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                }else{

                    final Dialog aDialog = AlertBox.showAlertDialog(this, resultMsg);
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
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Exception: " + e.toString().trim());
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
     * Returns true only when the network is up and every selected row has both a radio value and
     * an observation; an empty list passes. At the first problem it shows one dialog and returns
     * false.
     */
    private boolean validate() {
        boolean valid = true;
        int firstValue = -1;
        checkedFlag = false;
        if(Helper.isNetworkAvailable(this)){
            // Finds the first selected row, or leaves firstValue at -1 when none is selected.
            for (i = 0; i < particularsList.size(); i++){
                 if(particularsList.get(i).get(2).equalsIgnoreCase("Y")){
                     firstValue = i;
                     break;
                 }
            }
        // Rows are checked in list order and the method returns at the first failure, so only one
        // missing field is reported at a time.
        for (i = 0; i < particularsList.size(); i++){
            if(particularsList.get(i).get(2).equalsIgnoreCase("Y")){
                checkedFlag = true;
                if (particularsList.get(i).get(3).equalsIgnoreCase("")){
                    valid = false;
                    errorPos = i;
                    // Builds the ordinal suffix for the 1-based row number: 1 and 21 take st, 2
                    // and 22 take nd, 3 and 23 take rd, and all others take th.
                    if(i+1 == 1 || i+1 == 21){
                        aDialog = AlertBox.showAlertDialog(this, "Please select any of the radio button for "+(i+1)+"st particular");

                    }else if(i+1 == 2 || i+1 == 22){
                        aDialog = AlertBox.showAlertDialog(this, "Please select any of the radio button for "+(i+1)+"nd particular");
                    }else if(i+1 == 3 || i+1 == 23){
                        aDialog = AlertBox.showAlertDialog(this, "Please select any of the radio button for "+(i+1)+"rd particular");
                    }else {
                        aDialog = AlertBox.showAlertDialog(this, "Please select any of the radio button for "+(i+1)+"th particular");
                    }
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            // The adapter is rebuilt with true and the list is scrolled to i, the
                            // failing row; i still holds that row because validate returns right
                            // after finding it.
                            rbkParticularsAdapter = new RBKParticularsAdapter(RBKCheckListParticularsActivity.this,particularsList,true);
                            RBKParticularsRV.getLayoutManager().scrollToPosition(i);
                            RBKParticularsRV.setAdapter(rbkParticularsAdapter);
                        }
                    });
                    return valid;
                }else if(particularsList.get(i).get(4).equalsIgnoreCase("")){
                    valid = false;
                    // Only rows 1, 2 and 3 get st, nd and rd here, and every other row takes th.
                    if((i+1 == 1)){
                        aDialog = AlertBox.showAlertDialog(this, "Please enter observation for "+(i+1)+"st particular");

                    }else if((i+1 == 2)){
                        aDialog = AlertBox.showAlertDialog(this, "Please enter observation for "+(i+1)+"nd particular");
                    }else if((i+1 == 3)){
                        aDialog = AlertBox.showAlertDialog(this, "Please enter observation for "+(i+1)+"rd particular");
                    }else {
                        aDialog = AlertBox.showAlertDialog(this, "Please enter observation for "+(i+1)+"th particular");
                    }
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            rbkParticularsAdapter = new RBKParticularsAdapter(RBKCheckListParticularsActivity.this,particularsList,true);
                            RBKParticularsRV.getLayoutManager().scrollToPosition(i);
                            RBKParticularsRV.setAdapter(rbkParticularsAdapter);
                        }
                    });
                    return valid;
                }
            }else if((!checkedFlag) && i >= firstValue){
                valid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Please select one or more particulars to submit");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
                return valid;
            }
        }
        }else{
            // Without a network no row is checked, and validate returns false after showing the
            // dialog.
            valid = false;
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Please check internet connectivity ");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        return valid;
    }

    @Override
    public void onClick(ArrayList<ArrayList<String>> particularList) {
        updatedParticularList = particularList;
    }
}
