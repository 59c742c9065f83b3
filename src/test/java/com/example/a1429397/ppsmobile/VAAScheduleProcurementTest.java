/*
 * Drives the VAA scheduling, PPS addition and open-market screens end to end against the shared
 * stub server from ServerTest, and checks what the server stored (schedules, balances, VILLAGE_ID)
 * as well as what the screen shows. Each test seeds a farmer with farmer, then details logs the
 * VAA in, opens a screen and starts the Aadhaar lookup. graded and scheduleForTomorrow build on
 * details for the scheduling tests. Every wait goes through until, and spinner choices go through
 * pick, which keeps re-selecting a row until late replies stop replacing the list.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tcs.pps.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import ppsserver.ProcurementApi;

/**
 * Every test seeds its own farmer under a distinct Aadhaar, because SERVER and its farmer map live
 * for the whole JVM and are shared by all tests.
 */
public class VAAScheduleProcurementTest extends ServerTest {

    /** A copy of the seeded farmer of PPC P04010101 under another Aadhaar, at the given PPC, with one land of 3.75 acres. */
    static String farmer(String uid, String ppc, boolean located) {
        // deepCopy keeps the seeded farmer untouched, so later edits to the copy's lands, UID or
        // PPC stay on the copy.
        JsonObject f = SERVER.farmer.farmers.get("234567890124").deepCopy();
        JsonObject land = f.getAsJsonArray("LANDS").get(0).getAsJsonObject();
        land.addProperty("LAND_EXTENT", "3.75");
        // The LANDS array is replaced by one holding only the first land, now set to 3.75 acres,
        // so the farmer has exactly one land.
        f.add("LANDS", new JsonArray());
        f.getAsJsonArray("LANDS").add(land);
        f.addProperty("UID", uid);
        f.addProperty("PCC_CODE", ppc);
        // Without VILLAGE_ID the schedule screen asks for the farmer's location, which the
        // location-dialog test relies on.
        if (!located) f.remove("VILLAGE_ID");
        // put replaces any farmer already stored under this Aadhaar; returning uid lets callers
        // pass the call straight into details.
        SERVER.farmer.farmers.put(uid, f);
        return uid;
    }

    /** waitFor with room for a loaded machine: idles the main looper until the condition holds, for at most 30 s. */
    static void until(BooleanSupplier condition) {
        // Each pass advances the main looper's clock by 20 ms, so delayed posts also become due,
        // then sleeps 10 ms for background replies; 3000 passes give at least 30 s.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            pause();
        }
        // The failure names the alert on screen, which usually tells why the app stopped short of
        // the condition.
        fail("condition not reached; alert: " + alertText());
    }

    /** Logs the user in through the login screen (a fresh session in Common). */
    static void signIn(String user, String password) {
        // login returns null when the app shows an alert instead of opening a screen, so a refused
        // login fails here.
        assertNotNull(login(loginScreen(), user, password));
    }

    /** Logs the VAA in, opens the screen, types the Aadhaar and taps Get Details. */
    static <T extends Activity> T details(Class<T> type, String uid) {
        signIn("vaauser", "Vaa@1234");
        T screen = open(type, new Intent());
        ((EditText) screen.findViewById(type == PPSAdditionActivity.class ? R.id.aadharid : R.id.sp_uidEt)).setText(uid);
        // Only the lookup starts here; callers wait for its result themselves.
        screen.findViewById(R.id.sp_GetDetailsBtn).performClick();
        return screen;
    }

    /** Picks row pos once the list is there, and again if a late reply replaces the list (listeners may fire twice). */
    static void pick(Spinner s, int pos) {
        // Waits until a list with more than pos rows is attached.
        until(() -> s.getAdapter() != null && s.getCount() > pos);
        // Ends only after 25 passes in a row in which the adapter object stayed the same and row
        // pos stayed selected; any swap or change of selection resets quiet to 0 and the row is
        // picked again.
        for (int quiet = 0; quiet < 25; ) {
            Object adapter = s.getAdapter();
            // The count is checked again because a replacement list may be shorter than the one
            // seen before.
            if (s.getSelectedItemPosition() != pos && s.getCount() > pos) s.setSelection(pos);
            // A condition that already holds makes until do exactly one 20 ms idle step, letting
            // selection listeners and posted replies run.
            until(() -> true);
            pause();
            quiet = adapter == s.getAdapter() && s.getSelectedItemPosition() == pos ? quiet + 1 : 0;
        }
    }

    /**
     * Taps the OK button of the newest dialog, which must be a layout that has btnOk.
     */
    static void ok() {
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnOk)).performClick();
    }

    /** Loads the farmer and picks the first variety and grade, whose balance is 112.5 quintals. */
    private static VAAScheduleProcurementActivity graded(String uid) {
        VAAScheduleProcurementActivity screen = details(VAAScheduleProcurementActivity.class, uid);
        pick(screen.findViewById(R.id.varietySpinner), 1);
        pick(screen.findViewById(R.id.gradeSp), 1);
        // The balance text arrives after the grade choice, so this waits for it rather than
        // reading it straight away.
        until(() -> "112.5".contentEquals(((android.widget.TextView) screen.findViewById(R.id.varietyValueTv)).getText()));
        return screen;
    }

    /** Tomorrow at the fourth time slot, submitted until the coupon shows: the schedule stored for the farmer. */
    private static ProcurementApi.Schedule scheduleForTomorrow(VAAScheduleProcurementActivity screen, String uid) {
        screen.findViewById(R.id.pdateTv).performClick();
        // Tomorrow keeps the chosen date in the future whenever the test runs.
        LocalDate day = LocalDate.now().plusDays(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, hence getMonthValue() - 1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pick(screen.findViewById(R.id.ppcTimeSp), 4);
        screen.findViewById(R.id.submitBtn).performClick();
        // The coupon alert shows once the server has accepted the schedule, so reading the server
        // afterwards is ordered after the store.
        until(() -> alertText().contains("Coupon No"));
        // findFirst().get() throws NoSuchElementException when nothing was stored for this farmer.
        return SERVER.procurement.schedules("P04010101").stream()
                .filter(x -> x.aadhaar.equals(uid)).findFirst().get();
    }

    @Test
    public void schedulesFarmerAndStoresCouponLoweringBalance() {
        String uid = farmer("567890123458", "P04010101", true);
        VAAScheduleProcurementActivity screen = graded(uid);
        ((RadioGroup) screen.findViewById(R.id.procurementTypeGrp)).check(2);
        ((EditText) screen.findViewById(R.id.bagsEt)).setText("25");
        // 25 bags go in as a partial procurement, with the radio button of id 2 checked.
        ProcurementApi.Schedule s = scheduleForTomorrow(screen, uid);
        assertEquals(25, s.bags);
        // 25 bags are stored as 10.0 quintals, 0.4 per bag.
        assertEquals(10.0, s.quantity, 0.001);
        assertEquals("09:30 AM", s.time);
        // The farmer's balance falls by the scheduled quantity: 112.5 - 10.0 = 102.5.
        assertEquals(102.5, SERVER.procurement.balance(uid), 0.001);
    }

    @Test
    public void fullProcurementSchedulesTheExactBalance() {
        String uid = farmer("689012345678", "P04010101", true);
        VAAScheduleProcurementActivity screen = graded(uid);
        ((RadioGroup) screen.findViewById(R.id.procurementTypeGrp)).check(1); // Full Procurement
        ProcurementApi.Schedule s = scheduleForTomorrow(screen, uid);
        // With no bag count typed, full procurement schedules the whole 112.5 balance.
        assertEquals(112.5, s.quantity, 0.001);
    }

    @Test
    public void replacingTheLoadedAadhaarHidesTheFarmerDetails() {
        VAAScheduleProcurementActivity screen = details(VAAScheduleProcurementActivity.class, farmer("690123456783", "P04010101", true));
        until(() -> screen.findViewById(R.id.farmerdetailsLL).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.sp_uidEt)).setText("790123456789");
        // Checked right after setText with no looper idle, so the details must be hidden by the
        // text change itself, not by a later lookup.
        assertEquals(View.GONE, screen.findViewById(R.id.farmerdetailsLL).getVisibility());
    }

    @Test
    public void submitWithoutDateIsRefused() {
        VAAScheduleProcurementActivity screen = details(VAAScheduleProcurementActivity.class, farmer("901234567892", "P04010101", true));
        until(() -> screen.findViewById(R.id.farmerdetailsLL).getVisibility() == View.VISIBLE);
        // No date was picked, so submit must refuse with an alert that shows at once, without
        // waiting.
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select a date for scheduling", alertText());
    }

    @Test
    public void farmerWithoutLocationIsPlacedThroughTheLocationDialog() {
        String uid = farmer("612345678904", "P04010101", false);
        details(VAAScheduleProcurementActivity.class, uid);
        // Waits until the newest dialog is the location dialog, recognised by its district
        // spinner.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.districtSpinner) != null);
        Dialog location = ShadowDialog.getLatestDialog();
        // Each list below loads after the pick above it, and pick waits for each list before
        // choosing.
        pick(location.findViewById(R.id.districtSpinner), 1);
        pick(location.findViewById(R.id.mandalSpinner), 1);
        pick(location.findViewById(R.id.panchayatSpinner), 2);
        pick(location.findViewById(R.id.habitationSpinner), 2);
        location.findViewById(R.id.submitDetails).performClick();
        until(() -> SERVER.farmer.farmers.get(uid).has("VILLAGE_ID"));
        // The server stores the village that the chosen district, mandal, panchayat and habitation
        // rows lead to.
        assertEquals("04010202", SERVER.farmer.farmers.get(uid).get("VILLAGE_ID").getAsString());
    }

    @Test
    public void farmerOfAnotherPpcIsAddedThroughPpsAddition() {
        // The farmer is placed at P04010201 rather than P04010101, the PPC the other tests
        // schedule at.
        String uid = farmer("567890123462", "P04010201", true);
        VAAScheduleProcurementActivity schedule = details(VAAScheduleProcurementActivity.class, uid);
        pick(schedule.findViewById(R.id.varietySpinner), 1);
        // Picking a variety makes the screen report that the farmer is not tagged to this PPC.
        until(() -> alertText().contains("not tagged"));
        ok();
        // Confirming that alert starts the PPS addition screen, read from the intents the schedule
        // screen started.
        Intent next = shadowOf(schedule).getNextStartedActivity();
        assertEquals(PPSAdditionActivity.class.getName(), next.getComponent().getClassName());

        // The intent the schedule screen built is opened as the system would open it.
        PPSAdditionActivity addition = open(PPSAdditionActivity.class, next);
        ((EditText) addition.findViewById(R.id.aadharid)).setText(uid);
        addition.findViewById(R.id.sp_GetDetailsBtn).performClick();
        pick(addition.findViewById(R.id.distspinner), 1);
        pick(addition.findViewById(R.id.mandalspinner), 1);
        pick(addition.findViewById(R.id.panchayatspinner), 1);
        pick(addition.findViewById(R.id.habitationspinner), 1);
        addition.findViewById(R.id.submitButton).performClick();
        // The test passes once the server records the farmer at P04010101; until fails it on
        // timeout.
        until(() -> SERVER.procurement.atPpc(uid, "P04010101"));
    }

    @Test
    public void ppsAdditionRefusesAnInvalidAadhaar() {
        details(PPSAdditionActivity.class, "123456789012");
        // The refusal is read at once, before any server reply, so it comes from the screen's own
        // check of the number.
        assertEquals("Please enter valid aadhaar number", alertText());
    }

    @Test
    public void openMarketSaleIsStoredThroughFarmerLandDetails() {
        String uid = farmer("654321098763", "P04010101", true);
        OpenMarketActivity market = details(OpenMarketActivity.class, uid);
        until(() -> market.findViewById(R.id.farmerdetailsLL).getVisibility() == View.VISIBLE);
        // Submitting before choosing a reason must show this alert first.
        market.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select a Reason type", alertText());
        ok();
        pick(market.findViewById(R.id.reasonspinner), 1);
        pick(market.findViewById(R.id.varietyspinnerId), 1);
        pick(market.findViewById(R.id.soldToSpinner), 2);
        market.findViewById(R.id.submitBtn).performClick();

        // The land details screen is opened from the intent the market screen started.
        FarmerLandDetailsActivity lands = open(FarmerLandDetailsActivity.class, shadowOf(market).getNextStartedActivity());
        // Idling lets the RecyclerView lay out its rows; without it getChildAt(0) can be null.
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) lands.findViewById(R.id.recycler_view)).getChildAt(0);
        ((CheckBox) row.findViewById(R.id.checkBoxId)).setChecked(true);
        lands.findViewById(R.id.submitBtn).performClick();
        // A checked land with no sold quantity is refused.
        assertEquals("Please enter Sold Outside quantity", alertText());
        ok();
        ((EditText) row.findViewById(R.id.soldOutId)).setText("20");
        ((EditText) row.findViewById(R.id.quintRateId)).setText("1900");
        lands.findViewById(R.id.submitBtn).performClick();
        until(() -> alertText().contains("Open market sale"));
        // Selling 20 quintals outside lowers the balance from 112.5 to 92.5.
        assertEquals(92.5, SERVER.procurement.balance(uid), 0.001);
    }
}
