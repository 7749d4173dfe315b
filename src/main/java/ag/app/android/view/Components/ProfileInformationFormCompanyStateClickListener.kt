/*
 * Disables the company state field while the wrapped listener handles a tap, then re-enables it
 * 2000 ms later, so taps within that gap reach nothing.
 */
package ag.app.android.view.Components

import android.os.Handler
import android.view.View

class ProfileInformationFormCompanyStateClickListener(private val form: ProfileInformationForm, private val listener: View.OnClickListener?):View.OnClickListener {
    override fun onClick(view: View?) {
        form.binding.companyStateClickableView.isEnabled = false
        listener?.onClick(view)
        Handler().postDelayed({ enableCompanyStateClickableView(form) }, 2000)
    }
}


private fun enableCompanyStateClickableView(form: ProfileInformationForm) {
    form.binding.companyStateClickableView.isEnabled = true
}
