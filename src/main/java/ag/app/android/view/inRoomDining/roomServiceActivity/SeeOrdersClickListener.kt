/*
 * Opens the order list for the activity's booking, handing it the booking id and the menu as
 * fragment arguments. The list replaces whatever fills the activity's frame layout and goes on the
 * back stack, so Back returns to the previous page.
 */
package ag.app.android.view.inRoomDining.roomServiceActivity

import ag.app.android.view.inRoomDining.roomServiceOrder.RoomServiceOrderListFragment
import android.os.Bundle
import android.view.View

/** "See orders": the booking's orders open over the room-service page, with its menu. */
class SeeOrdersClickListener(private val activity: RoomServiceActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = RoomServiceOrderListFragment()
        val bundle = Bundle()
        // These keys must match the ones RoomServiceOrderListFragment reads. The menu is passed as
        // a Serializable.
        bundle.putString("BookingIdKey", activity.bookingId)
        bundle.putSerializable("MenuKey", activity.model)
        fragment.arguments = bundle
        activity.supportFragmentManager.beginTransaction()
            .replace(activity.binding.frameLayout.id, fragment, null)
            .addToBackStack(null)
            .commit()
    }
}
