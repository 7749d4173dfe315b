package ag.app.android.Control.Dialog.Hotelbeds;

/**
 * The book-a-stay dialog shown when a room cannot be booked as chosen (layout hotelbeds_booking_completed_dialog);
 * the screen that shows it builds it, and its listener names that screen.
 */
public final class BookingCompletedDialog {
    private BookingCompletedDialog() {
    }

    /** The screen behind the dialog, which the dialog's button acts on. */
    public interface IBookingCompletedDialogListener {
    }
}
