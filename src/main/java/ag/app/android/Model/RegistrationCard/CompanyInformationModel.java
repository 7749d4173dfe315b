/*
 * Holds a guest's company: its name, the value kept as CVR and its Address, each read and replaced
 * through its own getter and setter. The empty constructor leaves all three null, and nothing here
 * checks or formats the values.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.User.Address;

import java.io.Serializable;

/**
 * Company information model, as the server sends it and the screens use it.
 */
public class CompanyInformationModel implements Serializable {
    private Address CompanyAddress;
    private String CVR;
    private String CompanyName;

    public CompanyInformationModel() {
    }

    public Address getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(Address companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getCVR() {
        return CVR;
    }

    public void setCVR(String cVR) {
        CVR = cVR;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
