package com.tcs.pps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a1429397.ppsmobile.databinding.ActivityShowLandMapBinding;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A land's location: the survey number at the latitude and longitude of the land row that opened it.
 */
public class ShowLandMap extends AppCompatActivity implements OnMapReadyCallback {

    private ActivityShowLandMapBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowLandMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((MapView) binding.getRoot()).getMapAsync(this);
    }

    /**
     * LandDetailsAdapter opens this screen only for a land whose latitude and longitude are not "-".
     */
    @Override
    public void onMapReady(GoogleMap map) {
        LatLng position = new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")),
                Double.parseDouble(getIntent().getStringExtra("longitude")));
        map.addMarker(new MarkerOptions().position(position).title(getIntent().getStringExtra("Surveyno")));
    }
}
