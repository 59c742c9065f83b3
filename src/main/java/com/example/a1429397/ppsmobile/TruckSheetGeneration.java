/*
 * Collects the header of a truck sheet (transport agency, gunny-bag provider, weighbridge, truck,
 * driver and paddy type), checks it, and hands it to TruckSheetGenerationListActivity. Data
 * arrives through a chain of Volley GET requests. Paddy types load on start. Picking a paddy type
 * loads the sheet details (farmers, mills, providers, agencies) and then the mill target. Picking
 * a non-farmer agency loads that agency's truck list. Every request after the first goes through
 * callToLoadData, which routes each reply by the shared spinSelected field, so each caller sets
 * spinSelected before sending. Spinner positions map to parallel code lists that are offset by one
 * wherever a "-Select-" placeholder heads the display list, and "-Select-" and "00" mean nothing
 * is chosen yet.
 */
package com.example.a1429397.ppsmobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Meldeto.CustomSpinner;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemSelectedListener itself, but each spinner wired in this class gets its own
 * anonymous listener; the activity-level onItemSelected reacts only to the provided-by spinner id.
 */
public class TruckSheetGeneration extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    /**
     * Provider ids in the same order as the provider names, but without the placeholder, so
     * display position p maps to index p - 1.
     */
    private ArrayList<String> providedByCode;
    private ArrayList<String> childdataList;
    /**
     * Rebuilt on every sheet-details reply and published to Common together with dataList.
     */
    private ArrayList<FarmerBean> farmerList;
    /**
     * One six-string row per farmer, parallel to farmerList, in the order name, bags received,
     * bags remaining, grade, PSR transaction id, UID number.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();
    private Spinner rice, agency, providedbyspinner, weighBridgeSpinner, paddyTypeSP;
    /**
     * Truck picker for agencies with a registered fleet; submit reads its text rather than a
     * picked position, so a typed number is accepted as long as it exactly matches a loaded truck.
     */
    AutoCompleteTextView truckNumberSP;
    /**
     * truckno is the free-text truck number used only for the Farmer agency; surity, cmn and
     * rating are read-only fields filled from the mill target reply.
     */
    private EditText truckno, drivername, licenseno, drivercontactNo, surity, cmn, rating;
    private Button submit;
    private ArrayList<String> millCodes;
    private ArrayList<RiceMills> riceMills;
    private ArrayList<String> millNames, vehicleAgencies;
    /**
     * Null until the first truck-list reply; each parseJsonDataSecond call replaces it with a
     * fresh list, so it always reflects the last agency whose reply was parsed.
     */
    private ArrayList<TruckDetails> truckDetailses;
    /**
     * True only while the Farmer agency is chosen; it switches validation and submit to the typed
     * truckno field and makes callToLoadData ignore truck-list replies.
     */
    private boolean IsFarmer = false;
    private ArrayList<ProvidedBy> provideByArrayList;
    /**
     * AgenciesCode holds agency codes without the placeholder, so agency spinner position p maps
     * to AgenciesCode index p - 1.
     */
    private ArrayList<String> providedByListItems, AgenciesCode, truckNumbers, weighBridgeList;
    /**
     * "-Select-" in selectedAgency and selectedWeighingBridge is the not-chosen marker that
     * validate tests for; truckCapacitySelected is copied into TopInfo on submit.
     */
    private String millCodeSelected = "", vehicleAgencySelected = "", truckNumberSelected = "", selectedMill = "-Select-", selectedAgency = "-Select-",
            selectedWeighingBridge = "-Select-", providedById = "00", providedByName = "", providedByValue = "", truckCapacitySelected = "";
    private ArrayList<VehicleAgency> vehicleAgencyArrayList;
    private ArrayList<ArrayList<String>> providedByData;
    SessionManager session;
    private String commonUrl = Config.truck_common;
    private ProgressDialog progressDialog;
    /**
     * millDetailses holds the mill-target reply flattened five strings per row: AVAIL, GRADEA,
     * COMMON, TARGET_LIMIT, TARGET_FLAG; it is also forwarded to the next screen under
     * "millDetails".
     */
    private ArrayList<String> paddyTypeNames, weighBridgeCode, dummyList, millDetailses;
    /**
     * Each inner list is [paddy_type_id, paddy_type] as parsed by parseJsonDataFourth.
     */
    private ArrayList<ArrayList<String>> paddyTypes;
    private ArrayList<String> paddyTypeCodes;
    /**
     * Set by AlertUserData when its OK button is tapped.
     */
    private boolean selection;
    /**
     * "00" means no gunny-bag provider picked yet; validate rejects it and the chosen provider's
     * id replaces it.
     */
    String provideByCode = "00";
    ConnectivityManager connectivity;
    CustomSpinner spinner;
    /**
     * Tells callToLoadData which parser the next reply belongs to; the value is read when the
     * reply arrives, not when the request was sent.
     */
    private SelectedItem spinSelected;
    /**
     * Paddy type code chosen in the paddy type spinner; it goes into the sheet-details and
     * mill-target URLs and is passed on as "type".
     */
    String flag;

    /**
     * Names the kind of reply callToLoadData is waiting for: sheet details, an agency's truck
     * list, or the mill target.
     */
    private enum SelectedItem {
        FirstLoad,
        transportAgency,
        millNumber
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any request is sent, because the reply handlers fill these same
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_sheet_generation);
        session = new SessionManager(getApplicationContext());

        agency = (Spinner) findViewById(R.id.transportAgencySpinner);
        providedbyspinner = (Spinner) findViewById(R.id.providedBySpinner);
        weighBridgeSpinner = (Spinner) findViewById(R.id.weighBridgeSpinner);
        truckNumberSP = (AutoCompleteTextView) findViewById(R.id.truckNumberSpinner);
        truckno = (EditText) findViewById(R.id.truckNumber);
        drivername = (EditText) findViewById(R.id.driverName);
        licenseno = (EditText) findViewById(R.id.licenseNo);
        drivercontactNo = (EditText) findViewById(R.id.driverContactNo);
        surity = (EditText) findViewById(R.id.bank_surity);
        cmn = (EditText) findViewById(R.id.common);
        rating = (EditText) findViewById(R.id.grade);
        paddyTypeSP = (Spinner) findViewById(R.id.paddyTypeSpinner);
        TextView transportagency = (TextView) findViewById(R.id.transportagncyTv);
        Helper.setMandatoryField(transportagency);

        TextView providedByTv = (TextView) findViewById(R.id.providedByTv);
        Helper.setMandatoryField(providedByTv);

        TextView truckNo = (TextView) findViewById(R.id.trucknoTv);
        Helper.setMandatoryField(truckNo);

        TextView driverName = (TextView) findViewById(R.id.drivernameTv);
        Helper.setMandatoryField(driverName);

        TextView licenceNo = (TextView) findViewById(R.id.licensenoTv);
        Helper.setMandatoryField(licenceNo);

        TextView drivercontactno = (TextView) findViewById(R.id.drivercontactnoTv);
        Helper.setMandatoryField(drivercontactno);

        TextView paddyType = (TextView) findViewById(R.id.PaddyTypeTv);
        Helper.setMandatoryField(paddyType);

        submit = (Button) findViewById(R.id.next);
        // Both Helper checks must pass; otherwise only a dialog is shown, nothing is loaded, and
        // the screen stays empty until it is opened again.
        if (Helper.isConnectedToInternet(this) && Helper.isNetworkAvailable(this)) {
            spinSelected = SelectedItem.FirstLoad;
            String districtId = session.getUserDetails().get("district_id");
            String pccCode = session.getUserDetails().get("pcc_code");
            String user = session.getUserDetails().get("user_name");
            // The paddy-type request goes through callToLoadData1, whose reply always goes to
            // parseJsonDataFourth regardless of spinSelected.
            callToLoadData1(this, commonUrl + "getpaddytypedtls/" + user + "/TRNPT001/" + Common.getSessionId());

        } else {
            final Dialog dialog = AlertBox.showAlertDialog(this, "Please Turn on internet");
            Button ok = (Button) dialog.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Upper-cases the driver name when the field loses focus; empty text is left alone.
        drivername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String driverName = drivername.getText().toString().toUpperCase();
                    if (driverName.length() > 0) {
                        drivername.setText(driverName);
                    }
                }
            }
        });

        // Upper-cases the licence number when the field loses focus, so it is stored and passed on
        // in upper case.
        licenseno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override

            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String licenseNumber = licenseno.getText().toString().toUpperCase();

                    if (licenseNumber.length() != 0 && (licenseNumber.length() > 10 || licenseNumber.length() < 16)) {
                        licenseno.setText(licenseNumber);
                    }

                }
            }


        });
        // Upper-cases the typed truck number only in Farmer mode; this matters because validate's
        // truck pattern accepts upper-case letters only.
        truckno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (IsFarmer) {
                        String truckDriverNumber = truckno.getText().toString().toUpperCase();
                        if (truckDriverNumber.length() > 0) {
                            truckno.setText(truckDriverNumber);
                        }
                    }
                }
            }
        });
        drivercontactNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {

                    String driverNumber = drivercontactNo.getText().toString().toUpperCase();

                }
            }
        });
        // Stores the chosen bridge label itself, such as "Bridge 1", which is what TopInfo
        // receives.
        weighBridgeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "-Select-" placeholder from weighBridgeList, which validate
                // treats as not chosen.
                if (position > 0) {

                    selectedWeighingBridge = weighBridgeList.get(position);
                } else {

                    selectedWeighingBridge = "-Select-";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Submit path: connectivity check, truck lookup table, validate, then the next screen with
        // all header data in the intent extras.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses isConnectingToInternet, which counts a connecting network as online, unlike
                // the Helper checks used in onCreate.
                if (!isConnectingToInternet()) {
                    final Dialog dialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "Please Turn on internet");
                    Button ok = (Button) dialog.findViewById(R.id.btnOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // For a Farmer this value is replaced inside validate by truckText with the
                    // truckno text, and that happens before the map lookup below reads
                    // truckNumberSelected.
                    truckNumberSelected = truckNumberSP.getText().toString();
                    // Keys are truck numbers from the last truck-list reply; if the server sends a
                    // number twice, the later entry wins.
                    HashMap<String, TruckDetails> truckmap = new HashMap<String, TruckDetails>();
                    if (truckDetailses != null) {
                        for (int i = 0; i < truckDetailses.size(); i++) {
                            truckmap.put(truckDetailses.get(i).getTruckNumber(), truckDetailses.get(i));
                        }
                    }
                    // validate shows its own dialog for the first failed check, so nothing more is
                    // done here when it returns false.
                    if (validate()) {
                        // A non-farmer truck must exactly match a loaded truck number
                        // (case-sensitive map key); Farmer mode skips the lookup.
                        if (IsFarmer || truckmap.get(truckNumberSelected) != null) {
                            if (!IsFarmer)
                                truckCapacitySelected = truckmap.get(truckNumberSelected).getCapacity();

                            TopInfo topInfo = new TopInfo();
                            topInfo.setTruckNumber(truckNumberSelected);
                            topInfo.setDriverLicenseNumber(licenseno.getText().toString());
                            topInfo.setDriverName(drivername.getText().toString());
                            topInfo.setTransportAgency(agency.getSelectedItem().toString());
                            topInfo.setDriverMobileNumber(drivercontactNo.getText().toString());
                            topInfo.setMillerID(millCodeSelected);
                            // Only an agency whose name equals "Miller" ignoring case sends the
                            // mill code as vehicle agency id; every other agency sends its own
                            // agency code.
                            if (topInfo.getTransportAgency().equalsIgnoreCase("Miller")) {
                                topInfo.setVehicleAgencyID(millCodeSelected);
                            } else {
                                topInfo.setVehicleAgencyID(vehicleAgencySelected);
                            }

                            topInfo.setTruckCapacity(truckCapacitySelected);
                            topInfo.setWeighBridge(selectedWeighingBridge);
                            Intent intent = new Intent(getApplicationContext(), TruckSheetGenerationListActivity.class);
                            // The next screen receives the mill-target list, the TopInfo header,
                            // the Farmer flag, the paddy type code as "type" and the provider id
                            // as "providedBy".
                            Bundle b = new Bundle();
                            b.putStringArrayList("millDetails", millDetailses);
                            b.putSerializable("topInfo", topInfo);
                            b.putBoolean("isFarmer", IsFarmer);
                            b.putString("type", flag);
                            b.putString("providedBy", provideByCode);
                            intent.putExtras(b);
                            startActivity(intent);
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this,
                                    "Please Select valid Truck Number !. Truck Capacity error");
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
            }
        });
    }

    /**
     * Refreshes truckNumberSelected from the Farmer-mode text field; validate calls it so the
     * typed number is checked rather than the autocomplete text.
     */
    private void truckText() {
        truckNumberSelected = truckno.getText().toString();
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one dialog for it
     * and returning false: agency, provider, weighbridge, truck list present, truck number, driver
     * name, licence, mobile number, and for non-farmers registration of the truck.
     */
    public boolean validate() {
        boolean result = true;

        String driverNameText = drivername.getText().toString();
        String licenseText = licenseno.getText().toString();
        String driverContactNumber = drivercontactNo.getText().toString();
        String tno;
        // tno is the number being checked: the typed truckno text in Farmer mode, the autocomplete
        // text otherwise.
        if (IsFarmer) {
            truckText();
            tno = truckNumberSelected;
        } else {
            tno = truckNumberSP.getText().toString();
        }
        Pattern pattern3 = Pattern.compile("^[A-Z]{2}[0-9]{2}[1-2]{1}[0-9]{10}$");
        // Accepts two capital letters, two digits, one or two capital letters and four digits; for
        // example "AB12CD3456" and "AB12C3456" match, while "ab12cd3456" and "AB12CD345" do not.
        Pattern pattern2 = Pattern.compile("^[A-Z]{2}[0-9]{2}[A-Z]{1,2}[0-9]{4}$");
        // Built from truckNumberSelected, which in Farmer mode was just refreshed by truckText and
        // otherwise holds the autocomplete text set by submit.
        Matcher matcher2 = pattern2.matcher(truckNumberSelected);

        // The agency check comes first, so an untouched form reports only the missing agency.
        if (selectedAgency.equalsIgnoreCase("-Select-")) {
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "Please select an agency name.");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            result = false;
        } else if (provideByCode.equalsIgnoreCase("00")) {
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "Please select Gunny Bags Provided By");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            result = false;
        } else if (selectedWeighingBridge.equalsIgnoreCase("-Select-")) {
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "Please select an weighing bridge.");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            result = false;
        } else if (!IsFarmer && (truckDetailses == null || truckDetailses.size() == 0)) {
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "No trucks available for this agency");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            result = false;
        } else if ((truckNumberSelected.length() >= 9 && truckNumberSelected.length() <= 10) ||
                !truckNumberSelected.equalsIgnoreCase("")) {
            // Both tno and the pattern are required; in non-farmer mode tno and
            // truckNumberSelected are the same text.
            if (tno.length() != 0 && (matcher2.matches())) {
                // Trimmed name must have at least three characters; for example "Raj" passes while
                // " A " fails.
                if (!driverNameText.isEmpty() && drivername.getText().toString().trim().length() != 0 && drivername.getText().toString().trim().length() >= 3) {
                    // Trimmed licence length must be from 10 to 16 characters inclusive; for
                    // example a 15-character number passes and a 9-character one fails.
                    if (licenseno.getText().toString().trim().length() != 0 && licenseno.getText().toString().trim().length() >= 10 && licenseno.getText().toString().trim().length() <= 16) {
                        // The regex requires a first digit of 6 to 9 followed only by digits, and
                        // the untrimmed length must be exactly 10; "9876543210" passes,
                        // "5876543210" and "98765 43210" fail.
                        if (drivercontactNo.getText().toString().trim().length() != 0 && drivercontactNo.getText().toString().matches("[6-9]{1}+[0-9]+") && (drivercontactNo.getText().toString().length() == 10)) {

                            // Non-farmer numbers must also appear in the loaded truck list; result
                            // is reset first and set back to true only on an exact, case-sensitive
                            // match.
                            if (!tno.isEmpty() && !IsFarmer) {
                                result = false;
                                for (int i = 0; i < truckDetailses.size(); i++) {
                                    if (truckDetailses.get(i).getTruckNumber().equals(tno)) {
                                        result = true;
                                    }
                                }
                                if (!result) {
                                    final Dialog aDialog = AlertBox.showAlertDialog(this, "Not a registered truck number");
                                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                                    okBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            aDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(this, "Please enter valid mobile number");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                            result = false;
                        }
                    } else {
                        final Dialog aDialog = AlertBox.showAlertDialog(this, "Please enter valid license no.");
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                            }
                        });
                        result = false;
                    }
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(this, "Please enter driver name");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                    result = false;
                }
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(this, "Please enter a valid truck number");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
                result = false;
            }
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(this, "Please select or enter a valid truck number");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
            result = false;
        }
        return result;
    }

    private ArrayList<String> millList() {
        millNames = new ArrayList<String>();
        millCodes = new ArrayList<String>();
        millNames.add("-Select-");
        for (RiceMills ricemills : riceMills) {
            millNames.add(ricemills.getMillName());
            millCodes.add(ricemills.getMillCode());
        }
        return millNames;
    }

    /**
     * Loads the paddy types: shows a non-cancellable progress dialog, sends a GET and passes the
     * reply straight to parseJsonDataFourth.
     */
    private void callToLoadData1(Context context, String url) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading Please Wait.........");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress dialog is dismissed before parsing so any dialog the parser
                        // shows is not hidden behind it.
                        progressDialog.dismiss();
                        parseJsonDataFourth(response);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // The Volley error's own text is shown with " error occurred" appended;
                        // nothing is loaded and the paddy type spinner stays empty.
                        final Dialog dialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, error.toString().trim() + " error occurred");
                        Button ok = (Button) dialog.findViewById(R.id.btnOk);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
        // Each try waits up to 10000 ms and is retried once, with Volley's default backoff
        // multiplier applied to the timeout.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The shared request queue sends the request off the UI thread and runs both listeners
        // back on it.
        RequestSingleton.getInstance(context).addToRequestQueue(jsObjRequest);
    }

    /**
     * Rows of providedByData hold the id at index 0 and the name at index 1, and the position
     * indexes rows directly with no placeholder offset.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.providedBySpinner) {
            providedById = providedByData.get(position).get(0);
            providedByName = providedByData.get(position).get(1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Fills the paddy type spinner and wires its listener, which starts the sheet-details request
     * for each chosen type.
     */
    private void loadTypes() {
        // paddyTypeList adds no placeholder, so spinner position p maps straight to paddyTypeCodes
        // index p.
        ArrayAdapter<String> types = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paddyTypeList());
        types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paddyTypeSP.setAdapter(types);
        paddyTypeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Offline: the dialog's OK clears the driver and truck fields, the mill-target
                // fields and the agency choice, but no request is sent.
                if (!isConnectingToInternet()) {
                    final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "Please connect to internet");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            clearformValue();
                            surity.setText("");
                            cmn.setText("");
                            rating.setText("");
                            agency.setSelection(0);
                        }
                    });
                } else {


                    // Only an entry whose text is "-Select-" clears the form; any other entry
                    // triggers a load.
                    if (!parent.getItemAtPosition(position).toString().equalsIgnoreCase("-Select-")) {

                        String distid = session.getUserDetails().get("district_id");
                        String code = session.getUserDetails().get("pcc_code");
                        String user = session.getUserDetails().get("user_name");
                        // The chosen code is kept in flag because the mill-target request sent
                        // after the sheet-details reply reads it again.
                        flag = paddyTypeCodes.get(position);
                        // FirstLoad routes the reply to parseJsonDataFirst and the spinner setup
                        // that follows it.
                        spinSelected = SelectedItem.FirstLoad;
                        if (Helper.isNetworkAvailable(TruckSheetGeneration.this) && Helper.isConnectedToInternet(TruckSheetGeneration.this))
                            callToLoadData(TruckSheetGeneration.this, commonUrl + "gettrucksheetdtls/" + distid + "/" + code + "/" + user + "/T/" + flag + "/" + Common.sessionId);
                        else {
                            final Dialog dialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "Please Turn on internet");
                            Button ok = (Button) dialog.findViewById(R.id.btnOk);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        // The mill-target fields and agency are reset right away, before the reply
                        // arrives, so values from the previous paddy type never stay on screen.
                        surity.setText("");
                        cmn.setText("");
                        rating.setText("");
                        agency.setSelection(0);
                    } else {
                        clearformValue();
                        surity.setText("");
                        cmn.setText("");
                        rating.setText("");
                        agency.setSelection(0);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Splits each paddy row into a display name list and a code list kept in the same order.
     */
    private ArrayList<String> paddyTypeList() {
        paddyTypeNames = new ArrayList<String>();
        paddyTypeCodes = new ArrayList<String>();
        for (int i = 0; i < paddyTypes.size(); i++) {
            paddyTypeNames.add(paddyTypes.get(i).get(1));
            paddyTypeCodes.add(paddyTypes.get(i).get(0));
        }
        return paddyTypeNames;
    }

    /**
     * Shared sender for every request after the paddy types: progress dialog, GET, then a reply
     * handler chosen by spinSelected as it stands when the reply arrives.
     */
    private void callToLoadData(TruckSheetGeneration truckSheetGeneration, String url) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading Please Wait.........");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();


                        // If another request changes spinSelected before this reply arrives, this
                        // reply is handled by the branch for the new value.
                        if (spinSelected == SelectedItem.FirstLoad) {
                            // parseJsonDataFirst returns true on every path, so the spinners are
                            // rebuilt even after an error reply, from whatever lists are then in
                            // the fields.
                            if (parseJsonDataFirst(response)) {
                                loadSpinner();
                                // The PPC's mill target for this paddy type follows; its reply goes to parseJsonDataThird.
                                spinSelected = SelectedItem.millNumber;
                                callToLoadData(TruckSheetGeneration.this, commonUrl + "getmilltargetdtls/" + session.getUserDetails().get("pcc_code") + "/" + flag + "/" + session.getUserDetails().get("user_name") + "/" + Common.sessionId);
                            }
                        } else if (spinSelected == SelectedItem.transportAgency && !IsFarmer) {
                            if (parseJsonDataSecond(response)) {
                                spinnerTruckNumbers();
                            }
                        } else if (spinSelected == SelectedItem.millNumber) {
                            // parseJsonDataThird also always returns true, so loadmillData runs on
                            // every mill-target reply and reports an empty result itself.
                            if (parseJsonDataThird(response)) {
                                loadmillData();
                            }
                        }


                    }
                }, new Response.ErrorListener() {

                    // Errors close the progress dialog and show the error, as in callToLoadData1.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        AlertBox.showAlertDialog(TruckSheetGeneration.this, error.toString().trim() + " error occurred");
                    }
                });
        // Same timing as callToLoadData1: 10000 ms per try, one retry, default backoff.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestSingleton.getInstance(this).addToRequestQueue(jsObjRequest);
    }

    /**
     * Fills the mill-target fields from the first five entries of millDetailses, or warns when the
     * target or guarantee is exhausted.
     */
    private void loadmillData() {
        try {
            // Warns when TARGET_FLAG is "Y" and TARGET_LIMIT is "0", or when AVAIL is empty; for
            // example AVAIL "120" with TARGET_FLAG "N" fills the fields instead, with cmn from
            // COMMON and rating from GRADEA.
            if ((millDetailses.get(4).equalsIgnoreCase("Y") && millDetailses.get(3).equals("0")) || millDetailses.get(0).length() == 0) {
                if ((AlertUserData("You do not have sufficient mill Target/Bank Guarantee .Please contact DSO office"))) {
                    surity.setText("");

                }
                cmn.setText("");
                rating.setText("");
            } else {
                surity.setText(millDetailses.get(0));
                cmn.setText(millDetailses.get(2));
                rating.setText(millDetailses.get(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "no data");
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
     * Shows a non-cancellable message whose only button, labelled OK, dismisses it and sets
     * selection to true; the method returns selection as it stands when the method returns.
     */
    private boolean AlertUserData(String msg) {
        selection = false;
        new AlertDialog.Builder(this).setCancelable(false).setTitle("")
                .setMessage(msg)
                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        selection = true;
                    }
                }).show();

        return selection;
    }

    /**
     * Parses the mill-target reply into millDetailses and shows server messages for non-200 codes.
     */
    private boolean parseJsonDataThird(JSONObject response) {
        try {
            // The list is emptied before parsing, so an error reply leaves it empty and
            // loadmillData reports "no data".
            millDetailses = new ArrayList<>();
            JSONObject jsonRootObject = response;
            String logincode = jsonRootObject.optString("logincode");
            // logincode is compared as a string; optString yields "" when it is missing, which
            // falls to the generic message branch.
            if (logincode.equalsIgnoreCase("200")) {
                JSONArray jsonArrayMasterMaster = jsonRootObject.optJSONArray("MANDAL_MASTER");
                if (jsonArrayMasterMaster != null) {
                    // Every row appends five values, but loadmillData reads only the first row's
                    // five.
                    for (int i = 0; i < jsonArrayMasterMaster.length(); i++) {
                        JSONObject jObject = jsonArrayMasterMaster.getJSONObject(i);
                        millDetailses.add(jObject.optString("AVAIL"));
                        millDetailses.add(jObject.optString("GRADEA"));
                        millDetailses.add(jObject.optString("COMMON"));
                        millDetailses.add(jObject.optString("TARGET_LIMIT"));
                        millDetailses.add(jObject.optString("TARGET_FLAG"));
                    }
                }
            } else if (logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")) {
                // getString throws JSONException when RESPONSE_MSG is missing; the catch below
                // shows that exception's text instead.
                String msg = jsonRootObject.getString("RESPONSE_MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(this, msg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(TruckSheetGeneration.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                final Dialog dialog = AlertBox.showAlertDialog(this, jsonRootObject.getString("RESPONSE_MSG"));
                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (NullPointerException Ex) {
            Ex.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, Ex.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, e.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        // Returns true on every path, including after showing an error.
        return true;
    }

    /**
     * Parses the paddy-type reply into paddyTypes and fills the spinner only when a list was
     * actually read.
     */
    private void parseJsonDataFourth(JSONObject response) {
        // This local boolean shadows the String field flag inside this method; it only records
        // whether paddy_type_list was parsed.
        boolean flag = false;
        try {
            paddyTypes = new ArrayList<>();
            JSONObject jsonRootObject = response;
            String logincode = jsonRootObject.optString("logincode");

            // Success here needs three things at once: IS_ACTIVE "Y", MESSAGE "SUCCESS" and
            // logincode "200"; any other mix falls to the code checks below.
            if (jsonRootObject.optString("IS_ACTIVE").equalsIgnoreCase("Y") && jsonRootObject.optString("MESSAGE").equalsIgnoreCase("SUCCESS") && logincode.equalsIgnoreCase("200")) {
                JSONArray jsonArrayMasterMaster = jsonRootObject.optJSONArray("paddy_type_list");
                if (jsonArrayMasterMaster != null) {
                    for (int i = 0; i < jsonArrayMasterMaster.length(); i++) {
                        ArrayList<String> types = new ArrayList<>();
                        JSONObject jObject = jsonArrayMasterMaster.getJSONObject(i);
                        types.add(jObject.optString("paddy_type_id"));
                        types.add(jObject.optString("paddy_type"));
                        paddyTypes.add(types);
                    }
                    flag = true;
                } else {
                    final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "No data available");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    });
                }
            } else if (logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")) {
                // Unlike the other parsers, this reply carries its text in MESSAGE, not
                // RESPONSE_MSG.
                String msg = jsonRootObject.optString("MESSAGE");
                final Dialog aDialog = AlertBox.showAlertDialog(this, msg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(TruckSheetGeneration.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                final Dialog dialog = AlertBox.showAlertDialog(this, jsonRootObject.getString("MESSAGE"));
                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (NullPointerException Ex) {
            Ex.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, Ex.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, e.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        // loadTypes runs only when paddy_type_list was read; on any other reply the paddy type
        // spinner is not set up and nothing further loads.
        if (flag) {
            loadTypes();
        }
    }

    /**
     * Binds the truck numbers to the autocomplete field and keeps truckNumberSelected and
     * truckCapacitySelected in step with a list pick.
     */
    private void spinnerTruckNumbers() {
        try {
            ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, vehicleNumberList());
            arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            truckNumberSP.setAdapter(arrAdapter);
            truckNumberSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!parent.getItemAtPosition(position).toString().equalsIgnoreCase("-Select-")) {
                        truckNumberSelected = parent.getItemAtPosition(position).toString();
                        // Entry 0 is "-Select-", so list position p maps to truckDetailses index p
                        // - 1.
                        truckCapacitySelected = truckDetailses.get(position - 1).getCapacity();
                    } else {
                        truckNumberSelected = "";
                        truckCapacitySelected = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            // Any exception while binding is only logged; the autocomplete field then keeps its
            // previous adapter.
            e.printStackTrace();
        }
    }

    /**
     * Parses an agency's truck list into TruckDetails with agency id, vehicle number and load
     * capacity.
     */
    private boolean parseJsonDataSecond(JSONObject response) {
        try {
            // Replaced before parsing, so a failed or empty reply leaves an empty list, which
            // validate reports as "No trucks available for this agency".
            truckDetailses = new ArrayList<TruckDetails>();
            JSONObject jsonRootObject = response;
            String logincode = jsonRootObject.optString("logincode");
            if (logincode.equalsIgnoreCase("200")) {
                JSONArray jsonArrayMasterTruck = jsonRootObject.optJSONArray("TRUCK_DTLS");
                if (jsonArrayMasterTruck != null) {
                    for (int i = 0; i < jsonArrayMasterTruck.length(); i++) {
                        JSONObject jObject = jsonArrayMasterTruck.getJSONObject(i);
                        TruckDetails truckDetails = new TruckDetails();
                        truckDetails.setAgencyId(jObject.optString("agency_id"));
                        truckDetails.setTruckNumber(jObject.optString("vehicle_num"));
                        truckDetails.setCapacity(jObject.optString("load_capacity"));
                        truckDetailses.add(truckDetails);
                    }
                }
            } else if (logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")) {
                String msg = jsonRootObject.getString("RESPONSE_MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(this, msg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(TruckSheetGeneration.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                final Dialog dialog = AlertBox.showAlertDialog(this, jsonRootObject.getString("RESPONSE_MSG"));
                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (NullPointerException Ex) {
            Ex.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, Ex.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, e.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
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
     * Builds the agency display list with "-Select-" first and AgenciesCode without it; for
     * agencies A and B with codes a and b, picking "B" at position 2 reads AgenciesCode index 1,
     * which is b.
     */
    private ArrayList<String> agencyList() {
        vehicleAgencies = new ArrayList<String>();
        AgenciesCode = new ArrayList<String>();
        vehicleAgencies.add("-Select-");
        if (vehicleAgencyArrayList != null) {
            for (VehicleAgency vehicleAgency : vehicleAgencyArrayList) {
                vehicleAgencies.add(vehicleAgency.getMillName());
                AgenciesCode.add(vehicleAgency.getPccCode());
            }
        }
        return vehicleAgencies;
    }

    /**
     * Builds the provider display list with "-Select-" first and providedByCode without it, so the
     * provider picked at position p has id providedByCode.get(p - 1).
     */
    private ArrayList<String> providedByList() {
        providedByListItems = new ArrayList<String>();
        providedByCode = new ArrayList<String>();
        providedByListItems.add("-Select-");
        if (provideByArrayList != null) {
            for (ProvidedBy providedBy : provideByArrayList) {
                providedByListItems.add(providedBy.getProvideName());
                providedByCode.add(providedBy.getProvideId());
            }
        }
        return providedByListItems;
    }

    /**
     * Reads truckDetailses without a null check; its only caller runs after parseJsonDataSecond
     * has set the list.
     */
    private ArrayList<String> vehicleNumberList() {
        truckNumbers = new ArrayList<String>();
        truckNumbers.add("-Select-");
        for (TruckDetails truckDetails : truckDetailses) {
            truckNumbers.add(truckDetails.getTruckNumber());
        }

        return truckNumbers;
    }

    /**
     * Fixed weighbridge choices; index 0 is the placeholder that validate rejects.
     */
    private ArrayList<String> weighBridgeList() {
        weighBridgeList = new ArrayList<String>();
        weighBridgeList.add("-Select-");
        weighBridgeList.add("Bridge 1");
        weighBridgeList.add("Bridge 2");

        return weighBridgeList;
    }

    /**
     * Parses the sheet-details reply: farmers, rice mills, gunny-bag providers and vehicle
     * agencies for the chosen paddy type.
     */
    private boolean parseJsonDataFirst(JSONObject response) {
        try {
            farmerList = new ArrayList<FarmerBean>();
            // Both farmer lists are rebuilt here, even on an error reply, but Common receives them
            // only when PRCURMNT_DATALIST is present.
            dataList = new ArrayList<ArrayList<String>>();
            JSONObject jsonRootObject = response;
            String logincode = jsonRootObject.optString("logincode");
            if (logincode.equalsIgnoreCase("200")) {
                JSONArray jsonArrayMasterProcurement = jsonRootObject.optJSONArray("PRCURMNT_DATALIST");
                if (jsonArrayMasterProcurement != null) {
                    for (int i = 0; i < jsonArrayMasterProcurement.length(); i++) {
                        JSONObject jObject = jsonArrayMasterProcurement.getJSONObject(i);
                        FarmerBean farmer = new FarmerBean();
                        childdataList = new ArrayList<String>();

                        farmer.setFarmerName(jObject.optString("FARMER_NAME"));
                        farmer.setNoOfBagsReceived(jObject.optString("BAGS_REC"));
                        farmer.setNoOfBagsRemaining((jObject.optString("BAGS_REMAINING")));
                        farmer.setGrade((jObject.optString("GRADE_NAME")));
                        farmer.setPsrTransactionID(jObject.optString("PSR_TRANSACTION_ID"));
                        farmer.setAadhaarId((jObject.optString("UID_NUMBER")));

                        childdataList.add(jObject.optString("FARMER_NAME"));
                        childdataList.add(jObject.optString("BAGS_REC"));
                        childdataList.add(jObject.optString("BAGS_REMAINING"));
                        childdataList.add(jObject.optString("GRADE_NAME"));
                        childdataList.add(jObject.optString("PSR_TRANSACTION_ID"));
                        childdataList.add(jObject.optString("UID_NUMBER"));
                        dataList.add(childdataList);
                        farmerList.add(farmer);
                    }
                    // Publishes the farmer data through Common for use outside this activity.
                    Common.setDataList(dataList);
                    Common.setFarmers(farmerList);
                }
                JSONArray jsonArrayMasterRiceMill = jsonRootObject.optJSONArray("RICEMILL_DTLS");
                if (jsonArrayMasterRiceMill != null) {
                    // riceMills is replaced only when RICEMILL_DTLS is present; otherwise the
                    // previous list stays.
                    riceMills = new ArrayList<RiceMills>();
                    for (int i = 0; i < jsonArrayMasterRiceMill.length(); i++) {
                        JSONObject jObject = jsonArrayMasterRiceMill.getJSONObject(i);
                        RiceMills riceMill = new RiceMills();
                        riceMill.setMillCode(jObject.optString("mill_code"));
                        riceMill.setMillName(jObject.optString("mill_name"));
                        riceMills.add(riceMill);
                    }
                }
                // getJSONArray throws JSONException when PROVIDEDBY_DTLS is missing, so the agency
                // parsing below is skipped and the previous agency list stays.
                JSONArray providedBySpinner = jsonRootObject.getJSONArray("PROVIDEDBY_DTLS");
                // An empty provider array leaves the previous provider list in place.
                if (providedBySpinner.length() > 0) {
                    provideByArrayList = new ArrayList<ProvidedBy>();
                    for (int i = 0; i < providedBySpinner.length(); i++) {
                        JSONObject providedByObject = providedBySpinner.getJSONObject(i);
                        ProvidedBy providedBy = new ProvidedBy();
                        providedBy.setProvideId(providedByObject.optString("PROVIDEDBY_ID"));
                        providedBy.setProvideName(providedByObject.optString("PROVIDEDBY_NAME"));
                        provideByArrayList.add(providedBy);
                    }
                }

                // Each agency keeps mill_name as its display name and pcc_code as the code later
                // used in the truck-list URL.
                JSONArray jsonArrayVehicleAgency = jsonRootObject.optJSONArray("VEHICLEAGENCY_DTLS");
                if (jsonArrayVehicleAgency != null) {
                    vehicleAgencyArrayList = new ArrayList<VehicleAgency>();
                    for (int i = 0; i < jsonArrayVehicleAgency.length(); i++) {
                        JSONObject jObject = jsonArrayVehicleAgency.getJSONObject(i);
                        VehicleAgency vehicleAgency = new VehicleAgency();
                        vehicleAgency.setMillName(jObject.optString("mill_name"));
                        vehicleAgency.setPccCode(jObject.optString("pcc_code"));
                        vehicleAgencyArrayList.add(vehicleAgency);
                    }
                }
            } else if (logincode.equalsIgnoreCase("204") || logincode.equalsIgnoreCase("205")) {
                String msg = jsonRootObject.getString("RESPONSE_MSG");
                final Dialog aDialog = AlertBox.showAlertDialog(this, msg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent intent = new Intent(TruckSheetGeneration.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                final Dialog dialog = AlertBox.showAlertDialog(this, jsonRootObject.getString("RESPONSE_MSG"));
                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (NullPointerException Ex) {
            Ex.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, Ex.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            final Dialog aDialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, e.toString().trim() + " exception occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }
        // Returns true on every path; callToLoadData depends on that to continue to loadSpinner
        // and the mill-target request.
        return true;
    }

    private List<FarmerBean> getListItemData() {
        return farmerList;
    }

    /**
     * Rebuilds the provider, weighbridge and agency spinners from the lists parsed by
     * parseJsonDataFirst and wires their listeners.
     */
    private void loadSpinner() {
        ArrayAdapter<String> providedBy = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, providedByList());
        providedBy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        providedbyspinner.setAdapter(providedBy);

        ArrayAdapter<String> weighedBy = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, weighBridgeList());
        weighedBy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weighBridgeSpinner.setAdapter(weighedBy);

        // Offline selection clears the form instead of storing the provider.
        providedbyspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!isConnectingToInternet()) {
                    final Dialog dialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "Please Turn on internet");
                    Button ok = (Button) dialog.findViewById(R.id.btnOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            clearformValue();
                            surity.setText("");
                            cmn.setText("");
                            rating.setText("");
                            agency.setSelection(0);
                        }
                    });
                } else {
                    // Picking the placeholder after a real provider leaves provideByCode at the
                    // earlier provider's id.
                    if (!parent.getItemAtPosition(position).toString().equalsIgnoreCase("-Select-")) {
                        providedByValue = parent.getItemAtPosition(position).toString();
                        // Display position p maps to providedByCode index p - 1 because of the
                        // leading placeholder.
                        provideByCode = providedByCode.get(position - 1);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<String> transportAgency = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, agencyList());
        transportAgency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        agency.setAdapter(transportAgency);
        // Agency choice sets Farmer or fleet mode and, for fleet agencies, requests that agency's
        // trucks.
        agency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (!isConnectingToInternet()) {
                    final Dialog dialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "Please Turn on internet");
                    Button ok = (Button) dialog.findViewById(R.id.btnOk);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            clearformValue();
                            surity.setText("");
                            cmn.setText("");
                            rating.setText("");
                            agency.setSelection(0);
                        }
                    });
                } else {
                    if (!parent.getItemAtPosition(pos).toString().equalsIgnoreCase("-Select-")) {
                        // The typed truck number is cleared on any real agency pick, so a Farmer
                        // entry never carries over to another agency.
                        truckno.setText("");
                        // Set before the request below so callToLoadData routes its reply to
                        // parseJsonDataSecond.
                        spinSelected = SelectedItem.transportAgency;
                        // Position pos maps to AgenciesCode index pos - 1 because of the
                        // placeholder.
                        vehicleAgencySelected = AgenciesCode.get(pos - 1);
                        selectedAgency = parent.getItemAtPosition(pos).toString();
                        // Agencies whose names contain "Miller" load trucks by mill code, the
                        // "Farmer" agency takes a typed truck number (IsFarmer), all others load
                        // trucks by their agency code.
                        if (!parent.getItemAtPosition(pos).toString().equalsIgnoreCase("Farmer") && !parent.getItemAtPosition(pos).toString().contains("Miller")) {
                            // Only this branch rechecks the Helper connectivity tests; the Miller
                            // branch sends its request without them.
                            if (Helper.isConnectedToInternet(TruckSheetGeneration.this) && Helper.isNetworkAvailable(TruckSheetGeneration.this)) {
                                callToLoadData(TruckSheetGeneration.this, commonUrl + "gettransportvehiclelist/" + AgenciesCode.get(pos - 1) + "/" + Common.getUsername() + "/" + Common.getSessionId());
                            } else {
                                final Dialog dialog = AlertBox.showAlertDialog(TruckSheetGeneration.this, "Please Turn on internet");
                                Button ok = (Button) dialog.findViewById(R.id.btnOk);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                            // Fleet mode is set right after sending, so when the reply arrives
                            // IsFarmer is false and it is parsed.
                            IsFarmer = false;
                            truckNumberSP.setVisibility(View.VISIBLE);
                            truckno.setVisibility(View.GONE);
                            truckNumberSP.setSelection(0);
                            clearformValue();

                        } else if (parent.getItemAtPosition(pos).toString().contains("Miller")) {
                            // The Miller branch loads vehicles keyed by millCodeSelected instead
                            // of the agency code and keeps the driver fields as they are.
                            callToLoadData(TruckSheetGeneration.this, commonUrl + "gettransportvehiclelist/" + millCodeSelected + "/" + Common.getUsername() + "/" + Common.getSessionId());
                            IsFarmer = false;
                            truckNumberSP.setVisibility(View.VISIBLE);
                            truckno.setVisibility(View.GONE);
                            truckNumberSP.setSelection(0);
                        } else {
                            // Farmer mode hides the truck picker, shows the text field and sends
                            // no request.
                            IsFarmer = true;
                            truckNumberSP.setVisibility(View.GONE);
                            truckno.setVisibility(View.VISIBLE);
                            clearformValue();
                            // truckno was cleared just above, so truckNumberSelected becomes "".
                            truckText();

                        }
                    } else {
                        // Choosing the placeholder marks the agency as not chosen but leaves
                        // IsFarmer and vehicleAgencySelected as they were.
                        selectedAgency = "-Select-";
                        truckNumberSP.setSelection(0);
                    }
                }
            }

            // Same body as the activity's clearformValue; calls made inside this listener resolve
            // to this copy.
            public void clearformValue() {
                drivername.setText("");
                truckno.setText("");
                drivercontactNo.setText("");
                licenseno.setText("");
                truckNumberSP.setText("");
            }

            // Same body as the activity's truckText; calls inside this listener resolve to this
            // copy.
            private void truckText() {
                truckNumberSelected = truckno.getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Clears the driver fields and both truck number fields; the mill-target fields and spinner
     * choices are reset separately by the callers.
     */
    public void clearformValue() {
        drivername.setText("");
        truckno.setText("");
        drivercontactNo.setText("");
        licenseno.setText("");
        truckNumberSP.setText("");
    }

    /**
     * Counts a network that is connected or still connecting as online; no active network gives
     * false.
     */
    public boolean isConnectingToInternet() {

        connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Back never closes the screen directly: OK returns to NavDrawerMainActivity with CLEAR_TOP,
     * Cancel only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(TruckSheetGeneration.this, "Do you want exit without trucksheet generation ?");
        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
        Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                Intent intent = new Intent(TruckSheetGeneration.this, NavDrawerMainActivity.class);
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
