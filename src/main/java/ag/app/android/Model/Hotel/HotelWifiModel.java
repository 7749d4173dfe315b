/*
 * Holds a hotel's Wi-Fi network name, captive portal value and password as Strings, filled through
 * setters after the empty constructor.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * Hotel wifi model, as the server sends it and the screens use it.
 */
public class HotelWifiModel implements Serializable {
    private String WifiName;
    private String CaptivePortal;
    /**
     * Kept as a plain String; like the other fields it is not transient, so it is part of the Java
     * serialized form.
     */
    private String Password;

    public HotelWifiModel() {
    }

    public String getWifiName() {
        return WifiName;
    }

    public void setWifiName(String wifiName) {
        WifiName = wifiName;
    }

    public String getCaptivePortal() {
        return CaptivePortal;
    }

    public void setCaptivePortal(String captivePortal) {
        CaptivePortal = captivePortal;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
