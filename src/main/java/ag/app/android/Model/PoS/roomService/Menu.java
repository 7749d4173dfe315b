/*
 * Menu holds one room-service menu: header, descriptions, image, available days, a transaction
 * code and its categories, plus an expanded flag that no constructor sets. getHighestMinPrep asks
 * each RoomServiceCategory for its longest preparation time, which comes back as a time string,
 * and combines these into a single LocalTime for the whole menu.
 */
package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;
import java.time.Duration;
import java.time.LocalTime;
import java.util.List;

public class Menu implements Serializable {

    private List<AvailableDay> AvailableDays;
    private List<RoomServiceCategory> Categories;
    private String Description;
    private String DescriptionAsHTML;
    private String Header;
    private String ImageUrl;
    private String TransactionCode;
    /**
     * Plain mutable flag, false by default and left untouched by both constructors.
     */
    private boolean expanded;

    public Menu() {
    }

    // Longest minimum preparation time over all categories.
    public LocalTime getHighestMinPrep() {
        // Because the search starts from "00:00", an empty category list yields midnight, and a
        // null Categories list throws NullPointerException.
        String highestMinimumPreparationTime = "00:00";

        for (RoomServiceCategory cat : this.Categories) {
            String currentCategory = cat.getHighestMinPrep();
            LocalTime start = LocalTime.parse(currentCategory);
            LocalTime end = LocalTime.parse(highestMinimumPreparationTime);
            // Duration.between(start, end) is negative when the category's time is later than the
            // current maximum. With the maximum at 00:20 and a category at 00:45, the difference
            // is minus 25 minutes, so 00:45 replaces it. Equal times keep the earlier category's
            // value.
            java.time.Duration diff = Duration.between(start, end);
            if (diff.isNegative()) {
                highestMinimumPreparationTime = currentCategory;
            }
        }

        return LocalTime.parse(highestMinimumPreparationTime);
    }


    /**
     * Argument order differs from field order: availableDays comes before transactionCode, and
     * categories comes last.
     */
    public Menu(String header, String description, String descriptionAsHTML, String imageUrl, List<AvailableDay> availableDays, String transactionCode, List<RoomServiceCategory> categories) {
        this.Header = header;
        this.Description = description;
        this.DescriptionAsHTML = descriptionAsHTML;
        this.ImageUrl = imageUrl;
        this.AvailableDays = availableDays;
        this.TransactionCode = transactionCode;
        this.Categories = categories;
    }

    public List<AvailableDay> getAvailableDays() {
        return this.AvailableDays;
    }

    public List<RoomServiceCategory> getCategories() {
        return this.Categories;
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

    public String getTransactionCode() {
        return this.TransactionCode;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setAvailableDays(List<AvailableDay> availableDays) {
        this.AvailableDays = availableDays;
    }

    public void setCategories(List<RoomServiceCategory> categories) {
        this.Categories = categories;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setDescriptionAsHTML(String descriptionAsHTML) {
        this.DescriptionAsHTML = descriptionAsHTML;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setHeader(String header) {
        this.Header = header;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public void setTransactionCode(String transactionCode) {
        this.TransactionCode = transactionCode;
    }
}
