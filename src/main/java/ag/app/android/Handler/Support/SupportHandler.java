package ag.app.android.Handler.Support;

import ag.app.android.Control.Preferences;
import ag.app.android.Event.SupportMessageReply;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;

import android.content.Context;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * The support team answered a ticket: the reply is marked unread for the nav bar's support dot, and
 * the ticket's id and comment go to the support screens, where an open ticket adds the comment.
 */
public final class SupportHandler implements Handler {
    public final SupportWebSocketMessage supportMessage;
    public final Context context;
    public final Preferences preferences;

    public SupportHandler(String message, Context context, Preferences preferences) {
        this.supportMessage = new Gson().fromJson(message, SupportWebSocketMessage.class);
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void handleMessage() {
        preferences.setSupportNotification(true);
        EventBus.getDefault().post(new SupportMessageReply(true));
        EventBus.getDefault().post(supportMessage);
    }
}
