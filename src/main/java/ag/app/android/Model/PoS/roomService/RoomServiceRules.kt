package ag.app.android.Model.PoS.roomService

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How room-service orders are placed, delivered and paid. */
data class RoomServiceRules(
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
