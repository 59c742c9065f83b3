/*
 * Schedules the transport of one procurement record. The screen shows the record passed in the
 * intent and loads its selection lists from the server. The user picks gunny provider and type,
 * hamali agency, vehicle provider, vehicle and truck-full flag, then submits the transport entry.
 * Requests go through a shared Volley queue, and each response or error path closes the one
 * progress dialog that its request opened. Spinner and dialog listeners write the chosen ids into
 * fields, where "-1" or an empty string means nothing chosen; validate checks them before
 * callSubmitData posts them. A successful submission prints the server's receipt text as an image
 * on a Bluetooth printer and returns to the list screen.
 */
package com.example.a1429397.ppsmobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Meldeto.CustomSpinner;
import com.Meldeto.VehicleListAdapter;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.a1429397.ppsmobile.databinding.ActivityGltdetailsBinding;
import com.models.DataListModel;
import com.models.GLTItemBean;
import com.renvevel.BluetoothPrinter;
import com.renvevel.Enums.PrinterTypes;
import com.renvevel.PrinterWidth;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.Verhoeff;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all form state in fields shared between network callbacks and UI listeners. A selection
 * made in one callback, such as the vehicle provider, decides what later requests send and which
 * checks validate applies.
 */
public class GLTDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private ActivityGltdetailsBinding binding;
    /**
     * Procurement record handed over by the previous screen under "GLT_BEAN". initialiseViews and
     * getSpinnerData both read it, so it must be set before either runs in onCreate.
     */
    private GLTItemBean gltBean;
    /**
     * One progress dialog shared by every request: each request shows it and its response or error
     * path dismisses it. It is created in initialiseViews, so no request may start before that
     * call.
     */
    private ProgressDialog Asyncdialog = null; // JSON Dialog
    private CustomSpinner spinner;
    private String gunnyName;
    /**
     * Rows for the gunny provider spinner, each [name, id], with a "Select"/"-1" row at index 0 so
     * that spinner positions match list indices.
     */
    private ArrayList<ArrayList<String>> gunnysProvidedByData;
    /**
     * Rows for the vehicle provider spinner, each [name, code], behind the same placeholder row at
     * index 0.
     */
    private ArrayList<ArrayList<String>> vehicleProvidedSpinnerData;
    private String hamaliName;
    /**
     * Rows for the hamali agency spinner. Unlike the other lists, each server row is stored as
     * [id, name], while the placeholder row is still ["Select", "-1"].
     */
    private ArrayList<ArrayList<String>> hamaliSpinnerData;
    private String vehicleProvidedName;
    private String vehicleNoName;
    private ArrayList<ArrayList<String>> vehicleNodata;
    private String gunnyesName;
    /**
     * gunnyesId stays "-1" until a real gunny provider is picked. selectedVehicle stays empty
     * until a vehicle is picked in the search dialog, and is cleared again when a provider's
     * vehicle list reloads or the server reports the vehicle as already used.
     */
    private String gunnyesId = "-1", selectedVehicle = "";
    /**
     * Each id uses "-1" for "not chosen", the same value the placeholder row carries. validate
     * rejects the form while any of them is still "-1".
     */
    private String hamaliID = "-1",vehicleProvidedID = "-1", vehicleNoID = "-1", isTruckFullFlag = "-1";
    private ArrayList<ArrayList<String>> isTruckFulldata;
    private String isTruckFullDesc;
    /**
     * Vehicles of the currently selected provider, replaced as a whole by parseJsonDataSecond. The
     * search dialog filters this list, and the vehicle field refuses to open the dialog while the
     * list is empty.
     */
    private ArrayList<TruckDetails> truckDetailses = new ArrayList<>();
    private AlertDialog alertDialog;
    private RecyclerView customVehicles;
    private RecyclerView custom_vehicles;
    private VehicleListAdapter adapter;
    private TextView vehicleNo, headerLabel, noData;
    private EditText searchView;
    /**
     * Id of the chosen gunny type, "-1" for the placeholder. validate checks the spinner position
     * instead of this value.
     */
    private String gunnyTypeId = "-1";
    private ArrayList<ArrayList<String>> gunnyTypeData;
    private String agencyId = "";
    private List<DataListModel> listModels = new ArrayList<>();
    /**
     * Balance load of the chosen vehicle as the server's raw string, in tonnes as mtsToQuintals
     * treats it. It is sent unchanged as truck_cap on submit and is emptied when the server
     * refuses the vehicle.
     */
    private String bal_vehicle_quantity = "";
    /**
     * The same balance in quintals, for example "2.5" becomes 25.0. Only a Flag "Y" vehicle lookup
     * sets it, and it stays 0 until then.
     */
    private float balFloat = 0;

    /**
     * Builds the view binding, fills the read-only record fields, starts the printer service and
     * fires the first spinner request. initialiseViews must run before getSpinnerData because it
     * creates Asyncdialog, which the request shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGltdetailsBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        gltBean = (GLTItemBean) getIntent().getSerializableExtra("GLT_BEAN");
        initialiseViews();
        // The printer reports its connection and print states to mHandler.
        try {
            // Width and command set are configured on the shared printer before any print.
            // createMultiLineTextImage sizes its bitmap from the width the printer reports. Any
            // exception in this setup is only printed, so the form stays usable without a printer.
            mBtp.initService(this, mHandler);
            mBtp.setDebugService(true);
            mBtp.setPrinterWidth(PrinterWidth.PRINT_WIDTH_72MM);
            mBtp.setPrinterType(PrinterTypes.NGX_ESC_COMMANDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loads the four selection lists for this record. The gunny type list is not part of this
        // call; it is fetched later, once a gunny provider is chosen.
        getSpinnerData();

        // Keeps the quantity field in step with the bags field. Each edit recomputes quintals at
        // 40 kg per bag, for example 25 bags gives 25 × 40 / 100 = 10.0.
        binding.bagstobeTransportedText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Left Blank Intentionally
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Left Blank Intentionally
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String apbags = editable.toString();
                // Text that does not parse as a number clears the quantity instead of leaving a
                // stale value, and an emptied bags field clears it too.
                if (apbags != null && !apbags.equalsIgnoreCase("")) {
                    try {
                        double double40kgQuantity = bagsToQuintals(apbags);
                        String qty = String.valueOf(double40kgQuantity);
                        binding.quantitytobeTransportedText.setText(qty);
                    } catch (NumberFormatException e) {
                        binding.quantitytobeTransportedText.setText("");
                    }
                } else if(apbags.equalsIgnoreCase("")) {
                    binding.quantitytobeTransportedText.setText("");
                }
            }
        });

        // Opens the printer's device picker. The outcome arrives later as messages to mHandler,
        // not as a return value.
        binding.connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Device Connection
                try {
                    mBtp.showDeviceList(GLTDetailsActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The vehicle field acts as a button. It opens the searchable vehicle dialog only after a
        // vehicle list has been loaded for the chosen provider.
        binding.vehicleNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(truckDetailses.size()>0) {
                    showCustomVehicleAlert();
                } else {
                    AlertBox.showAlertDialog(GLTDetailsActivity.this, "Vehicle Numbers not found");
                }
            }
        });

    }

    // Copy of the request parameters without the session id, for logging
    private String paramsForLog(JSONObject parms) {
        // Works on a reparsed copy, so removing the key never changes the object that is sent. A
        // parse failure yields an empty string rather than the unfiltered parameters.
        try {
            JSONObject copy = new JSONObject(parms.toString());
            copy.remove("Session_Id");
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Looks up driver details and remaining capacity for selectedVehicle under the chosen
     * provider. The vehicle dialog calls this right after a vehicle is picked, and
     * parseVehicleData handles the reply.
     */
    private void getVehicleNoData() {
        if (Common.isConnectedToInternet(this)) {
            String url = Config.server_url + "rest/searchaadhar/glttrucknodetails";
            Log.i("url","getVehicleNoData: "+url);
            Asyncdialog.setMessage(getString(R.string.waitText));
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("pcc_code", Common.getPccInfoCode());
                parms.put("truck_number", selectedVehicle);
                parms.put("agency", vehicleProvidedID);
                // The body is serialised once here and captured by getBody, so later changes to
                // parms do not reach the request.
                String mRequestBody = parms.toString();
                Log.i("dataNoReq", "" + paramsForLog(parms));
                // The JSON body and content type are supplied by overriding getBody and
                // getBodyContentType. The reply comes back as raw text, which parseVehicleData
                // parses.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                parseVehicleData(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        AlertBox.showAlertDialog(GLTDetailsActivity.this, "Error" + error.toString().trim());
                    }
                }) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // Encodes the body as UTF-8. If that charset were unsupported, the
                            // request would go out with no body.
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };

                // 20-second initial timeout and one retry. Volley grows the timeout by timeout ×
                // multiplier per retry, so with 1.0 the retry waits 40 seconds.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f));
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                // The progress dialog is already showing, so a failure while building the
                // parameters must close it here.
                Asyncdialog.dismiss();
                AlertBox.showAlertDialog(GLTDetailsActivity.this, "Exception" + e.toString().trim());
            }
        } else {
            // When offline, no request is made and the progress dialog is never shown.
            AlertBox.showAlertDialog(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Only a "200" reply whose first DATA_LIST entry has Flag "Y" or "N" changes the form. Any
     * other code or flag leaves it as it is, apart from closing the progress dialog.
     */
    private void parseVehicleData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_MSG");
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("DATA_LIST");
                if (jsonArray != null) {
                    // Only the first entry is read. An empty array throws JSONException, which the
                    // catch below prints, and the form is left unchanged.
                    JSONObject object = jsonArray.getJSONObject(0);
                    String flag = object.optString("Flag");
                    if(flag.equalsIgnoreCase("Y")) {
                        binding.driverNameText.setText(object.optString("driver_name"));
                        binding.driverContactNoText.setText(object.optString("driver_contact"));
                        binding.licenseNoText.setText(object.optString("driver_licience"));
                        bal_vehicle_quantity=object.optString("bal_vech_qty");
                        // Tonnes to quintals, for example "2.5" gives 25.0. validate compares the
                        // entered quantity against this value.
                        balFloat=mtsToQuintals(bal_vehicle_quantity);
                        Log.i("BalanceQty",bal_vehicle_quantity+":::"+balFloat);
                        // A "-" in all three driver fields means no driver is on record, so the
                        // fields are cleared and unlocked for typing. Otherwise the server's
                        // values stay shown and the fields are locked.
                        if(object.optString("driver_name").equals("-") && object.optString("driver_contact").equals("-") && object.optString("driver_licience").equals("-")) {
                            binding.driverNameText.setEnabled(true);
                            binding.driverContactNoText.setEnabled(true);
                            binding.licenseNoText.setEnabled(true);
                            binding.driverNameText.setText("");
                            binding.licenseNoText.setText("");
                            binding.driverContactNoText.setText("");
                        } else {
                            binding.driverNameText.setEnabled(false);
                            binding.driverContactNoText.setEnabled(false);
                            binding.licenseNoText.setEnabled(false);
                        }
                    } else if(flag.equalsIgnoreCase("N")) {
                        // The vehicle is refused. Selection, balance string and label are reset so
                        // that validate demands a new vehicle; balFloat keeps its previous value.
                        AlertBox.showAlertDialog(GLTDetailsActivity.this, "Entered vehicle no is already used for transportation");
                        selectedVehicle = "";
                        bal_vehicle_quantity = "";
                        binding.vehicleNo.setText("Select One");
                        binding.driverNameText.setEnabled(false);
                        binding.driverContactNoText.setEnabled(false);
                        binding.licenseNoText.setEnabled(false);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the vehicle list of the chosen provider with a GET request whose ids are part of the
     * URL path. The log line prints the same URL without the session id.
     */
    private void getVehicleNos() {
        if (Common.isConnectedToInternet(this)) {
            String url = Config.truck_common + "gettransportvehiclelist/"+vehicleProvidedID+"/"+Common.getUsername()+"/"+Common.getSessionId();
            Log.i("vehicleurl","getVehicleNos: "+Config.truck_common + "gettransportvehiclelist/"+vehicleProvidedID+"/"+Common.getUsername());
            Asyncdialog.setMessage(getString(R.string.waitText));
            Asyncdialog.show();
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Asyncdialog.dismiss();
                    parseJsonDataSecond(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors only close the dialog, leaving truckDetailses as it was.
                    Asyncdialog.dismiss();
                }
            });
            // 10-second initial timeout and one retry. With multiplier 1.0 the retry waits 20
            // seconds.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    1,
                    1.0f));

            RequestSingleton.getInstance(this).addToRequestQueue(jsObjRequest);
        } else {
            AlertBox.showAlertDialog(GLTDetailsActivity.this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The list is emptied before the code is checked, so a non-200 reply or a parse error leaves
     * no vehicles, and the vehicle field then reports that none were found. The method returns
     * true on every path.
     */
    private boolean parseJsonDataSecond(JSONObject reponse) {
        try {
            truckDetailses = new ArrayList<>();
            JSONObject jsonRootObject = reponse;
            String logincode = jsonRootObject.optString("logincode");

            if (logincode.equalsIgnoreCase("200")) {
                JSONArray jsonArrayMasterTruck = jsonRootObject.optJSONArray("TRUCK_DTLS");
                if (jsonArrayMasterTruck != null) {
                    // Each TRUCK_DTLS entry becomes one TruckDetails, and optString turns missing
                    // keys into empty strings.
                    for (int i = 0; i < jsonArrayMasterTruck.length(); i++) {
                        JSONObject jObject = jsonArrayMasterTruck.getJSONObject(i);
                        TruckDetails truckDetails = new TruckDetails();
                        truckDetails.setAgencyId(jObject.optString("agency_id"));
                        truckDetails.setTruckNumber(jObject.optString("vehicle_num"));
                        truckDetails.setCapacity(jObject.optString("load_capacity"));
                        truckDetailses.add(truckDetails);
                    }
                    Log.e("truckSize", String.valueOf(truckDetailses.size()));
                    // The label and the selected vehicle are reset each time a provider's vehicle list loads.
                    binding.vehicleNo.setText("Select One");
                    selectedVehicle = "";
                    spinner = new CustomSpinner(GLTDetailsActivity.this, getVehicleNosValues(truckDetailses));
                }
            } else if (logincode.equalsIgnoreCase("204") ||
                    logincode.equalsIgnoreCase("205")) {
                // Codes 204 and 205 show the server message. Tapping OK opens LoginActivity with
                // FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above it if it is already
                // in the task.
                String msg = jsonRootObject.getString("RESPONSE_MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(GLTDetailsActivity.this, msg);
                Button okbtn = aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(GLTDetailsActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                // Any other code only shows the server message in a dialog.
                String msg = jsonRootObject.getString("RESPONSE_MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(GLTDetailsActivity.this, msg);
                Button okbtn = aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } catch (NullPointerException Ex) {
            Ex.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(this, Ex.toString().trim() + " exception occurred");
            Button okBtn = aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        } catch (JSONException e1) {
            // A missing RESPONSE_MSG makes getString throw JSONException, which ends up here and
            // is shown as an exception dialog.
            e1.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(this, e1.toString().trim() + " exception occurred");
            Button okBtn = aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        return true;
    }

    /**
     * Shows truckDetailses in a searchable dialog. Picking a row records the number, updates the
     * label, starts getVehicleNoData and closes the dialog. alertDialog is assigned only after the
     * listeners are set; they fire only after show, by which time it is assigned.
     */
    private void showCustomVehicleAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(GLTDetailsActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_vehicle_alert, null);
        builder.setView(dialogView);
        // These views belong to this dialog instance and are looked up again each time the dialog
        // opens.
        custom_vehicles = (RecyclerView) dialogView.findViewById(R.id.custom_vehicles);
        headerLabel = (TextView) dialogView.findViewById(R.id.header_label);
        searchView = (EditText) dialogView.findViewById(R.id.searchView);
        noData = (TextView) dialogView.findViewById(R.id.noData);
        custom_vehicles.setLayoutManager(new LinearLayoutManager(GLTDetailsActivity.this));
        custom_vehicles.setHasFixedSize(true);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Left Blank Intentionally
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Left Blank Intentionally
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Matching is a case-insensitive substring test, so "ab12" matches "XAB123".
                if (s.toString().length() > 0) {
                    final ArrayList<TruckDetails> filteredlist = new ArrayList<>();
                    for (TruckDetails item : truckDetailses) {
                        if (item.getTruckNumber().toLowerCase().contains(s.toString().toLowerCase()) || item.getTruckNumber().contains(s.toString())) {
                            filteredlist.add(item);
                        }
                    }
                    // When nothing matches, the list is hidden and the no-data text is shown.
                    if (filteredlist.isEmpty()) {
                        custom_vehicles.setAdapter(null);
                        custom_vehicles.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        // A fresh adapter is built over the filtered list. Its click handler reads
                        // from filteredlist, so the clicked position maps to the filtered row and
                        // not to truckDetailses.
                        adapter = new VehicleListAdapter(GLTDetailsActivity.this, filteredlist);
                        custom_vehicles.setAdapter(adapter);
                        custom_vehicles.setVisibility(View.VISIBLE);
                        adapter.setClickListener(new VehicleListAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, String Number) {
                                selectedVehicle = Number;
                                binding.vehicleNo.setText(filteredlist.get(position).getTruckNumber());
                                getVehicleNoData();
                                Log.e("RRA", "");
                                alertDialog.dismiss();
                            }
                        });
                        noData.setVisibility(View.GONE);
                    }
                } else {
                    // Clearing the search rebuilds the adapter over the full list, whose positions
                    // index truckDetailses directly.
                    adapter = new VehicleListAdapter(GLTDetailsActivity.this, truckDetailses);
                    custom_vehicles.setAdapter(adapter);
                    adapter.setClickListener(new VehicleListAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, String Number) {
                            Log.e("RRB", "");
                            selectedVehicle = Number;
                            getVehicleNoData();
                            binding.vehicleNo.setText(truckDetailses.get(position).getTruckNumber());
                            alertDialog.dismiss();
                        }
                    });
                }
            }
        });
        Log.i("size", String.valueOf(truckDetailses));
        // Initial contents when the dialog opens: the full list, before any search text is
        // entered.
        adapter = new VehicleListAdapter(GLTDetailsActivity.this, truckDetailses);
        custom_vehicles.setAdapter(adapter);
        adapter.setClickListener(new VehicleListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String Number) {

                selectedVehicle = Number;
                getVehicleNoData();
                Log.e("RRB", selectedVehicle);
                binding.vehicleNo.setText(truckDetailses.get(position).getTruckNumber());
                alertDialog.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Loads gunny types for the gunny type spinner. It is called each time a real gunny provider
     * is picked, so each pick replaces the type list.
     */
    private void getGunnyType() {
        if (Helper.isConnectedToInternet(this)) {
            String url = Config.server_url + "rest/searchaadhar/loadgunnytypedetails";
            // Unlike the other requests, this one does not set the dialog message, so the dialog
            // shows whatever text the previous request left.
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("User_id", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                Log.i("GunnyType", url + ":::" + paramsForLog(parms));
                String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                parseGunnyTypeJsonData(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        Dialog aDialog = AlertBox.showAlertDialog(GLTDetailsActivity.this, "Error: " + error.toString().trim());
                        Button okBtn = aDialog.findViewById(R.id.btnOk);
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
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };

                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f));
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Exception: " + e.toString().trim());
                Button okBtn = aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please turn on Internet");
            Button okBtn = aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
    }

    /**
     * Rebuilds gunnyTypeData with the placeholder first. The spinner adapter and listener are
     * replaced only when GUNNY_TYPE_MASTER has rows.
     */
    private void parseGunnyTypeJsonData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_MSG");
            gunnyTypeData = new ArrayList<>();
            ArrayList<String> selectList = new ArrayList<>();
            selectList.add("Select");
            selectList.add("-1");
            gunnyTypeData.add(selectList);
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("GUNNY_TYPE_MASTER");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(jsonObject1.getString("GUNNY_TYPE_NAME"));
                        list.add(jsonObject1.getString("GUNNY_TYPE_ID"));
                        gunnyTypeData.add(list);
                    }
                    spinner = new CustomSpinner(GLTDetailsActivity.this, gunnyTypeData);
                    binding.gunnyTypespinner.setAdapter(spinner);
                    Log.i("GunnyTypeSize", gunnyTypeData + "::::" + gunnysProvidedByData.size());
                    binding.gunnyTypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                            // Position 0 is the placeholder and resets the id. Any other position
                            // records both the id and the name of that row.
                            if (position != 0) {
                                gunnyTypeId = gunnyTypeData.get(position).get(1);
                                gunnyName = gunnyTypeData.get(position).get(0);
                            } else {
                                gunnyTypeId = "-1";
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Exception" + e.toString().trim());
        }
    }

    /**
     * Turns vehicles into one-element spinner rows behind a one-element "Select" row. For example,
     * two vehicles give [[Select], [no1], [no2]]. These rows carry no id.
     */
    private ArrayList<ArrayList<String>> getVehicleNosValues(ArrayList<TruckDetails> truckDetailses) {
        ArrayList<ArrayList<String>> mainList = new ArrayList<>();
        ArrayList<String> selectList = new ArrayList<>();
        selectList.add("Select");
        mainList.add(selectList);
        for (int i = 0; i < truckDetailses.size(); i++) {
            ArrayList<String> list = new ArrayList<>();
            list.add(truckDetailses.get(i).getTruckNumber());
            mainList.add(list);
        }
        return mainList;
    }

    /**
     * Requests the four selection lists for this transaction and district. parseSpinnerData fills
     * the spinners from the reply.
     */
    private void getSpinnerData() {
        if (Common.isConnectedToInternet(this)) {
            String url = Config.server_url + "rest/searchaadhar/ScheduleGltAllocationspinnerdtls";
            Asyncdialog.setMessage(getString(R.string.waitText));
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("pcc_code", Common.getPccInfoCode());
                parms.put("transaction_id", gltBean.getTransaction_id());
                parms.put("did",Common.getDistrictId());
                Log.i("GunnyList", url + ":" + paramsForLog(parms));
                String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                parseSpinnerData(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        AlertBox.showAlertDialog(GLTDetailsActivity.this, "Error" + error.toString().trim());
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
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };

                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f));
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                AlertBox.showAlertDialog(GLTDetailsActivity.this, "Exception" + e.toString().trim());
            }
        } else {
            AlertBox.showAlertDialog(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The lists are recreated before the code is checked, but spinners get adapters only inside
     * the 200 branch. Each section reads its array with getJSONArray, so one missing key stops the
     * remaining sections and shows the exception.
     */
    private void parseSpinnerData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_MSG");
            gunnysProvidedByData = new ArrayList<>();
            hamaliSpinnerData = new ArrayList<>();
            vehicleProvidedSpinnerData = new ArrayList<>();
            vehicleNodata = new ArrayList<>();
            isTruckFulldata = new ArrayList<>();
            // All five lists share this one placeholder row instance, so it must not be modified
            // through any of them.
            ArrayList<String> selectList = new ArrayList<>();
            selectList.add("Select");
            selectList.add("-1");
            gunnysProvidedByData.add(selectList);
            hamaliSpinnerData.add(selectList);
            vehicleProvidedSpinnerData.add(selectList);
            vehicleNodata.add(selectList);
            isTruckFulldata.add(selectList);

            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("GUNNIESPROVIDEDBY_DTLS");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(jsonObject1.getString("BAGSPROVIDEDBY_NAME"));
                        list.add(jsonObject1.getString("BAGSPROVIDEDBY_ID"));

                        gunnysProvidedByData.add(list);

                    }
                    Log.i("GunnyList", "" + gunnysProvidedByData);
                    spinner = new CustomSpinner(GLTDetailsActivity.this, gunnysProvidedByData);
                    binding.gunnysProvidedspinner.setAdapter(spinner);
                    // Choosing a real provider records it and triggers getGunnyType. The
                    // placeholder only resets the id and leaves the gunny type list as it was.
                    binding.gunnysProvidedspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i != 0) {
                                gunnyesId = gunnysProvidedByData.get(i).get(1);
                                gunnyesName = gunnysProvidedByData.get(i).get(0);
                                getGunnyType();
                            } else {
                                gunnyesId = "-1";
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

                jsonArray = jsonObject.getJSONArray("VEHICLEPROVIDED_SPINNER");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(jsonObject1.getString("vehicle_name"));
                        list.add(jsonObject1.getString("vehicle_code"));
                        vehicleProvidedSpinnerData.add(list);
                    }
                    spinner = new CustomSpinner(GLTDetailsActivity.this, vehicleProvidedSpinnerData);
                    binding.vehicleProvidedByspinner.setAdapter(spinner);
                    binding.vehicleProvidedByspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i != 0) {
                                vehicleProvidedID = vehicleProvidedSpinnerData.get(i).get(1);
                                Log.i("provided",vehicleProvidedID);
                                vehicleProvidedName = vehicleProvidedSpinnerData.get(i).get(0);
                                // The fixed code VA0599996 hides the vehicle number and licence
                                // sections and skips the vehicle list request, and callSubmitData
                                // then sends the farmer id as vehicle_code. Any other provider
                                // loads its vehicles and shows both sections.
                                if(vehicleProvidedID.equals("VA0599996")){
                                    binding.vehicleNoLL.setVisibility(View.GONE);
                                    binding.licenceLL.setVisibility(View.GONE);
                                } else {
                                    getVehicleNos();
                                    binding.vehicleNoLL.setVisibility(View.VISIBLE);
                                    binding.licenceLL.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Going back to the placeholder resets the id but leaves the
                                // section visibility and any loaded vehicles unchanged.
                                vehicleProvidedID = "-1";
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

                jsonArray = jsonObject.getJSONArray("HAMALIAGENCY_SPINNER");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        // The id is stored first and the name second, and the listener below reads
                        // them in that order.
                        list.add(jsonObject1.getString("Agency_id"));
                        list.add(jsonObject1.getString("Agency_name"));

                        hamaliSpinnerData.add(list);
                    }

                    spinner = new CustomSpinner(GLTDetailsActivity.this, hamaliSpinnerData);
                    binding.hamaliAgencyspinner.setAdapter(spinner);
                    binding.hamaliAgencyspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i != 0) {
                                hamaliID = hamaliSpinnerData.get(i).get(0);
                                hamaliName = hamaliSpinnerData.get(i).get(1);
                            } else {
                                hamaliID = "-1";
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

                jsonArray = jsonObject.getJSONArray("ISTRUCKFULL_SPINNER");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(jsonObject1.getString("Truck_desc"));
                        list.add(jsonObject1.getString("truck_flag"));

                        isTruckFulldata.add(list);
                    }

                    spinner = new CustomSpinner(GLTDetailsActivity.this, isTruckFulldata);
                    binding.isTruckFullspinner.setAdapter(spinner);
                    binding.isTruckFullspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // There is no position check here: the placeholder row carries "-1",
                            // which validate treats as unselected.
                            isTruckFullFlag = isTruckFulldata.get(i).get(1);
                            isTruckFullDesc = isTruckFulldata.get(i).get(0);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Exception" + e.toString().trim());
        }
    }

    /**
     * Copies the record's fields into the read-only labels, creates the non-cancelable progress
     * dialog, and wires the submit button to validate and then callSubmitData. The bag total set
     * here is what validate compares the entered bags against.
     */
    private void initialiseViews() {
        binding.procurementIdValue.setText(gltBean.getTransaction_id());
        binding.farmerNameValue.setText(gltBean.getFarmer_name());
        binding.paddyGradeValue.setText(gltBean.getGrade_name());
        binding.quantityValue.setText(gltBean.getQuantity());
        binding.noOfBagsValue.setText(gltBean.getBags());
        binding.transportedBagsValue.setText(gltBean.getTansported_bags());
        binding.balancetransportedBagsValue.setText(gltBean.getBal_bags());
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage(getString(R.string.waitText));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        binding.generateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    callSubmitData();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each tap shows one message.
     * The vehicle number, licence and Aadhaar checks apply only while their sections are visible.
     */
    private boolean validate() {
        Log.i("Values", binding.balancetransportedBagsValue.getText().toString().trim() + ":" + binding.noOfBagsValue.getText().toString().trim());
        boolean valid = true;
        // matches needs the whole string, so a valid number is exactly ten digits starting with 6
        // to 9. "9876543210" passes, while "5876543210" and "98765" fail.
        String MobilePattern = "[6-9][0-9]{9}$";

        if (gunnyesId.equals("-1")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please select any Gunnys Provided By");
        } else if (binding.gunnyTypespinner.getSelectedItemPosition() <= 0) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please select any Gunny Type");
        } else if (hamaliID.equals("-1")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please select any Hamali Agency Tagged");
        } else if (vehicleProvidedID.equals("-1")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please select any Vehicle Provided By");
        } else if (binding.vehicleNoLL.getVisibility() == View.VISIBLE && selectedVehicle.equals("")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please select any Vehicle No");
        } else if (binding.vehicleAadharLL.getVisibility() == View.VISIBLE && binding.vehicleAadharText.getText().toString().trim().equals("")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please enter Aadhaar Number");
        } else if (binding.vehicleAadharLL.getVisibility() == View.VISIBLE && !Verhoeff.validateVerhoeff(binding.vehicleAadharText.getText().toString().trim())) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please enter valid Aadhaar Number");
        } else if (binding.driverNameText.getText().toString().trim().equals("")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please enter Driver Name");
        } else if (binding.licenceLL.getVisibility() == View.VISIBLE && binding.licenseNoText.getText().toString().trim().equals("")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please enter Driving Licence No.");
        } else if (binding.driverContactNoText.getText().toString().trim().equals("")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please enter Driver Contact No.");
        } else if (!binding.driverContactNoText.getText().toString().trim().matches(MobilePattern) || isAllNumbersEqual()) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please enter valid contact number");
        } else if (binding.quantitytobeTransportedText.getText().toString().trim().equals("")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please enter Quantity to be transported(in Qts)");
        } else if (binding.bagstobeTransportedText.getText().toString().trim().equals("")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please enter Bags to be transported");
        } else if (binding.bagstobeTransportedText.getText().toString().trim().equalsIgnoreCase("0")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Number of bags to be transported cannot be zero");
        } else if (Double.parseDouble(binding.bagstobeTransportedText.getText().toString().trim()) > Double.parseDouble(binding.noOfBagsValue.getText().toString().trim())) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Number of bags to be transported should not be greater than total bags");
        } else if (binding.vehicleNoLL.getVisibility() == View.VISIBLE
                && Float.parseFloat(binding.quantitytobeTransportedText.getText().toString().trim()) > balFloat) {
            // This check runs only when vehicleNoLL is visible. It compares the entered quintals
            // with balFloat, the vehicle's balance in tonnes turned into quintals, which only a
            // Flag "Y" vehicle lookup sets.
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Balance vehicle quantity available is less than entered quantity.\n Available load capacity - " + balFloat + "quintals");
        } else if (isTruckFullFlag.equals("-1")) {
            valid = false;
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Please select any Is Truck Full Flag");
        }
        return valid;
    }

    /**
     * Posts the whole form. The ids are sent as the spinners and the vehicle dialog left them,
     * after validate has already rejected any "-1".
     */
    private void callSubmitData() {
        if (Common.isConnectedToInternet(this)) {
            String url = Config.server_url + "rest/searchaadhar/submitgltdata";
            Asyncdialog.setMessage("Submitting data...");
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("transaction_id", gltBean.getTransaction_id());
                parms.put("farmer_id", gltBean.getFarmer_id());
                parms.put("pcc_code", gltBean.getPcc_code());
                parms.put("grade_code", gltBean.getGrade_code());
                // Quantity is the text the bags watcher computed, for example "10.0", in quintals.
                parms.put("QTY", binding.quantitytobeTransportedText.getText().toString());
                parms.put("CONTACT", binding.driverContactNoText.getText().toString());
                parms.put("LICENCE_NO", binding.licenseNoText.getText().toString());
                parms.put("DRIVER_NAME", binding.driverNameText.getText().toString());
                parms.put("BAGS", binding.bagstobeTransportedText.getText().toString());
                parms.put("PROVIDEDBY_ID", vehicleProvidedID);
                // For the provider code VA0599996 no vehicle is picked, so the farmer id takes the
                // vehicle_code slot. Otherwise the picked vehicle number is sent.
                if(vehicleProvidedID.equalsIgnoreCase("VA0599996")) {
                    parms.put("vehicle_code", gltBean.getFarmer_id());
                } else {
                    parms.put("vehicle_code", selectedVehicle);
                }
                parms.put("BAGSPROVIDEDBY_ID", gunnyesId);
                parms.put("Agency_id", hamaliID);
                parms.put("truck_flag",isTruckFullFlag);
                parms.put("gunnybagtype",gunnyTypeId);
                // The balance string as received, in tonnes. It is empty if no vehicle lookup has
                // set it or the vehicle was refused.
                parms.put("truck_cap",bal_vehicle_quantity);
                Log.i("GLTSubmission",""+paramsForLog(parms));
                String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                parseSubmitData(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Asyncdialog.dismiss();
                        AlertBox.showAlertDialog(GLTDetailsActivity.this, "Error" + error.toString().trim());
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
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };

                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        1,
                        1.0f));
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);

            } catch (JSONException e) {
                e.printStackTrace();
                Asyncdialog.dismiss();
                AlertBox.showAlertDialog(GLTDetailsActivity.this, "Exception" + e.toString().trim());
            }
        } else {
            AlertBox.showAlertDialog(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * On "200", shows the server message in a dialog that closes only through OK; OK prints
     * PRINT_VALUES and returns to GLTListActivity. Any other code shows the message and keeps the
     * form open for correction.
     */
    public void parseSubmitData(String response) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_MSG");
            final String printingData = jsonObject.optString("PRINT_VALUES");
            if (responseCode.equalsIgnoreCase("200")) {
                AlertDialog.Builder alert = Helper.AlertBox(GLTDetailsActivity.this, resultMsg);
                alert.setCancelable(false);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // printData catches printer exceptions itself, so the move to the list
                        // screen follows even when no printer is connected.
                        printData(printingData);
                        Intent intent = new Intent(GLTDetailsActivity.this, GLTListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }).show();
            } else {
                AlertBox.showAlertDialog(GLTDetailsActivity.this, resultMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertBox.showAlertDialog(GLTDetailsActivity.this, "Exception" + e.toString().trim());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (view.getId() == R.id.gunnysProvidedspinner) {
            gunnyesId = gunnysProvidedByData.get(i).get(0);
            gunnyesName = gunnysProvidedByData.get(i).get(1);
        } else if (view == binding.hamaliAgencyspinner) {
            hamaliID = hamaliSpinnerData.get(i).get(0);
            hamaliName = gunnysProvidedByData.get(i).get(1);
        } else if (view == binding.vehicleProvidedByspinner) {
            vehicleProvidedID = vehicleProvidedSpinnerData.get(i).get(0);
            vehicleProvidedName = vehicleProvidedSpinnerData.get(i).get(1);
        } else if (view == binding.isTruckFullspinner) {
            isTruckFullFlag = isTruckFulldata.get(i).get(1);
            isTruckFullDesc = isTruckFulldata.get(i).get(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Each bag counts as 40 kg and a quintal is 100 kg, so 25 bags give 10.0. Non-numeric text
     * throws NumberFormatException, which the bags watcher catches.
     */
    public double bagsToQuintals(String bags) {
        return (Double.parseDouble(bags) * 40) / 100;
    }

    /**
     * Returns true when every character equals the first, for example "7777777777". An empty or
     * one-character string also returns true, because the loop never runs.
     */
    private boolean isAllNumbersEqual() {
        String _contactNum = binding.driverContactNoText.getText().toString().trim();
        int n = _contactNum.length();
        for (int i = 1; i < n; i++) {
            if (_contactNum.charAt(i) != _contactNum.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Multiplies tonnes by 10 to get quintals, so "2.5" gives 25.0.
     */
    private float mtsToQuintals(String balanceMts) {
        return (Float.parseFloat(balanceMts)*10);
    }

    // Bluetooth Printer

    public static BluetoothPrinter mBtp = BluetoothPrinter.INSTANCE;

    /**
     * Static like mBtp, so the last reported device MAC id outlives this activity instance.
     */
    protected static String mConnectedDeviceMacID = "";
    public static final String title_connecting = "connecting...";
    public static final String title_connected_to = "connected: ";
    public static final String title_not_connected = "not connected";

    /**
     * Set to "Y" when the printer reports a connected state.
     */
    private String connectionStatus = "N";
    /**
     * Filled by MESSAGE_DEVICE_NAME and appended to the status label when the connected state
     * arrives, so it holds the name from the most recent device report.
     */
    private String mConnectedDeviceName = "";

    /**
     * Renders the receipt text into a bitmap and sends it as a raster image, so the printer
     * receives pixels rather than characters. The paint ends up black, monospace and size 32,
     * because the second setTextSize replaces the 24.
     */
    private void printData(String value) {
        String text = value;
        TextPaint tp = new TextPaint();
        tp.setColor(Color.BLACK);
        tp.setTextSize(24);
        tp.setTypeface(Typeface.MONOSPACE);
        StringBuilder sb = new StringBuilder(text);

        new TextPaint();
        tp.setColor(Color.BLACK);
        tp.setTextSize(32);
        Bitmap bmp = createMultiLineTextImage(sb.toString(), Layout.Alignment.ALIGN_NORMAL, tp);
        try {
            mBtp.printRasterImage(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the text to the printer's maximum image width with StaticLayout and makes the bitmap
     * exactly that width and the layout's height. It paints the bitmap white, then draws the text.
     * A null paint falls back to black at size 16.
     */
    private Bitmap createMultiLineTextImage(String txt, Layout.Alignment alignment, TextPaint txtPaint) {
        TextPaint tp = new TextPaint();
        if (txtPaint != null) {
            tp.set(txtPaint);
        } else {
            tp.setColor(Color.BLACK);
            tp.setTextSize(16);
        }
        // Line spacing multiplier 1.0 with 1.0 pixel added per line; includepad true adds font
        // padding above the first line and below the last.
        StaticLayout layout = new StaticLayout(txt, tp, mBtp.getMaxImgPrintWidth(), alignment, 1.0F, 1.0F, true);

        int tlHeight = layout.getHeight();
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;

        // ARGB_8888 takes four bytes per pixel, so a 500 × 1000 bitmap needs 2,000,000 bytes; long
        // receipts grow the height and memory accordingly.
        Bitmap bmp = Bitmap.createBitmap(mBtp.getMaxImgPrintWidth(), tlHeight, conf);
        Canvas canvas = new Canvas(bmp);
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white before the text
        // is drawn.
        canvas.drawColor(Color.WHITE);

        layout.draw(canvas);

        return bmp;
    }

    /**
     * Created during construction on the main thread, so printer service events are handled there
     * and may touch the views. Each event is mirrored in the status label or a toast, and message
     * types or states not listed are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String strr;
            switch (msg.what) {
                case BluetoothPrinter.MESSAGE_STATE_CHANGE: // connection state changed
                    switch (msg.arg1) {
                        case BluetoothPrinter.STATE_NONE:
                            Toast.makeText(GLTDetailsActivity.this, "Not connected", Toast.LENGTH_SHORT).show();
                            binding.connectStatus.setText(title_not_connected);
                            break;
                        case BluetoothPrinter.STATE_LISTEN:
                            binding.connectStatus.setText(title_not_connected);
                            break;
                        case BluetoothPrinter.STATE_CONNECTING:
                            binding.connectStatus.setText(title_connecting);
                            break;
                        // The device name comes from an earlier MESSAGE_DEVICE_NAME; until one
                        // arrives, only the prefix is shown.
                        case BluetoothPrinter.STATE_CONNECTED:
                            binding.connectStatus.setText(title_connected_to);
                            binding.connectStatus.append(mConnectedDeviceName);
                            connectionStatus = "Y";
                            break;
                    }
                    break;
                case BluetoothPrinter.MESSAGE_STATUS: // status text
                    String str = msg.getData().getString("status_text");
                    binding.connectStatus.setText(str);
                    break;
                case BluetoothPrinter.MESSAGE_DEVICE_NAME: // connected device name and MAC id
                    mConnectedDeviceName = msg.getData().getString("device_name");
                    mConnectedDeviceMacID = msg.getData().getString("device_macid");
                    Toast.makeText(GLTDetailsActivity.this, "Device: " + mConnectedDeviceName + "\n" + "Mac ID: " + mConnectedDeviceMacID, Toast.LENGTH_SHORT).show();
                    break;
                case BluetoothPrinter.PRINTER_SWITCHED_OFF:
                    strr = msg.getData().getString("status_text");
                    Toast.makeText(GLTDetailsActivity.this, strr, Toast.LENGTH_SHORT).show();
                    break;
                // Shows the print_status text the service reports after a print job.
                case BluetoothPrinter.PRINT_FINISH: // print status
                    String printStatus = msg.getData().getString("print_status");

                    Toast.makeText(GLTDetailsActivity.this, printStatus, Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    };
}
