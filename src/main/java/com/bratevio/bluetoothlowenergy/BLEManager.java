/*
 * Checks that Bluetooth is on and location permissions are held, and starts BLE scans on one
 * process-wide ScanService. checkBluetoothStatusAndAsk can be called on its own; startScan calls
 * it whenever the manager was built from an Activity. startScan first records the callback under
 * its ScanKey in callbacks, then attaches a new ScanListener to ScanService.instance or creates
 * that instance, sets the optional interval listener and starts the service. Every BLEManager
 * shares that one static service, so the latest startScan decides which listener the service
 * itself notifies.
 */
package com.bratevio.bluetoothlowenergy;

import ble.scanner.core.ScanController;
import ble.scanner.core.ScanKey;
import ble.scanner.core.ScanService;

import ag.app.android.R;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public final class BLEManager {
    /**
     * Both coarse and fine location are checked, and any that are missing are requested together
     * in a single dialog.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public final Context context;
    public final BluetoothManager bluetoothManager;
    /**
     * Holds at most one callback for each set of keys that match one another, because startScan
     * removes a matching key before it puts the new one; access is guarded by locking on the map
     * itself.
     */
    public final HashMap<ScanKey, OnDeviceFoundCallback> callbacks = new HashMap<>();
    public final HashMap<String, ScannedDevice> devicesByAddress = new HashMap<>();
    /**
     * Returns true only when the adapter is enabled and every entry of LOCATION_PERMISSIONS is
     * granted. In every other case it starts a user prompt and returns false at once, without
     * waiting for the user to answer.
     */
    public static boolean checkBluetoothStatusAndAsk (Activity context) {
        Resources res = context.getResources();

        BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // With Bluetooth off, only the system enable prompt is shown; permissions are not checked
        // until a later call.
        if (!bluetoothAdapter.isEnabled()) {
            context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } else {
            String[] neededPermissions = LOCATION_PERMISSIONS;
            ArrayList<String> notGrantedPermissions = new ArrayList<>();

            for (int i = 0; i < neededPermissions.length; i++) {
                String permission = neededPermissions[i];
                if (context.checkSelfPermission(permission) != PERMISSION_GRANTED) {
                    notGrantedPermissions.add(permission);
                }
            }

            String[] notGrantedPermissionsArray = notGrantedPermissions.toArray(new String[0]);
            if (notGrantedPermissionsArray.length == 0) {
                return true;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(res.getString(R.string.request_location_title));
                builder.setMessage(res.getString(R.string.request_location_content));
                builder.setPositiveButton(android.R.string.ok, null);
                final String[] finalNotGrantedPermissionsArray = notGrantedPermissionsArray;
                // The permission request runs when the dialog closes for any reason, not only when
                // OK is tapped, and uses request code 1.
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        int ARBITRARY_REQUEST_CODE = 1;
                        context.requestPermissions(finalNotGrantedPermissionsArray, ARBITRARY_REQUEST_CODE);
                    }
                });

                // Request Location Permissions
                final AlertDialog.Builder finalBuilder = builder;
                // The dialog is shown on the UI thread, so this method can also be reached from a
                // background thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finalBuilder.show();
                    }
                });
            }
        }

        // Reached after either prompt, so callers must check again once the user has answered.
        return false;
    }

    public BLEManager (Context context) {
        this.context = context;
        this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /* EXPOSED */
    public final void startScan(ScanKey uniqueKey, OnDeviceFoundCallback callback, OnScanIntervalCompletedListener intervalListener) {
        // The returned status is ignored, so the scan goes on even when Bluetooth is off or
        // permissions are missing.
        if (context instanceof Activity) {
            checkBluetoothStatusAndAsk((Activity) context);
        }

        synchronized (callbacks) {
            ScanKey toRemove = null;
            for (ScanKey key : callbacks.keySet()) {
                // Only the first key whose matches returns true is replaced; any further matching
                // keys stay in the map.
                if (key.matches(uniqueKey)) {
                    toRemove = key;
                    break;
                }
            }

            if (toRemove != null) {
                callbacks.remove(toRemove);
            }

            callbacks.put(uniqueKey, callback);
        }


        // Prepare scanService
        ScanService scanService = ScanService.instance;

        // Create and add listener to the scanService, then start the service.
        ScanListener sl = new ScanListener(this, callback);
        // On an existing service, its own listener list is cleared so only this ScanListener gets
        // results, while the controller's list is appended to and keeps earlier listeners.
        if (scanService != null) {
            synchronized (scanService.listeners) {
                scanService.listeners.clear();
                scanService.listeners.add(sl);
            }
            ScanController controller = scanService.controller;
            synchronized (controller.listeners) {
                controller.listeners.add(sl);
            }
        } else {
            // Create the shared scan service on first use
            BluetoothManager bluetoothManager = this.bluetoothManager;
            // Creation happens under the class lock so that two threads cannot both build a
            // service. If another thread won the race, this call's sl is not attached to the
            // service that is used.
            synchronized (ScanService.class) {
                if (ScanService.instance == null) {
                    ScanService.instance = new ScanService(bluetoothManager, sl);
                }
                scanService = ScanService.instance;
            }
        }

        // A null interval listener leaves any listener from an earlier scan in place.
        if (intervalListener != null) {
            scanService.intervalListener = new ScanIntervalListener(intervalListener);
        }
        scanService.start();
    }

    /* UTILERIA */
    public interface OnScanIntervalCompletedListener {
        void onScanIntervalCompleted ();
    }

    public interface OnDeviceFoundCallback {
        void OnDeviceFound(ScannedDevice device);
        void OnError();
    }
}
