/*
 * A LinearLayout that inflates the booking payment layout and fills its summary rows with the
 * arrival date, departure date, nights, rooms and guests. setupView works out the room and guest
 * counts from the room filters and passes them, with the reservation, to setupBookingInfo.
 * setupBookingInfo parses both reservation dates to count the nights. The binding is created in
 * init, so every method can use it, and getSpecialRequest reads the comment field back.
 */
package ag.app.android.view.BookAStay.SecureCheckOut

import ag.app.android.Model.BookAStay.BookAStayHotelContent
import ag.app.android.Model.BookAStay.RoomFilter
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.BookAStayPaymentLayoutBinding

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import java.text.DateFormat
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * The two-argument constructor is the one used when inflating from XML, and the one-argument
 * constructor is for creating the view in code.
 */
class BookingPaymentLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)  {
    lateinit var binding: BookAStayPaymentLayoutBinding

    constructor(context: Context) : this(context, null)

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this view and can be bound below.
        val view: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.book_a_stay_payment_layout, this, false
        )
        addView(view)
        binding = BookAStayPaymentLayoutBinding.bind(view)
    }

    fun setupBookingInfo(model: ReservationModel, bookingRoomsSize: Int, guestsSize: Int) {
        val startTime: String
        val endTime: String
        val dateFormat: DateFormat = DateFormat.getDateInstance()

        // Drops the first four characters, then parses the rest with the default-locale date
        // format; a string shorter than four characters or text that does not match that format
        // throws.
        val startDate = model.startDate.substring(4)

        var date = dateFormat.parse(startDate)
        // Instant.toString gives ISO-8601 UTC text; its first 19 characters drop the trailing Z,
        // leaving a form LocalDateTime.parse accepts.
        startTime = date?.toInstant().toString().substring(0, 19)

        val endDate = model.endDate.substring(4)

        date = dateFormat.parse(endDate)
        endTime = date?.toInstant().toString().substring(0, 19)

        // Both dates parse to local midnight, so the difference rounded to whole days is the night
        // count. For example, a departure three days after arrival gives 3.
        val diff = Math.round(ChronoUnit.HOURS.between(
            LocalDateTime.parse(startTime),
            LocalDateTime.parse(endTime)
        ) / 24.0).toInt()

        context.apply {
            binding.apply {
                // The rows show the raw model strings, not the parsed dates.
                arrivalDateItem.setupView(
                    Utils.getString(context, R.string.payment_checkInTime),
                    model.startDate
                )
                departureDateItem.setupView(
                    Utils.getString(context, R.string.payment_checkOutTime),
                    model.endDate
                )
                // diff chooses the plural form, for example 1 gives the singular nights text.
                nightsItem.setupView(
                    Utils.getString(context, R.string.bookAStay_NumberOfNights),
                    Utils.getQuantityString(
                        context, R.plurals.nights, diff
                    )
                )
                roomsItem.setupView(
                    Utils.getString(context, R.string.bookAStay_numberOfRooms),
                    Utils.getQuantityString(context, R.plurals.rooms, bookingRoomsSize)
                )
                guestsItem.setupView(
                    Utils.getString(context, R.string.webCheckIn_guest_numberOfGuests),
                    Utils.getQuantityString(context, R.plurals.guests, guestsSize)
                )
            }
        }
    }

    /**
     * Two filters with 2 adults and 1 child, and with 1 adult and 1 young child, give 5 guests and
     * 2 rooms; a null list gives 1 guest and 1 room, and an empty list gives 1 guest but 0 rooms.
     */
    fun setupView(
        content: BookAStayHotelContent?,
        bookingModel: ReservationModel,
        roomFilters: List<RoomFilter>?
    ) {
        // Any exception, including date parsing failures in setupBookingInfo, is only logged,
        // which can leave rows unfilled.
        try {
            var guestSize = 0
            if (!roomFilters.isNullOrEmpty()) {
                for (filter in roomFilters) {
                    guestSize += filter.adults + filter.children + filter.youngChildren
                }
            } else {
                guestSize = 1
            }

            val roomSize = roomFilters?.size ?: 1

            setupBookingInfo(bookingModel, roomSize, guestSize)

            binding.apply {
                imMainGuestLayout.setOnClickListener {
                }

                someoneElseLayout.setOnClickListener {
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "setupView: ${e.message}")
        }
    }

    /**
     * Returns whatever the comment field currently holds, so read it after the user has finished
     * typing.
     */
    fun getSpecialRequest(): String? {
        return binding.commentField.specialRequest
    }
}
