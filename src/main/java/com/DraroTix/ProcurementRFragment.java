/*
 * Shows procurement module tiles chosen by the current user role and routes taps on grid items to
 * the matching screens. onCreateView inflates the layout and picks one image array and one
 * string-array resource by comparing Common.getUSER_ROLE() with three role constants. It hands
 * both to a ModulesAdapter laid out two columns wide, then starts a grow animation. Taps on
 * procRGridView go to navigation. navigation checks connectivity first, then picks an activity
 * from the tapped position and the role, or shows an alert with an OK button when offline.
 */
package com.DraroTix;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Meldeto.ModulesAdapter;
import com.example.a1429397.ppsmobile.GeoTagActivity;
import com.example.a1429397.ppsmobile.MillInspectionActivity;
import com.example.a1429397.ppsmobile.OpenMarketActivity;
import com.example.a1429397.ppsmobile.RBKCheckListDetailsActivity;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Helper;
import com.tcs.pps.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProcurementRFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProcurementRFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Copied from the arguments Bundle in onCreate; both stay null when the fragment was created
     * without arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Looked up in onCreateView; its item clicks are forwarded to navigation by position.
     */
    private GridView procRGridView;

    /**
     * Holds the role-specific module tiles set up in onCreateView; it gets no adapter or layout
     * manager when the role matches none of the three constants.
     */
    private RecyclerView modulesProcRelatedRV;

    /**
     * Five drawables passed to ModulesAdapter with the MD_procR_modules strings when the role is
     * ROLE_RBK_ALL.
     */
    private final int[] mdProcRImages = {R.drawable.rbk_checklist,R.drawable.geo_tagging,
            R.drawable.mill_inspection,R.drawable.openmarket,R.drawable.grievance};

    /**
     * Single drawable used with RBK_procR_modules for ROLE_RBK.
     */
    private final int[] rbkProcRImages = {R.drawable.truck_sheet_generation};

    /**
     * Five drawables used with CS_procR_modules for ROLE_CUSTOFF.
     */
    private final int[] csProcRImages = {R.drawable.rbk_checklist,R.drawable.geo_tagging,
            R.drawable.mill_inspection,R.drawable.grievance,R.drawable.mill_inspection};

    /**
     * The framework recreates fragments through this no-argument constructor, so values must
     * travel through setArguments instead.
     */
    public ProcurementRFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ProcurementRFragment.
     */

    public static ProcurementRFragment newInstance(String param1, String param2) {
        ProcurementRFragment fragment = new ProcurementRFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Storing the values as arguments lets them survive recreation, when onCreate reads them
        // back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor, which
        // leaves both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_procurement_r, container, false);

        procRGridView = (GridView) view.findViewById(R.id.procRelatedGridView);

        modulesProcRelatedRV = (RecyclerView) view.findViewById(R.id.modulesProcRelatedRV);

        // All three arrays are read, but only one reaches the adapter, picked by role below.
        String[] mdProcR = getResources().getStringArray(R.array.MD_procR_modules);
        String[] rbkProcR = getResources().getStringArray(R.array.RBK_procR_modules);
        String[] csProcR = getResources().getStringArray(R.array.CS_procR_modules);


        // getUSER_ROLE() must be non-null here because it is dereferenced. The comparison ignores
        // case, so role values that differ only in letter case choose the same branch. Each branch
        // builds the adapter with the tag "PR" and a two-column grid.
        if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)){
            ModulesAdapter modulesAdapter = new ModulesAdapter(getContext(),rbkProcRImages,rbkProcR,"PR");
            modulesProcRelatedRV.setLayoutManager(new GridLayoutManager(getContext(),2));
            modulesProcRelatedRV.setAdapter(modulesAdapter);
        }else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)){
            ModulesAdapter modulesAdapter = new ModulesAdapter(getContext(),mdProcRImages,mdProcR,"PR");
            modulesProcRelatedRV.setLayoutManager(new GridLayoutManager(getContext(),2));
            modulesProcRelatedRV.setAdapter(modulesAdapter);
        }else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)){
            ModulesAdapter modulesAdapter = new ModulesAdapter(getContext(),csProcRImages,csProcR,"PR");
            modulesProcRelatedRV.setLayoutManager(new GridLayoutManager(getContext(),2));
            modulesProcRelatedRV.setAdapter(modulesAdapter);
        }

        // Loaded against the hosting activity, so this needs the fragment to be attached.
        Animation anim =
                AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_middle);

        // setAnimation attaches the animation to the view, and start() then begins it so the tiles
        // grow in when shown.
        modulesProcRelatedRV.setAnimation(anim);
        // Display the animation
        anim.start();

        procRGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position alone, together with the role, decides the target screen.
                navigation(position);

            }
        });
        return view;
    }

    /**
     * Maps a tapped position to an activity by role. Position 0 opens RBKCheckListDetailsActivity
     * for all three roles. Position 1 opens OpenMarketActivity for ROLE_RBK and GeoTagActivity for
     * the other two. Positions 2 and 3 open MillInspectionActivity and OpenMarketActivity for
     * ROLE_RBK_ALL and ROLE_CUSTOFF; ROLE_RBK gets nothing. Positions above 3, and roles that
     * match no constant, do nothing while online.
     */
    private void navigation(int pos) {

        if(pos==0){
            // Connectivity is checked before any launch; when offline the same alert is shown
            // whatever the role.
            if(Helper.isConnectedToInternet(getActivity())){
                if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                    Intent intent = new Intent(getContext(), RBKCheckListDetailsActivity.class);
                    // setFlags replaces any other flags. CLEAR_TOP closes the activities above an
                    // existing instance of the target in the task instead of stacking a new one on
                    // top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)){
                    Intent intent = new Intent(getContext(), RBKCheckListDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)){
                    Intent intent = new Intent(getContext(), RBKCheckListDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }else{
                // The dialog's layout must contain a button with id btnOk, which is looked up here
                // so a tap dismisses the dialog; without it, okBtn would be null.
                final Dialog aDialog =  AlertBox.showAlertDialog(getActivity(),"Please Check Internet Connectivity");
                Button okBtn = (Button)aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }else if(pos==1){
            if(Helper.isConnectedToInternet(getActivity())){
                if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                    Intent intent = new Intent(getContext(), OpenMarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)){
                    Intent intent = new Intent(getContext(), GeoTagActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)){
                    Intent intent = new Intent(getContext(), GeoTagActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }else{
                final Dialog aDialog =  AlertBox.showAlertDialog(getActivity(),"Please Check Internet Connectivity");
                Button okBtn = (Button)aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }else if(pos==2){
            if(Helper.isConnectedToInternet(getActivity())){
                // There is no ROLE_RBK branch, so a ROLE_RBK user tapping position 2 online sees
                // nothing happen.
                if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    Intent intent = new Intent(getContext(), MillInspectionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)){
                    Intent intent = new Intent(getContext(), MillInspectionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
            else{
                final Dialog aDialog =  AlertBox.showAlertDialog(getActivity(),"Please Check Internet Connectivity");
                Button okBtn = (Button)aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }else if(pos==3){
            if(Helper.isConnectedToInternet(getActivity())){
                if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    Intent intent = new Intent(getContext(), OpenMarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if(Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)){
                    Intent intent = new Intent(getContext(), OpenMarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
            else{
                final Dialog aDialog =  AlertBox.showAlertDialog(getActivity(),"Please Check Internet Connectivity");
                Button okBtn = (Button)aDialog.findViewById(R.id.btnOk);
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
