/*
 * Stand-in for the BLE scan library that the TESA lock library and its BLE helper import (ble.scan.core and
 * ble.scanner.core, two names of one library; not served): only the members they use, scanning with Android's
 * Bluetooth LE scanner.
 */
package ble.scanner.core;

import android.bluetooth.BluetoothManager;

import java.util.ArrayList;

/** The one scan of the process: its thread scans in intervals; results go to the controller's listeners, failures to its own. */
public final class ScanService {
    /** Hears the scan's advertisements and failures. */
    public interface Listener {
        void onDeviceFound(android.bluetooth.BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanFailed(int errorCode);
    }

    /** Told at the end of each scan interval. */
    public interface IntervalListener {
        void onScanIntervalCompleted();
    }

    public static ScanService instance;

    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final ScanController controller = new ScanController();
    public IntervalListener intervalListener;
    public ScanSettings scanThread;
    final BluetoothManager bluetoothManager;

    public ScanService(BluetoothManager bluetoothManager, Listener listener) {
        this.bluetoothManager = bluetoothManager;
        listeners.add(listener);
        controller.listeners.add(listener);
    }

    /** Starts the scan thread unless it runs. */
    public synchronized void start() {
        if (scanThread == null || !scanThread.isAlive()) {
            scanThread = new ScanSettings(this);
            scanThread.start();
        }
    }

    void fail(int errorCode) {
        ArrayList<Listener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (Listener listener : current) {
            listener.onScanFailed(errorCode);
        }
    }
}
