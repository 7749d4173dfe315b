package ag.app.android.Model.PoS;

import java.io.Serializable;

/**
 * Facility model, as the server sends it and the screens use it.
 */
public class FacilityModel implements Serializable {
    /** The kinds of facility a hotel lists; Type holds one of their names. */
    public enum FacilityTypes {
        Minibar
    }

    public String Type;
    private String Header;
    private String Description;
    private String TransactionCode;

    public FacilityModel() {
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }
}
