package ag.app.android.Utils;

/**
 * The names of the user and session properties that analytics events carry.
 */
public final class UserParams {
    public static final String UserParams_ID = "UserId";
    public static final String UserParams_SuperProperties_ListType = "ListType";
    public static final String UserParams_SuperProperties_ListSize = "ListSize";

    private UserParams() {
    }
}
