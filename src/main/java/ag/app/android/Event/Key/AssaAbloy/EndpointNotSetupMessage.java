package ag.app.android.Event.Key.AssaAbloy;

/** Posted when the Seos endpoint is not set up yet, with the invitation to set it up. */
public class EndpointNotSetupMessage {
    public String UserId;
    public String EndpointId;
    public String InvitationCode;
    public String Status;
}
