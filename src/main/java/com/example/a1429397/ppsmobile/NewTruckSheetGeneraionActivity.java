package com.example.a1429397.ppsmobile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a1429397.ppsmobile.databinding.ActivityNewTruckSheetGeneraionBinding;

/**
 * New truck-sheet generation: RBK, vehicle, mill, weighment and the farmers' lots loaded on the truck.
 */
public class NewTruckSheetGeneraionActivity extends AppCompatActivity {

    private ActivityNewTruckSheetGeneraionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewTruckSheetGeneraionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
