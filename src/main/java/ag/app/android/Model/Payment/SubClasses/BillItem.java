package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

/**
 * A line of a bill: a stay, an order, a fee or a tax, with its price and amount.
 */
public class BillItem implements Serializable {
    public String type;
    public String header;
    public String description;
    public double price;
    public int amount = 1;

    public String getType() {
        return type;
    }

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }
}
