package ag.app.android.Model.PoS.roomService

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A hotel's room service: its menus, opening hours, currency and time zone, and the rules of ordering.
 */
data class RoomServiceMenuModel(
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("HotelId")
    var hotelId: String? = null,
    @SerializedName("Currency")
    var currency: String? = null,
    @SerializedName("TimeZoneName")
    var timeZoneName: String? = null,
    @SerializedName("Rules")
    var rules: Rules = Rules(),
    @SerializedName("Menus")
    var menus: List<Menu>? = null,
    @SerializedName("AvailableDays")
    var availableDays: List<AvailableDay>? = null,
    @SerializedName("OpeningHours")
    var openingHours: List<OpeningHour>? = null
) : Serializable {

    /** How orders are placed, delivered and paid. */
    data class Rules(
        @SerializedName("Header")
        var header: String? = null,
        @SerializedName("Description")
        var description: String? = null,
        @SerializedName("ImageUrl")
        var imageUrl: String? = null,
        @SerializedName("IsPmsDisabled")
        var isPmsDisabled: Boolean = false,
        @SerializedName("PaymentOptions")
        var paymentOptions: List<String> = emptyList(),
        @SerializedName("DeliveryOptions")
        var deliveryOptions: List<String> = emptyList(),
        @SerializedName("PickUpPoint")
        var pickUpPoint: String? = null,
        @SerializedName("DeliveryFee")
        var deliveryFee: Double = 0.0
    ) : Serializable
}
