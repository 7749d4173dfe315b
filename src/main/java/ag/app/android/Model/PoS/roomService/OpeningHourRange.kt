package ag.app.android.Model.PoS.roomService

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One opening time of a day, from startTime to endTime.
 */
data class OpeningHourRange(
    @SerializedName("StartTime")
    var startTime: RoomServiceTime = RoomServiceTime(),
    @SerializedName("EndTime")
    var endTime: RoomServiceTime = RoomServiceTime()
) : Serializable
