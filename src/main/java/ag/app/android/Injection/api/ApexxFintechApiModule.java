package ag.app.android.Injection.api;

/**
 * The base URL of ApexxFintechApi. It must end in "/".
 */
public class ApexxFintechApiModule {
    public final String baseUrl;

    public ApexxFintechApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
