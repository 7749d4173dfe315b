/*
 * Shows the signed-in user's bookings in one RecyclerView that mixes active bookings, archived
 * reservations and extra list entries, with pull-to-refresh and page-by-page loading of archived
 * items as the user nears the end. onCreateView binds the views by hand, builds the presenter from
 * the application component and attaches to it, then wires the refresh and scroll listeners.
 * onViewCreated runs the Bluetooth and location permission flow, shows bookings already stored on
 * the device at once, and then asks the presenter to load. The presenter reports back through the
 * view methods here, which edit the adapter's list in place and notify exact item ranges.
 * Scrolling is locked through the layout manager's isScrollEnabled flag while the list is being
 * changed.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AllBookingsFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Navigation.NavigationDrawerView;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adyen.checkout.await.Connectivity;
import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;

public class TripsFragment
        extends BaseFragment
        implements BookingsView, BookingAdapter.BookingAdapterView {
  @Inject
  public BookingsPresenter presenter;

  @Inject
  public FontProvider fontProvider;

  @Inject
  public BookingNotificationController bookingNotificationController;

  @Inject
  public BookingsDb bookingsDb;

  @Inject
  public Preferences preferences;

  @Inject
  public ProminentDisclosureHelper prominentDisclosureHelper;

  public AllBookingsFragmentLayoutBinding binding;
  public BookingAdapter adapter;
  /**
   * archiveIsLoading is set only by showArchiveLoader and stops the scroll listener from
   * requesting another archive page while one is pending; hasAskedForBluetooth keeps the pre-S
   * enable-Bluetooth screen from opening twice for this fragment instance.
   */
  public boolean archiveIsLoading, hasAskedForBluetooth;
  /**
   * Android 12 runtime Bluetooth permissions, requested as one group in onViewCreated; the
   * rationale flag is taken from index 0, BLUETOOTH_SCAN.
   */
  public final String[] PERMISSIONS = {
          Manifest.permission.BLUETOOTH_SCAN,
          Manifest.permission.BLUETOOTH_CONNECT,
          Manifest.permission.BLUETOOTH_ADVERTISE
  };
  /**
   * Assigned only in the pre-S branch of onViewCreated, just before bluetoothScanRequest is
   * launched, and that launcher's callback is the one place that calls enable on it.
   */
  public BluetoothAdapter mBluetoothAdapter;
  /**
   * Order matters: the locationPermission callback reads index 0 as coarse and index 1 as fine.
   */
  public final String[] LOCATIONPERMISSIONS = {
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION
  };
  public ActivityResultLauncher<String[]> bluetoothRequest = registerForActivityResult(
          new ActivityResultContracts.RequestMultiplePermissions(),
          result -> {
            // allMatch on an empty result map yields true, so a request that returns no entries
            // also moves on to the location check.
            Boolean allGood = result.values()
                    .stream()
                    .allMatch(aBoolean -> aBoolean);
            if (
                    allGood
            ) {
                checkCoarseLocationPermission();
            }
          }
  );
  /**
   * Pre-S path: a grant of the single BLUETOOTH permission turns the adapter on directly.
   */
  public ActivityResultLauncher<String> bluetoothScanRequest = registerForActivityResult(
          new ActivityResultContracts.RequestPermission(),
          (result) -> {
            if (result) {
              mBluetoothAdapter.enable();
            }
          }
  );
  /**
   * getOrDefault yields false for a permission missing from the result. Only a grant of both leads
   * back to the check, so a declined fine location is not asked for again at once.
   */
  public ActivityResultLauncher<String[]> locationPermission = registerForActivityResult(
          new ActivityResultContracts.RequestMultiplePermissions(),
          (result) -> {
            Boolean fineLocationGranted = result.getOrDefault(LOCATIONPERMISSIONS[1], false);
            Boolean coarseLocationGranted = result.getOrDefault(LOCATIONPERMISSIONS[0], false);

            // Once both are granted, checkCoarseLocationPermission finds fine location held and
            // makes no further request, which ends the loop.
            if (coarseLocationGranted != null && coarseLocationGranted
                    && fineLocationGranted != null && fineLocationGranted) {
              checkCoarseLocationPermission();
            }
          }
  );
  /**
   * Its isScrollEnabled flag serves as the list's scroll lock: the refresh listener clears it, and
   * hideLoading and enableScrolling set it again.
   */
  public WrapLinearLayoutManager bookingsLayoutManager;
  /**
   * Filled by setListState and applied once by the next showBookings, then reset to null so later
   * updates do not jump back to the saved position.
   */
  public Parcelable listState = null;
  /**
   * Makes the first onResume skip a reload, because onViewCreated has already called loadBookings;
   * each later resume reloads when the device is connected.
   */
  public boolean firstTimeSetup = true;

  public TripsFragment() {
  }

  @Override
  public View onCreateView(
          @NonNull
          LayoutInflater layoutInflater,
          @Nullable
          ViewGroup viewGroup,
          @Nullable
          Bundle bundle
  ) {
    // attachToRoot is false because the fragment framework attaches the returned view itself.
    View view = layoutInflater.inflate(R.layout.all_bookings_fragment_layout, viewGroup, false);
    // Bind the layout's child views; the first one that is missing is reported
    AllBookingsFragmentLayoutBinding inflatedBinding = null;
    // missingId is moved to each ID before its lookup, so it still holds the ID that failed when
    // the nesting falls through; if loader_layout is absent, for example, it is
    // R.id.loader_layout.
    int missingId = R.id.archive_loader_layout;
    RelativeLayout archiveLoaderLayout =
            (RelativeLayout) ViewBindings.findChildViewById(view, R.id.archive_loader_layout);
    if (archiveLoaderLayout != null) {
      missingId = R.id.archive_lottie_loader;
      LottieAnimationView archiveLottieLoader =
              (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.archive_lottie_loader);
      if (archiveLottieLoader != null) {
        missingId = R.id.bookingHotel_listView;
        AgRecyclerView bookingHotelListView =
                (AgRecyclerView) ViewBindings.findChildViewById(view, R.id.bookingHotel_listView);
        if (bookingHotelListView != null) {
          missingId = R.id.loader_layout;
          RelativeLayout loaderLayout =
                  (RelativeLayout) ViewBindings.findChildViewById(view, R.id.loader_layout);
          if (loaderLayout != null) {
            missingId = R.id.lottie_loader;
            LottieAnimationView lottieLoader =
                    (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_loader);
            if (lottieLoader != null) {
              missingId = R.id.swipe_to_refresh;
              SwipeRefreshLayout swipeToRefresh =
                      (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_to_refresh);
              if (swipeToRefresh != null) {
                inflatedBinding = new AllBookingsFragmentLayoutBinding(
                        (CoordinatorLayout) view,
                        archiveLoaderLayout,
                        archiveLottieLoader,
                        bookingHotelListView,
                        loaderLayout,
                        lottieLoader,
                        swipeToRefresh
                );
              }
            }
          }
        }
      }
    }
    // inflatedBinding stays null only when a child lookup failed, and the message names that view
    // through its resource name.
    if (inflatedBinding == null) {
      throw new NullPointerException(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId))
      );
    }
    binding = inflatedBinding;

    // Needs an attached activity whose application is AeroGuestApplication; the presenter gets
    // every dependency it keeps from this component before attachView is called.
    DaggerIApplicationsComponent$IApplicationsComponentImpl component =
            ((AeroGuestApplication) getActivity().getApplication()).component;
    BookingsPresenter bookingsPresenter = new BookingsPresenter();
    bookingsPresenter.preferences = component.preferences();
    bookingsPresenter.bookingApi = component.providesBookingApiProvider.get();
    bookingsPresenter.v2HotelApi = component.providesShareBookingApiProvider.get();
    bookingsPresenter.hotelApi = component.providesHotelApiProvider.get();
    bookingsPresenter.guestApi = component.providesGuestApiProvider.get();
    bookingsPresenter.paymentApi = component.providesPaymentApiProvider.get();
    bookingsPresenter.keychainApi = component.providesKeychainApiProvider.get();
    // Dependencies the presenter does not keep are still resolved
    component.providesLoggerProvider.get();
    bookingsPresenter.context = component.providesContextProvider.get();
    bookingsPresenter.bookingsdb = component.bookingsDbProvider.get();
    component.paymentDbProvider.get();
    bookingsPresenter.bookingNotificationController = component.bookingNotificationController();
    bookingsPresenter.db = component.hotelDbProvider.get();
    bookingsPresenter.registrationCardApi = component.registrationCardApiProvider.get();
    bookingsPresenter.requestApi = component.providesRequestApiProvider.get();
    component.hotelDbProvider.get();
    component.keyDbProvider.get();
    component.provideGsonProvider.get();
    component.userDbProvider.get();
    FirebaseRemoteConfig.getInstance();
    new Gson();
    // The hand-built presenter replaces the field before attachView, so every later call goes to
    // this instance.
    presenter = bookingsPresenter;
    fontProvider = component.fontProvider.get();
    bookingNotificationController = component.bookingNotificationController();
    bookingsDb = component.bookingsDbProvider.get();
    preferences = component.preferences();
    prominentDisclosureHelper = component.prominentDisclosureHelper();
    // The helper gets this fragment as its parent here, before onViewCreated uses it to check and
    // request permissions.
    presenter.attachView(this);
    prominentDisclosureHelper.parent = this;

    bookingsLayoutManager = new WrapLinearLayoutManager(getActivity());

    binding.bookingHotelListView.setLayoutManager(bookingsLayoutManager);
    // Fixed size tells the RecyclerView that adapter changes do not alter its own size, and the
    // cache keeps up to 20 off-screen item views bound.
    binding.bookingHotelListView.setHasFixedSize(true);
    binding.bookingHotelListView.setItemViewCacheSize(20);

    binding.swipeToRefresh.setColorSchemeResources(
            R.color.colorPrimaryLight,
            R.color.AG_Black,
            R.color.colorPrimaryDark
    );

    // The slingshot distance is given in pixels.
    binding.swipeToRefresh.setSlingshotDistance(500);

    // A refresh locks scrolling and hides the payment modal before reloading with
    // loadBookings(true, false); hideLoading later stops the spinner and clears the lock.
    binding.swipeToRefresh.setOnRefreshListener( () -> {
      binding.swipeToRefresh.setRefreshing(true);
      bookingsLayoutManager.isScrollEnabled = false;
      // The adapter is created in showBookings, which onViewCreated reaches through setBookings
      // before the user can pull to refresh.
      adapter.setHidePaymentModal(true);

      presenter.loadBookings(true, false);
    });

    binding.bookingHotelListView.addOnScrollListener(
            new PaginationScrollListener(bookingsLayoutManager) {

              @Override
              public void onScrolled(
                      RecyclerView recyclerView,
                      int dx,
                      int dy
              ) {
                // Example: 5 children shown from position 10 in a 15-item list gives 15 >= 15, so
                // the last item is in view; with at least 4 items and a connection, the next
                // archive page is requested.
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition();

                if (!archiveIsLoading && !presenter.isLastPage) {
                  if ((childCount + firstVisibleItemPosition) >= itemCount && firstVisibleItemPosition >= 0 &&
                          itemCount >= 4 && Connectivity.isConnected(getContext())) {
                    // The loader is shown first because it sets archiveIsLoading, which blocks
                    // repeat requests from further scroll events until an archive callback hides
                    // the loader again.
                    showArchiveLoader(true);
                    presenter.getArchivedBookings(false);
                  }
                }

                // This part sets the navbar title from the first visible item; at the very top
                // (position 0 fully visible) the title is cleared.
                try {
                  if (adapter == null || adapter.getItemCount() == 0) {
                    return;
                  }
                  if (
                          bookingsLayoutManager
                                  .findFirstCompletelyVisibleItemPosition() == 0
                  ) {
                    updateNavbarWithHeader("");
                    return;
                  }

                  int viewType = adapter.getItemViewType(
                          bookingsLayoutManager.findFirstVisibleItemPosition()
                  );
                  // Types 1 and 5 go through updateNavbarOnSwipe, which checks the top position
                  // again; types 0 and 3 show the archived label, 2 and 7 clear the title, and any
                  // other type leaves the title as it was.
                  switch (viewType) {
                    case 1:
                      String activeBookingHeader =
                              presenter.getActiveBookingsHeader(
                                      adapter.activeBookingPosition
                              );

                      updateNavbarOnSwipe(
                              activeBookingHeader
                      );
                      break;
                    case 0:
                    case 3:
                      updateNavbarWithHeader(
                              Utils.getString(
                                      getContext(),
                                      R.string.bookings_archived
                              )
                      );
                      break;
                    case 2:
                    case 7:
                      updateNavbarWithHeader("");
                      break;
                    case 5:
                      updateNavbarOnSwipe(
                              Utils.getString(
                                      getContext(),
                                      R.string.bookings_futureTrips
                              )
                      );
                  }
                } catch (Exception e) {
                  // A failure while choosing the title is only logged, so a scroll event cannot
                  // crash the fragment.
                  e.printStackTrace();
                }
              }

              @Override
              public void onScrollStateChanged(
                      RecyclerView recyclerView,
                      int newState
              ) {
              }
            }
    );

    // The support context is set here and again on every onResume.
    setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
    return binding.rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with attachView in onCreateView.
    presenter.detachView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // isRegistered keeps unregister and register (in onStart and onResume) from acting twice on the
    // presenter.
    if (EventBus.getDefault().isRegistered(presenter)) {
      EventBus.getDefault().unregister(presenter);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!EventBus.getDefault().isRegistered(presenter)) {
      EventBus.getDefault().register(presenter);
    }
    // firstTimeSetup is cleared even when offline, so only the very first resume skips the reload.
    if (Connectivity.isConnected(getContext()) && !firstTimeSetup) {
      presenter.loadBookings(false, false);
    }
    firstTimeSetup = false;
    setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
    setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.TripsBookingList.name());
  }

  @Override
  public void onStart() {
    super.onStart();
    binding.swipeToRefresh.setEnabled(true);
    if (!EventBus.getDefault().isRegistered(presenter)) {
      EventBus.getDefault().register(presenter);
    }
    // The user is read again on every start so that the presenter acts for whoever is signed in
    // now.
    presenter.user = presenter.preferences.getCurrentUser();

  }

  @Override
  public void addArchivedReservations(List<ReservationModel> archived) {
    // Hiding the loader first clears archiveIsLoading even when adding the items fails.
    showArchiveLoader(false);
    try {
      adapter.bookingsView.enableScrolling(false);
      adapter.bookingsList.addAll(archived);
      // start is found after addAll: a list of 10 plus 5 archived gives size 15 and start 10, so
      // positions 10 to 14 are reported as inserted.
      int start = adapter.bookingsList.size() - archived.size();
      adapter.notifyItemRangeInserted(start, archived.size());
      adapter.bookingsView.enableScrolling(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void addEasterEgg() {
    // The loop runs backwards so removing an item does not shift indexes not yet visited; every
    // type-8 item is removed before a single new one is appended at the end.
    for (int i = adapter.bookingsList.size() - 1; i >= 0; i--) {
      if (adapter.bookingsList.get(i).getListItemType() == 8) {
        adapter.bookingsList.remove(i);
        adapter.notifyItemRemoved(i);
      }
    }
    adapter.bookingsList.add(new ReservationModel(8, null));
    adapter.notifyItemInserted(adapter.bookingsList.size() - 1);
  }

  /**
   * Checks only ACCESS_FINE_LOCATION; when it is missing, both location permissions are requested
   * with locationPermission as the launcher, whose callback returns here after a full grant.
   */
  public void checkCoarseLocationPermission() {
    if (!prominentDisclosureHelper.hasPermission(
            Manifest.permission.ACCESS_FINE_LOCATION
    )) {
      prominentDisclosureHelper
              .requestPermission(
                      LOCATIONPERMISSIONS,
                      Utils.getString(
                              getContext(),
                              R.string.shareBooking_locationPermission
                      ),
                      locationPermission,
                      shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
              );
    }
  }

  /**
   * Removes the first type-0 item whose header equals the archived label, plus everything after
   * it; with the header at 6 in a 10-item list, positions 6 to 9 go and a range of 4 is reported.
   */
  @Override
  public void clearArchive() {
    if (adapter != null) {
      try {
        // Everything from the archive header to the end of the list is archived
        ReservationModel archiveHeader = adapter.bookingsList
                .stream()
                .filter(item -> item.getListItemType() == 0
                        && item.getListItemHeader().equals(
                                Utils.getString(adapter.context, R.string.bookings_archived)))
                .findFirst()
                .orElse(null);
        if (archiveHeader != null) {
          int start = adapter.bookingsList.indexOf(archiveHeader);
          int size = adapter.bookingsList.size();
          List<ReservationModel> archived = adapter.bookingsList.subList(start, size);
          adapter.bookingsList.removeAll(archived);
          adapter.notifyItemRangeRemoved(start, size - start);
        }
      } catch (Exception e) {
        // Any failure is only logged and leaves the list as it was.
        e.printStackTrace();
      }
    }
  }

  @Override
  public void enableScrolling(boolean shouldScroll) {
    // Called from the scroll-lock paths, and by the archive callbacks through
    // adapter.bookingsView.
    bookingsLayoutManager.isScrollEnabled = shouldScroll;
  }

  @Override
  public void hideLoading() {
    // Ends both the full-screen loader and the swipe spinner and clears the scroll lock, which
    // closes the lock set by the refresh listener.
    binding.loaderLayout.setVisibility(View.GONE);
    binding.lottieLoader.cancelAnimation();

    binding.swipeToRefresh.setRefreshing(false);
    bookingsLayoutManager.isScrollEnabled = true;
  }

  @Override
  public void onViewCreated(
          @NonNull
          View view,
          @Nullable
          Bundle bundle
  ) {
    super.onViewCreated(view, bundle);
    // On S and above the Bluetooth group is requested only when none of the three is held; if any
    // one is held, the flow goes on to the location check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      if (!prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_CONNECT) &&
              !prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_SCAN) &&
              !prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE)
      ) {
        prominentDisclosureHelper
                .requestPermission(
                        PERMISSIONS,
                        Utils
                                .getString(
                                        getContext(),
                                        R.string.key_allowBluetoothDescription
                                ),
                        bluetoothRequest,
                        shouldShowRequestPermissionRationale(PERMISSIONS[0])
                );
      } else {
        checkCoarseLocationPermission();
      }
    } else {
      // Pre-S: when neither BLUETOOTH nor BLUETOOTH_ADMIN is held, the adapter is fetched,
      // BLUETOOTH is requested, and the enable screen may open; otherwise, a missing coarse
      // location leads to the location check.
      if (!prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH) &&
              !prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_ADMIN)) {
        if (getActivity() != null) {
          final BluetoothManager bluetoothManager =
                  (BluetoothManager)
                          getActivity()
                                  .getSystemService(Context.BLUETOOTH_SERVICE);
          // The adapter is taken from the activity's BluetoothManager; without an activity the
          // default adapter is used.
          mBluetoothAdapter = bluetoothManager.getAdapter();
        } else {
          mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        prominentDisclosureHelper
                .requestPermission(
                        Manifest.permission.BLUETOOTH,
                        Utils
                                .getString(
                                        getContext(),
                                        R.string.key_allowBluetoothDescription
                                ),
                        bluetoothScanRequest,
                        shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH));

        // This runs in the same pass as the permission request, not after its result, and uses
        // request code 1.
        if (!hasAskedForBluetooth && !mBluetoothAdapter.isEnabled()) {
          startActivityForResult(
                  new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                  1
          );
          hasAskedForBluetooth = true;
        }
      } else if (!prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
        checkCoarseLocationPermission();
      }
    }

    // Shows bookings already held locally before any network call: archived bookings come from the
    // presenter's no-argument getArchivedBookings, and any failure leaves an empty list.
    ArrayList<ReservationModel> bookingsList;
    try {
      presenter.user = presenter.preferences.getCurrentUser();
      bookingsList = new ArrayList<>();
      if (presenter.user != null) {
        ArrayList<ReservationModel> archivedBookings = presenter.getArchivedBookings();
        if (!Utils.isCollectionEmpty(archivedBookings)) {
          bookingsList.addAll(archivedBookings);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      bookingsList = new ArrayList<>();
    }
    // The user is read again outside the try block; with no user the active list is empty.
    User currentUser = presenter.preferences.getCurrentUser();
    presenter.user = currentUser;
    ArrayList<ReservationModel> activeBookings =
            currentUser != null
                    ? presenter.bookingsdb.getActiveBookingList(currentUser.getUserId())
                    : new ArrayList<>();
    // The local lists are shown first, then loadBookings(false, true) fetches fresh data.
    this.setBookings(bookingsList, activeBookings, null);
    presenter.loadBookings(false, true);
  }

  @Override
  public void overWriteArchivedReservations(List<ReservationModel> archived) {
    // Hiding the loader clears archiveIsLoading so paging can resume.
    showArchiveLoader(false);
    adapter.bookingsView.enableScrolling(false);
    ArrayList<ReservationModel> updatedList = new ArrayList<>();
    // Copies items up to and including the first archived header, then appends the new archive.
    // With the header at 3 in a 10-item list, positions 4 to 9 are reported removed and
    // archived.size() items inserted at 4. With no header the list is left unchanged.
    for (ReservationModel reservationModel : adapter.bookingsList) {
      updatedList.add(reservationModel);
      if (reservationModel.getListItemType() != 0
              || !reservationModel.getListItemHeader().equals(
                      Utils.getString(adapter.context, R.string.bookings_archived))) {
        continue;
      }
      // Replace everything after the archive header with the new archived reservations
      int headerIndex = updatedList.size() - 1;
      int oldSize = adapter.bookingsList.size();
      updatedList.addAll(archived);
      adapter.bookingsList.clear();
      adapter.bookingsList.addAll(updatedList);
      adapter.notifyItemRangeRemoved(headerIndex + 1, oldSize - headerIndex - 1);
      adapter.notifyItemRangeInserted(headerIndex + 1, archived.size());
      break;
    }
    adapter.bookingsView.enableScrolling(true);
  }

  @Override
  public void setBookings(
          ArrayList<ReservationModel> bookings,
          ArrayList<ReservationModel> activeBookings,
          List<FutureTrip> futureTrips
  ) {
    // The presenter keeps these same list references, so its later work, such as
    // getActiveBookingsHeader, sees what the adapter shows.
    presenter.bookingsList = bookings;
    presenter.activeBookingsList = activeBookings;
    this.showBookings(bookings, activeBookings, futureTrips);
  }

  @Override
  public void showArchiveLoader(boolean showLoader) {
    archiveIsLoading = showLoader;
    if (showLoader) {
      binding.archiveLoaderLayout.setVisibility(View.VISIBLE);
      binding.archiveLottieLoader.playAnimation();
    } else {
      binding.archiveLoaderLayout.setVisibility(View.GONE);
      binding.archiveLottieLoader.cancelAnimation();
    }
  }

  @Override
  public void showBookAStay(ReservationModel reservationModel) {
    bookingsDb.storeBooking(reservationModel.getId(), reservationModel);
    try {
      ((NavigationDrawerView) getActivity())
              .directToBookAgain(reservationModel.getId());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showBookings(
          ArrayList<ReservationModel> bookings,
          ArrayList<ReservationModel> activeBookings,
          List<FutureTrip> futureTrips
  ) {

    try {
      // The presenter adds either its no-bookings entries or its bookings entries to the list,
      // depending on whether any active bookings exist.
      if (
              Utils.isCollectionEmpty(activeBookings)
      ) {
        presenter.addNoBookingsView(bookings);
      } else {
        presenter.addBookingsView(bookings);
      }
      // A type-7 item is put at index 0 only when the list has none at any position.
      ReservationModel cardView = bookings
              .stream()
              .filter(item -> item.getListItemType() == 7)

              .findAny()
              .orElse(null);
      if (cardView == null) {
        bookings.add(0, new ReservationModel(7, null));
      }

      // The saved state is restored before the adapter is set or updated; the layout manager
      // applies it on its next layout.
      if (listState != null) {
        binding.bookingHotelListView.getLayoutManager().onRestoreInstanceState(listState);
        listState = null;
      }

      // The adapter is built once; later calls pass new lists through setItems.
      if (adapter == null) {
        adapter = new BookingAdapter(
                bookings,
                this,
                fontProvider,
                this,
                bookingNotificationController,
                activeBookings,
                futureTrips,
                this,
                bookingsDb
        );
        binding.bookingHotelListView.setAdapter(adapter);
      } else {
        adapter.setItems(bookings, activeBookings, futureTrips);
      }
      hideLoading();
    } catch (Exception e) {
      // When anything fails, the local booking stores for the current user are wiped and a full
      // reload is requested with loadBookings(true, true).
      bookingsDb.clearAllBookingDbs(preferences.getCurrentUser().getUserId());
      presenter.loadBookings(true, true);
    }
  }

  @Override
  public void showError(String message) {
    // The loaders are hidden after the error so that neither spinner stays on screen.
    super.showError(message);
    hideLoading();
  }

  @Override
  public void showLoading() {
    // Does not lock scrolling; hideLoading clears the lock either way.
    binding.lottieLoader.playAnimation();
    binding.loaderLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Changes the title only while the first item is not fully visible; a blank title hides the
   * navbar text. The cast fails if the activity does not implement NavBar.listener, and that
   * failure is swallowed.
   */
  public void updateNavbarOnSwipe(String title) {
    try {
      if (bookingsLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
        NavBar.listener navBar = (NavBar.listener) getActivity();
        if (!TextUtils.isBlank(title)) {
          navBar.setNavbarTitleHeader(title);
          navBar.showText(true, false);
        } else {
          navBar.showText(false, false);
        }
      }
    }
    catch (Exception e) {
      // Failures to update the navbar are ignored
    }
  }
  /**
   * Same as updateNavbarOnSwipe but without the position check, so the title is always applied.
   */
  public void updateNavbarWithHeader(String title) {
    try {
      NavBar.listener navBar = (NavBar.listener) getActivity();
      if (!TextUtils.isBlank(title)) {
        navBar.setNavbarTitleHeader(title);
        navBar.showText(true, false);
      } else {
        navBar.showText(false, false);
      }
    }
    catch (Exception e) {
      // Failures to update the navbar are ignored
    }
  }

  @Override
  public void hideSpinner() {
    // Stops only the swipe spinner and leaves the scroll lock as it is.
    binding.swipeToRefresh.setRefreshing(false);
  }

  @Override
  public void setListState() {
    // The saved state is used and cleared by the next showBookings.
    listState = binding.bookingHotelListView.getLayoutManager().onSaveInstanceState();
  }

  @Override
  public void showOneSignalBookingReceived(String title) {
    // The string is passed to the base class's showSnackbar as its second argument.
    showSnackbar(title, "InformationSnackBar");
  }
}
