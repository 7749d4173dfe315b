package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * One comment on a hotel's rate, as the book-a-stay server sends it in a rate's comment description; the app
 * keeps it with the description and reads none of its fields.
 */
public class RateComment implements Serializable {
}
