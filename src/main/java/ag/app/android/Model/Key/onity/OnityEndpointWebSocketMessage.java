package ag.app.android.Model.Key.onity;

import java.io.Serializable;

/**
 * Onity endpoint web socket message, as the server sends it and the screens use it.
 */
public class OnityEndpointWebSocketMessage implements Serializable {
    private OnityEndpointCreatedMessage Message;

    public OnityEndpointWebSocketMessage() {
    }

    public OnityEndpointCreatedMessage getMessage() {
        return Message;
    }

    public void setMessage(OnityEndpointCreatedMessage message) {
        Message = message;
    }
}
