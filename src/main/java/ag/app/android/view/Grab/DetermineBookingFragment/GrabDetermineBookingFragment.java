/*
 * Runs the screen that finds a guest's hotel bookings and adds them to their trips. onCreateView
 * builds the presenter and the view bindings, then picks the first step: collect missing personal
 * details, search the hotel straight away, or ask for an arrival date. The date picker, the
 * booking-number field and the search button feed values into the presenter. The presenter calls
 * back through the DetermineBookingView methods to show the found bookings, a not-found panel,
 * booking-number checks or errors. Fragment and presenter share state through the presenter's
 * public fields: user, grabModel, the arrival and departure dates, bookingsToGrab and
 * hasTextWatcher. The adapter's grabModels list holds the found bookings while the user verifies
 * or removes them.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.FirebaseUtils.Tracer.FirebaseTracer;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.GrabUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookingInformationLayoutBinding;
import ag.app.android.aeroguest.databinding.DetermineBookingFragmentBinding;
import ag.app.android.aeroguest.databinding.GrabBookingNotFoundLayoutBinding;
import ag.app.android.aeroguest.databinding.GrabDetermineMulipleBookingsLayoutBinding;
import ag.app.android.aeroguest.databinding.GrabFoundMultipleBookingsBinding;
import ag.app.android.aeroguest.databinding.SetArrivalDateLayoutBinding;
import ag.app.android.aeroguest.databinding.SetDepartureDateLayoutBinding;
import ag.app.android.aeroguest.databinding.PmsNumberLayoutBinding;
import ag.app.android.view.Base.BaseActivityView;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Base.BaseView;
import ag.app.android.view.Grab.GrabActivityView;
import ag.app.android.view.Grab.GrabEnterBookingNumberFragment.GrabEnterBookingNumberFragment;
import ag.app.android.view.Grab.InformationFragment.GrabInformationFragment;
import ag.app.android.view.Grab.SelectDateFragment.SelectDateFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.adyen.checkout.sepa.UiHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.perf.metrics.Trace;
import com.ptrstovka.calendarview2.CalendarDay;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view. It also receives results from three child screens: the date-picker
 * sheet (onDoneClicked), the booking-number sheet (onConfirmClicked) and the personal-information
 * fragment (onInformationAdded).
 */
public class GrabDetermineBookingFragment extends BaseFragment implements DetermineBookingView, SelectDateFragment.DateSelectListener, GrabEnterBookingNumberFragment.BookingNoListener, GrabInformationFragment.InformationUpdatedListener {

    /**
     * Although these fields are annotated for injection, onCreateView assigns each of them from
     * the application component, overwriting any earlier value.
     */
    @Inject
    public DetermineBookingFragmentPresenter presenter;
    @Inject
    public UserDb userDb;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public AGLogger logger;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;

    /**
     * Created in onCreateView and started in showPMS. It is stopped when the user searches or
     * presses Done in the booking-number field, and the empty/filled counters are added to it in
     * between.
     */
    public FirebaseTracer tracer;
    /**
     * Captured in onAttach and used for animations, strings, keyboard hiding and the pager
     * adapter, so those calls do not hold the activity.
     */
    public Context applicationContext;
    /**
     * Root binding; the other binding fields below are shortcuts to its included layouts, taken
     * from it in onCreateView.
     */
    public DetermineBookingFragmentBinding binding;
    public GrabDetermineMulipleBookingsLayoutBinding determineMultipleBookingsBinding;
    public BookingInformationLayoutBinding bookingInformationBinding;
    public GrabBookingNotFoundLayoutBinding bookingNotFoundBinding;
    public SetArrivalDateLayoutBinding arrivalDateBinding;
    public SetDepartureDateLayoutBinding departureDateBinding;
    public GrabFoundMultipleBookingsBinding multipleBookingsFoundBinding;
    /**
     * Created on the first showFoundBookings call and reused afterwards. onConfirmClicked and
     * notMyBooking edit its grabModels list in place.
     */
    public GrabViewPagerAdapter adapter;
    public PmsNumberLayoutBinding enterPmsBinding;

    public GrabDetermineBookingFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the application context rather than the activity, so the reference outlives
        // activity recreation.
        applicationContext = context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetermineBookingFragmentBinding.inflate(inflater, container, false);

        // Every dependency below comes from this component's providers, not from field injection.
        DaggerIApplicationsComponent$IApplicationsComponentImpl applicationsComponent = ((AeroGuestApplication) requireActivity().getApplication()).component;

        fontProvider = applicationsComponent.fontProvider.get();

        // The presenter is built by hand, and its APIs, logger and Gson are set before attachView
        // so that the calls made further down already have them.
        presenter = new DetermineBookingFragmentPresenter();
        presenter.hotelApi = applicationsComponent.providesHotelApiProvider.get();
        presenter.v2hotelApi = applicationsComponent.providesShareBookingApiProvider.get();
        presenter.logger = applicationsComponent.providesLoggerProvider.get();
        presenter.gson = applicationsComponent.provideGsonProvider.get();
        applicationsComponent.providesContextProvider.get();

        userDb = applicationsComponent.userDbProvider.get();
        bookingsDb = applicationsComponent.bookingsDbProvider.get();
        logger = applicationsComponent.providesLoggerProvider.get();
        preferences = applicationsComponent.preferences();
        tracer = new FirebaseTracer("GrabBookingEnterReferenceNumberTrace");

        // Must run before the isViewAttached check below, otherwise no first step would be chosen.
        presenter.attachView(this);
        // These aliases must be assigned before any show* method runs, because those methods use
        // the shortcuts instead of binding.
        determineMultipleBookingsBinding = binding.determineMultipleBookingsLayout;
        enterPmsBinding = binding.enterPmsLayout;
        arrivalDateBinding = binding.arrivalDateLayout;
        bookingInformationBinding = binding.bookingInformationLayout;
        bookingNotFoundBinding = binding.bookingNotFoundLayout;
        departureDateBinding = binding.departureDateLayout;
        multipleBookingsFoundBinding = binding.multipleBookingsFound;

        User currentUser = preferences.getCurrentUser();
        // Booking options are looked up in the bookings database by the "GrabIdKey" argument; with
        // no arguments, grabModel stays null.
        GrabBookingResponseModel grabOptions = getArguments() != null ? bookingsDb.getGrabOptions(getArguments().getString("GrabIdKey")) : null;

        // isAgReadyHotel and grabBookingByHotelId below read these presenter fields, so they are
        // set first.
        presenter.user = currentUser;
        presenter.grabModel = grabOptions;

        // Chooses one of three first steps. If the user is missing, or has a blank first or last
        // name, or has no emails, the information fragment opens. Otherwise, for an AG-ready hotel
        // the search starts right away; for any other hotel the arrival-date step is shown. For
        // example, a user with both names but an empty email list gets the information fragment.
        if (presenter.isViewAttached()) {
            // setupView dereferences the user, so it is called only when one exists;
            // onInformationAdded fills the card later otherwise.
            if (currentUser != null) {
                presenter.getView().setupView(currentUser, grabOptions);
            }

            // Missing personal details have to be entered before grabbing
            if (currentUser == null
                    || TextUtils.isBlank(currentUser.getFirstName())
                    || TextUtils.isBlank(currentUser.getLastName())
                    || Utils.isCollectionEmpty(currentUser.getEmails())) {
                presenter.getView().showUserInformation();
            } else if (presenter.isAgReadyHotel()) {
                // The first hotel search for an AG-ready hotel sends neither an arrival date nor a
                // booking number.
                presenter.grabBookingByHotelId(null, null);
                // Each metric is a one-entry map whose counter is 1, built as an anonymous HashMap
                // subclass.
                presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                    put("GrabWasPresentedWithAgReadyHotel", 1);
                }});
            } else {
                presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                    put("GrabWasPresentedWithArrivalDate", 1);
                }});
                presenter.getView().showArrivalDate();
            }
        }

        // Sets the typefaces on the labels of every step layout, because the fonts are not set in
        // the layouts themselves.
        fontProvider.setPoppinsRegular(binding.bookingInformationLayout.informationLayout);
        fontProvider.setFont(binding.guidingText, "Poppins-Regular");
        fontProvider.setFont(binding.errorText, "Poppins-Regular");
        fontProvider.setFont(arrivalDateBinding.arrivalDateText, "Poppins-Regular");

        fontProvider.setFont(bookingInformationBinding.titleText, "Poppins-Bold");
        fontProvider.setFont(bookingNotFoundBinding.bookingNotFoundTitle, "Poppins-Bold");
        fontProvider.setFont(bookingNotFoundBinding.bookingNotFoundDescription, "Poppins-Regular");
        fontProvider.setFont(bookingNotFoundBinding.skipText, "Poppins-Bold");

        fontProvider.setFont(determineMultipleBookingsBinding.avoidPaperworkText, "Poppins-Bold");
        fontProvider.setFont(determineMultipleBookingsBinding.curatedExperiencesText, "Poppins-Bold");

        fontProvider.setFont(multipleBookingsFoundBinding.multipleBookingsTitle, "Poppins-Bold");
        fontProvider.setFont(multipleBookingsFoundBinding.multipleBookingsDescription, "Poppins-Regular");

        fontProvider.setFont(determineMultipleBookingsBinding.bookingsLeftText, "Poppins-Regular");
        fontProvider.setFont(determineMultipleBookingsBinding.bookingsLeftContent, "Poppins-Bold");
        fontProvider.setFont(determineMultipleBookingsBinding.foundMultipleBookingsTitle, "Poppins-Bold");

        fontProvider.setFont(departureDateBinding.departureDateText, "Poppins-Regular");

        // Opens the arrival picker as a bottom sheet. If an arrival date was already chosen, it is
        // first stored under "ArrivalDateKey"; the fragment registers itself so the choice comes
        // back through onDoneClicked.
        arrivalDateBinding.rootView.setOnClickListener(view -> {
            // Skips the click when the activity is gone or finishing, since the bottom sheet is
            // added through the child fragment manager.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            SelectDateFragment fragment = SelectDateFragment.newInstance("Arrival", Utils.getString(getContext(), R.string.grab_grabBooking), Utils.getString(getContext(), R.string.grab_selectArrival), presenter.grabModel.getHotelColor());

            if (presenter.arrivalDate != null) {
                userDb.storeDate("ArrivalDateKey", presenter.arrivalDate);
            }

            fragment.iDateSelectListener = GrabDetermineBookingFragment.this;
            UiHelpers.showBottomSheetFragment(fragment, getChildFragmentManager());
        });

        // Mirrors the arrival picker for the departure date, storing an earlier choice under
        // "DepartureDateKey".
        departureDateBinding.rootView.setOnClickListener(view -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            SelectDateFragment fragment = SelectDateFragment.newInstance("Departure", Utils.getString(getContext(), R.string.grab_grabBooking), Utils.getString(getContext(), R.string.grab_selectDepature), presenter.grabModel.getHotelColor());

            if (presenter.departureDate != null) {
                userDb.storeDate("DepartureDateKey", presenter.departureDate);
            }

            fragment.iDateSelectListener = GrabDetermineBookingFragment.this;
            UiHelpers.showBottomSheetFragment(fragment, getChildFragmentManager());
        });

        binding.searchButton.setOnClickListener(v -> onSearchClicked());
        // The add buttons claim the found bookings or add the entered one; skipping closes the activity after logging
        // the close metric.
        determineMultipleBookingsBinding.addToTripsButton.setOnClickListener(view -> presenter.claimBookings());
        // Sends the current text of the booking-number field to the presenter, even when it is
        // empty.
        bookingNotFoundBinding.addBookingToTripsButton.setOnClickListener(view -> presenter.createFakeBooking(enterPmsBinding.pmsNumberEditText.getText().toString()));

        bookingNotFoundBinding.skipText.setOnClickListener(view -> finishAfterLogging(GrabDetermineBookingFragment.this));

        // Tints the action buttons and the skip link with the hotel colour when one is set.
        // Color.parseColor throws on an unparseable colour string; the catch keeps the default
        // colours and lets the view still be returned.
        try {
            String hotelColor = presenter.grabModel.getHotelColor();
            if (!TextUtils.isBlank(hotelColor)) {
                binding.determineMultipleBookingsLayout.addToTripsButton.setColor(hotelColor);
                bookingNotFoundBinding.addBookingToTripsButton.setColor(hotelColor);
                multipleBookingsFoundBinding.pmsConfirmButton.setColor(hotelColor);
                binding.searchButton.setColor(hotelColor);
                bookingNotFoundBinding.skipText.setTextColor(Color.parseColor(hotelColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adds the hotel name and ID to the support context. If the activity is not a
        // BaseActivityView, or the data is missing, the exception is printed and the support
        // details are simply left out.
        try {
            BaseView baseView = (BaseActivityView) getActivity();
            baseView.setSupportFeatureContext(SupportEnums.SupportFeatures.CheckIn.label);
            baseView.addAdditionalSupportInformation("Hotel", presenter.grabModel.getHotelName());
            baseView.addAdditionalSupportInformation("HotelId", presenter.grabModel.getHotelId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    /**
     * For AG-ready hotels, shows the search button only while the booking-number field has text:
     * typing one character shows it, and deleting it hides it again. For other hotels it does
     * nothing. showPMS adds it at most once, tracked by presenter.hasTextWatcher, and
     * showMultipleBookingsFound removes it.
     */
    public final TextWatcher initialPMSTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!presenter.isAgReadyHotel()) {
                return;
            }

            if (charSequence.length() > 0) {
                binding.searchButton.setVisibility(View.VISIBLE);
            } else {
                binding.searchButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Grab Booking
     */

    public void onSearchClicked() {
        // Ends the trace that showPMS started, so it covers the time spent on the booking-number
        // step.
        tracer.stop();

        logger.withMetricI(new HashMap<String, Integer>() {{
            put("GrabDidEnterPmsNumber", 1);
        }});

        // Clears focus from any field and moves it to the top-level view, so the keyboard closes
        // and the field's listeners stop reacting before the search runs.
        Activity activity = getActivity();

        if (activity != null && activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }

        binding.topLevelView.requestFocus();
        Utils.hideKeyboard(getActivity());

        // AG-ready hotels search by hotel with the entered arrival date and the typed number.
        // Other hotels make no lookup: the trace records whether the number was left empty, and
        // the not-found panel opens so the booking can be added by hand.
        if (presenter.isAgReadyHotel()) {
            presenter.grabBookingByHotelId(presenter.enteredArrivalDate, enterPmsBinding.pmsNumberEditText.getText().toString());
        } else {
            String pmsNumber = enterPmsBinding.pmsNumberEditText.getText().toString();

            if (pmsNumber.isEmpty()) {
                tracer.increment("GrabBookingNumberWasEmpty");
            } else {
                tracer.increment("GrabBookingNumberWasFilledOut");
            }

            showBookingNotFound();
        }
    }

    /**
     * GrabInfromation Fragment Listener
     */

    @Override
    public void onInformationAdded(User user) {
        // Pops the information fragment that showUserInformation added to the back stack.
        getChildFragmentManager().popBackStack();

        // Hides the close button that showUserInformation turned on.
        try {
            ((GrabActivityView) getActivity()).showNavbarClose(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Refreshes the information card and the presenter's user, then continues like
        // onCreateView but without the personal-details check.
        setupView(user, presenter.grabModel);
        presenter.user = user;

        if (presenter.isAgReadyHotel()) {
            presenter.grabBookingByHotelId(presenter.enteredArrivalDate, null);
        } else {
            showArrivalDate();
        }
    }

    /**
     * Date Select Listener
     */

    public void onDoneClicked(CalendarDay day, String dateContext) {
        // Two formats are used: the yyyy-MM-dd string goes to the presenter and the support data,
        // and the MMM dd, yyyy string is shown on screen.
        String formattedTimeForWebsite;

        try {
            // With no day selected, the picker's result produces an error message and leaves every
            // field unchanged.
            if (day == null) {
                showError(Utils.getString(getContext(), R.string.rateHotelDialog_error));
                return;
            }

            formattedTimeForWebsite = DateUtils.formatDate(day.getDate(), "yyyy-MM-dd");
            String formattedTime = DateUtils.formatDate(day.getDate(), "MMM dd, yyyy");

            // Branches on the enum constant's ordinal, so reordering DateContexts changes which
            // branch runs. A context name that is not a constant makes valueOf throw
            // IllegalArgumentException, which the catch below swallows.
            switch (DetermineBookingFragmentPresenter.DateContexts.valueOf(dateContext).ordinal()) {
                case 0: // departure
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("GrabDidEnterDepartureDate", 1);
                    }});

                    // After a departure date is chosen, the booking-number step appears with the
                    // search button already visible and a hint marking the number as optional.
                    presenter.departureDate = day.getDate();
                    setTextWithAnimation(bookingInformationBinding.departureContent, formattedTime);
                    departureDateBinding.departureDateText.setText(formattedTime);
                    departureDateBinding.departureDateText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));

                    showPMS();
                    binding.searchButton.setVisibility(View.VISIBLE);

                    enterPmsBinding.pmsNumberEditText.setHint(applicationContext.getString(R.string.grab_enterBookingNumberOptional));
                    break;
                case 1: // arrival
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("GrabDidEnterArrivalDate", 1);
                    }});

                    // Stores the arrival date and shows it both on the information card and in the
                    // arrival row, with the text turned black.
                    presenter.arrivalDate = day.getDate();
                    setTextWithAnimation(bookingInformationBinding.arrivalContent, formattedTime);
                    bookingInformationBinding.arrivalContent.setText(formattedTime);
                    arrivalDateBinding.arrivalDateText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
                    arrivalDateBinding.arrivalDateText.setText(formattedTime);

                    // Other hotels move on to the departure-date step and return. AG-ready hotels
                    // search at once with the yyyy-MM-dd arrival date and no booking number, after
                    // adding that date to the support details.
                    if (!presenter.isAgReadyHotel()) {
                        setNavbarTitle(Utils.getString(getContext(), R.string.grab_selectDepature));
                        binding.guidingText.setText(Utils.getString(getContext(), R.string.grab_departureDescription));

                        departureDateBinding.rootView.setVisibility(View.VISIBLE);
                        return;
                    } else {

                        try {
                            ((BaseActivityView) getActivity()).addAdditionalSupportInformation("ArrivalTime", formattedTimeForWebsite);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        presenter.grabBookingByHotelId(formattedTimeForWebsite, null);
                    }
                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGenericGrabError() {
        // The dialog needs a context, so nothing is shown once the fragment is detached.
        if (!isAdded()) {
            return;
        }

        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
        builder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
        builder.title = Utils.getString(getContext(), R.string.grab_genericErrorDescription);
        builder.confirmationText = Utils.getString(getContext(), R.string.common_tryAgainLater);
        // Confirming the error returns the activity to the trips list; skipping only dismisses the
        // dialog.
        builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                try {
                    ((GrabActivityView) getActivity()).showTripsList(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActionSkipped() {
            }
        };
        builder.show();

        // Re-enables search so the user can retry after the dialog.
        binding.searchButton.setEnabled(true);
    }

    @Override
    public void showFoundBookings(List<DetermineGrabResponseModel> bookingsToGrab) {
        // The add button starts disabled; setupBookingsLeftToVerify re-enables it only when no
        // booking is missing its number.
        determineMultipleBookingsBinding.addToTripsButton.setEnabled(false);
        binding.errorText.setVisibility(View.GONE);

        // Uses the plural button and title strings for more than one booking, for example 2, and
        // the singular ones for exactly 1.
        if (bookingsToGrab.size() > 1) {
            bookingNotFoundBinding.addBookingToTripsButton.setButtonText(Utils.getString(getContext(), R.string.grab_grabBookings));
            determineMultipleBookingsBinding.foundMultipleBookingsTitle.setText(Utils.getString(getContext(), R.string.grab_multipleBookingsTitle));
        } else {
            bookingNotFoundBinding.addBookingToTripsButton.setButtonText(Utils.getString(getContext(), R.string.grab_grabBooking));
            determineMultipleBookingsBinding.foundMultipleBookingsTitle.setText(Utils.getString(getContext(), R.string.grab_foundYourBooking));
        }

        setupBookingsLeftToVerify(bookingsToGrab);
        // Shows the found-bookings panel and hides every other step, including the search button
        // and the booking-number field.
        determineMultipleBookingsBinding.rootView.setVisibility(View.VISIBLE);
        bookingNotFoundBinding.rootView.setVisibility(View.GONE);
        arrivalDateBinding.rootView.setVisibility(View.GONE);
        binding.searchButton.setVisibility(View.GONE);
        binding.guidingText.setVisibility(View.GONE);
        enterPmsBinding.rootView.setVisibility(View.GONE);
        multipleBookingsFoundBinding.rootView.setVisibility(View.GONE);
        bookingInformationBinding.rootView.setVisibility(View.GONE);

        // The first call creates the adapter with the hotel colour. Later calls swap in the new
        // list, re-sort it and notify, and the adapter is re-set on the pager and indicator each
        // time.
        if (adapter == null) {
            this.adapter = new GrabViewPagerAdapter(bookingsToGrab, this, applicationContext, presenter.grabModel.getHotelColor());
        } else {
            adapter.grabModels = bookingsToGrab;
            adapter.sortBookings();
            adapter.notifyDataSetChanged();
        }

        determineMultipleBookingsBinding.multipleBookingsViewpager.setAdapter(this.adapter);
        determineMultipleBookingsBinding.circleIndicator.setViewPager(determineMultipleBookingsBinding.multipleBookingsViewpager);

        // Benefits come from the first booking only, so the list must not be empty, because get(0)
        // throws on an empty list. At most two benefits are shown, in the two benefit rows; any
        // further entries are ignored.
        DetermineGrabResponseModel model = bookingsToGrab.get(0);

        if (!Utils.isCollectionEmpty(model.getAeroGuestBenefits())) {
            determineMultipleBookingsBinding.benefitOneLayout.setVisibility(View.VISIBLE);
            GrabUtils.setFeature(determineMultipleBookingsBinding.avoidPaperworkText, determineMultipleBookingsBinding.avoidPaperworkImage, model.getAeroGuestBenefits().get(0), applicationContext);

            if (model.getAeroGuestBenefits().size() > 1) {
                determineMultipleBookingsBinding.benefitTwoLayout.setVisibility(View.VISIBLE);
                GrabUtils.setFeature(determineMultipleBookingsBinding.curatedExperiencesText, determineMultipleBookingsBinding.curatedExperiencesImage, model.getAeroGuestBenefits().get(1), applicationContext);
            }
        }
    }

    /**
     * Joins first and last name with a space, or uses the first name alone when the last name is
     * blank: first "A" and last "B" give "A B". Blank phone numbers and emails leave their fields
     * untouched.
     */
    @Override
    public void setupView(User user, GrabBookingResponseModel model) {

        // Setup Personal Info
        String userFullName = user.getFirstName();

        if (!TextUtils.isBlank(user.getLastName())) {
            userFullName = userFullName + " " + user.getLastName();
        }

        bookingInformationBinding.nameContent.setText(userFullName);

        if (!TextUtils.isBlank(user.getPhoneNumber())) {
            bookingInformationBinding.phoneNumberContent.setText(user.getPhoneNumber());
        }

        if (!TextUtils.isBlank(user.getCurrentEmail())) {
            bookingInformationBinding.emailContent.setText(user.getCurrentEmail());
        }

        // Setup Hotel Logo
        if (!TextUtils.isBlank(model.getGrabImageUrl())) {
            // Glide shows the profile drawable while loading and on failure, then cross-fades to
            // the hotel image.
            String url = model.getGrabImageUrl();

            Glide.with(this).load(url)
                    .placeholder(R.drawable.ic_profile_image)
                    .error(R.drawable.ic_profile_image)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(bookingInformationBinding.logo);
        }

    }

    /**
     * Switches the booking-number field to confirm mode. showPMS first reveals the field and adds
     * the initial watcher; that watcher is then removed and the flag cleared, so a later showPMS
     * call would add it again. The new watcher enables the confirm button only while the field has
     * text.
     */
    @Override
    public void showMultipleBookingsFound() {
        multipleBookingsFoundBinding.pmsConfirmButton.setEnabled(false);
        showPMS();

        enterPmsBinding.pmsNumberEditText.removeTextChangedListener(initialPMSTextWatcher);
        presenter.hasTextWatcher = false;

        enterPmsBinding.pmsNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                multipleBookingsFoundBinding.pmsConfirmButton.setEnabled(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        multipleBookingsFoundBinding.rootView.setVisibility(View.VISIBLE);

        // Picks the plural title when the presenter holds more than one booking, and the singular
        // one otherwise, including an empty list.
        if (!Utils.isCollectionEmpty(presenter.bookingsToGrab) && presenter.bookingsToGrab.size() > 1) {
            multipleBookingsFoundBinding.multipleBookingsTitle.setText(Utils.getString(getContext(), R.string.grab_multipleBookingsTitle));
        } else {
            multipleBookingsFoundBinding.multipleBookingsTitle.setText(Utils.getString(getContext(), R.string.grab_foundYourBooking));
        }

        binding.bookingNotFoundLayout.rootView.setVisibility(View.GONE);
        binding.searchButton.setVisibility(View.GONE);
        // Confirm hands the typed number to the presenter to compare with the bookings it holds.
        multipleBookingsFoundBinding.pmsConfirmButton.setOnClickListener(view -> presenter.comparePMSNumbers(enterPmsBinding.pmsNumberEditText.getText().toString()));
    }

    /**
     * Shows the typed booking number on the information card and replaces the date and number
     * steps with the not-found panel, whose buttons add the booking or close the screen.
     */
    public void showBookingNotFound() {
        setNavbarTitle(Utils.getString(getContext(), R.string.grab_foundBookingFailed));

        binding.guidingText.setVisibility(View.GONE);
        binding.arrivalDateLayout.rootView.setVisibility(View.GONE);
        departureDateBinding.rootView.setVisibility(View.GONE);
        setTextWithAnimation(bookingInformationBinding.bookingNoContent, enterPmsBinding.pmsNumberEditText.getText().toString());
        binding.searchButton.setVisibility(View.GONE);
        binding.bookingNotFoundLayout.rootView.setVisibility(View.VISIBLE);
        binding.enterPmsLayout.rootView.setVisibility(View.GONE);
    }

    @Override
    public void showArrivalDate() {
        // Hides the loader before the first step so a finished load does not cover the arrival
        // row.
        hideLoading();

        setNavbarTitle(Utils.getString(getContext(), R.string.grab_selectArrival));
        binding.guidingText.setText(Utils.getString(getContext(), R.string.grab_arrivalDescription));

        binding.arrivalDateLayout.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the trace that onSearchClicked or Done later stops, adds the initial watcher once,
     * sets up the Done key and reveals the booking-number field.
     */
    @Override
    public void showPMS() {
        ((Trace) tracer.myTrace).start();

        setNavbarTitle(Utils.getString(getContext(), R.string.grab_enterBookingNumber));

        if (!presenter.hasTextWatcher) {
            enterPmsBinding.pmsNumberEditText.addTextChangedListener(initialPMSTextWatcher);
            presenter.hasTextWatcher = true;
        }

        enterPmsBinding.pmsNumberEditText.setOnEditorActionListener((textView, actionID, keyEvent) -> {
            boolean handled = false;
            // On Done: other hotels go to the not-found panel. AG-ready hotels run a full search
            // when no bookings are held yet, and otherwise check the typed number against the held
            // bookings. Only Done returns true, so other editor actions keep their default
            // handling.
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                tracer.stop();

                if (!presenter.isAgReadyHotel()) {
                    showBookingNotFound();
                } else {
                    if (Utils.isCollectionEmpty(presenter.bookingsToGrab)) {
                        onSearchClicked();
                    } else {
                        presenter.comparePMSNumbers(enterPmsBinding.pmsNumberEditText.getText().toString());
                    }
                }

                Utils.hideKeyboard(applicationContext, enterPmsBinding.pmsNumberEditText);
                handled = true;
            }

            return handled;
        });

        binding.guidingText.setText(Utils.getString(getContext(), R.string.grab_bookingNumberDescription));
        enterPmsBinding.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error line in place of the guiding text and re-enables search for another try.
     */
    @Override
    public void showPMSError() {
        binding.searchButton.setEnabled(true);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.guidingText.setVisibility(View.GONE);
    }

    /**
     * Adds the information fragment over the frame and puts it on the back stack, so
     * onInformationAdded can pop it. commitAllowingStateLoss lets the commit go through even after
     * state is saved, at the cost of losing it on restore.
     */
    @Override
    public void showUserInformation() {

        try {
            ((GrabActivityView) getActivity()).showNavbarClose(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        logger.withMetricI(new HashMap<String, Integer>() {{
            put("GrabWasPresentedWithUserInformation", 1);
        }});

        Bundle args = new Bundle();
        args.putString("HotelColorKey", presenter.grabModel.getHotelColor());

        GrabInformationFragment informationFragment = new GrabInformationFragment();
        informationFragment.setArguments(args);
        informationFragment.listener = this;

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        fragmentTransaction.add(R.id.determine_booking_frame_layout, informationFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showGrabedSuccess() {
        try {
            ((GrabActivityView) getActivity()).showGrabbedSuccessfully();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        binding.loader.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.loader.setVisibility(View.VISIBLE);
    }

    /**
     * Counts the bookings in state MissingPmsNumber. With 3 bookings of which 2 lack a number, the
     * row shows the plural text for 2 and the button stays as it was. With 0, the row becomes
     * invisible but keeps its space, and the add button is enabled. Every model must have a
     * non-null state, since equals is called on it.
     */
    public void setupBookingsLeftToVerify(List<DetermineGrabResponseModel> models) {
        int bookingsLeft = 0;

        if (models.size() > 1) {
            determineMultipleBookingsBinding.addToTripsButton.setButtonText(Utils.getString(getContext(), R.string.grab_grabBookings));
        } else {
            determineMultipleBookingsBinding.addToTripsButton.setButtonText(Utils.getString(getContext(), R.string.grab_grabBooking));
        }

        for (DetermineGrabResponseModel model : models) {
            if (model.getBookingState().equals(DetermineGrabResponseModel.BookingStates.MissingPmsNumber.name())) {
                bookingsLeft++;
            }
        }

        if (bookingsLeft > 0) {
            determineMultipleBookingsBinding.bookingsLeftText.setVisibility(View.VISIBLE);
            determineMultipleBookingsBinding.bookingsLeftContent.setVisibility(View.VISIBLE);
            determineMultipleBookingsBinding.bookingsLeftContent.setText(Utils.getQuantityString(getContext(), R.plurals.bookings, bookingsLeft));
        } else {
            determineMultipleBookingsBinding.bookingsLeftText.setVisibility(View.INVISIBLE);
            determineMultipleBookingsBinding.bookingsLeftContent.setVisibility(View.INVISIBLE);
            determineMultipleBookingsBinding.addToTripsButton.setEnabled(true);
        }
    }

    /**
     * Logs the close metric and finishes the host activity if there is one.
     */
    public static void finishAfterLogging(GrabDetermineBookingFragment fragment) {
        fragment.logger.withMetricI(new HashMap<String, Integer>() {{
            put("GrabDidCloseOutGrabView", 1);
        }});

        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    /**
     * Marks the first booking whose number exactly equals the typed text as ReadyToClaim, re-sorts
     * the list and moves the pager to it. If no number matches, no state changes and modelToUpdate
     * stays null.
     */
    public void onConfirmClicked(String pmsNumber) {
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("GrabDidUpdateBookingWithPmsNumber", 1);
        }});

        try {
            ((BaseActivityView) getActivity()).addAdditionalSupportInformation("PMSNumber", pmsNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DetermineGrabResponseModel modelToUpdate = null;

        for (DetermineGrabResponseModel model : adapter.grabModels) {
            if (pmsNumber.equals(model.getPMSBookingNumber())) {
                modelToUpdate = model;
                model.setBookingState(DetermineGrabResponseModel.BookingStates.ReadyToClaim.name());
                break;
            }
        }

        adapter.sortBookings();
        adapter.notifyDataSetChanged();
        // The index is looked up after sorting, because the sort can move the updated booking.
        int newPosition = adapter.grabModels.indexOf(modelToUpdate);
        determineMultipleBookingsBinding.multipleBookingsViewpager.setCurrentItem(newPosition);
        setupBookingsLeftToVerify(adapter.grabModels);
    }

    /**
     * Nav bar titles are set only when the host is a GrabActivityView; otherwise the cast fails
     * and the error is printed.
     */
    public void setNavbarTitle(String title) {
        try {
            ((GrabActivityView) getActivity()).setNavBarBody(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the update metric, then redraws the found-bookings panel with the list the presenter
     * returned.
     */
    @Override
    public void onPMSComparedSuccessfully(List<DetermineGrabResponseModel> bookingsToGrab) {
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("GrabDidUpdateBookingWithPmsNumber", 1);
        }});

        showFoundBookings(bookingsToGrab);
    }

    @Override
    public void addBookingNumberForBooking(List<DetermineGrabResponseModel> models) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The sheet gets this fragment as its BookingNoListener, so the number it collects returns
        // through onConfirmClicked.
        GrabEnterBookingNumberFragment fragment = new GrabEnterBookingNumberFragment(GrabDetermineBookingFragment.this);

        Bundle args = new Bundle();
        // The booking list goes through the bookings database under this key rather than the
        // bundle; only the hotel colour travels as an argument.
        bookingsDb.db.putData("GRAB_BOOKING_LISTGrabModelKey", models);
        args.putString("HotelColorKey", presenter.grabModel.getHotelColor());
        fragment.setArguments(args);

        UiHelpers.showBottomSheetFragment(fragment, getChildFragmentManager());
    }

    /**
     * Asks for confirmation before dropping a booking. On confirm, the booking is removed from the
     * adapter's list by equals, the pager is refreshed and the count of bookings still missing a
     * number is recomputed.
     */
    @Override
    public void notMyBooking(DetermineGrabResponseModel booking) {
        if (!isAdded()) {
            return;
        }

        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
        builder.image = Utils.getDrawable(getContext(), R.drawable.ic_question_mark_circle);
        builder.title = Utils.getString(getContext(), R.string.grab_notMyBookingConfirmation);
        builder.confirmationText = Utils.getString(getContext(), R.string.common_confirm);
        builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                if (adapter != null) {
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("GrabDidClickNotMyBooking", 1);
                    }});
                    adapter.grabModels.remove(booking);
                    adapter.notifyDataSetChanged();
                    setupBookingsLeftToVerify(adapter.grabModels);
                }
            }

            @Override
            public void onActionSkipped() {
            }
        };
        builder.show();
    }

    /**
     * Hides both found-bookings panels together.
     */
    @Override
    public void hideBookingFound() {
        multipleBookingsFoundBinding.rootView.setVisibility(View.GONE);
        determineMultipleBookingsBinding.rootView.setVisibility(View.GONE);
    }

    /**
     * Besides the base error display, it stops the loader and re-enables search, so a failed
     * request never leaves the screen blocked.
     */
    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        hideLoading();
        binding.searchButton.setEnabled(true);
    }

    /**
     * Tells the host activity that this fragment's view exists; hosts that are not a
     * GrabActivityView are ignored.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            ((GrabActivityView) getActivity()).determineBookingFragmentRendered();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the curtain animation and then sets the text, so the new value appears as the view
     * animates in.
     */
    public void setTextWithAnimation(TextView view, String textFromCalendar) {
        Animation curtainFromLeft = AnimationUtils.loadAnimation(applicationContext, R.anim.curtain_effect_from_left);
        view.startAnimation(curtainFromLeft);
        view.setText(textFromCalendar);
    }
}
