package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.Control.Dialog.Hotelbeds.BookingCompletedDialog;

/**
 * The room screen's tie to its booking dialog: the dialog's button closes the screen it came from.
 */
public final class BookAStayRoomFragmentBookingCompletedListener implements BookingCompletedDialog.IBookingCompletedDialogListener {
    public final BookAStayRoomFragment first;

    public BookAStayRoomFragmentBookingCompletedListener(BookAStayRoomFragment first) {
        this.first = first;
    }
}
