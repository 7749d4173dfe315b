package ag.app.android.Model.BookAStay;

/**
 * Small answers of the book-a-stay calls.
 */
public final class BookAStayClasses {
    private BookAStayClasses() {
    }

    /** Where a search prediction lies, as the server sends it. */
    public static class GoogleRecordResponse {
        private Results Results;

        public Results getResults() {
            return Results;
        }
    }

    public static class Results {
        private Location Location;

        public Location getLocation() {
            return Location;
        }
    }

    public static class Location {
        private double Lat;
        private double Lng;

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }
    }
}
