/*
 * Handles a tap on a bonded printer. It stops any scan, saves the address at the tapped row's
 * position as the preferred device and closes the dialog. A tap on the placeholder row has no
 * address, so the lookup throws and only a stack trace is printed.
 */
package com.renvevel;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class PairedDeviceClickListener implements AdapterView.OnItemClickListener {
    private DeviceDiscovery discovery;

    PairedDeviceClickListener(DeviceDiscovery deviceDiscovery) {
        discovery = deviceDiscovery;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DebugLog.logTrace("Paired Device OnItemClick");
        discovery.bluetoothAdapter.cancelDiscovery();
        try {
            String str = (String) discovery.pairedAddresses.get(i);
            Log.i("NGX", "Paired Device Address : " + str);
            DebugLog.logTrace("Paired Device Address : " + str);
            BluetoothPrinter.INSTANCE.savePreferredDevice(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BluetoothPrinter.resetDeviceListShowing(false);
        discovery.dialog.cancel();
    }
}
