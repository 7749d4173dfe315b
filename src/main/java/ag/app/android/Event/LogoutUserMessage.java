package ag.app.android.Event;

/** Posted once the user is signed out; reason says why. */
public class LogoutUserMessage {
    public String reason;
}
