/*
 * Shows the farmers returned by Common.getFarmers() in a FarmerAdap-backed list and lets the user
 * pick which ones go on one truck sheet. The mill details, TopInfo, farmer flag, type and provider
 * value arrive in the launching Intent's extras. They are kept in fields and, on Proceed,
 * forwarded to FinalTruckSheet together with the selection. The selection itself is handed over
 * through Common rather than the Intent. Back jumps to TruckSheetGeneration instead of popping
 * this screen.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tcs.pps.FarmerAdap;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;

import java.util.ArrayList;

public class TruckSheetGenerationListActivity extends AppCompatActivity {
    private ImageView toggleImageView;
    private LinearLayout expandablelist;
    private ArrayList<FarmerBean> dataList;
    private ListView listView;
    private FarmerAdap mAdapter;
    private ArrayList<String> millDetails;
    private TopInfo topInfo;
    private boolean IsFarmer;
    private Button proceed;
    /**
     * Package-private and created empty in onCreate.
     */
    ArrayList<Parcelable> result;
    private ArrayList<ArrayList<String>> selected;
    private String flag;
    private String providedByValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_sheet_generation2);
        toggleImageView = findViewById( R.id.toggleIcon );
        listView = findViewById( R.id.farmerDetailsLv );
        proceed = findViewById( R.id.proceed_btn );
        expandablelist = findViewById( R.id.expandableRL );

        // The list content comes from shared state in Common, not from the Intent, so Common must
        // already hold the farmers before this activity starts.
        dataList = Common.getFarmers();
        // Disables clicks on the ListView itself; the selection is read from the adapter's
        // getSelectActorList().
        listView.setClickable(false);

        // The launching Intent must carry extras, because b is dereferenced below without a null
        // check.
        Bundle b = getIntent().getExtras();

        result = new ArrayList<Parcelable>();
        millDetails = b.getStringArrayList("millDetails");
        // The cast needs the sender to have stored a TopInfo under "topInfo" with putSerializable.
        topInfo = (TopInfo) b.getSerializable("topInfo");
        IsFarmer = b.getBoolean("isFarmer");
        flag = b.getString("type");
        // Read under the key "providedBy"; it is forwarded below under the key "providedByValue".
        providedByValue = b.getString("providedBy");

        selected = new ArrayList<>();
        mAdapter = new FarmerAdap( this, dataList );
        listView.setAdapter( mAdapter );
        // The list panel starts expanded, and the collapse icon is shown to match that state.
        expandablelist.setVisibility( View.VISIBLE );
        toggleImageView.setImageResource( R.drawable.ic_action_collapse );

        proceed.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accepts a selection of 1 to 5 farmers. For example, 3 selected passes and
                // proceeds, 0 falls to the "atleast one" alert, and 6 falls to the "more than 5"
                // alert.
                if (mAdapter.getSelectActorList().size() <= 5 && mAdapter.getSelectActorList().size() > 0) {
                    // The selected farmers and the selected list are handed to FinalTruckSheet
                    // through Common's static setters, so these calls must come before
                    // startActivity.
                    Common.setSelectedFarmerList( mAdapter.getSelectActorList() );
                    Common.setSelectedDataList( selected );
                    Intent i = new Intent( TruckSheetGenerationListActivity.this, FinalTruckSheet.class );
                    Bundle b1 = new Bundle();
                    b1.putStringArrayList("millDetails", millDetails);
                    b1.putSerializable("topInfo", topInfo);
                    b1.putBoolean("isFarmer", IsFarmer);
                    b1.putString("type",flag);
                    // The next screen has to read this value with the key "providedByValue".
                    b1.putString("providedByValue", providedByValue);
                    i.putExtras(b1);
                    startActivity(i);
                } else if (mAdapter.getSelectActorList().size() == 0) {

                    final Dialog aDialog = AlertBox.showAlertDialog( TruckSheetGenerationListActivity.this, "Please select atleast one record..." );
                    Button okBtn = aDialog.findViewById( R.id.btnOk );
                    okBtn.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    } );
                } else if (mAdapter.getSelectActorList().size() > 5) {
                    // Show a error creation...
                    final Dialog aDialog = AlertBox.showAlertDialog( TruckSheetGenerationListActivity.this, "You cannot add more than 5 Farmers in Single truck-sheet" );
                    Button okBtn = aDialog.findViewById( R.id.btnOk );
                    okBtn.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aDialog.dismiss();
                        }
                    } );
                }
            }
        } );
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back never simply finishes this screen. With CLEAR_TOP, if
        // TruckSheetGeneration is already in the task, the activities above it, including this
        // one, are removed.
        Intent i =new Intent(this,TruckSheetGeneration.class);
        i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }


}
