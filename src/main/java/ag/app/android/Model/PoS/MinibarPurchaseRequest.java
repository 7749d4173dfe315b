package ag.app.android.Model.PoS;

import java.io.Serializable;

/**
 * Minibar purchase request, as the server sends it and the screens use it.
 */
public class MinibarPurchaseRequest implements Serializable {
    private String HotelId;
    private int ReservationNumber;
    private int PMSBookingNumber;
    private double Price;
    private String ItemsToBeBought;
    private String MinibarTransactionCode;

    public MinibarPurchaseRequest() {
    }

    public MinibarPurchaseRequest(String hotelId, int reservationNumber, int pMSBookingNumber, double price, String itemsToBeBought, String minibarTransactionCode) {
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

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public int getReservationNumber() {
        return ReservationNumber;
    }

    public void setReservationNumber(int reservationNumber) {
        ReservationNumber = reservationNumber;
    }

    public int getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public void setPMSBookingNumber(int pMSBookingNumber) {
        PMSBookingNumber = pMSBookingNumber;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getItemsToBeBought() {
        return ItemsToBeBought;
    }

    public void setItemsToBeBought(String itemsToBeBought) {
        ItemsToBeBought = itemsToBeBought;
    }

    public String getMinibarTransactionCode() {
        return MinibarTransactionCode;
    }

    public void setMinibarTransactionCode(String minibarTransactionCode) {
        MinibarTransactionCode = minibarTransactionCode;
    }
}
