package ag.app.android.Model.PoS;

import java.io.Serializable;
import java.util.List;

/**
 * Facility response, as the server sends it and the screens use it.
 */
public class FacilityResponse implements Serializable {
    private List<FacilityModel> Facilities;

    public FacilityResponse() {
    }

    public List<FacilityModel> getFacilities() {
        return Facilities;
    }

    public void setFacilities(List<FacilityModel> facilities) {
        Facilities = facilities;
    }
}
