package ag.app.android.Model.PoS.roomService

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The opening times of room service on some weekdays: weekDays holds one day's ordering (0 is Monday),
 * or two that bound an inclusive range of days.
 */
data class OpeningHour(
    @SerializedName("WeekDays")
    var weekDays: List<Int> = emptyList(),
    @SerializedName("Ranges")
    var ranges: List<OpeningHourRange> = emptyList()
) : Serializable
