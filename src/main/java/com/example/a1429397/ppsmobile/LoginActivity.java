/*
 * Login screen that checks the app version, validates credentials and signs the user in. onCreate
 * requests phone and location permissions, reads a device id into Config and starts the version
 * check. A button click runs validatedetails and then login, which posts an XML body with the
 * SHA-512-hashed password and parses the JSON reply. On success the user data goes into
 * SessionManager and the static Common fields before NavDrawerMainActivity starts. pDialog is
 * shown around each request, and every parser and the version-check callback overwrite the shared
 * responseJsonObject.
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
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.SessionManager;
import com.tcs.pps.network.ResponseListener;
import com.tcs.pps.network.RestService;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view references, the progress dialog and the session manager, which onCreate sets up
 * before any request is made.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText username, password;
    private Button loginbtn;
    private ProgressDialog pDialog;
    private SessionManager session;
    /**
     * Overwritten by each response parser and by the version-check callback, so it only ever holds
     * the first element of the last parsed result array.
     */
    JSONObject responseJsonObject = null;
    /**
     * Endpoint that login posts to; login1 resets it to the same value before posting.
     */
    private String url = Config.server_url + "rest/login/loginVerification";
    /**
     * Assigned only in login1; login builds its own entity and does not store it.
     */
    HttpEntity Stringentity;
    private Context context;
    /**
     * Request codes 100 and 200 are the only ones onRequestPermissionsResult branches on; 123 is
     * passed by the no-argument checkPermission.
     */
    public final int MY_PERMISSIONS_READ_PHONE_STATE = 100;
    public final int MY_PERMISSIONS_READ_LOCATION_STATE = 200;
    public static final int MY_PERMISSIONS_REQUEST_PHONE_AND_LOCATION = 123;
    /**
     * Set to true whenever checkPermission(Context, Activity) issues a request, and reset to false
     * when a request with code 100 or 200 is granted.
     */
    public boolean isPermissionRequested = false;
    private String deviceId = "";
    /**
     * Created in checkAppVersion only when the network is available, so it can still be null when
     * onDestroy runs.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Permission requests are answered asynchronously. On a first launch below Android P,
        // getDeviceId_2 further down therefore still sees the phone permission as denied and
        // returns an empty id.
        checkPermission(getApplicationContext(), LoginActivity.this);
        session = new SessionManager(getApplicationContext());
        // Must come before checkAppVersion, which calls pDialog.show() right away.
        intPDialog();
        checkAppVersion();
        username = (EditText) findViewById(R.id.user);
        password = (EditText) findViewById(R.id.key);
        loginbtn = (Button) findViewById(R.id.login);
        // The id is stored in Config because generatexml reads it from there; validatedetails
        // replaces it if it is empty.
        Config.setIMEINumber(deviceId = getDeviceId_2());//imei


        loginbtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // validatedetails may also set a substitute IMEI in Config, so the XML built by
                // login always has the value chosen here.
                if (validatedetails()) {
                    login();
                }
            }
        });

    }

    /**
     * Posts the same request as login but hands the reply to parselogin1Response, which stores
     * fewer session fields and handles no special login codes.
     */
    private void login1() {
        pDialog.show();
        url = Config.server_url + "rest/login/loginVerification";

        Stringentity = null;
        try {
            String xmlRequest = generatexml();
            Stringentity = new StringEntity(xmlRequest, "UTF-8");
            RestService call = new RestService(LoginActivity.this, new ResponseListener() {

                @Override
                public void onSuccess(int caller, String response) {
                    pDialog.dismiss();
                    // An empty body only closes the progress dialog; no message is shown and the
                    // screen stays as it is.
                    if (!response.equalsIgnoreCase("")) {
                        parselogin1Response(response);
                    }
                }

                @Override
                public void onError(int responseCode, String error) {
                    pDialog.dismiss();
                    Helper.AlertBox(getApplicationContext(), getResources().getString(R.string.unable_to_process_your_request));
                }
            }, 200, url, "", "POST",xmlRequest, true, getResources().getString(
                    R.string.waitText));
            // The body produced by generatexml is XML, so the request declares text/xml rather
            // than the RestService default.
            call.setContentType("text/xml");
            call.execute();

        } catch (Exception e) {
            pDialog.dismiss();
            e.printStackTrace();
            // Any failure while building or starting the request is shown to the user with the
            // exception text.
            final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, "Exeption: " + e.toString() + " occurred");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Reads result[0] and branches only on success versus anything else; on success it fills the
     * session and Common with the basic user fields and opens the main screen.
     */
    private void parselogin1Response(String response) {

        try {
            JSONObject jsnobjectroots = new JSONObject(response);
            JSONArray jsonArray = jsnobjectroots.getJSONArray("result");
            responseJsonObject = jsonArray.getJSONObject(0);

            // The old session is cleared before the branch, so a failed login also leaves no
            // earlier session behind.
            session.clearSession();

            if (responseJsonObject.getString("logincode").equalsIgnoreCase(Config.LOGIN_SUCCESS)) {
                session.createLoginSession(responseJsonObject.getString("logUserId"), responseJsonObject.getString("logUserDistId"),
                        responseJsonObject.getString("logPPCCode"), responseJsonObject.getString("ogUserMandalId"), responseJsonObject.getString("logFirstName"));
                Common.setPccInfoCode(responseJsonObject.getString("logPPCCode"));
                Common.setUsername(username.getText().toString());
                Common.setDesignation(responseJsonObject.getString("logUserDesigName"));
                Intent intent = new Intent(LoginActivity.this, NavDrawerMainActivity.class);
                intent.putExtra("userId", username.getText().toString());
                intent.putExtra("PccInfoCode", responseJsonObject.getString("logPPCCode"));
                intent.putExtra("did", responseJsonObject.getString("logUserDistId"));
                intent.putExtra("Imei", Config.getIMEINumber());
                startActivity(intent);
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, responseJsonObject.getString("MESSAGE"));
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            // A malformed reply only logs the stack trace; no dialog is shown on this path.
            pDialog.dismiss();
            e.printStackTrace();
        }

    }

    /**
     * Normal login path. It builds the XML body, posts it to url through RestService with a wait
     * text, and passes any non-empty reply to parseValidateUserResponse.
     */
    private void login() {
        pDialog.show();

        try {
            String xmlRequest = generatexml();
            new StringEntity(xmlRequest, "UTF-8");
            RestService call = new RestService(LoginActivity.this, new ResponseListener() {

                @Override
                public void onSuccess(int caller, String response) {
                    pDialog.dismiss();
                    if (!response.equalsIgnoreCase("")) {
                        parseValidateUserResponse(response);
                    }
                }

                @Override
                public void onError(int responseCode, String error) {
                    pDialog.dismiss();
                    Helper.AlertBox(getApplicationContext(), getResources().getString(R.string.unable_to_process_your_request));
                }
            }, 200, url, "", "POST",xmlRequest, true, getResources().getString(
                    R.string.waitText));
            // The server receives the XML body as text/xml, the same as in login1.
            call.setContentType("text/xml");
            call.execute();

        } catch (Exception e1) {
            // Failures while building the request only close the dialog and log the trace.
            pDialog.dismiss();
            e1.printStackTrace();
        }
    }

    /**
     * Branches on result[0].logincode. For example, a reply whose logincode equals
     * Config.LOGIN_SUCCESS fills the session and Common, while a logincode of "205" shows the
     * reply's MESSAGE in a dialog.
     */
    private void parseValidateUserResponse(String response) {

        try {
            JSONObject jsnobjectroots = new JSONObject(response);
            JSONArray jsonArray = jsnobjectroots.getJSONArray("result");
            // Only the first element of "result" is used. An empty array or any missing key read
            // with getString throws JSONException, and the catch below shows an error message.
            responseJsonObject = jsonArray.getJSONObject(0);

            // Clearing happens before every branch, so codes "04", "08", "205" and the others all
            // leave the session empty unless the success branch fills it again.
            session.clearSession();

            // Success stores more than parselogin1Response: the session id, mobile number, role id
            // and district id are also kept in Common for later screens.
            if (responseJsonObject.getString("logincode").equalsIgnoreCase(Config.LOGIN_SUCCESS)) {
                session.createLoginSession(responseJsonObject.getString("logUserId"), responseJsonObject.getString("logUserDistId"),
                        responseJsonObject.getString("logPPCCode"), responseJsonObject.getString("ogUserMandalId"), responseJsonObject.getString("logFirstName"));
                Common.setPccInfoCode(responseJsonObject.getString("logPPCCode"));
                Common.setUsername(username.getText().toString());
                Common.setDesignation(responseJsonObject.getString("logUserDesigName"));
                Common.setSessionId(responseJsonObject.getString("Session_Id"));
                Common.setMobileNo(responseJsonObject.getString("logMobileNo"));
                // optString gives an empty string for a missing key, so an absent role id or
                // district id does not abort the login, unlike the getString reads above.
                Common.setUSER_ROLE(responseJsonObject.optString("logUserRoleId"));
                Common.setDistrictId(responseJsonObject.optString("logUserDistId"));

                Intent intent = new Intent(LoginActivity.this, NavDrawerMainActivity.class);
                intent.putExtra("userId", username.getText().toString());
                intent.putExtra("PccInfoCode", responseJsonObject.getString("logPPCCode"));
                intent.putExtra("did", responseJsonObject.getString("logUserDistId"));
                intent.putExtra("Imei", Config.getIMEINumber());
                // The success code is passed both as an intent extra and through Common, so the
                // next screen can read it either way.
                intent.putExtra("LoginCode", Config.LOGIN_SUCCESS);
                Common.setLoginCodeRe(Config.LOGIN_SUCCESS);
                startActivity(intent);

            } else if (responseJsonObject.getString("logincode").equalsIgnoreCase("08")) {
                final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, responseJsonObject.getString("MESSAGE"));
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            } else if (responseJsonObject.getString("logincode").equalsIgnoreCase("205")) {
                final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, responseJsonObject.getString("MESSAGE"));
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            } else if (responseJsonObject.getString("logincode").equalsIgnoreCase("04")) {
                // Code "04" opens the main screen without creating a session. Only the trimmed
                // username and the "04" code are passed on, both in the intent and in Common.
                Intent intent = new Intent(LoginActivity.this, NavDrawerMainActivity.class);
                Common.setUsername(username.getText().toString().trim());
                intent.putExtra("LoginCode", "04");// to send intent
                Common.setLoginCodeRe("04");// to store in common
                startActivity(intent);
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, responseJsonObject.getString("MESSAGE"));
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            // Any missing key, an empty result array or a non-JSON body ends here with a generic
            // error dialog.
            pDialog.dismiss();
            e.printStackTrace();
            AlertBox.showAlertDialog(LoginActivity.this, getResources().getString(R.string.unable_to_process_your_request));
        }

    }

    /**
     * Same flow as parselogin1Response, but a JSON error is shown to the user with the exception
     * text instead of only being logged.
     */
    public void parsJson(String response) {

        try {
            JSONObject jsnobjectroot = new JSONObject(response);
            JSONArray jsonArray = jsnobjectroot.getJSONArray("result");
            responseJsonObject = jsonArray.getJSONObject(0);
            final Dialog aDialog;
            // The session is cleared before the branch here as well, so a rejected login leaves no
            // stored user.
            session.clearSession();

            if (responseJsonObject.getString("logincode").equalsIgnoreCase(Config.LOGIN_SUCCESS)) {
                session.createLoginSession(responseJsonObject.getString("logUserId"), responseJsonObject.getString("logUserDistId"),
                        responseJsonObject.getString("logPPCCode"), responseJsonObject.getString("ogUserMandalId"), responseJsonObject.getString("logFirstName"));
                Common.setPccInfoCode(responseJsonObject.getString("logPPCCode"));
                Common.setUsername(username.getText().toString());
                Common.setDesignation(responseJsonObject.getString("logUserDesigName"));
                Intent intent = new Intent(LoginActivity.this, NavDrawerMainActivity.class);
                intent.putExtra("userId", username.getText().toString());
                intent.putExtra("PccInfoCode", responseJsonObject.getString("logPPCCode"));
                intent.putExtra("did", responseJsonObject.getString("logUserDistId"));
                intent.putExtra("Imei", Config.getIMEINumber());
                startActivity(intent);

            } else {
                aDialog = AlertBox.showAlertDialog(LoginActivity.this, responseJsonObject.getString("MESSAGE"));
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } catch (JSONException e) {

            e.printStackTrace();
            // The exception text is shown as the message of the dialog.
            final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, e.toString().trim());
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }


    }

    /**
     * On Android P and later this returns Settings.Secure.ANDROID_ID. On older versions it asks
     * for READ_PHONE_STATE if missing, returns "" while that permission is not granted, and
     * otherwise returns the telephony device id, or ANDROID_ID when that id is null.
     */
    private String getDeviceId_2() {

        String deviceId;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {

            if (ContextCompat.checkSelfPermission(LoginActivity.this,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.getDeviceId();
            } else {
                // The request is asynchronous, so the check just below still sees the permission
                // as denied the first time it is asked.
                ActivityCompat.requestPermissions(LoginActivity.this,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        202);
            }

            final TelephonyManager mTelephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(LoginActivity.this,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // An empty id makes validatedetails substitute a random 15-digit value before the
                // first login.
                return "";
            }

            if (mTelephony.getDeviceId() != null) {

                deviceId = mTelephony.getDeviceId();
            } else {
                // Falls back to ANDROID_ID so the method still returns something when the
                // telephony id is null.
                deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        return deviceId;

    }

    /**
     * Only the username is HTML-encoded, so a name like a&b is sent as a&amp;b and cannot break
     * the XML. The password goes in as lowercase hex digits from getSHA512, and the IMEI is
     * inserted from Config as is.
     */
    private String generatexml() {
        String hashedPassword = getSHA512(password.getText().toString());
        String input = "<USERDATA><USERNAME>" + TextUtils.htmlEncode(username.getText().toString()) + "</USERNAME><PASSWORD>"
                + hashedPassword
                + "</PASSWORD><IMEI>" +
                Config.getIMEINumber()
                + "</IMEI></USERDATA>";
        return input;
    }

    /**
     * Checks run in a fixed order: network, username, password, then device id. The first failing
     * check shows its own dialog and makes the method return false; a whitespace-only username or
     * password counts as non-empty and passes.
     */
    public boolean validatedetails() {
        boolean flag = true;
        if (Helper.isNetworkAvailable(this)) {
            if ((username.getText().toString() != null) && (username.getText().toString().length() != 0)) {
                if ((password.getText().toString() != null) && (password.getText().toString().length() != 0)) {
                    // A null or empty id is replaced. getDeviceId_2 returns an empty string when
                    // phone permission is missing.
                    if (TextUtils.isEmpty(Config.getIMEINumber())) {
                        // no device id available: fall back to a random 15-digit number
                        String imeino = String.valueOf(generateRandomDigits(15));
                        // generateRandomDigits stays between 800000000000000 and 899999999999999.
                        // For example, a draw of 0.25 gives 825000000000000, which has 15 digits
                        // and is positive, so the value is stored.
                        if (imeino.length()!=15 || Long.parseLong(imeino) <= 0 ){
                            flag = false;
                            final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, "IMEI Number not captured");
                            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });

                        }else {
                            // Once stored, the IMEI is no longer empty, so later login attempts
                            // reuse this same value instead of drawing a new one.
                            Config.setIMEINumber(imeino);

                        }


                    }

                } else {
                    flag = false;
                    final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, "Please Enter Password");
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            } else {
                flag = false;
                final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, "Please Enter Username");
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });

            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, "Please check internet connectivity ");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            // The no-network path also returns false, so login is not attempted.
            flag = false;
        }

        return flag;
    }

    /**
     * The dialog cannot be cancelled by the user, so every request path has to dismiss it itself,
     * in both the success and error callbacks.
     */
    private void intPDialog() {
        pDialog = new ProgressDialog(LoginActivity.this);
        pDialog.setTitle("PPS");
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
    }

    /**
     * Sends a GET with version string "2.2" to Config.VERSIONCHECKURL and reads
     * APK_VERSION_DTLS[0]. Only the status "MISMATCH" opens a dialog whose OK button starts a
     * browser on VERSION_URL and closes this screen; any other status leaves the login screen
     * usable.
     */
    private void checkAppVersion() {
        pDialog.show();

        if (Helper.isNetworkAvailable(getApplicationContext())) {
            // This local url shadows the login endpoint field, so the field is unaffected by the
            // version check.
            String url = Config.VERSIONCHECKURL + "2.2";
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            pDialog.dismiss();
                            try {
                                JSONObject jsnobjectroots = new JSONObject(response);
                                final JSONArray jsonArray = jsnobjectroots.getJSONArray("APK_VERSION_DTLS");
                                responseJsonObject = jsonArray.getJSONObject(0);
                                String msg = responseJsonObject.getString("VERSION_STATUS");
                                // VERSION_URL is read for every status, so a reply without it goes
                                // to the catch block even when no update is needed.
                                final String url = responseJsonObject.getString("VERSION_URL");
                                if (msg.equalsIgnoreCase("MISMATCH")) {
                                    final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, "Press ok to Download");
                                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                                    okBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            aDialog.dismiss();
                                            Intent browserintent = new Intent(Intent.ACTION_VIEW);
                                            browserintent.setData(Uri.parse(url));
                                            startActivity(browserintent);
                                            finish();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                pDialog.dismiss();
                                e.printStackTrace();
                                final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, "Unable to get proper response from server. Please try again");
                                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {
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
                    pDialog.dismiss();
                    final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, "Unable to get proper response from server. Please try again");
                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            });
            // Uses Config.SOCKET_TIMEOUT_MS as the timeout, one retry and a backoff multiplier of
            // 1.0, so the retry waits with the same timeout.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS,
                    1, 1.0f));
            // Kept in the field so onDestroy can stop the queue.
            requestQueue = Volley.newRequestQueue(LoginActivity.this);
            requestQueue.add(stringRequest);
        } else {
            // Without a network the dialog's OK button calls finishAffinity, closing every
            // activity of this task instead of just dismissing the dialog.
            pDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(LoginActivity.this, "Please Check Internet Connectivity");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                    finishAffinity();
                }
            });
        }
    }


    /**
     * Hashes the bytes from input.getBytes(), which uses the platform default charset. BigInteger
     * with signum 1 reads the 64 digest bytes as an unsigned number, and toString(16) drops
     * leading zeros. For example, a digest whose first byte is 0x0a gives 127 hex characters, and
     * one "0" is added in front.
     */
    public static String getSHA512(String input) {


        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] messageDigest = digest.digest(input.getBytes());

            BigInteger number = new BigInteger(1, messageDigest);
            String hashtext = number.toString(16);


            // Zero-pad to the full 128 hex characters
            while (hashtext.length() < 128) {
                hashtext = "0" + hashtext;
            }
            return hashtext;
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown as an unchecked one, so callers such as
            // generatexml need no try block.
            throw new RuntimeException(e);
        }
    }


    /**
     * Asks for READ_PHONE_STATE with code 100 if it is missing. It then asks for
     * ACCESS_FINE_LOCATION with code 200 only when both fine and coarse location are denied, so
     * granted coarse location alone skips that request.
     */
    public void checkPermission(Context con, Activity thisActivity) {
        if (ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(thisActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_READ_PHONE_STATE);
            isPermissionRequested = true;
        }

        if ((ActivityCompat.checkSelfPermission(thisActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(thisActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            isPermissionRequested = true;
            ActivityCompat.requestPermissions(thisActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_READ_LOCATION_STATE);
            return;

        }

    }

    /**
     * Returns true below Android M or when READ_PHONE_STATE is already granted. Otherwise it asks
     * for phone and fine-location permissions with code 123, first through a rationale dialog if
     * the system says one should be shown, and returns false.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int currentAPIVersion = Build.VERSION.SDK_INT;
            if (currentAPIVersion >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_PHONE_STATE)) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                        alertBuilder.setCancelable(true);
                        alertBuilder.setTitle("Permission necessary");
                        alertBuilder.setMessage("Write calendar permission is necessary to write event!!!");
                        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_PHONE_AND_LOCATION);
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_PHONE_AND_LOCATION);
                            }
                        });
                        AlertDialog alert = alertBuilder.create();
                        alert.show();

                    } else {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_PHONE_AND_LOCATION);
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_PHONE_AND_LOCATION);
                    }
                    // Returns false as soon as the requests are issued; the user's answer arrives
                    // later through onRequestPermissionsResult.
                    return false;

                } else {
                    return true;
                }

            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Only the first grant result is checked. A grant clears isPermissionRequested, and a denial
     * only shows a message without asking again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_READ_PHONE_STATE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermissionRequested = false;
                } else {
                    AlertBox.showAlertDialog(LoginActivity.this, "Application Requires User Permission. Please try again.");
                }
                return;
            }

            case MY_PERMISSIONS_READ_LOCATION_STATE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermissionRequested = false;
                } else {
                    AlertBox.showAlertDialog(LoginActivity.this, "Application Requires User Permission. Please try again.");
                }
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley queue, if one was created, when the activity is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with a confirmation. OK closes the whole task through
        // finishAffinity, and Cancel just dismisses the dialog.
        final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(this, "Do you want to exit ?");
        Button okBtn = (Button)aDialog.findViewById(R.id.btnOk_two);
        Button cancelBtn = (Button)aDialog.findViewById(R.id.btnCancel_two);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                finishAffinity();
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
     * Scales Math.random(), which is in [0, 1), by the 100000000000000 gap above leftLimit. For
     * example, 0.5 gives 850000000000000, so every result lies from 800000000000000 up to but not
     * including 900000000000000.
     */
    public static long generateRandomDigits(int n) {
        long leftLimit = 800000000000000L;
        long rightLimit = 900000000000000L;
        return leftLimit + (long) (Math.random() * (rightLimit - leftLimit));
    }
}
