/*
 * Screen that loads one RBK's basic details from the server, shows them read-only, and lets the
 * user enter and submit names, mobile numbers and emails for VAA, TA, DEO and up to three helpers.
 * onCreate binds the views, starts a POST to loadrbkonedetails and hooks up the submit button. The
 * load response goes to parseJson, which fills the read-only fields, stores the category and shows
 * or hides helper rows by it. On submit, validateDetails checks the fields, then submitDetails
 * posts the form to submitrbkonedetails and parseSubmitJson reports the outcome. The category
 * field and the helper row visibility are the state that ties loading, validation and submission
 * together.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RBKBasicDetailsActivity extends AppCompatActivity {

    /**
     * Read-only outputs, filled only by parseJson from the first record of the load response;
     * nothing on this screen reads them back.
     */
    TextView rbk_category_tv,cultivated_land_tv,preferred_tv,non_preferred_tv,potential_qty_tv,gunnies_req_tv;
    /**
     * Staff inputs; validateDetails requires every one of these, and submitDetails sends them
     * trimmed whatever the category is.
     */
    EditText vaa_et,ta_et,deo_et,vaaMobile_et,taMobile_et,deoMobile_et,vaaEmail_et,taEmail_et,deoEmail_et;
    /**
     * Helper inputs; which of them are checked and sent depends on the category loaded by
     * parseJson.
     */
    EditText helper1_et,helper2_et,helper3_et,helper1Mobile_et,helper2Mobile_et,helper3Mobile_et;
    /**
     * Containers whose visibility parseJson sets from the category; validateDetails reads the
     * helper 2 and helper 3 containers' visibility to decide whether those fields are required, so
     * this visibility is also the form's rule state.
     */
    LinearLayout helper1LL,helper2LL,helper3LL,helper1MobileLL,helper2MobileLL,helper3MobileLL;
    Button submit_btn;
    /**
     * Used only for the district id sent as DID in both requests.
     */
    SessionManager session;
    /**
     * Empty until a load succeeds; parseJson sets it, and it drives both the helper row visibility
     * and which helper keys submitDetails sends.
     */
    private String category = "";
    /**
     * Replaced by a new dialog for each request; the callbacks read this field when they run and
     * dismiss whatever dialog it holds at that time.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rbkbasic_details);
        // Created before the load request, because that request reads the district id from it.
        session=new SessionManager(this);
        // Views must be bound before getRBKBasicDetails, whose response handler writes into them,
        // and before the listener below is attached to submit_btn.
        initializeViews();
        // Runs once per creation; until it succeeds, category stays empty and the helper rows keep
        // their layout visibility.
        getRBKBasicDetails();
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateDetails shows its own alert on failure, so nothing more is done here
                // when it returns false.
                if (validateDetails()){
                    // First connectivity check; submitDetails checks again with
                    // Helper.isNetworkAvailable before it sends anything.
                    if (Helper.isConnectedToInternet(RBKBasicDetailsActivity.this)) {
                        submitDetails();
                    }else {
                        Alert("Please turn on Internet !");
                    }
                }
            }
        });
    }

    /**
     * Binds every field to its layout view; the casts assume the layout declares these ids with
     * matching widget types.
     */
    private void initializeViews() {
        rbk_category_tv=(TextView)findViewById(R.id.rkb_category);
        cultivated_land_tv=(TextView)findViewById(R.id.total_extent_cultivated_land);
        preferred_tv=(TextView)findViewById(R.id.extent_of_land_perferred);
        non_preferred_tv=(TextView)findViewById(R.id.extent_of_land_nonperferred);
        potential_qty_tv=(TextView)findViewById(R.id.potential_qty);
        gunnies_req_tv=(TextView)findViewById(R.id.total_qunnies_required);

        vaa_et=(EditText)findViewById(R.id.vaaName);
        ta_et=(EditText)findViewById(R.id.taName);
        deo_et=(EditText)findViewById(R.id.deoName);

        vaaMobile_et=(EditText)findViewById(R.id.vaaMobile);
        taMobile_et=(EditText)findViewById(R.id.taMobile);
        deoMobile_et=(EditText)findViewById(R.id.deoMobile);

        vaaEmail_et=(EditText)findViewById(R.id.vaaEmail);
        taEmail_et=(EditText)findViewById(R.id.taEmail);
        deoEmail_et=(EditText)findViewById(R.id.deoEmail);

        helper1_et=(EditText)findViewById(R.id.helper1Name);
        helper2_et=(EditText)findViewById(R.id.helper2Name);
        helper3_et=(EditText)findViewById(R.id.helper3Name);

        helper1Mobile_et=(EditText)findViewById(R.id.helper1Mobile);
        helper2Mobile_et=(EditText)findViewById(R.id.helper2Mobile);
        helper3Mobile_et=(EditText)findViewById(R.id.helper3Mobile);

        helper1_et=(EditText)findViewById(R.id.helper1Name);
        helper2_et=(EditText)findViewById(R.id.helper2Name);
        helper3_et=(EditText)findViewById(R.id.helper3Name);

        helper1LL=(LinearLayout)findViewById(R.id.helper1NameLL);
        helper2LL=(LinearLayout)findViewById(R.id.helper2NameLL);
        helper3LL=(LinearLayout)findViewById(R.id.helper3NameLL);


        helper1MobileLL=(LinearLayout)findViewById(R.id.helper1MobileLL);
        helper2MobileLL=(LinearLayout)findViewById(R.id.helper2MobileLL);
        helper3MobileLL=(LinearLayout)findViewById(R.id.helper3MobileLL);

        submit_btn=(Button)findViewById(R.id.submitBtn);
    }

    /**
     * Checks the names first, then the mobiles, then the emails, and returns true only if no
     * branch fired. Helper 1's name and mobile are always required. Helper 2 and 3 are required
     * only when their rows are VISIBLE, which parseJson sets for categories A and B.
     */
    private boolean validateDetails() {

        // Only the first invalid field is reported
        boolean isvalid=true;
        if (!(vaa_et.getText().toString() !=null && vaa_et.getText().toString().length() !=0)){
            isvalid=false;
            Alert("Please enter VAA Name");
        }else if (!(ta_et.getText().toString() !=null && ta_et.getText().toString().length() !=0)){
            isvalid=false;
            Alert("Please enter TA Name");
        }else if (!(deo_et.getText().toString() !=null && deo_et.getText().toString().length() !=0)){
            isvalid=false;
            Alert("Please enter DEO Name");
        }else if (!(helper1_et.getText().toString() !=null && helper1_et.getText().toString().length() !=0)){
            isvalid=false;
            Alert("Please enter Helper1 Name");
        }else if (helper2LL.getVisibility()==View.VISIBLE && !(helper2_et.getText().toString() !=null && helper2_et.getText().toString().length() !=0)){
            isvalid=false;
            Alert("Please enter Helper2 Name");
        }else if (helper3LL.getVisibility()==View.VISIBLE && !(helper3_et.getText().toString() !=null && helper3_et.getText().toString().length() !=0)){
            isvalid=false;
            Alert("Please enter Helper3 Name");
        }else if (!(vaaMobile_et.getText().toString() !=null && vaaMobile_et.getText().toString().length() ==10 && isValidMobile(vaaMobile_et.getText().toString().trim()))){
            isvalid=false;
            Alert("Please enter valid vaa mobile");
        }else if (!(taMobile_et.getText().toString() !=null && taMobile_et.getText().toString().length() ==10 && isValidMobile(taMobile_et.getText().toString().trim()))){
            isvalid=false;
            Alert("Please enter valid ta mobile");
        }else if (!(deoMobile_et.getText().toString() !=null && deoMobile_et.getText().toString().length() ==10 && isValidMobile(deoMobile_et.getText().toString().trim()))){
            isvalid=false;
            Alert("Please enter valid deo mobile");
        }else if (!(helper1Mobile_et.getText().toString() !=null && helper1Mobile_et.getText().toString().length() ==10 && isValidMobile(helper1Mobile_et.getText().toString().trim()))){
            isvalid=false;
            Alert("Please enter valid Helper1 mobile");
        }else if (helper2MobileLL.getVisibility()==View.VISIBLE && !(helper2Mobile_et.getText().toString() !=null && helper2Mobile_et.getText().toString().length() ==10 && isValidMobile(helper2Mobile_et.getText().toString().trim()))){
            isvalid=false;
            Alert("Please enter valid Helper2 mobile");
        }else if (helper3MobileLL.getVisibility()==View.VISIBLE && !(helper3Mobile_et.getText().toString() !=null && helper3Mobile_et.getText().toString().length() ==10 && isValidMobile(helper3Mobile_et.getText().toString().trim()))){
            isvalid=false;
            Alert("Please enter valid Helper3 mobile");
        }else if (!(vaaEmail_et.getText().toString() !=null && isValidMail(vaaEmail_et.getText().toString().trim()))){
            isvalid=false;
            Alert("Please enter valid vaa email");
        }else if (!(taEmail_et.getText().toString() !=null && isValidMail(taEmail_et.getText().toString().trim()))){
            isvalid=false;
            Alert("Please enter valid ta email");
        }else if (!(deoEmail_et.getText().toString() !=null && isValidMail(deoEmail_et.getText().toString().trim()))){
            isvalid=false;
            Alert("Please enter valid deo email");
        }

        return isvalid;
    }

    /**
     * Accepts exactly ten digits whose first digit is 6 to 9. For example, "6123456789" matches,
     * "5123456789" fails on its first digit, and "61234" fails on its length.
     */
    private boolean isValidMobile(String phone) {
        String expression = "^[6-9]\\d{9}$";
        return phone.matches(expression);
    }

    /**
     * Uses Android's Patterns.EMAIL_ADDRESS; matches() requires the whole string to be an address,
     * so any extra text before or after it fails.
     */
    private boolean isValidMail(String email) {
        CharSequence inputStr = email;

        Pattern pattern = Patterns.EMAIL_ADDRESS;
        Matcher matcher = pattern.matcher(inputStr);

        return matcher.matches();
    }

    /**
     * Shows a non-cancelable progress dialog, then posts the user, session, district, RBK code and
     * designation as JSON. The dialog is dismissed in each of the four outcomes below: a response,
     * a Volley error, a JSON build failure, or no network.
     */
    private void getRBKBasicDetails() {
        pDialog = new ProgressDialog(RBKBasicDetailsActivity.this);
        pDialog.setTitle("PPS");
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Without a network the request is never built, and only the alert is shown.
        if (Helper.isNetworkAvailable(getApplicationContext())) {

            String url = Config.server_url + "rest/searchaadhar/loadrbkonedetails";

            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                // DID comes from the session's user details map, while the other values come from
                // Common's static getters.
                parms.put("DID", session.getUserDetails().get("district_id"));
                parms.put("RBK_CODE", Common.getPccInfoCode());
                parms.put("Designation_Name", Common.getDesignation());

                // Serialized once and captured by getBody, so the request sends this exact string.
                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Volley delivers responses on the main thread, so parseJson can
                                // update the views directly.
                                pDialog.dismiss();
                                parseJson(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                pDialog.dismiss();
                                // The error's toString text is shown as it is in the alert.
                                final Dialog aDialog = AlertBox.showAlertDialog(RBKBasicDetailsActivity.this, error.toString().trim());
                                final Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        aDialog.dismiss();
                                    }
                                });
                            }
                        }
                ) {

                    // Tells Volley the body is JSON rather than the form encoding StringRequest
                    // uses by default.
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    // Encodes the captured JSON as UTF-8; if the charset is unsupported it logs
                    // the problem and returns null, which sends the POST with no body.
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    // Also sets Content-Type as an explicit header, with the same value as
                    // getBodyContentType.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
                // 20-second timeout, one retry, backoff multiplier 1.0. After a timeout, Volley
                // grows the timeout by itself times the multiplier, so the retry waits up to 40
                // seconds.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f));
                // Queued through RequestSingleton, and the call returns at once; the result
                // arrives later through the listeners above.
                RequestSingleton.getInstance(RBKBasicDetailsActivity.this).addToRequestQueue(stringRequest);


            } catch (JSONException e) {
                // Reached only if a put rejects its key or value; the progress dialog is closed
                // and the exception text is shown.
                e.printStackTrace();
                pDialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(RBKBasicDetailsActivity.this, e.toString().trim());
                final Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {
            // The progress dialog was already shown above, so it must be closed here before the
            // alert appears.
            pDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(RBKBasicDetailsActivity.this, "Please Check Internet Connectivity");
            final Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }

    }

    /**
     * Builds the same kind of request as getRBKBasicDetails, but the body carries the form values
     * and the response goes to parseSubmitJson. The click handler calls this only after
     * validateDetails returns true; the fields are not checked again here.
     */
    private void submitDetails() {
        pDialog = new ProgressDialog(RBKBasicDetailsActivity.this);
        pDialog.setTitle("PPS");
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        if (Helper.isNetworkAvailable(getApplicationContext())) {

            String url = Config.server_url + "rest/searchaadhar/submitrbkonedetails";

            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("DID", session.getUserDetails().get("district_id"));
                // RBK_CODE and PCC_CODE both carry the same getPccInfoCode value.
                parms.put("RBK_CODE", Common.getPccInfoCode());
                parms.put("PCC_CODE", Common.getPccInfoCode());
                parms.put("Designation_Name", Common.getDesignation());

                // Holds whatever the last successful load stored; if no load has succeeded it is
                // still the initial empty value, and none of the helper branches below match.
                parms.put("RBK_Category",category);

                // Values are trimmed here, matching the trimmed text that the mobile and email
                // checks validated.
                parms.put("VAA_Name", vaa_et.getText().toString().trim());
                parms.put("TA_Name", ta_et.getText().toString().trim());
                parms.put("DEO_Name",deo_et.getText().toString().trim());
                parms.put("Vaa_Mobile_Number", vaaMobile_et.getText().toString().trim());
                parms.put("TA_Mobile_Number", taMobile_et.getText().toString().trim());
                parms.put("DEO_Mobile_Number", deoMobile_et.getText().toString().trim());
                parms.put("Vaa_Email_Id", vaaEmail_et.getText().toString().trim());
                parms.put("TA_Email_Id", taEmail_et.getText().toString().trim());
                parms.put("DEO_Email_Id", deoEmail_et.getText().toString().trim());

                // Helper keys follow the same table as parseJson's visibility: C sends helper 1, B
                // sends helpers 1 and 2, and A sends all three. A category outside A, B and C adds
                // no helper keys.
                if (category.equalsIgnoreCase("C")){
                    parms.put("Helper1_Name", helper1_et.getText().toString().trim());
                    parms.put("Helper1_Mobile_Number", helper1Mobile_et.getText().toString().trim());
                }else if (category.equalsIgnoreCase("B")){
                    parms.put("Helper1_Name", helper1_et.getText().toString().trim());
                    parms.put("Helper1_Mobile_Number", helper1Mobile_et.getText().toString().trim());
                    parms.put("Helper2_Name", helper2_et.getText().toString().trim());
                    parms.put("Helper2_Mobile_Number", helper2Mobile_et.getText().toString().trim());
                }else if (category.equalsIgnoreCase("A")){
                    parms.put("Helper1_Name", helper1_et.getText().toString().trim());
                    parms.put("Helper1_Mobile_Number", helper1Mobile_et.getText().toString().trim());
                    parms.put("Helper2_Name", helper2_et.getText().toString().trim());
                    parms.put("Helper2_Mobile_Number", helper2Mobile_et.getText().toString().trim());
                    parms.put("Helper3_Name", helper3_et.getText().toString().trim());
                    parms.put("Helper3_Mobile_Number", helper3Mobile_et.getText().toString().trim());
                }

                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                pDialog.dismiss();
                                // parseSubmitJson runs after the dialog is dismissed, so its alert
                                // is not hidden behind the progress dialog.
                                parseSubmitJson(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                pDialog.dismiss();
                                final Dialog aDialog = AlertBox.showAlertDialog(RBKBasicDetailsActivity.this, error.toString().trim());
                                final Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                okbtn.setOnClickListener(new View.OnClickListener() {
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
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
                // Same timeout, retry count and backoff as the load request.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f));
                RequestSingleton.getInstance(RBKBasicDetailsActivity.this).addToRequestQueue(stringRequest);


            } catch (JSONException e) {
                e.printStackTrace();
                pDialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(RBKBasicDetailsActivity.this, e.toString().trim());
                final Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {
            // The form values stay in their fields, so the user can tap submit again once
            // connected.
            pDialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(RBKBasicDetailsActivity.this, "Please Check Internet Connectivity");
            final Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Success is decided by RESPONSE_REMARKS equalling SUCCESS, ignoring case; optString gives an
     * empty string for a missing key, so a missing remark falls to the alert branch. Only the
     * first element of RBKBASIC_DETAILS is used.
     */
    private void parseJson(String response) {
        try{
            JSONObject jsonObject=new JSONObject(response);
            String status=jsonObject.optString("RESPONSE_REMARKS");
            if(status.equalsIgnoreCase("SUCCESS")) {
                // getJSONArray and getJSONObject(0) throw if the array is missing or empty; that
                // lands in the catch below with category and the views unchanged.
                JSONObject jObject1 = jsonObject.getJSONArray("RBKBASIC_DETAILS").getJSONObject(0);

                // Stored before any text or visibility is set; each getString throws if its key is
                // absent, so a record missing a later key leaves category set but some text views
                // unfilled and the helper rows untouched.
                category=jObject1.getString("RBK_Category");
                rbk_category_tv.setText(jObject1.getString("RBK_Category"));
                cultivated_land_tv.setText(jObject1.getString("Total_ext_land_cultivated"));
                preferred_tv.setText(jObject1.getString("land_ext_preferred"));
                non_preferred_tv.setText(jObject1.getString("land_non_preferred"));
                potential_qty_tv.setText(jObject1.getString("potential_quantity"));
                gunnies_req_tv.setText(jObject1.getString("Total_gunnies_required"));

                // Visibility table: A shows all six helper rows. B shows helper 1 and 2 names and
                // mobiles. C shows helper 1 only. An unmatched category leaves
                // the layout defaults untouched.
                if(category.equalsIgnoreCase("A")){
                    helper1LL.setVisibility(View.VISIBLE);
                    helper2LL.setVisibility(View.VISIBLE);
                    helper3LL.setVisibility(View.VISIBLE);

                    helper1MobileLL.setVisibility(View.VISIBLE);
                    helper2MobileLL.setVisibility(View.VISIBLE);
                    helper3MobileLL.setVisibility(View.VISIBLE);
                }else if(category.equalsIgnoreCase("B")){
                    helper1LL.setVisibility(View.VISIBLE);
                    helper2LL.setVisibility(View.VISIBLE);
                    helper3LL.setVisibility(View.GONE);

                    helper1MobileLL.setVisibility(View.VISIBLE);
                    helper2MobileLL.setVisibility(View.VISIBLE);
                    helper3MobileLL.setVisibility(View.GONE);
                }else if(category.equalsIgnoreCase("C")){
                    helper1LL.setVisibility(View.VISIBLE);
                    helper2LL.setVisibility(View.GONE);
                    helper3LL.setVisibility(View.GONE);

                    helper1MobileLL.setVisibility(View.VISIBLE);
                    helper2MobileLL.setVisibility(View.GONE);
                    helper3MobileLL.setVisibility(View.GONE);
                }
            }else {
                // Any other remark, such as a server message, becomes the alert text, and no field
                // is filled.
                final Dialog aDialog = AlertBox.showAlertDialog(this, status);
                final Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response is reported to the user with the exception text appended to the
            // message.
            final Dialog aDialog = AlertBox.showAlertDialog(this, e.toString().trim() + " exception occurred");
            final Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Decides success by RESPONSE_CODE, unlike parseJson, which uses RESPONSE_REMARKS; here the
     * remark is used only as the failure message.
     */
    private void parseSubmitJson(String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            String status=jsonObject.optString("RESPONSE_REMARKS");
            // RESPONSE_CODE is read with optInt, so a code sent either as a number or as a
            // numeric string is accepted.
            if (jsonObject.optInt("RESPONSE_CODE") == 200) {
                // On success, the OK button opens NavDrawerMainActivity first and then closes the
                // alert.
                final Dialog aDialog = AlertBox.showAlertDialog(RBKBasicDetailsActivity.this, "Details Submitted Successfully!");
                final Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(RBKBasicDetailsActivity.this,NavDrawerMainActivity.class));
                        aDialog.dismiss();
                    }
                });
            }else {
                // A missing or non-numeric code makes optInt return 0, so it is treated as a
                // failure and the remark is shown.
                final Dialog aDialog = AlertBox.showAlertDialog(this, status);
                final Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(this, e.toString().trim() + " exception occurred");
            final Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows a message in an AlertBox dialog whose OK button only dismisses it; the validation and
     * connectivity checks use it for their messages.
     */
    private void Alert(String message) {
        final Dialog aDialog = AlertBox.showAlertDialog(this, message);
        final Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
    }
}
