package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * Property images, as the server sends it and the screens use it.
 */
public class PropertyImages implements Serializable {
    private int ImageNumber;
    private String Images;

    public PropertyImages() {
    }

    public PropertyImages(int imageNumber) {
        ImageNumber = imageNumber;
    }

    public int getImageNumber() {
        return ImageNumber;
    }

    public void setImageNumber(int imageNumber) {
        ImageNumber = imageNumber;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }
}
