/*
 * A serializable payment-card record, filled either field by field through the constructors or
 * through setters. parseToPaymentMethod turns it into a PaymentMethod, and getExpiryString formats
 * month and year for display. ListType stays 0 unless the int constructor or setListType sets it.
 * BrandTypes lists brand constants.
 */
package ag.app.android.Model.Settings;

import ag.app.android.Model.Payment.SubClasses.PaymentMethod;

import java.io.Serializable;

public class CreditCard implements Serializable {
    private String Brand;
    private String CardId;
    private String Description;
    private String MaskedNumber;
    private String ExpiryMonth;
    private String ExpiryYear;
    private String CardHolderName;
    private String PaymentMethodType;
    private double Fee;
    private boolean IsPrimary;
    /**
     * Only the int constructor and setListType change this. That constructor leaves every other
     * field null, zero or false.
     */
    private int ListType = 0;

    public CreditCard() {
    }

    /**
     * Expiry month and year are not carried over into the PaymentMethod.
     */
    public PaymentMethod parseToPaymentMethod() {
        PaymentMethod newPaymentMethod = new PaymentMethod(getPaymentMethodType(),
                getCardId(), getFee(), getMaskedNumber(), getBrand(),
                isPrimary(), getCardHolderName(), getDescription());
        return newPaymentMethod;
    }

    @Override
    public String toString() {
        // Leaves out expiry, fee, description and payment method type.
        return "CreditCard{" +
                "Id='" + CardId + '\'' +
                ", MaskedNumber='" + MaskedNumber + '\'' +
                ", IsPrimary=" + IsPrimary +
                ", Brand='" + Brand + '\'' +
                ", CardHolderName='" + CardHolderName + '\'' +
                '}';
    }

    public CreditCard(int type) {
        this.ListType = type;
    }

    /**
     * Holder name, expiry and description stay null with this constructor, so getExpiryString
     * would throw on a card built this way.
     */
    public CreditCard(String Id, String maskedNumber, boolean isPrimary, String brand, String paymentType, double fee) {
        CardId = Id;
        MaskedNumber = maskedNumber;
        IsPrimary = isPrimary;
        Brand = brand;
        PaymentMethodType = paymentType;
        Fee = fee;
    }


    public CreditCard(String cardId, String maskedNumber, boolean isPrimary, String brand, String cardHolderName,
                      String expiryMonth, String expiryYear, String paymentMethodType, double fee,
                      String description) {
        CardId = cardId;
        MaskedNumber = maskedNumber;
        IsPrimary = isPrimary;
        Brand = brand;
        CardHolderName = cardHolderName;
        ExpiryMonth = expiryMonth;
        ExpiryYear = expiryYear;
        PaymentMethodType = paymentMethodType;
        Fee = fee;
        Description = description;
    }

    public String getBrand() {
        return Brand;
    }

    public String getCardHolderName() {
        return CardHolderName;
    }



    public String getCardId() {
        return CardId;
    }

    public String getDescription() {
        return Description;
    }

    public String getExpiryMonth() {
        return ExpiryMonth;
    }

    public String getExpiryString() {
        // Keeps the year's last two characters. Month "07" with year "4567" gives "07/67". A year
        // shorter than two characters throws StringIndexOutOfBoundsException, a null year throws
        // NullPointerException, and the month is used unpadded.
        return this.getExpiryMonth() + "/"+ this.getExpiryYear().substring(this.getExpiryYear().length() - 2);
    }

    public String getExpiryYear() {
        return ExpiryYear;
    }


    public double getFee() {
        return Fee;
    }

    /**
     * Reads the same field as isPrimary(). Likewise setIsPrimary and setPrimary both write
     * IsPrimary.
     */
    public boolean getIsPrimary() {
        return IsPrimary;
    }

    public int getListType() {
        return ListType;
    }

    public String getMaskedNumber() {
        return MaskedNumber;
    }

    public String getPaymentMethodType() {
        return PaymentMethodType;
    }


    public boolean isPrimary() {
        return IsPrimary;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }


    public void setCardHolderName(String cardHolderName) {
        CardHolderName = cardHolderName;
    }


    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setExpiryMonth(String expiryMonth) {
        ExpiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        ExpiryYear = expiryYear;
    }


    public void setFee(double fee) {
        Fee = fee;
    }

    public void setIsPrimary(boolean isPrimary) {
        IsPrimary = isPrimary;
    }

    public void setListType(int listType) {
        ListType = listType;
    }

    public void setMaskedNumber(String maskedNumber) {
        MaskedNumber = maskedNumber;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        PaymentMethodType = paymentMethodType;
    }

    public void setPrimary(boolean primary) {
        IsPrimary = primary;
    }


    /**
     * The constant names mix case (MobilePay among lowercase names), so a valueOf lookup by name
     * must match case exactly.
     */
    public enum BrandTypes {

        american_express,
        dankort,
        diners_club,
        discover,
        jcb,
        maestro,
        master,
        MobilePay,
        visa,
        none

    }
}
