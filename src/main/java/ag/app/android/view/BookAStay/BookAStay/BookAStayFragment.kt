/*
 * Shows the hotel search list for booking a stay and keeps the user's search filter in
 * preferences, saved per user id. onCreateView pulls its dependencies from the application
 * component, builds and attaches a BookAStayPresenter, restores or creates the filter, and picks
 * one first load: re-booking from a "BookingIdKey" argument, re-running the saved filter, or
 * searching near the user's location. Later edits from the search bar, the date, room and sort
 * sheets and EventBus events all go through searchForHotels, which saves the filter and asks the
 * presenter for hotels. The presenter answers through showLoading, showHotelList, showError and
 * setSearchFieldText. The fragment registers with EventBus in onResume and unregisters in onPause
 * and onDestroy, so its subscribers only get events while it is resumed.
 */
package ag.app.android.view.BookAStay.BookAStay

import com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment
import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookAStayDb
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper
import ag.app.android.Event.AutoCompleteSearchResult
import ag.app.android.Event.HandleSortAndFilterMessage
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.BookAStay.AvailabilityCircleRequest
import ag.app.android.Model.BookAStay.BookAStayFilter
import ag.app.android.Model.BookAStay.BookAStayHotel
import ag.app.android.Model.BookAStay.BookAStayHotels
import ag.app.android.Model.BookAStay.Prediction
import ag.app.android.Model.BookAStay.RoomFilter
import ag.app.android.Model.Hotel.Booking.BookingHotel
import ag.app.android.Model.Map.LocationSearchPlace
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.BookAStayFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter.RoomFilterSheetFragment
import ag.app.android.view.Components.Hotelbeds.Filters.DateFilter
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Components.SortFilterSheetFragment
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity
import ag.app.android.view.HotelBeds.BookAStayHotelActivity
import ag.app.android.view.Navigation.NavigationDrawerView

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ptrstovka.calendarview2.CalendarDay

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import javax.inject.Inject

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class BookAStayFragment : BaseFragment(),
    BookAStayHotelsAdapter.BookAStayHotelsListener, BookAStayView,
    DateFilter.DateFilterListener {

    var navBarListener: NavBar.listener? = null

    /**
     * Computed once when the fragment object is built: check-in is the current moment and
     * check-out is 1000 * 60 * 60 * 24 = 86,400,000 ms (24 hours) later. A fragment instance that
     * stays alive keeps these first values.
     */
    val defaultCheckInDate = Date(Date().time)
    val defaultCheckOutDate = Date(Date().time + 1000 * 60 * 60 * 24)
    /**
     * Used only by the placeholder list set up in onCreateView; the other code paths that create
     * an adapter give the RecyclerView a new LinearLayoutManager.
     */
    val hotelLayoutManager = LinearLayoutManager(context)

    /**
     * Assigned in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BookAStayFragmentBinding

    /**
     * Set by showLoading and hidden by hideLoading; it wraps whatever adapter existed when loading
     * started.
     */
    var skeleton: RecyclerViewSkeletonScreen? = null

    /**
     * Although marked for injection, this and the other injected fields are assigned by hand from
     * the application component in onCreateView.
     */
    @Inject
    lateinit var bookAStayDb: BookAStayDb

    @Inject
    lateinit var bookingsDb: BookingsDb


    /**
     * Comes from the same provider as bookAStayDb. This name is used for the stored sort filter
     * and its toggled flag.
     */
    @Inject
    lateinit var db: BookAStayDb

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var logger: AGLogger


    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var presenter: BookAStayPresenter

    @Inject
    lateinit var prominentDisclosureHelper: ProminentDisclosureHelper

    /**
     * Stays null until showLoading, setSearchListTitle, showHotelList or the placeholder path in
     * onCreateView first creates it. Each of these checks for null before creating one.
     */
    @JvmField var bookAStayHotelsAdapter: BookAStayHotelsAdapter? = null

    @Inject
    lateinit var userDb: UserDb


    fun enterDestinationOnClick() {
        try {
            // The search bar is disabled for one second, so that a quick second tap cannot open
            // the destination finder twice. It is enabled again by the delayed post below.
            binding.topSearchBar.searchBarText.isEnabled = false
            // If the host activity is not a NavigationDrawerView, the cast throws and the catch
            // below only prints the stack trace.
            val activity = activity as NavigationDrawerView?
            activity?.showFindDestination()
            Handler().postDelayed({
                binding.topSearchBar.searchBarText.isEnabled = true
            }, 1000)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @SuppressLint("MissingPermission")
    fun getUserLocation() {
        try {
            // Callers check the location permission first (onCreateView and
            // onRequestPermissionsResult). If no current location is returned, no search is
            // started.
            Utils.getCurrentUserLocation(context)?.also { location ->
                presenter.getHotelsClosestToLocation(
                    location.latitude,
                    location.longitude
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun handlePlaceResult(place: LocationSearchPlace?, fromUserLocation: Boolean) {
        if (place != null) {
            // The filter is read fresh from preferences, so the place is added to whatever rooms
            // and dates the user last saved.
            val filter: BookAStayFilter =
                preferences.getSelectedBookAStayFilter(preferences.currentUser.userId)
            filter.locationSearchPlace = place
            // Re-applies the filter's own dates so that the presenter's filter and the date view
            // match before searching. It also saves the filter with the new place.
            updateCheckInOutDates(filter.checkInDate, filter.checkOutDate, filter)
            if (fromUserLocation) {
                // A place that comes from the user's position is shown as "<around-location label>
                // - <address>". A picked place shows only its address.
                binding.topSearchBar.searchBarText.text =
                    String.format(
                        "%s - %s",
                        getString(R.string.bookAStay_aroundLocation),
                        place.address
                    )
                // navBarListener must be set by the host before a place result arrives; the !!
                // throws if it is null.
                navBarListener!!.setNavbarTitleBody(
                    Utils.getString(
                        context,
                        R.string.bookAStay_aroundLocation
                    )
                )
            } else {
                binding.topSearchBar.searchBarText.text = place.address
                navBarListener!!.setNavbarTitleBody(place.address)
            }
            navBarListener!!.showText(false, false)
            // searchForHotels takes its dates back from the date view, so the view update in
            // updateCheckInOutDates has to happen first.
            searchForHotels(filter)
        }
    }

    override fun hideLoading() {
        skeleton?.hide()
        // Also stops the pull-to-refresh spinner started by the refresh listener set in
        // onCreateView.
        binding.swipeToRefresh.isRefreshing = false
    }

    /**
     * Registered while the fragment object is built, as the activity result API requires. The
     * callback ignores the grant result.
     */
    @JvmField var requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 matches the one showAvailability uses when it opens
        // BookAStayHotelActivity. Only a result that carries a bookingId is forwarded.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(
                "bookingId"
            ) != null
        ) {
            val intent = Intent(activity!!, HotelUniverseActivity::class.java)
            intent.putExtra("bookingId", data.getStringExtra("bookingId"))
            intent.putExtra("HotelId", data.getStringExtra("HotelId"))
            intent.putExtra("hotelUniverseDialogType", data.getStringExtra("hotelUniverseDialogType"))
            // The booking details are set as the host's result, the host is closed through
            // back-press, and then HotelUniverseActivity is started with the same extras.
            if (activity != null) {
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.onBackPressed()
                startActivity(intent)
            }
        }
    }

    override fun onCheckInOutDatesChanged(checkInDate: Date, checkOutDate: Date) {
        // Starts from the filter saved for the current user, so rooms and place are kept and only
        // the dates change; updateCheckInOutDates also saves it.
        val filter =
            updateCheckInOutDates( checkInDate, checkOutDate,preferences.getSelectedBookAStayFilter(preferences.currentUser.userId))
        binding.checkInOutFilter.setDate(checkInDate, checkOutDate)
        // Re-runs the search at once with the new dates.
        searchForHotels(filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.book_a_stay_fragment, container, false)
        binding = BookAStayFragmentBinding.bind(root)

        // Every dependency comes from the application component. The presenter is built here and
        // given its APIs, logger, preferences, db and context one field at a time, before
        // attachView and before any search.
        val component = (activity!!.application as AeroGuestApplication).component
        fontProvider = component.fontProvider.get()
        val gson = component.provideGsonProvider.get()
        logger = component.providesLoggerProvider.get()
        val appContext: Context = component.providesContextProvider.get()
        presenter = BookAStayPresenter()
        presenter.v2BookAStayApi = component.providesBookAStayApiProvider2.get()
        presenter.bookAStayApi = component.providesBookAStayApiProvider.get()
        presenter.logger = component.providesLoggerProvider.get()
        presenter.preferences = component.preferences()
        presenter.db = component.bookAStayDbProvider.get()
        presenter.context = component.providesContextProvider.get()

        preferences = component.preferences()
        bookAStayDb = component.bookAStayDbProvider.get()
        bookingsDb = component.bookingsDbProvider.get()
        db = component.bookAStayDbProvider.get()
        userDb = component.userDbProvider.get()
        prominentDisclosureHelper = component.prominentDisclosureHelper()

        // Attached only after all presenter fields are set, so the presenter's calls to
        // showLoading and the other view methods reach this fragment.
        presenter.attachView(this)
        prominentDisclosureHelper.parent = this
        fontProvider.setPoppinsMedium(binding.topSearchBar.searchBarText)

        // Keeps up to 8 off-screen hotel item views cached instead of rebinding them.
        binding.recentlyVisitedHotels.setItemViewCacheSize(8)

        binding.topSearchBar.searchBarText.hint =
            Utils.getString(context, R.string.bookAStay_searchFilterHint)

        val savedFilter =
            preferences.getSelectedBookAStayFilter(preferences.currentUser.userId)
        if (savedFilter != null) {
            binding.roomFilter.setRoomFilter(savedFilter)
            // Saved dates are kept only when check-in is strictly after now. For example, a saved
            // check-in of yesterday is replaced by now and now plus 24 hours, while the saved
            // rooms stay.
            if (savedFilter.checkInDate != null && savedFilter.checkOutDate != null && savedFilter.checkInDate.after(
                    Date()
                )
            ) {
               updateCheckInOutDates(savedFilter.checkInDate, savedFilter.checkOutDate, savedFilter)
            } else {
               updateCheckInOutDates(defaultCheckInDate, defaultCheckOutDate, savedFilter)
            }
        } else {
            // With no saved filter, a new one is built holding a single RoomFilter made from 1, 0,
            // 0, an empty list and null, and it is saved with the default dates.
            val newFilter = BookAStayFilter()
            val roomFilters: MutableList<RoomFilter?> =
                ArrayList()
            roomFilters.add(
                RoomFilter(
                    1,
                    0,
                    0,
                    ArrayList<Int>(),
                    null
                )
            )
            newFilter.roomFilterList = roomFilters
            binding.roomFilter.setRoomFilter(newFilter)
           updateCheckInOutDates(defaultCheckInDate, defaultCheckOutDate, newFilter)
        }

        // The first load is chosen in this order: a booking id argument, then a saved filter, then
        // a location search or the placeholder.
        if (bookingIdKey != null) {
            val filter = db.filter
            // Sets the stored sort to "PriceLowToHigh" before any re-booking search runs.
            filter.sortBy = "PriceLowToHigh"
            db.storeFilter(filter)
            val booking =
                bookingsDb.getBooking(bookingIdKey)
            // There are three ways to re-book: a booking that holds a BookAStayHotel, then a
            // future trip with a location prediction, then a BookingHotel stored under
            // "BOOKINGHOTEL" plus the id.
            if (booking != null && booking.bookAStayHotel != null) {
                presenter.bookAgain(booking.bookAStayHotel)
                if (booking.bookAStayHotel.hotelName != null) {
                    setSearchFieldText(booking.bookAStayHotel.hotelName)
                }
            } else {
                val futureTrip =
                    bookingsDb.getFutureTrip(bookingIdKey)
                if (futureTrip != null && futureTrip.locationPrediction != null) {
                    if (presenter.isViewAttached()) {
                        presenter.view.showLoading()
                    }
                    val tripFilter =
                        presenter.preferences.getSelectedBookAStayFilter(presenter.preferences.currentUser.userId)
                    val prediction: Prediction = futureTrip.locationPrediction
                    tripFilter.prediction = prediction
                    // The trip's prediction is saved into the user's filter, so later refreshes
                    // and sheets search the same place.
                    presenter.preferences.setSelectedBookAStayFilter(
                        presenter.preferences.currentUser.userId,
                        tripFilter
                    )
                    var endDate = futureTrip.endDate
                    var startDate = futureTrip.startDate
                    // A blank end date becomes the start date plus one day, parsed with Joda. If
                    // parsing fails, the stack trace is printed and the end date stays blank.
                    if (TextUtils.isBlank(endDate)) {
                        // Without an end date the stay defaults to one night
                        try {
                            endDate = DateUtils.parseDateBackToString(
                                DateTime.parse(futureTrip.startDate).plusDays(1).toString()
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        endDate = DateUtils.parseDateBackToString(endDate)
                    }
                    try {
                        // If conversion fails, the start date keeps its raw trip value.
                        startDate = DateUtils.parseDateBackToString(startDate)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // The request uses the prediction's id, group type and type, the current user
                    // id and the value 20, the same value searchForHotels passes for predictions
                    // that are not hotels.
                    presenter.getHotels(
                        AvailabilityCircleRequest(
                            prediction.id,
                            prediction.predictionGroupType,
                            prediction.predictionType,
                            null,
                            null,
                            null,
                            presenter.preferences.currentUser.userId,
                            20,
                            startDate,
                            endDate,
                            tripFilter.roomFilterList
                        )
                    )
                    if (futureTrip.locationPrediction.description != null) {
                        setSearchFieldText(futureTrip.locationPrediction.description)
                    }
                } else {
                    // Re-book from previous bookings
                    var hotelBooking: BookingHotel? = null
                    // Any error while reading the stored booking is ignored; hotelBooking then
                    // stays null and nothing is loaded.
                    try {
                        hotelBooking = bookingsDb.db.getData(
                            "BOOKINGHOTEL" + bookingIdKey,
                            BookingHotel::class.java
                        ) as BookingHotel?
                    } catch (ex: Exception) {
                    }
                    if (hotelBooking != null) {
                        presenter.bookAgain(hotelBooking)
                        if (hotelBooking.hotelName != null) {
                            setSearchFieldText(hotelBooking.hotelName)
                        }
                    }
                }
            }
        } else if (savedFilter != null) {
            // The filter is read again here, so the search uses the dates that
            // updateCheckInOutDates just saved.
            searchForHotels(
                preferences.getSelectedBookAStayFilter(
                    preferences.currentUser.userId
                )
            )
        } else {
            // With no booking id and no saved filter, a user who granted fine location gets a
            // search near their position.
            if (prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                getUserLocation()
            } else {
                val list: MutableList<BookAStayHotel> =
                    ArrayList()
                // Otherwise the list shows a single item of type 3. onResume and
                // onRequestPermissionsResult clear this item once the permission is held.
                list.add(BookAStayHotel(3, null))
                bookAStayHotelsAdapter =
                    BookAStayHotelsAdapter(list, activity, fontProvider, this, bookAStayDb)
                binding.recentlyVisitedHotels.setAdapter(bookAStayHotelsAdapter)
                binding.recentlyVisitedHotels.setLayoutManager(hotelLayoutManager)
            }
        }

        // Both metrics are recorded each time the view is created, whichever first load was
        // chosen.
        logger.withMetricI(object : HashMap<String, Int>() {
            init {
                put(BookAStayAnalyticsConstants.LIST_CONTEXT, 1)
            }
        })
        logger.withMetricI(object : HashMap<String, Int>() {
            init {
                put("BookAStayInitiallyPresented", 1)
            }
        })

        // Callers can pass "startFindDestination" to open the destination finder as soon as the
        // screen appears.
        if (arguments?.getBoolean("startFindDestination") == true) { enterDestinationOnClick() }

        // Date changes made in the date view come back through onCheckInOutDatesChanged.
        binding.checkInOutFilter.listener = this
        binding.swipeToRefresh.setColorSchemeResources(
            R.color.colorPrimaryLight,
            R.color.AG_Purple,
            R.color.colorPrimaryDark
        )
        // Pulling to refresh repeats the search with the saved filter. hideLoading stops the
        // spinner when results or an error arrive.
        binding.swipeToRefresh.setOnRefreshListener {
            searchForHotels(preferences.getSelectedBookAStayFilter(preferences.currentUser.userId))
        }

        // A missing navBarListener throws inside the try, so the title is skipped and only a stack
        // trace is printed.
        try {
            navBarListener!!.setNavbarTitleHeader(
                Utils.getString(
                    context,
                    R.string.menu_book
                )
            )
            navBarListener!!.showText(false, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        binding.appBar.elevation = 0f
        binding.appBar.addOnOffsetChangedListener { appBarLayout, i ->
            val offset = abs(i)
            // The app bar stays flat until it has scrolled 10 px; after that its elevation equals
            // the offset. For example, an offset of -4 gives 0 and -25 gives 25.
            binding.appBar.elevation = if (offset < 10) 0f else offset.toFloat()
        }

        binding.recentlyVisitedHotels.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // A strong fling toward the top of the list (velocityY below -10000, such as
                // -12000) expands the app bar, shows the nav text and consumes the fling. A fling
                // at -8000 is left to the RecyclerView.
                return if (velocityY < -10000) {
                    binding.appBar.setExpanded(true, true)
                    navBarListener!!.showText(true, true)
                    true
                } else {
                    false
                }
            }
        }

        return root
    }

    override fun onDestroy() {
        // The view is detached so that late presenter callbacks no longer touch this fragment's
        // binding.
        presenter.detachView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        // The registration check avoids unregistering twice, since onResume registers again and
        // onDestroy unregisters as well.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first requested permission is checked, and it must be fine location.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION, ignoreCase = true)
        ) {
            // Reload when permission allowed
            if (bookAStayHotelsAdapter != null) {
                // Clears the placeholder list before loading hotels near the user.
                bookAStayHotelsAdapter?.clearData()
            }
            getUserLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        setSupportFeatureContext(SupportEnums.SupportFeatures.Book.label)
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Search.name)
        // The filter is reloaded on every resume, so changes saved by other screens reach the room
        // view and the presenter.
        val filter = preferences.getSelectedBookAStayFilter(preferences.currentUser.userId)
        binding.roomFilter.setRoomFilter(filter)
        presenter.setFilter(filter)
        // Re-enables the map button, which is disabled when tapped.
        binding.mapCardViewLayout.isEnabled = true
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        Utils.hideKeyboard(activity)
        // Once the permission is held, a leading type-3 placeholder item is removed. This code
        // only clears the list; it does not start a search.
        if (prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (bookAStayHotelsAdapter != null && !Utils.isCollectionEmpty(bookAStayHotelsAdapter!!.hotelList)) {
                val h = bookAStayHotelsAdapter!!.hotelList[0]
                if (h != null && h.itemType == 3) {
                    // Clear hotel list when showing location permission view
                    bookAStayHotelsAdapter!!.clearData()
                }
            }
        }
    }

    /**
     * Runs on the main thread when the destination finder posts a result, and only while the
     * fragment is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchResultPicked(event: AutoCompleteSearchResult) {
        val filter = preferences.getSelectedBookAStayFilter(preferences.currentUser.userId)
        binding.roomFilter.setRoomFilter(filter)

        // A new place is kept on the presenter, so a later event without a place can search it
        // again.
        if (event.place != null) {
            presenter.latestSearchResult = event.place
            handlePlaceResult(event.place, event.isFromUserLocation)
        } else {
            // An event without a place reuses the last remembered place, treated as not coming
            // from the user's location. If there is none, the saved filter is searched again.
            val result = presenter.latestSearchResult
            if (result != null) {
                handlePlaceResult(result, false)
            } else {
                searchForHotels(
                    preferences.getSelectedBookAStayFilter(
                        preferences.currentUser.userId
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.checkInOutFilter.setOnClickListener {
            showDateFilterSheet()
        }

        // The room button is disabled while its sheet is open. onSlideDown enables it again, and
        // Done shows and searches the filter the sheet returns.
        binding.roomFilter.setOnClickListener {
            // Sheets are shown only while an activity exists and is not finishing.
            if (activity != null && !requireActivity().isFinishing) {
                logger.withMetricI(object : HashMap<String, Int>() {
                    init {
                        put(BookAStayAnalyticsConstants.BOOK_A_STAY_ROOM_FILTER_SHEET_PRESENTED_ACTION, 1)
                    }
                })
                val bundle = Bundle().apply {
                    putString("TITLE_TEXT", getString(R.string.menu_book))
                    putString(
                        "SUB_TITLE_TEXT",
                        getString(R.string.bookAStay_select_room_and_guest)
                    )
                }
                val roomFilterSheetFragment = RoomFilterSheetFragment()
                roomFilterSheetFragment.arguments = bundle
                roomFilterSheetFragment.iRoomFilterSheetFragment = object : RoomFilterSheetFragment.IRoomFilterSheetFragment {
                    override fun onDoneClicked(bookAStayFilter: BookAStayFilter) {
                        binding.roomFilter.setRoomFilter(bookAStayFilter)
                        searchForHotels(bookAStayFilter)
                    }

                    override fun onSlideDown() {
                        binding.roomFilter.isEnabled = true
                    }
                }
                binding.roomFilter.isEnabled = false
                showBottomSheetFragment(roomFilterSheetFragment, childFragmentManager)
            }
        }

        binding.filterCardViewLayout.setOnClickListener {
            if (activity != null && !requireActivity().isFinishing) {
                // Log Hit
                logger.withMetricI(object : HashMap<String, Int>() {
                    init {
                        put(BookAStayAnalyticsConstants.BOOK_A_STAY_SORTFILTER_SHEET_PRESENTED_ACTION, 1)
                    }
                })
                val bundle = Bundle().apply {
                    // Tells the sort and filter sheet that it was opened from the list rather than
                    // the map.
                    putString("FilterContext", "List")
                }
                // Show SortAndFilterBottomSheet
                val sortFilterSheetFragment = SortFilterSheetFragment().apply {
                    arguments = bundle
                    iSortAndSheetFragment = BookAStayFragmentFilterSheetListener(this@BookAStayFragment)
                }
                binding.filterCardViewLayout.isEnabled = false
                showBottomSheetFragment(sortFilterSheetFragment, childFragmentManager)
            }
        }

        binding.mapCardViewLayout.setOnClickListener {
            try {
                // The presenter's current filter and hotel list are saved before the map opens, so
                // the map can show the same search.
                preferences.setSelectedBookAStayFilter(
                    preferences.currentUser.userId,
                    presenter.filter
                )
                binding.mapCardViewLayout.isEnabled = false
                bookAStayDb.storeRecentlySearchedHotelList(presenter.hotels)
                (activity as NavigationDrawerView?)?.showMap()
                logger.withMetricI(object : HashMap<String, Int>() {
                    init {
                        put(BookAStayAnalyticsConstants.BOOK_A_STAY_GOTO_MAPVIEW_ACTION, 1)
                    }
                })
                // The map button is re-enabled after 1.5 seconds; onResume re-enables it too.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.mapCardViewLayout.isEnabled = true
                }, 1500)
            } catch (ex: Exception) {
                // Any failure here is logged and the map is not opened; the button may stay
                // disabled until that delay or onResume.
                logger.logE("BookAStayFragment: Failed to start map view")
            }
        }

        binding.topSearchBar.searchBarText.setOnClickListener {
            enterDestinationOnClick()
        }

        if (navBarListener != null) {
            // Tapping the nav bar scrolls the list to the top and expands the app bar.
            navBarListener?.setOnClick {
                binding.recentlyVisitedHotels.smoothScrollToPosition(0)
                binding.appBar.setExpanded(true, true)
            }
        }
    }

    fun searchForHotels(filter: BookAStayFilter?) {
        // A null filter, or one with a missing or empty room list, starts no search.
        val filter = filter ?: return
        val list = filter.roomFilterList
        if (list != null && !list.isEmpty()) {
            if (filter.prediction != null && filter.prediction.description != null) {
                setSearchFieldText(filter.prediction.description)
            }
            // The dates always come from the date view and replace any dates already in the passed
            // filter.
            filter.checkInDate = binding.checkInOutFilter.checkInDate
            filter.checkOutDate = binding.checkInOutFilter.checkOutDate
            filter.roomFilterList = list
            // The filter is saved before the request, so refreshes, onResume and the map all see
            // this search.
            preferences.setSelectedBookAStayFilter(preferences.currentUser.userId, filter)
            // The check for "Hotel" is case-sensitive. A hotel prediction requests with 3; every
            // other filter requests with 20.
            if (filter.prediction != null && filter.prediction.getPredictionType() != null && filter.prediction.getPredictionType()
                    .equals("Hotel")
            ) {
                presenter.prepareGetHotelRequest(3, filter)
            } else {
                presenter.prepareGetHotelRequest(20, filter)
            }
        }
    }

    override fun setSearchListTitle(title: String?) {
        // Replaces the list with a single type-0 item that carries the title. showSearching uses
        // this with "SEARCHING".
        val list: MutableList<BookAStayHotel> = ArrayList()
        list.add(BookAStayHotel(0, title))
        if (bookAStayHotelsAdapter == null) {
            bookAStayHotelsAdapter =
                BookAStayHotelsAdapter(list, activity, fontProvider, this, bookAStayDb)
            binding.recentlyVisitedHotels.setAdapter(bookAStayHotelsAdapter)
            binding.recentlyVisitedHotels.setLayoutManager(LinearLayoutManager(context))
        } else {
            bookAStayHotelsAdapter!!.clearData()
            bookAStayHotelsAdapter!!.hotelList = list
            bookAStayHotelsAdapter!!.notifyDataSetChanged()
        }
    }

    override fun showAvailability(hotel: BookAStayHotel?, view: ImageView) {
        if (hotel != null && activity != null) {
            logger.withMetricI(object : HashMap<String, Int>() {
                init {
                    put(BookAStayAnalyticsConstants.BOOK_A_STAY_VIEW_HOTEL_ACTION, 1)
                }
            })
            // The hotel is stored under its hotel code, and only that code is passed to
            // BookAStayHotelActivity in the "hotel" extra.
            bookAStayDb.storeHotel(hotel.getHotelCode(), hotel)
            val intent = Intent(activity!!, BookAStayHotelActivity::class.java)
            // The tapped image is the shared element named "images" in the transition.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity!!,
                view,
                "images"
            )
            intent.putExtra("hotel", hotel.getHotelCode())
            // Request code 1 routes the result to onActivityResult.
            startActivityForResult(intent, 1, options.toBundle())
        } else {
            // A null hotel, or no host activity, shows the no-availability snackbar instead.
            showSnackbar(getString(R.string.bookAStay_noAvailability), "ErrorSnackBar")
        }
    }

    override fun showError(message: String?) {
        super.showError(message)
        // Also clears the skeleton and the refresh spinner so the screen does not stay in a
        // loading state.
        hideLoading()
    }

    override fun showHotelList(list: List<BookAStayHotel>) {
        hideLoading()

        if (bookAStayHotelsAdapter != null) {
            // An existing adapter gets the new list; otherwise a new adapter and layout manager
            // are created.
            bookAStayHotelsAdapter!!.hotelList = list
            bookAStayHotelsAdapter!!.notifyDataSetChanged()
        } else {
            bookAStayHotelsAdapter =
                BookAStayHotelsAdapter(list, activity, fontProvider, this, bookAStayDb)
            binding.recentlyVisitedHotels.setAdapter(bookAStayHotelsAdapter)
            binding.recentlyVisitedHotels.setLayoutManager(LinearLayoutManager(context))
        }
        if (presenter.fullList != null) {
            // The presenter's full list, when present, is stored under "BookAStayHotelsKey".
            presenter.db.db.putData("BookAStayHotelsKey", BookAStayHotels(presenter.fullList))
        }
        binding.recentlyVisitedHotels.scheduleLayoutAnimation()
        // The indicator follows the toggled flag of the stored filter, not the filter passed to
        // the search.
        if (db.filter.isFilterToggled) {
            binding.filterActivationIndicator.visibility = View.VISIBLE
        } else {
            binding.filterActivationIndicator.visibility = View.GONE
        }
    }

    override fun showLoading() {
        // The skeleton needs an adapter to wrap, so an empty one is created if none exists yet.
        if (bookAStayHotelsAdapter == null) {
            val list = ArrayList<BookAStayHotel>()
            bookAStayHotelsAdapter =
                BookAStayHotelsAdapter(list, activity, fontProvider, this, bookAStayDb)
            binding.recentlyVisitedHotels.setAdapter(bookAStayHotelsAdapter)
            binding.recentlyVisitedHotels.setLayoutManager(LinearLayoutManager(context))
        }
        skeleton = RecyclerViewSkeletonScreen.Builder(binding.recentlyVisitedHotels)
            .adapter(bookAStayHotelsAdapter)
            .load(R.layout.skeleton_hotel_layout)
            .shimmer(false)
            .show()
    }

    override fun showSearching() {
        try {
            setSearchListTitle("SEARCHING")
        } catch (ex: Exception) {
            // A failure to show the searching title is logged as a warning and the current list
            // stays.
            logger.logW("failed to show searching")
        }
    }

    /**
     * Shows the selected dates on the date filter and stores them in the given filter.
     */
    fun updateCheckInOutDates(checkInDate: Date?, checkOutDate: Date?, filter: BookAStayFilter?): BookAStayFilter  {
        // The presenter is given the filter before the dates change. filter must not be null: the
        // !! below throws only after the presenter and the date view have already been updated.
        var filter = filter
        presenter.setFilter(filter)
       binding.checkInOutFilter.setDate(checkInDate, checkOutDate)
        val layoutParams = binding.checkInOutFilter.layoutParams
        // Setting the width to 0 and assigning the params again makes the view request a new
        // layout with the new dates.
        layoutParams.width = 0
       binding.checkInOutFilter.layoutParams = layoutParams
        filter!!.checkInDate = checkInDate
        filter.checkOutDate = checkOutDate
        preferences.setSelectedBookAStayFilter(preferences.currentUser.userId, filter)
        return filter
    }

    val bookingIdKey: String?
        get() = if (arguments != null) {
            val bookAStayBundle = arguments
            bookAStayBundle!!.getString("BookingIdKey")
        } else {
            null
        }

    private fun showDateFilterSheet() {
        if (activity != null && !requireActivity().isFinishing) {
            logger.withMetricI(object : HashMap<String, Int>() {
                init {
                    put(BookAStayAnalyticsConstants.BOOK_A_STAY_DATEFILTER_SHEET_PRESENTED_ACTION, 1)
                }
            })
            // The date sheet opens with the dates currently shown in the date view.
            val sortFilterSheetFragment = DateFilterSheetFragment.newInstance(
                userDb,
                binding.checkInOutFilter.checkInDate, binding.checkInOutFilter.checkOutDate
            ).apply {
                iDateFilterSheetFragment = object : DateFilterSheetFragment.IDateFilterSheetFragment {
                    override fun onSlideDown() {
                        this@BookAStayFragment.binding.checkInOutFilter.isEnabled = true
                    }

                    override fun onDoneClicked(dates: List<CalendarDay>) {
                        // The first and last selected days become check-in and check-out. If only
                        // one day is picked, both dates are the same.
                        onCheckInOutDatesChanged(
                            dates.first().date,
                            dates.last().date
                        )
                        // Done closes the sheet and then calls onSlideDown itself to re-enable the
                        // date view.
                        dismiss()
                        onSlideDown()
                    }
                }
            }
            binding.checkInOutFilter.isEnabled = false
            showBottomSheetFragment(sortFilterSheetFragment, childFragmentManager)
        }
    }

    /**
     * Handle Sort and Filter message and update list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortAndFilterSet(message: HandleSortAndFilterMessage) {
        // The presenter applies the message's filter to all loaded hotels, and the result replaces
        // the list, including the filter indicator update.
        showHotelList(
            presenter.sortFilterAllHotels(
                message.filter
            )
        )
    }

    override fun setSearchFieldText(text: String?) {
       // Called by the presenter and by the re-booking and search paths to show the place or hotel
       // name.
       binding.topSearchBar.searchBarText.text = text
    }
}
