package ag.app.android.Model.Payment.adyen;

import java.io.Serializable;

/**
 * The 3-D Secure challenge an Adyen payment answer may carry; the app keeps it with the answer and reads none of its
 * fields.
 */
public class AdyenChallengeResponse implements Serializable {
}
