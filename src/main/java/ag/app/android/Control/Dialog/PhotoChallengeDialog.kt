package ag.app.android.Control.Dialog

import ag.app.android.view.Profile.UploadImageSelectionSheetFragment

import android.os.Bundle
import android.os.Parcelable

import org.parceler.Parcels

/**
 * The photo picker (camera or gallery) as a dialog. Its arguments carry the screen that takes the
 * picked photos under "Listener", wrapped with Parceler.
 */
class PhotoChallengeDialog : UploadImageSelectionSheetFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoChallengeDialogListener = Parcels.unwrap(requireArguments().getParcelable<Parcelable>("Listener"))
    }
}
