package ag.app.android.Integration.api;

/**
 * The server's registration card calls. Its methods come with the screens that call them.
 */
public interface RegistrationCardApi {
}
