/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: the link between the app and MerlinService.
 */
package com.novoda.merlin;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class MerlinServiceBinder {
    public final Context context;
    public final ListenerHolder listenerHolder;
    public final ResponseCodeValidator validator;
    public MerlinServiceConnection merlinServiceConnection;

    public MerlinServiceBinder(Context context, ConnectCallbackManager connectCallbackManager,
            DisconnectCallbackManager disconnectCallbackManager, BindCallbackManager bindCallbackManager,
            ResponseCodeValidator validator) {
        this.context = context;
        this.listenerHolder = new ListenerHolder(connectCallbackManager, disconnectCallbackManager, bindCallbackManager);
        this.validator = validator;
    }

    /** The callback managers that the service reports to. */
    public static final class ListenerHolder {
        public final ConnectCallbackManager connectCallbackManager;
        public final DisconnectCallbackManager disconnectCallbackManager;
        public final BindCallbackManager bindCallbackManager;

        ListenerHolder(ConnectCallbackManager connect, DisconnectCallbackManager disconnect, BindCallbackManager bind) {
            this.connectCallbackManager = connect;
            this.disconnectCallbackManager = disconnect;
            this.bindCallbackManager = bind;
        }
    }

    /** Hands the listeners to the service once it is bound, and stops it reporting when unbound. */
    public static class MerlinServiceConnection implements ServiceConnection {
        public final Context context;
        public final ListenerHolder listenerHolder;
        public final Endpoint endpoint;
        public final ResponseCodeValidator validator;
        private MerlinService service;

        public MerlinServiceConnection(Context context, ListenerHolder listenerHolder, Endpoint endpoint, ResponseCodeValidator validator) {
            this.context = context;
            this.listenerHolder = listenerHolder;
            this.endpoint = endpoint;
            this.validator = validator;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((MerlinService.LocalBinder) binder).getService();
            service.start(listenerHolder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (service != null) service.stop();
            service = null;
        }
    }
}
