/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: the bound service that watches the network (ConnectivityManager's callbacks; the endpoint itself is not fetched) and reports a bind, each connect and each disconnect.
 */
package com.novoda.merlin;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class MerlinService extends Service {
    public static boolean isBound;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback callback;

    public final class LocalBinder extends Binder {
        public MerlinService getService() {
            return MerlinService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        isBound = true;
        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isBound = false;
        stop();
        return super.onUnbind(intent);
    }

    void start(MerlinServiceBinder.ListenerHolder listeners) {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        boolean available = active != null && active.isConnected();
        listeners.bindCallbackManager.onBind(available ? NetworkStatus.newAvailableInstance() : NetworkStatus.newUnavailableInstance());
        if (connectivityManager == null) return;
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                main.post(listeners.connectCallbackManager::onConnect);
            }

            @Override
            public void onLost(Network network) {
                main.post(listeners.disconnectCallbackManager::onDisconnect);
            }
        };
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    void stop() {
        if (connectivityManager != null && callback != null) connectivityManager.unregisterNetworkCallback(callback);
        callback = null;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
