package ag.app.android.Model.Key.onity;

import java.io.Serializable;

/**
 * Onity key web socket message, as the server sends it and the screens use it.
 */
public class OnityKeyWebSocketMessage implements Serializable {
    private OnityKeyCreatedMessage Message;

    public OnityKeyWebSocketMessage() {
    }

    public OnityKeyCreatedMessage getMessage() {
        return Message;
    }

    public void setMessage(OnityKeyCreatedMessage message) {
        Message = message;
    }
}
