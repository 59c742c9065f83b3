package com.renvevel;

/**
 * Thrown by initService when this device has no Bluetooth adapter.
 */
public class BluetoothNotSupportedException extends Exception {

    public BluetoothNotSupportedException() {
        super("Bluetooth is not supported on this device");
    }
}
