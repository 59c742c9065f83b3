/*
 * An Android screen that fetches a user's pending procurement transactions, lists them, and posts
 * the ticked transaction IDs back to the server. On creation, hitService sends a GET request and
 * fills ftoModelList, which is handed to an FTORecyclerView adapter for display. The generate
 * button runs validate and then hitSubmitService, whose POST response is handled by ParseJsonData.
 * A separate loader, getRBKData with parseRbkJsonData, fills the RBK spinner, whose listener sets
 * spinnerId. Every request shares the one non-cancelable Asyncdialog, shown before sending and
 * dismissed in the response, error and exception paths.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Meldeto.CustomSpinner;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.FTOModel;
import com.tcs.pps.Helper;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FTOGeneration extends AppCompatActivity {

    private RecyclerView recyclerView;
    private Button ftoGenerate, submitBtn;
    private CustomSpinner spinner;
    private Spinner rbkSpinner;
    private String spinnerId;
    /**
     * Final and only ever cleared and refilled, so the adapter built in hitService and the checks
     * in validate and hitSubmitService always work on the same instance.
     */
    final List<FTOModel> ftoModelList = new ArrayList<>();
    private FTORecyclerView listAdapter;
    private SessionManager session;
    /**
     * One progress dialog is shared by all three requests, so a response from one call dismisses
     * it even if another call is still in flight.
     */
    private ProgressDialog Asyncdialog = null;
    private Button connectBtn;
    private TextView connectStatus;
    private LinearLayout connectionLayout;
    /**
     * Each inner list is [name, id]; index 0 is the "Select" placeholder row added by
     * parseRbkJsonData, so spinner positions line up with this list.
     */
    private ArrayList<ArrayList<String>> rbkFtoSpinnerData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_t_o_generation);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        rbkSpinner = (Spinner) findViewById(R.id.rbkSpinnerFto);
        ftoGenerate = (Button) findViewById(R.id.ftoGenerate);
        submitBtn = (Button)findViewById(R.id.submitBtn);
        session = new SessionManager(this);

        // The dialog can't be cancelled by back or outside touch, so it closes only when a
        // callback or catch block dismisses it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage(getResources()
                .getString(R.string.txt_wait));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        connectStatus = (TextView) findViewById(R.id.connectStatus);
        connectBtn = (Button) findViewById(R.id.connectBtn);
        connectionLayout = (LinearLayout) findViewById(R.id.connectLayout);

        // The transaction list is requested on every creation, including re-creation, before any
        // listener is attached.
        hitService();

        // Whatever the button label says, a click always takes this path: validate, then submit.
        // With no ticked row the alert appears and nothing is sent.
        ftoGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(validate()) {
                   if(validate()) {
                        hitSubmitService();
                    }

                }
            }
        });


        rbkSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder row, so only later positions carry a real RBK id.
                if (position != 0) {
                    // Column 1 holds the id; for example position 2 is the second server entry,
                    // because the placeholder occupies index 0.
                    spinnerId = rbkFtoSpinnerData.get(position).get(1);
                    ftoGenerate.setText("Get FTO Details");

                } else {
                    spinnerId = "";
                    ftoGenerate.setText("Get FTO Details");
                    // Only the view is emptied; ftoModelList keeps its rows and ticks, so validate
                    // and hitSubmitService still see them.
                    recyclerView.setAdapter(null);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                spinnerId = "";
            }
        });

    }


    /**
     * Returns true as soon as one row is ticked ("Y"). An empty list, or one with no ticked rows,
     * shows the alert and returns false.
     */
    private boolean validate() {
        boolean valid = true;
        int select = 0;
        for (int i = 0; i < ftoModelList.size(); i++) {
            // The match ignores case, so "y" also counts; rows loaded by hitService start as "",
            // which means unticked.
            if (ftoModelList.get(i).getChecked().equalsIgnoreCase("Y")) {
                select = 1;
                break;
            }
        }
        if (select == 0) {
            AlertBox.showAlertDialog(this, "Please select atleast one record");
            valid = false;
        }

        return valid;
    }

    private void getRBKData() {

        // This loader checks only isConnectedToInternet, while the other two requests also require
        // isNetworkAvailable.
        if (Helper.isConnectedToInternet(this)) {

            String url = Config.server_url + "rest/searchaadhar/loadtruscksheetgenrbklist";
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                // The RBK request identifies the user through Common.getUsername, while the submit
                // request uses the SessionManager user name.
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("Module", "GET RBK LIST");
                parms.put("District_Id", Common.getDistrictId());

                // The body is serialized once here and captured by getBody, so changes to parms
                // after this line are not sent.
                final String mRequestBody = parms.toString();
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                parseRbkJsonData(response);

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        // AlertBox returns the dialog, and its btnOk is rebound here so that
                        // tapping OK only closes it.
                        final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, "Error: " + error.toString().trim());
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                    }
                }) {
                    // The JSON content type is declared both through getBodyContentType and as an
                    // explicit header.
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
                // Volley's DefaultRetryPolicy: a 20000 ms timeout and one retry, and a backoff
                // multiplier of 1.0 keeps the retry at the same timeout.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f));

                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                // put throws JSONException only while building parms, so the request is never
                // queued and the shown dialog is dismissed.
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }


        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });
        }

    }

    private void parseRbkJsonData(String response) {
        // The dialog is dismissed before parsing, so every outcome below, including a parse
        // failure, leaves it closed.
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            final int length = jsonObject.length();
            // An empty JSON object takes no branch: no spinner is built and no message is shown.
            if (length > 0) {

                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                // A missing or non-numeric RESPONSE_CODE makes parseInt throw
                // NumberFormatException, which falls into the catch and shows "RBK list is not
                // available".
                int resultCode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));

                if (resultCode == 200) {

                    // getJSONArray throws if the key is absent, which also lands in the catch
                    // below.
                    JSONArray jsonArray = jsonObject.getJSONArray("TRUCKGEN_RBKsList");
                    rbkFtoSpinnerData = new ArrayList<ArrayList<String>>();
                    ArrayList<String> selectList = new ArrayList<>();
                    // The placeholder goes first, so a server array of 3 entries yields 4 rows,
                    // and spinner position 3 maps to jsonArray index 2.
                    selectList.add("Select");
                    selectList.add("00");
                    rbkFtoSpinnerData.add(selectList);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<String>();
                        // getString throws on a missing rbk_name or rbk_id, which abandons the
                        // whole list rather than skipping the one entry.
                        list.add(jsonObject1.getString("rbk_name"));
                        list.add(jsonObject1.getString("rbk_id"));
                        rbkFtoSpinnerData.add(list);

                    }
                    // A new adapter replaces the previous one on each successful load, which
                    // resets the selection to position 0.
                    spinner = new CustomSpinner (this, rbkFtoSpinnerData);
                    rbkSpinner.setAdapter(spinner);
                } else {
                    // Any code other than 200 shows the server's RESPONSE_MSG, and the spinner
                    // keeps whatever adapter it had.
                    final Dialog aDialog = AlertBox.showAlertDialog(this, resultMsg);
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
            Asyncdialog.dismiss();
            e.printStackTrace();
           final Dialog aDialog = AlertBox.showAlertDialog(this, "RBK list is not available");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }

    }


    private void hitSubmitService() {
        // Both connectivity checks must pass; otherwise only the "Please turn on Internet" dialog
        // is shown.
        if (Helper.isConnectedToInternet(FTOGeneration.this) &&
                Helper.isNetworkAvailable(FTOGeneration.this)) {

            Asyncdialog.show();
            String url = Config.FTOGeneration_Submit;
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                // The user id comes from the SessionManager user details, while the session id
                // comes from Common.
                parms.put("userid", session.getUserDetails().get("user_name"));
                parms.put("session_id", Common.getSessionId());
                final JSONArray jsonArray = new JSONArray();
                // DATA_LIST is added only for a non-empty list. On the button path validate
                // already required a ticked row, so the array has at least one entry.
                if (ftoModelList != null && ftoModelList.size() > 0) {
                    for (int i = 0; i < ftoModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        // Only rows ticked with "Y" are sent. For example, 5 rows with rows 1 and
                        // 4 ticked produce two objects, each holding only TRANSACTION_ID.
                        if (ftoModelList.get(i).getChecked().equalsIgnoreCase("Y")) {
                            jsonObject.put("TRANSACTION_ID", ftoModelList.get(i).getPsr_transaction_id());
                            jsonArray.put(jsonObject);
                        }

                    }
                    parms.put("DATA_LIST", jsonArray);
                }

                final String mRequestBody = parms.toString();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                // The dialog is closed before parsing, because ParseJsonData does
                                // not dismiss it on any path.
                                Asyncdialog.dismiss();

                                ParseJsonData(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, "Error: " + error.toString().trim());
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
                // This is the same policy as the RBK request: a 20000 ms timeout, one retry and no
                // backoff growth.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f));

                // The request is queued asynchronously, and the result arrives later on the
                // listener or error listener above.
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, "Error: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, "Please turn on Internet");
            Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });

        }


    }


    private void ParseJsonData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws if RESPONSE_CODE or RESPONSE_REMARKS is absent; the catch only
            // logs, so the user then sees no message.
            String code = jsonObject.getString("RESPONSE_CODE");
            String message = jsonObject.getString("RESPONSE_REMARKS");
            String printmsg = jsonObject.optString("PRINT_VALUES");
            // The codes are compared as strings, so "200" matches but a numeric JSON 200 also
            // works, because getString converts numbers to text.
            if (code.equalsIgnoreCase("200")) {
                final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, message);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        // After a successful submit, tapping OK returns to NavDrawerMainActivity.
                        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above it if it is already
                        // in the task.
                        Intent i = new Intent(FTOGeneration.this, NavDrawerMainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);

                    }
                });

            } else if (code.equalsIgnoreCase("204") || code.equalsIgnoreCase("205")) {
                final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, message);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(FTOGeneration.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                // Any other code shows the server remark and stays on this screen, with the ticks
                // kept, so the user can retry.
                final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, message);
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
        }

    }

    /**
     * Wraps every row's transaction id, ticked or not, in a FARMERPAYORDER element inside FARMERS.
     * Two rows with ids A and B give
     * <FARMERS><FARMERPAYORDER><TRANSACTION_ID>A</TRANSACTION_ID></FARMERPAYORDER><FARMERPAYORDER><TRANSACTION_ID>B</TRANSACTION_ID></FARMERPAYORDER></FARMERS>,
     * and an empty list gives <FARMERS></FARMERS>.
     */
    private String generatexml(List<FTOModel> lotno_list) {
        StringBuilder sb = new StringBuilder();
        sb.append("<FARMERS>");
        int len = lotno_list.size();
        for (int i = 0; i < len; i++) {
            sb.append("<FARMERPAYORDER>");
            // The ids are appended as they are, with no XML escaping of their characters.
            sb.append("<TRANSACTION_ID>").append(lotno_list.get(i).getPsr_transaction_id()).append("</TRANSACTION_ID>");
            sb.append("</FARMERPAYORDER>");
        }
        sb.append("</FARMERS>");
        return sb.toString();
    }

    private void hitService() {
        if (Helper.isConnectedToInternet(FTOGeneration.this) && Helper.isNetworkAvailable(FTOGeneration.this)) {
            Asyncdialog.show();
            // The user name, session id and PCC info code are appended as path segments joined by
            // "/", unencoded, after Config.FTOGeneration_List.
            String url = Config.FTOGeneration_List + session.getUserDetails().get("user_name") + "/" + Common.getSessionId() +
                    "/" + Common.getPccInfoCode();


            // This is a GET request, so unlike the other two it overrides no body or headers and
            // sends only the URL.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissing first ensures the dialog closes even if parsing below
                            // throws.
                            Asyncdialog.dismiss();

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.getString("RESPONSE_CODE");
                                String message = jsonObject.getString("RESPONSE_REMARKS");

                                if (code.equalsIgnoreCase("200")) {

                                    JSONArray data_list = jsonObject.getJSONArray("DATA_LIST");
                                    // Clearing before refilling makes a reload replace the rows
                                    // rather than append to them, and it drops any earlier ticks.
                                    ftoModelList.clear();
                                    // An empty DATA_LIST shows "No Data Found", and OK leaves this
                                    // screen for NavDrawerMainActivity.
                                    if (data_list.length() > 0) {
                                        for (int i = 0; i < data_list.length(); i++) {
                                            FTOModel ftoModel = new FTOModel();
                                            // Each field uses getString, so one missing key in any
                                            // entry throws and skips the rest of the list, jumping
                                            // to the catch.
                                            ftoModel.setPsr_transaction_id(data_list.getJSONObject(i).getString("PSR_TRANSACTION_ID"));
                                            ftoModel.setFarmer_name(data_list.getJSONObject(i).getString("FARMER_NAME"));
                                            ftoModel.setDate_procured(data_list.getJSONObject(i).getString("DATE_PROCURED"));
                                            ftoModel.setUid_number(data_list.getJSONObject(i).getString("AADHAR_NO"));
                                            ftoModel.setBags_rec(data_list.getJSONObject(i).getString("BAGS_REC"));
                                            ftoModel.setQuantity_quintals(data_list.getJSONObject(i).getString("QUANTITY_QUINTALS"));
                                            ftoModel.setRate(data_list.getJSONObject(i).getString("RATE"));
                                            ftoModel.setAmount(data_list.getJSONObject(i).getString("AMOUNT"));
                                            ftoModel.setFarmer_id(data_list.getJSONObject(i).getString("FARMER_ID"));
                                            // Every row starts unticked (""), so validate fails
                                            // until a row is set to "Y".
                                            ftoModel.setChecked("");

                                            ftoModelList.add(ftoModel);

                                        }

                                        // A fresh LinearLayoutManager is attached on each
                                        // successful load, before the adapter is set.
                                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FTOGeneration.this);
                                        recyclerView.setLayoutManager(layoutManager);

                                        if (ftoModelList.size() > 0) {
                                            // The adapter gets the same ftoModelList instance that
                                            // validate and hitSubmitService read the checked flags
                                            // from.
                                            listAdapter = new FTORecyclerView(FTOGeneration.this, ftoModelList);
                                            recyclerView.setAdapter(listAdapter);
                                            // The label switches to "Generate FTO" once rows are
                                            // shown, and the connection panel is hidden.
                                            ftoGenerate.setText("Generate FTO");
                                            connectionLayout.setVisibility(View.GONE);
                                        } else {
                                            ftoGenerate.setText("Get FTO Details");
                                            connectionLayout.setVisibility(View.GONE);
                                        }

                                    } else {
                                        final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, "No Data Found");
                                        Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                        okbtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                aDialog.dismiss();
                                              Intent intent = new Intent(FTOGeneration.this, NavDrawerMainActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        });

                                    }
                                } else if (code.equalsIgnoreCase("204") || code.equalsIgnoreCase("205")) {
                                    final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, message);
                                    Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                                    okbtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            aDialog.dismiss();
                                            Intent intent = new Intent(FTOGeneration.this, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, message);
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
                                // Parse failures show the exception text in a dialog, but its OK
                                // button is not rebound here.
                                AlertBox.showAlertDialog(FTOGeneration.this, "Exception: " + e.toString().trim());
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Asyncdialog.dismiss();
                    // Network or HTTP errors from this request appear only as a long Toast of the
                    // Volley error message, not as a dialog.
                    Toast.makeText(FTOGeneration.this, error.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            // The timeout comes from Config.SOCKET_TIMEOUT_MS, with one retry and a multiplier of
            // 1.0, so the retry keeps the same timeout.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    Config.SOCKET_TIMEOUT_MS,
                    1,
                    1.0f));

            // This request goes through RequestSingleton, like the other two requests.
            RequestSingleton.getInstance(FTOGeneration.this).addToRequestQueue(stringRequest);
        } else {
            // Without connectivity nothing is requested and the list stays empty, so validate
            // rejects any later click.
            final Dialog aDialog = AlertBox.showAlertDialog(FTOGeneration.this, "Please turn on Internet");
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
