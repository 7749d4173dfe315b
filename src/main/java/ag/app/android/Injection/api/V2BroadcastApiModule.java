package ag.app.android.Injection.api;

/**
 * The base URL of V2BroadcastApi. It must end in "/".
 */
public class V2BroadcastApiModule {
    public final String baseUrl;

    public V2BroadcastApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
