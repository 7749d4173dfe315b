package ag.app.android.Model.User;

import android.content.Context;

import java.io.Serializable;

/**
 * The identity document a guest gives on the registration card: its type, number and expiry date.
 */
public class IdentityDocument implements Serializable {
    public String identityDocumentNumber;
    public String identityDocumentExpiration;
    private String IdentityDocumentType;

    public String getIdentityDocumentNumber() {
        return identityDocumentNumber;
    }

    public String getIdentityDocumentExpiration() {
        return identityDocumentExpiration;
    }

    public String getIdentityDocumentType() {
        return IdentityDocumentType;
    }

    /** Takes the type as the registration card's type field shows it. */
    public void setIdentityDocumentType(CharSequence shownType, Context context) {
        IdentityDocumentType = shownType == null ? null : shownType.toString();
    }
}
