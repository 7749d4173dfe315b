package ag.app.android.Model.Login;

import java.io.Serializable;

/**
 * Third party login request, as the server sends it and the screens use it.
 */
public class ThirdPartyLoginRequest implements Serializable {

    public ThirdPartyLoginRequest() {
    }
}
