/*
 * Schedules a procurement slot for a farmer found by Aadhaar number. It talks to the server
 * through Volley requests and parses each JSON reply back into shared fields and views. Get
 * Details validates the number and posts it. A 200 reply fills the farmer panel, the variety
 * spinner and the procurement-type radio buttons. A 203 reply opens a dialog whose district,
 * mandal, panchayat and habitation spinners each load the next level before new farmer details are
 * posted. Choosing a variety loads its grades, and choosing a grade loads the balance quantity
 * that Full Procurement copies into the bag and quantity fields. Submit maps the checked radio
 * button back to its type, runs validateValues over date, time, selections and quantities, and
 * posts the schedule.
 */
package com.example.a1429397.ppsmobile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Meldeto.CustomSpinner;
import com.Meldeto.RecyclerViewAdapter;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
import com.tcs.pps.MySpinnerAdapter;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.SessionManager;
import com.tcs.pps.Verhoeff;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the shared item-selected listener for the variety spinner and the grade spinner, which
 * ParseFarmerJsonData and ParseProcurementGradeJsonData register with this activity.
 * onItemSelected tells the two apart by view id. Every other spinner on the screen gets its own
 * anonymous listener instead.
 */
public class VAAScheduleProcurementActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Read-only farmer fields filled from the lookup reply. farmername is also the tap target that
     * opens the land-details table. approxqty shows the quantity derived from the bag count, or
     * the full balance in Full Procurement mode.
     */
    private TextView farmername,fathername,contactnumber,landextent,eligibleqty,balanceqty,approxqty,procdate,selectedprocdate,
    surveyNumberTv;

    /**
     * approxbags feeds apbags and appqty through its text watcher. aadharno feeds uid, and its
     * trimmed text goes into the lookup, grade-list, submit and new-farmer requests.
     */
    private EditText  approxbags,aadharno;
    private Button submit,getdetails,connectBtn;
    private TextView connectStatus;
    private Spinner selectppc,selecttime,gradespinner, varietySpinner, mandalSpinner;
    /**
     * One progress dialog shared by the requests on this screen. initview makes it non-cancelable,
     * so it stays up until a response parser or error listener dismisses it. getMandalData and
     * submitDetails rewrite its message, and the last message set stays for later shows.
     */
    private ProgressDialog Asyncdialog=null;
    private SessionManager session;

    /**
     * String sentinels that validateValues tests literally. selecteddate stays NA until a date is
     * picked, and selectedtime stays Select until a slot after the first is chosen. apbags and
     * appqty carry the bag count and the derived quintals as text into the submit body. uid
     * mirrors the Aadhaar field. balance holds the Balance_Qty text from the lookup and is
     * compared with the exact text 0.
     */
    private String ppcid="00",ppcname="Select",selectedtime="Select",selecteddate="NA",apbags="0",appqty="0",uid="00",balance="0",limit="0";

    /**
     * Set to today's date each time the date label is tapped and passed to the picker as its
     * starting date. The picker callback declares locals with the same names, so a pick does not
     * write these fields.
     */
    private int mYear = 0;
    private int mMonth =0;
    private int mDay =0;

    private Date date;
    /**
     * Land extent parsed from the lookup reply. A value of 0 shows an alert whose OK returns to
     * the main screen.
     */
    private Double landextentvalue;
    private int count=0;
    /**
     * Reused for each CustomSpinner adapter built on this screen: variety, grade, district,
     * mandal, panchayat and habitation. Each assignment only replaces this reference, and the
     * spinner it was bound to keeps its own adapter.
     */
    CustomSpinner spinner;
    private MySpinnerAdapter aSpinnerAdapter;
    private int mandalPos=0;
    /**
     * varietyId and gradeId start at 00, the id that the Select placeholder rows carry, so
     * validateValues blocks Submit until real rows are chosen. gradeId and gradeName are written
     * by onItemSelected for the grade spinner, and they are what the submit body sends.
     * procurementTypeId and procurementTypeName stay empty until Submit reads the checked radio
     * button.
     */
    private String gradeStr="00",gradename="select", mandalID="", mandalIdStr="",varietyId="00",varietyName="Select",
            gradeId="00", gradeName="", procurementTypeId="", procurementTypeName="";
    /**
     * Whole-number absolute value of the lookup balance, e.g. 12.75 becomes 12.
     */
    private int full_balanceproc=0;
    private ArrayList<ArrayList<String>> ppclist=null;
    /**
     * Rows are [name, id], and index 0 is always the Select/00 placeholder, so a spinner position
     * maps straight to a row index in onItemSelected.
     */
    private ArrayList<ArrayList<String>> varietylist=null;
    /**
     * Rows are [Cat_Id, Item_Value] in reply order. Each radio button's id is its row index plus
     * 1, which Submit reverses with id - 1 to read the row back.
     */
    private ArrayList<ArrayList<String>> procurementTypeList=null;
    /**
     * Grade rows [name, id] with a Select/00 placeholder at index 0. onItemSelected reads them by
     * spinner position for the grade spinner.
     */
    private ArrayList<ArrayList<String>> procurementGradeItem=null;
    /**
     * Land-detail rows of eleven strings each, in the column order set by ParseFarmerJsonData. The
     * table dialog behind the farmer name shows them.
     */
    private ArrayList<ArrayList<String>> farmerAdditionallist=null;
    private LinearLayout fdlayout,buttonsLayout,paddyGradeLL,varietyQntlsL;
    private TextView varietyQuintalsValue;
    private RadioGroup procurementTypeGrp;
    private RadioButton fullProcurement,partProcurement;
    /**
     * Set to the radio id of the row labelled Full Procurement while the buttons are built, and
     * reset to -1 before each lookup.
     */
    private int selectedProcurementTypeId =-1;
    private String fullRadio="", halfRadio="";
    /**
     * mobiletime (hh:mm a) and systemDate (dd/MM/yyyy) are captured once in onCreate.
     * validateValues uses them as "now" for the same-day time check, so they hold the moment the
     * screen opened.
     */
    String mobiletime="";
    String systemDate="";
    /**
     * Balance quantity text from the variety-and-grade balance service, and empty until that call
     * succeeds. Full Procurement copies it into the bag and quantity fields, and validateValues
     * caps the entered quantity with it.
     */
    String Balance_Quantity = "";
    /**
     * Backing rows for the four cascading spinners in the new-farmer dialog. Their listeners read
     * column 1 of the selected row as its id and treat position 0 as no selection.
     */
    private ArrayList<ArrayList<String>> districtList = new ArrayList<>();
    private ArrayList<ArrayList<String>> mandalList = new ArrayList<>();
    private ArrayList<ArrayList<String>> panchayatList = new ArrayList<>();
    private ArrayList<ArrayList<String>> habitationList = new ArrayList<>();
    private Spinner districtSpinnerAL, mandalSpinnerAL,panchayatSpinnerAL,habitationSpinnerAL;
    private LinearLayout districtLL, mandalLL,panchayatLL,habitationLL;
    /**
     * Ids chosen in the new-farmer dialog. An empty string means nothing has been chosen at that
     * level, which validateDetails rejects one level at a time.
     */
    private String distId = "", mandalId ="", panchayatId="", habitationId="";
    private Button submitNewDetails;
    /**
     * The new-farmer dialog built on a 203 lookup reply. It is kept as a field so
     * parseSubmitDetails can close it after a successful save.
     */
    private AlertDialog alertDialog;


    /**
     * Wires the whole screen: views first, then the time slots, then one listener per input. No
     * farmer data is fetched until Get Details is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaaschedule_procurement);

        // Must run before any listener below, because every listener uses the view fields it
        // assigns.
        initview();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        LocalTime time1 = LocalTime.now();
        // Formatted in the same hh:mm a pattern and default locale that getProcurementTimes uses,
        // so Submit can parse both the slot and this time with one formatter.
        mobiletime = dateFormat.format(calendar.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date date = new Date();
        // Has the same zero-padded dd/MM/yyyy shape the date picker writes, which lets
        // validateValues detect a same-day pick with a plain string comparison.
        systemDate = sdf.format(date);

        // The list starts with Select, followed by slots from 08:00 AM to 10:00 PM in 30-minute
        // steps, so spinner position 0 is the placeholder.
        if (getProcurementTimes().size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getApplicationContext(), android.R.layout.simple_spinner_item, getProcurementTimes());
            selecttime.setAdapter(adapter);
        }

        // Reacts to the procurement-type radio buttons, which ParseFarmerJsonData creates at run
        // time with ids 1, 2 and so on. The handler looks up the checked button here with
        // findViewById.
        procurementTypeGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i != -1){
                    RadioButton rb = (RadioButton) findViewById(i);
                    String text = rb.getText().toString();

                    // The match is on the button's label, ignoring case, not on its id. Only a
                    // button whose text reads Full Procurement switches to the locked full-balance
                    // mode.
                    if (text.equalsIgnoreCase("Full Procurement")){

                        if (Balance_Quantity != null && !"".equalsIgnoreCase(Balance_Quantity)){
                            // Setting the bag text runs the approxbags watcher first, which
                            // computes quintals from bags. The next lines then overwrite that
                            // value with the exact balance. For a balance of 10.5, quintalsTobags
                            // gives 26 bags, the watcher writes 10.4, and approxqty and appqty are
                            // finally set back to 10.5.
                            approxbags.setText(String.valueOf(quintalsTobags(Balance_Quantity)));
                            // Both fields are disabled so the full-balance values cannot be edited
                            // while this type is checked.
                            approxbags.setEnabled(false);
                            approxqty.setText(Balance_Quantity);
                            appqty = Balance_Quantity;
                            approxqty.setEnabled(false);
                        }else{
                            // An empty balance means no successful balance reply yet, for example
                            // because no grade has been chosen. It only shows an alert: the button
                            // stays checked and the fields keep their current contents.
                            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Procurement cannot be done as balance quantity is 0");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                            okBtn.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    }else{
                        // Any other type reopens both fields and clears them. Clearing the bag
                        // text also lets the watcher reset apbags to empty, so a bag count must be
                        // typed again.
                        approxqty.setHint("Quantity should be greater than 0");
                        approxbags.setText("");
                        approxqty.setText("");
                        approxbags.setEnabled(true);
                        approxqty.setEnabled(true);
                    }
                }else{
                    // Id -1 arrives when the group is cleared, as ParseFarmerJsonData does before
                    // rebuilding the buttons. The fields are reset here the same way as for a
                    // partial type.
                    approxqty.setHint("Quantity should be greater than 0");
                    approxbags.setText("");
                    approxqty.setText("");
                    approxbags.setEnabled(true);
                    approxqty.setEnabled(true);
                }
            }
        });

        // The farmer name, shown in blue after a lookup, opens the land-details table built from
        // the last 200 reply.
        farmername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(farmername.getText().toString()!=null) {
                    showCustomDialog(farmerAdditionallist);
                }

            }
        });

        // Position 0 is the Select placeholder, so only later positions replace selectedtime.
        // Position 0 or no selection puts the sentinel back, which validateValues rejects.
        selecttime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position>0){
                    selectedtime=selecttime.getSelectedItem().toString().trim();
                }else{
                    selectedtime="Select";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedtime="Select";
            }
        });


        aadharno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                // uid keeps the raw text, untrimmed. It goes into the balance-service URL, while
                // the other requests read the field directly and trim it.
                uid=s.toString();

                // Any edit hides the farmer details and buttons. A changed number therefore needs
                // a fresh Get Details before Submit can be reached again.
                if(before > 0 || count > 0){
                    fdlayout.setVisibility(View.GONE);
                    buttonsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        approxbags.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                // Each bag edit recomputes appqty and the shown quantity from the bag count, e.g.
                // 25 bags gives 25 * 40 / 100 = 10.0 quintals.
                apbags=s.toString();

                if(apbags!=null && ! apbags.equalsIgnoreCase("")){
                    try {
                        appqty= String.valueOf(bagsToQuintals(apbags));
                        approxqty.setText(appqty);
                    } catch (NumberFormatException e) {
                        apbags = "";
                        approxqty.setText("");
                    }
                }else if(apbags.equalsIgnoreCase("")){
                    approxqty.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Opens a date picker that starts at today with earlier days disabled. The chosen date
        // becomes both the label text and selecteddate.
        procdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Calendar mcurrentDate=Calendar.getInstance();
                mYear=mcurrentDate.get(Calendar.YEAR);
                mMonth=mcurrentDate.get(Calendar.MONTH);
                mDay=mcurrentDate.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog mDatePicker=new DatePickerDialog(VAAScheduleProcurementActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        String mYear=String.valueOf(selectedyear);

                        // DatePicker months are zero-based, hence the + 1. Months and days under
                        // 10 get a leading zero, e.g. month index 2 and day 5 give 05/03 followed
                        // by the year.
                        String mMonth=String.valueOf(selectedmonth+1);
                        if(Integer.parseInt(mMonth)<10){
                            mMonth="0"+mMonth;
                        }

                        String mDay=String.valueOf(selectedday);
                        if(Integer.parseInt(mDay)<10){
                            mDay ="0"+mDay;
                        }

                        // The zero-padded dd/MM/yyyy form matches systemDate exactly, and the
                        // same-day time check depends on that match.
                        selectedprocdate.setText(mDay+"/"+mMonth+"/"+mYear);
                        selecteddate=selectedprocdate.getText().toString();


                        if(selectedprocdate.getText().toString()==null && !selecteddate.equalsIgnoreCase("")){
                            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please select a date for scheduling");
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
                // Applied after show(), it blocks days earlier than the current moment in the
                // picker, leaving today and later selectable.
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
            }
        });


        // Get Details checks connectivity through both Helper methods, then validates the Aadhaar
        // number before sending any request.
        getdetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if(!Helper.isNetworkAvailable(VAAScheduleProcurementActivity.this) || !Helper.isConnectedToInternet(
                        VAAScheduleProcurementActivity.this)){
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please Check Internet Connectivity");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }else {
                    if(CheckAadharNo()){
                        // Reset before the lookup. ParseFarmerJsonData sets it again while
                        // building the new radio buttons.
                        selectedProcurementTypeId = -1;
                        DownloadFarmerDetails("-1");
                    }

                }
            }
        });



        // Submit resolves the checked procurement type and converts the chosen slot and the
        // opening time to 24-hour text. It then validates the input and posts the schedule.
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Radio ids are row index + 1, so id 2 reads row 1 of procurementTypeList. With no
                // button checked, the previous type values stay in place, and an empty
                // procurementTypeId fails validation.
                int id = procurementTypeGrp.getCheckedRadioButtonId();
                if(id != -1) {
                    procurementTypeName = procurementTypeList.get(id - 1).get(1);
                    procurementTypeId = procurementTypeList.get(id - 1).get(0);
                }

                // Both times go from hh:mm a to HH:mm so that string order matches clock order.
                // For example, 02:30 PM becomes 14:30 and 11:15 AM becomes 11:15, and 14:30 sorts
                // after 11:15.
                SimpleDateFormat date12Format = new SimpleDateFormat("hh:mm a");
                SimpleDateFormat date24Format = new SimpleDateFormat("HH:mm");
                try {
                    selectedTimeToCompare1 = date24Format.format(date12Format.parse(selectedtime));
                    selectedTimeToCompare2 =date24Format.format(date12Format.parse(mobiletime));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Validation runs before the connectivity check, so input errors are reported even
                // when offline.
                if(validateValues()){
                    if(!Helper.isNetworkAvailable(VAAScheduleProcurementActivity.this) || !Helper.isConnectedToInternet(
                            VAAScheduleProcurementActivity.this)){
                        final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please Check Internet Connectivity");
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }else{
                        ScheduledDataSubmit();
                        }
                }

            }
        });
    }

    /**
     * 24-hour HH:mm forms of the chosen slot and of the opening time. Submit writes them and
     * validateValues reads them for the same-day check.
     */
    String selectedTimeToCompare1 ;
    String selectedTimeToCompare2 ;


    /**
     * Shows the farmer's land rows in a RecyclerView inside a dialog. setCancelable(false) blocks
     * back and outside taps, so the close button is the only way to dismiss it.
     */
    private void showCustomDialog(ArrayList<ArrayList<String>> farmerAdditionallist) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.tablecustom_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        RecyclerView recyclerView=(RecyclerView) dialogView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, farmerAdditionallist);
        recyclerView.setAdapter(adapter);
        Button close=(Button)dialogView.findViewById(R.id.closebtn);

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }


    /**
     * Posts the trimmed Aadhaar number, the user's mandal and district from the session, and the
     * user name, session id and PCC code from Common. ParseFarmerJsonData handles the reply. The
     * progress dialog shown here is dismissed by that parser or by the error listener.
     */
    public void DownloadFarmerDetails(String mandalID) {
        if (Helper.isConnectedToInternet( this)) {
            String url = Config.server_url + "rest/procrement/loadscheduleprocurement";
            Asyncdialog.show();

            JSONObject parms = new JSONObject();
            try {
                parms.put("AADHAR_NO", aadharno.getText().toString().trim());
                parms.put("MANDALID", session.getUserDetails().get("mandal_id"));
                parms.put("DID", session.getUserDetails().get("district_id"));
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("PCC_CODE", Common.getPccInfoCode());
                Log.i("LoadSchedule", parms + "");
                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                                    ParseFarmerJsonData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport failure dismisses the progress dialog and shows Volley's
                        // error text. The farmer panel keeps whatever it showed before.
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Error: " + error.toString().trim());
                        Button okBtn = aDialog.findViewById(R.id.btnOk);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                })
                {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    // Volley sends the UTF-8 bytes of the JSON string as the body. If UTF-8
                    // encoding were unsupported, the request would be logged and sent with no
                    // body.
                    @Override
                    public byte[] getBody() throws com.android.volley.AuthFailureError {
                        try {
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    // Sets the JSON content type as a header as well, alongside
                    // getBodyContentType.
                    @Override
                    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };

                // In case of custom timeouts and retry counts for Volley:
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                // Queued on the shared RequestSingleton queue, with the 20 s timeout and single
                // retry set just above.
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();

                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });

            }

        }else{
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please turn on Internet");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Handles the lookup reply by RESPONSE_CODE: 200 fills the screen, 203 opens the new-farmer
     * dialog, 204/205 go to login and 208/209 to the main screen. Any other code hides the panel
     * and shows RESPONSE_REMARKS. An empty JSON object changes nothing apart from closing the
     * progress dialog.
     */
    public  void ParseFarmerJsonData(String response){

        Asyncdialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);

            int length = jsonObject.length();

            if(length > 0){
                String resultMsg = jsonObject.optString("RESPONSE_REMARKS");

                // A missing or non-numeric RESPONSE_CODE gives an empty or bad string. parseInt
                // then throws NumberFormatException, which the catch below handles like a JSON
                // error.
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                if(responsecode == 200){

                        // All four arrays are required. A missing one throws JSONException before
                        // the panel is shown, and the catch keeps the panel hidden.
                        JSONArray farmerdetails =  jsonObject.getJSONArray("PROCUREMENT_SCH_DTLS");
                        JSONArray variety_spinner =  jsonObject.getJSONArray("VARIETY_SPINNER");
                        JSONArray  procurement_type =  jsonObject.getJSONArray("PROCUREMENT_TYPE");

                        JSONArray farmeradditional_details =  jsonObject.getJSONArray("FAREMER_LAND_DETAILS");

                        fdlayout.setVisibility(View.VISIBLE);
                        buttonsLayout.setVisibility(View.VISIBLE);

                        if(farmerdetails.length() > 0){
                            // Every row writes the same views, so with several rows the last one
                            // is what remains on screen and in balance, limit and landextentvalue.
                            for (int i = 0; i < farmerdetails.length(); i++) {
                                JSONObject farmerobject = farmerdetails.getJSONObject(i);

                                farmername.setText(farmerobject.getString("Farmer_Name"));
                                farmername.setTextColor(Color.BLUE);
                                fathername.setText(farmerobject.getString("Father_Name"));
                                contactnumber.setText(farmerobject.getString("Contact_Number"));
                                landextent.setText(farmerobject.getString("Land_Extent"));
                                surveyNumberTv.setText(farmerobject.getString("Survey_Number"));
                                eligibleqty.setText(farmerobject.getString("Eligible_Qty"));
                                balanceqty.setText(farmerobject.getString("Balance_Qty"));
                                // The raw text is also stored in balance. The int form drops the
                                // sign and the fraction, e.g. 12.75 gives 12. A non-numeric value
                                // throws NumberFormatException, and the catch hides the panel
                                // again.
                                full_balanceproc = (int) Math.abs(Double.parseDouble(balance = farmerobject.getString("Balance_Qty")) );
                                limit = farmerobject.getString("Eligible_Qty");
                                landextentvalue =Double.valueOf(Double.parseDouble(farmerobject.getString("Land_Extent")));

                                // The Double is unboxed for the comparison, so 0.0 matches. The
                                // alert's OK returns to the main screen and clears the activities
                                // above it.
                                if (landextentvalue == 0){

                                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Schedule procurement cannot be done as land extent is 0 Acres");
                                    Button okBtn = aDialog.findViewById(R.id.btnOk);

                                    okBtn.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            aDialog.dismiss();
                                            Intent intent = new Intent(VAAScheduleProcurementActivity.this, NavDrawerMainActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }

                        // With an empty VARIETY_SPINNER array, the previous variety list and
                        // adapter stay in place.
                        if(variety_spinner.length()>0){
                            varietylist = new ArrayList();

                            ArrayList<String> varietyitem = new ArrayList<String>();
                            // The placeholder row at index 0 carries id 00, the sentinel that
                            // validateValues checks for varietyId.
                            varietyitem.add(0, "Select");
                            varietyitem.add(1, "00");
                            varietylist.add(varietyitem);

                            for(int i=0;i<variety_spinner.length();i++) {
                                JSONObject varietyObject = variety_spinner.getJSONObject(i);

                                ArrayList<String> varityitem1 = new ArrayList<String>();

                                varityitem1.add(0, varietyObject.getString("VARIETY_NAME"));
                                varityitem1.add(1,varietyObject.getString("VARIETY_SID"));
                                varietylist.add(varityitem1);
                            }

                            if (varietylist.size() > 0) {
                                ArrayList<String> varietyNames = new ArrayList();

                                for (int p = 0; p < varietylist.size(); p++) {
                                    varietyNames.add(varietylist.get(p).get(0));
                                }

                                spinner = new CustomSpinner(VAAScheduleProcurementActivity.this, varietylist);
                                varietySpinner.setAdapter(spinner);

                                // The activity itself listens, so variety selections reach
                                // onItemSelected under the varietySpinner case.
                                varietySpinner.setOnItemSelectedListener(VAAScheduleProcurementActivity.this);
                            }
                        }

                        // Clearing first fires the group listener with -1 when a button was
                        // checked, which empties the bag and quantity fields before the old
                        // buttons are removed.
                        procurementTypeGrp.clearCheck();
                        procurementTypeGrp.removeAllViews();

                        if(procurement_type.length()>0){
                            procurementTypeList = new ArrayList();

                            for(int i=0;i<procurement_type.length();i++) {
                                JSONObject procType = procurement_type.getJSONObject(i);

                                ArrayList<String> procurementType = new ArrayList<String>();

                                procurementType.add(0, procType.getString("Cat_Id"));
                                procurementType.add(1,procType.getString("Item_Value"));
                                procurementTypeList.add(procurementType);
                            }

                            if (procurementTypeList.size() > 0) {

                                for (int k = 0; k < procurementTypeList.size(); k++) {
                                    RadioButton radioButton = new RadioButton(this);
                                    if(procurementTypeList.get(k).get(1).equalsIgnoreCase("Full Procurement")){
                                        // Records the id that the Full Procurement button is about
                                        // to receive. No button is checked after the rebuild.
                                        selectedProcurementTypeId = k+1;
                                    }
                                    radioButton.setText(procurementTypeList.get(k).get(1));
                                    // Ids 1..n follow row order, and Submit maps them back with id
                                    // - 1. For example, rows Full then Part get ids 1 and 2.
                                    radioButton.setId(k+1);
                                    radioButton.setTextSize(14);
                                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT);
                                    procurementTypeGrp.addView(radioButton, params);

                                }
                            }
                        }

                        // Replaced with a new list on each 200 reply that gets this far, so the
                        // table does not mix rows from different farmers. An empty array leaves an
                        // empty list.
                        farmerAdditionallist = new ArrayList<ArrayList<String>>();
                        if (farmeradditional_details.length() > 0) {
                            farmerAdditionallist = new ArrayList<ArrayList<String>>();

                            for (int i = 0; i < farmeradditional_details.length(); i++) {
                                JSONObject farmerobject = farmeradditional_details.getJSONObject(i);
                                ArrayList<String> farmerAdditionalObj= new ArrayList<String>();

                                // The column order here is the order the table dialog receives:
                                // serial, mandal, village, survey, passbook, acres, variety, land
                                // type, owner name, Aadhaar id, certifier.
                                farmerAdditionalObj.add(farmerobject.getString("S_NO"));
                                farmerAdditionalObj.add(farmerobject.getString("Mandal"));
                                farmerAdditionalObj.add(farmerobject.getString("Village"));
                                farmerAdditionalObj.add(farmerobject.getString("Survey_No"));
                                farmerAdditionalObj.add(farmerobject.getString("Passbook_No"));
                                farmerAdditionalObj.add(farmerobject.getString("Acres"));
                                farmerAdditionalObj.add(farmerobject.getString("Variety"));
                                farmerAdditionalObj.add(farmerobject.getString("LandType"));
                                farmerAdditionalObj.add(farmerobject.getString("LandOwner_Name"));
                                farmerAdditionalObj.add(farmerobject.getString("Aadhar_Id"));
                                farmerAdditionalObj.add(farmerobject.getString("Certified_By"));
                                farmerAdditionallist.add(farmerAdditionalObj);
                            }
                        }

                }else if (responsecode == 203) {

                    // A 203 reply opens a form for the farmer's location. The district, mandal,
                    // panchayat and habitation spinners each load the next level when a real row
                    // is picked.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.farmer_details_alert, null);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(true);

                    districtLL = dialogView.findViewById(R.id.districtLayout);
                    mandalLL = dialogView.findViewById(R.id.mandalLayout);
                    panchayatLL = dialogView.findViewById(R.id.panchayatLayout);
                    habitationLL = dialogView.findViewById(R.id.habitationLayout);
                    districtSpinnerAL = dialogView.findViewById(R.id.districtSpinner);
                    mandalSpinnerAL = dialogView.findViewById(R.id.mandalSpinner);
                    panchayatSpinnerAL = dialogView.findViewById(R.id.panchayatSpinner);
                    habitationSpinnerAL = dialogView.findViewById(R.id.habitationSpinner);
                    submitNewDetails = dialogView.findViewById(R.id.submitDetails);

                    // Districts load first, and the other three spinners stay empty until their
                    // parent level is chosen.
                    getDistrictsData();

                    districtSpinnerAL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Position 0 is the placeholder and clears distId. Any other position
                            // takes the id from column 1 and requests that district's mandals.
                            if (i != 0){
                                distId = districtList.get(i).get(1);

                                String url = Config.OLD_MANDAL_MASTER_URL+distId+"/"+Common.getUsername()+"/"+Common.getSessionId();

                                getMandalData(url);

                            }else {
                                distId= "";
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            distId= "";
                        }
                    });

                    // Picking a real mandal stores its id and loads panchayats for the current
                    // distId and mandalId.
                    mandalSpinnerAL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i != 0){
                                mandalId = mandalList.get(i).get(1);

                                getPanchayatList();

                            }else {
                                mandalId= "";
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            mandalId= "";
                        }
                    });

                    // Picking a real panchayat stores its id and loads habitations for the chosen
                    // district, mandal and panchayat.
                    panchayatSpinnerAL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i != 0){
                                panchayatId = panchayatList.get(i).get(1);

                                getHabitationList();
                            }else {
                                panchayatId= "";
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            panchayatId= "";
                        }
                    });

                    // Habitation is the last level, so its listener only stores the id.
                    habitationSpinnerAL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i != 0){
                                habitationId =  habitationList.get(i).get(1);

                            }else {
                                habitationId= "";
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                            habitationId= "";
                        }
                    });

                    // Saves only when validateDetails finds all four levels chosen. Otherwise it
                    // reports the first missing level and the dialog stays open.
                    submitNewDetails.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {

                            if (validateDetails()){
                                submitDetails();
                            }

                        }
                    });

                    // Stored in the field so parseSubmitDetails can dismiss it.
                    // setCancelable(true) lets back or an outside tap close it as well.
                    alertDialog = dialogBuilder.create();
                    alertDialog.show();


                }else if (responsecode == 204 || responsecode == 205){
                    // Codes 204 and 205 show the server remark, then open LoginActivity with
                    // CLEAR_TOP.
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, resultMsg);
                    Button okbtn = aDialog.findViewById(R.id.btnOk);

                    okbtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(VAAScheduleProcurementActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                }else if (responsecode == 208 || responsecode == 209){
                    // Codes 208 and 209 show the remark, then return to NavDrawerMainActivity with
                    // CLEAR_TOP.
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, resultMsg);
                    Button okbtn = aDialog.findViewById(R.id.btnOk);

                    okbtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(VAAScheduleProcurementActivity.this, NavDrawerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                }else{

                    // Any other code hides the panel and buttons, so Submit cannot be reached for
                    // this number.
                    fdlayout.setVisibility(View.GONE);
                    buttonsLayout.setVisibility(View.GONE);

                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,resultMsg);
                    Button okBtn = aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        }catch (JSONException | NumberFormatException e) {
            // Bad JSON or a bad number hides the panel and buttons and shows the exception text.
            fdlayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.GONE);
            Asyncdialog.dismiss();
            e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Exception: " + e.toString().trim());
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }

    }



    /**
     * Posts the schedule built from shared fields: Aadhaar text, user district, user, PCC code,
     * selecteddate, selectedtime, apbags, appqty, grade, session id, variety and procurement type
     * name. Submit calls this only after validateValues passes, and ParseJsonData handles the
     * reply.
     */
    public void ScheduledDataSubmit(){
        if (Helper.isConnectedToInternet( this)) {
            String url = Config.server_url + "rest/procrement/submitschprcmtvaa";

            Asyncdialog.show();

            JSONObject parms = new JSONObject();
            try {
                parms.put("aadhaarid", aadharno.getText().toString().trim());
                parms.put("logUserDistId", session.getUserDetails().get("district_id"));
                parms.put("logUserId", Common.getUsername());
                parms.put("logPCCCode", Common.getPccInfoCode());
                parms.put("procdate",selecteddate);
                parms.put("proctime",selectedtime);
                parms.put("approxbags", apbags);
                parms.put("approxQty",appqty);
                parms.put("web_tab", "M");
                // gradeId and gradeName come from the grade spinner via onItemSelected, not from
                // the gradeStr and gradename fields that populateGradeSpinner writes.
                parms.put("grade_code", gradeId);
                parms.put("grade_name", gradeName);
                parms.put("Session_Id", Common.getSessionId());
                parms.put("varietySpinner",varietyId);
                // Only the type name is sent. procurementTypeId is used only to check in
                // validateValues that a type was chosen.
                parms.put("procurementRadioValue",procurementTypeName);

                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // ParseJsonData dismisses the progress dialog shown above before it reads
                        // the reply.
                        ParseJsonData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();

                        final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Error: " + error.toString().trim());
                        Button okBtn = aDialog.findViewById(R.id.btnOk);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                })
                {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws com.android.volley.AuthFailureError {
                        try {
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };

                // In case of custom timeouts and retry counts for Volley:
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();

                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Error: " + e.toString().trim());
                Button okBtn = aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });

            }

        }else{
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please turn on Internet");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

        }
    }

    /**
     * Shows RESPONSE_REMARKS for the schedule reply. After 200, OK returns to the main screen, and
     * after 204/205 it opens login. Otherwise the dialog just closes and the filled-in screen
     * stays, so the user can adjust and resubmit.
     */
    public  void ParseJsonData(String response){

        Asyncdialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);

            int length = jsonObject.length();

            if(length > 0){
                String resultMsg = jsonObject.optString("RESPONSE_REMARKS");

                // Codes are parsed the same way as in the lookup, so a missing RESPONSE_CODE
                // throws NumberFormatException into the catch.
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                String dataList = jsonObject.optString("PRINT_VALUES");
                if(responsecode == 200){
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, resultMsg);
                    Button okBtn = aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent i = new Intent(VAAScheduleProcurementActivity.this, NavDrawerMainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });

                } else if (responsecode == 204 || responsecode == 205){
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, resultMsg);
                    Button okbtn = aDialog.findViewById(R.id.btnOk);

                    okbtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(VAAScheduleProcurementActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                }else{

                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, resultMsg);
                    Button okBtn = aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        }catch (JSONException | NumberFormatException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Exception: " + e.toString().trim());
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

        }

    }


    /**
     * Rounds to the given number of decimals by scaling with 10^places, rounding to a long and
     * scaling back, e.g. round(10.456, 2) goes 1045.6 → 1046 → 10.46. Negative places throw
     * IllegalArgumentException. Values too large for a long after scaling saturate in Math.round.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Whole quintals from a bag count, with the sign dropped and the fraction cut off. For
     * example, 25 bags give 10, and 3 bags give 1.2, then 1. Parse errors propagate as
     * NumberFormatException.
     */
    public int bagsToquintals(  String bagsCount ){

        Double cnt=Double.parseDouble(bagsCount);

        return (int) Math.abs((cnt * 40)/100);
    }

    /**
     * Bags from quintals with the inverse factor, made positive and truncated: 10 gives 25, and
     * 10.5 gives 26.25, then 26. Full Procurement uses it to fill the bag field.
     */
    public int quintalsTobags(String quintal){

        Double cnt=Double.parseDouble(quintal);

        return (int) Math.abs((cnt * 100)/40);
    }

    /**
     * Fractional quintals from bags with the sign kept, e.g. 25 gives 10.0 and 3 gives 1.2. The
     * bag watcher writes this result into appqty.
     */
    public double bagsToQuintals(String bagsCount ){

        double cnt=Double.parseDouble(bagsCount);

        return (cnt * 40)/100;
    }

    /**
     * Returns Select followed by 30-minute slot labels in hh:mm a. A parse failure shows an alert
     * and returns only the entries added so far.
     */
    public ArrayList<String> getProcurementTimes() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("Select");

        String time1 = "8:00:00";
        String time2 = "22:00:00";

        // SimpleDateFormat parses leniently by default, so it accepts the hour 22 even though hh
        // is a 12-hour field, which gives the 10 PM end time.
        DateFormat sdf1 = new SimpleDateFormat("hh:mm:ss");
        try {
            Date date1 = sdf1.parse(time1);
            Date date2 = sdf1.parse(time2);

            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(date1);
            // The first slot is added before the loop, and the loop adds after each step, so the
            // last label is the end time itself. That gives 08:00 AM through 10:00 PM: 29 slots,
            // 30 entries with Select.
            if (cal.getTime().before(date2)) {
                list.add(sdf.format(cal.getTime()));

                while (cal.getTime().before(date2)) {
                    cal.add(Calendar.MINUTE, 30);
                    list.add(sdf.format(cal.getTime()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, e.toString().trim());
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        return list;
    }

    /**
     * Binds a MySpinnerAdapter over [name, id] rows and stores the picked row in gradeStr and
     * gradename. Position 0 leaves both unchanged. A null or empty list binds nothing.
     */
    public void populateGradeSpinner(final ArrayList<ArrayList<String>> gradeList){
        if(gradeList !=null && gradeList.size()>0){
            aSpinnerAdapter = new MySpinnerAdapter(VAAScheduleProcurementActivity.this,0, gradeList);
            gradespinner.setAdapter(aSpinnerAdapter);
            gradespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(position>0){
                        gradeStr=gradeList.get(position).get(1);
                        gradename=gradeList.get(position).get(0);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Starts the mandal-spinner request and the commodity request, then returns the list at once,
     * still holding only the placeholder. The commodity rows are appended to that same list when
     * the reply arrives, and the list is then passed to populateGradeSpinner.
     */
    private ArrayList<ArrayList<String>> getGradeList(){
        Asyncdialog.show();
        ArrayList<ArrayList<String>> gradeList=new ArrayList<ArrayList<String>>();

        ArrayList<String> grade = new ArrayList<String>();
        grade.add(0,"Select");
        grade.add(1,"00");
        gradeList.add(grade);

        if (!Helper.isConnectedToInternet( VAAScheduleProcurementActivity.this) || !Helper.isNetworkAvailable(VAAScheduleProcurementActivity.this)) {
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Please turn on Internet");
            Button okbtn = aDialog.findViewById(R.id.btnOk);

            okbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }else{
        // The mandal rows come from a separate request, whose reply fills mandalSpinner through
        // populateMandalSpinner.
        String Url = Config.REG_MANDAL_MASTER_URL + session.getUserDetails().get("district_id") + "/"+ Common.getUsername() +"/"+ Common.getSessionId();

        getMandalSpinnerDetails(Url);
        String url = Config.GetVeriteyList + session.getUserDetails().get("district_id") + "/" + session.getUserDetails().get("user_name") + "/"+ Common.getSessionId();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Asyncdialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String logincode = jsonObject.getString("logincode");
                    String message = jsonObject.getString("MESSAGE");
                    // logincode is compared as text. Only 200 with a non-empty COMMODITY_LIST
                    // binds the grade spinner.
                    if(logincode.equalsIgnoreCase("200")){

                        JSONArray COMMODITY_LISTArr = jsonObject.getJSONArray("COMMODITY_LIST");
                        if(COMMODITY_LISTArr.length()>0){

                            for( int i=0;i<COMMODITY_LISTArr.length();i++){
                                ArrayList<String> clist = new ArrayList<String>();

                                clist.add(0,COMMODITY_LISTArr.getJSONObject(i).getString("COMMODITY_NAME"));//Displayed in Dialog
                                clist.add(1,COMMODITY_LISTArr.getJSONObject(i).getString("ID"));
                                gradeList.add(clist);
                            }
                            populateGradeSpinner(gradeList);
                        }
                    }else if(logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")){
                        final Dialog aDialog = AlertBox.showAlertDialog( VAAScheduleProcurementActivity.this, message);
                        Button okbtn = aDialog.findViewById(R.id.btnOk);

                        okbtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                                Intent intent = new Intent(VAAScheduleProcurementActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }
                        });
                    }
                    else{
                        final Dialog aDialog = AlertBox.showAlertDialog( VAAScheduleProcurementActivity.this, message);
                        Button okbtn = aDialog.findViewById(R.id.btnOk);

                        okbtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Bad JSON is only logged. The progress dialog was already dismissed at the
                    // top of the listener.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Asyncdialog.dismiss();
                Toast.makeText(VAAScheduleProcurementActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));

        // This request goes on a new Volley queue created here, not on the RequestSingleton queue
        // that most other requests use.
        RequestQueue requestQueue = Volley.newRequestQueue(VAAScheduleProcurementActivity.this);
        requestQueue.add(stringRequest);
    }
        return gradeList;

    }



    /**
     * Fetches mandal rows with GET. ReadResponse turns the body into rows, which
     * populateMandalSpinner binds. Errors show Volley's text in an alert.
     */
    public void getMandalSpinnerDetails(String url) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                final ArrayList<ArrayList<String>> mandalSpinnerData = ReadResponse.readResponse(getApplicationContext(),
                        response);

                populateMandalSpinner(mandalSpinnerData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, error.toString().trim());
                Button okBtn = aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));

        RequestQueue requestQueue = Volley.newRequestQueue(VAAScheduleProcurementActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Every position, including 0, stores column 1 of its row in mandalIdStr and the position in
     * mandalPos. A null or empty list binds nothing.
     */
    public void populateMandalSpinner(final ArrayList<ArrayList<String>> mandalSpinnerData){
        if(mandalSpinnerData !=null && mandalSpinnerData.size()>0){
            aSpinnerAdapter = new MySpinnerAdapter(VAAScheduleProcurementActivity.this,0, mandalSpinnerData);
            mandalSpinner.setAdapter(aSpinnerAdapter);
            mandalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mandalIdStr = mandalSpinnerData.get(position).get(1);
                    mandalPos= position;
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure, showing one alert and returning
     * false. The order matters: the time strings are compared only after Select is ruled out, and
     * appqty is compared only after apbags is known to be non-empty.
     */
    public boolean validateValues(){

        // balance is the lookup text compared with 0 exactly. Its initial value is also 0, so
        // Submit before any lookup lands here, and OK leaves for the main screen.
        if(balance.equalsIgnoreCase("0")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Procurement cannot be scheduled for this Aadhhar Id as balance quantity is 0");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                    Intent i = new Intent(VAAScheduleProcurementActivity.this, NavDrawerMainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
            return false;
        }else if(selecteddate.equalsIgnoreCase("NA")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please select a date for scheduling");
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
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please select a time for scheduling");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        else if(selecteddate.equalsIgnoreCase(systemDate) && selectedTimeToCompare1.compareTo(selectedTimeToCompare2)<0){
            // Reached when the picked date equals systemDate and the chosen 24-hour slot sorts
            // before the opening time, e.g. 09:30 against 11:15.
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please select a valid time after system time");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        else if(varietyId.equalsIgnoreCase("00")){
            // 00 is the placeholder id of the variety row. The grade check below works the same
            // way with the placeholder grade row.
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please select a variety type");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        else if(gradeId.equalsIgnoreCase("00")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please select a grade type");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        else if(procurementTypeId.equalsIgnoreCase("")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please select a procurement type");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        else if(Balance_Quantity.equalsIgnoreCase("0")){
            // A balance-service quantity of exactly 0 ends the flow: OK returns to the main
            // screen.
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Procurement cannot be done as available balance quantity is 0");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                    Intent i = new Intent(VAAScheduleProcurementActivity.this, NavDrawerMainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
            return false;
        }
        else if(apbags.equalsIgnoreCase("")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please enter Approximate Bag count");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        else if(!Balance_Quantity.equalsIgnoreCase("") && Double.parseDouble(appqty) > Double.parseDouble(Balance_Quantity)) {
            // Skipped while Balance_Quantity is empty. Otherwise, for example, a balance of 10
            // with 30 bags gives appqty 12.0, which exceeds 10 and is rejected.
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Entered Approx Quantity is exceeding the Variety Balance Quantity - "+Balance_Quantity+"Quintals");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        else if(!procurementTypeName.equalsIgnoreCase("Full Procurement") && (apbags.equalsIgnoreCase("") || Double.parseDouble(apbags) == 0))
        {
            // Types other than Full Procurement need a bag count above zero. Full Procurement
            // passes this check even with zero bags.
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Bags should be greater than 0");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }
        // All checks passed. Submit then checks connectivity and posts the schedule.
        return true;
    }


    /**
     * Rejects an empty field, then any number for which Verhoeff.validateVerhoeff returns false.
     * Each failure shows its own alert and returns false.
     */
    private boolean CheckAadharNo(){
        if (aadharno.getText().toString().equals("") && aadharno.getText().toString().length() == 0) {

            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Please enter an Aadhar number");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

            return false;
        }

        if (aadharno.getText().toString() == null) {
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Please enter an Aadhar number");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        }

        if (!Verhoeff.validateVerhoeff(aadharno.getText().toString().trim().toString())) {
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Please enter valid Aadhar number");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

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
     * Binds every view field and creates the shared progress dialog and SessionManager. onCreate
     * calls this before attaching any listener.
     */
    public void initview(){
        fdlayout=(LinearLayout)findViewById(R.id.farmerdetailsLL);
        buttonsLayout=(LinearLayout)findViewById(R.id.buttonL);
        farmername=(TextView)findViewById(R.id.fnameTv);
        fathername=(TextView)findViewById(R.id.fathernameTv);
        contactnumber=(TextView)findViewById(R.id.mobnoTv);
        landextent=(TextView)findViewById(R.id.landextentTv);
        eligibleqty=(TextView)findViewById(R.id.eQtyTv);
        balanceqty=(TextView)findViewById(R.id.bQtyTv);
        approxqty=(TextView)findViewById(R.id.apQtyTv);
        procdate=(TextView)findViewById(R.id.pdateTv);
        selectedprocdate=(TextView)findViewById(R.id.spDateTv);
        paddyGradeLL=(LinearLayout)findViewById(R.id.paddyGradeLL);
        approxbags=(EditText) findViewById(R.id.bagsEt);
        aadharno=(EditText)findViewById(R.id.sp_uidEt);
        surveyNumberTv = (TextView)findViewById(R.id.surveyNumberTv);
        selecttime=(Spinner)findViewById(R.id.ppcTimeSp);
        gradespinner=(Spinner)findViewById(R.id.gradeSp);
        varietySpinner = (Spinner) findViewById(R.id.varietySpinner);
        submit=(Button)findViewById(R.id.submitBtn);
        getdetails=(Button)findViewById(R.id.sp_GetDetailsBtn);
        procurementTypeGrp = (RadioGroup)findViewById(R.id.procurementTypeGrp);
        fullProcurement = (RadioButton)findViewById(R.id.fullProcurement);
        partProcurement = (RadioButton)findViewById(R.id.partProcurement);
        connectBtn=(Button)findViewById(R.id.connectBtn);
        connectStatus=(TextView)findViewById(R.id.connectStatus);
        // Non-cancelable both by back and by an outside touch, so only a dismiss call in the code
        // closes it.
        Asyncdialog= new ProgressDialog(VAAScheduleProcurementActivity.this);
        Asyncdialog.setMessage(getResources().getString(R.string.txt_wait));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        session=new SessionManager(VAAScheduleProcurementActivity.this);
        varietyQntlsL = (LinearLayout)findViewById(R.id.varietyQntlsL);
        varietyQuintalsValue = (TextView)findViewById(R.id.varietyValueTv);
    }

    /**
     * Back asks for confirmation instead of finishing. OK goes to the main screen with CLEAR_TOP,
     * and Cancel only closes the prompt.
     */
    @Override
    public void onBackPressed() {
        final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(VAAScheduleProcurementActivity.this,"Do you want to exit without scheduling?");
        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
        Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
                Intent intent = new Intent(VAAScheduleProcurementActivity.this, NavDrawerMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();

            }
        });
    }

    /**
     * Handles the variety and grade spinners. A variety above position 0 loads its grades, and
     * position 0 puts the grade spinner back to its first row. A grade above position 0 requests
     * the balance for that variety and grade.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        switch (adapterView.getId()){
            case R.id.varietySpinner:
                // Stored even for position 0, so returning to Select resets varietyId to 00, and
                // validation blocks Submit again.
                varietyId = varietylist.get(i).get(1);
                varietyName = varietylist.get(i).get(0);
                if(i>0)
                    getProcurementGradeList(varietyId);
                else
                    gradespinner.setSelection(0);
                break;

            case R.id.gradeSp:
                // Same for grades, reading procurementGradeItem. That list is built by
                // ParseProcurementGradeJsonData before it gives this spinner its adapter.
                gradeId = procurementGradeItem.get(i).get(1);
                gradeName = procurementGradeItem.get(i).get(0);

                if (i >0){
                    // Path segments in order: raw uid, user district, variety, grade, a segment
                    // holding one space, user name, session id.
                    String url = Config.server_url + "rest/procrement/getbalqntyforvariety/"+uid+"/"+session.getUserDetails().get("district_id")+"/"+varietyId+"/"+gradeId+"/ /"+Common.getUsername()+"/"+Common.getSessionId();
                    Log.i("FTODetails",url);

                    getPendFtoDetails(url);
                }
                break;

        }
    }

    /**
     * GET for the balance of the chosen variety and grade. parseSceduleHitService handles the
     * reply, and errors show Volley's text.
     */
    private void getPendFtoDetails(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseSceduleHitService(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, error.toString().trim());
                Button okBtn = aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));

        RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * On 200, stores BAL_QTY in Balance_Quantity and shows it. FLAG P shows the remark, and its OK
     * resets variety and grade to the placeholder so another pair must be chosen. FLAG N keeps the
     * selection. 204/205 go to login, and other codes show the remark.
     */
    private void parseSceduleHitService(String response) {
        Asyncdialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);

            int length = jsonObject.length();

            if (length > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_REMARKS");

                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                if (responsecode == 200) {
                    Balance_Quantity = jsonObject.optString("BAL_QTY");

                    varietyQntlsL.setVisibility(View.VISIBLE);
                    varietyQuintalsValue.setText(Balance_Quantity);

                    String FLAG = jsonObject.optString("FLAG");
                    if(FLAG.equalsIgnoreCase("P")){

                        final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,resultMsg);
                        Button okbtn = aDialog.findViewById(R.id.btnOk);

                        okbtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The sentinels are reset before the spinners move. Moving the
                                // variety spinner to 0 runs onItemSelected again, which also sets
                                // the grade spinner back to its first row.
                                varietyId = "00";
                                gradeId = "00";
                                varietySpinner.setSelection(0);
                                gradespinner.setSelection(0);
                                aDialog.dismiss();
                            }
                        });
                    }else if(FLAG.equalsIgnoreCase("N")){


                    }

                }else if (responsecode == 204 || responsecode == 205){
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, resultMsg);
                    Button okbtn = aDialog.findViewById(R.id.btnOk);

                    okbtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(VAAScheduleProcurementActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                }else{

                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,resultMsg);
                    Button okBtn = aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        }catch (JSONException | NumberFormatException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Exception: " + e.toString().trim());
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }

    }

    /**
     * GET for the grades available to this Aadhaar number, district and variety. The grade row
     * area is made visible before the reply is parsed.
     */
    private void getProcurementGradeList(String varietyId) {
        String url = Config.server_url+"rest/procrement/getgradelistfromvarietyproc/"+aadharno.getText().toString().trim()+"/"+session.getUserDetails().get("district_id")+"/"+varietyId+"/"+Common.getUsername()+"/"+Common.getSessionId();


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                paddyGradeLL.setVisibility(View.VISIBLE);
                ParseProcurementGradeJsonData(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, error.toString().trim());
                Button okBtn = aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));

        RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * On 200, builds procurementGradeItem from VARIETY_LIST and binds it with this activity as the
     * listener. 203 opens PPSAdditionActivity after the remark, and 204/205 go to login. Other
     * codes and parse errors hide the farmer panel and buttons.
     */
    private void ParseProcurementGradeJsonData(String response) {
        Asyncdialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);

            int length = jsonObject.length();

            if(length > 0){
                String resultMsg = jsonObject.optString("RESPONSE_REMARKS");

                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                if (responsecode == 200) {
                    // A 200 reply also makes the farmer panel and buttons visible again.
                    JSONArray  procurementGradeList =  jsonObject.getJSONArray("VARIETY_LIST");

                    fdlayout.setVisibility(View.VISIBLE);
                    buttonsLayout.setVisibility(View.VISIBLE);

                    if(procurementGradeList.length()>0){
                        // An empty VARIETY_LIST leaves the previous grade rows and adapter in
                        // place.
                        procurementGradeItem = new ArrayList();

                        ArrayList<String> procurementGradeItemList = new ArrayList<String>();
                        procurementGradeItemList.add(0, "Select");
                        procurementGradeItemList.add(1, "00");
                        procurementGradeItem.add(procurementGradeItemList);

                        for(int i=0;i<procurementGradeList.length();i++) {
                            JSONObject gradeObject = procurementGradeList.getJSONObject(i);

                            ArrayList<String> procurementGradeItem1 = new ArrayList<String>();

                            procurementGradeItem1.add(0, gradeObject.getString("VARIETY_NAME"));
                            procurementGradeItem1.add(1,gradeObject.getString("VARIETY_ID"));
                            procurementGradeItem.add(procurementGradeItem1);
                        }

                        if (procurementGradeItem.size() > 0) {
                            spinner = new CustomSpinner(VAAScheduleProcurementActivity.this, procurementGradeItem);
                            gradespinner.setAdapter(spinner);

                            gradespinner.setOnItemSelectedListener(VAAScheduleProcurementActivity.this);
                        }
                    }

                }else if (responsecode == 203) {

                    // 203 here opens PPSAdditionActivity on OK without clearing the back stack, so
                    // back returns to this screen.
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, resultMsg);
                    Button okbtn = aDialog.findViewById(R.id.btnOk);

                    okbtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();

                            Intent intent = new Intent(VAAScheduleProcurementActivity.this, PPSAdditionActivity.class);
                            startActivity(intent);
                        }
                    });


                }else if (responsecode == 204 || responsecode == 205){
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, resultMsg);
                    Button okbtn = aDialog.findViewById(R.id.btnOk);

                    okbtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(VAAScheduleProcurementActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                }else{

                    // Any other code hides the panel and buttons before showing the remark.
                    fdlayout.setVisibility(View.GONE);
                    buttonsLayout.setVisibility(View.GONE);

                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,resultMsg);
                    Button okBtn = aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        }catch (JSONException | NumberFormatException e) {
            fdlayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.GONE);
            Asyncdialog.dismiss();
            e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Exception: " + e.toString().trim());
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }



    /**
     * GET for the district master used by the new-farmer dialog. An empty row list shows a no-data
     * alert instead of binding the spinner.
     */
    private void getDistrictsData(){

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.OLD_DISTRICT_MASTER_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Asyncdialog.dismiss();
                // ReadResponse supplies the rows. The district listener treats position 0 as the
                // placeholder and reads the id from column 1.
                districtList = ReadResponse.readOldDistrictNamesResponse(response);

                if (districtList.size() > 0){
                    populateDistrictSpinner(districtList);
                }else{
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"No data found for districts");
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
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Unable to get proper response from server");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));
        RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
    }




    private void populateDistrictSpinner(ArrayList<ArrayList<String>> distSpinnerdata) {
        spinner = new CustomSpinner(VAAScheduleProcurementActivity.this, distSpinnerdata);
        districtSpinnerAL.setAdapter(spinner);
    }






    /**
     * Posts the user, session id and current distId field to the old mandal master endpoint.
     * parsemandalData handles the reply and dismisses the progress dialog.
     */
    private void getMandalData(String url){

        String s1 = Config.server_url + "rest/login/loadoldmandalmaster";

        // Replaces the shared progress message. Later shows keep this text until another method
        // changes it.
        Asyncdialog.setMessage(getString(R.string.waitText));
        Asyncdialog.show();



        JSONObject parms = new JSONObject();
        try {

            parms.put("USER_ID",Common.getUsername());
            parms.put("SESSION_ID",Common.getSessionId());
            parms.put("DISTRICT_ID",distId );


            final String mRequestBody = parms.toString();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, s1, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    parsemandalData(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Asyncdialog.dismiss();
                    final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Unable to get proper response from server");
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
                public byte[] getBody() throws com.android.volley.AuthFailureError {
                    try {
                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    Map<String, String> headers = new HashMap<>();

                    headers.put("Content-Type", "application/json; charset=utf-8");

                    return headers;
                }
            };

            // In case of custom timeouts and retry counts for Volley:
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            e.printStackTrace();
            Asyncdialog.dismiss();

            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Unable to get proper response from server");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

        }


    }



    /**
     * The Select row is added before the code check, so any non-200 reply leaves a spinner holding
     * only the placeholder. A JSON error rebinds the spinner to the current mandalList and shows a
     * message.
     */
    public void parsemandalData(String response) {

        Asyncdialog.dismiss();
        try {

            JSONObject jsonObject = new JSONObject(response);

            String responseCode = jsonObject.optString("RESPONSE_CODE");

            String responseMsg = jsonObject.optString("RESPONSE_MSG");

            mandalList = new ArrayList<>();
            ArrayList<String> mlist = new ArrayList<>();
            mlist.add(0,"Select");
            mlist.add(1,"00");
            mandalList.add(mlist);

            if(responseCode.equalsIgnoreCase("200")){

                JSONArray jsonArray = jsonObject.getJSONArray("MANDAL_MASTER_OLD");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);


                    ArrayList<String> list = new ArrayList<>();

                    // Rows are [name, id], so the mandal listener reads the id from column 1, and
                    // position 0 is the placeholder added above.
                    list.add(0, jsonObject1.getString("OLD_MANDAL_NAME"));
                    list.add(1, jsonObject1.getString("OLD_MANDAL_ID"));

                    mandalList.add(list);
                }

                spinner = new CustomSpinner(VAAScheduleProcurementActivity.this, mandalList);
                mandalSpinnerAL.setAdapter(spinner);

            }else{
                spinner = new CustomSpinner(VAAScheduleProcurementActivity.this, mandalList);
                mandalSpinnerAL.setAdapter(spinner);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            spinner = new CustomSpinner(VAAScheduleProcurementActivity.this, mandalList);
            mandalSpinnerAL.setAdapter(spinner);
            AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Unable to get proper response from server");
        }
    }



    /**
     * GET for the panchayats of the chosen district and mandal. parsePanchayatData receives the
     * already parsed JSON object.
     */
    private void getPanchayatList(){
        if (Helper.isConnectedToInternet(this)){

            String url = Config.PANCHAYTH_MASTER_URL+distId+"/"+mandalId+"/"+Common.getUsername()+"/"+Common.getSessionId();


            Asyncdialog.show();
            JSONObject parms = new JSONObject();

            try {

                JsonObjectRequest jsObjRequest = new JsonObjectRequest
                        (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                Asyncdialog.dismiss();

                                parsePanchayatData(response);
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Asyncdialog.dismiss();
                                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Unable to get proper response from server");
                                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                                okBtn.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });

                            }
                        });

                // 10 s timeout with one retry, shorter than the 20 s used for the posts.
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
                RequestSingleton.getInstance(this).addToRequestQueue(jsObjRequest);
            }  catch (Exception e) {
                e.printStackTrace();
                Asyncdialog.dismiss();

                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Unable to get proper response from server");
                Button okBtn = aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });

            }

        }else{
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please turn on Internet");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

        }
    }

    /**
     * On 200, rebuilds panchayatList with the placeholder first and binds it when PANCHAYAT_MASTER
     * is present. 204/205 go to login after the message, and other codes show RESPONSE_MSG.
     */
    private void parsePanchayatData(JSONObject response) {
        JSONObject  jsonRootObject = response;
        try {
            String logincode = jsonRootObject.optString("RESPONSE_CODE");

            String message = jsonRootObject.optString("RESPONSE_MSG");
            if(logincode.equalsIgnoreCase("200")){

                panchayatList = new ArrayList<>();
                ArrayList<String> plist = new ArrayList<>();
                plist.add(0,"Select");
                plist.add(1,"00");
                panchayatList.add(plist);

                JSONArray jsonArray = jsonRootObject.optJSONArray("PANCHAYAT_MASTER");

                // When the array is absent, the list holds only the placeholder, and the spinner
                // keeps the adapter it already had.
                if(jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        plist = new ArrayList<>();

                        plist.add(0,jsonObject.getString("PANCHAYAT_NAME"));
                        plist.add(1,jsonObject.getString("PANCHAYAT_ID"));

                        panchayatList.add(plist);
                    }
                    spinner = new CustomSpinner(VAAScheduleProcurementActivity.this, panchayatList);
                    panchayatSpinnerAL.setAdapter(spinner);

                }

            }else if (logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")) {
                String msg = jsonRootObject.getString("RESPONSE_MSG");

                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, msg);
                Button okbtn = aDialog.findViewById(R.id.btnOk);

                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(VAAScheduleProcurementActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                });

            }else{

                final Dialog dialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,jsonRootObject.getString("RESPONSE_MSG"));
                Button ok = (Button)dialog.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (NullPointerException Ex) {
            Ex.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, Ex.toString().trim()+" exception occurred");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

        }
        catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, e.toString().trim()+" exception occurred");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }



    /**
     * GET for the habitations of the chosen district, mandal and panchayat, following the same
     * pattern as getPanchayatList.
     */
    private void getHabitationList(){
        if (Helper.isConnectedToInternet(this)){

            // The path carries the three ids from the fields, so it uses whatever the cascading
            // listeners stored last.
            String url = Config.HABITATION_MASTER_URL+distId+"/"+mandalId+"/"+panchayatId+"/"+Common.getUsername()+"/"+Common.getSessionId();

            Asyncdialog.show();
            JSONObject parms = new JSONObject();

            try {

                JsonObjectRequest jsObjRequest = new JsonObjectRequest
                        (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                Asyncdialog.dismiss();

                                parseHabitationJson(response);
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {

                                Asyncdialog.dismiss();

                                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Unable to get proper response from server");
                                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                                okBtn.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });

                            }
                        });

                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
                RequestSingleton.getInstance(this).addToRequestQueue(jsObjRequest);
            }  catch (Exception e) {
                e.printStackTrace();

                Asyncdialog.dismiss();

                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Unable to get proper response from server");
                Button okBtn = aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });

            }

        }else{

            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Please turn on Internet");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

        }
    }

    /**
     * Works like parsePanchayatData, but reads VILLAGE_MASTER rows with VILLAGE_NAME and
     * VILLAGE_ID into habitationList for the habitation spinner.
     */
    private void parseHabitationJson(JSONObject response) {
        JSONObject  jsonRootObject = response;
        try {
            String logincode = jsonRootObject.optString("RESPONSE_CODE");

            String message = jsonRootObject.optString("RESPONSE_MSG");
            if(logincode.equalsIgnoreCase("200")){

                habitationList = new ArrayList<>();
                ArrayList<String> hlist = new ArrayList<>();
                hlist.add(0,"Select");
                hlist.add(1,"00");
                habitationList.add(hlist);

                JSONArray jsonArray = jsonRootObject.optJSONArray("VILLAGE_MASTER");

                if(jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        hlist = new ArrayList<>();

                        hlist.add(0,jsonObject.getString("VILLAGE_NAME"));
                        hlist.add(1,jsonObject.getString("VILLAGE_ID"));

                        habitationList.add(hlist);
                    }

                    spinner = new CustomSpinner(VAAScheduleProcurementActivity.this, habitationList);
                    habitationSpinnerAL.setAdapter(spinner);

                }

            }else if (logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")) {
                String msg = jsonRootObject.getString("RESPONSE_MSG");

                final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, msg);
                Button okbtn = aDialog.findViewById(R.id.btnOk);

                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(VAAScheduleProcurementActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                });

            }else{

                final Dialog dialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,jsonRootObject.getString("RESPONSE_MSG"));
                Button ok = (Button)dialog.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (NullPointerException Ex) {
            Ex.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, Ex.toString().trim()+" exception occurred");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

        }
        catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, e.toString().trim()+" exception occurred");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }


    /**
     * Checks the four levels in order and alerts only for the first empty id. For example, a
     * chosen district with no mandal reports just the mandal.
     */
    private boolean validateDetails(){
        boolean valid = true;
        if (distId.equalsIgnoreCase("")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Please select district");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            valid = false;
        }


        else if(mandalId.equalsIgnoreCase("")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Please select mandal");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            valid = false;
        }

        else if(panchayatId.equalsIgnoreCase("")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Please select panchayat");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            valid = false;
        }

        else if(habitationId.equalsIgnoreCase("")){
            final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this, "Please select habitation");
            Button okBtn = aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            valid = false;
        }
        return valid;
    }

    /**
     * Posts the Aadhaar text, the user and the four chosen ids with a fixed module label.
     * Connectivity is checked here with Common rather than Helper. parseSubmitDetails handles the
     * reply.
     */
    private void submitDetails() {
        if (Common.isConnectedToInternet(this)) {
           String url = Config.server_url+"rest/procrement/submitnewfarmerreg";
            // This message stays on the shared progress dialog for later requests until
            // getMandalData replaces it.
            Asyncdialog.setMessage("Submitting data...");
            Asyncdialog.show();

            JSONObject parms = new JSONObject();
            try {
                parms.put("AADHAR_NO", aadharno.getText().toString().trim());

                parms.put("USER_ID",Common.getUsername());
                parms.put("Module", "Farmer Additional Details");
                parms.put("DID", distId);
                parms.put("MID", mandalId);
                parms.put("PID",panchayatId);
                parms.put("HID",habitationId);
                parms.put("Session_Id", Common.getSessionId());

                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        parseSubmitDetails(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();

                        final Dialog aDialog = AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Unable to get proper response from server");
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
                    public byte[] getBody() throws com.android.volley.AuthFailureError {
                        try {
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                        Map<String, String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");

                        return headers;
                    }
                };

                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);


            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();

                AlertBox.showAlertDialog(VAAScheduleProcurementActivity.this,"Unable to get proper response from server");

            }

        }else{
            AlertBox.showAlertDialog(this,getResources().getString(R.string.no_internet));
        }

    }

    /**
     * On 200, shows the remark in a non-cancelable dialog whose OK also closes the new-farmer
     * dialog. Any other code shows the remark and leaves that dialog open for corrections.
     */
    public  void parseSubmitDetails(String response){
        Asyncdialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);

            String responseCode=jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_REMARKS");

            if (responseCode.equalsIgnoreCase("200")) {

                android.app.AlertDialog.Builder alert = Helper.AlertBox(this, resultMsg);
                alert.setCancelable(false);
                alert.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // alertDialog is the new-farmer dialog stored on the 203 reply. The
                        // positive button closes this confirmation dialog by itself.
                        alertDialog.dismiss();
                    }
                }).show();

            } else {
                AlertBox.showAlertDialog(this, resultMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertBox.showAlertDialog(this, "Unable to get proper response from server");
        }
    }
}
