package ag.app.android.Model.Database;

import ag.app.android.Model.Settings.CreditCard;

import java.io.Serializable;
import java.util.List;

/**
 * The user's cards as they are kept offline, wrapped so the store keeps their type.
 */
public class DbCreditCardList implements Serializable {
    private List<CreditCard> List;

    public DbCreditCardList() {
    }

    public DbCreditCardList(List<CreditCard> list) {
        List = list;
    }

    public List<CreditCard> getList() {
        return List;
    }
}
