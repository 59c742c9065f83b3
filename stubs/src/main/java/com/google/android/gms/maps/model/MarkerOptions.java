// Stand-in for the Play services map API (its map renderer runs inside the Play services app, absent here).
package com.google.android.gms.maps.model;

/** What a marker shows and where. */
public final class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
