package ag.app.android.Model.Database;

import java.io.Serializable;

/**
 * Db credit card list, as the server sends it and the screens use it.
 */
public class DbCreditCardList implements Serializable {

    public DbCreditCardList() {
    }
}
