package ag.app.android.Integration.api;

/**
 * The server's payment calls, version 7. Its methods come with the screens that call them.
 */
public interface V7PaymentApi {
}
