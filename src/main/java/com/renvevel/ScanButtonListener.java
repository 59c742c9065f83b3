/*
 * Starts a scan when the dialog's button is tapped. It shows the other-devices label and the
 * progress bar, cancels a scan already running before starting a new one, and hides the button.
 * Found devices arrive through DiscoveryReceiver.
 */
package com.renvevel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

final class ScanButtonListener implements View.OnClickListener {
    private DeviceDiscovery discovery;
    private TextView otherDevicesLabel;

    ScanButtonListener(DeviceDiscovery deviceDiscovery, TextView textView) {
        discovery = deviceDiscovery;
        otherDevicesLabel = textView;
    }

    public final void onClick(View view) {
        ((Activity) BluetoothPrinter.INSTANCE.dialogHelper.activity).setProgressBarIndeterminateVisibility(true);
        otherDevicesLabel.setVisibility(View.VISIBLE);
        if (discovery.bluetoothAdapter.isDiscovering()) {
            discovery.bluetoothAdapter.cancelDiscovery();
        }
        discovery.bluetoothAdapter.startDiscovery();
        view.setVisibility(View.GONE);
        BluetoothPrinter.INSTANCE.dialogHelper.progressBar.setVisibility(View.VISIBLE);
    }
}
