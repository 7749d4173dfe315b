package ag.app.android.Model.PoS;

import java.io.Serializable;

/**
 * Facility response, as the server sends it and the screens use it.
 */
public class FacilityResponse implements Serializable {
    private String Facilities;

    public FacilityResponse() {
    }

    public String getFacilities() {
        return Facilities;
    }

    public void setFacilities(String facilities) {
        Facilities = facilities;
    }
}
