/*
 * A click listener that picks its job by kind, with target and payload cast to the types that job
 * needs. Adding a minibar item shows the item's stepper at 1 with its minus sign highlighted and
 * attaches a listener tied to the fragment and item.
 */
package ag.app.android.view.Base

import ag.app.android.view.Components.MinibarItem
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragmentStepperListener

import android.content.Intent
import android.view.View

// Kind 0 starts the given intent; any other kind adds a minibar item
class StartIntentOrAddMinibarItemClickListener (private val target: Any,  private val payload: Any?, private val kind:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as BaseActivity).startActivity((payload as Intent))
            }
            else -> {
                val fragment = target as MinibarFragment
                val item = payload as MinibarItem
                item.isStepperVisible(true)
                item.stepper.highlightMinusSign(true)
                item.stepper.value = 1
                item.stepper.listener = MinibarFragmentStepperListener(fragment, item)
                // Runs last, so the total is computed after the stepper already shows 1 and its
                // listener is in place.
                fragment.calculateTotal()
            }
        }
    }}
