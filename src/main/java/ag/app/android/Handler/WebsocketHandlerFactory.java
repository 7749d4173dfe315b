package ag.app.android.Handler;

/**
 * Made by the account socket's service, which picks each message's handler itself; it asks
 * nothing of this class.
 */
public final class WebsocketHandlerFactory {
}
