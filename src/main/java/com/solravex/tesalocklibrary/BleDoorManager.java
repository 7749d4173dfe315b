/*
 * Runs three BLE scans at once and keeps two lists of lock devices keyed by Bluetooth address.
 * nearDevices is filled from the seedKey filter, and farDevices from the dfuModeName and
 * appLoaderName filters. On each sighting from the first scan, the interval listener drops near
 * entries that are stale or weak and reports lost devices and the near count. connect allows one
 * attempt at a time. It stops scanning, picks the strongest near device above -78, and starts a
 * ConnectTask whose result travels through DeviceConnectCallback, which passes on only the first
 * result, then TimedConnectionCallback, which adds the elapsed time, then notifyResult, which
 * calls the caller and clears the connecting flag.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import com.bratevio.bluetoothlowenergy.BLEManager;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import ble.scanner.core.ScanFilter;
import ble.scanner.core.ScanService;
import ble.scanner.core.ScanSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

final class BleDoorManager {

    public BLEManager bleManager;
    public Context context;
    public DeviceListener deviceListener;
    public ScanCountListener scanCountListener;

    /**
     * Each list is locked on itself. updateDevice and findNearestDevice take the two locks one
     * after the other, never nested.
     */
    public final ArrayList<TesaLockDevice> nearDevices = new ArrayList<>();
    public final ArrayList<TesaLockDevice> farDevices = new ArrayList<>();
    /**
     * Set at the start of connect and cleared only by notifyResult.
     */
    public AtomicBoolean connecting = new AtomicBoolean(false);

    /**
     * Total milliseconds spent in connect attempts, summed across calls.
     */
    public long totalConnectTime = 0;
    public interface ConnectionCallback {
        void onResult(String lockUrl, TESALockLib.RESULT result, LockOpenResponse.LockMessage message);
    }
    public interface DeviceListener {
        void onDeviceFound(DeviceEvent event);
        void onDeviceLost(DeviceEvent event);
    }

    public interface ScanCountListener {
        void onScanCountChanged(int count);
    }

    /**
     * The ScanSettings values are static, so 4000 ms per scan and 100 ms between restarts apply to
     * every scan in the process.
     */
    public BleDoorManager(Context context) {
        new HashMap<>();
        bleManager = new BLEManager(context);
        ScanSettings.scanTimeInMillis = 4000L;
        ScanSettings.scanIntervalBetweenRestartInMillis = 100L;
        this.context = context;
    }

    /**
     * Interrupts the shared scan thread and blocks, while holding the service lock, until it ends.
     * If this wait is interrupted, the exception is printed and the method returns.
     */
    public final void stopScanning() {
        ScanService service = ScanService.instance;
        if (service != null) {
            synchronized (service) {
                ScanSettings scanThread = service.scanThread;
                if (scanThread != null) {
                    scanThread.interrupt();
                    try {
                        service.scanThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Both lists are cleared first, so counts after a restart begin from zero.
     */
    public final void startScanning() {
        synchronized (nearDevices) {
            nearDevices.clear();
        }
        synchronized (farDevices) {
            farDevices.clear();
        }

        final BLEManager.OnScanIntervalCompletedListener onScanIntervalCompletedListener = () -> {
            Date now = new Date();

            int changed = 0;
            ArrayList<TesaLockDevice> lostDevices = new ArrayList<>();
            int count = 0;
            synchronized (nearDevices) {
                // An entry is lost if not updated for more than 2000 ms or if its rssi is below
                // -78. For example, -80 is lost, while -78 stays.
                for (TesaLockDevice nearDevice : nearDevices) {
                    // Devices not seen for 2 s or too weak are no longer near
                    if ((nearDevice.lastUpdate != null && now.getTime() - nearDevice.lastUpdate.getTime() > 2000L)
                            || nearDevice.device.rssi < -78) {
                        lostDevices.add(nearDevice);
                        int rssi = nearDevice.device.rssi;
                        changed |= 1;
                    }
                }
                // Removal runs in a second loop, because removing while iterating nearDevices
                // would throw ConcurrentModificationException.
                for (TesaLockDevice device : lostDevices) {
                    nearDevices.remove(device);
                }
                count = nearDevices.size();
            }
            // Lost events and the new count are sent only when a scanCountListener is set, and
            // outside the list lock.
            if (changed != 0 && scanCountListener != null) {
                if (deviceListener != null) {
                    for (TesaLockDevice lostDevice : lostDevices) {
                        deviceListener.onDeviceLost(new DeviceEvent(lostDevice));
                    }
                }
                scanCountListener.onScanCountChanged(count);
            }
        };

        // Sightings are recorded as near entries. When a deviceListener exists, each sighting also
        // runs the pruning listener.
        bleManager.startScan(new ScanFilter(TesaLockDevice.seedKey, TesaLockDevice.keyLengthOffset), new BLEManager.OnDeviceFoundCallback() {
            @Override
            public void OnDeviceFound(ScannedDevice device) {
                TesaLockDevice tesaDevice = updateDevice(device, false);
                DeviceListener listener = deviceListener;
                if (listener != null) {
                    // Only rssi strictly above -78 is reported, the same threshold connect uses,
                    // so a device at exactly -78 is kept but not announced.
                    if (tesaDevice.device.rssi > -78) {
                        String address = device.bluetoothDevice.getAddress();
                        device.getAdvertisedName();
                        listener.onDeviceFound(new DeviceEvent(address));
                    }
                    onScanIntervalCompletedListener.onScanIntervalCompleted();
                }
            }

            @Override
            public void OnError() {

            }
        }, onScanIntervalCompletedListener);

        // This scan and the next one feed only the far list and register no interval listener.
        bleManager.startScan(new ScanFilter(TesaLockDevice.dfuModeName), new BLEManager.OnDeviceFoundCallback() {
            @Override
            public void OnDeviceFound(ScannedDevice device) {
                updateDevice(device, true);
            }

            @Override
            public void OnError() {

            }
        }, null);

        bleManager.startScan(new ScanFilter(TesaLockDevice.appLoaderName), new BLEManager.OnDeviceFoundCallback() {
            @Override
            public void OnDeviceFound(ScannedDevice device) {
                updateDevice(device, true);
            }

            @Override
            public void OnError() {

            }
        }, null);
    }

    /**
     * Moves the scanned device into the near or far list and reports a changed near count.
     */
    public TesaLockDevice updateDevice(ScannedDevice device, final boolean isFar) {
        TesaLockDevice targetDevice = null;
        TesaLockDevice nearDevice = null;
        int count = 0;
        boolean changed = false;
        // Entries match by address, and if the address appears more than once the last match wins.
        synchronized (nearDevices) {
            for (TesaLockDevice existingDevice : nearDevices) {
                if (existingDevice.device.bluetoothDevice.getAddress().equals(device.bluetoothDevice.getAddress())) {
                    nearDevice = existingDevice;
                }
            }

            if (nearDevice == null) {
                nearDevice = new TesaLockDevice(device);
                if (!isFar) {
                    changed = true;
                    nearDevices.add(nearDevice);
                }
            } else {
                // A known entry is refreshed with the new scan data. If the sighting came from a
                // far scan, the entry leaves the near list.
                nearDevice.device = device;
                nearDevice.initialize();
                if (isFar) {
                    changed = true;
                    nearDevices.remove(nearDevice);
                }
            }
            // This is the near count, and it is reported even when only the far list changed. For
            // example, a near device seen by the dfu scan leaves near and joins far, so the
            // reported count drops by one.
            count = nearDevices.size();

            targetDevice = nearDevice;
        }

        TesaLockDevice farDevice = null;
        synchronized (farDevices) {
            for (TesaLockDevice existingDevice : farDevices) {
                if (existingDevice.device.bluetoothDevice.getAddress().equals(device.bluetoothDevice.getAddress())) {
                    farDevice = existingDevice;
                }
            }

            if (farDevice == null) {
                farDevice = new TesaLockDevice(device);
                if (isFar) {
                    changed = true;
                    farDevices.add(farDevice);
                }
            } else {
                farDevice.device = device;
                farDevice.initialize();
                if (!isFar) {
                    changed = true;
                    farDevices.remove(farDevice);
                }
            }
        }

        if (changed) {
            ScanCountListener listener = scanCountListener;
            if (listener != null) {
                listener.onScanCountChanged(count);
            }
        }

        // The returned entry comes from the list that matches the sighting, even when that entry
        // was not added to the list.
        return isFar ? farDevice : targetDevice;
    }

    /**
     * Throws IllegalStateException while another attempt is running. The start time is taken
     * before stopScanning, so the blocking join counts toward totalConnectTime.
     */
    public final void connect(LockCommand command, ConnectionCallback callback) throws ConnectException {
        LockOpenResponse.LockMessage message = LockOpenResponse.LockMessage.UNKNOWN_RESPONSE;

        if (connecting.get()) {
            throw new IllegalStateException("Connection process launched already");
        }
        final long start = new Date().getTime();
        this.connecting.set(true);

        stopScanning();

        // Only near devices with rssi strictly above -78 are candidates.
        TesaLockDevice deviceToConnect = this.findNearestDevice(-78, false);

        // With no candidate, the caller gets NO_DOORS_IN_RANGE, and notifyResult clears the
        // connecting flag.
        if (deviceToConnect == null) {
            notifyResult(callback, TESALockLib.RESULT.NO_DOORS_IN_RANGE, null, message);
            totalConnectTime += new Date().getTime() - start;
            return;
        }

        final ConnectionCallback timedCallback = new TimedConnectionCallback(callback, start);

        try {
            this.connectDevice(deviceToConnect, command, timedCallback);
        } catch (ConnectException e) {
            e.printStackTrace();

            // Passing a null callback only clears the connecting flag. The caller's callback is
            // not called, and the failure reaches it as the rethrown exception with the same
            // message.
            notifyResult(null, null, null, message);
            throw new ConnectException(e.getMessage());
        }
    }

    /**
     * Returns the entry with the highest rssi among those strictly above if_not_less_than; null means
     * no filter. With isFar, far devices are tried first and near devices are the fallback. The
     * shared lists are also re-sorted in place. Example: rssi values -60, -70, -80 with -78 give the
     * -60 device. Returns null when nothing passes.
     */
    public final TesaLockDevice findNearestDevice(Integer if_not_less_than, final boolean isFar) {

        int index = 0;
        AtomicInteger bestIndex = new AtomicInteger(0);

        ArrayList<TesaLockDevice> localFarDevices = new ArrayList<>();
        ArrayList<TesaLockDevice> localNearDevices = new ArrayList<>();
        Date now = new Date();

        // If no far entry passes the filter, control falls through to the near list.
        if (isFar) {
            synchronized (farDevices) {
                for (index = 0; index < farDevices.size(); index++) {
                    long lastUpdate = farDevices.get(index).lastUpdate.getTime();
                    if (if_not_less_than == null || farDevices.get(index).device.rssi > if_not_less_than)
                        localFarDevices.add(farDevices.get(index));
                }

                if (farDevices.size() > 0) {
                    Collections.sort(farDevices, new RssiComparator());
                }
            }

            if (localFarDevices.size() > 0) {
                Collections.sort(localFarDevices, new RssiComparator());
                // bestIndex stays 0, and after the descending sort index 0 holds the strongest
                // rssi.
                return localFarDevices.get(bestIndex.get());
            }
        }

        synchronized (nearDevices) {
            for (index = 0; index < nearDevices.size(); index++) {
                long lastUpdate = nearDevices.get(index).lastUpdate.getTime();
                if (if_not_less_than == null || nearDevices.get(index).device.rssi > if_not_less_than)
                    localNearDevices.add(nearDevices.get(index));
            }

            if (nearDevices.size() > 0) {
                Collections.sort(nearDevices, new RssiComparator());
            }
        }


        if (localNearDevices.size() > 0) {
            Collections.sort(localNearDevices, new RssiComparator());
        }

        return localNearDevices.size() > 0 ? localNearDevices.get(bestIndex.get()) : null;
    }

    /**
     * The flag is cleared after the callback returns, so a callback that calls connect
     * synchronously still sees connecting as true and gets IllegalStateException.
     */
    public final void notifyResult(ConnectionCallback callback, TESALockLib.RESULT result, String lockUrl, LockOpenResponse.LockMessage message) {
        if (callback != null) {
            callback.onResult(lockUrl, result, message);
        }
        connecting.set(false);
    }

    /**
     * start is set to null after the first result, so the elapsed time is added only once even if
     * onResult runs again.
     */
    class TimedConnectionCallback implements ConnectionCallback {

        private Long start;
        private ConnectionCallback baseCallback;

        public TimedConnectionCallback(ConnectionCallback baseCallback, long start) {
            this.baseCallback = baseCallback;
            this.start = start;
        }

        @Override
        public void onResult(String lockUrl, TESALockLib.RESULT result, LockOpenResponse.LockMessage message) {
            if (this.start != null) {
                totalConnectTime += new Date().getTime() - this.start;
                this.start = null;
            }

            notifyResult(this.baseCallback, result, lockUrl, message);
        }
    }

    private static class DeviceConnectCallback implements TESALockLib.onCompletedListener {

        private final TesaLockDevice deviceToConnect;
        private final ConnectionCallback callback;
        private final AtomicBoolean connected;

        public DeviceConnectCallback(ConnectionCallback callback, TesaLockDevice deviceToConnect, AtomicBoolean connected) {
            this.callback = callback;
            this.deviceToConnect = deviceToConnect;
            this.connected = connected;
        }

        @Override
        public void onResult(String lockUrl, TESALockLib.RESULT result, LockOpenResponse.LockMessage lockMessage) {
            // compareAndSet lets only the first result through, and later results for the same
            // attempt are dropped.
            if (this.connected.compareAndSet(false, true)) {
                if (this.callback != null) {
                    this.callback.onResult(lockUrl, result, lockMessage);
                }
            }
        }
    }

    /**
     * Builds the callback chain. A fresh connected flag is made for each call, so the first-result
     * rule applies to each attempt on its own. The task then runs with the scanned device.
     */
    public final void connectDevice(TesaLockDevice deviceToConnect, LockCommand command, ConnectionCallback callback) throws ConnectException {
        AtomicBoolean connected = new AtomicBoolean(false);
        Context context = this.context;

        DeviceConnectCallback deviceConnectCallback = new DeviceConnectCallback(callback, deviceToConnect, connected);

        deviceToConnect.initialize();

        ConnectTask task = new ConnectTask(context, deviceToConnect, command);
        deviceToConnect.initialize();

        ScannedDevice device = deviceToConnect.device;
        TesaLockDevice.ConnectDeviceCallback connectDeviceCallback =
                new TesaLockDevice.ConnectDeviceCallback(context, command, deviceConnectCallback);

        task.connectCallback = connectDeviceCallback;
        task.listener = null;
        task.execute(device);
    }

    /**
     * Sorts by rssi in descending order, so index 0 holds the largest value.
     */
    public class RssiComparator implements Comparator<TesaLockDevice> {
        @Override
        public int compare(TesaLockDevice o1, TesaLockDevice o2) {
            // Descending order. For example, with o1 at -60 and o2 at -70, the result is -10, so
            // the -60 device sorts first.
            return o2.device.rssi - o1.device.rssi;
        }
    }
}
