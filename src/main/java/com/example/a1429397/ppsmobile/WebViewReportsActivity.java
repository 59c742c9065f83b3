package com.example.a1429397.ppsmobile;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a1429397.ppsmobile.databinding.ActivityWebViewReportsBinding;

/**
 * A report page: loads the web address in the "URL" extra into the screen's WebView.
 */
public class WebViewReportsActivity extends AppCompatActivity {

    private ActivityWebViewReportsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewReportsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The report pages are scripted, and their links stay inside this WebView.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
