package ag.app.android.Model.MyRewards;

import java.io.Serializable;

/**
 * Point card, as the server sends it and the screens use it.
 */
public class PointCard implements Serializable {
    private int Balance;

    public PointCard() {
    }

    public int getBalance() {
        return Balance;
    }

    public void setBalance(int balance) {
        Balance = balance;
    }
}
