/*
 * Shows the logo for 1.5 seconds, then opens the login screen and closes itself.
 */
package com.example.a1429397.ppsmobile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: shows the logo briefly, then opens the login screen.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * The delay in milliseconds before login opens.
     */
    private static final long SPLASH_TIME_OUT = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.logo);
        setContentView(logo);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, LoginActivity.class));
                // Finishing the activity removes the splash screen from the back stack, so
                // pressing Back on login does not return to it.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
