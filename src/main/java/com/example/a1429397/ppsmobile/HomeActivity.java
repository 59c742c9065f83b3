/*
 * Serves as the role-based home screen. onCreate fills a tile grid from image and name arrays
 * chosen by Common.getUSER_ROLE(), and navigation maps the tapped position to a screen, so the
 * same position can open different screens for different roles. Access checks post an XML body
 * built from the shared serviceID field, and the JSON reply is routed by that same field, so
 * serviceID has to be set before every check. Farmer registration runs as a chain of dialogs and
 * Volley requests: Aadhaar lookup, mobile entry, OTP send and verify, then a REG001 check that
 * opens FarmerRegistration. Logout posts XML and clears the session when the reply code matches.
 */
package com.example.a1429397.ppsmobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.ImageAdapter;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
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
import com.tcs.pps.network.ResponseListener;
import com.tcs.pps.network.RestService;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps dialog, EditText and reply state in fields so callbacks that fire long after a dialog was
 * built can still read what the user typed. mobileDialog and AadharDialog rebind mobileNo and
 * aadharNo each time they inflate a layout, and the OTP dialogs rebind otpNo, so a later read sees
 * the most recently inflated dialog.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Created in onCreate before any request can run. generateXMLString reads "user_name" from it,
     * validateAadhar reads "district_id", and parseLogoutResponse clears it once the server
     * confirms the logout.
     */
    SessionManager session;
    /**
     * One shared progress dialog. ServiceCheck, validateAadhar, validateMobile, validateOtp and
     * hitLogoutService call show on it, and their response, error and exception paths call
     * dismiss, so a second request started while one is pending reuses the same dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Position in each array is the tile position passed to navigation(), and each array must have
     * the same length and order as its string array (vaa_home_grid, pcc_home_grid,
     * all_home_grid). Here 8 entries with logout last, at position 7.
     */
    private final int[] vaaImages = {R.drawable.schedule_procurement, R.drawable.reschedule_procurement, R.drawable.procurement,R.drawable.truck_sheet_generation, R.drawable.fto_generation, R.drawable.openmarket, R.drawable.rbk_checklist,R.drawable.logout};
    /**
     * Custodian tiles: 6 entries, positions 0 to 5. Position 5 is logout, which is why
     * navigation's id 5 branch calls logoutApp for roles other than RBK and RBK_ALL. Positions 6
     * and above never occur for this role.
     */
    private final int[] pccimages = {R.drawable.rbk_checklist,R.drawable.geo_tagging,R.drawable.mill_inspection,R.drawable.truck_sheet_verification,R.drawable.grievance,R.drawable.logout};
    /**
     * RBK_ALL tiles: 11 entries. Positions 0 to 6 match vaaImages, 7 to 9 add geo tagging, mill
     * inspection and truck sheet verification, and logout moves to position 10. navigation's id 7
     * to id 10 branches follow this order.
     */
    private final int[] allImages = {R.drawable.schedule_procurement, R.drawable.reschedule_procurement, R.drawable.procurement,R.drawable.truck_sheet_generation,R.drawable.fto_generation, R.drawable.openmarket,R.drawable.rbk_checklist,R.drawable.geo_tagging,R.drawable.mill_inspection,R.drawable.truck_sheet_verification,R.drawable.logout};
  /**
   * Holds the most recently created mobile or Aadhaar AlertDialog. The Cancel handlers and
   * validateAadhar's success callback dismiss the dialog through this field, so it must be
   * assigned before those callbacks can fire.
   */
  AlertDialog alertDialog;
    /**
     * Selects the SERVICE_ID written by generateXMLString and the branch that parseResponse and
     * parseProcuerementResponse take on a "S" reply. It is read when the request body is built, so
     * it must be assigned before ServiceCheck or startProcuerementActivity is called.
     */
    private String serviceID = "00";
    /**
     * Filled from CONTACT_NUM when getParseAadhar receives code 208. registration_check then
     * passes it to mobileDialog on the "V" path, where the mobile field is locked.
     */
    private String vaamobno = "00";
    /**
     * Bound only when mobileDialog or AadharDialog inflates its layout. registration_check,
     * parseResponse and validateMobile read them, so one of those dialogs must have run first.
     */
    private EditText mobileNo,aadharNo;
    /**
     * Constructed with no Looper argument, so it binds to the thread that creates the activity,
     * the UI thread. That lets the delayed Runnable in getParse1 change the Resend button's
     * visibility directly.
     */
    Handler handler = new Handler();
    private EditText otpNo;
    /**
     * Set from the "did" extra. getStringExtra returns null when the launching Intent has no such
     * extra.
     */
    private String did = "00";
    private String aadharcheckurl = "NA";
    /**
     * Overwritten from FLAG by every getParseAadhar reply. parseResponse's REG064 branch asks for
     * confirmation when it is "N" and forwards it as "register_flag" in both cases.
     */
    private String flag = "NA";
    /**
     * "V" or "F" when chosen in registration_check, otherwise REG_BY from the Aadhaar reply.
     * mobileDialog locks the mobile field only when it is "V".
     */
    private String registered_by="NA";
    /**
     * Overwritten from the "POP-UP" key. In getParseAadhar's 208 branch "P" opens the V/F choice
     * and "NP" goes straight to the farmer mobile dialog. It is forwarded as the "tribal" extra.
     */
    private String tribal="N";
    /**
     * The registration option dialog, kept as a field so its button handlers, including the nested
     * offline alert, can dismiss it.
     */
    Dialog dialog = null;
    /**
     * parseLogoutResponse reuses this field: it first holds the whole reply and is then replaced
     * by element 0 of its "result" array.
     */
    JSONObject responseJsonObject=null;


    /**
     * Builds the shared progress dialog, fills the grid for the current role and routes taps to
     * navigation. It needs no network, and requests start only after user action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Made non-cancelable so a back press or an outside tap cannot hide it while a request is
        // pending; only the request callbacks dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        GridView gridView = (GridView)findViewById(R.id.grid);
        did = getIntent().getStringExtra("did");
        String[] pccNameList = getResources().getStringArray(R.array.pcc_home_grid);
        String[] vaaNameList = getResources().getStringArray(R.array.vaa_home_grid);
        String[] allNameList = getResources().getStringArray(R.array.all_home_grid);
        // Must exist before any tile or dialog can trigger generateXMLString or validateAadhar,
        // both of which read user details from it.
        session = new SessionManager(this);


                // Roles are compared ignoring case. If the role matches none of the three
                // constants, no adapter is set, the grid stays empty and navigation can never be
                // reached.
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {

                    gridView.setAdapter(new ImageAdapter(this, vaaNameList, vaaImages));

                }
                else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL))
                {
                    gridView.setAdapter(new ImageAdapter(this,allNameList,allImages));

                }


                else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                    gridView.setAdapter(new ImageAdapter(this, pccNameList, pccimages));
                }




        // Loaded from the application context and started once, so the grow animation plays only
        // when the activity is created, not when it resumes.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.grow_from_middle);
        gridView.setAnimation(anim);
        anim.start();

        // Passes the adapter position unchanged. For example, a tap on the second tile gives
        // position 1, which navigation reads as reschedule for RBK roles and geo tagging for the
        // custodian.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                navigation(position);
            }
        });






    }

    /**
     * Maps a tile position to a screen for the current role. Each id is tested with its own if,
     * not an else-if chain, but the values are exclusive, so exactly one block runs. Some tiles
     * check connectivity before starting their activity and others do not.
     */
    private void navigation(int id) {

        if (id == 0) {

            if(Helper.isConnectedToInternet(this)) {

                // For both RBK roles, serviceID is recorded as REG047 and the schedule screen
                // opens directly, without the ServiceCheck round trip that parseResponse would
                // route for the same id.
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {

                    serviceID = "REG047";
                    Intent intent = new Intent(HomeActivity.this, VAAScheduleProcurementActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing instance of the
                    // target in the task and finish the activities above it, instead of stacking a
                    // second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {

                    // Custodian position 0 is the rbk_checklist tile, so it opens the checklist
                    // screen.
                    Intent intent = new Intent(HomeActivity.this, RBKCheckListDetailsActivity.class);
                    startActivity(intent);

                }

            }
                else {
                    // AlertBox dialogs use the btnOk id. The listener has to be wired by hand or
                    // the OK button would not close the dialog, and the same pattern repeats for
                    // every single-button alert in this class.
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }

        }
        // Position 1 has no connectivity check for either role, so both screens open offline.
        if (id == 1) {

                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {

                    serviceID = "REG054";
                    Intent intent = new Intent(HomeActivity.this, VAARescheduleProcurement.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(HomeActivity.this,GeoTagActivity.class);
                    startActivity(intent);

                }

        }


        // The RBK branch checks connectivity before opening ScheduleProcurementActivity, but the
        // custodian's mill inspection screen opens without one.
        if (id == 2) {

            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {

                if(Helper.isConnectedToInternet(this)) {
                serviceID = "PRCMT027";
                Intent i = new Intent(this, ScheduleProcurementActivity.class);
                startActivity(i);
                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }


            } else {

                Intent intent = new Intent(this, MillInspectionActivity.class);
                startActivity(intent);

            }

        }
        // Truck sheet generation and verification both open with no connectivity check.
        if (id == 3) {

            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {

                Intent intent = new Intent(HomeActivity.this,TruckSheetGeneration.class);
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, TruckSheetVerificationActivity.class);
                startActivity(intent);


            }


        }

        // Both roles check connectivity here, RBK roles for FTO generation and the custodian for
        // grievance recording, with the same offline alert.
        if (id == 4) {
            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {

                if(Helper.isConnectedToInternet(this)) {
                Intent intent = new Intent(HomeActivity.this, FTOGeneration.class);
                startActivity(intent);
                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }

            } else {
                if(Helper.isConnectedToInternet(this)) {
                    Intent intent = new Intent(this, GrievanceRecordingActivity.class);
                    startActivity(intent);

                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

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
        // The outer connectivity test covers both roles. Offline, the custodian gets the alert
        // instead of the logout prompt, which logoutApp would refuse offline anyway.
        if (id == 5) {
            if(Helper.isConnectedToInternet(this)) {
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    // This repeats the outer test, so its else branch is reached only if
                    // connectivity drops between the two calls.
                    if(Helper.isConnectedToInternet(this)) {
                        Intent intent = new Intent(HomeActivity.this, OpenMarketActivity.class);
                        startActivity(intent);
                    }
                    else {
                        final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                


            } else {
                    // Position 5 is the custodian's logout tile in pccimages.
                    logoutApp();

            }

            }else {
                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        // Only the RBK role arrays reach position 6, and for both it is rbk_checklist.
        if (id == 6) {
            if(Helper.isConnectedToInternet(this)) {
                Intent intent = new Intent(HomeActivity.this, RBKCheckListDetailsActivity.class);
                startActivity(intent);

            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }


        }
        // Position 7 is logout in vaaImages but geo tagging in allImages. The custodian never
        // reaches it, and neither branch checks connectivity before acting.
        if(id==7)
        {

            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {

                logoutApp();

            }
            else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL))
            {

                Intent intent = new Intent(HomeActivity.this,GeoTagActivity.class);
                startActivity(intent);
            }

        }
        // Positions 8 to 10 exist only in allImages, so these blocks serve RBK_ALL users.
        if (id == 8) {
            if(Helper.isConnectedToInternet(this)) {
                Intent intent = new Intent(HomeActivity.this, MillInspectionActivity.class);
                startActivity(intent);
            }
            else {
                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        if(id == 9)
        {
            if(Helper.isConnectedToInternet(this)) {
                Intent intent = new Intent(HomeActivity.this, TruckSheetVerificationActivity.class);
                startActivity(intent);
            }
            else {
                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        // Last RBK_ALL tile. logoutApp applies its own connectivity check.
        if(id==10)
        {
            logoutApp();
        }

    }

    /**
     * Logout needs the server, so offline only an alert is shown and the session is kept. Online,
     * a two-button confirmation is shown and OK calls hitLogoutService.
     */
    private void logoutApp() {

        if(Helper.isConnectedToInternet(this)) {

            // Two-button dialogs use btnOk_two and btnCancel_two rather than btnOk, so the ids
            // must match the dialog type that AlertBox builds.
            final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(HomeActivity.this, "Do you want to logout ?");

            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
            Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    aDialog.dismiss();
                    // The confirmation is dismissed before the request so it is not left over the
                    // shared progress dialog.
                    hitLogoutService();


                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        else {
            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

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
     * Offers direct or scheduled procurement. Each button sets serviceID and calls
     * startProcuerementActivity, whose reply parseProcuerementResponse routes by that id: PRCMT001
     * to ProcurementActivity, PRCMT027 to ScheduleProcurementActivity.
     */
    public void select_procurement()
    {
        Dialog dialog=new Dialog(HomeActivity.this);
        dialog.setContentView(R.layout.proc_dashboard);
        Button direct_proc=(Button) dialog.findViewById(R.id.procBt);
        Button schedule_proc=(Button) dialog.findViewById(R.id.schedule_procBt);

        direct_proc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The date flag is reset to "NA" before the connectivity test, so it changes even
                // when the request is never sent.
                Common.setDateflag("NA");
                if(Helper.isConnectedToInternet(HomeActivity.this)) {
                    // Assigned before the call because generateXMLString reads serviceID while
                    // startProcuerementActivity builds the body.
                    serviceID = "PRCMT001";
                    startProcuerementActivity();
                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        });
        schedule_proc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

              // Unlike the direct button, the id is set before the connectivity test, so it stays
              // PRCMT027 even when the user is offline.
              serviceID="PRCMT027";

                if(Helper.isConnectedToInternet(HomeActivity.this)) {
                    startProcuerementActivity();
                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }

            }
        });
        dialog.show();
    }
    /**
     * Lets the user say who is registering, "V" or "F". Both choices store registered_by in the
     * field and in Common, then open mobileDialog with the Aadhaar number read from the already
     * bound aadharNo field.
     */
    public void registration_check()
    {
        // Stored in the field so the click handlers below can dismiss the option dialog after a
        // choice.
        dialog=new Dialog(HomeActivity.this);
        dialog.setContentView(R.layout.registration_option);
        Button vaa=(Button)dialog.findViewById(R.id.vaaBt);
        Button farmer=(Button)dialog.findViewById(R.id.farmerBt);
        TextView view1=(TextView) dialog.findViewById(R.id.titleregTv);
        vaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(Helper.isConnectedToInternet(HomeActivity.this)) {
                    registered_by = "V";
                    dialog.dismiss();
                    Common.setRegisteredBy(registered_by);
                    // The "V" path prefills vaamobno, which getParseAadhar's 208 branch set from
                    // CONTACT_NUM, and mobileDialog locks that field because registered_by is now
                    // "V".
                    mobileDialog(vaamobno,aadharNo.getText().toString().trim());
                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            // Offline, OK closes both the alert and the option dialog, so the user
                            // has to restart from the Aadhaar step.
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Helper.isConnectedToInternet(HomeActivity.this)) {
                    registered_by="F";
                    dialog.dismiss();
                    Common.setRegisteredBy(registered_by);
                    // The farmer path passes an empty mobile number, which leaves the field
                    // editable and blank for the farmer to type.
                    mobileDialog("",aadharNo.getText().toString().trim());
                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }

            }
        });
        dialog.show();
    }


    /**
     * Asks the server whether the user may use the service in serviceID. The progress dialog is
     * shown first and hidden when a response or an error arrives, building the request throws, or
     * the device is offline.
     */
    public void ServiceCheck() {
        progressDialog.show();
        if (Helper.isConnectedToInternet(this)) {
            // The same endpoint that startProcuerementActivity uses. Only the reply handler
            // differs.
            String url = Config.server_url + "rest/searchaadhar/mobileservicecheck";
            try {
                // Built at this moment from serviceID, the session user name and Common's session
                // id. Changing serviceID after this line does not affect the request.
                String xmlRequest = generateXMLString();
                StringEntity strEntity = null;
                strEntity = new StringEntity(xmlRequest, "UTF-8");

                RestService call = new RestService(this, new ResponseListener() {

                    @Override
                    public void onSuccess(int responseCode, String response) {
                        progressDialog.dismiss();

                        // An empty body clears the progress dialog but shows nothing and starts
                        // nothing, so the user stays on the home grid.
                        if (!response.equalsIgnoreCase("")) {
                            parseResponse(response);
                        }
                    }

                    @Override
                    public void onError(int responseCode, String error) {
                        progressDialog.dismiss();

                        final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, error+": error occurred");

                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                }, 200, url, "", "POST", xmlRequest, true, getResources().getString(R.string.waitText));
                // Marks the body as XML to match generateXMLString. It is set before execute so
                // the request goes out with it.
                call.setContentType("text/xml");
                call.execute();
            } catch (Exception e1) {
                progressDialog.dismiss();
                e1.printStackTrace();

                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "e : Exception occurred");

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {
            progressDialog.dismiss();

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please turn on Internet");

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
     * Expects JSON with CODE and MSG. getString throws JSONException when either is missing, which
     * the catch shows as an alert. "E1" and codes 204 or 205 lead to LoginActivity after OK, "S"
     * opens the screen chosen by serviceID, and any other code shows a dismissable message.
     */
    private void parseResponse(String response) {

        try {
            JSONObject responseJson = new JSONObject(response);
            String errorCode = responseJson.getString("CODE");

            // MSG is read before branching, so a reply without MSG fails into the catch even when
            // CODE is "S".
            String message = responseJson.getString("MSG");

            if (errorCode.equalsIgnoreCase("E1")) {


                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, message);

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent logoutEvent = new Intent(HomeActivity.this, LoginActivity.class);
                        logoutEvent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(logoutEvent);

                    }
                });

            }

            else if (errorCode.equalsIgnoreCase("S")) {



                // On "S" the destination depends on serviceID: REG047, REG054, REG066, REG056,
                // REG064 or REG001. Any other value, such as PRCMT027, matches no branch and the
                // reply is ignored.
                if (serviceID.equalsIgnoreCase("REG047")) {

                    Intent intent = new Intent(HomeActivity.this, VAAScheduleProcurementActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                }

                else if (serviceID.equalsIgnoreCase("REG054")) {

                    Intent intent = new Intent(HomeActivity.this, VAARescheduleProcurement.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }
                else if (serviceID.equalsIgnoreCase("REG066")) {

                    Intent intent = new Intent(HomeActivity.this, OpenMarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }
                else if (serviceID.equalsIgnoreCase("REG056")) {

                    Intent intent = new Intent(HomeActivity.this, RBKBasicDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if (serviceID.equalsIgnoreCase("REG064")) {
                    // Aadhaar replies with FLAG "N" need a confirmation before EditFarmerDetails
                    // opens, and any other flag opens it directly. Both paths pass the same
                    // trimmed Aadhaar, tribal and register_flag extras.
                    if (flag.equalsIgnoreCase("N")) {

                        final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(HomeActivity.this, "Do you want to UPDATE your registered details ?");

                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
                        Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                                Intent intent = new Intent(HomeActivity.this, EditFarmerDetails.class);
                                intent.putExtra("AadharNo", aadharNo.getText().toString().trim());
                                intent.putExtra("register_flag", flag);
                                intent.putExtra("tribal",tribal);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });


                    } else {
                        Intent intent = new Intent(HomeActivity.this, EditFarmerDetails.class);
                        intent.putExtra("AadharNo", aadharNo.getText().toString().trim());
                        intent.putExtra("tribal",tribal);
                        intent.putExtra("register_flag", flag);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                }
                else if (serviceID.equalsIgnoreCase("REG001")) {
                    // Reached after getParse2 sets REG001 on a verified OTP. Both numbers are
                    // passed untrimmed from the mobile dialog's fields, which must still be bound.
                    Intent intent = new Intent(HomeActivity.this, FarmerRegistration.class);
                    intent.putExtra("AadharNo", aadharNo.getText().toString());
                    intent.putExtra("mobileNo", mobileNo.getText().toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }

            } else if (errorCode.equalsIgnoreCase("204") || errorCode.equalsIgnoreCase("205")) {

                final String msg = responseJson.getString("MSG");
                Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, msg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);

                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        aDialog.dismiss();
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });


            } else {
                // Unrecognised codes get a dismissable alert with no navigation.
                String msg = responseJson.getString("MSG");
                AlertBox.showAlertDialogDismisable(HomeActivity.this, msg);
            }
        } catch (Exception e) {

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, e.toString().trim() + ": Exception occurred");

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
     * Runs the same access check as ServiceCheck but routes the reply through
     * parseProcuerementResponse. On a network error it shows a generic message built with the
     * application context.
     */
    private void startProcuerementActivity() {

        if (Helper.isConnectedToInternet(this)) {
            String url = Config.server_url + "rest/searchaadhar/mobileservicecheck";
            try {
                String xmlRequest = generateXMLString();
                StringEntity strEntity = null;
                strEntity = new StringEntity(xmlRequest, "UTF-8");

                RestService call = new RestService(this, new ResponseListener() {

                    @Override
                    public void onSuccess(int responseCode, String response) {
                        // Dismisses the shared dialog even though this method never shows it. It
                        // matters only if another request left it showing.
                        progressDialog.dismiss();

                        if (!response.equalsIgnoreCase("")) {
                            parseProcuerementResponse(response);
                        }
                    }

                    @Override
                    public void onError(int responseCode, String error) {

                        Helper.AlertBox(getApplicationContext(), getResources().getString(R.string.unable_to_process_your_request));
                    }
                }, 200, url, "", "POST", xmlRequest, true, getResources().getString(R.string.waitText));
                call.setContentType("text/xml");
                call.execute();
            } catch (Exception e1) {
                e1.printStackTrace();

                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, e1.toString().trim() + " error occurred");

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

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
     * Follows parseResponse's layout, with two differences: "E1" returns to SplashScreen instead
     * of LoginActivity, and "S" chooses between the two procurement screens by serviceID.
     */
    private void parseProcuerementResponse(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            String errorCode = responseJson.getString("CODE");
            String message = responseJson.getString("MSG");

            if (errorCode.equalsIgnoreCase("E1")) {


                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, message);

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent logoutEvent = new Intent(HomeActivity.this, SplashScreen.class);
                        logoutEvent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(logoutEvent);
                    }
                });

            }
            else if (errorCode.equalsIgnoreCase("S")) {


                if (serviceID == "PRCMT001") {

                                Intent procuerementIntent = new Intent(HomeActivity.this, ProcurementActivity.class);
                                startActivity(procuerementIntent);
                            }
                else if (serviceID == "PRCMT027")
                {
                    Intent nonfaqprocurementIntent = new Intent(HomeActivity.this, ScheduleProcurementActivity.class);
                    startActivity(nonfaqprocurementIntent);
                }

            } else if (errorCode.equalsIgnoreCase("204") || errorCode.equalsIgnoreCase("205")) {

                final String msg = responseJson.getString("MSG");
                Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, msg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);

                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        aDialog.dismiss();
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });


            } else {

                String msg = responseJson.getString("MSG");
                AlertBox.showAlertDialogDismisable(HomeActivity.this, msg);
            }
        } catch (Exception e) {

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, e.toString().trim() + ": Exception occurred");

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
     * Runs the access check with generateXMLString1's fixed PRCMT027 body and no connectivity
     * test. A "S" reply opens ScheduleProcurementActivity whatever serviceID holds.
     */
    private void startScheduleProcuerementActivity() {
            String url = Config.server_url + "rest/searchaadhar/mobileservicecheck";
            try {
                String xmlRequest = generateXMLString1();
                StringEntity strEntity = null;
                strEntity = new StringEntity(xmlRequest, "UTF-8");

                RestService call = new RestService(this, new ResponseListener() {

                    @Override
                    public void onSuccess(int responseCode, String response) {
                        progressDialog.dismiss();

                        if (!response.equalsIgnoreCase("")) {
                            parseScheduleProcuerementResponse(response);
                        }
                    }

                    @Override
                    public void onError(int responseCode, String error) {
                        Helper.AlertBox(getApplicationContext(), getResources().getString(R.string.unable_to_process_your_request));
                    }
                }, 200, url, "", "POST", xmlRequest, true, getResources().getString(R.string.waitText));
                call.setContentType("text/xml");
                call.execute();
            } catch (Exception e1) {
                e1.printStackTrace();

                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "e : Exception occurred" + e1.toString().trim());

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
     * Like parseProcuerementResponse, except that "S" always opens ScheduleProcurementActivity,
     * because the request always named PRCMT027.
     */
    private void parseScheduleProcuerementResponse(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            String errorCode = responseJson.getString("CODE");
            String message = responseJson.getString("MSG");

            if (errorCode.equalsIgnoreCase("E1")) {

                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, message);

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent logoutEvent = new Intent(HomeActivity.this, SplashScreen.class);
                        logoutEvent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(logoutEvent);
                    }
                });

            } else if (errorCode.equalsIgnoreCase("S")) {


                Intent procuerementIntent = new Intent(HomeActivity.this, ScheduleProcurementActivity.class);
                startActivity(procuerementIntent);



            } else if (errorCode.equalsIgnoreCase("204") || errorCode.equalsIgnoreCase("205")) {

                final String msg = responseJson.getString("MSG");
                Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, msg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);

                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        aDialog.dismiss();
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                });


            } else {

                String msg = responseJson.getString("MSG");
                AlertBox.showAlertDialogDismisable(HomeActivity.this, msg);
            }
        } catch (Exception e) {

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Exception occurred" + e.toString().trim());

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
     * Builds the access-check body by plain concatenation. For example, with serviceID "REG064"
     * the SERVICE_ID element becomes <SERVICE_ID>REG064</SERVICE_ID>. The version, user name and
     * session id are inserted as stored, with no escaping.
     */
    public String generateXMLString() {
        String xml = "<TAB><TAB_ACCESS_CHK>" +
                "<VERSION_ID>" + Config.APP_VERSION + "</VERSION_ID>" +
                "<USER_ID>" + session.getUserDetails().get("user_name") + "</USER_ID>" +
                "<SERVICE_ID>" + serviceID + "</SERVICE_ID>" +
                "<Session_Id>" + Common.getSessionId() + "</Session_Id>" +
                "</TAB_ACCESS_CHK></TAB>";

        return xml;

    }
    /**
     * Same envelope as generateXMLString, but the service id is fixed at PRCMT027 and there is no
     * Session_Id element.
     */
    public String generateXMLString1() {
        String xml = "<TAB><TAB_ACCESS_CHK>" +
                "<VERSION_ID>" + Config.APP_VERSION + "</VERSION_ID>" +
                "<USER_ID>" + session.getUserDetails().get("user_name") + "</USER_ID>" +
                "<SERVICE_ID>" + "PRCMT027" + "</SERVICE_ID>" +
                "</TAB_ACCESS_CHK></TAB>";

        return xml;

    }

    /**
     * Empty override, so pointer capture changes have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /**
     * Builds the mobile and Aadhaar confirmation dialog and rebinds the mobileNo and aadharNo
     * fields to its views. OK runs validateMobileNo then validateAadharNo and sends the OTP
     * request through validateMobile("NA"). A failed check reopens a fresh copy of this dialog.
     */
    private void mobileDialog(String mob,String aadhar)
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.mobile_no_screen1, null);
        dialogBuilder.setView(dialogView);

        TextView view1=(TextView) dialogView.findViewById(R.id.textView1);
        TextView view2=(TextView)dialogView.findViewById(R.id.textView2);
        mobileNo = (EditText) dialogView.findViewById(R.id.et_dialog_mobile);
        aadharNo=(EditText)dialogView.findViewById(R.id.et_dialog_aadhar);

        dialogBuilder.setCancelable(true);
        // When the registrant is "V", the number came from the Aadhaar reply, so the field is
        // locked and cannot be edited.
        if (registered_by.equalsIgnoreCase("V"))
            mobileNo.setEnabled(false);
        else
            mobileNo.setEnabled(true);
        // The Aadhaar field is read-only here, so it can only hold the value passed in.
        aadharNo.setEnabled(false);
        if (mob.length() == 0)
            mobileNo.setText("");
        else
            mobileNo.setText(mob);
        aadharNo.setEnabled(false);
        if (aadhar.length()==0)
            aadharNo.setText("");
            else
        {
            // Only a number passing Verhoeff.validateVerhoeff is shown. On failure the read-only
            // field stays empty and an alert opens over the dialog, so OK will then fail
            // validateAadharNo.
            if(Verhoeff.validateVerhoeff(aadhar))
                aadharNo.setText(aadhar);
            else
            {
                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please enter valid aadhar number");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });
            }
        }

        // This setCancelable(false) overrides the earlier setCancelable(true), because the builder
        // keeps the last value. Back presses and outside taps therefore do not close the dialog.
        dialogBuilder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                // The && short-circuits, so the Aadhaar check runs only after the mobile number
                // passes. Each failing check reopens mobileDialog itself.
                if (validateMobileNo() && validateAadharNo()) {

                    if(Helper.isConnectedToInternet(HomeActivity.this))
                    {
                        // "NA" is sent as SEND_TYPE for the first request, while the Resend
                        // buttons pass "R".
                        validateMobile("NA");
                    }
                    else {
                        final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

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
        dialogBuilder.setCancelable(false).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
                alertDialog.dismiss();
            }
        });
        // Stored before show so the Cancel handler and validateAadhar's success callback dismiss
        // this instance.
        alertDialog = dialogBuilder.create();
        alertDialog.show();


    }
    /**
     * Asks for an Aadhaar number using the same layout with the mobile row hidden. OK runs
     * CheckAadharNo and, when online, validateAadhar. The chain then continues in getParseAadhar.
     */
    private void AadharDialog()
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.mobile_no_screen1, null);
        dialogBuilder.setView(dialogView);
        TextView mobtitle=(TextView) dialogView.findViewById(R.id.textView1);
        TextView view1=(TextView)dialogView.findViewById(R.id.textView2);
        mobileNo = (EditText) dialogView.findViewById(R.id.et_dialog_mobile);
        // The hidden mobile field is still bound to mobileNo, so later reads of mobileNo see this
        // dialog's hidden view until mobileDialog rebinds it.
        mobileNo.setVisibility(View.GONE);
        mobtitle.setVisibility(View.GONE);
        aadharNo=(EditText)dialogView.findViewById(R.id.et_dialog_aadhar);
        aadharNo.setEnabled(true);


        dialogBuilder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            if(!aadharNo.getText().toString().trim().isEmpty() || !aadharNo.getText().toString().trim().equalsIgnoreCase(null)) {

                // CheckAadharNo performs the emptiness and check-digit tests. On failure, its
                // alert's OK reopens this dialog.
                if (CheckAadharNo()) {

                    if (Helper.isConnectedToInternet(HomeActivity.this)) {
                        validateAadhar();
                    } else {
                        final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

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
            }
        });
        dialogBuilder.setCancelable(false).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
                alertDialog.dismiss();
            }
        });
        alertDialog = dialogBuilder.create();
        alertDialog.show();

    }
    /**
     * Posts the Aadhaar number with the PCC code, user id, session district id and session id as
     * JSON. Success closes the progress dialog and the Aadhaar dialog and passes the body to
     * getParseAadhar. Errors show a toast for the error type followed by a generic alert.
     */
    private void validateAadhar() {


        // The endpoint is kept in a field. No other shown method reads it.
        aadharcheckurl = Config.server_url + "rest/searchaadhar/registrastionverify";
        progressDialog.show();
        JSONObject parms = new JSONObject();
        try {
            parms.put("AADHAR_NO",aadharNo.getText().toString());
            parms.put("PCC_CODE",Common.getPccInfoCode());
            parms.put("USER_ID",Common.getUsername());
            parms.put("DID",session.getUserDetails().get("district_id"));
            parms.put("SESSSION_ID",Common.getSessionId());

            final String mRequestBody = parms.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, aadharcheckurl,

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            alertDialog.dismiss();
                            getParseAadhar(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            // NoConnectionError is a subclass of NetworkError in Volley, so it has
                            // to be tested before NetworkError or an offline failure would be
                            // reported as a network error instead of a time out.
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                Toast.makeText(HomeActivity.this, "Time out error", Toast.LENGTH_LONG).show();
                            } else if (error instanceof AuthFailureError) {
                                Toast.makeText(HomeActivity.this, "AuthFailureError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof ServerError) {
                                Toast.makeText(HomeActivity.this, "ServerError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof NetworkError) {
                                Toast.makeText(HomeActivity.this, "NetworkError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof ParseError) {
                                Toast.makeText(HomeActivity.this, "ParseError", Toast.LENGTH_LONG).show();
                            }
                            // Shown for every error type, including ones that matched none of the
                            // toast branches.
                            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this,"Network/Server Error");

                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                            okBtn.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    }) {

                // Overrides Volley's default form-encoded content type so the server receives the
                // body as JSON.
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // Sends the JSON text as UTF-8 bytes. If the charset is not supported, an
                        // alert is shown and a null body is returned.
                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {

                        final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, uee.toString().trim() + " exception occurred");

                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");

                    return headers;
                }


            };
            // Volley's DefaultRetryPolicy with a 20000 ms initial timeout, the default retry count
            // of 1 and the default backoff multiplier of 1. The retry's timeout is 20000 + 20000 ×
            // 1 = 40000 ms, so the error callback can take about a minute to arrive.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the shared request queue from RequestSingleton, not on a queue owned by
            // this activity.
            RequestSingleton.getInstance(HomeActivity.this).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            progressDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, e.toString().trim() + " exception occurred");

            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Routes the Aadhaar lookup reply by RESPONSE_CODE. Codes 200, 202 and 203 run the REG064
     * access check, 201 shows the remarks, 208 starts registration through the contact number, 204
     * and 205 go to LoginActivity after OK, and any other code shows the remarks. Parse and number
     * errors end in an alert.
     */
    public void getParseAadhar(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            // An empty string never reaches this test, because the JSONObject constructor above
            // throws for it and the catch handles it.
            if (response.length()>0)
            {
               String responsemsg = jsonObject.optString("RESPONSE_REMARKS");
                // flag, tribal and registered_by are overwritten on every reply, even one that
                // ends in an alert. optString returns "" for a missing key.
                flag=jsonObject.optString("FLAG");
                tribal=jsonObject.optString("POP-UP");

                registered_by = jsonObject.optString("REG_BY");
                // A reply with "RESPONSE_CODE":"208" parses to 208. A missing key becomes "", and
                // Integer.parseInt then throws NumberFormatException, which the catch handles.
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                if (responsecode==200)
                {
                    Common.setRegisteredBy(registered_by);
                    // REG064 is set first because ServiceCheck builds its body from serviceID.
                    // parseResponse then opens EditFarmerDetails using the flag and tribal values
                    // set above.
                    serviceID="REG064";
                    ServiceCheck();


                }
                else if (responsecode==201)
                {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this,responsemsg);

                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
                else if (responsecode==202 || responsecode==203)
                {

                        Common.setRegisteredBy(registered_by);
                        String status = flag;

                    serviceID="REG064";
                    ServiceCheck();

                }
                else if (responsecode==208)
                {
                    Common.setRegisteredBy(registered_by);
                    // getString, not optString, so a 208 reply without CONTACT_NUM throws and ends
                    // in the exception alert.
                    vaamobno = jsonObject.getString("CONTACT_NUM");
                    if(Helper.isConnectedToInternet(HomeActivity.this)) {
                        // "P" lets the user choose "V" or "F", "NP" goes straight to a blank
                        // farmer mobile dialog, and any other POP-UP value shows nothing.
                        if (tribal.equalsIgnoreCase("P")) {
                            registration_check();
                        } else if (tribal.equalsIgnoreCase("NP")) {
                            // The "NP" path overrides the server's REG_BY with "F", both in the
                            // field and in Common.
                            registered_by = "F";
                            Common.setRegisteredBy("F");
                            mobileDialog("", aadharNo.getText().toString().trim());

                        }
                    }else {
                        final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }

                }
                else if (responsecode==204 || responsecode==205)
                {

                    final Dialog aDialog=AlertBox.showAlertDialog(HomeActivity.this,responsemsg);
                    Button okbtn=(Button)aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                           aDialog.dismiss();
                            Intent intent=new Intent(HomeActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    });
                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, responsemsg);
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
                e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, e.toString().trim() + " exception occurred");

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
     * Requests an OTP for the entered mobile and Aadhaar pair. type becomes SEND_TYPE, "NA" for
     * the first send and "R" for Resend. Success passes the body to getParse1, which shows the OTP
     * dialog. Errors are reported the same way as in validateAadhar.
     */
    private void validateMobile(String type) {

        String url = Config.validate_mobileNo;
        progressDialog.show();
        JSONObject parms = new JSONObject();
        try {
            parms.put("CONTACT_NO",mobileNo.getText().toString());
            parms.put("AADHAAR_NO",aadharNo.getText().toString());
            parms.put("PCC_CODE",Common.getPccInfoCode());
            parms.put("IMEI",Config.getIMEINumber());
            parms.put("USER_ID",Common.getUsername());
            // FARMER_REG marks this as the send step. validateOtp sends FARMER_VERIFICATION for
            // the check step.
            parms.put("TYPE", "FARMER_REG");
            parms.put("WEB_TAB", "M");
            parms.put("SEND_TYPE",type);
            parms.put("Session_Id",Common.getSessionId());

            final String mRequestBody = parms.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            getParse1(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                Toast.makeText(HomeActivity.this, "Time out error", Toast.LENGTH_LONG).show();
                            } else if (error instanceof AuthFailureError) {
                                Toast.makeText(HomeActivity.this, "AuthFailureError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof ServerError) {
                                Toast.makeText(HomeActivity.this, "ServerError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof NetworkError) {
                                Toast.makeText(HomeActivity.this, "NetworkError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof ParseError) {
                                Toast.makeText(HomeActivity.this, "ParseError", Toast.LENGTH_LONG).show();
                            }
                            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this,"Network/Server Error");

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

                        final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, uee.toString().trim() + " exception occurred");

                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");

                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestSingleton.getInstance(HomeActivity.this).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, e.toString().trim() + " exception occurred");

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
     * Reads logincode and RESPONSE_MSG from the OTP send reply. Code "200" opens the OTP entry
     * dialog, "204" and "205" lead to LoginActivity after OK, and any other code shows the
     * message. An empty object, {}, has length 0 and shows nothing.
     */
    public void getParse1(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            String responsemsg=jsonObject.optString("RESPONSE_MSG");
            String loginCode = jsonObject.optString("logincode");

            if(length>0)
            {
                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                if (loginCode.equalsIgnoreCase("200")) {

                    final View dialogView = getLayoutInflater().inflate(R.layout.otp_screen, null);
                    // Rebinds otpNo to this new dialog, so validateOtp reads the code typed here.
                    otpNo = (EditText) dialogView.findViewById(R.id.et_dialog_otp);
                    otpNo.setTextSize(15);
                    otpNo.setTextColor(Color.BLACK);
                    final AlertDialog dialogBuilder = new AlertDialog.Builder(HomeActivity.this)
                            .setView(dialogView).setCancelable(true)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // otpNo.length() is the number of characters typed, so any
                                    // entry shorter than 6 characters is rejected with a toast and
                                    // no request is sent.
                                    if (otpNo.length()<6)
                                    {
                                        Toast.makeText(HomeActivity.this, "Enter valid otp", Toast.LENGTH_LONG).show();

                                    }
                                    else {

                                        if(Helper.isConnectedToInternet(HomeActivity.this)) {
                                            validateOtp();
                                        }
                                        else {
                                            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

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
                            })
                            .setNegativeButton("Resend", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    if(Helper.isConnectedToInternet(HomeActivity.this)) {
                                        // Resend sends the request again as "R". Its success
                                        // passes through getParse1 once more, which builds a new
                                        // OTP dialog and rebinds otpNo.
                                        validateMobile("R");
                                    }
                                    else {
                                        final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                                        okBtn.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                aDialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            })
                            .create();
                    dialogBuilder.show();
                    // The resend button is hidden for the first 30 seconds
                    Button b = dialogBuilder.getButton(AlertDialog.BUTTON_NEGATIVE);
                    b.setVisibility(View.INVISIBLE);


                    // The delay is 30 * 1000 = 30000 ms. The Runnable runs on the handler's UI
                    // thread and captures the button b from this dialog.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            b.setVisibility(View.VISIBLE);
                        }
                    }, 30 * 1000);
                } else if (loginCode.equalsIgnoreCase("204")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, responsemsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });
                } else if (loginCode.equalsIgnoreCase("205")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, responsemsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);

                        }
                    });

                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, resultMsg);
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
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, e.toString().trim() + " exception occurred");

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
     * Posts the typed OTP with the mobile, Aadhaar, PCC, IMEI and session values. The reply goes
     * to getParse2. On error, an alert's OK reopens otpDialog so the user can enter the code
     * again.
     */
    private void validateOtp() {
        String url = Config.validate_otp;
        progressDialog.show();
        JSONObject parms = new JSONObject();
        try {

            parms.put("ENTERED_OTP",otpNo.getText().toString());
            parms.put("CONTACT_NO",mobileNo.getText().toString());
            parms.put("USER_ID",Common.getUsername());
            parms.put("AADHAAR_NO",aadharNo.getText().toString());
            parms.put("PCC_CODE",Common.getPccInfoCode());
            parms.put("IMEI", Config.getIMEINumber());
            parms.put("TYPE", "FARMER_VERIFICATION");
            parms.put("WEB_TAB", "M");
            parms.put("Session_Id", Common.getSessionId());

            final String mRequestBody = parms.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The progress dialog is not dismissed here, because getParse2
                            // dismisses it on both its success and parse-failure paths.
                            getParse2(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Server error while validating"+error.getMessage());

                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                            okBtn.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                   aDialog.dismiss();
                                  otpDialog();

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
                        // Uses getMessage() rather than toString(), so the alert text holds only
                        // the exception message.
                        final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, uee.getMessage().toString().trim() + " exception has occurred");

                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });

                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }


            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestSingleton.getInstance(HomeActivity.this).addToRequestQueue(stringRequest);

        } catch (JSONException e) {
            progressDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, e.toString().trim() + " exception has occurred");

            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            e.printStackTrace();
        }

    }

    /**
     * Decides the outcome of OTP verification. Only logincode "200" with the message "OTP
     * SUCCESSFULLY VERIFIED" (case ignored) continues, by setting REG001 and running ServiceCheck.
     * Codes 204 and 205 go to LoginActivity after OK, and every other reply reopens otpDialog
     * after OK.
     */
    private void getParse2(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            // Dismissed right after parsing, so the success path can show the same dialog again
            // from ServiceCheck.
            progressDialog.dismiss();
            if (length > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                String code=jsonObject.optString("logincode");

                // Both conditions must hold. Code "200" with a different message falls to the else
                // branch and reopens the OTP dialog.
                if (code.equalsIgnoreCase("200") && resultMsg.equalsIgnoreCase("OTP SUCCESSFULLY VERIFIED")) {
                        serviceID = "REG001";

                        ServiceCheck();
                }
                else if(code.equalsIgnoreCase("204"))
                {
                    final Dialog aDialog=AlertBox.showAlertDialog(HomeActivity.this,resultMsg);
                    Button okbtn=(Button)aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });
                }
                else if (code.equalsIgnoreCase("205"))
                {
                    final Dialog aDialog=AlertBox.showAlertDialog(HomeActivity.this,resultMsg);
                    Button okbtn=(Button)aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });
                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, resultMsg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            otpDialog();

                        }
                    });
                }
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, e.toString().trim() + " exception has occurred");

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
     * Rebuilds the OTP entry dialog after a failed verification or error. It behaves like the one
     * in getParse1, except that Resend is visible at once rather than after the 30000 ms delay.
     */
    private void otpDialog() {

        final View dialogView = getLayoutInflater().inflate(R.layout.otp_screen, null);
        otpNo = (EditText) dialogView.findViewById(R.id.et_dialog_otp);
        otpNo.setTextSize(15);
        otpNo.setTextColor(Color.BLACK);
        final AlertDialog dialogBuilder = new AlertDialog.Builder(HomeActivity.this)
                .setView(dialogView).setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (otpNo.length()<6)
                        {
                            Toast.makeText(HomeActivity.this, "Enter valid otp", Toast.LENGTH_LONG).show();

                        }
                        else if (Helper.isConnectedToInternet(HomeActivity.this)) {
                         validateOtp();
                        }
                        else {
                            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                            okBtn.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    }
                })
                .setNegativeButton("Resend", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (Helper.isConnectedToInternet(HomeActivity.this)) {
                            validateMobile("R");
                        }
                        else {
                            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please Check Internet Connectivity");

                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                            okBtn.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    }
                })
                .create();
        dialogBuilder.show();

    }


    /**
     * Runs three checks in order: exactly 10 characters, not one of four repeated-digit numbers,
     * first digit from 6 to 9. Each failure shows an alert whose OK reopens mobileDialog with an
     * empty mobile and the current Aadhaar text. For example, "5123456789" passes the first two
     * checks and fails the third.
     */
    private boolean validateMobileNo() {
        if ((mobileNo.getText().toString().length() < 10) || (mobileNo.getText().toString().length() > 10)) {

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please enter valid mobile number");

            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                    // Reopens with "" for the mobile, so the typed number is cleared while the
                    // Aadhaar number is kept.
                    mobileDialog("",aadharNo.getText().toString());

                }
            });
            return false;
        } else if (((Long.valueOf(mobileNo.getText().toString()) == (6666666666l))) || ((Long.valueOf(mobileNo.getText().toString()) == (7777777777l)))
                || ((Long.valueOf(mobileNo.getText().toString()) == (8888888888l))) || ((Long.valueOf(mobileNo.getText().toString()) == (9999999999l)))) {

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Mobile number can't have all same digits");

            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                    mobileDialog("",aadharNo.getText().toString());

                }
            });
            return false;
        }
        else if ((Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 0) || (Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 1)
                || (Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 2) || (Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 3)
                || (Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 4) || (Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 5)) {

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Mobile number can start with 9,8,7,6 only");

            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                   aDialog.dismiss();
                    mobileDialog("",aadharNo.getText().toString());
                }
            });

            return false;
        }
        else
            return true;
    }
    /**
     * Unlike validateMobileNo, this shows toasts and reopens mobileDialog directly, keeping the
     * typed mobile and clearing the Aadhaar number. Both halves of the first test describe the
     * same empty string.
     */
    private boolean validateAadharNo() {
        if (aadharNo.getText().toString().equals("") && aadharNo.getText().toString().length() == 0) {
            Toast.makeText(this, "Enter Aadhaar No", Toast.LENGTH_SHORT).show();
            mobileDialog(mobileNo.getText().toString(),"");
            return false;
        } else if (!Verhoeff.validateVerhoeff(aadharNo.getText().toString().trim().toString())) {
            Toast.makeText(this, "Enter valid Aadhaar No", Toast.LENGTH_SHORT).show();
            mobileDialog(mobileNo.getText().toString(),"");
            return false;
        } else
            return true;
    }
    /**
     * Validates the editable Aadhaar field of AadharDialog. On empty or check-digit failure, an
     * alert's OK reopens AadharDialog so the user can type again. It returns true only when both
     * tests pass.
     */
    private boolean CheckAadharNo() {
        if (aadharNo.getText().toString().equals("") && aadharNo.getText().toString().length() == 0)
        {

            final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please enter aadhar number");

            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                    AadharDialog();
                }
            });

            return false;
        }
        else
            if(!Verhoeff.validateVerhoeff(aadharNo.getText().toString())) {
                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, "Please enter valid aadhar number");

                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        AadharDialog();
                    }
                });
                return false;
            }

        return true;
    }



    /**
     * Does not call super, so Back never finishes this activity and only offers logout. OK calls
     * hitLogoutService directly, without the connectivity check that logoutApp applies.
     */
    @Override
    public void onBackPressed() {

        final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(HomeActivity.this, "Do you want to logout ?");

        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
        Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);


        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                aDialog.dismiss();
              hitLogoutService();


            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
    }

    /**
     * Posts generatexml's body to Config.logoutUrl. A non-empty reply goes to parseLogoutResponse,
     * and a network error shows a generic message. If building the request throws, only the stack
     * trace is printed.
     */
    private void hitLogoutService() {
        progressDialog.show();
        try {

                String xmlRequest = generatexml();
                StringEntity strEntity = null;
                strEntity = new StringEntity(xmlRequest, "UTF-8");

                RestService call = new RestService(this, new ResponseListener() {

                    @Override
                    public void onSuccess(int responseCode, String response) {
                        progressDialog.dismiss();

                        if (!response.equalsIgnoreCase("")) {
                            parseLogoutResponse(response);
                        }
                    }

                    @Override
                    public void onError(int responseCode, String error) {
                        progressDialog.dismiss();

                        Helper.AlertBox(getApplicationContext(), getResources().getString(R.string.unable_to_process_your_request));
                    }
                }, 200, Config.logoutUrl, "", "POST", xmlRequest, true, getResources().getString(R.string.waitText));
                call.setContentType("text/xml");
                call.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects {"result":[{...}]} and reads logincode and MESSAGE from element 0. A code equal to
     * Config.LOGOUT_SUCCESS clears the session and opens LoginActivity, "207" clears the session
     * at once and opens LoginActivity after OK, and any other code shows MESSAGE and keeps the
     * session.
     */
    private void parseLogoutResponse(String response) {
        try {
            responseJsonObject = new JSONObject(response);
            // Only element 0 is read. A missing or empty "result" array throws JSONException and
            // reaches the catch.
            responseJsonObject = responseJsonObject.getJSONArray("result").getJSONObject(0);

            if(responseJsonObject.getString("logincode").equalsIgnoreCase(Config.LOGOUT_SUCCESS)){
                session.clearSession();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);


            } else if (responseJsonObject.getString("logincode").equalsIgnoreCase("207")) {

                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, responseJsonObject.getString("MESSAGE"));
                // The session is cleared before the user presses OK, so it is gone even if the
                // alert is closed some other way.
                session.clearSession();
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        aDialog.dismiss();
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
            else {
                final Dialog aDialog = AlertBox.showAlertDialog(HomeActivity.this, responseJsonObject.getString("MESSAGE"));
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        } catch (JSONException e) {
            // Any parse failure leaves the session intact and shows the generic message.
            progressDialog.dismiss();
            e.printStackTrace();
            Helper.AlertBox(HomeActivity.this,getResources().getString(R.string.unable_to_process_your_request));
        }
    }

    /**
     * Builds the logout body with the user name, a fixed "NA" password and the IMEI. For a user
     * name u1 it yields
     * <USERDATA><USERNAME>u1</USERNAME><PASSWORD>NA</PASSWORD><IMEI>…</IMEI></USERDATA>.
     */
    private String generatexml() {

        String xml = "<USERDATA><USERNAME>" + Common.getUsername() + "</USERNAME><PASSWORD>" + "NA" + "</PASSWORD><IMEI>" +
                Config.getIMEINumber() + "</IMEI></USERDATA>";
        return xml;

    }

}
