package ag.app.android.Injection.api;

/**
 * The base URL of V2SecurityApi. It must end in "/".
 */
public class SecurityApiModule {
    public final String baseUrl;

    public SecurityApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
