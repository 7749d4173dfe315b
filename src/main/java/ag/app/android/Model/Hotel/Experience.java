/*
 * Describes one experience item: an Image, a date and location as text, a name, details, a link
 * and its label, and an id. All are filled through setters after the empty constructor.
 */
package ag.app.android.Model.Hotel;

import ag.app.android.Model.BookAStay.Image;
import java.io.Serializable;

/**
 * Experience, as the server sends it and the screens use it.
 */
public class Experience implements Serializable {
    /**
     * This field is not transient, so serializing an Experience needs the BookAStay Image type to
     * be Serializable too. The field shares its name with that type.
     */
    private Image Image;
    /**
     * Kept as text rather than as a date type, so nothing here checks its format.
     */
    private String Date;
    private String Location;
    private String Name;
    private String ExperienceDetails;
    private String Url;
    private String UrlText;
    private String Id;

    public Experience() {
    }

    public Image getImage() {
        return Image;
    }

    public void setImage(Image image) {
        Image = image;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getExperienceDetails() {
        return ExperienceDetails;
    }

    public void setExperienceDetails(String experienceDetails) {
        ExperienceDetails = experienceDetails;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getUrlText() {
        return UrlText;
    }

    public void setUrlText(String urlText) {
        UrlText = urlText;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
