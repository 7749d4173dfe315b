/*
 * Builds the share screen, wires its presenter by hand from the application's component, then asks
 * for the booking named in the arguments. The presenter answers with setupView, which fills the
 * heading and the list of shared guests. Pressing share sends the typed number to be checked, and
 * handleNumberResult either shares with it or shows an error. The NFC link opens the NFC share
 * screen with the same booking id.
 */
package ag.app.android.view.HomeScreen.Connect

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AgButton
import ag.app.android.view.Components.PhoneNumberField
import ag.app.android.view.HomeScreen.Connect.NFCSharing.ShareBookingNfcActivity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shares a booking with another guest (opened with the booking's id under "bookingId"): the booking, the guests it
 * is shared with (each can be taken off), and a phone number to share it with, checked before it is sent.
 */
class ShareBookingFragment : BaseFragment(), ShareBookingView {
    var listener: IShareBooking? = null
    /**
     * Public because each shared-with row reaches it through the adapter's listener to take a
     * guest off the booking.
     */
    lateinit var presenter: ShareBookingPresenter
    lateinit var phoneNumberField: PhoneNumberField
    private lateinit var bookingText: TextView
    private lateinit var sharedWith: RecyclerView
    private lateinit var loader: View

    /** The screen that opened the share screen. */
    interface IShareBooking

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.share_booking_fragment, container, false)
        val component = (requireActivity().application as AeroGuestApplication).component
        presenter = ShareBookingPresenter()
        presenter.context = requireContext()
        presenter.v2HotelApi = component.providesShareBookingApiProvider.get()
        presenter.securityApi = component.providesSecurityApiProvider.get()
        presenter.preferences = component.preferences()
        presenter.attachView(this)
        bookingText = root.findViewById(R.id.share_booking_text)
        phoneNumberField = root.findViewById(R.id.share_phone_number_field)
        phoneNumberField.setFragmentManager(childFragmentManager)
        sharedWith = root.findViewById(R.id.shared_with_list)
        sharedWith.layoutManager = LinearLayoutManager(context)
        loader = root.findViewById(R.id.share_loader)
        // Only the check starts here; sharing waits for handleNumberResult. The presenter ignores
        // further presses while its isRunning flag is set.
        root.findViewById<AgButton>(R.id.share_button).setOnClickListener { presenter.validatePhoneNumber(phoneNumberField.phoneNumber) }
        root.findViewById<View>(R.id.share_by_nfc_text).setOnClickListener {
            startActivity(Intent(context, ShareBookingNfcActivity::class.java).putExtra("bookingId", requireArguments().getString("bookingId")))
        }
        // Called last, after every view field is bound, because setupView and the loading calls
        // use those fields when the answer comes.
        presenter.getBooking(requireArguments().getString("bookingId"))
        return root
    }

    override fun setupView(booking: ReservationModel) {
        // Uses the booking's own date strings as they come, joined as "hotel, start – end".
        bookingText.text = "${booking.hotelName}, ${booking.startDate} – ${booking.endDate}"
        // Guests whose Owner is "Primary" are left out, so the list holds only those the booking
        // was shared with. The adapter gets this fragment as its listener, so each row's remove
        // action can reach the presenter.
        val adapter = SharedWithAdapter(booking.guests.filter { it.Owner != "Primary" }, requireContext())
        adapter.listener = this
        sharedWith.adapter = adapter
    }

    override fun handleNumberResult(valid: Boolean, number: String?) {
        // A valid result carries the number to share. An invalid one shows only the app's
        // invalid-number text, not what was typed.
        if (valid) presenter.shareBooking(number) else showError(Utils.getString(context, R.string.common_invalidPhoneNumber))
    }

    override fun showLoading() {
        loader.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loader.visibility = View.GONE
    }
}
