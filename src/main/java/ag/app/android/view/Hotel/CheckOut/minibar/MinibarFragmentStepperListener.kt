package ag.app.android.view.Hotel.CheckOut.minibar

import ag.app.android.view.Components.AgSingleStepper
import ag.app.android.view.Components.MinibarItem

/**
 * A minibar item's stepper: every change recounts the total, and an item taken back to none shows
 * its add button again.
 */
class MinibarFragmentStepperListener(private val fragment: MinibarFragment, private val item: MinibarItem) :
    AgSingleStepper.AgStepperListener {
    override fun onValueChanged(value: Int) {
        if (value == 0) item.isStepperVisible(false)
        fragment.calculateTotal()
    }
}
