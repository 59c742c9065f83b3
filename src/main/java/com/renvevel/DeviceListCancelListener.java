package com.renvevel;

import android.content.DialogInterface;

/**
 * Cancelling the device list, or picking a row (which cancels it too), stops discovery and
 * unregisters the receiver.
 */
final class DeviceListCancelListener implements DialogInterface.OnCancelListener {
    private DeviceDiscovery discovery;

    DeviceListCancelListener(DeviceDiscovery deviceDiscovery) {
        discovery = deviceDiscovery;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        discovery.stopDiscovery();
    }
}
