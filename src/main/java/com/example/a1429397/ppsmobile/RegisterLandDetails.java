/*
 * Collects crop extent, land type and harvest date for a farmer's selected land parcels, then
 * sends them with a GPS fix to the server as one XML document. onCreate reads the mandal, village,
 * survey number and selected parcel list from the launching intent, fills the certified-by spinner
 * and the parcel list, and prepares the fused location client. Submitting checks the certified-by
 * choice, the per-row entries in the details map and connectivity, then asks for location
 * permission and streams fixes until accuracy drops below 500 metres. Confirming the fix stores
 * the coordinates, builds the XML through generatexml and posts it, and the server's logincode
 * decides which screen opens next. An optional camera photo is held as Base64 text and sent in the
 * same document.
 */
package com.example.a1429397.ppsmobile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.ILandAdapterDetails;
import com.Meldeto.LandExtDetailsAdapter;
import com.Meldeto.NonScrollListView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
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
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.LandDetails;
import com.tcs.pps.MySpinnerAdapter;
import com.tcs.pps.SessionManager;
import com.tcs.pps.network.ResponseListener;
import com.tcs.pps.network.RestService;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the parcel adapter's callback through add, which keeps each row's entries in details
 * by row index, and handles the submit button click itself.
 */
public class RegisterLandDetails extends AppCompatActivity implements ILandAdapterDetails, View.OnClickListener{

    /**
     * Request code for the camera intent; onActivityResult acts only on this code.
     */
    private final int requestCode=20;
    private static final String TAG = RegisterLandDetails.class.getSimpleName();
    TextView reglandmandalTv, reglandvillageTv, reglandsurveynumberTv,lecletterno,certified_by,reglandseasonTv;

    private ImageView photButton;
    private Uri outputFileUri;
    private File file2;
    private File file1;
    private Uri outputFileUri2;
    /**
     * Base64 JPEG of the captured photo; it stays NA, and is sent as NA in the IMAGE element, when
     * no photo is taken.
     */
    private String imageBase64="NA";
    /**
     * certifiedByStr starts as Select, which the submit click rejects until the spinner reports a
     * real choice.
     */
    String certifiedByStr = "Select",farmerUidStr = "NA",rbkIdStr = "00",popupflag = "NA";
    private String longitudeStr = "0.0";
    private String latituedStr = "0.0";
    private Location mCurrentLocation;
    private String userNameStr;
    private ProgressDialog pDialog;
    /**
     * Single dialog instance, built in initViews and reused for every capture prompt.
     */
    public AlertDialog locationDialog;
    private SessionManager session;
    /**
     * Coordinates and accuracy written into the G_P element; the Capture handler overwrites these
     * defaults before submitvalues runs.
     */
    private String latitude1 = "0.0";
    private String longitude1 = "0.0";
    private String accuracy1 = "0.0";

    NonScrollListView land_ext_listView;
    private ArrayList<LandDetails> landDetailsList;
    private TextView mandalId;
    private String madalIdStr;
    private TextView villageId;
    private String villageIdStr;
    private TextView surveyNumber;
    private String surveyNumberStr;
    private EditText letterNumberEt;
    private Spinner landTypeSpinner;
    private String landType;
    /**
     * Row index to the LandDetails entered in that row of the parcel list, filled through add;
     * generatexml and validatecropext look rows up by the same indexes as selectedLandDetailsList.
     */
    HashMap<Integer,LandDetails> details;
    private ArrayList<LandDetails> selectedLandDetailsList;
    private Spinner certifiedBySpinner;
    private String[] certifiedBy;
    ArrayList<ArrayList<String>> certifiedByList;
    private Button submitBtn;
    private String madalnameStr;
    private String villagenameStr;
    private boolean iscapturedimage = false;

    private String loggedDId;
    private TextView passbookNumberTv;
    private String passbookNumber;
    private Spinner seasonSpinner;

    LinearLayout item;
    private ImageView capturedIv;
    private ImageView passbookIv;
    private String farmerIdStr;
    private String fetchdatesprinnerStr;
    String season;

    protected GoogleApiClient mGoogleApiClient;

    protected LocationRequest mLocRequest;
    ArrayList<ArrayList<String>> commodityList;
    String S_WebOrEcrop;
    String L_WebOrEcrop;
    private String farmerId;

    ProgressDialog progressDialog;

    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationClient;

    private static final int REQUEST_CHECK_SETTINGS = 100;
    private SettingsClient mSettingsClient;

    private LocationSettingsRequest mLocationSettingsRequest;

    private Boolean mRequestingLocationUpdates = false;


    /**
     * Location updates are requested every 10 s and accepted no faster than 5 s, half the
     * interval.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private boolean user = false;

    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private String mLastUpdateTime = "00";

    private final long LOC_UPDATE_INTERVAL = 10000;
    private final long LOC_FASTEST_UPDATE = LOC_UPDATE_INTERVAL / 2;
    ArrayList<ArrayList<String>> seasondropdownList;
    JSONArray seasonsList;
    private String usertypeflag = "NA";

    /**
     * Reads every intent extra before initViews, because populateListView inside it already needs
     * fetchdatesprinnerStr and selectedLandDetailsList; getExtras is expected to be present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_land_details);
        // Wait dialog for the location flow; it cannot be cancelled by the user, so it closes only
        // when code dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        details = new HashMap<>();
        selectedLandDetailsList = new ArrayList<>();

        madalIdStr = getIntent().getExtras().getString("MANDAL_ID");
        madalnameStr = getIntent().getExtras().getString("MANDAL_NAME");
        farmerIdStr= getIntent().getExtras().getString("FARMER_ID");
        villageIdStr = getIntent().getExtras().getString("VILLAGE_ID");

        villagenameStr = getIntent().getExtras().getString("VILLAGE_NAME");
        surveyNumberStr = getIntent().getExtras().getString("SURVEY_NUMBER");

        // Replaces the empty list created above with the parcels passed in; the list adapter,
        // validation and XML all iterate over this list.
        selectedLandDetailsList =  getIntent().getExtras().getParcelableArrayList("SELECTED_LIST");
        fetchdatesprinnerStr = getIntent().getExtras().getString("FETCH_SPINNER");
        L_WebOrEcrop= getIntent().getStringExtra("L_WebOrEcrop");
        S_WebOrEcrop=getIntent().getStringExtra("S_WebOrEcrop");

        farmerUidStr = getIntent().getStringExtra("farmerUidStr");
        rbkIdStr = getIntent().getStringExtra("RBK_ID");
        usertypeflag = getIntent().getStringExtra("register_flag");
        popupflag =getIntent().getStringExtra("tribal");


        initViews();
        init();

        populateValues();

        // The photo button appears only for the RB and WL codes, the same codes for which
        // generatexml names a certified document image.
        if(fetchdatesprinnerStr.equalsIgnoreCase("RB")||fetchdatesprinnerStr.equalsIgnoreCase("WL")){
            photButton.setVisibility(View.VISIBLE);
        }
        else{
            photButton.setVisibility(View.GONE);
        }
        submitBtn=(Button)findViewById(R.id.submit);

        submitBtn.setOnClickListener(this);
        photButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureimage();

            }
        });

    }
    /**
     * Builds the fused location client, the callback that stores each new fix and refreshes the
     * wait message, and a high-accuracy request; the settings request wraps that same request, so
     * checkLocationSettings tests the device against exactly these needs.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest fix of a delivered batch is kept; earlier ones in the batch are
                // dropped.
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
     * Called for every fix and once right after updates start; with no fix held it does nothing.
     * Each fix re-shows the wait dialog with its accuracy: 820.0 leaves the user waiting with that
     * figure, while 35.0 is under the 500 metre limit, so the wait dialog closes, the capture
     * prompt opens and updates stop.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null)
        {
            // Dismissing before changing the message makes the dialog show afresh with the new
            // accuracy.
            progressDialog.dismiss();
            String acc = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...accuracy is " + mCurrentLocation.getAccuracy()
                    + " meters");
            progressDialog.show();
            if (mCurrentLocation.getAccuracy() < 500)
            {
                progressDialog.dismiss();
                showDialog();
                stopLocationButtonClickCamera();
            }
        }
    }
    /**
     * Reuses the single locationDialog built in initViews; it is dismissed first if open, and both
     * buttons are reassigned each time, so repeated calls replace the handlers rather than
     * stacking them. It reads mCurrentLocation, so it must run only while a fix is held.
     */
    public void showDialog()
    {
        if (locationDialog.isShowing())
            locationDialog.dismiss();

        // Show the alert message
        locationDialog.setCancelable(false);
        locationDialog.setTitle(R.string.app_name);
        locationDialog.setMessage("Accuracy has reached " + mCurrentLocation.getAccuracy()
                + " meters, do you want to capture?");
        locationDialog.setButton2("Capture", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                // The fix goes through Common first, and the local coordinate fields are then read
                // back from there.
                Common.setLatitude(String.valueOf(mCurrentLocation.getLatitude()));
                Common.setLongitude(String.valueOf(mCurrentLocation.getLongitude()));
                Common.setAcc(String.valueOf(mCurrentLocation.getAccuracy()));
                if(Common.getLatitude()!=null&&Common.getLongitude()!=null&&String.valueOf(Common.getAcc())!=null){
                    progressDialog.dismiss();
                    stopLocationButtonClickCamera();
                    latitude1=Common.getLatitude();
                    longitude1 = Common.getLongitude();
                    accuracy1=Common.getAcc();
                    // Submission starts only here, after the user confirms a fix; the submit click
                    // itself only starts the location flow.
                    submitvalues();

                }
                else{


                    final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(RegisterLandDetails.this, "Geo-Coordinates not captured");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
                    Button canBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);
                    canBtn.setVisibility(View.GONE);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
                // Clearing the fix makes the next location session start from nothing, so
                // updateLocationUI ignores stale data.
                mCurrentLocation =null;
            }
        });
        // Retry drops the current fix and runs the whole permission and settings check again
        // before new updates flow.
        locationDialog.setButton("Try for more accuracy", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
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
     * Entry point of the location flow, reached from the submit click and the retry button. Dexter
     * checks fine-location permission; on grant updates start, on permanent denial the app
     * settings page opens, and an ordinary denial ends the flow with nothing shown.
     */
    public void startLocationButtonClick()
    {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener()
                {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response)
                    {
                        mRequestingLocationUpdates = true;
                        startLocationUpdatesCamera();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response)
                    {
                        if (response.isPermanentlyDenied())
                        {
                            // open device settings when the permission is
                            // denied permanently
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token)
                    {
                        // Continues straight to the system prompt without showing any rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Checks the device location settings against the high-accuracy request before asking for
     * updates; on success updates begin, on failure the wait dialog closes and the status code
     * decides the next step.
     */
    private void startLocationUpdatesCamera()
    {
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>()
                {
                    // Fine-location permission has been granted through Dexter before this path is
                    // reached.
                    @SuppressWarnings("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse)
                    {
                        // Activity-scoped listeners run on the main thread, so Looper.myLooper()
                        // here delivers fixes on the main thread, where the callback may touch
                        // dialogs.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());
                        updateLocationUI();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener()
                {
                    @Override
                    public void onFailure(Exception e)
                    {
                        // The failure is treated as an ApiException carrying a location settings
                        // status code.
                        int statusCode = ((ApiException) e).getStatusCode();
                        progressDialog.dismiss();
                        switch (statusCode)
                        {
                            // Settings the user can fix open the system resolution dialog, whose
                            // result comes back under REQUEST_CHECK_SETTINGS (100).
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try
                                {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(RegisterLandDetails.this, REQUEST_CHECK_SETTINGS);
                                }
                                catch (IntentSender.SendIntentException sie1)
                                {
                                }
                                break;
                            // Settings that cannot be changed from here only produce a long toast;
                            // no updates start.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                                Toast.makeText(RegisterLandDetails.this, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                });


    }
    /**
     * Opens the application details settings page for the package named in the URI, in a new task,
     * so the user can grant the permanently denied permission by hand.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                "com.tcs.pps", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * Clears the updates flag and removes the location callback; called once accuracy is good
     * enough and again when the fix is captured.
     */
    public void stopLocationButtonClickCamera()
    {
        mRequestingLocationUpdates = false;
        stopLocationUpdatesCamera();
    }

    /**
     * Removal runs asynchronously; the completion listener ignores the result.
     */
    public void stopLocationUpdatesCamera()
    {
        // Removing location updates
        mFusedLocationClient
                .removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>()
                {
                    @Override
                    public void onComplete(Task<Void> task)
                    {
                    }
                });
    }
    /**
     * Launches the camera with no output URI, so the result carries a small bitmap in the data
     * extra that onActivityResult reads.
     */
    private void captureimage(){
        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(photoCaptureIntent, requestCode);
    }
    /**
     * Looks up the views, builds the download dialog shown during submission and the reusable
     * location dialog, marks six labels as mandatory through Helper, and finally fills the
     * certified-by spinner and parcel list, which depend on the extras read in onCreate.
     */
    private void initViews() {
        session = new SessionManager(getApplicationContext());
        photButton = (ImageView) findViewById(R.id.photo_button);
        certifiedBySpinner=(Spinner)findViewById(R.id.certified_by_ET_spinner);
        land_ext_listView=(NonScrollListView) findViewById(R.id.land_ext_listView);
        mandalId=(TextView)findViewById(R.id.mandalTv);
        villageId=(TextView)findViewById(R.id.villageTv);
        surveyNumber=(TextView)findViewById(R.id.surveyNumberTv);
        letterNumberEt=(EditText) findViewById(R.id.letternoEt);
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("PPS"); // Setting Title
        pDialog.setMessage("Downloading..."); // Setting Message
        pDialog.setCancelable(false);
        reglandmandalTv=(TextView)findViewById(R.id.reglandmandalTv);
        reglandvillageTv=(TextView)findViewById(R.id.reglandvillageTv);
        reglandsurveynumberTv=(TextView)findViewById(R.id.reglandsurveynumberTv);
        lecletterno=(TextView)findViewById(R.id.lecletterno);
        certified_by=(TextView)findViewById(R.id.certified_by);
        reglandseasonTv=(TextView)findViewById(R.id.reglandseasonTv);
        locationDialog = new AlertDialog.Builder(this).create();
        Helper.setMandatoryField(reglandmandalTv);
        Helper.setMandatoryField(reglandvillageTv);
        Helper.setMandatoryField(reglandsurveynumberTv);
        Helper.setMandatoryField(lecletterno);
        Helper.setMandatoryField(certified_by);
        Helper.setMandatoryField(reglandseasonTv);
        populateListView();
    }


    /**
     * Every spinner entry is a two-string list and the certified-by listener reads element 0 only,
     * so picking position 2 under code 01 sets certifiedByStr to Tahsildar, not MRO. With code 01
     * the choices are Select, VRO and Tahsildar; any other code offers only E-CROP, so
     * certifiedByStr becomes E-CROP once the spinner reports its selection.
     */
    public  void populateListView(){
        ArrayList<String> selectlist= new ArrayList<>();
        selectlist.add("Select");
        selectlist.add("Select");
        ArrayList<String> vrolist= new ArrayList<>();
        vrolist.add("VRO");
        vrolist.add("VRO");
        ArrayList<String> tahsildar= new ArrayList<>();
        tahsildar.add("Tahsildar");
        tahsildar.add("MRO");
        ArrayList<String> ecroplist= new ArrayList<>();
        ecroplist.add("E-CROP");
        ecroplist.add("E-CROP");
        certifiedByList= new ArrayList<>();
        ArrayList<String> landtype1= new ArrayList<>();
        landtype1.add("OWN");
        landtype1.add("OWN");
        ArrayList<String> landtype2= new ArrayList<>();
        landtype2.add("Lease");
        landtype2.add("Lease");
        // Land type choices handed to the parcel adapter; validatecropext rejects a row whose land
        // type is still Select, and generatexml maps OWN to O and anything else to L.
        ArrayList<ArrayList<String>> landtypeList= new ArrayList<>();
        landtypeList.add(selectlist);
        landtypeList.add(landtype1);
        landtypeList.add(landtype2);
        if(fetchdatesprinnerStr.equalsIgnoreCase("01")) {
            certifiedByList.add(selectlist);
            certifiedByList.add(vrolist);
            certifiedByList.add(tahsildar);
        }
        else{
            certifiedByList.add(ecroplist);
        }
        certifiedBySpinner.setAdapter(new MySpinnerAdapter(RegisterLandDetails.this, 0, certifiedByList));
        certifiedBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                certifiedByStr =  certifiedByList.get(position).get(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The adapter receives this activity as its ILandAdapterDetails, which is how row entries
        // reach details through add.
        land_ext_listView.setAdapter(new LandExtDetailsAdapter(this,selectedLandDetailsList,this,landtypeList));

    }

    private void populateValues() {
        mandalId.setText(madalnameStr);
        villageId.setText(villagenameStr);
        surveyNumber.setText(surveyNumberStr);
    }

    /**
     * Stores or replaces the entry for a parcel row; a repeated key keeps only the latest
     * LandDetails for that row.
     */
    @Override
    public void add(Integer key, LandDetails value) {
        details.put(key,value);
    }



    /**
     * Submit handler: checks the certified-by choice, then every row via validatecropext, then
     * connectivity. Only when all pass does it start the location flow; the data itself is posted
     * later from the Capture button.
     */
    @Override
    public void onClick(View v) {
        if (certifiedByStr.equalsIgnoreCase("Select")) {
            AlertBox.showAlertDialog(this, "Please select Certified By");
        } else if( validatecropext()) {
            // Both Helper checks must pass; otherwise an alert is shown and the location flow does
            // not start.
            if (Helper.isConnectedToInternet(this) && Helper.isNetworkAvailable(this)) {
                startLocationButtonClick();
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(this,"Please Check Internet Connectivity");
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
     * Builds the XML and posts it to Config.Add_Land_Deatils through RestService with content type
     * text/xml. The listener closes the download dialog and hands a non-empty body to
     * parsesubmitvaluesResponse, while an error shows a fixed unable-to-process message; an
     * exception thrown while building or starting the call is shown as its text.
     */
    public void submitvalues(){

        pDialog.show();
        String url= Config.Add_Land_Deatils;

        try {
            final String xml= generatexml();
            HttpEntity entity = new StringEntity(xml, "UTF-8");
            RestService call = new RestService(this, new ResponseListener() {
                @Override
                public void onSuccess(int responseCode, String response) {
                    pDialog.dismiss();
                    // An empty body is dropped with no message to the user.
                    if (!response.equalsIgnoreCase("")) {
                        parsesubmitvaluesResponse(response);
                    }
                }

                @Override
                public void onError(int responseCode, String errorResponse) {
                    pDialog.dismiss();
                    Helper.AlertBox(getApplicationContext(), getResources().getString(R.string.unable_to_process_your_request));
                }
            },200,url,"","POST",xml,true,getResources().getString(R.string.waitText));
            call.setContentType("text/xml");
            call.execute();

        } catch (Exception e) {
            pDialog.dismiss();
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(this,e.toString().trim());
            Button okbtn = (Button)aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Reads RESPONSE_MSG and logincode from the JSON body. Code 200 shows the message and, on OK,
     * opens EditFarmerDetails with the farmer UID, register flag and tribal flag, clearing
     * activities above it; 204 and 205 send the user to LoginActivity the same way. Any other
     * code, including a missing one (optString gives an empty string), shows nothing.
     */
    private void parsesubmitvaluesResponse(String response) {

        try {
            JSONObject jsonObject= new JSONObject(response);
            String responsemsg=jsonObject.optString("RESPONSE_MSG");
            String code = jsonObject.optString("logincode");

            if (code.equalsIgnoreCase("200")) {
                final Dialog aDialog = AlertBox.showAlertDialog(this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(RegisterLandDetails.this, EditFarmerDetails.class);
                        i.putExtra("AadharNo",farmerUidStr);
                        i.putExtra("register_flag",usertypeflag);
                        i.putExtra("tribal",popupflag);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            } else if (code.equalsIgnoreCase("204")) {
                final Dialog aDialog = AlertBox.showAlertDialog(this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(RegisterLandDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });


            } else if (code.equalsIgnoreCase("205")) {
                final Dialog aDialog = AlertBox.showAlertDialog(this, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(RegisterLandDetails.this, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });

            }



        }
        catch(Exception e){
            // A body that is not valid JSON lands here and is reported with the exception text.
            pDialog.dismiss();
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Exception"+e.toString()+" occurred");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Writes one ADD_LAND element per selected parcel inside PADDY, then the user name, photo,
     * file name, survey number, certified-by type and session id once for the whole request. Row
     * values come from details by index, so every index of selectedLandDetailsList needs an entry,
     * which validatecropext checks before submission; booking id and occupant name come from the
     * passed-in parcel list instead.
     */
    public String generatexml(){
        StringBuilder sb;
        sb= new StringBuilder(" <FARMER_LAND>");
        sb.append("<PADDY>");
        for (int looper = 0; looper < selectedLandDetailsList.size(); looper++) {
            String landtypestr="";
            // OWN in any letter case becomes O; every other land type, including Lease, becomes L.
            if(details.get(looper).getLandType().equalsIgnoreCase("OWN")){
                landtypestr="O";
            }
            else{
                landtypestr="L";
            }
            sb.append("<ADD_LAND>");
            sb.append("<FARMER_ID>");
            sb.append(farmerIdStr);
            sb.append("</FARMER_ID>");
            sb.append("<DISTRICT_ID>");
            // The district is taken from the logged-in session, not from the intent.
            sb.append(session.getUserDetails().get("district_id"));
            sb.append("</DISTRICT_ID>");
            sb.append("<MANDAL_ID>");
            sb.append(madalIdStr);
            sb.append("</MANDAL_ID>");
            sb.append("<SURVEY_NUMBER>");
            sb.append(surveyNumberStr.trim());
            sb.append("</SURVEY_NUMBER>");
            sb.append("<LEC_CARD_NO>");
            sb.append("NA");
            sb.append("</LEC_CARD_NO>");
            sb.append("<PATTADAR_KHATHA_NO>");
            sb.append(details.get(looper).getPassBookNumber());
            sb.append("</PATTADAR_KHATHA_NO>");
            sb.append("<LAND_TYPE>");
            sb.append(landtypestr);
            sb.append("</LAND_TYPE>");
            sb.append("<LAND_AREA_ACRES>");
            sb.append(details.get(looper).getCropext());
            sb.append("</LAND_AREA_ACRES>");
            sb.append("<LAND_OWNER_UID>");
            sb.append(details.get(looper).getLandOwnerUid());
            sb.append("</LAND_OWNER_UID>");
            sb.append("<CERTIFIED_BY>");
            sb.append(certifiedByStr);
            sb.append("</CERTIFIED_BY>");
            sb.append("<habi_ID>");
            sb.append(villageIdStr);
            sb.append("</habi_ID>");


            // For RB and WL the document name joins farmer, village and survey ids, so F1, V2 and
            // 12 give F1V212.jpg; other codes send an empty CERTIFIED_DOC_NAME element.
            if (fetchdatesprinnerStr.equalsIgnoreCase("RB")||fetchdatesprinnerStr.equalsIgnoreCase("WL")) {
                sb.append("<CERTIFIED_DOC_NAME>");
                sb.append(farmerIdStr + villageIdStr + surveyNumberStr
                        + ".jpg");
                sb.append("</CERTIFIED_DOC_NAME>");

            } else {
                sb.append("<CERTIFIED_DOC_NAME/>");
            }
            sb.append("<SEQ_NO>");
            sb.append(details.get(looper).getSeqno());
            sb.append("</SEQ_NO>");
            sb.append("<WEB_OR_ECROP>");
            sb.append("0");
            sb.append("</WEB_OR_ECROP>");
            sb.append("<W_OR_E>");
            sb.append(L_WebOrEcrop);
            sb.append("</W_OR_E>");
            sb.append("<WEB_OR_TAB>M</WEB_OR_TAB>");
            sb.append("<LAND_OWNER_NAME>");
            sb.append(details.get(looper).getFarmerName());
            sb.append("</LAND_OWNER_NAME>");
            sb.append("<RBK_CODE>");
            sb.append(rbkIdStr);
            sb.append("</RBK_CODE>");
            sb.append("<HARVEST_DATE>");
            sb.append(details.get(looper).getHarvestdate());
            sb.append("</HARVEST_DATE>");
            sb.append("<BOOKING_ID>");
            sb.append(selectedLandDetailsList.get(looper).getBookingId());
            sb.append("</BOOKING_ID>");
            sb.append("<OCCUPANT_NAME>");
            sb.append(selectedLandDetailsList.get(looper).getOccupantname());
            sb.append("</OCCUPANT_NAME>");
            sb.append("<G_P>");
            // Latitude and longitude joined with a comma, for example 16.5,80.6.
            sb.append(latitude1 + "," + longitude1);
            sb.append("</G_P>");
            sb.append("</ADD_LAND>");
        }
        sb.append("</PADDY>");
        sb.append("<USER>");
        sb.append(session.getUserDetails().get("user_name"));
        sb.append("</USER>");
        sb.append("<IMAGE>");
        // NA unless a photo was captured, otherwise the Base64 text from getStringImage.
        sb.append(imageBase64);
        sb.append("</IMAGE>");
        sb.append("<FILE_NAME>");
        // Farmer id followed by the trimmed survey number, so F1 and " 12 " give F112.
        sb.append(farmerIdStr+surveyNumberStr.trim());
        sb.append("</FILE_NAME>");
        sb.append("<SURVEY_NUMBER>");
        sb.append(surveyNumberStr.trim());
        sb.append("</SURVEY_NUMBER>");
        sb.append("<CERTIFIED_BY_TYPE>");
        sb.append(fetchdatesprinnerStr);
        sb.append("</CERTIFIED_BY_TYPE>");
        sb.append("<Session_id>");
        sb.append(Common.getSessionId());
        sb.append("</Session_id>");
        sb.append(" </FARMER_LAND>");
        return sb.toString();

    }

    /**
     * Checks each parcel row in list order. A missing row entry or missing harvest date shows an
     * alert, marks the result false and moves on to the next row; a missing crop extent, an
     * unselected land type or an extent above the available one shows an alert and returns false
     * at once. Available and crop extents are parsed as doubles, and a non-numeric value is
     * reported with the row's passbook number.
     */
    private boolean validatecropext() {

        boolean retvalue=true;
        final String season = letterNumberEt.getText().toString();
        double totalext;
        String landtype="";
        double cropext;
        for (int i = 0; i < selectedLandDetailsList.size(); i++) {
            try {
                // A row the user never filled in has no entry in details.
                if (details.get(i) == null) {
                    final Dialog dialog = AlertBox.showAlertDialog(this, "Please enter crop extent");
                    Button ok = (Button) dialog.findViewById(R.id.btnOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    retvalue = false;
                } else {
                    // Extent and land type are checked only once a harvest date is set for the
                    // row.
                    if(details.get(i).getHarvestdate()!=null&&!details.get(i).getHarvestdate().equalsIgnoreCase("")){
                        totalext = Double.parseDouble(details.get(i).getAvloctext());
                        if(details.get(i).getCropext()==null){
                            final Dialog dialog = AlertBox.showAlertDialog(this, "Please enter Crop extent");
                            Button ok = (Button) dialog.findViewById(R.id.btnOk);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            return false;
                        }else {
                            cropext = Double.parseDouble(details.get(i).getCropext());
                        }
                        landtype=details.get(i).getLandType();
                        if(landtype==null||landtype.equalsIgnoreCase("")||landtype.equalsIgnoreCase("Select")){
                            final Dialog dialog = AlertBox.showAlertDialog(this, "Please Select Land Type");
                            Button ok = (Button) dialog.findViewById(R.id.btnOk);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            return false;
                        }
                        else {
                            // Available 2.5 with 3 entered fails and names 2.5 as the limit;
                            // entering exactly 2.5 passes.
                            if (cropext > totalext) {
                                final Dialog dialog = AlertBox.showAlertDialog(this, "crop extent should not be greater than " + totalext);
                                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                return false;
                            }
                        }
                    }else{

                        final Dialog dialog = AlertBox.showAlertDialog(this,"Please select the date of harvest");
                        Button ok = (Button) dialog.findViewById(R.id.btnOk);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        retvalue = false;
                    }
                }
            }catch (NumberFormatException e1){
                // Raised by either parse above, for example an extent typed as abc.
                final Dialog dialog = AlertBox.showAlertDialog(this,"Please Enter valid crop extent for the land with  passbook no:"+details.get(i).getPassBookNumber());
                Button ok = (Button)dialog.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                retvalue = false;
            }
        }
        return retvalue;
    }

    /**
     * Only the camera request (code 20) with RESULT_OK is acted on; it encodes the thumbnail for
     * the XML, marks the photo as taken and shows it on the photo button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.requestCode == requestCode && resultCode == RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            getStringImage(photo);
            iscapturedimage=true;
            photButton.setImageBitmap(photo);
        }
    }

    /**
     * Compresses at JPEG quality 50 and stores the Base64 text in imageBase64; Base64.DEFAULT
     * wraps the output into lines, so the IMAGE element contains line breaks.
     */
    public void getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] imageBytes = baos.toByteArray();
        imageBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }
    /**
     * Back does not go through the superclass; it opens AddLandDetails with the farmer ids and
     * flags, clearing activities above it if that screen is already in the stack.
     */
    @Override
    public void onBackPressed() {
            Intent i = new Intent(RegisterLandDetails.this,AddLandDetails.class);
            i.putExtra("farmerUidStr",farmerUidStr);
            i.putExtra("FARMER_ID",farmerIdStr);
            i.putExtra("register_flag",usertypeflag);
            i.putExtra("tribal",popupflag);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
    }

    /**
     * Removes the location callback so no fixes arrive after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        mRequestingLocationUpdates = false;
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }
}
