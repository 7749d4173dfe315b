package ag.app.android.view.Hotel.Passport;

import java.io.Serializable;

/**
 * A passport picture (base64) for the OCR service to read.
 */
public class OCRRequest implements Serializable {
    private String Image;

    public OCRRequest(String image) {
        Image = image;
    }
}
