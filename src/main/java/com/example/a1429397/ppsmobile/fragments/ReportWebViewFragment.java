package com.example.a1429397.ppsmobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.example.a1429397.ppsmobile.databinding.FragmentReportWebViewBinding;

/**
 * A report page: loads the report address, the coupon_generationLink argument, into its WebView.
 * The drawer's report destinations give the argument; newInstance gives it for
 * ReportsDisplayActivity.
 */
public class ReportWebViewFragment extends Fragment {

    private FragmentReportWebViewBinding binding;

    public ReportWebViewFragment() {
        // Required empty public constructor
    }

    /**
     * A null url leaves the argument unset (ReportWebViewFragmentArgs refuses a null value), and
     * the WebView then loads nothing.
     */
    public static ReportWebViewFragment newInstance(String url) {
        ReportWebViewFragment fragment = new ReportWebViewFragment();
        ReportWebViewFragmentArgs.Builder args = new ReportWebViewFragmentArgs.Builder();
        if (url != null) {
            args.setCouponGenerationLink(url);
        }
        fragment.setArguments(args.build().toBundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentReportWebViewBinding.inflate(inflater, container, false);
        String url = ReportWebViewFragmentArgs.fromBundle(requireArguments()).getCouponGenerationLink();

        // The report pages are scripted, and their links stay inside this WebView.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
        return binding.getRoot();
    }
}
