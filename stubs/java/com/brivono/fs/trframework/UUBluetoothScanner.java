/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The phone's Bluetooth LE scan: each result becomes a peripheral (by the factory), the filters decide whether it is
 * reported, ignored this once or ignored for good (ignoredDevices, by address), and the listener hears of the rest.
 */
public class UUBluetoothScanner {
    public final Context context;
    public final HashMap<String, Boolean> ignoredDevices = new HashMap<>();
    /** Set while a scan runs. */
    public boolean g;
    /** The running scan's callback, or null. */
    public ScanCallback j;

    public UUBluetoothScanner(Context context) {
        this.context = context;
    }

    private BluetoothLeScanner leScanner() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }

    /** Stops the scan. */
    public void k() {
        BluetoothLeScanner scanner = leScanner();
        if (j != null && scanner != null) {
            scanner.stopScan(j);
        }
        j = null;
        g = false;
    }

    /** Hears of the peripherals a scan reports. */
    public interface Listener {
        void handlePeripheralFound(AdvertisementPeripheral peripheral, boolean promoteDevice);
    }

    /** Starts a scan with the filters, the factory and the listener. */
    public static class a implements TaskRunner.TaskRunnable {
        private final UUBluetoothScanner scanner;
        private final ArrayList<UUPeripheralFilter> filters;
        private final PeripheralFactory factory;
        private final Listener listener;

        public a(UUBluetoothScanner scanner, ArrayList<UUPeripheralFilter> filters, PeripheralFactory factory, Listener listener, Object settings, Object serviceUuids) {
            this.scanner = scanner;
            this.filters = filters;
            this.factory = factory;
            this.listener = listener;
        }

        @Override
        public void run() {
            BluetoothLeScanner le = scanner.leScanner();
            if (le == null) {
                return;
            }
            scanner.k();
            scanner.j = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    String address = result.getDevice().getAddress();
                    synchronized (scanner) {
                        if (scanner.ignoredDevices.containsKey(address)) {
                            return;
                        }
                    }
                    UUPeripheral peripheral = factory.createPeripheral(result.getDevice(), result.getRssi(),
                            result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
                    if (filters != null) {
                        for (UUPeripheralFilter filter : filters) {
                            Result verdict = filter.a(peripheral);
                            if (verdict == Result.IgnoreForever) {
                                synchronized (scanner) {
                                    scanner.ignoredDevices.put(address, Boolean.TRUE);
                                }
                                return;
                            } else if (verdict == Result.IgnoreOnce) {
                                return;
                            }
                        }
                    }
                    listener.handlePeripheralFound((AdvertisementPeripheral) peripheral, true);
                }
            };
            scanner.g = true;
            le.startScan(scanner.j);
        }
    }
}
