package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.tcs.pps.R;
import com.tcs.pps.ServerTest;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers of the inspection screens' tests: log in, pick spinner rows, type, take a GPS fix. */
abstract class InspectionTestBase extends ServerTest {

    static <T extends Activity> T openAs(String user, String password, Class<T> screen) {
        login(loginScreen(), user, password);
        return open(screen, new Intent());
    }

    /** Logs in as the custodian officer and opens a screen from a tile of the home grid. */
    static <T extends Activity> T fromHome(int tile, Class<T> screen) {
        NavDrawerMainActivity home = open(NavDrawerMainActivity.class, login(loginScreen(), "custoff", "Custoff@1234"));
        waitFor(() -> home.findViewById(R.id.grid) != null);
        ((GridView) home.findViewById(R.id.grid)).performItemClick(null, tile, tile);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Waits for the spinner's list (filled by a server reply) and picks row pos. */
    static void pick(Activity a, int id, int pos) {
        Spinner s = a.findViewById(id);
        try {
            waitFor(() -> s.getAdapter() != null && s.getCount() > pos);
            frames();
            // setSelection(int) would also raise the listener straight from Robolectric's shadow
            // (twice in all); this form raises it once, from the layout pass, as on a device.
            s.setSelection(pos, false);
            frames();
            assertEquals(pos, s.getSelectedItemPosition());
        } catch (AssertionError e) {
            throw new AssertionError("row " + pos + " of " + a.getResources().getResourceEntryName(id) + " (" + s.getCount()
                    + " rows) not picked; alert: " + alertText() + alertDialogText());
        }
    }

    /** Lets layout passes (and the selection events they raise) run: they wait for the next frame. */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Message of the newest android.app.AlertDialog (the screens' AlertUser / Helper.AlertBox). */
    static String alertDialogText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /** Closes the newest AlertBox dialog through its OK button. */
    static void okAlertBox() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((Button) d.findViewById(R.id.btnOk)).performClick();
    }

    static void okDatePicker() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames();
    }

    /** Location permission granted and GPS on, as on a device ready to geo tag. */
    static void gpsReady(Activity a) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Keeps reporting a GPS position (accuracy in metres) until done holds. */
    static void fixUntil(Activity a, double lat, double lon, float accuracy, BooleanSupplier done) {
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        waitFor(() -> {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lon);
            l.setAccuracy(accuracy);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            return done.getAsBoolean();
        });
    }
}
