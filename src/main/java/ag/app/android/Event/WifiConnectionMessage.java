package ag.app.android.Event;

/** Posted when the hotel Wi-Fi network becomes available (true) or is lost (false). */
public class WifiConnectionMessage {
    private final boolean connected;

    public WifiConnectionMessage(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
