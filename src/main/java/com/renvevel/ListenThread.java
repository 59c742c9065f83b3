package com.renvevel;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

/**
 * This thread runs while listening for incoming connections. It behaves like a server-side
 * client and runs until a connection is accepted or it is cancelled.
 */
final class ListenThread extends Thread {
    private final BluetoothPrinter printer;

    private volatile BluetoothServerSocket serverSocket;

    private volatile boolean cancelled = false;

    ListenThread(BluetoothPrinter printer) {
        this.printer = printer;
        setDaemon(true);
    }

    public final void run() {
        setName("ListenThread");
        try {
            serverSocket = printer.bluetoothAdapter.listenUsingInsecureRfcommWithServiceRecord("BluetoothPrinter", BluetoothPrinter.sppUuid);
            if (cancelled) {
                serverSocket.close();
                return;
            }
        } catch (Exception e) {
            DebugLog.logException("listen() failed", e);
            return;
        }

        while (!cancelled) {
            BluetoothSocket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                DebugLog.logTrace("accept() ended: " + e.getMessage());
                break;
            }

            synchronized (printer) {
                if (printer.connectionState == BluetoothPrinter.STATE_LISTEN
                        || printer.connectionState == BluetoothPrinter.STATE_CONNECTING) {
                    // Start the connected thread for the device that connected.
                    BluetoothPrinter.connectionEstablished(printer, socket, socket.getRemoteDevice());
                } else {
                    // Not ready or already connected: drop the new socket.
                    try {
                        socket.close();
                    } catch (IOException e) {
                        DebugLog.logException("Could not close unwanted socket", e);
                    }
                }
            }
        }
    }

    /**
     * Closes the server socket and wakes a blocked accept().
     */
    public final void cancel() {
        DebugLog.logTrace();
        cancelled = true;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            DebugLog.logException("close() of server failed", e);
        }
        interrupt();
    }
}
