/*
 * One click listener class serves three screens. Each constructor overload stores its target and a
 * numeric id, and onClick picks the action from that id. Id 0 opens the passport activity in add
 * mode from the interact screen, id 1 dials the hotel's phone number, and any other id clears the
 * receipt search bar.
 */
package ag.app.android.view.interact

import ag.app.android.R
import ag.app.android.Utils.AppSwitchUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.view.Components.HotelInformationBlock
import ag.app.android.view.Receipts.ReceiptListFragment.ReceiptListFragment

import android.content.Intent
import android.view.View

internal class ClickTargetListener : View.OnClickListener {

    /**
     * The target is kept as Any and cast back in onClick, so the id passed must match the target's
     * type, or the cast throws ClassCastException.
     */
    private val target: Any
    // Selects which click action runs for the target
    private val classId: Int

    internal constructor(target: HotelInformationBlock, classID: Int){
        this.target = target
        this.classId = classID
    }

    internal constructor(target: ReceiptListFragment, classID: Int){
        this.target = target
        this.classId = classID
    }

    internal constructor(target: InteractFragment, classID: Int){
        this.target = target
        this.classId = classID
    }

    override fun onClick(v: View) {

        when (classId) {
            0 -> {
                // For example, InteractFragment registers ClickTargetListener(this, 0), which
                // lands here.
                val fragment = target as InteractFragment
                val intent = Intent(fragment.getContext(), InteractPassportActivity::class.java).apply {
                    putExtra("PASSPORT_KEY", "ADD_PASSPORT")
                }
                fragment.startActivity(intent)
                // This check keeps requireActivity from throwing when the fragment is detached.
                if (fragment.activity != null) {
                    fragment.requireActivity()
                            .overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed)
                }
                // Clears the button's loading state once the activity has been launched.
                fragment.binding.addPassportBtn.hideLoading()
            }
            1 -> {
                val hotelInformationBlock = target as HotelInformationBlock
                // A blank phone number skips dialing entirely.
                if (!TextUtils.isBlank(hotelInformationBlock.binding.phoneNumber.text.toString()))
                    AppSwitchUtils.callPhoneNumber(hotelInformationBlock.context, hotelInformationBlock.binding.phoneNumber.text.toString())
            }
            else -> {
                // Any id other than 0 or 1 ends here, so the target must be a ReceiptListFragment.
                val fragment2 = target as ReceiptListFragment
                fragment2.binding.searchBarEditText.setText("")
            }
        }
    }
}
