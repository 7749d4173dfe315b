package ag.app.android.Integration.api;

/**
 * The server's support calls. Its methods come with the screens that call them.
 */
public interface SupportApi {
}
