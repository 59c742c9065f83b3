package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GeoTagTest extends InspectionTestBase {

    @Test
    public void locationIsRegisteredOnceThenReportedAsRegistered() {
        SERVER.inspection.geoTags.remove("M0501001");
        GeoTagActivity screen = fromHome(1, GeoTagActivity.class);
        pick(screen, R.id.geoTagDistspinner, 2);
        pick(screen, R.id.geoTagMandalspinner, 1);
        pick(screen, R.id.geoTagMillSpinner, 1);
        gpsReady(screen);
        screen.findViewById(R.id.submit).performClick();
        fixUntil(screen, 16.24, 80.64, 8f, () -> alertText().contains("registered successfully"));
        assertEquals("16.24", SERVER.inspection.geoTags.get("M0501001").get("LOCATION_LAT").getAsString());
        okAlertBox();
        screen = open(GeoTagActivity.class, new android.content.Intent());
        pick(screen, R.id.geoTagDistspinner, 2);
        pick(screen, R.id.geoTagMandalspinner, 1);
        pick(screen, R.id.geoTagMillSpinner, 1);
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> alertText().contains("already registered"));
        assertEquals("Location of Sri Rama Rice Mill is already registered (16.24, 80.64)", alertText());
    }
}
