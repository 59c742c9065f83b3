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
    private MapView mapView;

    /** The map view gets each of this screen's lifecycle calls, as a MapView needs. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowLandMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mapView = (MapView) binding.getRoot();
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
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
