package ag.app.android.Handler;

/** A parsed web-socket message that WebSocketService hands its work to. */
public interface Handler {
    void handleMessage();
}
