package ag.app.android.Model.PoS;

import java.io.Serializable;

/**
 * Minibar purchase request, as the server sends it and the screens use it.
 */
public class MinibarPurchaseRequest implements Serializable {
    private int ReservationNumber;

    public MinibarPurchaseRequest() {
    }

    public int getReservationNumber() {
        return ReservationNumber;
    }

    public void setReservationNumber(int reservationNumber) {
        ReservationNumber = reservationNumber;
    }
}
