package com.quadarix.mapssdk;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class MPBookingServiceUrlBuilder {

    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<>();

    /**
     * Built once per thread and reused by that thread's URL and body formatting. The UTC zone makes the X pattern print
     * "Z", so every timestamp ends in Z. Locale.UK keeps the output independent of the device
     * locale.
     */
    private static SimpleDateFormat getOrCreateDateFormat() {
        SimpleDateFormat format = dateFormat.get();
        if (format == null) {
            final String utcFormat = "yyyy-MM-dd'T'HH:mm:ssX";
            format = new SimpleDateFormat(utcFormat, Locale.UK);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat.set(format);
        }
        return format;
    }

    private static String encode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns a JSON string to POST for the book request API
     *
     * @param booking object containing the booking to be posted
     * @return JSON string with the object
     */
    public static String getJsonStringForBooking(MPBooking booking) {
        BookingBody body = new BookingBody(booking);
        Gson gson = new Gson();
        // The explicit TypeToken serializes the body with the field names given by its
        // SerializedName annotations.
        Type type = new TypeToken<BookingBody>() {}.getType();
        String json = gson.toJson(body, type);
        return json;
    }

    public static final class BookingBody {
        @SerializedName("id")
        public String id;

        @SerializedName("locationId")
        public String locationId;

        @SerializedName("fromUtc")
        public String fromUtc;

        @SerializedName("toUtc")
        public String toUtc;

        @SerializedName("inviteList")
        public String[] inviteList;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        /**
         * Both times go through the same UTC formatter as the query URLs. Null start or end times
         * are not checked here.
         */
        public BookingBody(MPBooking booking) {
            this.id =            booking.mBookingID;
            this.locationId =    booking.mLocationID;
            this.fromUtc =      getUtcDateFormat().format(booking.mStartTime);
            this.toUtc =        getUtcDateFormat().format(booking.mEndTime);
            this.inviteList =    booking.mParticipants;
            this.title =         booking.mTitle;
            this.description =   booking.mDescription;
        }
    }

    /**
     * Returns the api url for getting bookable locations using the specific parameters set on the query
     *
     * @param query contains the parameters for restricting availability check.
     * @param solutionId is used to build the booking service url
     * @return valid url to make a booking service request for available locations
     */
    public static String getUrlForBookableLocationsUsingQuery(MPBookableQuery query, String solutionId) {
        // Both times are required. The other filters are appended only when non-null.
        if (query == null || query.getStartTime() == null || query.getEndTime() == null) {
            return null;
        }
        //Base url
        String url = String.format("https://booking.floorplan-service.example/%s/api/booking", solutionId);
        url = url.concat("/available");

        //Filter options
        url = url.concat(String.format("?fromUtc=%s", getOrCreateDateFormat().format(query.getStartTime())));
        url = url.concat(String.format("&toUtc=%s", getOrCreateDateFormat().format(query.getEndTime())));
        if(query.getVenue() != null){
            // The venue is filtered by name, the building by administrative id and the room by
            // location id.
            url = url.concat(String.format("&venue=%s", encode(query.getVenue().getName())));
        }

        if (query.getFloorIndex() != null) {
            url = url.concat(String.format("&floor=%s", query.getFloorIndex()));
        }
        if (query.getBuilding() != null) {
            url = url.concat(String.format("&building=%s", encode(query.getBuilding().getAdministrativeId())));
        }
        if (query.getLocation() != null) {
            url = url.concat(String.format("&room=%s", encode(query.getLocation().getId())));
        }
        if (query.getCategory() != null) {
            url = url.concat(String.format("&category=%s", encode(query.getCategory())));
        }
        if (query.getLocationType() != null) {
            url = url.concat(String.format("&locationType=%s", encode(query.getLocationType())));
        }
        return url;
    }

    /**
     * Returns the api url for getting bookable locations
     *
     * @param solutionId is used to build the booking service url
     * @return valid url to make a booking service request for configured locations
     */
    public static String getUrlForBookingConfiguredLocations(String solutionId) {
        String url = String.format("https://booking.floorplan-service.example/%s/api/booking", solutionId);
        url = url.concat("/bookable");
        return  url;
    }

    /**
     * Returns the api url for getting bookings set on the query
     *
     * @param query contains the parameters for restricting the bookings lookup.
     * @param solutionId is used to build the booking service url
     * @return valid url to make a booking service request for existing bookings
     */
    public static String getUrlForBookingsUsingQuery(MPBookingsQuery query, String solutionId) {
        // Returns null when the query is null, or when either time is missing.
        if (query == null ||
            query.getStartTime() == null || query.getEndTime() == null) {

            return null;
        }

        String url = String.format("https://booking.floorplan-service.example/%s/api/booking", solutionId);
        // An owner id takes precedence, so a location on the same query is ignored.
        if (query.getOwnerID() != null) {
            url = url.concat("/userbookings");
            url = url.concat(String.format("?fromUtc=%s", getOrCreateDateFormat().format(query.getStartTime())));
            url = url.concat(String.format("&toUtc=%s", getOrCreateDateFormat().format(query.getEndTime())));
            url = url.concat(String.format("&userId=%s", query.getOwnerID()));
            return url;
        }
        if (query.getLocation() != null) {
            url = url.concat("/locationbookings");
            url = url.concat(String.format("?fromUtc=%s", getOrCreateDateFormat().format(query.getStartTime())));
            url = url.concat(String.format("&toUtc=%s", getOrCreateDateFormat().format(query.getEndTime())));
            url = url.concat(String.format("&locationId=%s", query.getLocation().getId()));
            return url;
        }

        // Reached only when both times are set but there is no owner or location.
        return null;
    }

    /**
     * Returns the api url for deleting the booking specified as a parameter
     *
     * @param booking to be deleted
     * @param solutionId is used to build the booking service url
     * @return valid url to make the request for deleting a booking
     */
    public static String getUrlForDeletingBooking(MPBooking booking, String solutionId) {
        String url = String.format("https://booking.floorplan-service.example/%s/api/booking", solutionId);
        url = url.concat(String.format("?bookingId=%s", booking.getBookingID()));
        url = url.concat(String.format("&locationId=%s", booking.getLocationID()));
        return url;
    }

    public static SimpleDateFormat getUtcDateFormat() {
        return getOrCreateDateFormat();
    }

    /**
     * Returns the api url for creating or updating a booking
     *
     * @param booking to be created or update
     * @param solutionId is used to build the booking service url
     * @return valid url to make the request for creating or updating a booking
     */
    public static String getUrlForCreatingBooking(MPBooking booking, String solutionId) {
        // Create and update share the base booking URL. The booking itself goes in the JSON body
        // from getJsonStringForBooking.
        String url = String.format("https://booking.floorplan-service.example/%s/api/booking", solutionId);
        return url;
    }


}
