/*
 * Shows a bottom-sheet dialog where the user picks a number of rooms, adults and two child age
 * groups for a stay search, backed by the filter saved for the current user in Preferences.
 * onCreateView loads that saved filter, seeds the room, adult and child steppers and the per-room
 * list adapter from it, and wires the done, expand and scroll handlers. The room stepper calls
 * back into onValueChanged, which adds or removes one room and re-clamps the guest steppers; the
 * adapter's plus and minus lambdas route to plusButtonInConfigClicked and
 * minusButtonInConfigClicked, which change guest counts and then refresh which plus and minus
 * signs are highlighted against a 40-guest cap. Pressing done copies the stepper values into the
 * stored filter, saves it and passes it to the IRoomFilterSheetFragment listener, which must be
 * assigned before the sheet is cancelled, slid or completed.
 */
package ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomSheetBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Base.CustomLinearLayoutManager;
import ag.app.android.view.BookAStay.BookAStay.BookAStayFilterAdapter;
import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.ChooseRoomExpandView;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

/**
 * The adapter listener interfaces are implemented with empty bodies; the plus and minus clicks
 * that matter go through the lambdas assigned to the adapter in onCreateView.
 */
public class RoomFilterSheetFragment extends BaseSheetFragment implements AgSingleStepper.AgStepperListener,
        BookAStayFilterAdapter.AmountInAdapterListener, BookAStayFilterAdapter.PlusButtonAdapterListener, BookAStayFilterAdapter.MinusButtonAdapterListener {

    /*
* DI's
* */
    @Inject
    public FontProvider fontProvider;
    /**
     * Like fontProvider, this field is assigned again from the application component in
     * onCreateView, so code that runs after view creation sees the component's instances.
     */
    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;

    /*
    * Variables
    * */
    public ChooseRoomSheetBinding binding;
    /**
     * Created only on the first onCreateView that finds a saved filter, and kept for later views
     * of the same fragment; onValueChanged, setValues and the config handlers all read it.
     */
    public BookAStayFilterAdapter roomFilterAdapter;
    /**
     * Starts true so that the first scroll away from the bottom fades the shadow in; it is reset
     * to true whenever the bottom is reached again, which limits the fade-in to once per
     * departure.
     */
    public boolean scrolledToBottom = true;
    /**
     * Set by the host; onCancel, the sheet slide callback and the done button all call it without
     * a null check.
     */
    public IRoomFilterSheetFragment iRoomFilterSheetFragment;
    /**
     * Mirrors the expand button; when true, setValues also refreshes the per-room highlights
     * through plusButtonInConfigClicked.
     */
    public boolean configVisible = false;

    /**
     * Filled by getMetrics in onCreateView; both the sheet height and the peek height are derived
     * from its heightPixels.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    public int total = 0;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the dialog's enter and exit animation style to the window of the dialog built in
        // onCreateDialog.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling by back press or an outside tap is reported to the host through the same
        // onSlideDown call as a drag.
        iRoomFilterSheetFragment.onSlideDown();
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final int diff = displayMetrics.heightPixels / 27;

        // The superclass is expected to build a BottomSheetDialog; the cast fails otherwise.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        //noinspection ConstantConditions
        dialog.setOnShowListener(dialog1 -> {
            // The Material bottom sheet container is only found once the dialog is showing, which
            // is why the behavior is configured inside the show listener.
            @SuppressWarnings("ConstantConditions") FrameLayout bottomSheet = ((BottomSheetDialog) dialog1).findViewById(R.id.design_bottom_sheet);
            //noinspection ConstantConditions
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(displayMetrics.heightPixels - diff);
            // Expanding straight away opens the sheet at full height instead of stopping at the
            // peek height set just above.
            BottomSheetBehavior.from(bottomSheet).setState((BottomSheetBehavior.STATE_EXPANDED));
            // onStateChanged does nothing; onSlide reports onSlideDown to the host for every slide
            // event, whatever the direction or offset, so the host may be called many times per
            // drag.
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    iRoomFilterSheetFragment.onSlideDown();
                }
            });
        });
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceStateState) {
        View view = inflater.inflate(R.layout.choose_room_sheet, container, false);
        // The binding wraps the inflated view, and every later handler reaches the steppers and
        // the list through it.
        binding = ChooseRoomSheetBinding.bind(view);

        /*
         * BTW: get components from parent
         * */
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        //get app components from parent
        fontProvider = component.fontProvider.get();
        // These three dependencies come from the application's component; the casts require the
        // fragment to be attached to an activity whose application is that application class.
        logger = component.providesLoggerProvider.get();
        preferences = component.preferences();

        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division; for a 1920 px tall screen, diff is 71, so the root view is 1849 px
        // tall, leaving a strip of the screen above the sheet.
        final int diff = displayMetrics.heightPixels / 27;
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels - diff));

        // May be null when no filter was saved; that case drives the fallback defaults set further
        // down.
        BookAStayFilter bookAStayFilterOld = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());

        // Stays empty when the fragment has no arguments; the title below follows the same
        // pattern.
        String subTitle = "";
        if (getArguments() != null) {
            subTitle = getArguments().getString("SUB_TITLE_TEXT");
        }

        // Set without animation first; the same subtitle is set again through the animated setter
        // after the steppers are configured.
        if(!TextUtils.isBlank(subTitle)) {
            binding.navBar.setActivityTitleBodyNoAnimations(subTitle);
        }

        String titleText = "";
        if (getArguments() != null) {
            titleText = getArguments().getString("TITLE_TEXT");
        }

        if(!TextUtils.isBlank(titleText)) {
            binding.navBar.setActivityTitleHeaderNoAnimations(titleText);
        }

        // With no adapter, which happens when no filter was saved, done only dismisses the sheet
        // and neither saves anything nor notifies the host.
        binding.crsDoneButton.setOnClickListener(view1 -> {
            if (roomFilterAdapter != null) {
                String currentUserId = preferences.getCurrentUser().getUserId();
                BookAStayFilter bookAStayFilter = preferences.getSelectedBookAStayFilter(currentUserId);
                bookAStayFilter.setRoomFilterList(roomFilterAdapter.getBookAStayFilterList());
                bookAStayFilter.setAdults(binding.crsAdultsSingleStep.getValue());
                // The first room takes the adults chosen that the other rooms do not hold.
                int adultsInOtherRooms = 0;
                for (int i = 1; i < bookAStayFilter.getRoomFilterList().size(); i++) adultsInOtherRooms += bookAStayFilter.getRoomFilterList().get(i).getAdults();
                // Example: 5 adults chosen with 3 rooms holding 2, 2 and 1 adults; rooms 1 and 2
                // sum to 3, so room 0 is set to 5 - 3 = 2.
                bookAStayFilter.getRoomFilterList().get(0).setAdults(bookAStayFilter.getAdults() - adultsInOtherRooms);
                // The first value of the double stepper is stored as young children and the second
                // as children.
                bookAStayFilter.setYoungChildren(binding.crsChildrenDoubleStep.getValue1());
                bookAStayFilter.setChildren(binding.crsChildrenDoubleStep.getValue2());
                preferences.setSelectedBookAStayFilter(currentUserId, bookAStayFilter);
                iRoomFilterSheetFragment.onDoneClicked(bookAStayFilter);
            }
            dismiss();
        });

        // Expanding scrolls the content back to the top; collapsing runs setValues, which needs
        // roomFilterAdapter to exist.
        binding.crsExpandButton.setOnClickListener((ChooseRoomExpandView.ExpandViewListener) expanded -> {
            configVisible = expanded;
            if(expanded) {
                binding.crsScrollView.smoothScrollTo(0, 0);
            } else {
                setValues();
            }

        });

        // When the adults stepper reaches its top value, the child values are reset to 1 and 0.
        binding.crsAdultsSingleStep.setTopValueListener(() -> binding.crsChildrenDoubleStep.setValues(1, 0));

        binding.crsChildrenDoubleStep.setTopValueListener(() -> {
            // Reaching the children's top value recomputes the plus-sign highlights through
            // setValues.
            setValues();
        });

        // Room count changes arrive in onValueChanged through this listener.
        binding.crsRoomSingleStep.listener = this;
        binding.crsAdultsSingleStep.setMainTextText(Utils.getString(getContext(), R.string.bookAStay_adults));
        binding.crsRoomSingleStep.setMainTextText(Utils.getString(getContext(), R.string.bookAStay_rooms));
        if(!TextUtils.isBlank(subTitle)) {
            binding.navBar.setActivityTitleBody(subTitle);
        }
        binding.crsChildrenDoubleStep.setHeaderText(Utils.getString(getContext(), R.string.bookAStay_children));
        binding.crsChildrenDoubleStep.setTexts(Utils.getString(getContext(), R.string.bookAStay_set_age_under_2), getString(R.string.bookAStay_set_age_2_to_17));

        binding.crsScrollView.setSmoothScrollingEnabled(true);
        // diff1 is how far the content's bottom lies below the visible bottom; for example,
        // content bottom 1500 with a 1000 px view scrolled by 500 gives 0, which counts as the
        // bottom, so the shadow fades out.
        binding.crsScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View view1 = binding.crsScrollView.getChildAt(0);
            int diff1 = (view1.getBottom() - (binding.crsScrollView.getHeight() + binding.crsScrollView.getScrollY()));

            if (diff1 <= 0) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                alphaAnimation.setDuration(300);
                binding.crsShadow.startAnimation(alphaAnimation);
                binding.crsShadow.setVisibility(View.INVISIBLE);
                scrolledToBottom = true;
            } else {
                // Without this flag the fade-in would restart on every scroll event while away
                // from the bottom.
                if (scrolledToBottom) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                    alphaAnimation.setDuration(300);
                    binding.crsShadow.startAnimation(alphaAnimation);
                    binding.crsShadow.setVisibility(View.VISIBLE);
                    scrolledToBottom = false;
                }
            }
        });

        // Lets each child group go down to zero, which the minus checks below compare against.
        binding.crsChildrenDoubleStep.setMinimumThreshold(0);

        // The plus and minus lambdas capture the filter loaded on this first pass; when the
        // adapter is reused in the else branch they are kept as they are, and only the list and
        // RecyclerView binding are refreshed.
        if (bookAStayFilterOld != null) {
            if (roomFilterAdapter == null) {
                CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
                roomFilterAdapter = new BookAStayFilterAdapter(
                        bookAStayFilterOld.getRoomFilterList(), getContext(), fontProvider,
                        logger, this, this, this);
                binding.crsRoomFilterList.setLayoutManager(layoutManager);
                binding.crsRoomFilterList.setAdapter(roomFilterAdapter);
                // These replace the listeners passed to the constructor, so adapter clicks reach
                // the config methods instead of the empty overrides.
                roomFilterAdapter.mPlusButtonAdapterListener = id -> plusButtonInConfigClicked(bookAStayFilterOld, id);
                roomFilterAdapter.mMinusButtonAdapterListener = id -> minusButtonInConfigClicked(bookAStayFilterOld, id);
            } else {
                roomFilterAdapter.roomFilterList = bookAStayFilterOld.getRoomFilterList();
                binding.crsRoomFilterList.setLayoutManager(new CustomLinearLayoutManager(getContext()));
                binding.crsRoomFilterList.setAdapter(roomFilterAdapter);
                // Rebinds every row of the newly assigned list on the fresh RecyclerView.
                roomFilterAdapter.notifyItemRangeChanged(0, roomFilterAdapter.roomFilterList.size());
            }
        }

        // With a saved list, adults come from the filter unless the list is empty or adults is 0,
        // in which case the value is 1; without a saved filter, one room and one of each child
        // group are shown and the adults stepper keeps its layout default.
        if (bookAStayFilterOld != null && bookAStayFilterOld.getRoomFilterList() != null) {
            if (!Utils.isCollectionEmpty(bookAStayFilterOld.getRoomFilterList()) && bookAStayFilterOld.getAdults() != 0) {
                binding.crsAdultsSingleStep.setValue(bookAStayFilterOld.getAdults());
            } else {
                binding.crsAdultsSingleStep.setValue(1);
            }
            if (!Utils.isCollectionEmpty(bookAStayFilterOld.getRoomFilterList())) {
                // One adult per room is the floor, so with 3 saved rooms the adults stepper cannot
                // go below 3.
                binding.crsAdultsSingleStep.setMinimumThreshold(bookAStayFilterOld.getRoomFilterList().size());
                binding.crsRoomSingleStep.setValue(bookAStayFilterOld.getRoomFilterList().size());
                binding.crsChildrenDoubleStep.setValues(bookAStayFilterOld.getYoungChildren(), bookAStayFilterOld.getChildren());
            }
        } else {
            binding.crsRoomSingleStep.setValue(1);
            binding.crsChildrenDoubleStep.setValues(1, 1);
        }

        // 8 is the room ceiling used here and in onValueChanged; the plus sign is dimmed at 8 and
        // the minus sign at the stepper's minimum.
        binding.crsRoomSingleStep.highlightPlusSign(binding.crsRoomSingleStep.getValue() != 8);
        binding.crsRoomSingleStep.highlightMinusSign(binding.crsRoomSingleStep.getValue() != binding.crsRoomSingleStep.getMinValue());

        int adults = binding.crsAdultsSingleStep.getValue();
        int children = binding.crsChildrenDoubleStep.getValue1();
        int toddlers = binding.crsChildrenDoubleStep.getValue2();
        // Example: 30 adults plus 6 and 4 children gives 40, which dims every guest plus sign;
        // this check only matches exactly 40.
        int total = adults + children + toddlers;

        if (total == 40) {
            binding.crsAdultsSingleStep.highlightPlusSign(false);
            binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
        } else {
            binding.crsAdultsSingleStep.highlightPlusSign(true);
            binding.crsChildrenDoubleStep.highlightPlusSign(0, true);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, true);
        }

        binding.crsAdultsSingleStep.highlightMinusSign(binding.crsAdultsSingleStep.getValue() != binding.crsAdultsSingleStep.getMinValue());
        binding.crsChildrenDoubleStep.highlightMinusSign(0, binding.crsChildrenDoubleStep.getValue1() > binding.crsChildrenDoubleStep.getMinValue());
        binding.crsChildrenDoubleStep.highlightMinusSign(1, binding.crsChildrenDoubleStep.getValue2() > binding.crsChildrenDoubleStep.getMinValue());

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tags support requests made from this sheet with the rooms-or-guests feature.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RoomsOrGuests.name());
    }

    @Override
    public final void onValueChanged(int newValue) {
        if (roomFilterAdapter != null) {
            // Each call appends exactly one room, however far newValue is above the current count,
            // and never grows past 8 rooms.
            if(roomFilterAdapter.getItemCount() < newValue && roomFilterAdapter.getItemCount() != 8) {
                try {
                    roomFilterAdapter.roomFilterList.add(new RoomFilter());
                    roomFilterAdapter.notifyItemRangeChanged(0, roomFilterAdapter.roomFilterList.size());
                } catch (Exception e) {
                    roomFilterAdapter.logger.logW("BookAStayFilterAdapter: Failed to add room");
                }
                // Keeps at least one adult per room: with 2 adults and a third room added, adults
                // rises to 3.
                if(binding.crsAdultsSingleStep.getValue() < binding.crsRoomSingleStep.getValue()) {
                    binding.crsAdultsSingleStep.setValue(binding.crsAdultsSingleStep.getValue() + 1);
                }
                if(roomFilterAdapter.getItemCount() == 8) {
                    binding.crsRoomSingleStep.highlightPlusSign(false);
                }
                if(roomFilterAdapter.getItemCount() == 8) {
                    binding.crsRoomSingleStep.highlightPlusSign(false);
                }
            } else {
                // Shrinking removes one room per call from the end, never below a single room.
                if(roomFilterAdapter.getItemCount() > newValue) {
                    try {
                        // Keep at least one room; drop the last one
                        if (roomFilterAdapter.getItemCount() > 1) {
                            int lastIndex = roomFilterAdapter.getItemCount() - 1;
                            roomFilterAdapter.roomFilterList.remove(lastIndex);
                            roomFilterAdapter.notifyItemRemoved(lastIndex);
                        }
                    } catch (Exception e) {
                        roomFilterAdapter.logger.logW("BookAStayFilterAdapter: Failed to remove room");
                    }
                }
            }

            // Re-applies the one-adult-per-room floor after the room count changed; at the floor
            // the minus sign is dimmed.
            binding.crsAdultsSingleStep.setMinimumThreshold(roomFilterAdapter.getItemCount());
            if(binding.crsAdultsSingleStep.getValue() == binding.crsAdultsSingleStep.getMinValue()) {
                binding.crsAdultsSingleStep.setValue(binding.crsAdultsSingleStep.getMinValue());
                binding.crsAdultsSingleStep.highlightMinusSign(false);
            }

            // Despite its name, this local is the first child value plus one; if that would pass
            // the stepper's maximum, the first value is clamped to the maximum and its plus sign
            // dimmed. The block below does the same for the second value.
            int adults = binding.crsChildrenDoubleStep.getValue1() + 1;
            if(adults > binding.crsChildrenDoubleStep.getMaxValue()) {
                binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getMaxValue(), binding.crsChildrenDoubleStep.getValue2());
                binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
            }

            int toddlers = binding.crsChildrenDoubleStep.getValue2() + 1;
            if(toddlers > binding.crsChildrenDoubleStep.getMaxValue()) {
                binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getValue1(), binding.crsChildrenDoubleStep.getMaxValue());
                binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
            }

            // Rebinds all rows after the additions, removals and clamping above.
            roomFilterAdapter.notifyDataSetChanged();

            // The filter read from preferences is updated here but not passed to
            // setSelectedBookAStayFilter; the done button is where the filter is written back.
            String currentUserId = preferences.getCurrentUser().getUserId();
            BookAStayFilter bookAStayFilter = preferences.getSelectedBookAStayFilter(currentUserId);
            bookAStayFilter.setRoomFilterList(roomFilterAdapter.getBookAStayFilterList());
            bookAStayFilter.setAdults(binding.crsAdultsSingleStep.getValue());
            bookAStayFilter.setYoungChildren(binding.crsChildrenDoubleStep.getValue1());
            bookAStayFilter.setChildren(binding.crsChildrenDoubleStep.getValue2());
        }
    }


    /**
     *
     * @param id this is the id
     *           1 = add / subtract Adults
     *           2 = add / subtract toddlers
     *           3 = add / subtract children
     */
    public final void plusButtonInConfigClicked(BookAStayFilter bookAStayFilterOld, int id) {
        // Only acts when the passed filter has rooms and a non-zero adult count, and only while
        // fewer than 40 guests are chosen; id 1 raises adults, 2 the first child value, 3 the
        // second, and any other id skips the switch.
        if(bookAStayFilterOld != null && !Utils.isCollectionEmpty(bookAStayFilterOld.getRoomFilterList()) && bookAStayFilterOld.getAdults() != 0) {
            int adults = binding.crsAdultsSingleStep.getValue();
            int children = binding.crsChildrenDoubleStep.getValue1();
            int toddlers = binding.crsChildrenDoubleStep.getValue2();
            int total = adults + children + toddlers;
            if(total < 40) {
                switch (id) {
                    case 1: {
                        binding.crsAdultsSingleStep.setValue(binding.crsAdultsSingleStep.getValue() + 1);
                        break;
                    }
                    case 2: {
                        binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getValue1() + 1, binding.crsChildrenDoubleStep.getValue2());
                        break;
                    }
                    case 3: {
                        binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getValue1(), binding.crsChildrenDoubleStep.getValue2() + 1);
                        break;
                    }
                }
            }
        }

        int adults = binding.crsAdultsSingleStep.getValue();
        int children = binding.crsChildrenDoubleStep.getValue1();
        int toddlers = binding.crsChildrenDoubleStep.getValue2();
        int total = adults + children + toddlers;

        // This refresh compares the total with the adults stepper's maximum and also toggles the
        // highlight of every room row in the adapter, so roomFilterAdapter must exist.
        if (total >= binding.crsAdultsSingleStep.getMaxValue()) {
            binding.crsAdultsSingleStep.highlightPlusSign(false);
            binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
            for (int i = 0; i < roomFilterAdapter.getItemCount(); i++) {
                roomFilterAdapter.setHighlight(i, false);
            }
        } else {
            binding.crsAdultsSingleStep.highlightPlusSign(true);
            binding.crsChildrenDoubleStep.highlightPlusSign(0, true);
            binding.crsChildrenDoubleStep.highlightPlusSign(1,true);
            for (int i = 0; i < roomFilterAdapter.getItemCount(); i++) {
                roomFilterAdapter.setHighlight(i, true);
            }
        }

        // A minus sign stays highlighted only while its value is above the stepper's minimum.
        binding.crsAdultsSingleStep.highlightMinusSign(binding.crsAdultsSingleStep.getValue() > binding.crsAdultsSingleStep.getMinValue());
        binding.crsChildrenDoubleStep.highlightMinusSign(0, binding.crsChildrenDoubleStep.getValue1() > binding.crsChildrenDoubleStep.getMinValue());
        binding.crsChildrenDoubleStep.highlightMinusSign(1, binding.crsChildrenDoubleStep.getValue2() > binding.crsChildrenDoubleStep.getMinValue());
    }
    /**
     *
     * @param id this is the id
     *           1 = add / subtract Adults
     *           2 = add / subtract toddlers
     *           3 = add / subtract children
     */
    private void minusButtonInConfigClicked(BookAStayFilter bookAStayFilterOld, int id) {

        // Runs only when the passed filter and a non-empty adapter list exist; the highlight
        // refresh after the switch runs regardless.
        if(bookAStayFilterOld != null && roomFilterAdapter != null && !Utils.isCollectionEmpty(roomFilterAdapter.getBookAStayFilterList())) {
            switch (id) {
                case 1: {
                    // Computed from the passed filter's adult count rather than the stepper; with
                    // 4 adults there and 3 rooms, 3 is not below the room count, so the stepper is
                    // set to 3.
                    int adults = bookAStayFilterOld.getAdults() - 1;
                    //Make sure there is atleast 1 "adult" for each room
                    if (adults >= roomFilterAdapter.getItemCount()) {
                        binding.crsAdultsSingleStep.setValue(bookAStayFilterOld.getAdults() - 1);
                    }
                    break;
                }
                case 2: {
                    // Child values only decrease while above the stepper's minimum, which
                    // onCreateView sets to 0.
                    if (binding.crsChildrenDoubleStep.getValue1() > binding.crsChildrenDoubleStep.getMinValue()) {
                        binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getValue1() - 1, binding.crsChildrenDoubleStep.getValue2());
                    }
                    break;
                }
                case 3: {
                    if (binding.crsChildrenDoubleStep.getValue2() > binding.crsChildrenDoubleStep.getMinValue()) {
                        binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getValue1(), binding.crsChildrenDoubleStep.getValue2() - 1);
                    }
                    break;
                }
            }
        }

        int adults = binding.crsAdultsSingleStep.getValue();
        int children = binding.crsChildrenDoubleStep.getValue1();
        int toddlers = binding.crsChildrenDoubleStep.getValue2();
        int total = adults + children + toddlers;

        // Same highlight refresh as after an increase, so plus signs reappear once the total drops
        // below the stepper's maximum.
        if (total >= binding.crsAdultsSingleStep.getMaxValue()) {
            binding.crsAdultsSingleStep.highlightPlusSign(false);
            binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
            for (int i = 0; i < roomFilterAdapter.getItemCount(); i++) {
                roomFilterAdapter.setHighlight(i, false);
            }
        } else {
            binding.crsAdultsSingleStep.highlightPlusSign(true);
            binding.crsChildrenDoubleStep.highlightPlusSign(0, true);
            binding.crsChildrenDoubleStep.highlightPlusSign(1,true);
            for (int i = 0; i < roomFilterAdapter.getItemCount(); i++) {
                roomFilterAdapter.setHighlight(i, true);
            }
        }

        binding.crsAdultsSingleStep.highlightMinusSign(binding.crsAdultsSingleStep.getValue() > binding.crsAdultsSingleStep.getMinValue());
        binding.crsChildrenDoubleStep.highlightMinusSign(0, binding.crsChildrenDoubleStep.getValue1() > binding.crsChildrenDoubleStep.getMinValue());
        binding.crsChildrenDoubleStep.highlightMinusSign(1, binding.crsChildrenDoubleStep.getValue2() > binding.crsChildrenDoubleStep.getMinValue());
    }

    /**
     * Left empty; adapter clicks are handled by the lambdas assigned in onCreateView.
     */
    @Override
    public final void onMinusButtonInAdapterClicked(int id) {
    }

    @Override
    public final void onPlusButtonInAdapterClicked(int id) {
    }

    /**
     * Implemented by the host; onDoneClicked receives the filter after it has been saved, and
     * onSlideDown is called on cancel and on every slide of the sheet.
     */
    public interface IRoomFilterSheetFragment {
        void onDoneClicked(@NonNull BookAStayFilter bookAStayFilter);

        void onSlideDown();
    }

    /**
     * Copies the current stepper and adapter values into the filter object returned by preferences
     * without saving it, then refreshes the guest plus signs against 40 and rebinds the rows; it
     * needs roomFilterAdapter to exist.
     */
    public final void setValues() {
        String currentUserId = preferences.getCurrentUser().getUserId();
        BookAStayFilter bookAStayFilter = preferences.getSelectedBookAStayFilter(currentUserId);
        bookAStayFilter.setRoomFilterList(roomFilterAdapter.getBookAStayFilterList());
        bookAStayFilter.setAdults(binding.crsAdultsSingleStep.getValue());
        bookAStayFilter.setYoungChildren(binding.crsChildrenDoubleStep.getValue1());
        bookAStayFilter.setChildren(binding.crsChildrenDoubleStep.getValue2());

        int adults = binding.crsAdultsSingleStep.getValue();
        int children = binding.crsChildrenDoubleStep.getValue1();
        int toddlers = binding.crsChildrenDoubleStep.getValue2();
        int total = adults + children + toddlers;

        if (total >= 40) {
            binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
            binding.crsAdultsSingleStep.highlightPlusSign(false);
        } else {
            binding.crsChildrenDoubleStep.highlightPlusSign(0, true);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, true);
            binding.crsAdultsSingleStep.highlightPlusSign(true);
        }

        roomFilterAdapter.notifyDataSetChanged();

        if (configVisible) {
            // Id 4 matches no case in plusButtonInConfigClicked, so this call changes no counts
            // and only recomputes the plus and minus highlights, including those of the room rows.
            plusButtonInConfigClicked(bookAStayFilter, 4);
        }
    }
}
