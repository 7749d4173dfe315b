package ag.app.android.Integration.api;

/**
 * The server's book astay calls. Its methods come with the screens that call them.
 */
public interface BookAStayApi {
}
