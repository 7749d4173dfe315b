package ag.app.android.Integration.api;

/**
 * The server's loyalty calls. Its methods come with the screens that call them.
 */
public interface LoyaltyApi {
}
