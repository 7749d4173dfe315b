/*
 * Carries a third-party sign-in as six strings: a DormaKaba endpoint id, a general endpoint id,
 * the third-party type, a device id, a token and a client id. It is built empty and filled by
 * setters, or all at once by the six-argument constructor.
 */
package ag.app.android.Model.Login;

import java.io.Serializable;

/**
 * Third party login request, as the server sends it and the screens use it.
 */
public class ThirdPartyLoginRequest implements Serializable {
    /**
     * Kept beside EndpointId rather than in its place. Nothing here requires either one, and both
     * read null when left unset.
     */
    private String DormaKabaEndpointId;
    private String EndpointId;
    private String ThirdPartyType;
    private String DevId;
    private String Token;
    private String ClientId;

    public ThirdPartyLoginRequest() {
    }

    /**
     * The six string arguments follow the field order. A swapped pair compiles without complaint
     * and puts values in the wrong fields.
     */
    public ThirdPartyLoginRequest(String dormaKabaEndpointId, String endpointId, String thirdPartyType, String devId, String token, String clientId) {
        DormaKabaEndpointId = dormaKabaEndpointId;
        EndpointId = endpointId;
        ThirdPartyType = thirdPartyType;
        DevId = devId;
        Token = token;
        ClientId = clientId;
    }

    public String getDormaKabaEndpointId() {
        return DormaKabaEndpointId;
    }

    public void setDormaKabaEndpointId(String dormaKabaEndpointId) {
        DormaKabaEndpointId = dormaKabaEndpointId;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public String getThirdPartyType() {
        return ThirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        ThirdPartyType = thirdPartyType;
    }

    public String getDevId() {
        return DevId;
    }

    public void setDevId(String devId) {
        DevId = devId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }
}
