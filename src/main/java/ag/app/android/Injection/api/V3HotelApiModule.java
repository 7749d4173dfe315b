package ag.app.android.Injection.api;

/**
 * The base URL of V3HotelApi. It must end in "/".
 */
public class V3HotelApiModule {
    public final String baseUrl;

    public V3HotelApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
