/*
 * The string constants are grouped by role. Property keys are in Properties and MetricProperties,
 * and the values to log are in PageName, Events and Defaults.
 */
package ag.app.android.Control.Logging;

/**
 * Property keys and values of the structured metrics.
 */
public final class LogConstants {
    /**
     * The private constructor means no instances are made; callers use only the static constants.
     */
    private LogConstants() {
    }

    /**
     * Each value is written exactly as it appears as a key in a logged property map. AGLogger
     * prints such maps through a TreeMap, so these keys come out in sorted order.
     */
    public static final class Properties {
        public static final String deviceId = "DeviceId";
        public static final String sessionId = "SessionId";
        public static final String pageName = "PageName";
        public static final String userId = "UserId";
        public static final String description = "Description";
        public static final String reservationId = "ReservationId";
        public static final String hotelName = "HotelName";
        public static final String itemId = "ItemId";
        public static final String campaignId = "CampaignId";
        public static final String signatureContext = "SignatureContext";
    }

    public static final class MetricProperties {
        public static final String hotelCode = "HotelCode";
    }

    public static final class PageName {
        public static final String signatureScreen = "SignatureScreen";
    }

    public static final class Events {
        public static final String registrationCardSigned = "RegistrationCardSigned";
    }

    /**
     * These are fallback values, and the logged text is the constant's value, for example
     * "NoUserId" or "Unknown".
     */
    public static final class Defaults {
        public static final String noUserId = "NoUserId";
        public static final String unknown = "Unknown";
    }
}
