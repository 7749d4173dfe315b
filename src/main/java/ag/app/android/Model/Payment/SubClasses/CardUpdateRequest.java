/*
 * Sends the two editable parts of a saved card: its description and whether it is the primary
 * card. These match PaymentMethod's Description and Primary fields.
 */
package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

/**
 * Card update request, as the server sends it and the screens use it.
 */
public class CardUpdateRequest implements Serializable {
    private String Description;
    private boolean IsPrimary;

    public CardUpdateRequest() {
    }

    public CardUpdateRequest(String description, boolean isPrimary) {
        Description = description;
        IsPrimary = isPrimary;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * The getter is named getIsPrimary, not isPrimary as on PaymentMethod.
     */
    public boolean getIsPrimary() {
        return IsPrimary;
    }

    public void setIsPrimary(boolean isPrimary) {
        IsPrimary = isPrimary;
    }
}
