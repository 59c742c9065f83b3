/*
 * Shows a numbered list of report titles and opens a web view report screen when a row is tapped.
 * The address it opens depends only on the row's position, not on the row's data. The class also
 * carries a logout flow. logoutApp asks for confirmation, then hitLogoutService posts an XML body
 * built by generatexml. parseLogoutResponse reads the JSON reply and clears the session or shows
 * the server message. These steps share the context, the single progress dialog and the session
 * manager, all set up in the constructor.
 */
package com.Meldeto;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.a1429397.ppsmobile.LoginActivity;
import com.example.a1429397.ppsmobile.WebViewReportsActivity;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.R;
import com.tcs.pps.SessionManager;
import com.tcs.pps.network.ResponseListener;
import com.tcs.pps.network.RestService;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerViewAdapterReports extends RecyclerView.Adapter<RecyclerViewAdapterReports.ViewHolder> {

    /**
     * Each inner list is one report row, and only element 0, the title, is read here. The adapter
     * keeps the caller's list object itself.
     */
    private ArrayList<ArrayList<String>> reportsList;
    private Context context;
    /**
     * Created once in the constructor, then shown when the logout request starts. It is dismissed
     * in the success callback, the error callback, or when the reply cannot be parsed as JSON.
     */
    private ProgressDialog progressDialog;
    SessionManager session;


    public RecyclerViewAdapterReports(Context context, ArrayList<ArrayList<String>> reportList) {
        this.context = context;
        this.reportsList = reportList;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Not cancellable by back press or an outside tap, so the user cannot dismiss it while the
        // logout request is still running.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // Used after logout to clear the stored session before returning to the login screen.
        session=new SessionManager(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the item correct layout params. attachToRoot is false because
        // RecyclerView adds the view itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_reports_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Prints a 1-based row number, so position 0 shows "1". Concatenating with "" passes a
        // string, because TextView.setText(int) would treat the number as a string resource id.
        holder.iconTv.setText(""+(position+1));
        holder.reportsTv.setText(reportsList.get(position).get(0));

        // A new listener is attached on each bind and captures the position of that bind, so a
        // recycled holder always opens the address of its current row.
        holder.linearReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions 0 to 8 each map to a fixed report address, so the order of reportsList
                // must match this chain. A tap on position 9 or higher does nothing.
                // FLAG_ACTIVITY_CLEAR_TOP means that if the web view activity is already in the
                // task, the activities above it are cleared.
                if (position == 0) {
                    Intent i = new Intent(context, WebViewReportsActivity.class);
                    i.putExtra("URL", "https://paddyprocurement.ap.gov.in/paddy/mobilereports/Coupongendtls.apcsc");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                } else if (position == 1) {
                    Intent i = new Intent(context, WebViewReportsActivity.class);
                    i.putExtra("URL", "https://paddyprocurement.ap.gov.in/paddy/mobilereports/loadpaddyprocurmentdetailsreport.apcsc");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                } else if (position == 2) {
                    Intent i = new Intent(context, WebViewReportsActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("URL", "https://paddyprocurement.ap.gov.in/paddy/mobilereports/dailystatreprttrucksheetdtls.apcsc");
                    context.startActivity(i);
                } else if (position == 3) {
                    Intent i = new Intent(context, WebViewReportsActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("URL", "https://paddyprocurement.ap.gov.in/paddy/mobilereports/FTOgenreport.apcsc");
                    context.startActivity(i);
                } else if (position == 4) {
                    Intent i = new Intent(context, WebViewReportsActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/millackreport.apcsc");
                    context.startActivity(i);
                } else if (position == 5) {
                    Intent i = new Intent(context, WebViewReportsActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/custodianmillackrepport.apcsc");
                    context.startActivity(i);
                } else if (position == 6) {
                    Intent i = new Intent(context, WebViewReportsActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("URL", "https://paddyprocurement.ap.gov.in/paddy/mobilereports/farmerpaymentstatusreport.apcsc");
                    context.startActivity(i);
                } else if (position == 7) {
                    Intent i = new Intent(context, WebViewReportsActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("URL", "https://paddyprocurement.ap.gov.in/paddy/mobilereports/Grievances.apcsc");
                    context.startActivity(i);
                } else if (position == 8) {
                    Intent i = new Intent(context, WebViewReportsActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/actiontakenreport.apcsc");
                    context.startActivity(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so RecyclerView never calls onBindViewHolder on
        // it.
        if( reportsList!=null)
            return  reportsList.size();
        else
            return 0;
    }

    /**
     * Looks up the number label, title label and clickable container once per inflated item, so
     * each bind only sets text and a listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView iconTv,reportsTv;
        private LinearLayout linearReports;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTv = itemView.findViewById(R.id.iconTv);
            reportsTv = itemView.findViewById(R.id.reportsTv);
            linearReports=itemView.findViewById(R.id.linearReports);
        }
    }


    /**
     * When a connection is available, shows a two-button confirmation, and OK dismisses it before
     * calling hitLogoutService. When offline, it shows a one-button notice and sends no request.
     */
    private void logoutApp() {
        if (Helper.isConnectedToInternet(context)) {
            final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(context, "Do you want to logout ?");
            // Both buttons are looked up by id inside the dialog's own layout, so the dialog must
            // use a layout that contains these ids.
            final Button okBtn = (Button) aDialog
                    .findViewById(R.id.btnOk_two);
            final Button cancelBtn = (Button) aDialog
                    .findViewById(R.id.btnCancel_two);

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                    hitLogoutService();
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        } else {
            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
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
     * Sends the logout request as a POST with an XML body. The progress dialog is shown first and
     * is dismissed when a response or an error arrives.
     */
    private void hitLogoutService() {
        // Shown before the request is built, so the user is blocked for the whole round trip.
        progressDialog.show();
        try {
            // The request body carries the user name, a fixed password placeholder and the device
            // IMEI.
            String xmlRequest = generatexml();
            StringEntity entity = new StringEntity(xmlRequest, "UTF-8");
            // The listener's callbacks are the only places where the dialog is dismissed after a
            // request actually runs.
            RestService call = new RestService(context, new ResponseListener() {
                @Override
                public void onSuccess(int responseCode, String response) {
                    progressDialog.dismiss();
                    // An empty reply is ignored after the dialog closes, so the user stays on this
                    // screen with no message.
                    if (!response.equalsIgnoreCase("")) {
                        parseLogoutResponse(response);
                    }
                }

                @Override
                public void onError(int responseCode, String error) {
                    progressDialog.dismiss();
                    // Any error reply shows the same generic message whatever the response code.
                    Helper.AlertBox(context, context.getResources().getString(R.string.unable_to_process_your_request));
                }
            }, 200, Config.logoutUrl, "", "POST", xmlRequest, true, context.getResources().getString(R.string.waitText));
            // Marks the body as XML to match what generatexml produces.
            call.setContentType("text/xml");
            call.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Expects an object whose "result" array holds at least one object with "logincode" and, for
     * failure cases, "MESSAGE". A code equal to Config.LOGOUT_SUCCESS clears the session and opens
     * the login screen at once. A code of "207" clears the session at once, but goes to login only
     * after the user presses OK. Any other code only shows the message and leaves the session
     * intact. All comparisons ignore case.
     */
    private void parseLogoutResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            final JSONObject responseJsonObject = jsonArray.getJSONObject(0);
            if (responseJsonObject.getString("logincode").equalsIgnoreCase(Config.LOGOUT_SUCCESS)) {
                session.clearSession();
                Intent i = new Intent(context, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else if (responseJsonObject.getString("logincode").equalsIgnoreCase("207")) {
                final Dialog aDialog = AlertBox.showAlertDialog(context, responseJsonObject.getString("MESSAGE"));
                session.clearSession();
                Button okbtn = aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                        Intent i = new Intent(context, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(context, responseJsonObject.getString("MESSAGE"));
                Button okbtn = aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();


                    }
                });

            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Helper.AlertBox(context,context.getResources().getString(R.string.unable_to_process_your_request));
        }
    }

    /**
     * Concatenates the values directly into tags. For example, user "u1" and IMEI "x" give
     * <USERDATA><USERNAME>u1</USERNAME><PASSWORD>NA</PASSWORD><IMEI>x</IMEI></USERDATA>.
     */
    private String generatexml() {
        String xml = "<USERDATA>" + "<USERNAME>" + Common.getUsername() +
                "</USERNAME>" + "<PASSWORD>" + "NA" + "</PASSWORD>" +
                "<IMEI>" + Config.getIMEINumber() + "</IMEI>" +
                "</USERDATA>";

        return xml;

    }
}
