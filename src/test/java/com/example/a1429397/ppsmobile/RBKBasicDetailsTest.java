/*
 * Drives the RBK basic-details screen as a signed-in user and checks what it shows and sends. The
 * test waits for the category to arrive, then checks the derived quantity and that the third
 * helper row is hidden. It fills the form by resolving each field's id from its resource name. The
 * first submit must stop on the missing second helper mobile, and after that is typed the server
 * must hold the number.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class RBKBasicDetailsTest extends InspectionTestBase {

    @Test
    public void categoryBRbkAsksForAndSendsTwoHelpers() {
        RBKBasicDetailsActivity screen = openAs("rbkuser", "Rbk@1234", RBKBasicDetailsActivity.class);
        TextView category = screen.findViewById(R.id.rkb_category);
        // Category is filled in after the screen opens, so the assertions below wait until it
        // reads B rather than reading an unbound screen.
        waitFor(() -> category.getText().toString().equals("B"));
        assertEquals("2250", ((TextView) screen.findViewById(R.id.potential_qty)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.helper3NameLL).getVisibility());
        String[][] fields = {{"vaaName", "Padma"}, {"taName", "Kiran"}, {"deoName", "Mahesh"}, {"helper1Name", "Raju"},
                {"helper2Name", "Somu"}, {"vaaMobile", "9849000043"}, {"taMobile", "9849000101"}, {"deoMobile", "9849000102"},
                {"helper1Mobile", "9849000103"}, {"vaaEmail", "padma@rbk.in"}, {"taEmail", "kiran@rbk.in"}, {"deoEmail", "mahesh@rbk.in"}};
        // Each pair is a layout id name and its text, resolved at run time with getIdentifier, so
        // the table lists fields by name instead of R constants.
        for (String[] f : fields)
            type(screen, screen.getResources().getIdentifier(f[0], "id", screen.getPackageName()), f[1]);
        screen.findViewById(R.id.submitBtn).performClick();
        // helper2Mobile is absent from the table, so the first submit stops at its check.
        assertEquals("Please enter valid Helper2 mobile", alertText());
        okAlertBox();
        type(screen, R.id.helper2Mobile, "9849000104");
        screen.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> alertText().equals("Details Submitted Successfully!"));
        // The server's staff record is keyed by the RBK code and must carry the number typed after
        // the refusal.
        assertEquals("9849000104", SERVER.inspection.rbkStaff.get("P04010101").get("Helper2_Mobile_Number").getAsString());
    }
}
