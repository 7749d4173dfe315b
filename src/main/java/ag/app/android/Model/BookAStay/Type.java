package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * An image's kind, as the server sends it with the image. No screen reads its fields yet.
 */
public class Type implements Serializable {
}
