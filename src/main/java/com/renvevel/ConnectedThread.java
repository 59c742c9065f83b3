/*
 * Keeps an open RFCOMM socket busy in both directions. run loops on the input stream, collects
 * bytes into the shared printer.responseBytes array and counts them in printer.flags; when 4 or 8
 * bytes are held, it turns their hex text into status calls on BluetoothPrinter. write sends raw
 * bytes on the same socket from the caller's thread. An IOException on either side ends in
 * disconnectFromPrinter. printer.commandQueue is also drained here: an idle input with a queued
 * command removes that command, and a lone ack byte polls one off.
 */
package com.renvevel;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.google.common.primitives.Shorts;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * This thread runs during a connection with a remote device.
 * It handles all incoming and outgoing transmissions.
 */
final class ConnectedThread extends Thread {
    /**
     * Both streams stay null when getting them from the socket failed in the constructor.
     */
    private final InputStream inputStream;

    private final OutputStream outputStream;

    private final BluetoothSocket socket;

    private BluetoothPrinter printer;
    /**
     * run checks this once per loop pass, and only cancel sets it.
     */
    private boolean cancelled = false;

    public ConnectedThread(BluetoothPrinter printer, BluetoothSocket socket) {
        this.printer = printer;
        this.socket = socket;
        InputStream tmpIn = null;
        OutputStream tmpOut = null;

        // Get the socket input and output streams
        try {
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
        } catch (java.io.IOException e) {
            DebugLog.logException("temp sockets not created", e);
        }

        inputStream = tmpIn;
        outputStream = tmpOut;
    }

    public final void run() {
        // Each read takes at most 32 bytes; index survives across reads, so a packet split over
        // several reads is assembled in responseBytes.
        byte[] buffer = new byte[32];

        int bytes;
        int index = 0;

        // Keep listening to the InputStream while connected
        while (!cancelled) {
            try {
                // available() does not block, so with no data the loop goes round again at once
                // instead of waiting inside read.
                int size = inputStream.available();

                // With no bytes waiting and a command queued, the head command is removed; the
                // peek check means take finds an element.
                if ((size == 0) && (printer.commandQueue.peek() != null)) {
                    printer.commandQueue.take();
                }

                if (size == 0) {
                    continue;
                }

                // Read from the InputStream
                bytes = inputStream.read(buffer);
                if (bytes <= 0) {
                    continue;
                }

                // discard single ack
                if (bytes == 1 && buffer[0] == -86) {
                    // poll removes one queued command if there is one and leaves an empty queue as
                    // it is.
                    printer.commandQueue.poll();
                    continue;
                }

                for (int i = 0; i < bytes; i++) {
                    boolean resetFlag = false;
                    // 0x60, 0xF8 and 0x24 are dropped anywhere, even inside a packet, and 0x11
                    // calls clearBufferFull instead of being stored.
                    switch (buffer[i]) {
                        // these bytes are skipped
                        case 0x60:
                        case (byte) 0xF8:
                        case 0x24:
                            break;
                        case 0x11:
                            Log.i("NGX", "value: " + DebugLog.bytesToHex(buffer[i]));
                            BluetoothPrinter.clearBufferFull(printer, false);
                            break;
                        default:
                            try {
                                // index is the write position and flags the stored count; they
                                // step together and are reset together, so they stay equal between
                                // packets.
                                printer.responseBytes[index++] = buffer[i];
                                printer.flags++;
                            } catch (ArrayIndexOutOfBoundsException e) {
                                resetFlag = true;
                            }
                    }

                    // Overrunning responseBytes resets both counters, zeroes the array and drops
                    // the rest of this read.
                    if (resetFlag) {
                        printer.flags = 0;
                        index = 0;

                        // clear buffer
                        Arrays.fill(printer.responseBytes, (byte) 0);
                        break;
                    }
                }

                // a complete packet holds 4 or 8 data bytes
                if (printer.flags == 4 || printer.flags == 8) {
                    // The check runs once per read, after the loop. So a count that jumps past 4
                    // within one read (say to 6) is handled only when it reaches 8. Example: reads
                    // that store 3 bytes and then 1 byte give flags 3, then 4, and the packet is
                    // handled after the second read.
                    byte[] tmp1 = printer.responseBytes;

                    // s is the hex text of the whole responseBytes array; the case labels and the
                    // split below expect bytes separated by single spaces with a trailing space.
                    String s = DebugLog.bytesToHex(tmp1);

                    // flags is cleared before dispatch and index at the end of this block, so the
                    // next packet is written from position 0.
                    printer.flags = 0;

                    switch (s) {

                        case "1B 00 55 00 ":
                            BluetoothPrinter.postStatus(printer, "Bluetooth Printer is Switched Off");
                            BluetoothPrinter.sendStatusText(printer, 9, "Bluetooth Printer is Switched Off");
                            printer.disconnectFromPrinter();
                            break;
                        case "1B 00 68 00 ":
                            BluetoothPrinter.notifyPrintFinished(printer, "PRINTING FINISH");
                            break;
                        case "1B 00 67 00 ":
                            BluetoothPrinter.postStatus(printer, "PAPER IN");
                            BluetoothPrinter.sendStatusText(printer, 8, "PAPER IN");
                            break;
                        case "1B 00 66 00 ":
                            BluetoothPrinter.postStatus(printer, "PAPER OUT");
                            BluetoothPrinter.sendStatusText(printer, 7, "PAPER OUT");
                            break;
                        default:
                            if (s.startsWith("1B 42 ")) {
                                String[] byteArray = s.split(" ");
                                // The third byte is read as unsigned hex: "4B" decodes to 75,
                                // which is posted as "Battery level: 75%" and sent with code 6.
                                int batRawLevel = Integer.decode("0x" + byteArray[2]);
                                BluetoothPrinter.postStatus(printer, "Battery level: " + String.valueOf(batRawLevel) + "%");
                                BluetoothPrinter.sendStatusText(printer, 6, String.valueOf(batRawLevel));
                            } else if (s.startsWith("1B 45 ")) {
                                String[] byteArray = s.split(" ");
                                String length = byteArray[2] + " " + byteArray[3];
                                Log.i("NGX", "length values: " + length);
                                // Shorts.fromBytes takes the high byte first, so byte 3 is high
                                // and byte 2 low. Bytes 2=0x10 and 3=0x02 give 0x0210, which is
                                // 528.
                                short value = Shorts.fromBytes(printer.responseBytes[3], printer.responseBytes[2]);
                                BluetoothPrinter.sendStickerLength(printer, 11, value);
                            }
                    }
                    index = 0;
                }
            } catch (IOException e) {
                // An IOException from available or read disconnects and leaves the loop. An
                // InterruptedException from take is only printed, and the loop carries on.
                DebugLog.logException("disconnected", e);
                printer.disconnectFromPrinter();
                break;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Write to the connected OutStream.
     *
     * @param buffer The bytes to write
     */
    public final void write(byte[] buffer) {

        try {
            // Runs on the caller's thread. A failed write disconnects, and the exception is not
            // passed on to the caller.
            outputStream.write(buffer);
        } catch (IOException e) {
            printer.disconnectFromPrinter();
        }
    }

    public final void cancel() {
        // Setting the flag stops run at its next pass. Closing the socket makes later stream calls
        // throw IOException, and close errors are ignored.
        cancelled = true;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception ignored) {

        }
    }
}
