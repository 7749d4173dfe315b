package ag.app.android.Injection.api;

/**
 * The base URL of V3SecurityApi. It must end in "/".
 */
public class V3SecurityApiModule {
    public final String baseUrl;

    public V3SecurityApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
