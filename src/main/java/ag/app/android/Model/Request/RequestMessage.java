/*
 * Holds one request thread as the server returns it: the user id, its status text and its
 * messages, of type Message.
 */
package ag.app.android.Model.Request;

import java.io.Serializable;
import java.util.List;

/**
 * A request's thread: its messages, oldest first, and its status.
 */
public class RequestMessage implements Serializable {
    private String UserId;
    private String Status;
    private List<Message> RequestMessages;

    public RequestMessage() {
    }

    public RequestMessage(String userId, String status, List<Message> requestMessages) {
        UserId = userId;
        Status = status;
        RequestMessages = requestMessages;
    }

    /**
     * Returns the stored list itself, so callers that change it change this thread.
     */
    public List<Message> getRequestMessages() {
        return RequestMessages;
    }

    public String getStatus() {
        return Status;
    }
}
