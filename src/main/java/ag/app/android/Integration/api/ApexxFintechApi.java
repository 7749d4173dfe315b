package ag.app.android.Integration.api;

/**
 * The server's apexx fintech calls. Its methods come with the screens that call them.
 */
public interface ApexxFintechApi {
}
