/*
 * Disables the state field, forwards the tap, and schedules ProfileInformationFormStateRunnable
 * with classId 0 to re-enable the field after 2000 ms.
 */
package ag.app.android.view.Components

import android.os.Handler
import android.view.View

class ProfileInformationFormStateClickListener(private val form: ProfileInformationForm, private val listener: View.OnClickListener?):View.OnClickListener {
    override fun onClick(view: View?) {
        form.binding.stateClickableView.isEnabled = false
        listener?.onClick(view)
        Handler().postDelayed(ProfileInformationFormStateRunnable(form, 0), 2000)
    }
}
