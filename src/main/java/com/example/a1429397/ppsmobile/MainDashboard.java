/*
 * Shows a three-tab dashboard on a ViewPager and turns the Back key into a logout flow. Two
 * listeners link the tab strip and the pager, so a swipe selects the tab and a tap moves the page.
 * Logout runs from logoutApp to hitLogoutService to parseLogoutResponse: a connectivity check and
 * a confirmation, then an XML POST to Config.logoutUrl through RestService, then a JSON reply
 * whose logincode decides whether the session is cleared and LoginActivity started. The progress
 * dialog built in onCreate is shown before the request and dismissed in both listener callbacks.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Meldeto.TabLayoutAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.SessionManager;
import com.tcs.pps.network.ResponseListener;
import com.tcs.pps.network.RestService;

import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainDashboard extends AppCompatActivity {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private  ProgressDialog progressDialog;
    private SessionManager session;
    /**
     * Holds the first entry of the "result" array from the latest logout reply; it stays null
     * until parseLogoutResponse has run.
     */
    private JSONObject responseJsonObject=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);

        session=new SessionManager(this);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Built once here and reused by hitLogoutService; neither Back nor an outside touch
        // cancels it, so it stays up until a RestService callback dismisses it.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        //Adding the tabs using addTab() method
        TabLayout.Tab firsttab= tabLayout.newTab();
        firsttab.setText("Procurement");
        tabLayout.addTab(firsttab);

        TabLayout.Tab secondtab = tabLayout.newTab();
        secondtab.setText("Procurement related");
        tabLayout.addTab(secondtab);

        TabLayout.Tab thirdtab = tabLayout.newTab();
        thirdtab.setText("Reports");
        tabLayout.addTab(thirdtab);

        //Creating our pager adapter
        TabLayoutAdapter adapter = new TabLayoutAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(adapter);

        // Swiping the pager selects the matching tab, and the tab listener below keeps them in
        // step the other way. The adapter was given the tab count, three here, as its page count.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // And the page in step when the user taps a tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));



    }

    /**
     * Back does not call super, so it does not close this screen; it opens the logout flow
     * instead.
     */
    @Override
    public void onBackPressed() {
        logoutApp();
    }

    private void logoutApp()
    {


        // With a connection, a two-button confirmation appears and only its OK button sends the
        // request; without one, a single-button notice appears and nothing is sent.
        if(Helper.isConnectedToInternet(MainDashboard.this))
        {
            final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(MainDashboard.this,"Do you want to logout ?");
            Button okBtn = (Button)aDialog.findViewById(R.id.btnOk_two);
            Button cancelBtn = (Button)aDialog.findViewById(R.id.btnCancel_two);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation is closed before the request starts, so only the progress
                    // dialog is on screen while it runs.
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
        }
        else
        {
            final Dialog aDialog = AlertBox.showAlertDialog(MainDashboard.this,"Please Check Internet Connectivity");
            Button okBtn = (Button)aDialog.findViewById(R.id.btnOk);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aDialog.dismiss();
                }
            });
        }

    }


    private void hitLogoutService()
    {
progressDialog.show();
        try {

            String xmlRequest = generatexml();
            StringEntity stringEntity = new StringEntity(xmlRequest, "UTF-8");
            RestService call = new RestService(MainDashboard.this, new ResponseListener() {
                @Override
                public void onSuccess(int responseCode, String response) {
                    progressDialog.dismiss();
                    // An empty body ends here, with the progress dialog already closed and the
                    // session untouched.
                    if (!response.equalsIgnoreCase("")) {


                        parseLogoutResponse(response);

                    }
                }

                @Override
                public void onError(int responseCode, String error) {

                    progressDialog.dismiss();
                    Helper.AlertBox(MainDashboard.this,getResources().getString(R.string.unable_to_process_your_request));

                }
            }, 200,Config.logoutUrl, "", "POST", xmlRequest, true,getResources().getString(R.string.waitText));

            // The body is the XML from generatexml, so text/xml is set before execute sends it.
            call.setContentType("text/xml");
            call.execute();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private String generatexml()
    {

        // Values go into the tags as they are; for a user name u1 the body begins
        // <USERDATA><USERNAME>u1</USERNAME><PASSWORD>NA</PASSWORD><IMEI>, followed by
        // Config.getIMEINumber() and the closing tags.
        String xmlString = "<USERDATA>"
                + "<USERNAME>"+Common.getUsername()+"</USERNAME>"+"<PASSWORD>NA</PASSWORD>"+"<IMEI>"+Config.getIMEINumber()+"</IMEI></USERDATA>";

        return xmlString;
    }

    private void parseLogoutResponse(String response)
    {

        try
        {


            // The reply must be a JSON object whose "result" array has an entry with "logincode";
            // malformed text or a missing key throws JSONException and lands in the catch below.
            JSONObject jObject = new JSONObject(response);

            JSONArray jsonArray1 = jObject.getJSONArray("result");
            responseJsonObject = jsonArray1.getJSONObject(0);

            if(responseJsonObject.getString("logincode").equalsIgnoreCase(Config.LOGOUT_SUCCESS))
            {
                // The session is cleared before LoginActivity starts; FLAG_ACTIVITY_CLEAR_TOP
                // removes activities that sit above an existing LoginActivity in the task.
                session.clearSession();
                Intent intent = new Intent(MainDashboard.this,LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else if(responseJsonObject.getString("logincode").equalsIgnoreCase("207"))
            {
                // For code 207 the server MESSAGE is shown and the session is cleared at once, but
                // LoginActivity starts only when the user taps OK.
                final Dialog aDialog = AlertBox.showAlertDialog(MainDashboard.this,responseJsonObject.getString("MESSAGE"));
                session.clearSession();
                Button okbtn = (Button)aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                        Intent intent = new Intent(MainDashboard.this,LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
            else
            {
                // Any other code shows the server MESSAGE and keeps the session, leaving the user
                // on this screen.
                final Dialog aDialog = AlertBox.showAlertDialog(MainDashboard.this,responseJsonObject.getString("MESSAGE"));
                Button okbtn = (Button)aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }

        }
        catch (JSONException e)
        {
            progressDialog.dismiss();
            e.printStackTrace();
            // A parse failure ends with the same generic message that onError shows.
            Helper.AlertBox(MainDashboard.this,getResources().getString(R.string.unable_to_process_your_request));
        }

    }

}
