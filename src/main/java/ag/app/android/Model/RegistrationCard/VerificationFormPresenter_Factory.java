package ag.app.android.Model.RegistrationCard;

/**
 * Makes VerificationFormPresenter for callers that inject its fields themselves.
 */
public final class VerificationFormPresenter_Factory {
    public static VerificationFormPresenter newInstance() {
        return new VerificationFormPresenter();
    }
}
