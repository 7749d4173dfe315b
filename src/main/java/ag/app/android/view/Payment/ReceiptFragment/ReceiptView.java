package ag.app.android.view.Payment.ReceiptFragment;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * A receipt screen, which lays a receipt out for a booked stay or for a booking's bill.
 */
public interface ReceiptView extends View, Error, Loading {
    void setupBookAStayReceipt(Receipt receipt, ReservationModel booking, Hotel hotel);

    void setupBookingReceipt(ReservationModel reservation, Receipt receipt, Hotel hotel);
}
