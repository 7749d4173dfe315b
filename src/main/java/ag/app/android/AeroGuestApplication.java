package ag.app.android;

import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;

import android.app.Application;

import ag.app.android.Handler.Handler;
import ag.app.android.Handler.OneSignal.OneSignalHandlerFactory;
import com.onesignal.OneSignal;

/**
 * The application: it builds the object graph that every screen and service takes its dependencies from.
 * The server is set by the system property "aeroguest.api" (the API base URL, ending in "/"); the
 * WebSockets of the same host are at "UserWs" and "PaymentWs".
 */
public class AeroGuestApplication extends Application {
    public static final String API_SETTING = "aeroguest.api";
    public static final String DEFAULT_API = "https://api.aeroguest.io/";

    public DaggerIApplicationsComponent$IApplicationsComponentImpl component;
    /** The DormaKaba key service once it runs; it registers itself here. */
    public DormaKabaKeyService dormaKabaKeyService;

    /** The API base URL, ending in "/". */
    public static String apiBaseUrl() {
        String api = System.getProperty(API_SETTING, DEFAULT_API);
        return api.endsWith("/") ? api : api + "/";
    }

    /** The account WebSocket of the API's host ("wss://" for "https://", "ws://" for "http://"). */
    public static String webSocketUrl() {
        return apiBaseUrl().replaceFirst("^http", "ws") + "UserWs";
    }

    /** The payment WebSocket of the API's host, where a bill's payment result arrives. */
    public static String paymentWebSocketUrl() {
        return apiBaseUrl().replaceFirst("^http", "ws") + "PaymentWs";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerIApplicationsComponent.create(this, apiBaseUrl());
        // each push goes to the handler of its type
        OneSignalHandlerFactory handlers = new OneSignalHandlerFactory();
        OneSignal.setNotificationHandler((notification, isAppInFocus) -> {
            Handler handler = handlers.handler(notification, this, this, isAppInFocus);
            if (handler != null) handler.handleMessage();
        });
    }

    public DaggerIApplicationsComponent$IApplicationsComponentImpl getComponent() {
        return component;
    }

    /** Keeps the device's DormaKaba endpoint and registers the key service's SDK to it. */
    public void registerDormaKabaEndpoint(String endpointId) {
        component.preferences().setDormaKabaEndpointId(endpointId);
        if (dormaKabaKeyService != null) {
            dormaKabaKeyService.initSdk();
            dormaKabaKeyService.initiateRegisterEndpoint();
        }
    }
}
