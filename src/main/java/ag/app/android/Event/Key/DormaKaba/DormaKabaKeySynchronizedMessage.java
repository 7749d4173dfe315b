package ag.app.android.Event.Key.DormaKaba;

/** Posted when the DormaKaba keys are synchronised with the server. */
public class DormaKabaKeySynchronizedMessage {
}
