package ag.app.android.Injection.api;

/**
 * The base URL of LoyaltyApi. It must end in "/".
 */
public class LoyaltyApiModule {
    public final String baseUrl;

    public LoyaltyApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
