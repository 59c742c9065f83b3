// Stand-in for Play services location (the real work of Play services runs inside the Play services app, absent here).
package com.google.android.gms.location;

/**
 * Receives positions requested through FusedLocationProviderClient.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
