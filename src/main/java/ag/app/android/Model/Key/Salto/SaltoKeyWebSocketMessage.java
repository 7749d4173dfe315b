package ag.app.android.Model.Key.Salto;

import ag.app.android.Model.Request.Message;
import java.io.Serializable;

/**
 * Salto key web socket message, as the server sends it and the screens use it.
 */
public class SaltoKeyWebSocketMessage implements Serializable {
    private Message Message;

    public SaltoKeyWebSocketMessage() {
    }

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }
}
