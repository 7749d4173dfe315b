/*
 * Sends a stay rating, built from the star bar and the comment box, to the share-booking API for
 * the booking named in the arguments, then leaves the screen. newInstance stores the booking id
 * under "BookingId", and onCreateView reads it back to look the booking up in the local bookings
 * store. On success the hosting activity decides what follows: a CheckOutView moves its flow on a
 * step, and any other activity goes back. On failure the button's loader is hidden and an error is
 * shown, so the guest can send again.
 */
package ag.app.android.view.Hotel.CheckOut.rateHotel

import ag.app.android.AeroGuestApplication
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Hotel.HotelRating
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RateHotelFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.CheckOut.CheckOutView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import okhttp3.ResponseBody

/**
 * Rating a stay (one to five stars and a comment). In the check-out flow a sent rating completes the
 * step; opened from the hotel page it closes again.
 */
class RateHotelFragment : BaseFragment() {
    lateinit var binding: RateHotelFragmentBinding

    companion object {
        @JvmStatic
        fun newInstance(bookingId: String?): RateHotelFragment =
            RateHotelFragment().apply { arguments = Bundle().apply { putString("BookingId", bookingId) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RateHotelFragmentBinding.inflate(inflater, container, false)
        val component = (requireActivity().application as AeroGuestApplication).component
        // requireArguments throws if the fragment was made without arguments, so create it through
        // newInstance.
        val booking = component.bookingsDbProvider.get().getBooking(requireArguments().getString("BookingId"))
        val hotelApi = component.providesShareBookingApiProvider.get()
        binding.title.text = Utils.getString(context, R.string.rateHotelDialog_title)
        binding.sendButton.setButtonText(Utils.getString(context, R.string.common_continue))
        // With no booking or no hotel colour, the button keeps its default colour.
        booking?.hotelColor?.let { binding.sendButton.setColor(it) }
        binding.sendButton.setOnClickListener {
            // On success the loader stays on because the screen is left; only the two error paths
            // hide it.
            binding.sendButton.showLoading()
            val rating = HotelRating(binding.ratingBar.rating, binding.comment.text.toString())
            hotelApi.rateHotel(booking.id, rating).enqueue(object : ApiCallback<ResponseBody>() {
                override fun onSuccess(result: ResponseBody?) {
                    // activity is read when the answer arrives and is null if the fragment was
                    // detached meanwhile; then neither branch does anything.
                    val host = activity
                    if (host is CheckOutView) host.progressStep() else host?.onBackPressed()
                }

                override fun onError(apiError: ApiError) {
                    binding.sendButton.hideLoading()
                    showError(Utils.getString(context, R.string.rateHotelDialog_error))
                }

                override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
                    binding.sendButton.hideLoading()
                    showError(serverErrorResponse.message)
                }
            })
        }
        return binding.root
    }
}
