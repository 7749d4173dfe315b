package ag.app.android.Integration.api;

/**
 * A request that failed without a server error body: a network failure (code 0) or an HTTP error
 * (its status code).
 */
public class ApiError extends Exception {
    public final int code;
    private final String description;

    public ApiError(int code, String message, String description) {
        super(message);
        this.code = code;
        this.description = description;
    }

    public ApiError(Throwable cause) {
        super(cause == null ? "Network error" : cause.getMessage(), cause);
        this.code = 0;
        this.description = cause == null ? null : cause.getClass().getSimpleName();
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ApiError{code=" + code + ", message=" + getMessage() + ", description=" + description + "}";
    }
}
