package ag.app.android.Model.Payment.SubClasses;

import ag.app.android.Model.User.Currency.Currency;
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
    private int MaskedNumber;
    private boolean Primary;
    private String Description;
    private String Icon;
    private int CardNumber;
    private String AcceptedPaymentMethods;
    private Currency Currency;
    private String CardContext;

    public PaymentMethod() {
    }

    public PaymentMethod(String cardId, double fee, String paymentMethodType, String brand, String cardHolderName, int maskedNumber, boolean primary, String description) {
        CardId = cardId;
        Fee = fee;
        PaymentMethodType = paymentMethodType;
        Brand = brand;
        CardHolderName = cardHolderName;
        MaskedNumber = maskedNumber;
        Primary = primary;
        Description = description;
    }

    public PaymentMethod(String cardId, double fee, String paymentMethodType) {
        CardId = cardId;
        Fee = fee;
        PaymentMethodType = paymentMethodType;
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

    public int getMaskedNumber() {
        return MaskedNumber;
    }

    public void setMaskedNumber(int maskedNumber) {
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

    public int getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(int cardNumber) {
        CardNumber = cardNumber;
    }

    public String getAcceptedPaymentMethods() {
        return AcceptedPaymentMethods;
    }

    public void setAcceptedPaymentMethods(String acceptedPaymentMethods) {
        AcceptedPaymentMethods = acceptedPaymentMethods;
    }

    public Currency getCurrency() {
        return Currency;
    }

    public void setCurrency(Currency currency) {
        Currency = currency;
    }

    public String getCardContext() {
        return CardContext;
    }

    public void setCardContext(String cardContext) {
        CardContext = cardContext;
    }
}
