/*
 * Turns location-provider change broadcasts into LocationStatusChangedMessage events on the
 * default EventBus, reporting whether location is now usable.
 */
package ag.app.android.Control.BroadcastReceiver;

import ag.app.android.Event.LocationStatusChangedMessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the key screen when the phone's location service has been turned on or off.
 */
public class LocationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when either the GPS or the network provider is enabled; with no
        // LocationManager it counts as off.
        boolean enabled = locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        // Posted on each broadcast, even when the on/off answer is the same as the last one.
        EventBus.getDefault().post(new LocationStatusChangedMessage(enabled));
    }
}
