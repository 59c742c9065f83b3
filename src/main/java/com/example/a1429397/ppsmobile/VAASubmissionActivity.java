/*
 * Lets the user pick a new date, a half-hour time slot and a reason for a farmer's procurement
 * schedule, then posts them as JSON to the server. initviews binds the views and fills them from
 * the farmer row and reasons list held in Common, or from the "farmerdata" intent extra. The
 * spinner and date-picker listeners write the user's choices into date, selectedtime and
 * reasonSelected. On submit, validateValues checks those fields against their sentinel values,
 * RescheduledDataSubmit sends the request, and ParseSubmitJsonData reads the reply and routes the
 * user by its response code. The progress dialog is shown before sending and is dismissed on the
 * reply, network-error and JSON-failure paths.
 */
package com.example.a1429397.ppsmobile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.MySpinnerAdapter;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.SessionManager;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VAASubmissionActivity extends AppCompatActivity {

    /**
     * Display-only fields filled from the farmer row in initviews; selecteddate shows the picked
     * date, while rescheduledate is the tap target that opens the picker.
     */
    private TextView selecteddate,rescheduledate,scheduledate,
            fathername,pccname,pccmobno,ppcplace,uidno,gradetype,
            farmername,farmermobno,couponcode;

    private Spinner rescheduletime,reasonsSpinner;
    private Button submit;
    /**
     * Overwritten with today's date on each tap of rescheduledate, then used as the picker's start
     * date and as the base for its minimum date.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    /**
     * Holds the sentinel "Select" until a real slot is chosen; validateValues rejects the
     * sentinel.
     */
    private String selectedtime = "Select";
    /**
     * date keeps "NA" until a date is picked; the other three defaults are replaced from the
     * farmer row in initviews and sent as coupontransId, grade_code and grade_name.
     */
    private String date="NA",couponidtransId="00",gradename="NA",gradecode="00";
    private ProgressDialog Asyncdialog = null;
    private ArrayList<String> farmerdata;
    /**
     * Rows of the selected farmer record; only entry 0 of each row is read.
     */
    private ArrayList<ArrayList<String>> farmerdata1;
    private SessionManager session;
    private Long minDate;
    /**
     * The reasons spinner is built over this list, so a spinner position is also a row index, and
     * entry 1 of the chosen row becomes reasonSelected.
     */
    private ArrayList<ArrayList<String>> reasonsList= new ArrayList<>();
    private String  reasonSelected= "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaasubmission);


        // Views must be bound before the listeners below are attached, since attaching them
        // dereferences the spinners, the date view and the button.
        initviews();

        rescheduletime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select" placeholder that getProcurementTimes puts first, so
                // it resets selectedtime to the sentinel instead of storing a time.
                if (position > 0) {
                    selectedtime = rescheduletime.getSelectedItem().toString().trim();
                } else {
                    selectedtime = "Select";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedtime="Select";
            }
        });

        reasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 counts as no reason; any other position reads entry 1 of the matching
                // reasonsList row, so each row needs at least two entries.
                if(position!=0){
                    reasonSelected = reasonsList.get(position).get(1);
                }else {
                    reasonSelected="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                reasonSelected="";
            }
        });

        rescheduledate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's date is read afresh on each tap, so the picker opens on today however
                // long the screen has been open.
                final Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog mDatePicker = new DatePickerDialog(VAASubmissionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker datepicker, int selectedyear,
                                                  int selectedmonth, int selectedday) {
                                // These locals shadow the fields. selectedmonth is zero-based,
                                // hence the +1, and single digits are padded: for example, day 5
                                // and month index 2 become "05" and "03", giving dd/MM/yyyy.
                                String mYear = String.valueOf(selectedyear);
                                String mMonth = String.valueOf(selectedmonth + 1);
                                if (Integer.parseInt(mMonth) < 10) {
                                    mMonth = "0" + mMonth;
                                }
                                String mDay = String.valueOf(selectedday);
                                if (Integer.parseInt(mDay) < 10) {
                                    mDay = "0" + mDay;
                                }
                                selecteddate.setText(mDay + "/" + mMonth + "/" + mYear);

                                // date is what validateValues checks and what is sent as procdate,
                                // so it leaves "NA" only once a date is set here.
                                date = selecteddate.getText().toString();

                                if(selecteddate.getText().toString()==null && !date.equalsIgnoreCase("")){
                                    final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, "Please select a date for scheduling");
                                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                                    okBtn.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            aDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }, mYear, mMonth, mDay);
                mDatePicker.show();

                // Only dates from tomorrow onwards can be picked
                Calendar calendar2 = Calendar.getInstance();
                // Calendar is lenient by default, so day + 1 past the month's end rolls into the
                // next month; the current time of day is kept.
                calendar2.set(mYear, mMonth, mDay + 1);
                mDatePicker.getDatePicker().setMinDate(calendar2.getTimeInMillis());
            }

        });

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation runs before the connectivity check, so a missing reason, date or time
                // is reported even when offline.
                if(validateValues()){
                    if (Helper.isNetworkAvailable(VAASubmissionActivity.this)
                            && Helper.isConnectedToInternet(VAASubmissionActivity.this)) {
                        // RescheduledDataSubmit checks the internet connection again itself and
                        // shows its own alert when it is down.
                        RescheduledDataSubmit();
                    } else {
                        final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, "Please Check Internet Connectivity");
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }


                }
            }
        });
    }

    /**
     * Builds the JSON body from the session, Common and the fields set by the listeners and
     * initviews, then queues a POST through the shared request queue. The reply goes to
     * ParseSubmitJsonData and a network error to an alert. The progress dialog shown here must be
     * dismissed by whichever of those paths runs.
     */
    public void RescheduledDataSubmit() {
        if (Helper.isConnectedToInternet(VAASubmissionActivity.this)) {
            String url = Config.server_url+"rest/procrement/submitreschedulingvaanew";
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("logUserDistId",session.getUserDetails().get("district_id"));
                parms.put("logUserId",Common.getUsername());
                parms.put("logPCCCode",Common.getPccInfoCode());
                parms.put("procdate",date);
                parms.put("proctime",selectedtime);
                parms.put("coupontransId",couponidtransId);
                parms.put("grade_code",gradecode);
                parms.put("grade_name",gradename);
                parms.put("web_tab","M");
                parms.put("Session_Id",Common.getSessionId());
                // reason carries entry 1 of the chosen reasonsList row.
                parms.put("reason",  reasonSelected);



                // The body is turned into a string here, so later changes to the fields do not
                // affect a request already queued.
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ParseSubmitJsonData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissed here because on this path no response reaches
                        // ParseSubmitJsonData, which would otherwise close it.
                        Asyncdialog.dismiss();

                        final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, "Error: " + error.toString().trim());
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
                            // The body is sent as UTF-8 bytes; if that encoding were unavailable,
                            // the request would go without a body.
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
                // 20 s timeout, one retry and a backoff multiplier of 1.0, so Volley raises the
                // retry's timeout by 20000 × 1.0 to 40 s.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                RequestSingleton.getInstance(VAASubmissionActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                // A JSON failure here means the request was never queued, so no listener will
                // close the progress dialog; it is closed here instead.
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, "Error: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, "Please turn on Internet");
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
     * Dismisses the progress dialog, then reads RESPONSE_CODE and RESPONSE_REMARKS and shows the
     * remarks. Closing that alert returns to NavDrawerMainActivity on 200 and to LoginActivity on
     * 204 or 205; on any other code the user stays here.
     */
    public void ParseSubmitJsonData(String response) {
        Asyncdialog.dismiss();
        int responsecode;
        try {
            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            // An empty JSON object shows nothing, and the progress dialog is already gone.
            if (length > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_REMARKS");

                // optString gives an empty string when RESPONSE_CODE is missing, so parseInt
                // throws NumberFormatException, which the catch below turns into an alert.
                responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));

                if (responsecode == 200) {
                    final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, resultMsg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(VAASubmissionActivity.this, NavDrawerMainActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                            // NavDrawerMainActivity in the task, this screen among them.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                } else if (responsecode == 204 || responsecode == 205) {
                    // Session no longer valid: send the user back to login
                    final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(VAASubmissionActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });


                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, resultMsg);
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
            final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, "Exception: " + e.toString().trim());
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
     * Checks reason, then date, then time, and stops at the first one still holding its sentinel
     * value. It shows a single alert for that field and returns false, or returns true when all
     * three are set.
     */
    public boolean validateValues()
    {
        if(reasonSelected.equalsIgnoreCase("")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, "Please select a reason for scheduling");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }

        if(date.equalsIgnoreCase("NA")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, "Please select a date for scheduling");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        else if(selectedtime.equalsIgnoreCase("Select")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAASubmissionActivity.this, "Please select a time for scheduling");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        return true;
    }


    /**
     * Binds views and fills them from the selected farmer row held in Common, or from the
     * "farmerdata" extra when there is one. The row list must have at least 24 entries, since
     * index 23 is read.
     */
    public void initviews(){
        // The progress dialog cannot be cancelled by the user, so only the code paths in
        // RescheduledDataSubmit and ParseSubmitJsonData close it.
        Asyncdialog = new ProgressDialog(VAASubmissionActivity.this);
        Asyncdialog.setMessage(getResources().getString(R.string.txt_wait));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        selecteddate = (TextView) findViewById(R.id.rspDateTv);
        rescheduledate = (TextView)findViewById(R.id.rpdateTv);
        scheduledate = (TextView)findViewById(R.id.rsdateTv);
        couponcode = (TextView)findViewById(R.id.rcouponTv);
        farmername = (TextView)findViewById(R.id.rfnameTv);
        fathername = (TextView)findViewById(R.id.rfathernameTv);
        farmermobno = (TextView)findViewById(R.id.rmobnoTv);
        pccname = (TextView)findViewById(R.id.rpccnameTv);
        pccmobno = (TextView)findViewById(R.id.rpccmobnoTv);
        ppcplace = (TextView)findViewById(R.id.rpccTv);
        uidno = (TextView)findViewById(R.id.ruidTv);
        gradetype = (TextView)findViewById(R.id.gradenameTv);
        rescheduletime = (Spinner) findViewById(R.id.rppcTimeSp);
        submit = (Button) findViewById(R.id.resubmitBtn);
        reasonsSpinner = (Spinner)findViewById(R.id.reasonSpinner);
        session = new SessionManager(this);

        farmerdata1 = Common.getSelectedschedulefarmerlist();
        // From VAARescheduleProcurement the row comes as extra "farmerdata" (13 values); each is
        // put at the index read below, the other pairs stay blank.
        farmerdata = getIntent().getStringArrayListExtra("farmerdata");
        if (farmerdata != null) {
            farmerdata1 = new ArrayList<>();
            // Value k of the extra goes to row at[k]. For example, extra value 0 fills row 17,
            // shown as both PCC name and place, and extra value 10 fills row 23, the PCC mobile
            // number.
            int[] at = {17, 2, 3, 18, 19, 20, 1, 10, 21, 0, 23, 12, 13};
            // Creates 24 single-entry rows of "" so that indexes 0 to 23 exist before the
            // placement loop writes into them.
            for (int k = 0; k < 24; k++) farmerdata1.add(new ArrayList<>(Collections.singletonList("")));
            for (int k = 0; k < at.length; k++) farmerdata1.get(at[k]).set(0, farmerdata.get(k));
        }
        // Both sources use the same row layout: for example, row 10 is shown as the scheduled date
        // and row 21 is sent as coupontransId.
        scheduledate.setText(farmerdata1.get(10).get(0));
        couponcode.setText(farmerdata1.get(20).get(0));
        farmername.setText(farmerdata1.get(2).get(0));
        fathername.setText(farmerdata1.get(3).get(0));
        farmermobno.setText(farmerdata1.get(18).get(0));
        pccname.setText(farmerdata1.get(17).get(0));
        pccmobno.setText(farmerdata1.get(23).get(0));
        ppcplace.setText(farmerdata1.get(17).get(0));
        uidno.setText(farmerdata1.get(19).get(0));
        couponidtransId = farmerdata1.get(21).get(0);
        gradetype.setText(farmerdata1.get(13).get(0));
        gradecode = farmerdata1.get(12).get(0);
        gradename = farmerdata1.get(13).get(0);

        reasonsList = Common.getReasonslist();

        // Without a reasons list no adapter is set, so the reason stays "" and validateValues
        // blocks submission.
        if(reasonsList!=null) {
            if(reasonsList!=null){
                MySpinnerAdapter aSpinnerAdapter = new MySpinnerAdapter(VAASubmissionActivity.this, 0, reasonsList);
                reasonsSpinner.setAdapter(aSpinnerAdapter);
            }
        }

        // The list always holds at least the "Select" entry, so this adapter is always set; the
        // list is built twice, once for the check and once for the adapter.
        if (getProcurementTimes().size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getApplicationContext(), android.R.layout.simple_spinner_item,
                    getProcurementTimes());
            rescheduletime.setAdapter(adapter);
        }
    }
    /**
     * Returns "Select" followed by times formatted as hh:mm a. It starts at the start time and
     * steps 30 minutes while before the end time, and the step that reaches or passes the end is
     * still added. For example, a start of 8:00 and an end of 9:00 give 08:00 AM, 08:30 AM and
     * 09:00 AM. A parse failure is only logged, leaving just "Select".
     */
    public ArrayList<String> getProcurementTimes() {
        ArrayList<String> times = new ArrayList<String>();
        times.add("Select");
        String time = "8:00:00";
        String time1 = "22:00:00";

        SimpleDateFormat sdf = null;
        // Parsed values carry only a time of day on the same base date, so the before() checks
        // compare times alone.
        DateFormat sdf1 = new SimpleDateFormat("hh:mm:ss");
        try {
            Date date = sdf1.parse(time);
            System.out.println("Date and Time: " + date);
            Date date1 = sdf1.parse(time1);
            System.out.println("Date and Time1: " + date1);
            sdf = new SimpleDateFormat("hh:mm a");
            Calendar c = GregorianCalendar.getInstance();
            c.setTime(date);
            // Half-hour slots from the start time up to the end time
            if (c.getTime().before(date1)) {
                times.add(sdf.format(c.getTime()));
                while (c.getTime().before(date1)) {
                    c.add(Calendar.MINUTE, 30);
                    times.add(sdf.format(c.getTime()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * Handles back without calling super, so back never closes this screen directly. It asks
     * first, and confirming opens ScheduleProcurementActivity with CLEAR_TOP.
     */
    public void onBackPressed() {
        final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(VAASubmissionActivity.this, "Do you want to exit without rescheduling?");
        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
        Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                Intent intent = new Intent(VAASubmissionActivity.this, ScheduleProcurementActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                VAASubmissionActivity.this.startActivity(intent);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });

    }

}
