package ag.app.android.Model.PoS.roomService

import java.io.Serializable

/**
 * The day and time the guest picked for an order: the day's ordering (0 is Monday) and text, and the
 * hour and minute.
 */
data class ChosenDay(
    var ordering: Int = 0,
    var text: String? = null,
    var hour: Int = 0,
    var minute: Int = 0
) : Serializable
