package ag.app.android.Injection.api;

/**
 * The base URL of SupportApi. It must end in "/".
 */
public class SupportApiModule {
    public final String baseUrl;

    public SupportApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
