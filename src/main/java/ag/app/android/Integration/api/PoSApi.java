package ag.app.android.Integration.api;

/**
 * The server's po s calls. Its methods come with the screens that call them.
 */
public interface PoSApi {
}
