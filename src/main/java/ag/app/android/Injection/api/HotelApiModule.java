package ag.app.android.Injection.api;

/**
 * The base URL of HotelApi, BookingApi and GuestApi. It must end in "/".
 */
public class HotelApiModule {
    public final String baseUrl;

    public HotelApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
