/*
 * A currency as a code and a display name, both plain strings that are neither checked nor
 * normalized.
 */
package ag.app.android.Model.User.Currency;

import java.io.Serializable;

/**
 * Currency, as the server sends it and the screens use it.
 */
public class Currency implements Serializable {
    private String Code;
    private String Name;

    /**
     * Leaves code and name null until the setters fill them.
     */
    public Currency() {
    }

    public Currency(String code, String name) {
        Code = code;
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
