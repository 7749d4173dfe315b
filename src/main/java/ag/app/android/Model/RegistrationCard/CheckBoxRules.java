/*
 * Describes one check box that the hotel shows on its registration card, as HotelRegistrationCard
 * lists them. It holds the box's text, its extra text in plain and HTML form, whether it is
 * required, whether it is ticked, whether an error should show for it, and the hotel it belongs
 * to. Every field except the name changes through a setter.
 */
package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Check box rules, as the server sends it and the screens use it.
 */
public class CheckBoxRules implements Serializable {
    /**
     * No method here assigns CheckboxName, so after the empty constructor it stays null until the
     * fields are filled directly.
     */
    private String CheckboxName;
    private boolean ShowError;
    private boolean Checked;
    private boolean IsMandatory;
    private String Description;
    private String ReadMoreAsHTML;
    private String ReadMore;
    private String HotelId;

    public CheckBoxRules() {
    }

    public boolean isShowError() {
        return ShowError;
    }

    public void setShowError(boolean showError) {
        ShowError = showError;
    }

    public boolean getChecked() {
        return Checked;
    }

    /**
     * Reads the same field as getChecked, so the two always agree.
     */
    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public boolean getIsMandatory() {
        return IsMandatory;
    }

    public void setIsMandatory(boolean isMandatory) {
        IsMandatory = isMandatory;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getReadMoreAsHTML() {
        return ReadMoreAsHTML;
    }

    public void setReadMoreAsHTML(String readMoreAsHTML) {
        ReadMoreAsHTML = readMoreAsHTML;
    }

    public String getReadMore() {
        return ReadMore;
    }

    public void setReadMore(String readMore) {
        ReadMore = readMore;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    /** The name the registration card reports the box's answer under. */
    public String getCheckboxName() {
        return CheckboxName;
    }
}
