/*
 * Turns the system's Bluetooth state broadcasts into BluetoothActivationMessage events on the
 * default EventBus, so subscribers learn of on/off switches without registering for the broadcast
 * themselves.
 */
package ag.app.android.Control.BroadcastReceiver;

import ag.app.android.Event.BluetoothActivationMessage;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the key screen when the phone's Bluetooth has been turned on or off.
 */
public class BluetoothBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as ERROR, which matches neither test below, so nothing is posted;
        // the turning-on and turning-off steps are skipped too, so each switch posts once.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
            EventBus.getDefault().post(new BluetoothActivationMessage(state == BluetoothAdapter.STATE_ON));
        }
    }
}
