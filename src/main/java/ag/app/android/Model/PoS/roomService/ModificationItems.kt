/*
 * Holds one modification entry with an item id, header, group name, price and quantity limits,
 * mapped to capitalized JSON keys for Gson and Serializable so it can be passed whole.
 */
package ag.app.android.Model.PoS.roomService

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so it can be built with no arguments: quantity and maxQuantity
 * start at 1, price at 0.0, and the strings at null.
 */
data class ModificationItems(
    @SerializedName("ItemId")
    var itemId: String? = null,
    @SerializedName("Header")
    var header: String? = null,
    @SerializedName("MaxQuantity")
    var maxQuantity: Int = 1,
    @SerializedName("Price")
    var price: Double = 0.0,
    @SerializedName("Quantity")
    var quantity: Int = 1,
    @SerializedName("GroupName")
    var groupName: String? = null
) : Serializable
