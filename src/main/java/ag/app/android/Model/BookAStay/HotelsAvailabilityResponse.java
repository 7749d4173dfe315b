package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * Hotels availability response, as the server sends it and the screens use it.
 */
public class HotelsAvailabilityResponse implements Serializable {
    private List<Object> AgHotelAvailabilityList;
    private List<Object> AgHotelByOrganizationAvailabilityList;
    private List<Object> AgNearByHotelByOrganizationAvailabilityList;
    private List<Object> GeneralAvailabilityList;

    public HotelsAvailabilityResponse() {
    }

    public List<Object> getAgHotelAvailabilityList() {
        return AgHotelAvailabilityList;
    }

    public void setAgHotelAvailabilityList(List<Object> agHotelAvailabilityList) {
        AgHotelAvailabilityList = agHotelAvailabilityList;
    }

    public List<Object> getAgHotelByOrganizationAvailabilityList() {
        return AgHotelByOrganizationAvailabilityList;
    }

    public void setAgHotelByOrganizationAvailabilityList(List<Object> agHotelByOrganizationAvailabilityList) {
        AgHotelByOrganizationAvailabilityList = agHotelByOrganizationAvailabilityList;
    }

    public List<Object> getAgNearByHotelByOrganizationAvailabilityList() {
        return AgNearByHotelByOrganizationAvailabilityList;
    }

    public void setAgNearByHotelByOrganizationAvailabilityList(List<Object> agNearByHotelByOrganizationAvailabilityList) {
        AgNearByHotelByOrganizationAvailabilityList = agNearByHotelByOrganizationAvailabilityList;
    }

    public List<Object> getGeneralAvailabilityList() {
        return GeneralAvailabilityList;
    }

    public void setGeneralAvailabilityList(List<Object> generalAvailabilityList) {
        GeneralAvailabilityList = generalAvailabilityList;
    }
}
