/*
 * Holds one bookable room: its name, rates, remaining count, images and the hotel it belongs to.
 * Most fields have a plain getter and setter. The comment has only a getter, so deserialization
 * alone fills it.
 */
package ag.app.android.Model.BookAStay;

import ag.app.android.Model.Hotel.Hotel;
import java.io.Serializable;
import java.util.List;

/**
 * Room, as the server sends it and the screens use it.
 */
public class Room implements Serializable {
    private String Name;
    private String Comment;
    private BaseRateInfo BaseRateInformation;
    /**
     * Both this and MinRate are stored as given; nothing here converts one rate into the other or
     * ties either to a currency.
     */
    private double ConvertedMinRate;
    private List<String> RateAvailableList;
    /**
     * An int that reads 0 when absent, so a room with no count cannot be told apart from a
     * sold-out room by this field alone.
     */
    private int RoomsLeft;
    private double MinRate;
    private String Type;
    private List<String> Images;
    /**
     * The field shares the name of the imported Hotel type. Java tells them apart by context, so
     * both uses compile.
     */
    private Hotel Hotel;

    public Room() {
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public BaseRateInfo getBaseRateInformation() {
        return BaseRateInformation;
    }

    public void setBaseRateInformation(BaseRateInfo baseRateInformation) {
        BaseRateInformation = baseRateInformation;
    }

    public double getConvertedMinRate() {
        return ConvertedMinRate;
    }

    public void setConvertedMinRate(double convertedMinRate) {
        ConvertedMinRate = convertedMinRate;
    }

    public List<String> getRateAvailableList() {
        return RateAvailableList;
    }

    public void setRateAvailableList(List<String> rateAvailableList) {
        RateAvailableList = rateAvailableList;
    }

    public int getRoomsLeft() {
        return RoomsLeft;
    }

    public void setRoomsLeft(int roomsLeft) {
        RoomsLeft = roomsLeft;
    }

    public double getMinRate() {
        return MinRate;
    }

    public void setMinRate(double minRate) {
        MinRate = minRate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public Hotel getHotel() {
        return Hotel;
    }

    public void setHotel(Hotel hotel) {
        Hotel = hotel;
    }

    public String getComment() {
        return Comment;
    }
}
