package com.example.a1429397.ppsmobile;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Helper;
import com.tcs.pps.RequestSingleton;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The procurement service as the scheduled-farmer list and the procurement screen call it: the
 * connectivity check, the wait dialog while a request runs, and the replies that end a screen.
 */
class ProcurementService {

    private final Activity activity;
    private final ProgressDialog progressDialog;

    ProcurementService(Activity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.txt_wait));
        progressDialog.setCancelable(false);
    }

    boolean online() {
        if (!Helper.isNetworkAvailable(activity) || !Helper.isConnectedToInternet(activity)) {
            AlertBox.showAlertDialog(activity, "Please Check Internet Connectivity");
            return false;
        }
        return true;
    }

    /**
     * Shows the wait dialog while the request runs; its listener dismisses it.
     */
    void send(StringRequest stringRequest) {
        progressDialog.show();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        RequestSingleton.getInstance(activity).addToRequestQueue(stringRequest);
    }

    void dismiss() {
        progressDialog.dismiss();
    }

    final Response.ErrorListener showError = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressDialog.dismiss();
            AlertBox.showAlertDialog(activity, "Error: " + error.toString().trim());
        }
    };

    /**
     * 204/205 show the message and go to login; other codes only show it.
     */
    void refuse(int responsecode, String resultMsg) {
        if (responsecode == 204 || responsecode == 205) {
            done(LoginActivity.class, resultMsg);
        } else {
            AlertBox.showAlertDialog(activity, resultMsg);
        }
    }

    /**
     * Shows the message; OK opens the next screen on top of a cleared stack.
     */
    void done(final Class<?> next, String message) {
        final Dialog aDialog = AlertBox.showAlertDialog(activity, message);
        Button okBtn = aDialog.findViewById(R.id.btnOk);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                Intent intent = new Intent(activity, next);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Spinner rows [name, id] behind a "Select" row whose id is "00"; also the reschedule reasons
     * the scheduling screens keep in Common.
     */
    static ArrayList<ArrayList<String>> spinnerRows(JSONArray array, String name, String id) throws JSONException {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        rows.add(new ArrayList<>(Arrays.asList("Select", "00")));
        for (int i = 0; i < array.length(); i++) {
            rows.add(new ArrayList<>(Arrays.asList(array.getJSONObject(i).getString(name), array.getJSONObject(i).getString(id))));
        }
        return rows;
    }
}
