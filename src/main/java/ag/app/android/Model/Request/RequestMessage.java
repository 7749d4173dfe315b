package ag.app.android.Model.Request;

import java.io.Serializable;

/**
 * Request message, as the server sends it and the screens use it.
 */
public class RequestMessage implements Serializable {
    private String RequestMessages;
    private String Status;

    public RequestMessage() {
    }

    public String getRequestMessages() {
        return RequestMessages;
    }

    public void setRequestMessages(String requestMessages) {
        RequestMessages = requestMessages;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
