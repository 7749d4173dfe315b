package ag.app.android.Service;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.V6PaymentApi;
import ag.app.android.Integration.api.V7PaymentApi;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.SubClasses.BillingAddress;

import android.app.Application;
import android.content.Context;

import com.adyen.checkout.dropin.DropInConfiguration;

import javax.inject.Inject;

/**
 * The Adyen drop-in's side in the app: the configuration a payment screen starts the drop-in with, and the
 * billing address the payment is made with. Its APIs come from the application's component.
 */
public class AdyenDropInService {
    @Inject public V7PaymentApi v7paymentApi;
    @Inject public V6PaymentApi paymentApi;
    @Inject public PaymentApi adyenApi;
    @Inject public V2UserApi userApi;
    @Inject public Preferences preferences;
    @Inject public AGLogger logger;

    public BillingAddress billingAddress;
    public DropInConfiguration dropInConfiguration;
    public Bill bill;

    /** Readies the drop-in for paying the bill; the application must be the app's. */
    public void setupAdyen(Context context, Application application, Bill bill) {
        ((AeroGuestApplication) application).component.inject(this);
        this.bill = bill;
        dropInConfiguration = new DropInConfiguration(context, AdyenDropInService.class);
    }
}
