/*
 * A stateless singleton click listener that asks for the support screen by posting a
 * ShowSupportFragment event on the default EventBus.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Event.ShowSupportFragment

import android.view.View

import org.greenrobot.eventbus.EventBus

internal object ContactSupportClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        EventBus.getDefault().post(ShowSupportFragment(null, true))
    }
}
