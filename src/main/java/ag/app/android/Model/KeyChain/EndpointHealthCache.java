/*
 * Keeps one Seos endpoint's id and invitation code together with a map of credential health
 * entries keyed by external mobile key id. The static AddToEndpointHealthCache folds one
 * EndpointHealth reading into such a cache. It creates the cache when none is given and adds or
 * updates a credential entry only for an active keychain with an issued credential.
 */
package ag.app.android.Model.KeyChain;

import ag.app.android.Utils.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EndpointHealthCache implements Serializable {

    @Inject
    public Gson gson;
    private Map<String, CredentialHealthCache> CredentialHealthCaches;
    private String EndpointId;
    private String InvitationCode;

    public EndpointHealthCache() {}

    /**
     * A null health returns the given cache unchanged, even when that cache is null. A null cache
     * is replaced by a new one built from the health's ids. Any status other than exactly
     * "ActiveKeychainWithIssuedCredential" stops there. Otherwise an entry already under a
     * non-blank key is reused and overwritten. Example: with an empty cache and key "k1", one
     * entry "k1" is added, and a second call with "k1" updates that same object.
     */
    public static EndpointHealthCache AddToEndpointHealthCache(EndpointHealth endpointHealth, EndpointHealthCache endpointHealthCache, String externalMobileKeyId) {
        if (endpointHealth == null)
            return endpointHealthCache;

        if (endpointHealthCache == null) {
            endpointHealthCache = new EndpointHealthCache(endpointHealth.getEndpointId(), endpointHealth.getInvitationCode(), new HashMap<>());
        }

        if (!endpointHealth.getEndpointStatus().equals("ActiveKeychainWithIssuedCredential")) {
            return endpointHealthCache;
        }

        CredentialHealthCache credentialHealthCache = new CredentialHealthCache();
        if (!TextUtils.isBlank(externalMobileKeyId) && endpointHealthCache.getCredentialHealthCaches().containsKey(externalMobileKeyId))
            credentialHealthCache = endpointHealthCache.getCredentialHealthCaches().get(externalMobileKeyId);

        credentialHealthCache.setEndpointPercentage(endpointHealth.getEndpointPercentage());
        credentialHealthCache.setExternalMobileKeyId(endpointHealth.getExternalMobileKeyId());
        credentialHealthCache.setEndpointStatus(endpointHealth.getEndpointStatus());
        credentialHealthCache.setLabel(endpointHealth.getLabel());
        credentialHealthCache.setDescription(endpointHealth.getDescription());

        // The map key is the externalMobileKeyId argument, not the id copied from endpointHealth
        // above.
        endpointHealthCache.getCredentialHealthCaches().put(externalMobileKeyId, credentialHealthCache);

        return endpointHealthCache;
    }

    /**
     * Stores the given map itself, so later puts also show in the caller's map.
     */
    public EndpointHealthCache(String endpointId, String invitationCode, Map<String, CredentialHealthCache> credentialHealthCaches)
    {
        this.EndpointId = endpointId;
        this.InvitationCode = invitationCode;
        this.CredentialHealthCaches = credentialHealthCaches;
    }

    /**
     * With a capital T this does not override Object.toString, so string concatenation and logging
     * of this object do not use it.
     */
    public String ToString() {
        return "EndpointId: " + this.EndpointId + " - InvitationCode: " + this.InvitationCode;
    }

    public void setCredentialHealthCaches(Map<String, CredentialHealthCache> credentialHealthCaches) {
        CredentialHealthCaches = credentialHealthCaches;
    }

    public Map<String, CredentialHealthCache> getCredentialHealthCaches() {
        return CredentialHealthCaches;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }
}
