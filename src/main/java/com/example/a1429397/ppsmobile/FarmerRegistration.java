/*
 * Collects a farmer's personal, address and bank details, a farmer photo, a passbook photo and a
 * GPS fix, checks them, and posts them as one JSON body to Config.REG_DETAILS_URL. onCreate fills
 * the community spinner and requests the bank, mandal and account-type lists. Picking a mandal
 * loads panchayats, picking a panchayat loads habitations, and picking a bank loads branches whose
 * code column fills the IFSC field. Two location paths run side by side: a GoogleApiClient keeps
 * latituedStr and longitudeStr current for the G_P value, while tapping a photo starts
 * fused-location updates that wait for accuracy under 500 m before opening the camera. Spinner
 * listeners, the camera result and the gender buttons leave their results in shared fields, and
 * submissionJSON reads them all once validateDetails passes.
 */
package com.example.a1429397.ppsmobile;

import android.Manifest;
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
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.multidex.MultiDex;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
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
import com.tcs.pps.Helper;
import com.tcs.pps.MySpinnerAdapter;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the legacy GoogleApiClient connection callbacks and its
 * LocationListener (the background fix), and for clicks on the buttons and image views and check
 * changes on the gender buttons, so one onClick and one onCheckedChanged dispatch on the view id.
 */
public class FarmerRegistration extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private LinearLayout containerLL;
	private Spinner mandalSpinner,panchaythSpinner,habitaionSpinner;
	/**
	 * Each populate method replaces this with a new adapter, so it holds only the most recently
	 * built one; every spinner keeps its own adapter through setAdapter.
	 */
	private MySpinnerAdapter aSpinnerAdapter;
	private Spinner communitySpinner,bankSpinner,bankDistrictSpinner,bankBranchSpinner,accounttypespinner;

	private RadioButton maleRb,femaleRb;
	private EditText uidEt,farmerNameEt,fatherNameEt,surnameNameEt,yearOfBirthNameEt,ageNameEt,contactNumberEt;
	private EditText altContactNumberEt,addressEt,pincodeEt,rationCardEt,aadhaarIdEt,nameAsPerBankEt,ifscCodeEt,accountNumberEt,confaccountNumberEt;
	private Button getDetailsBtn,submitRegDetailsBtn;
	private ImageView userPictureIv,passbookIv;
	private SessionManager session;
	private String loggedInUser;
	/**
	 * Codes and labels picked in the spinners, read later by submissionJSON and generateXMLString;
	 * each stays null (or empty for the community) until its spinner reports a selection.
	 */
	private String regUidStr,panchaythStr,habitationStr,sltCommunityStr = "",accountypeStr,accountypeidStr,mandalIdStr,bankIdStr = null,bankBrachStr,bankDistrictStr=null;
	/**
	 * Spinner positions where 0 is the first row; validateDetails treats 0 as nothing chosen for
	 * the bank and account type.
	 */
	private int bankNamePos = 0,accounttypepos=0,bankDistrictPos = 0,bankBranchPosition = 0;

	private ProgressDialog pDialog;
	private File file1,file2;
	private BankDetails bankDetails;
	private ArrayList<ArrayList<String>> castList;
	public AlertDialog  alertDialog ;
	// Cam location
	private static final String TAG = "FarmerRegistration";
	static final int REQUEST_BLUETOOTH_SETTINGS = 1;
	static final int REQUEST_LOCATION_SETTINGS = 2;
	/**
	 * Request codes 3 and 4 tag the farmer-photo and passbook camera intents so onActivityResult
	 * can tell which file to process.
	 */
	static final int REQUEST_IMAGE_CAPTURE = 3;
	static final int REQUEST_PASSBOOK_IMAGE_CAPTURE = 4;
	/**
	 * Fused-location cadence for the photo-capture path: updates every 10000 ms, and no faster
	 * than every 5000 ms as derived on the next numbered line.
	 */
	private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
	private Uri outputFileUri,outputFileUri2;
	private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
	/**
	 * True from permission grant until an accurate fix is shown; onStart and onStop read it to
	 * resume or pause the photo-capture updates across the activity going to the background.
	 */
	private Boolean mRequestingLocationUpdates = false;
	/**
	 * Passed to startResolutionForResult when the location-settings check fails with a fixable
	 * status.
	 */
	private static final int REQUEST_CHECK_SETTINGS = 100;
	private FusedLocationProviderClient mFusedLocationClient;
	private LocationCallback mLocationCallback;
	/**
	 * Newest fix from mLocationCallback; showDialog reads its accuracy and coordinates, and it is
	 * reset to null after a capture or retry so the next prompt waits for a fresh reading.
	 */
	private Location mCurrentLocation;
	private SettingsClient mSettingsClient;
	private LocationRequest mLocationRequest;
	private LocationSettingsRequest mLocationSettingsRequest;

	// Spinner positions
	private int communityPos=0,mandalPos=0,panchayatPos=0,habPos=0;
	/**
	 * Scaled photo bitmaps kept after the camera returns; submissionJSON encodes them through
	 * Helper only when the matching uploaded flag is set.
	 */
	Bitmap userimage, passbookimage;
	private ProgressDialog progressDialog;
	/**
	 * imagestr1 and imagestr2 hold Base64 of the processed photos and stay "NA" until a photo is
	 * processed.
	 */
	private String userpicfilename, pbpicfilename, imagestr1 = "NA", imagestr2 = "NA";
	private ProgressDialog Asyncdialog;
	/**
	 * Empty until a gender button is checked; onCheckedChanged sets "M" or "F", and
	 * validateDetails rejects an empty value.
	 */
	String genderStr = "";
	/**
	 * Placeholder replaced in initviews by the "mobileNo" intent extra, which also fills the
	 * locked contact field.
	 */
	String mobno = "00";
	/**
	 * Per-photo coordinates as strings, "0.0" until the Capture button in showDialog copies the
	 * fix for the farmer photo (1) or the passbook photo (2).
	 */
	String latitude1 = "0.0" , longitude1 = "0.0";
	String accuracy1 = "0.0" , latitude2 = "0.0" , longitude2 = "0.0" , accuracy2 = "0.0";
	/**
	 * Set true in onActivityResult once a photo is processed; isImageUploaded chooses IMAGE versus
	 * "NA", and ispassbookuploaded is required by validateDetails and also chooses PB_NAME and
	 * PASS_BOOK.
	 */
	boolean isImageUploaded = false,ispassbookuploaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_farmer_registration);
		// init must run before initviews and before any listener is attached: it builds the fused
		// client, callback and settings request that the photo taps use, while initviews builds
		// the GoogleApiClient, session, dialogs and view references that the rest of onCreate
		// dereferences.
		init();
		initviews();

		// Community rows come from ReadResponse rather than a network call; each row is a list
		// whose index 1 holds the code sent as CASTE.
		castList = ReadResponse.getCastList();

		// creating adapter instance for communitySpinner
		aSpinnerAdapter = new MySpinnerAdapter( FarmerRegistration.this, 0, castList);

		// Setting adapter to the communitySpinner
		communitySpinner.setAdapter(aSpinnerAdapter);

		communitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				communityPos = position;
				// Row 0 is the prompt, so only a real row stores its code; returning to row 0
				// keeps the old code in sltCommunityStr, but communityPos 0 still fails
				// validation.
				if(position > 0) {

					sltCommunityStr = castList.get(position).get(1);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		getDetailsBtn.setOnClickListener(this);
		submitRegDetailsBtn.setOnClickListener(this);
		maleRb.setOnCheckedChangeListener(this);
		femaleRb.setOnCheckedChangeListener(this);

		// Recomputes the age on every keystroke as current year minus typed year; with current
		// year C, typing "1990" shows C-1990, while the partial "19" briefly shows C-19 until more
		// digits arrive.
		yearOfBirthNameEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String yearstr = yearOfBirthNameEt.getText().toString();
				Calendar cal = Calendar.getInstance();
				int currentyear = cal.get(Calendar.YEAR);
				// Clearing the year also clears the age, so validateDetails reports the missing
				// year rather than a stale age.
				if(yearstr.length() == 0){
					ageNameEt.setText("");
				}else{
					int year = Integer.parseInt(yearstr);
					int age = currentyear-year;
					ageNameEt.setText(""+age);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Range check runs only when the year field loses focus, so partial values shown by the
		// TextWatcher are not rejected mid-typing.
		yearOfBirthNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, final boolean hasFocus) {
				if(!hasFocus){
					String yearstr = yearOfBirthNameEt.getText().toString();
					Calendar cal = Calendar.getInstance();
					int currentyear = cal.get(Calendar.YEAR);
					if(yearstr.length()>0){
						int year = Integer.parseInt(yearstr);
						// Rejects a future year or one more than 100 years back; with current year
						// C, C-100 gives age 100 and passes, while C-101 gives 101 and is
						// rejected.
						if(year > currentyear || (currentyear-year) > 100){
							final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter valid year");
							Button ok = (Button)dialog.findViewById(R.id.btnOk);

							ok.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									// Both fields are cleared so that validateDetails later stops
									// on the empty year instead of using the rejected value.
									dialog.dismiss();
									yearOfBirthNameEt.setText("");
									ageNameEt.setText("");
								}
							});
						}else{
							int age = currentyear-year;
							ageNameEt.setText(""+age);
						}
					}
				}
			}
		});

		// Master lists load only with a network present; one pDialog covers three requests, and
		// whichever mandal or account-type reply (or error) comes back first dismisses it, while
		// the bank request never dismisses it.
		if (Helper.isNetworkAvailable(this) && Helper.isConnectedToInternet(this)) {

			pDialog.show();

			// URLs append path segments directly: base, then "/" username, then "/" session id;
			// the mandal URL below puts the district id straight after its base with no separator
			// added here.
			getBankSpinnerDetails(Config.BANK_NAMES_DETAIL_URL+"/"+Common.getUsername()+"/"+Common.getSessionId());

			getMandalSpinnerDetails(Config.REG_MANDAL_MASTER_URL + session.getUserDetails().get("district_id") + "/"+ Common.getUsername()+"/"+Common.getSessionId());

			getAccountTypeDetails( Config.server_url + "rest/searchaadhar/getAcctTypelist/" +Common.getUsername()+"/"+Common.getSessionId());

		}else {final Dialog aDialog = AlertBox
				.showAlertDialog(FarmerRegistration.this, "Please Check Internet Connectivity");
			Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					aDialog.dismiss();
				}
			});
		}

		// Starts the GoogleApiClient; onConnected then requests permission or starts the
		// background updates that fill latituedStr and longitudeStr.
		mGoogleApiClient.connect();
	}

	/**
	 * Installs MultiDex for this context before anything else runs, so classes in secondary dex
	 * files can load; it overrides the framework method even without the annotation.
	 */
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		MultiDex.install(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Reconnects the client each time the screen becomes visible, and resumes photo-capture
		// updates if a capture was waiting for accuracy when the activity stopped.
		mGoogleApiClient.connect();
		if (mRequestingLocationUpdates) {
			startLocationUpdatesCamera();
		}
	}


	@Override
	protected void onStop()
	{
		super.onStop();

		// Pauses photo-capture updates without clearing mRequestingLocationUpdates, which is what
		// lets onStart resume them.
		if (mRequestingLocationUpdates) {
			stopLocationUpdatesCamera();
		}

		// Disconnect the client.
		if (mGoogleApiClient.isConnected())
		{
			// Disconnecting also ends the legacy updates registered through FusedLocationApi.
			mGoogleApiClient.disconnect();
		}
	}

	/*
	 * populating Account Type
	 */
	public void populateAccountTypeSpinner(final ArrayList<ArrayList<String>> accounttypeSpinnerData){

		// A null or empty list leaves the spinner with no adapter, so accounttypepos stays 0 and
		// validateDetails blocks submission with "Please Select Account Type".
		if(accounttypeSpinnerData != null && accounttypeSpinnerData.size() > 0){

			// creating adapter instance for accounttypespinner
			aSpinnerAdapter = new MySpinnerAdapter( FarmerRegistration.this, 0, accounttypeSpinnerData);

			// Setting adapter to the accounttypespinner
			accounttypespinner.setAdapter(aSpinnerAdapter);

			accounttypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {

					// Row index 1 is the id sent as ACT_TYPE and index 0 the label; row 0 is
					// stored too, and only its position marks it as unselected.
					accountypeidStr = accounttypeSpinnerData.get(position).get(1);
					accountypeStr = accounttypeSpinnerData.get(position).get(0);
					accounttypepos = position;
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		}
	}
	/*
	 * populating mandal spinner
	 */
	public void populateMandalSpinner(final ArrayList<ArrayList<String>> mandalSpinnerData){

		if(mandalSpinnerData != null && mandalSpinnerData.size() > 0){

			// creating adapter instance for mandalSpinner
			aSpinnerAdapter = new MySpinnerAdapter( FarmerRegistration.this, 0, mandalSpinnerData);

			// Setting adapter to the mandalSpinner
			mandalSpinner.setAdapter(aSpinnerAdapter);

			mandalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					// mandalIdStr is overwritten even for row 0, while the panchayat request below
					// fires only for a real row, including the automatic selection Android reports
					// after setAdapter.
					mandalIdStr = mandalSpinnerData.get(position).get(1);
					mandalPos = position;

					// Panchayat URL carries district, mandal, username and session; the reply
					// replaces the panchayat adapter through populatePanchayatSpinner.
					if(position > 0){
						pDialog.show();
						getPanchaythSpinnerDetails(Config.PANCHAYTH_MASTER_URL + session.getUserDetails().get("district_id") + "/"+ mandalIdStr
								+"/"+Common.getUsername()+"/"+Common.getSessionId());
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		}
	}

	/*
	 * populating panchayat spinner
	 */
	public void populatePanchayatSpinner(final ArrayList<ArrayList<String>> panchayatSpnnerData){

		if(panchayatSpnnerData != null && panchayatSpnnerData.size() > 0){

			// creating adapter instance for panchaythSpinner
			aSpinnerAdapter = new MySpinnerAdapter( FarmerRegistration.this, 0, panchayatSpnnerData);

			// Setting adapter to the panchaythSpinner
			panchaythSpinner.setAdapter(aSpinnerAdapter);

			panchaythSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {

					panchayatPos = position;

					// Unlike the mandal listener, panchaythStr changes only for a real row, so row
					// 0 keeps the previously chosen panchayat code.
					if(position > 0){

						panchaythStr = panchayatSpnnerData.get(position).get(1);
						pDialog.show();
						// Habitation URL adds the panchayat code after district and mandal, so the
						// habitation list depends on both earlier selections.
						getHabitationSpinnerDetails(Config.HABITATION_MASTER_URL + session.getUserDetails().get("district_id") + "/"+ mandalIdStr
								+"/"+panchaythStr+"/"+Common.getUsername()+"/"+Common.getSessionId());
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		}
	}


	/*
	 * populating habitation spinner
	 */
	public void populateHabitationSpinner(final ArrayList<ArrayList<String>> habitaionSpinnerData){

		if(habitaionSpinnerData != null && habitaionSpinnerData.size() > 0){

			// creating adapter instance for habitaionSpinner
			aSpinnerAdapter = new MySpinnerAdapter( FarmerRegistration.this, 0, habitaionSpinnerData);

			// Setting adapter to the habitaionSpinner
			habitaionSpinner.setAdapter(aSpinnerAdapter);

			habitaionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					habPos = position;
					// Stores the habitation code from index 1 for every position, including the
					// prompt row at 0 that validateDetails rejects through habPos.
					habitationStr = habitaionSpinnerData.get(position).get(1);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		}
	}



	/*
	 * populating Bank spinner
	 */

	public void populateBankSpinner(final ArrayList<ArrayList<String>> bankSpinnerData){

		if(bankSpinnerData != null && bankSpinnerData.size() > 0){

			// creating adapter instance for bankSpinner
			aSpinnerAdapter = new MySpinnerAdapter( FarmerRegistration.this, 0, bankSpinnerData);

			// Setting adapter to the bankSpinner
			bankSpinner.setAdapter(aSpinnerAdapter);

			bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					// Bank code comes from index 1; choosing a real bank immediately loads
					// branches for that bank within the logged-in user's district.
					bankIdStr = bankSpinnerData.get(position).get(1);
					bankNamePos = position;

					if(bankNamePos > 0){
						pDialog.show();
						// Branch URL order is bank code, district id from the session, username,
						// session id.
						getBankBranchSpinnerDetails(Config.BANK_BRANCH_DETAIL_URL + bankIdStr  + "/" + session.getUserDetails().get("district_id") + "/"+Common.getUsername()+"/"+Common.getSessionId());
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		}
	}

	/*
	 * populating bank district spinner
	 */

	public void populateBankDistrictSpinner(final ArrayList<ArrayList<String>> bankSpinnerData){

		if(bankSpinnerData != null && bankSpinnerData.size() > 0){

			// creating adapter instance for bankDistrictSpinner
			aSpinnerAdapter = new MySpinnerAdapter( FarmerRegistration.this, 0, bankSpinnerData);

			// Setting adapter to the bankDistrictSpinner
			bankDistrictSpinner.setAdapter(aSpinnerAdapter);

			bankDistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					bankDistrictPos = position;

					// A branch reload needs both a bank and a district row chosen, and it uses the
					// session district in the URL, not the row picked here.
					if(bankDistrictPos > 0 && bankNamePos > 0){
						pDialog.show();
						getBankBranchSpinnerDetails(Config.BANK_BRANCH_DETAIL_URL +bankIdStr  + "/" + session.getUserDetails().get("district_id") +"/"+Common.getUsername()+"/"+Common.getSessionId());
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		}
	}

	/*
	 * populating bank branch spinner
	 */
	public void populateBankBranchSpinner(final ArrayList<ArrayList<String>> bankSpinnerData){
		if(bankSpinnerData != null && bankSpinnerData.size() > 0){

			// creating adapter instance for bankBranchSpinner
			aSpinnerAdapter = new MySpinnerAdapter( FarmerRegistration.this, 0, bankSpinnerData);

			// Setting adapter to the bankBranchSpinner
			bankBranchSpinner.setAdapter(aSpinnerAdapter);

			bankBranchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					// The branch row's index 1 value is what fills the IFSC field, so ifscCodeEt
					// becomes non-empty, as validateDetails requires, only after a real branch is
					// chosen.
					bankBrachStr = bankSpinnerData.get(position).get(1);
					bankBranchPosition = position;

					if(position > 0){
						ifscCodeEt.setText(bankBrachStr);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		}
	}

	/*
	 * Getting Account Type details
	 */
	public void getAccountTypeDetails(String url){

		// All master-list requests share this shape: GET, the shared RequestSingleton queue, and any
		// error text shown as-is in a dialog.
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						pDialog.dismiss();

						ArrayList<ArrayList<String>> accounttypeArrayList = ReadResponse.readAccountTypeDetailsResponse(getApplicationContext(), response);

						populateAccountTypeSpinner(accounttypeArrayList);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();

						final Dialog aDialog = AlertBox
								.showAlertDialog(FarmerRegistration.this,error.toString().trim());

						Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

						okBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								aDialog.dismiss();

							}
						});

					}
				});

		// One retry after the first attempt, with Config.SOCKET_TIMEOUT_MS as the starting
		// timeout; Volley grows the timeout by the backoff multiplier before the retry.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				Config.SOCKET_TIMEOUT_MS,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// Volley delivers the listeners on the main thread, which is why they can touch dialogs
		// and spinners directly.
		RequestSingleton.getInstance(FarmerRegistration.this).addToRequestQueue(stringRequest);
	}

	/*
	 * Method used to get the list of mandals spinner details details
	 */
	public void getMandalSpinnerDetails(String url){

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						pDialog.dismiss();

						// Parsed rows go to populateMandalSpinner, which ignores a null or empty
						// result and leaves the spinner as it was.
						ArrayList<ArrayList<String>> mandalArrayList = ReadResponse.readResponse(getApplicationContext(), response);

						populateMandalSpinner(mandalArrayList);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();

						final Dialog aDialog = AlertBox
								.showAlertDialog(FarmerRegistration.this,error.toString().trim());

						Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

						okBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								aDialog.dismiss();

							}
						});

					}
				});

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				Config.SOCKET_TIMEOUT_MS,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		RequestSingleton.getInstance(FarmerRegistration.this).addToRequestQueue(stringRequest);
	}

	public void getPanchaythSpinnerDetails(String url){

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						pDialog.dismiss();

						populatePanchayatSpinner(ReadResponse.readPanchaythResponse(getApplicationContext(), response));
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();

						final Dialog aDialog = AlertBox
								.showAlertDialog(FarmerRegistration.this,error.toString().trim());

						Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

						okBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								aDialog.dismiss();

							}
						});

					}
				});

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				Config.SOCKET_TIMEOUT_MS,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		RequestSingleton.getInstance(FarmerRegistration.this).addToRequestQueue(stringRequest);
	}


	public void getHabitationSpinnerDetails(String url){

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						pDialog.dismiss();

						populateHabitationSpinner(ReadResponse.readHabitationResponse(getApplicationContext(), response));
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();

						final Dialog aDialog = AlertBox
								.showAlertDialog(FarmerRegistration.this,error.toString().trim());

						Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

						okBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								aDialog.dismiss();

							}
						});

					}
				});

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				Config.SOCKET_TIMEOUT_MS,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		RequestSingleton.getInstance(FarmerRegistration.this).addToRequestQueue(stringRequest);
	}

	public void getBankSpinnerDetails(String url){

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						// The bank reply does not dismiss pDialog; the shared dialog relies on the
						// mandal or account-type reply to close it.
						populateBankSpinner(ReadResponse.readBankNamesResponse(getApplicationContext(), response));
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						// Error text from Volley is shown as-is; pDialog is left as it was because
						// this request never dismissed it.
						final Dialog aDialog = AlertBox
								.showAlertDialog(FarmerRegistration.this,error.toString().trim());

						Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

						okBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								aDialog.dismiss();

							}
						});

					}
				});

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				Config.SOCKET_TIMEOUT_MS,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		RequestSingleton.getInstance(FarmerRegistration.this).addToRequestQueue(stringRequest);
	}

	/*
	 * Getting Bank District spinner details
	 */
	public void getBankDistrictSpinnerDetails(String url){

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						pDialog.dismiss();

						// This parser takes only the response text, unlike the others, which also
						// receive the application context.
						populateBankDistrictSpinner(ReadResponse.readBankDistrictNamesResponse(response));
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();

						final Dialog aDialog = AlertBox
								.showAlertDialog(FarmerRegistration.this,error.toString().trim());

						Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

						okBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								aDialog.dismiss();

							}
						});

					}
				});

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				Config.SOCKET_TIMEOUT_MS,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		RequestSingleton.getInstance(FarmerRegistration.this).addToRequestQueue(stringRequest);
	}

	/*
	 * Getting Bank Branch details
	 */
	public void getBankBranchSpinnerDetails(String url){

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						pDialog.dismiss();

						populateBankBranchSpinner(ReadResponse.readBankBranchNamesResponse(getApplicationContext(), response));
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();

						final Dialog aDialog = AlertBox
								.showAlertDialog(FarmerRegistration.this,error.toString().trim());

						Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

						okBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								aDialog.dismiss();

							}
						});

					}
				});

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				Config.SOCKET_TIMEOUT_MS,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		RequestSingleton.getInstance(FarmerRegistration.this).addToRequestQueue(stringRequest);
	}
	/*
	 * Method used to submit the farmer registration details
	 */
	private void submitRegistrationDetails() {

		// XML variant of the submission: it sends the generateXMLString body with a text/xml
		// content type through RestService, while the register button goes through submissionJSON.
		String url = Config.REG_DETAILS_URL;

		try {

			String xmlRequest = generateXMLString();
			new StringEntity(xmlRequest, "UTF-8");

			RestService call = new RestService(
					FarmerRegistration.this,
					new ResponseListener() {

						@Override
						public void onSuccess(final int responseCode,
											  final String response) {

							pDialog.dismiss();

							// An empty success body shows nothing; any other text is matched in
							// parsesubmitRegistrationDetailsResponse.
							if(!response.equalsIgnoreCase("")){

								parsesubmitRegistrationDetailsResponse(response);
							}
						}

						@Override
						public void onError(int responseCode, String error) {
							// Failures show a generic message built from the
							// unable_to_process_your_request string.
							Helper.AlertBox(getApplicationContext(),
									getResources().getString(R.string.unable_to_process_your_request));
						}
					}, 200, url, "",
					"POST", xmlRequest, true,
					getResources().getString(R.string.waitText));

			// Sets the content type to text/xml before execute so the server reads the body as
			// XML.
			call.setContentType("text/xml");
			call.execute(new Void[] {});

		} catch (Exception e1) {
			// Any exception while building or starting the call closes the wait dialog and shows
			// the exception text prefixed with "Error: ".
			pDialog.dismiss();
			e1.printStackTrace();
			final Dialog aDialog = AlertBox
					.showAlertDialog(FarmerRegistration.this,"Error: "+ e1.toString());

			Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					aDialog.dismiss();

				}
			});

		} 
	}

	private void parsesubmitRegistrationDetailsResponse(final String responseStr){

		// Success needs the whole reply to equal the phrase, ignoring case; success finishes this
		// screen and opens NavDrawerMainActivity.
		if(responseStr.equalsIgnoreCase("FARMER REGISTERED SUCCESSFULLY")){

			final Dialog aDialog = AlertBox
					.showAlertDialog(FarmerRegistration.this, "Farmer Registered Successfully");
			Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					aDialog.dismiss();
					FarmerRegistration.this.finish();
					Intent i = new Intent(FarmerRegistration.this, NavDrawerMainActivity.class);
					startActivity(i);
				}
			});

		}else if(responseStr.contains("Given Mobile No. is already tagged to")){

			final Dialog aDialog = AlertBox
					.showAlertDialog(FarmerRegistration.this,responseStr);

			Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					aDialog.dismiss();

				}
			});

		}else if(responseStr.contains("Given Account no. is already tagged to")){

			final Dialog aDialog = AlertBox
					.showAlertDialog(FarmerRegistration.this,responseStr);

			Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					aDialog.dismiss();

				}
			});

		}else{

			final Dialog aDialog = AlertBox
					.showAlertDialog(FarmerRegistration.this,responseStr);

			Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					aDialog.dismiss();

				}
			});
		}
	}

	/*
	 *timestamp function....
     */

	public String getTimestamp() {

		// Produces a 14-digit string running from the four-digit year down to the seconds; PB_NAME
		// uses it so names differ from second to second.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String currentDateandTime = sdf.format(new Date());
		return currentDateandTime;

	}
	/*
	 *Submitting the json...from this method..
	 */
	public void submissionJSON() {

		// Checks connectivity again at submit time; pDialog from onClick is swapped for
		// Asyncdialog, which parseSubmitJson or the error handlers dismiss.
		if (isConnectedToInternet()) {
			pDialog.dismiss();

			Asyncdialog.setMessage("Please wait");
			Asyncdialog.show();

			final String url = Config.REG_DETAILS_URL;

			JSONObject parms = new JSONObject();
			try {

				// Keys mirror the XML tags of generateXMLString; district comes from the session,
				// and the location codes from the spinner listeners.
				parms.put("DID", session.getUserDetails().get("district_id"));
				parms.put("MID", mandalIdStr);
				parms.put("PID", panchaythStr);
				parms.put("HAB_CODE", habitationStr);
				parms.put("F_NAME", farmerNameEt.getText().toString());
				parms.put("L_NAME", surnameNameEt.getText().toString());
				parms.put("YOB", yearOfBirthNameEt.getText().toString());
				parms.put("AGE", ageNameEt.getText().toString());
				parms.put("FATHER_NAME", fatherNameEt.getText().toString());
				parms.put("GENDER", genderStr);
				parms.put("CASTE", sltCommunityStr);

				// When Common.getRegisteredBy() is "V" (any case) the mobile is sent as "-";
				// otherwise the "mobileNo" extra given to this activity is sent.
				if (Common.getRegisteredBy().equalsIgnoreCase("V")) {
					parms.put("MOB_NO", "-");
				} else {
					parms.put("MOB_NO", getIntent().getExtras().getString("mobileNo"));

				}
				// An empty alternate number is sent as "-" rather than an empty string.
				if (altContactNumberEt.getText().toString().length() == 0) {
					parms.put("ALT_MOB", "-");
				} else {

					parms.put("ALT_MOB", altContactNumberEt.getText().toString());
				}
				parms.put("ADDRESS", addressEt.getText().toString());
				parms.put("PINCODE", pincodeEt.getText().toString());
				parms.put("RATION_NO", rationCardEt.getText().toString());
				// UID_NO is read from the "AadharNo" extra, the same value initviews puts into the
				// locked uidEt field.
				parms.put("UID_NO", getIntent().getExtras().getString("AadharNo"));
				parms.put("ACC_HOLDER_NAME", nameAsPerBankEt.getText().toString());
				parms.put("IFSC_CODE", ifscCodeEt.getText().toString());
				parms.put("ACT_NO", accountNumberEt.getText().toString());
				parms.put("ACT_TYPE", accountypeidStr);

				if (ispassbookuploaded) {

					// With a passbook photo the name is the uid, an underscore, the 14-digit
					// timestamp and ".jpg", for example "<uid>_<timestamp>.jpg"; otherwise it is
					// "NA.jpg".
					parms.put("PB_NAME", uidEt.getText().toString() + "_" + getTimestamp()+ ".jpg");

				} else {
					parms.put("PB_NAME", "NA.jpg");

				}
				/*
				 * latitude and longitude
				 */

				parms.put("G_P", latituedStr + "," + longitudeStr);
				// G_P above joins latituedStr and longitudeStr from the GoogleApiClient fix with a
				// comma; WEB_TAB is fixed to "M" and MOBILE_FLAG repeats the registered-by value.
				parms.put("WEB_TAB", "M");
                parms.put("MOBILE_FLAG", Common.getRegisteredBy());
				/*
				 * encoded farmer profile picture
				 */
				if (isImageUploaded) {
					// The photo is encoded from the stored bitmap by Helper.getStringImage at this
					// point.
					parms.put("IMAGE", Helper.getStringImage(userimage));
                } else {
					parms.put("IMAGE", "NA");
				}


				if (ispassbookuploaded) {

					// The passbook uses Helper.getStringImage1, a separate helper from the farmer
					// photo.
					parms.put("PASS_BOOK", Helper.getStringImage1(passbookimage));
                } else {
					parms.put("PASS_BOOK", "NA");
				}

				parms.put("UID", uidEt.getText().toString());
				parms.put("USER", loggedInUser);
				parms.put("Session_Id", Common.getSessionId());

				// The JSON is serialised once; getBody below turns this string into UTF-8 bytes
				// for Volley.
				final String mRequestBody = parms.toString();

				StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						// parseSubmitJson dismisses Asyncdialog itself once the reply parses as
						// JSON, or in its catch when it does not.
						parseSubmitJson(response);

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Transport or HTTP errors close the wait dialog and show "Server error"
						// followed by the VolleyError text.
						Asyncdialog.dismiss();

                        AlertUser("Server error"+ error);
                    }


                }) {

					@Override
					public String getBodyContentType() {
						// Volley uses this for the request's content type; getHeaders below sends
						// the same value as a header too.
						return "application/json; charset=utf-8";
					}
					@Override
					public byte[] getBody() throws AuthFailureError {
						try {
							// Encodes the prepared JSON as UTF-8; a null body would make Volley
							// send the POST with no content.
							return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
							VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of the request body using %s", "utf-8");
							return null;
                        }
                    }

					@Override
					public Map<String, String> getHeaders() throws AuthFailureError {
						Map<String, String> headerss = new HashMap<>();
						headerss.put("Content-Type", "application/json; charset=utf-8");
						return headerss;
					}
                };

				// 20000 ms starting timeout with Volley's default retry count and backoff.
				stringRequest.setRetryPolicy(new DefaultRetryPolicy(
						20000,
						DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				RequestSingleton.getInstance(FarmerRegistration.this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
				e.printStackTrace();
				// A JSONException from put closes the wait dialog and shows a generic message
				// instead of sending.
				Asyncdialog.dismiss();
				AlertUser("Exception occured");


            }
		} else
		{
			// Offline submissions stop here with a plain AlertDialog asking to turn on the
			// internet.
			AlertUser("Please turn on internet");
		}



	}
	/*
	parsing the json response...
	 */
	private void parseSubmitJson(final String response) {
		JSONObject serverResp;
		try {
			// An empty or non-JSON body throws here. The catch dismisses Asyncdialog and tells
			// the user the request could not be processed.
			serverResp = new JSONObject(response);
			int length = serverResp.length();
			if (response.length() > 0) {


				Asyncdialog.dismiss();

				// RESPONSE_MSG supplies the text shown to the user and logincode the outcome;
				// optString gives "" for a missing key, so a reply without logincode falls to the
				// last branch.
				String responsemsg = serverResp.optString("RESPONSE_MSG");
				String errcode = serverResp.optString("logincode");
				String Response = serverResp.optString("RESPONSE_MSG");

				// Only "200" (any case) counts as success: OK closes this screen and opens
				// NavDrawerMainActivity.
				if (errcode.equalsIgnoreCase("200")) {
					final Dialog aDialog = AlertBox
							.showAlertDialog(FarmerRegistration.this, Response);
					Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

					okBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {

							aDialog.dismiss();
							FarmerRegistration.this.finish();
							Intent i = new Intent(FarmerRegistration.this, NavDrawerMainActivity.class);
							startActivity(i);


						}
					});

				} else if (errcode.contains("204")) {
					final Dialog aDialog = AlertBox
							.showAlertDialog(FarmerRegistration.this, responsemsg);

					Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);

					okbtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent i = new Intent(FarmerRegistration.this, LoginActivity.class);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
						}



					});


				} else if (errcode.contains("205")) {
					final Dialog aDialog = AlertBox
							.showAlertDialog(FarmerRegistration.this, responsemsg);

					Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);

					okbtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent i = new Intent(FarmerRegistration.this, LoginActivity.class);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
						}

					});
				}
				else{

				// Any other code shows the server message and keeps the filled form open for
				// correction.
				final Dialog aDialog = AlertBox
						.showAlertDialog(FarmerRegistration.this, responsemsg);

				Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

				okBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						aDialog.dismiss();


					}
				});

			}

			}

        } catch (Exception e) {
			// Reached for a non-JSON or empty reply, among other failures; it is the only path
			// that closes Asyncdialog when parsing fails.
			Asyncdialog.dismiss();
			e.printStackTrace();
			AlertUser(getResources().getString(R.string.unable_to_process_your_request));
        }
    }
	/*
	 * checking internet connection
	 */

	public boolean isConnectedToInternet() {

		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = null;
		if (connectivity != null) {
			activeNetwork = connectivity.getActiveNetworkInfo();
		}

		// A network that is still connecting counts as connected, so the later request may still
		// fail and go through Volley's error listener.
		return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
	}
	/*
	alert message..
	 */
	private void AlertUser(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(FarmerRegistration.this);
		// Non-cancelable dialog titled with the app name; its single OK is wired as the negative
		// button and only dismisses.
		builder.setCancelable(false)
				.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int id) {

						dialog.dismiss();
					}
				}).show();
	}

	public String generateXMLString() {
		// Builds a REGISTRATION document with the farmer fields in PADDY/FARMER_REG and the
		// images, uid, user and session in IMAGEDTLS; values are appended exactly as read from
		// fields and extras.
		StringBuilder str = new StringBuilder();

		str.append("<REGISTRATION>");

		str.append("<PADDY>");
		str.append("<FARMER_REG>");
		str.append("<DID>")
				.append(session.getUserDetails().get("district_id"))
				.append("</DID>");

		str.append("<MID>")
				.append(mandalIdStr)
				.append("</MID>");

		str.append("<PID>")
				.append(panchaythStr)
				.append("</PID>");

		str.append("<HAB_CODE>")
				.append(habitationStr)
				.append("</HAB_CODE>");

		str.append("<F_NAME>")
				.append(farmerNameEt.getText().toString())
				.append("</F_NAME>");
		str.append("<L_NAME>")
				.append(surnameNameEt.getText().toString())
				.append("</L_NAME>");
		str.append("<YOB>")
				.append(yearOfBirthNameEt.getText().toString())
				.append("</YOB>");
		str.append("<AGE>")
				.append(ageNameEt.getText().toString())
				.append("</AGE>");
		str.append("<FATHER_NAME>")
				.append(fatherNameEt.getText().toString())
				.append("</FATHER_NAME>");

		str.append("<GENDER>")
				.append(genderStr)
				.append("</GENDER>");

		str.append("<CASTE>")
				.append(sltCommunityStr)
				.append("</CASTE>");

		str.append("<MOB_NO>");
		// Same mobile rule as the JSON path: "-" when registered by "V", else the "mobileNo"
		// extra.
		if (Common.getRegisteredBy().equalsIgnoreCase("V")) {
			str.append("-");
		} else {
			str.append(getIntent().getExtras().getString("mobileNo"));
		}
		str.append("</MOB_NO>");

		str.append("<ALT_MOB>");
		if(altContactNumberEt.getText().toString().length()==0){
			str.append("-");
		}else{
			str.append(altContactNumberEt.getText().toString());
		}
		str.append("</ALT_MOB>");



		str.append("<ADDRESS>")
				.append(addressEt.getText().toString())
				.append("</ADDRESS>");

		str.append("<PINCODE>")
				.append(pincodeEt.getText().toString())
				.append("</PINCODE>");

		str.append("<RATION_NO>")
				.append(rationCardEt.getText().toString())
				.append("</RATION_NO>");

		str.append("<UID_NO>")
				.append(getIntent().getExtras().getString("AadharNo"))
				.append("</UID_NO>");

		str.append("<ACC_HOLDER_NAME>")
				.append(nameAsPerBankEt.getText().toString())
				.append("</ACC_HOLDER_NAME>");

		str.append("<IFSC_CODE>")
				.append(ifscCodeEt.getText().toString())
				.append("</IFSC_CODE>");
		str.append("<ACT_NO>")
				.append(accountNumberEt.getText().toString())
				.append("</ACT_NO>");
		str.append("<ACT_TYPE>")
				.append(accountypeidStr)
				.append("</ACT_TYPE>");
		str.append("<PB_NAME>");
		if (ispassbookuploaded) {
			// Calls getTimestamp independently of submissionJSON, so the two bodies can carry
			// different PB_NAME values if built in different seconds.
			str.append(uidEt.getText().toString() + "_" + getTimestamp()+ ".jpg");
		} else {
			str.append("NA.jpg");
		}

		str.append("</PB_NAME>");
		str.append("<G_P>")
				.append(latituedStr + "," + longitudeStr)
				.append("</G_P>");

		// Closes FARMER_REG and writes WEB_TAB and MOBILE_FLAG in one append; PADDY closes on the
		// next line.
		str.append("<WEB_TAB>M</WEB_TAB><MOBILE_FLAG>" + Common.getRegisteredBy() + "</MOBILE_FLAG></FARMER_REG>");
		str.append("</PADDY>");
		str.append("<IMAGEDTLS>");
		str.append("<IMAGE>");
		if(isImageUploaded){
			str.append(Helper.getStringImage(userimage));
		}else{
			str.append("NA");
		}
		str.append("</IMAGE>");
		str.append("<PASS_BOOK>");
		if(ispassbookuploaded){
			str.append(Helper.getStringImage1(passbookimage));
		}else{
			str.append("NA");
		}
		str.append("</PASS_BOOK>");
		str.append("<UID>")
				.append(uidEt.getText().toString())
				.append("</UID>");
		str.append("<USER>")
				.append(loggedInUser)
				.append("</USER>");
		str.append("<Session_Id>")
				.append(Common.getSessionId())
				.append("</Session_Id>");
		str.append("</IMAGEDTLS>");
		str.append("</REGISTRATION>");

		return str.toString();
	}

	@Override
	public void onBackPressed() {

		// Back is intercepted with a confirm dialog; super.onBackPressed is not called, so
		// cancelling keeps the form intact.
		final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(FarmerRegistration.this, "Do you want exit the farmer registration ?");

		Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
		Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);

		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				aDialog.dismiss();
				Intent intent = new Intent(FarmerRegistration.this,NavDrawerMainActivity.class);
				// With CLEAR_TOP, if NavDrawerMainActivity already exists in the task, this screen
				// and anything above that instance are finished.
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
	/*
	 * validating details
	 */
	private boolean validateDetails(){

		// Checks run top to bottom and stop at the first failure, which shows one dialog and
		// returns false; the order therefore decides which message the user sees first.
		if(uidEt!= null && uidEt.getText().toString().length() == 0){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter Aadhaar id");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		regUidStr = uidEt.getText().toString();

		// The uid must pass Verhoeff.validateVerhoeff before any other field is examined.
		if(!Verhoeff.validateVerhoeff(regUidStr)){
			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter valid adhar id");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// Because && binds tighter than ||, the "NA" and "-" comparisons run whenever the first
		// test is false; those two literals, in any case, are rejected like an empty field.
		if(farmerNameEt!= null && farmerNameEt.getText().toString().length() == 0 || farmerNameEt.getText().toString().equalsIgnoreCase("NA")|| farmerNameEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter farmer name");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(fatherNameEt!= null && fatherNameEt.getText().toString().length() == 0 || fatherNameEt.getText().toString().equalsIgnoreCase("NA")|| fatherNameEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter father name");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(yearOfBirthNameEt!= null && yearOfBirthNameEt.getText().toString().length() == 0){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter year of birth");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(ageNameEt!= null && ageNameEt.getText().toString().length() == 0 || ageNameEt.getText().toString().equalsIgnoreCase("NA")|| ageNameEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter age");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// Age must lie in 18..100: 17 is rejected here, 18 and 100 pass, and 101 is rejected by
		// the next check; parseInt reads the value the year listeners wrote.
		if(Integer.parseInt(ageNameEt.getText().toString()) < 18){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter age 18 yrs or above");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;

		}

		if(Integer.parseInt(ageNameEt.getText().toString()) > 100){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter valid age");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(surnameNameEt!= null && surnameNameEt.getText().toString().length() == 0 || surnameNameEt.getText().toString().equalsIgnoreCase("NA") || surnameNameEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter surname");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// Gender is held in genderStr rather than read from the buttons, so it is empty until
		// onCheckedChanged runs.
		if(genderStr.length() == 0){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please Select Gender");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// Position 0 of the community spinner is the prompt row, so the user must pick any other
		// row.
		if(communityPos == 0) {
			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please Select Community");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(contactNumberEt!= null && contactNumberEt.getText().toString().length() == 0 || contactNumberEt.getText().toString().equalsIgnoreCase("NA") || contactNumberEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter contact number");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(contactNumberEt.getText().toString().matches("[a-zA-Z.?]*") && contactNumberEt.getText().toString().length() == 0 || contactNumberEt.getText().toString().equalsIgnoreCase("NA") || contactNumberEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter contact number");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;

		}


		// The first digit must be 6, 7, 8 or 9; "5123456789" is rejected here, while earlier
		// checks have already ruled out an empty field before charAt(0).
		if((contactNumberEt!= null && contactNumberEt.getText().toString().charAt(0) != '6') && contactNumberEt.getText().toString().charAt(0) != '7' && contactNumberEt.getText().toString().charAt(0) != '8' && contactNumberEt.getText().toString().charAt(0) != '9'){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter valid contact number");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// EditText.length() is the text length; nine digits are rejected, ten pass this check.
		if(contactNumberEt!= null && contactNumberEt.length() < 10){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter valid contact number");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// The alternate number is optional; its checks apply only when something was typed.
		if(altContactNumberEt.getText().toString().length() != 0) {

			if (altContactNumberEt.getText().toString().length() < 10 || altContactNumberEt.getText().toString().equalsIgnoreCase("NA") || altContactNumberEt.getText().toString().equalsIgnoreCase("-")) {

				final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter valid Alternate contact number");
				Button ok = (Button) dialog.findViewById(R.id.btnOk);

				ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				return false;
			}

			// Rejects the four ten-digit values made of one repeated digit from 6 to 9, such as
			// 9999999999.
			if (Long.valueOf(altContactNumberEt.getText().toString()) == 6666666666L || Long.valueOf(altContactNumberEt.getText().toString()) == 7777777777L || Long.valueOf(altContactNumberEt.getText().toString()) == 8888888888L || Long.valueOf(altContactNumberEt.getText().toString()) == 9999999999L) {

				final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Alternate contact number should not contain same numbers");
				Button ok = (Button) dialog.findViewById(R.id.btnOk);

				ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				return false;
			}


			// Mirrors the primary rule: a first digit from 0 to 5 is rejected, so "5987654321"
			// fails.
			if (Integer.parseInt(altContactNumberEt.getText().toString().substring(0, 1)) == 0 || Integer.parseInt(altContactNumberEt.getText().toString().substring(0, 1)) == 1 || Integer.parseInt(altContactNumberEt.getText().toString().substring(0, 1)) == 2 || Integer.parseInt(altContactNumberEt.getText().toString().substring(0, 1)) == 3 || Integer.parseInt(altContactNumberEt.getText().toString().substring(0, 1)) == 4 || Integer.parseInt(altContactNumberEt.getText().toString().substring(0, 1)) == 5) {

				final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Alternate contact number start with 9 or 8 or 7 or 6");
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
		// Runs even when the alternate field is empty, but the contact number cannot be empty by
		// this point, so an empty alternate never matches it.
		if(contactNumberEt.getText().toString().equals(altContactNumberEt.getText().toString())){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Alternate contact number and contact number cannot be same");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}


		if(addressEt!= null && addressEt.getText().toString().length() == 0 || addressEt.getText().toString().equalsIgnoreCase("NA") || addressEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter Address");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// Address length must be 20..100 characters: 19 is rejected, 20 and 100 pass, 101 is
		// rejected by the next check.
		if (addressEt.getText().toString().length() < 20) {

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter Address greater than 20 characters");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}
		if (addressEt.getText().toString().length() > 100) {

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter Address less than 100 characters");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// Location selections are judged by spinner position; mandal, panchayat and habitation
		// each need a row other than 0.
		if (mandalPos == 0) {

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please Select Mandal");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if (panchayatPos == 0) {

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please Select Panchayth");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if (habPos == 0) {

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please Select habitation");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(pincodeEt!= null && pincodeEt.getText().toString().length() == 0 || pincodeEt.getText().toString().equalsIgnoreCase("NA") || pincodeEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter pincode");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// Five characters fail, six pass; longer values are not rejected here.
		if (pincodeEt.getText().toString().length() < 6) {

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter valid pincode");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(nameAsPerBankEt!= null && nameAsPerBankEt.getText().toString().length() == 0 || nameAsPerBankEt.getText().toString().equalsIgnoreCase("NA") || nameAsPerBankEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter Name as per bank");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// The IFSC field is filled by picking a real branch, so an empty value here usually means
		// no branch was chosen.
		if(ifscCodeEt!= null && ifscCodeEt.getText().toString().length() == 0 || ifscCodeEt.getText().toString().equalsIgnoreCase("NA") || ifscCodeEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please Enter Bank Details");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(bankNamePos == 0){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please Select Bank name");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(bankBranchPosition == 0) {

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please Select Bank Branch");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if (accountNumberEt!= null && accountNumberEt.getText().toString().length() == 0 || accountNumberEt.getText().toString().equalsIgnoreCase("NA") || accountNumberEt.getText().toString().equalsIgnoreCase("-")) {

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter Account Number");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if(accountNumberEt.getText().toString().matches("[a-zA-Z.?]*")  && accountNumberEt.getText().toString().length() == 0 || accountNumberEt.getText().toString().equalsIgnoreCase("NA") || accountNumberEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter valid Account Number");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;

		}

		if(confaccountNumberEt!= null && confaccountNumberEt.getText().toString().length() == 0 ||confaccountNumberEt.getText().toString().equalsIgnoreCase("NA") || confaccountNumberEt.getText().toString().equalsIgnoreCase("-")){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please enter Confirm Account Number");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// Account and confirm numbers must match ignoring case, so letters differing only in case
		// are accepted as equal.
		if(!accountNumberEt.getText().toString().equalsIgnoreCase(confaccountNumberEt.getText().toString())){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Account Number and confirm Account Number should be same");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		if (accounttypepos == 0) {

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please Select Account Type");
			Button ok = (Button) dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}

		// A passbook photo is required, while the farmer photo is not checked and is sent as "NA"
		// when absent.
		if(!ispassbookuploaded){

			final Dialog dialog = AlertBox.showAlertDialog(FarmerRegistration.this, "Please upload passbook image");
			Button ok = (Button)dialog.findViewById(R.id.btnOk);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

			return false;
		}


		return true;
	}
	/*
	 * calling when view is clicked
	 */
	@Override
	public void onClick(View v) {

		if(v.getId() == R.id.reg_get_details){

			if (Helper.isNetworkAvailable(FarmerRegistration.this)) {

				// Only checks that the uid is present and passes Verhoeff.validateVerhoeff,
				// showing a dialog on either failure.
				regUidStr = uidEt.getText().toString();

				if (regUidStr != null && regUidStr.length() > 0) {

					if(Verhoeff.validateVerhoeff(regUidStr)){
						pDialog.setTitle("Please wait...");
						pDialog.show();

						final String aadhaarDetailsURL = Config.GET_AADHAAR_DETAILS_URL+ "/"+ uidEt.getText().toString().trim();
						pDialog.dismiss();

					}
					else{

						final Dialog aDialog = AlertBox
								.showAlertDialog(FarmerRegistration.this, "Please Enter Valid AadhaarId");
						Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

						okBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								aDialog.dismiss();

							}
						});

					}

				} else {

					final Dialog aDialog = AlertBox
							.showAlertDialog(FarmerRegistration.this, "Please Enter AadhaarId");
					Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

					okBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {

							aDialog.dismiss();

						}
					});

				}

			} else {

				final Dialog aDialog = AlertBox
						.showAlertDialog(FarmerRegistration.this, "Please Check Internet Connectivity");
				Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

				okBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						aDialog.dismiss();

					}
				});

			}


		}else if(v.getId() == R.id.reg_registerBtn){

			// Registration needs connectivity, a passing validateDetails and a background fix;
			// pDialog is shown before submissionJSON, which replaces it with Asyncdialog.
			if (Helper.isNetworkAvailable(FarmerRegistration.this) && Helper.isConnectedToInternet(this)) {

				if(validateDetails()){

					pDialog.show();
					// setLocationFields writes with %f, so a real fix such as 17.385 becomes
					// "17.385000" and never equals "0.0"; only the untouched defaults trigger
					// "Please capture location".
					if (latituedStr != null && !latituedStr.equalsIgnoreCase("0.0") && longitudeStr != null && !longitudeStr.equalsIgnoreCase("0.0")) {
						submissionJSON();

					}else
					{
						pDialog.dismiss();
						final Dialog aDialog = AlertBox
								.showAlertDialog(FarmerRegistration.this, "Please capture location");

						Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

						okBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {

								aDialog.dismiss();
							}
						});
					}

				}
			} else {

				final Dialog aDialog = AlertBox
						.showAlertDialog(FarmerRegistration.this, "Please Check Internet Connectivity");

				Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

				okBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						aDialog.dismiss();
					}
				});

			}

		}else if (v.getId() == R.id.userPic) {

			// The user flag records which image was tapped: showDialog's Capture button reads it
			// to open the camera for the farmer photo (true) or the passbook (false).
			user = true;
			progressDialog = new ProgressDialog(FarmerRegistration.this);
			progressDialog.setMessage("Please wait .. ");
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please wait while capturing accuracy...");
			// A fresh progress dialog is made on each tap; updateLocationUI and the permission and
			// settings failure paths dismiss it.
			progressDialog.show();
			startLocationButtonClick();

		} else if (v.getId() == R.id.passbookIv) {

			user = false;
			progressDialog = new ProgressDialog(FarmerRegistration.this);
			progressDialog.setMessage("Please wait .. ");
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please wait while capturing accuracy...");
			progressDialog.show();
			startLocationButtonClick();
		}

	}
	/**
	 * Built in initviews; drives the background fix through onConnected and the LocationListener
	 * callbacks.
	 */
	protected GoogleApiClient mGoogleApiClient;
	protected Location mCurLocation;


	/*
	 cam pic...location...

	  */
	private void init() {

		// Instantiate a new fusedlocationprovider to get last location
		// Instantiate the Boolean and setup location updates
		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
		mSettingsClient = LocationServices.getSettingsClient(this);

		// Each fused result stores the newest location and a formatted time, then updateLocationUI
		// decides whether accuracy is good enough to offer the capture prompt.
		mLocationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				super.onLocationResult(locationResult);
				mCurrentLocation = locationResult.getLastLocation();
				// Queries the device for the current time
				mLastUpdateTime = DateFormat.getTimeInstance().format(
						new Date());
				updateLocationUI();
			}
		};
		// Starts false so onStart does not request camera-path updates before a photo tap grants
		// permission.
		mRequestingLocationUpdates = false;
		// Create location request

		mLocationRequest = new LocationRequest();
		// High-accuracy requests every 10 s, accepting updates as often as every 5 s when other
		// apps obtain them.
		mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
		mLocationRequest
				.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		// The settings request is built once here and reused by every startLocationUpdatesCamera
		// call.
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(mLocationRequest);
		mLocationSettingsRequest = builder.build();
	}

	// Called when user clicks on the picture or passbook image
	public void startLocationButtonClick() {
		// Dexter asks for fine location; on grant the flag is set and updates start, on denial the
		// wait dialog closes, and a permanent denial opens the app's settings page.
		Dexter.withActivity(this)
				.withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
				.withListener(new PermissionListener() {
					@Override
					public void onPermissionGranted(PermissionGrantedResponse response) {
						// start location updates when the permission is
						// granted
						mRequestingLocationUpdates = true;
						startLocationUpdatesCamera();
					}

					@Override
					public void onPermissionDenied(PermissionDeniedResponse response) {
						progressDialog.dismiss();
						// navigate user to app settings
						if (response.isPermanentlyDenied()) {
							openSettings();
						}
					}

					@Override
					public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
						// Continues straight to the system prompt without showing an extra
						// rationale screen first.
						token.continuePermissionRequest();
					}
				}).check();
	}

	// Checks the location settings and requests location updates

	private void startLocationUpdatesCamera() {
		// Location settings are checked before updates are requested, so a device with location
		// off gets the system resolution dialog instead of waiting forever for a fix.
		mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
				.addOnSuccessListener(FarmerRegistration.this, new OnSuccessListener<LocationSettingsResponse>() {
					@Override
					public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
						// Looper.myLooper() is the main looper here because the success listener
						// is bound to this activity, so location callbacks can update dialogs
						// directly.
						mFusedLocationClient.requestLocationUpdates(
								mLocationRequest, mLocationCallback,
								Looper.myLooper());
						// Does nothing while mCurrentLocation is null. A reading already received
						// in this run is shown at once.
						updateLocationUI();
					}
				}).addOnFailureListener(FarmerRegistration.this, new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				// Settings-client failures are ApiExceptions carrying a status code; the wait
				// dialog closes before the status is handled.
				int statusCode = ((ApiException) e).getStatusCode();
				progressDialog.dismiss();
				switch (statusCode) {
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

						try {
							// Show the dialog by calling
							// startResolutionForResult(), and check the
							// result in onActivityResult().
							ResolvableApiException rae = (ResolvableApiException) e;
							// Shows the system dialog to enable location; a SendIntentException is
							// dropped, leaving the user to tap the photo again.
							rae.startResolutionForResult(FarmerRegistration.this, REQUEST_CHECK_SETTINGS);
						} catch (IntentSender.SendIntentException sie) {
						}
						break;
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						// This status means settings cannot be changed from here, so a toast tells
						// the user to fix them manually and no updates are requested.
						String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
						Toast.makeText(FarmerRegistration.this, errorMessage, Toast.LENGTH_LONG).show();
				}

			}
		});
	}

	private void openSettings() {
		Intent intent = new Intent();
		// Opens the app details screen for the package name given literally here, where the user
		// can grant the denied permission.
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package",
				"com.tcs.pps", null);
		intent.setData(uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	public void stopLocationButtonClickCamera() {
		// Clearing the flag first means onStart will not restart camera-path updates after the
		// accurate fix has been used.
		mRequestingLocationUpdates = false;
		stopLocationUpdatesCamera();
	}

	public void stopLocationUpdatesCamera() {
		// Removing location updates
		mFusedLocationClient
				.removeLocationUpdates(mLocationCallback)
				.addOnCompleteListener(FarmerRegistration.this, new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {

					}
				});
	}

	private void updateLocationUI() {
		// Shows the current accuracy and offers the capture once it is below 500 meters
		if (mCurrentLocation != null) {
			// Reuses the progress dialog to show the current accuracy; a reading of 650.0 shows
			// "accuracy is 650.0 meters" and keeps waiting.
			progressDialog.dismiss();
			String accuracys = Double.toString(mCurrentLocation.getAccuracy());
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please wait...accuracy is "
					+ mCurrentLocation.getAccuracy() + " meters");
			progressDialog.show();

			// A reading under 500 m, such as 35.0, closes the wait, opens the capture prompt and
			// stops updates so later fixes do not reopen it.
			if (mCurrentLocation.getAccuracy() < 500) {
				progressDialog.dismiss();
				showDialog();
				stopLocationButtonClickCamera();
			}
		}
	}

	public void showDialog() {
		// One AlertDialog made in initviews is reused for every prompt, so it is dismissed and
		// reconfigured rather than rebuilt.
		if (alertDialog.isShowing()) {

			alertDialog.dismiss();

		}
		alertDialog.setCancelable(false);
		alertDialog.setTitle(R.string.app_name);
		String str = "Accuracy has reached "
				+ mCurrentLocation.getAccuracy() + " meters"
				+ ", do you want to capture?";
		alertDialog.setMessage(str);
		// setButton2 sets the negative slot and setButton the positive slot of the reused dialog;
		// each call replaces that slot's listener, so the newest listeners apply.
		alertDialog.setButton2("Capture", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
				// The fix is stored in Common first and read back, so other screens see the same
				// coordinates and accuracy.
				Common.setLatitude(String.valueOf(mCurrentLocation
						.getLatitude()));
				Common.setLongitude(String.valueOf(mCurrentLocation
						.getLongitude()));

				Common.setAcc(String.valueOf(mCurrentLocation
						.getAccuracy()));

				if (Common.getLatitude() != null
						&& Common.getLongitude() != null
						&& String.valueOf(Common.getAcc()) != null) {
					progressDialog.dismiss();
					// The user flag chooses the target: farmer photo coordinates go to
					// latitude1/longitude1/accuracy1, passbook coordinates to the "2" fields, then
					// the camera opens.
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
					final Dialog aDialog = AlertBox
							.showTwoButtonAlertDialog(
									FarmerRegistration.this,
									"Geo-Coordinates not captured");
					Button okBtn = (Button) aDialog
							.findViewById(R.id.btnOk_two);
					Button cancelbtn = (Button) aDialog
							.findViewById(R.id.btnCancel_two);
					cancelbtn.setVisibility(View.GONE);
					okBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {

							aDialog.dismiss();

						}
					});

				}
				// Clearing the location makes the next photo tap wait for a new fix instead of
				// reusing this one.
				mCurrentLocation = null;


			}


		});

		// Setting "Try for more accuracy" Button
		alertDialog.setButton(
				"Try for more accuracy",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						// Retrying discards the current fix and re-runs the permission check,
						// which restarts updates and reopens this prompt once accuracy is under
						// 500 m again.
						progressDialog.dismiss();
						dialog.dismiss();
						alertDialog.dismiss();


						mCurrentLocation = null;
						startLocationButtonClick();
					}
				});

		// Showing Alert Message
		alertDialog.show();
	}


	/*
   user picture....
	 */
	private void handleUserphoto() {
		userpicfilename = "";
		DateFormat dateFormat = DateFormat.getDateTimeInstance();
		Date date = new Date();
		userpicfilename = "photo.jpg";

		// The camera file lives on external storage, so an unmounted card ends with "Storage not
		// sufficient" and no camera.
		final Boolean isSDPresent = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);

		if (isSDPresent) {

			long m_fileSizeInMB = getFreeSpace();

			// getFreeSpace returns whole megabytes; 5 or less blocks the capture and offers the
			// storage settings screen, while 6 proceeds.
			if ((long) 5 >= m_fileSizeInMB) {

				new AlertDialog.Builder(this)
						.setCancelable(false)
						.setMessage(
								"Not enough space,delete some items and try again..")
						.setNegativeButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
														final int id) {

										Intent i = new Intent(
												Settings.ACTION_MEMORY_CARD_SETTINGS);
										startActivityForResult(i, 0);

									}

								}).show();
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					file1 = new File(Environment
							.getExternalStoragePublicDirectory(
									Environment.DIRECTORY_DCIM), userpicfilename);
				}

				// Temp names start with "JPEG_" and the time as HHmmss, for example
				// "JPEG_143005_", and createTempFile adds its own unique digits after that prefix.
				String timeStamp = new SimpleDateFormat("HHmmss")
						.format(new Date());
				String imageFileName = "JPEG_" + timeStamp + "_";
				File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
				try {
					// The file goes in the app's external pictures folder; if creation fails,
					// file1 keeps the DCIM path assigned just above.
					file1 = File.createTempFile(imageFileName, /* prefix */
							"jpg", /* suffix */
							storageDir /* directory */
					);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (!file1.exists()) {
					try {
						file1.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Up to API 21 a file URI is passed; later versions get a content URI from
				// FileProvider, whose authority string must match a provider declared for the app.
				if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP){
					outputFileUri = Uri.fromFile(file1);
				} else {
					outputFileUri = FileProvider.getUriForFile(this, "com.tcs.pps.provider", file1);
				}
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				// The flag extends read access on the URI to the camera app that writes the image
				// to EXTRA_OUTPUT.
				cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// The camera writes into file1 and the result comes back to onActivityResult under
				// REQUEST_IMAGE_CAPTURE.
				startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
			}
		} else {

			final Dialog aDialog = AlertBox
					.showAlertDialog(FarmerRegistration.this, "Storage not sufficient");
			Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					aDialog.dismiss();

				}
			});

		}

	}
	/*
	passbook image captured....

	 */
	private void handlePassbookphoto() {
		// Same flow as handleUserphoto but for the passbook: file2, outputFileUri2 and
		// REQUEST_PASSBOOK_IMAGE_CAPTURE.
		pbpicfilename = "";
		DateFormat dateFormat = DateFormat.getDateTimeInstance();
		Date date = new Date();
		pbpicfilename = "pb.jpg";

		final Boolean isSDPresent = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);

		if (isSDPresent) {

			long m_fileSizeInMB = getFreeSpace();

			if ((long) 5 >= m_fileSizeInMB) {

				new AlertDialog.Builder(this)
						.setCancelable(false)
						.setMessage(
								"Not enough space,delete some items and try again..")
						.setNegativeButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
														final int id) {

										Intent i = new Intent(
												Settings.ACTION_MEMORY_CARD_SETTINGS);
										startActivityForResult(i, 0);

									}

								}).show();
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					file2 = new File(Environment
							.getExternalStoragePublicDirectory(
									Environment.DIRECTORY_DCIM), pbpicfilename);
				}

				String timeStamp = new SimpleDateFormat("HHmmss")
						.format(new Date());
				String imageFileName = "JPEG_" + timeStamp + "_";
				File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
				try {
					file2 = File.createTempFile(imageFileName, /* prefix */
							"jpg", /* suffix */
							storageDir /* directory */
					);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (!file2.exists()) {
					try {
						file2.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP){
					outputFileUri2 = Uri.fromFile(file2);
				} else {
					outputFileUri2 = FileProvider.getUriForFile(this, "com.tcs.pps.provider", file2);
				}
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri2);
				cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// The passbook result returns under REQUEST_PASSBOOK_IMAGE_CAPTURE, where
				// onActivityResult reads file2.
				startActivityForResult(cameraIntent, REQUEST_PASSBOOK_IMAGE_CAPTURE);
			}
		} else {

			final Dialog aDialog = AlertBox
					.showAlertDialog(FarmerRegistration.this, "Storage not sufficient");
			Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);

			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					aDialog.dismiss();

				}
			});

		}

	}

	/**
	 * Free space on primary external storage in whole MiB: available blocks times block size,
	 * divided by 1048576; 2560 blocks of 4096 bytes give 10485760 bytes, or 10.
	 */
	public static long getFreeSpace() {
		long m_blockSize, m_availableBlocks;
		if (Environment.getExternalStorageDirectory() != null
				&& Environment.getExternalStorageDirectory().getPath() != null) {
			// From API 18 the long getters are used; older devices use the int getters cast to
			// long.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				StatFs m_stat = new StatFs(Environment
						.getExternalStorageDirectory().getPath());
				m_blockSize = m_stat.getBlockSizeLong();
				m_availableBlocks = m_stat.getAvailableBlocksLong();
			} else {
				StatFs m_stat = new StatFs(Environment
						.getExternalStorageDirectory().getPath());
				m_blockSize = (long) m_stat.getBlockSize();
				m_availableBlocks = (long) m_stat.getAvailableBlocks();
			}
			return ((m_availableBlocks * m_blockSize) / (1024 * 1024));

		}
		return 0;
	}

	public String encodeImage(byte[] imageByteArray) {
		// Base64.DEFAULT adds line breaks into the output, so the text spans several lines.
		return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
	}
	/**
	 * Rotates about the origin with filtering; createBitmap fits the result, so 90 or 270 degrees
	 * swaps width and height.
	 */
	public static Bitmap rotateImage(Bitmap source, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}
	public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Width and height are scaled independently to exactly the target: 3000x4000 uses 0.2 and
		// 0.21, and 4000x3000 uses 0.15 and 0.28, both ending near 600x840 with the aspect ratio
		// not kept.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		// recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, false);
		return resizedBitmap;
	}



	/*
	 * Rotates, scales and encodes the captured images for upload.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			switch (requestCode) {
				case REQUEST_IMAGE_CAPTURE:
					// Only a successful capture is processed; a cancelled camera leaves the
					// previous image, flags and strings untouched.
					if (resultCode == RESULT_OK) {
						String imageFilePath = "";

						if (file1.exists()) {
							imageFilePath = file1.getAbsolutePath();

							Bitmap bitmapRot = BitmapFactory
									.decodeFile(imageFilePath);
							ExifInterface exif = new ExifInterface(imageFilePath);
							Bitmap bp;

							// EXIF orientation undoes the camera's sensor rotation; a missing tag
							// reads as 0 and the image is kept as decoded.
							int orientation = exif.getAttributeInt(
									ExifInterface.TAG_ORIENTATION, 0);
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

							// Rotation happens before scaling, so the 600x840 target applies to
							// the upright image.
							Bitmap bp1 = scaleBitmap(bp, 600, 840);

							Calendar c = Calendar.getInstance();
							SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy");
							// After scaling to about 600x840 the width is smaller than the height,
							// so this branch is taken for both portrait and landscape sources.
							if (bp1.getWidth() < bp1.getHeight()) { // portrait
								Canvas cs = new Canvas(bp1);
								cs.drawBitmap(bp1, 0f, 0f, null);
								Paint mTxtPaint = new Paint(
										Paint.FILTER_BITMAP_FLAG);
								Typeface tf2 = mTxtPaint.getTypeface();

								tf2 = Typeface.create("Arial",
										Typeface.NORMAL);
								mTxtPaint.setTypeface(tf2);
								mTxtPaint.setARGB(255, 255, 255, 255);

								Paint.FontMetrics fm = new Paint.FontMetrics();
								Paint mTxtPaint1 = new Paint(
										Paint.FILTER_BITMAP_FLAG);
								mTxtPaint1.setARGB(255, 255, 0, 0);

								mTxtPaint1
										.setTextAlign(Paint.Align.CENTER);
								mTxtPaint1.setTextSize(15);

								mTxtPaint1.setTextSize(15);

								cs.translate(
										bp1.getHeight() / 100.5f - 2,	bp1.getHeight());
								cs.rotate(-90);

								BitmapDrawable drawableBottom = new BitmapDrawable(
										getResources(), bp1);
								Bitmap bitmap = drawableBottom
										.getBitmap();

								// Compresses at JPEG quality 100 into memory and stores the Base64
								// in imagestr1, while the bitmap itself is kept in userimage for
								// Helper to encode at submission.
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								bitmap.compress(
										Bitmap.CompressFormat.JPEG,
										100, stream);
								byte[] imageWorkSiteInByte = stream
										.toByteArray();
								imagestr1 = encodeImage(imageWorkSiteInByte);
								userimage = bp1;
								// The flag, the preview and the stored bitmap change together, so
								// IMAGE is sent only when a preview is visible.
								isImageUploaded = true;
								userPictureIv.setVisibility(View.VISIBLE);
								BitmapDrawable ob = new BitmapDrawable(
										getResources(), bp1);

								userPictureIv
										.setImageDrawable(ob);

							}

						}
					}
					// falls through: the passbook image is checked as well

				case REQUEST_PASSBOOK_IMAGE_CAPTURE:
					{
						// For the passbook code this fills imagestr2, passbookimage and
						// ispassbookuploaded, the flag validateDetails requires before submission.
						if (resultCode == RESULT_OK) {
							String imageFilePath = "";

							// file2 is the file set by handlePassbookphoto, which the camera was
							// told to write into.
							if (file2.exists()) {
								imageFilePath = file2.getAbsolutePath();

								Bitmap bitmapRot = BitmapFactory
										.decodeFile(imageFilePath);
								ExifInterface exif = new ExifInterface(imageFilePath);
								Bitmap bp;

								int orientation = exif.getAttributeInt(
										ExifInterface.TAG_ORIENTATION, 0);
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
								if (bp1.getWidth() < bp1.getHeight()) { // portrait
									Canvas cs = new Canvas(bp1);
									cs.drawBitmap(bp1, 0f, 0f, null);
									Paint mTxtPaint = new Paint(
											Paint.FILTER_BITMAP_FLAG);
									Typeface tf2 = mTxtPaint.getTypeface();

									tf2 = Typeface.create("Arial",
											Typeface.NORMAL);
									mTxtPaint.setTypeface(tf2);
									mTxtPaint.setARGB(255, 255, 255, 255);

									Paint.FontMetrics fm = new Paint.FontMetrics();
									Paint mTxtPaint1 = new Paint(
											Paint.FILTER_BITMAP_FLAG);
									mTxtPaint1.setARGB(255, 255, 0, 0);

									mTxtPaint1
											.setTextAlign(Paint.Align.CENTER);
									mTxtPaint1.setTextSize(15);

									mTxtPaint1.setTextSize(15);

									cs.translate(
											bp1.getHeight() / 100.5f - 2,	bp1.getHeight());
									cs.rotate(-90);

									BitmapDrawable drawableBottom = new BitmapDrawable(
											getResources(), bp1);
									Bitmap bitmap = drawableBottom
											.getBitmap();

									ByteArrayOutputStream stream = new ByteArrayOutputStream();
									bitmap.compress(
											Bitmap.CompressFormat.JPEG,
											100, stream);
									byte[] imageWorkSiteInByte = stream
											.toByteArray();
									// Same encoding as the farmer photo, stored in imagestr2 and
									// passbookimage.
									imagestr2 = encodeImage(imageWorkSiteInByte);
									passbookimage = bp1;
									ispassbookuploaded = true;
									passbookIv.setVisibility(View.VISIBLE);
									BitmapDrawable ob = new BitmapDrawable(
											getResources(), bp1);
									passbookIv.setImageDrawable(ob);

								}

							}




						}

					}

			}
		}
		catch (Exception e)
		{
			// Any decode, EXIF or file error is only logged; the user sees no message and the
			// flags stay as they were.
			e.printStackTrace();
		}
		// The framework handler runs after this processing for every request code, including ones
		// the switch does not handle.
		super.onActivityResult(requestCode, resultCode, data);

	}




	@Override
	public void onRequestPermissionsResult(int reqCode, String[] perms, int[] results) {
		// Code 1 is the request code used by onConnected and startLocationUpdates, so a grant
		// there resumes the background fix.
		if (reqCode == 1 && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED)
			startLocationUpdates();
	}


	public void setLocationFields(Location loc) {
		if (loc != null) {
			// %f gives six decimals, so 17.385 is stored as "17.385000"; a null location leaves
			// the previous strings, defaulting to "0.0".
			latituedStr = String.format("%f", loc.getLatitude());
			longitudeStr = String.format("%f", loc.getLongitude());
		}
	}

	/**
	 * Registers this activity with the legacy FusedLocationApi on mGoogleApiClient using
	 * mLocRequest (10 s, 5 s fastest, high accuracy); the client must be connected, which
	 * onConnected ensures.
	 */
	public void startLocationUpdates() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int permCheck = ContextCompat.checkSelfPermission(FarmerRegistration.this, Manifest.permission.ACCESS_FINE_LOCATION);
			if (permCheck != PackageManager.PERMISSION_GRANTED) {
				String[] perm = {Manifest.permission.ACCESS_FINE_LOCATION};
				ActivityCompat.requestPermissions(this, perm, 1);
			} else
				LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocRequest, FarmerRegistration.this);
		}
		LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocRequest, FarmerRegistration.this);
	}

	public void stopLocationUpdates() {
		// Unregisters this listener from the legacy API on the same client.
		LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, FarmerRegistration.this);
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// Without fine location it asks for permission with code 1, and onRequestPermissionsResult
		// starts updates after a grant.
		int permCheck = ContextCompat.checkSelfPermission(FarmerRegistration.this, Manifest.permission.ACCESS_FINE_LOCATION);
		if (permCheck != PackageManager.PERMISSION_GRANTED) {
			String[] perm = {Manifest.permission.ACCESS_FINE_LOCATION};
			ActivityCompat.requestPermissions(this, perm, 1);
		} else
			startLocationUpdates();

		// Seeds the coordinates from the last known location so G_P can be set before the first
		// update; a null result keeps "0.0".
		setLocationFields(LocationServices.FusedLocationApi.getLastLocation(
				mGoogleApiClient));
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// Reconnects right away after a suspension so the background fix keeps coming.
		mGoogleApiClient.connect();
	}

	@Override
	public void onLocationChanged(Location location) {
		// Every legacy update overwrites latituedStr and longitudeStr, so G_P reflects the latest
		// fix at submit time.
		setLocationFields(location);
	}

	/**
	 * "0.0" is the sentinel the register button checks to tell that no background fix has arrived.
	 */
	private String latituedStr = "0.0";
	private String longitudeStr = "0.0";
	/**
	 * Formatted time of the newest fused-location result, written by mLocationCallback.
	 */
	private String mLastUpdateTime = "NA";
	// Update interval
	private final long LOC_UPDATE_INTERVAL = 10 * 1000;
	// Fastest Update interval
	private final long LOC_FASTEST_UPDATE = 5 * 1000;
	/**
	 * Built in initviews and used only by the legacy GoogleApiClient path.
	 */
	protected LocationRequest mLocRequest;


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Unchecked events are ignored, so calling setChecked(false) on the other button re-enters
		// here and returns at once.
		if(!isChecked){
			return;
		}

		if(buttonView.getId() == R.id.edit_maleRb){

			// Each button unchecks the other and sets genderStr, so only one gender is stored even
			// without a shared group.
			femaleRb.setChecked(false);
			maleRb.setChecked(true);
			genderStr = "M";

		}else if(buttonView.getId() == R.id.edit_femaleRb){

			maleRb.setChecked(false);
			femaleRb.setChecked(true);
			genderStr = "F";
		}
	}
	/**
	 * Which photo the current capture is for: true for the farmer photo, false for the passbook.
	 */
	private boolean user = false;

	private void dispatchTakePictureIntent() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// resolveActivity returns null when no camera app exists, in which case nothing starts.
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

		}
	}

	private void dispatchTakePictureIntent1() {
		Intent takepassbookpicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (takepassbookpicture.resolveActivity(getPackageManager()) != null) {
			startActivityForResult(takepassbookpicture, REQUEST_PASSBOOK_IMAGE_CAPTURE);

		}
	}


	public void initviews(){
		// The legacy client reports to this activity's callbacks and uses the LocationServices
		// API; it is connected from onCreate and onStart.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();

		// Create a new global location parameters object
		mLocRequest = new LocationRequest();
		// Set the update intervals
		mLocRequest.setInterval(LOC_UPDATE_INTERVAL);
		// 10 s interval with 5 s fastest and high accuracy, matching the fused-location request
		// built in init.
		mLocRequest.setFastestInterval(LOC_FASTEST_UPDATE);
		// Use high accuracy
		mLocRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

		// District id and user name come from the saved session; they feed every master-list URL
		// and the submitted USER field.
		session = new SessionManager(getApplicationContext());
		loggedInUser = session.getUserDetails().get("user_name");
		bankDistrictStr = session.getUserDetails().get("district_id");

		// One dialog instance is created here so showDialog can reuse it for every capture prompt.
		alertDialog = new AlertDialog.Builder(FarmerRegistration.this).create();
		// Shared non-cancelable wait dialog, shown by onCreate, the spinner listeners and the
		// register button, and dismissed by the request replies.
		pDialog = new ProgressDialog(FarmerRegistration.this);
		pDialog.setTitle("PPS");
		pDialog.setMessage("Please Wait while you are redirected...");
		pDialog.setCancelable(false);

		// getExtras() must be non-null: the caller has to supply both "mobileNo" and "AadharNo",
		// or this and the uid line throw.
		mobno = getIntent().getExtras().getString("mobileNo");


		containerLL = (LinearLayout)findViewById(R.id.details_containerLL);

		getDetailsBtn = (Button)findViewById(R.id.reg_get_details);


		mandalSpinner = (Spinner) findViewById(R.id.reg_mandal_spinner);
		panchaythSpinner = (Spinner) findViewById(R.id.reg_panchayat_spinner);
		habitaionSpinner = (Spinner) findViewById(R.id.reg_habitation_spinner);
		bankSpinner = (Spinner) findViewById(R.id.reg_bank_name_spinner);
		bankDistrictSpinner = (Spinner) findViewById(R.id.reg_bank_district_spinner);
		bankBranchSpinner = (Spinner) findViewById(R.id.reg_branch_name_spinner);
		passbookIv = (android.widget.ImageView) findViewById(R.id.passbookIv);
		accounttypespinner= (Spinner) findViewById(R.id.account_type_spinner);
		userPictureIv = (ImageView) findViewById(R.id.userPic);

		uidEt = (EditText)findViewById(R.id.reg_uid);
		// The uid is fixed by the caller and disabled, so validateDetails checks the value passed
		// in, not one typed here.
		uidEt.setText(getIntent().getExtras().getString("AadharNo"));
		uidEt.setEnabled(false);

		maleRb = (RadioButton)findViewById(R.id.edit_maleRb);
		femaleRb = (RadioButton)findViewById(R.id.edit_femaleRb);

		communitySpinner = (Spinner) findViewById(R.id.reg_community_spinner);

		farmerNameEt = (EditText)findViewById(R.id.reg_farmer_name);
		fatherNameEt = (EditText)findViewById(R.id.reg_father_name);
		surnameNameEt = (EditText)findViewById(R.id.reg_surname);
		yearOfBirthNameEt = (EditText)findViewById(R.id.reg_year_of_birth);
		farmerNameEt = (EditText)findViewById(R.id.reg_farmer_name);
		ageNameEt = (EditText)findViewById(R.id.reg_age);
		contactNumberEt = (EditText)findViewById(R.id.reg_contact_number);
		// The contact number is likewise locked to the passed mobile, so its digit and length
		// checks apply to the caller's value.
		contactNumberEt.setText(mobno);
		contactNumberEt.setEnabled(false);
		altContactNumberEt = (EditText)findViewById(R.id.alt_contact_number);

		addressEt = (EditText)findViewById(R.id.reg_address);

		// Tapping either image view starts the location wait and then the camera, through onClick.
		passbookIv.setOnClickListener(this);
		userPictureIv.setOnClickListener(this);

		//required fields

		TextView adartv = (TextView) findViewById(R.id.adartv);
		// Each required field's label is passed to Helper.setMandatoryField.
		Helper.setMandatoryField(adartv);

		TextView farmerName = (TextView) findViewById(R.id.farmerNameTv);

		Helper.setMandatoryField(farmerName);

		TextView fatherName = (TextView) findViewById(R.id.fatherNameTv);
		Helper.setMandatoryField(fatherName);

		TextView yearofbirth = (TextView) findViewById(R.id.yearofbirthTv);
		Helper.setMandatoryField(yearofbirth);

		TextView age = (TextView) findViewById(R.id.agetxt);
        Helper.setMandatoryField(age);

		TextView surname = (TextView) findViewById(R.id.surnameTv);
		Helper.setMandatoryField(surname);

		TextView gender = (TextView) findViewById(R.id.genderTv);
		Helper.setMandatoryField(gender);

		TextView community = (TextView) findViewById(R.id.communityTv);
		Helper.setMandatoryField(community);

		TextView contactno = (TextView) findViewById(R.id.contactnoTv);
		Helper.setMandatoryField(contactno);

		TextView address = (TextView) findViewById(R.id.addressTv);
		Helper.setMandatoryField(address);

		TextView mandal = (TextView) findViewById(R.id.mandalTv);
		Helper.setMandatoryField(mandal);

		TextView panchayat = (TextView) findViewById(R.id.panchayatTv);
		Helper.setMandatoryField(panchayat);

		TextView habitation = (TextView) findViewById(R.id.habitationTv);
		Helper.setMandatoryField(habitation);


		TextView pincode = (TextView) findViewById(R.id.pincodeTv);
		Helper.setMandatoryField(pincode);


		TextView nameasperbank = (TextView) findViewById(R.id.nameasperbankTv);
		Helper.setMandatoryField(nameasperbank);

		TextView ifsccode = (TextView) findViewById(R.id.ifsccodeTv);
		Helper.setMandatoryField(ifsccode);

		TextView bankname = (TextView) findViewById(R.id.banknameTv);
		Helper.setMandatoryField(bankname);

		TextView bankdist = (TextView) findViewById(R.id.bankdistTv);
		Helper.setMandatoryField(bankdist);

		TextView bankbranch = (TextView) findViewById(R.id.bankbranchTv);
		Helper.setMandatoryField(bankbranch);

		TextView accountno = (TextView) findViewById(R.id.accountnoTv);
		Helper.setMandatoryField(accountno);

		TextView confaccountno = (TextView) findViewById(R.id.confaccountnoTv);
		Helper.setMandatoryField(confaccountno);

		TextView accountype = (TextView) findViewById(R.id.acctypeTv);
		Helper.setMandatoryField(accountype);

		TextView passbook = (TextView) findViewById(R.id.passbookTv);
		Helper.setMandatoryField(passbook);



		pincodeEt = (EditText)findViewById(R.id.reg_pincode);
		rationCardEt = (EditText)findViewById(R.id.reg_rationcard_number);
		aadhaarIdEt = (EditText)findViewById(R.id.reg_aadhaarId);
		nameAsPerBankEt = (EditText)findViewById(R.id.reg_name_as_per_bank);
		ifscCodeEt = (EditText)findViewById(R.id.reg_ifsc_code);
		accountNumberEt = (EditText)findViewById(R.id.reg_account_number);
		confaccountNumberEt = (EditText)findViewById(R.id.reg_conf_account_number);

		submitRegDetailsBtn = (Button)findViewById(R.id.reg_registerBtn);

		// Separate non-cancelable dialog for the JSON submission, closed in parseSubmitJson or by
		// the Volley error listener.
		Asyncdialog = new ProgressDialog(FarmerRegistration.this);
		Asyncdialog.setMessage("Please wait");
		Asyncdialog.setCancelable(false);
		Asyncdialog.setCanceledOnTouchOutside(false);

	}

}
