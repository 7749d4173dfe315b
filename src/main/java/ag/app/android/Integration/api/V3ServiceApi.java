package ag.app.android.Integration.api;

import ag.app.android.Model.Hotel.HotelWifiModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The server's service calls, version 3. Its methods come with the screens that call them.
 */
public interface V3ServiceApi {
    /** The hotel's Wi-Fi and captive portal. */
    @GET("Hotel/{hotelId}/Wifi")
    Call<HotelWifiModel> getHotelWifi(@Path("hotelId") String hotelId);
}
