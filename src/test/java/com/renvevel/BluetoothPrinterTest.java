/*
 * Runs the BluetoothPrinter singleton against Robolectric's Bluetooth shadows. setUp pairs one
 * fake printer and registers a Handler that records a copy of each message the printer posts;
 * tests pick the printer from the DeviceDiscovery dialog, wait for state messages, reach the
 * connected socket by reflection and compare the exact bytes written with expected buffers. One
 * test swaps in a shadow that refuses the connection, one feeds status bytes back from the printer
 * side, and one unpairs devices. tearDown closes the service because the same printer instance
 * serves every test.
 */
package com.renvevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renvevel.Enums.NGXBarcodeCommands;
import com.renvevel.Enums.PrinterTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinterTest {
    private static final String MAC = "00:11:22:33:44:55";
    /**
     * The singleton outlives each test instance, so its service is closed in tearDown before the
     * next test starts it again.
     */
    private final BluetoothPrinter printer = BluetoothPrinter.INSTANCE;
    /**
     * The list is synchronized and find iterates it under its lock.
     */
    private final List<Message> messages = Collections.synchronizedList(new ArrayList<>());
    private Activity activity;

    /** A printer that refuses the connection: the socket it hands out is already closed. */
    @Implements(BluetoothDevice.class)
    public static class ShadowRefusingPrinter extends ShadowBluetoothDevice {
        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            // The socket is closed before it is handed out, so connecting on it fails.
            socket.close();
            return socket;
        }
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("BTP-R580");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // The device advertises the printer's own service UUID, as a real printer would.
        shadowOf(device).setUuids(new ParcelUuid[] {new ParcelUuid(BluetoothPrinter.sppUuid)});
        // Only bonded devices appear in the paired list that pickPrinter reads.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        printer.initService(activity, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copies the message, because the looper recycles the original once handleMessage
                // returns.
                messages.add(Message.obtain(msg));
            }
        });
        // as ViewFTODetailsActivity sets it up
        printer.setDebugService(true);
        // Width and type are set as the app configures them; the expected bytes in the tests
        // depend on both.
        printer.setPrinterWidth(PrinterWidth.PRINT_WIDTH_72MM);
        printer.setPrinterType(PrinterTypes.NGX_ESC_COMMANDS);
    }

    @After
    public void tearDown() {
        printer.closeService();
        // Runs whatever closing posted, so no queued message is left for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picksPrinterConnectsAndPrintsRasterImage() throws Exception {
        pickPrinter();
        BluetoothSocket socket = connectedSocket();
        // find ignores arg1 for messages other than state changes, so 0 stands for any.
        Message name = find(BluetoothPrinter.MESSAGE_DEVICE_NAME, 0);
        assertEquals("BTP-R580", name.getData().getString(BluetoothPrinter.DEVICE_NAME));
        assertEquals(MAC, name.getData().getString(BluetoothPrinter.DEVICE_MACID));

        // 576 x 40 receipt, the first 8 dots of each row black
        int[] colors = new int[576 * 40];
        Arrays.fill(colors, Color.WHITE);
        // For each of the 40 rows, indices y * 576 up to y * 576 + 8 are the first 8 dots of that
        // row.
        for (int y = 0; y < 40; y++) Arrays.fill(colors, y * 576, y * 576 + 8, Color.BLACK);
        Bitmap receipt = Bitmap.createBitmap(colors, 576, 40, Bitmap.Config.ARGB_8888);

        byte[] sent = sent(socket, () -> {
            printer.printRasterImage(receipt);
            printer.FeedLine(5);
        });

        // Each of the 40 rows takes 80 bytes, the 9 listed bytes followed by zeros, then 5 more
        // bytes follow for FeedLine(5).
        byte[] expected = new byte[40 * 80 + 5];
        for (int row = 0; row < 40; row++) {
            byte[] line = {0x1d, 0x76, 0x30, 0, 72, 0, 1, 0, (byte) 0xFF};
            System.arraycopy(line, 0, expected, row * 80, line.length);
        }
        // The five trailing bytes are the newlines from FeedLine(5).
        Arrays.fill(expected, 40 * 80, expected.length, (byte) '\n');
        assertArrayEquals(expected, sent);
    }

    @Test
    public void sendsEan13AndCode128Commands() throws Exception {
        pickPrinter();
        BluetoothSocket socket = connectedSocket();

        byte[] sent = sent(socket, () -> {
            // Both barcodes are written in one capture, so the expected buffer is their bytes back
            // to back.
            printer.printBarcode("590123412345", NGXBarcodeCommands.JAN13_EAN13, 80, 2, true);
            printer.printBarcode("{BAB12", NGXBarcodeCommands.CODE128, 80, 2, false);
        });

        byte[] expected = {0x1d, 0x48, 2, 0x1d, 0x6b, 2, '5', '9', '0', '1', '2', '3', '4', '1', '2', '3', '4', '5', 0,
                0x1d, 0x48, 0, 0x1d, 0x6b, 73, 6, '{', 'B', 'A', 'B', '1', '2'};
        assertArrayEquals(expected, sent);
    }

    @Test
    @Config(shadows = ShadowRefusingPrinter.class)
    public void failedConnectIsReportedThroughHandler() throws Exception {
        pickPrinter();
        // A refused socket must be reported as a connect exception through the Handler.
        assertTrue(waitFor(BluetoothPrinter.MESSAGE_STATE_CHANGE, BluetoothPrinter.STATE_CONNECT_EXCEPTION));
        // No connected state may have been reported in between.
        assertNull(find(BluetoothPrinter.MESSAGE_STATE_CHANGE, BluetoothPrinter.STATE_CONNECTED));
    }

    @Test
    public void statusAfterASingleAckIsStillReported() throws Exception {
        pickPrinter();
        BluetoothSocket socket = connectedSocket();
        // Bytes written to the feeder come out of the socket's input stream as if the printer had
        // sent them.
        OutputStream printerSends = shadowOf(socket).getInputStreamFeeder();
        InputStream received = socket.getInputStream();
        printerSends.write(0xAA); // ack, with no command waiting
        // Waits, for up to 5 s, until the app has read the ack, so the status bytes arrive as a
        // separate read.
        for (int i = 0; i < 500 && received.available() > 0; i++) Thread.sleep(10);
        printerSends.write(new byte[] {0x1B, 0x00, 0x66, 0x00}); // paper out
        assertTrue(waitFor(BluetoothPrinter.PRINTER_PAPER_OUT, 0));
        // The paper-out message carries its text in the STATUS_TEXT extra.
        assertEquals("PAPER OUT", find(BluetoothPrinter.PRINTER_PAPER_OUT, 0).getData().getString(BluetoothPrinter.STATUS_TEXT));
    }

    @Test
    public void unpairingLeavesOtherDevicesPaired() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice btp = adapter.getRemoteDevice(MAC), headset = adapter.getRemoteDevice("00:AA:BB:CC:DD:EE");
        shadowOf(headset).setName("Headset");
        shadowOf(headset).setBondState(BluetoothDevice.BOND_BONDED);
        for (BluetoothDevice d : Arrays.asList(btp, headset)) shadowOf(d).setCreatedBond(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(btp, headset)));
        // Two bonded devices are set up, the printer and a headset, so that the headset can be
        // checked after unpairing.
        assertTrue(printer.unPairBluetoothPrinters());
        assertEquals(BluetoothDevice.BOND_NONE, btp.getBondState());
        // Only the printer loses its bond; the headset stays bonded.
        assertEquals(BluetoothDevice.BOND_BONDED, headset.getBondState());
    }

    /** Opens the device list, checks the printer is listed and picks it. */
    private void pickPrinter() throws Exception {
        // Shows the discovery dialog; idling lets it build its lists.
        printer.showDeviceList(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's view is a LinearLayout whose child at index 1 is the paired-device list.
        LinearLayout list = (LinearLayout) shadowOf(DeviceDiscovery.INSTANCE.dialog).getView();
        ListView paired = (ListView) list.getChildAt(1);
        // Each paired entry reads as the name, a newline, then the MAC.
        assertEquals("BTP-R580\n" + MAC, paired.getAdapter().getItem(0));
        // Clicking the entry starts the connection to that device.
        paired.performItemClick(null, 0, 0);
    }

    /** Waits for the connected state and returns the socket the printer writes to. */
    private BluetoothSocket connectedSocket() throws Exception {
        // The connected state must arrive before the socket field holds the open socket.
        assertTrue(waitFor(BluetoothPrinter.MESSAGE_STATE_CHANGE, BluetoothPrinter.STATE_CONNECTED));
        // Reads private fields by name, so renaming mConnectedThread or socket breaks these tests.
        Object thread = field(printer, BluetoothPrinter.class, "mConnectedThread");
        return (BluetoothSocket) field(thread, ConnectedThread.class, "socket");
    }

    /**
     * A Runnable that may throw, so jobs can call printer methods with checked exceptions.
     */
    private interface Job {
        void run() throws Exception;
    }

    /** Runs the job while a reader drains the socket's 1 KiB pipe; returns every byte written. */
    private static byte[] sent(BluetoothSocket socket, Job job) throws Exception {
        // The sink yields what the printer writes to the socket; without a reader the small pipe
        // fills and the writer blocks, so the reader starts before the job.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[4096];
            try {
                // Reads until the stream ends, reports no bytes, or the interrupt surfaces as an
                // IOException.
                for (int n; (n = sink.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException interrupted) {
                // the job is over
            }
        });
        reader.start();
        job.run();
        // Waits, for up to 5 s, until the reader has drained everything still buffered.
        for (int i = 0; i < 500 && sink.available() > 0; i++) Thread.sleep(10);
        // The interrupt ends the blocked read; join makes sure out is complete before it is
        // copied.
        reader.interrupt();
        reader.join(5000);
        return out.toByteArray();
    }

    /** Idles the main looper until the Handler got (what, arg1), for at most 5 s. */
    private boolean waitFor(int what, int arg1) throws InterruptedException {
        // 500 passes of idle plus a 10 ms sleep give about 5 s.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (find(what, arg1) != null) return true;
            Thread.sleep(10);
        }
        return false;
    }

    private Message find(int what, int arg1) {
        synchronized (messages) {
            for (Message m : messages) {
                // Returns the first match in arrival order; arg1 is compared only for state
                // changes, other kinds match on what alone.
                if (m.what == what && (what != BluetoothPrinter.MESSAGE_STATE_CHANGE || m.arg1 == arg1)) return m;
            }
        }
        return null;
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only in the given class, so the class that declares the field
        // must be passed, not a subclass.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
