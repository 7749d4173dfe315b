package ag.app.android.Model.PoS.roomService

import java.io.Serializable

/**
 * The day and time the guest picked for an order: the day's ordering (0 is Monday) and text, and the
 * hour and minute as two-digit text.
 */
data class ChosenDay(
    var ordering: Int = 0,
    var text: String? = null,
    var hour: String? = null,
    var minute: String? = null
) : Serializable
