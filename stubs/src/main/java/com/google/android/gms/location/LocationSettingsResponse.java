// Stand-in for Play services location (the real work of Play services runs inside the Play services app, absent here).
package com.google.android.gms.location;

/**
 * The success of SettingsClient.checkLocationSettings: the settings allow the requests.
 */
public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
