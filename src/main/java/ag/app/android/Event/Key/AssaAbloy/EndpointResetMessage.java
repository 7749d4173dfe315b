package ag.app.android.Event.Key.AssaAbloy;

/** Posted after a new Seos invitation replaced the endpoint. */
public class EndpointResetMessage {
}
