/*
 * Seeds open GLT lots on a vehicle at one RBK. It then drives the truck sheet generation screen as
 * the RBK user, with a paired printer, and the verification screen as the custodian officer. The
 * first test follows a sheet from generation and printing through to mill verification; the others
 * check the screens' input checks. Spinner rows are chosen by matching text with pickRow, and the
 * lots appear as RecyclerView rows that the test fills directly.
 */
package com.example.a1429397.ppsmobile;

import static com.example.a1429397.ppsmobile.GltTest.connectPrinter;
import static com.example.a1429397.ppsmobile.GltTest.drain;
import static com.example.a1429397.ppsmobile.GltTest.pairPrinter;
import static com.example.a1429397.ppsmobile.TruckSheetTest.await;
import static com.example.a1429397.ppsmobile.TruckSheetTest.pick;
import static com.example.a1429397.ppsmobile.TruckSheetTest.signIn;
import static com.example.a1429397.ppsmobile.TruckSheetTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.Meldeto.FarmerTruckSheetAdapter;
import com.renvevel.BluetoothPrinter;
import com.tcs.pps.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import ppsserver.TruckApi;

public class NewTruckSheetTest extends ServerTest {

    @Test
    public void truckSheetOfTwoGltLotsIsPrintedThenVerifiedAtTheMill() throws Exception {
        // Two lots of 20 and 15 bags on the same vehicle make 35 bags, the total typed below and
        // later shown at the mill.
        TruckApi.GltLot a = lot("GLTN1", "FARMER N1", 20), b = lot("GLTN2", "FARMER N2", 15);
        pairPrinter();
        signIn("rbkuser", "Rbk@1234");
        NewTruckSheetGeneraionActivity screen = open(NewTruckSheetGeneraionActivity.class, new Intent());
        // Reading starts as soon as the printer is connected, before anything is printed.
        ByteArrayOutputStream printed = drain(connectPrinter(screen));
        pick(screen, R.id.rbkSpinner, 1);
        pickRow(screen, R.id.vehicleNospinner, "AP39TN0001");
        pick(screen, R.id.millTypeNamespinner, 1);
        screen.findViewById(R.id.weighRB).performClick();
        pick(screen, R.id.weighBridgeNamespinner, 1);
        type(screen, R.id.truckGrossQty, "60");
        type(screen, R.id.truckTareQty, "46");
        // Net is gross minus tare: 60 - 46 = 14.
        type(screen, R.id.truckNetQty, "14");
        type(screen, R.id.gunnyWeight, "0.2");
        type(screen, R.id.totalNoOfBags, "35");
        RecyclerView rv = screen.findViewById(R.id.gltlistview);
        // One row per lot on the chosen vehicle.
        await(() -> rv.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = rv.getChildAt(i);
            assertEquals(3, ((Spinner) row.findViewById(R.id.procuredSpinner)).getCount()); // Select, Yes, No once per row
            ((Spinner) row.findViewById(R.id.procuredSpinner)).setSelection(1);
            ((EditText) row.findViewById(R.id.etNoofBags)).setText(i == 0 ? "20" : "15");
        }
        // Waits until Yes on the second row has reached the adapter's list as "01", so the row
        // selections have been applied before generating.
        await(() -> "01".equals(((FarmerTruckSheetAdapter) rv.getAdapter()).getList().get(1).getIsProcured()));
        screen.findViewById(R.id.truckimage).performClick();
        // Answers the activity that the image tap started for a result with a 40 × 30 bitmap under
        // the "data" extra.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        screen.findViewById(R.id.generate_btn).performClick();
        await(() -> alertText().startsWith("Trucksheet generated Successfully"));
        // More than 80 × 200 = 16,000 bytes must reach the printer.
        await(() -> printed.size() > 80 * 200);
        BluetoothPrinter.INSTANCE.closeService();
        String sheet = a.truckSheetId;
        // Both lots carry the same truck sheet id, so one sheet covers the two lots; the server
        // sets it on the very objects that lot returned.
        assertEquals(sheet, b.truckSheetId);

        signIn("custoff", "Custoff@1234");
        TruckSheetVerificationActivity mill = open(TruckSheetVerificationActivity.class, new Intent());
        pick(mill, R.id.millNamespinner, 1);
        pickRow(mill, R.id.truckSheetspinner, sheet);
        assertEquals("35", ((android.widget.TextView) mill.findViewById(R.id.noOfBagsText)).getText().toString());
        mill.findViewById(R.id.generate_btn).performClick();
        Spinner sheets = mill.findViewById(R.id.truckSheetspinner);
        // A verified sheet drops out of the spinner, so its row search returns -1.
        await(() -> row(sheets, sheet) < 0);
        assertTrue(shown("Truck sheet " + sheet + " verified successfully"));
    }

    @Test
    public void aDotForBagsWeighsNothingAndAWeightWithTwoDotsIsRefused() {
        // This lot is put on its own vehicle, so that vehicle has a single lot row.
        lot("GLTN3", "FARMER N3", 10).vehicle = "AP39TN0003";
        signIn("rbkuser", "Rbk@1234");
        NewTruckSheetGeneraionActivity screen = open(NewTruckSheetGeneraionActivity.class, new Intent());
        pick(screen, R.id.rbkSpinner, 1);
        pickRow(screen, R.id.vehicleNospinner, "AP39TN0003");
        RecyclerView rv = screen.findViewById(R.id.gltlistview);
        await(() -> rv.getChildCount() == 1);
        ((EditText) rv.getChildAt(0).findViewById(R.id.etNoofBags)).setText(".");
        // A lone dot as the bag count gives a quantity of 0 rather than an error.
        assertEquals("0", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.etQuantity)).getText().toString());
        pick(screen, R.id.millTypeNamespinner, 1);
        screen.findViewById(R.id.weighRB).performClick();
        pick(screen, R.id.weighBridgeNamespinner, 1);
        // With two dots, 60..5 is not read as a weight, so Generate asks for the weights again.
        type(screen, R.id.truckGrossQty, "60..5");
        type(screen, R.id.truckTareQty, "46");
        type(screen, R.id.truckNetQty, "14.5");
        screen.findViewById(R.id.generate_btn).performClick();
        assertEquals("Please enter Gross, Tare and Net Weight", alertText());
    }

    @Test
    public void generateWithoutRbkAsksForIt() {
        signIn("rbkuser", "Rbk@1234");
        NewTruckSheetGeneraionActivity screen = open(NewTruckSheetGeneraionActivity.class, new Intent());
        await(() -> ((Spinner) screen.findViewById(R.id.rbkSpinner)).getCount() > 1);
        screen.findViewById(R.id.generate_btn).performClick();
        assertEquals("Please select RBK", alertText());
    }

    @Test
    public void verifyWithoutMillAsksForIt() {
        signIn("custoff", "Custoff@1234");
        TruckSheetVerificationActivity mill = open(TruckSheetVerificationActivity.class, new Intent());
        await(() -> ((Spinner) mill.findViewById(R.id.millNamespinner)).getCount() > 1);
        mill.findViewById(R.id.generate_btn).performClick();
        assertEquals("Please select Mill", alertText());
    }

    /** True when an AlertBox dialog with this message was shown (a progress dialog may have come after it). */
    private static boolean shown(String message) {
        // Checks every dialog shown, not only the latest, and only those that have a textMsg view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.widget.TextView text = d.findViewById(R.id.textMsg);
            if (text != null && message.equals(text.getText().toString())) return true;
        }
        return false;
    }

    /** Picks the spinner row whose text holds the given text, once the row is there. */
    private static void pickRow(Activity a, int id, String text) {
        Spinner s = a.findViewById(id);
        // A match at row 0 never counts; the row is looked up again once present.
        await(() -> row(s, text) > 0);
        pick(a, id, row(s, text));
    }

    private static int row(Spinner s, String text) {
        // Returns the first row whose item text contains text, or -1.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).toString().contains(text)) return i;
        return -1;
    }

    /** An open GLT lot on vehicle AP39TN0001 at RBK P04010101, as the GLT screen stores it. */
    private static TruckApi.GltLot lot(String id, String farmer, int bags) {
        TruckApi.GltLot l = new TruckApi.GltLot();
        l.id = id;
        l.transactionId = "PR" + id;
        l.farmerName = farmer;
        l.gradeName = "Grade A";
        l.ppcCode = "P04010101";
        l.vehicle = "AP39TN0001";
        l.bags = bags;
        // 0.4 per bag, so 20 bags give 8.0.
        l.quantity = bags * 0.4;
        l.truckFull = "N";
        l.driverName = "RAVI KUMAR";
        l.driverContact = "9876543210";
        // The lot object itself goes into the server's store, so fields the server later sets on
        // it, such as truckSheetId, are visible through the returned reference.
        SERVER.trucks.gltLots.add(l);
        return l;
    }
}
