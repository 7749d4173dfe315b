/*
 * Shows the user's saved payment cards in a list and hosts the add-card and edit-card screens as
 * child fragments drawn over that list. On view creation it injects its dependencies, attaches
 * itself to the presenter and wires the host activity's right navbar icon to open the add-card
 * screen. onStart asks the presenter to load cards, and the presenter answers through showContent,
 * showLoading, hideLoading and showError. The card adapter is built on the first showContent and
 * reused afterwards by swapping its list. Child screens go on the child back stack, and
 * handleDismiss pops them and restores the navbar title and icon.
 */
package ag.app.android.view.Profile.CreditCard.CardList;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CreditCardListFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;
import ag.app.android.view.Profile.CreditCard.CardActivityView;
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllCardsFragment extends BaseFragment implements AllCardsView, AddCardContentFragment.AddCardResultListener, CardAdapter.CardListener, EditCardFragment.EditCardSuccessListener {

    @Inject
    public AllCardsPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public UserDb userDb;

    public CreditCardListFragmentBinding binding;
    public CardAdapter cardAdapter;

    @Override
    public void onCardAdded(PaymentMethod paymentMethod, String cardID) {
        // Pops the add-card screen off the child back stack before the success message is shown.
        handleDismiss();
        showSnackbar(getString(R.string.addCard_cardAddedSucces), "SuccessSnackBar");
        // The reload waits 1500 ms on the main thread; notifyDataSetChanged redraws the adapter's
        // current list, and the fresh list arrives later through showContent when loadCards gets
        // its answers.
        new Handler().postDelayed(() -> {
            presenter.loadCards();
            cardAdapter.notifyDataSetChanged();
        }, 1500);
    }

    @Override
    public void handleDismiss() {
        getChildFragmentManager().popBackStack();
        Utils.hideKeyboard(getActivity());
        // If the host activity is not a CardActivityView the cast throws, and the catch only
        // prints the trace, so the navbar is left as it was instead of crashing.
        try {
            CardActivityView activity = (CardActivityView) getActivity();

            activity.setNavbarTitleBody(Utils.getString(getContext(), R.string.addCard_paymentCard));
            activity.showRightActionIcon(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also reached from the placeholder row's add-card button in CardAdapter, not only from the
     * navbar icon.
     */
    public void onAddCardClicked() {
        try {
            CardActivityView activity = (CardActivityView) getActivity();

            activity.setNavbarTitleBody(Utils.getString(getContext(), R.string.profile_creditCard_subtitle));
            activity.showRightActionIcon(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AddCardContentFragment reads these keys from its arguments; setting listener to this
        // routes onCardAdded and handleDismiss back to this fragment.
        AddCardContentFragment f = new AddCardContentFragment();
        Bundle args = new Bundle();
        args.putString("TitleTextKey", getString(R.string.profileDetails_title));
        args.putString("AddCardContextKey", "Profile");
        args.putBoolean("HideNavBarKey", true);
        f.setArguments(args);
        f.listener = this;
        // The same scale pair is used for enter, exit, pop-enter and pop-exit, so the screen grows
        // from the top-right corner and shrinks back into it.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor,
                        R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor);
        // Putting the transaction on the back stack is what lets popBackStack in handleDismiss, or
        // the back button, remove the add-card screen.
        ft.addToBackStack(null);
        // add, not replace, so the card list stays underneath in the same frame layout.
        ft.add(R.id.all_cards_list_frame_layout, f);
        // commitAllowingStateLoss runs the commit even after the activity state has been saved;
        // the transaction is then lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CreditCardListFragmentBinding.inflate(inflater, container, false);

        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);

        // Must follow injection, because presenter is only set once inject has run.
        this.presenter.attachView(this);

        // Without this check the navbar icon is simply not wired, rather than failing a cast.
        if (getActivity() instanceof CardActivityView) {
            ((CardActivityView) getActivity()).setNavBarRightIconClickListener(view -> {
                onAddCardClicked();
            });
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to this screen refreshes the list.
        this.presenter.loadCards();
        super.onStart();
    }

    @Override
    public void showContent(List<CreditCard> cardList) {
        // A null list is treated as empty, and an empty list gets a single CreditCard(1) entry;
        // the adapter draws rows whose list type is 1 as the add-card placeholder, so the list
        // never shows zero rows.
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        if (cardList.size() == 0) {
            cardList.add(new CreditCard(1));
        }
        // The first call sets up the layout manager and adapter; later calls only swap the
        // adapter's list and redraw.
        if (this.cardAdapter == null) {
            binding.creditCardList.setLayoutManager(new LinearLayoutManager(getContext()));
            this.cardAdapter = new CardAdapter(cardList, fontProvider, getContext(), this);
            binding.creditCardList.setAdapter(this.cardAdapter);
        } else {
            this.cardAdapter.creditCards = cardList;
            this.cardAdapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    @Override
    public void showError(String message) {
        // Hides the spinner before the base class shows the message.
        hideLoading();
        super.showError(message);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }
}
