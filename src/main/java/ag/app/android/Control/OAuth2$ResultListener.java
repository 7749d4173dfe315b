package ag.app.android.Control;

/**
 * LinkedIn's OAuth 2 sign-in: the screen that takes the user's authorization is the result listener of the
 * token and profile requests.
 */
public interface OAuth2$ResultListener {
}
