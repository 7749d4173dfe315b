package ag.app.android.Model.Response;

/**
 * The error body the server sends with a failed request, handed on as an exception: a code, a type,
 * and a message and description meant for the user.
 */
public class ServerErrorResponse extends Exception {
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
