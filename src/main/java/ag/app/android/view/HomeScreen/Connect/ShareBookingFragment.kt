package ag.app.android.view.HomeScreen.Connect

import ag.app.android.view.Base.BaseFragment

/**
 * Shares a booking with another guest (opened with the booking's id under "bookingId"). The screen's content,
 * its presenter and the NFC share join with the sharing area; for now the host and the phone field know it by type.
 */
class ShareBookingFragment : BaseFragment() {
    var listener: IShareBooking? = null

    /** The screen that opened the share screen. */
    interface IShareBooking
}
