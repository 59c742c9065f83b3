/*
 * Logs in as the custodian officer, opens the grievance screen from home tile 4, and checks both
 * its validations and the grievance row the test server stores.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;

public class GrievanceRecordingTest extends InspectionTestBase {

    @Test
    public void closedGrievanceNeedsAndCarriesTheActionTaken() {
        GrievanceRecordingActivity screen = fromHome(4, GrievanceRecordingActivity.class);
        pick(screen, R.id.TypeOfIssuespinner, 2);
        pick(screen, R.id.GRdistspinner, 1);
        pick(screen, R.id.GRmandalspinner, 2);
        pick(screen, R.id.PPCatRBKspinner, 1);
        type(screen, R.id.IssueRaisedby_et, "Suresh");
        type(screen, R.id.GRContactNumber, "9876543210");
        type(screen, R.id.IssueNarration_et, "No gunnies for two days");
        pick(screen, R.id.IssueResponsibilityspinner, 2);
        pick(screen, R.id.ResolutionStatusspinner, 3);
        // New grievances are appended, so the new row is read at this index.
        int before = SERVER.inspection.grievances.size();
        screen.findViewById(R.id.GRProceed).performClick();
        // Resolution status row 3 makes action taken required, so the first submit is refused.
        assertEquals("Please enter action taken", alertText());
        okAlertBox();
        type(screen, R.id.Action_Taken_et, "Gunnies supplied");
        screen.findViewById(R.id.GRProceed).performClick();
        waitFor(() -> alertText().startsWith("Grievance GRV"));
        JsonObject row = SERVER.inspection.grievances.get(before);
        assertEquals("custoff", row.get("User_ID").getAsString());
        assertEquals("P04020101", row.get("PPC_At_RBK").getAsString());
        // Resolution status row 3 is stored as "C", and PPC row 1 as its code.
        assertEquals("C", row.get("Resolution_Status_ID").getAsString());
        assertEquals("Gunnies supplied", row.get("Action_Taken").getAsString());
    }

    @Test
    public void clearingTheIssueTypeResetsTheDistrict() {
        GrievanceRecordingActivity screen = fromHome(4, GrievanceRecordingActivity.class);
        pick(screen, R.id.TypeOfIssuespinner, 1);
        pick(screen, R.id.GRdistspinner, 1);
        // Clearing the issue type and choosing it again must reset the district to row 0, so
        // Proceed then asks for a district.
        pick(screen, R.id.TypeOfIssuespinner, 0);
        pick(screen, R.id.TypeOfIssuespinner, 1);
        assertEquals(0, ((android.widget.Spinner) screen.findViewById(R.id.GRdistspinner)).getSelectedItemPosition());
        screen.findViewById(R.id.GRProceed).performClick();
        assertEquals("Please select any district", alertText());
    }
}
