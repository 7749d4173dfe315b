package ag.app.android.Injection.api;

/**
 * The base URL of V2HotelApi. It must end in "/".
 */
public class V2HotelApiModule {
    public final String baseUrl;

    public V2HotelApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
