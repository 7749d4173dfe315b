package ag.app.android.Event.Key.AssaAbloy;

/** Asks the Seos key service to set up its endpoint with the invitation code. */
public class SetupEndpointMessage {
    public String UserId;
    public String EndpointId;
    public String InvitationCode;
    public String Status;
}
