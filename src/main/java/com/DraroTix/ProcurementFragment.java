/*
 * Shows the procurement module grid for the signed-in user's role and maps a chosen grid position
 * to the screen that handles it. onCreateView reads the role from Common and picks one of four
 * image arrays and the labels string array for the same role. It hands both to a ModulesAdapter
 * laid out as a two-column grid, then plays a grow animation on it. navigation(pos) checks
 * connectivity first and, when online, starts an activity chosen by both position and role; when
 * offline it shows an alert instead. The role is read from Common again at every check, so
 * whatever role Common holds at that moment decides what is shown and where a position leads.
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
import android.widget.Button;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Meldeto.ModulesAdapter;
import com.example.a1429397.ppsmobile.FTOGeneration;
import com.example.a1429397.ppsmobile.GLTListActivity;
import com.example.a1429397.ppsmobile.NewTruckSheetGeneraionActivity;
import com.example.a1429397.ppsmobile.ScheduleProcurementActivity;
import com.example.a1429397.ppsmobile.TruckSheetVerificationActivity;
import com.example.a1429397.ppsmobile.VAAScheduleProcurementActivity;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Helper;
import com.tcs.pps.R;

public class ProcurementFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView modulesRV;
    private GridView procGridView;
    /**
     * Icons for ROLE_RBK_ALL, given to the adapter together with the MD_proc_modules labels; nine
     * entries in this order.
     */
    private final int[] mdProcImages = {R.drawable.schedule_procurement,R.drawable.procurement,R.drawable.glt,
            R.drawable.truck_sheet_generation, R.drawable.truck_sheet_verification, R.drawable.fto_generation,
            R.drawable.procurement,R.drawable.truck_sheet_generation, R.drawable.fto_generation};
    /**
     * Icons for ROLE_RBK, given with the RBK_proc_modules labels; eight entries, where the first
     * four drawables repeat as the last four.
     */
    private final int[] rbkProcImages = {R.drawable.procurement,R.drawable.glt,
            R.drawable.truck_sheet_generation, R.drawable.fto_generation,
            R.drawable.procurement,R.drawable.glt,
            R.drawable.truck_sheet_generation, R.drawable.fto_generation};

    /**
     * Single icon for ROLE_CUSTOFF, given with the CS_proc_modules labels.
     */
    private final int[] csProcImages = { R.drawable.truck_sheet_verification};
    /**
     * Icons for ROLE_RBK_VAA, given with the VAA_proc_modules labels; three entries, the first two
     * identical.
     */
    private final int[] vaaProcImages = {  R.drawable.schedule_procurement,R.drawable.schedule_procurement,
            R.drawable.openmarket};

    private String serviceID = "00";

    /**
     * The framework recreates fragments through this no-argument constructor, for example after a
     * configuration change, so values must travel in the arguments bundle set by newInstance.
     */
    public ProcurementFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the argument bundle rather than in fields, so they survive the
     * framework recreating the fragment and are read back in onCreate.
     */
    public static ProcurementFragment newInstance(String param1, String param2) {
        ProcurementFragment fragment = new ProcurementFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built through the bare constructor instead of
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_procurement, container, false);
        modulesRV = view.findViewById(R.id.modulesRV);
        procGridView = view.findViewById(R.id.procGridView);
        // Each role's labels come from a string-array resource; the branches below pass one of
        // them beside the image array for the same role.
        String[] mdProc = getResources().getStringArray(R.array.MD_proc_modules);
        String[] rbkProc = getResources().getStringArray(R.array.RBK_proc_modules);
        String[] csProc = getResources().getStringArray(R.array.CS_proc_modules);
        String [] vaaProc = getResources().getStringArray(R.array.VAA_proc_modules);

        // Adding adapter
        if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
            // Reached for ROLE_RBK. Roles are compared ignoring case, and a role that matches none
            // of the four branches leaves modulesRV without an adapter, so no modules appear.
            ModulesAdapter modulesAdapter = new ModulesAdapter(getContext(), rbkProcImages, rbkProc,"P");
            // Two columns per row; every role branch uses the same layout and differs only in the
            // image and label arrays.
            modulesRV.setLayoutManager(new GridLayoutManager(getContext(), 2));
            modulesRV.setAdapter(modulesAdapter);
        } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
            ModulesAdapter modulesAdapter = new ModulesAdapter(getContext(), mdProcImages, mdProc,"P");
            modulesRV.setLayoutManager(new GridLayoutManager(getContext(), 2));
            modulesRV.setAdapter(modulesAdapter);
        }else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
            ModulesAdapter modulesAdapter = new ModulesAdapter(getContext(), csProcImages, csProc,"P");
            modulesRV.setLayoutManager(new GridLayoutManager(getContext(), 2));
            modulesRV.setAdapter(modulesAdapter);
        } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_VAA)) {
            ModulesAdapter modulesAdapter = new ModulesAdapter(getContext(), vaaProcImages, vaaProc,"P");
            modulesRV.setLayoutManager(new GridLayoutManager(getContext(), 2));
            modulesRV.setAdapter(modulesAdapter);
        }

        // The grow_from_middle animation is attached to the grid and started right away, so the
        // module grid animates when the view is created.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_middle);
        modulesRV.setAnimation(anim);
        anim.start();
        return view;
    }

    /**
     * Launches the activity for a module position. The target depends on both pos and the current
     * role, so the same position can open different screens for different roles, and positions
     * outside 0 to 5 do nothing.
     */
    private void navigation(int pos) {
        if (pos == 0) {
            // Connectivity is checked before the role, so an offline user sees the alert even when
            // their role has no screen at this position.
            if (Helper.isConnectedToInternet(getActivity())) {
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                    Intent intent = new Intent(getContext(), VAAScheduleProcurementActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP: if an instance of the target activity is already in
                    // the task, the activities above it are closed rather than a new copy being
                    // stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    Intent intent = new Intent(getContext(), VAAScheduleProcurementActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                    // ROLE_CUSTOFF has a single icon in csProcImages, and position 0 takes it to
                    // truck sheet verification instead of a scheduling screen.
                    Intent intent = new Intent(getContext(), TruckSheetVerificationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            } else {
                // The OK button is looked up by btnOk inside the dialog that AlertBox returns, and
                // it only dismisses the dialog; the navigation is not retried.
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(),
                        "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
        else if (pos == 1) {
            // Positions 1 to 4 follow one pattern: ROLE_RBK and ROLE_RBK_ALL open the same
            // activity, and any other role gets nothing while online.
            if (Helper.isConnectedToInternet(getActivity())) {
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                    Intent intent = new Intent(getContext(), ScheduleProcurementActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    Intent intent = new Intent(getContext(), ScheduleProcurementActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(),
                        "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
          else if (pos == 2) {
            if (Helper.isConnectedToInternet(getActivity())) {
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                    Intent intent = new Intent(getContext(), GLTListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    Intent intent = new Intent(getContext(), GLTListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(),
                        "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        } else if (pos == 3) {
            if (Helper.isConnectedToInternet(getActivity())) {
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                    Intent intent = new Intent(getContext(), NewTruckSheetGeneraionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    Intent intent = new Intent(getContext(), NewTruckSheetGeneraionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(),
                        "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }else if (pos == 4) {
            if (Helper.isConnectedToInternet(getActivity())) {
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                    Intent intent = new Intent(getContext(), FTOGeneration.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    Intent intent = new Intent(getContext(), FTOGeneration.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(),
                        "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }else if (pos == 5) {
            if (Helper.isConnectedToInternet(getActivity())) {

                // Only ROLE_RBK_ALL has a screen at position 5. For example, an online ROLE_RBK
                // user at pos 5 matches no branch, so nothing starts.
                if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                    Intent intent = new Intent(getContext(), TruckSheetVerificationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            } else {
                final Dialog aDialog = AlertBox.showAlertDialog(getActivity(),
                        "Please Check Internet Connectivity");
                Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        aDialog.dismiss();
                    }
                });
            }
        }
    }
}
