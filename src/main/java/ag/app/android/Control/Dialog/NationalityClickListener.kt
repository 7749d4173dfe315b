/*
 * Disables the nationality clickable view on a tap and forwards the click to the optional
 * listener. Two seconds later, through a Handler on the current thread's Looper, it posts a
 * SeosKeyIntegrationRunnable built from the form and 1.
 */
package ag.app.android.Control.Dialog

import ag.app.android.Control.KeyChain.SeosKeyIntegrationRunnable
import ag.app.android.view.Components.ProfileInformationForm
import android.os.Handler
import android.view.View

class NationalityClickListener(
    private val form: ProfileInformationForm,
    private val listener: View.OnClickListener?
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Disable the view briefly to prevent repeated clicks
        form.binding.nationalityClickableView.isEnabled = false
        listener?.onClick(v)
        val h = Handler()
        // The delay is in milliseconds, and the Handler needs a Looper on the calling thread,
        // which is the main thread for clicks.
        h.postDelayed(SeosKeyIntegrationRunnable(form,1), 2000)
    }
}
