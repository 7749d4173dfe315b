/*
 * Runs the in-room dining screen for one booking and hotel. onCreate takes its dependencies from
 * the application component and reads the booking id, hotel id and orders flag from the intent.
 * With orders it requests the room service menu and fills the header, buttons and nav bar; without
 * orders it puts the room service fragment into the frame and hides the nav bar. When that
 * fragment reports the flow finished, a delayed runnable pops it, shows the nav bar and reloads
 * the menu. If the state is saved at that moment, the finish waits for onPostResume. Back presses
 * are routed by which fragment and child fragment are showing.
 */
package ag.app.android.view.inRoomDining.roomServiceActivity

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceActivityBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Payment.FillPayAddressFragment
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment
import ag.app.android.view.inRoomDining.roomServiceOrder.RoomServiceOrderFragment
import ag.app.android.view.inRoomDining.roomServiceOrder.RoomServiceOrderListFragment
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import java.util.Objects
import javax.inject.Inject

class RoomServiceActivity : BaseActivity(), RoomServiceFragment.IRoomServiceFragment, RoomServiceActivityView {

    private val gson = Gson()
    /**
     * Set once from the intent. It decides whether onCreate loads the menu or opens the room
     * service fragment, and whether back from that fragment returns to the orders view or ends the
     * activity.
     */
    var hasOrders: Boolean = false
    lateinit var binding: RoomServiceActivityBinding
    lateinit var bookingId: String
    lateinit var hotelId: String

    var hideNavBarAnimation: Animation? = null
    var showNavBarAnimation: Animation? = null

    /**
     * Last menu response from getRoomServiceForHotel. It stays null until a request succeeds, and
     * also when the response body is null.
     */
    var model: RoomServiceMenuModel? = null

    /**
     * Posts on the main looper, so finishFlow touches fragments and views on the UI thread. The
     * runnable is a single instance so onDestroy can cancel it by reference. flowFinishPending
     * records a finish that could not run while the fragment state was saved.
     */
    private val flowHandler = Handler(Looper.getMainLooper())
    private var flowFinishPending = false
    private val flowFinishedRunnable = Runnable { finishFlow() }

    /**
     * These are also assigned directly from the component in onCreate, so they are set even
     * without an injection pass.
     */
    @Inject lateinit var bookingsDb: BookingsDb
    @Inject lateinit var hotelDb: HotelDb
    @Inject lateinit var poSApi: PoSApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RoomServiceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fills the fields declared in BaseActivity from the same application component before any
        // of them is used.
        val component = (application as AeroGuestApplication).component
        preferences = component.preferences()
        oneSignalManager = component.oneSignalManager()
        fontProvider = component.fontProvider.get()
        v2SecurityApi = component.providesSecurityApiProvider.get()
        v2UserApi = component.providesUserApiV2Provider.get()

        agLogger = component.providesLoggerProvider.get()

        userDb = component.userDbProvider.get()
        bookingsDb = component.bookingsDbProvider.get()
        hotelDb = component.hotelDbProvider.get()
        poSApi = component.providesPoSApiProvider.get()

        // The !! operators throw if the extras or either string are missing. The boolean defaults
        // to false, so its !! throws only when there are no extras.
        bookingId = intent.extras?.getString("BookingId")!!
        hotelId = intent.extras?.getString("HotelId")!!
        hasOrders = intent.extras?.getBoolean("HasOrders", false)!!

        // On recreation the fragment manager restores the fragments itself, so nothing is
        // re-added. The restored room service fragment gets its listener back, and with orders
        // the menu is loaded again.
        if (savedInstanceState != null) {
            (supportFragmentManager.findFragmentById(binding.frameLayout.id) as? RoomServiceFragment)?.listener = this
            binding.navBar.visibility = View.GONE
            if (hasOrders) {
                getOrders()
            }
            return
        }

        if(hasOrders){
            getOrders()
        }else{
            showRoomServiceFragment()
        }
    }

    /**
     * Checks cases in order: an open order detail is popped; a payment address form asks for
     * confirmation; any other payment child is popped; with orders, the activity back stack is
     * popped; otherwise the activity finishes. A null current fragment also finishes.
     */
    override fun onBackPressed() {
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(binding.frameLayout.id)
        currentFragment?.let {
            when(it){
                is RoomServiceOrderListFragment -> {
                    val order = it.childFragmentManager.findFragmentByTag("RoomServiceOrderFragment")
                    if(order is RoomServiceOrderFragment){
                        it.childFragmentManager.popBackStack()
                        return
                    }
                }
                is RoomServiceFragment -> {
                    val payment = it.childFragmentManager.findFragmentByTag("RoomServicePaymentFragment")
                    if (payment is RoomServicePaymentFragment) {
                        // Leaving the address form discards entered data, so a dialog is shown
                        // first. PaymentCancelListener receives the user's answer for this payment
                        // fragment.
                        if (payment.childFragmentManager.findFragmentById(R.id.pay_frame) is FillPayAddressFragment) {
                            val builder = ConfirmationDialog.Builder(this, null)
                            builder.infoText = Utils.getString(this, R.string.interact_passport_cancelDialogue_title)
                            builder.confirmationText = Utils.getString(this, R.string.interact_passport_cancelDialogue_primary)
                            builder.skipText = Utils.getString(this, R.string.interact_passport_cancelDialogue_secondary)
                            builder.showSkipTextButton = true
                            builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark)
                            builder.confirmationDialogListener = PaymentCancelListener(payment)
                            builder.show()

                            return
                        } else {
                            it.childFragmentManager.popBackStack()
                            return
                        }
                    }

                    // The nav bar was hidden when the room service fragment was shown, so it
                    // slides back in as the stack is popped.
                    if(hasOrders) {
                        showNavBar()
                        supportFragmentManager.popBackStack()
                        return
                    }else{
                        finishAfterTransition()
                        this@RoomServiceActivity.finishAfterTransition()
                        return
                    }
                }
            }
        }?:run{
            // An empty frame finishes the activity, and the code then falls through to
            // super.onBackPressed as well.
            finish()
        }
        // Reached for any other fragment type, and for an order list with no order detail open.
        super.onBackPressed()
    }

    fun getOrders(){
        //Check in BD
        if (this::hotelDb.isInitialized) {
            val ordersKey = "ORDERS$hotelId"
            try {
                val data = hotelDb.db.getData(ordersKey, ArrayList::class.java)
                Objects.requireNonNull(data)
                val orders = data as ArrayList<*>
            }catch (e: Exception){

            }
        }
        //Request room service menu
        poSApi.getRoomServiceForHotel(hotelId).enqueue(object: ApiCallback<RoomServiceMenuModel>() {
            override fun onSuccess(response: RoomServiceMenuModel?) {
                model = response
                // When the response or its rules are null, both the header and the description
                // show the pos_room_service string.
                binding.roomServiceActivityHeader.text = response?.rules?.header ?: Utils.getString(this@RoomServiceActivity, R.string.pos_room_service)
                binding.roomServiceActivityDescription.text = response?.rules?.description ?: Utils.getString(this@RoomServiceActivity, R.string.pos_room_service)

                binding.orderMore.run {
                    setLabel(Utils.getString(context, R.string.pos_orderMore_header))
                    setOnClickListener(OrderMoreClickListener(this@RoomServiceActivity, 2))
                }

                binding.seeOrders.run {
                    setLabel(Utils.getString(context, R.string.pos_seeOrders_description))
                    setOnClickListener(SeeOrdersClickListener(this@RoomServiceActivity, 4))
                }

                binding.navBar.run {
                    setSoloText(Utils.getString(context, R.string.pos_room_service))
                    setLeftActionIcon(NavBar.Icons.backArrow, BackArrowClickListener(this@RoomServiceActivity, 3))
                }
            }

            // Network and unexpected failures show a generic message. onCustomServerError below
            // shows the server's own description instead, and neither callback changes model.
            override fun onError(error: ApiError) {
                Log.e("TAG", "onCustomServerError: ")
                Utils.showErrorSnackbar(this@RoomServiceActivity, Utils.getString(this@RoomServiceActivity, R.string.common_generalError))
            }

            override fun onCustomServerError(response: ServerErrorResponse) {
                Log.e("TAG", "onCustomServerError: ")
                Utils.showErrorSnackbar(this@RoomServiceActivity, response.description)
            }

        })
    }

    /**
     * Called by RoomServiceFragment through the listener interface. The actual finish runs 4000 ms
     * later on the main looper.
     */
    override fun flowFinished() {
        flowHandler.postDelayed(flowFinishedRunnable, 4000)
    }

    /**
     * Popping the back stack after the state is saved throws IllegalStateException, so the finish
     * is deferred and onPostResume retries it once fragments can be changed again.
     */
    private fun finishFlow() {
        if (supportFragmentManager.isStateSaved) {
            flowFinishPending = true
            return
        }
        flowFinishPending = false
        // Removes the room service fragment added with addToBackStack, then shows the nav bar and
        // requests the menu again so the orders view is current.
        supportFragmentManager.popBackStack()
        showNavBar()
        getOrders()
    }

    /** Slides the nav bar, which the room service fragment hid, back in above the orders view. */
    private fun showNavBar() {
        showNavBarAnimation = AnimationUtils.loadAnimation(this, R.anim.push_in_from_top)
        binding.navBar.startAnimation(showNavBarAnimation)
        binding.navBar.visibility = View.VISIBLE
    }

    /**
     * Runs after the activity and its fragments have resumed, when isStateSaved is false again, so
     * a deferred finishFlow can complete here.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (flowFinishPending) {
            finishFlow()
        }
    }

    override fun onDestroy() {
        // Cancels a finish still waiting in its 4000 ms delay, so finishFlow never runs on a
        // destroyed activity.
        flowHandler.removeCallbacks(flowFinishedRunnable)
        super.onDestroy()
    }


    /**
     * Returns null when the database or bookingId is unset.
     */
    fun getBooking(): ReservationModel? {
        // isInitialized avoids an UninitializedPropertyAccessException when this is called before
        // onCreate has set these fields.
        if (this::bookingsDb.isInitialized && this::bookingId.isInitialized) {
            return bookingsDb.getBooking(bookingId)
        }
        return null
    }

    fun showRoomServiceFragment() {
        bookingsDb.storeBooking(bookingId, getBooking())
        // The nav bar slides out and is hidden so the room service fragment has the whole screen.
        // showNavBar reverses this.
        hideNavBarAnimation = AnimationUtils.loadAnimation(this, R.anim.pushed_out_top)
        binding.navBar.startAnimation(hideNavBarAnimation)
        binding.navBar.visibility = View.GONE
        val bundle = Bundle()
        val roomServiceFragment = RoomServiceFragment()
        // The fragment reads the booking id under BookingIdKey. The listener lets it call
        // flowFinished, and onCreate sets it again on a restored fragment after recreation.
        bundle.putString("BookingIdKey", bookingId)
        roomServiceFragment.arguments = bundle
        roomServiceFragment.listener = this
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace plus addToBackStack lets finishFlow or a back press pop this transaction and
        // restore the previous frame content.
        fragmentTransaction.replace(binding.frameLayout.id, roomServiceFragment, null)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

}
