/*
 * Disables the purpose clickable view on a tap and forwards the click to the optional listener.
 * After 2000 ms it calls ProfileInformationForm.setOnPurposeClickableListenerLambda with the same
 * form, posted through a Handler bound to the clicking thread's Looper.
 */
package ag.app.android.Control.Dialog

import ag.app.android.view.Components.ProfileInformationForm
import android.os.Handler
import android.view.View

class PurposeClickListener(
    private val form: ProfileInformationForm,
    private val listener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Disable the view briefly to prevent repeated clicks
        form.binding.purposeClickableView.isEnabled = false
        listener?.onClick(v)
        val h = Handler()
        h.postDelayed(
            {
                ProfileInformationForm.setOnPurposeClickableListenerLambda(
                    form
                )
            },
            2000
        )
    }
}
