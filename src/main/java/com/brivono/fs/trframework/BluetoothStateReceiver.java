/*
 * Listens for Bluetooth adapter state broadcasts and passes each change on to registered
 * listeners. The constructor registers the receiver on the application context, so it starts
 * receiving as soon as it is built. onReceive reads the previous and new state extras, logs both
 * through describeState and TRFramework.logEvent, then calls the listeners in the public list
 * while holding the receiver's monitor. A missing new state reaches listeners as null.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    /**
     * Callers change this list directly; onReceive iterates it inside synchronized (this), so
     * changes made under the same lock cannot interleave with a dispatch.
     */
    public ArrayList<BluetoothStateListener> listeners = new ArrayList<>();
    
    public BluetoothStateReceiver(Context context) {
        super();
        // Registering on the application context keeps the registration independent of the context
        // passed in; if registration throws, the error is swallowed and the receiver gets no
        // broadcasts.
        Context applicationContext = context.getApplicationContext();
        try {
            applicationContext.registerReceiver(this, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        } catch (Exception ignore) {}
    }

    /**
     * Returns the number followed by a name in parentheses: 12 becomes "12 (On)" and the -1
     * fallback becomes "-1 (Unknown)"; only a null Integer yields "null".
     */
    public static String describeState(Integer state) {
        if (state != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(state.toString());
            sb.append(" (");
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    sb.append("Off");
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    sb.append("TurningOn");
                    break;
                case BluetoothAdapter.STATE_ON:
                    sb.append("On");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    sb.append("TurningOff");
                    break;
                default:
                    sb.append("Unknown");
            }
            sb.append(")");
            return sb.toString();
        } else {
            return "null";
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equalsIgnoreCase(action)) {
            // A missing extra is mapped to -1 so both values stay plain ints for logging.
            int previousState = intent.hasExtra("android.bluetooth.adapter.extra.PREVIOUS_STATE") ? intent.getIntExtra("android.bluetooth.adapter.extra.PREVIOUS_STATE", -1) : -1;
            int state = intent.hasExtra("android.bluetooth.adapter.extra.STATE") ? intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1) : -1;
            StringBuilder sb = new StringBuilder("Bluetooth state changed from ");
            sb.append(describeState(previousState));
            sb.append(" to ");
            sb.append(describeState(state));
            TRFramework.logEvent(BluetoothStateReceiver.class, "onReceive", sb.toString());
            // -1 reaches listeners as null, whether it came from a missing extra or from the extra
            // itself.
            Integer wrappedState = (state == -1) ? null : state;
            synchronized (this) {
                try {
                    for (BluetoothStateListener bluetoothStateListener : listeners) {
                        bluetoothStateListener.onBluetoothStateChanged(wrappedState);
                    }
                } catch (Exception ignore) { }
            }
        }
    }
    
    public interface BluetoothStateListener {
        void onBluetoothStateChanged(Integer state);
    }
}
