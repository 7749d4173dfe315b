package ag.app.android.Model.Statistics;

import java.io.Serializable;

/**
 * Skip payment request, as the server sends it and the screens use it.
 */
public class SkipPaymentRequest implements Serializable {

    public SkipPaymentRequest() {
    }
}
