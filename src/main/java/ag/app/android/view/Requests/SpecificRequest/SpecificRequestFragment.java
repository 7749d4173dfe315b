/*
 * Shows the message thread of one request and lets the guest post replies to it. onCreateView
 * fills the fields and a new presenter by hand from the application component, attaches this view,
 * shows the progress bar and asks the presenter to load the booking and messages using the
 * "RequestId" and "BookingId" fragment arguments. The interface callback setupView reads
 * presenter.reservationModel and presenter.requestMessage, so both must be set before it runs.
 * onResume and onPause pair EventBus registration of the presenter with OneSignal player updates.
 * Replies built in sendReplyClick go to presenter.sendMessageToApi, and requestMessageSent appends
 * a sent message to the adapter.
 */
package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SpecificRequestLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SpecificRequestFragment extends BaseFragment implements SpecificRequestView, Loading {

    @Inject
    public SpecificRequestPresenter presenter;

    @Inject
    public Context context;

    @Inject
    public RequestApi requestApi;

    @Inject
    public Preferences preferences;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public AGLogger logger;

    public SpecificRequestAdapter adapter;

    public SpecificRequestLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is not attached to the container because the fragment returns its root view
        // itself.
        binding = SpecificRequestLayoutBinding.inflate(layoutInflater, viewGroup, false);

        // Although the fields carry @Inject, they are assigned here one by one from the
        // component's providers.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component =
                ((AeroGuestApplication) getActivity().getApplication()).component;

        fontProvider = component.fontProvider.get();
        logger = component.providesLoggerProvider.get();
        preferences = component.preferences();

        // Every dependency the presenter uses is assigned before the first presenter call below.
        SpecificRequestPresenter requestPresenter = new SpecificRequestPresenter();
        requestPresenter.requestApi = component.providesRequestApiProvider.get();
        requestPresenter.oneSignalManager = component.oneSignalManager();
        component.providesLoggerProvider.get();
        requestPresenter.context = component.providesContextProvider.get();
        requestPresenter.hotelDb = component.hotelDbProvider.get();
        requestPresenter.bookingApi = component.providesBookingApiProvider2.get();
        requestPresenter.bookingsDb = component.bookingsDbProvider.get();
        requestPresenter.bookingNotificationController = component.bookingNotificationController();
        presenter = requestPresenter;

        context = component.providesContextProvider.get();
        requestApi = component.providesRequestApiProvider.get();
        // The view is attached before any load request is issued.
        presenter.attachView(this);

        fontProvider.setFont(binding.sendReply, "Poppins-Medium");
        fontProvider.setFont(binding.messageInput, "Poppins-Regular");
        fontProvider.setFont(binding.textSelector, "Poppins-Medium");

        // The button stays disabled until the text watcher set up in setupView sees input.
        binding.sendReply.setEnabled(false);

        // The progress bar stays visible until setupView, showMessages or showError hides it.
        showLoading();

        // getArguments() is dereferenced without a check, so the fragment must be created with
        // arguments.
        presenter.getBookingAndRequestMessages(
                getRequestId(),
                getArguments().getString("BookingId")

        );

        // The double-brace block builds an anonymous HashMap holding the single entry
        // DidReadUnreadMessage to 1.
        logger.withMetricI(new HashMap<String, Integer>(){{put("DidReadUnreadMessage", 1);}});
        presenter.setIsRequestSeen(getRequestId());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here means the presenter no longer holds this fragment after it is destroyed.
        presenter.detachView();
        Utils.hideKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        // Unregistering here balances the register in onResume, so the presenter gets bus events
        // only while the fragment is resumed.
        EventBus.getDefault().unregister(presenter);
        OneSignalManager oneSignalManager = presenter.oneSignalManager;
        // The player is only updated when one is stored; this call passes true where onResume
        // passes false.
        if (oneSignalManager.preferences.getCurrentPlayer() != null) {
            oneSignalManager.updatePlayer(oneSignalManager.preferences.getCurrentPlayer(), true, true);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The request id is refreshed before registering so bus events are handled against this
        // fragment's request.
        presenter.requestId = getRequestId();
        EventBus.getDefault().register(presenter);
        OneSignalManager oneSignalManager = presenter.oneSignalManager;
        if (oneSignalManager.preferences.getCurrentPlayer() != null) {
            oneSignalManager.updatePlayer(oneSignalManager.preferences.getCurrentPlayer(), false, true);
        }
        super.onResume();
    }

    @Override
    public void requestMessageSent(Message message ) {
        // adapter is only created in showMessages, so this relies on messages having been shown
        // first.
        adapter.messages.add(message);
        adapter.notifyDataSetChanged();
    }

    public void sendReplyClick() {
        // Whitespace-only input is ignored, and the trimmed text is what gets sent.
        if ( binding.messageInput.getText().toString().trim().isEmpty()) {
            return;
        }

        User user = preferences.getCurrentUser();

        // presenter.reservationModel must be non-null here, because the guest id and reservation
        // id both come from it.
        Message messageBody = new Message(
                getRequestId(),
                new Date(),
                presenter.reservationModel.getGuestId(preferences.getCurrentUser().getUserId()),
                presenter.reservationModel.getId(),
                user.getUserId(),
                new UUID(0,0).toString(),
                user.getFirstName(),
                user.getLastName(),
                binding.messageInput.getText().toString().trim(),
                "Request",
                user.getProfileUrl(),
                new UUID(0,0).toString());

        presenter.sendMessageToApi(messageBody);

        Utils.hideKeyboard(getContext(), binding.messageInput);
        // Clearing the field fires onTextChanged with empty text, which greys out and disables the
        // button again.
        binding.messageInput.setText("");

        // getItemCount() is one past the last index, so with 5 items this scrolls toward position
        // 5.
        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount());
    }

    @Override
    public void setupView() {
        binding.sendReply.setOnClickListener(view -> sendReplyClick());

        addAdditionalSupportInformation("Hotel", presenter.reservationModel.getHotelName());

        // With chat disabled the input and button are removed from layout, while the selector
        // keeps its space as INVISIBLE.
        if (presenter.reservationModel.isChatEnabled()) {

            binding.recyclerView.setHasFixedSize(false);
            // DONE is one of the action ids the editor listener below treats as a send.
            binding.messageInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

            binding.messageInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Sending is enabled whenever the field still holds text after this edit.
                    if (charSequence.length() > 0) {
                        try {
                            // Any exception while parsing the hotel colour is caught, and the
                            // button is still enabled afterwards.
                            binding.sendReply.setTextColor(Color.parseColor(presenter.reservationModel.getHotelColor()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        binding.sendReply.setEnabled(true);
                    } else {
                        binding.sendReply.setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
                        binding.sendReply.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            binding.messageInput.setOnEditorActionListener((v1, actionId, event) -> {
                boolean handled = false;
                // SEND, DONE and UNSPECIFIED are all consumed by returning true; any other action
                // id is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    handled = true;
                    // A disabled button means the field is empty, so only the keyboard is hidden.
                    if (binding.sendReply.isEnabled()) {
                        sendReplyClick();
                    } else {
                        Utils.hideKeyboard(getContext(), v1);
                    }
                }
                return handled;
            });

            hideLoading();
            // This setText fires the watcher, which disables the button; the next line enables it
            // again, leaving sendReplyClick's empty check to stop blank sends.
            binding.messageInput.setText("");
            binding.sendReply.setEnabled(true);

            if (presenter.reservationModel != null) {

                if (presenter.reservationModel.getHotelColor() != null) {
                    try {
                        binding.textSelector.setTextColor(Color.parseColor(presenter.reservationModel.getHotelColor()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else {
            binding.messageInput.setVisibility(View.GONE);
            binding.sendReply.setVisibility(View.GONE);
            binding.textSelector.setVisibility(View.INVISIBLE);
        }

        // A null requestMessage makes showMessages ask the presenter to load the messages instead.
        showMessages(presenter.requestMessage);
    }

    @Override
    public void showError(String error){
        super.showError(error);
        hideLoading();
    }

    public void showMessages(RequestMessage requestMessage){
        // Without messages, the else branch asks the presenter for them by request id rather than
        // drawing anything.
        if ( requestMessage != null ) {
            // A non-null reservation without a hotel colour gets an adapter with no colour.
            if ( presenter.reservationModel != null ) {
                if ( presenter.reservationModel.getHotelColor() != null ) {
                    adapter = new SpecificRequestAdapter(context, requestMessage, fontProvider, presenter.reservationModel.getHotelColor());
                } else {
                    adapter = new SpecificRequestAdapter(context, requestMessage, fontProvider, null);
                }
            } else {
                adapter = new SpecificRequestAdapter(context, requestMessage, fontProvider, null);
            }

            presenter.setIsRequestSeen(getRequestId());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // Position equals the message count, one past the last index, with a 10 pixel offset;
            // it is set before the manager is attached to the list.
            linearLayoutManager.scrollToPositionWithOffset(requestMessage.getRequestMessages().size(), 10);
            // Keep the newest message visible when the keyboard shrinks the list
            binding.recyclerView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // bottom shrinking below oldBottom means the list got shorter; the 100 ms delay
                // lets the resize finish before scrolling to the last item.
                if ( bottom < oldBottom ) {
                    binding.recyclerView.postDelayed(() ->
                            binding.recyclerView.smoothScrollToPosition(
                                    binding.recyclerView.getAdapter().getItemCount() - 1
                            ), 100);
                }
            });

            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setAdapter(adapter);

            // A full refresh redraws the list with the newly attached adapter's data.
            adapter.notifyDataSetChanged();

            hideLoading();

        } else {
            presenter.getRequestMessages(getRequestId());
        }
    }

    public String getRequestId() {
        // Returns null when the argument was not supplied.
        return getArguments().getString("RequestId");
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRequestMessages(RequestMessage requestMessage) {
        // Delegates to showMessages, which loads messages again if given null.
        showMessages(requestMessage);
    }
}
