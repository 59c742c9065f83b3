/*
 * Chains three master lookups into dependent spinners, then a registration check, a location fix
 * and a submit. Districts come by GET, mandals and mills by JSON POST through post. Each selection
 * stores its row's id in distId, mandalId or millId and resets the ids below it to "-1". Submit
 * needs all three ids and calls checkLocationRegistered, which, for an unregistered location, asks
 * for permission, checks the location settings and starts updates. onFix waits for a good enough
 * accuracy, then stops the updates and posts the coordinates.
 */
package com.example.a1429397.ppsmobile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.CustomSpinner;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.a1429397.ppsmobile.databinding.ActivityGeoTagBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.RequestSingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Geo-tagging of a mill or procurement centre (district, mandal, mill and the device's position).
 * Submit asks the server whether the location is registered already (Config.CHECKPPCLOCATION);
 * if not, it waits for a fix within Common.permissibleAccuracyForPhoto and registers it
 * (Config.SUBMIT_PPC_LOCATION).
 */
public class GeoTagActivity extends AppCompatActivity {

    private ActivityGeoTagBinding binding;
    /** Rows are [name, id]; row 0 is the "Select" placeholder, so position i is row i. */
    private ArrayList<ArrayList<String>> districtSpinnerData, mandalSpinnerData, millSpinnerData;
    /**
     * "-1" means no choice; submit checks each id in turn, and a change higher up resets the lower
     * ids to it.
     */
    private String distId = "-1", mandalId = "-1", millId = "-1";
    /**
     * One dialog covers the lookups, the check and the wait for a fix; onFix rewrites its message
     * to show the current accuracy.
     */
    private ProgressDialog Asyncdialog;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGeoTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage(getString(R.string.waitText));
        Asyncdialog.setCancelable(false);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        // High accuracy, about every 10 s and no faster than every 5 s; the same request is
        // checked against the device's settings before updates start.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).build();
        // Each batch hands its latest location to onFix, which decides whether to stop.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                onFix(locationResult.getLastLocation());
            }
        };
        // Only districts load at start; mandals and mills load as choices are made.
        getDistrictsData();
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked in order, so the first missing choice is the one reported.
                if (!Common.isConnectedToInternet(GeoTagActivity.this))
                    Alert(getString(R.string.no_internet));
                else if (distId.equals("-1"))
                    Alert("Please select any district");
                else if (mandalId.equals("-1"))
                    Alert("Please select any mandal");
                else if (millId.equals("-1"))
                    Alert("Please select any mill");
                else
                    checkLocationRegistered();
            }
        });
    }

    private void getDistrictsData() {
        Asyncdialog.show();
        StringRequest request = new StringRequest(Request.Method.GET, Config.DISTRICT_MASTER_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Asyncdialog.dismiss();
                districtSpinnerData = ReadResponse.readBankDistrictNamesResponse(response);
                // An empty result leaves the district spinner without an adapter, so no district
                // can be chosen.
                if (districtSpinnerData.size() == 0) {
                    Alert("No data found");
                    return;
                }
                binding.geoTagDistspinner.setAdapter(new CustomSpinner(GeoTagActivity.this, districtSpinnerData));
                binding.geoTagDistspinner.setOnItemSelectedEvenIfUnchangedListener(Pick.listener(i -> {
                    // Position 0 is the placeholder and maps back to "-1"; picking row 3 takes
                    // that row's id from column 1. The mandal and mill ids reset because they
                    // belonged to the earlier district.
                    distId = i > 0 ? districtSpinnerData.get(i).get(1) : "-1";
                    mandalId = "-1";
                    millId = "-1";
                    // The mandal spinner keeps its old list until the new reply arrives, but
                    // mandalId stays "-1" until a new pick.
                    if (i > 0)
                        getMandalData();
                }));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Asyncdialog.dismiss();
                Alert(error.toString());
            }
        });
        // Volley's default retry count applies here, unlike the 20 s policy in post.
        request.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestSingleton.getInstance(this).addToRequestQueue(request);
    }

    private void getMandalData() {
        // Each POST body starts from params: user, session, module name and app version.
        JSONObject parms = params("GET MANDAL DATA");
        put(parms, "DistrictId", distId);
        post(Config.server_url + "rest/inspection/getmandallist", parms, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // rows always puts the placeholder first, so even a failed reply gives a one-row
                // spinner.
                mandalSpinnerData = rows(response, "Mandal_Data", "Mandal_Name", "Mandal_Id");
                binding.geoTagMandalspinner.setAdapter(new CustomSpinner(GeoTagActivity.this, mandalSpinnerData));
                binding.geoTagMandalspinner.setOnItemSelectedEvenIfUnchangedListener(Pick.listener(i -> {
                    mandalId = i > 0 ? mandalSpinnerData.get(i).get(1) : "-1";
                    millId = "-1";
                    if (i > 0)
                        getMillData();
                }));
            }
        });
    }

    private void getMillData() {
        JSONObject parms = params("GET MILL DATA");
        put(parms, "DistrictId", distId);
        put(parms, "MandalId", mandalId);
        post(Config.server_url + "rest/inspection/getmillslist", parms, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                millSpinnerData = rows(response, "Mill_Data", "Mill_Name", "Mill_Id");
                binding.geoTagMillSpinner.setAdapter(new CustomSpinner(GeoTagActivity.this, millSpinnerData));
                // A mill pick only sets millId; nothing further loads.
                binding.geoTagMillSpinner.setOnItemSelectedEvenIfUnchangedListener(Pick.listener(i -> millId = i > 0 ? millSpinnerData.get(i).get(1) : "-1"));
            }
        });
    }

    /** CHECKPPCLOCATION: a registered location is only reported; otherwise a fix is taken. */
    private void checkLocationRegistered() {
        post(Config.CHECKPPCLOCATION, millParams("CHECK PPC LOCATION"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // reply turns unparsable text into an empty object, which falls into the first
                // branch below.
                JSONObject reply = reply(response);
                // A non-200 code, or REGISTERED "Y" in any case, stops here with the server's
                // message; only a 200 reply with any other REGISTERED value goes on to locate.
                if (!reply.optString("RESPONSE_CODE").equals("200") || reply.optString("REGISTERED").equalsIgnoreCase("Y")) {
                    Alert(reply.optString("RESPONSE_MSG"));
                } else {
                    // post has already dismissed the dialog, so it is shown again for the whole
                    // wait for a fix.
                    Asyncdialog.setMessage("Please wait...");
                    Asyncdialog.show();
                    startLocationButtonClick();
                }
            }
        });
    }

    private void startLocationButtonClick() {
        // Dexter asks for fine location only when it is not yet granted; the rationale callback
        // continues the request without an extra explanation.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial closes the wait dialog so the screen can be used again.
                        Asyncdialog.dismiss();
                        Alert("Location permission is needed to geo tag");
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void startLocationUpdates() {
        // Updates start only after the settings check passes; if the check fails, the failure path
        // closes the dialog.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // The success listener is bound to the activity and runs on the main
                        // thread, so Looper.myLooper() is the main looper and onFix runs on the UI
                        // thread.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Asyncdialog.dismiss();
                        Alert("Please turn on location (GPS) and try again");
                    }
                });
    }

    /** Keeps waiting until a fix is within the permissible accuracy, then registers it. */
    private void onFix(Location location) {
        // A batch without a location is ignored, and the wait goes on.
        if (location == null)
            return;
        Asyncdialog.setMessage("Please wait...accuracy is " + location.getAccuracy() + " meters");
        // Accuracy is a radius in metres, and a fix equal to the limit is still rejected: with a
        // limit of 20, 19.5 passes and 20.0 keeps waiting.
        if (location.getAccuracy() >= Common.permissibleAccuracyForPhoto)
            return;
        // Updates stop before the submit, so later fixes stop reaching onFix.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        // The position is stored in Common as strings and read back from there for the body.
        Common.setLatitude(String.valueOf(location.getLatitude()));
        Common.setLongitude(String.valueOf(location.getLongitude()));
        Common.setAcc(String.valueOf(location.getAccuracy()));
        // millParams adds the chosen district, mandal and mill ids, the same ones the registration
        // check sent.
        JSONObject parms = millParams("SUBMIT PPC LOCATION");
        put(parms, "LOCATION_LAT", Common.getLatitude());
        put(parms, "LOCATION_LONG", Common.getLongitude());
        put(parms, "ACCURACY", Common.getAcc());
        post(Config.SUBMIT_PPC_LOCATION, parms, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                final JSONObject reply = reply(response);
                final Dialog aDialog = AlertBox.showAlertDialog(GeoTagActivity.this, reply.optString("RESPONSE_MSG"));
                ((Button) aDialog.findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        // Only a 200 reply closes the screen after OK; any other code leaves it
                        // open for another try.
                        if (reply.optString("RESPONSE_CODE").equals("200"))
                            finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the updates if the screen closes while it is still waiting for a fix.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply finish this screen: it opens NavDrawerMainActivity with CLEAR_TOP,
        // which closes this screen when that activity is below it in the task.
        Intent intent = new Intent(this, NavDrawerMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private JSONObject params(String module) {
        JSONObject parms = new JSONObject();
        put(parms, "USER_ID", Common.getUsername());
        put(parms, "Session_Id", Common.getSessionId());
        put(parms, "Module", module);
        put(parms, "Version", Common.getVersion());
        return parms;
    }

    private JSONObject millParams(String module) {
        JSONObject parms = params(module);
        put(parms, "DistrictId", distId);
        put(parms, "MandalId", mandalId);
        put(parms, "MillId", millId);
        return parms;
    }

    /**
     * JSONObject.put declares JSONException; the keys here are non-null literals, so the exception
     * is wrapped unchecked and callers need no try.
     */
    private static void put(JSONObject o, String key, String value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Unparsable text gives an empty object, so callers read "" from optString instead of
     * catching.
     */
    private static JSONObject reply(String response) {
        try {
            return new JSONObject(response);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** [["Select","00"], [name, id]...] from a 200 reply; a non-200 reply leaves "Select" and is shown. */
    private ArrayList<ArrayList<String>> rows(String response, String array, String nameKey, String idKey) {
        ArrayList<ArrayList<String>> data = new ArrayList<>();
        ArrayList<String> select = new ArrayList<>();
        select.add("Select");
        select.add("00");
        data.add(select);
        JSONObject reply = reply(response);
        if (!reply.optString("RESPONSE_CODE").equals("200")) {
            Alert(reply.optString("RESPONSE_MSG"));
            return data;
        }
        JSONArray list = reply.optJSONArray(array);
        // A missing array leaves only the placeholder, and optString turns a missing name or id
        // into "" instead of throwing.
        for (int i = 0; list != null && i < list.length(); i++) {
            ArrayList<String> row = new ArrayList<>();
            row.add(list.optJSONObject(i).optString(nameKey));
            row.add(list.optJSONObject(i).optString(idKey));
            data.add(row);
        }
        return data;
    }

    /** POSTs the JSON body as the other screens do; the progress dialog is up until the reply. */
    private void post(String url, JSONObject parms, final Response.Listener<String> listener) {
        // Offline, nothing is sent; the dialog is dismissed because it may already be up from the
        // wait for a fix.
        if (!Common.isConnectedToInternet(this)) {
            Asyncdialog.dismiss();
            Alert(getString(R.string.no_internet));
            return;
        }
        Asyncdialog.show();
        // The body is encoded once, as UTF-8, to match the declared charset.
        final byte[] body = parms.toString().getBytes(StandardCharsets.UTF_8);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Asyncdialog.dismiss();
                // The dialog closes before the caller's listener runs, so a listener that needs it
                // must show it again, as checkLocationRegistered does.
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Asyncdialog.dismiss();
                Alert("Error" + error.toString().trim());
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // 20 s per attempt, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestSingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Used for every message on this screen except the submit result; its OK only dismisses it.
     */
    private void Alert(String message) {
        final Dialog aDialog = AlertBox.showAlertDialog(this, message);
        ((Button) aDialog.findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
    }
}
