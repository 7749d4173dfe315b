package ag.app.android.Model.PoS.roomService

import ag.app.android.Model.Payment.SubClasses.BillItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A room-service order: what was ordered, where and when it goes, what it costs and its status. In the
 * order list a row can instead be a header (listItemType above 0).
 */
data class RoomServiceOrderModel(
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("BookingId")
    var bookingId: String? = null,
    @SerializedName("HotelId")
    var hotelId: String? = null,
    @SerializedName("Status")
    var status: String? = null,
    @SerializedName("CurrencyCode")
    var currencyCode: String? = null,
    @SerializedName("TotalAmount")
    var totalAmount: Double = 0.0,
    @SerializedName("VatAmount")
    var vatAmount: Double = 0.0,
    @SerializedName("DeliveryPoint")
    var deliveryPoint: String? = null,
    @SerializedName("RoomNumber")
    var roomNumber: String? = null,
    @SerializedName("ScheduledTime")
    var scheduledTime: String? = null,
    @SerializedName("DeliverRightAway")
    var deliverRightAway: Boolean = false,
    @SerializedName("ConfirmationNum")
    var confirmationNum: String? = null,
    @SerializedName("Items")
    var items: List<RoomServiceItem?>? = null,
    @SerializedName("BillItems")
    var billItems: List<BillItem?>? = null,
    var listItemType: Int = 0
) : Serializable
