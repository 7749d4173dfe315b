/*
 * Base class for BLE lock connections. startConnection sets an active flag and a 3-second timeout,
 * then runs the subclass hooks prepare and connect. It then opens a GATT client on the shared
 * JustinBleService and registers a ConnectionReceiver. Results sent through internalCallback reach
 * the caller's callback only once per run. disconnect and failConnection both unregister the
 * receiver and put the state machine back to IDLE; they differ in whether GATT is closed and
 * whether a failure is reported.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.util.Objects;

public abstract class AbstractBleConnection implements MasterDeviceManager {
    public Context context;
    /**
     * Checks the active flag and clears it before forwarding, so only the first result of a run
     * reaches the caller. Results that arrive after that, or after disconnect, are dropped.
     */
    public final OpeningCallback internalCallback = new OpeningCallback() {

        @Override
        public final void onSuccess(ConnectionResult connectionResult) {
            if (AbstractBleConnection.this.flags.isActive()) {
                AbstractBleConnection.this.flags.setActive(false);
                AbstractBleConnection.this.timeoutHandler.removeCallbacksAndMessages(null);
                OpeningCallback openingCallback = AbstractBleConnection.this.callback;
                if (openingCallback != null) {
                    openingCallback.onSuccess(connectionResult);
                }
            }
        }

        @Override
        public final void onFailure(JustinException justinException, boolean z) {
            if (AbstractBleConnection.this.flags.isActive()) {
                AbstractBleConnection.this.flags.setActive(false);
                // The null check matters because failConnection can reach here from
                // startConnection before any timeout handler exists, for example when bleService
                // is null on the first run.
                Handler handler = AbstractBleConnection.this.timeoutHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                OpeningCallback openingCallback = AbstractBleConnection.this.callback;
                if (openingCallback != null) {
                    openingCallback.onFailure(justinException, z);
                }
            }
        }
    };
    public OpeningCallback callback;
    public ConnectionTask connectionTask;
    public JustinBleService bleService;
    public BroadcastReceiver receiver;
    public StateMachine<ConnectionStateMachine> stateObservable;
    public ConnectionStateMachine stateMachine;
    public final BleLogger logger = LoggerFactory.create(AbstractBleConnection.class);
    public ConnectionFlags flags;
    public ScanResult scanResult;
    public MobileKey mobileKey;
    /**
     * Created anew for each start on the main looper. removeCallbacksAndMessages(null) on it
     * cancels the pending ConnectionTimeoutTask.
     */
    public Handler timeoutHandler;

    public abstract void connect();

    public abstract void onReceive(Intent intent);

    public abstract void prepare();

    public AbstractBleConnection(Context context, JustinBleService justinBleService, ScanResult scanResult) {
        this.context = context;
        this.bleService = justinBleService;
        this.flags = new ConnectionFlags();
        this.scanResult = scanResult;
        this.stateMachine = new ConnectionStateMachine();
    }

    @Override
    public final void startConnection(MobileKey mobileKey, OpeningCallback openingCallback) {
        // The run is marked active before any failure can be reported, because internalCallback
        // ignores results while the run is inactive.
        this.flags.setActive(true);
        this.flags.setPending(false);
        this.mobileKey = mobileKey;
        this.callback = openingCallback;
        this.connectionTask = null;
        // Without a service the run fails at once with code 500. GATT is not closed here because
        // none was opened.
        if (this.bleService == null) {
            failConnection(new JustinException(500), false, false);
            return;
        }
        Objects.requireNonNull(this.logger);
        // The subclass hooks run in this order, before the state machine is reset and the GATT
        // client is opened.
        prepare();
        connect();
        ConnectionStateMachine connectionStateMachine = this.stateMachine;
        connectionStateMachine.error = null;
        connectionStateMachine.connectionResult = null;
        connectionStateMachine.setState(ConnectionStates.Phase.IDLE);
        this.stateObservable.start(true, this.stateMachine);
        this.timeoutHandler = new Handler(this.context.getMainLooper());
        // After 3000 ms ConnectionTimeoutTask runs on the main thread, unless internalCallback or
        // disconnect has already removed it from this handler.
        this.timeoutHandler.postDelayed(new ConnectionTimeoutTask(this), 3000L);
        // Connect the GATT client to the scanned device
        boolean connecting = false;
        ScanResult currentScanResult = this.scanResult;
        if (currentScanResult != null && currentScanResult.getAddress() != null) {
            JustinBleService justinBleService2 = this.bleService;
            String address = this.scanResult.getAddress();
            if (justinBleService2.mBluetoothAdapter != null && address != null) {
                // Under mGattLock any previous GATT client is closed before a new one is stored,
                // so the service holds at most one client at a time.
                synchronized (justinBleService2.mGattLock) {
                    if (justinBleService2.mBluetoothGatt != null) {
                        Objects.requireNonNull(justinBleService2.logger);
                        justinBleService2.mBluetoothGatt.close();
                        justinBleService2.mBluetoothGatt = null;
                    }
                    BluetoothDevice remoteDevice = justinBleService2.mBluetoothAdapter.getRemoteDevice(address);
                    if (remoteDevice != null) {
                        Objects.requireNonNull(justinBleService2.logger);
                        // autoConnect is false, so this is a direct connection. Transport 2 is
                        // BluetoothDevice.TRANSPORT_LE, and GATT events go to the service's
                        // mGattCallback.
                        justinBleService2.mBluetoothGatt = remoteDevice.connectGatt(justinBleService2, false, justinBleService2.mGattCallback, 2);
                        Objects.requireNonNull(justinBleService2.logger);
                        justinBleService2.mConnectionState = 1;
                        connecting = true;
                    } else {
                        Objects.requireNonNull(justinBleService2.logger);
                    }
                }
            } else {
                Objects.requireNonNull(justinBleService2.logger);
            }
        }
        if (!connecting) {
            // If no connection attempt was made (no address, adapter or remote device), a
            // disconnect event is fed to the state machine. The run fails with 400 and closes GATT
            // only if the state machine rejects that event.
            if (!this.stateMachine.processEvent(ConnectionStates.Event.disconnect)) {
                failConnection(new JustinException(400), true, false);
                return;
            }
        }
        // Unregistering first keeps a single receiver registered when startConnection is called
        // again on the same instance.
        unregisterReceiverSafely();
        ConnectionReceiver connectionReceiver = new ConnectionReceiver(this);
        this.receiver = connectionReceiver;
        this.context.registerReceiver(connectionReceiver, BleIntentFilters.create());
    }

    /**
     * Disconnects the current GATT client if there is one, then closes the service. Any exception
     * is swallowed so that the rest of disconnect or failConnection still runs.
     */
    public final void closeGatt() {
        Objects.requireNonNull(this.logger);
        try {
            JustinBleService justinBleService = this.bleService;
            if (justinBleService != null) {
                BluetoothGatt bluetoothGatt;
                if (justinBleService.mBluetoothAdapter != null && (bluetoothGatt = justinBleService.mBluetoothGatt) != null) {
                    bluetoothGatt.disconnect();
                } else {
                    Objects.requireNonNull(justinBleService.logger);
                }
                this.bleService.close();
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    @Override
    public final void disconnect() {
        // The active flag is cleared first so that a result arriving during teardown is ignored by
        // internalCallback. The receiver, timeout, GATT, state and any running task are then
        // released, and no callback is invoked.
        Objects.requireNonNull(this.logger);
        this.flags.setActive(false);
        this.flags.setPending(false);
        unregisterReceiverSafely();
        this.callback = null;
        this.mobileKey = null;
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        closeGatt();
        AbstractStateMachine abstractStateMachine = this.stateMachine;
        if (abstractStateMachine != null) {
            abstractStateMachine.setState(ConnectionStates.Phase.IDLE);
        }
        ConnectionTask connectionTask2 = this.connectionTask;
        if (connectionTask2 != null) {
            connectionTask2.cancel();
        }
        Objects.requireNonNull(this.logger);
    }

    /**
     * Returns false instead of throwing when the receiver is not registered, as on the first start
     * or after an earlier teardown.
     */
    public final boolean unregisterReceiverSafely() {
        try {
            this.context.unregisterReceiver(this.receiver);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * z chooses whether GATT is closed, and z2 is passed unchanged to onFailure. The failure goes
     * through internalCallback, so it is reported only while the run is still active.
     */
    public final void failConnection(JustinException justinException, boolean z, boolean z2) {
        this.mobileKey = null;
        unregisterReceiverSafely();
        AbstractStateMachine abstractStateMachine = this.stateMachine;
        if (abstractStateMachine != null) {
            abstractStateMachine.setState(ConnectionStates.Phase.IDLE);
        }
        if (z) {
            closeGatt();
        }
        this.internalCallback.onFailure(justinException, z2);
    }
}
