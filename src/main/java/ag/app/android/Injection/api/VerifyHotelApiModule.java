package ag.app.android.Injection.api;

/**
 * The base URL of VerifyHotelApi. It must end in "/".
 */
public class VerifyHotelApiModule {
    public final String baseUrl;

    public VerifyHotelApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
