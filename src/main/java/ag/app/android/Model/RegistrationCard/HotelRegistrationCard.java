package ag.app.android.Model.RegistrationCard;

import java.util.List;

/**
 * A hotel's registration card: the card's requirements plus its text, its check boxes and how many
 * extra guests may be added.
 */
public class HotelRegistrationCard extends BaseRegistrationCard {
    private String TextAsHTML;
    private List<CheckBoxRules> CheckBoxes;
    private int MaxAdditionalGuests;

    public HotelRegistrationCard() {
    }

    public String getTextAsHTML() {
        return TextAsHTML;
    }

    public List<CheckBoxRules> getCheckBoxes() {
        return CheckBoxes;
    }

    public int getMaxAdditionalGuests() {
        return MaxAdditionalGuests;
    }
}
