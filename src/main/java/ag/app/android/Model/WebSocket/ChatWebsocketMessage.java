package ag.app.android.Model.WebSocket;

import ag.app.android.Model.Request.Message;
import java.io.Serializable;

/**
 * Chat websocket message, as the server sends it and the screens use it.
 */
public class ChatWebsocketMessage implements Serializable {
    private Message Message;

    public ChatWebsocketMessage() {
    }

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }
}
