package ag.app.android.Integration.api;

import ag.app.android.Model.PoS.FacilityResponse;
import ag.app.android.Model.PoS.MiniBarResponse;
import ag.app.android.Model.PoS.MinibarPurchaseRequest;
import ag.app.android.Model.PoS.roomService.ConfirmOrderRequestModel;
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel;
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel;
import ag.app.android.Model.PoS.roomService.RoomServiceOrderRequestModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The server's point-of-sale calls: the hotel's facilities, its minibar and its room service.
 */
public interface PoSApi {
    @GET("PoS/Hotel/{hotelId}/Facilities")
    Call<FacilityResponse> getFacilitiesForHotel(@Path("hotelId") String hotelId);

    @GET("PoS/Hotel/{hotelId}/Minibar")
    Call<MiniBarResponse> getMiniBarItems(@Path("hotelId") String hotelId);

    @POST("PoS/Minibar/Purchase")
    Call<Void> purchaseMinibarItems(@Body MinibarPurchaseRequest request);

    @GET("PoS/Hotel/{hotelId}/RoomService")
    Call<RoomServiceMenuModel> getRoomServiceForHotel(@Path("hotelId") String hotelId);

    @GET("PoS/RoomService/Order/{orderId}")
    Call<RoomServiceOrderModel> getRoomServiceOrder(@Path("orderId") String orderId);

    @GET("PoS/RoomService/Booking/{bookingId}/Orders")
    Call<List<RoomServiceOrderModel>> getAllOrdersForBooking(@Path("bookingId") String bookingId);

    /** Places an order from the menu; it waits for payment, or for its confirmation, with its own bill. */
    @POST("PoS/RoomService/Order")
    Call<RoomServiceOrderModel> placeRoomServiceOrder(@Body RoomServiceOrderRequestModel request);

    /** Confirms an order of a hotel whose PMS takes no room-service orders. */
    @POST("PoS/RoomService/Order/Confirm")
    Call<RoomServiceOrderModel> placeOrderNoPms(@Body ConfirmOrderRequestModel request);
}
