/*
 * Lets the guest attach a vaccination pass image to a reservation and reports the result back to
 * the registration card. After injection, the presenter is attached and calls back setupView. That
 * either shows a pass already stored on the current user, or waits for the selection sheet to
 * deliver a file through imageSelectedCallback. The action button then gives the presenter either
 * the stored encoded pass or the picked file path, each with the reservation key from the
 * arguments. On success the fragment updates the registration card's field and closes itself.
 */
package ag.app.android.view.Hotel.RegistrationCard.covidPassport

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener
import ag.app.android.Control.Preferences
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CovidPassportUploadFragmentLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment
import ag.app.android.view.Profile.UploadImageSelectionSheetFragment

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.io.File

import javax.inject.Inject

class CovidPassportUploadFragment : BaseFragment(), PhotoChallengeDialogListener,
    CovidPassportUploadView {

    @Inject
    lateinit var presenter: CovidPassportUploadPresenter
    lateinit var binding: CovidPassportUploadFragmentLayoutBinding

    @Inject
    lateinit var preferences: Preferences
    /**
     * Must be assigned before an upload succeeds, because onUploadSuccess casts it to
     * RegistrationCardFragment and that cast throws for any other implementation.
     */
    lateinit var listener: ICovidPassUploaded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(
            R.layout.covid_passport_upload_fragment_layout,
            container,
            false
        )
        binding = CovidPassportUploadFragmentLayoutBinding.bind(root)
        val view = binding.root
        val application =
            activity?.application as AeroGuestApplication
        val iAppComponent = application.component

        // Injection must run before attachView because presenter and preferences are lateinit and
        // only filled here; attachView must precede the next line, which reaches setupView through
        // the presenter's view.
        iAppComponent.inject(this)
        presenter.attachView(this)
        presenter.view.setupView()

        return view
    }

    override fun imageSelectedCallback(list: List<File>) {
        // Only the first selected file is shown and uploaded; the list is read at index 0, so an
        // empty list throws here.
        binding.screenShotItem.setImage(BitmapFactory.decodeFile(list[0]?.path))
        binding.screenshotLayout.visibility = View.VISIBLE
        binding.addScreenshotLayout.rootView.visibility = View.INVISIBLE
        binding.agButton.visibility = View.VISIBLE
        binding.agButton.setColor(Color.parseColor(hotelColor))
        // The listener captures the path at selection time, so picking again replaces it with the
        // newer path.
        binding.agButton.setOnClickListener { onUploadClicked(list[0]?.path) }
        binding.agButton.isEnabled = true
    }

    fun onUploadClicked(path: String?) {
        showLoading()
        // The reservation key argument may be absent, and a null ID goes to the presenter as is.
        val reservationID = if (arguments != null) {
            requireArguments().getString("ReservationModelKey")
        } else null
        presenter.uploadCovidImage1(reservationID, path)
    }

    override fun setupView() {
        // Show the previously uploaded pass, if there is one
        if (preferences.getCurrentUser().covidPass != null && preferences.getCurrentUser().covidPass.isNotEmpty()) {
            binding.screenShotItem
                .setImage(Utils.base64DecodeBitmap(preferences.getCurrentUser().covidPass))
            binding.screenshotLayout.visibility = View.VISIBLE
            binding.addScreenshotLayout.rootView.visibility = View.INVISIBLE
            binding.agButton.visibility = View.VISIBLE
            binding.agButton.setColor(Color.parseColor(hotelColor))
            // Unlike a freshly picked file, this sends the base64 string kept on the current user,
            // through uploadCovidImage rather than uploadCovidImage1.
            binding.agButton.setOnClickListener {
                val hotelID = if (arguments != null) {
                    requireArguments().getString("ReservationModelKey")
                } else null
                presenter.uploadCovidImage(hotelID, preferences.getCurrentUser().covidPass)
            }
            binding.agButton.isEnabled = true
        }
        binding.addScreenshotLayout.stripedOval.visibility = View.VISIBLE
        binding.navBar.setCloseButtonIcon(Utils.getDrawable(context, R.drawable.ic_cross))
        binding.navBar.setOnCloseButtonClickedListener {
            requireActivity().onBackPressed()
        }
        // The sheet gets this fragment as its listener, so the chosen file comes back through
        // imageSelectedCallback.
        binding.addScreenshotLayout.rootView.setOnClickListener {
            UploadImageSelectionSheetFragment().apply {
                photoChallengeDialogListener = this@CovidPassportUploadFragment
                arguments = Bundle().apply {
                    putString(UploadImageSelectionSheetFragment.FRAGMENT_KEY, UploadImageSelectionSheetFragment.UploadImageContext.CovidPass.name)
                }
            }.show(parentFragmentManager, "photo")
        }
        binding.closeButtonLayout.setOnClickListener { requireActivity().onBackPressed() }

    }

    override fun onUploadSuccess() {
        hideLoading()
        (listener as RegistrationCardFragment).CovidUploaded = true
        val registrationCardActivityFragment =
            listener as RegistrationCardFragment
        registrationCardActivityFragment.binding.covidField.setupCheckmark(
            Utils.getColor(
                registrationCardActivityFragment.context,
                R.color.AG_PureWhite
            ),
            Color.parseColor(registrationCardActivityFragment.reservationModel!!.hotelColor),
            "CovidPass Uploaded"
        )
        registrationCardActivityFragment.highlightCovidFieldError(false)
        registrationCardActivityFragment.toggleButtonDim()
        registrationCardActivityFragment.presenter.getCovidPass(
            registrationCardActivityFragment.preferences.getCurrentUser().userId,
            registrationCardActivityFragment.getBookingId()
        )
        // Closing goes through the host activity's back handling; once detached, activity is null
        // and nothing closes.
        val hotelActivityFragment =
            activity
        if (hotelActivityFragment != null) {
            hotelActivityFragment.onBackPressed()
        }
    }

    override fun showLoading() {
        binding.agButton.showLoading()
    }

    override fun hideLoading() {
        binding.agButton.hideLoading()
    }

    interface ICovidPassUploaded {}

    /**
     * Read from the arguments on every access; null when they or the key are absent.
     */
    val hotelColor: String?
        get() = if (arguments != null) {
            requireArguments().getString("HotelColorKey")
        } else null
}
