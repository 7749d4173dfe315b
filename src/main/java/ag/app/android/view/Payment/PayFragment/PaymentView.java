/*
 * Lists the calls the payment screen's presenter makes on its view, beyond error and loading. They
 * cover setting the screen up, paying, reporting the outcome, showing terms and errors, and
 * opening the Apexx or Adyen drop-in flows.
 */
package ag.app.android.view.Payment.PayFragment;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import org.json.JSONObject;

/**
 * What the presenters of the payment screen ask of it.
 */
public interface PaymentView extends View, Error, Loading {
    void addInfoForSupport(String key, String errorMsg);
    void setupView();
    void pay();
    void handlePaid();
    void closeView();
    void showTerms();
    void showPaymentErrorSheet();
    void showApexx();
    void setupAdyenConfig();
    void showDropIn(JSONObject paymentMethods);
}
