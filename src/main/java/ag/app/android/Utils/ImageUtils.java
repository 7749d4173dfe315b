package ag.app.android.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Pictures read from a passport chip.
 */
public class ImageUtils {
    /**
     * The face picture of a chip as a bitmap; JPEG and PNG decode, a format the platform can't read
     * (such as JPEG 2000) gives null.
     */
    public static Bitmap decodeImage(Context context, String mimeType, InputStream inputStream) {
        return BitmapFactory.decodeStream(inputStream);
    }
}
