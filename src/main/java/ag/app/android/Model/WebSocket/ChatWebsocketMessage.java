package ag.app.android.Model.WebSocket;

import java.io.Serializable;

/**
 * What the chat socket sends: one new message of a request thread.
 */
public class ChatWebsocketMessage implements Serializable {
    private ChatMessage Message;

    public ChatWebsocketMessage() {
    }

    public ChatMessage getMessage() {
        return Message;
    }

    public void setMessage(ChatMessage message) {
        Message = message;
    }
}
