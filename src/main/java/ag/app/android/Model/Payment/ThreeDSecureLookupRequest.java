package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Three dSecure lookup request, as the server sends it and the screens use it.
 */
public class ThreeDSecureLookupRequest implements Serializable {

    public ThreeDSecureLookupRequest() {
    }
}
