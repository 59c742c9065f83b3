/*
 * Builds and shows the printer-picker dialog. It holds a list of bonded devices filtered to
 * printers and a second list that a scan fills through DiscoveryReceiver. The row at position i in
 * each list matches the address at position i in pairedAddresses or newAddresses; the click
 * listeners read that address, save it and cancel the dialog. The single INSTANCE holds the lists,
 * the BluetoothAdapter and the dialog shared by the receiver and listeners, so showDeviceList must
 * run before any of them. stopDiscovery cancels a running scan and unregisters the receiver unless
 * a new device is still bonding.
 */
package com.renvevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

enum DeviceDiscovery {
    INSTANCE;
    /**
     * newAdapter and newAddresses are filled together by DiscoveryReceiver, and pairedAdapter and
     * pairedAddresses by showDeviceList; showDeviceList creates all four again on each call.
     */
    ArrayAdapter newAdapter;
    List newAddresses;
    List pairedAddresses;
    BluetoothAdapter bluetoothAdapter;
    AlertDialog dialog;
    private ArrayAdapter pairedAdapter;

    /**
     * A single receiver instance serves the found, bond-state and discovery-finished actions.
     */
    private final BroadcastReceiver discoveryReceiver = new DiscoveryReceiver(this);

    private AdapterView.OnItemClickListener pairedClickListener = new PairedDeviceClickListener(this);

    private AdapterView.OnItemClickListener newDeviceClickListener = new NewDeviceClickListener(this);

    /**
     * Above API 22, adds up the checkSelfPermission results. A granted permission returns 0 and a
     * denied one -1, so any denial makes the sum nonzero, and then every listed permission is
     * requested with code 1001. From API level S on, the scan and connect permissions join both
     * the check and the request. The answer comes later to the activity; nothing here waits for
     * it. At API 22 or lower only a log line is written.
     */
    static void checkBTPermissions(DeviceDiscovery discovery, Activity activity) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int permissionCheck = activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")
                    + activity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION")
                    + activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
                    + activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionCheck = permissionCheck + activity.checkSelfPermission("android.permission.BLUETOOTH_CONNECT")
                        + activity.checkSelfPermission("android.permission.BLUETOOTH_SCAN");
            }
            if (permissionCheck != 0) {
                List<String> permissions = new ArrayList<>(Arrays.asList(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions.add("android.permission.BLUETOOTH_SCAN");
                    permissions.add("android.permission.BLUETOOTH_CONNECT");
                }
                activity.requestPermissions(permissions.toArray(new String[0]), 1001);
            }
            return;
        }
        Log.d("NGX", "checkBTPermissions: No need to check permissions. SDK version < LOLLIPOP.");
    }

    /**
     * Returns true when any advertised UUID equals sppUuid. A null array, which getUuids gives
     * when the device's services are not known, returns false.
     */
    private static boolean hasPrinterUuid(ParcelUuid[] array) {
        if (array == null) {
            return false;
        }
        for (ParcelUuid parcelUuid : array) {
            if (parcelUuid.getUuid().equals(BluetoothPrinter.sppUuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the device's cached UUIDs exactly as getUuids gives them, possibly null, and logs
     * each one with its index.
     */
    private static ParcelUuid[] getDeviceUuids(BluetoothDevice bluetoothDevice) {
        DebugLog.logTrace("address : " + bluetoothDevice.getAddress());
        ParcelUuid[] uuids = bluetoothDevice.getUuids();
        if (uuids == null) {
            DebugLog.logTrace("UUIDs are null : " + bluetoothDevice.getName());
        } else {
            for (int i = 0; i < uuids.length; i++) {
                DebugLog.logTrace(i + " : " + bluetoothDevice.getUuids()[i].getUuid().toString() + "\n");
            }
        }
        return uuids;
    }

    /**
     * Children go in at fixed positions 0 to 5. These are the paired label, the paired list, the
     * other-devices label (hidden until a scan), the new-device list, the progress bar (invisible
     * until a scan) and the scan button.
     */
    public final void showDeviceList(Activity activity) {
        DebugLog.logTrace();
        // New address lists on each call keep their positions in step with the new adapters
        // created below.
        newAddresses = new ArrayList();
        pairedAddresses = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("List of devices");
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        pairedAdapter = new ArrayAdapter(activity, 17367043);
        newAdapter = new ArrayAdapter(activity, 17367043);
        ListView listView = new ListView(activity);
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(pairedAdapter);
        AdapterView.OnItemClickListener pairedListener = this.pairedClickListener;
        listView.setOnItemClickListener(pairedListener);
        listView.setPadding(10, 3, 10, 0);
        ListView listView2 = new ListView(activity);
        listView2.setLayoutParams(layoutParams);
        listView2.setAdapter(this.newAdapter);
        listView2.setOnItemClickListener(this.newDeviceClickListener);
        listView2.setPadding(10, 3, 10, 0);
        int color = activity.getResources().getColor(android.R.color.background_dark);
        TextView textView = new TextView(activity);
        textView.setTextColor(color);
        textView.setText("Paired Devices");
        textView.setPadding(10, 10, 10, 0);
        TextView textView2 = new TextView(activity);
        textView2.setTextColor(color);
        textView2.setText("Other Available Devices");
        textView2.setVisibility(View.GONE);
        textView2.setPadding(10, 10, 10, 0);
        Button button = new Button(activity);
        button.setLayoutParams(layoutParams);
        button.setText("scan devices");
        button.setOnClickListener(new ScanButtonListener(this, textView2));
        // The progress bar is stored in BluetoothPrinter.INSTANCE.dialogHelper so that
        // ScanButtonListener can show it and DiscoveryReceiver can hide it.
        BluetoothPrinter.INSTANCE.dialogHelper.progressBar = new ProgressBar(activity);
        BluetoothPrinter.INSTANCE.dialogHelper.progressBar.setIndeterminate(true);
        BluetoothPrinter.INSTANCE.dialogHelper.progressBar.setVisibility(View.INVISIBLE);
        BluetoothPrinter.INSTANCE.dialogHelper.progressBar.setLayoutParams(layoutParams);
        linearLayout.addView(textView, 0);
        linearLayout.addView(listView, 1);
        linearLayout.addView(textView2, 2);
        linearLayout.addView(listView2, 3);
        linearLayout.addView(BluetoothPrinter.INSTANCE.dialogHelper.progressBar, 4);
        linearLayout.addView(button, 5);
        builder.setView(linearLayout);
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // The receiver is registered twice, with two filters; one unregisterReceiver call removes
        // both registrations.
        activity.registerReceiver(this.discoveryReceiver, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        activity.registerReceiver(this.discoveryReceiver, intentFilter2);
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A bonded device is listed only if it advertises BluetoothPrinter.sppUuid and
        // BluetoothPrinter.isFileOrUrl returns true for its name.
        Set bondedDevices = this.bluetoothAdapter.getBondedDevices();
        BluetoothDevice[] bluetoothDeviceArr = (BluetoothDevice[]) bondedDevices.toArray(new BluetoothDevice[0]);
        // If bonded devices exist but none passes the filter, the paired list stays empty; the
        // placeholder appears only when there are no bonded devices at all. The placeholder has no
        // entry in pairedAddresses, so tapping it makes the lookup in PairedDeviceClickListener
        // throw, and that listener catches it.
        if (bluetoothDeviceArr.length > 0) {
            for (BluetoothDevice bluetoothDevice : bluetoothDeviceArr) {
                if (hasPrinterUuid(getDeviceUuids(bluetoothDevice))) {
                    if (BluetoothPrinter.isFileOrUrl(BluetoothPrinter.INSTANCE, bluetoothDevice.getName())) {
                        // Debug mode shows name and address on two lines; otherwise only the name
                        // shows, and printers with the same name differ only by their position.
                        if (DebugLog.isDebugMode()) {
                            this.pairedAdapter.add(bluetoothDevice.getName() + "\n" + bluetoothDevice.getAddress());
                        } else {
                            this.pairedAdapter.add(bluetoothDevice.getName());
                        }
                        this.pairedAddresses.add(bluetoothDevice.getAddress());
                    }
                }
            }
        } else {
            this.pairedAdapter.add("No paired devices found");
        }
        // Both click listeners call dialog.cancel(), which also runs this cancel listener.
        builder.setOnCancelListener(new DeviceListCancelListener(this));
        this.dialog = builder.create();
        this.dialog.show();
    }

    public final void stopDiscovery() {
        DebugLog.logTrace();
        BluetoothPrinter.resetDeviceListShowing(false);
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        if (BluetoothPrinter.INSTANCE.dialogHelper.context != null) {
            try {
                // While suppressAutoDisconnect is set, the receiver stays registered so it can see
                // the new device reach BOND_BONDED. The IllegalArgumentException that
                // unregisterReceiver throws for a receiver not registered with that context is
                // ignored.
                if (!BluetoothPrinter.INSTANCE.suppressAutoDisconnect) {
                    BluetoothPrinter.INSTANCE.dialogHelper.context.unregisterReceiver(this.discoveryReceiver);
                }
            } catch (IllegalArgumentException unused) {
            }
        }
    }

}
