package ag.app.android.Model.Response;

import java.io.Serializable;

/**
 * The error body the server sends with a failed request: a code, a type, and a message and description
 * meant for the user.
 */
public class ServerErrorResponse implements Serializable {
    public int code;
    public String type;
    public String message;
    public String description;

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ServerErrorResponse{code=" + code + ", type=" + type + ", message=" + message + ", description=" + description + "}";
    }
}
