package ag.app.android.view.inRoomDining.roomServiceActivity

import android.view.View

/** The nav bar's back arrow: back, as the system back does. */
class BackArrowClickListener(private val activity: RoomServiceActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
