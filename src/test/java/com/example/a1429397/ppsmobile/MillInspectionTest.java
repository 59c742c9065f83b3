/*
 * Fills the mill inspection form, reached from home tile 2, and checks that a submit stores the
 * inspection once a 12 m GPS fix arrives, with the fix's latitude and the form values in the
 * stored row. filledForm leaves the screen ready to submit, with location permission granted and
 * GPS on. Each test then taps submit and feeds fixes. One test checks that an 80 m fix does not
 * keep the main looper busy and that a later good fix still submits; another checks that a missing
 * mill stops the submit.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class MillInspectionTest extends InspectionTestBase {

    /** Opens the inspection screen and fills the whole form for the first mill, GPS ready. */
    private static MillInspectionActivity filledForm() {
        MillInspectionActivity screen = fromHome(2, MillInspectionActivity.class);
        pick(screen, R.id.inspectionDistspinner, 1);
        pick(screen, R.id.inspectionMandalspinner, 1);
        pick(screen, R.id.inspectionMillSpinner, 1);
        type(screen, R.id.inspectionOfficerName, "Ravi Kumar");
        type(screen, R.id.designation, "Deputy Tahsildar");
        screen.findViewById(R.id.dateOfInspection).performClick();
        okDatePicker();
        type(screen, R.id.issueNoticed, "Moisture above norm");
        screen.findViewById(R.id.radioYes).performClick();
        type(screen, R.id.natureOfAction, "Notice issued");
        type(screen, R.id.remarks, "Stock verified");
        gpsReady(screen);
        return screen;
    }

    @Test
    public void inspectionIsSubmittedWithTheLocationFix() {
        MillInspectionActivity screen = filledForm();
        // Inspections are appended, so the new row is read at this index.
        int before = SERVER.inspection.millInspections.size();
        screen.findViewById(R.id.submit).performClick();
        fixUntil(screen, 16.43, 80.99, 12f, () -> alertDialogText().contains("submitted successfully"));
        assertEquals(before + 1, SERVER.inspection.millInspections.size());
        JsonObject row = SERVER.inspection.millInspections.get(before);
        assertEquals("M0401001", row.get("MillId").getAsString());
        // The yes radio button is stored as "Y" under Action taken, and the latitude as the string
        // 16.43.
        assertEquals("Y", row.get("Action taken").getAsString());
        assertEquals("16.43", row.get("LOCATION_LAT").getAsString());
        assertEquals("custoff", row.get("USER").getAsString());
    }

    @Test
    public void poorFirstFixIsDroppedAndALaterGoodFixSubmits() {
        MillInspectionActivity screen = filledForm();
        int before = SERVER.inspection.millInspections.size();
        screen.findViewById(R.id.submit).performClick();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs the work the submit tap queued before the first fix is reported.
        main.idle();
        Location poor = new Location(LocationManager.GPS_PROVIDER); // above the 50 m limit
        poor.setLatitude(16.43);
        poor.setLongitude(80.99);
        poor.setAccuracy(80f);
        poor.setTime(System.currentTimeMillis());
        poor.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(poor);
        // Stepped, not idled: a screen that re-evaluates the same poor fix never lets the looper idle.
        for (int i = 0; i < 10000 && !main.isIdle(); i++) {
            // Each step runs one queued task; 10000 steps bound the loop if the queue never
            // empties.
            main.runOneTask();
        }
        // An idle looper shows the poor fix left no work rescheduling itself; a good fix then
        // still submits.
        assertTrue("the 80 m fix keeps restarting the location checks", main.isIdle());
        fixUntil(screen, 16.43, 80.99, 12f, () -> alertDialogText().contains("submitted successfully"));
        assertEquals(before + 1, SERVER.inspection.millInspections.size());
    }

    @Test
    public void submitWithoutAMillAsksForOne() {
        MillInspectionActivity screen = fromHome(2, MillInspectionActivity.class);
        pick(screen, R.id.inspectionDistspinner, 1);
        pick(screen, R.id.inspectionMandalspinner, 1);
        int before = SERVER.inspection.millInspections.size();
        screen.findViewById(R.id.submit).performClick();
        // Without a mill, the submit is refused and no inspection is stored.
        assertEquals("Please select any mill", alertDialogText());
        assertEquals(before, SERVER.inspection.millInspections.size());
    }
}
