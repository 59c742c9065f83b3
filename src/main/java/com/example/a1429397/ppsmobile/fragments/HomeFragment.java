/*
 * Shows a home screen whose icon grid depends on the user's role, opens the activity that matches
 * the tapped icon, and runs a step-by-step farmer registration that starts from a single button.
 * In initViews, Common.getUSER_ROLE() decides which label and image arrays fill the grid, and
 * navigation turns a tapped position into an activity for that role, usually after an internet
 * check. Registration goes from AadharDialog to validateAadhar and getParseAadhar. From there it
 * either calls ServiceCheck at once, or first passes through mobileDialog, validateMobile, the OTP
 * dialog in getParse1, validateOtp and getParse2. In both cases parseResponse opens the final
 * activity. The steps pass data to each other through fields: the aadharNo, mobileNo and otpNo
 * inputs, serviceID, flag, tribal, registered_by and vaamobno. Service checks and logout send XML
 * bodies through RestService, while the registration steps send JSON through a shared Volley
 * queue.
 */
package com.example.a1429397.ppsmobile.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
import com.example.a1429397.ppsmobile.EditFarmerDetails;
import com.example.a1429397.ppsmobile.FTOGeneration;
import com.example.a1429397.ppsmobile.FarmerRegistration;
import com.example.a1429397.ppsmobile.GLTListActivity;
import com.example.a1429397.ppsmobile.GeoTagActivity;
import com.example.a1429397.ppsmobile.GrievanceRecordingActivity;
import com.example.a1429397.ppsmobile.LoginActivity;
import com.example.a1429397.ppsmobile.MillInspectionActivity;
import com.example.a1429397.ppsmobile.NewTruckSheetGeneraionActivity;
import com.example.a1429397.ppsmobile.OpenMarketActivity;
import com.example.a1429397.ppsmobile.ProcurementActivity;
import com.example.a1429397.ppsmobile.R;
import com.example.a1429397.ppsmobile.RBKBasicDetailsActivity;
import com.example.a1429397.ppsmobile.RBKCheckListDetailsActivity;
import com.example.a1429397.ppsmobile.ScheduleProcurementActivity;
import com.example.a1429397.ppsmobile.SplashScreen;
import com.example.a1429397.ppsmobile.TruckSheetVerificationActivity;
import com.example.a1429397.ppsmobile.VAARescheduleProcurement;
import com.example.a1429397.ppsmobile.VAAScheduleProcurementActivity;
import com.example.a1429397.ppsmobile.databinding.FragmentHomeBinding;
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

public class HomeFragment extends Fragment {

    /**
     * View binding for the fragment layout. It is set in onCreateView and cleared in
     * onDestroyView, so it is only valid while the fragment has a view.
     */
    private FragmentHomeBinding binding;
    /**
     * Holds whichever of AadharDialog or mobileDialog was created most recently. Both Cancel
     * buttons dismiss it, and so does validateAadhar's success handler. Because it is reassigned
     * on every create, a dismiss always targets the newest of those two dialogs.
     */
    AlertDialog alertDialog;
    /**
     * These inputs are rebound each time AadharDialog, mobileDialog, getParse1 or otpDialog
     * inflates a layout. Every later request reads the text of the most recently inflated field,
     * so opening a new dialog changes what the next request sends.
     */
    private EditText mobileNo, aadharNo, otpNo;

    /**
     * Seven images for ROLE_RBK, matched by index to R.array.vaa_home_icons. navigation uses
     * positions 0 to 6 to choose the activity, so this order must stay in step with both the label
     * array and the branches in navigation.
     */
    private final int[] vaaImages = {R.drawable.schedule_procurement, R.drawable.procurement, R.drawable.glt, R.drawable.truck_sheet_generation,
            R.drawable.fto_generation, R.drawable.openmarket,R.drawable.rbk_checklist};

    /**
     * Five images for ROLE_CUSTOFF, matched to R.array.pcc_home_icons. Positions 0 to 4 fall into
     * the non-RBK branches of navigation: checklist, geo tagging, mill inspection, truck sheet
     * verification and grievance, in that order.
     */
    private final int[] pccimages = {R.drawable.rbk_checklist, R.drawable.geo_tagging, R.drawable.mill_inspection,
            R.drawable.truck_sheet_verification, R.drawable.grievance};

    /**
     * Eleven images for ROLE_RBK_ALL. The first seven repeat vaaImages. Positions 7 to 10 then add
     * geo tagging, mill inspection, truck sheet verification and grievance, which match the
     * ROLE_RBK_ALL cases for ids 7 to 10 in navigation.
     */
    private final int[] allImages = {R.drawable.schedule_procurement, R.drawable.procurement, R.drawable.glt, R.drawable.truck_sheet_generation,
            R.drawable.fto_generation, R.drawable.openmarket,R.drawable.rbk_checklist,R.drawable.geo_tagging, R.drawable.mill_inspection,
            R.drawable.truck_sheet_verification, R.drawable.grievance};


    /**
     * A single shared progress dialog that cannot be cancelled. Each request shows it and each
     * callback dismisses it. Since the user cannot dismiss it, every completion path of a request
     * has to close it.
     */
    ProgressDialog progressDialog;
    SessionManager session;
    /**
     * Sent as SERVICE_ID by generateXMLString. It is read again by parseResponse and
     * parseProcuerementResponse to choose the activity to open. The caller must therefore set it
     * before starting a service check, because the reply handler reads the same field.
     */
    private String serviceID = "00";
    /**
     * Filled from CONTACT_NUM when getParseAadhar receives code 208. When the VAA option is chosen
     * in registration_check, this value is placed in the locked mobile field.
     */
    private String vaamobno = "00";
    /**
     * Posts the delayed task that reveals the Resend button on the OTP dialog built in getParse1.
     */
    Handler handler = new Handler();

    private String did = "00";
    private String aadharcheckurl = "NA";
    /**
     * flag comes from the response's FLAG key. It is forwarded as the register_flag extra, and a
     * value of "N" adds a confirmation step before editing. registered_by is "V" or "F" when the
     * user picks in registration_check, or REG_BY from the server. mobileDialog reads it to decide
     * whether the mobile field can be edited.
     */
    private String flag = "NA", registered_by = "NA";
    /**
     * Filled from the response's POP-UP key. After code 208, "P" opens registration_check and "NP"
     * goes straight to the farmer mobile dialog. The value is also passed to EditFarmerDetails as
     * the tribal extra.
     */
    private String tribal = "N";
    /**
     * The options dialog from registration_check. It is kept in a field so the button listeners
     * inside it can dismiss it.
     */
    Dialog dialog = null;
    /**
     * Holds the first element of the "result" array in the logout reply. parseLogoutResponse sets
     * it and then reads logincode and MESSAGE from it.
     */
    JSONObject responseJsonObject = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through view binding so that binding.getRoot() and the views initViews looks up
        // all belong to the same hierarchy.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initViews(root);
        return root;
    }

    /**
     * Creates the shared progress dialog and session, fills the grid according to the user's role,
     * and wires the grid and the registration button. The role comparison ignores case. A role
     * that matches none of the three constants leaves the grid without an adapter.
     */
    private void initViews(View root) {
        // The dialog is built once here and reused by every request in this fragment. Because
        // cancelling and outside taps are disabled, only code can close it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        GridView gridView = root.findViewById(R.id.grid);
        String[] pccNameList = getResources().getStringArray(R.array.pcc_home_icons);
        String[] vaaNameList = getResources().getStringArray(R.array.vaa_home_icons);
        String[] allNameList = getResources().getStringArray(R.array.all_home_icons);
        session = new SessionManager(getActivity());
        // Picks the grid contents by role: ROLE_RBK shows 7 items, ROLE_RBK_ALL shows 11 and
        // ROLE_CUSTOFF shows 5. Each array pair shares an index with the branches in navigation.
        if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
            gridView.setAdapter(new ImageAdapter(getActivity(), vaaNameList, vaaImages));
        } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
            gridView.setAdapter(new ImageAdapter(getActivity(), allNameList, allImages));
        }
	 else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
            gridView.setAdapter(new ImageAdapter(getActivity(), pccNameList, pccimages));
        }

        // Loads the grow-from-middle animation, attaches it to the grid and starts it, so the grid
        // animates once as the screen is built.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_middle);
        gridView.setAnimation(anim);
        anim.start();
        // calling on click event
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The tapped position is passed on unchanged. navigation treats it as an index
                // into the same array order that built the adapter.
                navigation(position);
            }
        });
        // The farmer registration chain starts at the Aadhaar dialog.
        root.findViewById(R.id.farmerRegistrationBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Aadhaar entry dialog. Every later registration step runs from dialog
                // and network callbacks that follow from this call.
                AadharDialog();
            }
        });
    }

    /**
     * Turns a grid position into an activity. The same position opens different screens for
     * different roles. For example, position 1 opens ScheduleProcurementActivity for ROLE_RBK or
     * ROLE_RBK_ALL and GeoTagActivity for other roles. The blocks are separate if statements, but
     * each tests a different id, so at most one runs. Most branches check connectivity first and
     * show a dismissable alert when offline.
     */
    private void navigation(int id) {
        if (id == 0) {
            if (Helper.isConnectedToInternet(getActivity())) {
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    // REG047 is stored in serviceID, but this branch opens the activity directly
                    // without a service check. The value stays for any later generateXMLString
                    // call until another step overwrites serviceID.
                    serviceID = "REG047";
                    Intent intent = new Intent(getActivity(), VAAScheduleProcurementActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the activity to the
                    // front and removes any activities above it in the task, instead of stacking a
                    // second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // For roles other than the two RBK roles, position 0 is the checklist, which
                    // matches pccimages[0].
                    Intent intent = new Intent(getActivity(), RBKCheckListDetailsActivity.class);
                    startActivity(intent);
                }
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        if (id == 1) {
            if (Helper.isConnectedToInternet(getActivity())) {
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    // PRCMT027 is stored for later service checks, and the activity opens here
                    // directly without a request.
                    serviceID = "PRCMT027";
                    // VAA Dashboard
                    Intent i = new Intent(getActivity(), ScheduleProcurementActivity.class);
                    startActivity(i);
                } else {
                    Intent intent = new Intent(getActivity(), GeoTagActivity.class);
                    startActivity(intent);
                }
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        // Position 2 checks connectivity only on the RBK branch. For other roles,
        // MillInspectionActivity opens whether or not the device is online.
        if (id == 2) {
            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                // VAA Dashboard
                if (Helper.isConnectedToInternet(getActivity())) {
                    Intent intent = new Intent(getActivity(), GLTListActivity.class);
                    startActivity(intent);
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            } else {
                Intent intent = new Intent(getActivity(), MillInspectionActivity.class);
                startActivity(intent);
            }
        }
        // Position 3 opens a truck sheet activity for either role without checking connectivity.
        // Generation is for the RBK roles and verification is for the others.
        if (id == 3) {
            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                // VAA Dashboard
                Intent intent = new Intent(getActivity(), NewTruckSheetGeneraionActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), TruckSheetVerificationActivity.class);
                startActivity(intent);
            }
        }
        // Position 4 opens FTOGeneration for the RBK roles and GrievanceRecordingActivity for the
        // others. Both are guarded by the same connectivity alert.
        if (id == 4) {
            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                if (Helper.isConnectedToInternet(getActivity())) {
                    // VAA Dashboard
                    Intent intent = new Intent(getActivity(), FTOGeneration.class);
                    startActivity(intent);
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            } else {
                if (Helper.isConnectedToInternet(getActivity())) {
                    Intent intent = new Intent(getActivity(), GrievanceRecordingActivity.class);
                    startActivity(intent);
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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
        // Position 5 only does something for the RBK roles. Other roles reach no branch and
        // nothing happens.
        if (id == 5) {
            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) || Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                // VAA Dashboard
                if (Helper.isConnectedToInternet(getActivity())) {
                    Intent intent = new Intent(getActivity(), OpenMarketActivity.class);
                    startActivity(intent);
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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
        // Position 6 opens the checklist for every role, once connectivity is confirmed.
        if (id == 6) {
            if (Helper.isConnectedToInternet(getActivity())) {
                Intent intent = new Intent(getActivity(), RBKCheckListDetailsActivity.class);
                startActivity(intent);
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        // Under ROLE_RBK, position 7 opens the logout confirmation. Under ROLE_RBK_ALL it opens
        // geo tagging, which matches allImages[7].
        if (id == 7) {
        	if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)){
        		logoutApp();
        	}else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)){
                // VAA Dashboard
                Intent intent = new Intent(getActivity(), GeoTagActivity.class);
                startActivity(intent);
            }
        }
        // Under ROLE_RBK, position 8 also opens the logout confirmation. Under ROLE_RBK_ALL it
        // opens mill inspection, which matches allImages[8].
        if (id == 8) {
        	if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)){
        		logoutApp();
        	}else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)){
                // VAA Dashboard
                Intent intent = new Intent(getActivity(), MillInspectionActivity.class);
                startActivity(intent);
            }
        }
        // Positions 9 and 10 do not depend on role. They open truck sheet verification and
        // grievance recording, matching allImages[9] and allImages[10].
        if (id == 9) {
            if (Helper.isConnectedToInternet(getActivity())) {
                Intent intent = new Intent(getActivity(), TruckSheetVerificationActivity.class);
                startActivity(intent);
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        if (id == 10) {
            if (Helper.isConnectedToInternet(getActivity())) {
                Intent intent = new Intent(getActivity(), GrievanceRecordingActivity.class);
                startActivity(intent);
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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


    /**
     * Asks for confirmation before logging out, but only while online. Offline, only the
     * connectivity alert appears and no logout request is made. The confirmation's OK button
     * dismisses the dialog before calling hitLogoutService, so the progress dialog is not drawn
     * under a dialog that is still open.
     */
    private void logoutApp() {
       if( Helper.isConnectedToInternet(getActivity())){
            final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(getActivity(), "Do you want to logout ?");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
	        Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);

            okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aDialog.dismiss();
               // Starts the XML logout request. Its reply is handled in parseLogoutResponse.
               hitLogoutService();
            }
		});


		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aDialog.dismiss();
			}
		});


        } else{
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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
     * Shows a choice between direct and scheduled procurement. Each button sets serviceID and then
     * calls startProcuerementActivity. That call builds its request with generateXMLString, which
     * reads serviceID, so serviceID must be assigned first. The reply handler reads the same value
     * to decide between ProcurementActivity and ScheduleProcurementActivity.
     */
    public void select_procurement() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.proc_dashboard);
        Button direct_proc = (Button) dialog.findViewById(R.id.procBt);
        Button schedule_proc = (Button) dialog.findViewById(R.id.schedule_procBt);
        direct_proc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date flag is reset to "NA" only on the direct path. The scheduled path
                // leaves whatever Common already holds.
                Common.setDateflag("NA");
                if (Helper.isConnectedToInternet(getActivity())) {
                    // Assigned only after connectivity is confirmed. When offline, serviceID keeps
                    // its previous value.
                    serviceID = "PRCMT001";
                    startProcuerementActivity();
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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
            public void onClick(View v) {
                // Here serviceID is assigned before the connectivity check, so it becomes PRCMT027
                // even when the device is offline and no request is sent.
                serviceID = "PRCMT027";
                if (Helper.isConnectedToInternet(getActivity())) {
                    startProcuerementActivity();
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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
     * Asks whether a VAA or the farmer is doing the registration, then opens mobileDialog. The VAA
     * choice fills in vaamobno and locks the mobile field. The farmer choice starts with an empty
     * field that can be edited. Both pass the current Aadhaar text, which mobileDialog then places
     * in its own new field.
     */
    public void registration_check() {
        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.registration_option);
        Button vaa = (Button) dialog.findViewById(R.id.vaaBt);
        Button farmer = (Button) dialog.findViewById(R.id.farmerBt);
        TextView view1 = (TextView) dialog.findViewById(R.id.titleregTv);
        vaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Helper.isConnectedToInternet(getActivity())) {
                    // registered_by must be set before mobileDialog runs, because mobileDialog
                    // reads it to enable or disable the mobile input. Common keeps the same value
                    // for other screens.
                    registered_by = "V";
                    dialog.dismiss();
                    Common.setRegisteredBy(registered_by);
                    // aadharNo is read before mobileDialog rebinds the field to a new layout.
                    // Passing the text as an argument is what carries the number into the new
                    // dialog.
                    mobileDialog(vaamobno, aadharNo.getText().toString().trim());
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            // On the VAA path, the offline alert's OK also closes the options
                            // dialog. On the farmer path the options dialog stays open.
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Helper.isConnectedToInternet(getActivity())) {
                    registered_by = "F";
                    dialog.dismiss();
                    Common.setRegisteredBy(registered_by);
                    mobileDialog("", aadharNo.getText().toString().trim());
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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
     * Sends an XML access check (TAB_ACCESS_CHK) with the current serviceID to
     * rest/searchaadhar/mobileservicecheck, and passes a non-empty reply to parseResponse. The
     * callers set serviceID just before calling: getParseAadhar sets REG064 and getParse2 sets
     * REG001. That value decides which activity opens when the reply succeeds.
     */
    public void ServiceCheck() {
        // The progress dialog is shown before the connectivity check, so the offline branch below
        // has to dismiss it as well.
        progressDialog.show();
        if (Helper.isConnectedToInternet(getActivity())) {
            String url = Config.server_url + "rest/searchaadhar/mobileservicecheck";
            try {
                // The body is built at call time, so it includes serviceID as the caller has just
                // set it.
                String xmlRequest = generateXMLString();
                StringEntity se = new StringEntity(xmlRequest, "UTF-8");
                RestService call = new RestService(getActivity(), new ResponseListener() {
                    @Override
                    public void onSuccess(int responseCode, String response) {
                        progressDialog.dismiss();
                        // An empty reply only hides the progress dialog. No alert appears and the
                        // user stays on the current screen.
                        if (!response.equalsIgnoreCase("")) {
                            parseResponse(response);
                        }
                    }

                    @Override
                    public void onError(int responseCode, String error) {
                        progressDialog.dismiss();
                        // The error text from RestService is shown with a suffix. The alert's OK
                        // button only closes the alert.
                        final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), error + ": error occurred");
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                }, 200, url, "", "POST",
                        xmlRequest, true, getResources().getString(R.string.waitText));

                // The content type is set before execute so the XML body goes out labelled
                // text/xml.
                call.setContentType("text/xml");
                call.execute();
            } catch (Exception e1) {
                progressDialog.dismiss();
                e1.printStackTrace();
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "e : Exception occurred");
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
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please turn on Internet");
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
     * Reads CODE and MSG from the reply. Both are read with getString, so a missing key throws and
     * ends in the generic alert at the bottom. E1 and then 204 or 205 show MSG and send the user
     * to LoginActivity when they tap OK. S opens the activity for serviceID. Any other code shows
     * MSG in a dismissable alert.
     */
    private void parseResponse(String response) {
        try {
            final JSONObject responseJson = new JSONObject(response);
            String errorCode = responseJson.getString("CODE");
            String message = responseJson.getString("MSG");
            if (errorCode.equalsIgnoreCase("E1")) {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), message);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        // After an E1 reply, the OK button returns to LoginActivity with
                        // CLEAR_TOP, leaving the flow.
                        Intent logoutEvent = new Intent(getActivity(), LoginActivity.class);
                        logoutEvent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(logoutEvent);
                    }
                });
            } else if (errorCode.equalsIgnoreCase("S")) { //S is success code for Service Check
                // Chooses the destination by the serviceID that was sent in the request: REG047,
                // REG054, REG066, REG056, REG064 or REG001, each mapped to one activity. If
                // serviceID holds any other value, a success reply opens nothing.
                if (serviceID.equalsIgnoreCase("REG047")) {
                    Intent intent = new Intent(getActivity(), VAAScheduleProcurementActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (serviceID.equalsIgnoreCase("REG054")) {
                    Intent intent = new Intent(getActivity(), VAARescheduleProcurement.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (serviceID.equalsIgnoreCase("REG066")) {
                    Intent intent = new Intent(getActivity(), OpenMarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (serviceID.equalsIgnoreCase("REG056")) {
                    Intent intent = new Intent(getActivity(), RBKBasicDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (serviceID.equalsIgnoreCase("REG064")) {
                    // When flag is "N", the user must confirm before EditFarmerDetails opens. Any
                    // other value opens it directly. Both paths pass the trimmed Aadhaar text,
                    // register_flag and tribal.
                    if (flag.equalsIgnoreCase("N")) {
                        final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(getActivity(), "Do you want to UPDATE your registered details ?");
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
                        Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);

                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                                Intent intent = new Intent(getActivity(), EditFarmerDetails.class);
                                // aadharNo still points to the field in AadharDialog, where this
                                // number was entered, because the REG064 path opens no other
                                // dialog before this point.
                                intent.putExtra("AadharNo", aadharNo.getText().toString().trim());
                                intent.putExtra("register_flag", flag);
                                intent.putExtra("tribal", tribal);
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
                        Intent intent = new Intent(getActivity(), EditFarmerDetails.class);
                        intent.putExtra("AadharNo", aadharNo.getText().toString().trim());
                        intent.putExtra("tribal", tribal);
                        intent.putExtra("register_flag", flag);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                } else if (serviceID.equalsIgnoreCase("REG001")) {
                    // Reached after OTP verification, with serviceID set to REG001. The Aadhaar
                    // and mobile texts come from the last mobileDialog and are sent without
                    // trimming.
                    Intent intent = new Intent(getActivity(), FarmerRegistration.class);
                    intent.putExtra("AadharNo", aadharNo.getText().toString());
                    intent.putExtra("mobileNo", mobileNo.getText().toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } else if (errorCode.equalsIgnoreCase("204") || errorCode.equalsIgnoreCase("205")) {
                // MSG is read again and gives the same value as above. The OK button on this alert
                // returns to LoginActivity.
                message = responseJson.getString("MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), message);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                // For codes outside E1, S, 204 and 205, the MSG text goes into an alert the user
                // can dismiss, and the flow stays where it is.
                message = responseJson.getString("MSG");
                AlertBox.showAlertDialogDismisable(getActivity(), message);
            }
        } catch (Exception e) {
            // Parse failures, including a missing CODE or MSG key, show the exception text in an
            // alert instead of crashing.
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), e.toString().trim() + ": Exception occurred");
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
     * Sends the same service check request as ServiceCheck, using serviceID, but passes the reply
     * to parseProcuerementResponse. It does not show the progress dialog itself, and the success
     * callback dismisses it either way. Failures show an alert through Helper.
     */
    private void startProcuerementActivity() {
        if (Helper.isConnectedToInternet(getActivity())) {
            String url = Config.server_url + "rest/searchaadhar/mobileservicecheck";
            try {
                String xmlRequest = generateXMLString();
                StringEntity se = new StringEntity(xmlRequest, "UTF-8");
                RestService call = new RestService(getActivity(), new ResponseListener() {
                    @Override
                    public void onSuccess(int responseCode, String response) {
                        progressDialog.dismiss();
                        if (!response.equalsIgnoreCase("")) {
                            // Only a non-empty reply is parsed. An empty body leaves the user on
                            // the current screen with no message.
                            parseProcuerementResponse(response);
                        }
                    }

                    @Override
                    public void onError(int responseCode, String error) {
                        Helper.AlertBox(getActivity(), getResources().getString(R.string.unable_to_process_your_request));
                    }
                }, 200, url, "", "POST",
                        xmlRequest, true, getResources().getString(R.string.waitText));

                call.setContentType("text/xml");
                call.execute();
            } catch (Exception e1) {
                e1.printStackTrace();
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), e1.toString().trim()+" error occurred");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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
     * Works like parseResponse, with two differences. An E1 reply sends the user to SplashScreen
     * instead of LoginActivity. A success reply opens ProcurementActivity for PRCMT001 or
     * ScheduleProcurementActivity for PRCMT027, as set by select_procurement.
     */
    private void parseProcuerementResponse(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            String errorCode = responseJson.getString("CODE");
            String message = responseJson.getString("MSG");
            if (errorCode.equalsIgnoreCase("E1")) {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), message);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        // Returns to SplashScreen with CLEAR_TOP after an E1 reply, unlike
                        // parseResponse, which returns to LoginActivity.
                        Intent logoutEvent = new Intent(getActivity(), SplashScreen.class);
                        logoutEvent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(logoutEvent);
                    }
                });
            } else if (errorCode.equalsIgnoreCase("S")) {
                if (serviceID == "PRCMT001") {
                    Intent procuerementIntent = new Intent(getActivity(), ProcurementActivity.class);
                    startActivity(procuerementIntent);
                }
                if (serviceID == "PRCMT027") {
                    Intent nonfaqprocurementIntent = new Intent(getActivity(), ScheduleProcurementActivity.class);
                    startActivity(nonfaqprocurementIntent);
                }
            } else if (errorCode.equalsIgnoreCase("204") || errorCode.equalsIgnoreCase("205")) {
                message = responseJson.getString("MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), message);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                message = responseJson.getString("MSG");
                AlertBox.showAlertDialogDismisable(getActivity(), message);
            }
        } catch (Exception e) {
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), e.toString().trim() + ": Exception occurred");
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
     * Sends the access check built by generateXMLString1, which always uses PRCMT027 whatever
     * serviceID holds, and passes the reply to parseScheduleProcuerementResponse. Unlike the other
     * senders, it does not check connectivity before building the call.
     */
    private void startScheduleProcuerementActivity() {
        String url = Config.server_url + "rest/searchaadhar/mobileservicecheck";
        try {
            String xmlRequest = generateXMLString1();
            StringEntity se = new StringEntity(xmlRequest, "UTF-8");
            RestService call = new RestService(getActivity(), new ResponseListener() {
                @Override
                public void onSuccess(int responseCode, String response) {
                    progressDialog.dismiss();
                    if (!response.equalsIgnoreCase("")) {
                        parseScheduleProcuerementResponse(response);
                    }
                }

                @Override
                public void onError(int responseCode, String error) {
                    Helper.AlertBox(getActivity(), getResources().getString(R.string.unable_to_process_your_request));
                }
            }, 200, url, "", "POST",
                    xmlRequest, true, getResources().getString(R.string.waitText));

            call.setContentType("text/xml");
            call.execute();
        } catch (Exception e1) {

            e1.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "e : Exception occurred" + e1.toString().trim());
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
     * On success it opens ScheduleProcurementActivity regardless of serviceID. The other codes are
     * handled the same way as in parseProcuerementResponse, with E1 going to SplashScreen.
     */
    private void parseScheduleProcuerementResponse(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            String errorCode = responseJson.getString("CODE");
            String message = responseJson.getString("MSG");
            if (errorCode.equalsIgnoreCase("E1")) {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), message);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent logoutEvent = new Intent(getActivity(), SplashScreen.class);
                        logoutEvent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(logoutEvent);
                    }
                });
            } else if (errorCode.equalsIgnoreCase("S")) {
                Intent procuerementIntent = new Intent(getActivity(), ScheduleProcurementActivity.class);
                startActivity(procuerementIntent);
            } else if (errorCode.equalsIgnoreCase("204") || errorCode.equalsIgnoreCase("205")) {
                message = responseJson.getString("MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), message);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                message = responseJson.getString("MSG");
                AlertBox.showAlertDialogDismisable(getActivity(), message);
            }
        } catch (Exception e) {
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Exception occurred" + e.toString().trim());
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
     * Builds the XML body by joining strings. For example, APP_VERSION "v1", user "u", serviceID
     * "REG064" and session "s" give
     * <TAB><TAB_ACCESS_CHK><VERSION_ID>v1</VERSION_ID><USER_ID>u</USER_ID><SERVICE_ID>REG064</SERVICE_ID><Session_Id>s</Session_Id></TAB_ACCESS_CHK></TAB>.
     * The user name comes from the session's user_name entry.
     */
    public String generateXMLString() {
        return "<TAB><TAB_ACCESS_CHK><VERSION_ID>"
                + Config.APP_VERSION
                + "</VERSION_ID><USER_ID>" + session.getUserDetails().get("user_name") + "</USER_ID><SERVICE_ID>" + serviceID + "</SERVICE_ID><Session_Id>"
                + Common.getSessionId() + "</Session_Id></TAB_ACCESS_CHK></TAB>";
    }

    /**
     * Same layout as generateXMLString, except that SERVICE_ID is fixed to PRCMT027 and there is
     * no Session_Id element.
     */
    public String generateXMLString1() {
        return "<TAB><TAB_ACCESS_CHK><VERSION_ID>"
                + Config.APP_VERSION
                + "</VERSION_ID><USER_ID>" + session.getUserDetails().get("user_name") + "</USER_ID><SERVICE_ID>PRCMT027</SERVICE_ID></TAB_ACCESS_CHK></TAB>";
    }

    /**
     * Builds the mobile and Aadhaar dialog and rebinds mobileNo and aadharNo to its fields. The
     * Aadhaar field is always locked. The mobile field is locked only when registered_by is "V".
     * Tapping OK runs validateMobileNo and then validateAadharNo. The && skips the Aadhaar check
     * if the mobile check fails. When both pass and the device is online, validateMobile("NA")
     * requests the OTP.
     */
    private void mobileDialog(String mob, String aadhar) {
        AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.mobile_no_screen1, null);
        dialogBuilder.setView(dialogView);
        TextView view1 = (TextView) dialogView.findViewById(R.id.textView1);
        TextView view2 = (TextView) dialogView.findViewById(R.id.textView2);
        mobileNo = (EditText) dialogView.findViewById(R.id.et_dialog_mobile);
        aadharNo = (EditText) dialogView.findViewById(R.id.et_dialog_aadhar);
        dialogBuilder.setCancelable(true);
        // A VAA registration locks the mobile field, so the number filled in from vaamobno cannot
        // be changed.
        if (registered_by.equalsIgnoreCase("V")) {
            mobileNo.setEnabled(false);
        } else {
            mobileNo.setEnabled(true);
        }
        aadharNo.setEnabled(false);
        if (mob.length() == 0) {
            mobileNo.setText("");
        } else {
            mobileNo.setText(mob);
        }
        aadharNo.setEnabled(false);
        if (aadhar.length() == 0) {
            aadharNo.setText("");
        } else {
            // The Aadhaar number is placed in the field only if it passes the Verhoeff check.
            // Otherwise an alert appears over the dialog and the locked field stays empty, so
            // validateAadharNo fails when OK is tapped.
            if (Verhoeff.validateVerhoeff(aadhar)) {
                aadharNo.setText(aadhar);
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please enter valid aadhar number");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }


        dialogBuilder
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // AlertDialog buttons dismiss the dialog after their click handler
                                // runs. That is why each validator reopens mobileDialog itself
                                // when its check fails, rather than leaving this dialog open.
                                if (validateMobileNo() && validateAadharNo()) {
                                    if (Helper.isConnectedToInternet(getActivity())) {
                                        // "NA" is sent as SEND_TYPE for the first OTP request. The
                                        // Resend buttons send "R".
                                        validateMobile("NA");
                                    } else {
                                        final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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


        dialogBuilder
                .setCancelable(false)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Here the dialog interface and alertDialog are the same dialog,
                                // so both calls close this mobile dialog.
                                dialog.dismiss();
                                alertDialog.dismiss();
                            }
                        });
        // alertDialog is assigned at creation so the Cancel handler and later code can dismiss
        // this instance.
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Reuses the mobile_no_screen1 layout with the mobile field and its title hidden, so only the
     * Aadhaar field can be used. Tapping OK runs CheckAadharNo, which checks for empty input and
     * the Verhoeff check digit, then checks connectivity and calls validateAadhar. mobileNo is
     * rebound here as well, so it points to a hidden, empty field until mobileDialog runs.
     */
    private void AadharDialog() {
        AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.mobile_no_screen1, null);

        dialogBuilder.setView(dialogView);
        TextView mobtitle = (TextView) dialogView.findViewById(R.id.textView1);
        TextView view1 = (TextView) dialogView.findViewById(R.id.textView2);
        mobileNo = (EditText) dialogView.findViewById(R.id.et_dialog_mobile);
        mobileNo.setVisibility(View.GONE);
        mobtitle.setVisibility(View.GONE);
        aadharNo = (EditText) dialogView.findViewById(R.id.et_dialog_aadhar);


        aadharNo.setEnabled(true);
        dialogBuilder
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (!aadharNo.getText().toString().trim().isEmpty() || !aadharNo.getText().toString().trim().equalsIgnoreCase(null)) {
                                    // The OK button has already closed this dialog, so on a failed
                                    // check CheckAadharNo opens a fresh AadharDialog from its
                                    // alert.
                                    if (CheckAadharNo()) {
                                        if (Helper.isConnectedToInternet(getActivity())) {
                                            validateAadhar();
                                        } else {
                                            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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


        dialogBuilder
                .setCancelable(false)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                alertDialog.dismiss();
                            }
                        });
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Posts JSON with AADHAR_NO, PCC_CODE, USER_ID, DID and SESSSION_ID to
     * rest/searchaadhar/registrastionverify. The keys are sent exactly as written. On success it
     * hides the progress and Aadhaar dialogs and passes the body to getParseAadhar. On any Volley
     * error it shows a toast naming the error kind, followed by one common alert.
     */
    private void validateAadhar() {
        aadharcheckurl = Config.server_url + "rest/searchaadhar/registrastionverify";
        progressDialog.show();
        JSONObject parms = new JSONObject();
        try {
            // The Aadhaar text is read from the AadharDialog field when the request is built. It
            // must happen before any later dialog rebinds aadharNo.
            parms.put("AADHAR_NO", aadharNo.getText().toString());
            parms.put("PCC_CODE", Common.getPccInfoCode());
            parms.put("USER_ID", Common.getUsername());
            // DID comes from the session's district_id entry.
            parms.put("DID", session.getUserDetails().get("district_id"));
            parms.put("SESSSION_ID", Common.getSessionId());

            final String mRequestBody = parms.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, aadharcheckurl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            // The Aadhaar dialog was already closed by its OK button. Dismissing a
                            // dialog that is not showing has no effect, so this call is harmless
                            // on that path.
                            alertDialog.dismiss();
                            getParseAadhar(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            // NoConnectionError is a subclass of NetworkError in Volley. Testing
                            // it first sends it to the timeout toast. After the toast, every error
                            // gets the same Network/Server alert.
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                Toast.makeText(getActivity(), "Time out error", Toast.LENGTH_LONG).show();
                            } else if (error instanceof AuthFailureError) {
                                Toast.makeText(getActivity(), "AuthFailureError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof ServerError) {
                                Toast.makeText(getActivity(), "ServerError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof NetworkError) {
                                Toast.makeText(getActivity(), "NetworkError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof ParseError) {
                                Toast.makeText(getActivity(), "ParseError", Toast.LENGTH_LONG).show();
                            }
                            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Network/Server Error");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    }
            ) {
                @Override
                public String getBodyContentType() {
                    // Volley uses this value as the Content-Type of the POST body.
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // The JSON string is encoded as UTF-8 bytes for the request body. If the
                        // encoding throws, an alert is shown and a null body is returned.
                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), uee.toString().trim()+" exception occurred");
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
                    HashMap<String, String> headers = new HashMap<String, String>();
                    // The same content type is also set as an explicit header on the request.
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };
            // Uses a 20000 ms timeout, 1 retry and a backoff multiplier of 1.0. Volley raises the
            // timeout by timeout × multiplier before the retry, so the first attempt waits 20 s
            // and the retry waits 40 s. That is about 60 s before the error listener runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    1,
                    1.0f));
            // The request goes onto the app-wide queue from RequestSingleton, so it runs off the
            // UI thread and its callbacks come back through Volley.
            RequestSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
        } catch (JSONException e) {

            progressDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), e.toString().trim() + " exception occurred");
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
     * Reads RESPONSE_REMARKS, FLAG, POP-UP, REG_BY and RESPONSE_CODE. optString returns "" for a
     * missing key, so flag, tribal and registered_by are overwritten even when the key is absent.
     * Codes 200, 202 and 203 run a REG064 service check. Code 208 continues to the mobile and OTP
     * steps. Codes 204 and 205 return to login. Any other code only shows the remarks.
     */
    public void getParseAadhar(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int count=jsonObject.length();
            if (response.length() > 0) {

                String responsemsg = jsonObject.optString("RESPONSE_REMARKS");
                flag = jsonObject.optString("FLAG");
                tribal = jsonObject.optString("POP-UP");
                registered_by = jsonObject.optString("REG_BY");
                // A missing or non-numeric RESPONSE_CODE gives "" or text, which makes parseInt
                // throw NumberFormatException. The catch below handles it. For example,
                // "RESPONSE_CODE":"208" gives 208 and takes the branch that calls
                // registration_check or mobileDialog.
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                if (responsecode == 200) {
                    Common.setRegisteredBy(registered_by);
                    // serviceID is set to REG064 before ServiceCheck because the request body and
                    // parseResponse both read it. A success reply then opens EditFarmerDetails.
                    serviceID = "REG064";
                    ServiceCheck();

                } else if (responsecode == 201 ) {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), responsemsg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                } else if (responsecode == 202 || responsecode == 203) {
                    Common.setRegisteredBy(registered_by);
                    String flag = this.flag;
                    serviceID = "REG064";
                    ServiceCheck();
                }  else if (responsecode == 208) {
                    Common.setRegisteredBy(registered_by);
                    // getString throws if CONTACT_NUM is missing, and the catch below turns that
                    // into an alert. Otherwise the number is kept for the VAA option in
                    // registration_check.
                    vaamobno = jsonObject.getString("CONTACT_NUM");

                    if (Helper.isConnectedToInternet(getActivity())) {

                        // POP-UP "P" lets the user choose VAA or farmer registration. "NP" forces
                        // farmer registration. Any other value leaves the user with no further
                        // dialog after the values above are stored.
                        if (tribal.equalsIgnoreCase("P")) {
                            registration_check();
                        } else if (tribal.equalsIgnoreCase("NP")) {

                            // registered_by is set to "F" before mobileDialog so that the mobile
                            // field opens empty and can be edited.
                            registered_by = "F";
                            Common.setRegisteredBy("F");

                            mobileDialog("", aadharNo.getText().toString().trim());
                        }
                    } else {
                        final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                }
                else if (responsecode == 204 || responsecode == 205) {
                    // For 204 or 205, the OK button returns to LoginActivity with CLEAR_TOP.
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), responsemsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), responsemsg);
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
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), e.toString().trim() + " exception occurred");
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
     * Sends the OTP request to Config.validate_mobileNo. The body holds the mobile number, Aadhaar
     * number, PCC code, IMEI, user, TYPE FARMER_REG, WEB_TAB M, the given SEND_TYPE and the
     * session id. The reply goes to getParse1. type is "NA" from mobileDialog and "R" from either
     * Resend button.
     */
    private void validateMobile(String type) {
        String url = Config.validate_mobileNo;
        progressDialog.show();
        JSONObject parms = new JSONObject();
        try {
            // Both numbers are read from the fields of the most recent mobileDialog, which Resend
            // does not rebind.
            parms.put("CONTACT_NO", mobileNo.getText().toString());
            parms.put("AADHAAR_NO", aadharNo.getText().toString());
            parms.put("PCC_CODE", Common.getPccInfoCode());
            parms.put("IMEI", Config.getIMEINumber());
            parms.put("USER_ID", Common.getUsername());
            parms.put("TYPE", "FARMER_REG");
            parms.put("WEB_TAB", "M");
            parms.put("SEND_TYPE", type);
            parms.put("Session_Id",Common.getSessionId());

            final String mRequestBody = parms.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            // The progress dialog is hidden before parsing, so the OTP dialog or
                            // alert that getParse1 shows is not covered by it.
                            getParse1(response);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            // As in validateAadhar, NoConnectionError is checked before its parent
                            // NetworkError. Every error ends in the same alert.
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                Toast.makeText(getActivity(), "Time out error", Toast.LENGTH_LONG).show();
                            } else if (error instanceof AuthFailureError) {
                                Toast.makeText(getActivity(), "AuthFailureError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof ServerError) {
                                Toast.makeText(getActivity(), "ServerError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof NetworkError) {
                                Toast.makeText(getActivity(), "NetworkError", Toast.LENGTH_LONG).show();
                            } else if (error instanceof ParseError) {
                                Toast.makeText(getActivity(), "ParseError", Toast.LENGTH_LONG).show();
                            }
                            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Network/Server Error");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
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
                        final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), uee.toString().trim()+" exception occurred");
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
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };

            // Same retry policy as validateAadhar: 20 s, then one retry at 40 s, before the error
            // listener runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    1,
                    1.0f));
            RequestSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), e.toString().trim() + " exception occurred");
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
     * Branches on the reply's logincode. "200" opens the OTP entry dialog. "204" and "205" show
     * RESPONSE_MSG and return to LoginActivity. Other codes show RESPONSE_MSG. An empty JSON
     * object has a count of 0, so nothing is shown. Text that is not JSON ends in the exception
     * alert.
     */
    public void getParse1(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int count = jsonObject.length();
            String responsemsg = jsonObject.optString("RESPONSE_MSG");
            String loginCode = jsonObject.optString("logincode");
            if (count > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                if (loginCode.equalsIgnoreCase("200")) {
                    View dialogView = getLayoutInflater().inflate(R.layout.otp_screen, null);
                    // otpNo is rebound to this dialog's field, and validateOtp reads the entered
                    // code from it.
                    otpNo = (EditText) dialogView.findViewById(R.id.et_dialog_otp);
                    otpNo.setTextSize(15);
                    otpNo.setTextColor(Color.BLACK);
                    AlertDialog dialogBuilder = new AlertDialog.Builder(getActivity())
                            .setView(dialogView)
                            .setCancelable(true)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            // Codes shorter than six characters are rejected with
                                            // a toast. Six characters or more go on to
                                            // validateOtp.
                                            if (otpNo.length() < 6) {
                                                Toast.makeText(getActivity(), "Enter valid otp", Toast.LENGTH_LONG).show();
                                            } else {
                                                if (Helper.isConnectedToInternet(getActivity())) {
                                                    validateOtp();
                                                } else {
                                                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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
                                    }).setNegativeButton("Resend", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (Helper.isConnectedToInternet(getActivity())) {
                                        // Resend calls validateMobile again with "R". Its reply
                                        // comes back to getParse1, which builds a new OTP dialog
                                        // with its own 30 s delay.
                                        validateMobile("R");
                                    } else {
                                        final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                                        okBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                aDialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            }).create();
                    dialogBuilder.show();
                    // getButton is called after show() because AlertDialog creates its buttons
                    // when it is first shown. Before that, the lookup returns null.
                    final Button button = dialogBuilder.getButton(AlertDialog.BUTTON_NEGATIVE);
                    // Resend stays hidden for 30 seconds
                    button.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button.setVisibility(View.VISIBLE);
                        }
                    }, 30000);


                } else if (loginCode.equalsIgnoreCase("204")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), responsemsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The OK handlers for 204 and 205 go straight to LoginActivity without
                            // dismissing the alert first.
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);

                        }
                    });

                } else if (loginCode.equalsIgnoreCase("205")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), responsemsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });

                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), resultMsg);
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
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), e.toString().trim() + " exception occurred");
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
     * Posts the entered OTP along with the mobile number, user, Aadhaar number, PCC code, IMEI,
     * TYPE FARMER_VERIFICATION, WEB_TAB and session id to Config.validate_otp. The success
     * listener does not hide the progress dialog; getParse2 does that.
     */
    private void validateOtp() {
        String url = Config.validate_otp;
        progressDialog.show();
        JSONObject parms = new JSONObject();
        try {
            parms.put("ENTERED_OTP", otpNo.getText().toString());
            parms.put("CONTACT_NO", mobileNo.getText().toString());
            parms.put("USER_ID", Common.getUsername());
            parms.put("AADHAAR_NO", aadharNo.getText().toString());
            parms.put("PCC_CODE", Common.getPccInfoCode());
            parms.put("IMEI", Config.getIMEINumber());
            parms.put("TYPE", "FARMER_VERIFICATION");
            parms.put("WEB_TAB", "M");
            parms.put("Session_Id",Common.getSessionId());

            final String mRequestBody = parms.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // getParse2 dismisses the progress dialog itself, including when
                            // parsing fails.
                            getParse2(response);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            // On a network or server error, the alert's OK button reopens the OTP
                            // entry through otpDialog, so the user can try again without a new
                            // OTP.
                            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Server error while validating" + error.getMessage());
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
                        final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), uee.getMessage().toString().trim() + " exception has occurred");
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
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    1,
                    1.0f));
            RequestSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);

        } catch (JSONException e) {
            progressDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), e.toString().trim() + " exception has occurred");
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
     * Counts as success only when logincode is "200" and RESPONSE_MSG matches "OTP SUCCESSFULLY
     * VERIFIED", ignoring case. Success sets serviceID to REG001 and runs ServiceCheck, and
     * parseResponse then opens FarmerRegistration. A 200 reply with any other message goes to the
     * final branch and reopens the OTP entry.
     */
    private void getParse2(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int count = jsonObject.length();
            // The progress dialog is dismissed right after a successful parse. The catch below
            // dismisses it when parsing throws.
            progressDialog.dismiss();
            if (count > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                String code = jsonObject.optString("logincode");
                if (code.equalsIgnoreCase("200") && resultMsg.equalsIgnoreCase("OTP SUCCESSFULLY VERIFIED")) {
                    // REG001 is what parseResponse maps to FarmerRegistration, so it has to be set
                    // before ServiceCheck builds its XML.
                    serviceID = "REG001";
                    ServiceCheck();

                } else if (code.equalsIgnoreCase("204")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });

                } else if (code.equalsIgnoreCase("205")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });

                }
                else {
                    final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), resultMsg);
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            // After a rejected OTP, OK reopens the entry dialog so the user can
                            // enter the code again.
                            otpDialog();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), e.toString().trim() + " exception has occurred");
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
     * Builds the same OTP dialog as getParse1, except that Resend is shown at once with no 30 s
     * delay. It rebinds otpNo, so validateOtp reads the code from this dialog.
     */
    private void otpDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.otp_screen, null);
        otpNo = (EditText) dialogView.findViewById(R.id.et_dialog_otp);
        otpNo.setTextSize(15);
        otpNo.setTextColor(Color.BLACK);
        AlertDialog dialogBuilder = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setCancelable(true)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (otpNo.length() < 6) {
                                    Toast.makeText(getActivity(), "Enter valid otp", Toast.LENGTH_LONG).show();
                                } else {
                                    if (Helper.isConnectedToInternet(getActivity())) {
                                        validateOtp();
                                    } else {
                                        final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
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
                        }).setNegativeButton("Resend", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (Helper.isConnectedToInternet(getActivity())) {
                            // Resend goes through validateMobile("R"), whose reply in getParse1
                            // opens another OTP dialog with the delayed Resend.
                            validateMobile("R");
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    }
                }).create();
        dialogBuilder.show();
    }


    /**
     * Runs three checks in order: the text must be exactly 10 characters, it must not be one of
     * 6666666666, 7777777777, 8888888888 or 9999999999, and its first digit must be 6 to 9. For
     * example, "5123456789" passes the first two and fails the third. Each failure shows an alert
     * whose OK reopens mobileDialog with an empty mobile field and the current Aadhaar text.
     */
    private boolean validateMobileNo() {
        if (mobileNo.getText().toString().length() < 10 || mobileNo.getText().toString().length() > 10) {
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please enter valid mobile number");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                    // The dialog is reopened with "" for the mobile number, so the rejected entry
                    // is not kept.
                    mobileDialog("", aadharNo.getText().toString());
                }
            });
            return false;
        } else if (Long.valueOf(mobileNo.getText().toString()) == 6666666666L
                || Long.valueOf(mobileNo.getText().toString()) == 7777777777L
                || Long.valueOf(mobileNo.getText().toString()) == 8888888888L
                || Long.valueOf(mobileNo.getText().toString()) == 9999999999L) {
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Mobile number can't have all same digits");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                    mobileDialog("", aadharNo.getText().toString());
                }
            });
            return false;
        } else if (Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 0
                || Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 1
                || Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 2
                || Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 3
                || Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 4
                || Integer.parseInt(mobileNo.getText().toString().substring(0, 1)) == 5) {
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Mobile number can start with 9,8,7,6 only");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                    mobileDialog("", aadharNo.getText().toString());
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows a toast and reopens mobileDialog when the Aadhaar text is empty or fails the Verhoeff
     * check. The mobile text is kept and the Aadhaar argument is "", so the reopened dialog's
     * Aadhaar field is empty.
     */
    private boolean validateAadharNo() {
        if (aadharNo.getText().toString().equals("") && aadharNo.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), "Enter Aadhaar No", Toast.LENGTH_SHORT).show();
            mobileDialog(mobileNo.getText().toString(), "");
            return false;
        } else if (!Verhoeff.validateVerhoeff(aadharNo.getText().toString().trim().toString())) {
            Toast.makeText(getActivity(), "Enter valid Aadhaar No", Toast.LENGTH_SHORT).show();
            mobileDialog(mobileNo.getText().toString(), "");
            return false;
        }
        return true;
    }

    /**
     * Runs the same empty and Verhoeff checks for AadharDialog, but reports failures in alerts.
     * Each alert's OK reopens AadharDialog, because the original dialog was already closed by its
     * button.
     */
    private boolean CheckAadharNo() {
        if (aadharNo.getText().toString().equals("") && aadharNo.getText().toString().length() == 0) {
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please enter aadhar number");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                    AadharDialog();
                }
            });

            return false;
        } else if (!Verhoeff.validateVerhoeff(aadharNo.getText().toString())) {
            final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), "Please enter valid aadhar number");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                    AadharDialog();
                }
            });
            return false;
        } else {
            return true;
        }
    }
	/**
	 * Posts the USERDATA XML from generatexml to Config.logoutUrl and passes a non-empty reply to
	 * parseLogoutResponse. If preparing the call throws, only the progress dialog is hidden and
	 * the exception is printed, with no alert shown.
	 */
	private void hitLogoutService() {
    progressDialog.show();
    try {
        String xmlRequest = generatexml();
        StringEntity se = new StringEntity(xmlRequest, "UTF-8");
        RestService call = new RestService(getActivity(), new ResponseListener() {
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
              // A failed logout request hides the progress dialog and shows a generic alert. The
              // session is not cleared on this path.
              Helper.AlertBox(getActivity(),getResources().getString(R.string.unable_to_process_your_request));
            }
        }, 200, Config.logoutUrl, "", "POST", xmlRequest, true, getResources().getString(R.string.waitText));
        call.setContentType("text/xml");
        call.execute();
    } catch (Exception e) {
        progressDialog.dismiss();
        e.printStackTrace();
    }
}

/**
 * Expects a reply shaped like {"result":[{...}]} and reads logincode and MESSAGE from the first
 * element. A code equal to Config.LOGOUT_SUCCESS clears the session and opens LoginActivity at
 * once. "207" clears the session and then shows MESSAGE, with OK leading to LoginActivity. Any
 * other code only shows MESSAGE and leaves the session as it was.
 */
private void parseLogoutResponse(String response){
	try {
		// An empty or missing "result" array makes getJSONArray or getJSONObject(0) throw
		// JSONException, which ends in the generic alert.
		responseJsonObject = new JSONObject(response).getJSONArray("result").getJSONObject(0);
		if(responseJsonObject.getString("logincode").equalsIgnoreCase(Config.LOGOUT_SUCCESS)){
			session.clearSession();
			Intent intent = new Intent(getActivity(),LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		else if(responseJsonObject.getString("logincode").equalsIgnoreCase("207")){
			final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), responseJsonObject.getString("MESSAGE"));
			// The session is cleared before the user taps OK, so the stored login data is already
			// gone while the alert is still on screen.
			session.clearSession();
			Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
			okbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					aDialog.dismiss();
					Intent intent = new Intent(getActivity(),LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		}
		else{
			final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), responseJsonObject.getString("MESSAGE"));
			Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
			okbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					aDialog.dismiss();
				}
			});
		}
	}catch (JSONException e) {
		progressDialog.dismiss();
		e.printStackTrace();
		Helper.AlertBox(getActivity(),getResources().getString(R.string.unable_to_process_your_request));
	}
}

/**
 * Builds the logout body with the literal password NA. For example, user "u" and IMEI "i" give
 * <USERDATA><USERNAME>u</USERNAME><PASSWORD>NA</PASSWORD><IMEI>i</IMEI></USERDATA>.
 */
private String generatexml(){

	String xml ="<USERDATA><USERNAME>"+Common.getUsername()+"</USERNAME><PASSWORD>NA</PASSWORD><IMEI>"+Config.getIMEINumber()+"</IMEI></USERDATA>";
	return xml;
}
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view hierarchy while the fragment object may still
        // exist without a view.
        binding = null;
    }
}
