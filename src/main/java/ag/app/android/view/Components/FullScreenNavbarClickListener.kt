/*
 * Handles clicks for several screens with one listener that branches on the type of the owner it
 * was built with; the clicked view itself is not used. A FullScreenNavbar owner posts
 * ShowSupportFragment to the default EventBus, and a PassportActivity goes back. A
 * LoyaltyUniverseActivity opens an InformationFragment about the current reward. A
 * RoomServicePaymentFragment switches its payment choice from pay-now to add-to-bill. An owner of
 * any other type makes the click do nothing.
 */
package ag.app.android.view.Components

import ag.app.android.Event.ShowSupportFragment
import ag.app.android.R
import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivity
import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivityRunnable
import ag.app.android.view.Profile.passport.PassportActivity
import ag.app.android.view.TermsOfService.InformationFragment
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment

import org.greenrobot.eventbus.EventBus

class FullScreenNavbarClickListener(private val owner: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (owner) {
            is FullScreenNavbar -> EventBus.getDefault().post(ShowSupportFragment())
            is LoyaltyUniverseActivity -> {
                // The read-more button is disabled before the fragment opens, so it cannot fire
                // again while disabled. LoyaltyUniverseActivityRunnable is posted for the activity
                // 1000 ms later.
                owner.binding.informationReadMoreButton.isEnabled = false
                try {
                    val fragment: Fragment = InformationFragment()
                    val bundle = Bundle()
                    // Three string arguments are passed under ContentKey, TitleKey and BodyKey.
                    // The body is the myRewards_informationAbout string formatted with the program
                    // name.
                    bundle.putString("ContentKey", owner.presenter.reward.programInformation)
                    bundle.putString("TitleKey", owner.presenter.reward.programName)
                    bundle.putString(
                        "BodyKey",
                        owner.getString(
                            R.string.myRewards_informationAbout,
                            owner.presenter.reward.programName
                        )
                    )
                    fragment.arguments = bundle
                    val fragmentTransaction =
                        owner.supportFragmentManager.beginTransaction()
                    // The same slide animations run on push and on back-stack pop. addToBackStack
                    // lets Back remove the fragment and bring back the earlier content of
                    // loyalty_framelayout.
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right
                    )
                            .replace(R.id.loyalty_framelayout, fragment)
                            .addToBackStack(null)
                    // commitAllowingStateLoss does not throw after the activity has saved its
                    // state, but such a commit can be lost if the activity is later restored.
                    fragmentTransaction.commitAllowingStateLoss()
                    // Handler() binds to the current thread's Looper, which is the main thread
                    // during a click.
                    Handler().postDelayed(
                        LoyaltyUniverseActivityRunnable(owner),
                        1000
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is PassportActivity -> owner.onBackPressed()
            is RoomServicePaymentFragment -> {
                // The add-to-bill card is shown and toggled, and the pay button shown, only when
                // the card is not yet visible, so a repeated click does not repeat these calls.
                if (owner.binding.addToBillButton.binding.cardLayout.visibility != View.VISIBLE) {
                    owner.binding.addToBillButton.binding.cardLayout.visibility = View.VISIBLE
                    owner.binding.addToBillButton.toggleView(true, false)
                    owner.showPayBtn()
                }
                // Likewise, the pay-now card is hidden and toggled only while it is visible.
                if (owner.binding.payNowButton.binding.cardLayout.visibility == View.VISIBLE) {
                    owner.binding.payNowButton.binding.cardLayout.visibility = View.GONE
                    owner.binding.payNowButton.toggleView(false, true)
                }
                // The presenter is switched off pay-now before billPaymentMethods runs, and a null
                // bill throws NullPointerException at the call below.
                owner.presenter.isPayNow = false
                owner.billPaymentMethods(owner.presenter.bill!!)
            }
        }
    }

}
