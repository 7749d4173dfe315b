/*
 * Collects a payment card's number, holder name, expiry date and CVC, mirrors each edit onto a
 * drawn card shown by child fragments for the front and back, and sends the values to the
 * presenter when the done button is pressed. Text watchers keep cardNumber, cardName, cardExpiry
 * and cardCVV up to date, and that shared state is read by the done handler and by
 * frontFragmentRendered and backFragmentRendered when a card face is drawn again. Brand detection
 * runs from validateCardType to presenter.getCardType, and setCardType records the brand, sets
 * supportedType and sets the number field's length limit. Injection and presenter.attachView
 * happen in onCreateView before any presenter field is set, and a successful card is handed to
 * listener through showCardCreated.
 */
package ag.app.android.view.Payment.AddCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AddCardContentFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Payment.AddCard.SubComponents.CardBackFragment.CardBackFragment;
import ag.app.android.view.Payment.AddCard.SubComponents.CardFrontFragment.CardFrontFragment;
import ag.app.android.view.Payment.AddCard.Utils.CreditCardExpiryTextWatcher;
import ag.app.android.view.Payment.AddCard.Utils.CreditCardFormattingTextWatcher;
import ag.app.android.view.Profile.CreditCard.NewCard.NewCardPresenter;
import ag.app.android.view.Profile.CreditCard.NewCard.NewCardView;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import java.util.List;

import javax.inject.Inject;

/**
 * One instance acts as the presenter's view and as the target the formatting watchers receive as
 * this, so they report back through the view methods below.
 */
public class AddCardContentFragment extends BaseFragment implements AddCardView, NewCardView {

    /**
     * Both injected fields stay null until the inject call in onCreateView runs.
     */
    @Inject
    public PaymentDb paymentDb;
    @Inject
    public NewCardPresenter presenter;


    /**
     * Set in onCreateView, so every method that touches binding depends on the view having been
     * created.
     */
    public AddCardContentFragmentLayoutBinding binding;
    /**
     * Must be assigned by the host before a card is created; if it is null, the call in
     * showCardCreated throws inside its try and the error path runs instead.
     */
    public AddCardResultListener listener;
    /**
     * Walked by the done handler to put an error under each blank field.
     */
    public ArrayList<MaterialEditText> editTextList = new ArrayList<>();
    public CardFrontFragment cardFrontFragment;
    public CardBackFragment cardBackFragment;
    /**
     * Latest field values; cardNumber holds digits only because setNumber strips the spaces.
     */
    public String cardExpiry;
    public String cardCVV;
    public String cardNumber;
    public String cardName;
    /**
     * Stays false until setCardType accepts a brand, and while false the done button refuses to
     * submit even when every field is filled.
     */
    public boolean supportedType = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating first, then injecting, so the presenter exists before attachView and the bill
        // lookup below.
        binding = AddCardContentFragmentLayoutBinding.inflate(inflater, container, false);
        ((AeroGuestApplication) requireActivity()
                .getApplication()).component.inject(this);
        presenter.attachView(this);
        editTextList.add(binding.cardNumberField);
        editTextList.add(binding.cardholderNameField);
        editTextList.add(binding.cvcField);
        editTextList.add(binding.expiryDateField);

        // With a bill id in the arguments, the presenter gets both the id and the stored bill, and
        // setCardType later checks brands against that bill's accepted cards.
        if(getBillId() != null) {
            presenter.billId = getBillId();
            presenter.setBill(paymentDb.getBill(getBillId()));
        }

        binding.doneButton.setOnClickListener(view -> {
            // Loading starts before validation, so the failing branch must call hideLoading
            // itself.
            showLoading();
            // Blocks on any blank value, an expiry shorter than the five characters its filter
            // allows, or an unsupported brand; with every field filled but an unsupported brand,
            // the loop marks nothing and only the number field's existing brand error remains.
            if (TextUtils.isBlank(cardName)
                    || TextUtils.isBlank(cardNumber)
                    || TextUtils.isBlank(cardExpiry)
                    || cardExpiry.length() < 5
                    || TextUtils.isBlank(cardCVV)
                    || !supportedType) {
                // Each blank field is identified by comparing its hint, ignoring case, with the
                // localized label strings, so this depends on the layout using those same strings
                // as hints; a field matching none gets showError(null).
                for (MaterialEditText edittext : editTextList) {
                    if (TextUtils.isBlank(edittext.getEditText().getText().toString())) {
                        if (edittext.getHint().equalsIgnoreCase(Utils.getString(getContext(), R.string.cardDetails_cardHolder))) {
                            edittext.showError(Utils.getString(getContext(), R.string.addCard_cardholderName_typeIn));
                        } else if (edittext.getHint().equalsIgnoreCase(Utils.getString(getContext(), R.string.addCard_cvcCvv))) {
                            edittext.showError(Utils.getString(getContext(), R.string.addCard_cvcCvv_typeIn));
                        } else if (edittext.getHint().equalsIgnoreCase(Utils.getString(getContext(), R.string.cardDetails_cardNumber))) {
                            edittext.showError(Utils.getString(getContext(), R.string.addCard_cardNumber_typeIn));
                        } else if (edittext.getHint().equalsIgnoreCase(Utils.getString(getContext(), R.string.addCard_expiryDate))) {
                            edittext.showError(Utils.getString(getContext(), R.string.addCard_expiryDate_typeIn));
                        } else {
                            edittext.showError(null);
                        }
                    }
                }
                hideLoading();
            } else {
                // The client encryption key is passed through from the arguments, or null when
                // there are no arguments.
                presenter.validateNewCard(cardName, cardNumber, cardExpiry, cardCVV, getArguments() != null ? getArguments().getString("ClientEncryptionKey") : null);
            }
        });

        binding.doneButton.setButtonText(Utils.getString(getContext(), R.string.common_save));

        cardFrontFragment = new CardFrontFragment();
        cardBackFragment = new CardBackFragment();

        // These literals equal Android's standard autofill hint values; the CVC hint goes on the
        // inner EditText while the other three are set on the component.
        binding.expiryDateField.setAutofillHints("creditCardExpirationDate");
        binding.expiryDateField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        binding.cardNumberField.setAutofillHints("creditCardNumber");
        binding.cardNumberField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        binding.cardholderNameField.setAutofillHints("name");
        binding.cardholderNameField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        binding.cvcField.getEditText().setAutofillHints("creditCardSecurityCode");
        binding.cvcField.getEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);


        // A fresh start adds the front face; commitAllowingStateLoss keeps the commit from
        // throwing if the state has already been saved.
        if (savedInstanceState == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, cardFrontFragment)
                    .commitAllowingStateLoss();
        }

        // The header is changed only when a title is passed, while the body text is always set.
        if ((getArguments() != null ? getArguments().getString("TitleTextKey") : null) != null) {
            binding.addCardNavbar.setActivityTitleHeader(getArguments() != null ? getArguments().getString("TitleTextKey") : null);
        }
        binding.addCardNavbar.setActivityTitleBody(Utils.getString(getContext(), R.string.addCard_addCreditCard));

        if((getArguments() != null ? getArguments().getString("HotelColorKey") : null) != null) {
            binding.doneButton.setColor(getArguments() != null ? getArguments().getString("HotelColorKey") : null);
        }

        // getBoolean returns false when the key is absent, so the navbar stays visible by default.
        if(getArguments() != null ? getArguments().getBoolean("HideNavBarKey") : false) {
            binding.addCardNavbar.setVisibility(View.GONE);
        }

        binding.cardNumberField.setOnFocusChangeListener((view, isFocused) -> {
            if (isFocused) {
                binding.scrollView.scrollBy(0, 50);
            }
        });

        binding.cardNumberField.setEditTextType(EditorInfo.TYPE_CLASS_NUMBER);
        // setFilters replaces the whole filter array; this limit of 20 holds until setCardType
        // swaps in the brand's maximum.
        binding.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        // Draws the placeholder with no white span, and also sets cardNumber to sixteen zeros, so
        // cardNumber is not blank until the watcher calls setNumber again.
        setNumber("0000 0000 0000 0000", 0);
        CreditCardFormattingTextWatcher textWatcher = new CreditCardFormattingTextWatcher(this);
        binding.cardNumberField.setOnTextChangedListener(textWatcher);


        // Lets the front face react to the focus change, then tints the focused field.
        binding.cardholderNameField.setOnFocusChangeListener((view, hasFocus) -> {
            cardFrontFragment.onNameFocusChange(hasFocus);
            if (hasFocus)
                ViewCompat.setBackgroundTintList(binding.cardholderNameField, Utils.getColorStateList(getContext(), R.color.profile_payment_card_input_number));
        });
        binding.cardholderNameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(99)});

        TextWatcher holderNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The front binding can be absent when the back face is showing, so the name is
                // only drawn when it exists.
                if(cardFrontFragment.binding != null) {
                    cardFrontFragment.binding.memberName.setText(s.toString());
                }
                // cardName always follows the field, so erasing the field also clears the
                // stored name.
                cardName = s.toString();
                // The blank-name error is shown and cleared live while typing, not only on submit.
                if(TextUtils.isBlank(s.toString())) {
                    binding.cardholderNameField.showError(getContext().getResources().getString(R.string.addCard_cardholderName_typeIn));
                } else {
                    binding.cardholderNameField.removeError();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        binding.cardholderNameField.setOnTextChangedListener(holderNameTextWatcher);

        binding.expiryDateField.setEditTextType(EditorInfo.TYPE_CLASS_NUMBER);
        binding.expiryDateField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        binding.expiryDateField.setOnFocusChangeListener((view, hasFocus) -> {
            cardFrontFragment.onExpiryDateFocusChange(hasFocus);
            if (hasFocus) {
                ViewCompat.setBackgroundTintList(binding.expiryDateField, Utils.getColorStateList(getContext(), R.color.profile_payment_card_input_number));
            }
        });
        // Receives the field and this, so it can report the expiry through setExpiry.
        CreditCardExpiryTextWatcher expiryTextWatcher = new CreditCardExpiryTextWatcher(binding.expiryDateField, this);
        binding.expiryDateField.setOnTextChangedListener(expiryTextWatcher);

        // Every focus gain commits a new replace of the front with the back face and adds another
        // "Card" entry to the back stack, so Back returns to the front face.
        binding.cvcField.setOnFocusChangeListener((view, hasFocus) -> {
            cardFrontFragment.onCVCFocusChange(hasFocus);
            if (hasFocus) {
                // A back face already drawn once has its card and CVV layout hidden before it is
                // shown again.
                if (cardBackFragment.binding != null) {
                    cardBackFragment.binding.backView.setVisibility(View.INVISIBLE);
                    cardBackFragment.binding.layoutCvv.setVisibility(View.INVISIBLE);
                }
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, cardBackFragment)
                        .addToBackStack("Card")
                        .commitAllowingStateLoss();

                ViewCompat.setBackgroundTintList(binding.cvcField, Utils.getColorStateList(getContext(), R.color.profile_payment_card_input_number));
            }
        });

        binding.cvcField.setEditTextType(EditorInfo.TYPE_CLASS_NUMBER);
        // Four digits at most, enough for either a three- or four-digit code.
        binding.cvcField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        final TextWatcher cvcTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardCVV = s.toString();
                // The back face is updated only for non-blank text, so clearing the field leaves
                // the last digits drawn while cardCVV becomes empty.
                if(cardBackFragment.binding != null && !TextUtils.isBlank(s.toString())) {
                    cardBackFragment.binding.tvCvv.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        binding.cvcField.setOnTextChangedListener(cvcTextWatcher);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered for blurring here and removed again in onDestroy.
        addViewsToBlur(binding.cardNumberField);
        addViewsToBlur(binding.fragmentContainer);
    }



    @Override
    public void onResume() {
        // The support context is set before super.onResume runs.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.AddPaymentCard.label);
        super.onResume();
    }


    /**
     * Redraws stored values whenever the front face is drawn again, such as after returning from
     * the back face; the expiry span covers the whole string, so all of it is white.
     */
    @Override
    public void frontFragmentRendered() {
        if (!TextUtils.isBlank(cardExpiry)) {
            setExpiry(cardExpiry, cardExpiry.length());
        }
        if (!TextUtils.isBlank(cardNumber)) {
            cardFrontFragment.setCardType(presenter.currentBrand);
            // The highlight count adds one per four digits for the spaces, e.g. 16 digits give 16
            // + 4 = 20, which setNumber clamps to the string length.
            setNumber(TextUtils.insertPeriodically(cardNumber), cardNumber.length() + cardNumber.length() / 4);
        }
        if (!TextUtils.isBlank(cardName)) {
            cardName = cardName;
            cardFrontFragment.binding.memberName.setText(cardName);
            binding.cardholderNameField.removeError();
        }
    }


    @Override
    public void backFragmentRendered() {
        cardCVV = cardCVV;
        // Draws the stored CVV once the back face has its binding.
        if(cardBackFragment.binding != null) {
            cardBackFragment.binding.tvCvv.setText(cardCVV);
        }

    }


    @Override
    public void setCardType(String resName) {
        cardFrontFragment.setCardType(resName);
        presenter.currentBrand = resName;
        // The brand name "Unknown" is refused outright; any other name is formatted and checked
        // against the bill's accepted cards, and with no bill stored every such brand is accepted.
        if (!TextUtils.isBlank(resName) && resName.equals("Unknown")) {
            supportedType = false;
            binding.cardNumberField.showError(Utils.getString(getContext(), R.string.profile_creditCard_unsupported));
        } else {
            String formattedBrand = CreditCardUtils.formatBrand(resName);
            Bill bill = paymentDb.getBill(getBillId());
            if (bill == null || CreditCardUtils.isSupported(formattedBrand, bill.getAcceptedCards())) {
                binding.cardNumberField.removeError();
                // Replaces the number field's filter with the brand's maximum from
                // getCardMaxLength.
                binding.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getCardMaxLength())});
                supportedType = true;
            } else {
                supportedType = false;
                binding.cardNumberField.showError(Utils.getString(getContext(), R.string.profile_creditCard_unsupported));
            }
        }

    }

    @Override
    public int getCardMaxLength() {
        String cardBrand = presenter.currentBrand;
        int length = 16;
        if (cardBrand != null) {
            try {
                // Whitespace is removed so a name such as "Master Card" matches the MasterCard
                // constant and gives 19; Amex gives 15, and a name matching no constant throws in
                // valueOf, is caught and keeps 16, as does a null brand.
                CardFrontFragment.CardBrands cardBrands = CardFrontFragment.CardBrands.valueOf(cardBrand.replaceAll("\\s", ""));

                switch (cardBrands) {
                    case Amex:
                        length = 15;
                        break;
                    case Discover:
                    case Forbrugsforeningen:
                    case DISC:
                    case Jcb:
                    case MasterCard:
                    case UnionPay:
                    case Visa:
                        length = 19;
                        break;
                    default:
                        length = 16;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        return length;
    }

    @Override
    public void focusNext() {
        // Moves focus from the card number to the holder name field.
        binding.cardholderNameField.requestFocus();
    }

    @Override
    public void formatLength(int maxLength) {
        // The shift and add give five times maxLength, e.g. 16 becomes 64 + 16 = 80 characters
        // allowed on the drawn number.
        cardFrontFragment.binding.tvCardNumber.setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(
                                (int) (Math.floor(maxLength << 2) + maxLength)
                        )
                }
        );
    }

    @Override
    public void setNumber(String number, int start) {
        cardNumber = number.replace(" ", "").trim();
        SpannableString cardNumberString = new SpannableString(number);
        // Only the first start characters turn white, clamped to the string length; e.g. a start
        // of 9 on a 19-character number colours the first 9 and leaves the rest in the view's own
        // colour.
        cardNumberString.setSpan(
                new ForegroundColorSpan(Utils.getColor(getContext(), R.color.AG_PureWhite)),
                0,
                start > number.length() ? number.length() : start,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Drawing is skipped when the front face has no binding or the text is blank, but
        // cardNumber is still updated.
        if (cardFrontFragment.binding != null && !TextUtils.isBlank(cardNumberString.toString())) {
            cardFrontFragment.binding.tvCardNumber.setText(cardNumberString);
        }
        // Any number update clears the field error, so a brand error reappears only if setCardType
        // runs again.
        binding.cardNumberField.removeError();
    }

    @Override
    public void setExpiry(String expiry, int limit) {
        // Same highlight scheme as setNumber, with limit capped at the expiry's length.
        cardExpiry = expiry;
        SpannableString expiryDateString = new SpannableString(expiry);
        expiryDateString.setSpan(
                new ForegroundColorSpan(Utils.getColor(getContext(), R.color.AG_PureWhite)),
                0, limit > expiry.length() ? expiry.length() : limit,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        cardFrontFragment.binding.validity.setText(expiryDateString);
    }

    @Override
    public void validateCardType(String result) {
        // Fewer than four characters only clear the brand on the card face, leaving
        // presenter.currentBrand and supportedType as they were; four or more ask the presenter
        // for the brand.
        if (TextUtils.isBlank(result)) {
            cardFrontFragment.setCardType(null);
        } else if (result.length() >= 4) {
            presenter.getCardType(result);
        } else {
            cardFrontFragment.setCardType(null);
        }
    }


    /**
     * Null when the fragment has no arguments or no bill id was passed.
     */
    public String getBillId() {
        return getArguments() != null ? getArguments().getString("BillIdExtra") : null;
    }

    @Override
    public void showLoading() {
        binding.doneButton.showLoading();
    }

    @Override
    public void hideLoading() {
        binding.doneButton.hideLoading();
    }

    @Override
    public void showCardCreated(PaymentMethod card, String clientEncryptionKey) {
        // Any exception from the listener or from hiding the keyboard is caught and shown as a
        // generic error, which also stops the loading state through showError.
        try {
            listener.onCardAdded(card, clientEncryptionKey);

            if (getContext() != null) {
                Utils.hideKeyboard(getContext(), cardBackFragment.getView());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError(Utils.getString(getContext(), R.string.rateHotelDialog_error));
        }
    }

    @Override
    public void showError(String error) {
        // Stops loading first so the done button is usable again after any error.
        hideLoading();
        super.showError(error);
    }

    @Override
    public void onDestroy() {
        // Empties the blur list filled in onViewCreated.
        emptyListOfViewsToBlur();
        super.onDestroy();
    }

    /**
     * Callback the host supplies to receive the created card and its encryption key.
     */
    public interface AddCardResultListener {
        void onCardAdded(PaymentMethod profile, String clientEncryptionKey);

        void handleDismiss();

        /** The card list as the card chooser leaves it; hosts that keep no list of their own ignore it. */
        default void listUpdated(List<PaymentMethod> cards) {
        }
    }
}
