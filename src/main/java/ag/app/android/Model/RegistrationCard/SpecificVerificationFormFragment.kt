/*
 * Shows one step of hotel check-in that asks the guest for one kind of ID, then opens the matching
 * capture screen. newInstance stores the hotel and booking IDs in the arguments. onCreateView
 * injects the two databases, getArgs loads the registration card and booking and picks the first
 * allowed ID type, and setupView fills the texts and wires the button. A passport opens
 * ScanVerificationFragment and every other type opens ImageVerificationFragment, each placed into
 * the parent fragment's registration_card_frame.
 */
package ag.app.android.Model.RegistrationCard

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.RegistrationCard.IdVerification.IdVerificationType
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.SpecificVerificationFormFragmentLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.CheckIn.CheckInActivity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.commit

import javax.inject.Inject

class SpecificVerificationFormFragment : BaseFragment() {

    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var bookingsDb: BookingsDb

    val TAG = "SpecificVerificationFormFragment"
    lateinit var binding: SpecificVerificationFormFragmentLayoutBinding

    /**
     * Set only by getArgs; reading any of these before it has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hotelId: String
    lateinit var bookingId: String
    lateinit var allowedId: String
    lateinit var hotelRegistrationCard: HotelRegistrationCard
    lateinit var booking: ReservationModel

    /**
     * Each !! throws if an argument key is absent or a database lookup returns null, so both IDs
     * must be present in the arguments and in the databases.
     */
    private fun getArgs() {
        if (arguments != null) {
            hotelId = requireArguments().getString(HotelIdKey)!!
            bookingId = requireArguments().getString(BookingIdKey)!!
            hotelRegistrationCard = getRegistrationCard(hotelId)!!
            booking = bookingsDb.getBooking(bookingId)!!

            // Drops a leading Other entry so a concrete type is chosen first; for example [Other,
            // Passport] becomes [Passport] and allowedId is "Passport". Only index 0 is checked,
            // and the removal changes the card's own list. At least one entry must remain after
            // this step, or the read below throws IndexOutOfBoundsException.
            if (hotelRegistrationCard.idVerification.allowedIds[0] == IdVerificationType.Other.name) {
                hotelRegistrationCard.idVerification.allowedIds.removeAt(0)
            }

            allowedId = hotelRegistrationCard.idVerification.allowedIds[0]
        }
    }

    private fun getRegistrationCard(hotelId: String): HotelRegistrationCard? {
        return hotelDb.getHotelRegistrationCard(hotelId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpecificVerificationFormFragmentLayoutBinding.inflate(inflater, container, false)

        // Injection has to come before getArgs, which reads hotelDb and bookingsDb. The cast
        // requires the fragment to be attached to an activity whose application is an
        // AeroGuestApplication.
        val hotelComponent = (activity?.application as AeroGuestApplication).component
        SpecificVerificationFormFragment_MembersInjector.injectHotelDb(this, hotelComponent.hotelDbProvider.get())
        SpecificVerificationFormFragment_MembersInjector.injectBookingsDb(this, hotelComponent.bookingsDbProvider.get())

        // setupView reads booking, allowedId and hotelRegistrationCard, so it must follow getArgs.
        getArgs()
        setupView()

        return binding.root
    }

    /**
     * Requires the host activity to be a CheckInActivity; the two casts below throw
     * ClassCastException otherwise.
     */
    private fun setupView() {
        // If the hotel colour cannot be applied, the failure is only logged and the rest of the
        // screen is still set up.
        try {
            binding.button.setColor(booking.hotelColor)
        } catch (e: Exception) {
            Log.e(TAG, "setupView: couldn't set color", e)
        }

        (activity as CheckInActivity).setNavBarText(
            Utils.getString(context, R.string.bookings_checkInCaps),
            Utils.getString(context, R.string.checkIn_IdVerification_verifyIdentity)
        )

        (activity as CheckInActivity).setNavbarTransparent(false)


        if (IdVerificationType.valueOf(allowedId) == IdVerificationType.Other &&
            IdVerificationType.valueOf(allowedId) == IdVerificationType.DriversLicenseBack
        ) {
            return
        }

        // valueOf throws IllegalArgumentException unless allowedId is the exact name of an
        // IdVerificationType constant. Only Passport leads to the scan flow. DriversLicense, Other
        // and all remaining types lead to the image flow, and the else branch uses the same
        // identity-card texts as Other.
        when (IdVerificationType.valueOf(allowedId)) {
            IdVerificationType.Passport -> {
                binding.title.text =
                    Utils.getString(context, R.string.checkIn_idVerification_specific_passport_title)
                binding.content.text =
                    Utils.getString(
                        context,
                        R.string.checkIn_idVerification_specific_passport_content
                    )

                binding.button.setOnClickListener {
                    setPPClicked()
                }
            }
            IdVerificationType.DriversLicense -> {
                binding.title.text =
                    Utils.getString(
                        context,
                        R.string.checkIn_idVerification_specific_driverslicense_title
                    )
                binding.content.text =
                    Utils.getString(
                        context,
                        R.string.checkIn_idVerification_specific_driverslicense_content
                    )

                binding.button.setOnClickListener {
                    setDLClicked()
                }
            }
            IdVerificationType.Other -> {
                binding.title.text =
                    Utils.getString(
                        context,
                        R.string.checkIn_idVerification_specific_identitycard_title
                    )
                binding.content.text =
                    Utils.getString(
                        context,
                        R.string.checkIn_idVerification_specific_identitycard_content
                    )

                binding.button.setOnClickListener {
                    setDLClicked()
                }
            }
            else -> {
                binding.title.text =
                    Utils.getString(
                        context,
                        R.string.checkIn_idVerification_specific_identitycard_title
                    )
                binding.content.text =
                    Utils.getString(
                        context,
                        R.string.checkIn_idVerification_specific_identitycard_content
                    )

                binding.button.setOnClickListener {
                    setDLClicked()
                }
            }
        }
    }

    /**
     * Opens the photo-capture screen for the same hotel and booking.
     */
    private fun setDLClicked() {

        val imageFragment = ImageVerificationFragment.newInstance(hotelId, bookingId)

        // commit(true) lets the transaction go through even after the state is saved, and
        // addToBackStack lets Back return to this screen. With no parent fragment, the safe calls
        // make the tap do nothing.
        parentFragment?.childFragmentManager?.commit(true) {
            replace(R.id.registration_card_frame, imageFragment)
            addToBackStack(null)
        }
    }

    private fun setPPClicked() {
        val scanContext = ScanVerificationFragment.ScanContext.Verification

        // Passes the card's mandatory verification type on to the scanner, together with the
        // Verification scan context.
        val scanFragment = ScanVerificationFragment.newInstance(
            hotelId,
            bookingId,
            hotelRegistrationCard.idVerification.mandatoryVerificationType,
            scanContext,
            false
        )

        parentFragment?.childFragmentManager?.commit(true) {
            replace(R.id.registration_card_frame, scanFragment)
            addToBackStack(null)
        }
    }

    /**
     * getArgs reads the arguments back with these same key constants.
     */
    companion object {
        const val HotelIdKey = "hotelId"
        const val BookingIdKey = "BookingId"

        /**
         * The IDs go into the arguments bundle, not into fields, so they are still there when the
         * fragment manager recreates the fragment.
         */
        fun newInstance(
            hotelId: String,
            bookingId: String
        ): SpecificVerificationFormFragment {

            val args = Bundle()
            args.putString(BookingIdKey, bookingId)
            args.putString(HotelIdKey, hotelId)
            val fragment = SpecificVerificationFormFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
