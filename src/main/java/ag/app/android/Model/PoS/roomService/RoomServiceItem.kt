package ag.app.android.Model.PoS.roomService

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A dish or drink of the menu, and, once in the cart, its quantity, chosen modifications and the uuid
 * that tells two lines of the same item apart.
 */
data class RoomServiceItem(
    @SerializedName("ItemId")
    var itemId: String? = null,
    @SerializedName("Uuid")
    var uuid: String? = null,
    @SerializedName("Header")
    var header: String? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    @SerializedName("Type")
    var type: String? = null,
    @SerializedName("Price")
    var price: Double = 0.0,
    @SerializedName("VAT")
    var vat: Double = 0.0,
    @SerializedName("CurrencyCode")
    var currencyCode: String? = null,
    @SerializedName("Quantity")
    var quantity: Int = 1,
    @SerializedName("MinimumPreparationTime")
    var minimumPreparationTime: String? = null,
    @SerializedName("MaximumPreparationTime")
    var maximumPreparationTime: String? = null,
    @SerializedName("ModificationGroups")
    var modificationGroups: List<ModificationGroup> = emptyList(),
    @SerializedName("OrderModificationItems")
    var orderModificationItems: MutableList<ModificationItems?>? = null
) : Serializable {
    /** A copy of the item, as a new line of the cart starts from it. */
    constructor(item: RoomServiceItem) : this(
        item.itemId, item.uuid, item.header, item.description, item.imageUrl, item.type, item.price, item.vat,
        item.currencyCode, item.quantity, item.minimumPreparationTime, item.maximumPreparationTime,
        item.modificationGroups, item.orderModificationItems
    ) {
        openingDays = item.openingDays
    }

    /** The days the item's menu is served, handed on by the menu's item list. */
    var openingDays: List<AvailableDay>? = null
}
