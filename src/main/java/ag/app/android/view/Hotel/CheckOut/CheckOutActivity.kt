/*
 * Runs a hotel check-out as a sequence of step screens in one activity, while CheckOutPresenter
 * holds the booking, the step list, the shared list iterator and the current step count. onCreate
 * builds the presenter from the application component and attaches this view. onAttachedToWindow
 * then loads the booking named by the "BookingId" extra, reshapes its step list and asks the
 * presenter for the first step. The presenter answers through the CheckOutView callbacks, each of
 * which pushes a fragment onto the back stack. Confirm and stepper callbacks mark a step done and
 * advance, back presses rewind the iterator, and both finish paths save the booking and return
 * result code 6734.
 */
package ag.app.android.view.Hotel.CheckOut

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Model.Hotel.Booking.CheckOutFlow
import ag.app.android.Model.Hotel.Booking.JourneyTypeModel
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CheckInActivityBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Components.ProgressBar.StepProgressBar
import ag.app.android.view.GenericInterfaces.Loading
import ag.app.android.view.Hotel.CheckIn.LoaderFragment
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment
import ag.app.android.view.Hotel.CheckOut.rateHotel.RateHotelFragment
import ag.app.android.view.Payment.PayFragment.PaymentFragment
import ag.app.android.view.Payment.PayFragment.PaymentResultFragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import java.util.ArrayList

import javax.inject.Inject

/**
 * Acts as the presenter's view, the ConfirmFragment listener and the stepper listener at once, so
 * callbacks from all three feed the same presenter state.
 */
class CheckOutActivity : BaseActivity(), CheckOutView, ConfirmFragment.ConfirmListener, StepProgressBar.StepperListener {
    lateinit var binding: CheckInActivityBinding
    lateinit var hideNavBarAnimation: Animation
    lateinit var showNavBarAnimation: Animation
    @Inject lateinit var presenter: CheckOutPresenter
    /**
     * Copy of the booking loaded in onAttachedToWindow; showMoneyOwed dereferences it with !!, so
     * that screen needs a booking to have been found.
     */
    var booking: ReservationModel? = null
    @Inject lateinit var bookingsDb: BookingsDb


    /**
     * ConfirmFragment callback; like progressStep it marks the current step completed before
     * asking for the next, so the completed flag is set before the iterator moves.
     */
    override fun clicked() {
        presenter.setStepCompleted()
        presenter.showNextStep()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.scale_down_from_center)
    }

    /**
     * The caller tells this result apart from success by the "ErrorMessageKey" extra instead of
     * "CompletedFlowKey", since both use result code 6734.
     */
    override fun finishFlowWithError(requestErrorMessageKey: String?) {
        val data = Intent()
        if (presenter.booking != null) data.putExtra("BookingId", presenter.booking.id)
        if (requestErrorMessageKey != null) data.putExtra("ErrorMessageKey", requestErrorMessageKey)
        // Saving before finishing lets the caller read the updated booking from BookingsDb by the
        // returned id.
        bookingsDb.storeBooking(presenter.booking.id, presenter.booking)
        this.setResult(6734, data)
        this.finish()
    }

    override fun finishFlowWithSuccess() {
        val data = Intent()
        data.putExtra("BookingId", presenter.booking.id)
        data.putExtra("CompletedFlowKey", true)
        bookingsDb.storeBooking(presenter.booking.id, presenter.booking)
        this.setResult(6734, data)
        this.finish()
    }

    /**
     * Moves the stepper to the presenter's step count, but only once onWindowFocusChanged has set
     * the bar up; earlier calls are dropped.
     */
    override fun finishedInitializing() {
        val index = presenter.currentStepCount
        if (binding.stepProgressBar.isInitialized) binding.stepProgressBar.setCurrentStep(index)
    }

    /**
     * Runs after onCreate, so presenter and bookingsDb are already set; if no booking is stored
     * under the id, no step is shown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val bookingId = intent.getStringExtra("BookingId")
        val storedBooking = bookingsDb.getBooking(bookingId)
        booking = storedBooking
        if (storedBooking != null) {
            presenter.booking = storedBooking
            if (!Utils.isCollectionEmpty(storedBooking.checkOutFlow)) {
                presenter.checkOutFlowList = storedBooking.checkOutFlow
            } else {
                // A booking without a stored flow gets a single open Info step, which then
                // survives the filter below because it is the only open step.
                val infoStep = CheckOutFlow("Info", false, false, 1)
                val steps = ArrayList<CheckOutFlow>()
                steps.add(infoStep)
                presenter.checkOutFlowList = steps
            }
            if (presenter.isViewAttached()) {
                // Counts steps not yet completed; a resumed flow may already have finished some.
                var openSteps = 0
                for (f : CheckOutFlow in presenter.checkOutFlowList) {
                    if (!f.isCompleted) openSteps++
                }
                // The info step is only shown when it is the single open step
                if (openSteps > 1 && presenter.checkOutFlowList[0].step == "Info") {
                    presenter.checkOutFlowList.removeAt(0)
                }
                // Example: open steps [Info, Minibar, Ratestay] have 3 open, so Info is dropped,
                // leaving [Minibar, Ratestay]; CheckOut is built with size 2 and inserted before
                // Ratestay, giving [Minibar, CheckOut, Ratestay].
                val checkOutStep = CheckOutFlow("CheckOut", false, false, presenter.checkOutFlowList.size)
                // The check-out step goes before a trailing rating step
                if (presenter.checkOutFlowList.isNotEmpty()
                        && presenter.checkOutFlowList[presenter.checkOutFlowList.size - 1].step == "Ratestay") {
                    presenter.checkOutFlowList.add(presenter.checkOutFlowList.size - 1, checkOutStep)
                    Log.d("CheckoutPresenter", "setupCheckInFlow: Ramt")
                } else {
                    presenter.checkOutFlowList.add(checkOutStep)
                }
                // The iterator is created only after the removal and insertion, so it walks the
                // final list; the presenter advances through it and wentBackInSteps rewinds it.
                presenter.listIterator = presenter.checkOutFlowList.listIterator()
                for (f : CheckOutFlow in presenter.checkOutFlowList) {
                    f.isCompleted
                }
                presenter.showNextStep()
            }
        }
        // Any exception while filling support context is printed and does not stop the screen.
        try {
            this.supportFeatureContext = SupportEnums.SupportFeatures.CheckOut.label
            this.addAdditionalSupportInformation("BookingId", presenter.booking.id)
            this.addAdditionalSupportInformation("Hotel", presenter.booking.hotelName)
            this.addAdditionalSupportInformation("HotelId", presenter.booking.hotelId)
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Every fragment that shows loading is told to hide it first, whatever the top fragment is.
     */
    override fun onBackPressed() {
        var frag : Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
        for (f : Fragment in supportFragmentManager.fragments ) {
            if (f is Loading) {
                try { f.hideLoading() }
                catch (e : Exception) {e.printStackTrace()}
            }
        }
        if (presenter.checkOutFlowList.size >= 1) {
            // Money-owed and loader screens swallow back presses, so the user cannot leave while
            // these screens are showing.
            if (frag is MoneyOwedFragment) return
            if (frag is MinibarFragment) {
                // Going back from minibar or an unfinished payment rewinds the shared iterator
                // before popping, keeping the presenter's position in line with the visible
                // fragment.
                wentBackInSteps()
                supportFragmentManager.popBackStackImmediate()
                return
            }
            if (frag is LoaderFragment) return
            if (frag is ConfirmFragment) finish()
            if (frag is PaymentFragment) {
                // Once the payment has reached its result screen, back leaves the whole flow
                // instead of returning to payment entry.
                if (frag.childFragmentManager.findFragmentById(R.id.pay_frame) is PaymentResultFragment) {
                    finish()
                    return
                } else {
                    binding.appBar.setActivityTitleBody("")
                    wentBackInSteps()
                    supportFragmentManager.popBackStackImmediate()
                    return
                }
            }
            super.onBackPressed()
        } else {
            // With an empty step list there is no step to return to, so back closes the activity.
            finish()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckInActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        val component = (this.application as AeroGuestApplication).component
        preferences = component.preferences()
        oneSignalManager = component.oneSignalManager()
        fontProvider = component.fontProvider.get()
        v2SecurityApi = component.providesSecurityApiProvider.get()
        v2UserApi = component.providesUserApiV2Provider.get()
        agLogger = component.providesLoggerProvider.get()
        userDb = component.userDbProvider.get()
        presenter = CheckOutPresenter().apply {
            context = component.providesContextProvider.get()
            paymentApi = component.providesPaymentApiProvider.get()
            v2PaymentApi = component.providesPaymentApiProvider2.get()
            guestApi = component.providesGuestApiProvider.get()
            V2guestApi = component.providesV2GuestApiProvider.get()
            hotelApi = component.providesHotelApiProvider.get()
            V3hotelApi = component.providesV3HotelApiProvider.get()
            logger = component.providesLoggerProvider.get()
            preferences = component.preferences()
            paymentDb = component.paymentDbProvider.get()
            keychainApi = component.providesKeychainApiProvider.get()
            v2UserApi = component.providesUserApiV2Provider.get()
            component.oneSignalManager()
            bookingApi = component.providesBookingApiProvider.get() }
        val logger = component.providesLoggerProvider.get()
        bookingsDb = component.bookingsDbProvider.get()
        presenter.attachView(this)
        binding.appBar.setActivityTitleHeader(Utils.getString (this, R.string.bookings_checkOut))
        binding.appBar.setLeftActionIcon(NavBar.Icons.backArrow, View.OnClickListener { finish() })
        // These animations are loaded once here and used by toggleStepProgressBar.
        showNavBarAnimation = AnimationUtils.loadAnimation (this, R.anim.push_in_from_top)
        hideNavBarAnimation = AnimationUtils.loadAnimation (this, R.anim.pushed_out_top)
    }

    override fun onWindowFocusChanged(hasFocus : Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Setup happens only on the first focus gain, guarded by isInitialized, so later focus
            // changes do not reset the stepper.
            if (!binding.stepProgressBar.isInitialized) {
                binding.stepProgressBar.setListener(this)
                var count = 0
                // CheckOut and Ratestay steps are not counted; for [Minibar, CheckOut, Ratestay]
                // the bar is set up with 1 step.
                for (f : CheckOutFlow in presenter.checkOutFlowList) { if (f.step != "CheckOut" && f.step != "Ratestay") count++ }
                var color : String
                try { color = presenter.booking.hotelColor }
                catch (e : Exception) {
                    e.printStackTrace()
                    // If reading the hotel color throws, setupView receives an empty color string
                    // instead.
                    color = ""
                }
                binding.stepProgressBar.setupView(count, color)
            }
        }
    }

    /**
     * Stepper callback with the same effect as clicked.
     */
    override fun progressStep() {
        presenter.setStepCompleted()
        presenter.showNextStep()
    }

    override fun setCurrentStep(step: Int) {
        if (binding.stepProgressBar.isInitialized) binding.stepProgressBar.setCurrentStep(step)
    }

    /**
     * A null header or body leaves that line of the app bar as it is; any non-null value makes it
     * visible and sets it.
     */
    override fun setNavBarText(header: String?, body : String?) {
        if (header != null) {
            binding.appBar.showTitle()
            binding.appBar.setActivityTitleHeader(header)
        }
        if (body != null) {
            binding.appBar.showBody()
            binding.appBar.setActivityTitleBody(body)
        }
    }

    /**
     * The stepper is hidden and a loader stacked while the check-out request runs;
     * CheckOutCompletionCallback receives the presenter and booking to handle the response.
     */
    override fun showCheckOutInProgress(booking: ReservationModel) {
        binding.stepProgressBar.visibility = View.GONE
        val fragment = LoaderFragment.newInstance("CheckOut", false)
        supportFragmentManager.commit(true) {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            add(R.id.fragment_container, fragment)
            addToBackStack(null)
        }
        // The guest id is resolved from the booking for the current user's id before the call.
        presenter.guestApi.checkOut(booking.getGuestId(presenter.preferences.currentUser.userId))
            .enqueue(CheckOutCompletionCallback(presenter, booking))
    }

    override fun showCheckOutSuccess(booking: ReservationModel) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // The back icon is removed so the completed check-out cannot be left through the app bar.
        binding.appBar.hideLeftActionIcon()
        if (fragment is LoaderFragment) { fragment.showCompleted() }
        presenter.booking = booking
        // The next step is requested 6000 ms later on the main looper, leaving time to show the
        // loader's completed state.
        Handler(mainLooper).postDelayed({ presenter.showNextStep() }, 6000)
    }

    override fun showConfirmCheckOut(booking: ReservationModel) {

        // The journey update uses presenter.booking, while the fragment below takes its color from
        // the passed booking; the request is queued and the screen is shown without waiting for
        // it.
        val serviceBody = JourneyTypeModel("StartedCheckOut", presenter.booking.reservationNumber, presenter.booking.hotelId, presenter.booking.pmsBookingNumber)
        presenter.V3hotelApi.updateJourneyType(serviceBody).enqueue(JourneyStateCallback())

        val fragment = ConfirmFragment.newInstance("CheckOut", booking.hotelColor)
        // Setting the listener routes the confirm action back to clicked.
        fragment.listener = this
        supportFragmentManager.commit(true) {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
            add(R.id.fragment_container, fragment)
            addToBackStack(null)
        }
    }

    override fun showMinibar(model: ReservationModel) {
        // The booking is saved first because MinibarFragment receives only its id under
        // "BOOKINGID"; showPayment and showRateHotel save for the same reason.
        bookingsDb.storeBooking(model.id, model)
        setNavBarText(Utils.getString(this, R.string.bookAStay_secureCheckout), getString(R.string.payment_title))
        val bundle =  Bundle().apply { putString("BOOKINGID", model.id) }
        val fragment = MinibarFragment().apply { arguments = bundle }
        supportFragmentManager.commit(true) {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
            add(R.id.fragment_container, fragment)
            addToBackStack(null)
        }
    }

    override fun showMoneyOwed() {
        val bundle = Bundle().apply { putString("ColorKey", booking!!.hotelColor) }
        val fragment = MoneyOwedFragment().apply { arguments = bundle }
        supportFragmentManager.commit(true) {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
            // Unlike the other steps this screen goes into checkout_full_frame instead of
            // fragment_container.
            add(R.id.checkout_full_frame, fragment)
            addToBackStack(null) }
    }

    override fun showPayment(booking: ReservationModel, bilToPay: Bill) {
        bookingsDb.storeBooking(booking.id, booking)
        setNavBarText(Utils.getString(this, R.string.bookAStay_secureCheckout), getString(R.string.payment_title))
        // The bill contributes only its id; the payment screen is keyed by booking id, hotel color
        // and hotel id.
        val fragment = PaymentFragment.newInstance(booking.id, booking.hotelColor, bilToPay.id, booking.hotelId)
        supportFragmentManager.commit(true) {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
            add(R.id.fragment_container, fragment)
            addToBackStack(null)
        }
    }

    override fun showRateHotel(booking: ReservationModel) {
        bookingsDb.storeBooking(booking.id, booking)
        setNavBarText("", Utils.getString(this, R.string.checkOut_rateStay_title))
        val fragment = RateHotelFragment.newInstance(bookingId = booking.id)
        supportFragmentManager.commit(true) {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
            add(R.id.fragment_container, fragment)
            addToBackStack(null)
        }
    }

    /**
     * Plays the hide animation and sets the bar INVISIBLE, so it keeps its layout space.
     */
    fun toggleStepProgressBar(state: Boolean) { binding.stepProgressBar.startAnimation(hideNavBarAnimation)
                                                binding.stepProgressBar.visibility = View.INVISIBLE }

    fun wentBackInSteps() {
        if (presenter.isViewAttached()) {
            val listIterator = presenter.listIterator
            // Nothing happens at the first step: previousIndex must be above 0 for a prior step to
            // exist.
            if (listIterator != null && listIterator.previousIndex() > 0) {
                // go one step back
                val currentStep : CheckOutFlow? = presenter.checkOutFlowList.get(listIterator.previousIndex()-1)
                if (currentStep != null) { currentStep.isCompleted = false }
                if (listIterator.hasPrevious()) {
                    presenter.currentStepCount = listIterator.previousIndex()
                    listIterator.previous()
                    presenter.currentStep = currentStep
                    presenter.updateStepOverview(currentStep)
    }   }   }   }

    /**
     * Hides only the activity's own progress bar, not loaders inside fragments.
     */
    override fun hideLoading() { binding.progressBar.visibility = View.GONE }
    fun setNavBarTitle(text: String?) { binding.appBar.setActivityTitleHeader(text) }

    /**
     * The error message is passed on as the "ErrorMessageKey" extra of the error result.
     */
    override fun showCheckoutError(errorMessage: String?) { finishFlowWithError(errorMessage) }


}
