package ag.app.android.Model.Login;

import java.io.Serializable;

/**
 * A sign-in session of the user; the newest one's token authorises the API calls.
 */
public class Sessions implements Serializable {
    private String Token;
    private String DeviceId;

    public String getToken() {
        return Token;
    }
}
