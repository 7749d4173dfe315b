/*
 * Represents one saved way to pay: a card with its id, brand, masked number, holder, fee, type and
 * primary flag. It also serves as a row of the payment-method list through ListType. Card rows
 * come from the eight-argument constructor or from setters, and they leave ListType at 0, so the
 * list treats them as cards. Header and add-card rows come from the three-argument constructor.
 * parseToCreditCard turns a card row into the CreditCard the card screens use.
 */
package ag.app.android.Model.Payment.SubClasses;

import ag.app.android.Model.Settings.CreditCard;

import java.io.Serializable;

/**
 * Payment method, as the server sends it and the screens use it.
 */
public class PaymentMethod implements Serializable {
    private String CardId;
    private double Fee;
    private String PaymentMethodType;
    private String Brand;
    private String CardHolderName;
    private String MaskedNumber;
    /**
     * Read through isPrimary and changed with setPrimary; CardUpdateRequest carries the same flag
     * as IsPrimary.
     */
    private boolean Primary;
    private String Description;
    private String Icon;
    private String CardNumber;
    /**
     * A single String here, not a list of AcceptedPaymentMethod objects; only its own getter and
     * setter touch it.
     */
    private String AcceptedPaymentMethods;
    private String Currency;
    private String CardContext;
    /** Row kind in the payment-method list: 1 header, 2 add-card row, anything else a card. */
    private int ListType;

    public PaymentMethod() {
    }

    /**
     * The argument order differs from field order: type first, then card id, fee, masked number,
     * brand, primary, holder name and description. Icon, CardNumber, AcceptedPaymentMethods,
     * Currency and CardContext stay null.
     */
    public PaymentMethod(String paymentMethodType, String cardId, double fee, String maskedNumber, String brand, boolean primary, String cardHolderName, String description) {
        PaymentMethodType = paymentMethodType;
        CardId = cardId;
        Fee = fee;
        MaskedNumber = maskedNumber;
        Brand = brand;
        Primary = primary;
        CardHolderName = cardHolderName;
        Description = description;
    }

    /** A list row that is not a card: a header (brand as body, holder name as title) or the add-card row. */
    public PaymentMethod(String brand, String cardHolderName, int listType) {
        // On these rows, CardId, PaymentMethodType and Description stay null and Fee stays 0.0.
        // Calling parseToCreditCard on one would give a CreditCard with no id.
        Brand = brand;
        CardHolderName = cardHolderName;
        ListType = listType;
    }

    public int getListType() {
        return ListType;
    }

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public String getPaymentMethodType() {
        return PaymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        PaymentMethodType = paymentMethodType;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getCardHolderName() {
        return CardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        CardHolderName = cardHolderName;
    }

    public String getMaskedNumber() {
        return MaskedNumber;
    }

    public void setMaskedNumber(String maskedNumber) {
        MaskedNumber = maskedNumber;
    }

    public boolean isPrimary() {
        return Primary;
    }

    public void setPrimary(boolean primary) {
        Primary = primary;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getAcceptedPaymentMethods() {
        return AcceptedPaymentMethods;
    }

    public void setAcceptedPaymentMethods(String acceptedPaymentMethods) {
        AcceptedPaymentMethods = acceptedPaymentMethods;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getCardContext() {
        return CardContext;
    }

    public void setCardContext(String cardContext) {
        CardContext = cardContext;
    }

    /** The same card as the card screens list it (no expiry: a payment method carries none). */
    public CreditCard parseToCreditCard() {
        // A new CreditCard is built on each call from the current values, so later edits to either
        // object do not reach the other.
        return new CreditCard(getCardId(), getMaskedNumber(), isPrimary(), getBrand(), getCardHolderName(),
                null, null, getPaymentMethodType(), getFee(), getDescription());
    }
}
