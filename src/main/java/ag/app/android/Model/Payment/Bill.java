/*
 * Bill is a serializable payment record for a booking. It carries amounts in an original currency
 * and an optional converted currency, along with VAT, line items, offered payment methods,
 * receiver details, and deposit and pre-authorisation settings. Beyond plain getters and setters,
 * the logic sits in two places. The prioritized getters prefer the converted currency, total and
 * VAT when set and otherwise fall back to the originals. The pre-authorisation helpers read
 * PreAuthorisationAmount and assume it is non-null. Two nested enums name payment-due types and
 * bill contexts, while the matching fields themselves are plain strings.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Payment.SubClasses.ReceiverAddress;
import ag.app.android.Model.Payment.adyen.AdyenAuthenticationCredentials;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class Bill implements Serializable {
    private List<AcceptedPaymentMethod> AcceptedCards;
    private AdyenAuthenticationCredentials AdyenAuthenticationCredentials;
    private List<BillItem> BillItemList;
    private String BookingId;
    private String CheckinTime;
    private String CheckoutTime;
    private String Context;
    /**
     * Optional; when null, getPrioritizedCurrencyCode falls back to CurrencyCode.
     */
    private String ConvertedCurrencyCode;
    /**
     * getPrioritizedVAT uses this only when it is greater than zero, so the default 0.0 means fall
     * back to VAT.
     */
    private double ConvertedVAT;
    private String CurrencyCode;
    /**
     * Neither parameterized constructor sets this; only setDepositAmount assigns it, so it stays
     * null until that is called.
     */
    private BigDecimal DepositAmount;
    private boolean DepositEnabled;
    private boolean HideVat;
    private String Id;
    private String InvoiceImage;
    private String PaymentDueType;
    private String PaymentGateway;
    private List<PaymentMethod> PaymentMethods;
    /**
     * Must be non-null before getPreAuthAmount or isPreAuth is called, because both dereference
     * it. The shorter constructor and the no-argument constructor leave it null.
     */
    private BigDecimal PreAuthorisationAmount;
    private boolean PreAuthorisationEnabled;
    private ReceiverAddress ReceiverAddress;
    private String ReceiverId;
    private String ReceiverName;
    private String ReceiverPhoneNumber;
    private String SessionId;
    private String Status;
    private String ThreeDSServerJwt;
    private double TotalAmount;
    /**
     * Zero or negative values make getPrioritizedTotalAmount use TotalAmount instead.
     */
    private double TotalConvertedAmount;
    private String UserId;
    private double VAT;

    /**
     * Leaves every field at its default: null references, 0.0 amounts and false flags, so
     * PreAuthorisationAmount is null here.
     */
    public Bill() {
    }

    /**
     * Single-currency form. It leaves the converted fields, AcceptedCards, ThreeDSServerJwt,
     * SessionId and the deposit and pre-authorisation fields at their defaults, so the prioritized
     * getters return the original values. List and address arguments are stored by reference, so
     * later changes the caller makes to those lists show through this bill.
     */
    public Bill(String id, String bookingId, String status, String currencyCode, double totalAmount, double VAT, List<BillItem> billItemList, List<PaymentMethod> paymentMethods, String userId, String context, String invoiceImage, String checkinTime, String checkoutTime, String receiverId, String receiverName, ReceiverAddress receiverAddress, String receiverPhoneNumber, String paymentDueType) {
        this.Id = id;
        this.BookingId = bookingId;
        this.Status = status;
        this.CurrencyCode = currencyCode;
        this.TotalAmount = totalAmount;
        this.VAT = VAT;
        this.BillItemList = billItemList;
        this.PaymentMethods = paymentMethods;
        this.UserId = userId;
        this.Context = context;
        this.InvoiceImage = invoiceImage;
        this.CheckinTime = checkinTime;
        this.CheckoutTime = checkoutTime;
        this.ReceiverId = receiverId;
        this.ReceiverName = receiverName;
        this.ReceiverAddress = receiverAddress;
        this.ReceiverPhoneNumber = receiverPhoneNumber;
        this.PaymentDueType = paymentDueType;
    }

    /**
     * Full form, adding converted currency values, accepted cards, session data and deposit and
     * pre-authorisation settings; it still leaves AdyenAuthenticationCredentials, DepositAmount,
     * HideVat and PaymentGateway unset. totalAmount precedes totalConvertedAmount and VAT precedes
     * convertedVAT, and all four are doubles, so swapped arguments compile without any error.
     */
    public Bill(String id, String bookingId, String status, String currencyCode, String convertedCurrencyCode, double totalAmount, double totalConvertedAmount, double VAT, double convertedVAT, List<BillItem> billItemList, List<PaymentMethod> paymentMethods, String userId, String context, String invoiceImage, String checkinTime, String checkoutTime, String receiverId, String receiverName, ReceiverAddress receiverAddress, String receiverPhoneNumber, List<AcceptedPaymentMethod> acceptedCards, String threeDSServerJwt, String sessionId, boolean depositEnabled, boolean preAuthorisationEnabled, BigDecimal preAuthorisationAmount, String paymentDueType) {
        this.Id = id;
        this.BookingId = bookingId;
        this.Status = status;
        this.CurrencyCode = currencyCode;
        this.ConvertedCurrencyCode = convertedCurrencyCode;
        this.TotalAmount = totalAmount;
        this.TotalConvertedAmount = totalConvertedAmount;
        this.VAT = VAT;
        this.ConvertedVAT = convertedVAT;
        this.BillItemList = billItemList;
        this.PaymentMethods = paymentMethods;
        this.UserId = userId;
        this.Context = context;
        this.InvoiceImage = invoiceImage;
        this.CheckinTime = checkinTime;
        this.CheckoutTime = checkoutTime;
        this.ReceiverId = receiverId;
        this.ReceiverName = receiverName;
        this.ReceiverAddress = receiverAddress;
        this.ReceiverPhoneNumber = receiverPhoneNumber;
        this.AcceptedCards = acceptedCards;
        this.ThreeDSServerJwt = threeDSServerJwt;
        this.SessionId = sessionId;
        this.DepositEnabled = depositEnabled;
        this.PreAuthorisationEnabled = preAuthorisationEnabled;
        this.PreAuthorisationAmount = preAuthorisationAmount;
        this.PaymentDueType = paymentDueType;
    }

    public List<AcceptedPaymentMethod> getAcceptedCards() {
        return this.AcceptedCards;
    }

    public AdyenAuthenticationCredentials getAdyenAuthenticationCredentials() {
        return this.AdyenAuthenticationCredentials;
    }

    public List<BillItem> getBillItemList() {
        return this.BillItemList;
    }

    public String getBookingId() {
        return this.BookingId;
    }

    public String getCheckinTime() {
        return this.CheckinTime;
    }

    public String getCheckoutTime() {
        return this.CheckoutTime;
    }

    public String getContext() {
        return this.Context;
    }

    public String getConvertedCurrencyCode() {
        return this.ConvertedCurrencyCode;
    }

    public double getConvertedVAT() {
        return this.ConvertedVAT;
    }

    public String getCurrencyCode() {
        return this.CurrencyCode;
    }

    public BigDecimal getDepositAmount() {
        return this.DepositAmount;
    }

    public String getId() {
        return this.Id;
    }

    public String getInvoiceImage() {
        return this.InvoiceImage;
    }

    public String getPaymentDueType() {
        return this.PaymentDueType;
    }

    public String getPaymentGateway() {
        return this.PaymentGateway;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return this.PaymentMethods;
    }

    /**
     * Returns the amount rescaled to two decimals without rounding. 12.5 becomes 12.50, but 12.345
     * throws ArithmeticException because RoundingMode.UNNECESSARY forbids dropping nonzero digits.
     * A null amount throws NullPointerException. The stored field itself is not changed.
     */
    public BigDecimal getPreAuthAmount() {
        return this.PreAuthorisationAmount.setScale(2, RoundingMode.UNNECESSARY);
    }

    /**
     * Returns ConvertedCurrencyCode when it is non-null, otherwise CurrencyCode; only null
     * triggers the fallback.
     */
    public String getPrioritizedCurrencyCode() {
        String convertedCurrencyCode = this.ConvertedCurrencyCode;
        if (convertedCurrencyCode == null) {
            convertedCurrencyCode = this.CurrencyCode;
        }
        return convertedCurrencyCode;
    }

    /**
     * Chooses by value, not by presence. A converted total of 85.0 wins over a TotalAmount of
     * 100.0, while 0.0, the default when no conversion was supplied, returns 100.0. This choice is
     * made independently of getPrioritizedCurrencyCode, so a bill with a converted code but a zero
     * converted total pairs the converted code with the original amount.
     */
    public double getPrioritizedTotalAmount() {
        double totalConvertedAmount = this.TotalConvertedAmount;
        return totalConvertedAmount > 0.0d ? totalConvertedAmount : this.TotalAmount;
    }

    /**
     * Same rule as the total: ConvertedVAT is used only when strictly positive, so a converted VAT
     * of exactly zero falls back to VAT.
     */
    public double getPrioritizedVAT() {
        double convertedVat = this.ConvertedVAT;
        return convertedVat > 0.0d ? convertedVat : this.VAT;
    }

    public ReceiverAddress getReceiverAddress() {
        return this.ReceiverAddress;
    }

    public String getReceiverId() {
        return this.ReceiverId;
    }

    public String getReceiverName() {
        return this.ReceiverName;
    }

    public String getReceiverPhoneNumber() {
        return this.ReceiverPhoneNumber;
    }

    public String getSessionId() {
        return this.SessionId;
    }

    public String getStatus() {
        return this.Status;
    }

    public String getThreeDSServerJwt() {
        return this.ThreeDSServerJwt;
    }

    public double getTotalAmount() {
        return this.TotalAmount;
    }

    public double getTotalConvertedAmount() {
        return this.TotalConvertedAmount;
    }

    public String getUserId() {
        return this.UserId;
    }

    public double getVAT() {
        return this.VAT;
    }

    public boolean isDepositEnabled() {
        return this.DepositEnabled;
    }

    public boolean isHideVat() {
        return this.HideVat;
    }

    /**
     * True only when a positive pre-authorisation amount exists and the total is exactly 0.0. For
     * example, 50.00 with a total of 0.0 gives true, while 50.00 with a total of 10.0 gives false.
     * It reads TotalAmount rather than the prioritized total and ignores PreAuthorisationEnabled.
     * It throws NullPointerException when no amount was set.
     */
    public boolean isPreAuth() {
        return this.PreAuthorisationAmount.doubleValue() > 0.0d && this.TotalAmount == 0.0d;
    }

    public boolean isPreAuthorizationEnabled() {
        return this.PreAuthorisationEnabled;
    }

    public void setAcceptedCards(List<AcceptedPaymentMethod> acceptedCards) {
        this.AcceptedCards = acceptedCards;
    }

    public void setAdyenAuthenticationCredentials(AdyenAuthenticationCredentials credentials) {
        this.AdyenAuthenticationCredentials = credentials;
    }

    public void setBillItemList(List<BillItem> billItemList) {
        this.BillItemList = billItemList;
    }

    public void setBookingId(String bookingId) {
        this.BookingId = bookingId;
    }

    public void setCheckinTime(String checkinTime) {
        this.CheckinTime = checkinTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.CheckoutTime = checkoutTime;
    }

    public void setContext(String context) {
        this.Context = context;
    }

    public void setConvertedCurrencyCode(String convertedCurrencyCode) {
        this.ConvertedCurrencyCode = convertedCurrencyCode;
    }

    public void setConvertedVAT(double convertedVAT) {
        this.ConvertedVAT = convertedVAT;
    }

    public void setCurrencyCode(String currencyCode) {
        this.CurrencyCode = currencyCode;
    }

    public void setDepositAmount(BigDecimal depositAmount) {
        this.DepositAmount = depositAmount;
    }

    public void setDepositEnabled(boolean depositEnabled) {
        this.DepositEnabled = depositEnabled;
    }

    public void setHideVat(boolean hideVat) {
        this.HideVat = hideVat;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setInvoiceImage(String invoiceImage) {
        this.InvoiceImage = invoiceImage;
    }

    public void setPaymentDueType(String paymentDueType) {
        this.PaymentDueType = paymentDueType;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.PaymentGateway = paymentGateway;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.PaymentMethods = paymentMethods;
    }

    /**
     * Stores the value as given. If it has nonzero digits beyond the second decimal place,
     * getPreAuthAmount will throw later.
     */
    public void setPreAuthAmount(BigDecimal preAuthAmount) {
        this.PreAuthorisationAmount = preAuthAmount;
    }

    public void setPreAuthorizationEnabled(boolean preAuthorizationEnabled) {
        this.PreAuthorisationEnabled = preAuthorizationEnabled;
    }

    public void setReceiverAddress(ReceiverAddress receiverAddress) {
        this.ReceiverAddress = receiverAddress;
    }

    public void setReceiverId(String receiverId) {
        this.ReceiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.ReceiverName = receiverName;
    }

    public void setReceiverPhoneNumber(String receiverPhoneNumber) {
        this.ReceiverPhoneNumber = receiverPhoneNumber;
    }

    public void setSessionId(String sessionId) {
        this.SessionId = sessionId;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public void setThreeDSServerJwt(String threeDSServerJwt) {
        this.ThreeDSServerJwt = threeDSServerJwt;
    }

    public void setTotalAmount(double totalAmount) {
        this.TotalAmount = totalAmount;
    }

    public void setTotalConvertedAmount(double totalConvertedAmount) {
        this.TotalConvertedAmount = totalConvertedAmount;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setVAT(double vat) {
        this.VAT = vat;
    }

    /**
     * Bill keeps the due type in a String field; nothing in this class converts between that
     * string and these constants.
     */
    public enum PaymentDueType {
        PayOnArrival,
        PayLater,
        PayNow
    }

    /**
     * The Context field is a String, and Bill never maps it to or from these constants.
     */
    public enum BillContexts {
        Checkin,
        Checkout,
        HotelBeds,
        DirectBooking,
        ChannelBooking,
        LockerReservation
    }
}
