/*
 * Carries one hotel availability answer split into four hotel lists, which a screen can show as
 * separate sections. The getters hand back the stored lists themselves, so changes made through
 * them show up here. Any list is null if the data left it out, so check each before iterating.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Hotels availability response, as the server sends it and the screens use it.
 */
public class HotelsAvailabilityResponse implements Serializable {
    /**
     * Unlike the other three lists, this one is typed as ArrayList, so its setter accepts only an
     * ArrayList and callers get ArrayList methods without a cast.
     */
    private ArrayList<BookAStayHotel> AgHotelAvailabilityList;
    private List<BookAStayHotel> AgHotelByOrganizationAvailabilityList;
    private List<BookAStayHotel> AgNearByHotelByOrganizationAvailabilityList;
    private List<BookAStayHotel> GeneralAvailabilityList;

    public HotelsAvailabilityResponse() {
    }

    public ArrayList<BookAStayHotel> getAgHotelAvailabilityList() {
        return AgHotelAvailabilityList;
    }

    public void setAgHotelAvailabilityList(ArrayList<BookAStayHotel> agHotelAvailabilityList) {
        AgHotelAvailabilityList = agHotelAvailabilityList;
    }

    public List<BookAStayHotel> getAgHotelByOrganizationAvailabilityList() {
        return AgHotelByOrganizationAvailabilityList;
    }

    public void setAgHotelByOrganizationAvailabilityList(List<BookAStayHotel> agHotelByOrganizationAvailabilityList) {
        AgHotelByOrganizationAvailabilityList = agHotelByOrganizationAvailabilityList;
    }

    public List<BookAStayHotel> getAgNearByHotelByOrganizationAvailabilityList() {
        return AgNearByHotelByOrganizationAvailabilityList;
    }

    public void setAgNearByHotelByOrganizationAvailabilityList(List<BookAStayHotel> agNearByHotelByOrganizationAvailabilityList) {
        AgNearByHotelByOrganizationAvailabilityList = agNearByHotelByOrganizationAvailabilityList;
    }

    public List<BookAStayHotel> getGeneralAvailabilityList() {
        return GeneralAvailabilityList;
    }

    public void setGeneralAvailabilityList(List<BookAStayHotel> generalAvailabilityList) {
        GeneralAvailabilityList = generalAvailabilityList;
    }
}
