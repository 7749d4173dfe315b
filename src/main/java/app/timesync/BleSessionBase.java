/*
 * Provides the shared state and scheduling for a Bluetooth LE session, leaving readiness, scanning
 * state and handling of received data to subclasses. A start request is queued on the client with
 * zero delay, and only while Bluetooth LE is enabled; the queued task calls the subclass's
 * isReady. Restarting cancels the queued tasks and then queues a new start, while stopping only
 * cancels them.
 */
package app.timesync;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BleSessionBase {
    private static final Logger log = LoggerFactory.getLogger(BleSessionBase.class);
    private final BleClient bleClient;
    private final Context context;
    private final SessionCallback callback;
    private final SessionSettings settings;
    private final Runnable startTask;
    private final Runnable checkTask;

    public BleSessionBase(BleClient bleClient, Context context, SessionCallback scanCallback, SessionSettings scanSettings) {
        this.bleClient = bleClient;
        this.context = context;
        this.callback = scanCallback;
        this.settings = scanSettings;
        // Both tasks run on the client's scheduler; their results are ignored
        startTask = this::isReady;
        checkTask = this::isScanning;
    }

    public abstract boolean isReady();

    public abstract boolean isScanning();

    public abstract void setScanning(boolean b);

    public BluetoothManager getBluetoothManager() {
        // The service name is built at runtime from two key values, and the result is cast to
        // BluetoothManager.
        return (BluetoothManager) context.getSystemService(StringDecoder.decode("", (char) (KeySetC.seed() ^ 0x948253da), (char) (KeySetA.seed() ^ 0x10713c47)));
    }

    public void scheduleStart() {
        // While Bluetooth LE is off nothing is queued, so startScan and restart quietly do
        // nothing.
        if (!BleSupportHelper.isBleEnabled(context)) {
            return;
        }
        bleClient.postDelayed(startTask, 0L);
    }

    public SessionSettings getScanSettings() {
        return settings;
    }

    public void restart() {
        // Cancelling first drops any start still waiting in the queue, so it is not left beside
        // the new one.
        releaseCallbacks();
        scheduleStart();
    }

    public void stopScan() {
        releaseCallbacks();
    }

    public SessionCallback getCallback() {
        return callback;
    }

    public void startScan() {
        scheduleStart();
    }

    public abstract boolean handleData(String str, byte[] bArr);

    public Context getContext() {
        return context;
    }

    public BleClient getBleClient() {
        return bleClient;
    }

    public void releaseCallbacks() {
        bleClient.removeCallbacks(startTask);
        bleClient.cancel(checkTask);
    }
}
