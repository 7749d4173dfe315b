package ag.app.android.Model.WebSocket;

import java.io.Serializable;

/**
 * Seos websocket message, as the server sends it and the screens use it.
 */
public class SeosWebsocketMessage implements Serializable {
    private SeosMessage Message;

    public SeosWebsocketMessage() {
    }

    public SeosMessage getMessage() {
        return Message;
    }

    public void setMessage(SeosMessage message) {
        Message = message;
    }
}
