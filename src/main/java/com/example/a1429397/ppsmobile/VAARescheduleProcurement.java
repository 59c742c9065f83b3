/*
 * Lists the farmers whose procurement the logged-in user can reschedule, and opens
 * VAASubmissionActivity for the tapped farmer. onCreate runs initviews, then checks connectivity
 * and calls downloadfarmerslist. That method POSTs the PPC code, user, district and session id as
 * JSON through Volley, and the response reaches parseJsonData. On code 200, parseJsonData stores
 * the reason spinner rows in Common and turns each farmer object into a 13-string row appended to
 * farmerslist, which DataAdapter then renders. Other codes show the server remarks and may route
 * to the main menu or to login. Asyncdialog is shared between the request and the parse, and every
 * path through parseJsonData dismisses it.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VAARescheduleProcurement extends AppCompatActivity {

    /**
     * Hidden whenever the response has no farmer rows.
     */
    private RecyclerView farmers;
    /**
     * Each row holds 13 strings in a fixed order, with index 0 = PCC_NAME and index 12 =
     * GRADE_NAME. DataAdapter and VAASubmissionActivity read fields by these positions.
     */
    private ArrayList<ArrayList<String>> farmerslist;
    /**
     * Created in initviews, so initviews has to run before downloadfarmerslist or show() would hit
     * null.
     */
    private ProgressDialog Asyncdialog = null;
    private SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaareschedule_procurement);
        // Has to run first, because downloadfarmerslist and parseJsonData use the dialog,
        // RecyclerView, list and session that it creates.
        initviews();
        // Both Helper checks must pass before the download starts; otherwise only an alert is
        // shown and the list stays empty.
        if(Helper.isConnectedToInternet(VAARescheduleProcurement.this)
                && Helper.isNetworkAvailable(VAARescheduleProcurement.this)){
            downloadfarmerslist();
        }else{
            final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this,
                    "Please turn on Internet");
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
     * Sends one POST for the reschedulable farmers and shows the wait dialog until the response or
     * an error arrives. The result is delivered asynchronously to parseJsonData or to the error
     * listener.
     */
    public void downloadfarmerslist(){
        // Connectivity is checked again here, so the method can also be called on its own and
        // still fail gracefully.
        if(Helper.isConnectedToInternet(VAARescheduleProcurement.this)
                && Helper.isNetworkAvailable(VAARescheduleProcurement.this)) {

                String url = Config.server_url + "rest/procrement/reschedulingvaanew";


                // The dialog is not cancelable, so it blocks the screen until one of the listener
                // paths or the catch block dismisses it.
                Asyncdialog.show();
                JSONObject parms = new JSONObject();
                try {
                    parms.put("ppc_code", Common.getPccInfoCode());
                    parms.put("logUserId",Common.getUsername());
                    // The district id comes from the stored session map under "district_id", while
                    // the other values come from Common.
                    parms.put("logUserDistId",session.getUserDetails().get("district_id"));
                    parms.put("Session_Id", Common.getSessionId());
                    // Final so the anonymous request subclass below can capture it for getBody.
                    final String mRequestBody = parms.toString();

                    StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The wait dialog is dismissed inside parseJsonData, not here.
                            parseJsonData(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Network, timeout and HTTP errors end here; the dialog is closed
                            // before the error text is shown.
                            Asyncdialog.dismiss();
                            final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this, "Error: " + error.toString().trim());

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
                            // Volley uses this value as the Content-Type of the POST body.
                            return "application/json; charset=utf-8";
                        }


                        @Override
                        public byte[] getBody() throws AuthFailureError {
                            try {

                                // The JSON is encoded as UTF-8 to match the charset declared in
                                // getBodyContentType.
                                return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                            } catch (UnsupportedEncodingException uee) {
                                // If UTF-8 were unavailable, the error is logged and a null body
                                // is returned.
                                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                                return null;
                            }

                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            HashMap<String, String> headers = new HashMap<String, String>();
                            // This repeats the content type as an explicit header as well.
                            headers.put("Content-Type", "application/json; charset=utf-8");
                            return headers;

                        }


                    };
                    // Sets a 20000 ms timeout with one retry. Volley's default backoff multiplier
                    // is 1, so a timed-out first try is sent again with a 40000 ms timeout.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Requests go through the app-wide queue held by RequestSingleton.
                    RequestSingleton.getInstance(VAARescheduleProcurement.this).addToRequestQueue(stringRequest);
                } catch (JSONException e) {
                    Asyncdialog.dismiss();
                    e.printStackTrace();
                    final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this,"Exception: " + e.toString().trim() +" occurred");
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();

                        }
                    });
                }
        } else {
            // Reached only when connectivity fails at this point; the dialog has not been shown
            // yet.
            Asyncdialog.dismiss();
            final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this, "Please turn on Internet");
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
         * Turns the server JSON into list rows or an alert. The branch is chosen by RESPONSE_CODE:
         * 200 fills the list, 401 goes back to the main menu, 204 or 205 goes to login, and any
         * other code only shows RESPONSE_REMARKS.
         */
        public void parseJsonData(String response) {

        // Dismissed before parsing so that every branch below, including the JSONException path,
        // leaves the screen unblocked.
        Asyncdialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns an empty string when the key is absent, so the alerts below may
            // show empty text.
            String resultMsg = jsonObject.optString("RESPONSE_REMARKS");
            // A missing or non-numeric RESPONSE_CODE yields 0, which falls to the remarks branch.
            int statusCode = jsonObject.optInt("RESPONSE_CODE");


            if (statusCode == 200) {
                // getJSONArray throws when FARMER_DETAILS or REASONS_LIST is missing, so a 200
                // response without them ends in the catch block's exception dialog.
                JSONArray jsonArray = jsonObject.getJSONArray("FARMER_DETAILS");
                // The reschedule reasons VAASubmissionActivity offers, behind its "Select" row.
                Common.setReasonslist(ProcurementService.spinnerRows(jsonObject.getJSONArray("REASONS_LIST"), "REASON_NAME", "REASON_ID"));
                // An empty FARMER_DETAILS array hides the list and shows "Farmer details not
                // found".
                if (jsonArray.length() > 0) {
                    farmers.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> farmeritem = new ArrayList<String>();
                        JSONObject json = jsonArray.getJSONObject(i);
                        // Every key is read with getString, so a missing key in any farmer object
                        // throws and stops the whole loop.
                        String pcc_name = json.getString("PCC_NAME");
                        String farmer_name = json.getString("FARMER_NAME");
                        String father_name = json.getString("FATHER_NAME");
                        String mobile_number = json.getString("MOBILE_NUMBER");
                        String uid_no_mask = json.getString("UID_NO_MASK");
                        String coupon_code = json.getString("COUPON_CODE");
                        String uid_number = json.getString("UID_NUMBER");
                        String schedule_date = json.getString("SCHEDULE_DATE");
                        String coupon_trans_id = json.getString("COUPON_TRANS_ID");
                        String first_last_name = json.getString("FIRST_LAST_NAME");
                        String ppc_mobile_number = json.getString("PPC_MOBILE_NUMBER");
                        String gradecode = json.getString("GRADE_CODE");
                        String gradename = json.getString("GRADE_NAME");

                        // The order of these adds defines the row indexes. For example, get(1) is
                        // the farmer name, get(7) the schedule date and get(5) the coupon code.
                        // Reordering them changes what the adapter shows and what
                        // VAASubmissionActivity receives.
                        farmeritem.add(pcc_name);
                        farmeritem.add(farmer_name);
                        farmeritem.add(father_name);
                        farmeritem.add(mobile_number);
                        farmeritem.add(uid_no_mask);
                        farmeritem.add(coupon_code);
                        farmeritem.add(uid_number);
                        farmeritem.add(schedule_date);
                        farmeritem.add(coupon_trans_id);
                        farmeritem.add(first_last_name);
                        farmeritem.add(ppc_mobile_number);
                        farmeritem.add(gradecode);
                        farmeritem.add(gradename);

                        // Rows are appended. farmerslist is created once in initviews and is not
                        // cleared here.
                        farmerslist.add(farmeritem);
                    }
                    if (farmerslist.size() > 0) {
                        // The adapter gets the same list object as farmerslist, so rows shown and
                        // rows sent on click stay in step.
                        final DataAdapter adapter = new DataAdapter(farmerslist);


                        // Allowed because the item count does not change while this adapter is
                        // attached.
                        farmers.setHasFixedSize(true);
                        farmers.setLayoutManager(new LinearLayoutManager(this));
                        farmers.setAdapter(adapter);
                    } else {
                        farmers.setVisibility(View.GONE);

                        final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this, "Farmer details not found");

                        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aDialog.dismiss();

                            }
                        });
                    }
                } else {

                    farmers.setVisibility(View.GONE);

                    final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this, "Farmer details not found");

                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();

                        }
                    });
                }

            } else if(statusCode==401){

                // On 401 the remarks are shown, and closing the dialog returns to
                // NavDrawerMainActivity with CLEAR_TOP.
                final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this, resultMsg);

                Button okBtn = (Button)aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent i = new Intent(VAARescheduleProcurement.this, NavDrawerMainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            } else if (statusCode == 204 || statusCode == 205) {
                // On 204 or 205, closing the dialog sends the user to LoginActivity with
                // CLEAR_TOP.
                final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this, resultMsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        Intent i = new Intent(VAARescheduleProcurement.this,LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            }
            else {
                final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this, resultMsg);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                    }
                });
            }
        } catch (JSONException e) {

            // This also catches malformed response text, because the JSONObject constructor throws
            // JSONException.
            e.printStackTrace();

            final Dialog aDialog = AlertBox.showAlertDialog(VAARescheduleProcurement.this, "Exception: " +
                                    e.toString().trim() + " occurred");
            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();

                }
            });

        }

    }

    public void initviews(){
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage(getResources().getString(R.string.txt_wait));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        farmers = (RecyclerView)findViewById(R.id.fListRv);
        farmerslist = new ArrayList<ArrayList<String>>();

        session = new SessionManager(this);
    }

    /**
     * Renders each farmer row as a card showing six of its 13 fields. Tapping a card starts
     * VAASubmissionActivity with that full row.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        ArrayList<ArrayList<String>> dataList = new ArrayList<>();

        public DataAdapter(ArrayList<ArrayList<String>> list) {
            dataList = list;
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.farmer_list_item, parent, false);
            VAARescheduleProcurement.DataAdapter.ViewHolder viewHolder = new VAARescheduleProcurement.DataAdapter.ViewHolder(listItem);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(DataAdapter.ViewHolder holder, final int position) {

            // Cards alternate colours by position. For example, positions 0 and 2 use
            // colorPrimaryDark, and positions 1 and 3 use PaleGoldenrod.
            if(position%2 ==0){
                holder.card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                holder.card.setCardBackgroundColor(getResources().getColor(R.color.PaleGoldenrod));
            }

            // In order, these show the farmer name, father name, masked UID, schedule date, coupon
            // code and first/last name, taken from indexes 1, 2, 4, 7, 5 and 9.
            holder.value.setText(dataList.get(position).get(1));
            holder.value1.setText(dataList.get(position).get(2));
            holder.value2.setText(dataList.get(position).get(4));
            holder.value3.setText(dataList.get(position).get(7));
            holder.value4.setText(dataList.get(position).get(5));
            holder.value5.setText(dataList.get(position).get(9));

            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is copied into a new ArrayList<String> for putStringArrayListExtra,
                    // so the receiving screen gets all 13 fields in the same order.
                    final ArrayList<String> farmerdata = new ArrayList<>();
                    // Reads the outer farmerslist at the bound position, which is the same list
                    // this adapter was built with.
                    farmerdata.addAll(farmerslist.get(position));
                    final Intent i = new Intent(VAARescheduleProcurement.this, VAASubmissionActivity.class);
                    i.putStringArrayListExtra("farmerdata", farmerdata);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });

        }

        @Override
        public int getItemCount() {

            // A null or empty list yields 0 rows.
            if (dataList != null && dataList.size() > 0) {

                return dataList.size();
            } else {

                return 0;
            }
        }

        /**
         * Holds the six key/value TextView pairs, the card and the item layout of
         * farmer_list_item. Only the value views and the card are written in onBindViewHolder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView key;
            TextView value;

            TextView key1;
            TextView value1;

            TextView key2;
            TextView value2;

            TextView key3;
            TextView value3;

            TextView key4;
            TextView value4;

            TextView key5;
            TextView value5;

            CardView card;
            LinearLayout viewlayout;

            public ViewHolder(View itemView) {

                super(itemView);

                key = (TextView) itemView.findViewById(R.id.fkey);
                value = (TextView) itemView.findViewById(R.id.fvalue);

                key1 = (TextView) itemView.findViewById(R.id.fkey1);
                value1 = (TextView) itemView.findViewById(R.id.fvalue1);

                key2 = (TextView) itemView.findViewById(R.id.fkey2);
                value2 = (TextView) itemView.findViewById(R.id.fvalue2);

                key3 = (TextView) itemView.findViewById(R.id.fkey3);
                value3 = (TextView) itemView.findViewById(R.id.fvalue3);

                key4 = (TextView) itemView.findViewById(R.id.fkey4);
                value4 = (TextView) itemView.findViewById(R.id.fvalue4);

                key5 = (TextView) itemView.findViewById(R.id.fkey5);
                value5 = (TextView) itemView.findViewById(R.id.fvalue5);

                card = (CardView)itemView.findViewById(R.id.fcard);
                viewlayout = (LinearLayout)itemView.findViewById(R.id.fitemlayout);

            }
        }
    }

    @Override
    public void onBackPressed(){
        // Back asks for confirmation instead of calling super, so this screen only closes through
        // the dialog's OK button.
        final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(VAARescheduleProcurement.this, "Do you want to exit without Rescheduling");
        Button okBtn = (Button) aDialog.findViewById(R.id.btnOk_two);
        Button cancelBtn = (Button) aDialog.findViewById(R.id.btnCancel_two);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                // OK returns to NavDrawerMainActivity with CLEAR_TOP, and Cancel only dismisses
                // the dialog and stays on the list.
                Intent i = new Intent(VAARescheduleProcurement.this, NavDrawerMainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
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
