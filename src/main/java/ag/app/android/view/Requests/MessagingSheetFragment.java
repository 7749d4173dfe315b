/*
 * Hosts a bottom-sheet dialog for one booking's messaging that swaps child fragments in a single
 * container: a request list, a send-request form and a single request thread. onCreateView injects
 * dependencies, attaches the presenter and asks it either for one request or for all of the
 * booking's requests. The presenter answers through the view callbacks such as showRequests and
 * showSpecificRequest. Data reaches child fragments by storing it in BookingsDb or HotelDb under
 * keys built from ids, with only those keys in the argument bundle. Back navigation pops the child
 * back stack and reloads requests, or dismisses the sheet when the list or nothing is showing.
 */
package ag.app.android.view.Requests;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.MessagingSheetFragmentLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseView;
import ag.app.android.view.Requests.RequestListFragment.RequestListFragment;
import ag.app.android.view.Requests.SendRequestFragment.SendRequestFragment;
import ag.app.android.view.Requests.SpecificRequest.SpecificRequestFragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Bottom sheet that shows the requests (messages) of a booking and lets the guest
 * open a single request or send a new one.
 */
public class MessagingSheetFragment extends BaseSheetFragment implements RequestsView,
        SendRequestFragment.OnRequestCreatedCallback {

    @Inject
    public RequestsPresenter presenter;
    /**
     * Assigned in onCreateView; every view callback below dereferences it, so they only work after
     * the view is created.
     */
    public MessagingSheetFragmentLayoutBinding binding;
    @Inject
    public FontProvider fontProvider;

    @Inject
    public Preferences preferences;
    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public HotelDb hotelDb;

    @Inject
    public BookingNotificationController bookingNotificationController;

    /**
     * Kept so the anonymous subclass's back handling and the show listener act on the same dialog
     * instance.
     */
    public BottomSheetDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // System back goes through handleBackPressed while the child back stack holds at least one
        // entry, so the list or a thread is unwound first; with an empty stack the sheet dismisses
        // directly.
        dialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme) {
            @Override
            public void onBackPressed() {
                if (getChildFragmentManager().getBackStackEntryCount() >= 1) {
                    handleBackPressed();
                } else dismiss();
            }
        };
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            // design_bottom_sheet is the Material container holding the sheet content; its
            // behavior opens fully expanded and skips the collapsed state, and dragging it to
            // hidden dismisses the fragment so no invisible dialog stays open.
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });


        });
        return dialog;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists; requireNonNull throws if either the dialog or its window is
        // null.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        binding = MessagingSheetFragmentLayoutBinding.inflate(inflater, container, false);

        ((AeroGuestApplication) requireActivity().getApplication()).getComponent().inject(this);
        presenter.attachView(this);
        // setBooking gets whatever the db returns for the argument id, which is null when no
        // booking is stored under it.
        presenter.setBooking(bookingsDb.getBooking(getBookingId()));

        binding.sheetNavBar.hideLeftActionIcon();

        ReservationModel bookingData = bookingsDb.getBooking(getBookingId());
        if (bookingData != null) {
            if (bookingData.getHotelName() != null) {
                binding.sheetNavBar.setActivityTitleBody(bookingData.getHotelName());
            }
            if (bookingData.isChatEnabled()) {
                binding.sheetNavBar.setRightActionIcon(NavBar.Icons.request);
                // The send-request icon is wired only for chat-enabled bookings; other bookings
                // get no way to open the form from here.
                binding.sheetNavBar.getBinding().rightActionIcon.setOnClickListener(v -> onSendRequestClicked());
            }
        }
        binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> handleBackPressed());

        binding.sheetNavBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.common_messaging));
        fontProvider.setFont(binding.firstRequest, "Poppins-Bold");
        fontProvider.setPoppinsRegular(binding.firstRequestInfo);

        showLoading();

        // Both ids come from the arguments bundle; if no arguments were set, getArguments returns
        // null and this throws. bookingId reads the same key as getBookingId().
        String requestId = getArguments().getString(REQUEST_ID_KEY);
        String bookingId = getArguments().getString(BOOKING_ID_KEY);

        // Three outcomes: a request id plus a booking id opens that request and hides the spinner
        // at once; a booking id whose booking is stored loads the full list; anything else shows
        // the generic error text.
        if (requestId != null && getBookingId() != null) {

            presenter.getSpecificRequest(bookingId, requestId);
            hideLoading();

        } else if (getBookingId() != null && bookingsDb.getBooking(getBookingId()) != null) {
            presenter.getRequests(bookingsDb.getBooking(getBookingId()));
        } else {
            showError(Utils.getString(getContext(), R.string.rateHotelDialog_error));
        }

        return binding.getRoot();
    }

    /**
     * Re-stores the presenter's booking under its own id so SendRequestFragment can reload it from
     * the "Booking" argument, then stacks the form.
     */
    public void onSendRequestClicked() {
        Fragment newSendRequestFragment = new SendRequestFragment();

        Bundle bundle = new Bundle();
        bookingsDb.storeBooking(presenter.getBooking().getId(), presenter.getBooking());
        bundle.putString("Booking", presenter.getBooking().getId());
        newSendRequestFragment.setArguments(bundle);
        changeFragmentWithAnim(newSendRequestFragment);
    }

    @Override
    public void getSpecificRequest(String requestId) {
        presenter.getSpecificRequest(requestId);
    }

    @Override
    public void showLoading() {
        binding.firstRequestInfo.setVisibility(View.GONE);
        binding.requestsProgressbar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        binding.firstRequestInfo.setVisibility(View.VISIBLE);
        binding.requestsProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        hideLoading();
    }

    /**
     * A null or empty list shows the first-request placeholder. Otherwise unseen requests are
     * counted, e.g. three requests where one has an unseen last message stores 1 as the booking's
     * request count.
     */
    @Override
    public void showRequests(@androidx.annotation.Nullable List<Request> requests) {
        if (requests != null && requests.size() > 0) {
            binding.firstRequestLayout.setVisibility(View.GONE);
            int unseenRequests = 0;
            for (Request request : requests) {
                if (!request.isLastRequestIsSeen()) {
                    unseenRequests++;
                }
            }
            hotelDb.storeRequestCount(presenter.getBooking().getId(), unseenRequests);
            Fragment requestListFragment = new RequestListFragment();
            Bundle bundle = new Bundle();
            // The list is handed over by key "REQUESTS" plus the booking id; the bundle carries
            // only that id.
            bookingsDb.db.putData("REQUESTS" + presenter.getBooking().getId(), requests);
            bundle.putString("RequestListKey", presenter.getBooking().getId());
            bookingsDb.storeBooking(presenter.getBooking().getId(), presenter.getBooking());
            bundle.putString("BookingKey", presenter.getBooking().getId());
            requestListFragment.setArguments(bundle);
            binding.firstRequestLayout.setVisibility(View.GONE);
            binding.fragmentContainer.setVisibility(View.VISIBLE);
            // Skipped when detached. Adding to the back stack makes the list an entry, so the
            // dialog's back handler sees a count of at least one. commitAllowingStateLoss still
            // commits after state is saved, at the risk of the change not being restored.
            if (isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, requestListFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            binding.fragmentContainer.setVisibility(View.GONE);
            binding.firstRequestLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Argument keys read in onCreateView and getBookingId; callers must put the booking id under
     * BOOKING_ID_KEY.
     */
    public static final String REQUEST_ID_KEY = "REQUESTS_ID";
    public static final String BOOKING_ID_KEY = "BOOKING_ID";


    @Override
    public void storeRequest(Request request) {
        hotelDb.db.putData(request.getId(), request);

    }

    @Override
    public void RequestSent(Request newRequestItem) {
        // Pops the send form before opening the thread for the new request.
        handleBackPressed();
        User user = preferences.getCurrentUser();
        ReservationModel bookingModel = presenter.getBooking();

        // Builds a one-message thread from the new request and the current user so the thread can
        // open without fetching it first.
        RequestMessage requestMessage = new RequestMessage(user.getUserId(), "Active",
                new ArrayList<Message>() {
                    {
                        this.add(new Message(newRequestItem.getId(), newRequestItem.getCreatedRequestTime(),
                                bookingModel.getGuestId(preferences.getCurrentUser().getUserId()), bookingModel.getId(),
                                user.getUserId(), new UUID(0, 0).toString(), user.getFirstName(), user.getLastName(),
                                newRequestItem.getLastRequestMessage(), "Request",
                                user.getProfileUrl(),
                                new UUID(0, 0).toString()));
                    }
                });

        showSpecificRequest(requestMessage, newRequestItem.getId());
        setDefaultColors();

    }
    @Override
    public void showSpecificRequest(RequestMessage requestMesage, String requestId) {
        Fragment specificRequestFragment = new SpecificRequestFragment();

        Bundle bundle = new Bundle();
        bookingsDb.storeBooking(presenter.getBooking().getId(), presenter.getBooking());
        // The thread is handed over in the hotel db under requestId + "REQUESTMESSAGE_TYPE"; the
        // bundle carries only the two ids.
        hotelDb.db.putData(requestId + "REQUESTMESSAGE_TYPE", requestMesage);
        bundle.putString("RequestId", requestId);
        bundle.putString("BookingId", presenter.getBooking().getId());

        specificRequestFragment.setArguments(bundle);

        changeFragmentWithAnim(specificRequestFragment);
    }

    /**
     * Does nothing when detached or when a SpecificRequestFragment already fills the container, so
     * threads never stack on each other; otherwise it hides the placeholder and send icon and adds
     * the fragment as a back-stack entry.
     */
    public void changeFragmentWithAnim(Fragment fragment) {
        if (!isAdded()) return;
        Fragment fragmentInCurrentContainer = getChildFragmentManager().findFragmentById(R.id.fragment_container);

        if (!(fragmentInCurrentContainer instanceof SpecificRequestFragment)) {
            binding.firstRequestLayout.setVisibility(View.GONE);
            binding.fragmentContainer.setVisibility(View.VISIBLE);
            binding.sheetNavBar.hideRightActionIcon();
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * Shared by the nav bar arrow and the dialog's back handler. With nothing or the list in the
     * container, the sheet closes. Otherwise the top entry is popped, the send icon comes back for
     * chat-enabled bookings, the white header returns, and requests reload.
     */
    public void handleBackPressed() {
        Fragment fragmentInCurrentContainer = getChildFragmentManager().findFragmentById(R.id.fragment_container);

        if (fragmentInCurrentContainer == null || fragmentInCurrentContainer instanceof RequestListFragment) {
            dismiss();
        } else {
            getChildFragmentManager().popBackStack();

            if (presenter.getBooking().isChatEnabled()) {
                binding.sheetNavBar.showRightActionIcon();
            }
            setDefaultColors();
            // Reloads through the list fragment's own presenter when one is attached; if not, this
            // presenter reloads, and its answer reaches showRequests here.
            Fragment requestListFragment = getChildFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment instanceof RequestListFragment).findFirst().orElse(null);

            if (requestListFragment != null) {
                ((RequestListFragment)requestListFragment).presenter.getRequests(((RequestListFragment)requestListFragment).getBooking());
            } else {
                presenter.getRequests(bookingsDb.getBooking(getBookingId()));
            }

        }
    }
    /**
     * Restores the white header and black tint that onSendRequestRendered replaces with the hotel
     * color.
     */
    public void setDefaultColors() {
        binding.topLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_PureWhite)));
        binding.sheetNavBar.setBackgroundColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
        binding.sheetNavBar.setTint(Utils.getColor(getContext(), R.color.AG_Black));
    }

    @Override
    public void onDestroy() {
        // Updates the host's notification dot with the booking's message count. The cast fails if
        // the host is not a HotelUniverseView; that and any other exception is printed and ignored
        // so destruction still completes.
        try {
            ((HotelUniverseView) getActivity()).showNotificationDot(
                    bookingNotificationController.getBookingMessageCount(presenter.getBooking().getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public String getBookingId() {
        return getArguments().getString(BOOKING_ID_KEY);
    }


    @Override
    public void onResume() {
        // Support context is set before super.onResume.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Messaging.name());
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
        super.onResume();

    }

    @Override
    public void onSendRequestRendered() {
        // Color.parseColor throws on a malformed or missing hotel color; the exception is printed
        // and the header keeps its current colors.
        try {
            binding.topLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(presenter.getBooking().getHotelColor())));
            binding.sheetNavBar.setBackgroundColor(Color.parseColor(presenter.getBooking().getHotelColor()));
            binding.sheetNavBar.setTint(Utils.getColor(getContext(), R.color.AG_PureWhite));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
