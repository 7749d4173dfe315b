package ag.app.android.Integration.api;

/**
 * The server's hotel calls, version 2. Its methods come with the screens that call them.
 */
public interface V2HotelApi {
}
