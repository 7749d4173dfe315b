// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.content.Context;
import android.content.Intent;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/**
 * The connection to a lock that advertises the JustIN service: once connected and its services found, the key is
 * written to the lock, whose answer (2 opened, 3 refused) ends the attempt. A disconnect before the answer fails it
 * (400), and another attempt may follow.
 */
public class LegacyBleConnection extends AbstractBleConnection {

    public LegacyBleConnection(Context context, JustinBleService justinBleService, ScanResult scanResult) {
        super(context, justinBleService, scanResult);
    }

    @Override
    public void prepare() {
        StateTransition connected = new StateMachineBuilder.TransitionBuilder(ConnectionStates.Event.connected).to(ConnectionStates.Phase.CONNECTED);
        StateTransition discovered = new StateMachineBuilder.TransitionBuilder(ConnectionStates.Event.servicesDiscovered).to(ConnectionStates.Phase.READY);
        StateTransition answered = new StateMachineBuilder.TransitionBuilder(ConnectionStates.Event.answered).to(ConnectionStates.Phase.IDLE).end();
        connected.chainStates(discovered, new StateMachineBuilder.TransitionBuilder(ConnectionStates.Event.disconnect).to(ConnectionStates.Phase.IDLE).end());
        discovered.chainStates(answered, new StateMachineBuilder.TransitionBuilder(ConnectionStates.Event.disconnect).to(ConnectionStates.Phase.IDLE).end());
        stateObservable = new StateMachineBuilder<ConnectionStateMachine>(ConnectionStates.Phase.IDLE).build(connected);
    }

    @Override
    public void connect() {
        connectionTask = new ConnectionTask(bleService, mobileKey.data);
    }

    @Override
    public void onReceive(Intent intent) {
        String action = intent.getAction();
        if (JustinBleService.ACTION_GATT_CONNECTED.equals(action) && stateMachine.processEvent(ConnectionStates.Event.connected)) {
            if (bleService.mBluetoothGatt == null || !bleService.mBluetoothGatt.discoverServices()) {
                failConnection(new JustinException(400), true, true);
            }
        } else if (JustinBleService.ACTION_GATT_SERVICES_DISCOVERED.equals(action) && stateMachine.processEvent(ConnectionStates.Event.servicesDiscovered)) {
            if (!connectionTask.writeKey()) {
                failConnection(new JustinException(400), true, true);
            }
        } else if (JustinBleService.ACTION_DATA_AVAILABLE.equals(action) && stateMachine.processEvent(ConnectionStates.Event.answered)) {
            byte[] answer = intent.getByteArrayExtra(JustinBleService.EXTRA_DATA);
            stateMachine.connectionResult = new ConnectionResult(answer == null || answer.length == 0 ? 0 : answer[0]);
            internalCallback.onSuccess(stateMachine.connectionResult);
        } else if (JustinBleService.ACTION_GATT_DISCONNECTED.equals(action) && stateMachine.processEvent(ConnectionStates.Event.disconnect)) {
            stateMachine.error = new JustinException(400);
            failConnection(stateMachine.error, true, true);
        }
    }
}
