/*
 * A string-to-integer map preloaded with one entry, DidTapAddCard mapped to 1.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

internal class AddCardTapMap : HashMap<String, Int>() {
    init {
        put("DidTapAddCard", 1)
    }
}
