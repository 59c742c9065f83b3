/*
 * Feeds the picker dialog from Bluetooth broadcasts. Unbonded devices found in a scan are added to
 * DeviceDiscovery's new-device list. When discovery ends, a placeholder appears if nothing was
 * found and the progress bar is hidden. A device that finishes bonding after a new-device tap is
 * passed to requestConnection. It assumes showDeviceList has already created the adapters, address
 * lists and progress bar it uses.
 */
package com.renvevel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

final class DiscoveryReceiver extends BroadcastReceiver {
    private DeviceDiscovery discovery;

    DiscoveryReceiver(DeviceDiscovery deviceDiscovery) {
        discovery = deviceDiscovery;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Bonded devices are skipped here because showDeviceList lists them. The name must
            // pass isFileOrUrl, but the sppUuid check used for paired devices is not applied.
            if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED && BluetoothPrinter.isFileOrUrl(BluetoothPrinter.INSTANCE, bluetoothDevice.getName())) {
                // Skips rows already listed, so a second device with the same name is not shown
                // outside debug mode.
                String row = DebugLog.isDebugMode() ? bluetoothDevice.getName() + "\n" + bluetoothDevice.getAddress() : bluetoothDevice.getName();
                // getPosition returns -1 for an absent row, so only new rows are added, each with
                // its address at the same position in newAddresses.
                if (discovery.newAdapter.getPosition(row) < 0) {
                    Log.i("NGX", "Position: " + discovery.newAdapter.getPosition(row));
                    if (DebugLog.isDebugMode()) {
                        discovery.newAdapter.add(bluetoothDevice.getName() + "\n" + bluetoothDevice.getAddress());
                    } else {
                        discovery.newAdapter.add(bluetoothDevice.getName());
                    }
                    discovery.newAddresses.add(bluetoothDevice.getAddress());
                }
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            // The placeholder is added only when discovery found nothing; the progress bar is
            // always hidden.
            if (discovery.newAdapter.getCount() == 0) {
                discovery.newAdapter.add("No devices found");
            }
            BluetoothPrinter.INSTANCE.dialogHelper.progressBar.setVisibility(View.GONE);
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            BluetoothDevice bluetoothDevice2 = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // The flag is cleared after any device finishes bonding, whether or not it triggered
            // requestConnection.
            if (bluetoothDevice2.getBondState() == BluetoothDevice.BOND_BONDED) {
                Log.i("NGX", "bConnectingToNewDevice in receiver: " + BluetoothPrinter.INSTANCE.suppressAutoDisconnect);
                if (BluetoothPrinter.INSTANCE.suppressAutoDisconnect) {
                    Log.i("NGX", "connect calling");
                    BluetoothPrinter.requestConnection(BluetoothPrinter.INSTANCE, bluetoothDevice2);
                }
                BluetoothPrinter.INSTANCE.suppressAutoDisconnect = false;
            }
        }
    }
}
