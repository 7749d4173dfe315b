package ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests;

/**
 * The registration card that hosts the extra guests' forms: told when a guest's form is done and
 * when one is closed.
 */
public interface AdditionalGuestListener {
    void onNextPressed();

    void onAdditionalGuestFragmentDestroyed();
}
