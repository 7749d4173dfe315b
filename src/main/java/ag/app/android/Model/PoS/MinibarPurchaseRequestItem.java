/*
 * Describes one unit in a minibar purchase: its header, description, transaction code, currency
 * and price, with getters and setters and no checks.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;

/**
 * Minibar purchase request item, as the server sends it and the screens use it.
 */
public class MinibarPurchaseRequestItem implements Serializable {
    private String Header;
    private String Description;
    private String TransactionCode;
    private String PriceCurrency;
    /**
     * The price of this one unit; a purchase of two units holds two entries, each with its own
     * Price.
     */
    private double Price;

    /**
     * Leaves the strings null and Price at 0.0, for filling through the setters.
     */
    public MinibarPurchaseRequestItem() {
    }

    /**
     * The four leading parameters are all strings in field order, so swapped arguments compile
     * without error.
     */
    public MinibarPurchaseRequestItem(String header, String description, String transactionCode, String priceCurrency, double price) {
        Header = header;
        Description = description;
        TransactionCode = transactionCode;
        PriceCurrency = priceCurrency;
        Price = price;
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    public String getPriceCurrency() {
        return PriceCurrency;
    }

    public void setPriceCurrency(String priceCurrency) {
        PriceCurrency = priceCurrency;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }
}
