package ag.app.android.Injection.api;

/**
 * The base URL of V3BookingApi. It must end in "/".
 */
public class V3BookingApiModule {
    public final String baseUrl;

    public V3BookingApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
