package ag.app.android.Injection.api;

/**
 * The base URL of V3UserApi. It must end in "/".
 */
public class V3UserApiModule {
    public final String baseUrl;

    public V3UserApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
