/*
 * Holds the outcome of creating a DormaKaba key: whether access was granted, error text from the
 * backend and otherwise, and the key, hotel and guest ids it concerns. It is a plain bean with a
 * getter and setter per field, and DormaKabaKeyWebSocketMessage carries it as its Message.
 */
package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;

/**
 * Dorma kaba key created message, as the server sends it and the screens use it.
 */
public class DormaKabaKeyCreatedMessage implements Serializable {
    /**
     * Kept apart from ErrorMessage; either may be null, and nothing here makes them exclusive or
     * ties them to AccessGranted.
     */
    private String BackendCommunicationError;
    /**
     * If this is never set, isAccessGranted returns false, which looks the same as a refusal.
     */
    private boolean AccessGranted;
    private String ErrorMessage;
    private String KeyId;
    private String HotelId;
    private String GuestId;

    public DormaKabaKeyCreatedMessage() {
    }

    public String getBackendCommunicationError() {
        return BackendCommunicationError;
    }

    public void setBackendCommunicationError(String backendCommunicationError) {
        BackendCommunicationError = backendCommunicationError;
    }

    public boolean isAccessGranted() {
        return AccessGranted;
    }

    public void setAccessGranted(boolean accessGranted) {
        AccessGranted = accessGranted;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getGuestId() {
        return GuestId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }
}
