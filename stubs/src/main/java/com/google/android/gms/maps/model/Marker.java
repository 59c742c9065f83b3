// Stand-in for the Play services map API (its map renderer runs inside the Play services app, absent here).
package com.google.android.gms.maps.model;

/** A marker placed on a map. */
public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
