// Stand-in for the Play services map API (its map renderer runs inside the Play services app, absent here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
