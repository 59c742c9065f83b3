/*
 * Runs the main drawer screen. It inflates a view binding, uses the user role to choose between a
 * full drawer with toolbar and a banner-only layout, and builds the navigation graph with a start
 * destination picked from the LoginCode extra. Drawer items go through the NavController, but the
 * logout item first opens the logout dialog. The logout path, logoutApp to hitLogoutService to
 * parseLogoutResponse, posts XML to Config.logoutUrl and handles the session according to the
 * reply's logincode. session and progressDialog are created inside setHeaderView, so the logout
 * request relies on onCreate having reached that call. Back at the root of the nav host starts
 * logout; deeper down it pops as usual.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.example.a1429397.ppsmobile.databinding.ActivityNavDrawerMainBinding;
import com.google.android.material.navigation.NavigationView;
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

public class NavDrawerMainActivity extends AppCompatActivity {

    private AppBarConfiguration mAppBarConfiguration;
    private ActivityNavDrawerMainBinding binding;
    /**
     * These two fields are assigned in setHeaderView, not here; the logout request and its reply
     * handling use them.
     */
    SessionManager session;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNavDrawerMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarNavDrawerMain.toolbar);
        DrawerLayout drawer = binding.drawerLayout;
      NavigationView navigationView = binding.navView;

      ImageView bannerImage = binding.appBarNavDrawerMain.bannerImage;

      // Optional extra, null when the launching Intent did not set it; the start-destination check
      // below allows for that.
      String loginCode = getIntent().getStringExtra("LoginCode");

      // These role values, matched case-insensitively, get a banner-only layout: drawer and
      // toolbar are hidden, and the drawer is locked closed so an edge swipe cannot open it.
      if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK) ||
              Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF) ||
              Common.getUSER_ROLE().equalsIgnoreCase("59") ||
              Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_VAA))
      {
        navigationView.setVisibility(View.GONE);
        binding.appBarNavDrawerMain.toolbar.setVisibility(View.GONE);
        bannerImage.setVisibility(View.VISIBLE);
        // to disable drawer pull
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navigationView);
      }
      else
      {
          // Every other role gets the drawer and toolbar, and the banner is hidden.
          navigationView.setVisibility(View.VISIBLE);
          binding.appBarNavDrawerMain.toolbar.setVisibility(View.VISIBLE);
          bannerImage.setVisibility(View.GONE);
      }
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home,R.id.nav_coupon_generation,R.id.nav_paddy_procurement,R.id.nav_trucksheet_generation,R.id.nav_fto_generation,R.id.nav_miller_acknwoledgement
                ,R.id.nav_custodian_report,R.id.nav_farmer_payment,R.id.nav_greviance,R.id.nav_action_taken,R.id.nav_logout)
                .setOpenableLayout(drawer)
                .build();


        // The same host id is looked up again in onSupportNavigateUp and onBackPressed.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_nav_drawer_main);

        // The graph is inflated by hand so that its start destination can be set before setGraph
        // hands it to the NavController.
        NavGraph navGraph = navController.getNavInflater()
                .inflate(R.navigation.mobile_navigation);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);

        // Login code 04 starts at the change password screen
        if (loginCode != null && loginCode.equalsIgnoreCase("04")) {
              navGraph.setStartDestination(R.id.changePasswordFragment);
        }else {
              navGraph.setStartDestination(R.id.nav_home);
        }

        // Setting the graph opens its start destination, either the change-password screen or
        // home.
        navController.setGraph(navGraph);

        NavigationUI.setupWithNavController(navigationView, navController);
      setHeaderView();
      // Registered after setupWithNavController, so it replaces the listener that call installed;
      // each item is therefore routed here through onNavDestinationSelected, and the drawer is
      // closed here.
      navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
          // The logout item opens the logout dialog, then still falls through to the same
          // navigation call as any other item.
          if(item.getItemId()==R.id.nav_logout){
           logoutApp();
          }


            NavigationUI.onNavDestinationSelected(item, navController);
          drawer.closeDrawer(GravityCompat.START);
          return true;
        }
      });
    }

    /**
     * Fills header view 0 with the user name and designation and wires its logout icon to
     * logoutApp. It also creates the session and progress dialog that the logout request uses.
     */
    private void setHeaderView(){
      TextView userName  = ((TextView) binding.navView.getHeaderView(0)
              .findViewById(R.id.userName));
      TextView designation = ((TextView) binding.navView.getHeaderView(0)
              .findViewById(R.id.designation));
      ImageView imageView =  (ImageView) binding.navView.getHeaderView(0)
              .findViewById(R.id.imageView);
      userName.setText(Common.getUsername());
      designation.setText(Common.getDesignation());
      ImageView logout  = (ImageView) binding.navView.getHeaderView(0)
              .findViewById(R.id.logoutIV);
      logout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          logoutApp();
        }
      });
      session=new SessionManager(this);
      progressDialog=new ProgressDialog(this);
      progressDialog.setMessage("Please Wait");
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         // No menu resource is inflated, so the options menu has no items.
         return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_nav_drawer_main);
        // At a top-level destination listed in mAppBarConfiguration, Up opens the drawer;
        // elsewhere it navigates up, and super handles whatever NavigationUI does not.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }


    /**
     * Public entry to the logout flow. With a connection, the confirmation's OK button starts
     * hitLogoutService; without one, a single-button notice appears and no request is sent.
     */
    public void logoutApp()
    {


        if(Helper.isConnectedToInternet(NavDrawerMainActivity.this))
        {
            final Dialog aDialog = AlertBox.showTwoButtonAlertDialog(NavDrawerMainActivity.this,"Do you want to logout ?");
            Button okBtn = (Button)aDialog.findViewById(R.id.btnOk_two);
            Button cancelBtn = (Button)aDialog.findViewById(R.id.btnCancel_two);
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
        }
        else
        {
            final Dialog aDialog = AlertBox.showAlertDialog(NavDrawerMainActivity.this,"Please Check Internet Connectivity");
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
// Dismissed in both RestService callbacks, and again when the reply fails to parse.
progressDialog.show();
        try {

            String xmlRequest = generatexml();
            StringEntity stringEntity = new StringEntity(xmlRequest, "UTF-8");
            RestService call = new RestService(NavDrawerMainActivity.this, new ResponseListener() {
                @Override
                public void onSuccess(int responseCode, String response) {
                    progressDialog.dismiss();
                    // An empty body skips parsing, leaving the session and the current screen as
                    // they were.
                    if (!response.equalsIgnoreCase("")) {


                        parseLogoutResponse(response);

                    }
                }

                @Override
                public void onError(int responseCode, String error) {

                    progressDialog.dismiss();
                    Helper.AlertBox(NavDrawerMainActivity.this,getResources().getString(R.string.unable_to_process_your_request));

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

        // Values go into the tags as they are; for user u1 the body starts
        // <USERDATA><USERNAME>u1</USERNAME><PASSWORD>NA</PASSWORD>, followed by the IMEI tag.
        String xmlString = "<USERDATA>"
                + "<USERNAME>"+Common.getUsername()+"</USERNAME>"+"<PASSWORD>NA</PASSWORD>"+"<IMEI>"+Config.getIMEINumber()+"</IMEI></USERDATA>";

        return xmlString;
    }

    private void parseLogoutResponse(String response)
    {

        try
        {


            // Expects a "result" array whose first entry has "logincode" and, for the non-success
            // branches, "MESSAGE"; any missing key throws JSONException and reaches the catch
            // below.
            JSONObject jObject = new JSONObject(response);

            JSONArray jsonArray1 = jObject.getJSONArray("result");
            JSONObject responseJsonObject = jsonArray1.getJSONObject(0);

            // Cleared only in the 206 and 207 branches. Any other code keeps the session and stays on
            // this screen.

            if(responseJsonObject.getString("logincode").equalsIgnoreCase(Config.LOGOUT_SUCCESS))
            {
                // The session is cleared first, then LoginActivity is started with
                // FLAG_ACTIVITY_CLEAR_TOP, which drops activities above an existing LoginActivity
                // in the task.
                session.clearSession();
                Intent intent = new Intent(NavDrawerMainActivity.this,LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else if(responseJsonObject.getString("logincode").equalsIgnoreCase("207"))
            {
                // Code 207 clears the session as soon as the message appears; going to
                // LoginActivity waits for the OK tap.
                final Dialog aDialog = AlertBox.showAlertDialog(NavDrawerMainActivity.this,responseJsonObject.getString("MESSAGE"));
                session.clearSession();
                Button okbtn = (Button)aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();

                        Intent intent = new Intent(NavDrawerMainActivity.this,LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
            else
            {
                // Shows the server MESSAGE; the dialog's OK button only closes it.
                final Dialog aDialog = AlertBox.showAlertDialog(NavDrawerMainActivity.this,responseJsonObject.getString("MESSAGE"));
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
            Helper.AlertBox(NavDrawerMainActivity.this,getResources().getString(R.string.unable_to_process_your_request));
        }

    }

  @Override
  public void onBackPressed() {

    // Destination fragments live in the nav host's child fragment manager, so its back stack count
    // shows whether anything sits above the start destination.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_nav_drawer_main);

    int count = fragment.getChildFragmentManager().getBackStackEntryCount();

// A count of 0 means the user is at the graph's start, home or change password, so Back opens the
// logout dialog; a count of 1 or more passes Back to super so the stack is popped instead.
if(count==0)
{
  logoutApp();
}
else
{

    super.onBackPressed();
}
       }

}
