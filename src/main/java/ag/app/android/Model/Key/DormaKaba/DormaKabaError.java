package ag.app.android.Model.Key.DormaKaba;

/** Why a DormaKaba lock refused a key, from the error code in its reply. */
public enum DormaKabaError {
    KEY_NOT_VALID(129, "The key is not valid for this lock"),
    UNKNOWN(-1, "Unknown error");

    private final int code;
    private final String description;

    DormaKabaError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static DormaKabaError fromCode(int code) {
        for (DormaKabaError error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        return UNKNOWN;
    }

    public String getDescription() {
        return description;
    }
}
