package ag.app.android.Injection.api;

/**
 * The base URL of KeychainApi. It must end in "/".
 */
public class KeychainApiModule {
    public final String baseUrl;

    public KeychainApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
