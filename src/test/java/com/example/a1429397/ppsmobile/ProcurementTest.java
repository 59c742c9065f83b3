/*
 * Drives scheduled procurement for one PPC against the test server. A farmer is scheduled for
 * today and found in the day's list. The procurement screen then procures with a printed receipt,
 * rejects with a reason, or is refused by the PPC's limits. Other tests reschedule through the VAA
 * screens. list must run before the procurement button is tapped, since that button sits in the
 * alert the list's row tap opens; procure fills and submits whichever procurement screen it is
 * given. The printer helpers build on GltTest's pairing, socket reading and draining.
 */
package com.example.a1429397.ppsmobile;

import static com.example.a1429397.ppsmobile.GltTest.drain;
import static com.example.a1429397.ppsmobile.GltTest.pairPrinter;
import static com.example.a1429397.ppsmobile.GltTest.printerSink;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.farmer;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.ok;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.pick;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.signIn;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.BluetoothPrinter;
import com.tcs.pps.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;

import ppsserver.ProcurementApi;

public class ProcurementTest extends ServerTest {
    private static final String PPC = "P04010101";

    /** Schedules a copy of the PPC's farmer for today and lists the day at the PPC, filtered to it. */
    static ScheduleProcurementActivity list(String uid) {
        farmer(uid, PPC, true);
        // The schedule is for today, so it appears in the day's list.
        SERVER.procurement.addSchedule(uid, PPC, LocalDate.now(), "10:30 AM", "01", "A", "Partial Procurement", 25, 10.0);
        signIn("rbkuser", "Rbk@1234");
        ScheduleProcurementActivity screen = open(ScheduleProcurementActivity.class, new Intent());
        ListView farmers = screen.findViewById(R.id.farmersLv);
        // Waits for the list adapter before filtering it by uid, after which exactly one farmer
        // must remain.
        until(() -> farmers.getAdapter() != null);
        ((SearchView) screen.findViewById(R.id.searchFilterId)).setQuery(uid, false);
        assertEquals(1, farmers.getAdapter().getCount());
        // The row view is made fresh by getView and clicked directly.
        farmers.getAdapter().getView(0, null, farmers).performClick();
        return screen;
    }

    static ProcurementActivity procurementScreen(String uid) {
        ScheduleProcurementActivity list = list(uid);
        // The button lives in the alert the row tap opened, and tapping it starts the procurement
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.procurementBtn).performClick();
        return open(ProcurementActivity.class, shadowOf(list).getNextStartedActivity());
    }

    static String alertDialogText() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Taps the screen's connect button and picks the paired printer from the device list. */
    static void connectPrinter(Activity screen) {
        screen.findViewById(R.id.connectBtn).performClick();
        // Unlike GltTest.connectPrinter, this neither idles nor waits; the caller waits for the
        // status text. The device list is the dialog view's child at index 1, and position 0 is
        // the only paired printer.
        AlertDialog devices = ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) ((LinearLayout) shadowOf(devices).getView()).getChildAt(1)).performItemClick(null, 0, 0);
    }

    /** Collects every byte the connected printer is sent from now on. */
    static ByteArrayOutputStream printed() throws Exception {
        // Valid only after connecting, since the sink comes from the connected socket.
        return drain(printerSink());
    }

    /** Fills the form for 25 bags of grade A and submits it. */
    static void procure(ProcurementActivity screen) {
        pick(screen.findViewById(R.id.varietyspinner), 1);
        pick(screen.findViewById(R.id.gradeSpinner), 1);
        // Waits for the rate of variety row 1 and grade row 1 to arrive as 2203.0.
        until(() -> "2203.0".contentEquals(((TextView) screen.findViewById(R.id.rateperqtlTv)).getText()));
        int[] quality = {R.id.moistureContentEt, R.id.organicMatterEt, R.id.inorganicMatterEt, R.id.grainsEt, R.id.immatureGrainsEt, R.id.addMixtureClassEt};
        for (int id : quality) ((EditText) screen.findViewById(id)).setText("1");
        ((EditText) screen.findViewById(R.id.newBagsEt)).setText("20");
        ((EditText) screen.findViewById(R.id.oldBagsEt)).setText("5");
        // 20 new and 5 old make 25 bags; the amount 22030.0 is the rate 2203.0 times the quantity
        // 10.0 checked after submission.
        assertEquals("22030.0", ((EditText) screen.findViewById(R.id.proc_amountEt)).getText().toString());
        screen.findViewById(R.id.proc_submit).performClick();
    }

    @Test
    public void procuresScheduledFarmersAndPrintsEachReceipt() throws Exception {
        pairPrinter();
        String uid = "523456789015";
        ProcurementActivity screen = procurementScreen(uid);
        try {
            connectPrinter(screen);
            until(() -> "Connected".contentEquals(((TextView) screen.findViewById(R.id.connectStatus)).getText()));
            ByteArrayOutputStream printed = printed();
            procure(screen);
            // Both the success alert and some printed bytes are needed.
            until(() -> alertText().contains("submitted successfully") && printed.size() > 0);

            ProcurementApi.Procurement p = SERVER.procurement.procurements(PPC).stream().filter(x -> x.aadhaar.equals(uid)).findFirst().get();
            assertEquals(25, p.bags());
            assertEquals(10.0, p.quantity, 0.001);
            // The stored amount is quantity times rate, here 10.0 × 2203.0 = 22030.0.
            assertEquals(p.quantity * p.rate, p.amount, 0.001);
            assertEquals(0x1d, printed.toByteArray()[0]); // raster image command

            int first;
            do { // the whole first receipt: the printer's pipe is read at most a second late
                first = printed.size();
                Thread.sleep(1500);
            } while (printed.size() > first);
            screen.finish();
            ProcurementActivity next = procurementScreen("523456789027"); // the printer stays connected
            until(() -> "Connected".contentEquals(((TextView) next.findViewById(R.id.connectStatus)).getText()));
            procure(next);
            // An effectively final copy of first, so the lambda below can read it.
            int firstReceipt = first;
            // Any bytes past the first receipt show that the second one printed.
            until(() -> printed.size() > firstReceipt);
        } finally {
            // Runs even on failure, so the shared printer connection never outlasts the test.
            BluetoothPrinter.INSTANCE.closeService();
        }
    }

    @Test
    public void rejectionIsStoredWithItsReason() {
        String uid = "534567890121";
        ProcurementActivity screen = procurementScreen(uid);
        // Waits for the rejection reasons before trying an empty procurement submit.
        until(() -> ((android.widget.Spinner) screen.findViewById(R.id.reasonSpinner)).getAdapter() != null);
        screen.findViewById(R.id.proc_submit).performClick();
        assertEquals("Please select a variety", alertText());
        ok();
        // Reason row 2 is stored as "02".
        pick(screen.findViewById(R.id.reasonSpinner), 2);
        screen.findViewById(R.id.res_submit).performClick();
        until(() -> alertText().contains("rejected"));
        ProcurementApi.Schedule s = SERVER.procurement.schedules(PPC).stream().filter(x -> x.aadhaar.equals(uid)).findFirst().get();
        assertEquals("R", s.status);
        assertEquals("02", s.reason);
    }

    @Test
    public void limitStatusesRefuseTheCard() {
        ProcurementApi.PpcLimit limit = SERVER.procurement.limit(PPC);
        // The original limits are restored in finally, so a failing assertion still leaves later
        // tests the usual limits.
        double target = limit.target, daily = limit.dailyLimit;
        try {
            // A target of 0 makes the card refused with the target message.
            limit.target = 0;
            list("545678901234");
            assertEquals("Paddy Procurement Target has been Reached/Target has not been set.Please Contact DM Office", alertDialogText());
            limit.target = target;
            // Records a procurement at this PPC for today, then lowers the daily limit to 5, which
            // the test expects that total to exceed.
            SERVER.procurement.record("545678901234", PPC, LocalDate.now(), "01", "A", 25, 0);
            limit.dailyLimit = 5;
            list("556789012342");
            assertEquals("Daily Paddy Procurement Limit has been Exceeded", alertDialogText());
        } finally {
            limit.target = target;
            limit.dailyLimit = daily;
        }
    }

    @Test
    public void rescheduleMovesTheScheduleThroughVaaSubmission() {
        String uid = farmer("578901234564", PPC, true);
        ProcurementApi.Schedule s = SERVER.procurement.addSchedule(uid, PPC, LocalDate.now().plusDays(1), "11:00 AM", "01", "C", "Partial Procurement", 10, 4.0);
        VAASubmissionActivity submission = rescheduling(s);
        assertEquals(s.coupon, ((TextView) submission.findViewById(R.id.rcouponTv)).getText().toString());
        LocalDate day = reasonDayAndTime(submission);
        submission.findViewById(R.id.resubmitBtn).performClick();
        // The reschedule completes asynchronously, so this waits for the server's count.
        until(() -> s.reschedules == 1);
        // The server stores the new day as dd/MM/yyyy and reason row 1 as "01".
        assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), s.date);
        assertEquals("01", s.reason);
    }

    @Test
    public void rescheduleWithTheTimeSetBackToSelectIsRefused() {
        String uid = farmer("589012345677", PPC, true);
        ProcurementApi.Schedule s = SERVER.procurement.addSchedule(uid, PPC, LocalDate.now().plusDays(1), "11:00 AM", "01", "C", "Partial Procurement", 10, 4.0);
        VAASubmissionActivity submission = rescheduling(s);
        reasonDayAndTime(submission);
        // After a complete pick, setting the time back to row 0 must refuse the resubmit and leave
        // the schedule unchanged.
        pick(submission.findViewById(R.id.rppcTimeSp), 0); // back to "Select"
        submission.findViewById(R.id.resubmitBtn).performClick();
        assertEquals("Please select a time for scheduling", alertText());
        assertEquals(0, s.reschedules);
    }

    /** The VAA's reschedule list, tapping the card of the schedule's coupon: the submission screen it opens. */
    private static VAASubmissionActivity rescheduling(ProcurementApi.Schedule s) {
        signIn("vaauser", "Vaa@1234");
        VAARescheduleProcurement farmers = open(VAARescheduleProcurement.class, new Intent());
        RecyclerView rv = farmers.findViewById(R.id.fListRv);
        until(() -> rv.getAdapter() != null);
        // An unchecked cast, so createViewHolder and bindViewHolder accept the holders.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every row gets a fresh holder of view type 0 bound to its position, and the card of
            // each row whose coupon matches is tapped.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(holder, i);
            if (s.coupon.contentEquals(((TextView) holder.itemView.findViewById(R.id.fvalue4)).getText()))
                holder.itemView.findViewById(R.id.fcard).performClick();
        }
        // Opens the submission screen with the intent the card tap started.
        return open(VAASubmissionActivity.class, shadowOf(farmers).getNextStartedActivity());
    }

    /** Picks the first reason, a day three days on and the third time slot; gives the day. */
    private static LocalDate reasonDayAndTime(VAASubmissionActivity submission) {
        pick(submission.findViewById(R.id.reasonSpinner), 1);
        submission.findViewById(R.id.rpdateTv).performClick();
        LocalDate day = LocalDate.now().plusDays(3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0 while LocalDate's start at 1, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pick(submission.findViewById(R.id.rppcTimeSp), 3);
        return day;
    }
}
