package ag.app.android.Model.WebSocket;

import java.io.Serializable;

/**
 * Web socket response, as the server sends it and the screens use it.
 */
public class WebSocketResponse implements Serializable {
    private String MessageId;
    private String Type;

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
}
