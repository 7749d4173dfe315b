/*
 * Lets a guest write a subject and message about one booking and passes it to the injected
 * presenter to send. The booking id comes from the "Booking" argument and is looked up in the
 * bookings database on every getBooking call. When the fragment is destroyed without sending, the
 * typed message is stored in the hotel database as a draft for that booking, and onCreateView
 * restores it. requestCreated clears the draft and sets isSent, so onDestroy does not store the
 * text again. Both text fields warn the guest when the combined text goes over a line or length
 * limit.
 */
package ag.app.android.view.Requests.SendRequestFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.CreateRequestMessage;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SendRequestFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Requests.RequestsView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.HashMap;

import javax.inject.Inject;

public class SendRequestFragment extends BaseFragment implements SendRequestView {

    /**
     * Set in onAttach from the parent fragment, and told about each request that requestCreated
     * reports.
     */
    public OnRequestCreatedCallback requestCreatedCallback;
    public SendRequestFragmentBinding binding;

    /**
     * Stays false until requestCreated runs, and onDestroy reads it to decide whether the message
     * should be kept as a draft.
     */
    public boolean isSent = false;


    @Inject
    public AGLogger logger;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public HotelDb hotelDb;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public SendRequestPresenter presenter;

    @Inject
    public Preferences preferences;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Make sure the parent class implements this callback
        // This way we can later notify the parent that a request was sent
        try {
            // The cast targets the parent fragment, not the activity. If the parent does not
            // implement the callback, the exception is swallowed and the field is not assigned.
            requestCreatedCallback = (OnRequestCreatedCallback) getParentFragment();
        } catch (ClassCastException e) {
            // No handling of exception
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.send_request_fragment,
                container, false);

        binding = SendRequestFragmentBinding.bind(view);

        ((AeroGuestApplication)getActivity().getApplication()).component.inject(this);

        fontProvider.setFont(binding.subject, "Poppins-Regular");
        fontProvider.setPoppinsRegular(binding.message);
        fontProvider.setFont(binding.textSelector, "Poppins-Medium");
        fontProvider.setFont(binding.sendRequest, "Poppins-Medium");
        fontProvider.setFont(binding.messageDescription, "Poppins-Regular");

        // The presenter gets this view before the click listener exists, so it is already attached
        // when sendRequestClick first calls createRequest.
        presenter.attachView(this);

        binding.sendRequest.setOnClickListener(v -> sendRequestClick());

        ReservationModel reservation = getBooking();

        // Resize mode shrinks the layout above the soft keyboard, so the input fields are not
        // covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Color.parseColor throws on a colour string it cannot parse. The catch prints the error
        // and the layout keeps its default colours.
        try {
            binding.messagingDescriptionLayout.setBackgroundColor(Color.parseColor(reservation.getHotelColor()));
            binding.textSelector.setTextColor(Color.parseColor(reservation.getHotelColor()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Restore the text of a message that was not sent before
        String bookingId = getBooking().getId();
        // The draft key is "REQUESTMESSAGE_TEXT" followed by the booking id, so each booking has
        // its own draft. If the lookup fails, the value stays null and the blank check below skips
        // the restore.
        String unsentmessage = null;
        try {
            unsentmessage = (String) hotelDb.db.getData("REQUESTMESSAGE_TEXT" + bookingId, String.class);
        } catch (Exception ex) {
            // No stored text for this booking
        }

        if (!TextUtils.isBlank(unsentmessage)) {
            binding.message.setText(unsentmessage, TextView.BufferType.EDITABLE);
        }

        binding.message.setImeOptions(EditorInfo.IME_ACTION_DONE);

        binding.message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The message and subject are each trimmed and joined with a space, so one limit
                // covers both fields. For example, a 390-character message and a 15-character
                // subject give 406 characters, which is over 400, so the toast reports 406. The
                // toast only warns and does not cut the text.
                String fullMessage =  binding.message.getText().toString().trim() + " " + binding.subject.getText().toString().trim();

                // Lines are counted by splitting on CRLF, CR or LF. String.split drops trailing
                // empty strings, so blank lines at the end do not count toward the limit of 8.
                int lineCount = fullMessage.split("\r\n|\r|\n").length;
                if (lineCount > 8 || fullMessage.length() > 400) {
                    Toast.makeText(getContext(), String.format(Utils.getString(getContext(), R.string.requestTextInputMaxReached), fullMessage.length()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.subject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the same check as the message watcher, so typing in either field
                // re-checks the combined text.
                String fullMessage =  binding.message.getText().toString().trim() + " " + binding.subject.getText().toString().trim();

                int lineCount = fullMessage.split("\r\n|\r|\n").length;

                if (lineCount > 8 || fullMessage.length() > 400) {
                    Toast.makeText(getContext(), String.format(Utils.getString(getContext(), R.string.requestTextInputMaxReached), fullMessage.length()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The Done action hides the keyboard and consumes the event. Any other action returns
        // false so the default handling still runs.
        binding.message.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                Utils.hideKeyboard(getActivity());

                return true;
            }

            return false;
        });

        return binding.rootView;
    }

    @Override
    public void onDestroy() {

        // The draft is stored only for unsent text. After a send, requestCreated has already
        // written an empty string.
        if(!isSent)
            hotelDb.storeRequestText(getBooking().getId(), binding.message.getText().toString().trim());

        presenter.detachView();
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onStart() {

        super.onStart();

        // Tells a RequestsView parent that this view is on screen. Any other parent fails the
        // cast, and that exception is ignored.
        try {
            ((RequestsView)getParentFragment()).onSendRequestRendered();
        } catch (Exception ex) {
           // No handling of exception
        }
    }

    @Override
    public void requestCreated(Request request) {
        // isSent is set before the draft is cleared, so the later onDestroy does not write the
        // typed text back.
        isSent = true;
        hotelDb.storeRequestText(getBooking().getId(), "");
        requestCreatedCallback.RequestSent(request);
    }

    public void sendRequestClick()  {

        // Records a counter of 1 on each tap, before any field is read.
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidTapSendMessage", 1);
        }});

        String subject = binding.subject.getText().toString().trim();
        String message = binding.message.getText().toString().trim();

        ReservationModel reservation = getBooking();
        User user = preferences.getCurrentUser();

        // A room number is sent only when both the room and its number are present; otherwise null
        // is passed.
        String roomNumber = reservation.getRoom() != null && reservation.getRoom().getNumber() != null
                ? reservation.getRoom().getNumber() : null;

        // Combines the current user's id and names, the reservation's hotel and booking fields,
        // and the trimmed subject and message into one message for the presenter.
        CreateRequestMessage requestMessage = new CreateRequestMessage(reservation.getGuestId(preferences.getCurrentUser().getUserId()), user.getUserId(), reservation.getHotelId(),
                reservation.getId(), reservation.getHotelName(), user.getFirstName(), user.getLastName(),
                user.getProfileUrl(), null, roomNumber, reservation.getPMSBookingNumber(), subject, message);
        presenter.createRequest(requestMessage);
    }

    /**
     * Helper function to get the reservation object from the database, based on the booking ID
     * passed to the fragment via arguments
     * @return A reservation object that is associated with this booking
     */
    public ReservationModel getBooking() {
        // There is no caching: every call reads the argument and queries bookingsDb again. It
        // returns null only when the fragment has no arguments.
        String bookingId = null;
        if (getArguments() != null) {
            bookingId = getArguments().getString("Booking");
            return bookingsDb.getBooking(bookingId);
        }

        return null;
    }

    /**
     * The parent fragment implements this interface to learn about each request that was sent.
     */
    public interface OnRequestCreatedCallback {
        void RequestSent(Request data);
    }
}
