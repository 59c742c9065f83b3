package com.renvevel;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.Toast;

import com.renvevel.Enums.NGXBarcodeCommands;
import com.renvevel.Enums.PrinterTypes;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Bluetooth Printer API to connect with and print on BTP/NDP series printers
 */
public enum BluetoothPrinter {

    /**
     * single instance of the Bluetooth Printer
     */
    INSTANCE;

    /**
     * Thread that connects to a remote device
     */
    ConnectThread mConnectThread;

    int flags=0;
    private List printBuffer = new ArrayList();

    public DialogHelper dialogHelper = new DialogHelper(this, (byte) 0);

    /**
     * Message type: the connection state has changed
     */
    public static final int MESSAGE_STATE_CHANGE = 1;


    int connectionState;

    /**
     * {@link UUID} - Standard SerialPortService ID
     */
    static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * value to indicate the current socket state is unknown
     */
    public static final int STATE_NONE = 0;
    /**
     * value to indicate the current socket state is listening
     */
    public static final int STATE_LISTEN = 1;
    /**
     * Value to indicate the current socket state is in connecting state
     */
    public static final int STATE_CONNECTING = 2;
    /**
     * value to indicate the current socket state is in connected state
     */
    public static final int STATE_CONNECTED = 3;
    /**
     * value to indicate the current socket state is unable to connect
     */
    public static final int STATE_CONNECT_EXCEPTION = 4;
    // Message types sent to the Handler
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_STATUS = 5;
    // Key names of the data sent to the Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String DEVICE_MACID = "device_macid";
    public static final String STATUS_TEXT = "status_text";
    /**
     * STICKER_LENGTH through BATTERY_CHARGE_LEVEL are Handler message types alongside 1, 4 and 5.
     * MESSAGE_DEVICE_NAME shares the value 4 with STATE_CONNECT_EXCEPTION, but one is a message
     * type and the other a state carried in arg1.
     */
    public static final int STICKER_LENGTH = 11;
    public static final int PRINT_FINISH = 10;
    public static final int PRINTER_SWITCHED_OFF = 9;
    public static final int PRINTER_PAPER_IN = 8;
    public static final int PRINTER_PAPER_OUT = 7;
    public static final int BATTERY_CHARGE_LEVEL = 6;
    public static final String ADC_VALUE = "adc_value";
    public static final String PRINT_STATUS = "print_status";
    public static final String STICKER_LENGTH_VALUE = "sticker_length";
    private PrinterTypes printerType = PrinterTypes.NGX_CUSTOM_COMMANDS;
    private ConnectedThread mConnectedThread;
    private ListenThread listenThread;
    /**
     * {@link BluetoothAdapter} - bluetooth adapter of the device
     */
    BluetoothAdapter bluetoothAdapter = null;
    /**
     * The Handler that gets information back from the BluetoothService
     */

    Handler mHandler = null;
    private String preferredDevice = "";
    private int printerStatus = 0;
    private String statusMessage;
    private boolean enableRequested = false;
    private TextPaint defaultPaint;
    private DeviceDiscovery deviceListHelper = DeviceDiscovery.INSTANCE;

    static boolean deviceListShowing = false;
    private SharedPreferences preferences;
    private static final String mBtpDevice = "mBtpDevice";
    // request code of the intent that asks to enable Bluetooth
    private static final int REQUEST_ENABLE_BT = 2;

    byte[] responseBytes = new byte[4];

    private int width = 48;

    boolean suppressAutoDisconnect=false;
    private static byte[] disableAutoSwitchOffCmd = {0x1b,0x41};
    private static byte[] batteryStatusCmd = {0x1b,0x42};
    private static byte[] paperStatusCmd = {0x1b,0x43};
    private static byte[] printAckStartCmd = {0x1b, 0x25};
    private static byte[] printAckStopCmd = {0x1b, 0x26};
    static volatile boolean printFinished = false;
    ArrayBlockingQueue commandQueue  = new ArrayBlockingQueue( 1 );
    private static byte[] stickerLengthCmd = {0x1b, 0x45};
    /**
     * These flags are static and are not touched by resetState, so they outlast closeService.
     */
    private static boolean printAckEnabled=false;
    private static boolean softwareFlowControl=false;

    static {
        // further command sequences that are built but never sent
        byte[] escSlashCmd = {0x1b, 0x2f, 0x00};
        byte[] escGCmd = {0x1b, 0x47};
        byte[] escICmd = {0x1b, 0x49};
        byte[] escHCmd = {0x1b, 0x48};
        byte[] escKCmd = {0x1b, 0x4b};
    }

    /**
     * Enum field initializers run before this constructor, so dialogHelper already exists when
     * resetState clears its context.
     */
    BluetoothPrinter() {
        resetState();
    }

    /**
     * Turns a packet length that includes the 4 header bytes into the two big-endian bytes of the
     * data length. A 52-byte packet gives 52 - 4 = 48, returned as {0x00, 0x30}.
     */
    private static byte[] packetLengthBytes(int i) {
        i -= 4;
        return (new byte[] {
                (byte) (i >>> 8), (byte) (i)
        });
    }

    /**
     * Length of the packet without its trailing zero bytes, the 4 header bytes included
     */
    private static int trimmedLength(byte[] packet) {

        // The scan stops at index 5, so trimming never cuts into the header. An all-zero data part
        // yields 4, a header whose length field is 0. A packet whose last non-zero byte is at
        // index 20 yields 21, and its length field becomes 17.
        int sz;
        for (sz = packet.length - 1; sz > 4; sz--) {
            if (packet[sz] != 0)
                return sz + 1;
        }

        // the first data byte counts when it is the only non-zero one
        return packet[sz] != 0 ? sz + 1 : sz;
    }

    /**
     * Checks whether the device name starts with BTP or NDP
     */
    static boolean isFileOrUrl(BluetoothPrinter printer, String str)
    {
        // Upper-casing makes the check case-insensitive; null gives false. The printer argument
        // plays no part.
        return str != null && (str.toUpperCase(Locale.getDefault()).startsWith("BTP")||str.toUpperCase(Locale.getDefault()).startsWith("NDP"));
    }

    public final void SetSoftwareFlowControl(boolean bSoftFlowControl)
    {
        softwareFlowControl=bSoftFlowControl;
    }


    /**
     * Clears connection, threads, handler, context and preferences. The print buffer, printer
     * type, width, flow control and ack settings are kept. Afterwards initService must run again
     * before preferences is used.
     */
    private void resetState() {
        DebugLog.logTrace("initClassMembers");
        bluetoothAdapter = null;
        mHandler = null;

        listenThread = null;
        mConnectThread = null;
        mConnectedThread = null;
        connectionState = 0;
        dialogHelper.context = null;
        DialogHelper.setActivityVariable(dialogHelper, null);
        preferences = null;
        preferredDevice = "";
        printerStatus = 0;
        statusMessage = "";
        deviceListShowing = false;
        suppressAutoDisconnect=false;
    }

    /**
     * Start the connect thread to initiate a connection to a remote device.
     * @param device The BluetoothDevice to connect
     */
    private synchronized void connectToDevice(BluetoothDevice device) {

        // Cancel any thread attempting to make a connection
        if (connectionState == STATE_CONNECTING) {
            // A pending connect thread is cancelled only while the state is STATE_CONNECTING.
            if ( mConnectThread != null ) {
                mConnectThread.cancel();
                mConnectThread = null;
            }
        }

        // Cancel any thread currently running a connection
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }

        // Start the thread to connect with the given device
        mConnectThread = new ConnectThread(this, device);
        // The state changes after start(), so the new thread is already running when the Handler
        // hears of STATE_CONNECTING.
        mConnectThread.start();
        setState(STATE_CONNECTING);
    }

    /**
     * Forgets the connect thread of the given printer
     */
    static ConnectThread clearConnectThread(BluetoothPrinter printer, ConnectThread thread) {
        // Always returns null so callers can assign the result to their own reference.
        printer.mConnectThread = null;
        return null;
    }

    /**
     * Sends a status text to the Handler with the given message type
     */
    static void sendStatusText(BluetoothPrinter printer, int what, String text) {
        if ( printer.mHandler != null ) {
            Message msg = printer.mHandler.obtainMessage(what);
            Bundle bundle = new Bundle();
            bundle.putString(STATUS_TEXT, text);
            msg.setData(bundle);
            printer.mHandler.sendMessage(msg);
        }
    }

    /**
     * Sends the measured sticker length to the Handler
     */
    static void sendStickerLength(BluetoothPrinter printer, int what, short length) {
        if ( printer.mHandler != null ) {
            // The what argument is ignored; the message type is always STICKER_LENGTH.
            Message msg = printer.mHandler.obtainMessage(STICKER_LENGTH);
            Bundle bundle = new Bundle();
            bundle.putShort(STICKER_LENGTH_VALUE, length);
            msg.setData(bundle);
            printer.mHandler.sendMessage(msg);
        }
    }

    static void requestConnection(BluetoothPrinter printer, BluetoothDevice device) {
        printer.connectToDevice(device);
    }

    static void connectionEstablished(BluetoothPrinter printer, BluetoothSocket socket, BluetoothDevice device) {
        printer.onConnected(socket, device);
    }

    static void postStatus(BluetoothPrinter printer, String message) {
        printer.notifyStatus(message);
    }

    static void clearBufferFull(BluetoothPrinter printer, boolean full) {
        // The argument is ignored and the flag is always cleared, which releases a write waiting
        // under software flow control.
        printer.SetBufferFullStatus(false);
    }

    static boolean resetDeviceListShowing(boolean showing) {
        // The argument is ignored; the flag is always cleared and false returned.
        deviceListShowing = false;
        return false;
    }

    /**
     * Sends the print finish status to the Handler and marks the print as finished
     */
    static void notifyPrintFinished(BluetoothPrinter printer, String status) {
        if ( printer.mHandler != null ) {
            Message msg = printer.mHandler.obtainMessage(PRINT_FINISH);
            Bundle bundle = new Bundle();
            bundle.putString(PRINT_STATUS, status);
            msg.setData(bundle);
            printer.mHandler.sendMessage(msg);
        }
        // printFinished is set even when no Handler is registered.
        printFinished = true;
    }

    /**
     * Indicate that the connection attempt failed and stop the service.
     */
    static void connectionFailed(BluetoothPrinter printer) {
        DebugLog.logTrace("Bluetooth connection failed");
        // The Handler sees STATE_CONNECT_EXCEPTION, which also dismisses the dialog, and then
        // STATE_NONE from stop().
        printer.setState(STATE_CONNECT_EXCEPTION);
        printer.stop();
    }

    /**
     * Set the current state of the service connection
     * @param state An integer defining the current connection state
     */
    final synchronized void setState(int state) {
        DebugLog.logTrace("conn state " + connectionState + " -> " + state);
        connectionState = state;

        if ( state == STATE_CONNECTING || state == STATE_LISTEN )
            dialogHelper.progressDialog.show();
        else if ( state == STATE_CONNECTED || state == STATE_CONNECT_EXCEPTION )
            dialogHelper.progressDialog.dismiss();

        // Give the new state to the Handler so the UI Activity can update
        if ( mHandler != null )
            mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /**
     * Start the service to listen on the connection
     */
    final synchronized void start() {
        DebugLog.logTrace();

        // Cancel any thread attempting to make a connection
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }

        // Cancel any thread currently running a connection
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }

        // Start the thread to listen on a BluetoothServerSocket
        if ( listenThread == null ) {
            // A running listen thread is kept, so repeated calls do not stack listeners.
            listenThread = new ListenThread(this);
            listenThread.start();
        }

        setState(STATE_LISTEN);

    }

    final synchronized void stop() {
        DebugLog.logTrace();

        // Any exception is swallowed, and the steps after the one that threw are skipped.
        try {
            // Cancel any thread attempting to make a connection
            if (mConnectThread != null) {
                mConnectThread.cancel();
                mConnectThread = null;
            }

            // Cancel any thread currently running a connection
            if (mConnectedThread != null) {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }

            // Cancel any thread accepting connections
            if (listenThread != null) {
                listenThread.cancel();
                listenThread = null;
            }

            setState(STATE_NONE);
        } catch (Exception e) {
        }
    }

    /**
     * printerStatus 1 means Bluetooth is on; any other value throws. An address that is not a
     * valid Bluetooth address makes getRemoteDevice throw IllegalArgumentException.
     */
    private void connectToSavedDevice() throws Exception {
        if(printerStatus != 1){
            throw new Exception("Bluetooth is turn off");
        }
        //Get the Paired Device Details
        if(preferredDevice.length() > 0) {
            DebugLog.logTrace("Saved Bluetooth Device : " + preferredDevice);
            BluetoothDevice btDevice;
            btDevice = bluetoothAdapter.getRemoteDevice(preferredDevice);
            if(btDevice == null) {
                DebugLog.logTrace("Null device");
                return;
            }
            // Attempt to connect to the device
            if(btDevice.getBondState() != BluetoothDevice.BOND_NONE) {
                // Bonded and bonding devices are connected to directly.
                connectToDevice(btDevice);
            } else {
                // An unbonded device only gets a bond request and no connection is made, so
                // connecting needs another call after pairing.
                try {
                    btDevice.createBond();
                } catch (Exception e) {
                    DebugLog.logException(e);
                }
            }
        } else {
            DebugLog.logTrace("No Saved Bluetooth Device");
        }
    }

    public final void FindStickerLength(){
        write(stickerLengthCmd);
    }

    /**
     * For custom commands, cuts the buffer into rows of width bytes and frames each row as ESC
     * '1', a 2-byte little-endian data length, then the row with its trailing zero bytes dropped;
     * the whole job ends with ESC '2'. Other printer types get the buffer unchanged, so ESC/POS
     * commands pass through here as they are.
     */
    private void writeFramed (byte[] buffer) {
        if(printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            int i;
            if(printAckEnabled){
                setPrintAckStart();
            }

            // One array serves every full row. Each copy overwrites all width data bytes, so
            // nothing from the previous row carries into the next.
            byte[] t = new byte[width+4];
            List <Byte>res = new ArrayList<Byte>();
            t[0] = 27;
            t[1] = 0x31;
            // Example with width 48 and a 100-byte buffer: two 48-byte rows are framed here, then
            // a 4-byte rest packet below.
            for ( i = 0; i < buffer.length / width; i++ ) {

                System.arraycopy(buffer, i * width, t, 4, width );
                // Only the trimmed length is appended, so blank dots at the end of a row are not
                // transmitted.
                int packetLength =trimmedLength(t);
                byte[]bytes = packetLengthBytes(packetLength);
                // packetLengthBytes returns the high byte first, so storing index 1 at t[2] puts
                // the low byte first on the wire. 48 data bytes become 0x30 0x00.
                t[2] = bytes[1];
                t[3] = bytes[0];
                for(int index=0;index<packetLength;index++){
                    res.add(t[index]);
                }
            }
            // After the loop i equals buffer.length / width, so i * width is where the rest
            // begins.
            int rest = buffer.length % width;
            if ( rest != 0 ) {
                byte[] temp = new byte[rest + 4];
                temp[0] = 27;
                temp[1] = 0x31;
                System.arraycopy(buffer, i * width, temp, 4, rest);
                int packetLength =trimmedLength(temp);
                byte[]bytes = packetLengthBytes(packetLength);
                temp[2] = bytes[1];
                temp[3] = bytes[0];
                for(int index=0;index<packetLength;index++){
                    res.add(temp[index]);
                }
            }
            // ESC '2' is always appended, so an empty buffer still sends this two-byte trailer on
            // its own.
            res.add((byte)27);
            res.add((byte)50);
            byte[] data = new byte[res.size()];
            for(int index=0;index<res.size();index++){
                data[index]=res.get(index);
            }
            write(data);
            if(printAckEnabled){
                setPrintAckStop();
            }
        } else {
            write(buffer);
        }
    }

    public final boolean getStatus(boolean val)
    {
        return val;
    }

    private volatile boolean bufferFull=false;

    private void SetBufferFullStatus(boolean val)
    {
        synchronized(this)
        {
            Log.i("BtPrinter", "in setBufferFullStatus: "+val);
            Log.i("BtPrinter", "Time: in setBufferFullStatus: "+System.currentTimeMillis());
            bufferFull=val;
        }
    }

    /**
     * Write to the ConnectedThread in an unsynchronized manner
     *
     * @param out
     *            The bytes to write
     * @see ConnectedThread#write(byte[])
     */
    private void write(byte... out) {
        // The connected thread is read under the lock so the state check and the thread reference
        // match. The write itself runs outside the lock, so a slow write does not hold up state
        // changes.
        ConnectedThread r;
        Log.i("BtPrinter", "write: bytes "+out.length);
        // Synchronize a copy of the ConnectedThread
        synchronized (this) {
            // Anything written while not connected is dropped without notice; callers that must
            // report this check getState() first.
            if (connectionState != STATE_CONNECTED) {
                return;
            }
            // onConnected starts the connected thread before it sets STATE_CONNECTED, so r is set
            // whenever the check above passes.
            r = mConnectedThread;

        }
        // Perform the write unsynchronized

        try {
            // With software flow control, data goes out in chunks of at most 1024 bytes, each sent
            // only once bufferFull is false. The flag is polled every 10 ms and is volatile, so a
            // clear made on another thread is seen here.
            if(softwareFlowControl)
            {
                try {

                    final int fullDataLength = out.length;
                    int sentSoFarInBytes = 0;
                    byte[] lastBuffer;
                    byte[] packet = new byte[1024];
                    // Data of up to 1024 bytes goes out as one write after a single wait.
                    if(out.length<=1024)
                    {
                        while(bufferFull)
                        {
                            Thread.sleep(10);
                        }

                        r.write(out);
                    }
                    else
                    {
                        int iMaxPacketSize = 1024;
                        int iQuotient = out.length / iMaxPacketSize;
                        int j;
                        // Example for 2500 bytes: two full 1024-byte chunks here, then a 452-byte
                        // rest. bufferFull is set after the first chunk only, so the second chunk
                        // waits until clearBufferFull or SetBufferFullStatus(false) clears it.
                        for ( j = 0; j < iQuotient; j++ )
                        {
                            System.arraycopy( out, j * iMaxPacketSize, packet, 0, iMaxPacketSize );
                            while(bufferFull)
                            {
                                Log.i("BtPrinter", "is full");
                                Log.i("BtPrinter", "Time: " + System.currentTimeMillis());
                                Thread.sleep(10);
                            }
                            Log.i("BtPrinter", "is not full");
                            Log.i("BtPrinter", "Time: " + System.currentTimeMillis());
                            r.write(packet);
                            // No flag is set after the last full chunk, so a rest that follows is
                            // written without waiting for another clear.
                            if(j<(iQuotient-1))
                            {
                                SetBufferFullStatus(true);
                            }

                            // packet is always the full 1024-byte array, so each chunk adds 1024.
                            sentSoFarInBytes=sentSoFarInBytes+ packet.length;
                            Log.i("BtPrinter", "Till now data sent: "+sentSoFarInBytes);
                        }


                        if ((out.length % iMaxPacketSize) != 0 ) {
                            int restLength = out.length % iMaxPacketSize;
                            lastBuffer = new byte[restLength];

                            System.arraycopy(out, j * iMaxPacketSize, lastBuffer, 0, restLength);
                            while(bufferFull)
                            {
                                Log.i("BtPrinter", "is full");
                                Thread.sleep(10);
                            }
                            Log.i("BtPrinter", "is not full");
                            r.write(lastBuffer);
                            sentSoFarInBytes=sentSoFarInBytes+ lastBuffer.length;
                            Log.i("BtPrinter", "Till now data sent: "+sentSoFarInBytes);
                        }
                        Log.i("BtPrinter", "Actual data length: "+fullDataLength);
                        Log.i("BtPrinter", "Total Data sent: "+sentSoFarInBytes);

                        if(fullDataLength!=sentSoFarInBytes)
                        {
                            Log.i("BtPrinter", "data missed in bytes: "+(fullDataLength-sentSoFarInBytes));
                        }
                        else
                        {
                            Log.i("BtPrinter", "All data sent");

                        }
                    }

                }

                catch(Exception ie)
                {
                    // Any failure during a flow-controlled send, including an interrupted sleep,
                    // closes the connection.
                    disconnectFromPrinter();
                    Log.i("BtPrinter", "error occurred wile printing");
                }

            }
            else
            { r.write(out);}


        }

        catch(Exception e)
        {
            // Any write failure closes the connection; the caller learns of it only through the
            // resulting state change.
            disconnectFromPrinter();
            return;
        }



    }

    /**
     * Builds GS k with the given type byte, the payload as UTF-8, then a terminating NUL byte.
     */
    private static byte[] barcodeCommand(int code, String payload)
    {
        return ImageUtils.concat(ImageUtils.concat(new byte[] {0x1d, 0x6b, (byte) code},
                payload.getBytes(StandardCharsets.UTF_8)), new byte[1]);
    }

    /**
     * Creates a barcode of the given type with the given height, width and content.
     * If it is a QR code, the height should be between 1 and {@link ImageUtils#getMaxImgPrintWidth()},
     * otherwise it should be 1..255
     *
     * @param message the message to encode
     * @param printQRType the bar code type
     * @param barcodeHeight the height, depending on the barcode type
     * @param minWidth at least 1
     * @param textAlignment the alignment which is relevant only for text
     * @param addText if true then the text will be included under the barcode
     * @return the barcode bitmap
     * @throws Exception if height or width are out of range
     */
    private Bitmap createBarcodeBitmap(String message, NGXBarcodeCommands printQRType, int barcodeHeight, int minWidth, Layout.Alignment textAlignment, boolean addText ) throws Exception {

        if ( minWidth > getMaxImgPrintWidth() ) {
            throw new Exception("QR Code width should be less than " + getMaxImgPrintWidth() + "1" + ", but got " + minWidth);
        }

        if ( printQRType == NGXBarcodeCommands.QRCode) {
            if (barcodeHeight <=0 || barcodeHeight > getMaxImgPrintWidth())
                throw new Exception("QR Code height should be between 1 and  " + getMaxImgPrintWidth() + ", but got " + barcodeHeight);
        } else {
            if ( barcodeHeight <= 0 || barcodeHeight > 255 ) {
                Toast.makeText(dialogHelper.context, "Barcode Height should be between 1 and 255, but got " + barcodeHeight, Toast.LENGTH_LONG).show();
                throw new Exception("Barcode Height should be between 1 and 255, but got " + barcodeHeight);
            }

        }

        if ( minWidth <= 0 ) {
            Toast.makeText(dialogHelper.context, "\"Minimum Barcode Width should be 1, but got" + minWidth, Toast.LENGTH_SHORT).show();
            throw new Exception("Minimum Barcode/QRcode Width should be 1, but got " + minWidth);
        }

        return DialogHelper.generateBarcode(message, printQRType, minWidth, barcodeHeight, textAlignment, addText);
    }

    /**
     * Builds GS v 0 raster lines. The width is rounded up to a multiple of 8 dots, and the height
     * is scaled to keep the aspect ratio and also rounded up to a multiple of 8.
     */
    static private byte[] bitmap2raster(Bitmap bm, int width, int len) {

        width = ((width + 7)/8) << 3; // round up to a multiple of 8

        // Example: width 384 and a 200x100 bitmap give (384 * 100 / 200 + 7) / 8 * 8 = 192 rows.
        int height =  ((width * bm.getHeight()/bm.getWidth() + 7)/8) << 3;

        // A bitmap that already has the target width is used unscaled, so its height is then not
        // rounded.
        final Bitmap bm2 = bm.getWidth() != width ? ImageUtils.scaleBitmap(bm, width, height) : bm;
        byte[] bb1 = ImageUtils.bitmapToPixels(bm2);
        byte[] bb2 = ImageUtils.pixelsToBits(bb1);

        return toRasterCommands(bb2, width);

    }

    /**
     * bb2 must hold one byte per pixel, each 0 or 1, row after row; any other value indexes past
     * the two-element tables. len counts whole rows, so a partial last row is dropped.
     */
    private static byte[] toRasterCommands(byte[] bb2, int width) {

        int len = bb2.length/width;
        int linelen = width/8;
        int s = 0;
        int d = 0;

        // Each table maps a pixel value of 0 or 1 to its bit in the output byte. The leftmost
        // pixel becomes the most significant bit, and the eighth pixel is added as it is.
        int[] b80 = {0, 0x80};
        int[] b40 = {0, 0x40};
        int[] b20 = {0, 0x20};
        int[] b10 = {0, 0x10};
        int[] b8 = {0, 0x08};
        int[] b4 = {0, 0x04};
        int[] b2 = {0, 0x02};

        // Each line takes 8 header bytes plus linelen data bytes; a width of 384 gives 48 + 8 = 56
        // bytes per line.
        byte[] dest = new byte[len*(linelen + 8)];

        for ( int i = 0; i < len; i++ ) {
            // GS v 0 header of one line: mode 0, xL = bytes per line, xH = 0, yL = 1, yH = 0

            dest[d++] = 0x1d;
            dest[d++] = 0x76;
            dest[d++] = 0x30;
            dest[d++] = 0;
            dest[d++] = (byte) linelen;
            dest[d++] = 0;
            dest[d++] = 1;
            dest[d++] = 0;

            for ( int k = 0; k < linelen; k++ ) {
                int sum = b80[bb2[s]] + b40[bb2[s+1]] + b20[bb2[s+2]] + b10[bb2[s+3]] +
                        b8[bb2[s+4]] + b4[bb2[s+5]] + b2[bb2[s+6]] + bb2[s+7];
                dest[d++] = (byte) (sum);
                s += 8;
            }
        }

        return dest;
    }

    /**
     * Print bitmap as raster lines
     * @param bm
     * @param width
     * @param len
     */
    private void printBitmapRaster(Bitmap bm, int width, int len)
    {
        byte[] pachetBuffer = bitmap2raster(bm,width,0);
        writeFramed(pachetBuffer);
    }

    private void printRasterBitmapAlt(Bitmap bm, int width, int len)
    {
        // Same rounding as bitmap2raster, but the bitmap is always scaled and its bits come from
        // pixelsToBitsReversed.
        width = ((width + 7)/8) << 3; // round up to a multiple of 8
        int height =  ((width * bm.getHeight()/bm.getWidth() + 7)/8) << 3;
        final Bitmap bm2 = ImageUtils.scaleBitmap(bm, width, height );
        byte[] bb1 = ImageUtils.pixelsToBitsReversed(ImageUtils.bitmapToPixels(bm2));
        byte[] pachetBuffer = toRasterCommands(bb1, width);
        writeFramed(pachetBuffer);
    }

    public final boolean GetPaperStatus() {
        DebugLog.logTrace();
        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            return false;
        }
        write(paperStatusCmd);
        notifyStatus("Paper Status Command Sent");
        return true;
    }

    public final boolean disableAutoSwitchOff() {
        DebugLog.logTrace();
        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            return false;
        }
        write(disableAutoSwitchOffCmd);
        notifyStatus("Disabled Autoswitch off");
        return true;
    }

    final public void FeedLine(){
        write((byte) '\n');
    }

    final public void FeedLine(int linefeeds){
        // Each line feed is a separate one-byte write; zero or a negative count sends nothing.
        for (int i = 0; i < linefeeds; i++) {
            FeedLine();
        }
    }

    /**
     * Initializes bluetooth socket service and requests to enable Bluetooth if it is off
     * @param context - Provide current activity context
     * @return - Returns TRUE if this Device supports Bluetooth
     * @throws BluetoothNotSupportedException - Thrown if this Device doesn't support Bluetooth
     */
    public final boolean initService(Context context) throws BluetoothNotSupportedException {
        // Print the service status information
        DebugLog.logTrace();
        // Always true; lack of Bluetooth is signalled by the exception instead.
        final boolean status = true;

        // printerStatus stays 0 until Bluetooth is known to be on, so a service initialized with
        // Bluetooth off can be initialized again. Once it is 1, later calls return at once and the
        // new context is not taken.
        if(printerStatus != 0){
            notifyStatus("Bluetooth Printer is already initialized - " + printerStatus);
            return status;
        }

        // If the context is null, throw.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be Null");
        }

        dialogHelper.context = context;

        // Get the local bluetoothAdapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported.
        if (bluetoothAdapter == null) {
            throw new com.renvevel.BluetoothNotSupportedException();
        }

        printerStatus = 0;
        // read the settings for the preferred printer
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferredDevice = preferences.getString(mBtpDevice, "");

        connectionState = STATE_NONE;
        try {
            // A failed cast to Activity is only logged here, but the cast for the enable request
            // below throws for a non-Activity context when Bluetooth is off.
            DeviceDiscovery.checkBTPermissions(deviceListHelper, (Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }


        notifyStatus("Bluetooth Printer is initialized OK");

        // If BT is not on, request that it be enabled.
        // A dialog will appear requesting user permission to enable Bluetooth
        if ( !bluetoothAdapter.isEnabled() ) {
            // Set before the enable dialog so the pause it causes does not disconnect. The result
            // arrives through onActivityResult with REQUEST_ENABLE_BT.
            enableRequested = true;
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ((Activity) context).startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        }
        else {
            printerStatus = 1;//bt is already enabled
        }
        // This paint, with text size 16, is the one printUnicodeText(String) uses.
        defaultPaint = new TextPaint();
        defaultPaint.setColor(Color.BLACK);
        defaultPaint.setTextSize(16);

        return status;
    }

    /**
     * Initializes bluetooth socket service with a Handler for runtime messages
     * @param context - Provide current activity context
     * @param mHandler - Handler is used to feed back runtime messages to activity thread
     * @return - Returns TRUE if this Device supports Bluetooth
     * @throws BluetoothNotSupportedException - Thrown if this Device doesn't support Bluetooth
     */
    public final boolean initService(Context context, Handler mHandler)throws BluetoothNotSupportedException {
        // Print the service status information
        DebugLog.logTrace();

        if (mHandler == null) {
            throw new IllegalArgumentException("Handler cannot be Null");
        }
        // The handler is stored even when initService then returns early because the service is
        // already initialized.
        this.mHandler = mHandler;
        return initService(context);
    }

    /**
     * Called from Activity's onPause method. Disconnects from the printer unless auto disconnect
     * is suppressed or enabling Bluetooth has been requested.
     */
    final public void onActivityPause() {
        DebugLog.logTrace();

        if ( !(suppressAutoDisconnect || enableRequested) )
            disconnectFromPrinter();
    }

    /**
     * Called from Activity's onDestroy method. Closes the service.
     */
    final public void onActivityDestroy() {
        DebugLog.logTrace();
        closeService();
    }

    /**
     * Called from Activity's onResume method. Restarts listening if Bluetooth is on
     * and no connection exists.
     */
    final public void onActivityResume() {
        DebugLog.logTrace();

        DebugLog.logTrace("mPrinterStatus : " + printerStatus + "; state : " + getState());

        if ( !(suppressAutoDisconnect || enableRequested) && printerStatus > 0 && getState() == STATE_NONE )
            start();

        // enableRequested is cleared only after the check above, so the resume that follows the
        // enable dialog does not start listening.
        if ( enableRequested )
            enableRequested = false;

    }

    /**
     * Requires initService to have run, since preferences is set there. The old connection ends
     * before the new address is saved and connected, and apply() writes the preference in the
     * background.
     */
    protected final void savePreferredDevice(String devAddress) throws Exception {
        DebugLog.logTrace();
        preferredDevice = devAddress;

        // forcefully end any existing connection
        disconnectFromPrinter();

        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putString(mBtpDevice, preferredDevice);
        prefEditor.apply();

        connectToSavedDevice();
    }

    /**
     * Called from activity's onActivityResult method. This method is used to capture the result of
     * the request to enable Bluetooth
     * @param requestCode - Request code to identify caller from whom intent has come and processed
     * @param resultCode - If the resultCode OK, then the saved device is connected or the device list
     *                   is displayed
     * @param activity - The activity context of the parent activity
     */
    public final void onActivityResult(int requestCode, int resultCode, Activity activity) {
        DebugLog.logTrace();
        try {
            // Only the enable-Bluetooth request is handled; other request codes are ignored.
            if ( requestCode == REQUEST_ENABLE_BT ) {
                if ( resultCode == Activity.RESULT_OK ) {
                    printerStatus = 1;
                    if( preferredDevice.length() > 0 ) {
                        connectToSavedDevice();
                    } else {
                        showDeviceList(activity);
                    }
                } else {
                    printerStatus = 0;
                    notifyStatus("Bluetooth not enabled");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Closes the service and cleans all the allocated resources of this device
     */
    public final void closeService() {
        DebugLog.logTrace();
        if ( printerStatus > 0 )
            stop();
        if ( deviceListShowing ) {
            deviceListHelper.stopDiscovery();
        }

        // resetState sets printerStatus to 0, so the next initService runs fully again.
        resetState();
    }

    /**
     * Connects to the saved printer
     * @param context - current context
     */
    public final void connectToPrinter(Context context) throws Exception {
        DialogHelper.setActivityVariable(dialogHelper, context);
        connectToSavedDevice();
    }

    /**
     * Turns debug logging of the service on or off
     */
    public final void setDebugService(boolean dbg) {
        DebugLog.setDebugMode(dbg);
        DebugLog.logTrace((dbg?"Bluetooth Printer Service Debug - ON":"Bluetooth Printer Service Debug - OFF"));
    }

    private void notifyStatus(String message) {
        statusMessage = message;
        // Send the message back to application Activity
        if ( mHandler != null ) {
            Message msg = mHandler.obtainMessage(MESSAGE_STATUS);
            Bundle bundle = new Bundle();
            bundle.putString(STATUS_TEXT, message);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }

    }

    /**
     * Clears any preferred printer and shows the list of devices to choose from
     * @param context - current activity
     */
    public final void showDeviceList(Activity context) throws Exception {
        DebugLog.logTrace();

        if ( context == null ) {
            throw new Exception("Activity should not be null");
        }

        if ( preferredDevice.length() > 0 ) {
            clearPreferredPrinter();
        }

        deviceListShowing = true;

        DialogHelper.setActivityVariable(dialogHelper, context);

        deviceListHelper.showDeviceList(context);
    }

    /**
     * Check the charge status of the battery
     * @return TRUE if command is send to the BT printer successfully
     */
    final public boolean GetBatteryStatus() {
        // Non-custom printers get an exception before the connection is checked.
        if(printerType != PrinterTypes.NGX_CUSTOM_COMMANDS){
            throw new UnsupportedOperationException("This feature is not available for ESC_POS Printer");
        }
        DebugLog.logTrace();
        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            return false;
        }
        write(batteryStatusCmd);
        notifyStatus("Battery Status Command Sent");
        return true;
    }

    /**
     * Clear the stored preferred printer
     */
    public final void clearPreferredPrinter() {
        DebugLog.logTrace();
        preferredDevice = "";

        // Requires initService to have run, since preferences is set there.
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putString(mBtpDevice, preferredDevice);
        prefEditor.apply();
        disconnectFromPrinter();
    }

    /**
     * Disconnect the connected bluetooth printer and release resources.
     */
    public final void disconnectFromPrinter() {
        DebugLog.logTrace();
        stop();
    }

    public final void setPrinterType(PrinterTypes type){
        printerType = type;
    }

    /**
     * Set the width of the printing area, by default 48mm.
     */
    public final boolean setPrinterWidth(PrinterWidth printerPageWidth) {

        boolean result;
        int newMaxWidthPixels;

        // width counts bytes per dot row: 48 bytes of 8 dots give 384 dots, and 72 bytes give 576.
        // Any other value leaves both widths unchanged and returns false.
        switch (printerPageWidth) {
            case PRINT_WIDTH_48MM:
                width = 48;
                newMaxWidthPixels = 384;
                result = true;
                break;

            case PRINT_WIDTH_72MM:
                width = 72;
                newMaxWidthPixels = 576;
                result = true;
                break;

            default:
                newMaxWidthPixels = 0;
                result = false;
                break;
        }

        if (result) {
            ImageUtils.setMaxImgPrintWidth(newMaxWidthPixels);
        }

        return result;
    }

    /**
     * Removes the bond of every paired printer (a name starting with BTP or NDP, as in the device
     * list) through removeBond found by reflection. bluetoothAdapter must have been set by
     * initService.
     */
    public final boolean unPairBluetoothPrinters() {
        DebugLog.logTrace();
        boolean removed = false;
        Set pairedDevices = bluetoothAdapter.getBondedDevices();
        try {
            Class<?> btDeviceInstance = Class.forName(BluetoothDevice.class.getCanonicalName());
            Method removeMethod = btDeviceInstance.getMethod("removeBond");
            for(Iterator iterator = pairedDevices.iterator(); iterator.hasNext();){
                BluetoothDevice al = (BluetoothDevice) iterator.next();
                DebugLog.logTrace("Device Name : " + al.getName());
                if (isFileOrUrl(this, al.getName())) {
                    removeMethod.invoke(al);
                    DebugLog.logTrace("Cleared Pairing");
                    removed = true;
                }
            }
            // clearPreferredPrinter also disconnects, so the printer is disconnected twice here.
            if ( removed ) {
                disconnectFromPrinter();
                clearPreferredPrinter();
                return true;
            }
        } catch(Exception e){
            // A failure part way leaves the devices handled before it unpaired and returns false.
            DebugLog.logException("Error pairing", e);
        }
        return false;
    }

    /**
     * Start the ConnectedThread to begin managing a Bluetooth connection
     * @param socket The BluetoothSocket on which the connection was made
     * @param device The BluetoothDevice that has been connected
     */
    private synchronized void onConnected(BluetoothSocket socket, BluetoothDevice device) {

        DebugLog.logTrace("bluetooth connection established to : " + device.getAddress());

        // Cancel the thread that completed the connection
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }

        // Cancel any thread currently running a connection
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }

        // Cancel any listen thread
        if ( listenThread != null ) {
            listenThread.cancel();
            listenThread = null;
        }

        // Start the thread to manage the connection and perform transmissions
        mConnectedThread = new ConnectedThread(this, socket);
        // The connected thread is started before STATE_CONNECTED is set, so write() never sees the
        // connected state without a thread.
        mConnectedThread.start();

        // Send the name of the connected device back to the UI Activity
        if ( mHandler != null ) {
            Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
            Bundle bundle = new Bundle();
            bundle.putString(DEVICE_NAME, device.getName());
            bundle.putString(DEVICE_MACID, device.getAddress());
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }

        setState(STATE_CONNECTED);
    }

    final public void setHandler(Handler handler){
        mHandler = handler;
    }

    /**
     * Set the auto switch off Time of printer
     * @param switchOffTime - switch off time
     * @param timerStatus - timer start or stop
     * @return true on success
     */
    final public boolean setAutoSwitchOffTime(int switchOffTime, boolean timerStatus) {
        DebugLog.logTrace();
        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            return false;
        }
        // ESC '@' carries the switch off time as four big-endian bytes, then 0x1b to start the
        // timer or 0 to stop it. A time of 300 gives 00 00 01 2C.
        byte[] cmd = new byte[] {0x1b, 0x40, (byte) (switchOffTime >> 24), (byte) (switchOffTime >> 16),
                (byte) (switchOffTime >> 8), (byte) (switchOffTime), timerStatus ? (byte) 0x1b : 0x00};

        DebugLog.logTrace(DebugLog.bytesToHex(cmd));
        write(cmd);

        // The same bytes go out a second time with ESC 'F' as the command byte.
        cmd[1] = 0x46;
        DebugLog.logTrace(DebugLog.bytesToHex(cmd));
        write(cmd);

        notifyStatus("Set Autoswitch off Time OK");
        return true;
    }

    /**
     * Sets the preferred printer and connects to it
     * @param devAddress - address of the printer
     * @param context - current context
     */
    public final void setPreferredPrinter(String devAddress, Context context) throws Exception {
        DialogHelper.setActivityVariable(dialogHelper, context);
        savePreferredDevice(devAddress);
    }

    public final void setPrintAckStart(){
        if(printerType == PrinterTypes.NGX_CUSTOM_COMMANDS){
            write(printAckStartCmd);
            // printFinished stays false until notifyPrintFinished sets it, so getPrintFinishStatus
            // reports the job as running until then.
            printFinished=false;
        }
    }

    /**
     * The flag is static, so it is shared by all callers and survives closeService.
     */
    public final void setPrintFinishStatus(boolean printAckEnabled){
        BluetoothPrinter.printAckEnabled=printAckEnabled;
    }

    public final void setPrintAckStop(){
        if(printerType == PrinterTypes.NGX_CUSTOM_COMMANDS){
            write(printAckStopCmd);
        }
    }

    /**
     * To check the Print Finish Status only for custom commands. Returns true always for ESC POS printer.
     * @return the print finish status
     */
    public final boolean getPrintFinishStatus(){
        if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            return printFinished;
        }
        return true;
    }

    /**
     * Use to add plain text to the bluetooth printer buffer to print the data using {@code print()} function
     * @param data - Text String to print
     */
    final public void addText(String data) {
        if (data == null || data.length() == 0) {
            Toast.makeText(dialogHelper.context, "Not text to add", Toast.LENGTH_LONG).show();
        }
        else {
            if (getState() != STATE_CONNECTED) {
                notifyStatus("Not connected to any bluetooth printer");
            } else {
                // This overload renders at text size 24, not with the default paint of size 16.
                TextPaint paint = new TextPaint();
                paint.setTextSize(24);
                addText(data, Layout.Alignment.ALIGN_NORMAL, paint);
            }
        }
    }

    final public void addText(String data, Layout.Alignment textAlignment, TextPaint textPaint) {

        if (data == null || data.length() == 0) {
            Toast.makeText(dialogHelper.context, "No text to add", Toast.LENGTH_LONG).show();
        }
        else {

            if (getState() != STATE_CONNECTED) {
                notifyStatus("Not connected to any bluetooth printer");
            } else {

                Bitmap bitmap = ImageUtils.textToBitmap(data, textAlignment, textPaint);

                byte[] pachetBuffer;
                if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
                    pachetBuffer = ImageUtils.textImageToBytes(bitmap);
                } else {
                    pachetBuffer = bitmap2raster(bitmap, getMaxImgPrintWidth(), 0);
                }

                // Bytes collect in printBuffer until print() sends them as one framed job.
                for (byte b : pachetBuffer) printBuffer.add(b);
            }
        }
    }
    public final int getPrinterStatus(){
        DebugLog.logTrace();
        return printerStatus;
    }

    public final String getPrinterStatusMessage(){
        DebugLog.logTrace();
        return statusMessage;
    }

    /**
     * Use to add barcode to the bluetooth printer buffer to print the data using {@code print()} function
     * @param message - String BarCode Message to Print
     * @param printQRType - Enum QR Code Types
     * @param barcodeHeight - Integer BarCode QRCode Height
     * @param minWidth - Minimum width of a single module
     * @param barCodeTextPosition - Alignment of the Barcode
     * @param addText - true, if an additional text (to be printed under the barcode) should be added
     * @throws Exception
     */
    final public void addBarcode(String message, NGXBarcodeCommands printQRType, int barcodeHeight, int minWidth, Layout.Alignment barCodeTextPosition, boolean addText) throws Exception {
        if (message == null || message.length() == 0) {
            Toast.makeText(dialogHelper.context, "No barcode to add", Toast.LENGTH_LONG).show();
        }
        else {
            Bitmap bitmap = createBarcodeBitmap(message, printQRType, barcodeHeight, minWidth, barCodeTextPosition, addText);
            if (bitmap == null) {
                throw new Exception("Exception during Barcode generation.");
            }
            addImage(bitmap);
            bitmap.recycle();
        }
    }
    final public void addBarcode(String message, NGXBarcodeCommands printQRType, int barcodeHeight, int minWidth, boolean addText) throws Exception {
        if ( message == null || message.length() == 0 ) {
            Toast.makeText(dialogHelper.context, "No barcode to add", Toast.LENGTH_LONG).show();
        }
        else
        {
            addBarcode(message, printQRType, barcodeHeight, minWidth, Layout.Alignment.ALIGN_NORMAL, addText);
        }
    }

    /**
     * Use to add image to the bluetooth printer buffer to print the data using {@code print()} function
     * @param imgBitmap - Bitmap to the Print
     * @throws Exception
     */
    final public void addImage(Bitmap imgBitmap) throws Exception {
        if (imgBitmap == null) {
            throw new Exception("Given bitmap is null");
        } else {
            if (getState() != STATE_CONNECTED) {
                notifyStatus("Not connected to any bluetooth printer");
                throw new Exception("Printer is not connected");
            }
            try {
                byte[] pachetBuffer = null;
                if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
                    pachetBuffer = ImageUtils.imageToBytes(imgBitmap);
                } else {
                    pachetBuffer = bitmap2raster(ImageUtils.prepareBitmap(imgBitmap), getMaxImgPrintWidth(), 0);
                }
                for (byte b : pachetBuffer) {
                    printBuffer.add(b);
                }
            } catch (Exception e) {
                // A failure discards everything buffered so far, not only this image.
                printBuffer.clear();
                throw e;
            }
        }
    }


    /**
     * Use to add image to the bluetooth printer buffer to print the data using {@code print()} function
     * @param imagePath - string path of the image file to add.
     */
    final public void addImage(String imagePath) {
        if ( imagePath == null || imagePath.length() == 0 ) {
            Toast.makeText(dialogHelper.context, "Image Path is not provided.", Toast.LENGTH_LONG).show();
        }
        else {
            if (getState() != STATE_CONNECTED) {
                notifyStatus("Not connected to any bluetooth printer");
            } else {
                Bitmap mBmp = ImageUtils.loadBitmap(imagePath);
                if (mBmp == null)
                {
                    Toast.makeText(dialogHelper.context, "Image is not present in given path", Toast.LENGTH_LONG).show();
                }
                else {
                    byte[] pachetBuffer = null;
                    if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
                        pachetBuffer = ImageUtils.imageToBytes(mBmp);
                    } else {
                        pachetBuffer = bitmap2raster(ImageUtils.prepareBitmap(mBmp), getMaxImgPrintWidth(), 0);
                    }
                    for (byte b : pachetBuffer) printBuffer.add(b);
                }
            }
        }
    }

    final public void addRasterPic(Bitmap imgBitmap, Layout.Alignment textAlignment) throws Exception {
        if (imgBitmap == null) {
            throw new Exception("Given bitmap is null");
        }
        else {
            if (getState() != STATE_CONNECTED) {
                notifyStatus("Not connected to any bluetooth printer");
                throw new Exception("Printer is not connected");
            }
            try {
                byte[] pachetBuffer = null;
                if (printerType == PrinterTypes.NGX_ESC_COMMANDS) {
                    pachetBuffer = bitmap2raster(ImageUtils.alignBitmap(imgBitmap, textAlignment), getMaxImgPrintWidth(), 0);
                } else {
                    pachetBuffer = ImageUtils.alignedImageToBytes(imgBitmap,textAlignment);
                }
                for (byte b : pachetBuffer) {
                    printBuffer.add(b);
                }
            } catch (Exception e) {
                printBuffer.clear();
                throw e;
            }
        }
    }

    /**
     * Use to add raster pic to the bluetooth printer buffer to print the data using {@code print()} function
     * @param imagePath - string path of the image file to add.
     */
    final public void addRasterPic(String imagePath,Layout.Alignment textAlignment) {
        if (imagePath == null || imagePath.length() == 0) {
            Toast.makeText(dialogHelper.context, "Image Path is not provided.", Toast.LENGTH_LONG).show();
        }
        else {
            if (getState() != STATE_CONNECTED) {
                notifyStatus("Not connected to any bluetooth printer");
            } else {
                Bitmap mBmp = ImageUtils.loadAlignedBitmap(imagePath,textAlignment);
                if(mBmp == null)
                {
                    Toast.makeText(dialogHelper.context, "Image is not present in given path", Toast.LENGTH_LONG).show();
                }
                else {
                    byte[] pachetBuffer = null;
                    if (printerType == PrinterTypes.NGX_ESC_COMMANDS) {
                        pachetBuffer = ImageUtils.alignedImageToRaster(mBmp, textAlignment, 0);
                    } else {
                        pachetBuffer = ImageUtils.alignedImageToBytes(mBmp, textAlignment);
                    }
                    for (byte b : pachetBuffer) printBuffer.add(b);
                }

            }
        }
    }

    /**
     * Use print all the data added to the bluetooth printer buffer
     */
    final public void print() {
        try {
            if (getState() != STATE_CONNECTED) {
                notifyStatus("Not connected to any bluetooth printer");
                throw new Exception("Printer not connected");
            }
            if (printBuffer.size() <= 0) {
                notifyStatus("No text to print");
                throw new Exception("Nothing to print");
            }
            else
            {
                try {
                    byte[] pachetBuffer = new byte[printBuffer.size()];
                    int i = 0;
                    for (Object b : printBuffer) {
                        pachetBuffer[i] = (byte) b;
                        i++;
                    }
                    writeFramed(pachetBuffer);
                } catch (Exception e) {
                  throw e;
                } finally {
                    // The buffer is cleared even when the write fails, so the next print() does
                    // not resend a failed job.
                    printBuffer.clear();
                }
            }
        } catch (Throwable th) {
            // sneakyThrow lets the checked "not connected" and "nothing to print" exceptions leave
            // this method without a throws clause.
            throw sneakyThrow(th);
        }

    }

    /**
     * Print a barcode, as an image for custom commands or with the printer's barcode command otherwise
     * @param message - String BarCode Message to Print
     * @param printQRType - Enum QR Code Types
     * @param barcodeHeight - Integer BarCode QRCode Height
     * @param minWidth - Minimum width of a single module
     * @param textAlignment - Alignment of the Barcode
     * @param addText - true, if the text of the barcode should be printed
     * @throws Exception - Throws Printer Connection Status error or invalid content
     */
    final public void printBarcode(String message, NGXBarcodeCommands printQRType, int barcodeHeight, int minWidth, Layout.Alignment textAlignment, boolean addText) throws Exception {
        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            throw new Exception("Not connected to any bluetooth printer");
        }
        // Custom-command printers get the barcode as a rendered image. All others get the
        // printer's own barcode commands, which writeFramed sends unframed for them;
        // barcodeHeight, minWidth and textAlignment are used only in the image branch.
        if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            Bitmap bitmap = createBarcodeBitmap(message, printQRType, barcodeHeight, minWidth, textAlignment, addText);
            if (bitmap == null) {
                throw new Exception("Exception during Barcode generation.");
            }
            printImage(bitmap);
            bitmap.recycle();
        } else {
            // GS H: print the text of the barcode (2) or not (0)
            byte[] textPositionCmd = new byte[3];
            textPositionCmd[0] = 0x1d;
            textPositionCmd[1] = 0x48;
            textPositionCmd[2] = addText ? (byte) 2 : 0;
            writeFramed(textPositionCmd);

            switch (printQRType) {
                case CODE39:
                    writeFramed(barcodeCommand(4, message));
                    break;
                case UPCA:
                    // Length checks cover only these three types; the other types send the message
                    // as given.
                    if (message.length() != 11 && message.length() != 12) {
                        throw new Exception("Requested contents should be 11 or 12 digits long, but got " + message.length());
                    }
                    writeFramed(barcodeCommand(0, message));
                    break;
                case JAN13_EAN13:
                    if (message.length() != 12 && message.length() != 13) {
                        throw new Exception("Requested contents should be 12 or 13 digits long, but got " + message.length());
                    }
                    writeFramed(barcodeCommand(2, message));
                    break;
                case JAN8_EAN8:
                    if (message.length() != 8 && message.length() != 7) {
                        throw new Exception("Requested contents should be 7 or 8 digits long, but got " + message.length());
                    }
                    writeFramed(barcodeCommand(3, message));
                    break;
                case ITF:
                    writeFramed(barcodeCommand(5, message));
                    break;
                case CODABAR:
                    writeFramed(barcodeCommand(6, message));
                    break;
                case CODE128:
                    // This form gives a count byte instead of a closing NUL. The count is
                    // message.length(), so it matches the UTF-8 payload only for ASCII text of at
                    // most 255 characters.
                    writeFramed(ImageUtils.concat(new byte[] {0x1d, 0x6b, 73, (byte) message.length()},
                            message.getBytes(StandardCharsets.UTF_8)));
                    break;
                default:
                    break;
            }
        }
    }

    final public void printBarcode(String message, NGXBarcodeCommands printQRType, int barcodeHeight, int minWidth, boolean addText) throws Exception {
        printBarcode(message, printQRType, barcodeHeight, minWidth, Layout.Alignment.ALIGN_NORMAL, addText);
    }

    /**
     * Print an image
     * @param imgBitmap - Bitmap to print
     * @throws Exception - Throws Printer Connection Status error
     */
    final public void printImage(Bitmap imgBitmap) throws Exception {
        Log.i("BtPrinter", "Width (org): " + imgBitmap.getWidth());
        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            throw new Exception("Not connected to any bluetooth printer");
        }
        if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            writeFramed(ImageUtils.imageToBytes(imgBitmap));
        }
        else {
            printBitmapRaster(imgBitmap, ImageUtils.getMaxImgPrintWidth(), 0);
        }
    }

    /**
     * Print the image stored at the given path
     * @param imagePath - string path of the image file to print
     */
    final public void printImage(String imagePath) {
        Log.i("BtPrinter", "file: " + imagePath);
        Bitmap mBmp = ImageUtils.loadBitmap(imagePath);
        if (mBmp == null) {
            notifyStatus("Image is not present in given path");
            return;
        }
        // No connection check here; when not connected, write() drops the data.
        if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            writeFramed(ImageUtils.imageToBytes(mBmp));
        }
        else {
            printBitmapRaster(mBmp, ImageUtils.getMaxImgPrintWidth(), 0);
        }
    }

    /**
     * Print text Image
     * @param data - Bitmap of the text to print
     * @throws Exception - Throws Printer Connection Status error
     */
    final public void printTextImage(Bitmap data) throws Exception {
        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            throw new Exception("Not connected to any bluetooth printer");
        }
        if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            writeFramed(ImageUtils.textImageToBytes(data));
        }
        else {
            printBitmapRaster(data, ImageUtils.getMaxImgPrintWidth(), 0);
        }
    }

    /**
     * Print text Image
     * @param data - Bitmap of the text to print
     * @param mode - Integer value of Normal, Condensed, Expanded, Double Height, Double Width
     * @throws Exception - Throws Printer Connection Status error or NULL
     */
    final public void printTextImage(Bitmap data, int mode) throws Exception{
        if(data == null) {
            throw new Exception("Given bitmap is null");
        }
        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            throw new Exception("Not connected to any bluetooth printer");
        }

        if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            writeFramed(ImageUtils.styledTextImageToBytes(data, mode));

        } else {
            writeFramed(bitmap2raster(data, getMaxImgPrintWidth(), 0));
        }

    }

    /**
     * Print the Raster Image
     * @param data - Bitmap to print
     * @throws Exception - Throws Printer Connection Status error or NULL
     */
    final public void printRasterImage(Bitmap data) throws Exception {
        if (data == null) {
            throw new Exception("Given bitmap is null");
        }

        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            throw new Exception("Not connected to any bluetooth printer");
        }
        Log.i("BtPrinter", "Bmp width: "+data.getWidth() +" Height: "+data.getHeight() );
        if(printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            writeFramed(ImageUtils.alignedImageToBytes(data, Layout.Alignment.ALIGN_CENTER));
        }
        else {
            printRasterBitmapAlt(ImageUtils.prepareBitmap(data), ImageUtils.getMaxImgPrintWidth(), 0);

        }
    }
    final public void printRasterPIC(Bitmap data, Layout.Alignment textAlignment) throws Exception {
        if (data == null) {
            throw new Exception("Given bitmap is null");
        }
        if (getState() != STATE_CONNECTED) {
            notifyStatus("Not connected to any bluetooth printer");
            throw new Exception("Not connected to any bluetooth printer");
        }
        Log.i("BtPrinter", "Bmp width: "+data.getWidth() +" Height: "+data.getHeight() );
        if(printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            writeFramed(ImageUtils.alignedImageToBytes(data,textAlignment ));
        }
        else {
            printRasterBitmapAlt(data, ImageUtils.getMaxImgPrintWidth(), 0);

        }
    }

    /**
     * Print an image as logo, without checking the connection
     * @param data - Bitmap to print
     * @throws Exception - Throws if the bitmap is NULL
     */
    final public void printPicLogoImage(Bitmap data) throws Exception {
        if (data == null) {
            Toast.makeText(dialogHelper.context, "Given bitmap is null", Toast.LENGTH_LONG).show();
            throw new Exception("Given bitmap is null");
        }
        // No connection check here; when not connected, write() drops the data.
        if(printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
            writeFramed(ImageUtils.imageToBytes(data));

        }
        else {
            writeFramed(bitmap2raster(ImageUtils.prepareBitmap(data), getMaxImgPrintWidth(), 0));
        }
    }
    /**
     * Print text rendered as an image with the default paint
     * @param data - Text String to print
     */
    final public void printUnicodeText(String data) {
        printUnicodeText(data, Layout.Alignment.ALIGN_NORMAL, defaultPaint);
    }

    final public void printUnicodeText(String data, Layout.Alignment textAlignment, TextPaint textPaint) {
        try {
            DebugLog.logTrace();
            if (data == null || data.length() == 0) {
                notifyStatus("No text to print");
                throw new Exception("No Text to print");
            } else {
                if (getState() != STATE_CONNECTED) {
                    notifyStatus("Not connected to any bluetooth printer");
                    throw new Exception("Printer is not connected");
                }
                Bitmap bitmap = ImageUtils.textToBitmap(data,textAlignment,textPaint);
                if (printerType == PrinterTypes.NGX_CUSTOM_COMMANDS) {
                    writeFramed(ImageUtils.textImageToBytes(bitmap));

                }
                else {
                    bitmap = ImageUtils.alignBitmap(bitmap,textAlignment);

                    printBitmapRaster(bitmap, getMaxImgPrintWidth(), 0);
                }
                bitmap.recycle();
            }
        }
        catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * Gets the state of the bluetooth connections
     */
    public final synchronized int getState() {
        DebugLog.logTrace();
        return connectionState;
    }

    public final int getMaxImgPrintWidth () {
        return ImageUtils.getMaxImgPrintWidth();
    }

    /**
     * Rethrows any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

}
