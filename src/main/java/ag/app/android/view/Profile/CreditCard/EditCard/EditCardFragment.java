/*
 * Shows one stored credit card for editing. Only its description and primary flag can be changed,
 * and the card can be deleted. onCreateView injects dependencies, loads the card from the user
 * database into the presenter, and fills both the card preview and the form. Saving and deleting
 * go through the presenter. The success callbacks then change the card list adapter of the
 * listener, which is cast to AllCardsFragment, and leave this screen. Those callbacks, the delete
 * action and the save action all work on the card held in presenter.creditCard.
 */
package ag.app.android.view.Profile.CreditCard.EditCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Dialog.ConfirmationDialogListener;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Logging.LogEvent;
import ag.app.android.Control.Logging.LoggerListener;
import ag.app.android.Control.Logging.TransitionEvents;
import ag.app.android.Control.Logging.UIEvents;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CardFrontLayoutBinding;
import ag.app.android.aeroguest.databinding.EditCardLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment;
import ag.app.android.view.Profile.CreditCard.CardList.CardAdapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import javax.inject.Inject;

public class EditCardFragment extends BaseFragment implements EditCardView{

    @Inject
    public EditCardPresenter presenter;
    @Inject
    public AGLogger logger;
    @Inject
    public UserDb userDb;
    @Inject
    public FontProvider fontProvider;

    public EditCardLayoutBinding binding;
    public CardFrontLayoutBinding frontBinding;
    /**
     * Stays null when the no-argument constructor is used, and then showCardAsPrimary and
     * showCardRemoved do nothing.
     */
    public EditCardSuccessListener listener;

    public EditCardFragment() {
    }

    public EditCardFragment(EditCardSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Animates the card image as a shared element when this screen opens.
        setSharedElementEnterTransition(TransitionInflater.from(requireContext()).inflateTransition(R.transition.change_image_transform));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditCardLayoutBinding.inflate(inflater, container, false);
        frontBinding = binding.cardFront;

        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);
        presenter.attachView(this);

        // The stored record's key is "CREDIT_CARD" followed by the card id passed in the
        // arguments.
        String cardId = getArguments() != null ? getArguments().getString("CardIdKey") : "";
        CreditCard storedCard = null;
        try {
            // If reading fails, storedCard stays null and the error branch below runs, just as it
            // does for a card that is not found.
            storedCard = (CreditCard) userDb.db.getData("CREDIT_CARD" + cardId, CreditCard.class);
        } catch (Exception e) {
            // a card that cannot be read is treated as missing
        }
        // From here on, presenter.creditCard is the card that saving, deleting and both success
        // callbacks work on.
        presenter.creditCard = storedCard;

        fontProvider.setFont(frontBinding.tvCardNumber, "Poppins-Medium");
        fontProvider.setFont(frontBinding.memberName, "Poppins-Regular");
        fontProvider.setFont(frontBinding.validThruText, "Poppins-Regular");
        fontProvider.setFont(frontBinding.validity, "Poppins-Regular");
        fontProvider.setFont(binding.deleteCardText, "Poppins-Bold");

        CreditCard selectedCard = presenter.creditCard;
        if (selectedCard == null) {
            showError(Utils.getString(getContext(), R.string.rateHotelDialog_error));
        } else {
            binding.primaryCardSwitch.setChecked(selectedCard.getIsPrimary());
            if(selectedCard.getBrand()!= null) {
                CreditCardUtils.setCardBrandImage(frontBinding.type, selectedCard.getBrand(), getContext());
            }
            if(selectedCard.getDescription() != null) {
                frontBinding.cardName.setText(selectedCard.getDescription());
                binding.descriptionField.setText(selectedCard.getDescription());
            }
            if(selectedCard.getCardHolderName() != null) {
                frontBinding.memberName.setText(selectedCard.getCardHolderName());
                binding.cardHolderNameField.setPassword(selectedCard.getCardHolderName());
            }
            if(selectedCard.getMaskedNumber() != null) {
                // Masking characters become bullets and dashes become spaces, so
                // "XXXX-XXXX-XXXX-1234" shows as "•••• •••• •••• 1234".
                frontBinding.tvCardNumber.setText(selectedCard.getMaskedNumber().replace("X", "•").replace("-", " "));
                binding.cardNumberField.setPassword(selectedCard.getMaskedNumber().replace("X", "•").replace("-", " "));
            }
            // Expiry and security code are never read from the card. These fields always show
            // fixed bullet placeholders.
            frontBinding.validity.setText("••/••");
            binding.expiryDateField.setPassword("••/••");
            binding.securityCodeField.setPassword("•••");
            frontBinding.tvCardNumber.setTextColor(Utils.getColor(getContext(), R.color.AG_Disabled_Grey));
            frontBinding.tvCardNumber.setAlpha(1f);
            frontBinding.memberName.setTextColor(Utils.getColor(getContext(), R.color.AG_Disabled_Grey));
            frontBinding.memberName.setAlpha(1f);
            frontBinding.validity.setTextColor(Utils.getColor(getContext(), R.color.AG_Disabled_Grey));
            frontBinding.validity.setAlpha(1f);
            frontBinding.validThruText.setTextColor(Utils.getColor(getContext(), R.color.AG_Disabled_Grey));
            frontBinding.validThruText.setAlpha(1f);
        }

        // These fields are read-only. Save sends only the primary switch and the description.
        binding.cardNumberField.disable();
        binding.securityCodeField.disable();
        binding.expiryDateField.disable();
        binding.cardHolderNameField.disable();

        binding.deleteCardText.setOnClickListener(v -> showDeleteCardDialog(this));
        binding.saveButton.setOnClickListener(v -> {
            // showError clears this loading state and enables the button again.
            binding.saveButton.showLoading();
            presenter.setCardData(binding.primaryCardSwitch.isChecked(), binding.descriptionField.getText());
        });
        binding.descriptionField.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the description into the preview after every edit, so the card front
                // matches the field.
                frontBinding.cardName.setText(binding.descriptionField.getText());
            }
        });

        return binding.getRoot();
    }

    @Override
    public void showCardAsPrimary() {
        // The adapter is updated in place instead of reloading the list.
        if(listener!=null){
            CreditCard card = presenter.creditCard;
            AllCardsFragment fragment = (AllCardsFragment)listener;
            CardAdapter adapter = fragment.cardAdapter;
            for(CreditCard creditCard : adapter.creditCards){
                if(creditCard.getCardId().equals(card.getCardId())){
                    creditCard.setIsPrimary(card.getIsPrimary());
                    creditCard.setDescription(card.getDescription());
                }else if(card.isPrimary()){
                    creditCard.setIsPrimary(false);
                }
                // Every row is refreshed, including rows that did not change.
                adapter.notifyItemChanged(adapter.creditCards.indexOf(creditCard));
            }
            fragment.getChildFragmentManager().popBackStack();
            fragment.showSuccess(Utils.getString(fragment.getContext(),R.string.profile_changesSaved));
        }
    }

    @Override
    public void showCardRemoved() {
        if(listener!=null){
            CreditCard card = presenter.creditCard;
            AllCardsFragment fragment = (AllCardsFragment)listener;
            // Leaves the edit screen first, then removes the card from the list behind it.
            fragment.getActivity().onBackPressed();
            CardAdapter adapter = fragment.cardAdapter;
            for(CreditCard creditCard : adapter.creditCards){
                // The index is taken before removal so notifyItemRemoved gets the row's old
                // position.
                int pos = adapter.creditCards.indexOf(creditCard);
                if(creditCard.getCardId().equals(card.getCardId())){
                    adapter.creditCards.remove(creditCard);
                    adapter.notifyItemRemoved(pos);
                    // Stops right after the removal so the loop does not continue over a list it
                    // has just changed.
                    break;
                }
            }
            if(fragment.cardAdapter.getItemCount()==0){
                // an empty list still shows a single placeholder card
                ArrayList<CreditCard> list = new ArrayList<>();
                list.add(new CreditCard(1));
                fragment.cardAdapter.creditCards = list;
                fragment.cardAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes the fragment as a parameter because the method is static. The click metric is logged
     * even when the fragment is detached, but the dialog needs an attached context, so it is built
     * only when isAdded is true.
     */
    private static void showDeleteCardDialog(EditCardFragment _this) {
        _this.logger.withMetricI(new ILoggerListener());

        if (_this.isAdded()) {
            ConfirmationDialog.Builder cancelDialog =
                    new ConfirmationDialog.Builder(_this.getContext(), _this.fontProvider);
            cancelDialog.image = Utils.getDrawable(_this.getContext(),R.drawable.ic_circle_with_exclamation_mark);
            cancelDialog.title = Utils.getString(_this.getContext(),R.string.profile_deleteCardDisclaimer);
            cancelDialog.showSkipTextButton = true;
            cancelDialog.skipText = Utils.getString(_this.getContext(),R.string.common_cancel);
            cancelDialog.confirmationText = Utils.getString(_this.getContext(),R.string.profile_deleteCard);
            // Confirming starts the removal. Choosing cancel calls onSkip, which does nothing.
            cancelDialog.confirmationDialogListener = new IConfirmationDialogListener(_this);

            cancelDialog.show();
        }
    }

    /**
     * Has no methods. Callers reach the card list by casting the listener to AllCardsFragment.
     */
    public interface EditCardSuccessListener{

    }

    @Override
    public void showError(String message) {
        super.showError(message);
        binding.saveButton.hideLoading();
        binding.deleteCardText.hideLoading();
        binding.saveButton.setEnabled(true);
    }

    private static final class IConfirmationDialogListener implements ConfirmationDialogListener {
        private final EditCardFragment _this;

        private IConfirmationDialogListener(EditCardFragment _this) {
            this._this = _this;
        }

        @Override
        public void onConfirmation() {
            _this.logger.withMetricI(new ILoggerListener());
            _this.binding.deleteCardText.showLoading();
            // Save is disabled while removal is in progress, so the two presenter calls cannot
            // overlap.
            _this.binding.saveButton.setEnabled(false);
            _this.presenter.removeCard(_this.presenter.creditCard);
        }

        @Override
        public void onSkip() {

        }
    }

    private static final class ILoggerListener implements LoggerListener {

        private ILoggerListener() {
        }

        @Override
        public LogEvent createLogEvent() {
            LogEvent.Builder builder = new LogEvent.Builder().setName(UIEvents.DELETE_CREDIT_CARD_CLICK);
            builder = builder.addDimension(TransitionEvents.EVENT_TARGET, String.valueOf(TransitionEvents.CREDIT_CARD));
            builder = builder.setAwsKinesisStreamName("analytics-record-stream-placeholder");
            return builder.addDimension(TransitionEvents.EVENT_DESTINATION, String.valueOf(TransitionEvents.PROFILE)).build();
        }
    }
}
