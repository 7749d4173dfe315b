/*
 * Typed reads and writes for hotel data over the shared Database: each method builds a key from a
 * fixed prefix and an id, then calls getData with the expected class and casts the result, or
 * calls putData with the value. Some entries are keyed by hotel, others by booking (doors,
 * additional guests, request count and text) or by reward id, so callers must pass the matching
 * id.
 */
package ag.app.android.Control.Database;

import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.RegistrationCard.AdditionalGuest;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hotels and what belongs to them (key sites, doors, registration cards, loyalty programmes), kept
 * offline. The keys match those the screens read and write through db directly ("PROPERTY_IMAGES",
 * "REGISTRATION_CARD" and "ADDITIONAL_GUEST" plus an id).
 */
@Singleton
public class HotelDb {
    /**
     * Prefix and id are joined with no separator: hotel id "12" gives the key "HOTEL12".
     */
    public static final String HOTEL = "HOTEL";
    public static final String KEY_SITE = "KEY_SITE";
    public static final String DOORS = "DOORS";
    public static final String ADDITIONAL_GUEST = "ADDITIONAL_GUEST";
    public static final String REGISTRATION_CARD = "REGISTRATION_CARD";
    public static final String PROGRAM_REGISTRATION_CARD = "PROGRAM_REGISTRATION_CARD";
    public static final String REWARD_PROGRAM = "REWARD_PROGRAM";
    public static final String CUSTOM_TERMS = "CUSTOM_TERMS";
    public static final String PROPERTY_IMAGES = "PROPERTY_IMAGES";
    public static final String REQUEST_COUNT = "REQUEST_COUNT";
    public static final String REQUEST_TEXT = "REQUEST_TEXT";

    public final Database db;

    @Inject
    public HotelDb(Database db) {
        this.db = db;
    }

    public Hotel getHotel(String hotelId) {
        return (Hotel) db.getData(HOTEL + hotelId, Hotel.class);
    }

    public void storeHotel(Hotel hotel, String hotelId) {
        db.putData(HOTEL + hotelId, hotel);
    }

    public Site getHotelKeySite(String hotelId) {
        return (Site) db.getData(KEY_SITE + hotelId, Site.class);
    }

    public void storeHotelKeySite(String hotelId, Site site) {
        db.putData(KEY_SITE + hotelId, site);
    }

    /**
     * The cast is unchecked; element types are not verified here, so whether each element is a
     * Door is only seen when it is used.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Door> getDoors(String bookingId) {
        return (ArrayList<Door>) db.getData(DOORS + bookingId, ArrayList.class);
    }

    public void storeDoors(String bookingId, List<Door> doors) {
        // The list is copied into a new ArrayList before storing, so later changes to the caller's
        // list do not alter the list passed here; a null list is stored as null rather than as an
        // empty list.
        db.putData(DOORS + bookingId, doors != null ? new ArrayList<>(doors) : null);
    }

    /** The additional guests' entries of a booking by guest number, or null when none are saved. */
    @SuppressWarnings("unchecked")
    public HashMap<Integer, AdditionalGuest> getAdditionalGuests(String bookingId) {
        // The map's keys are guest numbers as Integer, per the return type; the unchecked cast
        // does not verify them.
        return (HashMap<Integer, AdditionalGuest>) db.getData(ADDITIONAL_GUEST + bookingId, HashMap.class);
    }

    public HotelRegistrationCard getHotelRegistrationCard(String hotelId) {
        return (HotelRegistrationCard) db.getData(REGISTRATION_CARD + hotelId, HotelRegistrationCard.class);
    }

    public ProgramRegistrationCard getProgramRegistrationCard(String rewardId) {
        return (ProgramRegistrationCard) db.getData(PROGRAM_REGISTRATION_CARD + rewardId, ProgramRegistrationCard.class);
    }

    public void storeProgramRegistrationCard(String rewardId, ProgramRegistrationCard card) {
        db.putData(PROGRAM_REGISTRATION_CARD + rewardId, card);
    }

    public Reward getRewardProgram(String rewardId) {
        return (Reward) db.getData(REWARD_PROGRAM + rewardId, Reward.class);
    }

    public void storeRewardProgram(String rewardId, Reward reward) {
        db.putData(REWARD_PROGRAM + rewardId, reward);
    }

    public String getCustomTerms(String hotelId) {
        // Custom terms are kept as a plain HTML string, per storeCustomTerms' parameter.
        return (String) db.getData(CUSTOM_TERMS + hotelId, String.class);
    }

    public void storeCustomTerms(String hotelId, String html) {
        db.putData(CUSTOM_TERMS + hotelId, html);
    }

    /**
     * Stored under the bare PROPERTY_IMAGES key with no id, so there is one slot and each call
     * replaces the images stored before, whatever hotel they belong to.
     */
    public void storePropertyImages(PropertyImages propertyImages) {
        db.putData(PROPERTY_IMAGES, propertyImages);
    }

    public void storeRequestCount(String bookingId, int count) {
        // The int is boxed to Integer when passed to putData.
        db.putData(REQUEST_COUNT + bookingId, count);
    }

    public void storeRequestText(String bookingId, String text) {
        db.putData(REQUEST_TEXT + bookingId, text);
    }
}
