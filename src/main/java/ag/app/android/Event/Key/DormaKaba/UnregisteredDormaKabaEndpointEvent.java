package ag.app.android.Event.Key.DormaKaba;

/** Posted when the DormaKaba endpoint was unregistered. */
public class UnregisteredDormaKabaEndpointEvent {
}
