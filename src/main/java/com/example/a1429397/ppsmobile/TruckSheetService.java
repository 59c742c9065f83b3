/*
 * Sends the JSON requests of the truck-sheet screens through the shared Volley queue and shows a
 * non-cancelable wait dialog while each one runs. get and post both end in send, which shows the
 * dialog, queues the request and closes the dialog in both the success and the error listener.
 * succeeded decides from the reply's "logincode" whether the caller's listener runs, so callers
 * only ever see replies with code "200". rows builds the spinner lists with a leading "Select"
 * row.
 */
package com.example.a1429397.ppsmobile;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.tcs.pps.AlertBox;
import com.tcs.pps.RequestSingleton;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The truck-sheet service as the new truck sheet and truck sheet verification screens call it,
 * with the wait dialog shown while a request runs, and the rows of their spinners.
 */
class TruckSheetService {

    private final Activity activity;
    private final ProgressDialog progressDialog;

    TruckSheetService(Activity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.waitText));
        progressDialog.setCancelable(false);
    }

    /**
     * GET requests carry no body; the null is passed on as the request's JSON.
     */
    void get(String url, Response.Listener<JSONObject> onSuccess) {
        send(Request.Method.GET, url, null, onSuccess);
    }

    void post(String url, JSONObject parms, Response.Listener<JSONObject> onSuccess) {
        send(Request.Method.POST, url, parms, onSuccess);
    }

    /**
     * Logincode "200" hands the reply on; "204"/"205" show RESPONSE_MSG and return to login;
     * other codes show RESPONSE_MSG.
     */
    private void send(int method, String url, JSONObject parms, Response.Listener<JSONObject> onSuccess) {
        // Both listeners close the dialog first, so it never stays on screen after a reply or an
        // error.
        JsonObjectRequest request = new JsonObjectRequest(method, url, parms, response -> {
            progressDialog.dismiss();
            if (succeeded(response)) {
                onSuccess.onResponse(response);
            }
        }, error -> {
            progressDialog.dismiss();
            AlertBox.showAlertDialog(activity, error.toString().trim() + " error occurred");
        });
        // The dialog is shown before the request is queued, so it is open before any listener can
        // close it.
        progressDialog.show();
        // Allows a 20000 ms first attempt and one retry; with the default multiplier of 1, the
        // retry's timeout doubles to 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestSingleton.getInstance(activity).addToRequestQueue(request);
    }

    private boolean succeeded(JSONObject response) {
        // A reply with no logincode gives "", which counts as a failure and shows the reply's
        // message.
        String code = response.optString("logincode");
        if (code.equals("200")) {
            return true;
        }
        // Every reply other than "200" shows RESPONSE_MSG; only 204 and 205 replace the OK action
        // below.
        final Dialog dialog = AlertBox.showAlertDialog(activity, response.optString("RESPONSE_MSG"));
        if (code.equals("204") || code.equals("205")) {
            // OK opens login with FLAG_ACTIVITY_CLEAR_TOP, so the screens above an existing login
            // screen are closed.
            dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            });
        }
        return false;
    }

    /**
     * Spinner rows [name, id] behind a "Select" row whose id is "".
     */
    static ArrayList<ArrayList<String>> rows(JSONArray array, String name, String id) {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        // The empty id marks "nothing chosen"; callers test for it with isEmpty().
        rows.add(new ArrayList<>(Arrays.asList("Select", "")));
        // A null array yields only the "Select" row.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            rows.add(new ArrayList<>(Arrays.asList(o.optString(name), o.optString(id))));
        }
        return rows;
    }
}
