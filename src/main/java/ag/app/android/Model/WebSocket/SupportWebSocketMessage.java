package ag.app.android.Model.WebSocket;

import ag.app.android.Model.Request.Message;
import java.io.Serializable;

/**
 * Support web socket message, as the server sends it and the screens use it.
 */
public class SupportWebSocketMessage implements Serializable {
    private String Id;
    private Message Message;

    public SupportWebSocketMessage() {
    }

    public SupportWebSocketMessage(String id, Message message) {
        Id = id;
        Message = message;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }
}
