package ag.app.android.Integration.api;

/**
 * The server's guest calls. Its methods come with the screens that call them.
 */
public interface GuestApi {
}
