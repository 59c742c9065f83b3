package com.example.a1429397.ppsmobile;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a1429397.ppsmobile.databinding.ActivityReportsWebViewBinding;

import java.util.HashMap;

/**
 * A report page: loads the "URL" extra into the screen's WebView with the request headers in the
 * "Headers" extra.
 */
public class ReportsWebViewActivity extends AppCompatActivity {

    private ActivityReportsWebViewBinding binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportsWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String url = getIntent().getStringExtra("URL");
        HashMap<String, String> headers = (HashMap<String, String>) getIntent().getSerializableExtra("Headers");

        // The report pages are scripted, and their links stay inside this WebView.
        binding.webViewReports.getSettings().setJavaScriptEnabled(true);
        binding.webViewReports.setWebViewClient(new WebViewClient());
        binding.webViewReports.loadUrl(url, headers);
    }
}
