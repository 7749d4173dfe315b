package ag.app.android.Event.Key.DormaKaba;

/** Posted when the phone connects to a DormaKaba reader. */
public class DormaKabaReaderConnectEvent {
}
