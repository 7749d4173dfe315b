/*
 * Holds one minibar item as plain data behind getters and setters, with no checks and no derived
 * values. It shares Header, Description, TransactionCode, PriceCurrency and Price with
 * MinibarPurchaseRequestItem, and adds Enabled, PriceForItem and ImageUrl.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;

/**
 * Minibar item model, as the server sends it and the screens use it.
 */
public class MinibarItemModel implements Serializable {
    /**
     * Defaults to false, so an item built with the no-arg constructor counts as disabled until
     * setEnabled(true) is called.
     */
    private boolean Enabled;
    private String Header;
    private String PriceCurrency;
    /**
     * A double, separate from the int PriceForItem below; neither is derived from the other here.
     */
    private double Price;
    private int PriceForItem;
    private String ImageUrl;
    private String Description;
    private String TransactionCode;

    /**
     * Leaves the strings null, Price at 0.0, PriceForItem at 0 and Enabled false.
     */
    public MinibarItemModel() {
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String header) {
        Header = header;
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

    public int getPriceForItem() {
        return PriceForItem;
    }

    public void setPriceForItem(int priceForItem) {
        PriceForItem = priceForItem;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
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
}
