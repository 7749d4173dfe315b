package ag.app.android.Model.PoS.roomService

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A day a menu is served on (ordering 0 is Monday), from startTime to endTime.
 */
data class AvailableDay(
    @SerializedName("Ordering")
    var ordering: Int = 0,
    @SerializedName("StartTime")
    var startTime: RoomServiceTime = RoomServiceTime(),
    @SerializedName("EndTime")
    var endTime: RoomServiceTime = RoomServiceTime()
) : Serializable
