/*
 * Holds one group of modification options from JSON: its header, a required flag, minimum and
 * maximum range values and its modification items.
 */
package ag.app.android.Model.PoS.roomService

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class ModificationGroup(
    @SerializedName("HotelId")
    var hotelId: String? = null,
    @SerializedName("GroupId")
    var groupId: String? = null,
    @SerializedName("Header")
    var header: String? = null,
    @SerializedName("IsRequired")
    var isRequired: String? = null,
    @SerializedName("RangeMinimum")
    var rangeMinimum: Int? = 0,
    @SerializedName("RangeMaximum")
    var rangeMaximum: Int? = 0,
    @SerializedName("ModificationItems")
    var modificationItems: List<ModificationItems>? = null,
) : Serializable
