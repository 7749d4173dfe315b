/*
 * Shows three room-selection cards (choose a room yourself, upgrade, or have a room assigned) for
 * the booking whose id is in the fragment arguments. onCreateView binds the views, takes its
 * collaborators from the application's Dagger component, and attaches the presenter. It then draws
 * the cards from data stored in BookingsDb and calls presenter.fetchData. setupOptions redraws the
 * upgrade and choose cards, which also redraws the automatic-assign card, and then collapses or
 * expands the header according to the view context key. Card clicks go to the presenter, while
 * step completion and journey updates go to the hosting CheckInView activity.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.AnimUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomOptionsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.ChooseRoomComponent;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Hotel.CheckIn.CheckInView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.FragmentExpandable;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * Acts as the presenter's view and as a Loading and FragmentExpandable target. Every setup method
 * writes through binding, so none may run before onCreateView has built it.
 */
public class ChooseRoomOptionsFragment extends BaseFragment implements ChooseRoomOptionsView, Loading, FragmentExpandable {
    /**
     * Built by hand in onCreateView from the four views it checks for, with the inflated
     * LinearLayout as root.
     */
    public ChooseRoomOptionsFragmentBinding binding;
    /**
     * Loaded from BookingsDb in onCreateView and may stay null when no booking matches the id.
     * Every use is guarded except one, which sits inside a try block.
     */
    public ReservationModel booking;

    @Inject public ChooseRoomOptionsPresenter presenter;
    @Inject public BookingsDb bookingsDb;
    @Inject public FontProvider fontProvider;

    /**
     * Both readers look up these exact key strings. getBookingId reads "BookingId" and
     * setupOptions reads "ViewContextKey", so renaming a key here breaks those lookups.
     */
    public static ChooseRoomOptionsFragment newInstance(String bookingId, String hotelColor, String viewContextKey) {
        final Bundle args = new Bundle();
        args.putString("BookingId", bookingId);
        args.putString("HotelColor", hotelColor);
        args.putString("ViewContextKey", viewContextKey);

        final ChooseRoomOptionsFragment fragment = new ChooseRoomOptionsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Hides the header, then reports the finished step to the host. A null activity, as when the
     * fragment is detached, is skipped. A host that is not a CheckInView fails the cast.
     */
    @Override
    public final void chooseRoomCompleted() {
        binding.chooseRoomFragmentHeader.setVisibility(View.GONE);
        final CheckInView activity = (CheckInView) getActivity();
        if (activity != null) {
            activity.stepCompleted();
        }
    }

    @Override
    public final void collapse() {
        // The header stays, showing the map prompt, when QuadaRix is enabled for an option that
        // is possible. Otherwise it is animated away.
        final boolean hasQuadaRix = (presenter.isChooseRoomPossible()
                && presenter.roomUpsellingModel.getQuadaRix() != null
                && presenter.roomUpsellingModel.getQuadaRix().isEnabled())
                || (presenter.isUpgradeRoomPossible()
                && presenter.upgradeRoomOptions.getQuadaRix() != null
                && presenter.upgradeRoomOptions.getQuadaRix().isEnabled());

        if (hasQuadaRix) {
            binding.chooseRoomFragmentHeader.setText(Utils.getString(this.getContext(), R.string.chooseRoom_browseTheMap));
        } else {
            AnimUtils.animateVisibility(binding.chooseRoomFragmentHeader, View.GONE, this.getContext());
        }
    }

    /**
     * Restores the default header text before fading the header in, because collapse may have
     * replaced it with the map prompt.
     */
    @Override
    public final void expand() {
        binding.chooseRoomFragmentHeader.setText(Utils.getString(this.getContext(), R.string.checkin_chooseorupgradeyourroom));
        AnimUtils.animateVisibility(binding.chooseRoomFragmentHeader, View.VISIBLE, this.getContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.choose_room_options_fragment, container, false);

        // Bind the required child views, failing on the first one missing from the layout
        final TextView header = (TextView) ViewBindings.findChildViewById(root, R.id.choose_room_fragment_header);
        // Each lookup fails fast with the resource name of the missing id, so a changed layout
        // shows up at once rather than as a later null dereference.
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.choose_room_fragment_header)));
        }
        final ChooseRoomComponent chooseYourRoom = (ChooseRoomComponent) ViewBindings.findChildViewById(root, R.id.choose_your_room);
        if (chooseYourRoom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.choose_your_room)));
        }
        final ChooseRoomComponent upgradeYourRoom = (ChooseRoomComponent) ViewBindings.findChildViewById(root, R.id.upgrade_your_room);
        if (upgradeYourRoom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.upgrade_your_room)));
        }
        final ChooseRoomComponent weChooseRoom = (ChooseRoomComponent) ViewBindings.findChildViewById(root, R.id.we_choose_room);
        if (weChooseRoom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.we_choose_room)));
        }
        binding = new ChooseRoomOptionsFragmentBinding((LinearLayout) root, header, chooseYourRoom, upgradeYourRoom, weChooseRoom);

        // The casts require the fragment to be attached to an activity whose application is
        // AeroGuestApplication. The @Inject fields are filled by hand here from the component's
        // providers.
        final DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        bookingsDb = component.bookingsDbProvider.get();
        presenter = component.chooseRoomOptionsPresenter();
        fontProvider = component.fontProvider.get();

        // getBookingId may return null, and the booking may be absent from the database; later
        // steps test this.booking before using it.
        this.booking = bookingsDb.getBooking(this.getBookingId());
        // Attached before any setup call, because the click listeners and collapse read presenter
        // state.
        presenter.attachView(this);

        fontProvider.setPoppinsBold(binding.chooseRoomFragmentHeader);

        // The hotel color tints all three cards. Any failure while reading or applying it is
        // logged and leaves the default colors.
        if (this.booking != null) {
            try {
                if (!TextUtils.isBlank(this.booking.getHotelColor())) {
                    String hotelColor = this.booking.getHotelColor();
                    binding.chooseYourRoom.setColor(hotelColor);
                    binding.weChooseRoom.setColor(hotelColor);
                    binding.upgradeYourRoom.setColor(hotelColor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Disables the automatic-assign card, but setupChooseRoom starts with hideLoading, so the
        // card is enabled again by the next line.
        this.showLoading();

        // Draws the cards from stored upselling data before any fetch. Without arguments or a
        // booking id, null is passed and the first two cards are hidden. fetchData is called only
        // when the booking was found.
        this.setupChooseRoom(this.getArguments() != null && this.getBookingId() != null ? bookingsDb.getUpsellingModel(this.getBookingId()) : null);
        this.setupUpgradeRoom(this.getArguments() != null && this.getBookingId() != null ? bookingsDb.getUpsellingUpgrade(this.getBookingId()) : null);
        if (this.booking != null) {
            presenter.fetchData(this.booking.getId());
        }

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling back into a view that is
        // being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The card is shown when any of the four availability lists has rooms; otherwise it is hidden.
     * Either way the automatic-assign card is redrawn at the end, even for a null model.
     */
    public final void setupChooseRoom(final RoomUpsellingModel model) {
        hideLoading();

        if (model != null && model.getRoomOptions() != null && (!Utils.isCollectionEmpty(model.getRoomOptions().getAvailableLaterRooms())
                || !Utils.isCollectionEmpty(model.getRoomOptions().getAvailableNowRooms())
                || !Utils.isCollectionEmpty(model.getRoomOptions().getAvailableRooms())
                || !Utils.isCollectionEmpty(model.getRoomOptions().getAvailableSoonRooms()))) {
            binding.chooseYourRoom.setVisibility(View.VISIBLE);
            binding.chooseYourRoom.setHeaderText(Utils.getString(this.getContext(), R.string.roomUpselling_chooseYourself_title));

            // With a description, only the word "available" is lowercased, e.g. "3 Sea View
            // available". Without one, the plural rooms string is used and the whole text is
            // lowercased.
            if (model.getAssignAvailableRoom() != null && model.getAssignAvailableRoom().getDescription() != null) {
                binding.chooseYourRoom.setRoomsAvailableText(String.format(
                        "%s %s %s",
                        model.getRoomOptions().getNumberOfAvailableRooms(),
                        model.getAssignAvailableRoom().getDescription(),
                        Utils.getString(this.getContext(), R.string.common_available).toLowerCase()));
            } else {
                binding.chooseYourRoom.setRoomsAvailableText(String.format(
                        "%s %s",
                        Utils.getQuantityString(this.getContext(), R.plurals.rooms, model.getRoomOptions().getNumberOfAvailableRooms()),
                        Utils.getString(this.getContext(), R.string.common_available)).toLowerCase());
            }
            binding.chooseYourRoom.setImage(model.getRoomOptions().getImage());

            // Takes the first two top features. With fewer than two, get throws and is caught, so
            // with one feature only the first slot is filled.
            try {
                binding.chooseYourRoom.setFeatureOneText(
                        model.getRoomOptions().getTopRoomFeatures().get(0).getDescription(),
                        model.getRoomOptions().getTopRoomFeatures().get(0).getNumberOfRooms(),
                        model.getRoomOptions().getTopRoomFeatures().get(0).getImageUrl());
                binding.chooseYourRoom.setFeatureTwoText(
                        model.getRoomOptions().getTopRoomFeatures().get(1).getDescription(),
                        model.getRoomOptions().getTopRoomFeatures().get(1).getNumberOfRooms(),
                        model.getRoomOptions().getTopRoomFeatures().get(1).getImageUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.chooseYourRoom.setPricePrefix("+");

            // Keeps only the integer part of the amount. A minimum of "25.50" in EUR is shown as
            // "EUR 25" after the "+" prefix.
            final String[] minimumAmountArr = model.getRoomOptions().getMinimumAmount().split("\\.");
            binding.chooseYourRoom.setColoredPriceText(model.getRoomOptions().getCurrency() + " " + minimumAmountArr[0]);

            binding.chooseYourRoom.getLayout().setOnClickListener(v -> presenter.onChooseYourRoomClicked(model));
        } else {
            binding.chooseYourRoom.setVisibility(View.GONE);
        }

        this.setupWeChooseRoom(model);
    }

    /**
     * Upgrade is set up before choose. The view context key falls back to "FullScreen" only when
     * there are no arguments, and a blank key leaves the header untouched.
     */
    @Override
    public final void setupOptions(RoomUpsellingModel chooseRoom, UpgradeRoomOptions upgradeRoom) {
        this.setupUpgradeRoom(upgradeRoom);
        this.setupChooseRoom(chooseRoom);

        String viewContextKey = "FullScreen";
        if (this.getArguments() != null) {
            viewContextKey = this.getArguments().getString("ViewContextKey");
        }

        if (!TextUtils.isBlank(viewContextKey)) {
            try {
                final ChooseRoomCommons.ViewContexts viewContext = ChooseRoomCommons.ViewContexts.valueOf(viewContextKey);
                // Branches on the enum's declaration order: ordinal 0 collapses and ordinal 1
                // expands, while any other constant leaves the header as it is. An unknown name
                // makes valueOf throw IllegalArgumentException, which is caught and logged.
                switch (viewContext.ordinal()) {
                    case 0:
                        this.collapse();
                        break;
                    case 1:
                        this.expand();
                        break;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public final void setupUpgradeRoom(final UpgradeRoomOptions model) {
        // The card is set up only when at least one room is available. Otherwise it is hidden.
        if (model != null && model.getAvailableRoomCount() != 0) {
            binding.upgradeYourRoom.setVisibility(View.VISIBLE);
            binding.upgradeYourRoom.setHeaderText(Utils.getString(this.getContext(), R.string.roomUpselling_upgradeRoom));
            binding.upgradeYourRoom.setRoomsAvailableText(String.format("%s %s", Utils.getQuantityString(this.getContext(), R.plurals.rooms, model.getAvailableRoomCount()), Utils.getString(this.getContext(), R.string.common_available)).toLowerCase());
            // The card image comes from the first room option.
            binding.upgradeYourRoom.setImage(model.getRoomOptions().get(0).getImage());

            try {
                // findTopRoomFeature failures, or a null feature, are caught here, leaving the
                // remaining feature slots unset.
                RoomFeature firstFeature = model.findTopRoomFeature(0);
                binding.upgradeYourRoom.setFeatureOneText(firstFeature.getDescription(), firstFeature.getNumberOfRooms(), firstFeature.getImageUrl());

                RoomFeature secondFeature = model.findTopRoomFeature(1);
                binding.upgradeYourRoom.setFeatureTwoText(secondFeature.getDescription(), secondFeature.getNumberOfRooms(), secondFeature.getImageUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Finds the lowest integer price across all room options, starting from
            // Integer.MAX_VALUE as text. For "120.00" EUR and "95.50" USD, 95 wins, and the card
            // shows "USD 95" after the "from" prefix. A price equal to the current minimum keeps
            // the earlier room's currency, since the comparison is strict.
            String minimumAmount = String.valueOf(Integer.MAX_VALUE);
            String currencyCode = "";
            for (RoomUpsellingRoomModel room: model.getRoomOptions()) {
                final String[] amount = room.getMinimumAmount().split("\\.");

                if (Integer.parseInt(minimumAmount) > Integer.parseInt(amount[0])) {
                    minimumAmount = amount[0];
                    currencyCode = room.getCurrency();
                }
            }
            binding.upgradeYourRoom.setPricePrefix(Utils.getString(this.getContext(), R.string.chooseRoom_price_from));
            minimumAmount = minimumAmount.split("\\.")[0];
            binding.upgradeYourRoom.setColoredPriceText(currencyCode + " " + minimumAmount);

            binding.upgradeYourRoom.getLayout().setOnClickListener(v -> presenter.onUpgradeRoomClicked(model));
        } else {
            binding.upgradeYourRoom.setVisibility(View.GONE);
        }
    }

    /**
     * The image and the no-extra-charge prefix are set whatever the model holds. A specific
     * assigned room number switches the card to a header naming that room; otherwise generic texts
     * are shown.
     */
    public final void setupWeChooseRoom(final RoomUpsellingModel model) {
        if (this.booking != null) {
            binding.weChooseRoom.setImage(this.booking.getHotelImageUrl());
        }
        binding.weChooseRoom.setPricePrefix(Utils.getString(getContext(), R.string.roomUpselling_noExtraCharge));

        if (model != null && model.getAssignAvailableRoom() != null && model.getAssignAvailableRoom().getNumber() != null) {
            AvailableRoomModel availableRoom = model.getAssignAvailableRoom();
            String roomNumber = Utils.getString(getContext(), R.string.common_roomWithNumber, availableRoom.getNumber());
            String headerText = Utils.getString(getContext(), R.string.roomUpselling_automaticAssign_specificRoomTitle, roomNumber);
            SpannableString ss = new SpannableString(headerText);

            // Purple is the fallback when the hotel color is null or Color.parseColor rejects it.
            // Any exception from the lookup is logged and the fallback is kept.
            int roomNumberColor = Utils.getColor(getContext(), R.color.AG_Purple);
            try {
                if (this.booking.getHotelColor() != null) {
                    roomNumberColor = Color.parseColor(this.booking.getHotelColor());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Colors the first occurrence of the room-number text inside the header. If the
                // localized header does not contain it, indexOf gives -1, setSpan throws, and the
                // header stays uncolored.
                ss.setSpan(new ForegroundColorSpan(roomNumberColor), headerText.indexOf(roomNumber), headerText.indexOf(roomNumber) + roomNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.weChooseRoom.setHeaderText(ss);
            binding.weChooseRoom.setRoomsAvailableText(Utils.getString(this.getContext(), R.string.roomUpselling_automaticAssign_specificRoomSubtitle));
            ChooseRoomComponent weChooseRoom = binding.weChooseRoom;
            // The subtitle under a specific room is set in bold, unlike the generic subtitle.
            weChooseRoom.fontProvider.setFont(weChooseRoom.binding.roomsAvailable, "Poppins-Bold");
        } else {
            binding.weChooseRoom.setHeaderText(Utils.getString(this.getContext(), R.string.roomUpselling_automaticAssign_title));
            binding.weChooseRoom.setRoomsAvailableText(Utils.getString(this.getContext(), R.string.roomUpselling_automaticAssign_subtitle));
        }

        // Bound on every call, so each redraw replaces the previous listener.
        binding.weChooseRoom.getLayout().setOnClickListener(v -> presenter.onAutomaticAssignClicked());
    }

    @Override
    public final void showError(String message) {
        // Re-enables the automatic-assign card before the base class shows the error.
        hideLoading();
        super.showError(message);
    }

    @Override
    public final void updateJourney() {
        // Records the journey type "SkippedChooseRoom" on the host. A missing or non-CheckInView
        // activity throws, and the exception is caught and logged.
        try {
            ((CheckInView) getActivity()).updateJourneyType("SkippedChooseRoom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getBookingId() {
        return this.getArguments() != null ? this.getArguments().getString("BookingId") : null;
    }

    @Override
    public final void hideLoading() {
        // Loading state only toggles whether the automatic-assign card accepts clicks; the other
        // two cards are not affected.
        binding.weChooseRoom.getLayout().setEnabled(true);
    }

    @Override
    public final void showLoading() {
        binding.weChooseRoom.getLayout().setEnabled(false);
    }
}
