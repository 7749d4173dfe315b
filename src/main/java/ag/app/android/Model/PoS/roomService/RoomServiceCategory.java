/*
 * RoomServiceCategory describes one group of room-service items, with a header, descriptions, an
 * image, a transaction code and an integer VAT. getHighestMinPrep scans the items' minimum
 * preparation times and returns the latest as a string, which Menu then parses to compare across
 * categories.
 */
package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;
import java.time.Duration;
import java.time.LocalTime;
import java.util.List;

public class RoomServiceCategory implements Serializable {

    private String Description;
    private String DescriptionAsHTML;
    private String Header;
    private String ImageUrl;
    private List<RoomServiceItem> Items;
    private String TransactionCode;
    private int VAT;

    public RoomServiceCategory() {
    }

    // Longest minimum preparation time among the items, skipping items without one.
    public String getHighestMinPrep() {
        // The "00:00" start is what gets returned for an empty item list, or when every item's
        // time is empty. A null Items list throws NullPointerException.
        String highestMinimumPreparationTime = "00:00";
        for (RoomServiceItem item : this.Items) {
            // The isEmpty check runs first, so empty times are skipped without being parsed; a
            // null time would throw instead. For items with "", "00:15" and "00:10", the result is
            // "00:15", returned as the item's own string without reformatting.
            if (
                    !item.getMinimumPreparationTime().isEmpty() &&
                    Duration.between(LocalTime.parse(item.getMinimumPreparationTime()), LocalTime.parse(highestMinimumPreparationTime)).isNegative()
            ) {
                highestMinimumPreparationTime = item.getMinimumPreparationTime();
            }
        }

        return highestMinimumPreparationTime;
    }

    /**
     * items is the fourth argument, placed before imageUrl, which differs from the field order.
     */
    public RoomServiceCategory(String header, String description, String descriptionAsHTML, List<RoomServiceItem> items, String imageUrl, String transactionCode, int VAT) {
        this.Header = header;
        this.Description = description;
        this.DescriptionAsHTML = descriptionAsHTML;
        this.Items = items;
        this.ImageUrl = imageUrl;
        this.TransactionCode = transactionCode;
        this.VAT = VAT;
    }

    public String getDescription() {
        return this.Description;
    }

    public String getDescriptionAsHTML() {
        return this.DescriptionAsHTML;
    }

    public String getHeader() {
        return this.Header;
    }

    public String getImageUrl() {
        return this.ImageUrl;
    }

    public List<RoomServiceItem> getItems() {
        return this.Items;
    }

    public String getTransactionCode() {
        return this.TransactionCode;
    }

    public int getVAT() {
        return this.VAT;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setDescriptionAsHTML(String descriptionAsHTML) {
        this.DescriptionAsHTML = descriptionAsHTML;
    }

    public void setHeader(String header) {
        this.Header = header;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public void setItems(List<RoomServiceItem> items) {
        this.Items = items;
    }

    public void setTransactionCode(String transactionCode) {
        this.TransactionCode = transactionCode;
    }

    public void setVAT(int vat) {
        this.VAT = vat;
    }
}
