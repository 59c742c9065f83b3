/*
 * Reads the "URL" extra, shows it in a ReportWebViewFragment inside the reportsFragment container,
 * and displays the URL in a toast.
 */
package com.DraroTix;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.a1429397.ppsmobile.fragments.ReportWebViewFragment;
import com.tcs.pps.R;

public class ReportsDisplayActivity extends AppCompatActivity {

    private Fragment fragment;
    String url = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_display);

       // getStringExtra yields null when the extra is absent, replacing the empty default.
       url = getIntent().getStringExtra("URL");


        getSupportFragmentManager().beginTransaction()
                .add(R.id.reportsFragment, ReportWebViewFragment.
                        newInstance(url), "MyFragment")
                .commit();

        Toast.makeText(this, url, Toast.LENGTH_SHORT).show();

    }

}
