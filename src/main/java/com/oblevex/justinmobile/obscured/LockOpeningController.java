/*
 * Runs one lock opening at a time. handleStartOpening binds JustinBleService, marks the global BLE
 * task as executing, arms a 10-second watchdog and starts a BLE scan. The scan callback retrieves
 * the mobile key and applies the opening mode. startConnectionProcess then hands the key to a
 * connection manager chosen by the device's advertisement. Failures from any stage go through
 * callOnFailure, which reports on the main-thread handler and then calls finishExecutionTasks to
 * unbind, clear the executing flag, cancel pending handler work and stop the scan.
 */
package com.oblevex.justinmobile.obscured;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.oblevex.justinmobile.sdk.ble.IJustinBleMobileKeyRetriever;
import com.oblevex.justinmobile.sdk.ble.IJustinBleResultBaseCallbacks;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.common.LockOpeningParams;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class LockOpeningController {
    /**
     * Receives the bound service asynchronously after bindService, stores the reference, and fills
     * in the service's BluetoothManager and adapter when they are absent. A missing manager or
     * adapter is only logged and does not fail the run.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            JustinBleService justinBleService = ((JustinBleService.LocalBinder) iBinder).getService();
            LockOpeningController.this.mJustinBleService = justinBleService;
            // Obtain the Bluetooth manager and adapter of the bound service
            boolean initialized;
            if (justinBleService.mBluetoothManager == null
                    && (justinBleService.mBluetoothManager = (BluetoothManager) justinBleService.getSystemService("bluetooth"))
                    == null) {
                Objects.requireNonNull(justinBleService.logger);
                initialized = false;
            } else if ((justinBleService.mBluetoothAdapter = justinBleService.mBluetoothManager.getAdapter()) != null) {
                initialized = true;
            } else {
                Objects.requireNonNull(justinBleService.logger);
                initialized = false;
            }
            if (!initialized) {
                Objects.requireNonNull(LockOpeningController.this.logger);
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            // Only clears the reference; a run in progress is not failed here.
            LockOpeningController.this.mJustinBleService = null;
        }
    };
    public DeviceScanner mJustinDeviceScanner;
    public JustinBleService mJustinBleService;
    public IJustinBleMobileKeyRetriever keyRetriever;
    
    public IJustinBleResultBaseCallbacks startProcessCallbacks;
    public Handler handlerMainProcess;
    public int retryCount;
    
    public final Context mContext;
    public MasterDeviceManager masterDeviceManager;
    
    public final BleLogger logger = LoggerFactory.create(LockOpeningController.class);
    public LockOpeningParams defaultLockOpeningParams;

    public LockOpeningController(Context context) throws JustinException {
        // The default parameters use opening mode 0 and apply whenever a scan result arrives with
        // null params.
        LockOpeningParams.Builder builder = new LockOpeningParams.Builder();
        builder.openingMode = 0;
        this.defaultLockOpeningParams = new LockOpeningParams(builder);
        this.mContext = context;
        JustinBleService justinBleService = this.mJustinBleService;
        Application application;
        if (justinBleService != null && (application = justinBleService.getApplication()) != null) {
            // When an activity is destroyed the service is unbound, when it is paused an active
            // scan is stopped, and when it is resumed the scanner's device list is replaced with
            // an empty one.
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleRegistrar(new ActivityLifecycleListener() {

                @Override
                public final void onActivityDestroyed(Activity activity) {
                    LockOpeningController lockOpeningController = LockOpeningController.this;
                    lockOpeningController.mContext.unbindService(lockOpeningController.mServiceConnection);
                    LockOpeningController.this.mJustinBleService = null;
                }

                @Override
                public final void onActivityPaused(Activity activity) {
                    DeviceScanner deviceScanner = LockOpeningController.this.mJustinDeviceScanner;
                    if (deviceScanner != null) {
                        AbstractBleScanner abstractBleScanner = deviceScanner.bleScanner;
                        if (abstractBleScanner != null) {
                            abstractBleScanner.stopScan();
                        }
                    }
                }

                @Override
                public final void onActivityResumed(Activity activity) {
                    DeviceScanner deviceScanner = LockOpeningController.this.mJustinDeviceScanner;
                    if (deviceScanner != null) {
                        AbstractBleScanner abstractBleScanner = deviceScanner.bleScanner;
                        if (abstractBleScanner != null) {
                            abstractBleScanner.deviceList = new ScanResultList();
                        }
                    }
                }
            }));
        }
        // A missing Bluetooth permission makes construction fail by throwing the returned
        // exception.
        JustinException checkBluetoothPermission = PermissionChecks.checkBluetoothPermission(this.mContext);
        if (checkBluetoothPermission != null) {
            throw checkBluetoothPermission;
        }
    }

    /**
     * Starts a run. If another task is already executing, it fails with 401. That failure goes only
     * to the new caller on the main thread, so the run already in progress is left untouched.
     */
    public final void handleStartOpening(IJustinBleMobileKeyRetriever iJustinBleMobileKeyRetriever, IJustinBleResultBaseCallbacks iJustinBleResultBaseCallbacks, LockOpeningParams lockOpeningParams) {
        Objects.requireNonNull(this.logger);
        if (ExecutionState.isExecuting()) {
            final JustinException busyException = new JustinException(401);
            new Handler(this.mContext.getMainLooper()).post(new Runnable() {

                @Override
                public final void run() {
                    if (iJustinBleResultBaseCallbacks != null) {
                        iJustinBleResultBaseCallbacks.onFailure(busyException);
                    }
                }
            });
            return;
        }
        // Flag 1 is Context.BIND_AUTO_CREATE. Binding completes later through mServiceConnection,
        // so mJustinBleService can still be null when scanning begins.
        this.mContext.bindService(new Intent(this.mContext, JustinBleService.class), this.mServiceConnection, 1);
        this.startProcessCallbacks = iJustinBleResultBaseCallbacks;
        this.keyRetriever = iJustinBleMobileKeyRetriever;
        // This handler must exist before callOnFailure runs, since callOnFailure posts onto it.
        this.handlerMainProcess = new Handler(this.mContext.getMainLooper());
        synchronized (this) {
            // The executing flag is set before the permission check so that the failure path's
            // finishExecutionTasks is what clears it.
            ExecutionState.setExecuting(ExecutionState.Task.BLE, true);
            JustinException checkLocationPermission = PermissionChecks.checkLocationPermission(this.mContext);
            if (checkLocationPermission != null) {
                callOnFailure(checkLocationPermission);
            } else {
                // Watchdog: after 10000 ms the run fails with 410 unless finishExecutionTasks has
                // already removed all callbacks from this handler.
                this.handlerMainProcess.postDelayed(new Runnable() {

                    @Override
                    public final void run() {
                        Objects.requireNonNull(LockOpeningController.this.logger);
                        LockOpeningController.this.callOnFailure(new JustinException(410));
                    }
                }, 10000);
                this.retryCount = 3;
                try {
                    executeScanning(lockOpeningParams);
                } catch (JustinException justinException) {
                    callOnFailure(justinException);
                } catch (Exception exception) {
                    // Any other exception raised while starting the scan is reported as code 400.
                    callOnFailure(new JustinException(400));
                }
            }
        }
    }

    /**
     * Builds a new scanner for each run, wires the scan callback, clears old results and starts
     * scanning with a tick posted every 500 ms on the main looper.
     */
    public final void executeScanning(final LockOpeningParams lockOpeningParams) throws JustinException {
        Objects.requireNonNull(this.logger);
        Context context = this.mContext;
        DeviceScanner deviceScanner = new DeviceScanner(context);
        this.mJustinDeviceScanner = deviceScanner;
        DeviceScanner.ScanCallback scanCallback = new DeviceScanner.ScanCallback() {

            @Override
            public final void onScanResult(ScanResult scanResult) {
                // A null result ends the run with 410 instead of attempting a connection.
                if (scanResult != null) {
                    BleLogger bleLogger = LockOpeningController.this.logger;
                    String.format("Success called with peripheral: %s - Address: %s", scanResult.device.getName(), scanResult.getAddress());
                    Objects.requireNonNull(bleLogger);
                    LockOpeningController controller = LockOpeningController.this;
                    // DeviceFoundTask is posted only while the run is still executing. The key is
                    // retrieved and checked either way.
                    if (ExecutionState.isExecuting()) {
                        controller.handlerMainProcess.post(new DeviceFoundTask(controller));
                    }
                    MobileKey mobileKey = controller.keyRetriever.retrieve();
                    int openingMode;
                    // Null params fall back to the default opening mode 0.
                    if (lockOpeningParams == null) {
                        openingMode = controller.defaultLockOpeningParams.openingMode;
                    } else {
                        openingMode = lockOpeningParams.openingMode;
                    }
                    // Opening mode 1 is stored in the key as an extra readable tag
                    if (openingMode == 1 && mobileKey != null) {
                        // For mode 1 the key gets a readable tag with id KeyTag.OPENING_MODE,
                        // whose value is the single byte 1.
                        ArrayList<LockTag.AccessRight> permissions = new ArrayList<>();
                        permissions.add(LockTag.AccessRight.READABLE);
                        KeyTag tagId = new KeyTag(KeyTag.OPENING_MODE);
                        LockTag keyTag = new LockTag(tagId, new byte[]{(byte) openingMode}, permissions, false);
                        mobileKey.keyTags.put(keyTag.id, keyTag);
                    }
                    // Checked after the tag is added; a null or invalid key fails the run with 402
                    // and no connection is attempted.
                    if (mobileKey == null || !mobileKey.isValid()) {
                        Objects.requireNonNull(controller.logger);
                        controller.callOnFailure(new JustinException(402));
                        return;
                    }
                    startConnectionProcess(controller, controller.mContext, scanResult, mobileKey);
                    return;
                }
                Objects.requireNonNull(LockOpeningController.this.logger);
                LockOpeningController.this.callOnFailure(new JustinException(410));
            }

            @Override
            public final void onScanError(JustinException justinException) {
                LockOpeningController.this.callOnFailure(justinException);
            }
        };
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
        DefaultBleScanner bleScanner = new DefaultBleScanner(context, bluetoothManager);
        deviceScanner.bleScanner = bleScanner;
        bleScanner.scanCallback = scanCallback;
        ScanResultList deviceList = bleScanner.deviceList;
        if (deviceList != null) {
            deviceList.clear();
        }
        // elapsedTicks restarts at zero, and maxTicks is 10000 / 500.0 = 20.0, the number of 500
        // ms ticks in the 10-second window.
        bleScanner.elapsedTicks = 0;
        bleScanner.maxTicks = 10000 / 500.0F;
        (((AbstractBleScanner) bleScanner).handler = new Handler(Looper.getMainLooper())).postDelayed(bleScanner.scanTick, 500L);
        bleScanner.scanning.set(true);
        bleScanner.startScan();
    }

    /**
     * Returns without action if the run has already ended, for example when the watchdog or an
     * earlier failure has cleared the executing flag.
     */
    public static void startConnectionProcess(LockOpeningController controller, Context context, ScanResult scanResult, MobileKey mobileKey) {
        if (!ExecutionState.isExecuting()) {
            Objects.requireNonNull(controller.logger);
            return;
        }
        BleLogger bleLogger = controller.logger;
        scanResult.getAddress();
        Objects.requireNonNull(bleLogger);
        JustinBleService justinBleService = controller.mJustinBleService;
        // The registry is process-wide, and putIfAbsent keeps the first manager created for each
        // protocol type. Later runs reuse that instance and refresh only its scan result, while
        // the newly constructed connection object is discarded.
        ConcurrentHashMap<MasterDeviceManagerRegistry.ProtocolType, MasterDeviceManager> registry = MasterDeviceManagerRegistry.registry;
        LogTags.tagFor(MasterDeviceManagerRegistry.class);
        new BleLogger();
        // Pick the connection implementation matching the advertisement of the scanned device
        MasterDeviceManager masterDeviceManager;
        // Devices whose advertisement passes isMobileKeyAdvertisement use the BLUENET manager; all
        // others use LEGACY.
        if (!scanResult.isMobileKeyAdvertisement()) {
            MasterDeviceManagerRegistry.ProtocolType protocolType = MasterDeviceManagerRegistry.ProtocolType.LEGACY;
            registry.putIfAbsent(protocolType, new LegacyBleConnection(context, justinBleService, scanResult));
            masterDeviceManager = registry.get(protocolType);
        } else {
            MasterDeviceManagerRegistry.ProtocolType protocolType = MasterDeviceManagerRegistry.ProtocolType.BLUENET;
            registry.putIfAbsent(protocolType, new BluenetBleConnection(context, justinBleService, scanResult));
            masterDeviceManager = registry.get(protocolType);
        }
        if (masterDeviceManager != null) {
            masterDeviceManager.setScanResult(scanResult);
        }
        // The manager is stored first so callOnFailure can disconnect it. The outcome goes to an
        // OpeningResultCallback built from the controller, context, scan result and key.
        controller.masterDeviceManager = masterDeviceManager;
        masterDeviceManager.startConnection(mobileKey, new OpeningResultCallback(controller, context, scanResult, mobileKey));
    }

    
    /**
     * Posts the report to the main-thread handler. The caller's onFailure runs first, and the
     * finally block tears the run down even if it throws. Code 401 skips teardown, so a run
     * already in progress is not stopped.
     */
    public final void callOnFailure(final JustinException justinException) {
        BleLogger bleLogger = this.logger;
        justinException.getLocalizedMessage();
        Objects.requireNonNull(bleLogger);
        this.handlerMainProcess.post(new Runnable() {

            @Override
            public final void run() {
                try {
                    IJustinBleResultBaseCallbacks iJustinBleResultBaseCallbacks = LockOpeningController.this.startProcessCallbacks;
                    if (iJustinBleResultBaseCallbacks != null) {
                        iJustinBleResultBaseCallbacks.onFailure(justinException);
                    }
                } finally {
                    if (justinException.errorCode != 401) {
                        LockOpeningController.this.finishExecutionTasks();
                        MasterDeviceManager masterDeviceManager = LockOpeningController.this.masterDeviceManager;
                        if (masterDeviceManager != null) {
                            masterDeviceManager.disconnect();
                        }
                    }
                }
            }
        });
    }

    /**
     * Removing the handler callbacks cancels the 10-second watchdog and any other pending posts.
     * Clearing the executing flag makes late scan results and connection starts return early.
     */
    public final void finishExecutionTasks() {
        Objects.requireNonNull(this.logger);
        JustinBleService justinBleService = this.mJustinBleService;
        if (justinBleService != null) {
            if (justinBleService.mBluetoothAdapter != null) {
                BluetoothGatt bluetoothGatt = justinBleService.mBluetoothGatt;
                if (bluetoothGatt != null) {
                    bluetoothGatt.disconnect();
                } else {
                    Objects.requireNonNull(justinBleService.logger);
                }
            } else {
                Objects.requireNonNull(justinBleService.logger);
            }
        }
        try {
            // unbindService throws when the service is not bound; that is only logged, and the
            // service reference is cleared either way.
            this.mContext.unbindService(this.mServiceConnection);
        } catch (RuntimeException runtimeException) {
            Objects.requireNonNull(this.logger);
        } finally {
            this.mJustinBleService = null;
        }
        ExecutionState.setExecuting(ExecutionState.Task.BLE, false);
        Handler handler = this.handlerMainProcess;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        DeviceScanner deviceScanner = this.mJustinDeviceScanner;
        if (deviceScanner != null) {
            AbstractBleScanner abstractBleScanner = deviceScanner.bleScanner;
            if (abstractBleScanner != null) {
                abstractBleScanner.stopScan();
            }
        }
    }
}
