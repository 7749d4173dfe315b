package ag.app.android.Injection.api;

/**
 * The base URL of V2PaymentApi. It must end in "/".
 */
public class V2PaymentApiModule {
    public final String baseUrl;

    public V2PaymentApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
