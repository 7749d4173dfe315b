package ag.app.android.Model.Key.GuestKey;

import java.io.Serializable;

/**
 * The health of a guest key's endpoint, as the server sends it: its id, status, how far its set-up has come (in
 * percent), a description, and when to ask again.
 */
public class GuestKeyEndpointHealth implements Serializable {
    /** The statuses an endpoint passes through, by the names the server sends. */
    public enum EndpointStatusType {
        UnableToFindEndpoint,
        TimedOutEndpoint,
        ReceivedEndpoint,
        ActiveKeychainMissingCredentials,
        ActiveKeychainWithIssuedCredential,
        ActiveKeychain,
        RevokedKey
    }

    private String EndpointId;
    private String EndpointStatus;
    private String Description;
    private int EndpointStatusPercentage;
    private int RequestDelay;

    public String getEndpointId() {
        return EndpointId;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public String getDescription() {
        return Description;
    }

    public int getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public int getRequestDelay() {
        return RequestDelay;
    }
}
