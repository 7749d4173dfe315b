package ag.app.android.Injection.api;

/**
 * The base URL of V3ServiceApi. It must end in "/".
 */
public class V3ServiceApiModule {
    public final String baseUrl;

    public V3ServiceApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
