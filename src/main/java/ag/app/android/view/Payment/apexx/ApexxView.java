package ag.app.android.view.Payment.apexx;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the Apexx payment presenter asks of its screen.
 */
public interface ApexxView extends View, Error, Loading {
    void setupView();
    void addInfoForSupport(String key, String message);
    /** The issuer wants the guest to authenticate: the 3-D Secure challenge of this transaction. */
    void handleLookupResponse(String authenticationTransactionId, String paReq);
    void handleApexxPaymentResult(ApexxPaymentResult paymentResult);
    /** Ends the payment screen with the reason it failed. */
    void terminate(String reason);
}
