package ag.app.android.Control;

/**
 * LinkedIn's OAuth 2 sign-in: the screen that takes the user's authorization is its result listener.
 */
public final class OAuth2 {
    public interface ResultListener {
    }
}
