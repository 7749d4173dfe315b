package ag.app.android.Injection.api;

/**
 * The base URL of V2UserApi. It must end in "/".
 */
public class UserApiModuleV2 {
    public final String baseUrl;

    public UserApiModuleV2(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
