/*
 * Lists FTO summary rows for an RBK and prints a receipt for a chosen row on a Bluetooth printer.
 * onCreate calls initViews, which requests the RBK list for the spinner, sets up the shared
 * BluetoothPrinter with mHandler, and downloads the rows for the default code; picking a spinner
 * entry sets rbkId and downloads again. Rows go to an FTODetailsAdapter whose callback is
 * getPosition; once mHandler has reported a connected printer, that callback fetches print details
 * for the row's gen date, renders them into one bitmap in printData and sends it as a raster
 * image. rbkId, ftoData, selectedPos and connectionStatus are shared by the spinner listener, the
 * Volley callbacks, the adapter callback and the handler.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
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
import com.Meldeto.FTODetailsAdapter;
import com.Meldeto.PrintFtoListener;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.renvevel.BluetoothPrinter;
import com.renvevel.Enums.PrinterTypes;
import com.renvevel.PrinterWidth;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.RequestSingleton;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewFTODetailsActivity extends AppCompatActivity implements PrintFtoListener {
    private Spinner rbkSpinner;
    private ProgressDialog progressDialog;
    /**
     * An empty rbkId means no RBK is chosen, and the FTO requests then send
     * Common.getPccInfoCode() as RbkId instead.
     */
    private String seasonId = "", rbkId = "";
    /**
     * Placeholder row stored at index 0 of rbkList, so spinner positions and rbkList indexes line
     * up.
     */
    private ArrayList<String> selectList;
    /**
     * Each row is [rbk_name, rbk_id]; the spinner listener reads the id at index 1 of the selected
     * row.
     */
    private ArrayList<ArrayList<String>> rbkList;
    private RecyclerView ftoDetailsRV;
    /**
     * Each row holds six strings in server order: fto_gen_date, no_of_ftos, no_of_bags_received,
     * net_weight, amount, gen_date; index 5 is sent as GenDate when printing.
     */
    private ArrayList<ArrayList<String>> ftoData;
    private Button connectBtn, getFtoDetails;
    private TextView connectStatus;
    private LinearLayout connectLayout;
    /**
     * Index into ftoData of the row last tapped; it stays -1 until the adapter calls getPosition.
     */
    private int selectedPos = -1;
    /**
     * Becomes "Y" only when the handler receives connection state 3, and "N" again on states 0
     * and 1. getPosition prints only while it is "Y".
     */
    private String connectionStatus = "N";
    /**
     * Seventeen values from the first print record, read by fixed index (0 to 16) in printData.
     */
    private ArrayList<String> printList;
    public static final String title_connecting = "connecting...";
    public static final String title_connected_to = "connected: ";
    public static final String title_not_connected = "not connected";
    /**
     * Static singleton, so the printer service and its connection are shared with any other code
     * that uses BluetoothPrinter.INSTANCE.
     */
    public static BluetoothPrinter mBtp = BluetoothPrinter.INSTANCE;
    private String mConnectedDeviceName = "";
    /**
     * Static, so the last reported MAC id stays after this activity is destroyed and is visible to
     * any new instance.
     */
    protected static String mConnectedDeviceMacID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_ftodetails);

        // initViews must run first because it assigns connectBtn and rbkSpinner, which the next
        // lines dereference.
        initViews();
        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only opens the device picker; the connection result arrives later as
                    // messages to mHandler.
                    mBtp.showDeviceList(ViewFTODetailsActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rbkSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select" placeholder, so only real entries trigger a download.
                if (position != 0) {
                    // Index 1 of the row is the rbk_id; the row index equals the spinner position
                    // because the placeholder occupies index 0.
                    rbkId = rbkList.get(position).get(1);
                    downloadFTODetails();
                }else if (!rbkId.isEmpty()) {
                    rbkId = "";
                    ftoData = new ArrayList<>();
                    // An empty list with a new adapter clears the visible rows while keeping
                    // getPosition as the tap callback.
                    FTODetailsAdapter adapter = new FTODetailsAdapter(ViewFTODetailsActivity.this, ftoData, ViewFTODetailsActivity.this::getPosition);
                    ftoDetailsRV.setLayoutManager(new LinearLayoutManager(ViewFTODetailsActivity.this));
                    ftoDetailsRV.setAdapter(adapter);
                    // The connect area is shown again only by parseFtoData after a successful
                    // download.
                    connectLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                rbkId = "";
            }

        });
    }

    private void initViews() {
        rbkSpinner = (Spinner) findViewById(R.id.rbkSpinner);
        ftoDetailsRV = (RecyclerView) findViewById(R.id.ftoDetailsRV);
        // One dialog is shared by all three requests; it cannot be cancelled by the user, so each
        // response or error path must dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        selectList = new ArrayList<>();
        // Placeholder name "Select" with id "00"; its id is never sent because the listener
        // ignores position 0.
        selectList.add("Select");
        selectList.add("00");
        getRBKData();

        connectBtn = (Button) findViewById(R.id.connectBtn);
        connectStatus = (TextView) findViewById(R.id.connectStatus);
        connectLayout = (LinearLayout) findViewById(R.id.connectLayout);


        try {
            // mHandler is a field initialised at construction, so it already exists here; all
            // state, status and print messages from the printer arrive through it.
            mBtp.initService(this, mHandler);
            mBtp.setDebugService(true);
            mBtp.setPrintFinishStatus(true);
            mBtp.setPrinterWidth(PrinterWidth.PRINT_WIDTH_72MM);
            mBtp.setPrinterType(PrinterTypes.NGX_ESC_COMMANDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs right after getRBKData queues its request, with rbkId still empty, so the PCC code
        // is used; both requests share progressDialog and the first response parsed dismisses it.
        downloadFTODetails();
    }

    private void getRBKData() {
        // With no connection only an alert is shown; no request is queued and the progress dialog
        // never appears.
        if (Helper.isConnectedToInternet(ViewFTODetailsActivity.this)) {
            String url = Config.server_url + "rest/searchaadhar/loadtruscksheetgenrbklist";
            progressDialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("Module", "GET RBK LIST");
                parms.put("District_Id", Common.getDistrictId());
                // Serialised once and captured by the anonymous request, whose getBody returns its
                // bytes.
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseRbkJsonData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissed first so the non-cancellable progress dialog does not stay
                        // over the error alert.
                        progressDialog.dismiss();

                        final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Unable to get proper response from server\n" + error.toString().trim());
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
                            // mRequestBody comes from toString and is not null here; UTF-8 keeps
                            // any non-ASCII text in the JSON intact.
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/json; charset=utf-8");
                        return params;
                    }
                };
                // Volley waits 20000 ms, allows one retry, and grows the timeout by timeout times
                // 1.0, so the retry waits 40000 ms before the error listener runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                RequestSingleton.getInstance(ViewFTODetailsActivity.this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.dismiss();

                final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Please turn on Internet");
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
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            // An empty JSON object falls through with no alert and leaves the spinner as it was.
            if (length > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                // A missing RESPONSE_CODE gives "" from optString, which parseInt rejects with
                // NumberFormatException, landing in the catch below.
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                if (responsecode == 200) {
                    // getJSONArray throws if the list key is missing, which also ends in the "RBK
                    // list is not available" alert.
                    JSONArray jsonArray = jsonObject.getJSONArray("TRUCKGEN_RBKsList");
                    rbkList = new ArrayList<>();
                    // The placeholder goes first so position 0 of the spinner maps to it.
                    rbkList.add(selectList);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        // Order matters: the listener reads the id from index 1.
                        list.add(jsonObject1.getString("rbk_name"));
                        list.add(jsonObject1.getString("rbk_id"));
                        rbkList.add(list);
                    }

                    CustomSpinner spinner = new CustomSpinner(ViewFTODetailsActivity.this, rbkList);
                    // Setting a new adapter can make the spinner report position 0, which the
                    // listener ignores while rbkId is empty.
                    rbkSpinner.setAdapter(spinner);
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, resultMsg);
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
            // The dialog was already dismissed at the top of the method; dismissing again has no
            // further effect.
            progressDialog.dismiss();

            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "RBK list is not available");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    private void downloadFTODetails() {
        if (Helper.isConnectedToInternet(ViewFTODetailsActivity.this)) {
            String url = Config.server_url + "rest/procrement/ftoviewdetails";
            progressDialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("User_Name", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                // Falls back to the PCC code when no RBK is selected, both on the first load and
                // after resetting to "Select".
                parms.put("RbkId", rbkId.isEmpty() ? Common.getPccInfoCode() : rbkId);

                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseFtoData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();

                        final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Unable to get proper response from server\n" + error.toString().trim());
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
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/json; charset=utf-8");
                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                RequestSingleton.getInstance(ViewFTODetailsActivity.this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.dismiss();

                final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Exception: " + e.toString().trim());
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    private void parseFtoData(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            if (length > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                if (responsecode == 200) {
                    // The connect area appears only after a 200 response, even if FTO_DETAILS
                    // turns out to be empty.
                    connectLayout.setVisibility(View.VISIBLE);
                    JSONArray jsonArray = jsonObject.getJSONArray("FTO_DETAILS");
                    // A fresh list replaces earlier rows; an empty array leaves an empty list and
                    // an empty table.
                    ftoData = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        // Column order here fixes the indexes used elsewhere, notably gen_date at
                        // index 5 in getPrintFtoDetails.
                        list.add(jsonObject1.getString("fto_gen_date"));
                        list.add(jsonObject1.getString("no_of_ftos"));
                        list.add(jsonObject1.getString("no_of_bags_received"));
                        list.add(jsonObject1.getString("net_weight"));
                        list.add(jsonObject1.getString("amount"));
                        list.add(jsonObject1.getString("gen_date"));
                        ftoData.add(list);
                    }

                    if (ftoData != null) {
                        // A new adapter and layout manager are installed on every successful
                        // download, replacing the previous ones.
                        FTODetailsAdapter adapter = new FTODetailsAdapter(ViewFTODetailsActivity.this, ftoData, ViewFTODetailsActivity.this::getPosition);
                        ftoDetailsRV.setLayoutManager(new LinearLayoutManager(ViewFTODetailsActivity.this));
                        ftoDetailsRV.setAdapter(adapter);
                    }

                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, resultMsg);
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
            progressDialog.dismiss();

            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Unable to get proper response from server. Please try again");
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
    public void getPosition(int position) {
        // Stored before the connection check so getPrintFtoDetails can read the row; the position
        // must be a valid index into the current ftoData.
        selectedPos = position;
        // Only the handler sets this flag, so printing depends on a connected state having been
        // reported since the last disconnect.
        if(connectionStatus.equalsIgnoreCase("Y")){
            getPrintFtoDetails();
        }else {
            AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Please connect to printer");
        }
    }

    private void getPrintFtoDetails() {
        if (Helper.isConnectedToInternet(ViewFTODetailsActivity.this)) {
            String url = Config.server_url + "rest/procrement/ftopdfprintdetails";
            progressDialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("User_Name", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                // Uses the same RbkId rule as downloadFTODetails, so the print request matches the
                // list the row came from.
                parms.put("RbkId", rbkId.isEmpty() ? Common.getPccInfoCode() : rbkId);
                // Column 5 of the tapped row is its gen_date; the server identifies the record to
                // print by RbkId and this date.
                parms.put("GenDate", ftoData.get(selectedPos).get(5));
                Log.i("FTOData", url);
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("ResponsePrint", response);
                        parsePrintFtoData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Unable to get proper response from server. PLease try again");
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
                        // StandardCharsets.UTF_8 raises no checked exception, so no catch is
                        // needed, unlike the other two requests.
                        return mRequestBody == null ? null : mRequestBody.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // No extra headers; the JSON content type comes only from
                        // getBodyContentType.
                        Map<String, String> params = new HashMap<String, String>();
                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                RequestSingleton.getInstance(ViewFTODetailsActivity.this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.dismiss();

                final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Unable to get proper response from server. Please try again");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Please turn on Internet");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    private void parsePrintFtoData(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int length = jsonObject.length();
            if (length > 0) {
                String resultMsg = jsonObject.optString("RESPONSE_MSG");
                // As in the other parsers, a missing or non-numeric code raises
                // NumberFormatException and shows the retry alert.
                int responsecode = Integer.parseInt(jsonObject.optString("RESPONSE_CODE"));
                // optJSONArray gives null when the key is absent. A missing or empty array shows
                // the server's message instead of printing.
                JSONArray jsonArray = jsonObject.optJSONArray("FTO_DETAILS");
                // Printing needs a 200 code and at least one record; any other combination shows
                // RESPONSE_MSG.
                if (responsecode == 200 && jsonArray != null && jsonArray.length() > 0) {
                    Bitmap btmp = printData(jsonArray);
                    try {
                        // The rendered receipt is sent as one raster image, then FeedLine(5) runs
                        // after it; printer exceptions are only logged, with no alert.
                        mBtp.printRasterImage(btmp);
                        mBtp.FeedLine(5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, resultMsg);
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
            progressDialog.dismiss();

            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(ViewFTODetailsActivity.this, "Unable to get proper response from server. Please try again");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    private Bitmap printData(JSONArray jsonArray) {
        try {
            // Only the first record is rendered, even if the array holds more.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            printList = new ArrayList<>();
            // optString returns "" for a missing key, so absent fields print as blank values
            // instead of failing.
            printList.add(jsonObject.optString("farmername"));
            printList.add(jsonObject.optString("fathername"));
            printList.add(jsonObject.optString("village"));
            printList.add(jsonObject.optString("mandal"));
            printList.add(jsonObject.optString("district"));
            printList.add(jsonObject.optString("no_of_bags"));
            printList.add(jsonObject.optString("Rate_per_qtl"));
            printList.add(jsonObject.optString("pay_farmer_amount"));
            printList.add(jsonObject.optString("farmer_amount"));
            printList.add(jsonObject.optString("fto_no"));
            printList.add(jsonObject.optString("Inorganic_Foreign_Matter"));
            printList.add(jsonObject.optString("Organic_Foreign_Matter"));
            printList.add(jsonObject.optString("Immature_Shrunken_Shrivelled_Grains"));
            printList.add(jsonObject.optString("Damaged_discoloured_Sprouted_and_Weevilled_Grains"));
            printList.add(jsonObject.optString("Admixture_of_Lower_Class"));
            printList.add(jsonObject.optString("Moisture_Content"));
            printList.add(jsonObject.optString("RBK_name"));
            Log.i("PrintList", "" + printList.size() + printList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Header text uses size 32; every later section is set to 27.
        int textSize = 32;
        // Sum of all section heights, so the final canvas is exactly tall enough to stack them
        // without gaps.
        int height = 0;

        TextPaint tp = new TextPaint();
        tp.setColor(Color.BLACK);
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        tp.setTextSize(textSize);

        StringBuilder str = new StringBuilder();
        str.append("ఆంధ్రప్రదేశ్ రాష్ట్ర పౌరసరఫరాల సంస్థ" + "\n");
        str.append("ఖరీఫ్ సీజన్ 2022-2023" + "\n");
        str.append("ధాన్యము కొనుగోలు పత్రం" + "\n");
        str.append("రైతు వివరములు" + "\n");
        // Centered bold header block, wrapped at the printer width.
        Bitmap bit1 = createMultiLineTextImage(str.toString(), Layout.Alignment.ALIGN_CENTER, tp);
        height += bit1.getHeight();

        // Measured after the header but drawn first; the total height is the same in either order.
        Bitmap bmp_logo = getImageFromAssetsFile("apscsc_logo.png");
        height += bmp_logo.getHeight();

        // The builder is cleared and reused for each section; the shared paint is changed before
        // each render.
        str.setLength(0);
        textSize = 27;
        tp.setTextSize(textSize);
        // Monospace for the label and value lines of the farmer details.
        tp.setTypeface(Typeface.MONOSPACE);
        // Each line is a label, a tab, then a value from printList.
        str.append("రైతు పేరు :\t" + printList.get(0));
        str.append("\n");
        str.append("తండ్రి పేరు :\t" + printList.get(1));
        str.append("\n");
        str.append("గ్రామం పేరు :\t" + printList.get(2));
        str.append("\n");
        str.append("మండలం పేరు :\t" + printList.get(3));
        str.append("\n");
        str.append("జిల్లా పేరు :\t" + printList.get(4));
        str.append("\n");
        str.append("సంచుల సంఖ్య :\t" + printList.get(5));
        str.append("\n");
        str.append("మద్దతు ధర :\t" + printList.get(6));
        str.append("\t");
        str.append("క్వింటాకు" + "\n");
        str.append("రైతుకి లభించు ధర :\t" + printList.get(7));
        str.append("\n");
        str.append("చెల్లించవలసిన మొత్తము :\t" + printList.get(8));
        str.append("\n");
        str.append("F.T.O సంఖ్య :\t" + printList.get(9));
        str.append("\n");
        // Index 16, the RBK name, ends the farmer block even though it is the last value read.
        str.append("ధాన్యం కొనుగోలు కేంద్రం పేరు :\t" + printList.get(16));
        str.append("\n");
        Bitmap bit2 = createMultiLineTextImage(str.toString(), Layout.Alignment.ALIGN_NORMAL, tp);
        height += bit2.getHeight();

        str.setLength(0);
        textSize = 27;
        tp.setTextSize(textSize);
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        // Bold centered heading that separates the quality section.
        str.append("నాణ్యత ప్రమాణాలు" + "\n");
        Bitmap bit3 = createMultiLineTextImage(str.toString(), Layout.Alignment.ALIGN_CENTER, tp);
        height += bit3.getHeight();

        str.setLength(0);
        textSize = 27;
        tp.setTextSize(textSize);
        tp.setTypeface(Typeface.MONOSPACE);
        // Indexes 10 to 15 are the six quality readings, in the order they were read from the
        // JSON.
        str.append("1.వ్యర్థ పదార్థాలు (మట్టిరాళ్ళు, గడ్డలు) :\t" + printList.get(10));   //inorganicforginmatter
        str.append("\n");
        str.append("2.ఇతర తిండి గింజలు :\t" + printList.get(11));  //organic
        str.append("\n");
        str.append("3.పక్వానికి రాని గింజలు :\t" + printList.get(12));  //immaturesunken
        str.append("\n");
        str.append("4.దెబ్బతిన్న గింజలు, రంగు మారిన, మొలకెత్తిన, పురుగు తోలచినివి :\t" + printList.get(13));  //damageddiscolored
        str.append("\n");
        str.append("5.మిశ్రమ మరియు తక్కువ గ్రేడ్ ధాన్యము :\t" + printList.get(14));  //admixtureoflowerclass
        str.append("\n");
        str.append("6.తేమ శాతం :\t" + printList.get(15));  //moisturecontent
        // Blank lines leave room for handwritten signatures below the readings.
        str.append("\n\n\n\n");

        // Tabs spread the two signature captions toward opposite sides of the line.
        str.append("\tరైతు సంతకం \t\t\t\t\t\t PSA Incharge \nలేదా వేలు ముద్ర \t\t\t\t\t\t\t\t\tసంతకం");
        Bitmap bit4 = createMultiLineTextImage(str.toString(), Layout.Alignment.ALIGN_NORMAL, tp);
        height += bit4.getHeight();


        Log.i("PrintList", "" + str);

        // The canvas takes the printer's maximum image width and the summed height; it starts
        // transparent, so it is filled white first.
        Bitmap image = Bitmap.createBitmap(mBtp.getMaxImgPrintWidth(), height,
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(image);
        c.drawColor(Color.WHITE);

        int top = 0;
        // The logo is centered horizontally: for example, a 576-pixel print width and a 200-pixel
        // logo give left = (576 - 200) / 2 = 188.
        float left = (mBtp.getMaxImgPrintWidth() - bmp_logo.getWidth())
                / (float) (2.0);
        c.drawBitmap(bmp_logo, left, top, null);
        top += bmp_logo.getHeight();

        // Text sections start at x = 0 because each is already full print width with its own
        // alignment.
        c.drawBitmap(bit1, 0, top, null);
        top += bit1.getHeight();
        c.drawBitmap(bit2, 0, top, null);
        top += bit2.getHeight();

        c.drawBitmap(bit3, 0, top, null);
        top += bit3.getHeight();

        c.drawBitmap(bit4, 0, top, null);
        top += bit4.getHeight();

        // Section bitmaps are freed once drawn; only the composite returned is still usable.
        bmp_logo.recycle();
        bit1.recycle();
        bit2.recycle();
        bit3.recycle();
        bit4.recycle();
        return image;
    }

    /**
     * Create a bitmap object of the given text
     *
     */
    private Bitmap createMultiLineTextImage(String txt, Layout.Alignment alignment, TextPaint txtPaint) {
        // Get a TextPaint instance or create a new one
        TextPaint tp = new TextPaint();
        // The caller's paint is copied into a fresh one, so changes made later to either paint do
        // not affect the other; with no paint, black size 16 text is used.
        if (txtPaint != null) {
            tp.set(txtPaint);
        } else {
            tp.setColor(Color.BLACK);
            tp.setTextSize(16);
        }
        // Use a StaticLayout instance to measure the height of the text
        // at the printer's maximum image width
        StaticLayout layout = new StaticLayout(txt, tp, mBtp.getMaxImgPrintWidth(),
                alignment, 1.f, 1.0f, true);
        int tlHeight = layout.getHeight();
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        // The bitmap height equals the layout height, so each section is cropped to its text.
        Bitmap bmp = Bitmap.createBitmap(mBtp.getMaxImgPrintWidth(), tlHeight, conf);
        Canvas canvas = new Canvas(bmp);
        // Filled white because a new ARGB_8888 bitmap starts transparent.
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return bmp;
    }

    private Bitmap generateImageBill() {
        // Builds a bitmap holding just the centered logo, sized to the logo height and the print
        // width.
        int height = 0;

        Bitmap bmp_logo = getImageFromAssetsFile("apscsc_logo.png");
        height += bmp_logo.getHeight();

        //Create a bitmap object
        Bitmap mainBMP = Bitmap.createBitmap(mBtp.getMaxImgPrintWidth(), height,
                Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(mainBMP);
        c.drawColor(Color.WHITE);

        int top = 0;
        float left = (mBtp.getMaxImgPrintWidth() - bmp_logo.getWidth()) / (float) (2.0);
        c.drawBitmap(bmp_logo, left, top, null);
        top += bmp_logo.getHeight();

        // The source logo is freed after drawing; only mainBMP stays usable.
        bmp_logo.recycle();
        return mainBMP;
    }

      /**
     * To get Images from Assets by Image File Name
     *
     */
    private Bitmap getImageFromAssetsFile(String fileName)
    {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try
        {
            // Reads the named file from the app's assets folder.
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            // Converted to a mutable ARGB_8888 copy, the same config as the canvases it is drawn
            // onto.
            image = image.copy(Bitmap.Config.ARGB_8888, true);
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Stays null if the asset cannot be opened.
        return image;
    }

    //Listener for Bluetooth Devices and printer connection
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message kinds come from BluetoothPrinter; the status, name and print messages read
            // their values from the message's Bundle.
            switch (msg.what) {
                //Bluetooth status Listener
                case BluetoothPrinter.MESSAGE_STATE_CHANGE:
                    // For state changes the new state is carried in arg1.
                    switch (msg.arg1) {
                        // connected
                        case BluetoothPrinter.STATE_CONNECTED:
                            // The label shows the name stored by the latest MESSAGE_DEVICE_NAME;
                            // if that message has not arrived yet, the stored name is empty or
                            // from an earlier device.
                            connectStatus.setText(title_connected_to);
                            connectStatus.append(mConnectedDeviceName);
                            // Opens the getPosition path to printing.
                            connectionStatus = "Y";
                            break;
                        // connecting
                        case BluetoothPrinter.STATE_CONNECTING:
                            // Connecting leaves connectionStatus unchanged.
                            connectStatus.setText(title_connecting);
                            break;
                        case BluetoothPrinter.STATE_LISTEN:
                            connectStatus.setText(title_not_connected);
                            // Both this state and STATE_NONE close the print path by setting the
                            // flag back to "N".
                            connectionStatus = "N";
                            break;
                        case BluetoothPrinter.STATE_NONE:
                            Toast.makeText(ViewFTODetailsActivity.this, "Not connected",
                                    Toast.LENGTH_SHORT).show();
                            connectStatus.setText(title_not_connected);
                            connectionStatus = "N";
                            break;
                    }
                    break;

                // Connected device's name and MAC id
                case BluetoothPrinter.MESSAGE_DEVICE_NAME:
                    // Name and MAC id come from the Bundle keys "device_name" and "device_macid"
                    // and are kept for the connected label.
                    mConnectedDeviceName = msg.getData().getString("device_name");
                    mConnectedDeviceMacID = msg.getData().getString("device_macid");
                    Toast.makeText(ViewFTODetailsActivity.this, "Device: "
                                    + mConnectedDeviceName + "\nMac ID: " + mConnectedDeviceMacID,
                            Toast.LENGTH_SHORT).show();
                    break;
                // Status text shown in the status label
                case BluetoothPrinter.MESSAGE_STATUS:
                    // Free status text from the printer service replaces the connection label.
                    String str = msg.getData().getString("status_text");
                    connectStatus.setText(str);
                    break;
                // Status text shown as a toast
                case BluetoothPrinter.PRINTER_SWITCHED_OFF:
                    String strr = msg.getData().getString("status_text");
                    // This status is only toasted; it does not change connectionStatus.
                    Toast.makeText(ViewFTODetailsActivity.this, strr, Toast.LENGTH_SHORT).show();
                    break;
                // Print finish status
                case BluetoothPrinter.PRINT_FINISH:
                    // The print result text arrives under "print_status" and is only toasted.
                    String printstatus = msg.getData().getString("print_status");
                    Toast.makeText(ViewFTODetailsActivity.this, printstatus, Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };
}
