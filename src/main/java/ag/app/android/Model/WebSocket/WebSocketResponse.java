package ag.app.android.Model.WebSocket;

import java.io.Serializable;

/**
 * Web socket response, as the server sends it and the screens use it.
 */
public class WebSocketResponse implements Serializable {
    private String MessageId;
    private String Type;
    private String Id;

    public WebSocketResponse() {
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /** The id of what the message is about (the user for a Seos invitation, the ticket for a support reply). */
    public String getId() {
        return Id;
    }
}
