package ag.app.android.Integration.api;

/**
 * A plain message the server answers some calls with.
 */
public class ApiMessage {
    private String Msg;

    public String getMsg() {
        return Msg;
    }
}
