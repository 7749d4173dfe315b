/*
 * Shows one room-service item in a bottom sheet, where the user picks modifications from grouped
 * checkboxes and a quantity on a stepper, then reports the result through IItemModificationSheet.
 * onCreateView reads the item, position and accent color from the arguments and fills the views.
 * It then branches on whether the item already carries orderModificationItems, meaning an existing
 * cart entry is being managed, or not, meaning a new one is being added. Checkbox taps come back
 * through modificationItemClicked, which rebuilds tempList, and stepper changes call
 * calculatePrice; both paths recompute amount, the price text and the button label. The main
 * button checks each group's selection count against its range before handing a new
 * RoomServiceItem to itemUpdated.
 */
package ag.app.android.view.inRoomDining

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager
import ag.app.android.Model.PoS.roomService.ModificationItems
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.R
import ag.app.android.view.Components.AgSingleStepper
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ItemModificationSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.FullScreenNavbar
import ag.app.android.view.Components.roomService.ModificationItemComponent
import ag.app.android.view.inRoomDining.adapters.ModificationGroupAdapter

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.allViews
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.UUID

class ItemModificationSheetFragment :
            BaseSheetFragment(),
            ModificationGroupAdapter.IModificationGroupAdapter {
    /**
     * Must be assigned by the host before the main button or the add-another link is tapped, since
     * both call it and lateinit throws if it is unset.
     */
    lateinit var listener: IItemModificationSheet
    lateinit var binding: ItemModificationSheetLayoutBinding
    lateinit var roomServiceItem: RoomServiceItem
    lateinit var bookingsLayoutManager: WrapLinearLayoutManager
    lateinit var adapter: ModificationGroupAdapter
    /**
     * Quantity written into the outgoing item on confirm; stays 0 while managing an unchanged
     * entry, so confirming then sends quantity 0 under the remove label.
     */
    var amount: Int = 0
    /**
     * Read from PositionKey and passed back unchanged to the listener.
     */
    var position: Int = 0
    /**
     * True when the passed item already has orderModificationItems; picks the remove/update
     * wording instead of add-to-cart.
     */
    var isManagingItem: Boolean = false
    /**
     * Set only while managing; true once the checked set differs from the item's stored
     * modifications.
     */
    var updatedModifications: Boolean = false
    var color: Int = 0
    var priceText: String = ""
    /**
     * Modification items that are currently checked, rebuilt on each checkbox tap; null entries
     * count as price 0 in every sum.
     */
    var tempList: ArrayList<ModificationItems?> = arrayListOf()
    /**
     * Receives tempList's contents on confirm and becomes the outgoing item's
     * orderModificationItems.
     */
    var chosenModificationItems: ArrayList<ModificationItems?> = arrayListOf()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Binding must exist before anything below touches views.
        binding = ItemModificationSheetLayoutBinding.inflate(inflater, container, false)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        val globalState = activity?.application as AeroGuestApplication
        globalState.component.inject(this)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // API 33+ uses the typed getSerializable and falls back to an empty RoomServiceItem; older
        // versions use the untyped call with a cast.
        roomServiceItem =
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        arguments?.getSerializable(
                                "ItemKey",
                                RoomServiceItem::class.java,
                        ) ?: RoomServiceItem()
                    }
                    else -> {
                        arguments?.getSerializable("ItemKey") as RoomServiceItem
                    }
                }
        position = arguments?.getInt("PositionKey")!!

        // ColorKey, when present, goes through Color.parseColor (for example "#RRGGBB"); otherwise
        // the dark purple resource is the accent.
        color =
                if (arguments?.getString("ColorKey") != null) {
                    Color.parseColor(arguments?.getString("ColorKey"))
                } else {
                    Utils.getColor(context, R.color.AG_DarkPurple)
                }

        if (this::roomServiceItem.isInitialized) {
            val roomServiceItem = this.roomServiceItem
            val placeholder = Utils.getDrawable(context, R.drawable.ic_no_image)
            // Glide shows ic_no_image if the image URL fails to load.
            Glide.with(this)
                    .load(roomServiceItem.imageUrl)
                    .error(placeholder)
                    .apply(RequestOptions().centerCrop())
                    .into(binding.itemImage)
            isManagingItem = roomServiceItem.orderModificationItems != null
            // Unit price without modifications, shown under the title.
            val priceWithCurrency = Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    roomServiceItem.currencyCode,
                    "%.2f".format(roomServiceItem.price),
            )
            binding.itemTitle.text = roomServiceItem.header
            binding.itemPrice.text = priceWithCurrency
            binding.itemPrice.setTextColor(color)
            binding.stepper.setNumberColor(color)
            binding.itemDescription.text = roomServiceItem.description

            if (isManagingItem) {
                // Seeding tempList with the stored modifications lets calculatePrice include them
                // before any checkbox is touched.
                tempList.addAll(roomServiceItem.orderModificationItems!!)
                // Total shown is (unit price + modification prices) × quantity, e.g. price 10.00,
                // modifications 1.50 and 2.00, quantity 2 gives 27.00.
                val cost = roomServiceItem.orderModificationItems!!.sumOf { it?.price ?: 0.0 }
                val priceWithCurrency = Utils.getString(
                        context,
                        R.string.common_two_dynamic_words,
                        roomServiceItem.currencyCode,
                        "%.2f".format((roomServiceItem.price + cost) * roomServiceItem.quantity),
                )
                priceText = priceWithCurrency
                updatePriceText(priceText)
                val btnText = Utils.getString(context, R.string.cardDetails_remove)
                updateButtonText(btnText)
                binding.button.setColor(Utils.getColor(context, R.color.AG_Red))
                // The stepper shows the stored quantity, but amount stays 0 so the button starts
                // as remove until something changes.
                binding.stepper.value = roomServiceItem.quantity
                amount = 0
            } else {
                val priceWithCurrency = Utils.getString(
                        context,
                        R.string.common_two_dynamic_words,
                        roomServiceItem.currencyCode,
                        "%.2f".format(roomServiceItem.price),
                )
                priceText = priceWithCurrency
                binding.button.setColor(color)
                updatePriceText(priceText)
                val btnText = Utils.getString(context, R.string.poS_addtoCart)
                updateButtonText(btnText)
                // A new item starts at quantity 1 with the minus sign not highlighted.
                binding.stepper.value = 1
                binding.stepper.highlightMinusSign(false)
                amount = binding.stepper.value
            }

            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.recyclerView.isNestedScrollingEnabled = false
            bookingsLayoutManager = WrapLinearLayoutManager(activity)
            binding.recyclerView.layoutManager = bookingsLayoutManager
            // Passing this as IModificationGroupAdapter is what routes checkbox taps to
            // modificationItemClicked.
            adapter =
                    ModificationGroupAdapter(
                            roomServiceItem.modificationGroups,
                            roomServiceItem,
                            this,
                            color,
                            roomServiceItem.currencyCode,
                    )
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setHasFixedSize(false)

            binding.scrollView.setVerticalFadingEdgeEnabled(true)
            // With no modification groups the spacer is dropped.
            if (adapter.list!!.isEmpty()) {
                binding.space.visibility = View.GONE
            }
            // Minimum 0 lets the stepper reach zero, which calculatePrice treats as removal while
            // managing.
            binding.stepper.setMinimumThreshold(0)
            binding.stepper.maxValue = Int.MAX_VALUE
            binding.scrollView.setOnScrollChangeListener {
                _: View,
                _: Int,
                scrollY: Int,
                _: Int,
                _: Int,
                ->
                val scrollBounds = Rect()
                binding.scrollView.getHitRect(scrollBounds)
                handleScroll(scrollY)
            }
            binding.navBar.setOnCloseButtonClickedListener { dismiss() }
            // Each group is valid when its checked-box count lies in rangeMinimum..rangeMaximum,
            // e.g. min 1, max 2 with 0 checked turns that group's disclaimer red and blocks the
            // update.
            binding.button.setOnClickListener {
                var canUpdate = true
                // This local shadows the position field; it holds the window y of the first group
                // with nothing checked, while this.position below still refers to the field.
                var position = 0
                for (i in 0 until adapter.itemCount) {
                    val viewHolder =
                            binding.recyclerView.findViewHolderForAdapterPosition(i)
                                    as ModificationGroupAdapter.ModificationGroupViewHolder
                    val currentGroup = viewHolder.group
                    var anySelected = false
                    var selectedCount = 0

                    viewHolder.container
                            .allViews
                            .filterIsInstance<ModificationItemComponent>()
                            .forEach {
                                if (it.binding.checkBox.isChecked) {
                                    selectedCount++
                                    anySelected = true
                                }
                            }
                    // Remember where the first group without a selection sits, to scroll there
                    if (!anySelected && position == 0) {
                        val location = IntArray(2)
                        viewHolder.container.getLocationInWindow(location)
                        position = location[1]
                    }
                    val min = currentGroup?.rangeMinimum!!
                    val max = currentGroup?.rangeMaximum!!
                    // Every group is checked even after a failure, so each disclaimer ends up
                    // black or red.
                    val selectionValid = selectedCount in min..max
                    if (selectionValid) {
                        viewHolder.disclaimer.setTextColor(Utils.getColor(context, R.color.AG_Black))
                    } else {
                        // Scrolls to the first empty group over 600 ms.
                        binding.scrollView.smoothScrollTo(0, position, 600)
                        viewHolder.disclaimer.setTextColor(Utils.getColor(context, R.color.AG_Red))
                        canUpdate = false
                    }
                }
                if (canUpdate) {
                    // The outgoing item is built from the current one with the chosen amount as
                    // its quantity.
                    val item = RoomServiceItem(roomServiceItem)
                    item.quantity = amount
                    // A random UUID is assigned only when the item has none, so the listener
                    // always gets a key.
                    if (item.uuid == null) {
                        item.uuid = UUID.randomUUID().toString()
                    }
                    chosenModificationItems.addAll(tempList)
                    item.orderModificationItems = chosenModificationItems
                    // isAdditionalItemKey, defaulting to false, is passed as isNewItem.
                    listener.itemUpdated(
                            item.uuid!!,
                            item,
                            this.position,
                            arguments?.getBoolean("isAdditionalItemKey", false)!!,
                    )
                    dismiss()
                }
                // Runs whether or not validation passed.
                binding.button.hideLoading()
            }
            // The add-another link appears only when managing an item that has modification
            // groups.
            if (isManagingItem && adapter.list!!.isNotEmpty()) {
                binding.buttonContainer.setPadding(0, 0, 0, 0)
                binding.addAnotherContainer.visibility = View.VISIBLE
                val clickableSpan =
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Hands the unmodified item and the field position to the host to
                                // open a fresh sheet, then closes this one.
                                listener.createNewSheet(roomServiceItem, position)
                                dismiss()
                            }
                        }
                val ss =
                        SpannableString(
                                Utils.getString(
                                        context,
                                        R.string.pos_add_another,
                                ),
                        )
                // The span covers the whole string so any tap on it counts.
                ss.setSpan(clickableSpan, 0, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                binding.addAnotherText.text = ss
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                binding.addAnotherText.movementMethod = LinkMovementMethod.getInstance()
            }
            binding.stepper.listener = object : AgSingleStepper.AgStepperListener {
                override fun onValueChanged(value: Int) = calculatePrice()
            }
        }
        return binding.root
    }
    /**
     * Rebuilds tempList from scratch: for each visible group holder at adapter index i, each
     * checked box is matched to the item in modificationGroups[i] whose header equals the checkbox
     * text. Indexes line up because the adapter was built from the same modificationGroups list. A
     * holder that is not found is skipped; a checkbox with no matching header adds null.
     */
    override fun modificationItemClicked() {
        tempList.clear()
        for (i in 0 until adapter.itemCount) {
            val viewHolder =
                    binding.recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder is ModificationGroupAdapter.ModificationGroupViewHolder) {
                viewHolder
                        .container
                        .allViews
                        .filterIsInstance<ModificationItemComponent>()
                        .forEach {
                            if (it.binding.checkBox.isChecked) {
                                tempList.add(
                                        roomServiceItem
                                                .modificationGroups[i]
                                                .modificationItems
                                                ?.find { item ->
                                                    item.header!! == it.binding.checkBox.text
                                                },
                                )
                            }
                        }
            }
        }
        if (isManagingItem) {
            // E.g. stored [A, B] and checked [A, C] have equal counts, but containsAll fails, so
            // updatedModifications becomes true.
            updatedModifications = (roomServiceItem.orderModificationItems!!.count() != tempList.count()) || !(roomServiceItem.orderModificationItems!!).containsAll(tempList)
        }
        calculatePrice()
    }
    /**
     * New item: amount follows the stepper and the price is (price + extras) × amount, e.g. (10 +
     * 1.5) × 3 = 34.50. Managing: a nonzero stepper value different from the stored quantity gives
     * update-cart. Otherwise the price uses the stored quantity and the button shows update-cart
     * only if the modifications changed and the stepper is nonzero, else remove with amount 0.
     */
    fun calculatePrice() {
        val extraPrice = tempList.sumOf { it?.price ?: 0.0 }
        if (!isManagingItem) {
            amount = binding.stepper.value
            priceText = Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    roomServiceItem.currencyCode,
                    "%.2f".format((roomServiceItem.price + extraPrice) * amount),
            )
            updateButtonText(Utils.getString(context, R.string.poS_addtoCart))
        } else {
            if ((binding.stepper.value != roomServiceItem.quantity) &&
                            (binding.stepper.value != 0)
            ) {
                amount = binding.stepper.value
                priceText = Utils.getString(
                        context,
                        R.string.common_two_dynamic_words,
                        roomServiceItem.currencyCode,
                        "%.2f".format(
                                (roomServiceItem.price + extraPrice) * amount,
                        ),
                )
                updateButtonText(Utils.getString(context, R.string.pos_room_service_updateCart))
                binding.button.setColor(color)
            } else {
                priceText = Utils.getString(
                        context,
                        R.string.common_two_dynamic_words,
                        roomServiceItem.currencyCode,
                        "%.2f".format(
                                (roomServiceItem.price + extraPrice) * roomServiceItem.quantity,
                        ),
                )
                if (updatedModifications && (binding.stepper.value != 0)) {
                    amount = binding.stepper.value
                    binding.button.setColor(color)
                    updateButtonText(Utils.getString(context, R.string.pos_room_service_updateCart))
                } else {
                    amount = 0
                    binding.button.setColor(Utils.getColor(context, R.color.AG_Red))
                    updateButtonText(Utils.getString(context, R.string.cardDetails_remove))
                }
            }
        }
        updatePriceText(priceText)
    }
    /**
     * Fades the navbar in as the sheet scrolls: background opacity steps up by band and the title
     * alpha rises from 0 to 1, with elevation reaching 4dp from 480. A when takes the first
     * matching band, so 240 falls in 100..240.
     */
    fun handleScroll(scrollY: Int) {
        val toolbar: FullScreenNavbar = binding.navBar
        toolbar.setText(roomServiceItem.header)
        when (scrollY) {
            in Int.MIN_VALUE..99 -> {
                toolbar.setBackgroundColor(Utils.getColor(context, R.color.transparent))
                toolbar.binding.textView.alpha = 0f
                toolbar.elevation = Utils.convertDpToPixel(0f, context).toFloat()
            }
            in 100..240 -> {
                toolbar.setBackgroundColor(Utils.getColor(context, R.color.transparent20))
                toolbar.binding.textView.alpha = 0f
                toolbar.elevation = Utils.convertDpToPixel(0f, context).toFloat()
            }
            in 240..320 -> {
                toolbar.setBackgroundColor(Utils.getColor(context, R.color.transparent40))
                toolbar.binding.textView.alpha = 0f
                toolbar.elevation = Utils.convertDpToPixel(0f, context).toFloat()
            }
            in 320..400 -> {
                toolbar.setBackgroundColor(Utils.getColor(context, R.color.transparent60))
                toolbar.binding.textView.alpha = .6f
                toolbar.elevation = Utils.convertDpToPixel(0f, context).toFloat()
            }
            in 400..480 -> {
                toolbar.setBackgroundColor(Utils.getColor(context, R.color.transparent80))
                toolbar.binding.textView.alpha = .8f
                toolbar.elevation = Utils.convertDpToPixel(0f, context).toFloat()
            }
            in 480..600 -> {
                toolbar.setBackgroundColor(Utils.getColor(context, R.color.default_background_color))
                toolbar.binding.textView.alpha = 1f
                toolbar.elevation = Utils.convertDpToPixel(4f, context).toFloat()
            }
            else -> {
                toolbar.setBackgroundColor(Utils.getColor(context, R.color.default_background_color))
                toolbar.binding.textView.alpha = 1f
                toolbar.elevation = Utils.convertDpToPixel(4f, context).toFloat()
                toolbar.setText(roomServiceItem.header)
                toolbar.switchIcons(false)
            }
        }
        // Below 600 the first icon set is shown; the else branch (above 600) switches to the other
        // set.
        if (scrollY < 600) {
            toolbar.switchIcons(true)
        }
        if (scrollY in 500..600) {
            // Icon alpha fades over the last 100 px, e.g. scrollY 550 gives 0.5 and 600 gives 0.
            toolbar.setIconAlpha((600f - scrollY) / 100)
        }
    }
    /**
     * The sheet opens fully expanded with the collapsed state skipped, and dragging it hidden
     * dismisses the fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.dismissWithAnimation = true
        dialog.setOnShowListener { dia ->
            val bottomSheetDialog = dia as BottomSheetDialog
            val modal =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (modal != null) {
                val sheetBehavior = BottomSheetBehavior.from(modal)
                sheetBehavior.skipCollapsed = true
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.addBottomSheetCallback(
                        object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    dismiss()
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }
                        },
                )
            }
        }
        return dialog
    }

    /**
     * Case-insensitive comparison avoids resetting an unchanged label.
     */
    fun updateButtonText(text: String) {
        if (!(binding.button.getButtonText().equals(text, true))) {
            binding.button.setButtonText(text)
        }
    }
    /**
     * Same guard, so the bottom-text animation only plays when the price text actually changes.
     */
    fun updatePriceText(text: String) {
        if (!(binding.button.getBottomText().equals(text, true))) {
            binding.button.setBottomTextWithAnim(text)
        }
    }

    /**
     * Implemented by the host: createNewSheet for the add-another link, itemUpdated for a
     * validated confirm.
     */
    interface IItemModificationSheet {
        fun createNewSheet(item: RoomServiceItem, position: Int)
        fun itemUpdated(uuid: String, item: RoomServiceItem, position: Int, isNewItem: Boolean)
    }
}
