package ag.app.android.Control.Logging;

/**
 * The names of the user-interface events the screens log.
 */
public final class UIEvents {
    public static final String DELETE_CREDIT_CARD_CLICK = "DeleteCreditCardClick";

    private UIEvents() {
    }
}
