/*
 * Tests geotagging a rice mill through GeoTagActivity against the test server. The helper clears
 * any stored tag for M0501001, picks district, mandal and mill, readies GPS and submits, so the
 * screen is left waiting for a fix. One test feeds an 8 m fix and expects the location to be
 * stored, then expects a second submit to report it as already registered. The other test feeds an
 * 80 m fix, cuts the network, and then expects a good fix to end in the no-internet alert with
 * nothing stored.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

public class GeoTagTest extends InspectionTestBase {

    /** Sri Rama Rice Mill with no location yet, picked and submitted, GPS ready: the screen waits for a fix. */
    private static GeoTagActivity submittedForUntaggedMill() {
        // Removing the tag first makes the mill untagged whatever earlier tests stored.
        SERVER.inspection.geoTags.remove("M0501001");
        GeoTagActivity screen = fromHome(1, GeoTagActivity.class);
        pick(screen, R.id.geoTagDistspinner, 2);
        pick(screen, R.id.geoTagMandalspinner, 1);
        pick(screen, R.id.geoTagMillSpinner, 1);
        gpsReady(screen);
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    @Test
    public void locationIsRegisteredOnceThenReportedAsRegistered() {
        GeoTagActivity screen = submittedForUntaggedMill();
        // Fixes of 8 m accuracy are fed until the success alert appears.
        fixUntil(screen, 16.24, 80.64, 8f, () -> alertText().contains("registered successfully"));
        // The stored latitude must be exactly the fed value as text.
        assertEquals("16.24", SERVER.inspection.geoTags.get("M0501001").get("LOCATION_LAT").getAsString());
        okAlertBox();
        // No gpsReady here, because the already-registered answer comes without any fix.
        screen = open(GeoTagActivity.class, new android.content.Intent());
        pick(screen, R.id.geoTagDistspinner, 2);
        pick(screen, R.id.geoTagMandalspinner, 1);
        pick(screen, R.id.geoTagMillSpinner, 1);
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> alertText().contains("already registered"));
        assertEquals("Location of Sri Rama Rice Mill is already registered (16.24, 80.64)", alertText());
    }

    @Test
    public void networkLostWhileWaitingForAFixClosesTheWaitDialog() {
        GeoTagActivity screen = submittedForUntaggedMill();
        // At 80 m accuracy the screen keeps waiting. The check is that its progress dialog shows
        // the current accuracy.
        fixUntil(screen, 16.24, 80.64, 80f, () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog
                && d.isShowing() && String.valueOf(shadowOf((ProgressDialog) d).getMessage()).contains("accuracy is 80")));
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected and the active network is cleared, so
        // every connectivity check finds none.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                    NetworkInfo.State.DISCONNECTED));
        }
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the next fix comes after the update interval
        fixUntil(screen, 16.24, 80.64, 8f, () -> alertText().equals(screen.getString(R.string.no_internet)));
        // Losing the network must also close the wait dialog, not just show the alert.
        assertFalse("wait dialog left showing", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertFalse(SERVER.inspection.geoTags.containsKey("M0501001"));
    }
}
