package com.renvevel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

/***
 * This thread runs while attempting to make an outgoing connection
 * with a device. It runs straight through; the connection either
 * succeeds or fails.
 */
final class ConnectThread extends Thread {
    private final BluetoothDevice device;

    private final BluetoothSocket socket;

    private BluetoothPrinter printer;

    public ConnectThread(BluetoothPrinter printer, BluetoothDevice device) {
        this.printer = printer;
        this.device = device;

        BluetoothSocket tmp = null;

        // Use a temporary object that is later assigned to socket,
        // because socket is final
        try {
            // Insecure RFCOMM socket to BluetoothPrinter.sppUuid; if creation fails, socket stays
            // null.
            tmp = device.createInsecureRfcommSocketToServiceRecord(BluetoothPrinter.sppUuid);
        } catch (java.io.IOException e) {
            DebugLog.logException("create() failed", e);
        }
        socket = tmp;
    }

    public final void cancel() {
        DebugLog.logTrace();
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (java.io.IOException e) {
            DebugLog.logException("close() of connect socket failed", e);
        }
    }

    public final void run() {
        setName("ConnectThread");

        // Discovery is cancelled first because an ongoing scan slows the connection.
        printer.bluetoothAdapter.cancelDiscovery();

        if (socket == null) {
            BluetoothPrinter.connectionFailed(printer);
            BluetoothPrinter.INSTANCE.start();
            return;
        }

        try {
            socket.connect();
        } catch (java.io.IOException e) {
            DebugLog.logTrace("*** Connect IOE - 1 ***");
            DebugLog.logTrace("Error " + e.getMessage());
            // On failure the socket is closed and the printer is restarted with start(); nothing
            // below runs.
            BluetoothPrinter.connectionFailed(printer);
            try {
                socket.close();
            } catch (java.io.IOException e2) {
                DebugLog.logTrace("*** Connect IOE - 2 ***");
            }
            BluetoothPrinter.INSTANCE.start();
            return;
        }

        // Held under the BluetoothPrinter.INSTANCE lock; the socket is passed to connectionEstablished only
        // after it is released.
        synchronized (BluetoothPrinter.INSTANCE) {
            BluetoothPrinter.clearConnectThread(printer, null);
        }

        BluetoothPrinter.connectionEstablished(printer, socket, device);
    }
}
