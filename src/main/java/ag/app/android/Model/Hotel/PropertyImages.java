package ag.app.android.Model.Hotel;

import java.io.Serializable;
import java.util.List;

/**
 * A gallery of images and the one to open it on.
 */
public class PropertyImages implements Serializable {
    private int ImageNumber;
    private List<String> Images;

    public PropertyImages(List<String> images) {
        Images = images;
    }

    public int getImageNumber() {
        return ImageNumber;
    }

    public void setImageNumber(int imageNumber) {
        ImageNumber = imageNumber;
    }

    public List<String> getImages() {
        return Images;
    }
}
