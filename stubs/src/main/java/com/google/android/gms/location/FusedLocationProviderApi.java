// Stand-in for Play services location (the real work of Play services runs inside the Play services app, absent here).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Position updates for a LocationListener through a GoogleApiClient (LocationServices.FusedLocationApi),
 * handed on to the GPS provider of the device's LocationManager.
 */
public final class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * Each GPS position reaches the listener on the calling thread while the client stays
     * connected; positions arriving while it is disconnected are dropped. A listener requested
     * again (as onConnected does after a reconnect) replaces its earlier request.
     */
    public void requestLocationUpdates(final GoogleApiClient client, LocationRequest request,
                                       final LocationListener listener) {
        removeLocationUpdates(client, listener);
        android.location.LocationListener gpsListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (client.isConnected()) {
                    listener.onLocationChanged(location);
                }
            }
        };
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        locationManager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f,
                gpsListener, looper);
        listeners.put(listener, gpsListener);
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener gpsListener = listeners.remove(listener);
        if (gpsListener != null) {
            locationManager(client).removeUpdates(gpsListener);
        }
    }

    /** The GPS provider's last position, or null when it has none. */
    public Location getLastLocation(GoogleApiClient client) {
        return locationManager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
