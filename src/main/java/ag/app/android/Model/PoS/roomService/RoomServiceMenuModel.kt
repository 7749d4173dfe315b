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
    var timeZoneName: String = "Europe/London",
    @SerializedName("Rules")
    var rules: RoomServiceRules = RoomServiceRules(),
    @SerializedName("Menus")
    var menus: List<Menu>? = null,
    @SerializedName("AvailableDays")
    var availableDays: List<AvailableDay>? = null,
    @SerializedName("OpeningHours")
    var openingHour: List<OpeningHour> = emptyList()
) : Serializable
