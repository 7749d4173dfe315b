package ag.app.android.Event;

/** Posted when the phone that taps read the shared booking over NFC. */
public class NfcShareSuccessMessage {
}
