package ag.app.android.Model.User.LinkedIn;

import java.io.Serializable;

/**
 * OAuth2Result, as the server sends it and the screens use it.
 */
public class OAuth2Result implements Serializable {
    private String Token;
    /** When the token expires, in epoch milliseconds. */
    private long ExpToSeconds;

    public OAuth2Result() {
    }

    public OAuth2Result(String token, long expToSeconds) {
        Token = token;
        ExpToSeconds = expToSeconds;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public long getExpToSeconds() {
        return ExpToSeconds;
    }

    public void setExpToSeconds(long expToSeconds) {
        ExpToSeconds = expToSeconds;
    }
}
