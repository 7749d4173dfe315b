package ag.app.android.Control.KeyChain

import ag.app.android.view.Components.ProfileInformationForm

/**
 * A runnable the compiler kept as one class, its classId picking the body: 1 makes the
 * registration card's nationality field tappable again after its picker opened.
 */
class SeosKeyIntegrationRunnable(private val first: Any, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            1 -> (first as ProfileInformationForm).binding.nationalityClickableView.isEnabled = true
        }
    }
}
