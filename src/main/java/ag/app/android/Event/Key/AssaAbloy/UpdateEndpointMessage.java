package ag.app.android.Event.Key.AssaAbloy;

/** Asks the Seos key service to update its endpoint. */
public class UpdateEndpointMessage {
}
