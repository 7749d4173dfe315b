package ag.app.android.Model.WebSocket;

import ag.app.android.Model.Support.Comment;

import java.io.Serializable;

/**
 * News of a support ticket: its id and the new comment, or no comment when the ticket's thread is to
 * be reloaded.
 */
public class SupportWebSocketMessage implements Serializable {
    private String Id;
    private Comment Message;

    public SupportWebSocketMessage(String id, Comment message) {
        Id = id;
        Message = message;
    }

    public String getId() {
        return Id;
    }

    public Comment getMessage() {
        return Message;
    }
}
