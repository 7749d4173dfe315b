package ag.app.android.Model.User.LinkedIn;

import java.io.Serializable;

/**
 * OAuth2Result, as the server sends it and the screens use it.
 */
public class OAuth2Result implements Serializable {
    private String Token;

    public OAuth2Result() {
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
