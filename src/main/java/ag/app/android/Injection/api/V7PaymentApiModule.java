package ag.app.android.Injection.api;

/**
 * The base URL of V7PaymentApi. It must end in "/".
 */
public class V7PaymentApiModule {
    public final String baseUrl;

    public V7PaymentApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
