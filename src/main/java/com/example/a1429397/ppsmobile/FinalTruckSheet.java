/*
 * Collects the details of one truck load and submits them as a truck sheet. The vehicle and mill
 * details come in through the launching intent, and the selected farmer rows are shown through an
 * adapter. Before it can submit, the user taps the truck image: the activity asks for
 * fine-location permission, waits for a location under 500 meters accuracy, records its
 * coordinates and opens the camera. The photo is rotated, scaled to 600 by 840 and kept as Base64
 * JPEG text. The generate button runs the field checks and then validations(), which computes the
 * totals that getXml() reads; UploadToServer then posts that XML. The handlers share the pDialog
 * progress dialog, the single locationDialog and the isWebServicecalled flag.
 */
package com.example.a1429397.ppsmobile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.Meldeto.FinalTruckSheetFramerAdapter;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.api.ApiException;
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
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handlers, location callbacks and Volley listeners all read and write the fields below, and
 * they all run on the main thread. The location callback uses Looper.myLooper() from a main-thread
 * listener, and Volley delivers its replies on the main thread.
 */
public class FinalTruckSheet extends AppCompatActivity {

    private TextView transportAgencyText,
            truckNumberText,
            driverNameText,
            drivingLicenseNumberText,
            DriverContactNumberText;
    private EditText toBeLoaded;
    private Context context;
    SessionManager session;
    private TopInfo topInfo;
    /**
     * Mill figures as strings from the intent. SettingsValues displays indexes 0 to 3 and reads
     * index 4 as a show or hide flag. validations multiplies indexes 0 to 3 by 2.5 to get bag
     * counts.
     */
    private ArrayList<String> millDetails;
    private ArrayList<ArrayList<String>> result;
    private ArrayList<ArrayList<String>> lastview;
    private TextView bankGauranteeText, totalBillTargetText, commonText, gradeAText;
    private Button generateTruckSheet;
    private TextView farmerTextSelection, riceMillText;
    private ListView listFinalFarmers;
    private FinalTruckSheetFramerAdapter finalTruckSheetFramerAdapter;
    /**
     * Comes from the isFarmer extra and is passed to the adapter. It also shows or hides the
     * farmer-selection labels, and when it is false validations enforces the truck-capacity limit.
     */
    private boolean IsFarmer;
    private LinearLayout millTarget;
    private boolean status;
    /**
     * type and providedByValue come straight from the intent and are written unchanged into
     * PADDY_TYPE and GUNNY_PROVIDE_BY by getXml.
     */
    private String type;
    /**
     * Request code given to the location-settings resolution dialog. onActivityResult acts only on
     * REQUEST_IMAGE_CAPTURE, so a result with this code goes straight to super.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Latest location from the callback. Capture and the retry button set it back to null, so
     * updateLocationUI ignores calls until a new location arrives.
     */
    private Location mCurrentLocation;
    private Boolean mRequestingLocationUpdates = false;
    private ProgressDialog progressDialog;
    private String ppccode;
    /**
     * Updates are requested every 10000 ms and accepted no more often than every 5000 ms, which is
     * half the interval.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private TextView selectfarmertransport, farmer_select;
    private String providedByValue;
    ImageView truckimage;
    /**
     * Holds latitude and longitude joined by a comma once the user presses Capture, and is sent as
     * GEOGRAPHIC_POSITION.
     */
    private String geoCoordinates;
    /**
     * Becomes true only after a portrait photo has been encoded in onActivityResult.
     */
    private boolean iscapturedimage = false;
    private String username = "", distid = "", mandalid = "";
    /**
     * Shared progress dialog. intPDialog creates it, each truck image tap replaces it, and
     * updateLocationUI and getTrucksheetdata show it again.
     */
    private ProgressDialog pDialog;
    private EditText truckTareQty, truckNetQty, truckGrossQty;
    boolean isWebServicecalled = false;
    /**
     * Both are written by validations and read by getXml. Before the first validations call they
     * hold 0.0 and null, so getXml must run after validations returns true.
     */
    private double TotalQuintals;
    private String totalBags;
    /**
     * Request code for the camera intent; onActivityResult processes only results that carry this
     * code.
     */
    static final int REQUEST_IMAGE_CAPTURE = 3;
    /**
     * Target file for the photo. The camera writes to it through outputFileUri, and
     * onActivityResult decodes the same file afterwards.
     */
    private File file1;
    private Uri outputFileUri, outputFileUri2;
    /**
     * Built once in IntializingViews and reused by every showDialog call, which first dismisses it
     * if it is still on screen.
     */
    public AlertDialog locationDialog;
    private int requestCode = 9091;
    private boolean user = false;
    private String imageBase64;
    /**
     * Base64 JPEG of the last accepted photo. The empty string means no photo yet, and validations
     * rejects that.
     */
    private String imagestr1 = "";
    private String truckfilename="";
    private String mLastUpdateTime="00";


    /**
     * The calls run in a fixed order. The default pDialog exists before any view, views are bound
     * before SettingsValues fills them, and the location client is built before the truck image
     * can be tapped. getExtras() must return a bundle holding millDetails, topInfo, isFarmer, type
     * and providedByValue, because they are read without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intPDialog();
        setContentView(R.layout.activity_final_truck_sheet);
        result = new ArrayList<>();
        lastview = new ArrayList<>();
        result = Common.getSelectedDataList();
        Bundle extras = getIntent().getExtras();
        millDetails = extras.getStringArrayList("millDetails");
        topInfo = (TopInfo) extras.getSerializable("topInfo");
        IsFarmer = extras.getBoolean("isFarmer");
        type = extras.getString("type");
        providedByValue = extras.getString("providedByValue");
        IntializingViews();
        init();
        SettingsValues();
        // context is used later by the upload success handler and by getTrucksheetdata. Both run
        // only after onCreate has returned, so it is set by then.
        context = this;
        // The session values read here go into the PCC_CODE, DISTRICT_ID, MANDAL_ID and USER
        // elements of the upload XML.
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        username = user.get("user_name");
        ppccode = user.get("pcc_code");
        distid = user.get("district_id");
        mandalid = user.get("mandal_id");

        // The checks run in a fixed order: adapter columns, quantities, truck owner choice, then
        // the tare, net and gross fields, then validations(). The first check that fails shows its
        // own dialog and stops the click.
        generateTruckSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finalTruckSheetFramerAdapter.getSizeMatched()) {

                    final Dialog dialog = AlertBox.showAlertDialog(FinalTruckSheet.this, "Please fill all the columns");
                    Button ok = (Button) dialog.findViewById(R.id.btnOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else if (!(finalTruckSheetFramerAdapter.getQuantityFilled())) {

                    final Dialog dialog = AlertBox.showAlertDialog(FinalTruckSheet.this, "Please fill all the values for Quantity");
                    Button ok = (Button) dialog.findViewById(R.id.btnOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else if (!(finalTruckSheetFramerAdapter.checkRadioButtonSelected())) {

                    final Dialog dialog = AlertBox.showAlertDialog(FinalTruckSheet.this, "Please select Truck owner");
                    Button ok = (Button) dialog.findViewById(R.id.btnOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else if ((truckTareQty.getText().toString().length() == 0)) {

                    final Dialog aDialog = AlertBox.showAlertDialog(FinalTruckSheet.this, "Please enter value for truck tare qunatity");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });

                } else if ((truckNetQty.getText().toString().length() == 0)) {

                    final Dialog aDialog = AlertBox.showAlertDialog(FinalTruckSheet.this, "Please enter value for truck net quantity");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });

                } else if ((truckGrossQty.getText().toString().length() == 0)) {

                    final Dialog aDialog = AlertBox.showAlertDialog(FinalTruckSheet.this, "Please enter value for truck gross quantity");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });

                } else {
                    // validations() fills TotalQuintals and totalBags, so it has to return true
                    // before getXml builds the body.
                    if (validations()) {
                        String bodyUpload = getXml();
                        // Both branches upload under the same network test; they differ only in
                        // the text shown when the device is offline.
                        if (iscapturedimage) {

                            if (Helper.isNetworkAvailable(FinalTruckSheet.this)
                                    && Helper.isConnectedToInternet(FinalTruckSheet.this)) {
                                UploadToServer(bodyUpload);
                            } else {
                                final Dialog dialog = AlertBox.showAlertDialog(FinalTruckSheet.this, "Please switch on internet");
                                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                            }


                        } else {
                            if (Helper.isNetworkAvailable(FinalTruckSheet.this) && Helper.isConnectedToInternet(FinalTruckSheet.this)) {
                                UploadToServer(bodyUpload);
                            } else {
                                final Dialog dialog = AlertBox.showAlertDialog(FinalTruckSheet.this, "Please Turn on internet");
                                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                            }
                        }
                    }
                }
            }
        });

        // Each tap replaces pDialog with a non-cancelable one and starts the chain of permission,
        // settings and location steps that ends in the capture prompt.
        truckimage.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   pDialog = new ProgressDialog(FinalTruckSheet.this);
                   pDialog.setCancelable(false);
                   pDialog.setMessage("Please wait while capturing accuracy...");
                   pDialog.show();
                   startLocationButtonClick();

               }
           }
        );

    }

    /**
     * Initializes location-based components of the application. This method
     * sets up a FusedLocationProviderClient for retrieving location updates, a
     * SettingsClient for managing location-related settings, and a
     * LocationCallback for handling location updates. It also configures the
     * parameters for location requests such as update intervals and accuracy
     * priority.
     */

    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // The callback stores each location and its time, then lets updateLocationUI decide
        // whether the accuracy is good enough.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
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

        // The settings request holds only this high-accuracy request, so checkLocationSettings
        // tests exactly what requestLocationUpdates will need.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();

    }


    /**
     * Handles the click event of the "Start Location Updates" button. This
     * method checks if the necessary location permission is granted. If
     * permission is not granted, it requests the permission. Once permission is
     * granted, it sets the flag to request location updates and starts the
     * process of capturing location updates by calling
     * startLocationUpdatesCamera().
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdatesCamera();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Any denial closes the wait dialog. Only a permanent denial leads to the
                        // app settings page; otherwise the user can tap the image again.
                        pDialog.dismiss();
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            // navigate user to app settings
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing lets the system permission prompt appear without showing a
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();


    }

    /**
     * Starts the location update process by checking if the device's location
     * settings meet the requirements for receiving location updates. If the
     * location settings check is successful, it requests location updates and
     * initiates the UI update. If the location settings check fails, it handles
     * the failure by attempting to resolve the settings issues if possible.
     */
    @SuppressWarnings("MissingPermission")
    private void startLocationUpdatesCamera() {
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Updates arrive on the calling thread's looper. The immediate
                        // updateLocationUI call has an effect only if a location is already
                        // stored.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());
                        updateLocationUI();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The cast assumes the settings task fails with an ApiException.
                        int statusCode = ((ApiException) e).getStatusCode();
                        pDialog.dismiss();
                        switch (statusCode) {
                            // This case shows the system dialog for changing settings. Location
                            // updates are not started here, so after the change the image has to
                            // be tapped again. Any status not listed below ends with the wait
                            // dialog closed and nothing else.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // Show the dialog by calling startResolutionForResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // A SendIntentException is swallowed, which leaves no dialog
                                    // open and no updates running.
                                    rae.startResolutionForResult(FinalTruckSheet.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {

                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";

                                // This status means the settings cannot be changed from a dialog,
                                // so only a long toast is shown.
                                Toast.makeText(FinalTruckSheet.this, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Updates the user interface based on the location data that has been
     * retrieved. When a location is available, the progress dialog shows its
     * accuracy; once the accuracy is below 500 meters, location updates stop
     * and the capture dialog is shown.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            // The dialog is dismissed and shown again so that its message carries the newest
            // accuracy.
            pDialog.dismiss();
            Double.toString(mCurrentLocation.getAccuracy());
            pDialog.setCancelable(false);
            pDialog.setMessage("Please wait...accuracy is " + mCurrentLocation.getAccuracy() + " meters");
            pDialog.show();
            // Example: an accuracy of 620.0 keeps updates running and refreshes the message. An
            // accuracy of 35.0 closes the wait dialog, opens the capture prompt and stops updates.
            if (mCurrentLocation.getAccuracy() < 500) {
                pDialog.dismiss();
                showDialog();
                stopLocationButtonClickCamera();
            }
        }
    }

    /**
     * Reuses locationDialog, setting its message and both buttons afresh before each show(). It
     * reads mCurrentLocation, so it may be called only while a location is stored.
     */
    public void showDialog() {
        if (locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        locationDialog.setCancelable(false);
        locationDialog.setTitle(R.string.app_name);
        locationDialog.setMessage("Accuracy has reached " + mCurrentLocation.getAccuracy() + " meters, do you want to capture?");
        // Capture keeps the current location as a lat,lon string, for example 17.4,78.5, stops
        // updates, opens the camera and then clears the stored location.
        locationDialog.setButton2("Capture", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                geoCoordinates = mCurrentLocation.getLatitude() + "," + mCurrentLocation.getLongitude();
                stopLocationButtonClickCamera();
                handleUserphoto();
                mCurrentLocation=null;
            }
        });
        // Retry drops the stored location and restarts the whole permission and settings chain.
        // The wait dialog comes back when the next location reaches updateLocationUI.
        locationDialog.setButton("Try for more accuracy", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                pDialog.dismiss();
                dialog.dismiss();
                locationDialog.dismiss();
                mCurrentLocation = null;
                startLocationButtonClick();
            }
        });
        locationDialog.show();
    }

    /**
     * Opens the device's application settings. This method is used to open the
     * app's settings screen, which can be useful in cases where the user needs
     * to enable permissions or adjust app-specific settings. The method creates
     * an intent to open the app's settings screen.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The URI names a fixed package string rather than reading it from the context, so the
        // settings page opened is the one for that package.
        Uri uri = Uri.fromParts("package",
                "com.tcs.pps", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Stops location updates triggered by a button click. This method sets the
     * flag `mRequestingLocationUpdates` to false, indicating that location
     * updates should no longer be requested. It then stops location updates by
     * calling `stopLocationUpdatesCamera`.
     */
    public void stopLocationButtonClickCamera() {
        mRequestingLocationUpdates = false;
        stopLocationUpdatesCamera();
    }

    /**
     * Removes the callback registered in startLocationUpdatesCamera. The completion listener is
     * empty, so the outcome of the removal is not reported.
     */
    public void stopLocationUpdatesCamera() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    /**
     * Prepares a file, stores its URI in the outputFileUri field and launches the camera.
     * onActivityResult later reads file1, so file1 must point at the file the camera wrote to.
     */
    private void handleUserphoto() {
        truckfilename = "";
        DateFormat.getDateTimeInstance().format(new Date());
        truckfilename = "photo.jpg";
        // Without mounted external storage the method only shows a dialog, and no camera is
        // launched.
        Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (isSDPresent) {
            Uri outputFileUri = null;
            long m_fileSizeInMB = getFreeSpace();
            // Free space is counted in whole megabytes, so 5 MB or less blocks the capture and 6
            // MB lets it go on. getFreeSpace also returns 0 when the storage path is unavailable,
            // which blocks it too.
            if (5 >= m_fileSizeInMB) {
                new AlertDialog.Builder(FinalTruckSheet.this).setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
                            }
                        }).show();
            } else {

                // This DCIM path is only a fallback; it is replaced below when createTempFile
                // succeeds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    file1 = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM), truckfilename);
                }
                // Example: a capture at 14:05:09 gives the prefix JPEG_140509_, and createTempFile
                // adds a unique part after it in the app's own Pictures folder.
                String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());

                String imageFileName = "JPEG_" + timeStamp + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                try {
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // This runs when createTempFile failed and file1 is still the DCIM path, so that
                // file is created before the camera is given it.
                if (!file1.exists()) {

                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Up to Lollipop a plain file URI is handed to the camera. Later versions get a
                // content URI from the FileProvider, whose authority must match the provider
                // declared for the app.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    outputFileUri = Uri.fromFile(file1);

                } else {

                    outputFileUri = FileProvider.getUriForFile(
                            this,
                            "com.tcs.pps.provider", file1);

                }
                this.outputFileUri = outputFileUri;

                final Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        outputFileUri);
                // The camera app needs this grant to reach the content URI; its result comes back
                // under REQUEST_IMAGE_CAPTURE.
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
            }

        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Storage not sufficient");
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
     * Returns the space available on primary external storage in whole megabytes. It uses the long
     * block APIs from Jelly Bean MR2 onward and the int ones before that.
     */
    public static long getFreeSpace() {
        long m_blockSize;
        long m_availableBlocks;
        long result = 0;
        if ((Environment.getExternalStorageDirectory() != null)
                && (Environment.getExternalStorageDirectory().getPath() != null)
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)) {
            StatFs m_stat = new StatFs(
                    Environment.getExternalStorageDirectory().getPath());
            m_blockSize = m_stat.getBlockSizeLong();
            m_availableBlocks = m_stat.getAvailableBlocksLong();
            // Example: 2560 free blocks of 4096 bytes give 10485760 bytes, and dividing by 1048576
            // gives 10. Any remainder is truncated.
            result = (m_availableBlocks * m_blockSize) / (1024 * 1024);

        } else if ((Environment.getExternalStorageDirectory() != null)
                && (Environment.getExternalStorageDirectory().getPath() != null)) {
            StatFs m_stat = new StatFs(
                    Environment.getExternalStorageDirectory().getPath());
            // The int results are widened when stored in the long locals, so the product is
            // computed in long and does not overflow int.
            m_blockSize = m_stat.getBlockSize();
            m_availableBlocks = m_stat.getAvailableBlocks();
            result = (m_availableBlocks * m_blockSize) / (1024 * 1024);
        }
        return result;

    }

    /**
     * Base64.DEFAULT breaks its output into lines, so the text placed in the IMAGE element
     * contains line feeds.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * Returns a new, filtered bitmap turned by angle degrees. For 90 or 270 the width and height
     * swap, so 3000 by 4000 becomes 4000 by 3000.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Stretches to exactly newWidth by newHeight with separate x and y factors, so the aspect
     * ratio is not kept and filtering is off. Example: 4000 by 3000 scaled to 600 by 840 uses the
     * factors 0.15 and 0.28.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bitmap
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                width, height, matrix, false);

        return resizedBitmap;
    }

    /**
     * Only a successful camera result with an existing file1 is processed. A cancel leaves
     * imagestr1 and iscapturedimage as they were. Any exception inside is printed and swallowed,
     * and super runs in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                if (resultCode == Activity.RESULT_OK) {

                    if (file1 != null && file1.exists()) {

                        Bitmap bitmapRot = BitmapFactory.decodeFile(file1.getAbsolutePath());


                        ExifInterface exif = new ExifInterface(file1.getAbsolutePath());

                        // A missing orientation tag yields the default 0, which falls to the
                        // default branch and leaves the bitmap unrotated.
                        int orientation = exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION, 0);

                        Bitmap rotatedBitmap = null;
                        switch (orientation) {

                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotatedBitmap = rotateImage(bitmapRot, 90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotatedBitmap = rotateImage(bitmapRot, 180);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotatedBitmap = rotateImage(bitmapRot, 270);
                                break;

                            case ExifInterface.ORIENTATION_NORMAL:
                            default:
                                rotatedBitmap = bitmapRot;
                        }

                        bitmapRot = rotatedBitmap;
                        // Scaling to 600 by 840 comes after the rotation, so every source ends up
                        // portrait and the width-less-than-height test below passes.
                        bitmapRot = scaleBitmap(bitmapRot, 600, 840);

                        Calendar.getInstance();
                        new SimpleDateFormat("dd-MM-yyy");


                        if (bitmapRot.getWidth() < bitmapRot.getHeight()) {

                            Canvas canvas = new Canvas(bitmapRot);
                            canvas.drawBitmap(bitmapRot, 0, 0, null);
                            Paint mTxtPaint = new Paint(Paint.FILTER_BITMAP_FLAG);


                            mTxtPaint.getTypeface();
                            mTxtPaint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                            mTxtPaint.setARGB(255, 255, 255, 255);
                            new Paint.FontMetrics();

                            Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            textPaint.setARGB(255, 255, 0, 0);
                            textPaint.setTextAlign(Paint.Align.CENTER);
                            textPaint.setTextSize(15f);
                            textPaint.setTextSize(15f);

                            canvas.translate((float) bitmapRot.getHeight() / 100.5F - 2, bitmapRot.getHeight());
                            canvas.rotate(-90);

                            Bitmap mBitmap = bitmapRot;
                            BitmapDrawable mDrawable = new BitmapDrawable(getResources(), bitmapRot);
                            mBitmap = mDrawable.getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The bitmap is compressed as JPEG at quality 100, and the bytes are
                            // Base64 encoded into imagestr1, which validations checks and getXml
                            // sends.
                            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] imageWorkSiteInByte = stream.toByteArray();
                            imagestr1 = encodeImage(imageWorkSiteInByte);

                            // The flag and the preview change only together with imagestr1, so a
                            // visible preview means a photo is ready to upload.
                            iscapturedimage = true;

                             truckimage.setImageDrawable(new BitmapDrawable(getResources(), bitmapRot));

                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sums the bags to load per grade over the adapter rows and stores totalBags and TotalQuintals
     * for getXml. It rejects the sheet on the first broken rule with a single dialog. Every
     * numeric string it reads must parse, because NumberFormatException is not caught here.
     */
    private boolean validations() {
        int commonToBeTransport = 0;
        int gradeAToBeTransport = 0;
        int commonMillTarget = 0;
        int gradeAMillTarget = 0;
        int totalMillTarget = 0;
        new TruckSheetGeneration();
        List<FarmerBean> listFarmers = finalTruckSheetFramerAdapter.getList();
        // Each mill figure is multiplied by 2.5 and truncated to int; 2.5 is the inverse of the
        // 0.40 used for TotalQuintals. Example: "10.3" gives 25.75, stored as 25.
        gradeAMillTarget = (int) ((Float.parseFloat(millDetails.get(1))) * 2.5);
        commonMillTarget = (int) ((Float.parseFloat(millDetails.get(2))) * 2.5);
        totalMillTarget = (int) ((Float.parseFloat(millDetails.get(3))) * 2.5);
        int totalBillTarget = (int) ((Float.parseFloat(millDetails.get(0))) * 2.5);
        for (FarmerBean farmer : listFarmers) {
            int toTransportQty = Integer.parseInt(farmer.getToBeLoaded());
            // Any grade other than COMMON, compared ignoring case, is counted as grade A.
            if (farmer.getGrade().equalsIgnoreCase("COMMON")) {
                commonToBeTransport += toTransportQty;
            } else {
                gradeAToBeTransport += toTransportQty;
            }
        }
        // Example: 30 common and 20 grade A bags give totalBags "50" and TotalQuintals of 50 times
        // 0.40, which is 20.
        TotalQuintals = ((commonToBeTransport + gradeAToBeTransport) * .40);
        totalBags = String.valueOf(commonToBeTransport + gradeAToBeTransport);
        // The capacity limit applies only when isFarmer was false. Capacity and totalBags are
        // compared as doubles, so 60 bags pass a capacity of 60 and 61 bags fail.
        if (!IsFarmer) {
            if (Double.parseDouble(topInfo.getTruckCapacity()) < Double.parseDouble(totalBags)) {

                final Dialog aDialog = AlertBox.showAlertDialog(this, "You Cannot exceed Truck-capacity of " + topInfo.getTruckCapacity() + "bags");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
                return false;
            }
        }
        // Rows are checked in list order, and the first failing row stops validation with a single
        // dialog. The mill target is compared with the sum of all rows.
        for (FarmerBean farmer : listFarmers) {
            // A row fails when its bags to load exceed its bags remaining, for example 12 to load
            // with 10 remaining; equal values pass.
            if (Integer.parseInt(farmer.getNoOfBagsRemaining()) < Integer.parseInt(farmer.getToBeLoaded())) {
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Number of bags to be loaded should be less then or equal to number of bags Remaining");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
                return false;
            } else if (Integer.parseInt(farmer.getToBeLoaded()) == 0) {

                final Dialog aDialog = AlertBox.showAlertDialog(this, "Number of bags to be loaded  can not be Zero");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
                return false;
            } else if (commonToBeTransport + gradeAToBeTransport > totalMillTarget) {
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Mill target exceeded,eligible bags to transport is " + totalMillTarget + "\tbags");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
                return false;
            }
        }
        // The photo check and the target check run only after every row has passed.
        if (imagestr1.equals("")) {
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Please capture Image...");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            return false;
        } else if (totalMillTarget <= 0) {

            final Dialog aDialog = AlertBox.showAlertDialog(this, "Bags cannot be transported as Total Mill Target is not sufficient.");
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
     * Binds every view field. farmerTextSelection and farmer_select are both looked up by
     * R.id.farmer_select, so they refer to the same view. locationDialog is created here and must
     * exist before showDialog runs.
     */
    private void IntializingViews() {
        transportAgencyText = (TextView) findViewById(R.id.transportAgencyText);
        truckNumberText = (TextView) findViewById(R.id.truckNumberText);
        driverNameText = (TextView) findViewById(R.id.driverNameText);
        drivingLicenseNumberText = (TextView) findViewById(R.id.licenseNoText);
        DriverContactNumberText = (TextView) findViewById(R.id.driverContactNoText);
        bankGauranteeText = (TextView) findViewById(R.id.bank_gauranteer);
        totalBillTargetText = (TextView) findViewById(R.id.total_mill_target);
        commonText = (TextView) findViewById(R.id.common);
        gradeAText = (TextView) findViewById(R.id.grade);
        generateTruckSheet = (Button) findViewById(R.id.generate_btn);
        farmerTextSelection = (TextView) findViewById(R.id.farmer_select);
        millTarget = (LinearLayout) findViewById(R.id.ll_mill_target);
        listFinalFarmers = (ListView) findViewById(R.id.farmerDetailsLvFinal);
        selectfarmertransport = (TextView) findViewById(R.id.selectfarmertransport);
        truckimage = (ImageView) findViewById(R.id.truckimage);
        toBeLoaded = (EditText) findViewById(R.id.to_be_loaded);
        locationDialog = new AlertDialog.Builder(this).create();
        truckTareQty = (EditText) findViewById(R.id.truckTareQty);
        truckNetQty = (EditText) findViewById(R.id.truckNetQty);
        truckGrossQty = (EditText) findViewById(R.id.truckGrossQty);
        farmer_select = (TextView) findViewById(R.id.farmer_select);
    }

    /**
     * Attaches the adapter and fills the header from topInfo and millDetails. The adapter is set
     * first, so if a later line throws, for example when millDetails has fewer than five entries,
     * the list still shows and the header is only partly filled. The exception is only printed.
     */
    private void SettingsValues() {
        try {
            finalTruckSheetFramerAdapter = new FinalTruckSheetFramerAdapter(FinalTruckSheet.this, Common.getSelectedFarmerList(), IsFarmer);
            listFinalFarmers.setAdapter(finalTruckSheetFramerAdapter);
            transportAgencyText.setText(topInfo.getTransportAgency());
            truckNumberText.setText(topInfo.getTruckNumber());
            driverNameText.setText(topInfo.getDriverName());
            drivingLicenseNumberText.setText(topInfo.getDriverLicenseNumber());
            DriverContactNumberText.setText(topInfo.getDriverMobileNumber());
            bankGauranteeText.setText(millDetails.get(3));
            totalBillTargetText.setText(millDetails.get(0));
            commonText.setText(millDetails.get(2));
            gradeAText.setText(millDetails.get(1));
            // Only index 4 equal to exactly "N" hides the mill target row; any other value,
            // including a lower-case n, shows it.
            millTarget.setVisibility(millDetails.get(4).equals("N") ? View.GONE : View.VISIBLE);
            farmerTextSelection.setVisibility(IsFarmer ? View.VISIBLE : View.GONE);
            selectfarmertransport.setVisibility(IsFarmer ? View.VISIBLE : View.GONE);
            farmer_select.setVisibility(IsFarmer ? View.VISIBLE : View.GONE);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public boolean AlertUser(String msg) {
        status = false;
        new AlertDialog.Builder(this).setCancelable(false).setTitle("PPS").setMessage(msg).setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                status = true;
            }
        }).show();
        return status;

    }

    /**
     * Builds the upload body as one XML string in three parts: the truck header under truck, one
     * PADDY_PTR_PSR per selected farmer under procurements, and the Base64 photo in IMAGE. The
     * user name and session id follow outside INSERT_XML.
     */
    public String getXml() {
        String transportAgencyCode;
        String transportProvidedBy;
        // The agency name picks a one-letter code, ignoring case. Farmer gives F plus the vehicle
        // owner UID from the adapter, Miller gives M, Other Private Vehicle gives O, and any other
        // name gives A. Only F sends a non-empty VEH_PROVIDE_BY.
        if (topInfo.getTransportAgency().equalsIgnoreCase("Farmer")) {
            transportAgencyCode = "F";
            transportProvidedBy = finalTruckSheetFramerAdapter.getFarmerProvidedVehicleUID();
        } else if (topInfo.getTransportAgency().equalsIgnoreCase("Miller")) {
            transportAgencyCode = "M";
            transportProvidedBy = "";
        } else if (topInfo.getTransportAgency().equalsIgnoreCase("Other Private Vehicle")) {
            transportAgencyCode = "O";
            transportProvidedBy = "";
        } else {
            transportAgencyCode = "A";
            transportProvidedBy = "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<TRUCK_SHEET>");
        sb.append("<INSERT_XML>");
        {
            sb.append("<truck>");
            {
                sb.append("<PADDY>");
                {
                    sb.append("<PADDY_PTR>");
                    {
                        sb.append("<PCC_CODE>").append(ppccode).append("</PCC_CODE>");
                        sb.append("<DISTRICT_ID>").append(distid).append("</DISTRICT_ID>");
                        sb.append("<MANDAL_ID>").append(mandalid).append("</MANDAL_ID>");
                        sb.append("<MILLER_ID>").append(topInfo.getMillerID()).append("</MILLER_ID>");
                        sb.append("<VEHICLE_AGENCY_ID>").append(topInfo.getVehicleAgencyID()).append("</VEHICLE_AGENCY_ID>");
                        sb.append("<VEHICLE_NO>").append(topInfo.getTruckNumber()).append("</VEHICLE_NO>");
                        sb.append("<DRIVER_NAME>").append(topInfo.getDriverName()).append("</DRIVER_NAME>");
                        sb.append("<DRIVER_LICENSE>").append(topInfo.getDriverLicenseNumber()).append("</DRIVER_LICENSE>");
                        sb.append("<DRIVER_CONTACT_NO>").append(topInfo.getDriverMobileNumber()).append("</DRIVER_CONTACT_NO>");
                        // totalBags and TotalQuintals come from the last validations call.
                        // String.valueOf writes a double with a decimal point, so 20 quintals
                        // appear as 20.0.
                        sb.append("<NO_OF_BAGS>").append(totalBags).append("</NO_OF_BAGS>");
                        sb.append("<QUANTITY_QUINTALS>").append(String.valueOf(TotalQuintals)).append("</QUANTITY_QUINTALS>");
                        sb.append("<IP_ADDRESS>").append("NA").append("</IP_ADDRESS>");
                        sb.append("<PROVIDE_BY>").append(transportAgencyCode).append("</PROVIDE_BY>");
                        sb.append("<VEH_PROVIDE_BY>").append(transportProvidedBy).append("</VEH_PROVIDE_BY>");
                        // Capture sets geoCoordinates before the camera opens. validations refuses
                        // to pass without a photo, so this value is in place when the body is
                        // built.
                        sb.append("<GEOGRAPHIC_POSITION>").append(geoCoordinates).append("</GEOGRAPHIC_POSITION>");
                        sb.append("<WEB_TAB>").append("M").append("</WEB_TAB>");
                        sb.append("<PADDY_TYPE>").append(type).append("</PADDY_TYPE>");
                        sb.append("<GUNNY_PROVIDE_BY>").append(providedByValue).append("</GUNNY_PROVIDE_BY>");
                    }
                    sb.append("</PADDY_PTR>");
                }
                sb.append("</PADDY>");
            }
            sb.append("</truck>");
            sb.append("<procurements>");
            {
                sb.append("<PADDY>");
                {
                    // The loop count comes from the shared selected-farmer list, while each row is
                    // read from the adapter list, so the adapter list must hold at least that many
                    // entries.
                    for (int i = 0; i < Common.getSelectedFarmerList().size(); i++) {
                        List<FarmerBean> listFarmers = finalTruckSheetFramerAdapter.getList();
                        sb.append("<PADDY_PTR_PSR>");
                        {
                            sb.append("<PSR_ID>").append(listFarmers.get(i).getPsrTransactionID()).append("</PSR_ID>");
                            // Per-row quintals use the same 0.40 factor as the total, so 10 bags
                            // give 4.0.
                            sb.append("<QUAN_QNTS>").append((Integer.parseInt(listFarmers.get(i).getToBeLoaded()) * .40)).append("</QUAN_QNTS>");
                            sb.append("<NO_BAGS>").append(listFarmers.get(i).getToBeLoaded()).append("</NO_BAGS>");
                        }
                        sb.append("</PADDY_PTR_PSR>");
                    }
                }
                sb.append("</PADDY>");
            }
            sb.append("</procurements>");
            // The photo text sits inside INSERT_XML, after procurements.
            sb.append("<IMAGE>").append(imagestr1).append("</IMAGE>");
        }
        sb.append("</INSERT_XML>");
        sb.append("<USER>").append(username).append("</USER>");
        sb.append("<Session_Id>").append(Common.getSessionId()).append("</Session_Id>");
        sb.append("</TRUCK_SHEET>");

        return sb.toString();
    }

    /**
     * Posts the XML body to the truck sheet endpoint through the shared request queue. The reply
     * is handled on the main thread according to its logincode field.
     */
    private void UploadToServer(final String mUploadBody) {

        try {
            // This flag blocks a second upload while one is pending. The error listener, a
            // rejection and an unreadable response clear it. After success or a session code,
            // later taps send nothing until the activity is recreated.
            if (!isWebServicecalled) {
                isWebServicecalled = true;
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Uploading Please Wait.........");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
                final String mRequestBody = mUploadBody;
                String UPLOAD_URL = Config.truck_common + "generateTruckSheet";
                StringRequest stringRequest = new StringRequest(Request.Method.POST, UPLOAD_URL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                progressDialog.dismiss();
                                JSONObject jsonRootObject = null;
                                try {
                                    jsonRootObject = new JSONObject(s);
                                    final String logincode = jsonRootObject.optString("logincode");
                                    final String response_message = jsonRootObject.optString("RESPONSE_MSG");

                                    // logincode is read with optString, so a reply without that
                                    // field gives an empty string. That ends in the last branch,
                                    // which shows whatever RESPONSE_MSG holds.
                                    if (logincode.equalsIgnoreCase("200")) {
                                        new AlertDialog.Builder(FinalTruckSheet.this).setCancelable(false).setTitle("").setMessage("Trucksheet generated Successfully")
                                                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent i = new Intent(FinalTruckSheet.this, NavDrawerMainActivity.class);
                                                        // NEW_TASK with CLEAR_TASK clears the existing task,
                                                        // so back cannot return to this sheet after a
                                                        // success.
                                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        context.startActivity(i);
                                                        dialog.dismiss();

                                                    }
                                                }).show();

                                    } else if (logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")) {
                                        // Codes 204 and 205 show the server message, and its OK
                                        // button opens the login screen.
                                        final Dialog aDialog = AlertBox.showAlertDialog(
                                                FinalTruckSheet.this, response_message);
                                        Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                        okbtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                aDialog.dismiss();
                                                Intent intent = new Intent(FinalTruckSheet.this, LoginActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        });

                                    } else {
                                        // Clearing the flag here lets the user correct the data
                                        // and tap generate again.
                                        isWebServicecalled = false;
                                        final Dialog dialog = AlertBox.showAlertDialog(
                                                FinalTruckSheet.this, response_message);
                                        Button ok = (Button) dialog.findViewById(R.id.btnOk);
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    // A response that is not JSON is logged and shown. The
                                    // progress dialog is already closed, and isWebServicecalled
                                    // is cleared.
                                    e.printStackTrace();
                                    isWebServicecalled = false;
                                    AlertBox.showAlertDialog(FinalTruckSheet.this, e.toString().trim() + " exception occurred");
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                progressDialog.dismiss();
                                // A network or timeout error clears the flag so that generate can
                                // be tapped again.
                                isWebServicecalled = false;
                                final Dialog aDialog = AlertBox.showAlertDialog(FinalTruckSheet.this, volleyError.toString().trim());
                                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });
                            }
                        }) {
                    // The body and the header both declare text/xml in UTF-8, and getBody encodes
                    // the string with that charset to match.
                    @Override
                    public String getBodyContentType() {
                        return "text/xml; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // A null body sends no content. Java requires every platform to
                            // support UTF-8, so the catch branch is not expected to run.
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "text/xml; charset=utf-8");
                        return headers;
                    }
                };

                // Volley waits 20000 ms on the first try and retries once. With multiplier 1.0 the
                // retry timeout grows to 20000 plus 20000, so a silent server takes about 60
                // seconds before the error listener runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    1,
                    1.0f));

                // The shared singleton queue is used here, while getTrucksheetdata builds a queue
                // of its own.
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
            }
        } catch (Exception e) {
            // This catch covers failures while building or queuing the request; server replies
            // arrive in the listeners above.
            progressDialog.dismiss();
            e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(FinalTruckSheet.this, e.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

            Helper.writeLog("datasync", "uploadDatatoServer", e.getMessage());
        }

    }

    /**
     * Returns today as day, short month name and four-digit year joined by hyphens, in the
     * device's default locale. It also prints the current time to standard output.
     */
    private String getCurrentDate() {

        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(calendar.getTime());

        return formattedDate;
    }


    //Progress Bar as Dialog//
    private void intPDialog() {
        // Creates the default non-cancelable wait dialog used before the first truck image tap;
        // that tap replaces it with one that has no title.
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("PPS");
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
    }

    /**
     * Fetches print details with a GET request and parses the TRUCKSHEET_PRINT_DTLS array. The URL
     * path is the configured base URL followed by ptrno, user name and session id, joined by
     * slashes.
     */
    private void getTrucksheetdata(String ptrno) {

        pDialog.show();
        String url = Config.PRINT_TRUCHSHEET_DETAILS_URL + ptrno + "/" + username + "/" + Common.getSessionId();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject mainObject = new JSONObject(response);

                            // getJSONArray throws JSONException when the key is absent, which
                            // leads to the first catch and its dialog.
                            JSONArray procurementDtlsJsonArray = mainObject.getJSONArray("TRUCKSHEET_PRINT_DTLS");

                            if (procurementDtlsJsonArray.length() > 0) {
                                procurementDtlsJsonArray.getJSONObject(0);
                            }
                        } catch (JSONException e) {
                            pDialog.dismiss();
                            final Dialog aDialog = AlertBox.showAlertDialog(FinalTruckSheet.this, e.toString().trim() + " exception occurred");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        } catch (Exception e) {
                            pDialog.dismiss();
                            final Dialog aDialog = AlertBox.showAlertDialog(FinalTruckSheet.this, e.toString().trim() + " exception occurred");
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(FinalTruckSheet.this, error.toString().trim() + " error occurred");
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                });

        // The timeout comes from Config and there is one retry. With multiplier 1.0 the retry
        // waits twice the first timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                Config.SOCKET_TIMEOUT_MS,
                1,
                1.0f));

        // A new request queue is built from context for this call, so context must already have
        // been set by onCreate.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops location results from reaching updateLocationUI and its
        // dialogs after the activity is destroyed.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * super is not called, so back never closes the activity directly. Only OK leaves, by opening
     * NavDrawerMainActivity with CLEAR_TOP; Cancel just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(this, "Do you want exit without truck sheet generation ?");
        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
        Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                Intent intent = new Intent(FinalTruckSheet.this, NavDrawerMainActivity.class);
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
