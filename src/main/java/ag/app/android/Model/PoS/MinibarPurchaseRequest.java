/*
 * Bundles a hotel, two booking references, a total price, the purchased entries and the minibar
 * transaction code. All are set once in the constructor and read through getters only.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;
import java.util.List;

/**
 * A minibar purchase for a booking: one entry per unit taken, the total, and the hotel's minibar
 * transaction code.
 */
public class MinibarPurchaseRequest implements Serializable {
    private String HotelId;
    private String ReservationNumber;
    /**
     * Kept beside ReservationNumber as a second booking reference; both are passed through
     * unchanged.
     */
    private String PMSBookingNumber;
    private double Price;
    private List<MinibarPurchaseRequestItem> ItemsToBeBought;
    private String MinibarTransactionCode;

    /**
     * Stores the given list itself, not a copy. It also takes price as given, without summing the
     * entries: for three entries of 2.50 the caller passes 7.50.
     */
    public MinibarPurchaseRequest(String hotelId, String reservationNumber, String pMSBookingNumber, double price, List<MinibarPurchaseRequestItem> itemsToBeBought, String minibarTransactionCode) {
        HotelId = hotelId;
        ReservationNumber = reservationNumber;
        PMSBookingNumber = pMSBookingNumber;
        Price = price;
        ItemsToBeBought = itemsToBeBought;
        MinibarTransactionCode = minibarTransactionCode;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getReservationNumber() {
        return ReservationNumber;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public double getPrice() {
        return Price;
    }

    public List<MinibarPurchaseRequestItem> getItemsToBeBought() {
        return ItemsToBeBought;
    }

    public String getMinibarTransactionCode() {
        return MinibarTransactionCode;
    }
}
