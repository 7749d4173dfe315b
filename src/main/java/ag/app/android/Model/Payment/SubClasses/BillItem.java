package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;
import java.util.List;

/**
 * A line of a bill: a stay, an order, a fee or a tax, with its price and amount.
 */
public class BillItem implements Serializable {
    public String type;
    public String header;
    public String description;
    public double price;
    public double amount;
    /** The amount in the guest's currency when the bill is converted, else in the hotel's. */
    public double prioritizedAmount;
    public List<SubItem> subItems;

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

    public double getAmount() {
        return amount;
    }

    public double getPrioritizedAmount() {
        return prioritizedAmount;
    }

    public List<SubItem> getSubItems() {
        return subItems;
    }
}
