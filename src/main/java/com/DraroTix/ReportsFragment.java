package com.DraroTix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Meldeto.RecyclerViewAdapterReports;
import com.example.a1429397.ppsmobile.databinding.FragmentReportsBinding;

import java.util.ArrayList;

/**
 * The dashboard's reports page: the list of reports, each opening its report page.
 */
public class ReportsFragment extends Fragment {

    /**
     * In RecyclerViewAdapterReports' order: it opens a report by its row's position.
     */
    private static final String[] REPORT_NAMES = {"Coupon Generation", "Paddy Procurement",
            "Truck Sheet Generation", "FTO Generation", "Miller Acknowledgement",
            "Custodian Acknowledgement", "Farmer Payment Status", "Grievances", "Action Taken"};

    private FragmentReportsBinding binding;

    public ReportsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentReportsBinding.inflate(inflater, container, false);

        // The adapter shows element 0 of each row.
        ArrayList<ArrayList<String>> reports = new ArrayList<>();
        for (String name : REPORT_NAMES) {
            ArrayList<String> row = new ArrayList<>();
            row.add(name);
            reports.add(row);
        }
        binding.reportsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.reportsRV.setAdapter(new RecyclerViewAdapterReports(getContext(), reports));
        return binding.getRoot();
    }
}
