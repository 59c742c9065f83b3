/*
 * Runs the first screen of an RBK inspection checklist. The user picks a district, then a mandal,
 * then a PPC at RBK through three cascading spinners, each filled from a server response, and then
 * enters officer details and a date and time of inspection. onItemSelected stores each chosen id,
 * resets the ids below it to "-1", hides the dependent rows and starts the next request. When the
 * particulars response arrives, its parser shows the paddy figures, builds the particulars list
 * and reveals Proceed. Proceed runs validate and then hands everything to
 * RBKCheckListParticularsActivity as intent extras.
 */
package com.example.a1429397.ppsmobile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the item-selected listener for all three spinners. Each populate or parse step
 * registers this activity on its spinner, and onItemSelected tells the spinners apart by the
 * parent view id.
 */
public class RBKCheckListDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * One progress dialog is shared by every request. initViews builds it non-cancelable, and
     * getMandalData, getRBkSpinner and getRBKParticularsData show it. The matching parser or error
     * listener dismisses it.
     */
    private ProgressDialog Asyncdialog = null;
    /**
     * The three ids use "-1" to mean that nothing is chosen. validate refuses Proceed while any of
     * them still holds it, and each spinner branch writes "-1" back into the ids below the level
     * that changed.
     */
    private String distId = "-1";
    private String mandalId = "-1";
    private String rbkId = "-1";
    /**
     * These are the display names of the current picks. mandalName is shown in the message used
     * when the RBK list cannot be parsed.
     */
    private String distName;
    private String mandalName;
    private String rbkName;
    /**
     * These row containers drive the step-by-step form. Each selection hides the rows that depend
     * on a later choice and shows only the next step.
     */
    private LinearLayout districtLL;
    private LinearLayout mandalLL;
    private LinearLayout rbkSelectLL;
    private LinearLayout expectedPaddyLL;
    private LinearLayout procuredPaddyLL;
    private LinearLayout nameLL;
    private LinearLayout desigLL;
    private LinearLayout emailLL;
    private LinearLayout contactLL;
    private LinearLayout dateLL;
    private LinearLayout timeLL;
    private RelativeLayout buttonRL;
    private Spinner districtSpinner;
    private Spinner mandalSpinner;
    private Spinner rbkSpinner;
    private Button proceed;
    /**
     * Holds the most recently built adapter. The district, mandal and RBK steps each replace it,
     * so it is not tied to any one spinner.
     */
    CustomSpinner spinner;
    /**
     * Spinner rows are two-element lists, with the name at index 0 and the id at index 1.
     * onItemSelected reads them back by the same indices, so the row order matters.
     */
    ArrayList<ArrayList<String>> districtSpinnerData;
    ArrayList<ArrayList<String>> mandalSpinnerData;
    /**
     * These are the rows of the RBK spinner. ParseRBKSpinnerJsonData rebuilds them for each mandal
     * with a "Select"/"00" row at index 0, so list positions line up with spinner positions.
     */
    ArrayList<ArrayList<String>> data;
    private TextView expectedPaddy;
    private TextView procuredPaddy;
    private TextView nameOfInspecOfficer;
    private TextView desig;
    private TextView email;
    private TextView contactNum;
    private TextView selectedDateOfInspec;
    private TextView dateOfInspec, RBKTimeOfInspect, selectedTimeOfInspect;
    private Date date;
    /**
     * The paddy values start empty. ParseRBKParticularsJsonData fills them and stores "0" for a
     * blank server value, and Proceed later overwrites them with the text shown on screen.
     */
    private String _expectedPaddy ="";
    private String _procuredPaddy = "";
    private String _nameOfOfficer;
    private String _desig;
    private String _email;
    private String _contactNum;
    /**
     * "NA" tells validate that no date or time has been picked yet. The picker callbacks replace
     * it with the formatted text, and nothing sets it back.
     */
    private String selectedDate = "NA";
    private String selectedTime = "NA";
    /**
     * These are the start values of the date picker. They are set to the current day on every
     * click, so the dialog always opens at today.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    /**
     * These are the start values of the time picker. They begin at 0 and then keep the last time
     * chosen, so reopening the picker shows the previous choice, or 00:00 before any pick.
     */
    private int hourD = 0;
    private int minuteD = 0;

    /**
     * Each particular row holds five strings: name, id, "N" and two empty strings.
     * ParseRBKParticularsJsonData rebuilds the list, and Proceed passes it whole as an extra.
     */
    ArrayList<ArrayList<String>> RBKParticularsList;


    /**
     * Sets up the views, starts the district request at once and attaches the date, time and
     * Proceed listeners. After this, everything is driven by spinner callbacks and network
     * responses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById looks only in the current
        // content view.
        setContentView(R.layout.activity_rbkcheck_list_details);
        initViews(); //Initilizing all the views
        Calendar c = Calendar.getInstance(); // To get current system date
        date = new Date();//Current system Date
        //To get Districts spinner data
        getDistrictsData(Config.DISTRICT_MASTER_URL);

        /*Date picker configuration for date of inspection*/
        dateOfInspec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // These are the fields, and they are set so the dialog opens at today. The
                // listener below declares local strings with the same names, so the chosen date
                // does not change these fields.
                mYear = c.get(c.YEAR);
                mMonth = c.get(c.MONTH);
                mDay = c.get(c.DAY_OF_MONTH);
                // Launch Date Picker Dialog
                DatePickerDialog mDatePicker = new DatePickerDialog(RBKCheckListDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear,
                                          int selectedmonth, int selectedday) {

                        String mYear = String.valueOf(selectedyear);
                        // DatePicker months are zero-based, hence the +1. With selectedmonth 2 and
                        // selectedday 5, the padding below produces "05/03/" followed by the year.
                        String mMonth = String.valueOf(selectedmonth + 1);
                        //to convert single digit mMonth to double digit mMonth
                        if (Integer.parseInt(mMonth) < 10) {
                            mMonth = "0" + mMonth;
                        }
                        String mDay = String.valueOf(selectedday);
                        //to convert single digit mday to double digit mday
                        if (Integer.parseInt(mDay) < 10) {
                            mDay = "0" + mDay;
                        }
                        // Assign Selected Date value to TextView
                        selectedDateOfInspec.setText(mDay + "/" + mMonth + "/" + mYear);
                        // Reading the text back makes selectedDate exactly the displayed
                        // dd/MM/yyyy string. That string goes into the intent, and validate
                        // compares it with "NA".
                        selectedDate = selectedDateOfInspec.getText().toString();
                    }
                }, mYear, mMonth, mDay);
                // setMaxDate runs after show. It still stops any day after today from being
                // picked, using the device clock at this moment as the limit.
                mDatePicker.show();
                // Set max date (i.e., Today date)
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());

            }
        });
        //Time picker for Time of inspection
        RBKTimeOfInspect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // This is the Holo dark dialog theme. The final true argument of the constructor
                // below selects 24-hour mode, so hourOfDay runs from 0 to 23.
                int style = AlertDialog.THEME_HOLO_DARK;
                TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        hourD = hourOfDay;
                        minuteD = minute;
                        // Both parts are zero-padded, so hour 9 and minute 5 become "09:05". The
                        // same string, trimmed, becomes selectedTime.
                        selectedTimeOfInspect.setText(String.format(Locale.getDefault(), "%02d:%02d", hourD, minuteD));
                        selectedTime = selectedTimeOfInspect.getText().toString().trim();
                    }
                };
                // The dialog opens at hourD and minuteD, which hold the last time picked in this
                // activity.
                TimePickerDialog timePickerDialog = new TimePickerDialog(RBKCheckListDetailsActivity.this, style, onTimeSetListener, hourD, minuteD, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

            }
        });

        //Button Click Listener for Proceeding with entered data and moving to next screen.
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is trimmed before validation. Input of only spaces then counts as
                // empty, and leading or trailing spaces are never sent on.
                _expectedPaddy = expectedPaddy.getText().toString().trim();
                _procuredPaddy = procuredPaddy.getText().toString().trim();
                _nameOfOfficer= nameOfInspecOfficer.getText().toString().trim();
                _desig = desig.getText().toString().trim();
                _email = email.getText().toString().trim();
                _contactNum = contactNum.getText().toString().trim();
                //Before moving to next screen , call validate function.
                if (validate()) { //if validate returns true, then move to next screen.
                    // Reached only when validate returns true. That needs a network connection,
                    // all three ids chosen, valid officer details and both a date and a time
                    // picked.
                    Intent intent = new Intent(RBKCheckListDetailsActivity.this, RBKCheckListParticularsActivity.class);
                    intent.putExtra("DistrictID", distId);
                    intent.putExtra("MandalID", mandalId);
                    intent.putExtra("RBKID", rbkId);
                    // The paddy extras carry the text views' contents. ParseRBKParticularsJsonData
                    // set those to the server figure, or to "0" when the server gave none.
                    intent.putExtra("ExpectedPaddy", _expectedPaddy);
                    intent.putExtra("ProcuredPaddy", _procuredPaddy);
                    intent.putExtra("Name", _nameOfOfficer);
                    intent.putExtra("Designation", _desig);
                    intent.putExtra("Email",_email);
                    intent.putExtra("Contact",_contactNum);
                    intent.putExtra("Selected Date",selectedDate);
                    intent.putExtra("Selected Time",selectedTime);
                    // This is null until a particulars response succeeds for the chosen RBK.
                    intent.putExtra("Particulars List",RBKParticularsList);
                    startActivity(intent); //start activity
                }
            }
        });
    }

    /**
     * Builds particular rows from a JSON string resource instead of a network response. It uses
     * the same five-element row layout as ParseRBKParticularsJsonData and appends to
     * RBKParticularsList, which must already hold a list.
     */
    private void getParticulars() {
        try {
            String temp = getResources().getString(R.string.RBK_CheckList); //To populate particulars list by getting data from strings.xml
            JSONObject jsonObject = new JSONObject(temp);
            int jsonlen = jsonObject.length(); //to get json response length
            String responseCode;
            // An empty JSON object has length 0 and is skipped without any message.
            if (jsonlen > 0) {
                String responseRemarks = jsonObject.optString("RESPONSE_REMARKS");
                responseCode = jsonObject.optString("RESPONSE_CODE");

                // Rows are added only when the response code is "200", compared
                // case-insensitively. Any other code leaves the list unchanged.
                if (responseCode.equalsIgnoreCase("200")) { //if response code is equal to 200 then fetch the data from json.
                    JSONArray jsonArray = jsonObject.optJSONArray("PARTICULARS");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(jsonObject1.optString("Particular_Name"));
                        list.add(jsonObject1.optString("Particular_Id"));
                        // Each row starts with "N" in its third slot and empty strings in the last
                        // two, after the name and id.
                        list.add("N");
                        list.add("");
                        list.add("");
                        //Add all the data to particulars list
                        RBKParticularsList.add(list);
                    }

                }
            }
        } catch (JSONException e) {
            // A parse failure is only printed to the log. The list keeps whatever rows were added
            // before the failing entry.
            e.printStackTrace();
        }
    }

    //Initilizing all the views with Xml element layouts.
    public void initViews(){
        // Relies on setContentView having run. The casts below must match the view types the
        // layout declares for these ids.
        districtSpinner =(Spinner) findViewById(R.id.RBKdistspinner);
        mandalSpinner =(Spinner) findViewById(R.id.RBKmandalspinner);
        rbkSpinner =(Spinner)  findViewById(R.id.RBKselectspinner);
        districtLL = (LinearLayout) findViewById(R.id.RBKdistrictLL);
        mandalLL = (LinearLayout) findViewById(R.id.RBKmandalLL);
        rbkSelectLL = (LinearLayout) findViewById(R.id.RBKselectLL);
        expectedPaddyLL = (LinearLayout) findViewById(R.id.RBKExpectedPaddyLL);
        procuredPaddyLL = (LinearLayout) findViewById(R.id.RBKProcuredPaddyLL);
        nameLL = (LinearLayout) findViewById(R.id.RBKnameLL);
        desigLL =(LinearLayout) findViewById(R.id.RBKDesigLL);
        emailLL = (LinearLayout) findViewById(R.id.RBKEmailLL);
        contactLL = (LinearLayout) findViewById(R.id.RBKContactLL);
        dateLL = (LinearLayout) findViewById(R.id.RBKDateLL);
        timeLL = (LinearLayout) findViewById(R.id.RBKTimeLL);
        buttonRL = (RelativeLayout) findViewById(R.id.buttonRL);
        expectedPaddy = (TextView) findViewById(R.id.RBKExpectedPaddy);
        procuredPaddy = (TextView) findViewById(R.id.RBKProcuredPaddy);
        nameOfInspecOfficer = (TextView) findViewById(R.id.RBKNameOfTheOfficer);
        desig = (TextView) findViewById(R.id.RBKDesignation);
        email = (TextView) findViewById(R.id.RBKEmailID);
        contactNum = (TextView) findViewById(R.id.RBKContactNumber);
        proceed = (Button) findViewById(R.id.RBKProceed);
        dateOfInspec = (TextView) findViewById(R.id.RBKdate);
        selectedDateOfInspec = (TextView) findViewById(R.id.RBKDateOfInspection);
        RBKTimeOfInspect =(TextView) findViewById(R.id.RBKTimeOfInspect);
        selectedTimeOfInspect = (TextView) findViewById(R.id.RBKTimeOfInspection);
        // Both spinner lists start as empty lists rather than null. The response handlers replace
        // them later.
        districtSpinnerData = new ArrayList<ArrayList<String>>();
        mandalSpinnerData = new ArrayList<ArrayList<String>>();
        // The progress dialog can be closed neither by back nor by outside touches, so the form
        // stays blocked while a request is pending. Only the response and error handlers dismiss
        // it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage(getResources().getString(R.string.txt_wait)); //To set message to the dialog
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
    }

    //validate function to validate the entered data by the user
    private boolean validate(){
        // namePattern accepts letters and spaces only. "Sub Inspector" passes, while "Officer 2"
        // and "O'Neil" fail.
        String namePattern = "^[a-zA-Z ]+$";
        // matches() needs the whole string to fit, so MobilePattern means exactly ten digits with
        // the first one from 6 to 9. "9876543210" passes and "5876543210" fails.
        String MobilePattern = "[6-9][0-9]{9}$";
        String EmailPattern = "^[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$";
        // The checks form one else-if chain, so only the first failing check shows its dialog and
        // sets the result to false. Later fields are not inspected.
        boolean blnIsValid = true;

        // Connectivity is checked first. Offline, no field is examined and only the connectivity
        // dialog appears.
        if (Helper.isNetworkAvailable(RBKCheckListDetailsActivity.this)) {
            // The id checks follow the spinner order: district, then mandal, then RBK. The first
            // level still at "-1" gets the message.
            if (distId == "-1") {
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Please select any district");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
            else if(mandalId=="-1"){
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Please select any mandal");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
            else if (rbkId == "-1") {
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Please select any PPC at RBK");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

            else if (_nameOfOfficer.length() == 0) {
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Please enter Name Of Inspection Officer");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            } else if (!_nameOfOfficer.matches(namePattern)) {
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Valid name should contain only alphabets");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
            else if (_desig.length() == 0) {
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Please enter Designation");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            } else if (!_desig.matches(namePattern)) {
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Valid Designation should contain only alphabets");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
            else if (_email.length() == 0) {
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Please enter Email ID");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            } else if (!_email.matches(EmailPattern)) {
                blnIsValid = false;
                final Dialog alertDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Please enter valid Email ID");
                Button okbtn = (Button) alertDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            } else if (_contactNum.length() == 0) {
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Please enter Contact Number");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            } else if ((_contactNum.length() < 10) || !_contactNum.matches(MobilePattern) || isAllNumbersEqual()) {
                blnIsValid = false;
                final Dialog alertDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Please enter valid Contact Number");
                Button okbtn = (Button) alertDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
            else if (selectedDate.equalsIgnoreCase("NA")) {
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Please select Date Of Inspection");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }else if (selectedTime.equalsIgnoreCase("NA")){
                blnIsValid = false;
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Please select Time Of Inspection");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } else {
            // Each dialog's Ok button only dismisses it and does not move the focus or clear any
            // field.
            final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Please check internet connectivity ");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            // Offline always gives false, even when every field is filled.
            blnIsValid = false;
        }
        return blnIsValid;

    }
    /**
     * Compares every character with the first. It returns true for "7777777777" and false as soon
     * as one differs, as in "7777777778". For an empty string the loop never runs and the result
     * is true, but validate calls it only after the length test and the pattern have passed.
     */
    private boolean isAllNumbersEqual() {
        int n = _contactNum.length();
        for (int i = 1; i < n; i++)
            if (_contactNum.charAt(i) != _contactNum.charAt(0))
                return false;

        return true;
    }

    //Method to get Districts Data
    private void getDistrictsData(String districtsMasterURL) {
        // Sends a GET to the given URL. ReadResponse.readBankDistrictNamesResponse turns the body
        // into the district spinner rows.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, districtsMasterURL, //Using district master url
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The success and error paths both dismiss the shared dialog, although
                        // this request does not show it before it is queued.
                        Asyncdialog.dismiss();
                        districtSpinnerData = ReadResponse.readBankDistrictNamesResponse(response);
                        // The district row is shown only when at least one row came back. An empty
                        // result shows a no-data dialog and leaves the row hidden.
                        if (districtSpinnerData.size()>0){
                            districtLL.setVisibility(View.VISIBLE);
                            populateDistrictSpinner(districtSpinnerData);
                        }
                        else {
                            final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "No data found for districts");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        // Failures here appear as a long Toast with the Volley error text, not as
                        // a dialog as in the other requests.
                        Toast.makeText(RBKCheckListDetailsActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                });
        // The timeout comes from Config.SOCKET_TIMEOUT_MS, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes on the shared RequestSingleton queue. Volley delivers the listeners on
        // the main thread, which is why they can update views directly.
        RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    //To populate spinner with districts data
    private void populateDistrictSpinner(ArrayList<ArrayList<String>> distSpinnerdata) {
        // A fresh adapter is built over the district rows. Registering this activity lets
        // onItemSelected handle district picks.
        spinner = new CustomSpinner(RBKCheckListDetailsActivity.this, distSpinnerdata);
        districtSpinner.setAdapter(spinner);
        districtSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All three spinners share this callback. The parent's view id decides which level
        // changed, and each level clears only the levels below it.
        switch (parent.getId()) {
            case R.id.RBKdistspinner: { //district spinner code goes here
                // The id and name are read before the position check. For position 0, the id is
                // then replaced with "-1" in the else branch.
                distId = districtSpinnerData.get(position).get(1);
                distName = districtSpinnerData.get(position).get(0);
                // Position 0 is treated as the placeholder row, and any higher position is a real
                // district.
                if (position>0) { // if we select any item other than "Select"
                    mandalId="-1";
                    rbkId="-1";
                    rbkSelectLL.setVisibility(View.GONE);
                    buttonRL.setVisibility(View.GONE);
                    mandalLL.setVisibility(View.VISIBLE);
                    // A real district clears the mandal and RBK ids and hides the RBK row and
                    // Proceed, so an earlier RBK cannot be submitted under the new district. The
                    // URL passed joins MANDAL_MASTER_URL, the district id, the user name and the
                    // session id with slashes.
                    getMandalData(Config.MANDAL_MASTER_URL + distId+"/"+Common.getUsername()+"/"+Common.getSessionId());
                }
                else {//if select "Select" in dropdown
                    // Going back to the placeholder resets all three ids and hides every row below
                    // the district row.
                    distId="-1";
                    mandalId="-1";
                    rbkId="-1";
                    mandalLL.setVisibility(View.GONE);
                    rbkSelectLL.setVisibility(View.GONE);
                    rbkSelectLL.setVisibility(View.GONE);
                    nameLL.setVisibility(View.GONE);
                    desigLL.setVisibility(View.GONE);
                    emailLL.setVisibility(View.GONE);
                    contactLL.setVisibility(View.GONE);
                    dateLL.setVisibility(View.GONE);
                    timeLL.setVisibility(View.GONE);
                    expectedPaddyLL.setVisibility(View.GONE);
                    procuredPaddyLL.setVisibility(View.GONE);
                    buttonRL.setVisibility(View.GONE);

                }
                break;
            }
            case R.id.RBKmandalspinner: { //mandal spinner code goes here
                // Mandal rows come from mandalSpinnerData, whose index 0 is the "Select"/"00" row
                // that parsemandalData adds.
                mandalId = mandalSpinnerData.get(position).get(1);
                mandalName = mandalSpinnerData.get(position).get(0);
                if (position>0) { // if we select any item other than "Select"
                    rbkId="-1";
                    rbkSelectLL.setVisibility(View.GONE);
                    buttonRL.setVisibility(View.GONE);
                    // A real mandal clears the RBK id and hides the RBK row and Proceed before the
                    // RBK list request. They reappear only after the new list or the particulars
                    // arrive.
                    getRBkSpinner();
                }
                else { //if we select "Select" in dropdown
                    mandalId="-1";
                    rbkId="-1";
                    rbkSelectLL.setVisibility(View.GONE);
                    nameLL.setVisibility(View.GONE);
                    desigLL.setVisibility(View.GONE);
                    emailLL.setVisibility(View.GONE);
                    contactLL.setVisibility(View.GONE);
                    dateLL.setVisibility(View.GONE);
                    timeLL.setVisibility(View.GONE);
                    expectedPaddyLL.setVisibility(View.GONE);
                    procuredPaddyLL.setVisibility(View.GONE);
                    buttonRL.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.RBKselectspinner: {//rbk spinner code goes here
                // RBK rows come from data, which ParseRBKSpinnerJsonData builds with "Select" at
                // index 0.
                rbkId = data.get(position).get(1);
                rbkName = data.get(position).get(0);

                // The officer fields appear at once. The Proceed button and the expected and
                // procured paddy rows appear only after the particulars response arrives, in
                // ParseRBKParticularsJsonData.
                if (position > 0) { // if we select any item other than "Select"
                    //If network is available get the data or else display alert.
                    RBKParticularsList = null;
                    // Clearing and hiding the paddy rows first keeps an earlier RBK's figures off
                    // the screen while the new request runs.
                    expectedPaddy.setText("");
                    procuredPaddy.setText("");
                    expectedPaddyLL.setVisibility(View.GONE);
                    procuredPaddyLL.setVisibility(View.GONE);
                    // With no internet this call only shows a dialog. The particulars list then
                    // stays null and Proceed stays hidden.
                    getRBKParticularsData();
                    nameLL.setVisibility(View.VISIBLE);
                    desigLL.setVisibility(View.VISIBLE);
                    emailLL.setVisibility(View.VISIBLE);
                    contactLL.setVisibility(View.VISIBLE);
                    dateLL.setVisibility(View.VISIBLE);
                    timeLL.setVisibility(View.VISIBLE);

                }
                else { //if select "Select" in dropdown
                    // Resetting rbkId makes validate reject Proceed for this RBK level.
                    rbkId="-1";
                    nameLL.setVisibility(View.GONE);
                    desigLL.setVisibility(View.GONE);
                    emailLL.setVisibility(View.GONE);
                    contactLL.setVisibility(View.GONE);
                    dateLL.setVisibility(View.GONE);
                    timeLL.setVisibility(View.GONE);
                    expectedPaddyLL.setVisibility(View.GONE);
                    procuredPaddyLL.setVisibility(View.GONE);
                    buttonRL.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Nothing is done here, so the ids keep their last values if the selection disappears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /*************** method to get DATA from JSON to String for RBK*********************/
    private void getRBKParticularsData(){
        // Without connectivity no request is sent and the progress dialog is never shown. The else
        // branch below only asks the user to turn on internet.
        if (Helper.isConnectedToInternet(RBKCheckListDetailsActivity.this)) {
            String url = Config.server_url  + "rest/inspection/getpaddyandparticularlist";
            Asyncdialog.show();
            // The body is a JSON object with USER_ID and Session_Id from Common, the module
            // "RBK_CHECKLIST", and DID, MID and RBK_ID from the current selection.
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("Module", "RBK_CHECKLIST");
                parms.put("DID", distId);
                parms.put("MID", mandalId);
                parms.put("RBK_ID", rbkId);

                // The body text is fixed when the request is built. A later selection change does
                // not alter a request already in the queue.
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The parser dismisses the progress dialog itself, so this listener does
                        // not.
                        ParseRBKParticularsJsonData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure dismisses the progress dialog here, because
                        // ParseRBKParticularsJsonData never runs on this path. Proceed stays
                        // hidden.
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Error: "+error.toString().trim());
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
                        // Volley sends the body with this content type, so the server receives
                        // JSON rather than form fields.
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // The JSON text is encoded as UTF-8. In the unsupported-encoding
                            // branch the error is logged and no body is sent.
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> params = new HashMap<String, String>();
                        // Content-Type is also set as an explicit header, in addition to
                        // getBodyContentType.
                        params.put("Content-Type","application/json; charset=utf-8");
                        return params;
                    }
                };
                // The request gets a 20-second initial timeout with Volley's default retry count
                // and backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(RBKCheckListDetailsActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                // If building the body fails, no request is queued. The progress dialog is closed
                // and the exception text is shown.
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Exception: "+e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
            }

        else {
            final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this,"Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    private void ParseRBKParticularsJsonData(String response) {
        // The dialog is dismissed before parsing, so it closes whatever the response contains.
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int jsonlen = jsonObject.length(); //To get json response length;
            // An empty JSON object is ignored, with no dialog, no paddy rows and no Proceed
            // button.
            if (jsonlen > 0) {
                String responseCode;
                String responseRemarks;
                responseRemarks = jsonObject.optString("RESPONSE_REMARKS"); // fetching RESPONSE_REMARKS from json
                responseCode = jsonObject.optString("RESPONSE_CODE"); // fetching RESPONSE_CODE from json.

                // Only code "200" fills the screen. Any other code shows RESPONSE_REMARKS in a
                // dialog and leaves Proceed hidden.
                if (responseCode.equalsIgnoreCase("200")){
                    // optString returns "" for a missing key, and the branches below turn that
                    // into "0".
                    _expectedPaddy = jsonObject.optString("Expected_Paddy");
                    _procuredPaddy = jsonObject.optString("Paddy_Procured");

                    // getJSONArray throws if PARTICULARS is missing. That lands in the catch
                    // before the list is created, so RBKParticularsList stays null and Proceed
                    // stays hidden.
                    JSONArray jsonArray = jsonObject.getJSONArray("PARTICULARS"); //fetching Particulars JsonArray from json.
                    // The list is rebuilt on each RBK selection and is only assigned here. Until a
                    // 200 response arrives it stays null, as each RBK selection clears it.
                    RBKParticularsList = new ArrayList<ArrayList<String>>();
                    ArrayList<String> list;
                    // getJSONObject and getString throw on a malformed entry. The list is then
                    // left partly filled and the button is not shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        list = new ArrayList<String>();
                        list.add(jsonObject1.getString("Particular_Name"));//fetching Particular_Name from json.
                        list.add(jsonObject1.getString("Particular_Id"));//fetching Particular_Id from json.
                        list.add("N");
                        list.add("");
                        list.add("");
                        RBKParticularsList.add(list);
                    }
                    // Proceed becomes visible only here, after the particulars list for the chosen
                    // RBK exists.
                    buttonRL.setVisibility(View.VISIBLE);
                    //Displaying Expected paddy visible.
                    if (!_expectedPaddy.equalsIgnoreCase("")){
                        expectedPaddyLL.setVisibility(View.VISIBLE);
                        expectedPaddy.setText(_expectedPaddy);
                    }
                    else {
                        expectedPaddyLL.setVisibility(View.VISIBLE);//To make visible expectedPaddy layout
                        _expectedPaddy = "0";
                        expectedPaddy.setText("0");
                    }
                    //Displaying Procured paddy visible.
                    if (!_procuredPaddy.equalsIgnoreCase("")){
                        procuredPaddyLL.setVisibility(View.VISIBLE);
                        procuredPaddy.setText(_procuredPaddy);
                    }
                    else {
                        procuredPaddyLL.setVisibility(View.VISIBLE);//To make visible Procured paddy layout
                        _procuredPaddy = "0";
                        procuredPaddy.setText("0");
                    }
                } else {
                    // The server's remarks are shown as they are. The paddy rows and Proceed stay
                    // hidden from the RBK selection step.
                    final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, responseRemarks);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();
            // A parse failure shows the exception text and leaves the screen as the RBK selection
            // step left it.
            final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Exception: "+e.toString().trim());
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /*************** method to get DATA from JSON to String for RBK*********************/
    private void getRBkSpinner(){
        // Without connectivity no request is sent. Only a dialog is shown, and the RBK row stays
        // hidden from the mandal step.
        if (Helper.isConnectedToInternet(RBKCheckListDetailsActivity.this)) {
            String url = Config.server_url  + "rest/inspection/getrbklist";
            Asyncdialog.show();
            // The body sends the user name, session id and module, plus the district and mandal
            // ids as DID and MID.
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("Module", "RBK_CHECKLIST");
                parms.put("DID", distId);
                parms.put("MID", mandalId);

                // The body is captured now, so it reflects the selection that started this
                // request.
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // ParseRBKSpinnerJsonData dismisses the progress dialog and fills the RBK
                        // spinner.
                        ParseRBKSpinnerJsonData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure closes the progress dialog here and shows the Volley
                        // error, leaving the RBK row hidden.
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Error: "+error.toString().trim());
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
                        Map<String,String> params = new HashMap<String, String>();
                        params.put("Content-Type","application/json; charset=utf-8");
                        return params;
                    }
                };
                // This request uses the same 20-second initial timeout and default retry settings
                // as the particulars request.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestSingleton.getInstance(RBKCheckListDetailsActivity.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "Exception: "+e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }

        else {
            final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this,"Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    private void ParseRBKSpinnerJsonData(String response) {
        // The dialog is closed before parsing, so it never stays up after a reply.
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int jsonlen = jsonObject.length(); //To get json response length;
            if (jsonlen > 0) {
                String responseCode;
                String responseRemarks;
                responseRemarks = jsonObject.optString("RESPONSE_REMARKS"); // fetching RESPONSE_REMARKS from json
                responseCode = jsonObject.optString("RESPONSE_CODE"); // fetching RESPONSE_CODE from json.

                if (responseCode.equalsIgnoreCase("200")){
                    // The RBK row is made visible before the list is parsed. If parsing then
                    // throws, the catch hides it again.
                    rbkSelectLL.setVisibility(View.VISIBLE);

                    JSONArray jsonArray = jsonObject.getJSONArray("RBK_SPINNER"); //fetching RBK list JsonArray from json.
                    // A fresh list is built with a "Select"/"00" placeholder first, so position 0
                    // always means no RBK is chosen. Two entries in RBK_SPINNER give three rows,
                    // with the RBKs at positions 1 and 2.
                    data = new ArrayList<ArrayList<String>>();
                    ArrayList<String> selectList = new ArrayList<String>();
                    selectList.add("Select");
                    selectList.add("00");
                    data.add(selectList);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(jsonObject1.getString("RBK_Name"));//fetching RBK_Name
                        list.add(jsonObject1.getString("RBK_ID"));//fetching RBK_ID from json.
                        data.add(list);
                    }
                    // The new adapter replaces any RBK list loaded for an earlier mandal.
                    spinner = new CustomSpinner(RBKCheckListDetailsActivity.this, data);
                    rbkSpinner.setAdapter(spinner);
                    rbkSpinner.setOnItemSelectedListener(this);

                } else {
                    // A non-200 code hides the RBK row and shows the server's RESPONSE_REMARKS.
                    rbkSelectLL.setVisibility(View.GONE);
                    final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, responseRemarks);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();
            rbkSelectLL.setVisibility(View.GONE);
            // A parse failure is reported as no PPC at RBK being available for the chosen mandal,
            // using mandalName, rather than as the exception text.
            final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, "PPC at RBK is not available for this "+mandalName);
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /*Method to get Mandals Data */
    private void getMandalData(String mandalMasterURL) {
        // Posts to the getmandallist endpoint under Config.server_url. parsemandalData handles the
        // reply.
        String url=Config.server_url +"rest/inspection/getmandallist";
        // This replaces the message set in initViews. The dialog keeps the new message for every
        // later request, because nothing sets it back.
        Asyncdialog.setMessage(getString(R.string.waitText));
        Asyncdialog.show();
        JSONObject parms=new JSONObject();
        try {
            parms.put("USER_ID", Common.getUsername());
            parms.put("Session_Id", Common.getSessionId());
            // The module here is "GET MANDAL DATA" and the district goes under DistrictId, unlike
            // the DID key used by the RBK requests.
            parms.put("Module","GET MANDAL DATA");
            parms.put("DistrictId",distId);
            // The app version from Common is sent only with this request.
            parms.put("Version", Common.getVersion());

            final  String mRequestBody=parms.toString();
            StringRequest stringRequest=new StringRequest(Request.Method.POST ,url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    parsemandalData(response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Asyncdialog.dismiss();
                    // Errors here go through AlertUser, a plain AlertDialog, instead of AlertBox.
                    AlertUser("Error"+error.toString().trim(),RBKCheckListDetailsActivity.this);
                }
            }){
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
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("Content-Type","application/json; charset=utf-8");
                    return  params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // This uses the same shared queue and 20-second initial timeout as the RBK requests.
            RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            e.printStackTrace();
            Asyncdialog.dismiss();

            AlertUser("Exception"+e.toString().trim(),RBKCheckListDetailsActivity.this);
        }


    }

    /* TO parse Mandal Data comming from server */
    public void parsemandalData(String _mandalResponse) {
        // The dialog is closed before parsing. The catch below does not close it again because
        // this already has.
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(_mandalResponse);
            // This parser reads its message from RESPONSE_MSG, whereas the RBK parsers read
            // RESPONSE_REMARKS.
            String responseCode = jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_MSG");
            // The placeholder row is added before the code is checked, so even a failed response
            // yields a spinner with one "Select" row.
            mandalSpinnerData = new ArrayList<ArrayList<String>>();
            ArrayList<String> selectList = new ArrayList<String>();
            selectList.add("Select");
            selectList.add("00");
            mandalSpinnerData.add(selectList);
            // With code "200" and two entries in Mandal_Data, the spinner gets three rows, with
            // the mandals at positions 1 and 2.
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("Mandal_Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(jsonObject1.getString("Mandal_Name"));
                    list.add(jsonObject1.getString("Mandal_Id"));
                    mandalSpinnerData.add(list);
                }
                spinner = new CustomSpinner(RBKCheckListDetailsActivity.this, mandalSpinnerData);
                mandalSpinner.setAdapter(spinner);
                mandalSpinner.setOnItemSelectedListener(this);
            } else {
                // For any other code the spinner is still reset to the placeholder alone, which
                // clears the mandals of an earlier district, and then the message is shown.
                spinner = new CustomSpinner(RBKCheckListDetailsActivity.this,mandalSpinnerData);
                mandalSpinner.setAdapter(spinner);
                mandalSpinner.setOnItemSelectedListener(this);
                AlertUser(resultMsg, RBKCheckListDetailsActivity.this);
            }
        } catch (JSONException e) {
            // A parse failure leaves the mandal spinner with whatever adapter it had before and
            // shows the exception text.
            e.printStackTrace();
            AlertUser("Exception"+e.toString().trim(),RBKCheckListDetailsActivity.this);
        }
    }

    //To populate spinner with mandal data
    private void populateMandalSpinner(ArrayList<ArrayList<String>> mandalSpinnerData) {
        // Builds the same adapter that parsemandalData builds inline, and registers this activity
        // for mandal picks.
        spinner = new CustomSpinner(RBKCheckListDetailsActivity.this, mandalSpinnerData);
        mandalSpinner.setAdapter(spinner);
        mandalSpinner.setOnItemSelectedListener(this);
    }

    /*Method to alert user
     * @param msg to display
     * @param mContext
     * Returns nothing*/
    public void AlertUser(String msg, Context mContext){
        // Builds a non-cancelable AlertDialog with a fixed title, so the Ok button is the only way
        // to close it.
        new AlertDialog.Builder(mContext).setTitle("APSCSCL APP")
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }}).show();
    }

    //Function to read Mandal Response
    private ArrayList<ArrayList<String>> readResponse(String mandalResponse) {
        // Returns spinner rows built from a MANDAL_MASTER array when logincode is "200". Any other
        // code returns an empty list without a placeholder row.
        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try {
            JSONObject jsonObjectResponse = new JSONObject(mandalResponse);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            String loginCode = jsonObjectResponse.optString("logincode");
            // The keys differ from parsemandalData: logincode instead of RESPONSE_CODE, and
            // MANDAL_MASTER with MANDAL_NAME and MANDAL_ID.
            if (loginCode.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("MANDAL_MASTER");
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(jsonObject.getString("MANDAL_NAME"));
                    list.add(jsonObject.getString("MANDAL_ID"));
                    data.add(list);
                }
            } else if (loginCode.equalsIgnoreCase("204")) {
                // Codes "204" and "205" show the server message. Its Ok button opens LoginActivity
                // with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing
                // LoginActivity in the task.
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(RBKCheckListDetailsActivity.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            } else if (loginCode.equalsIgnoreCase("205")) {
                final Dialog aDialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(RBKCheckListDetailsActivity.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception, including a missing key, is shown as text. The list built so far is
            // still returned.
            final Dialog dialog = AlertBox.showAlertDialog(RBKCheckListDetailsActivity.this, e.toString().trim() + " exception occurred");
            Button ok = (Button) dialog.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        return data;
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It opens NavDrawerMainActivity with FLAG_ACTIVITY_CLEAR_TOP,
        // so if that activity is already in the task, this screen and everything above it are
        // removed.
        Intent intent = new Intent(this, NavDrawerMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
