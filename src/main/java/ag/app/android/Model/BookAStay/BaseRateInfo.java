/*
 * Holds one rate option of a hotel, one element of BaseAvailability's includes list: what it
 * includes, pay-later and free-cancellation flags, a description, its lowest rate converted into a
 * currency, a prioritized lowest rate and whether it is selected. Every field is a plain value
 * with no checks, and a new instance holds null, false or 0.0.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * Base rate info, as the server sends it and the screens use it.
 */
public class BaseRateInfo implements Serializable {
    private List<String> Includes;
    /**
     * Has a getter but no setter, so none of this class's methods can change it from false.
     */
    private boolean PayLater;
    private boolean FreeCancellation;
    private String Description;
    /**
     * Goes with ConvertedCurrency: the number alone gives no currency.
     */
    private double ConvertedMinRate;
    private String ConvertedCurrency;
    /**
     * Only a flag on this object, so nothing here clears it on other rates when one is selected.
     */
    private boolean Selected;
    private double PrioritizedMinRate;

    public BaseRateInfo() {
    }

    public List<String> getIncludes() {
        return Includes;
    }

    public void setIncludes(List<String> includes) {
        Includes = includes;
    }

    public boolean isFreeCancellation() {
        return FreeCancellation;
    }

    public void setFreeCancellation(boolean freeCancellation) {
        FreeCancellation = freeCancellation;
    }

    public boolean isPayLater() {
        return PayLater;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getConvertedMinRate() {
        return ConvertedMinRate;
    }

    public void setConvertedMinRate(double convertedMinRate) {
        ConvertedMinRate = convertedMinRate;
    }

    public String getConvertedCurrency() {
        return ConvertedCurrency;
    }

    public void setConvertedCurrency(String convertedCurrency) {
        ConvertedCurrency = convertedCurrency;
    }

    /**
     * Named with get rather than is, unlike the other boolean getters.
     */
    public boolean getSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public double getPrioritizedMinRate() {
        return PrioritizedMinRate;
    }

    public void setPrioritizedMinRate(double prioritizedMinRate) {
        PrioritizedMinRate = prioritizedMinRate;
    }
}
