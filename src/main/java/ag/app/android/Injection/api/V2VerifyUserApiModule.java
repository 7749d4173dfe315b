package ag.app.android.Injection.api;

/**
 * The base URL of V2VerifyUserApi. It must end in "/".
 */
public class V2VerifyUserApiModule {
    public final String baseUrl;

    public V2VerifyUserApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
