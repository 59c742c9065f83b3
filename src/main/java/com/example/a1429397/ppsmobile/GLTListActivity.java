/*
 * Shows a list of GLT allocation schedule items fetched from the server in a RecyclerView.
 * onCreate calls initialiseViews to build the progress dialog and list, then getGLTItems, which
 * posts the user's session details as JSON through Volley. A successful response goes to
 * parseGLTListData, which turns each DATA_LIST entry into a GLTItemBean and binds the adapter. The
 * shared progress dialog is shown before the request and dismissed on every outcome. Empty or
 * non-200 results show an alert whose OK button closes the activity.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Meldeto.GLTListViewAdapter;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.models.GLTItemBean;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.RequestSingleton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GLTListActivity extends AppCompatActivity {

    private String TAG = GLTListActivity.class.getCanonicalName();
    /**
     * Stays null until initialiseViews runs; getGLTItems shows it and the error listener, the JSON
     * catch or parseGLTListData dismiss it.
     */
    private ProgressDialog Asyncdialog=null;
    private GLTListActivity mActivity;
    private RecyclerView itemslistview;
    /**
     * Replaced by a new list on each "200" response, so no items from an earlier load carry over.
     */
    private List<GLTItemBean> mGLTItemList;
    private GLTListViewAdapter mGLTListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gltlist);
        mActivity = this;
        // Must run before getGLTItems, which calls Asyncdialog.setMessage and would hit a null
        // dialog if the order were swapped.
        initialiseViews();
        getGLTItems();
    }

    private void getGLTItems() {
        // Without a connection, no request is sent and no progress dialog is shown, so the else
        // branch has nothing to dismiss.
        if(Common.isConnectedToInternet(this)){
            String url = Config.server_url + "rest/searchaadhar/gltallocationschedulelist";
            Asyncdialog.setMessage(getString(R.string.waitText));
            Asyncdialog.show();
            JSONObject parms = new JSONObject();
            try {
                parms.put("USER_ID", Common.getUsername());
                parms.put("Session_Id", Common.getSessionId());
                parms.put("pcc_code", Common.getPccInfoCode());
                parms.put("did", Common.getDistrictId());

                Log.i("GLTrqst", "" + parms);
                // Held in a final local so the anonymous StringRequest subclass can read it later
                // in getBody.
                final String mRequestBody = parms.toString();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is not dismissed here because parseGLTListData does that as
                        // its first step.
                        parseGLTListData(response);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissed before the alert so the non-cancelable progress dialog does
                        // not stay over the error message.
                        Asyncdialog.dismiss();
                        AlertBox.showAlertDialog(GLTListActivity.this,"Unable to get proper response from server\n" +error.toString().trim());
                    }
                }) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // The body is the JSON text encoded as UTF-8 bytes; returning null in
                            // the catch sends the POST with no body.
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type","application/json; charset=utf-8");
                        return headers;
                    }
                };
                // Each attempt times out after 20000 ms. With Volley's default of one retry and a
                // backoff multiplier of 1, the retry waits 20000 + 20000 × 1 = 40000 ms.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                ));
                RequestSingleton.getInstance(this).addToRequestQueue(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                // Only put can throw here, before the request is queued, so the dialog shown above
                // is closed here.
                Asyncdialog.dismiss();
                AlertBox.showAlertDialog(this, "Unable to get proper response from server\n" + e.toString().trim());
            }
        }else{
            AlertBox.showAlertDialog(this, getResources().getString(R.string.no_internet) );
        }

    }

    private void parseGLTListData(String response) {
        // Done before parsing so the dialog closes on success, server error and malformed JSON
        // alike.
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns "" for a missing key, so a response with no RESPONSE_CODE goes to
            // the else branch and may show an empty message.
            String responseCode = jsonObject.optString("RESPONSE_CODE");
            String resultMsg = jsonObject.optString("RESPONSE_MSG");

            // A numeric 200 in the JSON also matches, because optString turns the number into the
            // text "200".
            if (responseCode.equalsIgnoreCase("200")) {
                // A "200" response without DATA_LIST throws here. The catch below prints the
                // stack trace and shows an alert instead of the list.
                JSONArray jsonArray = jsonObject.getJSONArray("DATA_LIST");
                mGLTItemList = new ArrayList<>();
                // An empty DATA_LIST skips the loop and leaves the list empty, which leads to the
                // "No data found" alert below.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        GLTItemBean bean = new GLTItemBean();
                        // optString turns each missing field into "" instead of throwing, so a
                        // partial entry still becomes a row.
                        bean.setTransaction_id(jsonObject1.optString("transaction_id"));
                        bean.setFarmer_id(jsonObject1.optString("farmer_id"));
                        bean.setPcc_code(jsonObject1.optString("pcc_code"));
                        bean.setGrade_code(jsonObject1.optString("grade_code"));
                        bean.setFarmer_name(jsonObject1.optString("farmer_name"));
                        bean.setQuantity(jsonObject1.optString("quantity"));
                        bean.setBags(jsonObject1.optString("bags"));
                        bean.setProcured_date(jsonObject1.optString("procured_date") );
                        bean.setSeason(jsonObject1.optString("season") );
                        bean.setBal_bags(jsonObject1.optString("bal_bags") );
                        bean.setTansported_bags(jsonObject1.optString("tansported_bags") );
                        bean.setGrade_name(jsonObject1.optString("grade_name") );
                        mGLTItemList.add(bean);
                    }
                }
                if (mGLTItemList == null || mGLTItemList.size() == 0) {
                    final Dialog aDialog = AlertBox.showAlertDialog(GLTListActivity.this, "No data found");
                    // This relies on the dialog's layout having a btnOk view; replacing its click
                    // listener makes OK also finish the activity.
                    Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                            GLTListActivity.this.finish();
                        }
                    });
                } else {
                    // A new adapter is built on each load rather than updating the old one.
                    mGLTListAdapter = new GLTListViewAdapter(mActivity, mGLTItemList);
                    itemslistview.setAdapter(mGLTListAdapter);
                }
            } else {
                // For a non-200 code the server's RESPONSE_MSG is shown, and OK closes the
                // activity as in the empty case.
                final Dialog aDialog = AlertBox.showAlertDialog(GLTListActivity.this, resultMsg);
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                        GLTListActivity.this.finish();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the other alerts, this one leaves the activity open with an empty list.
            AlertBox.showAlertDialog(this, "Unable to get proper response from server\n" + e.toString().trim());
        }
    }

    private void initialiseViews() {
        Asyncdialog=new ProgressDialog(this);
        Asyncdialog.setMessage(getString(R.string.waitText));
        // With both cancel options off, the user cannot dismiss the dialog while a request is
        // running.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        itemslistview=(RecyclerView)findViewById(R.id.gltlistview);
        itemslistview.setHasFixedSize(true);
        itemslistview.setLayoutManager(new LinearLayoutManager(this));
        // The divider uses the layout manager's orientation, which is vertical for
        // LinearLayoutManager(this), so lines separate stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemslistview.getContext(),
                ((LinearLayoutManager) itemslistview.getLayoutManager()).getOrientation());
        itemslistview.addItemDecoration(dividerItemDecoration);
        itemslistview.setItemAnimator(new DefaultItemAnimator());

    }
}
