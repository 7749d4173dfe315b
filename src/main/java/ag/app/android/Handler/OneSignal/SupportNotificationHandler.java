/*
 * Reacts to a support reply push by posting events on the default EventBus. In focus, it posts a
 * reply flag, a snackbar with the body, and a SupportWebSocketMessage for the TicketID; otherwise
 * it posts ShowSupportFragment for that ticket after 500 ms.
 */
package ag.app.android.Handler.OneSignal;

import ag.app.android.Event.ShowSupportFragment;
import ag.app.android.Event.SupportMessageReply;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;
import ag.app.android.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class SupportNotificationHandler implements Handler {

    public final boolean isAppInFocus;
    public final Map<String, Object> dictionary;
    public final String body;

    public SupportNotificationHandler(boolean isAppInFocus, Map<String, Object> dictionary, String body) {
        this.isAppInFocus = isAppInFocus;
        this.dictionary = dictionary;
        this.body = body;
    }

    @Override
    public void handleMessage() {
        try {
            if (this.isAppInFocus){
                EventBus.getDefault().post(new SupportMessageReply(true));
                EventBus.getDefault().post(new CustomSnackbarMessage(this.body, R.drawable.ic_messaging_icon_thin, R.color.AG_Purple, R.color.AG_PureWhite));
                // A missing TicketID throws here after the first two events are already posted,
                // and the catch below only prints it.
                EventBus.getDefault().post(new SupportWebSocketMessage(dictionary.get("TicketID").toString(), null));
            } else {
                // TicketID is read when the delayed task runs, outside this try block.
                new android.os.Handler().postDelayed(() -> EventBus.getDefault().post(new ShowSupportFragment(dictionary.get("TicketID").toString())), 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
