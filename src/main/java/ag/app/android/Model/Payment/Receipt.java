/*
 * Describes a finished payment for display and storage: who received it and where, when, in what
 * currency, the total and VAT, the bill lines and how it was paid. ThreeDSecureLookupResponse
 * hands one back with a completed payment, and ReceiptsWrapper keeps lists of them for the offline
 * store. The class only stores values and computes nothing, so TotalAmount, VAT and the bill lines
 * are not kept in step with each other.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.Model.Payment.SubClasses.ReceiverAddress;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Receipt, as the server sends it and the screens use it.
 */
public class Receipt implements Serializable {
    private String BookingId;
    private String Context;
    private String InvoiceImage;
    private String ReceiverName;
    /**
     * A java.util.Date is mutable, and the constructor, setter and getter all pass the same object
     * along. Changing a Date after passing it in or reading it out therefore changes this receipt
     * too.
     */
    private Date Date;
    private String CurrencyCode;
    private double TotalAmount;
    /**
     * Nothing here relates VAT to TotalAmount; neither is derived from the other or from the bill
     * items.
     */
    private double VAT;
    private ReceiverAddress ReceiverAddress;
    private String SpecialRequest;
    private String ReceiverPhoneNumber;
    /**
     * The list is stored and returned by reference, not copied. Adding to the list passed in or
     * read out changes the receipt's lines, and the field is null when no list was given.
     */
    private List<BillItem> BillItemList;
    private String PaymentType;
    private String CardNumber;
    /**
     * Id is not a constructor argument, so a receipt built with the fourteen-argument constructor
     * has a null Id until setId runs.
     */
    private String Id;

    public Receipt() {
    }

    /**
     * Takes every field but Id, in declaration order; the VAT argument is named vAT.
     */
    public Receipt(String bookingId, String context, String invoiceImage, String receiverName, Date date, String currencyCode, double totalAmount, double vAT, ReceiverAddress receiverAddress, String specialRequest, String receiverPhoneNumber, List<BillItem> billItemList, String paymentType, String cardNumber) {
        BookingId = bookingId;
        Context = context;
        InvoiceImage = invoiceImage;
        ReceiverName = receiverName;
        Date = date;
        CurrencyCode = currencyCode;
        TotalAmount = totalAmount;
        VAT = vAT;
        ReceiverAddress = receiverAddress;
        SpecialRequest = specialRequest;
        ReceiverPhoneNumber = receiverPhoneNumber;
        BillItemList = billItemList;
        PaymentType = paymentType;
        CardNumber = cardNumber;
    }

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }

    public String getInvoiceImage() {
        return InvoiceImage;
    }

    public void setInvoiceImage(String invoiceImage) {
        InvoiceImage = invoiceImage;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getVAT() {
        return VAT;
    }

    public void setVAT(double vAT) {
        VAT = vAT;
    }

    public ReceiverAddress getReceiverAddress() {
        return ReceiverAddress;
    }

    public void setReceiverAddress(ReceiverAddress receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public String getSpecialRequest() {
        return SpecialRequest;
    }

    public void setSpecialRequest(String specialRequest) {
        SpecialRequest = specialRequest;
    }

    public String getReceiverPhoneNumber() {
        return ReceiverPhoneNumber;
    }

    public void setReceiverPhoneNumber(String receiverPhoneNumber) {
        ReceiverPhoneNumber = receiverPhoneNumber;
    }

    public List<BillItem> getBillItemList() {
        return BillItemList;
    }

    public void setBillItemList(List<BillItem> billItemList) {
        BillItemList = billItemList;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
