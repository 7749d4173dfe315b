package ag.app.android.Injection.api;

/**
 * The base URL of RequestApi. It must end in "/".
 */
public class RequestApiModule {
    public final String baseUrl;

    public RequestApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
