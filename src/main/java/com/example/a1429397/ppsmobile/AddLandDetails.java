/*
 * Drives a chain of GET requests whose replies feed the next step: onCreate loads the source and
 * mandal spinners, a mandal choice loads the villages, the sources button fills the survey-number
 * suggestions, and the details button fetches land records for the typed number. Every reply goes
 * through load, which routes it by array name to populate, the search box or showLands. sourcePos,
 * mandalPos and villagePos index the matching row lists. landDetailsList and ticked are kept
 * parallel and are cleared together whenever a choice changes. Registration copies the ticked
 * records and the chosen ids into the next screen's intent.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.a1429397.ppsmobile.databinding.ActivityAddLandDetailsBinding;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.LandDetails;
import com.tcs.pps.MySpinnerAdapter;
import com.tcs.pps.RequestSingleton;
import com.tcs.pps.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Adding land to a registered farmer: data source, mandal, village and survey number, then the land records to register.
 * Reached from EditFarmerDetails with farmerUidStr, FARMER_ID, register_flag and tribal; the ticked records go on to
 * RegisterLandDetails.
 */
public class AddLandDetails extends AppCompatActivity implements View.OnClickListener {

    private ActivityAddLandDetailsBinding binding;
    /**
     * Shared by every load: it is shown as a request is queued and dismissed in both the reply and
     * the error path.
     */
    private ProgressDialog progressDialog;
    private SessionManager session;
    /**
     * The first four are read from the launching intent and forwarded unchanged to
     * RegisterLandDetails; did is the session's district id, used in the master URLs.
     */
    private String farmerUidStr, farmerIdStr, registerFlag, tribal, did;
    /**
     * Rows are [name, id]; row 0 is the ["Select", "00"] placeholder, so position 0 means nothing chosen.
     */
    private ArrayList<ArrayList<String>> sourceList = new ArrayList<>(), mandalList = new ArrayList<>(), villageList = new ArrayList<>();
    /**
     * Indexes into sourceList, mandalList and villageList; 0 is the placeholder row, which
     * validateSelection rejects.
     */
    private int sourcePos = 0, mandalPos = 0, villagePos = 0;
    /**
     * landDetailsList and ticked stay the same length: showLands adds one false flag per record
     * and clearLands empties both, so ticked.get(i) is the check state of record i.
     */
    private final ArrayList<LandDetails> landDetailsList = new ArrayList<>();
    private final ArrayList<Boolean> ticked = new ArrayList<>();
    /**
     * The survey number the listed land records belong to.
     */
    private String surveyNumberStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddLandDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getStringExtra gives null for a missing extra, and that null is forwarded as is.
        farmerUidStr = getIntent().getStringExtra("farmerUidStr");
        farmerIdStr = getIntent().getStringExtra("FARMER_ID");
        registerFlag = getIntent().getStringExtra("register_flag");
        tribal = getIntent().getStringExtra("tribal");
        session = new SessionManager(this);
        did = session.getUserDetails().get("district_id");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        // Not cancelable, so the back key does not close it while a request runs.
        progressDialog.setCancelable(false);

        // Marks the four inputs that validateSelection requires.
        Helper.setMandatoryField(binding.fetchdatatv);
        Helper.setMandatoryField(binding.addlandmandalidtv);
        Helper.setMandatoryField(binding.addlvillagetv);
        Helper.setMandatoryField(binding.addlandSurveynumberTv);
        // The land records name their RBK by the operator's PPC, so no secretariat is picked here.
        binding.addlandvsidtv.setVisibility(View.GONE);
        binding.addVsSpinner.setVisibility(View.GONE);
        // Stays hidden until showLands has records to list.
        binding.detailsContainer.setVisibility(View.GONE);
        binding.landGetSources.setOnClickListener(this);
        binding.landGetDetailsBtn.setOnClickListener(this);
        binding.regLandDetailsBtn.setOnClickListener(this);

        // The two master lists load in parallel; nothing else is fetched until the user picks a
        // mandal or presses a button.
        if (Helper.isNetworkAvailable(this) && Helper.isConnectedToInternet(this)) {
            // The path ends in district id, username and session id; the FETCH_DATA_FROM array
            // becomes [SOURCE_NAME, SOURCE_ID] rows.
            load(Config.fetch_dataFrom + did + "/" + Common.getUsername() + "/" + Common.getSessionId(), "FETCH_DATA_FROM", "SOURCE_NAME", "SOURCE_ID");
            load(Config.MANDAL_MASTER_URL + did + "/" + Common.getUsername() + "/" + Common.getSessionId(), "MANDAL_MASTER", "MANDAL_NAME", "MANDAL_ID");
        } else {
            message("Please Check Internet Connectivity");
        }
    }

    @Override
    public void onClick(View v) {
        // The connectivity check comes first, so offline every button only shows this message.
        if (!Helper.isNetworkAvailable(this) || !Helper.isConnectedToInternet(this)) {
            message("Please Check Internet Connectivity");
        } else if (v.getId() == R.id.land_get_sources) {
            // Survey numbers the chosen source holds for the chosen village.
            if (validateSelection(false)) {
                // The ids are column 1 of the chosen rows; SURVEY_NO is passed as both keys, but
                // only nameKey is read for survey numbers.
                load(Config.SURVEY_NUMBERS_URL + villageList.get(villagePos).get(1) + "/" + sourceList.get(sourcePos).get(1) + "/"
                        + Common.getUsername() + "/" + Common.getSessionId(), "SURVEY_NUMBERS", "SURVEY_NO", "SURVEY_NO");
            }
        } else if (v.getId() == R.id.land_get_details_btn) {
            if (validateSelection(true)) {
                // Stored before the request, so the registration intent carries the number the
                // listed records were fetched for, even if the box is edited later.
                surveyNumberStr = binding.surveyNumberAutoComplete.getText().toString().trim();
                // Old records are dropped first, so a failed or empty reply leaves nothing stale
                // to tick.
                clearLands();
                try {
                    // The survey number is user text placed in a path segment, so it is
                    // URL-encoded; Java always supports UTF-8, and the catch exists only for the
                    // checked exception.
                    load(Config.LAND_DETAILS_URL + villageList.get(villagePos).get(1) + "/" + URLEncoder.encode(surveyNumberStr, "UTF-8") + "/"
                            + sourceList.get(sourcePos).get(1) + "/" + Common.getUsername() + "/" + Common.getSessionId(), "LAND_DETAILS", null, null);
                } catch (java.io.UnsupportedEncodingException e) {
                    message(e.toString());
                }
            }
        } else if (v.getId() == R.id.reg_land_detailsBtn) {
            // Copies the ticked records in list order; for example, ticked [false, true, true]
            // sends records 1 and 2.
            ArrayList<LandDetails> selected = new ArrayList<>();
            for (int i = 0; i < landDetailsList.size(); i++) {
                if (ticked.get(i)) {
                    selected.add(landDetailsList.get(i));
                }
            }
            if (selected.isEmpty()) {
                message("Please select atleast one land record");
                return;
            }
            // The extras carry the chosen mandal and village as id and name, the source id under
            // three keys, the ticked records as parcels, and RBK_ID from the operator's PPC code.
            Intent intent = new Intent(this, RegisterLandDetails.class);
            intent.putExtra("MANDAL_ID", mandalList.get(mandalPos).get(1));
            intent.putExtra("MANDAL_NAME", mandalList.get(mandalPos).get(0));
            intent.putExtra("FARMER_ID", farmerIdStr);
            intent.putExtra("VILLAGE_ID", villageList.get(villagePos).get(1));
            intent.putExtra("VILLAGE_NAME", villageList.get(villagePos).get(0));
            intent.putExtra("SURVEY_NUMBER", surveyNumberStr);
            intent.putExtra("FETCH_SPINNER", sourceList.get(sourcePos).get(1));
            intent.putParcelableArrayListExtra("SELECTED_LIST", selected);
            intent.putExtra("L_WebOrEcrop", sourceList.get(sourcePos).get(1));
            intent.putExtra("S_WebOrEcrop", sourceList.get(sourcePos).get(1));
            intent.putExtra("farmerUidStr", farmerUidStr);
            intent.putExtra("RBK_ID", Common.getPccInfoCode());
            intent.putExtra("register_flag", registerFlag);
            intent.putExtra("tribal", tribal);
            startActivity(intent);
        }
    }

    /**
     * Checks run in form order and only the first missing choice is shown. With surveyNumber true
     * the typed survey number is checked too, a check the sources button skips. Returns true only
     * when all checks pass.
     */
    private boolean validateSelection(boolean surveyNumber) {
        if (sourcePos == 0) {
            message("Please select data source");
        } else if (mandalPos == 0) {
            message("Please select mandal");
        } else if (villagePos == 0) {
            message("Please select village");
        } else if (surveyNumber && binding.surveyNumberAutoComplete.getText().toString().trim().length() == 0) {
            message("Please enter survey number");
        } else {
            return true;
        }
        return false;
    }

    /**
     * GETs a list in the master reply form (logincode, RESPONSE_MSG and the named array) and hands its rows on:
     * [name, id] rows for the spinners, the survey numbers to the search box, the land records to the list.
     */
    private void load(String url, final String array, final String nameKey, final String idKey) {
        // Shown before queueing, so the dialog stays up for the whole request.
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // optString gives "" when logincode is absent, which then falls through to the
                    // no-data message below.
                    String code = json.optString("logincode");
                    // Codes 204 and 205 stop here: the dialog's OK returns to LoginActivity, and
                    // CLEAR_TOP closes the screens above it if it is already in the task.
                    if (code.equalsIgnoreCase("204") || code.equalsIgnoreCase("205")) {
                        final Dialog aDialog = AlertBox.showAlertDialog(AddLandDetails.this, json.optString("RESPONSE_MSG"));
                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();
                                Intent intent = new Intent(AddLandDetails.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                        return;
                    }
                    // optJSONArray gives null for a missing or non-array value, so a reply without
                    // the array counts as empty.
                    JSONArray rows = json.optJSONArray(array);
                    if (!code.equalsIgnoreCase("200") || rows == null || rows.length() == 0) {
                        // Land details get a fixed message; the other lists show the server's
                        // RESPONSE_MSG, or "No data found" when it has none.
                        message(array.equals("LAND_DETAILS") ? "No land details found" : json.optString("RESPONSE_MSG", "No data found"));
                    } else if (array.equals("LAND_DETAILS")) {
                        showLands(rows);
                    } else if (array.equals("SURVEY_NUMBERS")) {
                        ArrayList<String> numbers = new ArrayList<>();
                        for (int i = 0; i < rows.length(); i++) {
                            numbers.add(rows.getJSONObject(i).getString(nameKey));
                        }
                        // A threshold of 1 opens the suggestions after the first typed character.
                        binding.surveyNumberAutoComplete.setThreshold(1);
                        binding.surveyNumberAutoComplete.setAdapter(new ArrayAdapter<>(AddLandDetails.this,
                                android.R.layout.simple_dropdown_item_1line, numbers));
                    } else {
                        ArrayList<ArrayList<String>> list = new ArrayList<>();
                        // The placeholder goes first so that spinner position i is list row i and
                        // position 0 means nothing chosen.
                        list.add(row("Select", "00"));
                        for (int i = 0; i < rows.length(); i++) {
                            list.add(row(rows.getJSONObject(i).getString(nameKey), rows.getJSONObject(i).getString(idKey)));
                        }
                        populate(array, list);
                    }
                } catch (Exception e) {
                    // A JSON error, or a missing name or id key (getString throws), shows the
                    // generic failure instead of a partial list.
                    message(getResources().getString(R.string.unable_to_process_your_request));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                message(getResources().getString(R.string.unable_to_process_your_request));
            }
        });
        // Config.SOCKET_TIMEOUT_MS per attempt, with one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(Config.SOCKET_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestSingleton.getInstance(this).addToRequestQueue(request);
    }

    private static ArrayList<String> row(String name, String id) {
        ArrayList<String> row = new ArrayList<>();
        row.add(name);
        row.add(id);
        return row;
    }

    /**
     * A new source, mandal or village clears what was fetched for the earlier choice.
     */
    private void populate(final String array, final ArrayList<ArrayList<String>> list) {
        // The array name picks both the spinner and the list it replaces; any name other than the
        // first two is treated as the village list.
        Spinner spinner = array.equals("FETCH_DATA_FROM") ? binding.fetchdatalSpinner
                : array.equals("MANDAL_MASTER") ? binding.addMandalSpinner : binding.addVillageSpinner;
        if (array.equals("FETCH_DATA_FROM")) {
            sourceList = list;
        } else if (array.equals("MANDAL_MASTER")) {
            mandalList = list;
        } else {
            villageList = list;
        }
        spinner.setAdapter(new MySpinnerAdapter(this, 0, list));
        // The lambda receives the chosen position; it is compared with the stored position before
        // that position is updated, so the clear has to come before the assignments below.
        spinner.setOnItemSelectedListener(Pick.listener(position -> {
            if (position != (array.equals("FETCH_DATA_FROM") ? sourcePos : array.equals("MANDAL_MASTER") ? mandalPos : villagePos)) {
                clearLands();
            }
            if (array.equals("FETCH_DATA_FROM")) {
                sourcePos = position;
            } else if (array.equals("MANDAL_MASTER")) {
                // A repeated mandal selection returns early, so the villages are not fetched again
                // and the village choice survives.
                if (position == mandalPos) {
                    return;
                }
                mandalPos = position;
                // villageList keeps its old rows, but villagePos 0 makes validateSelection reject
                // any action until a village from the new list is picked; the placeholder mandal
                // leaves the village spinner empty.
                villagePos = 0;
                binding.addVillageSpinner.setAdapter(null);
                if (position > 0) {
                    // The VILLAGE_MASTER reply comes back through load to populate, which binds
                    // the village spinner.
                    load(Config.HABITATION_BY_MANDAL_MASTER_URL + list.get(position).get(1) + "/" + Common.getUsername() + "/"
                            + Common.getSessionId(), "VILLAGE_MASTER", "VILLAGE_NAME", "VILLAGE_ID");
                }
            } else {
                villagePos = position;
            }
        }));
    }

    /**
     * Empties both parallel lists together and hides the record panel, so registration finds
     * nothing ticked until new records arrive.
     */
    private void clearLands() {
        landDetailsList.clear();
        ticked.clear();
        binding.detailsContainer.setVisibility(View.GONE);
    }

    /**
     * Rows: SURVEY_NO, SEQ_NO, PASS_BOOK_NO, LAND_OWNER_UID, LAND_OWNER_NAME, OCCUPANT_NAME, LAND_TYPE, LAND_EXTENT,
     * AVAILABLE_EXTENT (what is left to register) and BOOKING_ID.
     */
    private void showLands(JSONArray rows) throws org.json.JSONException {
        clearLands();
        // The chosen source id is read once and passed in two constructor slots of every record.
        String source = sourceList.get(sourcePos).get(1);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.getJSONObject(i);
            // LAND_EXTENT fills two constructor slots. A record missing any listed key throws;
            // load's catch then shows the generic failure, and the panel stays hidden because
            // clearLands ran first.
            landDetailsList.add(new LandDetails(r.getString("SURVEY_NO"), r.getString("LAND_OWNER_NAME"), r.getString("LAND_OWNER_UID"),
                    r.getString("PASS_BOOK_NO"), r.getString("LAND_TYPE"), r.getString("LAND_EXTENT"), farmerIdStr, null, "",
                    farmerUidStr, r.getString("SEQ_NO"), r.getString("LAND_EXTENT"), r.getString("AVAILABLE_EXTENT"), source, source,
                    r.getString("OCCUPANT_NAME"), r.getString("BOOKING_ID")));
            // One unticked flag per record keeps ticked aligned with landDetailsList.
            ticked.add(false);
        }
        // A fresh adapter for each fetch; it reads the outer lists directly rather than a copy.
        binding.landDetailsLV.setAdapter(new LandRecordsAdapter());
        binding.detailsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The fetched land records on land_details_list_item; the check box ticks a record for registration.
     */
    private class LandRecordsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return landDetailsList.size();
        }

        @Override
        public Object getItem(int position) {
            return landDetailsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Row views are recycled, so every text and the check box are set again on each call;
            // the extent line shows available over total, for example "1.20 / 2.00".
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.land_details_list_item, parent, false);
            }
            LandDetails land = landDetailsList.get(position);
            ((TextView) view.findViewById(R.id.land_farmer_name)).setText(land.getFarmerName());
            ((TextView) view.findViewById(R.id.land_farmer_uid)).setText(land.getLandOwnerUid());
            ((TextView) view.findViewById(R.id.occupant_name)).setText(land.getOccupantname());
            ((TextView) view.findViewById(R.id.land_survey_number)).setText(land.getSurveyNumber());
            ((TextView) view.findViewById(R.id.land_pattadharu_number)).setText(land.getPassBookNumber());
            ((TextView) view.findViewById(R.id.land_extent)).setText(land.getAvloctext() + " / " + land.getLandExtent());
            ((TextView) view.findViewById(R.id.land_crop_type)).setText(land.getLandType());
            CheckBox box = (CheckBox) view.findViewById(R.id.land_checkbox);
            // The listener is removed before setChecked because a recycled box still holds its
            // previous row's listener, and setting the state would otherwise write that row's
            // flag.
            box.setOnCheckedChangeListener(null);
            box.setChecked(ticked.get(position));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // position is captured at each bind, so the flag written belongs to the row
                    // this view now shows.
                    ticked.set(position, isChecked);
                }
            });
            return view;
        }
    }

    /**
     * Every message on this screen uses the shared alert layout, and its OK only dismisses it.
     */
    private void message(String text) {
        final Dialog aDialog = AlertBox.showAlertDialog(this, text);
        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
    }
}
