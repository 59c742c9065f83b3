/*
 * Tests FTO generation against the test server: procurements recorded for one farmer at the RBK
 * show up as pending rows, ticking rows and pressing generate gives them one shared FTO number,
 * and the details screen prints that FTO over a paired Bluetooth printer. The helpers record
 * procurements, sign in and wait for the pending list, click a control inside a row, and ask the
 * server again for procurements with no FTO yet. Row positions come from indexOf on pending(), so
 * the tests rely on the screen listing rows in the same order as the server.
 */
package com.example.a1429397.ppsmobile;

import static com.example.a1429397.ppsmobile.GltTest.pairPrinter;
import static com.example.a1429397.ppsmobile.ProcurementTest.connectPrinter;
import static com.example.a1429397.ppsmobile.ProcurementTest.printed;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.farmer;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.ok;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.pick;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.signIn;
import static com.example.a1429397.ppsmobile.VAAScheduleProcurementTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.BluetoothPrinter;
import com.tcs.pps.ServerTest;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import ppsserver.ProcurementApi;

public class FTOTest extends ServerTest {
    private static final String PPC = "P04020101"; // rbkall's RBK

    /** A procurement (25 bags, Grade A) of a farmer copy at the RBK today, pending an FTO. */
    static ProcurementApi.Procurement procured(String uid) {
        return SERVER.procurement.record(farmer(uid, PPC, true), PPC, LocalDate.now(), "01", "A", 25, 0);
    }

    /** The FTO generation screen with its pending list loaded. */
    static FTOGeneration generation() {
        signIn("rbkall", "Rbkall@1234");
        FTOGeneration screen = open(FTOGeneration.class, new Intent());
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        until(() -> rows.getAdapter() != null);
        return screen;
    }

    /** Taps the view of row i (bound as the list shows it). */
    @SuppressWarnings("unchecked")
    static void tap(RecyclerView list, int i, int viewId) {
        // The adapter's type is a wildcard, so the raw cast is needed to create and bind a holder.
        // A fresh holder bound to row i lets the click reach the listeners set during binding,
        // even when the RecyclerView has not laid that row out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        holder.itemView.findViewById(viewId).performClick();
    }

    static List<ProcurementApi.Procurement> pending() {
        // The filter keeps procurements at PPC whose ftoNo is still null. After generation the
        // ticked ones drop out, which is how the first test counts them.
        return SERVER.procurement.procurements(PPC).stream().filter(p -> p.ftoNo == null).collect(Collectors.toList());
    }

    @Test
    public void generatesOneFtoOfTheTickedProcurementsViewsAndPrintsIt() throws Exception {
        ProcurementApi.Procurement first = procured("589012345677"), second = procured("590123456782");
        FTOGeneration screen = generation();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        List<ProcurementApi.Procurement> pending = pending();
        tap(rows, pending.indexOf(first), R.id.checkSelection);
        tap(rows, pending.indexOf(second), R.id.checkSelection);
        screen.findViewById(R.id.ftoGenerate).performClick();
        // The wait is on the same object that record returned, so the test relies on the server
        // setting ftoNo on that instance.
        until(() -> first.ftoNo != null);
        assertEquals(first.ftoNo, second.ftoNo);
        // The list was taken before generation, so a drop of exactly two shows that only the
        // ticked rows received the FTO.
        assertEquals(pending.size() - 2, pending().size());

        pairPrinter();
        ViewFTODetailsActivity view = open(ViewFTODetailsActivity.class, new Intent());
        try {
            pick(view.findViewById(R.id.rbkSpinner), 3); // Select, then the district's RBKs: P04010101, P04010201, P04020101
            RecyclerView ftos = view.findViewById(R.id.ftoDetailsRV);
            until(() -> ftos.getAdapter() != null && ftos.getAdapter().getItemCount() > 0
                    && view.findViewById(R.id.connectLayout).getVisibility() == View.VISIBLE);
            // The last row is taken as the FTO just generated.
            int today = ftos.getAdapter().getItemCount() - 1;
            tap(ftos, today, R.id.printFTO);
            // A tap before any printer is connected must only raise this alert. ok() dismisses it
            // so the next step starts clean.
            assertEquals("Please connect to printer", alertText());
            ok();

            connectPrinter(view);
            until(() -> ((TextView) view.findViewById(R.id.connectStatus)).getText().toString().startsWith("connected"));
            // The stream is taken before the second tap so the bytes that tap sends can be read.
            ByteArrayOutputStream printed = printed();
            tap(ftos, today, R.id.printFTO);
            until(() -> printed.size() > 0);
            assertEquals(0x1d, printed.toByteArray()[0]); // raster image command
        } finally {
            // This sits in finally so the printer service is closed even when an assertion above
            // fails.
            BluetoothPrinter.INSTANCE.closeService();
        }
    }

    @Test
    public void rowTickedThenUntickedIsNotASelection() {
        ProcurementApi.Procurement only = procured("591234567894");
        FTOGeneration screen = generation();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        int row = pending().indexOf(only);
        // A second tap on the same checkbox unticks it, so no row is selected.
        tap(rows, row, R.id.checkSelection);
        tap(rows, row, R.id.checkSelection);
        screen.findViewById(R.id.ftoGenerate).performClick();
        assertEquals("Please select atleast one record", alertText());
        // The refused request must leave the procurement pending.
        assertNull(only.ftoNo);
    }
}
