// Stand-in for Play services location (the real work of Play services runs inside the Play services app, absent here).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Status codes of a failed SettingsClient.checkLocationSettings.
 */
public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    /** Settings the user cannot change from the app. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
