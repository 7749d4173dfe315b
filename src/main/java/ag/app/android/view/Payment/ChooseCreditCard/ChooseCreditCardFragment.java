/*
 * Shows the saved payment methods for a bill and lets the user pick one to pay with, add a new
 * card or delete one. onCreateView wires its dependencies by hand from the application component,
 * builds and attaches the presenter, then loads the bill and the cached cards from PaymentDb. The
 * cards are wrapped with a leading header row and a trailing add-card row before they go to
 * PaymentMethodsAdapter. Choosing a card stores it and shows the pay button, which hands the card
 * to mCallback. A delete goes through a confirmation dialog to the presenter, and onCardDeleted
 * then removes the row and passes the new list on.
 */
package ag.app.android.view.Payment.ChooseCreditCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseCreditCardFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;
import ag.app.android.view.Payment.PayFragment.PaymentMethodsAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChooseCreditCardFragment extends BaseFragment implements ChooseCreditCardView {

    /**
     * Not null-checked here, so the host must set it before the close icon is tapped or the
     * add-card screen is opened, because that screen receives the same listener.
     */
    public AddCardContentFragment.AddCardResultListener listener;
    /**
     * Set only in onCreditCardClicked and passed unchanged to mCallback on pay, so it is null if
     * pay is tapped before any card is picked.
     */
    public CreditCard chosenCreditCard;
    public PaymentMethodsAdapter paymentMethodsAdapter;
    public ChooseCreditCardFragmentBinding binding;

    @Inject
    public ChooseCreditCardPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public V2PaymentApi paymentApi;
    @Inject
    public PaymentDb paymentDb;

    public interface IChooseCreditCard {
        void deleteCard(List<PaymentMethod> cardList);
        void onCreditCardClicked(CreditCard chosenCreditCard);
    }

    /**
     * Must be assigned by the host before pay is tapped or listUpdated runs, since both
     * dereference it directly.
     */
    public IChooseCreditCard mCallback;


    public ChooseCreditCardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ChooseCreditCardFragmentBinding.inflate(inflater, container, false);

        // Inject dependencies from the application component
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        // The presenter gets its fields before attachView, so it has its API, context and view
        // before any call from this fragment.
        ChooseCreditCardPresenter chooseCreditCardPresenter = new ChooseCreditCardPresenter();
        chooseCreditCardPresenter.paymentApi = component.providesPaymentApiProvider2.get();
        chooseCreditCardPresenter.context = component.providesContextProvider.get();
        presenter = chooseCreditCardPresenter;
        paymentApi = component.providesPaymentApiProvider2.get();
        paymentDb = component.paymentDbProvider.get();
        presenter.attachView(this);

        // presenter.bill is set only when a bill id was passed, and onCreditCardClicked reads it
        // to fill the pay button text.
        if (getBillId() != null) {
            presenter.bill = paymentDb.getBill(getBillId());
        }

        binding.chooseCardNavbar.setSoloText(Utils.getString(getContext(), R.string.payment_choosePaymentMethod));
        // Closing reports the adapter's current list, including the header and add-card rows, to
        // listener.
        binding.chooseCardNavbar.setLeftActionIcon(getActivity(), NavBar.Icons.close, view -> {
            listener.listUpdated(paymentMethodsAdapter.list);
        });

        List<PaymentMethod> cards;
        try {
            // The cache key is "PaymentMethods" plus the bill id argument. Any exception here,
            // such as a failed read, leaves an empty list, so the screen still shows its fixed
            // rows.
            cards = (List<PaymentMethod>) paymentDb.db.getData("PaymentMethods" + (getArguments() != null ? getArguments().getString("BillIdExtra") : null), ArrayList.class);
        } catch (Exception e) {
            cards = new ArrayList<>();
        }
        // Type 1 is the header at index 0 and type 2 is the add-card row at the end. Two saved
        // cards therefore give four rows: header, card, card, add row.
        cards.add(0, new PaymentMethod(Utils.getString(getContext(), R.string.payment_cardFee), getString(R.string.payment_selectCardTitle), 1));
        cards.add(new PaymentMethod(Utils.getString(getContext(), R.string.payment_addNewCreditCard), null, 2));
        List<AcceptedPaymentMethod> acceptedCards = null;
        // acceptedCards stays null when there is no bill id or no stored bill.
        if (getBillId() != null && paymentDb.getBill(getBillId()) != null) {
            acceptedCards = paymentDb.getBill(getBillId()).getAcceptedCards();
        }
        paymentMethodsAdapter = new PaymentMethodsAdapter(cards, acceptedCards, fontProvider, this, getArguments() != null ? getArguments().getString("CurrencyCodeKey") : null, getContext());
        binding.creditCardsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.creditCardsList.setAdapter(paymentMethodsAdapter);

        // The cast gives the lambda an explicit listener type.
        binding.payBtn.setOnClickListener((View.OnClickListener) view -> mCallback.onCreditCardClicked(chosenCreditCard));

        return binding.getRoot();
    }

    @Override
    public void listUpdated(List<PaymentMethod> cards) {
        mCallback.deleteCard(cards);
    }

    @Override
    public void onAddCardClicked() {

        // The add-card screen replaces the content of the frame layout inside this fragment and
        // goes on the back stack. commitAllowingStateLoss lets the commit run even after state is
        // saved, so the transaction can be lost on restore.
        AddCardContentFragment addCardContentFragment = new AddCardContentFragment();
        addCardContentFragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("HotelColorKey", getHotelColor());
        bundle.putString("TitleTextKey", getArguments() != null ? getArguments().getString("TitleKey") : null);
        bundle.putString("AddCardContextKey", getArguments() != null ? getArguments().getString("AddCardContextKey") : null);
        bundle.putString("BillIdExtra", getBillId());
        addCardContentFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.choose_credit_card_framelayout, addCardContentFragment).setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onCreditCardClicked(CreditCard chosenCreditCard) {
        this.chosenCreditCard = chosenCreditCard;
        binding.payBtn.setVisibility(View.VISIBLE);
        // Pre-authorised bills show the pre-auth amount and other bills show the total. For
        // example, currency EUR with a total of 12.50 gives "EUR 12.50".
        if (presenter.bill != null) {
            binding.payBtn.setBottomText(presenter.bill.isPreAuth() ? presenter.bill.getCurrencyCode() + " " + presenter.bill.getPreAuthAmount().toString() :
                    presenter.bill.getCurrencyCode() + " " + presenter.bill.getTotalAmount());
        }
    }

    @Override
    public void onDeleteCardClicked(PaymentMethod card) {

        Log.d("TAG", "onDeleteCardClicked: " + card.getCardId());
        // This fallback is used when no hotel colour argument was passed. Color.parseColor throws
        // IllegalArgumentException on a malformed colour string.
        int defColor = Color.parseColor("#61566E");
        int color = getHotelColor() == null ? defColor : Color.parseColor(getHotelColor());

        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
        builder.title = Utils.getString(getContext(), R.string.profile_deleteCardDisclaimer);
        builder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
        builder.confirmationText = Utils.getString(getContext(), R.string.addCard_deleteCard);
        builder.skipText = Utils.getString(getContext(), R.string.cancel);
        builder.color = color;
        builder.showSkipTextButton = true;
        builder.confirmationDialogListener = new ConfirmationDialog.ConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                // The card is deleted only when the user confirms, and cancelling does nothing.
                presenter.deleteCard(card);
            }
        };
        builder.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is null until onCreateView has run, so the refresh is guarded.
        if (paymentMethodsAdapter != null) {
            paymentMethodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCardDeleted(PaymentMethod card) {

        // Rows match on card id, so the header and add-card rows, which have no id, never match a
        // card with an id.
        for (PaymentMethod currentCard : paymentMethodsAdapter.list) {

            // The position is taken before removal so notifyItemRemoved gets the row's old index.
            int versionIndex = paymentMethodsAdapter.list.indexOf(currentCard);
            if (currentCard.getCardId() != null && currentCard.getCardId().equals(card.getCardId())) {
                paymentMethodsAdapter.list.remove(currentCard);
                paymentMethodsAdapter.notifyItemRemoved(versionIndex);
                paymentMethodsAdapter.chooseCreditCardView.listUpdated(paymentMethodsAdapter.list);
                // break is needed because removing from the list inside a for-each and then
                // iterating again would throw ConcurrentModificationException.
                break;
            }
        }

        // If no rows remain, the list is replaced with a single add-card row without text, and the
        // new list is reported and redrawn.
        if (paymentMethodsAdapter.getItemCount() == 0) {
            List<PaymentMethod> list = new ArrayList<>();
            list.add(new PaymentMethod(null, null, 2));
            paymentMethodsAdapter.list = list;
            paymentMethodsAdapter.chooseCreditCardView.listUpdated(list);
            paymentMethodsAdapter.notifyDataSetChanged();
        }
    }

    public String getBillId() {
        // Returns null when the fragment has no arguments or the key is absent.
        return getArguments() != null ? getArguments().getString("BillIdExtra") : null;
    }

    public String getHotelColor() {
        return getArguments() != null ? getArguments().getString("HotelColorKey") : null;
    }
}
