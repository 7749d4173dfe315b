package ag.app.android.Injection.api;

/**
 * The base URL of V6PaymentApi. It must end in "/".
 */
public class V6PaymentApiModule {
    public final String baseUrl;

    public V6PaymentApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
