package ag.app.android.Integration.api;

/**
 * The server's verify hotel calls. Its methods come with the screens that call them.
 */
public interface VerifyHotelApi {
}
