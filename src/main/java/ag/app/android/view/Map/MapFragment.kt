/*
 * Shows hotels as clustered price pins on a Google map and lets the user reload the visible area,
 * filter, switch to the list screen, centre on their own location or open a hotel. onCreateView
 * pulls dependencies from the application component, attaches the presenter, wires the buttons and
 * requests the map; onMapReady then sets up the cluster manager and renderer and may zoom to a
 * saved prediction or the user's location. The presenter calls back through the MapView methods
 * (showLoading, showHotels, zoomToPosition, showHotelInfoPage, showError), and camera listeners
 * toggle the "search this area" control. Shared state is map, the cluster manager and renderer,
 * pastClickedMarker and timeSinceLastReload. Many methods dereference map with !!, so they rely on
 * onMapReady having run first.
 */
package ag.app.android.view.Map

import com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment
import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookAStayDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper
import ag.app.android.Event.HandleSortAndFilterMessage
import ag.app.android.Event.ShowSupportFragment
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.BookAStay.BookAStayClasses
import ag.app.android.Model.BookAStay.BookAStayFilter
import ag.app.android.Model.BookAStay.BookAStayHotel
import ag.app.android.Model.BookAStay.FilteredBookAStayHotelList
import ag.app.android.Model.BookAStay.Prediction
import ag.app.android.Model.Map.LocationSearchPlace
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.ChoosePropertyFilterUtil
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.HomeMapActivityBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.SortFilterSheetFragment
import ag.app.android.view.HotelBeds.BookAStayHotelActivity
import ag.app.android.view.Navigation.NavigationDrawerView
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.ui.IconGenerator
import java.io.IOException
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * Besides the MapView callbacks, this fragment is itself the camera and map-loaded listener and
 * the cluster and cluster-item click listener; onMapReady registers it for all of them.
 */
class MapFragment : BaseFragment(), OnMapReadyCallback, MapView, GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener, ClusterManager.OnClusterClickListener<MapCluster>,
    ClusterManager.OnClusterItemClickListener<MapCluster>, GoogleMap.OnMapLoadedCallback {

    lateinit var binding: HomeMapActivityBinding

    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var mapPresenter: MapPresenter

    @Inject
    lateinit var bookAStayDb: BookAStayDb

    @Inject
    lateinit var prominentDisclosureHelper: ProminentDisclosureHelper

    /**
     * Null until onMapReady assigns it; callers using map!! throw if they run before that.
     */
    var map: GoogleMap? = null
    /**
     * Created in onMapReady and also set as the map's marker click listener, so marker taps reach
     * the cluster click methods below.
     */
    var mapClusterManager: ClusterManager<MapCluster>? = null
    var mapClusterRenderer: MarkerClusterRenderer? = null
    /**
     * One generator is shared by every marker; the background and content view are set before each
     * makeIcon call, so each icon uses whatever was set last.
     */
    lateinit var iconGen: IconGenerator
    /**
     * Item whose pin is currently highlighted; resetMarker restores its normal pin before another
     * is highlighted and again on resume.
     */
    var pastClickedMarker: MapCluster? = null
    /**
     * Kept from onCreateView so setIconGenView can inflate marker layouts; while it is null the
     * generator keeps its previous content view.
     */
    var mInflater: LayoutInflater? = null
    var currentScreen: LatLngBounds? = null
    var mapView: SupportMapFragment? = null

    /**
     * Epoch millis of the last load request, or of view creation. onCameraIdle shows the search
     * control only when more than 1000 ms have passed: a reload at 5000 followed by idle at 5800
     * shows nothing.
     */
    var timeSinceLastReload: Long = 0

    var canLoad: Boolean = false

    /**
     * Fine location granted shows the user's position; if it is denied but coarse location is
     * already held, the position is still shown.
     */
    val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            showMyLocation()
        } else {
            if (prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showMyLocation()
            }
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeMapActivityBinding.inflate(inflater, container, false)
        mInflater = inflater

        // The @Inject fields are assigned by hand from the component here, before any listener
        // below can read them.
        val component = (requireActivity().application as AeroGuestApplication).component
        val presenter = MapPresenter()
        presenter.context = component.providesContextProvider.get()
        presenter.bookAStayApi = component.providesBookAStayApiProvider.get()
        presenter.v2BookAStayApi = component.providesBookAStayApiProvider2.get()
        component.bookAStayDbProvider.get()
        presenter.preferences = component.preferences()
        mapPresenter = presenter

        logger = component.providesLoggerProvider.get()
        preferences = component.preferences()
        bookAStayDb = component.bookAStayDbProvider.get()
        fontProvider = component.fontProvider.get()
        prominentDisclosureHelper = component.prominentDisclosureHelper()
        // The helper gets this fragment as its parent before the location button can call
        // requestPermission.
        prominentDisclosureHelper.parent = this
        // The check prevents a second registration of the same subscriber when the view is
        // recreated, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The button stays disabled until showHotels re-enables it, so repeated taps cannot start
        // overlapping loads.
        binding.searchThisAreaBtn.setOnClickListener {
            binding.searchThisAreaBtn.isEnabled = false
            setupMap(true)
        }

        binding.supportButton.setOnClickListener {
            binding.supportButton.isEnabled = false
            EventBus.getDefault().post(ShowSupportFragment())
            // Taps are debounced: the button is re-enabled 1000 ms later on the main thread's
            // looper.
            Handler().postDelayed({ binding.supportButton.isEnabled = true }, 1000)
        }

        // The presenter's full hotel list is stored before switching to the list screen. Any
        // exception, including a failed cast of the activity, is logged and swallowed.
        binding.listCardViewLayout.setOnClickListener {
            try {
                val ankiAppFrag = activity as NavigationDrawerView?

                if (ankiAppFrag != null) {
                    val hotels = mapPresenter.allHotels
                    if (hotels != null) {
                        bookAStayDb.storeRecentlySearchedHotelList(hotels)
                    }

                    ankiAppFrag.showBookAStay(true)
                    logger.withMetricI(object : HashMap<String, Int>() {
                        init {
                            put("MapListButtonClicked", 1)
                        }
                    })
                }
            } catch (e: Exception) {
                logger.logE("MapFragment: Failed to show book a stay fragment")
            }
        }
        binding.filterCardViewLayout.setOnClickListener {
            logger.withMetricI(object : HashMap<String, Int>() {
                init {
                    put("MapFilterButtonClicked", 1)
                }
            })
            val sortFilterSheetFragment = SortFilterSheetFragment()
            val bundle = Bundle()
            // The "Map" FilterContext marks where the sheet was opened; the chosen filter comes
            // back as a HandleSortAndFilterMessage in onSortAndFilterSet.
            bundle.putString("FilterContext", "Map")
            sortFilterSheetFragment.arguments = bundle
            showBottomSheetFragment(sortFilterSheetFragment, requireActivity().supportFragmentManager)
        }

        binding.locationButton.setOnClickListener {
            val permissionRequired = Manifest.permission.ACCESS_FINE_LOCATION

            if (prominentDisclosureHelper.hasPermission(permissionRequired)) {
                showMyLocation()
            } else {
                // Without fine location the helper shows the disclosure text and asks through
                // requestPermissionLauncher, passing whether the system wants a rationale shown.
                prominentDisclosureHelper.requestPermission(permissionRequired, Utils.getString(context, R.string.ios_privacy_NSLocationAlwaysAndWhenInUseUsageDescription), requestPermissionLauncher, shouldShowRequestPermissionRationale(permissionRequired))
            }
        }

        binding.mapInfoWindowCard.setOnClickListener {
            // The card holds the tapped hotel; it stays in its loading state until hideLoading
            // clears it.
            val bookAStayHotel = binding.mapInfoWindowCard.hotel
            if (bookAStayHotel != null) {
                binding.mapInfoWindowCard.setLoading(true)
                currentScreen = map?.projection?.visibleRegion?.latLngBounds

                // Corners are the top-left and bottom-right of the visible region: bounds with SW
                // (10, 20) and NE (12, 23) give (12, 20) and (10, 23). This throws if the map is
                // not ready.
                val lat1 = LatLng(currentScreen!!.northeast.latitude, currentScreen!!.southwest.longitude)
                val lat2 = LatLng(currentScreen!!.southwest.latitude, currentScreen!!.northeast.longitude)

                // Passing the hotel code makes the presenter reload this area for that hotel.
                mapPresenter.loadHotels(lat1, lat2, bookAStayHotel.hotelCode)
                timeSinceLastReload = System.currentTimeMillis()
            }
        }
        iconGen = IconGenerator(context)
        // The view must be attached first, because onMapReady only zooms when isViewAttached is
        // true.
        mapPresenter.attachView(this)
        // This saved per-user filter may carry a prediction, which onMapReady turns into a
        // starting camera position.
        mapPresenter.bookAStayFilter = preferences.getSelectedBookAStayFilter(preferences.currentUser.userId)

        // View creation counts as a reload, so a camera idle within the first second does not show
        // the search control.
        timeSinceLastReload = System.currentTimeMillis()
        mapView = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapView!!.getMapAsync(this)

        fontProvider.setPoppinsRegular(binding.searchThisAreaBtn)
        return binding.root
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        mapView?.onDestroy()

        // My-location is switched off only while it is on and fine location is still granted, so
        // the getter and setter run with the permission in place.
        if (map != null && map!!.isMyLocationEnabled && prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            map!!.isMyLocationEnabled = false
        }

        // The guard covers teardown when onCreateView never assigned the presenter.
        if (::mapPresenter.isInitialized) {
            mapPresenter.detachView()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        if (mapPresenter.isViewAttached) {
            // A saved prediction wins: its coordinates are fetched asynchronously and the camera
            // zooms there. With no prediction, the last known user location is used instead.
            if (mapPresenter.bookAStayFilter != null && mapPresenter.bookAStayFilter.prediction != null) {
                val prediction: Prediction = mapPresenter.bookAStayFilter.prediction
                mapPresenter.bookAStayApi.getPredictionCoordinates(prediction.id, prediction.predictionGroupType,
                    prediction.predictionType, mapPresenter.bookAStayFilter.sessionToken)
                    .enqueue(object: Callback<BookAStayClasses.GoogleRecordResponse> {
                        override fun onResponse(call: Call<BookAStayClasses.GoogleRecordResponse>, response: Response<BookAStayClasses.GoogleRecordResponse>) {
                            val body = response.body()
                            val results = body?.results ?: return
                            // Coordinates with either value exactly 0.0 are ignored, so (0.0,
                            // 10.0) leaves the camera where it is.
                            if (results.location != null && results.location.lat != 0.0 && results.location.lng != 0.0) {
                                val coordinates = LatLng(results.location.lat, results.location.lng)
                                mapPresenter.view.zoomToPosition(coordinates)
                            }
                        }

                        override fun onFailure(call: Call<BookAStayClasses.GoogleRecordResponse>, t: Throwable) {
                            // showError also hides the loading indicator.
                            mapPresenter.view.showError(Utils.getString(mapPresenter.context, R.string.bookAStay_unableToGetSearchedLocation)
                                + ": " + t.localizedMessage)
                        }
                    })
            } else if (mapPresenter.userLocation != null) {
                mapPresenter.view.zoomToPosition(mapPresenter.userLocation)
            }
        }
        map!!.setOnCameraMoveStartedListener(this)
        map!!.setOnCameraIdleListener(this)
        map!!.setOnMapLoadedCallback(this)
        val uiSettings = map!!.uiSettings
        // The built-in location button is off because binding.locationButton provides its own.
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isTiltGesturesEnabled = false

        mapClusterManager = ClusterManager(requireContext(), map)
        mapClusterRenderer = MarkerClusterRenderer(context, map, mapClusterManager)
        @Suppress("UNCHECKED_CAST")
        mapClusterManager!!.renderer = mapClusterRenderer as ClusterRenderer<MapCluster>

        // Marker taps go to the cluster manager, which dispatches them to onClusterClick or
        // onClusterItemClick.
        map!!.setOnMarkerClickListener(mapClusterManager)

        mapClusterManager!!.setOnClusterClickListener(this)
        mapClusterManager!!.setOnClusterItemClickListener(this)

        map!!.setOnMapClickListener { binding.mapInfoWindowCard.visibility = View.GONE }
    }

    override fun onMapLoaded() {
    }

    override fun onCameraMoveStarted(reason: Int) {
        // A camera move can fire before onMapReady has created the cluster manager; nothing is
        // done until it exists.
        if (mapClusterManager == null) {
            return
        }

        // Clusters are recomputed at the start of every camera move.
        mapClusterManager!!.cluster()
        // The "search this area" control is hidden while the camera moves. onCameraIdle fades it
        // in again where the presenter allows loading.
        canLoad = mapPresenter.canLoadHotels(map!!.cameraPosition.zoom)
        binding.searchThisAreaLayout.visibility = View.INVISIBLE
    }

    override fun onCameraIdle() {
        // If the presenter refuses loading at the current zoom, only the loading state is cleared
        // and the control stays hidden.
        if (!mapPresenter.canLoadHotels(map!!.cameraPosition.zoom)) {
            hideLoading()
        } else {
            // The INVISIBLE check makes the fade-in and geocoding run once per hide-and-show
            // cycle, after onCameraMoveStarted hid the control.
            if (System.currentTimeMillis() - timeSinceLastReload > 1000 && binding.searchThisAreaLayout.visibility == View.INVISIBLE) {
                binding.searchThisAreaLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
                binding.searchThisAreaLayout.visibility = View.VISIBLE

                currentScreen =  map?.projection?.visibleRegion?.latLngBounds
                val center = currentScreen!!.center
                val userId = preferences.currentUser.userId
                var bookAStayFilter: BookAStayFilter? = preferences.getSelectedBookAStayFilter(userId)
                // With no saved filter, a default filter receives the place instead.
                if (bookAStayFilter == null) {
                    bookAStayFilter = BookAStayFilter()
                }

                val gcd = Geocoder(context, Locale.getDefault())
                var locationSearchPlace: LocationSearchPlace? = null
                try {
                    // Up to five addresses are requested for the centre of the visible region, and
                    // only the first is used.
                    val addresses = gcd.getFromLocation(center.latitude, center.longitude, 5)
                    if (addresses != null && addresses.isNotEmpty()) {
                        val address = addresses[0]
                        // The place keeps the exact centre coordinates; the address's locality
                        // fills two of its fields and its first address line another.
                        locationSearchPlace = LocationSearchPlace("-1",
                            center,
                            address.locality,
                            address.getAddressLine(0),
                            address.locality, "MyLocationItemType")
                    }
                } catch (e: IOException) {
                    // On a geocoding IOException the stack trace is printed and the saved filter
                    // is left unchanged.
                    e.printStackTrace()
                }

                if (locationSearchPlace != null) {
                    // The reverse-geocoded place replaces the filter's location and is saved for
                    // the current user.
                    bookAStayFilter!!.setLocationSearchPlace(locationSearchPlace)
                    preferences.setSelectedBookAStayFilter(userId, bookAStayFilter)
                }
            }
        }
    }

    /**
     * Restores the previous pin, then highlights this one with the black background and the marked
     * layout. The label is the minimum rate rounded up plus the currency, so 99.2 and EUR give
     * "100 EUR". Returning true consumes the tap, so the library's default marker handling does
     * not run.
     */
    override fun onClusterItemClick(mapCluster: MapCluster): Boolean {
        if (mapClusterRenderer != null) {
            resetMarker(pastClickedMarker)
            // pastClickedMarker is updated before the new icon is set, so the next tap restores
            // this item.
            val marker = mapClusterRenderer!!.getMarker(mapCluster)
            pastClickedMarker = mapCluster

            val mapHotel = mapCluster.hotel

            iconGen.setBackground(Utils.getDrawable(context, R.drawable.ic_map_pin_black))
            setIconGenView(true)

            marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon(String.format("%.0f %s", Math.ceil(mapHotel.prioritizedMinRate), mapHotel.prioritizedCurrency))))
        }

        binding.mapInfoWindowCard.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        binding.mapInfoWindowCard.visibility = View.VISIBLE
        // The card is filled for this hotel with "DistanceFromCenter" as its last argument, and
        // its loading state is cleared.
        binding.mapInfoWindowCard.setHotelItem(context, mapCluster.hotel, "DistanceFromCenter")
        binding.mapInfoWindowCard.setLoading(false)

        logger.withMetricI(object : HashMap<String, Int>() {
            init {
                put("HotelMarkerClicked", 1)
            }
        })
        return true
    }

    override fun onClusterClick(cluster: Cluster<MapCluster>?): Boolean {
        // Returning true consumes cluster taps, so tapping a cluster does nothing.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen hides the card and un-highlights the last pin.
        binding.mapInfoWindowCard.visibility = View.GONE
        resetMarker(pastClickedMarker)
        binding.mapInfoWindowCard.setLoading(false)
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Map.name)
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun startGPS() {
        if (map == null) { return }
        // The blue location dot needs only coarse location.
        if (prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            map!!.isMyLocationEnabled = true
        }

        try {
            val location = Utils.getCurrentUserLocation(context)
            if (location != null) {
                // The camera zooms only the first time a location becomes known; later calls just
                // refresh userLocation.
                if (mapPresenter.userLocation == null) {
                    zoomToPosition(LatLng(location.latitude, location.longitude))
                }
                mapPresenter.userLocation = LatLng(location.latitude, location.longitude)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pins follow this order: sold out is grey, otherwise a hotelType containing "AGREADY" is
     * gold, otherwise purple. The z-index is reset to 0. The location icon is reset even when no
     * item is given.
     */
    fun resetMarker(pastClickedMarker: MapCluster?) {
        binding.locationIcon.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_location_circle))
        if (pastClickedMarker != null) {
            try {
                val mapHotel = pastClickedMarker.hotel
                // Failures here, such as the item no longer having a rendered marker, are caught
                // and logged.
                val marker = mapClusterRenderer!!.getMarker(pastClickedMarker)

                if (mapHotel.isSoldOut) {
                    iconGen.setBackground(Utils.getDrawable(context, R.drawable.ic_map_pin_grey))
                } else if (mapHotel.hotelType != null && mapHotel.hotelType.contains("AGREADY")) {
                    iconGen.setBackground(Utils.getDrawable(context, R.drawable.ic_map_pin_gold))
                } else {
                    iconGen.setBackground(Utils.getDrawable(context, R.drawable.ic_map_pin_purple))
                }
                setIconGenView(false)

                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon(String.format("%.0f %s", Math.ceil(mapHotel.prioritizedMinRate),
                    mapHotel.prioritizedCurrency))))

                marker.zIndex = 0F
            } catch (e: Exception) {
                logger.logE("Unable to set icon on marker on reset: $pastClickedMarker Error: ${e.message}")
            }
        }
    }

    fun setIconGenView(marked: Boolean) {
        if (mInflater != null) {
            // The marked layout is used for the highlighted pin and the plain one for every other
            // pin.
            val inflatedView: View = if (marked) {
                mInflater!!.inflate(R.layout.book_a_stay_map_marker_marked, null, false)
            } else {
                mInflater!!.inflate(R.layout.book_a_stay_map_marker, null, false)
            }
            iconGen.setContentView(inflatedView)
        }
    }

    override fun zoomToPosition(position: LatLng?) {
        if (position != null) {
            // Presenter-driven and first-fix zooms use level 13, while showMyLocation animates to
            // 15.
            val update = CameraUpdateFactory.newLatLngZoom(position, 13f)
            map!!.moveCamera(update)
        }
    }

    override fun showError(message: String?) {
        // A failure also clears the loading indicator and the card's loading state.
        super.showError(message)
        hideLoading()
    }

    override fun showLoading() {
        // Clears every drawn marker at once, but the cluster items stay until showHotels removes
        // them.
        map?.clear()
        binding.mapLoadingIndicator.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.mapLoadingIndicator.visibility = View.GONE
        binding.mapInfoWindowCard.setLoading(false)
    }

    override fun showHotels(hotels: List<BookAStayHotel>) {
        // Both search controls are enabled again whenever a result arrives.
        binding.searchThisAreaLayout.isEnabled = true
        binding.searchThisAreaBtn.isEnabled = true

        map!!.clear()
        val algorithm = mapClusterManager!!.algorithm
        // Items are removed while holding the clustering algorithm's lock, and finally ensures the
        // lock is released even if clearing throws.
        algorithm.lock()
        try {
            algorithm.clearItems()
        } finally {
            algorithm.unlock()
        }

        // An empty list shows the no-hotels error, which hides loading, and then continues with
        // nothing to add.
        if (Utils.isCollectionEmpty(hotels)) {
            showError(Utils.getString(context, R.string.bookAStay_noHotelsFound))
        }

        // Items are added in a runnable posted to this thread's looper, so they are added after
        // the current callback returns.
        Handler().post {
            for (hotel in hotels) {
                // Hotels without both coordinates are skipped; a failure on one hotel is logged
                // and does not stop the rest.
                if (hotel.latitude != null && hotel.longitude != null) {
                    try {
                        val item = MapCluster(LatLng(hotel.latitude.toDouble(), hotel.longitude.toDouble()), hotel)
                        mapClusterManager!!.addItem(item)
                    } catch (e: Exception) {
                        logger.logE("Unable to set tag on hotel: $hotel Error: ${e.message}")
                    }
                }
            }

            // Clustering runs once after every item is added, and loading is hidden only then.
            mapClusterManager!!.cluster()

            hideLoading()
        }
    }

    override fun showHotelInfoPage(hotel: BookAStayHotel, bookAStayFilter: BookAStayFilter) {
        logger.withMetricI(object : HashMap<String, Int>() {
            init {
                put("HotelMarkerInfoClicked", 1)
            }
        })
        // The metric is split between AeroGuest-ready hotels and other available hotels.
        if (hotel.isAeroGuestReadyHotel) {
            logger.withMetricI(object : HashMap<String, Int>() {
                init {
                    put("BookAStayMapUserTappedAeroGuestReadyHotel", 1)
                }
            })
        } else {
            logger.withMetricI(object : HashMap<String, Int>() {
                init {
                    put("BookAStayMapUserTappedAvailableHotel", 1)
                }
            })
        }
        // The hotel is cached under its code because the intent carries only the code; the filter
        // is saved so the hotel screen can read it.
        bookAStayDb.storeHotel(hotel.hotelCode, hotel)
        val intent = Intent(activity, BookAStayHotelActivity::class.java)
        intent.putExtra("hotel", hotel.hotelCode)
        preferences.setSelectedBookAStayFilter(preferences.currentUser.userId, bookAStayFilter)
        startActivityForResult(intent, 648)
    }

    /**
     * Animates to the current location at zoom 15 when a location is available; any failure only
     * prints a stack trace.
     */
    fun showMyLocation() {
        if (activity != null) {
            try {
                val location = Utils.getCurrentUserLocation(context)
                if (location != null) {
                    // The camera move is posted to the UI thread, and map!! throws if the map is
                    // not ready.
                    activity!!.runOnUiThread {
                        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
                    }
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortAndFilterSet(sortAndFilterMessage: HandleSortAndFilterMessage) {
        // The presenter's hotels are filtered and sorted for the "Map" context; the result is
        // cached under "FilteredListKey" and drawn.
        val filteredHotels = ChoosePropertyFilterUtil.getFilteredHotelList(sortAndFilterMessage.filter, mapPresenter.hotels, "Map")
        bookAStayDb.db.putData("FilteredListKey", FilteredBookAStayHotelList(filteredHotels))
        showHotels(filteredHotels)
    }

    /**
     * A true argument first clears the cached hotel list. Loading uses the same top-left and
     * bottom-right corners as the card tap, with an empty hotel code.
     */
    fun setupMap(shouldReloadHotels: Boolean) {
        if (shouldReloadHotels) {
            bookAStayDb.db.clearData("BookAStayHotelsKey")
        }

        currentScreen = map?.projection?.visibleRegion?.latLngBounds
        val latLng1 = LatLng(currentScreen!!.northeast.latitude, currentScreen!!.southwest.longitude)
        val latLngBounds = currentScreen!!
        val latLng2 = LatLng(latLngBounds.southwest.latitude, latLngBounds.northeast.longitude)
        mapPresenter.loadHotels(latLng1, latLng2,"")

        val center = map?.projection?.visibleRegion?.latLngBounds?.center
        // The presenter is also asked about the area around the visible centre; the reload time is
        // reset, so the search control stays hidden for the next second of idle.
        mapPresenter.getAroundLocation(center!!.latitude, center.longitude)
        timeSinceLastReload = System.currentTimeMillis()
    }

}
