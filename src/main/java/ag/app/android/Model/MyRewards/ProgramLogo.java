package ag.app.android.Model.MyRewards;

import java.io.Serializable;

/**
 * Program logo, as the server sends it and the screens use it.
 */
public class ProgramLogo implements Serializable {
    private String ImageUrl;

    public ProgramLogo() {
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
