/*
 * Runs a multi-step check-in for one booking by stacking each step's screen (onboarding,
 * registration card, room choice, payment, confirmation, loader) as fragments in a single
 * container. The presenter is built by hand from the application component and decides which step
 * comes next, calling back into the view methods here. Step state lives on the presenter (booking,
 * currentStep, currentStepCount, totalSteps, listIterator, checkInFlowList), and this activity
 * reads and changes it directly, for example when a step completes or the user goes back. Both
 * finishing paths store the booking and return result code 1337 with the booking id. Back
 * navigation checks nested child fragment stacks before it pops the activity's own stack.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.HotelRoomType;
import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.RegistrationCard.ChooseVerificationFormFragment;
import ag.app.android.Model.RegistrationCard.ImageVerificationFragment;
import ag.app.android.Model.RegistrationCard.ScanVerificationFragment;
import ag.app.android.Model.RegistrationCard.SpecificVerificationFormFragment;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CheckInActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.ProgressBar.StepProgressBar;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Hotel.CheckIn.CheckInComplete.CheckInCompleteFragment;
import ag.app.android.view.Hotel.CheckIn.onBoarding.OnBoardingFragment;
import ag.app.android.view.Hotel.CheckOut.ConfirmFragment;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardView;
import ag.app.android.view.Hotel.RegistrationCard.covidPassport.CovidPassportUploadFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomDefault.ChooseRoomDefaultFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.ChooseRoomTransitionFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsFragment;
import ag.app.android.view.Payment.FillPayAddressFragment;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.PayFragment.TermsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quadarix.mapssdk.QuadaRix;

import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for the step progress bar; showConfirmCheckIn
 * also sets it as the ConfirmFragment listener.
 */
public class CheckInActivity extends BaseActivity implements CheckInView, StepProgressBar.StepperListener, ConfirmFragment.ConfirmListener {
  /**
   * Inflated in onCreate; every view access below depends on onCreate having already run.
   */
  public CheckInActivityBinding binding;
  @Inject
  public UserDb userDb;
  @Inject
  public HotelDb hotelDb;
  @Inject
  public CheckInPresenter presenter;
  @Inject
  public ProminentDisclosureHelper prominentDisclosureHelper;
  @Inject
  public BookingsDb bookingsDb;
  @Inject
  public Preferences preferences;
  /**
   * Set through setTerms by the presenter.
   */
  public String terms;
  /**
   * A separate reference from presenter.booking. addFragmentsToBackStackFromCache, setProgram and
   * setHotelRoomTypes use this field, while most other methods read the presenter's copy.
   */
  public ReservationModel booking;
  /**
   * Holds the first program passed to setProgram and stays null until then; showOnBoarding sends
   * its id, or null if it is unset.
   */
  public Program hotelProgram;
  /**
   * Holds only the first entry of the list passed to setHotelRoomTypes.
   */
  public HotelRoomType hotelRoomTypes;
  /**
   * The four animations are loaded in onCreate and must not be used before it runs.
   */
  public Animation showNavBarAnimation;
  public Animation hideNavBarAnimation;
  /**
   * The fade pair is played by toggleStepProgressBar.
   */
  public Animation showStepProgressAnimation;
  public Animation hideStepProgressAnimation;

  public CheckInActivity() {
    // Registered in the constructor because AndroidX requires activity result registration before
    // the activity reaches STARTED. The callback ignores the result.
    registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
    });
  }

  @Override
  public void finish() {
    super.finish();
    // Passes no enter animation for the screen underneath and scales this one down as it leaves.
    overridePendingTransition(0, R.anim.scale_down_from_center);
  }

  /**
   * Loads the booking, fills in the support information and sets up the check in flow.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // If no booking comes back, the getters below throw and the exception is printed.
    // subscribeToBooking still receives the same value.
    booking = bookingsDb.getBooking(getIntent().getStringExtra("BookingId"));
    try {
      supportFeatureContext = SupportEnums.SupportFeatures.CheckIn.label;
      addAdditionalSupportInformation("BookingId", booking.getId());
      addAdditionalSupportInformation("Hotel", booking.getHotelName());
      addAdditionalSupportInformation("HotelId", booking.getHotelId());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The presenter was created and attached in onCreate, which runs before the window attaches,
    // so it is ready here.
    presenter.subscribeToBooking(booking);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Clearing after the super call discards what the framework has just written, including view
    // hierarchy state, so a recreated activity starts with an empty fragment container.
    outState.clear();

    // this forces the system not to save the fragment state
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = CheckInActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Every dependency below is read from this component rather than delivered by injection.
    DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
    // The base class has fields with the same names (preferences, userDb), so both the inherited
    // and this class's copies are assigned.
    super.preferences = component.preferences();
    oneSignalManager = component.oneSignalManager();
    fontProvider = component.fontProvider.get();
    v2SecurityApi = component.providesSecurityApiProvider.get();
    v2UserApi = component.providesUserApiV2Provider.get();
    agLogger = component.providesLoggerProvider.get();
    super.userDb = component.userDbProvider.get();
    bookingsDb = component.bookingsDbProvider.get();
    hotelDb = component.hotelDbProvider.get();
    userDb = component.userDbProvider.get();
    // Each API and store the presenter uses is assigned one by one before attachView, so a new
    // dependency added to CheckInPresenter must also be set here.
    CheckInPresenter checkInPresenter = new CheckInPresenter();
    checkInPresenter.paymentApi = component.providesPaymentApiProvider.get();
    checkInPresenter.v2PaymentApi = component.providesPaymentApiProvider2.get();
    checkInPresenter.verifyHotelApi = component.providesVerifyHotelApiProvider.get();
    checkInPresenter.guestApi = component.providesGuestApiProvider.get();
    checkInPresenter.V2guestApi = component.providesV2GuestApiProvider.get();
    checkInPresenter.bookingApi = component.providesBookingApiProvider.get();
    checkInPresenter.loyaltyApi = component.loyaltyApiProvider.get();
    checkInPresenter.statisticsApi = component.providesStatisticsApiProvider.get();
    checkInPresenter.hotelApi = component.providesShareBookingApiProvider.get();
    checkInPresenter.V3hotelApi = component.providesV3HotelApiProvider.get();
    checkInPresenter.paymentDb = component.paymentDbProvider.get();
    checkInPresenter.preferences = component.preferences();
    checkInPresenter.context = component.providesContextProvider.get();
    checkInPresenter.logger = component.providesLoggerProvider.get();
    checkInPresenter.bookingsDb = component.bookingsDbProvider.get();
    presenter = checkInPresenter;
    component.paymentDbProvider.get();
    preferences = component.preferences();
    prominentDisclosureHelper = component.prominentDisclosureHelper();

    // Must come before any presenter call, because presenter methods report back through this
    // view.
    presenter.attachView(this);
    prominentDisclosureHelper.parent = this;
    // The back arrow goes through onBackPressed, so it gets the same nested-stack handling as the
    // system back button.
    binding.appBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> onBackPressed());

    showNavBarAnimation = AnimationUtils.loadAnimation(this, R.anim.push_in_from_top);
    hideNavBarAnimation = AnimationUtils.loadAnimation(this, R.anim.pushed_out_top);
    showStepProgressAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    hideStepProgressAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
  }

  @Override
  public void onDestroy() {
    // Removes the room upselling, floor, feature and registration card caches stored under this
    // booking's id, so the next run starts without stale data. Nothing is cleared if the presenter
    // never held a booking.
    ReservationModel currentBooking = presenter.booking;
    if (currentBooking != null) {
      String id = currentBooking.getId();
      bookingsDb.db.clearData("ROOMUPSELLINGUPGRADE" + id);
      bookingsDb.db.clearData("ROOMUPSELLINGTYPES" + id);
      bookingsDb.db.clearData("ROOMUPSELLINGLISTMODEL" + id);
      bookingsDb.db.clearData("AVAILABLE_ROOM_MODEL" + id);
      bookingsDb.db.clearData("ROOMUPSELLINGMODEL" + id);
      bookingsDb.db.clearData("FLOOR_MODEL" + id);
      bookingsDb.db.clearData("FEATURE_MODEL" + id);
      bookingsDb.db.clearData("FULL_FLOOR_MODEL" + id);
      hotelDb.db.clearData("REGISTRATION_CARD_DATA" + presenter.booking.getId());
    }
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registers in onStart and unregisters in onStop. The isRegistered checks stop a second
    // register or an unneeded unregister when the lifecycle repeats.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // The bar is set up on the first focus gain at which it reports itself uninitialized, using
    // the presenter's totalSteps and the hotel colour. When the booking is null or its colour
    // getter throws, an empty colour string is passed instead.
    if (hasFocus && !binding.stepProgressBar.isInitialized()) {
      binding.stepProgressBar.setListener(this);
      int totalSteps = presenter.totalSteps;
      String hotelColor;
      try {
        ReservationModel currentBooking = presenter.booking;
        if (currentBooking != null) {
          hotelColor = currentBooking.getHotelColor();
        } else {
          hotelColor = "";
        }
      } catch (Exception e) {
        e.printStackTrace();
        hotelColor = "";
      }
      binding.stepProgressBar.setupView(totalSteps, hotelColor);
    }
  }

  @Override
  public void onStop() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onStop();
  }

  /**
   * Starts the check in flow. Calls the server with the right params when needed.
   *
   * @param showCompleteScreen Boolean to call show complete screen
   */
  @Override
  public void checkIn(boolean showCompleteScreen) {
    // The loader is added on top of the current step without a back stack entry, so popping the
    // back stack does not remove it. commitAllowingStateLoss lets the commit go through after
    // onSaveInstanceState, whose saved state is cleared here anyway.
    binding.stepProgressBar.setVisibility(View.GONE);
    Fragment loaderFragment = LoaderFragment.newInstance("CheckIn", false);

    getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
      .add(R.id.fragment_container, loaderFragment)
      .commitAllowingStateLoss();

    presenter.onCheckin(showCompleteScreen);
  }

  /**
   * Check in process is finished with success. Marks the guest as checked in and finishes the flow.
   */
  @Override
  public void checkInComplete() {
    // Sets both the booking card status and the current user's guest status to Checkedin before
    // finishing. It assumes the current user is a guest on the booking, because getGuestByUserId
    // is used directly.
    ReservationModel currentBooking = presenter.booking;
    String status = ReservationModel.GuestStatusType.Checkedin.toString();
    currentBooking.setBookingCardStatus(status);
    currentBooking.getGuestByUserId(preferences.getCurrentUser().getUserId()).setStatus(status);
    presenter.booking = currentBooking;
    finishFlowWithSuccess();
  }

  /**
   * PreCheckIn process is finished with success. Marks the guest as pre checked in and finishes the flow.
   */
  @Override
  public void preCheckInComplete() {
    // Works like checkInComplete but sets the PreCheckedin status.
    ReservationModel currentBooking = presenter.booking;
    String status = ReservationModel.GuestStatusType.PreCheckedin.toString();
    currentBooking.setBookingCardStatus(status);
    currentBooking.getGuestByUserId(preferences.getCurrentUser().getUserId()).setStatus(status);
    presenter.booking = currentBooking;
    finishFlowWithSuccess();
  }

  /**
   * Replace loader fragment with success then start out animation.
   */
  @Override
  public void showCheckedIn() {
    // Expects the loader added by checkIn to be the fragment on top of the container.
    LoaderFragment loader = (LoaderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (loader != null) {
      loader.showCompleted();
    }

    // Finishing is delayed by 6000 ms so the loader's completed state stays visible.
    new Handler(this.getMainLooper()).postDelayed(this::finishFlowWithSuccess, 6000);
  }

  public void finishFlowWithSuccess() {
    try {
      // The cache clear is optional: if it fails, the exception is printed and the result is still
      // delivered.
      hotelDb.db.clearData("ADDITIONAL_GUEST" + presenter.booking.getId());
    } catch (Exception e) {
      e.printStackTrace();
    }
    Intent intent = new Intent();
    intent.putExtra("BookingId", presenter.booking.getId());
    // Success and error share result code 1337, so the caller tells them apart by CompletedFlowKey
    // here and ErrorMessageKey in finishFlowWithError.
    intent.putExtra("CompletedFlowKey", true);
    bookingsDb.storeBooking(presenter.booking.getId(), presenter.booking);
    setResult(1337, intent);
    finish();
  }

  @Override
  public void finishFlowWithError(String errorMsg) {
    Intent intent = new Intent();
    intent.putExtra("BookingId", presenter.booking.getId());
    // With a null message the result holds only BookingId, without an error key or a completion
    // flag.
    if (errorMsg != null) {
      intent.putExtra("ErrorMessageKey", errorMsg);
    }
    bookingsDb.storeBooking(presenter.booking.getId(), presenter.booking);
    setResult(1337, intent);
    finish();
  }

  @Override
  public void finishedInitializing() {
    // When the bar is not initialized yet, nothing is updated here; onWindowFocusChanged sets it
    // up later.
    int currentStepCount = presenter.currentStepCount;
    if (binding.stepProgressBar.isInitialized()) {
      binding.stepProgressBar.setCurrentStep(currentStepCount);
    }
  }

  @Override
  public void showConfirmCheckIn(ReservationModel booking) {
    // Marks the bar finished and removes the back icon and title body, because the confirmation is
    // the end of the flow. It uses fixed slide animations instead of getAnimation.
    binding.stepProgressBar.setFinished();
    binding.appBar.hideLeftActionIcon();
    binding.appBar.setActivityTitleBody("");
    ConfirmFragment fragment = ConfirmFragment.newInstance("CheckIn", booking.getHotelColor());
    fragment.listener = this;

    getSupportFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
      .add(R.id.fragment_container, fragment)
      .addToBackStack(null)
      .commitAllowingStateLoss();
  }

  @Override
  public void showPayment(ReservationModel booking, Bill bill) {
    showNavBar();

    // Sets the titles by bill context. "LockerReservation" gets the locker title over "payment",
    // "Checkout" gets only the secure checkout header (a null body keeps the previous body text),
    // and any other context gets check-in over payment.
    if (bill.getContext().equals("LockerReservation")) {
      setNavBarText(Utils.getString(this, R.string.lockerReservation_navigationTitle),
        Utils.getString(this, R.string.payment_title));
    } else if (bill.getContext().equals("Checkout")) {
      setNavBarText(Utils.getString(this, R.string.bookAStay_secureCheckout), null);
    } else {
      setNavBarText(Utils.getString(this, R.string.bookings_checkIn), Utils.getString(this, R.string.checkin_payment));
    }
    Fragment fragment = PaymentFragment.Companion.newInstance(booking.getId(), booking.getHotelColor(), bill.getId(), booking.getHotelId());

    // Logged before the payment fragment is committed.
    updateJourneyType("ReachedPaymentScreen");
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    getAnimation(transaction, presenter.currentStepCount, presenter.totalSteps)
      .add(R.id.fragment_container, fragment)
      .addToBackStack(null)
      .commitAllowingStateLoss();
  }

  @Override
  public void showRegistrationCard(ReservationModel booking) {
    // The card gets the booking id, the hotel colour and the "Booking" registration context
    // through its arguments.
    RegistrationCardFragment fragment = new RegistrationCardFragment();
    Bundle bundle = new Bundle();
    bundle.putString("ReservationModelKey", booking.getId());
    bundle.putString("HotelColor", booking.getHotelColor());
    bundle.putString("REGISTRATIONCONTEXTKEY", "Booking");
    fragment.setArguments(bundle);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    getAnimation(transaction, presenter.currentStepCount, presenter.totalSteps)
      .add(R.id.fragment_container, fragment)
      .addToBackStack(null)
      .commitAllowingStateLoss();
  }

  /**
   * The map-based room selection is shown when either the upselling model or the upgrade model has
   * at least one available room with QuadaRix enabled. Otherwise the default room screen is
   * shown.
   */
  @Override
  public void showChooseRoom(ReservationModel booking, int currentStep, int totalSteps) {
    boolean shouldShowRoomSelection = false;
    // Both cached models are looked up by presenter.booking's id, not by the booking parameter.
    // For example, an upselling model with 3 available rooms but QuadaRix disabled, and no upgrade
    // model, leaves the flag false and shows the default fragment.
    UpgradeRoomOptions upgradeModel = presenter.bookingsDb.getUpsellingUpgrade(presenter.booking.getId());
    RoomUpsellingModel bookingModel = presenter.bookingsDb.getUpsellingModel(presenter.booking.getId());

    if (bookingModel != null
      && bookingModel.getRoomOptions() != null
      && bookingModel.getRoomOptions().getNumberOfAvailableRooms() > 0
      && bookingModel.getQuadaRix() != null
      && bookingModel.getQuadaRix().isEnabled())
      shouldShowRoomSelection = true;

    if (upgradeModel != null
      && upgradeModel.getRoomOptions() != null
      && upgradeModel.getAvailableRoomCount() > 0
      && upgradeModel.getQuadaRix() != null
      && upgradeModel.getQuadaRix().isEnabled())
      shouldShowRoomSelection = true;

    if (shouldShowRoomSelection) {
      // The map-based screen is shown without the nav bar.
      hideNavBar();
      // QuadaRix is initialised lazily. The key is replaced only when this intent's "MapKey"
      // differs from the one already set.
      if (!QuadaRix.isInitialized()) {
        QuadaRix.initialize(getApplicationContext(), getApiKey());
      } else if (!QuadaRix.getAPIKey().equals(getApiKey())) {
        QuadaRix.setAPIKey(getApiKey());
      }
      // The Google key is set from resources on every visit, whatever the earlier initialization
      // state.
      QuadaRix.setGoogleAPIKey(Utils.getString(this, R.string.mapspeople_google_api_key));

      // Both branches pass the same ColorKey and BookingId arguments; only the fragment class
      // differs.
      Bundle bundle = new Bundle();
      bundle.putString("ColorKey", booking.getHotelColor());
      bundle.putString("BookingId", booking.getId());
      Fragment fragment = new ChooseRoomTransitionFragment();
      fragment.setArguments(bundle);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      getAnimation(transaction, currentStep, totalSteps)
        .add(R.id.fragment_container, fragment)
        .addToBackStack(null)
        .commitAllowingStateLoss();
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("BookingId", booking.getId());
      bundle.putString("ColorKey", booking.getHotelColor());
      Fragment fragment = new ChooseRoomDefaultFragment();
      fragment.setArguments(bundle);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      getAnimation(transaction, currentStep, totalSteps)
        .add(R.id.fragment_container, fragment)
        .addToBackStack(null)
        .commitAllowingStateLoss();
    }
  }

  @Override
  public void stepCompleted() {
    // Marks the current step done and writes the flow list back onto the booking. indexOf depends
    // on CheckInFlow equality; if the step is not found (index -1), the list and booking are left
    // as they are, but the presenter still advances to the next step.
    presenter.currentStep.setCompleted(true);
    int index = presenter.checkInFlowList.indexOf(presenter.currentStep);
    if (index >= 0) {
      presenter.checkInFlowList.set(index, presenter.currentStep);
      presenter.booking.setCheckInFlow(presenter.checkInFlowList);
    }
    presenter.showNextStep();
  }

  @Override
  public void showCheckInComplete(ReservationModel booking) {
    // Only a LoaderFragment on top gets its completed state shown; any other fragment is left as
    // it is.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    binding.appBar.hideLeftActionIcon();

    if (fragment instanceof LoaderFragment) {
      ((LoaderFragment) fragment).showCompleted();
    }

    // Replaces the presenter's booking before the delayed block below reads it.
    presenter.booking = booking;
    // Waiting 6 seconds to display complete state of the loader.
    new Handler().postDelayed(() -> {
      setNavBarText(Utils.getString(this, R.string.bookings_checkIn), Utils.getString(this, R.string.checkin_arrival_chooseArrivalTime));
      binding.appBar.hideLeftActionIcon();
      // The booking is stored before the complete fragment opens, because that fragment receives
      // only the booking id.
      bookingsDb.storeBooking(presenter.booking.getId(), presenter.booking);
      Bundle bundle = new Bundle();
      bundle.putString("BookingId", presenter.booking.getId());
      // FromPaymentKey is false because this path is reached through the loader, not the payment
      // screen.
      bundle.putBoolean("FromPaymentKey", false);
      Fragment checkInComplete = new CheckInCompleteFragment();
      checkInComplete.setArguments(bundle);
      getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
        .add(R.id.fragment_container, checkInComplete)
        .addToBackStack(null)
        .commitAllowingStateLoss();
    }, 6000);
  }

  @Override
  public void wentBackInSteps() {
    // previousIndex() is the index of the element that previous() would return. After next() has
    // returned steps 0, 1 and 2, previousIndex() is 2, so the step at index 1 is reopened,
    // currentStepCount becomes 2 (its 1-based number), and previous() moves the cursor so that
    // previousIndex() becomes 1.
    if (presenter.isViewAttached()) {
      ListIterator<CheckInFlow> listIterator = presenter.listIterator;
      // Requires at least two steps to have been returned; on the first step nothing changes. The
      // iterator's position is used as an index into checkInFlowList, so the two must stay in
      // step.
      if (listIterator != null && listIterator.previousIndex() > 0) {
        CheckInFlow previousStep = presenter.checkInFlowList.get(presenter.listIterator.previousIndex() - 1);
        previousStep.setCompleted(false);
        if (presenter.listIterator.hasPrevious()) {
          presenter.currentStepCount = presenter.listIterator.previousIndex();
          presenter.listIterator.previous();
          presenter.currentStep = previousStep;
          presenter.updateStepOverview(previousStep);
        }
      }
    }
  }

  public void showOnBoarding(ReservationModel booking) {
    setNavBarText(Utils.getString(this, R.string.bookings_checkIn), null);
    // Logged as soon as onboarding is shown, before the user does anything.
    updateJourneyType("StartedCheckIn");

    // The program id may be null when setProgram got a null or empty list.
    String hotelProgramId = null;
    if (hotelProgram != null) {
      hotelProgramId = hotelProgram.getId();
    }

    Bundle bundle = new Bundle();
    bundle.putString("BookingId", booking.getId());
    bundle.putString("HotelColor", booking.getHotelColor());
    bundle.putString("HotelProgramIdKey", hotelProgramId);
    Fragment fragment = new OnBoardingFragment();
    fragment.setArguments(bundle);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    getAnimation(transaction, presenter.currentStepCount, presenter.totalSteps)
      .add(R.id.fragment_container, fragment)
      .addToBackStack(null)
      .commitAllowingStateLoss();
  }

  public FragmentTransaction getAnimation(FragmentTransaction transaction, int currentStep, int totalSteps) {
    // The checks run in order, so when there is only one step, step 1 gets the first-step
    // animation. Callers passing the intent defaults get -1 for both values: -1 is not 1, but it
    // equals totalSteps, so the last-step animation is used.
    if (currentStep == 1) {// This is step 1. Else if for last part of the flow and else for anywhere between
      return transaction.setCustomAnimations(R.anim.fade_in, R.anim.slide_out_right, R.anim.fade_in, R.anim.slide_out_right);
    } else if (currentStep == totalSteps) {
      return transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.slide_in_right, R.anim.fade_out);
    } else {
      return transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
    }
  }

  /**
   * Adds the screen of an already completed step back to the back stack.
   */
  @Override
  public void addFragmentsToBackStackFromCache(String step) {
    // Rebuilds the screen for a completed step by its name. "Pay" and unknown names add nothing,
    // and every branch uses this activity's booking field.
    switch (step) {
      case "Info": {
        showOnBoarding(booking);
        break;
      }
      case "Terms": {
        showRegistrationCard(booking);
        break;
      }
      case "Pay": {
        // do nothing
        break;
      }
      case "ChooseRoom": {
        // The step numbers come from intent extras here and are -1 when the caller did not pass
        // them.
        showChooseRoom(booking, getCurrentStep(), getTotalSteps());
        break;
      }
      default: {
        break;
      }
    }
  }

  @Override
  public void prepareOnBoarding(ReservationModel booking) {
    // Starts a chain: setHotelRoomTypes asks the presenter for the program, and setProgram then
    // shows onboarding, even if either list was null or empty.
    presenter.getHotelRoomType(booking);
  }

  @Override
  public void setProgram(List<Program> programs) {
    if (programs != null && !programs.isEmpty()) {
      // Only the first program is kept, cached under HOTEL_PROGRAM plus its id. With a null or
      // empty list, hotelProgram keeps its earlier value.
      hotelProgram = programs.get(0);
      hotelDb.db.putData("HOTEL_PROGRAM" + hotelProgram.getId(), hotelProgram);
    }
    showOnBoarding(booking);
  }

  @Override
  public void setCurrentStep(int currentStep) {
    if (binding.stepProgressBar.isInitialized()) {
      binding.stepProgressBar.setCurrentStep(currentStep);
    }
  }

  @Override
  public void setHotelRoomTypes(List<HotelRoomType> hotelRoomTypes) {
    if (hotelRoomTypes != null && !hotelRoomTypes.isEmpty()) {
      this.hotelRoomTypes = hotelRoomTypes.get(0);
      // Cached under HOTEL_ROOM_TYPE plus the booking id from this activity's booking field.
      hotelDb.db.putData("HOTEL_ROOM_TYPE" + booking.getId(), this.hotelRoomTypes);
    }
    presenter.getProgramForHotel(booking);
  }

  @Override
  public void setNavBarText(String header, String body) {
    // Switches the bar from its single-text mode to title and body. A null argument leaves the
    // previous text for that part.
    binding.appBar.binding.soloText.setVisibility(View.GONE);
    binding.appBar.showTitle();
    binding.appBar.showBody();

    if (header != null) {
      binding.appBar.setActivityTitleHeader(header);
    }

    if (body != null) {
      binding.appBar.setActivityTitleBody(body);
    }
  }

  @Override
  public void setTerms(String terms) {
    this.terms = terms;
  }

  public String getApiKey() {
    // Reads the "MapKey" extra that showChooseRoom uses to initialize or update QuadaRix.
    return getIntent().getExtras().getString("MapKey");
  }

  public int getCurrentStep() {
    // Returns -1 when the extra is absent; getTotalSteps does the same.
    return getIntent().getIntExtra("CurrentStepKey", -1);
  }

  public int getTotalSteps() {
    return getIntent().getIntExtra("TotalStepsKey", -1);
  }

  public void setNavBarTitle(String title) {
    binding.appBar.setActivityTitleHeader(title);
  }

  public void setNavbarTransparent(boolean transparent) {
    ConstraintSet set = new ConstraintSet();
    // Cloning first keeps every existing constraint, so only the container's top connection
    // changes.
    set.clone(binding.layout);
    if (transparent) {
      // When transparent, the container's top is pinned to the nav bar's top, so content draws
      // beneath the bar; otherwise it starts below the bar's bottom.
      set.connect(R.id.fragment_container, ConstraintSet.TOP, R.id.nav_bar_layout, ConstraintSet.TOP, 0);
      set.applyTo(binding.layout);
      binding.navBarLayout.setBackgroundColor(Utils.getColor(this, R.color.transparent));
      binding.appBar.setBackgroundColor(Utils.getColor(this, R.color.transparent));
    } else {
      set.connect(R.id.fragment_container, ConstraintSet.TOP, R.id.nav_bar_layout, ConstraintSet.BOTTOM, 0);
      set.applyTo(binding.layout);
      binding.navBarLayout.setBackgroundColor(Utils.getColor(this, R.color.default_background_color));
      binding.appBar.setBackgroundColor(Utils.getColor(this, R.color.default_background_color));
    }
    binding.appBar.setTransparent(transparent);
  }

  @Override
  public void clicked() {
    // Removes the PASS and ADDR caches stored for the current user before the step is marked
    // complete.
    userDb.db.clearData("PASS" + preferences.getCurrentUser().getUserId());
    userDb.db.clearData("ADDR" + preferences.getCurrentUser().getUserId());

    stepCompleted();
  }

  @Override
  public void onBackPressed() {
    // The keyboard is hidden first so it does not stay open over the screen that is revealed.
    Utils.hideKeyboard(this);

    try {
      // Hides loading on every top-level fragment and its direct children that implement Loading,
      // so no spinner is left over the next screen. Errors here are only printed.
      for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        if (!Utils.isCollectionEmpty(fragments)) {
          for (Fragment childFragment : fragments) {
            if (childFragment instanceof Loading) {
              ((Loading) childFragment).hideLoading();
            }
          }
        }

        if (fragment instanceof Loading) {
          ((Loading) fragment).hideLoading();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // The rest is decided by the fragment on top of the container.
      Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
      if (fragment == null) {
        // Nothing is in the container, so nothing is left to go back to.
        finish();
      } else if (fragment instanceof ChooseRoomFlowView) {
        ((ChooseRoomFlowView) fragment).handleOnBackPressed();
      } else if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
        // Choosing a form or filling a specific one removes the whole card from the activity stack
        // and steps the presenter back. Control then reaches the generic child pop further down.
        // Image and scan screens restore the bar and pop only the child, and the COVID passport
        // screen shows the bar and then pops its child below.
        if (fragment instanceof RegistrationCardFragment
          && fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
          Fragment childFragment = fragment.getChildFragmentManager().findFragmentById(R.id.registration_card_frame);
          if (childFragment instanceof ChooseVerificationFormFragment
            || childFragment instanceof SpecificVerificationFormFragment) {
            getSupportFragmentManager().popBackStack();
            wentBackInSteps();
          } else if (childFragment instanceof ImageVerificationFragment
            || childFragment instanceof ScanVerificationFragment) {
            setNavBarText(Utils.getString(this, R.string.bookings_checkInCaps),
              Utils.getString(this, R.string.checkIn_IdVerification_verifyIdentity));
            setNavbarTransparent(false);
            showNavBar();
            fragment.getChildFragmentManager().popBackStack();
            return;
          } else if (childFragment instanceof CovidPassportUploadFragment) {
            showNavBar();
          }
        }

        // An address form with unsaved changes asks for confirmation first. Confirming restores
        // the payment titles and the step bar, then pops; skipping leaves the form open. Without
        // changes the form is popped directly.
        if (fragment instanceof PaymentFragment) {
          Fragment childFragment = fragment.getChildFragmentManager().findFragmentById(R.id.pay_frame);
          if (childFragment instanceof FillPayAddressFragment) {
            if (((FillPayAddressFragment) childFragment).anyChanges()) {
              ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(this, null);
              builder.infoText = Utils.getString(this, R.string.interact_passport_cancelDialogue_title);
              builder.confirmationText = Utils.getString(this, R.string.interact_passport_cancelDialogue_primary);
              builder.skipText = Utils.getString(this, R.string.interact_passport_cancelDialogue_secondary);
              builder.showSkipTextButton = true;
              builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark);
              builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
                @Override
                public void onActionConfirmed() {
                  setNavBarText(Utils.getString(getApplicationContext(), R.string.payment_title),
                    Utils.getString(getApplicationContext(), R.string.checkin_payment));
                  toggleStepProgressBar(true);
                  fragment.getChildFragmentManager().popBackStack();
                }

                @Override
                public void onActionSkipped() {

                }
              };
              builder.show();
            } else {
              setNavBarText(Utils.getString(getApplicationContext(), R.string.payment_title),
                Utils.getString(getApplicationContext(), R.string.checkin_payment));
              toggleStepProgressBar(true);
              fragment.getChildFragmentManager().popBackStack();
            }
          } else if (childFragment instanceof TermsFragment) {
            fragment.getChildFragmentManager().popBackStack();
            setNavBarText(Utils.getString(getApplicationContext(), R.string.payment_title),
              Utils.getString(getApplicationContext(), R.string.checkin_payment));
          } else {
            fragment.getChildFragmentManager().popBackStack();
          }
        } else {
          fragment.getChildFragmentManager().popBackStack();
        }

      } else {
        // With no child entries, onboarding is the first step, so back leaves the flow. Other
        // fragment types not listed here get no action.
        if (fragment instanceof OnBoardingFragment) {
          finish();
        } else if (fragment instanceof ChooseRoomOptionsFragment
          || fragment instanceof RegistrationCardFragment
          || fragment instanceof PaymentFragment) {
          // These screens are stacked in the activity's fragment manager.

          if (fragment instanceof RegistrationCardFragment) {
            ((RegistrationCardView) fragment).saveRegCardAutoFillData();
          }

          // The presenter is stepped back before the pop. popBackStackImmediate is used so that
          // the next findFragmentById already sees the revealed fragment.
          if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            wentBackInSteps();
            getSupportFragmentManager().popBackStackImmediate();
            try {
              Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
              // A revealed room options screen that still shows its details child keeps the nav
              // bar hidden, as it was when the details were open.
              if (currentFragment instanceof ChooseRoomOptionsFragment) {
                if (currentFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                  for (Fragment childFragment : currentFragment.getChildFragmentManager().getFragments()) {
                    if (childFragment instanceof ChooseRoomDetailsFragment) {
                      hideNavBar();
                    }
                  }
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }

          } else {
            // With one entry or none, popping would empty the container, so the flow finishes
            // instead.
            finish();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure while navigating closes the activity rather than leaving it in a partial
      // state.
      finish();
    }
  }

  @Override
  public void hideNavBar() {
    // Does nothing when the bar is already hidden, so repeated calls do not replay the animation.
    if (binding.navBarLayout.getVisibility() != View.VISIBLE) {
      return;
    }

    binding.navBarLayout.startAnimation(hideNavBarAnimation);
    binding.navBarLayout.setVisibility(View.GONE);
  }

  @Override
  public void showNavBar() {
    // Does nothing when the bar is already visible. The step bar appears at once and the nav bar
    // follows 350 ms later.
    if (binding.navBarLayout.getVisibility() == View.VISIBLE) {
      return;
    }

    binding.stepProgressBar.setVisibility(View.VISIBLE);
    new Handler().postDelayed(() -> runOnUiThread(() -> {
      binding.navBarLayout.setVisibility(View.VISIBLE);
    }), 350);
  }

  public void toggleStepProgressBar(boolean show) {
    // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the content.
    if (show) {
      binding.stepProgressBar.startAnimation(showStepProgressAnimation);
      binding.stepProgressBar.setVisibility(View.VISIBLE);
    } else {
      binding.stepProgressBar.startAnimation(hideStepProgressAnimation);
      binding.stepProgressBar.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void updateJourneyType(String step) {
    // Forwards the journey step names, such as "StartedCheckIn" and "ReachedPaymentScreen", to the
    // presenter.
    presenter.updateJourneyType(step);
  }
}
