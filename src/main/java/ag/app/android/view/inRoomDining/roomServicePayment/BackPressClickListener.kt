/*
 * A click listener that runs the host activity's back handling, and does nothing when the fragment
 * has no activity.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import android.view.View

import androidx.fragment.app.Fragment

internal class BackPressClickListener(private val fragment: Fragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
