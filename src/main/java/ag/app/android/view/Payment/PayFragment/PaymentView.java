package ag.app.android.view.Payment.PayFragment;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import org.json.JSONObject;

/**
 * What the presenters of this screen ask of it.
 */
public interface PaymentView extends View, Error, Loading {
    void addInfoForSupport(String key, String errorMsg);
    void pay();
    void showDropIn(JSONObject paymentMethods);
}
