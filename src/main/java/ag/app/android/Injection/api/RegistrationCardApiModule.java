package ag.app.android.Injection.api;

/**
 * The base URL of RegistrationCardApi. It must end in "/".
 */
public class RegistrationCardApiModule {
    public final String baseUrl;

    public RegistrationCardApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
