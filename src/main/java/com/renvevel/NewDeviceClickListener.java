/*
 * Handles a tap on a device found by scanning. It stops discovery, saves the address at the tapped
 * position and sets suppressAutoDisconnect so that connecting waits for bonding; then it closes
 * the dialog. The lookup, the flag and the save share one try, so a position with no address sets
 * neither the flag nor the device.
 */
package com.renvevel;

import android.view.View;
import android.widget.AdapterView;

final class NewDeviceClickListener implements AdapterView.OnItemClickListener {
    private DeviceDiscovery discovery;

    NewDeviceClickListener(DeviceDiscovery deviceDiscovery) {
        discovery = deviceDiscovery;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DebugLog.logTrace("New Device OnItemClick");
        discovery.bluetoothAdapter.cancelDiscovery();
        try {
            String str = (String) discovery.newAddresses.get(i);
            DebugLog.logTrace("New Device Address : " + str);
            // Setting this flag makes DiscoveryReceiver call requestConnection once this device reports
            // BOND_BONDED, and keeps stopDiscovery from unregistering the receiver until then.
            BluetoothPrinter.INSTANCE.suppressAutoDisconnect = true;
            BluetoothPrinter.INSTANCE.savePreferredDevice(str);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logException("ERROR in New Device", e);
            DebugLog.logException(e);
        }
        BluetoothPrinter.resetDeviceListShowing(false);
        discovery.dialog.cancel();
    }
}
