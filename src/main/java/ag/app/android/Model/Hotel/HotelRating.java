package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * A guest's rating of a stay: one to five stars and an optional comment.
 */
public class HotelRating implements Serializable {
    private int Rating;
    private String Comment;

    public HotelRating(int rating, String comment) {
        Rating = rating;
        Comment = comment;
    }
}
