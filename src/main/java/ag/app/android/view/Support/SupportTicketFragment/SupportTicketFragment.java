/*
 * Shows one support ticket's conversation and lets the user send text or a gallery image.
 * onCreateView binds the views by hand, builds the presenter from the application component,
 * attaches itself as the presenter's view, asks for the messages of the "TicketKey" argument and
 * registers on EventBus. The presenter reports back through showComments, addCommentToList,
 * showSentMessageError and showSentMessageLoading. Websocket events for the same ticket either
 * append one comment or reload the whole list. newCommentActivity records that a comment was sent
 * or received, and onDestroy then asks the parent screen to refresh the ticket.
 */
package ag.app.android.view.Support.SupportTicketFragment;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.PhotoChallengeDialog;
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener;
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager;
import ag.app.android.Control.TouchEventInterceptorLayout;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Support.Comment;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LoaderLayoutBinding;
import ag.app.android.aeroguest.databinding.SupportChatFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgImageButton;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Support.ColorChangeView;
import ag.app.android.view.Support.SupportRequestView;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.await.Connectivity;
import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Supporting communication between the user and support team and also sending images to the support team
 */
public class SupportTicketFragment extends BaseFragment implements SupportTicketView, PhotoChallengeDialogListener {
    /**
     * Although marked for injection, onCreateView assigns this itself from the application
     * component.
     */
    @Inject
    public SupportTicketPresenter presenter;
    @Inject
    public FontProvider fontProvider;

    public CommentsAdapter adapter;
    public WrapLinearLayoutManager linearLayoutManager;
    public SupportChatFragmentLayoutBinding binding;
    public LoaderLayoutBinding loaderBinding;
    /**
     * Set by sending text, sending an image and by any websocket event. Nothing shown here sets it
     * back to false.
     */
    public boolean newCommentActivity;
    /**
     * Set when a comment is appended and cleared by the scroll listener, which snaps to the newest
     * comment once.
     */
    private boolean scrollPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The same manual binding pattern as the adapter: id is updated before each lookup, so the
        // final exception names the first view that is missing.
        View view = inflater.inflate(R.layout.support_chat_fragment_layout, parent, false);
        int id = R.id.bottom_layout;
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout)) != null) {
            id = R.id.image_select;
            AgImageButton imageSelect = (AgImageButton) ViewBindings.findChildViewById(view, R.id.image_select);
            if (imageSelect != null) {
                id = R.id.input_divider;
                View inputDivider = ViewBindings.findChildViewById(view, R.id.input_divider);
                if (inputDivider != null) {
                    id = R.id.interceptor_layout;
                    TouchEventInterceptorLayout interceptorLayout = (TouchEventInterceptorLayout) ViewBindings.findChildViewById(view, R.id.interceptor_layout);
                    if (interceptorLayout != null) {
                        id = R.id.loader;
                        ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loader);
                        if (loader != null) {
                            id = R.id.loader_layout;
                            View loaderLayout = ViewBindings.findChildViewById(view, R.id.loader_layout);
                            if (loaderLayout != null) {
                                // loader_view is looked up inside loader_layout, not the root, so
                                // it uses its own id2. That value is copied into id only when this
                                // lookup fails.
                                int id2 = R.id.loader_view;
                                LottieAnimationView loaderView = (LottieAnimationView) ViewBindings.findChildViewById(loaderLayout, R.id.loader_view);
                                if (loaderView != null) {
                                    LoaderLayoutBinding bind = new LoaderLayoutBinding((ConstraintLayout) loaderLayout, loaderView);
                                    id = R.id.message;
                                    EditText message = (EditText) ViewBindings.findChildViewById(view, R.id.message);
                                    if (message != null) {
                                        id = R.id.recycler_view;
                                        AgRecyclerView recyclerView = (AgRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                        if (recyclerView != null) {
                                            id = R.id.send_request;
                                            AgImageButton sendRequest = (AgImageButton) ViewBindings.findChildViewById(view, R.id.send_request);
                                            if (sendRequest != null) {
                                                id = R.id.top_divider;
                                                View topDivider = ViewBindings.findChildViewById(view, R.id.top_divider);
                                                if (topDivider != null) {
                                                    RelativeLayout rootView = (RelativeLayout) view;
                                                    binding = new SupportChatFragmentLayoutBinding(rootView, imageSelect, loader, bind, message, recyclerView, sendRequest, topDivider);
                                                    loaderBinding = bind;
                                                    AeroGuestApplication app = (AeroGuestApplication) requireActivity().getApplication();

                                                    DaggerIApplicationsComponent$IApplicationsComponentImpl component = app.component;
                                                    UserDb userDb = component.userDbProvider.get();
                                                    // The presenter gets its API, preferences and
                                                    // context from the component's providers. It must
                                                    // exist and be attached before getMessages runs
                                                    // below.
                                                    SupportTicketPresenter delegate = new SupportTicketPresenter();
                                                    delegate.supportApi = component.providesSupportApiProvider.get();
                                                    delegate.preferences = component.preferences();
                                                    delegate.context = component.providesContextProvider.get();
                                                    presenter = delegate;
                                                    fontProvider = component.fontProvider.get();

                                                    // Attaching first ensures that callbacks from
                                                    // getMessages reach this fragment.
                                                    presenter.attachView(this);

                                                    fontProvider.setFont(binding.message, "Poppins-Medium");

                                                    Context context = getContext();
                                                    // The layout manager is created here but only
                                                    // attached to the RecyclerView when showComments
                                                    // builds the adapter for the first time.
                                                    linearLayoutManager = new WrapLinearLayoutManager(context);

                                                    binding.recyclerView.setHasFixedSize(false);
                                                    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                        @Override
                                                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                            super.onScrollStateChanged(recyclerView, newState);
                                                            // newCommentActivity becomes true once this screen
                                                            // sends or receives a comment and is never set back
                                                            // to false here. scrollPending is set when a comment
                                                            // is appended, so only the next scroll that comes to
                                                            // rest snaps back to the newest comment.
                                                            if (newState == RecyclerView.SCROLL_STATE_IDLE && newCommentActivity && scrollPending) {
                                                                scrollPending = false;
                                                                scrollToBottom();
                                                            }
                                                        }
                                                    });

                                                    binding.message.setOnTouchListener((v, event)-> {
                                                        // Disallow the touch request for parent scroll on touch of child view
                                                        v.getParent().requestDisallowInterceptTouchEvent(true);
                                                        // Handle TextView's touch events.
                                                        if ((event.getAction() & MotionEvent.ACTION_MASK)== MotionEvent.ACTION_UP) {
                                                            v.getParent().requestDisallowInterceptTouchEvent(false);
                                                        }
                                                        // Returning false leaves the EditText to handle the
                                                        // event as usual. The listener only changes whether
                                                        // the parent may intercept.
                                                        return false;
                                                    });

                                                    // Passes null as the key when the fragment has no
                                                    // arguments.
                                                    presenter.getMessages(getArguments() != null ? getArguments().getString("TicketKey") : null);

                                                    binding.sendRequest.setOnClickListener(view1 -> {
                                                        // Sending requires connectivity and text of length
                                                        // above zero. Whitespace-only text passes this
                                                        // check, while afterTextChanged drives the button
                                                        // state separately.
                                                        if (Connectivity.isConnected(getContext()) &&
                                                                binding.message.getText().toString().length() > 0) {
                                                            presenter.sendMessage(binding.message.getText().toString(), null);
                                                            // The text is saved before the field is cleared so
                                                            // that showSentMessageError can restore it if the
                                                            // send fails.
                                                            presenter.previousSentMessage = binding.message.getText().toString();
                                                            binding.message.setText("");
                                                            newCommentActivity = true;
                                                        }
                                                    });

                                                    binding.imageSelect.setOnClickListener(view1 -> imageSelectedClick());

                                                    binding.message.addTextChangedListener(new TextWatcher() {
                                                        @Override
                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                        }

                                                        @Override
                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                        }

                                                        @Override
                                                        public void afterTextChanged(Editable s) {
                                                            // Enables the button only for text that is non-empty
                                                            // and not blank. For example, "  " disables it and "
                                                            // a" enables it.
                                                            binding.sendRequest.setButtonEnabled(s.toString().length() > 0 &&
                                                                    !TextUtils.isBlank(s.toString()));
                                                        }
                                                    });

                                                    // EventBus throws if the same subscriber registers
                                                    // twice, so registration is guarded, for example
                                                    // when the view is recreated.
                                                    if (!EventBus.getDefault().isRegistered(this)) {
                                                        EventBus.getDefault().register(this);
                                                    }

                                                    // The send loader starts hidden and appears only
                                                    // when showSentMessageLoading(true) is called.
                                                    showSentMessageLoading(false);

                                                    return rootView;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    id = id2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message gives the resource name of the id that
        // was being looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        // Runs before unregistering so the keyboard tied to the message field is dismissed.
        Utils.hideKeyboard(getContext(), binding.message);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            //If entered reply -> refresh tickets on supportRequestFragment
            if (newCommentActivity) {
                // Uses the activity if it implements SupportRequestView, and otherwise casts the
                // parent fragment. A failed cast is caught and ignored, so destruction always
                // continues.
                SupportRequestView parent = (getActivity() instanceof SupportRequestView) ? (SupportRequestView) getActivity() : (SupportRequestView) getParentFragment();
                if (parent != null) {
                    parent.refreshComments(presenter.ticketID);
                }
            }
        } catch (Exception e) {
            //Ignore
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment is cast to ColorChangeView. If it is not one, the exception is
        // printed and the view stays as created.
        try {
            ((ColorChangeView) getParentFragment()).setDefaultColors();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void imageSelectedClick()    {
        // Calls the dialog for selecting an image from the gallery.
        PhotoChallengeDialogListener listener = this;
        Context context = getContext();
        // The dialog gets this fragment, wrapped with Parcels under "Listener", as its callback
        // target. The context is cast to FragmentActivity to reach its fragment manager.
        DialogFragment dialogFragment = new PhotoChallengeDialog();
        Bundle bundle = new Bundle(1);

        bundle.putParcelable("Listener", Parcels.wrap(listener));
        dialogFragment.setArguments(bundle);
        dialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "Fragment");
    }

    /**
     * Delivered on the main thread, so the adapter and views can be updated directly. Any
     * exception, such as a null id, is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCommentFromWebSocket(SupportWebSocketMessage webSocketMessage) {

        try {
            // Set before the ticket check, so an event for another ticket also triggers a refresh
            // in onDestroy.
            newCommentActivity = true;

            if (!webSocketMessage.getId().equals(presenter.ticketID)) {
                return;
            }

            // An event without a message payload reloads the whole conversation, while one with a
            // payload appends just that comment.
            if (webSocketMessage.getMessage() == null) {
                String key = null;
                Bundle arguments = getArguments();
                if (arguments != null)
                    key = getArguments().getString("TicketKey");
                presenter.getMessages(key);
            } else {
                addCommentToList(webSocketMessage.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a new comment to the adapter list
     *
     * @param comment
     */
    @Override
    public void addCommentToList(Comment comment) {

        // Nothing is appended while the adapter is null or its list is empty; only the send loader
        // is hidden. Otherwise the first comment with item type 3 is removed before the new one is
        // added. For example, a list of 4 without one grows to 5 and position 4 is notified.
        if (adapter != null && !Utils.isCollectionEmpty(adapter.comments)) {
            adapter.showMessageAnimation = true;
            adapter.comments.stream().filter(c -> c.getItemType() == 3)
                    .findFirst().ifPresent(adapter.comments::remove);
            adapter.comments.add(comment);
            adapter.notifyItemInserted(adapter.comments.indexOf(comment));
            // Scrolls at once and also arms scrollPending, so the next scroll that comes to rest
            // snaps back to the newest comment.
            scrollPending = true;
            if (adapter.listener != null) {
                adapter.listener.scrollToBottom();
            }
        }
        // Runs whether or not a comment was appended, so the send loader always stops when a
        // comment arrives.
        showSentMessageLoading(false);
    }

    /**
     * Callback with the images previously selected from the gallery; the last one is sent.
     *
     * @param selectedFile - images
     */
    @Override
    public void imageSelectedCallback(List<File> selectedFile) {
        File file = null;
        // Keeps only the last file. With an empty list, file stays null and is still passed to the
        // encoder.
        for (File selected : selectedFile) {
            file = selected;
        }
        try {
            newCommentActivity = true;
            // The image is sent as a base64 string with no text. Failures in encoding or sending
            // are caught and printed.
            String image  = Utils.imageFileToBase64(file);
            presenter.sendMessage(null, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void scrollToBottom() {
        // Targets the last index of the shared list, which is where addCommentToList appends.
        binding.recyclerView.smoothScrollToPosition(adapter.comments.size() - 1);
    }

    @Override
    public void showComments(List<Comment> data) {
        hideLoading();
        // The first call builds the adapter around data and attaches the layout manager. Later
        // calls swap the list reference and redraw every row, so addCommentToList then mutates
        // this new list.
        if (adapter == null) {
            adapter = new CommentsAdapter(data, getContext(), fontProvider, this);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setHasFixedSize(false);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.comments = data;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows error dialog which can help you customize the dialog
     *
     * @param message - message which you want to be shown
     */
    @Override
    public void showError(String message) {
        // Builds a one-button dialog with the warning icon, uses the message as its title, and
        // shows it.
        ConfirmationDialog.Builder dialogBuilder = new ConfirmationDialog.Builder(getContext(), fontProvider);
        dialogBuilder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
        dialogBuilder.title = message;
        dialogBuilder.confirmationText = Utils.getString(getContext(), R.string.common_ok);
        dialogBuilder.show();
    }

    /**
     * When sending a new message failed, we show an error dialog and put the failed message
     * again on the edit text from which it was removed in the first place
     *
     * @param err - error string to print out as description to dialog
     */
    @Override
    public void showSentMessageError(String err) {
        showError(err);
        // Puts the failed text back, moves the cursor to its end and clears the saved copy so that
        // a later failure cannot restore it again.
        binding.message.setText(presenter.previousSentMessage);
        EditText e = binding.message;
        e.setSelection(binding.message.getText().length());
        presenter.previousSentMessage = "";

        showSentMessageLoading(false);

    }

    /**
     * Show loader when a new message is sent and a response from the server has not been received
     */
    @Override
    public void showSentMessageLoading(boolean shouldDisplay) {
        // loaderBinding.loaderView is the animation of loader_layout. Hiding it
        // uses INVISIBLE rather than GONE, which keeps its space so the layout does not jump when
        // it reappears.
        if (shouldDisplay) {
            loaderBinding.loaderView.setVisibility(View.VISIBLE);
            loaderBinding.loaderView.playAnimation();

        } else {
            loaderBinding.loaderView.cancelAnimation();
            // INVISIBLE keeps the animation's space, so the layout does not jump when it is shown
            // again.
            loaderBinding.loaderView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hide the view loader
     */
    @Override
    public void hideLoading() {
        // Hides the full-screen loader that covers the first load. This is separate from the send
        // loader in loaderBinding.
        binding.loader.setVisibility(View.GONE);
    }
}
