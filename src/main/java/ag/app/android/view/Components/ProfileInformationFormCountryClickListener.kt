/*
 * Disables the country field, forwards the tap, and schedules
 * ProfileInformationFormCountryRunnable with classId 0 to re-enable the field after 2000 ms.
 */
package ag.app.android.view.Components

import android.os.Handler
import android.view.View

class ProfileInformationFormCountryClickListener(private val form: ProfileInformationForm, private val listener: View.OnClickListener?):View.OnClickListener {
    override fun onClick(view: View?) {
        form.binding.countryClickableView.isEnabled = false
        listener?.onClick(view)
        Handler().postDelayed(ProfileInformationFormCountryRunnable(form, 0), 2000)
    }
}
