/*
 * Describes an endpoint's health for the key chain: its id, invitation code, status and
 * percentage, an external mobile key id, a label, a description and a request delay. It can be
 * built field by field, through the eight-argument constructor, or from cached data through
 * MapEndpointHealth. That method merges an EndpointHealthCache's endpoint-wide values with the
 * credential stored for one guest.
 */
package ag.app.android.Model.KeyChain;

import java.io.Serializable;

/**
 * Endpoint health, as the server sends it and the screens use it.
 */
public class EndpointHealth implements Serializable {
    private String EndpointId;
    private String InvitationCode;
    private String EndpointStatus;
    private int EndpointPercentage;
    private String ExternalMobileKeyId;
    private String Label;
    private String Description;
    private int RequestDelay;

    public EndpointHealth() {
    }

    /**
     * The parameter order (status, percentage, invitation code, endpoint id, key id, label,
     * description, delay) differs from the field order, so callers must follow this list, not the
     * fields. Six of the arguments are strings, so a swap still compiles.
     */
    public EndpointHealth(String endpointStatus, int endpointPercentage, String invitationCode, String endpointId, String externalMobileKeyId, String label, String description, int requestDelay) {
        EndpointId = endpointId;
        InvitationCode = invitationCode;
        EndpointStatus = endpointStatus;
        EndpointPercentage = endpointPercentage;
        ExternalMobileKeyId = externalMobileKeyId;
        Label = label;
        Description = description;
        RequestDelay = requestDelay;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public void setEndpointStatus(String endpointStatus) {
        EndpointStatus = endpointStatus;
    }

    public int getEndpointPercentage() {
        return EndpointPercentage;
    }

    public void setEndpointPercentage(int endpointPercentage) {
        EndpointPercentage = endpointPercentage;
    }

    public String getExternalMobileKeyId() {
        return ExternalMobileKeyId;
    }

    public void setExternalMobileKeyId(String externalMobileKeyId) {
        ExternalMobileKeyId = externalMobileKeyId;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getRequestDelay() {
        return RequestDelay;
    }

    public void setRequestDelay(int requestDelay) {
        RequestDelay = requestDelay;
    }

    /**
     * The health the cache holds for a guest: the cached endpoint and invitation code, with the credential stored
     * under the guest's id. With no cache, or no credential for the guest, the status stays empty.
     */
    public static EndpointHealth MapEndpointHealth(EndpointHealthCache cache, String guestId) {
        // Built with the empty constructor, so any value not copied below stays null, or 0 for the
        // percentage and RequestDelay.
        EndpointHealth health = new EndpointHealth();
        if (cache == null) {
            return health;
        }
        // These two come from the cache as a whole and are set even when no credential matches the
        // guest.
        health.setEndpointId(cache.getEndpointId());
        health.setInvitationCode(cache.getInvitationCode());
        // A null map and a guest with no entry both give a null credential. For example, a cache
        // whose map holds only another guest's id yields health with the endpoint id and
        // invitation code, but a null status and 0 percentage.
        CredentialHealthCache credential = cache.getCredentialHealthCaches() != null ? cache.getCredentialHealthCaches().get(guestId) : null;
        if (credential != null) {
            health.setEndpointStatus(credential.getEndpointStatus());
            health.setEndpointPercentage(credential.getEndpointPercentage());
            health.setExternalMobileKeyId(credential.getExternalMobileKeyId());
            health.setLabel(credential.getLabel());
            health.setDescription(credential.getDescription());
        }
        // Neither source supplies RequestDelay, so health built by this method always reports 0
        // for it.
        return health;
    }
}
