// Stand-in for the Play services map API (its map renderer runs inside the Play services app, absent here).
package com.google.android.gms.maps;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

/** The map of a MapView; a marker becomes a label in the view at its position's place. */
public class GoogleMap {

    private final MapView view;

    GoogleMap(MapView view) {
        this.view = view;
    }

    /**
     * Shows the marker's title above its latitude and longitude. The label sits at the spot the
     * position takes on a plain equirectangular world (longitude across, latitude down).
     */
    public Marker addMarker(MarkerOptions options) {
        LatLng p = options.getPosition();
        TextView label = new TextView(view.getContext());
        label.setText(String.format(Locale.US, "%s\n%.6f, %.6f", options.getTitle() == null ? "" : options.getTitle(),
                p.latitude, p.longitude));
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.rgb(198, 40, 40));
        label.setGravity(Gravity.CENTER);
        label.setPadding(12, 8, 12, 8);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        view.addView(label, lp);
        final float x = (float) ((p.longitude + 180) / 360), y = (float) ((90 - p.latitude) / 180);
        view.post(new Runnable() {
            @Override
            public void run() {
                label.setTranslationX((x - 0.5f) * view.getWidth());
                label.setTranslationY((y - 0.5f) * view.getHeight());
            }
        });
        return new Marker(options);
    }
}
