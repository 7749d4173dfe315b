package ag.app.android.Integration.api;

/**
 * A callback for fire-and-forget calls: one try, success or failure, never retried.
 */
public abstract class ApiCallbackNoRetry<T> extends ApiCallbackAlt<T> {
}
