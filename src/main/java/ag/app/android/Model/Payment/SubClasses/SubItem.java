/*
 * Holds one sub-line of a BillItem, as that class's subItems list holds them: a description and an
 * amount.
 */
package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

/**
 * Sub item, as the server sends it and the screens use it.
 */
public class SubItem implements Serializable {
    /**
     * Named like BillItem.prioritizedAmount; it is 0.0 when not given.
     */
    private double PrioritizedAmount;
    private String Description;

    public SubItem() {
    }

    public double getPrioritizedAmount() {
        return PrioritizedAmount;
    }

    public void setPrioritizedAmount(double prioritizedAmount) {
        PrioritizedAmount = prioritizedAmount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
