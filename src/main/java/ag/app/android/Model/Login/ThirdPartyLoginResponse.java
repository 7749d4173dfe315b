package ag.app.android.Model.Login;

import java.io.Serializable;

/**
 * Third party login response, as the server sends it and the screens use it.
 */
public class ThirdPartyLoginResponse implements Serializable {
    private String Token;
    private String Identifier;

    public ThirdPartyLoginResponse() {
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }
}
