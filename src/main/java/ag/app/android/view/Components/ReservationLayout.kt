/*
 * Renders one hotel reservation as a card and turns the booking's product type and card status
 * into a footer: a single full-width button, a two-button row, or a line of text. The constructor
 * inflates booking_info_layout, checks that every required child view exists and builds the
 * binding objects by hand. It then takes its dependencies from the application component and
 * attaches itself to a presenter. setBooking is the entry point: it fills images, names, dates,
 * guests and colour, then dispatches on productType and cardStatus to the show* methods. When a
 * key button needs a door label, the lock-provider site comes from HotelDb or from the presenter,
 * which calls back into setSite, setupApiKey, notificationsEnabled or showError.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.CustomTypeFaceSpan
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Key.Hotek.Door
import ag.app.android.Model.Key.Site
import ag.app.android.R
import ag.app.android.Utils.ClickableViewPager
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.BookingButtonLayoutBinding
import ag.app.android.aeroguest.databinding.BookingInfoLayoutBinding
import ag.app.android.aeroguest.databinding.BookingTextLayoutBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Hotel.Dashboard.Info.InfoImageViewPagerAdapter
import ag.app.android.view.Hotel.HotelUniverse.ReservationLayoutPresenter
import ag.app.android.view.Hotel.HotelUniverse.ReservationLayoutView

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.time.LocalTime
import java.util.Locale

import javax.inject.Inject

/**
 * Implements ReservationLayoutView so the presenter can call back the override methods further
 * down. All UI state lives in the shared binding, booking and site fields.
 */
class ReservationLayout : LinearLayout, ReservationLayoutView {
    /**
     * Assigned once in the constructor before the edit-mode return, so it is set even in a layout
     * preview. Every show method reads and mutates the views through it.
     */
    lateinit var binding: BookingInfoLayoutBinding

    /**
     * Receives every forwarded tap as an action string plus the current booking. While it is null,
     * taps still log their metric but go nowhere else.
     */
    var listener: IOnClick? = null
    private val TAG = "ReservationLayout"

    /**
     * When non-null, setBooking pages through all room images, and setupImages casts it to
     * BaseActivity. Set it before setBooking to get the pager instead of the single image.
     */
    var activity: Activity? = null
    /**
     * Index of the pager page last scrolled to. setupImages restores it when images are bound
     * again.
     */
    private var pageNr: Int = 0
    /**
     * Lock-provider data for the booking's hotel. It is filled by getSite from the cache or by
     * setSite from the presenter, and it picks the door-setup call in setUpSharedKey and
     * setupRoomText.
     */
    private var site: Site? = null

    /**
     * Although marked for injection, these fields are assigned by hand in the constructor from the
     * application component. In edit mode they stay uninitialised.
     */
    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var presenter: ReservationLayoutPresenter

    /**
     * The constant names match the action strings sent to the listener. The code passes string
     * literals, not these constants, so a renamed constant does not change what listeners receive.
     */
    enum class ReservationActions {
        MessagingAction,
        KeyAction,
        CheckInAction,
        CheckOutAction,
        MapAction,
        ShareAction,
        ReceiptAction,
        RateHotelAction,
        RentAgainAction,
        CallAction
    }

    /**
     * Exposed as a plain field to Java and set by setBooking. Many methods dereference it with !!,
     * so they throw if called before a booking is set.
     */
    @JvmField
    var booking: ReservationModel? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this layout's only child.
        val view = layoutInflater.inflate(R.layout.booking_info_layout, this, false)
        addView(view)

        // Each lookup throws a NullPointerException naming the missing resource ID. A renamed or
        // removed view in the layout therefore fails at construction, not on first use.
        val bookingButton =
            view.findViewById<LinearLayout>(R.id.booking_button) ?: throw  NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(R.id.booking_button)}"
            )
        val bookingButton_fullButton =
            bookingButton.findViewById<AgButton>(R.id.full_button) ?: throw  NullPointerException(
                "Missing required view with ID: ${bookingButton.getResources().getResourceName(R.id.full_button)}"
            )
        val bookingButton_primaryButton =
            bookingButton.findViewById<AgButton>(R.id.primary_button) ?: throw  NullPointerException(
                "Missing required view with ID: ${bookingButton.getResources()
                    .getResourceName(R.id.primary_button)}"
            )
        val bookingButton_secondaryButton =
            bookingButton.findViewById<AgButton>(R.id.secondary_button) ?: throw  NullPointerException(
                "Missing required view with ID: ${bookingButton.getResources()
                    .getResourceName(R.id.secondary_button)}"
            )
        val bookingButton_twoPartButtonLayout =
            bookingButton.findViewById<ConstraintLayout>(R.id.two_part_button_layout) ?: throw  NullPointerException(
                "Missing required view with ID: ${bookingButton.getResources()
                    .getResourceName(R.id.two_part_button_layout)}"
            )

        // Nested binding for the button area: its root plus the full button, the two halves and
        // their container.
        val bookingButton1: BookingButtonLayoutBinding = BookingButtonLayoutBinding(
            bookingButton,
            bookingButton_fullButton,
            bookingButton_primaryButton,
            bookingButton_secondaryButton,
            bookingButton_twoPartButtonLayout
        )
        val bookingSharedGuests =
            view.findViewById<BookingSharedGuests>(R.id.booking_shared_guests_layout) ?: throw  NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.booking_shared_guests_layout)}"
            )
        val agLabel =
            view.findViewById<AGLabel>(R.id.booking_status) ?: throw  NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(R.id.booking_status)}"
            )
        val bookingTextLayout =
            view.findViewById<RelativeLayout>(R.id.booking_text_layout) ?: throw  NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(R.id.booking_text_layout)}"
            )
        val bookingTextLayout_bookingDivider =
            bookingTextLayout.findViewById<View>(R.id.booking_divider) ?: throw  NullPointerException(
                "Missing required view with ID: ${bookingTextLayout.getResources()
                    .getResourceName(R.id.booking_divider)}"
            )
        val bookingTextLayout_bookingText =
            bookingTextLayout.findViewById<TextView>(R.id.booking_text) ?: throw  NullPointerException(
                "Missing required view with ID: ${bookingTextLayout.getResources()
                    .getResourceName(R.id.booking_text)}"
            )
        // The same RelativeLayout fills both the first and the last slot, so two of this binding's
        // view properties point at one view.
        val bookingTextLayout1: BookingTextLayoutBinding = BookingTextLayoutBinding(
            bookingTextLayout,
            bookingTextLayout_bookingDivider,
            bookingTextLayout_bookingText,
            bookingTextLayout
        )
        val button = view.findViewById<LinearLayout>(R.id.button) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.button)}"
        )
        val checkInOutText = view.findViewById<CheckInOutText>(R.id.check_in_out_text) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.check_in_out_text)}"
        )

        // Lookups whose result is discarded only assert that the view exists.
        view.findViewById<FrameLayout>(R.id.frame_layout) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.frame_layout)}"
        )
        val hotelImage = view.findViewById<ImageView>(R.id.hotel_image) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.hotel_image)}"
        )
        val hotelImages = view.findViewById<ClickableViewPager>(R.id.hotel_images) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.hotel_images)}"
        )
        val hotelName = view.findViewById<TextView>(R.id.hotel_name) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.hotel_name)}"
        )
        val imageLayout = view.findViewById<RelativeLayout>(R.id.image_layout) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.image_layout)}"
        )
        val messageIcon = view.findViewById<MessageIcon>(R.id.message_icon) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.message_icon)}"
        )

        view.findViewById<LinearLayout>(R.id.name_layout) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.name_layout)}"
        )
        val roomDescription = view.findViewById<TextView>(R.id.room_description) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.room_description)}"
        )

        view.findViewById<CardView>(R.id.view_pager_card_view) ?: throw  NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.view_pager_card_view)}"
        )
        val viewPagerCountIndicator =
            view.findViewById<TextView>(R.id.view_pager_count_indicator) ?: throw  NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.view_pager_count_indicator)}"
            )
        val viewPagerSizeIndicator =
            view.findViewById<TextView>(R.id.view_pager_size_indicator) ?: throw  NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.view_pager_size_indicator)}"
            )
        // Arguments follow the binding's parameter order. This must run before the edit-mode
        // return so the preview still has a binding.
        binding = BookingInfoLayoutBinding(
            bookingButton1,
            bookingSharedGuests,
            agLabel,
            bookingTextLayout1,
            button,
            checkInOutText,
            hotelImage,
            hotelImages,
            hotelName,
            imageLayout,
            messageIcon,
            roomDescription,
            viewPagerCountIndicator,
            viewPagerSizeIndicator
        )
        // Inside the layout editor, construction stops here so the application component is never
        // touched. setBooking and the show methods cannot run there, because the injected fields
        // stay uninitialised.
        if (isInEditMode) {
            return
        }

        // Requires the app's Application to be AeroGuestApplication; any other Application class
        // makes this cast throw.
        val appComponent = (context.applicationContext as AeroGuestApplication).component

        fontProvider = appComponent.fontProvider.get()
        logger = appComponent.providesLoggerProvider.get()
        preferences = appComponent.preferences()
        hotelDb = appComponent.hotelDbProvider.get()
        // Each card gets its own presenter, wired field by field. attachView comes last so every
        // dependency is in place before the presenter can call back.
        presenter = ReservationLayoutPresenter()
        presenter.v2HotelApi = appComponent.providesShareBookingApiProvider.get()
        presenter.keyApi = appComponent.providesKeychainApiProvider.get()
        presenter.broadcastApi = appComponent.providesOneSignalApiProvider.get()
        presenter.context = appComponent.providesContextProvider.get()
        presenter.preferences = appComponent.preferences()
        presenter.attachView(this)
    }

    /**
     * Cache first: a stored site sets up the buttons at once. On a miss the presenter fetches it
     * and later calls setSite, which stores it and runs setUpButton. Requires booking to be set.
     */
    private fun getSite() {
        site = hotelDb.getHotelKeySite(booking!!.hotelId)
        if (site != null) {
            setUpButton(booking)
        } else {
            presenter.getSite(booking!!.hotelId)
        }
    }

    /**
     * A null or empty guest list leaves the shared-guests layout untouched.
     */
    private fun setGuest(booking: ReservationModel) {
        if (!Utils.isCollectionEmpty(booking.guests)) {
            binding?.bookingSharedGuestsLayout?.setGuests(booking.guests!!)
        }
    }

    /**
     * parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
     * IllegalArgumentException on, for example, "#12345". That case is only logged, and the
     * buttons and message icon keep their current colour.
     */
    private fun setHotelColor(booking: ReservationModel) {
        try {
            val color = Color.parseColor(booking.hotelColor)
            binding?.bookingButton?.fullButton?.setColor(color)
            binding?.bookingButton?.primaryButton?.setColor(color)
            binding?.messageIcon?.setColor(color)
        } catch (ex: IllegalArgumentException) {
            Log.d(TAG, "setHotelColor: $ex")
            logger.logW(ex.toString())
        }
    }

    /**
     * A non-primary guest is detected when the primary guest has a userId that differs from the
     * current user, for example "u1" against "u2". That guest gets the single shared-key button
     * and returns early. Otherwise, or when the primary guest or its userId is null, the owner
     * gets key plus share or the key alone, then the room label.
     */
    private fun setUpButton(booking: ReservationModel?) {
        try {
            val currentUser = preferences.currentUser
            val mainGuest = booking!!.primaryGuest
            if (mainGuest?.userId != null && mainGuest.userId != currentUser.userId) {
                setUpSharedKey()
                return
            }
        } catch (ex: Resources.NotFoundException) {
            // A missing resource here is only logged, and control falls through to the owner path.
            Log.e(TAG, "showCheckedIn: ", ex)
        }
        if (checkForShare(this.booking!!)) {
            setupKey(binding!!.bookingButton.primaryButton)
            setupShare(binding!!.bookingButton.secondaryButton)
        } else {
            setupKey(binding!!.bookingButton.fullButton)
        }
        setupRoomText()
    }

    /**
     * Each setup* helper sets a button label and routes its taps through setButtonClickListener
     * with a fixed action string and metric name.
     */
    private fun setupBookAgain(bookAgain: AgButton) {
        bookAgain.buttonText = Utils.getString(bookAgain.context, R.string.booking_bookAgain)
        setButtonClickListener(
            bookAgain,
            "RentAgainAction",
            "DidTapBookAgainOnBookingCardFromBookingList"
        )
    }

    /**
     * Shows the same label and sends the same CheckInAction as setupPreCheckIn; the two differ
     * only in the metric name they log.
     */
    private fun setupCheckIn(checkIn: AgButton) {
        checkIn.buttonText = Utils.getString(checkIn.context, R.string.bookings_checkIn)
        setButtonClickListener(
            checkIn,
            "CheckInAction",
            "DidTapCheckInOnBookingCardFromBookingList"
        )
    }

    private fun setupCheckOut(checkOut: AgButton) {
        checkOut.buttonText = Utils.getString(checkOut.context, R.string.bookings_checkOut)
        setButtonClickListener(
            checkOut,
            "CheckOutAction",
            "DidTapCheckOutOnBookingCardFromBookingList"
        )
    }

    /**
     * Creates a new adapter on every call and shows the indicator as " n / total ". For example,
     * pageNr 1 with 5 URLs gives " 2" and " / 5 ".
     */
    private fun setupImages(imageUrls: List<String>) {
        val infoImageViewPagerAdapter = InfoImageViewPagerAdapter(imageUrls, activity as BaseActivity)
        binding?.hotelImages?.adapter = infoImageViewPagerAdapter
        binding?.hotelImages?.currentItem = pageNr
        binding?.imageLayout?.visibility = View.VISIBLE
        binding?.viewPagerSizeIndicator?.text = String.format(" / %s ", infoImageViewPagerAdapter.count)
        binding?.viewPagerCountIndicator?.text = String.format(" %s", pageNr + 1)

        // onPageScrolled fires repeatedly while dragging, with position as the left-most visible
        // page. The counter and pageNr therefore follow the swipe before it settles.
        binding.hotelImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding?.viewPagerCountIndicator?.text = String.format(" %s", position + 1)
                pageNr = position
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * The generic mobile-key label set here may later be replaced by setupApiKey with a
     * room-number label.
     */
    private fun setupKey(keyButton: AgButton) {
        keyButton.buttonText = Utils.getString(keyButton.context, R.string.bookAStay_benefits_mobileKey_short)
        setButtonClickListener(
            keyButton,
            "KeyAction",
            "DidTapReceiptsOnBookingCardFromBookingList"
        )
    }

    /**
     * isChatEnabled must be non-null; the !! throws otherwise.
     */
    private fun setupMessaging(booking: ReservationModel) {
        if (booking.isChatEnabled!!) {
            showMessaging()
        } else {
            // Hides the icon's own root view, not the binding field that holds it.
            binding!!.messageIcon.binding.rootView.visibility = View.GONE
        }
    }

    private fun setupPreCheckIn(checkIn: AgButton) {
        checkIn.buttonText = Utils.getString(checkIn.context, R.string.bookings_checkIn)
        setButtonClickListener(
            checkIn,
            "CheckInAction",
            "DidTapPreCheckInOnBookingCardFromBookingList"
        )
    }

    private fun setupRate(rate: AgButton) {
        rate.buttonText = Utils.getString(rate.context, R.string.rateHotelDialog_title)
        setButtonClickListener(
            rate,
            "RateHotelAction",
            "DidTapReceiptsOnBookingCardFromBookingList"
        )
    }

    private fun setupReceipt(receipt: AgButton) {
        receipt.buttonText = Utils.getString(receipt.context, R.string.receipts_Receipts)
        setButtonClickListener(
            receipt,
            "ReceiptAction",
            "DidTapReceiptsOnBookingCardFromBookingList"
        )
    }

    private fun setupShare(shareButton: AgButton) {
        shareButton.buttonText = Utils.getString(shareButton.context, R.string.shareKey_title)
        setButtonClickListener(
            shareButton,
            "ShareAction",
            "DidTapShareBookingOnBookingCardFromBookingList"
        )
    }

    /**
     * Called for its side effects as well as its answer. It switches the footer to two buttons
     * with share on the right, or to one full button. The returned flag tells the caller which
     * button to use for the main action.
     */
    fun checkForShare(booking: ReservationModel): Boolean {
        if (booking.isShareEnabled) {
            showTwoButtonLayout()
            setupShare(binding!!.bookingButton.secondaryButton)
        } else {
            showFullButtonLayout()
        }
        return booking.isShareEnabled
    }

    /**
     * The comparison ignores case, so "PreCheckInOpen" also selects pre-check-in. A null or
     * different status gets the regular check-in wiring.
     */
    fun checkPreCheckIn(booking: ReservationModel, button: AgButton) {
        if (booking.cardStatus != null && booking.cardStatus.equals(
                "PRECHECKINOPEN",
                ignoreCase = true
            )
        ) {
            setupPreCheckIn(button)
        } else {
            setupCheckIn(button)
        }
    }

    /**
     * Maps cardStatus, upper-cased in the default locale, to one show method. A null status is
     * treated as check-in open. An unlisted status falls into the empty else branch and leaves the
     * footer as it was.
     */
    fun handleJourneyWithKey(booking: ReservationModel) {
        if (booking.cardStatus != null) {
            when (booking.cardStatus.toUpperCase(Locale.getDefault())) {
                "NORATE" -> showCheckedOutNoRate()
                "BOOKAGAINWITHHOTELRATE" -> showBookAgainWithRate()
                "CHECKEDIN" -> showCheckedIn(booking)
                "CHECKINOPEN" -> showAbleToCheckIn(booking)
                "CHECKOUTOPEN" -> showReadyToCheckOut()
                "PRECHECKINOPEN" -> showAbleToCheckIn(booking)
                "BOOKINGCANCELED" -> showCancelled()
                "CHECKEDOUT" -> showRate()
                "LATECHECKOUTOPEN" -> showLateCheckOut()
                "BOOKAGAIN" -> showBookAgain()
                "BEFORECHECKINOPEN" -> showEarlyBeforeCheckInFooter(booking)
                "LATECHECKINOPEN" -> showLateCheckIn()
                "HANDLEDBYHOTEL" -> showHandledByHotel(booking)
                "PRECHECKEDIN", "PRECHECKIN" -> try {
                    // The available-date text combines the formatted check-in date with the raw
                    // startTime string.
                    showTextLayout(resources.getString(R.string.bookings_mobileKeyAvailableDate, DateUtils.formatCheckInDate(booking), booking.startTime))
                    setupStatus(Utils.getString(context, R.string.booking_checkedIn), AGLabel.StatusLevel.Success)
                    // setupStatus has already set the Success label; this sets the checkmark
                    // drawable again after it.
                    binding!!.bookingStatus.setCompoundDrawables(Utils.getDrawable(context, R.drawable.status_card_checkmark), null, null, null)
                    // A missing player or a disabled one gets the tappable turn-on-notifications
                    // text; an enabled player gets the room-ready notice.
                    if (preferences.getCurrentPlayer() != null) {
                        if (preferences.getCurrentPlayer().isEnabled) {
                            showAvailableTextNotificationsOn()
                        } else {
                            showAvailableTextNotificationsOff()
                        }
                    } else {
                        showAvailableTextNotificationsOff()
                    }
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                }
                else -> {
                }
            }
        } else {
            showAbleToCheckIn(booking)
        }
    }

    /**
     * A null booking is ignored entirely. Otherwise the order is: images, room text, name, guests,
     * dates, colour, then footer state, click handlers and messaging icon. The footer dispatch
     * relies on this.booking already being set.
     */
    fun setBooking(booking: ReservationModel?) {
        if (booking != null) {
            this.booking = booking
            var hotelImageUrl: String? = booking.hotelImageUrl
            // Room images take precedence over hotelImageUrl. When the room list is null or empty,
            // no image is loaded by this block.
            if (booking.roomImageUrls != null && !booking.roomImageUrls.isEmpty()) {
                hotelImageUrl = booking.roomImageUrls[0]

                // Without a hosting activity only the first room image is loaded; otherwise all images are paged
                if (activity == null) {
                    binding!!.imageLayout.visibility = View.GONE
                    val errorDrawable: Drawable? = Utils.getDrawable(context, R.drawable.ic_no_image)
                    try {
                        // Loaded through the application context, with the no-image drawable shown
                        // both while loading and on error.
                        Glide.with(context.applicationContext)
                            .load(hotelImageUrl).apply(
                            RequestOptions().error(
                                errorDrawable
                            )
                        )
                            .placeholder(errorDrawable).into(binding!!.hotelImage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else {
                    binding!!.hotelImage.visibility = View.GONE
                    setupImages(booking.roomImageUrls)
                }
            }
            // Shown only for a non-blank description; otherwise its visibility is left unchanged.
            if (booking.room != null && !TextUtils.isBlank(booking.room.description)) {
                binding!!.roomDescription.visibility = View.VISIBLE
                binding!!.roomDescription.text = booking.room.description
            }

            binding!!.hotelName.text = booking.hotelName
            setGuest(booking)

            // Puts the text view in booking mode before the dates are filled in.
            binding!!.checkInOutText.setBookingState()
            try {
                // startTime and endTime are parsed as ISO local times, so "14:00" becomes, say,
                // "2:00 PM" under a 12-hour formatter. Any failure in formatting or parsing falls
                // back to the raw date and time strings.
                val formatter = DateUtils.getLocalisedFormatter(context)
                binding!!.checkInOutText.setupBooking(
                    DateUtils.formatCheckInDate(booking),
                    formatter.format(LocalTime.parse(booking.startTime)),
                    DateUtils.formatCheckOutDate(booking),
                    formatter.format(LocalTime.parse(booking.endTime))
                )
            } catch (ex: Exception) {
                binding!!.checkInOutText.setupBooking(
                    booking.startDate,
                    booking.startTime,
                    booking.endDate,
                    booking.endTime
                )
            }
            setHotelColor(booking)

            // Logs the hotel name and card status on every bind.
            Log.i("BookingCardStatus", "Name:" + booking.hotelName + "Status:" + booking.cardStatus)
            // productType chooses the state table. Null, and any value not listed below, falls
            // through to handleJourneyWithKey.
            if (booking.productType != null) {
                when (booking.productType.toUpperCase(Locale.getDefault())) {
                    "FREE" -> {
                        // Products without a mobile key show a days-until-stay text for every
                        // pre-arrival status, and only a share button once checked in.
                        if (booking.cardStatus != null) {
                            when (booking.cardStatus.toUpperCase(Locale.getDefault())) {
                                "NORATE" -> showCheckedOutNoRate()
                                "PRECHECKEDIN", "CHECKINOPEN", "PRECHECKINOPEN", "PRECHECKIN", "BEFORECHECKINOPEN" -> showCheckInAtHotelArrival(
                                    booking
                                )
                                "CHECKEDIN" -> showShareBookingOnly()
                                "CHECKOUTOPEN" -> showCheckOutAtHotel()
                                "BOOKINGCANCELED" -> showCancelled()
                                "CHECKEDOUT" -> showRate()
                                "LATECHECKOUTOPEN" -> showLateCheckOut()
                                "BOOKAGAIN" -> showBookAgain()
                                "LATECHECKINOPEN" -> showLateCheckIn()
                                "HANDLEDBYHOTEL" -> showHandledByHotel(booking)
                            }
                        }
                    }
                    "NONE", "LIGHTNOKEY" -> {
                        // This mapping is identical to the FREE branch above, so a change to one
                        // must be made in both to keep them matching.
                        if (booking.cardStatus != null) {
                            when (booking.cardStatus.toUpperCase(Locale.getDefault())) {
                                "NORATE" -> showCheckedOutNoRate()
                                "PRECHECKEDIN", "CHECKINOPEN", "PRECHECKINOPEN", "PRECHECKIN", "BEFORECHECKINOPEN" -> showCheckInAtHotelArrival(
                                    booking
                                )
                                "CHECKEDIN" -> showShareBookingOnly()
                                "CHECKOUTOPEN" -> showCheckOutAtHotel()
                                "BOOKINGCANCELED" -> showCancelled()
                                "CHECKEDOUT" -> showRate()
                                "LATECHECKOUTOPEN" -> showLateCheckOut()
                                "BOOKAGAIN" -> showBookAgain()
                                "LATECHECKINOPEN" -> showLateCheckIn()
                                "HANDLEDBYHOTEL" -> showHandledByHotel(booking)
                            }
                        }
                    }
                    "LIGHTWITHKEY" -> {
                        // With a key, pre-arrival statuses show the key-available-at-check-in
                        // text; checked-in shows the room status and key button.
                        if (booking.cardStatus != null) {
                            when (booking.cardStatus.toUpperCase(Locale.getDefault())) {
                                "NORATE" -> showCheckedOutNoRate()
                                "PRECHECKEDIN", "CHECKINOPEN", "PRECHECKINOPEN", "PRECHECKIN", "BEFORECHECKINOPEN" -> try {
                                    showTextLayout(
                                        Utils.getString(
                                            context,
                                            R.string.bookings_mobileKeyAvailableAtCheckin
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                "CHECKEDIN" -> showCheckedIn(booking)
                                "CHECKOUTOPEN" -> showReadyToCheckOut()
                                "BOOKINGCANCELED" -> showCancelled()
                                "CHECKEDOUT" -> showRate()
                                "LATECHECKOUTOPEN" -> showLateCheckOut()
                                "BOOKAGAIN" -> showBookAgain()
                                "LATECHECKINOPEN" -> showLateCheckIn()
                                "HANDLEDBYHOTEL" -> showHandledByHotel(booking)
                            }
                        }
                    }
                    "JOURNEYWITHKEY" -> {
                        // Uses the same mapping as a null or unknown product type.
                        handleJourneyWithKey(booking)
                    }
                    "JOURNEYNOKEY" -> if (booking.cardStatus != null) {
                        // Mirrors handleJourneyWithKey except for CHECKOUTOPEN and the
                        // pre-checked-in text, which has no status label or checkmark.
                        when (booking.cardStatus.toUpperCase(Locale.getDefault())) {
                            "NORATE" -> showCheckedOutNoRate()
                            "BOOKAGAINWITHHOTELRATE" -> showBookAgainWithRate()
                            "CHECKEDIN" -> showCheckedIn(booking)
                            "CHECKINOPEN" -> showAbleToCheckIn(booking)
                            // Without check-out steps the booking is shown as checked in
                            "CHECKOUTOPEN" ->
                                if (this.booking!!.checkOutFlow.isEmpty()) {
                                    showCheckedIn(this.booking)
                                } else {
                                    // Check-out goes on the right and key on the left, like
                                    // showReadyToCheckOut but without the room label or status.
                                    showTwoButtonLayout()
                                    setupCheckOut(binding!!.bookingButton.secondaryButton)
                                    setupKey(binding!!.bookingButton.primaryButton)
                                }
                            "PRECHECKINOPEN" -> showAbleToCheckIn(booking)
                            "BOOKINGCANCELED" -> showCancelled()
                            "CHECKEDOUT" -> showRate()
                            "LATECHECKOUTOPEN" -> showLateCheckOut()
                            "BOOKAGAIN" -> showBookAgain()
                            "BEFORECHECKINOPEN" -> showEarlyBeforeCheckInFooter(booking)
                            "LATECHECKINOPEN" -> showLateCheckIn()
                            "HANDLEDBYHOTEL" -> showHandledByHotel(booking)
                            "PRECHECKEDIN", "PRECHECKIN" -> try {
                                // Same date and time arguments as the key variant, with a text
                                // that does not mention a key.
                                showTextLayout(
                                    Utils.getString(
                                        context,
                                        R.string.bookings_mobileKeyAvailableDateNoKey,
                                        DateUtils.formatCheckInDate(booking),
                                        booking.startTime
                                    )
                                )
                                if (preferences.getCurrentPlayer() != null) {
                                    if (preferences.getCurrentPlayer().isEnabled) {
                                        showAvailableTextNotificationsOn()
                                    } else {
                                        showAvailableTextNotificationsOff()
                                    }
                                } else {
                                    showAvailableTextNotificationsOff()
                                }
                            } catch (e: Resources.NotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // A null card status is treated as check-in open.
                        showAbleToCheckIn(booking)
                    }
                    else -> handleJourneyWithKey(booking)
                }
            } else {
                handleJourneyWithKey(booking)
            }


            // Clearing first makes clear that each bind replaces the previous handler. Taps on the
            // card itself send a null action.
            setOnClickListener(null);
            setOnClickListener {
                // Disabled at once so repeated taps within the delay below are ignored.
                isEnabled = false
                if (listener != null) {
                    listener!!.onButtonClicked(null, this.booking, this)
                }

                // Wait 2 seconds before allowing the layout to be clicked again
                val handler: Handler = Handler()
                // The no-argument Handler posts to the current thread's Looper, here the main
                // thread running the click. The card is re-enabled 2000 ms later.
                handler.postDelayed({ isEnabled = true }, 2000);
            }

            val messageIcon = binding!!.messageIcon
            messageIcon.setOnClickListener(null)
            messageIcon.setOnClickListener {
                messageIcon.isEnabled = false
                // An anonymous HashMap subclass fills the metric in its init block; the value 1
                // counts one tap.
                logger.withMetricI(object : HashMap<String, Int>() {
                    init {
                        put("DidTapContactOnBookingCardFromBookingList", 1)
                    }
                })
                if (listener != null) {
                    listener!!.onButtonClicked("MessagingAction", this.booking, this)
                }
                val handler = Handler()
                handler.postDelayed({ messageIcon.isEnabled = true }, 2000)
            }
            // Runs last, so the chat flag decides the icon's final visibility for this bind.
            setupMessaging(booking)
        }
    }

    /**
     * Reads the booking field when tapped, not when wired, so the listener always receives the
     * latest bound booking. Unlike the card and message icon, these buttons are not disabled
     * between taps.
     */
    fun setButtonClickListener(button: AgButton, action: String, loggingMetric: String) {
        button.setOnClickListener(null)
        button.setOnClickListener {
            logger.withMetricI(object : HashMap<String, Int>() {
                init {
                    put(loggingMetric, 1)
                }
            })
            if (listener != null) {
                listener!!.onButtonClicked(action, booking, this)
            }
        }
    }

    /**
     * Each tap only disables the button for 2000 ms; the re-enable is posted on the main-thread
     * Handler.
     */
    fun setOnCallHotelClickListener(button: AgButton) {
        button.setOnClickListener(null)
        button.setOnClickListener {
            button.isEnabled = false
            val handler = Handler()
            handler.postDelayed({ button.isEnabled = true }, 2000)
        }
    }

    /**
     * Presenter callback after a site fetch. Storing the site under its hotelId lets the next
     * getSite for that hotel skip the fetch before the buttons are set up.
     */
    override fun setSite(site: Site) {
        this.site = site
        hotelDb.storeHotelKeySite(site.hotelId, site)
        setUpButton(booking)
    }


    /**
     * A shared guest always gets one full key button. Doors are fetched only when both the room
     * number and the site's lock provider are known. An unlisted provider keeps the generic key
     * label.
     */
    fun setUpSharedKey() {
        showFullButtonLayout()
        setupKey(binding!!.bookingButton.fullButton)
        if (booking!!.room != null && booking!!.room.number != null) {
            if (site != null && site!!.lockProvider != null) {
                // Provider names are matched upper-cased, so a lower-case provider reaches the
                // same presenter call.
                when (site!!.lockProvider.toUpperCase(Locale.getDefault())) {
                    "HOTEK" -> presenter.setupHotekDoors(booking)
                    "TESAPIN" -> presenter.setupTesaPinDoors(booking)
                    "GODO" -> presenter.setupGodoDoors(booking)
                    else -> binding!!.bookingButton.fullButton.buttonText =
                        Utils.getString(context, R.string.bookAStay_benefits_mobileKey_short)
                }
            }
        }
    }

    /**
     * Presenter callback with the room's doors, stored under the booking id. With more than one
     * door, both buttons get the generic key label. With zero or one door they show "room N",
     * which needs booking.room to be non-null. Both buttons are set because only one of them is
     * visible.
     */
    override fun setupApiKey(doors: List<Door?>) {
        hotelDb.storeDoors(booking!!.id, doors)
        if (doors.size > 1) {
            binding!!.bookingButton.primaryButton.buttonText =
                Utils.getString(context, R.string.bookAStay_benefits_mobileKey_short)
            binding!!.bookingButton.fullButton.buttonText =
                Utils.getString(context, R.string.bookAStay_benefits_mobileKey_short)
        } else {
            binding!!.bookingButton.primaryButton.buttonText =
                Utils.getString(context, R.string.common_roomWithNumber, booking!!.room.number)
            binding!!.bookingButton.fullButton.buttonText =
                Utils.getString(context, R.string.common_roomWithNumber, booking!!.room.number)
        }
    }

    /**
     * Owner-side counterpart of the door lookup in setUpSharedKey. A missing site or provider, an
     * unlisted provider, or any exception leaves the primary button with the generic key label.
     */
    fun setupRoomText() {
        try {
            if (site != null && site!!.lockProvider != null) {
                when (site!!.lockProvider.toUpperCase(Locale.getDefault())) {
                    "HOTEK" -> presenter.setupHotekDoors(booking)
                    "TESAPIN" -> presenter.setupTesaPinDoors(booking)
                    "GODO" -> presenter.setupGodoDoors(booking)
                    else -> binding!!.bookingButton.primaryButton.buttonText =
                        Utils.getString(context, R.string.bookAStay_benefits_mobileKey_short)
                }
            } else {
                binding!!.bookingButton.primaryButton.buttonText =
                    Utils.getString(context, R.string.bookAStay_benefits_mobileKey_short)
            }
        } catch (ex: Exception) {
            binding!!.bookingButton.primaryButton.buttonText =
                Utils.getString(context, R.string.bookAStay_benefits_mobileKey_short)
        }
    }

    /**
     * Success adds a checkmark at the start of the label. Other levels leave the label's drawables
     * as they are.
     */
    fun setupStatus(text: String, level: AGLabel.StatusLevel) {
        binding!!.bookingStatus.visibility = View.VISIBLE
        binding!!.bookingStatus.setup(text, level)
        if (level == AGLabel.StatusLevel.Success) {
            binding!!.bookingStatus.setCompoundDrawables(
                Utils.getDrawable(context, R.drawable.status_card_checkmark),
                null,
                null,
                null
            )
        }
    }

    /**
     * The check-in action goes to the left half when sharing is on, otherwise to the full button.
     * The status is always shown as Info.
     */
    fun showAbleToCheckIn(booking: ReservationModel) {
        if (checkForShare(booking)) {
            checkPreCheckIn(booking, binding!!.bookingButton.primaryButton)
        } else {
            checkPreCheckIn(booking, binding!!.bookingButton.fullButton)
        }
        setupStatus(Utils.getString(context, R.string.booking_checkInOpen), AGLabel.StatusLevel.Info)
    }

    /**
     * The combined text gets a clickable span over [0, first word length), so the first word must
     * begin the formatted string. LinkMovementMethod is needed for the span to receive taps. The
     * font span covers the whole text.
     */
    fun showAvailableTextNotificationsOff() {
        val availableNotification = Utils.getString(context, R.string.bookings_turnOnNotifications)
        val onNotification = Utils.getString(context, R.string.bookings_turnOnRoomReady)
        val text =
            Utils.getString(context, R.string.common_two_dynamic_words, availableNotification, onNotification)
        val ss = SpannableString(text)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    val builder = ConfirmationDialog.Builder(context, fontProvider)
                    builder.context = context
                    builder.image = Utils.getDrawable(context, R.drawable.ic_bell)
                    builder.title = Utils.getString(context, R.string.checkin_arrival_enableNotification)
                    builder.confirmationText = Utils.getString(context, R.string.signUp_notificationEnable)
                    // The dialog listener is handed this layout.
                    builder.confirmationDialogListener = EnableNotificationChallengeListener(this@ReservationLayout)
                    builder.show()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }, 0, availableNotification.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            CustomTypeFaceSpan(Utils.getFont(context, R.font.poppins_medium)),
            0,
            ss.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding!!.bookingTextLayout.bookingText.text = ss
        binding!!.bookingTextLayout.bookingText.setLinkTextColor(Utils.getColor(context, R.color.AG_Black))
        binding!!.bookingTextLayout.bookingText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Presenter callback that swaps the footer to the notifications-on text.
     */
    override fun notificationsEnabled() {
        showAvailableTextNotificationsOn()
    }

    /**
     * Replaces the whole text, which also drops the earlier clickable span.
     */
    fun showAvailableTextNotificationsOn() {
        val ss =
            SpannableString(Utils.getString(context, R.string.bookings_notifyRoomReady))
        ss.setSpan(
            CustomTypeFaceSpan(Utils.getFont(context, R.font.poppins_regular)),
            0,
            ss.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding!!.bookingTextLayout.bookingText.text = ss
    }

    /**
     * The count is passed to the icon unchanged.
     */
    fun setAmountOfMessages(amountOfMessages: Int) {
        binding?.messageIcon?.setNotifications(amountOfMessages)
    }

    /**
     * This and the other show* methods that wrap their body in try/catch only print an exception
     * and leave the footer partly updated.
     */
    fun showBookAgain() {
        try {
            setupStatus(Utils.getString(context, R.string.booking_checkedOut), AGLabel.StatusLevel.Success)
            showFullButtonLayout()
            setupBookAgain(binding!!.bookingButton.fullButton)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The status uses the Info level, so no checkmark is added, unlike showBookAgain.
     */
    fun showBookAgainWithRate() {
        try {
            setupStatus(Utils.getString(context, R.string.booking_checkedOut), AGLabel.StatusLevel.Info)
            showTwoButtonLayout()
            setupBookAgain(binding!!.bookingButton.primaryButton)
            setupRate(binding!!.bookingButton.secondaryButton)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showCancelled() {
        try {
            setupStatus(Utils.getString(context, R.string.booking_cancelled), AGLabel.StatusLevel.Fail)
            // Hides the whole button area; the status label alone describes the booking.
            binding!!.button.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showCheckInAtHotelArrival(booking: ReservationModel) {
        showTextLayout(Utils.getString(context, R.string.bookings_stayStartsInDays, booking.daysToArrivalDate))
    }

    /**
     * Shows "room N" when the room number is known, otherwise the generic checked-in text. getSite
     * then builds the key buttons, either at once or after the presenter's fetch.
     */
    fun showCheckedIn(booking: ReservationModel?) {
        var text = ""
        text = if (booking!!.room != null && booking.room.number != null) {
            Utils.getString(context, R.string.common_roomWithNumber, booking.room.number)
        } else {
            Utils.getString(context, R.string.booking_checkedIn)
        }

        setupStatus(text, AGLabel.StatusLevel.Success)
        getSite()
    }

    fun showCheckedOutNoRate() {
        binding!!.button.visibility = View.GONE
        setupStatus(Utils.getString(context, R.string.booking_checkedOut), AGLabel.StatusLevel.Success)
    }

    fun showCheckOutAtHotel() {
        showTextLayout(Utils.getString(context, R.string.bookings_checkOutAtHotel))
    }

    /**
     * One day gives the tomorrow text; any other count, including 0, is formatted into the days
     * text.
     */
    fun showEarlyBeforeCheckInFooter(booking: ReservationModel) {
        val daysCount = booking.daysToArrivalDate
        val footerText =
            if (daysCount == 1) Utils.getString(context, R.string.bookings_checkInTomorrow) else Utils.getString(
                context, R.string.bookings_checkInDays, daysCount
            )

        showTextLayout(footerText)
    }

    /**
     * Exactly one of the full button and the two-button container is visible; showTwoButtonLayout
     * is the mirror case. Both also hide the text footer's root.
     */
    fun showFullButtonLayout() {
        binding!!.bookingTextLayout.rootView.visibility = View.GONE
        binding!!.bookingButton.buttonLayout.visibility = View.VISIBLE
        binding!!.bookingButton.fullButton.visibility = View.VISIBLE
        binding!!.bookingButton.twoPartButtonLayout.visibility = View.GONE
    }

    /**
     * For example, 0 or −2 days gives the managed-by-hotel text, 1 gives tomorrow, and 5 gives the
     * five-days text.
     */
    fun showHandledByHotel(booking: ReservationModel) {
        val footerText = if (booking.daysToArrivalDate <= 0) {
            Utils.getString(context, R.string.bookings_bookingManagedByHotel)
        } else if (booking.daysToArrivalDate == 1) {
            Utils.getString(context, R.string.bookings_stayStartsTomorrow)
        } else {
            Utils.getString(context, R.string.bookings_stayStartsInDays, booking.daysToArrivalDate)
        }
        showTextLayout(footerText)
    }

    fun showLateCheckIn() {
        showTextLayout(Utils.getString(context, R.string.bookings_checkInExceeded))
    }

    fun showLateCheckOut() {
        showTextLayout(Utils.getString(context, R.string.bookings_checkOutExceeded))
    }

    fun showMessaging() {
        binding!!.messageIcon.binding.rootView.visibility = View.VISIBLE
    }

    fun showRate() {
        try {
            showFullButtonLayout()
            setupRate(binding!!.bookingButton.fullButton)
            setupStatus(Utils.getString(context, R.string.booking_checkedOut), AGLabel.StatusLevel.Success)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun showReadyToCheckOut() {
        showTwoButtonLayout()
        setupCheckOut(binding!!.bookingButton.secondaryButton)
        setupKey(binding!!.bookingButton.primaryButton)
        setupRoomText()
        setupStatus(
            Utils.getString(context, R.string.booking_checkOutOpen, booking?.room?.number),
            AGLabel.StatusLevel.Info
        )
    }

    fun showShareBookingOnly() {
        try {
            showFullButtonLayout()
            setupShare(binding!!.bookingButton.fullButton)
        } catch (ex: Resources.NotFoundException) {
            ex.printStackTrace()
        }
    }

    /**
     * Replaces the buttons with a divider and text. A later showFullButtonLayout or
     * showTwoButtonLayout reverses it.
     */
    fun showTextLayout(text: String?) {
        binding!!.bookingTextLayout.bookingDivider.visibility = View.VISIBLE
        binding!!.bookingButton.buttonLayout.visibility = View.GONE
        binding!!.bookingTextLayout.buttonTextLayout.visibility = View.VISIBLE
        binding!!.bookingTextLayout.bookingText.text = text
    }

    fun showTwoButtonLayout() {
        binding!!.bookingTextLayout.rootView.visibility = View.GONE
        binding!!.bookingButton.buttonLayout.visibility = View.VISIBLE
        binding!!.bookingButton.fullButton.visibility = View.GONE
        binding!!.bookingButton.twoPartButtonLayout.visibility = View.VISIBLE
    }

    /**
     * Decides by the current user's own guest status. PRECHECKIN picks its footer by the days to
     * arrival: 1 gives tomorrow, more than 1 gives a count, 0 or less gives today. Any other
     * status shows the checked-in state.
     */
    fun transitionCheckInButtons(booking: ReservationModel) {
        val userId = preferences.currentUser.userId
        val guestStatus = booking.getGuestStatus(userId)
        if (guestStatus.equals("PRECHECKIN", ignoreCase = true)) {
            // Days come from the bound booking field, while the status comes from the parameter.
            val days = this.booking!!.daysToArrivalDate

            val footerText = if (days == 1) context.getString(R.string.bookings_preCheckInTomorrow) else if (days > 1) context.getString(
                R.string.bookings_preCheckedInDays, days
            ) else context.getString(R.string.bookings_preCheckInToday)
            showTextLayout(footerText)
            setupStatus(Utils.getString(context, R.string.booking_checkedIn), AGLabel.StatusLevel.Success)
        } else {
            Log.d(TAG, "Animating buttons")
            showCheckedIn(booking);
        }
    }

    /**
     * Presenter errors are only logged; the card keeps whatever it was showing.
     */
    override fun showError(message: String) {
        logger.logE(message)
    }

    /**
     * action is null for a tap on the card itself and an action-name string for buttons and the
     * message icon.
     */
    interface IOnClick {
        fun onButtonClicked(action: String?, booking: ReservationModel?, layout: ReservationLayout?)
    }
}
