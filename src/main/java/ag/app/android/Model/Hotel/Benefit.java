/*
 * Holds one benefit card as the data describes it: title, subtitle, description, an image address
 * and the address its action opens. Every field is a plain string with a getter and setter, and
 * nothing here checks or builds the addresses.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * Benefit, as the server sends it and the screens use it.
 */
public class Benefit implements Serializable {
    private String SubTitle;
    private String ImageUrl;
    private String Title;
    private String Description;
    /**
     * Stored as sent and null when absent, so whatever opens it must check for null first.
     */
    private String ActionUrl;

    public Benefit() {
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        ActionUrl = actionUrl;
    }
}
