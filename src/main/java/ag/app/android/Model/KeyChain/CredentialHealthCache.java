/*
 * Holds one credential's cached health: an endpoint percentage, an external mobile key id, an
 * endpoint status, a label and a description. EndpointHealth.MapEndpointHealth looks one up by
 * guest id and copies these five values onto an EndpointHealth, where the percentage lands in
 * EndpointPercentage.
 */
package ag.app.android.Model.KeyChain;

import java.io.Serializable;

/**
 * Credential health cache, as the server sends it and the screens use it.
 */
public class CredentialHealthCache implements Serializable {
    /**
     * Unlike EndpointHealth, this has no endpoint id, invitation code or request delay; those come
     * from the surrounding cache or stay unset.
     */
    private int EndpointPercentage;
    private String ExternalMobileKeyId;
    private String EndpointStatus;
    private String Label;
    private String Description;

    public CredentialHealthCache() {
    }

    /**
     * Takes the percentage first, then key id, status, label and description. The four strings
     * share one type, so only reading the call checks their order.
     */
    public CredentialHealthCache(int endpointPercentage, String externalMobileKeyId, String endpointStatus, String label, String description) {
        EndpointPercentage = endpointPercentage;
        ExternalMobileKeyId = externalMobileKeyId;
        EndpointStatus = endpointStatus;
        Label = label;
        Description = description;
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

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public void setEndpointStatus(String endpointStatus) {
        EndpointStatus = endpointStatus;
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
}
