/*
 * Loads a registered farmer's record by Aadhaar number from the server and shows the personal,
 * bank and land details read-only. The operator can then edit the personal or bank fields, retake
 * the farmer and passbook photos, and send the update as XML. Loading runs through getDetails,
 * parseJsonResponse and populateValues. The Edit, Cancel, Submit and Confirm buttons switch view
 * state and share flags such as farmerdetailsflag, editbankflag and issubmitlicked. Every submit
 * path first sends an OTP with validateMobile; validateOtp and getParse2 then choose
 * submitEditedFarmerDetails, which reads the form, or ConfirmFarmerDetails, which resends the
 * loaded values. Two location sources run side by side: a GoogleApiClient stream fills the
 * position sent in the XML, and a FusedLocationProviderClient session allows a photo only once
 * accuracy is under 500 metres.
 */
package com.example.a1429397.ppsmobile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.multidex.MultiDex;

import com.Meldeto.LandDetailsAdapter;
import com.Meldeto.NonScrollListView;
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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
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
import com.tcs.pps.AlertBox;
import com.tcs.pps.BankDetails;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.FarmerDetails;
import com.tcs.pps.Helper;
import com.tcs.pps.MySpinnerAdapter;
import com.tcs.pps.RegisteredLandDetails;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.SessionManager;
import com.tcs.pps.Verhoeff;
import com.tcs.pps.network.ResponseListener;
import com.tcs.pps.network.RestService;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for every button and photo view, and its own
 * GoogleApiClient connection and location listener. onClick compares the view id against each
 * control id in turn, so a new control needs both a setOnClickListener(this) call in onCreate and
 * a matching branch in onClick.
 */
public class EditFarmerDetails extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener {

    /**
     * Both LocationRequest objects use these values: updates are asked for every 10 s and accepted
     * no faster than every 5 s.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    private EditText uidEt, farmerNameEt, fatherNameEt, yearOfbirthEt, surnameEt, castEt, ageEt, panchayatEt, mandalEt,
    habitationEt, pincodeEt, addressEt, contactNumberEt, altcontactNumberEt, rationCardEt,aadhaarIdEt;
    private EditText nameAsPerBankEt, ifscCodeEt, bankNameEt, bankBranchEt, bankDistrictEt, accountNumberEt, accounttypeEt,confirmAccountNoEt;
    private TextView contactnotext;
    /**
     * Community rows from ReadResponse. Each row is read as [label, id] through get(1), and the
     * listener treats position 0 as the Select row, which gives no community.
     */
    private ArrayList<ArrayList<String>> castList;
    private Spinner communitySpinner, bankSpinner, bankBranchSpinner, bankDistrictSpinner, accounttypeSpinner;
    private Button addLandDetailsBtn, editFarmerDetailsBtn, cancelFarmerDetailsBtn, submitFarmerDetailsBtn, editBankDetailsBtn, bankDetailsCancelBtn, bankDetailsSubmitBtn;
    private RadioButton maleRb, femaleRb;
    private ImageView profileIv, passbookIv;
    private SessionManager session;
    private ProgressDialog pDialog;
    private FarmerDetails farmerDetails;
    private BankDetails bankDetails;
    private NonScrollListView landDetailsLv;
    /**
     * farmerIdStr, casteIdStr and pccCodeStr are copied from the loaded FARMER_DETAILS record;
     * farmerIdStr and casteIdStr go back in the XML. accountypeStr starts as the loaded account
     * type and changes whenever the account type spinner reports a selection.
     */
    private String loggedInUser, loggedInDId, loggedInPccCode, farmerIdStr, pccCodeStr, accountypeStr, uidStr, casteIdStr, bankBrachStr;
    private MySpinnerAdapter aSpinnerAdapter;
    /**
     * accounttypepos and the other position fields hold a spinner index in which 0 is the Select
     * row, and the validators read 0 as no choice. communityposition holds the loaded CASTE_ID
     * parsed as an int and is used as a spinner index when editing starts.
     */
    private int accounttypepos=0, communityposition;
    /**
     * These are sent as GEOGRAPHIC_POSITION. They keep the text 00.00 until the GoogleApiClient
     * stream delivers a location to setLocationFields.
     */
    private String latituedStr = "00.00", longitudeStr = "00.00";
    private final long LOC_UPDATE_INTERVAL = 10000;
    private final long LOC_FASTEST_UPDATE = 5000;
    /**
     * 00 equals the id of the Select row that every read*Response method puts first, so it marks
     * that no bank or district has been chosen. onCreate overwrites bankDistrictStr with the
     * logged-in user's district.
     */
    private String bankIdStr = "00", bankDistrictStr = "00";
    /**
     * Spinner positions compared with 0 by the validators; each stays 0 until its spinner reports
     * a selection.
     */
    private int bankNamePos = 0, bankBranchPos = 0, bankDistrictPos = 0, communityPos = 0;
    private String genderStr = "", sltCommunityStr = "";
    /**
     * imageflag allows a new profile photo and is true only between Edit and Cancel.
     * farmerdetailsflag makes CASTE_ID come from the spinner. issubmitlicked tells getParse2 which
     * update to send. editfalg records that an OTP-registered contact number has been unlocked for
     * editing.
     */
    private boolean imageflag = false, farmerdetailsflag = false, issubmitlicked = false, editfalg = false;
    /**
     * True while the bank section is in edit mode; isBankDetailsValid then requires a newly
     * captured passbook photo.
     */
    private boolean editbankflag = false;
    /**
     * These are the files handed to the camera. onActivityResult reads them back by path, so they
     * must still point at the last capture when the result arrives.
     */
    private File file1, file2;
    private Uri outputFileUri, outputFileUri2;
    private String userpicfilename;
    Bitmap userimage, passbookimage;
    private EditText otpNo;
    AlertDialog alertDialog;
    /**
     * Coordinates and accuracy copied from Common when the user presses Capture: set 1 for the
     * profile photo, set 2 for the passbook.
     */
    String latitude1 = "0.0", longitude1 = "0.0", accuracy1 = "0.0";
    String latitude2 = "0.0", longitude2 = "0.0", accuracy2 = "0.0";
    /**
     * Base64 JPEG text of the last accepted capture, or NA before any capture.
     */
    private String imagestr1 = "NA", imagestr2 = "NA";

    private Button getDetailsBtn, confirmdetailsBtn;
    private LinearLayout continerLL, linearContact, linear_account;

    // Request codes
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Request codes for the two camera intents; onActivityResult switches on them to tell the
     * profile photo from the passbook photo.
     */
    static final int REQUEST_IMAGE_CAPTURE = 3;
    static final int REQUEST_PASSBOOK_IMAGE_CAPTURE = 4;
    /* Client used to interact with Google APIs. */
    protected GoogleApiClient mGoogleApiClient;
    /* Stores parameters for requests to the FusedLocationProviderApi. */
    protected LocationRequest mLocRequest;
    private String pbpicfilename;

    /**
     * Set only after a photo is accepted. generateXMLString sends the new image when its flag is
     * true and NA otherwise.
     */
    boolean isImageUploaded = false;
    boolean isPasssbookUploaded = false;
    ProgressDialog progressDialog;
    /**
     * imagenullflag is true when the server returned a profile image, and populateValues shows
     * that image only then. passbooknullflag is true when the server sent PASS_BOOK as N.
     */
    private boolean imagenullflag, passbooknullflag;
    Handler handler = new Handler();
    /**
     * usertypeflag holds the register_flag extra: N shows the Confirm button and disables adding
     * land. edit_registered_by starts from Common, can become V or F in registration_check, and is
     * sent as MOBILE_FLAG. popupflag holds the tribal extra: NP opens the OTP confirmation dialog
     * and P opens registration_check.
     */
    String usertypeflag = "NA", edit_registered_by = "NA", popupflag = "NP";
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    String mLastUpdateTime = "00";
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Created once in findXMLReferences and reused by showDialog, which resets its message and
     * both buttons on each call.
     */
    public AlertDialog locationDialog;
    /**
     * Picks which photo follows a Capture press: true for the profile photo, false for the
     * passbook. The tap on the matching image view sets it.
     */
    private boolean user = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_farmer_details);
        // init must run before any photo session, because it creates the fused client, callback
        // and settings request that startLocationUpdatesCamera and onDestroy use.
        init();
        
        // GoogleApiClient path: onStart connects it, onConnected starts updates, and each update
        // reaches setLocationFields through onLocationChanged.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        // Initialize the LocationRequest object
        mLocRequest = new LocationRequest();
        mLocRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Most network calls share this dialog: the caller shows it and the response or error
        // handler dismisses it. The photo taps later replace it with a new instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        intPDialog();

        // findXMLReferences reads register_flag into usertypeflag, and the check below depends on
        // that happening first.
        findXMLReferences();
        popupflag=getIntent().getStringExtra("tribal");
        edit_registered_by = Common.getRegisteredBy();
        session = new SessionManager(this);
        // These session values supply the path segments of the GET URLs and the USER element of
        // the update XML.
        HashMap<String, String> user = session.getUserDetails();

        loggedInUser = user.get("user_name");
        loggedInDId = user.get("district_id");
        loggedInPccCode = user.get("pcc_code");
        bankDistrictStr = loggedInDId;
        // Both connectivity checks must pass for the automatic lookup. Otherwise a dialog appears
        // and the form stays empty until Get Details is pressed.
        if (Helper.isNetworkAvailable(this) && Helper.isConnectedToInternet(this) ) {
            if(usertypeflag.equalsIgnoreCase("N")) {
                addLandDetailsBtn.setEnabled(false);
                confirmdetailsBtn.setVisibility(View.VISIBLE);
            }
            else
            {
            addLandDetailsBtn.setEnabled(true);
                confirmdetailsBtn.setVisibility(View.GONE);
            }
            // The Aadhaar number comes from the calling screen. The field is locked so the lookup,
            // the OTP requests and the passbook name all read the same value.
            uidStr = getIntent().getStringExtra("AadharNo");
            uidEt.setText(uidStr);
            uidEt.setEnabled(false);
            // get farmer details from aadhar number only if aadhar no valid in
            // case of registered
            if (uidStr != null && uidStr.length() > 0 && Verhoeff.validateVerhoeff(uidEt.getText().toString())) {
                progressDialog.show();
                String url = Config.GET_EDIT_DETAILS_URL + uidEt.getText().toString().trim() + "/" + loggedInDId
                        + "/" + loggedInUser + "/" + Common.getSessionId();
                getDetails(url);

            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Enter Valid AadhaarId");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });
            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Check Internet Connectivity");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });

        }
        // The listeners are attached after the lookup is queued. Volley delivers its response on
        // the main thread only after onCreate returns, so the buttons are wired before the
        // response is handled.
        getDetailsBtn.setOnClickListener(this);
        addLandDetailsBtn.setOnClickListener(this);
        editFarmerDetailsBtn.setOnClickListener(this);
        cancelFarmerDetailsBtn.setOnClickListener(this);
        submitFarmerDetailsBtn.setOnClickListener(this);
        confirmdetailsBtn.setOnClickListener(this);
        editBankDetailsBtn.setOnClickListener(this);
        bankDetailsCancelBtn.setOnClickListener(this);
        bankDetailsSubmitBtn.setOnClickListener(this);
        profileIv.setOnClickListener(this);
        passbookIv.setOnClickListener(this);


        // Age is recomputed on every keystroke as current year minus the typed year. For example,
        // a year 40 below the current one fills age 40, and clearing the field clears age.
        yearOfbirthEt.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String yearstr = yearOfbirthEt.getText().toString();
                Calendar c = Calendar.getInstance();
                int currentyear = c.get(Calendar.YEAR);
                if (yearstr.length() == 0) {
                    ageEt.setText("");
                } else {
                    int year = Integer.parseInt(yearstr);
                    int age = currentyear - year;
                    ageEt.setText("" + age);
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });

        // When focus leaves the field, a year in the future or more than 100 years back opens a
        // dialog whose OK clears both fields. For example, current year minus 101 is rejected,
        // while minus 100 is accepted with age 100.
        yearOfbirthEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String yearstr = yearOfbirthEt.getText().toString();
                    Calendar c = Calendar.getInstance();
                    int currentyear = c.get(Calendar.YEAR);
                    if (yearstr.length() > 0) {
                        int year = Integer.parseInt(yearstr);
                        if (year > currentyear || (currentyear - year > 100)) {
                            final Dialog dialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter valid year");
                            Button ok = (Button) dialog.findViewById(R.id.btnOk);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    yearOfbirthEt.setText("");
                                    ageEt.setText("");
                                }
                            });
                        } else {
                            int age = currentyear - year;
                            ageEt.setText("" + age);
                        }
                    }
                }
            }
        });

    }

        /**
         * Prepares the FusedLocationProviderClient session used to geotag photos. Each result
         * stores the last location and the time, then calls updateLocationUI. The settings request
         * built at the end is checked by startLocationUpdatesCamera before any updates start.
         */
        private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // location is received
                mCurrentLocation = locationResult.getLastLocation();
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
     * Runs on each location result, and once right after updates are requested, when
     * mCurrentLocation may still be null. Each call rewrites the progress message with the current
     * accuracy. Below 500 metres it stops updates and offers the capture dialog. For example, 620
     * m keeps waiting, while 45 m opens the dialog.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            progressDialog.dismiss();
            String latitude1 = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait..." + "accuracy is " + mCurrentLocation.getAccuracy() + " meters");
            progressDialog.show();
            if (mCurrentLocation.getAccuracy() < 500) {
                progressDialog.dismiss();
                showDialog();
                // Stopping updates here keeps later results from reopening the dialog while the
                // user decides.
                stopLocationButtonClickCamera();
            }
        }
    }

    /**
     * Offers the current fix. Capture copies latitude, longitude and accuracy into Common, then
     * into set 1 or set 2 depending on user, and opens the camera for that photo. Try for more
     * accuracy clears the fix and restarts the permission and settings checks from the beginning.
     */
    public void showDialog() {
        if (locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        locationDialog.setCancelable(false);
        locationDialog.setTitle(R.string.app_name);
        locationDialog.setMessage("Accuracy has reached " + mCurrentLocation.getAccuracy() + " meters, do you want to capture?");
        // setButton2 and setButton are the older AlertDialog calls for the negative and positive
        // buttons; each call replaces the listener set on the previous showDialog.
        locationDialog.setButton2("Capture", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Common.setLatitude(String.valueOf(mCurrentLocation.getLatitude()));
                Common.setLongitude(String.valueOf(mCurrentLocation.getLongitude()));
                Common.setAcc(String.valueOf(mCurrentLocation.getAccuracy()));
                if (Common.getLatitude() != null && Common.getLongitude() != null && String.valueOf(Common.getAcc()) != null) {
                    progressDialog.dismiss();
                    if (user) {
                        stopLocationButtonClickCamera();
                        latitude1 = Common.getLatitude();
                        longitude1 = Common.getLongitude();
                        accuracy1 = Common.getAcc();
                        handleUserphoto();
                    } else {
                        stopLocationButtonClickCamera();
                        latitude2 = Common.getLatitude();
                        longitude2 = Common.getLongitude();
                        accuracy2 = Common.getAcc();
                        handlePassbookphoto();
                    }
                } else {
                    final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(EditFarmerDetails.this, "Geo-Coordinates not captured");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
                    Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);
                    cancelBtn.setVisibility(View.GONE);
                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();

                        }
                    });
                }
                // Cleared so the next session starts with no fix and updateLocationUI waits for a
                // fresh result.
                mCurrentLocation = null;
            }
        });
        locationDialog.setButton("Try for more accuracy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                dialog.dismiss();
                locationDialog.dismiss();
                mCurrentLocation = null;
                startLocationButtonClick();
            }
        });
        locationDialog.show();
    }

    /**
     * Starts a photo session by asking for fine location through Dexter; when it is granted, fused
     * updates start. A permanent denial opens the app settings page instead, and any denial
     * dismisses the progress dialog. The rationale case just continues the request.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(EditFarmerDetails.this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdatesCamera();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        progressDialog.dismiss();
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
     * Checks the device location settings against mLocationSettingsRequest first. On success it
     * registers mLocationCallback on the calling thread's looper. RESOLUTION_REQUIRED shows the
     * system dialog, whose result reaches onActivityResult; that method acts only on the camera
     * request codes, so location starts on the next image tap.
     */
    private void startLocationUpdatesCamera() {
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());
                        updateLocationUI();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        progressDialog.dismiss();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied. But could
                                // be fixed by showing the user a dialog.
                                try {
                                    // Show the dialog by calling
                                    // startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(EditFarmerDetails.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {

                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                // SETTINGS_CHANGE_UNAVAILABLE cannot be resolved from the app, so
                                // only a toast is shown and no updates start.
                                Toast.makeText(EditFarmerDetails.this, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // starting the settings activity
    private void openSettings() {
        // Opens the system details page for package com.tcs.pps, where a permanently denied
        // permission can be granted by hand. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.tcs.pps", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Clears mRequestingLocationUpdates before removing the callback, so both record that no photo
     * session is active.
     */
    public void stopLocationButtonClickCamera() {
        mRequestingLocationUpdates = false;
        stopLocationUpdatesCamera();
    }

    /**
     * Removal is asynchronous and the completion listener is empty, so callers continue without
     * waiting for it.
     */
    public void stopLocationUpdatesCamera() {
        // Removing location updates
        mFusedLocationClient
                .removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    /**
     * Prepares a file for the profile photo and launches the camera with it as EXTRA_OUTPUT under
     * REQUEST_IMAGE_CAPTURE. It requires mounted external storage and more than 5 MB free
     * according to getFreeSpace. Otherwise it shows a dialog; the low-space dialog's OK opens the
     * memory card settings.
     */
    private void handleUserphoto() {
        userpicfilename = "";
        DateFormat df = DateFormat.getDateTimeInstance();
        df.format(new Date());
        userpicfilename = "photo.jpg";
        Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

        if (isSDPresent) {
            double m_fileSizeInMB = getFreeSpace();
            double param = 5;
            // getFreeSpace returns whole megabytes, so 5.9 MB free reports 5, and 5 >= 5 refuses
            // the capture.
            if (param >= m_fileSizeInMB) {
                new AlertDialog.Builder(this).setCancelable(false).setMessage(
                        "Not enough space,delete some items and try again..").setNegativeButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivityForResult(new Intent(
                                        android.provider.Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
                            }
                        }).show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), userpicfilename);
                }

                // The file is created in the app's own Pictures directory with the prefix JPEG_
                // plus the time as HHmmss. createTempFile adds random digits, so two captures in
                // the same second still get different names.
                String timeStamp = new SimpleDateFormat("HHmmss").format(new java.util.Date());
                String imageFileName = "JPEG_" + timeStamp + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (!file1.exists())
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                // Above API 21 the URI comes from FileProvider under authority
                // com.tcs.pps.provider, because from API 24 a file URI handed to another app
                // throws FileUriExposedException. The grant flag lets the camera app use the
                // content URI.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    outputFileUri = Uri.fromFile(file1);
                } else {
                    outputFileUri = FileProvider.getUriForFile(
                            this,
                            "com.tcs.pps.provider", file1);
                }
                // The camera writes the full-size image into file1 rather than returning it in the
                // result intent; onActivityResult reads it from there.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);

            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Storage not sufficient");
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
     * Same steps as handleUserphoto, but it writes into file2 and outputFileUri2 and uses
     * REQUEST_PASSBOOK_IMAGE_CAPTURE, so onActivityResult can tell the two captures apart.
     */
    private void handlePassbookphoto() {
        pbpicfilename = "";
        DateFormat df = DateFormat.getDateTimeInstance();
        df.format(new Date());
        pbpicfilename = "pb.jpg";
        Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

        if (isSDPresent) {
            double m_fileSizeInMB = getFreeSpace();
            double param = 5;
            if (param >= m_fileSizeInMB) {
                new AlertDialog.Builder(this).setCancelable(false).setMessage(
                        "Not enough space,delete some items and try again..").setNegativeButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivityForResult(new Intent(
                                        android.provider.Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
                            }
                        }).show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), pbpicfilename);
                }
                String timeStamp = new SimpleDateFormat("HHmmss").format(new java.util.Date());
                String imageFileName = "JPEG_" + timeStamp + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    file2 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!file2.exists())
                    try {
                        file2.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    outputFileUri2 = Uri.fromFile(file2);
                } else {
                    outputFileUri2 = FileProvider.getUriForFile(
                            this,
                            "com.tcs.pps.provider", file2);
                }
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri2);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(cameraIntent, REQUEST_PASSBOOK_IMAGE_CAPTURE);
            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Storage not sufficient");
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
     * Returns the free space on primary external storage in whole megabytes, truncated by integer
     * division. For example, 1,000 free blocks of 4,096 bytes give 4,096,000 bytes, and 4,096,000
     * / 1,048,576 = 3. The long getters are used from API 18 and the int getters before it; 0 is
     * returned when there is no storage path.
     */
    public static long getFreeSpace() {
        long m_blockSize, m_availableBlocks, m_result = 0;
        if (Environment.getExternalStorageDirectory() != null) {
            if (Environment.getExternalStorageDirectory().getPath() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    StatFs m_stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    m_blockSize = m_stat.getBlockSizeLong();
                    m_availableBlocks = m_stat.getAvailableBlocksLong();
                    // Multiplying before dividing keeps precision; both operands are long here, so
                    // large cards do not overflow.
                    m_result = m_availableBlocks * m_blockSize / (1024 * 1024);
                } else {
                    @SuppressWarnings("deprecation")
                    StatFs m_stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    m_blockSize = m_stat.getBlockSize();
                    m_availableBlocks = m_stat.getAvailableBlocks();
                    m_result = m_availableBlocks * m_blockSize / (1024 * 1024);
                }
            }
        }
        return m_result;
    }

    /**
     * Base64.DEFAULT wraps the output with line breaks every 76 characters, so the text contains
     * newlines.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }


    /**
     * Returns a new bitmap rotated by angle degrees. createBitmap sizes the result to the rotated
     * bounds, so 90 or 270 swaps width and height.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @SuppressLint("NewApi")
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        @SuppressLint("NewApi") Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    // file1 is set only by handleUserphoto. RESULT_OK together with an existing
                    // file means the camera wrote to it; a cancelled capture leaves the photo
                    // unchanged.
                    if (resultCode == RESULT_OK && file1.exists()) {
                        Bitmap bitmapRot = BitmapFactory.decodeFile(file1.getAbsolutePath());
                        ExifInterface exif = new ExifInterface(file1.getAbsolutePath());
                        // 0 is returned when the tag is missing and falls into the default branch,
                        // which keeps the bitmap as decoded.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                        Bitmap bp;
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bp = rotateImage(bitmapRot, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bp = rotateImage(bitmapRot, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                bp = rotateImage(bitmapRot, 270);
                                break;
                            default:
                                bp = bitmapRot;
                                break;
                        }

                        // 600 by 840 is the fixed size of every stored photo, whatever the camera
                        // resolution.
                        Bitmap bp1 = scaleBitmap(bp, 600, 840);
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy");
                        // scaleBitmap always returns 600 by 840, so width is below height and this
                        // branch runs for every accepted photo.
                        if (bp1.getWidth() < bp1.getHeight()) {

                            Canvas cs = new Canvas(bp1);
                            cs.drawBitmap(bp1, 0f, 0f, null);

                            Paint mTxtPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            Typeface mTxtFont = mTxtPaint.getTypeface();
                            mTxtFont = Typeface.create("Arial", Typeface.NORMAL);
                            mTxtPaint.setTypeface(mTxtFont);
                            mTxtPaint.setARGB(255, 255, 255, 255);

                            Paint.FontMetrics fm = new Paint.FontMetrics();

                            Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            textPaint.setARGB(255, 255, 0, 0);

                            textPaint.setTextAlign(Paint.Align.CENTER);

                            textPaint.setTextSize(15);
                            textPaint.setTextSize(15);
                            cs.translate((bp1.getHeight() / 100.5f - 2), bp1.getHeight());
                            cs.rotate(-90);
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bp1);

                            Bitmap bitmap = bitmapDrawable.getBitmap();

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] imageWorkSiteInByte = stream.toByteArray();
                            // imagestr1 holds this encoding, while the XML builders encode
                            // userimage again through Helper; both come from the same scaled
                            // bitmap.
                            imagestr1 = encodeImage(imageWorkSiteInByte);
                            userimage = bp1;
                            // This flag makes generateXMLString send the new photo instead of NA.
                            isImageUploaded = true;
                            profileIv.setVisibility(View.VISIBLE);


                            profileIv.setImageDrawable(new BitmapDrawable(getResources(), bp1));


                        }
                    }
                    break;
                case REQUEST_PASSBOOK_IMAGE_CAPTURE:
                    // Passbook branch with the same steps, storing into imagestr2 and
                    // passbookimage and setting isPasssbookUploaded.
                    if (resultCode == RESULT_OK && file2.exists()) {
                        Bitmap bitmapRot = BitmapFactory.decodeFile(file2.getAbsolutePath());
                        ExifInterface exif = new ExifInterface(file2.getAbsolutePath());
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                        Bitmap bp;
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bp = rotateImage(bitmapRot, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bp = rotateImage(bitmapRot, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                bp = rotateImage(bitmapRot, 270);
                                break;
                            default:
                                bp = bitmapRot;
                                break;
                        }
                        Bitmap bp1 = scaleBitmap(bp, 600, 840);
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy");
                        if (bp1.getWidth() < bp1.getHeight()) {

                            Canvas cs = new Canvas(bp1);
                            cs.drawBitmap(bp1, 0f, 0f, null);

                            Paint mTxtPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            Typeface mTxtFont = mTxtPaint.getTypeface();
                            mTxtFont = Typeface.create("Arial", Typeface.NORMAL);
                            mTxtPaint.setTypeface(mTxtFont);
                            mTxtPaint.setARGB(255, 255, 255, 255);

                            Paint.FontMetrics fm = new Paint.FontMetrics();

                            Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            textPaint.setARGB(0xFF, 0xFF, 0, 0);

                            textPaint.setTextAlign(Paint.Align.CENTER);

                            textPaint.setTextSize(15);

                            textPaint.setTextSize(15);

                            cs.translate((bp1.getHeight() / 100.5f - 2), bp1.getHeight());

                            cs.rotate(-90);

                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bp1);
                            Bitmap bitmap = bitmapDrawable.getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] imageWorkSiteInByte = stream.toByteArray();
                            // passbookimage also satisfies the passbook check in
                            // isBankDetailsValid.
                            imagestr2 = encodeImage(imageWorkSiteInByte);
                            passbookimage = bp1;
                            isPasssbookUploaded = true;
                            passbookIv.setVisibility(View.VISIBLE);

                            passbookIv.setImageDrawable(new BitmapDrawable(getResources(), bp1));

                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Connecting here and disconnecting in onStop ties the GoogleApiClient stream to the
        // screen being visible; onConnected starts updates again after each reconnect.
        mGoogleApiClient.connect();
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any photo-session callback still registered, since leaving during the accuracy
        // wait does not stop it otherwise.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files into this context before other app code runs in it;
        // from API 21 the platform does this itself.
        MultiDex.install(this);
    }

    private void intPDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("PPS");
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
    }
    /**
     * Lets the operator choose whose contact number to update. The V choice hides the editable
     * field and shows the loaded number only when Common's registered-by value starts with V;
     * otherwise the dialog stays open. F shows the editable field. Both choices set
     * edit_registered_by, which generateXMLString sends as MOBILE_FLAG and which makes it send -
     * as the mobile number for V.
     */
    public void registration_check() {
        final Dialog dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.registration_option);
        Button vaa = (Button) dialog1.findViewById(R.id.vaaBt);
        Button farmer = (Button) dialog1.findViewById(R.id.farmerBt);
        TextView tv = (TextView) dialog1.findViewById(R.id.titleregTv);
        tv.setText("Choose a contact number to update the contact details");
        vaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Helper.isConnectedToInternet(EditFarmerDetails.this)) {
                    edit_registered_by = "V";
                    if (Common.getRegisteredBy().startsWith(edit_registered_by)) {
                        contactNumberEt.setEnabled(false);
                        contactNumberEt.setVisibility(View.GONE);
                        contactnotext.setText(farmerDetails.getContactNumber());
                        dialog1.dismiss();
                    }
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Check Internet Connectivity");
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
        farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Helper.isConnectedToInternet(EditFarmerDetails.this)) {
                    edit_registered_by = "F";
                    contactnotext.setEnabled(false);
                    contactnotext.setVisibility(View.GONE);
                    contactNumberEt.setVisibility(View.VISIBLE);
                    contactNumberEt.setEnabled(true);
                    dialog1.dismiss();
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Check Internet Connectivity");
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

        dialog1.show();
    }
    /**
     * Binds the views, builds the community spinner and gender listeners, and locks the contact,
     * alternate contact and ration card fields until Edit is pressed. usertypeflag and
     * locationDialog are also set here, so onCreate depends on this running before it reads them.
     */
    private void findXMLReferences() {
        usertypeflag = getIntent().getStringExtra("register_flag");
        continerLL = (LinearLayout) findViewById(R.id.buttonsLL);
        uidEt = (EditText) findViewById(R.id.edit_uidEt);
        getDetailsBtn = (Button) findViewById(R.id.editGetDetailsBtn);
        confirmdetailsBtn = (Button)findViewById(R.id.confirm_FarmerDetailsBtn);
        linearContact = (LinearLayout)findViewById(R.id.linearContact);
        linear_account=(LinearLayout)findViewById(R.id.linear_account);
        locationDialog = new AlertDialog.Builder(this).create();

        farmerNameEt = (EditText) findViewById(R.id.edit_farmerNameEt);
        fatherNameEt = (EditText) findViewById(R.id.edit_fatherNameEt);
        profileIv = (ImageView) findViewById(R.id.edit_iv);
        passbookIv =(ImageView)findViewById(R.id.edit_passbookIv);
        passbookIv.setEnabled(false);
        yearOfbirthEt = (EditText) findViewById(R.id.edit_birthyearEt);
        surnameEt = (EditText) findViewById(R.id.edit_surnameEt);
        castEt = (EditText) findViewById(R.id.edit_cast);
        ageEt = (EditText) findViewById(R.id.edit_ageEt);
        addressEt = (EditText) findViewById(R.id.edit_address);
        maleRb = (RadioButton) findViewById(R.id.edit_maleRb);
        femaleRb = (RadioButton) findViewById(R.id.edit_femaleRb);
        contactNumberEt = (EditText) findViewById(R.id.edit_contactno);
        altcontactNumberEt = (EditText) findViewById(R.id.edit_altcontactno);
        contactnotext = (TextView) findViewById(R.id.text_contactno);
        mandalEt = (EditText) findViewById(R.id.edit_mandal);
        panchayatEt = (EditText) findViewById(R.id.edit_panchayat);
        habitationEt = (EditText) findViewById(R.id.edit_habitation);
        pincodeEt = (EditText) findViewById(R.id.edit_pincode);
        rationCardEt = (EditText) findViewById(R.id.edit_ration);
        aadhaarIdEt = (EditText) findViewById(R.id.edit_aadhaar);

        editFarmerDetailsBtn = (Button) findViewById(R.id.edit_FarmerDetailsBtn);
        cancelFarmerDetailsBtn = (Button) findViewById(R.id.edit_cancel_FarmerDetailsBtn);
        submitFarmerDetailsBtn = (Button) findViewById(R.id.edit_submit_FarmerDetailsBtn);

        // bank details

        editBankDetailsBtn = (Button) findViewById(R.id.edit_bank_detailsBtn);
        bankDetailsCancelBtn = (Button) findViewById(R.id.edit_bank_cancel);
        bankDetailsSubmitBtn = (Button) findViewById(R.id.edit_bank_submit);
        nameAsPerBankEt = (EditText) findViewById(R.id.edit_nameperbank);
        ifscCodeEt = (EditText) findViewById(R.id.edit_ifsc);
        bankNameEt = (EditText) findViewById(R.id.edit_bankname);
        bankDistrictEt = (EditText) findViewById(R.id.edit_bankdstrct);
        bankBranchEt = (EditText) findViewById(R.id.edit_branch);
        accountNumberEt = (EditText) findViewById(R.id.edit_accountno);
        confirmAccountNoEt = (EditText)findViewById(R.id.con_edit_accountno);
        accounttypeEt = (EditText) findViewById(R.id.edit_accounttype);

        communitySpinner = (Spinner) findViewById(R.id.edit_community_spinner);
        bankSpinner = (Spinner) findViewById(R.id.edit_bankName_spinner);
        bankDistrictSpinner = (Spinner) findViewById(R.id.edit_bankdstrct_spinner);
        bankBranchSpinner = (Spinner) findViewById(R.id.edit_branch_spinner);
        accounttypeSpinner = (Spinner) findViewById(R.id.edit_accounttype_spinner);

        addLandDetailsBtn = (Button) findViewById(R.id.addLandDetailsBtn);
        landDetailsLv = (NonScrollListView) findViewById(R.id.edit_landDetailsLv);

        // Row 0 of castList acts as the Select entry: choosing it leaves sltCommunityStr as it
        // was, and communityPos 0 fails isFarmerDetailsValid.
        castList = ReadResponse.getCastList();
        MySpinnerAdapter adapter = new MySpinnerAdapter(this, 0, castList);
        aSpinnerAdapter = adapter;
        communitySpinner.setAdapter(adapter);
        communitySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // communityPos is recorded for every position, including 0, so a return to Select
                // is seen by validation.
                communityPos = position;
                if(position > 0 )
                sltCommunityStr = castList.get(position).get(1);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        contactNumberEt.setClickable(false);
        contactNumberEt.setEnabled(false);
        altcontactNumberEt.setClickable(false);
        altcontactNumberEt.setEnabled(false);
        rationCardEt.setClickable(false);
        rationCardEt.setEnabled(false);
        nameAsPerBankEt.setClickable(false);
        accountNumberEt.setClickable(false);

        // Each listener unchecks the other button and writes M or F into both farmerDetails and
        // genderStr. They act only when a button becomes checked, so unchecking both in
        // populateValues leaves genderStr as it was.
        maleRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    femaleRb.setChecked(false);
                    farmerDetails.setGender("M");
                    genderStr = "M";
                }

            }
        });

        femaleRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    maleRb.setChecked(false);
                    farmerDetails.setGender("F");
                    genderStr = "F";
                }

            }
        });
    }
    /**
     * Puts rows read as [label, code] into the account type spinner and keeps the chosen code in
     * accountypeStr and its position in accounttypepos. The spinner reports its initial position 0
     * after setAdapter, so accountypeStr takes row 0's code until the user picks. An empty or null
     * list leaves the spinner as it was.
     */
    public void populateAccountTypeSpinner(final ArrayList<ArrayList<String>> accounttypeSpinnerData) {

        if (accounttypeSpinnerData != null && accounttypeSpinnerData.size() > 0) {
            MySpinnerAdapter adapter = new MySpinnerAdapter(EditFarmerDetails.this, 0, accounttypeSpinnerData);
            aSpinnerAdapter = adapter;
            accounttypeSpinner.setAdapter(adapter);
            accounttypeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    accountypeStr = (accounttypeSpinnerData.get(position).get(1));
                    accounttypepos = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Each bank selection stores the bank code and requests that bank's branches for the session
     * district. The Select row at 0 puts an error on bankNameEt instead; because the spinner
     * reports position 0 after setAdapter, this happens once each time the list loads.
     */
    private void populateBankSpinner(final ArrayList<ArrayList<String>> bankSpinnerData) {

        if (bankSpinnerData != null && bankSpinnerData.size() > 0) {
            MySpinnerAdapter adapter = new MySpinnerAdapter(EditFarmerDetails.this, 0, bankSpinnerData);
            aSpinnerAdapter = adapter;
            bankSpinner.setAdapter(adapter);
            bankSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    bankIdStr = (bankSpinnerData.get(position).get(1));
                    bankNamePos = position;
                    if (bankNamePos > 0) {
                        progressDialog.show();
                        // Branch URL path: bank code/session district/user/session id. The dialog
                        // shown here is dismissed by the branch response or error.
                        getBankBranchSpinnerDetails(Config.BANK_BRANCH_DETAIL_URL + bankIdStr + "/"
                                + session.getUserDetails().get("district_id") + "/" +
                                Common.getUsername() + "/" + Common.getSessionId());
                    } else if (bankNamePos == 0) {
                        bankNameEt.setError("please select bank name.");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Stores the chosen district id. When both a district and a bank are chosen it requests
     * branches with the same URL as the bank spinner, built from the session district.
     */
    private void populateBankDistrictSpinner(final ArrayList<ArrayList<String>> bankSpinnerData) {

        if (bankSpinnerData != null && bankSpinnerData.size() > 0) {
            MySpinnerAdapter adapter = new MySpinnerAdapter(EditFarmerDetails.this, 0, bankSpinnerData);
            aSpinnerAdapter = adapter;
            bankDistrictSpinner.setAdapter(adapter);
            bankDistrictSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    bankDistrictStr = (bankSpinnerData.get(position).get(1));
                    bankDistrictPos = position;
                    if (bankDistrictPos > 0 && bankNamePos > 0) {
                        progressDialog.show();
                        getBankBranchSpinnerDetails(Config.BANK_BRANCH_DETAIL_URL + bankIdStr + "/"
                                + session.getUserDetails().get("district_id") + "/" +
                                Common.getUsername() + "/" + Common.getSessionId());
                    } else if (position == 0) {
                        bankNameEt.setError("please select bank district.");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Branch rows are [branch name, IFSC], so the value taken from column 1 is the IFSC code. It
     * is copied into ifscCodeEt, which the submit XML reads.
     */
    private void populateBankBranchSpinner(final ArrayList<ArrayList<String>> bankSpinnerData) {

        if (bankSpinnerData != null && bankSpinnerData.size() > 0) {
            MySpinnerAdapter adapter = new MySpinnerAdapter(EditFarmerDetails.this, 0, bankSpinnerData);
            aSpinnerAdapter = adapter;
            bankBranchSpinner.setAdapter(adapter);
            bankBranchSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    bankBrachStr = (bankSpinnerData.get(position).get(1));
                    bankBranchPos = position;
                    if (position > 0) {
                        ifscCodeEt.setText(bankBrachStr);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Requests go through the shared Volley queue. With a 60 s timeout, one retry and backoff 1.0, the
     * second attempt also waits 60 s, so a dead server is reported after about 120 s.
     */
    public void getAccountTypeDetails(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                // The account type rows are parsed by ReadResponse; an empty result leaves the
                // spinner unchanged.
                ArrayList<ArrayList<String>> list = ReadResponse.readAccountTypeDetailsResponse(getApplicationContext(), response);
                populateAccountTypeSpinner(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));
        RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

    }

    /**
     * On success it first starts the district request and then fills the bank spinner; the
     * district response dismisses the progress dialog. An error only shows a toast with Volley's
     * message.
     */
    private void getBankSpinnerDetails(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                getBankDistrictSpinnerDetails(Config.DISTRICT_MASTER_URL);
                populateBankSpinner(readBankNamesResponse(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditFarmerDetails.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));
        RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

    }

    /**
     * The district list comes from DISTRICT_MASTER_URL as given, with no user or session segments.
     */
    private void getBankDistrictSpinnerDetails(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                populateBankDistrictSpinner(readBankDistrictNamesResponse(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));
        RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Dismisses the dialog shown by the bank or district selection before filling the branch
     * spinner; an error also shows Volley's message as a toast.
     */
    private void getBankBranchSpinnerDetails(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                populateBankBranchSpinner(readBankBranchNamesResponse(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(EditFarmerDetails.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));
        RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

    }

    /**
     * Turns BANK_LIST into [bank_name, bank_code] rows behind a Select row with code 00. logincode
     * 204 or 205 shows RESPONSE_MSG, and its OK opens LoginActivity with CLEAR_TOP. Any other code
     * returns an empty list, which populateBankSpinner ignores. A parse error is shown in a dialog
     * and the rows built so far are returned.
     */
    private ArrayList<ArrayList<String>> readBankNamesResponse(String responseJson) {

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try {
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            String loginCode = jsonObjectResponse.optString("logincode");
            if (loginCode.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("BANK_LIST");
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(jsonObject.getString("bank_name"));
                    list.add(jsonObject.getString("bank_code"));
                    data.add(list);
                }
            } else if (loginCode.equalsIgnoreCase("204")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            } else if (loginCode.equalsIgnoreCase("205")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            }

        } catch (Exception e) {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e.toString().trim());
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });
        }

        return data;
    }

    private ArrayList<ArrayList<String>> readBankDistrictNamesResponse(String responseJson) {

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            // This reader has no logincode branch: DISTRICT_MASTER is read directly into
            // [DIST_NAME, DIST_ID] rows behind the Select row.
            JSONArray jsonArray = jsonObject.getJSONArray("DISTRICT_MASTER");
            ArrayList<String> selectList = new ArrayList<String>();
            selectList.add("Select");
            selectList.add("00");
            data.add(selectList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ArrayList<String> list = new ArrayList<String>();
                list.add(object.getString("DIST_NAME"));
                list.add(object.getString("DIST_ID"));
                data.add(list);
            }
        } catch (Exception e) {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e.toString().trim());
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });
        }

        return data;
    }

    /**
     * Turns BANKBRANCH_LIST into [BRANCH_NAME, IFSC_CODE] rows behind a Select row with 00, with
     * the same 204 and 205 handling as the bank list reader.
     */
    private ArrayList<ArrayList<String>> readBankBranchNamesResponse(String responseJson) {

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try {
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            String loginCode = jsonObjectResponse.optString("logincode");
            if (loginCode.equalsIgnoreCase("200")) {

            JSONArray jsonArray = jsonObjectResponse.getJSONArray("BANKBRANCH_LIST");
            ArrayList<String> selectList = new ArrayList<String>();
            selectList.add("Select");
            selectList.add("00");
            data.add(selectList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ArrayList<String> list = new ArrayList<String>();
                list.add(jsonObject.getString("BRANCH_NAME"));
                list.add(jsonObject.getString("IFSC_CODE"));
                data.add(list);
            }
            } else if (loginCode.equalsIgnoreCase("204")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            } else if (loginCode.equalsIgnoreCase("205")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            }

        } catch (Exception e) {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e.toString().trim());
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });
        }

        return data;
    }

    /**
     * Fetches the farmer record from a prebuilt URL. An error only dismisses the progress dialog,
     * so the form keeps what it showed before.
     */
    private void getDetails(String url) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                parseJsonResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }

        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, 1.0f));
        RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

    }

    /**
     * Rebuilds farmerDetails and bankDetails from a logincode 200 response: the first
     * FARMER_DETAILS entry fills both objects and LAND_DETAILS becomes the land list. getString
     * throws JSONException for any missing key, and the message is shown in a dialog. 204 and 205
     * lead to LoginActivity like the other readers.
     */
    private void parseJsonResponse(String jsonResponse) {
        farmerDetails = new FarmerDetails();
        JSONArray landDetailsJsonArray = null;
        JSONArray farmerDetailsJsonArray = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String responsemsg = jsonObject.optString("RESPONSE_MSG");
            String loginCode = jsonObject.optString("logincode");
            if (loginCode.equalsIgnoreCase("200")) {
                bankDetails = new BankDetails();
                // Both arrays are read before either is used, so a response missing either key
                // fails as a whole into the catch.
                landDetailsJsonArray = jsonObject.getJSONArray("LAND_DETAILS");
                farmerDetailsJsonArray = jsonObject.getJSONArray("FARMER_DETAILS");

                if (farmerDetailsJsonArray.length() > 0) {
                    JSONObject farmerDetailsJsonObj = farmerDetailsJsonArray.getJSONObject(0);
                    farmerDetails.setFarmerName(farmerDetailsJsonObj.getString("FIRSTNAME"));
                    farmerDetails.setSurname(farmerDetailsJsonObj.getString("SURNAME"));
                    farmerDetails.setDateOfBirth(farmerDetailsJsonObj.getString("YEAROFBIRTH"));
                    farmerDetails.setAge(farmerDetailsJsonObj.getString("AGE"));
                    farmerDetails.setFatherName(farmerDetailsJsonObj.getString("FATHERNAME"));
                    farmerDetails.setGender(farmerDetailsJsonObj.getString("GENDER"));
                    farmerDetails.setCommunity(farmerDetailsJsonObj.getString("CASTE_NAME"));
                    farmerDetails.setContactNumber(farmerDetailsJsonObj.getString("CONTACT_NUM"));
                    farmerDetails.setAlternateContactNumber(farmerDetailsJsonObj.getString("ALTERNATE_NUM"));
                    farmerDetails.setAddress(farmerDetailsJsonObj.getString("ADDRESS"));
                    farmerDetails.setMandal(farmerDetailsJsonObj.getString("MANDAL_NAME"));
                    farmerDetails.setPanchayat(farmerDetailsJsonObj.getString("PANCHAYAT_NAME"));
                    farmerDetails.setHabitaion(farmerDetailsJsonObj.getString("HABITATION_NAME"));
                    farmerDetails.setPincode(farmerDetailsJsonObj.getString("PINCODE"));
                    farmerDetails.setAadhaarId(farmerDetailsJsonObj.getString("UID"));
                    farmerDetails.setRationCardNumber(farmerDetailsJsonObj.getString("RATION_CARD"));
                    // NA marks no stored photo. Otherwise the Base64 text is decoded twice: once
                    // into userimage, which the confirm XML resends, and once into farmerDetails
                    // for display.
                    if (farmerDetailsJsonObj.getString("FARMER_IMG").equalsIgnoreCase("NA")) {
                        imagenullflag = false;
                    } else {
                        imagenullflag = true;
                        userimage = convertToBitMap(farmerDetailsJsonObj.getString("FARMER_IMG"));
                        farmerDetails.setUserImageBitMap(convertToBitMap(farmerDetailsJsonObj.getString("FARMER_IMG")));
                    }
                    farmerDetails.setOtpflag(farmerDetailsJsonObj.getString("OTP_FLAG"));
                    // FARMER_ID is sent back as FARMER_ID in both XML builders and passed to
                    // AddLandDetails.
                    farmerIdStr = farmerDetailsJsonObj.getString("FARMER_ID");
                    // CASTE_ID is kept as an int for the spinner position and as text for the
                    // confirm XML.
                    communityposition = Integer.parseInt(farmerDetailsJsonObj.getString("CASTE_ID"));
                    casteIdStr=farmerDetailsJsonObj.getString("CASTE_ID");
                    pccCodeStr = farmerDetailsJsonObj.getString("PCC_CODE");
                    bankDetails.setBankName(farmerDetailsJsonObj.getString("BANK_NAME"));
                    bankDetails.setNameAsPerBank(farmerDetailsJsonObj.getString("NAME_ASPER_BANK"));
                    bankDetails.setBankBranch(farmerDetailsJsonObj.getString("BANK_BRANCH"));
                    bankDetails.setIfscCode(farmerDetailsJsonObj.getString("IFSC_CODE"));
                    bankDetails.setBankDistrict(farmerDetailsJsonObj.getString("BANK_DISTRICT"));
                    bankDetails.setAccountNumber(farmerDetailsJsonObj.getString("ACCOUNT_NUMBER"));
                    farmerDetailsJsonObj.getString("ACCOUNT_TYPE");
                    bankDetails.setAccountType(farmerDetailsJsonObj.getString("ACCOUNT_TYPE"));
                    // N means no passbook on record. Any other value is stored as the passbook
                    // flag, which generateConfirmXMLString sends as PB_NAME.
                    if (farmerDetailsJsonObj.getString("PASS_BOOK").equalsIgnoreCase("N")) {
                        passbooknullflag = true;
                    } else {
                        passbooknullflag = false;
                        bankDetails.setPassbook_flag(farmerDetailsJsonObj.getString("PASS_BOOK"));
                    }
                    // The bank details are attached to the farmer so populateValues can read both
                    // from one object.
                    farmerDetails.setBankDetailsList(bankDetails);
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "The Given Farmer Aadhaar ID is not Registered in the System");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }

                // Each LAND_DETAILS entry becomes one RegisteredLandDetails in response order; an
                // empty array shows a dialog and sets no list.
                if (landDetailsJsonArray.length() > 0) {
                    ArrayList<RegisteredLandDetails> registeredLandDetailsList = new ArrayList<RegisteredLandDetails>();
                    for (int i = 0; i < landDetailsJsonArray.length(); i++) {

                        JSONObject landJsonObject = landDetailsJsonArray.getJSONObject(i);
                        String surveyNumber = landJsonObject.getString("SURVEY_NO");
                        String passBookNumber = landJsonObject.getString("PASS_BOOK_NO");
                        String landOwnerUid = landJsonObject.getString("LAND_OWNER_UID");
                        String landType = landJsonObject.getString("LAND_TYPE");
                        String certifiedBy = landJsonObject.getString("CERTIFIED_BY");
                        String landExtent = landJsonObject.getString("LAND_EXTENT");
                        String latitude = landJsonObject.getString("LATITUDE");
                        String longitude = landJsonObject.getString("LONGITUDE");

                        RegisteredLandDetails registeredLandDetails = new RegisteredLandDetails(surveyNumber,
                                passBookNumber, landOwnerUid, landType, certifiedBy, landExtent, latitude, longitude);
                        registeredLandDetailsList.add(registeredLandDetails);
                    }
                    farmerDetails.setRegisteredLandDetails(registeredLandDetailsList);
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "No land details found");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }

            } else if (loginCode.equalsIgnoreCase("204")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            } else if (loginCode.equalsIgnoreCase("205")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e.toString().trim());
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });
        }

        // This runs after the try, so a JSONException raised after FARMER_DETAILS was read still
        // refreshes the screen with the fields set so far.
        if (farmerDetailsJsonArray != null && farmerDetailsJsonArray.length() > 0) {
            populateValues(farmerDetails);
        }
    }

    /**
     * Puts the screen into read-only view mode: bank text fields replace the spinners, and every
     * personal field is filled and disabled. Mandal, panchayat, habitation, age and Aadhaar also
     * stop taking focus, and no later step makes them focusable again. Cancel and both reload
     * paths call this again to restore view mode.
     */
    private void populateValues(FarmerDetails farmerDetails) {
        continerLL.setVisibility(View.VISIBLE);
        bankNameEt.setVisibility(View.VISIBLE);
        bankBranchEt.setVisibility(View.VISIBLE);
        bankDistrictEt.setVisibility(View.VISIBLE);
        accounttypeEt.setVisibility(View.VISIBLE);
        bankSpinner.setVisibility(View.GONE);
        bankBranchSpinner.setVisibility(View.GONE);
        bankDistrictSpinner.setVisibility(View.GONE);
        accounttypeSpinner.setVisibility(View.GONE);
        farmerNameEt.setText(farmerDetails.getFarmerName());
        fatherNameEt.setText(farmerDetails.getFatherName());
        // Only a photo supplied by the server is shown; otherwise the view keeps its current
        // image.
        if(imagenullflag) {
            profileIv.setImageBitmap(farmerDetails.getUserImageBitMap());
        }
        yearOfbirthEt.setText(farmerDetails.getDateOfBirth());
        surnameEt.setText(farmerDetails.getSurname());
        ageEt.setText(farmerDetails.getAge());
        ageEt.setFocusable(false);
        addressEt.setText(farmerDetails.getAddress());
        contactNumberEt.setText(farmerDetails.getContactNumber());
        contactnotext.setText(farmerDetails.getContactNumber());
        altcontactNumberEt.setText(farmerDetails.getAlternateContactNumber());
        castEt.setText(farmerDetails.getCommunity());

        // Any value other than "M" or "S", including an empty one, checks the female button, and
        // "S" leaves both unchecked. The radio listeners then overwrite farmerDetails' gender and
        // set genderStr.
        if (farmerDetails.getGender().equalsIgnoreCase("M")) {
            maleRb.setChecked(true);
        } else if (!farmerDetails.getGender().equalsIgnoreCase("S")) {
            femaleRb.setChecked(true);
        } else {
            maleRb.setChecked(false);
            femaleRb.setChecked(false);
        }

        mandalEt.setText(farmerDetails.getMandal());
        mandalEt.setFocusable(false);
        panchayatEt.setText(farmerDetails.getPanchayat());
        panchayatEt.setFocusable(false);
        habitationEt.setText(farmerDetails.getHabitaion());
        habitationEt.setFocusable(false);
        pincodeEt.setText(farmerDetails.getPincode());
        rationCardEt.setText(farmerDetails.getRationCardNumber());
        aadhaarIdEt.setText(farmerDetails.getAadhaarId());
        aadhaarIdEt.setFocusable(false);

        mandalEt.setEnabled(false);
        panchayatEt.setEnabled(false);
        habitationEt.setEnabled(false);
        farmerNameEt.setEnabled(false);
        fatherNameEt.setEnabled(false);
        yearOfbirthEt.setEnabled(false);
        surnameEt.setEnabled(false);
        castEt.setEnabled(false);
        ageEt.setEnabled(false);
        addressEt.setEnabled(false);
        maleRb.setEnabled(false);
        femaleRb.setEnabled(false);
        contactNumberEt.setEnabled(false);
        contactnotext.setEnabled(false);
        altcontactNumberEt.setEnabled(false);
        pincodeEt.setEnabled(false);
        rationCardEt.setEnabled(false);
        linearContact.setEnabled(false);


        // The bank fields come from the BankDetails attached in parseJsonResponse. accountypeStr
        // is reset to the loaded type, which the form XML sends unless the account type spinner
        // reports a new selection.
        BankDetails bankDetails = farmerDetails.getBankDetailsList();
        nameAsPerBankEt.setText(bankDetails.getNameAsPerBank());
        ifscCodeEt.setText(bankDetails.getIfscCode());
        bankNameEt.setText(bankDetails.getBankName());
        bankDistrictEt.setText(bankDetails.getBankDistrict());
        bankBranchEt.setText(bankDetails.getBankBranch());
        accountNumberEt.setText(bankDetails.getAccountNumber());
        accounttypeEt.setText(bankDetails.getAccountType());
        accountypeStr =bankDetails.getAccountType();

        ArrayList<RegisteredLandDetails> data = new ArrayList<>();
        data = farmerDetails.getRegisteredLandDetails();
        // The land list is shown through LandDetailsAdapter when the record has one, and hidden
        // otherwise.
        if (data != null) {
            landDetailsLv.setVisibility(View.VISIBLE);
            LandDetailsAdapter adapter = new LandDetailsAdapter(data, this);
            landDetailsLv.setAdapter(adapter);
        } else {
            landDetailsLv.setVisibility(View.GONE);
        }
    }

    /**
     * Decodes Base64 text to bytes and then to a bitmap. BitmapFactory returns null when the bytes
     * are not an image, and Base64.decode throws IllegalArgumentException on malformed input.
     */
    private Bitmap convertToBitMap(String string) {
        byte[] decodedString = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Posts the form XML from generateXMLString as text/xml to editfarmerupdate through
     * RestService. A non-empty body goes to parseEditedFormerResponse, and an error shows the
     * generic unable-to-process message. It is reached only from getParse2 after the OTP is
     * verified with issubmitlicked true.
     */
    private void submitEditedFarmerDetails() {
        String url = Config.server_url + "rest/searchaadhar/editfarmerupdate";
        try {
            String xmlRequest = generateXMLString();

            new StringEntity(xmlRequest, "UTF-8");
            RestService call = new RestService(this, new ResponseListener() {
                @Override
                public void onSuccess(int responseCode, String response) {

                    progressDialog.dismiss();

                    // An empty body produces no dialog; the progress dialog has already been
                    // dismissed.
                    if (!response.equalsIgnoreCase("")) {
                        parseEditedFormerResponse(response);
                    }
                }

                @Override
                public void onError(int responseCode, String error) {
                    progressDialog.dismiss();
                    Helper.AlertBox(getApplicationContext(),
                            getResources().getString(R.string.unable_to_process_your_request));

                }
            }, HttpURLConnection.HTTP_OK, url, "", "POST", xmlRequest, true,
                    getResources().getString(R.string.waitText));
            // The server reads the body as XML, matching the string built above.
            call.setContentType("text/xml");
            call.execute();
        } catch (Exception e1) {
            e1.printStackTrace();
            progressDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e1.toString().trim());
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
     * Turns the result into a dialog. The success text, a duplicate mobile or account message, and
     * the failure text each show a dismiss-only dialog; 204 and 205 lead to LoginActivity;
     * anything else shows RESPONSE_MSG. The matching uses exact or contained message text, so
     * other wording falls through to the last branch.
     */
    private void parseEditedFormerResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responsemsg = jsonObject.optString("RESPONSE_MSG");
            String code = jsonObject.optString("logincode");
            if (code.equalsIgnoreCase("200")&& responsemsg.equalsIgnoreCase("FARMER DETAILS UPDATED SUCCESSFULLY")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "FARMER DETAILS UPDATED SUCCESSFULLY");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });

            } else if (code.equalsIgnoreCase("200") && responsemsg.contains("Given Mobile No. is already tagged to")) {

                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });
            } else if (code.equalsIgnoreCase("200") && responsemsg.contains("Given Account no. is already tagged to")) {

                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });
            } else if (code.equalsIgnoreCase("200") && responsemsg.equalsIgnoreCase("FARMER UPDATED FAILED")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            } else if (code.equalsIgnoreCase("204")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            } else if (code.equalsIgnoreCase("205")) {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            }
            else {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same endpoint as submitEditedFarmerDetails but sends generateConfirmXMLString,
     * which resends the loaded record without form edits. It is reached from the Confirm button
     * through the OTP flow.
     */
    private void ConfirmFarmerDetails() {
        String url = Config.server_url + "rest/searchaadhar/editfarmerupdate";
        try {
            String xmlRequest = generateConfirmXMLString();
            new StringEntity(xmlRequest, "UTF-8");

            RestService call = new RestService(this, new ResponseListener() {
                @Override
                public void onSuccess(int responseCode, String response) {

                    progressDialog.dismiss();
                    if (!response.equalsIgnoreCase("")) {
                        parseFarmerDetailsResponse(response);
                    }
                }

                @Override
                public void onError(int responseCode, String error) {
                    progressDialog.dismiss();
                    Helper.AlertBox(getApplicationContext(),
                            getResources().getString(R.string.unable_to_process_your_request));

                }
            }, HttpURLConnection.HTTP_OK, url, "", "POST", xmlRequest, true,
                    getResources().getString(R.string.waitText));
            call.setContentType("text/xml");
            call.execute();
        } catch (Exception e1) {
            progressDialog.dismiss();
            e1.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Error: " + e1.toString().trim());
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
     * Here a JSON error leaves code and message empty and falls through to the last branch, which
     * shows a dialog with an empty message.
     */
    private void parseFarmerDetailsResponse(String responseStr) {
        String responsemsg="";
        String code = "";
        try {
        JSONObject jsonObject = new JSONObject(responseStr);
         responsemsg = jsonObject.optString("RESPONSE_MSG");
         code = jsonObject.optString("logincode");

    }catch (JSONException e) {
        e.printStackTrace();
    }

        if (code.equalsIgnoreCase("200")&& responsemsg.equalsIgnoreCase("FARMER DETAILS UPDATED SUCCESSFULLY")){
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "FARMER DETAILS UPDATED SUCCESSFULLY");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
        } else if (code.equalsIgnoreCase("200") && responsemsg.contains("Given Mobile No. is already tagged to")) {

            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });
        } else if (code.equalsIgnoreCase("200") && responsemsg.contains("Given Account no. is already tagged to")) {

            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });
        } else if (code.equalsIgnoreCase("200") && responsemsg.equalsIgnoreCase("FARMER UPDATED FAILED")) {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "FARMER UPDATED FAILED");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        } else if (code.equalsIgnoreCase("204")) {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
        } else if (code.equalsIgnoreCase("205")) {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
        }
        else {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });
        }

    }

    // Escapes characters that would break the XML payload
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // "&" is replaced first so the entities added by the later replacements are not escaped
        // again. For example, A&B <x> becomes A&amp;B &lt;x&gt;.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Builds the update XML from the editable form in a fixed element order under
     * FARMER/PADDY/FARMER_UPDATE, followed by USER and Session_Id. Free-text fields pass through
     * escapeXml, while numbers and ids are appended as typed. Both the personal and the bank
     * submit paths use it, so each sends every section at once.
     */
    private String generateXMLString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<" + "FARMER" + ">");
        sb.append("<" + "PADDY" + ">");
        sb.append("<" + "FARMER_UPDATE" + ">");
        sb.append("<" + "FARMER_ID" + ">");
        sb.append(farmerIdStr);
        sb.append("</" + "FARMER_ID" + ">");
        sb.append("<" + "FIRST_NAME" + ">");
        sb.append(escapeXml(farmerNameEt.getText().toString()));
        sb.append("</" + "FIRST_NAME" + ">");
        sb.append("<" + "LAST_NAME" + ">");
        sb.append(escapeXml(surnameEt.getText().toString()));
        sb.append("</" + "LAST_NAME" + ">");
        sb.append("<" + "FATHER_NAME" + ">");
        sb.append(escapeXml(fatherNameEt.getText().toString()));
        sb.append("</" + "FATHER_NAME" + ">");
        sb.append("<" + "MOBILE_NUMBER" + ">");
        // After V is chosen in registration_check, - is sent in place of the field's text.
        if (edit_registered_by.equalsIgnoreCase("V")) {
            sb.append("-");
        } else {
            sb.append(contactNumberEt.getText().toString());
        }
        sb.append("</" + "MOBILE_NUMBER" + ">");
        sb.append("<" + "ALTERNATE_MOB" + ">");
        // An empty alternate number is sent as -, the same marker the server returns for none.
        if (altcontactNumberEt.getText().toString().length() != 0) {
            sb.append(altcontactNumberEt.getText().toString());
        } else {
            sb.append("-");
        }
        sb.append("</" + "ALTERNATE_MOB" + ">");
        sb.append("<" + "RATIONCARD_NO" + ">");
        sb.append(escapeXml(rationCardEt.getText().toString()));
        sb.append("</" + "RATIONCARD_NO" + ">");
        sb.append("<" + "YEAR_OF_BIRTH" + ">");
        sb.append(yearOfbirthEt.getText().toString());
        sb.append("</" + "YEAR_OF_BIRTH" + ">");
        sb.append("<" + "CASTE_ID" + ">");
        // In personal edit mode the spinner position is sent as CASTE_ID; otherwise the loaded id
        // goes back unchanged. This matches the Edit branch, which selects the spinner by CASTE_ID
        // as a position.
        if(farmerdetailsflag) {
            sb.append(communitySpinner.getSelectedItemPosition());
        }
        else
        {
            sb.append(casteIdStr);
        }

        sb.append("</" + "CASTE_ID" + ">");
        sb.append("<" + "GENDER" + ">");
        // Only the male button decides: if it is unchecked, F is sent even when neither button is
        // checked.
        if (maleRb.isChecked()) {
            sb.append("M");
        } else {
            sb.append("F");
        }
        sb.append("</" + "GENDER" + ">");
        sb.append("<" + "ACCOUNT_HOLDER_NAME" + ">");
        sb.append(escapeXml(nameAsPerBankEt.getText().toString()));
        sb.append("</" + "ACCOUNT_HOLDER_NAME" + ">");
        sb.append("<" + "ACCOUNT_NUMBER" + ">");
        // The account number and IFSC go out as typed; in bank edit mode the IFSC comes from the
        // chosen branch row.
        sb.append(accountNumberEt.getText().toString());
        sb.append("</" + "ACCOUNT_NUMBER" + ">");
        sb.append("<" + "IFSC_CODE" + ">");
        sb.append(ifscCodeEt.getText().toString());
        sb.append("</" + "IFSC_CODE" + ">");
        sb.append("<" + "ADDRESS" + ">");
        sb.append(escapeXml(addressEt.getText().toString()));
        sb.append("</" + "ADDRESS" + ">");
        sb.append("<" + "PINCODE" + ">");
        sb.append(pincodeEt.getText().toString());
        sb.append("</" + "PINCODE" + ">");
        sb.append("<" + "AGE" + ">");
        sb.append(ageEt.getText().toString());
        sb.append("</" + "AGE" + ">");
        sb.append("<" + "IMAGE" + ">");
        // With no new photo NA is sent; any earlier server photo is not resent on this path.
        if (isImageUploaded) {
            sb.append(Helper.getStringImage(userimage));
        } else {
            sb.append("NA");
        }
        sb.append("</" + "IMAGE" + ">");
        sb.append( "<"+"ACCOUNT_TYPE"+">");
        // This is the loaded type or, after the account type spinner reports a selection, the
        // chosen row's code.
        sb.append(accountypeStr);
        sb.append("</" + "ACCOUNT_TYPE"+ ">");
        sb.append( "<"+"PB_NAME"+">");
        if (isPasssbookUploaded) {
            // The passbook name is the Aadhaar text followed by getTimestamp and .jpg, giving the
            // shape <Aadhaar>yyyy-MM-ddTHH:mm:ss.jpg; NA.jpg marks no new passbook.
            sb.append(uidEt.getText().toString() + getTimestamp() + ".jpg");
        } else {
            sb.append("NA.jpg");
        }
        sb.append("</" + "PB_NAME" + ">");
        sb.append("<"+"PASS_BOOK"+">");
        if (isPasssbookUploaded) {
            sb.append(Helper.getStringImage1(passbookimage));
        } else {
            sb.append("NA");
        }
        sb.append("</" + "PASS_BOOK"+ ">");

        sb.append( "<"+"GEOGRAPHIC_POSITION"+">");
        // Joined as latitude,longitude, each with six decimals from setLocationFields, or
        // 00.00,00.00 before any fix.
        sb.append(latituedStr + "," + longitudeStr);
        sb.append("</" + "GEOGRAPHIC_POSITION" + ">");
        // WEB_TAB M is the constant the update XML and both OTP requests send.
        sb.append( "<"+"WEB_TAB"+">M</" + "WEB_TAB" + ">");
        sb.append("<" + "MOBILE_FLAG" + ">"+ edit_registered_by +"</" + "MOBILE_FLAG" + ">");
        sb.append("</" + "FARMER_UPDATE" + ">");
        sb.append("</" + "PADDY" + ">");
        sb.append("<" + "USER" + ">");
        sb.append(loggedInUser);
        sb.append("</" + "USER" + ">");
        // The session id is appended inside FARMER after USER, as in every XML this class builds.
        sb.append("<"+"Session_Id"+">" + Common.getSessionId() + "</"+"Session_Id"+ ">");
        sb.append("</" + "FARMER" + ">");
        return sb.toString();
    }
    /**
     * Builds the same XML shape from the server-loaded farmerDetails and bankDetails, escaping the
     * same text fields. This is what the confirm path sends.
     */
    private String generateConfirmXMLString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<" + "FARMER" + ">");
        sb.append("<" + "PADDY" + ">");
        sb.append("<" + "FARMER_UPDATE" + ">");
        sb.append("<" + "FARMER_ID" + ">");
        sb.append(farmerIdStr);
        sb.append("</" + "FARMER_ID" + ">");
        sb.append("<" + "FIRST_NAME" + ">");
        sb.append(escapeXml(farmerDetails.getFarmerName()));
        sb.append("</" + "FIRST_NAME" + ">");
        sb.append("<" + "LAST_NAME" + ">");
        sb.append(escapeXml(farmerDetails.getSurname()));
        sb.append("</" + "LAST_NAME" + ">");
        sb.append("<" + "FATHER_NAME" + ">");
        sb.append(escapeXml(farmerDetails.getFatherName()));
        sb.append("</" + "FATHER_NAME" + ">");
        sb.append("<" + "MOBILE_NUMBER" + ">");
        // Values go out as loaded, so a - alternate number from the server is sent back as -.
        sb.append(farmerDetails.getContactNumber());
        sb.append("</" + "MOBILE_NUMBER" + ">");
        sb.append("<" + "ALTERNATE_MOB" + ">");
        sb.append(farmerDetails.getAlternateContactNumber());
        sb.append("</" + "ALTERNATE_MOB" + ">");
        sb.append("<" + "RATIONCARD_NO" + ">");
        sb.append(escapeXml(farmerDetails.getRationCardNumber()));
        sb.append("</" + "RATIONCARD_NO" + ">");
        sb.append("<" + "YEAR_OF_BIRTH" + ">");
        sb.append(farmerDetails.getDateOfBirth());
        sb.append("</" + "YEAR_OF_BIRTH" + ">");
        sb.append("<" + "CASTE_ID" + ">");
        // CASTE_ID is always the loaded id here, whatever the spinner shows.
        sb.append(casteIdStr);
        sb.append("</" + "CASTE_ID" + ">");
        sb.append("<" + "GENDER" + ">");
        // The loaded gender text is sent as it is, which can be S.
        sb.append(farmerDetails.getGender());
        sb.append("</" + "GENDER" + ">");
        sb.append("<" + "ACCOUNT_HOLDER_NAME" + ">");
        sb.append(escapeXml(bankDetails.getNameAsPerBank()));
        sb.append("</" + "ACCOUNT_HOLDER_NAME" + ">");
        sb.append("<" + "ACCOUNT_NUMBER" + ">");
        sb.append(bankDetails.getAccountNumber());
        sb.append("</" + "ACCOUNT_NUMBER" + ">");
        sb.append("<" + "IFSC_CODE" + ">");
        sb.append(bankDetails.getIfscCode());
        sb.append("</" + "IFSC_CODE" + ">");
        sb.append("<" + "ADDRESS" + ">");
        sb.append(escapeXml(farmerDetails.getAddress()));
        sb.append("</" + "ADDRESS" + ">");
        sb.append("<" + "PINCODE" + ">");
        sb.append(farmerDetails.getPincode());
        sb.append("</" + "PINCODE" + ">");
        sb.append("<" + "AGE" + ">");
        sb.append(farmerDetails.getAge());
        sb.append("</" + "AGE" + ">");
        sb.append("<" + "IMAGE" + ">");
        // userimage is non-null when the server returned a photo or a new one was taken, so the
        // stored photo is resent; without either, NA.jpg goes in IMAGE.
        if (userimage != null) {
            sb.append(Helper.getStringImage(userimage));
        } else {
            sb.append("NA.jpg");
        }
        sb.append("</" + "IMAGE" + ">");
        sb.append( "<"+"ACCOUNT_TYPE"+">");
        sb.append(bankDetails.getAccountType());
        sb.append("</" + "ACCOUNT_TYPE"+ ">");

        sb.append( "<"+"PB_NAME"+">");
        // PB_NAME carries the loaded passbook flag, and PASS_BOOK carries whatever BankDetails
        // returns for its bitmap.
        sb.append(bankDetails.getPassbook_flag());
        sb.append("</" + "PB_NAME" + ">");
        sb.append("<"+"PASS_BOOK"+">");
        sb.append(bankDetails.getPassbookBitMap());
        sb.append("</" + "PASS_BOOK"+ ">");

        sb.append( "<"+"GEOGRAPHIC_POSITION"+">");
        sb.append(latituedStr + "," + longitudeStr);
        sb.append("</" + "GEOGRAPHIC_POSITION" + ">");
        sb.append( "<"+"WEB_TAB"+">M</" + "WEB_TAB" + ">");

        sb.append("<" + "MOBILE_FLAG" + ">"+ edit_registered_by +"</" + "MOBILE_FLAG" + ">");
        sb.append("</" + "FARMER_UPDATE" + ">");
        sb.append("</" + "PADDY" + ">");
        sb.append("<" + "USER" + ">");
        sb.append(loggedInUser);
        sb.append("</" + "USER" + ">");
        sb.append("<"+"Session_Id"+">" + Common.getSessionId() + "</"+"Session_Id"+ ">");
        sb.append("</" + "FARMER" + ">");
        return sb.toString();
    }

    /**
     * Local time to the second in a pattern with a literal T and colons; its only use here is the
     * passbook file name.
     */
    public String getTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = new Date();
        return sdf.format(date);
    }

    @Override
    public void onClick(View v) {


        // Get Details reads the Aadhaar from the field instead of the intent extra and runs the
        // same validation and lookup as onCreate.
        if (v.getId() == R.id.editGetDetailsBtn) {

            if (Helper.isNetworkAvailable(EditFarmerDetails.this) && Helper.isConnectedToInternet(EditFarmerDetails.this)) {
                uidStr = uidEt.getText().toString();
                if (uidStr != null && uidStr.length() > 0 && Verhoeff.validateVerhoeff(uidEt.getText().toString())) {
                    progressDialog.show();
                    String url = Config.GET_EDIT_DETAILS_URL + uidEt.getText().toString().trim() + "/" + loggedInDId
                            + "/" + loggedInUser + "/" + Common.getSessionId();
                    getDetails(url);

                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Enter Valid AadhaarId");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();

                        }
                    });
                }
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });

            }

        }

        // Enters personal edit mode: hides Edit, shows Cancel and Submit, enables the personal
        // fields, and swaps the caste text for the community spinner at the loaded CASTE_ID
        // position. farmerdetailsflag makes generateXMLString send the spinner position as
        // CASTE_ID. imageflag lets a tap on the photo start a new capture.
        if (v.getId() == R.id.edit_FarmerDetailsBtn) {

            editFarmerDetailsBtn.setVisibility(Button.GONE);
            farmerdetailsflag=true;
            cancelFarmerDetailsBtn.setVisibility(Button.VISIBLE);
            submitFarmerDetailsBtn.setVisibility(Button.VISIBLE);
            imageflag = true;
            uidEt.setClickable(false);
            uidEt.setEnabled(false);
            linearContact.setEnabled(true);
            contactNumberEt.setEnabled(true);
            contactnotext.setEnabled(true);
            // A number not registered by OTP becomes editable at once. An OTP-registered number
            // stays as text until the tap handler below unlocks it.
            if(!farmerDetails.getOtpflag().equalsIgnoreCase("Y"))
            {
                contactNumberEt.setVisibility(View.VISIBLE);
                contactnotext.setVisibility(View.GONE);
            }
                // Tapping the read-only number, when OTP_FLAG is Y and it is still locked, opens a
                // confirmation for NP or registration_check for P. The confirmation calls
                // OtpFlagUrl with number, Aadhaar, district, PCC code, M and user. Only a body of
                // exactly SUCCESS, ignoring case, swaps in the editable field and sets editfalg;
                // any other body is shown as it came. With another OTP_FLAG value the field is
                // only enabled.
                contactnotext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (farmerDetails.getOtpflag().equalsIgnoreCase("Y")) {
                             if(!editfalg) {
                                    if (popupflag.equalsIgnoreCase("NP")) {
                                        new AlertDialog.Builder(EditFarmerDetails.this).setTitle("PPS")
                                                .setMessage("You have already registered with otp. Do you still want to edit contact number")
                                                .setCancelable(true)
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        progressDialog.show();
                                                        String url = Config.OtpFlagUrl +
                                                                contactnotext.getText().toString() + "/" +
                                                                uidStr + "/" + loggedInDId + "/" +
                                                                Common.getPccInfoCode() + "/" + "M" + "/" + loggedInUser;
                                                        RestService call = new RestService(EditFarmerDetails.this, new ResponseListener() {
                                                            @Override
                                                            public void onSuccess(int responseCode, String response) {

                                                                progressDialog.dismiss();
                                                                if (response.equalsIgnoreCase("SUCCESS")) {
                                                                    editfalg=true;
                                                                    contactNumberEt.setVisibility(View.VISIBLE);
                                                                    contactnotext.setVisibility(View.GONE);
                                                                } else {
                                                                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, response);
                                                                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                                                                    okBtn.setOnClickListener(new View.OnClickListener() {

                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            aDialog.dismiss();

                                                                        }
                                                                    });
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(int responseCode, String error) {
                                                                progressDialog.dismiss();
                                                                Helper.AlertBox(getApplicationContext(), getResources().getString(R.string.unable_to_process_your_request));
                                                            }
                                                        }, HttpURLConnection.HTTP_OK, url, "", "GET", "", true, getResources().getString(R.string.waitText));
                                                        call.execute();
                                                    }
                                                })
                                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                         dialogInterface.dismiss();
                                                    }
                                                }).show();
                                    } else if (popupflag.equalsIgnoreCase("P")) {
                                        registration_check();
                                    }
                                }
                            }else {
                                    contactNumberEt.setEnabled(true);
                                    contactNumberEt.setFocusable(true);
                            }
                  }
            });

            farmerNameEt.setEnabled(true);
            fatherNameEt.setEnabled(true);
            yearOfbirthEt.setEnabled(true);
            surnameEt.setEnabled(true);
            castEt.setEnabled(true);
            addressEt.setEnabled(true);
            addressEt.setFocusable(true);
            maleRb.setEnabled(true);
            femaleRb.setEnabled(true);
            altcontactNumberEt.setEnabled(true);
            // The server uses - for no alternate number. It is cleared so the operator sees an
            // empty field, and generateXMLString writes - back if it stays empty.
            if(farmerDetails.getAlternateContactNumber().equalsIgnoreCase("-"))
                altcontactNumberEt.setText("");
            pincodeEt.setEnabled(true);
            rationCardEt.setEnabled(true);
            castEt.setVisibility(View.GONE);
            communitySpinner.setVisibility(View.VISIBLE);
            // Selecting by CASTE_ID as a position relies on row i of castList carrying caste id i,
            // the same rule generateXMLString applies in reverse.
            communitySpinner.setSelection(communityposition);

        }


        // Leaves personal edit mode and reloads the record from the server, which drops unsent
        // edits and runs populateValues again. editfalg is reset, so an OTP-registered number must
        // be unlocked again on the next edit.
        if (v.getId() == R.id.edit_cancel_FarmerDetailsBtn) {

            editFarmerDetailsBtn.setVisibility(Button.VISIBLE);
            farmerdetailsflag=false;
            if(usertypeflag.equalsIgnoreCase("N")) {
                confirmdetailsBtn.setVisibility(View.VISIBLE);
            }
            else
            {
                confirmdetailsBtn.setVisibility(Button.GONE);
            }
            cancelFarmerDetailsBtn.setVisibility(Button.GONE);
            submitFarmerDetailsBtn.setVisibility(Button.GONE);
            editfalg=false;
            imageflag = false;
            farmerNameEt.setEnabled(false);
            fatherNameEt.setEnabled(false);
            yearOfbirthEt.setEnabled(false);
            surnameEt.setEnabled(false);
            castEt.setEnabled(false);
            addressEt.setEnabled(false);
            maleRb.setEnabled(false);
            femaleRb.setEnabled(false);
            contactNumberEt.setEnabled(false);
            contactnotext.setEnabled(false);
            altcontactNumberEt.setEnabled(false);
            pincodeEt.setEnabled(false);
            rationCardEt.setEnabled(false);
            castEt.setVisibility(View.VISIBLE);
            communitySpinner.setVisibility(View.GONE);
            linearContact.setEnabled(false);
            contactNumberEt.setVisibility(View.GONE);
            contactnotext.setVisibility(View.VISIBLE);
            uidEt.setClickable(true);
            uidEt.setEnabled(true);
            // The reload uses the Aadhaar currently in the field.
            String url = Config.GET_EDIT_DETAILS_URL +  uidEt.getText().toString().trim() + "/" + loggedInDId + "/"
                    + loggedInUser + "/" + Common.getSessionId();
            if (Helper.isNetworkAvailable(EditFarmerDetails.this) && Helper.isConnectedToInternet(EditFarmerDetails.this) ) {
                progressDialog.show();
                getDetails(url);
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });
            }
        }

        // issubmitlicked true sends the verified OTP to submitEditedFarmerDetails. Form validation
        // runs before any OTP request, and send type S is used here while the Resend buttons use
        // R.
        if (v.getId() == R.id.edit_submit_FarmerDetailsBtn) {
          issubmitlicked=true;
        if (Helper.isNetworkAvailable(EditFarmerDetails.this) && Helper.isConnectedToInternet(EditFarmerDetails.this) ) {
            if(isFarmerDetailsValid()) {
                validateMobile("S");
            }
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });
            }
        }

        // Confirm sends the loaded record unchanged after OTP verification, so no form validation
        // runs; issubmitlicked false selects ConfirmFarmerDetails in getParse2.
        if (v.getId() == R.id.confirm_FarmerDetailsBtn) {
            issubmitlicked=false;
            if (Helper.isNetworkAvailable(EditFarmerDetails.this) && Helper.isConnectedToInternet(EditFarmerDetails.this) ) {

                        validateMobile("S");
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });
            }
        }
        // Enters bank edit mode: spinners replace the bank text, name and account number become
        // focusable, the confirm-account row appears, and the passbook image accepts taps. Banks
        // and account types then load in parallel, and whichever response comes first dismisses
        // the shared progress dialog.
        if (v.getId() == R.id.edit_bank_detailsBtn) {
            confirmdetailsBtn.setVisibility(Button.GONE);
            bankDetailsCancelBtn.setVisibility(Button.VISIBLE);
            bankDetailsSubmitBtn.setVisibility(Button.VISIBLE);
            editBankDetailsBtn.setVisibility(Button.GONE);
            bankNameEt.setVisibility(View.GONE);
            bankBranchEt.setVisibility(View.GONE);
            // The district stays as text and its spinner stays hidden, even though
            // getBankSpinnerDetails fills it.
            bankDistrictEt.setVisibility(View.VISIBLE);
            accounttypeEt.setVisibility(View.GONE);
            bankSpinner.setVisibility(View.VISIBLE);
            bankBranchSpinner.setVisibility(View.VISIBLE);
            bankDistrictSpinner.setVisibility(View.GONE);
            accounttypeSpinner.setVisibility(View.VISIBLE);

            nameAsPerBankEt.setClickable(true);
            nameAsPerBankEt.setFocusable(true);
            nameAsPerBankEt.setFocusableInTouchMode(true);
            // editbankflag makes isBankDetailsValid require a new passbook photo before
            // submitting.
            editbankflag=true;
            accountNumberEt.setClickable(true);
            accountNumberEt.setFocusable(true);
            accountNumberEt.setFocusableInTouchMode(true);
            uidEt.setClickable(false);
            uidEt.setEnabled(false);
            passbookIv.setEnabled(true);
            linear_account.setVisibility(View.VISIBLE);
            if (Helper.isNetworkAvailable(this)) {
               progressDialog.show();
                // Bank list URL path: user/session id after BANK_NAMES_DETAIL_URL and a slash.
                getBankSpinnerDetails(Config.BANK_NAMES_DETAIL_URL+ "/" + Common.getUsername() + "/" + Common.getSessionId());
                getAccountTypeDetails(Config.server_url + "rest/searchaadhar/getAcctTypelist/" + Common.getUsername() + "/" + Common.getSessionId());
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }

        // Returns to view mode, puts the loaded IFSC back, and reloads the record, which drops
        // bank edits. This branch checks only isConnectedToInternet before the reload.
        if (v.getId() == R.id.edit_bank_cancel) {
            bankNameEt.setVisibility(View.VISIBLE);
            bankBranchEt.setVisibility(View.VISIBLE);
            bankDistrictEt.setVisibility(View.VISIBLE);
            accounttypeEt.setVisibility(View.VISIBLE);
            if(usertypeflag.equalsIgnoreCase("N")) {
                confirmdetailsBtn.setVisibility(View.VISIBLE);
            }
            else
            {
                confirmdetailsBtn.setVisibility(Button.GONE);
            }
            bankSpinner.setVisibility(View.GONE);
            bankBranchSpinner.setVisibility(View.GONE);
            bankDistrictSpinner.setVisibility(View.GONE);
            accounttypeSpinner.setVisibility(View.GONE);
            bankDetailsCancelBtn.setVisibility(Button.GONE);
            bankDetailsSubmitBtn.setVisibility(Button.GONE);
            editBankDetailsBtn.setVisibility(Button.VISIBLE);
            nameAsPerBankEt.setFocusable(false);
            accountNumberEt.setFocusable(false);
            editbankflag = false;
            // A branch selection may have overwritten ifscCodeEt, so the loaded IFSC is restored
            // before the reload finishes.
            ifscCodeEt.setText(farmerDetails.getBankDetailsList().getIfscCode());
            passbookIv.setEnabled(false);
            uidEt.setClickable(true);
            uidEt.setEnabled(true);
            linear_account.setVisibility(View.GONE);
            String url = Config.GET_EDIT_DETAILS_URL +  uidEt.getText().toString().trim() + "/" + loggedInDId + "/"
                    + loggedInUser + "/" + Common.getSessionId();
            if(Helper.isConnectedToInternet(EditFarmerDetails.this)) {
                progressDialog.show();
                getDetails(url);
            }else
            {
                final Dialog aDialog=AlertBox.showAlertDialog(EditFarmerDetails.this,"Please turn on internet");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }

        // Bank submit validates the bank fields and then starts the OTP flow with issubmitlicked
        // true, so submitEditedFarmerDetails sends the whole form, personal fields included, as
        // they stand.
        if (v.getId() == R.id.edit_bank_submit) {
            issubmitlicked=true;
            if (Helper.isNetworkAvailable(EditFarmerDetails.this) && Helper.isConnectedToInternet(EditFarmerDetails.this) ) {
                if(isBankDetailsValid()) {
                    if (Helper.isNetworkAvailable(this) && Helper.isConnectedToInternet(EditFarmerDetails.this)) {
                        validateMobile("S");
                    }else
                    {
                         final Dialog aDialog=AlertBox.showAlertDialog(EditFarmerDetails.this,"Please turn on internet");
                        Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                }

            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });

            }

        }

        // Asks the server whether this user may use service REG002 before AddLandDetails opens.
        if (v.getId() == R.id.addLandDetailsBtn) {
            hitservice();
        }
        // Works only in personal edit mode. A new progress dialog replaces the shared field, so
        // later dismiss calls anywhere in the class act on this instance.
        if(v.getId() == R.id.edit_iv )
        {
            if (imageflag)
            {
                user = true;
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait .. ");
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait while capturing accuracy...");
                progressDialog.show();
                startLocationButtonClick();
            }
        }
        // The passbook view is enabled only in bank edit mode, so taps reach this branch only
        // then.
        if(v.getId()==R.id.edit_passbookIv)
        {
            user = false;
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait .. ");
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait while capturing accuracy...");
            progressDialog.show();
            startLocationButtonClick();
        }
    }

    /**
     * Posts the access-check XML from generateXML as text/xml to mobileservicecheck. A non-empty
     * reply goes to parsehitserviceResponse, and without internet a dialog appears instead.
     */
    private void hitservice() {
        progressDialog.show();
        if (Helper.isConnectedToInternet(this)) {
            String url = Config.server_url + "rest/searchaadhar/mobileservicecheck";
            try {

                String xmlRequest = generateXML();
                new StringEntity(xmlRequest, "UTF-8");
                RestService restService = new RestService(this, new ResponseListener() {
                    @Override
                    public void onSuccess(int responseCode, String response) {
                        progressDialog.dismiss();
                        if (!response.equalsIgnoreCase("")) {
                            parsehitserviceResponse(response);
                        }
                    }

                    @Override
                    public void onError(int responseCode, String error) {
                        progressDialog.dismiss();
                        Helper.AlertBox(getApplicationContext(), getResources().getString(R.string.unable_to_process_your_request));
                    }
                }, HttpURLConnection.HTTP_OK, url, "", "POST", xmlRequest, true, getResources().getString(R.string.waitText));
                restService.setContentType("text/xml");
                restService.execute();
            } catch (Exception e1) {
                progressDialog.dismiss();
                e1.printStackTrace();
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "e : " + "Exception occurred");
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
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please turn on Internet");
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
     * CODE S opens AddLandDetails with the Aadhaar text, farmer id, register flag and tribal flag;
     * any other code shows MSG. getString throws if CODE or MSG is missing, and that is shown as
     * an exception dialog.
     */
    private void parsehitserviceResponse(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            String code = responseJson.getString("CODE");
            String message = responseJson.getString("MSG");
            if (code.equalsIgnoreCase("S")) {
                Intent intent = new Intent(EditFarmerDetails.this, AddLandDetails.class);
                intent.putExtra("farmerUidStr", uidEt.getText().toString());
                intent.putExtra("FARMER_ID", farmerIdStr);
                intent.putExtra("register_flag",usertypeflag);
                intent.putExtra("tribal",popupflag);
                startActivity(intent);
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, message);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e.toString().trim() + ": " + "Exception occurred");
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
     * Access-check XML holding the app version, the user name from the session, service id REG002
     * and the session id.
     */
    private String generateXML() {
        StringBuilder sb = new StringBuilder();
        sb.append("<" + "TAB" + ">");
        sb.append("<" + "TAB_ACCESS_CHK" + ">");
        sb.append("<" + "VERSION_ID" + ">");
        sb.append(Config.APP_VERSION);
        sb.append("</" + "VERSION_ID" + ">");
        sb.append("<" + "USER_ID" + ">");
        sb.append(session.getUserDetails().get("user_name"));
        sb.append("</" + "USER_ID" + ">");
        sb.append("<" + "SERVICE_ID" + ">");
        sb.append("REG002");
        sb.append("</" + "SERVICE_ID" + ">");
        sb.append( "<"+"Session_Id"+">" + Common.getSessionId() + "</"+"Session_Id"+ ">");
        sb.append("</" + "TAB_ACCESS_CHK" + ">");
        sb.append("</" + "TAB" + ">");
        return sb.toString();
    }

    /**
     * The checks run in order and stop at the first failure, each with its own dialog: bank and
     * district codes, holder name, IFSC, bank position, branch position, account number,
     * confirmation, their match, account type position, and in bank edit mode a new passbook
     * photo. NA and - count as empty for the holder name and account fields.
     */
    private boolean isBankDetailsValid() {
        if(bankIdStr.equalsIgnoreCase("00") && bankDistrictStr.equalsIgnoreCase("00")) {
            AlertBox.showAlertDialogDismisable(this, "please select a bank name ");
            return false;
        }
        if (nameAsPerBankEt != null && nameAsPerBankEt.getText().toString().length() == 0 ||
                nameAsPerBankEt.getText().toString().equalsIgnoreCase("NA") || nameAsPerBankEt.getText().toString().equalsIgnoreCase("-")) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter Name");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }
        if (ifscCodeEt != null && ifscCodeEt.getText().toString().length() == 0) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Enter Bank Details");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }
        // bankNamePos and bankBranchPos are the spinner positions; 0 is the Select row of each
        // list.
        if (bankNamePos == 0) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Select Bank Name");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }
        if (bankBranchPos == 0) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Select Bank Branch");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }
        if (accountNumberEt != null && accountNumberEt.getText().toString().length() == 0 ||
                accountNumberEt.getText().toString().equalsIgnoreCase("NA") ||
                accountNumberEt.getText().toString().equalsIgnoreCase("-"))
        {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter Account Number");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }
        if (confirmAccountNoEt != null && confirmAccountNoEt.getText().toString().length() == 0 ||
                confirmAccountNoEt.getText().toString().equalsIgnoreCase("NA") ||
                confirmAccountNoEt.getText().toString().equalsIgnoreCase("-"))
        {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter Confirm Account Number");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }

        // equalsIgnoreCase makes letters in the two account number fields match regardless of
        // case.
        if(!(accountNumberEt.getText().toString().equalsIgnoreCase(confirmAccountNoEt.getText().toString())))
        {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Account Number and confirm Account Number should be same");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }

        // 0 is the first row of the account type list, which counts as no type chosen.
        if(accounttypepos==0)
        {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Select Account Type");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });
            return false;
        }
        // Only bank edit mode demands a passbook; passbookimage is set by an accepted passbook
        // capture.
        if (editbankflag)
        {
            if(passbookimage==null ||passbookimage.equals(""))
            {
                final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please update the passbook");
                Button ok = (Button) dialog1.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();

                    }
                });
                return false;
            }
        }
        return true;
    }

    /**
     * The checks run in order and stop at the first failure: loaded gender not S, farmer name,
     * surname, year of birth, age from 18 to 100, father name, a gender picked, a community, and
     * then contact number, address and pincode rules. NA and - count as empty for the text fields.
     */
    private boolean isFarmerDetailsValid() {
        // S from the server counts as no gender, and it is read from farmerDetails, which the
        // radio listeners overwrite with M or F once a button is checked.
        if (farmerDetails.getGender().equalsIgnoreCase("S")) {
            AlertBox.showAlertDialogDismisable(this, "Please Select Gender");
            return false;
        }
        if ((farmerDetails.getFatherName() != null && farmerNameEt.getText().toString().length() == 0)||
               farmerNameEt.getText().toString().equalsIgnoreCase("NA") ||
                farmerNameEt.getText().toString().equalsIgnoreCase("-")) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter farmer name");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }

        if (surnameEt != null && surnameEt.getText().toString().length() == 0 ||
                surnameEt.getText().toString().equalsIgnoreCase("NA") ||
                surnameEt.getText().toString().equalsIgnoreCase("-")) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter surname");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }

        if (yearOfbirthEt != null && yearOfbirthEt.getText().toString().length() == 0) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter year of birth");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        } else if (ageEt != null && ageEt.getText().toString().length() == 0) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter age");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            // Ages outside 18 to 100 fail: 17 and 101 are refused, 18 and 100 pass.
            return false;
        } else if (Integer.parseInt(ageEt.getText().toString()) < 18) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter age 18 yrs or above");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        } else if (Integer.parseInt(ageEt.getText().toString()) > 100) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter valid age");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;


        }
        if (fatherNameEt != null && fatherNameEt.getText().toString().length() == 0 ||
                fatherNameEt.getText().toString().equalsIgnoreCase("NA") ||
                fatherNameEt.getText().toString().equalsIgnoreCase("-")) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter father name");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }

        // genderStr is filled only by the radio listeners, so a loaded S with no button pressed
        // fails here too.
        if (genderStr.length() == 0) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Select Gender");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });
            return false;
        }

        // communityPos 0 is the Select row of the community spinner.
        if (communityPos == 0) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please Select Community");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }
        if (contactNumberEt != null && contactNumberEt.getText().toString().length() == 0 ||
                contactNumberEt.getText().toString().equalsIgnoreCase("NA") ||
                contactNumberEt.getText().toString().equalsIgnoreCase("-")) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter contact number");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }
        // The first digit must be 6 to 9: 5123456789 fails here, while 98765 passes this check and
        // fails the length check below.
        if (contactNumberEt != null && contactNumberEt.getText().toString().charAt(0) != '6'
                && contactNumberEt.getText().toString().charAt(0) != '7'
                && contactNumberEt.getText().toString().charAt(0) != '8'
                && contactNumberEt.getText().toString().charAt(0) != '9') {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter valid contact number");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });
            return false;

        }
        // At least 10 characters pass; longer input is not refused by this method.
        if (contactNumberEt != null && contactNumberEt.length() < 10) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter valid contact number");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });
            return false;
        }
        // The comparison is exact, and an empty contact number has already failed above.
        if (contactNumberEt.getText().toString().equals(altcontactNumberEt.getText().toString())) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Alternate contact number and contact number cannot be same");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }


        // The address must be 20 to 100 characters inclusive: 19 fails, 20 and 100 pass, 101
        // fails.
        if (addressEt != null && addressEt.getText().toString().length() == 0 ||
                addressEt.getText().toString().equalsIgnoreCase("NA") ||
                addressEt.getText().toString().equalsIgnoreCase("-")) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter Address");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }
        if(addressEt.getText().toString().length() < 20){
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter Address greater than 20 characters");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });
            return false;
        }
        if(addressEt.getText().toString().length() > 100){
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter Address less than 100 characters");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });
            return false;

        }
        if (pincodeEt != null && pincodeEt.getText().toString().length() == 0 ||
                pincodeEt.getText().toString().equalsIgnoreCase("NA") ||
                pincodeEt.getText().toString().equalsIgnoreCase("-")) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter pincode");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            return false;
        }
        // At least 6 characters pass; longer input is not refused here.
        if (pincodeEt.getText().toString().length() < 6) {
            final Dialog dialog1 = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please enter valid pincode");
            Button ok = (Button) dialog1.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });
            return false;
        }
        return true;
    }


    /**
     * Only request code 1, the fine-location request from onConnected, starts updates when
     * granted; a grant under code 2 has no effect until the next connect.
     */
    @Override
    public void onRequestPermissionsResult(int reqCode, String[] perms, int[] results) {
        switch (reqCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (results.length > 0
                        && results[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }
        }
    }

    /**
     * Stores the fix as six-decimal text for GEOGRAPHIC_POSITION, so latitude 17.3850441 becomes
     * 17.385044. A null location keeps the previous values.
     */
    public void setLocationFields(Location loc) {
        Log.d("--", "Updating location fields");
        if (loc != null) {
            latituedStr = String.format("%f", loc.getLatitude());
            longitudeStr = String.format("%f", loc.getLongitude());
            boolean hasAccuracy = loc.hasAccuracy();
            Log.e("------", "lat------" + latituedStr);
            Log.e("------", "lat------" + longitudeStr);
        }
    }

    /**
     * Returns without requesting unless fine or coarse permission is granted. Otherwise
     * mLocRequest updates stream to onLocationChanged through the connected mGoogleApiClient.
     */
    public void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The final argument to {@code requestLocationUpdates()} is a
        // LocationListener
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocRequest, this);

    }

    /**
     * Removes this activity as the GoogleApiClient location listener.
     */
    public void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * Asks for fine location under code 1 if it is missing. If only coarse is missing, it asks for
     * fine location under code 2. With both granted it starts updates at once.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        int permCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permCheck1 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else if (permCheck1 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
        } else {
            startLocationUpdates();
        }


    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d("", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects right away; onConnected then runs the permission check and starts updates
        // again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        setLocationFields(location);
    }


    /**
     * Posts a JSON body to Config.validate_mobileNo with contact number, Aadhaar, PCC code, IMEI,
     * user, type FARMER_UPD, WEB_TAB M, the send type and the session id; the reply goes to
     * getParse1. Every submit path calls it with S and the Resend buttons call it with R.
     */
    public void validateMobile(final String type) {
        String url = Config.validate_mobileNo;
        progressDialog.show();
        JSONObject parms = new JSONObject();
        try {
            parms.put("CONTACT_NO", contactNumberEt.getText().toString());
            parms.put("AADHAAR_NO",uidEt.getText().toString());
            parms.put("PCC_CODE", Common.getPccInfoCode());
            parms.put("IMEI", Config.getIMEINumber());
            parms.put("USER_ID", Common.getUsername());
            parms.put("TYPE", "FARMER_UPD");
            parms.put("WEB_TAB", "M");
            parms.put("SEND_TYPE", type);
            parms.put( "Session_Id", Common.getSessionId());
            // The body is fixed here, so a Resend sends the contact number as it stands at that
            // moment.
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
                            // A typed error shows its own dialog, and a second dialog with the
                            // full error text is shown after it, so the user sees both.
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Time out error");
                                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });

                            } else if (error instanceof AuthFailureError) {
                                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "AuthFailure Error");
                                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });

                            } else if (error instanceof ServerError) {
                                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Server Error");
                                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });

                            } else if (error instanceof NetworkError) {
                                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Network Error");
                                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });

                            } else if (error instanceof ParseError) {
                                final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Parse Error");
                                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });

                            }
                            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, error.toString().trim());
                            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                            Log.e("VOLLEY", error.toString());
                        }
                    }) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // The JSON is sent as UTF-8 bytes; getBodyContentType and the header both
                        // declare JSON.
                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, uee.toString().trim() + " exception occurred");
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
            // The first attempt waits 20 s and one retry follows. Volley raises the timeout by
            // timeout times backoff before retrying, so the retry waits 40 s and a silent server
            // is reported after about 60 s.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            // The request goes through the app-wide RequestSingleton queue.
            RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

        } catch (JSONException e) {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e.toString().trim());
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
     * logincode 200 with SMS SENT SUCCESSFULLY opens the OTP dialog: OK with at least 6 characters
     * calls validateOtp, and Resend calls validateMobile with R. 204 or 205 lead to LoginActivity,
     * other replies show RESPONSE_MSG, and an empty JSON object does nothing.
     */
    public void getParse1(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            String responsemsg = jsonObject.optString("RESPONSE_MSG");
            String loginCode = jsonObject.optString("logincode");
            if (length > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                if (loginCode.equalsIgnoreCase("200") && resultMsg.equalsIgnoreCase("SMS SENT SUCCESSFULLY")) {
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.otp_screen, null);
                    // otpNo is a field so validateOtp can read the entered code after the dialog
                    // closes; each new OTP dialog binds it again.
                    otpNo = (EditText) dialogView.findViewById(R.id.et_dialog_otp);
                    otpNo.setTextSize(15);
                    otpNo.setTextColor(Color.BLACK);
                    final AlertDialog dialogBuilder = new AlertDialog.Builder(EditFarmerDetails.this).setView(dialogView).setCancelable(true)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    if (otpNo.length() < 6) {
                                        Toast.makeText(EditFarmerDetails.this, "Enter valid otp", Toast.LENGTH_LONG).show();
                                    } else {

                                        if (Helper.isNetworkAvailable(EditFarmerDetails.this) && Helper.isConnectedToInternet(EditFarmerDetails.this)) {
                                            validateOtp();
                                        } else {
                                            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please turn on internet");
                                            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                            okbtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    aDialog.dismiss();
                                                }
                                            });
                                        }

                                    }

                                }
                            }).setNegativeButton("Resend", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int id) {
                                    if (Helper.isConnectedToInternet(EditFarmerDetails.this) && Helper.isNetworkAvailable(EditFarmerDetails.this)) {
                                        validateMobile("R");
                                    } else {
                                        final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Please turn on internet");
                                        Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                        okbtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                aDialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            }).create();
                    AlertDialog alertDialog = dialogBuilder;
                    alertDialog.show();
                    // getButton returns a view only after show() has built the dialog, so this
                    // call has to come after it.
                    final Button button = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    button.setVisibility(View.INVISIBLE);
                    // Resend becomes available after 30 seconds
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button.setVisibility(View.VISIBLE);
                        }
                    }, 30000);
                } else if (loginCode.equalsIgnoreCase("204")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });
                } else if (loginCode.equalsIgnoreCase("205")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, responsemsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e.toString().trim());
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
     * Posts the entered OTP with contact number, user, Aadhaar, PCC code, IMEI, type, WEB_TAB and
     * session id to Config.validate_otp. Any transport error shows one fixed message, and the
     * reply goes to getParse2.
     */
    private void validateOtp() {

        String url = Config.validate_otp;
        progressDialog.show();
        JSONObject parms = new JSONObject();
        try {
            parms.put("ENTERED_OTP", otpNo.getText().toString());
            parms.put("CONTACT_NO", contactNumberEt.getText().toString());
            parms.put("USER_ID", Common.getUsername());
            parms.put("AADHAAR_NO", uidEt.getText().toString());
            parms.put("PCC_CODE", Common.getPccInfoCode());
            parms.put("IMEI", Config.getIMEINumber());
            parms.put("TYPE", "FARMER_UPD");
            parms.put("WEB_TAB", "M");
            parms.put("Session_Id", Common.getSessionId());

            final String mRequestBody = parms.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            getParse2(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, "Server error while validating");
                            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                            Log.e("VOLLEY", error.toString());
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
                        final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, uee.toString().trim());
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();

                            }
                        });
                        uee.printStackTrace();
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
            // Same retry rule as validateMobile: 20 s, then a 40 s retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            RequestSingleton.getInstance(EditFarmerDetails.this).addToRequestQueue(stringRequest);

        } catch (JSONException e) {
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e.toString().trim());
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
     * The reply needs more than one key. OTP SUCCESSFULLY VERIFIED with 200 shows the progress
     * dialog again and sends the update that issubmitlicked selects. 204 or 205 lead to
     * LoginActivity, and anything else shows the message as a toast and opens a fresh OTP dialog.
     */
    private void getParse2(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.length() > 1) {
                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                String code = jsonObject.optString("logincode");
                if (code.equalsIgnoreCase("200") && resultMsg.equalsIgnoreCase("OTP SUCCESSFULLY VERIFIED"))
                {
                    // The dialog stays up until submitEditedFarmerDetails or ConfirmFarmerDetails
                    // gets a response or error.
                    progressDialog.show();
                    if(issubmitlicked)
                    {
                        submitEditedFarmerDetails();
                    }else {
                        ConfirmFarmerDetails(); }
                } else if (code.equalsIgnoreCase("204")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });

                } else if (code.equalsIgnoreCase("205")) {
                    final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, resultMsg);
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(EditFarmerDetails.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    });
                } else {
                    Toast.makeText(this, resultMsg, Toast.LENGTH_SHORT).show();
                    otpDialog();
                }

            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(EditFarmerDetails.this, e.toString().trim());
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
     * Retry dialog after a rejected OTP. Its Resend button is visible at once, and OK does nothing
     * without network.
     */
    private void otpDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.otp_screen, null);
        otpNo = (EditText) dialogView.findViewById(R.id.et_dialog_otp);
        otpNo.setTextSize(15);
        otpNo.setTextColor(Color.BLACK);
        final AlertDialog dialogBuilder = new AlertDialog.Builder(EditFarmerDetails.this).setView(dialogView).setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (otpNo.length() < 6) {
                            Toast.makeText(EditFarmerDetails.this, "Enter valid otp", Toast.LENGTH_LONG).show();
                        } else {
                            if (Helper.isConnectedToInternet(EditFarmerDetails.this) && Helper.isNetworkAvailable(EditFarmerDetails.this)) {
                                validateOtp();
                            }

                        }
                    }
                }).setNegativeButton("Resend", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        validateMobile("R");
                    }
                }).create();
        dialogBuilder.show();
    }


    /**
     * Starts the camera without EXTRA_OUTPUT under REQUEST_IMAGE_CAPTURE; for that code
     * onActivityResult reads file1, not the returned intent.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    /**
     * Passbook counterpart, also without EXTRA_OUTPUT; onActivityResult reads file2 for this code.
     */
    private void dispatchTakePictureIntent1() {
        Intent takepassbookpicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takepassbookpicture.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takepassbookpicture, REQUEST_PASSBOOK_IMAGE_CAPTURE);
        }
    }
     /**
      * Replaces the default back action with a confirmation. OK opens NavDrawerMainActivity with
      * CLEAR_TOP, and Cancel keeps this screen.
      */
     @Override
     public void onBackPressed() {
       final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(this, "Do you want to exit with out editing the details ?");
       Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
       Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);
        okBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               aDialog.dismiss();
               Intent intent = new Intent(EditFarmerDetails.this, NavDrawerMainActivity.class);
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
   }
}
