/*
 * Runs as a foreground service that waits for a Wi-Fi network, reports the result on the EventBus,
 * and then stops itself. onCreate creates a notification channel and promotes the service to the
 * foreground. Each onStartCommand builds a new main-looper handler and a one-shot network
 * callback, then posts a runnable that registers that callback for Wi-Fi. If the starting intent
 * carries a non-empty "ActionUrl", the browser activity opens on that URL when a network becomes
 * available. registeredCallback keeps the last registered callback so that onDestroy can
 * unregister it.
 */
package ag.app.android.Service;

import ag.app.android.Event.WifiConnectionMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;

public class WifiService extends Service{
    public Handler  handler  = null;
    public Runnable runnable = null;
    private ConnectivityManager.NetworkCallback registeredCallback = null;


    public WifiService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String NOTIFICATION_CHANNEL_ID = "ag.app.android.Service";
        String channelName = "Wifi Service Channel";

        // IMPORTANCE_NONE keeps this channel silent while still meeting the foreground-service
        // requirement for a notification.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        Notification notification = notificationBuilder.setOngoing(true)
                                                       .setSmallIcon(R.drawable.ic_aeroguest)
                                                       .setContentTitle(Utils.getString(this, R.string.common_aeroguestIsRunning))
                                                       .setPriority(NotificationCompat.PRIORITY_HIGH)
                                                       .setCategory(Notification.CATEGORY_SERVICE).build();
        // Android rejects a notification id of 0 for startForeground, so the id here is 2.
        startForeground(2, notification);
    }

    @Override
    public void onDestroy() {
        // handler and runnable are set only in onStartCommand.
        handler.removeCallbacks(runnable);
        if (registeredCallback != null) {
            try {
                ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(registeredCallback);
            } catch (IllegalArgumentException e) {
                // The callback already unregistered itself.
            }
            registeredCallback = null;
        }
        super.onDestroy();
    }


    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        // Each start replaces handler, runnable and registeredCallback, so onDestroy can only
        // remove the most recent ones.
        handler = new Handler(getBaseContext().getMainLooper());
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(final Network network) {
                // For a matching network that is already connected, onAvailable is delivered right
                // after registration. The event can therefore arrive immediately.
                EventBus.getDefault().post(new WifiConnectionMessage(true));
                if (intent != null) {
                    final String actionUrl = intent.getStringExtra("ActionUrl");
                    if (actionUrl != null && !actionUrl.equals("")) {
                        final Intent intent = new Intent(getBaseContext(), BrowserActivity.class);
                        // The activity is started from a Service context, not an Activity, which
                        // requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The URL is stored under the exact key "WEB_URL_EXTRA_KEY " with its
                        // trailing space. The receiving side must read that same string.
                        intent.putExtra("WEB_URL_EXTRA_KEY ", actionUrl);
                        try {
                            // Blocks the callback's thread for 500 ms before the launch. If the
                            // wait is interrupted, the interrupt flag is set again.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                           Thread.currentThread().interrupt();

                        }
                        startActivity(intent);
                    }
                }
                final ConnectivityManager.NetworkCallback networkCallback = this;

                // The callback unregisters itself after the first event. onDestroy's later
                // unregister of the same callback then throws IllegalArgumentException, which it
                // catches.
                connectivityManager.unregisterNetworkCallback(networkCallback);
                stopSelf();
            }

            @Override
            public void onLost(final Network network) {
                // When the Wi-Fi network is lost, false is posted, and the callback ends the
                // service the same way.
                EventBus.getDefault().post(new WifiConnectionMessage(false));
                final ConnectivityManager.NetworkCallback networkCallback = this;
                connectivityManager.unregisterNetworkCallback(networkCallback);
                stopSelf();

            }
        };

        // Registers the callback for Wi-Fi networks on the main thread.
        runnable = () -> {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            // registeredCallback is assigned only after registration succeeds. If the service is
            // destroyed before this runnable runs, there is nothing to unregister.
            connectivityManager.registerNetworkCallback(request, networkCallback);
            registeredCallback = networkCallback;
        };
        handler.post(runnable);
       // START_NOT_STICKY means the service is not recreated after being killed unless a new start
       // is requested.
       return START_NOT_STICKY;
    }


}
