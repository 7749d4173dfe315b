package ag.app.android.view.interact

import androidx.fragment.app.Fragment

/**
 * The passport setup step of the interact flow, under the tag the passport screen removes it by.
 * Nothing in the app adds it yet, so only its tag is read.
 */
class PassportEntrySetupFragment : Fragment() {
    companion object {
        const val TAG = "PassportEntrySetupFragment"
    }
}
