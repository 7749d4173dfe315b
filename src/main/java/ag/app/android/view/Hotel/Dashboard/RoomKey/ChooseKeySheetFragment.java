/*
 * Shows a bottom sheet of the doors a guest can unlock for one booking, and opens a key sheet for
 * the chosen door in a child fragment. onCreateView reads the ids from the arguments and loads the
 * cached doors and the booking from local stores. It calls the keychain API only when no doors are
 * cached; the callback caches the result and hands it to setupView. setupView builds one row per
 * door, or opens the key sheet at once for a single door. showKeySheet picks a Hotek fragment or a
 * PIN-code sheet by the hotel's lock provider. The doors field decides whether back returns to the
 * list or closes the sheet, and a back-stack listener resizes the sheet.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.Model.Key.Hotek.DoorResponse;
import ag.app.android.Model.Key.Hotek.DoorType;
import ag.app.android.Model.Key.Hotek.HotekKeyUnlockRequest;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseKeyFragmentLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.UnderlinedItem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.adyen.checkout.await.Connectivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ChooseKeySheetFragment extends BaseSheetFragment implements ChooseKeySheetView {

    @Inject
    public KeychainApi keychainApi;

    @Inject
    public BookingsDb bookingDb;

    @Inject
    public HotelDb hotelDb;

    /**
     * Null until the door cache or the network response supplies a list. backPressed and setNavbar
     * check it for null and for size, so a one-door list and a missing list both lead to
     * dismissal.
     */
    public ArrayList doors;
    public String hotelId;
    public String userId;
    public String bookingId;
    public String guestId;

    public ChooseKeyFragmentLayoutBinding binding;

    public ReservationModel booking;

    /**
     * One callback shared by all four provider requests in onCreateView, so every provider's doors
     * go through the same caching and rendering path.
     */
    public ApiCallback<DoorResponse> pinCodeResponse = new ApiCallback<DoorResponse>() {
        @Override
        public void onSuccess(DoorResponse result) {
            // Doors are cached by booking id so the next open renders without a network call. The
            // doors field is set as well, so backPressed and setNavbar see the fetched list.
            hotelDb.storeDoors(bookingId, result.getDoors());
            doors = new ArrayList<>(result.getDoors());
            setupView(result.getDoors());
        }

        @Override
        public void onError(ApiError exception) {
            Log.d(ChooseKeySheetFragment.class.getSimpleName(), "onError: " + exception.getMessage());

            // Falls back to a key sheet with no door, labelled with the room number, but only when
            // the booking has a room; otherwise the sheet stays empty.
            if (booking != null && booking.getRoom() != null) {
                showKeySheet(null,
                        Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber()));
            }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse errorResponse) {
            Log.d(ChooseKeySheetFragment.class.getSimpleName(), "onError: " + errorResponse.getDescription());
            // The message depends on connectivity at the time of the error: no network gives the
            // unreachable text, and anything else gives the generic error.
            if (!Connectivity.isConnected(getContext())) {
                showError(Utils.getString(getContext(), R.string.common_networkNotReachable));
            } else {
                showError(Utils.getString(getContext(), R.string.common_error));
            }
        }
    };

    /**
     * Left empty, so nothing is written to the bundle; the SuppressLint silences the lint check
     * that expects the super call.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void dismissSheet() {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Key.name());
    }

    @Override
    public void onDestroy() {
        try {
            // The cast throws when the host activity does not implement RoomKeyFinishedListener;
            // the catch keeps that from stopping destruction, and super.onDestroy still runs
            // afterwards.
            RoomKeyFinishedListener listener = ((RoomKeyFinishedListener) getActivity());
            if (listener != null) {
                listener.triggerRateAppForKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

        // On Android 9 and later, -1 is passed as the window animation resource when the fragment
        // stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getDialog().getWindow().setWindowAnimations(-1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChooseKeyFragmentLayoutBinding.inflate(inflater, container, false);

        // The dependencies are pulled straight from the application component and overwrite the
        // @Inject fields. This has to happen before the hotelDb and bookingDb lookups just below.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component =
                ((AeroGuestApplication) requireActivity().getApplication()).component;
        hotelDb = component.hotelDbProvider.get();
        bookingDb = component.bookingsDbProvider.get();
        keychainApi = component.providesKeychainApiProvider.get();

        // Without arguments the ids, doors and booking all stay null.
        if (getArguments() != null) {
            userId = getArguments().getString("UserId");
            hotelId = getArguments().getString("HotelId");
            guestId = getArguments().getString("GuestId");
            bookingId = getArguments().getString("BookingId");

            // The doors are looked up by booking id, which is the same key the network callback
            // stores them under.
            doors = hotelDb.getDoors(bookingId);
            booking = bookingDb.getBooking(bookingId);
        }
        // The support metadata is wrapped in a try so that a failing site lookup cannot stop the
        // view from being created.
        try {
            addAdditionalSupportInformation("GuestId", guestId);
            addAdditionalSupportInformation("HotelId", hotelId);
            addAdditionalSupportInformation("UserId", userId);
            addAdditionalSupportInformation("BookingId", bookingId);

            if (hotelId != null) {
                Site site = getHotelKeySite();
                if (site != null) {
                    addAdditionalSupportInformation("KeyProvider", site.getLockProvider());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cached doors render without a request. Otherwise the lock provider, upper-cased with
        // Locale.ROOT so "Hotek" becomes "HOTEK", picks the endpoint. GODO is keyed by the PMS
        // booking and reservation numbers, while the others use the user and guest ids. An
        // unlisted provider shows the generic error, and a missing site starts no request at all.
        if (doors != null) {
            setupView(doors);
        } else if (getHotelKeySite() != null) {
            switch (getHotelKeySite().getLockProvider().toUpperCase(Locale.ROOT)) {
                case "GODO":
                    keychainApi.getGodoDoors(booking.getHotelId(), booking.getPMSBookingNumber(), booking.getReservationNumber()).enqueue(pinCodeResponse);
                    break;
                case "HOTEK":
                    keychainApi.getHotekDoors(booking.getHotelId(), userId, guestId).enqueue(pinCodeResponse);
                    break;
                case "SALTOKS":
                    keychainApi.getSaltoKSDoors(booking.getHotelId(), userId, guestId, bookingId).enqueue(pinCodeResponse);
                    break;
                case "TESAPIN":
                    keychainApi.getTesaPinCodeDoors(booking.getHotelId(), userId, guestId, bookingId).enqueue(pinCodeResponse);
                    break;
                default:
                    showError(Utils.getString(getContext(), R.string.common_error));
            }
        }

        return binding.getRoot();
    }

    /**
     * With more than one door a list is built; a single door opens directly, labelled with the
     * room number when one is assigned.
     */
    public void setupView(List<Door> doorList) {
        if (doorList.size() > 1) {
            // The template is passed to String.format with the door name as its single argument.
            // Hotek locks use the unlock wording, and all other providers use the PIN-code
            // wording.
            String titleTemplate;

            if (isHotekKey()) {
                titleTemplate = Utils.getString(getContext(), R.string.common_unlock_extra);
            } else {
                titleTemplate = Utils.getString(getContext(), R.string.key_pinCodeForText);
            }

            for (final Door door : doorList) {
                final UnderlinedItem underlinedItem = new UnderlinedItem(getContext());

                try {
                    // valueOf throws IllegalArgumentException for a type name that is not an enum
                    // constant. The catch below lets that row still get its icon, font and click
                    // handler, but with no label set.
                    DoorType doorType = DoorType.valueOf(door.getType());

                    switch (doorType) {
                        case Fitness:
                            underlinedItem.setLabel(String.format(titleTemplate, Utils.getString(getContext(), R.string.doors_fitnessDoor)));
                            underlinedItem.setShortDescription(Utils.getString(getContext(), R.string.doors_fitnessDoor));
                            break;
                        case Front:
                            underlinedItem.setLabel(String.format(titleTemplate, Utils.getString(getContext(), R.string.doors_frontDoor)));
                            underlinedItem.setShortDescription(Utils.getString(getContext(), R.string.doors_frontDoor));
                            break;
                        case Main:
                            underlinedItem.setLabel(String.format(titleTemplate, Utils.getString(getContext(), R.string.doors_mainDoor)));
                            underlinedItem.setShortDescription(Utils.getString(getContext(), R.string.doors_mainDoor));
                            break;
                        case Spa:
                            underlinedItem.setLabel(String.format(titleTemplate, Utils.getString(getContext(), R.string.doors_spaDoor)));
                            underlinedItem.setShortDescription(Utils.getString(getContext(), R.string.doors_spaDoor));
                            break;
                        case Room:
                            // The room number is shown only when the booking, its room and the
                            // number are all present; otherwise the generic room text is used.
                            if (booking != null && booking.getRoom() != null && booking.getRoom().getNumber() != null) {
                                underlinedItem.setLabel(String.format(titleTemplate, Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber())));
                                underlinedItem.setShortDescription(Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber()));
                            } else {
                                underlinedItem.setLabel(String.format(titleTemplate, Utils.getString(getContext(), R.string.bookings_room)));
                                underlinedItem.setShortDescription(Utils.getString(getContext(), R.string.bookings_room));
                            }
                            break;
                        case Garage:
                            underlinedItem.setLabel(String.format(titleTemplate, Utils.getString(getContext(), R.string.doors_garageDoor)));
                            underlinedItem.setShortDescription(Utils.getString(getContext(), R.string.doors_garageDoor));
                            break;
                        // Reached only for DoorType constants that are not listed above; the raw
                        // type string becomes the label and no short description is set.
                        default:
                            underlinedItem.setLabel(door.getType());
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                int drawableRes;
                if (isHotekKey()) {
                    drawableRes = R.drawable.ic_wifi_key;
                } else {
                    drawableRes = R.drawable.ic_pin_code;
                }

                underlinedItem.setIconDrawable(Utils.getDrawable(getContext(), drawableRes));
                underlinedItem.setLabelFont("Poppins-Medium");
                // The short description set above becomes the label passed to the Hotek fragment
                // when the row is tapped.
                underlinedItem.setOnClickListener((view -> showKeySheet(door, underlinedItem.getShortDescription())));
                binding.keyLayout.addView(underlinedItem);
                // This runs once per row with the same title. While no child fragment exists,
                // setNavbar's check falls through to the close icon.
                setNavbar(Utils.getString(getContext(), R.string.key_unlockDoors));
            }
        } else if (!doorList.isEmpty()) {
            showKeySheet(doorList.get(0), booking != null && booking.getRoom() != null
                    ? Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber())
                    : Utils.getString(getContext(), R.string.bookings_room));
        }
    }

    /**
     * The door may be null when called from showKeySheet's no-door path. The hotel id comes from
     * the booking, not from the hotelId field, so the booking must be loaded.
     */
    public PinCodeSheetFragment createPinCodeSheet(Door door) {
        String hotel = booking.getHotelId();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DoorKey", door);
        bundle.putString("HotelId", hotel);
        bundle.putString("UserId", this.userId);
        bundle.putString("BookingId", this.bookingId);
        PinCodeSheetFragment fragment = new PinCodeSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The provider comparison ignores case, and a missing site counts as not Hotek.
     */
    public boolean isHotekKey() {
        if (getHotelKeySite() != null) {
            return getHotelKeySite().getLockProvider().equalsIgnoreCase("HOTEK");
        }

        return false;
    }

    /**
     * Looked up by the booking's hotel id, so this needs the booking to be non-null.
     */
    public Site getHotelKeySite() {
        return hotelDb.getHotelKeySite(booking.getHotelId());
    }

    public void showKeySheet(@Nullable Door door, String shortDesc) {
        BaseSheetFragment fragment;

        // With a door, the Hotek request combines this fragment's hotel, guest and user ids with
        // the door's type and id. The booking id then comes from the booking itself, whereas the
        // no-door branch passes the bookingId field and a null request.
        if (door != null) {
            fragment = isHotekKey() ? createHotekFragment(new HotekKeyUnlockRequest(hotelId, guestId, userId, door.getType(), door.getDoorId()),
                    shortDesc, booking.getId())
                    : createPinCodeSheet(door);
        } else {
            fragment = isHotekKey() ? createHotekFragment(null, shortDesc, bookingId)
                    : createPinCodeSheet(null);
        }

        // Replacing under the tag "KeySheet" lets backPressed find the key sheet, and the
        // back-stack entry lets the list come back on pop and triggers the resize listener.
        // commitAllowingStateLoss lets the commit go through even when the API callback arrives
        // after the state was saved.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction1 = fm.beginTransaction();
        transaction1.replace(R.id.frame_layout, fragment, "KeySheet");
        transaction1.addToBackStack("KeySheet");
        transaction1.commitAllowingStateLoss();
    }

    /**
     * The bookingId parameter shadows the field, so callers decide which id is sent; the Boolkey
     * flag is always false from here.
     */
    public HotekKeyFragment createHotekFragment(HotekKeyUnlockRequest request, String shortDesc, @Nullable String bookingId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("REQUEST_KEY", request);
        bundle.putString("LABEL_KEY", shortDesc);
        bundle.putString("HotelId", hotelId);
        bundle.putString("BookingId", bookingId);
        bundle.putBoolean("Boolkey", false);
        HotekKeyFragment fragment = new HotekKeyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void backPressed() {
        // Only a key sheet added by showKeySheet carries this tag, so null or any other fragment
        // falls to the final dismiss.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("KeySheet");

        // Returning to the list only makes sense when a list of several doors exists; a single
        // door or a missing list has nothing behind the key sheet, so the whole sheet closes.
        if (fragment instanceof PinCodeSheetFragment || fragment instanceof HotekKeyFragment) {
            if (doors == null) {
                dismiss();
            } else if (doors.size() > 1) {
                getChildFragmentManager().popBackStack();

            } else {
                dismiss();
            }
        } else {
            dismiss();
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The system back button is routed to backPressed, so it follows the same pop-or-dismiss
        // rule as the navbar arrow.
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme) {
            @Override
            public void onBackPressed() { // executed when back btn pressed
                backPressed();
            }
        };

        // Once shown, the sheet is forced to the expanded state instead of the behaviour's default
        // peek height.
        dialog.setOnShowListener(dialogInterface -> {

            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        // The sheet wraps the door list and takes the full screen height while a key sheet is on the back stack
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // An empty back stack means the door list is showing and no key sheet is open.
                boolean isKeyLayout = getChildFragmentManager().getBackStackEntryCount() == 0;
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

                    // A transition is started on the sheet before its height changes, so the
                    // resize below is animated.
                    Scene start = new Scene(bottomSheet);
                    TransitionManager.go(start);

                    if (isKeyLayout) {
                        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) requireContext()).getWindowManager()
                                .getDefaultDisplay()
                                .getMetrics(displayMetrics);

                        // The height in pixels is taken from the default display's metrics, so the
                        // sheet fills the screen while a key sheet is open.
                        layoutParams.height = displayMetrics.heightPixels;
                    }

                    // The isAdded check keeps the binding and context from being used after the
                    // fragment has detached. On returning to the list, the title and close icon
                    // are restored.
                    if (isKeyLayout && isAdded()) {
                        binding.sheetNavBar.showSoloTextWithAnim(Utils.getString(getContext(), R.string.key_unlockDoors));
                        binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.close, view -> dismiss());
                    }
                }
            }
        });
        return dialog;
    }

    @Override
    public void setNavbar(String optionalText) {
        NavBar.Icons drawableId = NavBar.Icons.backArrow;
        binding.sheetNavBar.showSoloTextWithAnim(optionalText);
        // A missing door list gives a back-arrow icon that still dismisses.
        if (doors == null) {
            binding.sheetNavBar.setLeftActionIcon(drawableId, view -> dismiss());
        } else if (doors.size() > 1 && getChildFragmentManager().getFragments().size() > 0) {
            binding.sheetNavBar.setLeftActionIcon(drawableId, view -> backPressed());
        } else {
            binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.close, view -> dismiss());
        }
    }
}
