package ag.app.android.view.inRoomDining.roomServiceActivity

import android.view.View

/** "Order more": the menu opens over the orders. */
class OrderMoreClickListener(private val activity: RoomServiceActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showRoomServiceFragment()
    }
}
