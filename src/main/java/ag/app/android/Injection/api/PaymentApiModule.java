package ag.app.android.Injection.api;

/**
 * The base URL of PaymentApi. It must end in "/".
 */
public class PaymentApiModule {
    public final String baseUrl;

    public PaymentApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
