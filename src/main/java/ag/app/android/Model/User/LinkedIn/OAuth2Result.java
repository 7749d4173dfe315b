package ag.app.android.Model.User.LinkedIn;

import java.io.Serializable;

/**
 * OAuth2Result, as the server sends it and the screens use it.
 */
public class OAuth2Result implements Serializable {
    private String Token;
    private String ExpToSeconds;

    public OAuth2Result() {
    }

    public OAuth2Result(String token, String expToSeconds) {
        Token = token;
        ExpToSeconds = expToSeconds;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getExpToSeconds() {
        return ExpToSeconds;
    }

    public void setExpToSeconds(String expToSeconds) {
        ExpToSeconds = expToSeconds;
    }
}
