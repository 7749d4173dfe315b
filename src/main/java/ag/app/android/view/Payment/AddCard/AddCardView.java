package ag.app.android.view.Payment.AddCard;

/** The add-card screen as its card faces and text watchers drive it while the guest types. */
public interface AddCardView {
    void frontFragmentRendered();
    void backFragmentRendered();
    void setCardType(String brand);

    int getCardMaxLength();

    void focusNext();

    void formatLength(int maxLength);

    void setNumber(String number, int start);

    void setExpiry(String expiry, int limit);

    void validateCardType(String result);
}
