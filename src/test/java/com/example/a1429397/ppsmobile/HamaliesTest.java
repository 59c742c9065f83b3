/*
 * Opens the hamalies screen as the RBK user and checks that an empty submit asks for the agency.
 * It then fills the form and checks the row stored under the PPC code.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

public class HamaliesTest extends InspectionTestBase {

    @Test
    public void hamaliesDetailsAreSubmitted() {
        HamaliesActivity screen = openAs("rbkuser", "Rbk@1234", HamaliesActivity.class);
        screen.findViewById(R.id.proc_submit).performClick();
        assertEquals("Please select Procurement Support Agency Name", alertText());
        okAlertBox();
        pick(screen, R.id.procAgencyName, 2);
        // Picking agency row 2 fills the paddy quantity from the server's data.
        assertEquals("1610", ((TextView) screen.findViewById(R.id.quantity_of_paddy)).getText().toString());
        type(screen, R.id.psaInchargeId, "Venkata Rao");
        type(screen, R.id.mobileId, "9849000201");
        type(screen, R.id.emailId, "psa@rbk.in");
        // Tapping yes is what the stored Procurement_Started value "Y" records.
        screen.findViewById(R.id.yes).performClick();
        type(screen, R.id.start_date, "01/11/2026");
        type(screen, R.id.no_of_agencies, "3");
        type(screen, R.id.no_of_labour, "40");
        type(screen, R.id.labour_mapped, "2");
        type(screen, R.id.mapped_labour, "25");
        type(screen, R.id.hamalies_reported, "22");
        screen.findViewById(R.id.proc_submit).performClick();
        waitFor(() -> alertText().equals("Details Submitted Successfully!"));
        JsonObject row = SERVER.inspection.rbkHamalies.get("P04010101");
        assertEquals("A0402", row.get("AGENCY_ID").getAsString());
        assertEquals("Y", row.get("Procurement_Started").getAsString());
    }
}
