/*
 * Drives the GLT list and detail screens against the test server. It checks that a submitted lot
 * lowers the procurement's untransported bags and that, with a paired Bluetooth printer connected,
 * a receipt is printed. The helpers run in a fixed order: details opens a procurement's detail
 * screen from the list, fill sets the form's spinners and bag count, and submitOnTheFirstVehicle
 * picks a vehicle and waits for the success alert. RecyclerView rows are reached by binding fresh
 * view holders rather than through laid-out children. The printer helpers pair a device, connect
 * it through the screen and read, on a background thread, the bytes the app writes to its socket;
 * NewTruckSheetTest and ProcurementTest reuse them.
 */
package com.example.a1429397.ppsmobile;

import static com.example.a1429397.ppsmobile.TruckSheetTest.await;
import static com.example.a1429397.ppsmobile.TruckSheetTest.pick;
import static com.example.a1429397.ppsmobile.TruckSheetTest.signIn;
import static com.example.a1429397.ppsmobile.TruckSheetTest.procured;
import static com.example.a1429397.ppsmobile.TruckSheetTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.ParcelUuid;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.BluetoothPrinter;
import com.tcs.pps.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import ppsserver.ProcurementApi.Procurement;
import ppsserver.TruckApi;

public class GltTest extends ServerTest {

    @Test
    public void gltFromTheListIsSubmittedLowersTheBalanceAndIsPrinted() throws Exception {
        Procurement p = procured("P04010101", "Grade A", 50);
        // The device must be paired before connectPrinter opens the screen's device list.
        pairPrinter();
        GLTDetailsActivity screen = details(p);
        InputStream printer = connectPrinter(screen);
        fill(screen, 1, 1, "20");
        submitOnTheFirstVehicle(screen);
        // 50 bags procured minus 20 transported leaves a balance of 30.
        assertEquals(30, p.bags() - p.transportedBags);
        // Collection starts before the success alert is confirmed, so whatever the printer is sent
        // after that tap is captured.
        ByteArrayOutputStream printed = drain(printer);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes once more than 80 × 200 = 16,000 bytes have reached the printer.
        await(() -> printed.size() > 80 * 200);
        // Shuts down the shared printer instance so its connection does not outlast this test.
        BluetoothPrinter.INSTANCE.closeService();
        assertEquals(GLTListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadWithinTheVehiclesTonnageIsSubmitted() {
        Procurement p = procured("P04010101", "Common", 50);
        GLTDetailsActivity d = details(p);
        fill(d, 1, 1, "50"); // 20 quintals
        submitOnTheFirstVehicle(d);
        assertEquals(0, p.bags() - p.transportedBags);
    }

    @Test
    public void moreBagsThanProcuredAreRefused() {
        Procurement p = procured("P04010101", "Common", 40);
        GLTDetailsActivity d = details(p);
        // Provider row 4 with 41 bags against 40 procured; no vehicle is chosen, yet the bag
        // check's message is the one expected.
        fill(d, 4, 1, "41");
        type(d, R.id.driverNameText, "SRINU");
        type(d, R.id.driverContactNoText, "9876512340");
        d.findViewById(R.id.generate_btn).performClick();
        assertEquals("Number of bags to be transported should not be greater than total bags", alertText());
    }

    @Test
    public void vehicleOnATripIsRefused() {
        // Seeds a lot at the same PPC marked truck full, so the vehicle it names counts as already
        // on a trip.
        TruckApi.GltLot full = new TruckApi.GltLot();
        full.vehicle = "AP16TB3030";
        full.ppcCode = "P04010101";
        full.truckFull = "Y";
        SERVER.trucks.gltLots.add(full);
        GLTDetailsActivity d = details(procured("P04010101", "Grade A", 40));
        fill(d, 2, 1, "10");
        d.findViewById(R.id.vehicleNo).performClick();
        // Taps the name in the first row of the vehicle dialog's list, which the test expects to
        // be the seeded vehicle.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_vehicles), 0, R.id.name);
        await(() -> alertText().equals("Entered vehicle no is already used for transportation"));
        assertTrue(!d.findViewById(R.id.driverNameText).isEnabled());
    }

    @Test
    public void switchingTheProviderDropsTheVehicleOfTheOldOne() {
        GLTDetailsActivity d = details(procured("P04010101", "Grade A", 40));
        fill(d, 1, 1, "10");
        d.findViewById(R.id.vehicleNo).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_vehicles), 0, R.id.name);
        TextView vehicleNo = d.findViewById(R.id.vehicleNo), driver = d.findViewById(R.id.driverNameText);
        await(() -> driver.getText().toString().equals("RAVI KUMAR"));
        // Switching to provider row 2 must clear the chosen vehicle, so Generate then asks for
        // one.
        pick(d, R.id.vehicleProvidedByspinner, 2);
        await(() -> vehicleNo.getText().toString().equals("Select One"));
        d.findViewById(R.id.generate_btn).performClick();
        assertEquals("Please select any Vehicle No", alertText());
    }

    @Test
    public void listOpensOnAWifiOnlyDevice() {
        Procurement p = procured("P04010101", "Grade A", 40);
        signIn("rbkuser", "Rbk@1234");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made the active one and the mobile entry is removed, yet
        // the list must still load.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // no mobile radio
        GLTListActivity list = open(GLTListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.gltlistview);
        await(() -> rv.getAdapter() != null);
        // Throws an AssertionError when the procurement's row is absent, which is the test's only
        // check.
        rowOf(rv, p.id);
    }

    /**
     * Signs in, waits for the list adapter, taps Proceed on the row whose procurement id matches,
     * and opens the detail screen with the intent the list started.
     */
    private static GLTDetailsActivity details(Procurement p) {
        signIn("rbkuser", "Rbk@1234");
        GLTListActivity list = open(GLTListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.gltlistview);
        await(() -> rv.getAdapter() != null);
        click(rv, rowOf(rv, p.id), R.id.proceedbtn);
        return open(GLTDetailsActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** Gunnies provider, gunny type, hamali agency, the vehicle provider at row provider, truck full "No" and the bags. */
    private static void fill(GLTDetailsActivity d, int provider, int hamali, String bags) {
        pick(d, R.id.gunnysProvidedspinner, 1);
        pick(d, R.id.gunnyTypespinner, 1);
        pick(d, R.id.hamaliAgencyspinner, hamali);
        pick(d, R.id.isTruckFullspinner, 2);
        pick(d, R.id.vehicleProvidedByspinner, provider);
        TextView vehicleNo = d.findViewById(R.id.vehicleNo);
        // When the vehicle row is shown, waits until its label reads Select One, so the provider
        // pick has taken effect before the bag count is typed.
        if (d.findViewById(R.id.vehicleNoLL).getVisibility() == android.view.View.VISIBLE) await(() -> vehicleNo.getText().toString().equals("Select One"));
        type(d, R.id.bagstobeTransportedText, bags);
    }

    /** Picks the provider's first vehicle (its driver RAVI KUMAR), taps Generate and waits for the success alert. */
    private static void submitOnTheFirstVehicle(GLTDetailsActivity d) {
        d.findViewById(R.id.vehicleNo).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_vehicles), 0, R.id.name);
        TextView driver = d.findViewById(R.id.driverNameText);
        await(() -> driver.getText().toString().equals("RAVI KUMAR"));
        d.findViewById(R.id.generate_btn).performClick();
        // The alert must exist, be showing and carry the success message; String.valueOf turns the
        // CharSequence message into a String for startsWith.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("GLT details submitted successfully"));
    }

    /**
     * Checks positions in order through freshly bound holders, so rows not laid out are found too;
     * it returns the first match and throws an AssertionError naming the id when none matches,
     * including when the list is empty.
     */
    private static int rowOf(RecyclerView rv, String transactionId) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = holder(rv, i);
            if (((TextView) h.itemView.findViewById(R.id.procurementIdValue)).getText().toString().equals(transactionId)) return i;
        }
        throw new AssertionError("no row " + transactionId);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder holder(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h;
    }

    private static void click(RecyclerView rv, int pos, int id) {
        // The click reaches whatever listeners the adapter set on the holder's views; idling the
        // main looper then runs anything the click posted.
        holder(rv, pos).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Collects what the printer receives on a thread of its own (the printer's pipe holds only 1 KiB). */
    static ByteArrayOutputStream drain(InputStream printer) {
        // Returned at once and filled concurrently; ByteArrayOutputStream's synchronized methods
        // let the test poll size() from its own thread.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[4096];
            try {
                for (int n; (n = printer.read(buf)) > 0; ) printed.write(buf, 0, n);
            } catch (Exception closed) {
                // the printer was disconnected
            }
        });
        // As a daemon, the reader cannot keep the JVM alive if the printer is never disconnected.
        reader.setDaemon(true);
        reader.start();
        return printed;
    }

    /** Bluetooth on with one paired printer. */
    static void pairPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The device is bonded and given one service UUID, and the adapter's bonded set holds only
        // it, so the device list has exactly one entry.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("BTP-R580");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setUuids(new ParcelUuid[] {ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB")});
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    /** The paired printer, picked through the screen's Connect button; returns what the printer receives. */
    static InputStream connectPrinter(android.app.Activity d) throws Exception {
        d.findViewById(R.id.connectBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's view is a LinearLayout whose child at index 1 is the device ListView;
        // clicking position 0 picks the only bonded device.
        LinearLayout devices = (LinearLayout) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        ((ListView) devices.getChildAt(1)).performItemClick(null, 0, 0);
        TextView status = d.findViewById(R.id.connectStatus);
        // The connection completes asynchronously; once the status starts with "connected", the
        // socket exists for printerSink.
        await(() -> status.getText().toString().startsWith("connected"));
        return printerSink();
    }

    /** What the connected printer receives. */
    static InputStream printerSink() throws Exception {
        // Reads the printer's private connected thread, then that thread's socket. Called before a
        // connection exists, the thread is null and the second read throws a NullPointerException.
        Object thread = field(BluetoothPrinter.INSTANCE, BluetoothPrinter.class, "mConnectedThread");
        BluetoothSocket socket = (BluetoothSocket) field(thread, Class.forName("com.renvevel.ConnectedThread"), "socket");
        return shadowOf(socket).getOutputStreamSink();
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField only sees fields declared on that exact class, hence the explicit type;
        // setAccessible lets a private field be read.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
