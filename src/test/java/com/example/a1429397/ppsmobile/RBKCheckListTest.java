/*
 * Exercises the two-screen RBK checklist flow and the particulars screen's validation.
 * proceedWithEmail fills the details screen and returns the intent it starts, which carries the
 * expected paddy on to the particulars screen. The tests then answer rows and submit, checking the
 * alert text and the record the server stored. Two tests skip the details screen and put a
 * hand-built particulars list into the intent. Every row view is fetched anew through row at each
 * step rather than held across clicks and alerts.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class RBKCheckListTest extends InspectionTestBase {

    /** Row pos of the particulars list as shown now (the screen rebuilds its adapter after an alert). */
    private static View row(RBKCheckListParticularsActivity screen, int pos) {
        RecyclerView rv = screen.findViewById(R.id.RBKParticularsRV);
        // findViewHolderForAdapterPosition stays null until the RecyclerView has laid out that
        // position, so it polls before dereferencing.
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Ticks the row, chooses the given radio and types the observation, looking the row up again
     * before each step since a click may rebind it.
     */
    private static void answer(RBKCheckListParticularsActivity screen, int pos, int radio, String observation) {
        row(screen, pos).findViewById(R.id.RBKcheckBox).performClick();
        row(screen, pos).findViewById(radio).performClick();
        ((EditText) row(screen, pos).findViewById(R.id.RBKObservation)).setText(observation);
    }

    /** Fills the details screen for the first RBK with the given email and taps Proceed; gives what it started. */
    private static Intent proceedWithEmail(String email) {
        RBKCheckListDetailsActivity details = fromHome(0, RBKCheckListDetailsActivity.class);
        pick(details, R.id.RBKdistspinner, 1);
        pick(details, R.id.RBKmandalspinner, 1);
        pick(details, R.id.RBKselectspinner, 1);
        TextView expected = details.findViewById(R.id.RBKExpectedPaddy);
        // Expected paddy fills in only after the RBK is chosen; the next screen receives it as the
        // ExpectedPaddy extra, checked as 2250 in the first test.
        waitFor(() -> expected.getText().length() > 0);
        type(details, R.id.RBKNameOfTheOfficer, "Ravi Kumar");
        type(details, R.id.RBKDesignation, "Tahsildar");
        type(details, R.id.RBKEmailID, email);
        type(details, R.id.RBKContactNumber, "9876543210");
        details.findViewById(R.id.RBKdate).performClick();
        // The date and the time pickers are both confirmed through okDatePicker.
        okDatePicker();
        details.findViewById(R.id.RBKTimeOfInspect).performClick();
        okDatePicker();
        details.findViewById(R.id.RBKProceed).performClick();
        // Null when validation shows an alert instead of starting the particulars screen;
        // emailWithASubdomainIsAccepted relies on that to print the alert.
        return shadowOf(details).getNextStartedActivity();
    }

    @Test
    public void checklistWithTwoParticularsIsSubmitted() {
        Intent next = proceedWithEmail("ravi@apgov.in");
        assertEquals("2250", next.getStringExtra("ExpectedPaddy"));
        RBKCheckListParticularsActivity screen = open(RBKCheckListParticularsActivity.class, next);
        answer(screen, 0, R.id.RBKRadioYes, "Calibrated last week");
        answer(screen, 1, R.id.RBKRadioNO, "Only two tarpaulins");
        // The size before submitting is the index the new checklist gets, so entries left by
        // earlier tests do not shift the lookup.
        int before = SERVER.inspection.checklists.size();
        screen.findViewById(R.id.RBKParticularsSubmit).performClick();
        // The alert names the RBK and counts the answered rows: two answered rows give 2
        // particulars.
        waitFor(() -> alertText().equals("Checklist of RBK Bhushanagulla submitted with 2 particulars"));
        JsonArray sent = SERVER.inspection.checklists.get(before).getAsJsonArray("PARTICULARS");
        // sent.get(1) is the second answered row; choosing RBKRadioNO there must be sent as
        // Radio_Value N.
        assertEquals("2", sent.get(1).getAsJsonObject().get("Particular_Id").getAsString());
        assertEquals("N", sent.get(1).getAsJsonObject().get("Radio_Value").getAsString());
    }

    @Test
    public void emailWithASubdomainIsAccepted() {
        // Two dots after the @ must still pass the email check and start the particulars screen.
        Intent next = proceedWithEmail("ravi@ap.gov.in");
        // The message carries the alert text, so a refusal reports its reason instead of only a
        // null class name.
        assertEquals("no screen started; alert: " + alertText(), RBKCheckListParticularsActivity.class.getName(),
                next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void completingOneRowKeepsTheErrorBorderOnTheOthers() {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        // With Y as the third value both rows start ticked without a tap, so the submit stops at
        // the first unanswered one; the N rows in the last test need a tap first.
        rows.add(new ArrayList<>(Arrays.asList("Moisture meter", "1", "Y", "", "")));
        rows.add(new ArrayList<>(Arrays.asList("Weighing scale", "2", "Y", "", "")));
        RBKCheckListParticularsActivity screen = open(RBKCheckListParticularsActivity.class,
                new Intent().putExtra("Particulars List", rows));
        screen.findViewById(R.id.RBKParticularsSubmit).performClick();
        assertEquals("Please select any of the radio button for 1st particular", alertText());
        okAlertBox();
        // Runs pending main-looper work so the list is rebuilt after the alert before rows are
        // fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(screen, 0).findViewById(R.id.RBKRadioYes).performClick();
        ((EditText) row(screen, 0).findViewById(R.id.RBKObservation)).setText("Calibrated last week");
        RecyclerView rv = screen.findViewById(R.id.RBKParticularsRV);
        rv.getAdapter().notifyDataSetChanged(); // the rows bound again, as when they scroll back into view
        // Row 1 was never answered, so after the rebind it must still carry the error border from
        // the failed submit.
        assertEquals(R.drawable.rbk_error_border,
                shadowOf(row(screen, 1).findViewById(R.id.itemlayout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void untickingEveryParticularBlocksTheSubmit() {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        rows.add(new ArrayList<>(Arrays.asList("Moisture meter", "1", "N", "", "")));
        rows.add(new ArrayList<>(Arrays.asList("Weighing scale", "2", "N", "", "")));
        RBKCheckListParticularsActivity screen = open(RBKCheckListParticularsActivity.class,
                new Intent().putExtra("Particulars List", rows));
        // Only the second row is ticked, so it is the one the check reports.
        row(screen, 1).findViewById(R.id.RBKcheckBox).performClick();
        screen.findViewById(R.id.RBKParticularsSubmit).performClick();
        assertEquals("Please select any of the radio button for 2nd particular", alertText());
        okAlertBox();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Unticking it leaves no row ticked, which gives a different message from an unanswered
        // row.
        row(screen, 1).findViewById(R.id.RBKcheckBox).performClick();
        screen.findViewById(R.id.RBKParticularsSubmit).performClick();
        assertEquals("Please select one or more particulars to submit", alertText());
    }
}
