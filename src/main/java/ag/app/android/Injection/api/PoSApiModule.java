package ag.app.android.Injection.api;

/**
 * The base URL of PoSApi. It must end in "/".
 */
public class PoSApiModule {
    public final String baseUrl;

    public PoSApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
