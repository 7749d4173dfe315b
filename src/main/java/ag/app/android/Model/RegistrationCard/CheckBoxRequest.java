/*
 * Carries one check box answer of a registration card: the box's name, whether the guest ticked it
 * and whether ticking it is required. PutRegistrationCardRequestModel sends a list of these. The
 * empty constructor leaves the name null and both flags false.
 */
package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Check box request, as the server sends it and the screens use it.
 */
public class CheckBoxRequest implements Serializable {
    /**
     * Renaming these fields changes the names that Java serialization stores them under.
     */
    private String CheckboxName;
    private boolean IsChecked;
    private boolean IsMandatory;

    public CheckBoxRequest() {
    }

    public CheckBoxRequest(String checkboxName, boolean isChecked, boolean isMandatory) {
        CheckboxName = checkboxName;
        IsChecked = isChecked;
        IsMandatory = isMandatory;
    }

    public String getCheckboxName() {
        return CheckboxName;
    }

    public void setCheckboxName(String checkboxName) {
        CheckboxName = checkboxName;
    }

    public boolean getIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean isChecked) {
        IsChecked = isChecked;
    }

    public boolean getIsMandatory() {
        return IsMandatory;
    }

    public void setIsMandatory(boolean isMandatory) {
        IsMandatory = isMandatory;
    }
}
