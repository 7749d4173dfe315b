package ag.app.android.Event.Key.AssaAbloy;

/** Posted when a Seos key was issued, with its description. */
public class KeyIssuedMessage {
    public final String description;

    public KeyIssuedMessage(String description) {
        this.description = description;
    }
}
