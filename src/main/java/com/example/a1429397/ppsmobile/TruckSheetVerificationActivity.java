package com.example.a1429397.ppsmobile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a1429397.ppsmobile.databinding.ActivityTruckSheetVerificationBinding;

/**
 * The custodian's verification of a truck sheet arriving at a mill.
 */
public class TruckSheetVerificationActivity extends AppCompatActivity {

    private ActivityTruckSheetVerificationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTruckSheetVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
