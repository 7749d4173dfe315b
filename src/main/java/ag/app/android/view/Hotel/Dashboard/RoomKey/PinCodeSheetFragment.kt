/*
 * Shows a bottom sheet with a door's pin code for one booking, built entirely in onCreateView from
 * the fragment arguments. It takes the user, hotel and booking ids and a serialized Door from the
 * arguments, then loads the booking from BookingsDb. getHeaderText turns the door type into a
 * localized label, used for both the parent sheet's nav bar and this sheet's header. The ids, and
 * the booking's key provider, are attached as support information. onResume and onStop adjust the
 * support context and the window animation around each showing.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Key.Hotek.Door
import ag.app.android.Model.Key.Hotek.DoorType
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PinCodeSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

class PinCodeSheetFragment : BaseSheetFragment() {

    /**
     * Filled from the arguments in onCreateView; bookingId also selects the booking to load, and
     * all three are attached as support information.
     */
    private var bookingId: String? = null
    private var userId: String? = null
    private var hotelId: String? = null
    @Inject
    var bookingDb: BookingsDb? = null
    /**
     * Deserialized from the "DoorKey" argument; it stays null when none was passed, which leads to
     * the key-not-found display.
     */
    private var door: Door? = null
    lateinit var binding: PinCodeSheetLayoutBinding
    /**
     * Set only when both the arguments and bookingDb are present, hence the isInitialized checks
     * before it is read.
     */
    lateinit var booking: ReservationModel
    val displayMetrics: DisplayMetrics = DisplayMetrics()

    /**
     * Returns the common error string for a null door; otherwise it returns a label by door type.
     */
    fun getHeaderText(door: Door?): String {
        if (door == null) return Utils.getString(context, R.string.common_error)
        // door.type is matched against the DoorType constant names; an unknown type falls back
        // to the raw type string.
        return when (DoorType.values().firstOrNull { it.name == door.type }) {
            DoorType.Main -> Utils.getString(context, R.string.doors_mainDoor)
            // Room doors show the room number when the booking has one, so a room numbered 12
            // gives the room-with-number string formatted with 12; otherwise the generic room
            // label is used. This branch reads booking, so booking must be set first.
            DoorType.Room -> booking.room?.number?.let { Utils.getString(context, R.string.common_roomWithNumber, it) } ?: Utils.getString(context, R.string.bookings_room)
            DoorType.Garage -> Utils.getString(context, R.string.doors_garageDoor)
            DoorType.Spa -> Utils.getString(context, R.string.doors_spaDoor)
            DoorType.Front -> Utils.getString(context, R.string.doors_frontDoor)
            DoorType.Fitness -> Utils.getString(context, R.string.doors_fitnessDoor)
            else -> door.type
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root :View = inflater.inflate(R.layout.pin_code_sheet_layout, container, false)
        binding = PinCodeSheetLayoutBinding.bind(root)
        // Takes BookingsDb straight from the application component; the cast requires the
        // application to be AeroGuestApplication.
        bookingDb = (activity?.application as AeroGuestApplication).component.bookingsDbProvider.get()

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        (context as Activity?)!!.windowManager.defaultDisplay
            .getMetrics(displayMetrics)

        // All argument reads happen only inside this block; without arguments, the ids and door
        // stay null and booking stays uninitialized.
        arguments?.let {

            userId = requireArguments().getString("UserId")
            hotelId = requireArguments().getString("HotelId")
            bookingId = requireArguments().getString("BookingId")
            if (requireArguments().getSerializable("DoorKey") != null) {
                door = requireArguments().getSerializable("DoorKey") as Door
            }

            bookingDb?.let {
                booking = it.getBooking(bookingId)
            }
        }

        // The parent fragment must be a ChooseKeySheetView to receive the header; any exception
        // here, including a cast failure, is printed and skipped.
        try {
            (parentFragment as ChooseKeySheetView).setNavbar(getHeaderText(door))
        }catch (e: Exception){
            e.printStackTrace()
        }

        if (this::booking.isInitialized) {
            if (booking.hotelColor != null) {
                binding.agButton.setColor(booking.hotelColor)
            }

            binding.sheetNavBar.showSoloTextWithAnim(Utils.getString(context, R.string.common_roomWithNumber, booking.room.number))
        }

        // With a door, its doorId is shown as the pin code; without one, the main key text is
        // hidden and a not-found message is shown instead.
        if (door != null){
            binding.pinCode.text = door?.doorId
            binding.keyHeaderText.text = Utils.getString(context, R.string.key_pinCodeForText, getHeaderText(door))
        } else {
            binding.keyMainText.visibility = View.GONE
            binding.keyHeaderText.text = Utils.getString(context, R.string.key_keyNotFound)
        }

        // Finishes the hosting activity rather than only dismissing this sheet.
        binding.agButton.setOnClickListener {
            requireActivity().finish()
        }

        // Support metadata is best-effort: a failure is printed, and the view is still returned.
        try {
            setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Key.name)
            addAdditionalSupportInformation("HotelId", hotelId)
            addAdditionalSupportInformation("UserId", userId)
            addAdditionalSupportInformation("BookingId", bookingId)
            if (this::booking.isInitialized) {
                addAdditionalSupportInformation("KeyProvider", booking.providerName)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return binding.rootView
    }

    override fun onStop() {
        super.onStop()
        // On API 28 and above, replaces the DialogAnimation style set in onCreateView with -1 when
        // the sheet stops.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
            this.dialog?.window?.setWindowAnimations(-1)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreateView, so this sets the Key sub-feature again after the
        // feature context.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label)
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Key.name)
    }

}
