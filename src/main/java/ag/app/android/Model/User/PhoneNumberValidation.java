package ag.app.android.Model.User;

/**
 * The server's check of a phone number: whether it is valid, and the number in its normal forms.
 */
public class PhoneNumberValidation {
    private boolean Valid;
    private String E164Number;
    private String InternationalNumber;
    private String CleanedNumber;

    public boolean isValid() {
        return Valid;
    }

    public String getE164Number() {
        return E164Number;
    }

    public String getInternationalNumber() {
        return InternationalNumber;
    }

    public String getCleanedNumber() {
        return CleanedNumber;
    }
}
