package ag.app.android.Event.Key.AssaAbloy;

/** The key issuing progress, in percent. */
public class CredentialStatusUpdated {
    public final int percentage;

    public CredentialStatusUpdated(int percentage) {
        this.percentage = percentage;
    }
}
