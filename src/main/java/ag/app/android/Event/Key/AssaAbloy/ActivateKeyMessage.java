package ag.app.android.Event.Key.AssaAbloy;

/** Asks the Seos key service to open the lock that serviceUuid and lockTag name. */
public class ActivateKeyMessage {
    public final String serviceUuid;
    public final String lockTag;

    public ActivateKeyMessage(String serviceUuid, String lockTag) {
        this.serviceUuid = serviceUuid;
        this.lockTag = lockTag;
    }
}
