package ag.app.android.Model.Key.Salto;

import java.io.Serializable;

/**
 * Salto key web socket message, as the server sends it and the screens use it.
 */
public class SaltoKeyWebSocketMessage implements Serializable {
    private SaltoKeyMessage Message;

    public SaltoKeyWebSocketMessage() {
    }

    public SaltoKeyMessage getMessage() {
        return Message;
    }

    public void setMessage(SaltoKeyMessage message) {
        Message = message;
    }
}
