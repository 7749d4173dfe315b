package ag.app.android.Model.Database;

import java.io.Serializable;

/**
 * Db credit card list, as the server sends it and the screens use it.
 */
public class DbCreditCardList implements Serializable {
    private String Response;

    public DbCreditCardList() {
    }

    public DbCreditCardList(String response) {
        Response = response;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }
}
