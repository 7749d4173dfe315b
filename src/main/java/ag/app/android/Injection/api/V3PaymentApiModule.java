package ag.app.android.Injection.api;

/**
 * The base URL of V3PaymentApi. It must end in "/".
 */
public class V3PaymentApiModule {
    public final String baseUrl;

    public V3PaymentApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
