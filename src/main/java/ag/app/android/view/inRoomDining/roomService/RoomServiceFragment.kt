/*
 * Shows a hotel's room-service menu for one booking, lets the guest choose items, a delivery point
 * and a time, totals the choice and places the order, then opens a payment screen. onCreateView
 * builds the presenter and fetches dependencies from the application component and loads the
 * booking named by the "BookingIdKey" argument. onViewCreated requests the menu, and setup, the
 * view callback taking the menu model, builds the page. The map of chosen items is the shared
 * state: itemUpdated writes it, onDoneClicked prunes it, and calculateTotal derives the total,
 * preparation times and itemsToBeBought from it.
 */
package ag.app.android.view.inRoomDining.roomService

import com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment
import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.PoS.roomService.AvailableDay
import ag.app.android.Model.PoS.roomService.ChosenDay
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderRequestModel
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AGSelectableItem
import ag.app.android.view.Components.roomService.OpeningHourItem
import ag.app.android.view.Hotel.CheckIn.LoaderFragment
import ag.app.android.view.inRoomDining.ItemModificationSheetFragment
import ag.app.android.view.inRoomDining.WhereWhenSheetFragment
import ag.app.android.view.inRoomDining.adapters.RoomServiceItemAdapter
import ag.app.android.view.inRoomDining.adapters.RoomServiceMenuAdapter
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import javax.inject.Inject

/**
 * Implements the callbacks of the where-and-when sheet, the item adapter, the payment screen and
 * the modification sheet; each of those is handed this fragment as its listener and reports back
 * through these overrides.
 */
class RoomServiceFragment : BaseFragment(),
    WhereWhenSheetFragment.IWhereWhenSheet,
    RoomServiceView,
    RoomServiceItemAdapter.IRoomServiceItemAdapter,
    RoomServicePaymentFragment.IOrderCompleted,
    ItemModificationSheetFragment.IItemModificationSheet {

    @Inject
    lateinit var fontProvider: FontProvider
    @Inject
    lateinit var presenter: RoomServicePresenter
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var hotelDb: HotelDb
    @Inject
    lateinit var bookingsDb: BookingsDb
    private lateinit var binding: RoomServiceLayoutBinding
    /**
     * Assigned in onCreateView only when bookingsDb returns a booking for bookingId; onViewCreated
     * checks isInitialized before requesting the menu.
     */
    lateinit var booking: ReservationModel
    private lateinit var whenItem: AGSelectableItem
    private lateinit var whereItem: AGSelectableItem
    /**
     * Set by openSheet to the adapter whose row is being edited, so itemUpdated writes the sheet's
     * result back into the matching list.
     */
    lateinit var currentAdapter: RoomServiceItemAdapter
    /**
     * Set by the host; the close button calls it without checking, so it must be assigned before
     * that button is pressed.
     */
    lateinit var listener: IRoomServiceFragment
    /**
     * Chosen items keyed by section key; it is the only input to calculateTotal and is also passed
     * to the where-and-when sheet.
     */
    private var map = HashMap<String, RoomServiceItem?>()
    private lateinit var adapter: RoomServiceMenuAdapter
    /**
     * Last totals stored by calculateTotal.
     */
    private var price = 0.0
    private var vat = 0.0
    private var bookingId: String? = null
    private var orderId: String? = null
    /**
     * Preparation times as "HH:mm" strings read by LocalTime.parse; calculateTotal resets them to
     * "00:00" and comparePrepTimes only ever raises them.
     */
    private var minimumPrep = "00:00"
    private var maximumPrep = "00:00"
    /**
     * Delivery time in the menu's time zone, set on each onDoneClicked call and sent with the
     * order.
     */
    private var scheduledTime: ZonedDateTime? = null
    private var skeleton: RecyclerViewSkeletonScreen? = null
    private var showPayBtnAnimation: Animation? = null
    private var hidePayBtnAnimation: Animation? = null
    /**
     * Replaced in onCreateView by the booking's hotel colour when it has one.
     */
    private var color: Int = Color.parseColor("#333333")
    /**
     * Rebuilt from map on each calculateTotal call and copied into the request when Continue is
     * tapped.
     */
    private val itemsToBeBought = ArrayList<RoomServiceItem?>()
    /**
     * Lets showLoading show the page loader and skeleton only on its first call.
     */
    private var firstTime = true
    /**
     * One request object reused for every Continue tap; each tap overwrites all the fields it
     * sends.
     */
    private var request = RoomServiceOrderRequestModel()

    interface IRoomServiceFragment {
        fun flowFinished()
    }

    /**
     * The loader is shown before the request; without a loaded booking the menu is never requested
     * and the loader stays up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showLoading()
        if (::booking.isInitialized) {
            presenter.getMenu(booking.hotelId)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomServiceLayoutBinding.inflate(inflater, container, false)
        val application = requireActivity().application as AeroGuestApplication
        val applicationsComponent = application.component

        fontProvider = applicationsComponent.fontProvider.get()

        // A new presenter per view, with its API, payment store, Gson and context set as fields
        // before attachView links it to this view.
        val roomServicesPresenter = RoomServicePresenter()
        roomServicesPresenter.poSApi = applicationsComponent.providesPoSApiProvider.get()
        roomServicesPresenter.paymentDb = applicationsComponent.paymentDbProvider.get()
        roomServicesPresenter.gson = applicationsComponent.provideGsonProvider.get()
        roomServicesPresenter.context = applicationsComponent.providesContextProvider.get()
        presenter = roomServicesPresenter

        preferences = applicationsComponent.preferences()
        hotelDb = applicationsComponent.hotelDbProvider.get()
        bookingsDb = applicationsComponent.bookingsDbProvider.get()
        if (::presenter.isInitialized) {
            presenter.attachView(this)
        }

        // bookingId stays null when the argument is absent.
        if (arguments?.getString("BookingIdKey") != null) {
            bookingId = arguments?.getString("BookingIdKey")
        }
        if (::bookingsDb.isInitialized && bookingsDb.getBooking(bookingId) != null) {
            booking = bookingsDb.getBooking(bookingId)
        }
        // Color.parseColor needs a colour string it accepts, such as a "#RRGGBB" hex value.
        if (booking.hotelColor != null) {
            color =
                Color.parseColor(booking.hotelColor)
        }
        return binding.root
    }

    /**
     * Builds the page from the menu model: default delivery choices, fonts, button animations,
     * sheet openers, the order and close buttons, header content, the menu list and one row per
     * opening-hour entry.
     */
    override fun setup(model: RoomServiceMenuModel?) {
        // Both choices start as deliver right away to the room; onDoneClicked later replaces them
        // with the sheet's results.
        whenItem = AGSelectableItem(context)
        whenItem.setupItem(
            "",
            AGSelectableItem.AGSelectableImageType.DeliverRightAway
        )
        whereItem = AGSelectableItem(context)
        whereItem.setupItem(
            "",
            AGSelectableItem.AGSelectableImageType.ToRoom
        )
        if (::fontProvider.isInitialized) {
            fontProvider.setPoppinsBold(binding.roomServiceHeader)
            fontProvider.setPoppinsMedium(binding.roomServiceDescription)
        }
        showPayBtnAnimation =
            AnimationUtils.loadAnimation(context, R.anim.push_in_from_bottom)
        hidePayBtnAnimation =
            AnimationUtils.loadAnimation(context, R.anim.pushed_out_bottom)
        binding.button.setColor(color)
        // The time row and the change button open the same sheet with the current choices, the
        // menu and the chosen items map.
        binding.timeLayout.setOnClickListener {
            val fragment = WhereWhenSheetFragment.newInstance(
                whenItem.imageType,
                whereItem.imageType,
                booking.hotelColor, presenter.menu, bookingId, map
            )
            fragment.listener = this@RoomServiceFragment
            fragment.show(childFragmentManager, "WhereWhenSheetTag")
        }
        binding.changeButton.setOnClickListener {
            val fragment = WhereWhenSheetFragment.newInstance(
                whenItem.imageType,
                whereItem.imageType,
                booking.hotelColor, presenter.menu, bookingId, map
            )
            fragment.listener = this@RoomServiceFragment
            fragment.show(childFragmentManager, "WhereWhenSheetTag")
        }
        // Continue places the chosen items as an order, and its payment screen follows
        binding.button.setOnClickListener {
            showLoading()
            // Items come from the last calculateTotal pass; ScheduledTime is sent as an offset
            // date-time string even when delivery is right away.
            request.BookingId = bookingId
            request.HotelId = booking.hotelId
            request.Items = itemsToBeBought.filterNotNull()
            request.DeliveryPoint = whereItem.imageType?.name
            request.DeliverRightAway = whenItem.imageType === AGSelectableItem.AGSelectableImageType.DeliverRightAway
            request.ScheduledTime = scheduledTime?.toOffsetDateTime()?.toString()
            presenter.placeOrder(request)
        }
        // Pops this screen first, then tells the host the flow ended.
        binding.navBar.setOnCloseButtonClickedListener {
            requireFragmentManager().popBackStack()
            listener.flowFinished()
        }
        // Runs the done handler once with the defaults, the current time and date and the "today"
        // label, so the change button label, scheduledTime and total are set before any sheet
        // opens; with a null chosenDay any chosen item would be removed.
        val time =
            LocalTime.now()
        val date = LocalDate.now()
        val day = Utils.getString(context, R.string.common_today)
        onDoneClicked(whenItem, whereItem, null, time, date, day)
        binding.navBar.setCloseButtonIcon(
            Utils.getDrawable(
                context,
                R.drawable.close_button_cross
            )
        )
        binding.contentItems.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.roomServiceDescription.text = model?.rules?.description
        binding.roomServiceHeader.text = model?.rules?.header
        binding.changeButton.setIconDrawable(
            Utils.getDrawable(
                context,
                R.drawable.ic_hotel_bell
            )
        )
        val drawable = Utils.getDrawable(context, R.drawable.ic_no_image)
        val requestOptions =
            RequestOptions().placeholder(drawable).error(drawable)
        Glide.with(this)
            .load(model?.rules?.imageUrl)
            .apply(requestOptions)
            .into(binding.roomServiceHeaderImage)
        // The adapter shares whenItem, reports item taps to this fragment and formats times in the
        // menu's time zone.
        adapter = RoomServiceMenuAdapter(
            model?.menus,
            requireContext(),
            whenItem,
            this,
            color,
            presenter.menu?.timeZoneName
        )
        binding.recyclerView.setNestedScrollingEnabled(false)
        (binding.recyclerView.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setHasFixedSize(false)

        // The opening hours are kept for the where-and-when sheet
        hotelDb.db.putData("OPENING_HOURS" + booking.hotelId, ArrayList(model!!.openingHour))
        // One OpeningHourItem per entry; an entry covering today's weekday in the hotel's zone is
        // marked current and its text copied to the date-hour label, so when several match the
        // last one sets the label.
        for (openingHour in model!!.openingHour) {
            val hourItem = OpeningHourItem(context)
            hourItem.setupItem(presenter.menu?.timeZoneName!!)
            hourItem.setupDay(openingHour.weekDays)
            hourItem.setupTime(openingHour.ranges)
            // weekDays holds a single day or a from/to range, counted from Monday as 0
            val weekDays: List<Int> = openingHour.weekDays
            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting one gives 0
            // to 6; a Wednesday gives 2, which falls inside a range [0, 4].
            val date1 =
                LocalDateTime.now(ZoneId.of(presenter.menu?.timeZoneName)).dayOfWeek.value - 1
            // Any list size other than 2 compares only the first element.
            val isCurrent =
                if (weekDays.size == 2) weekDays[0] <= date1 && date1 <= weekDays[1] else weekDays[0] == date1
            if (isCurrent) {
                hourItem.setAsCurrentTimeSlot()
                binding.roomServiceDateHour.text = hourItem.getText()
            }
            binding.contentItems.addView(hourItem)
        }
    }

    /**
     * Passes the order, booking and bill ids and the menu to the payment screen, which is added
     * over this page with a back-stack entry so back returns here; a null orderModel throws.
     */
    override fun onOrderPlacedSuccess(orderModel: String?, billId: String?) {
        orderId = orderModel!!
        val bundle = Bundle()
        bundle.putString("OrderIdKey", orderId)
        bundle.putString("BookingIdKey", bookingId)
        bundle.putString("BillIdKey", billId)
        bundle.putSerializable(
            "MenuModelKey",
            presenter.menu
        )
        val fragment = RoomServicePaymentFragment()
        fragment.arguments = bundle
        fragment.listener = this
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
        fragmentTransaction.add(binding.frameLayout.id, fragment, "RoomServicePaymentFragment")
        fragmentTransaction.addToBackStack("RoomServicePaymentFragment")
        // commitAllowingStateLoss lets the transaction run even after the state has been saved, at
        // the cost of losing it if the state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Tells the host the flow ended, then adds a LoaderFragment over the page without a back-stack
     * entry.
     */
    override fun orderComplete() {
        if (::listener.isInitialized) {
            listener.flowFinished()
        }
        val fragment =
            LoaderFragment.newInstance("RoomService", true)
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(binding.frameLayout.id, fragment, "LoaderFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Applies a where-and-when choice: rebuilds the change button label, refreshes the menu list
     * when the delivery mode changed, sets scheduledTime, removes items not served on chosenDay,
     * and recalculates the total.
     */
    override fun onDoneClicked(
        whenItem: AGSelectableItem,
        whereItem: AGSelectableItem,
        chosenDay: ChosenDay?,
        time: LocalTime,
        date: LocalDate,
        dateString: String
    ) {
        // Gives a 12-hour time with an AM/PM marker, for example "02.05 PM".
        val formatter =
            DateTimeFormatter.ofPattern("hh.mm a")
        // An empty room number is used when the booking has no room.
        val roomNumber: String = if (booking.room != null) booking.room.number else ""
        // Both branches fill the type's text resource; room delivery inserts the room number, any
        // other point the menu's pick-up point or an empty string.
        val whereText =
            if (whereItem.imageType === AGSelectableItem.AGSelectableImageType.ToRoom) {
                Utils.getString(context, whereItem.imageType!!.getTextForType(), roomNumber)
            } else {
                Utils.getString(
                    context,
                    whereItem.imageType!!.getTextForType(),
                    presenter.menu?.rules?.pickUpPoint ?: ""
                )
            }
        // Only DeliverLater shows the chosen date label and time; other modes show their fixed
        // text.
        val whenText =
            if (whenItem.imageType === AGSelectableItem.AGSelectableImageType.DeliverLater) Utils.getString(
                context,
                R.string.pos_room_service_pickUpTime,
                dateString,
                time.format(formatter)
            ) else Utils.getString(context, whenItem.imageType!!.getTextForType())
        binding.changeButton.setLabel(
            Utils.getString(
                context,
                R.string.common_twoWords_withBullet,
                whereText,
                whenText
            )
        )
        // Compared before the fields are replaced, so a changed mode updates the adapter's
        // whenItem and day; this.whenItem must already exist, so setup has to run first.
        if (this.whenItem.imageType!! !== whenItem.imageType) {
            if (::adapter.isInitialized) {
                adapter.whenItem = whenItem
                adapter.day = chosenDay
                adapter.notifyDataSetChanged()
            }
        }
        this.whenItem = whenItem
        this.whereItem = whereItem
        val zoneId = ZoneId.of(presenter.menu?.timeZoneName)
        // cal2 is the chosen date and time; cal1 is the chosen date at now plus the longest
        // preparation time. With maximumPrep "00:45" at 14:00, a chosen 14:30 today becomes 14:45,
        // while any time on a later date is kept.
        val cal2 = ZonedDateTime.of(date, time, zoneId)
        val cal1 = ZonedDateTime.of(
            date,
            LocalTime.now()
                .plusMinutes(parseTimeToMinutes(maximumPrep)),
            zoneId
        )
        // A time earlier than the longest preparation time is moved to the earliest possible one
        scheduledTime = if (time.isAfter(
                LocalTime.now()
                    .plusMinutes(parseTimeToMinutes(maximumPrep))
            ) || date.isAfter(LocalDate.now())
        ) cal2 else cal1
        // Drop chosen items that are not served at the chosen day and time
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // A null item is treated as a default RoomServiceItem and null opening days as an
            // empty list.
            val daysList = (next.value ?: RoomServiceItem()).openingDays.orEmpty()
            // Keeps only days whose ordering matches the chosen day; with no chosenDay this list
            // is empty, so the item counts as unavailable.
            val availableDays = ArrayList<AvailableDay>()
            for (availableDay in daysList) {
                if (chosenDay != null && availableDay.ordering == chosenDay.ordering) availableDays.add(availableDay)
            }
            var isAvailable = false
            for (availableDay in availableDays) {
                // Times are compared as hour*100+minute, so 9:30 is 930 and 21:05 is 2105; both
                // ends of the range are inclusive.
                if (availableDay.startTime.hour * 100 + availableDay.startTime.minute <= chosenDay!!.hour * 100 + chosenDay.minute && chosenDay.hour * 100 + chosenDay.minute <= availableDay.endTime.hour * 100 + availableDay.endTime.minute) {
                    isAvailable = true
                    break
                }
            }
            // Quantity and modifications are cleared on the item object itself as well as dropping
            // its map entry.
            if (!isAvailable) {
                next.value?.quantity = 0
                next.value?.orderModificationItems = null
                iterator.remove()
            }
        }
        // The list is refreshed after pruning, even if nothing was removed.
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
        calculateTotal()
    }

    /**
     * Opens the modification sheet for an existing row and records that row's adapter in
     * currentAdapter so itemUpdated replaces the right entry.
     */
    override fun openSheet(
        item: RoomServiceItem?,
        index: Int,
        adapter: RoomServiceItemAdapter
    ) {
        val hotelColor: String = booking.hotelColor
        val bundle = Bundle()
        bundle.putSerializable("ItemKey", item!!)
        bundle.putInt("PositionKey", index)
        bundle.putString("ColorKey", hotelColor)
        bundle.putBoolean("isAdditionalItemKey", false)
        val sheet =
            ItemModificationSheetFragment()
        sheet.arguments = bundle
        sheet.listener = this
        currentAdapter = adapter
        showBottomSheetFragment(sheet, childFragmentManager)
    }

    /**
     * Opens a sheet for an additional item at position; currentAdapter is left as openSheet set
     * it, and itemUpdated inserts into that adapter.
     */
    override fun createNewSheet(roomServiceItem: RoomServiceItem, position: Int) {
        val hotelColor: String = booking.hotelColor
        val bundle = Bundle()
        bundle.putSerializable("ItemKey", roomServiceItem)
        bundle.putInt("PositionKey", position)
        bundle.putString("ColorKey", hotelColor)
        bundle.putBoolean("isAdditionalItemKey", true)
        val sheet =
            ItemModificationSheetFragment()
        sheet.arguments = bundle
        sheet.listener = this
        sheet.show(childFragmentManager, "AdditionalSheetTag")
    }

    /**
     * Writes the sheet's result into the adapter list and into map under sectionKey, removes it
     * from both when its quantity is 0, then recalculates the total.
     */
    override fun itemUpdated(
        sectionKey: String,
        roomServiceItem: RoomServiceItem,
        index: Int,
        isAdditionalItem: Boolean
    ) {
        if (isAdditionalItem) {
            if (::currentAdapter.isInitialized) {
                // The new item is inserted at index and rows from index onward are rebound, since
                // their positions shifted by one.
                currentAdapter.list?.add(index, roomServiceItem)
                currentAdapter.notifyItemInserted(index)
                currentAdapter.notifyItemRangeChanged(index, currentAdapter.list!!.size)
            }
            // map holds one item per sectionKey, so a later item under the same key replaces the
            // earlier one.
            map[sectionKey] = roomServiceItem
            if (map[sectionKey]?.quantity!! == 0) {
                map.remove(sectionKey)
                if (::currentAdapter.isInitialized) currentAdapter.removeAt(index, roomServiceItem)
            }
            calculateTotal()
        } else {
            if (::currentAdapter.isInitialized) {
                // An edited existing item replaces the row at index in place.
                currentAdapter.list?.set(index, roomServiceItem)
                currentAdapter.notifyItemChanged(index)
            }
            map[sectionKey] = roomServiceItem
            if (map[sectionKey]?.quantity!! == 0) {
                map.remove(sectionKey)
                if (::currentAdapter.isInitialized) currentAdapter.removeAt(index, roomServiceItem)
            }
            calculateTotal()
        }
    }

    /**
     * Sums over map: each item's price plus its modification prices times its quantity, so price
     * 10.0, supplements 2.5 and quantity 2 add 25.0; VAT is vat times quantity with no
     * supplements. The currency is the last non-blank code seen.
     */
    fun calculateTotal() {
        var totalPrice = 0.0
        var totalVat = 0.0
        itemsToBeBought.clear()
        minimumPrep = "00:00"
        maximumPrep = "00:00"
        var currencyCode = ""
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val roomServiceItem: RoomServiceItem? = iterator.next().value
            var totalSupplements = 0.0
            val supplements = roomServiceItem?.orderModificationItems
            if (supplements != null) {
                for (supplement in supplements) {
                    totalSupplements += supplement?.price ?: 0.0
                }
            }
            totalPrice += (roomServiceItem?.price!! + totalSupplements) * roomServiceItem?.quantity!!
            totalVat += roomServiceItem?.vat!! * roomServiceItem?.quantity!!
            if (!TextUtils.isBlank(roomServiceItem?.currencyCode)) currencyCode =
                roomServiceItem?.currencyCode!!
            itemsToBeBought.add(roomServiceItem)
            // The prep times are reset above and raised here, so they hold the longest
            // times of the items counted in this pass.
            maximumPrep = comparePrepTimes(maximumPrep, roomServiceItem?.maximumPreparationTime)
            minimumPrep = comparePrepTimes(minimumPrep, roomServiceItem?.minimumPreparationTime)
        }
        price = totalPrice
        vat = totalVat
        // A zero total hides the Continue bar and any other total shows it with the price; the
        // visibility checks keep each animation from replaying when the state has not changed.
        if (totalPrice == 0.0) {
            if (binding.buttonContainer.visibility == View.VISIBLE) {
                binding.buttonContainer.startAnimation(hidePayBtnAnimation)
                binding.fillerView.visibility = View.GONE
                binding.buttonContainer.visibility = View.GONE
            }
        } else {
            // The label combines the currency code and the raw Double total through string
            // resources.
            binding.button.setButtonText(
                Utils.getString(
                    context,
                    R.string.bookAStay_continueWithPrice,
                    Utils.getString(
                        context,
                        R.string.common_two_dynamic_words,
                        currencyCode,
                        totalPrice
                    )
                )
            )
            if (binding.buttonContainer.visibility != View.VISIBLE) {
                binding.buttonContainer.startAnimation(showPayBtnAnimation)
                binding.fillerView.visibility = View.VISIBLE
                binding.buttonContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The first call shows the page loader and, if the menu adapter already exists, a skeleton
     * over the list; every call shows the button spinner when the button is visible.
     */
    override fun showLoading() {
        if (firstTime) {
            binding.progressLoader.visibility = View.VISIBLE
            if (::adapter.isInitialized) {
                skeleton =
                    RecyclerViewSkeletonScreen.Builder(binding.recyclerView)
                        .adapter(adapter)
                        .load(R.layout.skeleton_hotel_layout)
                        .show()
            }
            firstTime = false
        }
        if (binding.button.visibility == View.VISIBLE) {
            binding.button.showLoading()
        }
    }

    /**
     * Reverses showLoading: button spinner, page loader and the skeleton if one was created.
     */
    override fun hideLoading() {
        if (binding.button.visibility == View.VISIBLE) {
            binding.button.hideLoading()
        }
        if (binding.progressLoader.visibility == View.VISIBLE) {
            binding.progressLoader.visibility = View.GONE
        }
        if (skeleton != null) {
            skeleton!!.hide()
        }
    }

    /**
     * Converts an "HH:mm" string to minutes since midnight, so "01:30" gives 90; a string
     * LocalTime cannot parse throws.
     */
    fun parseTimeToMinutes(time: String): Long {
        return LocalTime.parse(time).hour * 60L + LocalTime.parse(time).minute
    }

    /**
     * Shows the next opening time in a dialog; its OK action only stops the button spinner.
     */
    override fun showClosed(nextOpeningTime: String) {
        val dialog = ConfirmationDialog.Builder(
            context, fontProvider
        )
        dialog.image = Utils.getDrawable(
            context,
            R.drawable.ic_circle_with_exclamation_mark
        )
        dialog.title = Utils.getString(
            context,
            R.string.pos_room_service_availability,
            nextOpeningTime
        )
        dialog.infoText = Utils.getString(context, R.string.pos_room_service_changeTime)
        dialog.confirmationText = Utils.getString(context, R.string.common_ok)
        dialog.showSkipTextButton = false
        dialog.confirmationDialogListener = object : ConfirmationDialog.ConfirmationDialogListener {
            override fun onActionConfirmed() {
                binding.button.hideLoading()
            }
        }
        dialog.show()
    }

    // Returns the later of the two preparation times
    fun comparePrepTimes(firstTime: String?, secondTime: String?): String {
        // Duration.between is negative when time2 is before time1, and then firstTime is returned;
        // equal times return secondTime. "00:20" against "00:45" gives "00:45", and an unparsable
        // string throws.
        val time1 = LocalTime.parse(firstTime)
        val time2 = LocalTime.parse(secondTime)
        val compareTime =
            if (Duration.between(
                    time1,
                    time2
                ).isNegative
            ) firstTime!! else secondTime!!
        return compareTime
    }

    companion object
}
