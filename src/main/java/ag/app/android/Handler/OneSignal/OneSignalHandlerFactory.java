/*
 * Chooses the Handler for an incoming push notification by parsing the additional data's "Content"
 * JSON into a map and switching on its "Type" string. Three types (BookingReceived, RequestReply,
 * BookingShared) first log a metric of 1 named "DidReceive" + type + "Message", for example
 * DidReceiveRequestReplyMessage. Any other type yields null, so the caller must check before
 * calling handleMessage.
 */
package ag.app.android.Handler.OneSignal;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OSNotification;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public final class OneSignalHandlerFactory {

    public final Gson gson = new Gson();

    @Inject
    public AGLogger logger;

    /**
     * Overwritten on each call and handed to the new handler as the same map, so it holds only the
     * latest notification's content.
     */
    public Map<String, Object> dictionary;

    public Handler handler(OSNotification notification, Context context, AeroGuestApplication aeroGuestApplication, boolean isAppInFocus){
        // Set from the application component before the switch, so the metric calls below use this
        // logger rather than any injected one.
        logger = aeroGuestApplication.component.providesLoggerProvider.get();
        String content = notification.getAdditionalData().optString("Content");
        String metricNamePrefix = "DidReceive";

        // Gson reads JSON numbers in an Object map as Double, so a payload value of 7 arrives as
        // 7.0.
        dictionary = gson.fromJson(content, new TypeToken<HashMap<String, Object>>(){}.getType());
        Handler handler = null;

        switch (notification.getAdditionalData().optString("Type")){
            case "HotelArea":
                handler = new ShowHotelUniverseHandler(dictionary,isAppInFocus, notification.getBody(), context);
                break;
            case "BookingReceived":
                logger.withMetricI(new HashMap<String, Integer>() {{ put(metricNamePrefix+"BookingReceivedMessage", 1); }});
                handler = new BookingReceivedNotificationHandler(dictionary, isAppInFocus, notification.getBody(), context, logger);
                break;
            case "RequestReply":
                logger.withMetricI(new HashMap<String, Integer>() {{ put(metricNamePrefix+"RequestReplyMessage", 1); }});
                handler = new RequestNotificationHandler(dictionary, isAppInFocus, notification.getBody(), context,logger);
                break;
            case "SupportMessageReply":
                handler = new SupportNotificationHandler(isAppInFocus, dictionary, notification.getBody());
                break;
            case "LoyaltyPointsReceived":
                handler = new LoyaltyPointsNotificationHandler(dictionary,isAppInFocus,context);
                break;
            case "BookingShared":
                logger.withMetricI(new HashMap<String, Integer>() {{ put(metricNamePrefix+"BookingSharedMessage", 1); }});
                handler = new ShareBookingNotificationHandler(dictionary,context);
                break;
            default: break;
        }

        return handler;
    }
}
