package ag.app.android.Event;

/** Tells whether a support ticket has a reply the user has not read. */
public class SupportMessageReply {
    private final boolean hasMessages;

    public SupportMessageReply(boolean hasMessages) {
        this.hasMessages = hasMessages;
    }

    public boolean isHasMessages() {
        return hasMessages;
    }
}
