package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Program, as the server sends it and the screens use it.
 */
public class Program implements Serializable {
    private String Id;
    private String Logo;

    public Program() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }
}
