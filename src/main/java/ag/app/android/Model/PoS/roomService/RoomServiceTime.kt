package ag.app.android.Model.PoS.roomService

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A time of day in an opening-hours range.
 */
data class RoomServiceTime(
    @SerializedName("Hour")
    var hour: Int = 0,
    @SerializedName("Minute")
    var minute: Int = 0
) : Serializable
