// Stand-in for Play services location (the real work of Play services runs inside the Play services app, absent here).
package com.google.android.gms.location;

import android.location.Location;

/**
 * Receives positions requested through LocationServices.FusedLocationApi.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
