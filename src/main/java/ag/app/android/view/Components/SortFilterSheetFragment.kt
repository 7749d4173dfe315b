/*
 * Shows a bottom sheet where the guest picks a sort order and filters (price range, star or
 * property-type ratings, review score, benefits, features) for the cached hotel list, and keeps a
 * live count of matching hotels on the apply button. onCreateView wires every control, loads the
 * hotels stored under "BookAStayHotelsKey", resets all controls and then replays the filter last
 * saved in the database, so reopening the sheet shows the previous choice. Each toggle edits
 * shared state (ratings, benefits, features, selectedRating, selectedSortBy), and most then call
 * updateHotelList to recount from fullHotelList. Done packs that state into a new
 * ChoosePropertyFilter, saves it, posts it on EventBus and dismisses, while Clear resets the
 * controls and deletes the saved filter.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookAStayDb
import ag.app.android.Control.Preferences
import ag.app.android.Event.HandleSortAndFilterMessage
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.BookAStay.BookAStayHotel
import ag.app.android.Model.BookAStay.BookAStayHotel.AeroGuestBenefits
import ag.app.android.Model.BookAStay.BookAStayHotels
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.ChoosePropertyFilterUtil
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.SortFilterSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.BookAStay.BookAStay.BookAStayFragmentFilterSheetListener
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter
import ag.app.android.view.Components.Hotelbeds.StarRating
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

open class SortFilterSheetFragment : BaseSheetFragment() {
    @Inject
    lateinit var db: BookAStayDb
    /**
     * Value of the chosen sort bubble from getItemValue; set by highlightSelectedSortBy and saved
     * as the filter's sortBy on Done.
     */
    var selectedSortBy = ""
    /**
     * Review-score bucket: 0 when none is chosen, otherwise 5 to 9, derived from a review bubble's
     * position.
     */
    var selectedRating = 0
    /**
     * The four button lists are filled in onCreateView in layout order 1 to 5, and handlers turn a
     * list position into a value (benefits restore maps CheckIn to RestaurantDiscount onto
     * positions 0 to 4, review bubbles use position plus five, stars position plus one), so that
     * order must be kept.
     */
    var benefitBtns: ArrayList<SelectableBubbleItem> = ArrayList()
    var featureBtns: ArrayList<SelectableBubbleItem> = ArrayList()
    lateinit var binding: SortFilterSheetLayoutBinding
    var reviewBtns: ArrayList<SelectableBubbleItem> = ArrayList()
    var starRatings: ArrayList<StarRating> = ArrayList()
    @Inject
    lateinit var fontProvider: FontProvider
    @Inject
    lateinit var preferences: Preferences
    /**
     * Field-level filter used only as the gate in updateHotelList and to receive ratings after
     * each rating toggle; Done and the restore step in onCreateView build or read their own local
     * ChoosePropertyFilter, which shadows this name.
     */
    val choosePropertyFilter = ChoosePropertyFilter()
    /**
     * Selected rating strings: "1" to "5" from star buttons, or a type button's own text;
     * updateHotelList matches them against each hotel's type.
     */
    val ratings = ArrayList<String>()
    val benefits = ArrayList<String>()
    /**
     * Values of selected feature bubbles; saved as bookingFeatures on Done but not read by
     * updateHotelList.
     */
    val features = ArrayList<String>()
    /**
     * When set, it is cast to BookAStayFragmentFilterSheetListener on cancel and on Done to
     * re-enable the host's filter card.
     */
    var iSortAndSheetFragment: ISortAndSheetFragment? = null
    /**
     * All hotels loaded from the database; updateHotelList starts from this list each time and
     * writes its result to hotelList.
     */
    var fullHotelList: List<BookAStayHotel> = ArrayList()
    var hotelList: List<BookAStayHotel> = ArrayList()
    /**
     * Starts true so the first scroll away from the end fades the shadow in; afterwards it keeps
     * the fade-in from restarting on each scroll event.
     */
    var scrolledToBottom: Boolean = true
    val displayMetrics = DisplayMetrics()
    var currency: String? = null
    /**
     * Upper end of the price slider; a saved range whose max exceeds it is not restored.
     */
    var maxPrice = 1000

    /**
     * Cancelling the dialog does not run the Done handler, so the host's filter card is re-enabled
     * here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        iSortAndSheetFragment?.let {
            val bookAStayFragmentBinding = (iSortAndSheetFragment as BookAStayFragmentFilterSheetListener).bookAStayFragment.binding
            bookAStayFragmentBinding!!.filterCardViewLayout.isEnabled = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the app's bottom sheet theme and animates the sheet away on dismiss.
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setDismissWithAnimation(true)
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val d = dialog1 as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateDialog, so the dialog and its window exist when the animation style
        // is assigned.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.sort_filter_sheet_layout, container, false)
        binding = SortFilterSheetLayoutBinding.bind(view)
        val application: AeroGuestApplication = activity!!.application as AeroGuestApplication
        benefitBtns.add(binding.bsBenefits1)
        benefitBtns.add(binding.bsBenefits2)
        benefitBtns.add(binding.bsBenefits3)
        benefitBtns.add(binding.bsBenefits4)
        benefitBtns.add(binding.bsBenefits5)
        reviewBtns.add(binding.bsReview1)
        reviewBtns.add(binding.bsReview2)
        reviewBtns.add(binding.bsReview3)
        reviewBtns.add(binding.bsReview4)
        reviewBtns.add(binding.bsReview5)
        featureBtns.add(binding.bsFeatured1)
        featureBtns.add(binding.bsFeatured2)
        featureBtns.add(binding.bsFeatured3)
        featureBtns.add(binding.bsFeatured4)
        featureBtns.add(binding.bsFeatured5)
        // Star buttons must stay in 1-to-5 order because onStarRating1Clicked and
        // highLightStarRating turn a list position into the star count.
        starRatings.add(binding.bsStarRating1)
        starRatings.add(binding.bsStarRating2)
        starRatings.add(binding.bsStarRating3)
        starRatings.add(binding.bsStarRating4)
        starRatings.add(binding.bsStarRating5)
        binding.bsBenefits1.setOnClickListener {onBenefitsClicked(binding.bsBenefits1)}
        binding.bsBenefits2.setOnClickListener {onBenefitsClicked(binding.bsBenefits2)}
        binding.bsBenefits3.setOnClickListener {onBenefitsClicked(binding.bsBenefits3)}
        binding.bsBenefits4.setOnClickListener {onBenefitsClicked(binding.bsBenefits4)}
        binding.bsBenefits5.setOnClickListener {onBenefitsClicked(binding.bsBenefits5)}
        // Review taps only change selectedRating and the bubbles; the hotel count is not
        // refreshed, as updateHotelList does not read the review score.
        binding.bsReview1.setOnClickListener {highLightReviewScore(binding.bsReview1)}
        binding.bsReview2.setOnClickListener {highLightReviewScore(binding.bsReview2)}
        binding.bsReview3.setOnClickListener {highLightReviewScore(binding.bsReview3)}
        binding.bsReview4.setOnClickListener {highLightReviewScore(binding.bsReview4)}
        binding.bsReview5.setOnClickListener {highLightReviewScore(binding.bsReview5)}
        // Feature bubbles toggle values in features rather than benefits and, unlike benefit taps,
        // do not recount hotels.
        binding.bsFeatured1.setOnClickListener {highLightFeatureItem(featureBtns[0])}
        binding.bsFeatured2.setOnClickListener {highLightFeatureItem(featureBtns[1])}
        binding.bsFeatured3.setOnClickListener {highLightFeatureItem(featureBtns[2])}
        binding.bsFeatured4.setOnClickListener {highLightFeatureItem(featureBtns[3])}
        binding.bsFeatured5.setOnClickListener {highLightFeatureItem(featureBtns[4])}
        // All five star buttons share onStarRating1Clicked, which derives the star count from the
        // button's list position.
        binding.bsStarRating1.setOnClickListener {onStarRating1Clicked(binding.bsStarRating1)}
        binding.bsStarRating2.setOnClickListener {onStarRating1Clicked(binding.bsStarRating2)}
        binding.bsStarRating3.setOnClickListener {onStarRating1Clicked(binding.bsStarRating3)}
        binding.bsStarRating4.setOnClickListener {onStarRating1Clicked(binding.bsStarRating4)}
        binding.bsStarRating5.setOnClickListener {onStarRating1Clicked(binding.bsStarRating5)}
        // All five sort bubbles share this handler, which selects the tapped one and clears the
        // rest.
        binding.bsStarsHighToLow.setOnClickListener {onStarsHighToLowClicked(binding.bsStarsHighToLow)}
        binding.bsStarsLowToHigh.setOnClickListener {onStarsHighToLowClicked(binding.bsStarsLowToHigh)}
        binding.bsPriceLowToHigh.setOnClickListener {onStarsHighToLowClicked(binding.bsPriceLowToHigh)}
        binding.bsPriceHighToLow.setOnClickListener {onStarsHighToLowClicked(binding.bsPriceHighToLow)}
        binding.bsDistanceFromLocation.setOnClickListener {onStarsHighToLowClicked(binding.bsDistanceFromLocation)}
        // Builds a fresh filter from the current state rather than using the field
        // choosePropertyFilter, saves it so the next opening restores it, re-enables the host's
        // filter card, posts it on the default EventBus and then dismisses.
        binding.bsDoneButton.setOnClickListener {
            val choosePropertyFilter = ChoosePropertyFilter()
            choosePropertyFilter.ratings = ratings
            choosePropertyFilter.sortBy = selectedSortBy
            // Slider values are saved as floats; the restore step in onCreateView rounds them.
            choosePropertyFilter.selectedMinValue = binding.bsRangeSlider.selectedMinValue
            choosePropertyFilter.selectedMaxValue = binding.bsRangeSlider.selectedMaxValue
            choosePropertyFilter.setRating(selectedRating)
            choosePropertyFilter.benefits = benefits
            choosePropertyFilter.bookingFeatures = features
            db.storeFilter(choosePropertyFilter)
            iSortAndSheetFragment?.let {
                val bookAStayFragmentBinding = (iSortAndSheetFragment as BookAStayFragmentFilterSheetListener).bookAStayFragment.binding
                bookAStayFragmentBinding!!.filterCardViewLayout.isEnabled = true
            }
            EventBus.getDefault().post(HandleSortAndFilterMessage(choosePropertyFilter))

            dismiss()
        }
        // Returns controls to defaults and deletes the saved "Filter" entry; the sort selection is
        // left as it is, since resetAllFields does not touch it.
        binding.bsClearButton.setOnClickListener {
            binding.bsRangeSlider.setThumbstart(0, maxPrice)
            resetAllFields()
            db.db.clearData("Filter")
        }
        // Type buttons add or remove their own text in ratings and then recount.
        binding.bsHostelRating.setOnClickListener {
            highLightStringRating(binding.bsHostelRating)
            updateHotelList()
        }
        binding.bsBoutiqueRating.setOnClickListener {
            highLightStringRating(binding.bsBoutiqueRating)
            updateHotelList()
        }
        // These assignments replace the injected fields with the component's instances; they must
        // come before the font calls below and before any click reaches db, or the lateinit fields
        // throw UninitializedPropertyAccessException.
        val component = application.component
        fontProvider = component!!.fontProvider.get()
        preferences = component.preferences()
        db = component.bookAStayDbProvider.get()

        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Full screen height in pixels, later reduced by 50 to size the sheet's root.
        var height = displayMetrics.heightPixels
        // Opened with FilterContext "Map", the sheet hides the sort-by section; otherwise the
        // section stays as laid out.
        if (arguments?.getString("FilterContext") != null) {
            if (arguments?.getString("FilterContext") == "Map") {
                binding.bsSortByLayout.visibility = View.GONE
            }
        }

        fontProvider.setPoppinsRegular(binding.bsClearButton)
        fontProvider.setPoppinsBold(binding.bsSortBy)
        fontProvider.setPoppinsBold(binding.bsFilterBy)
        fontProvider.setFont(binding.bsReviewTextView, "Poppins-Bold")
        fontProvider.setFont(binding.bsPriceForStay, "Poppins-Bold")
        fontProvider.setFont(binding.bsStarRating, "Poppins-Bold")
        fontProvider.setFont(binding.bsBenefitsTextView, "Poppins-Bold")
        fontProvider.setFont(binding.bsFeaturedTextView, "Poppins-Bold")

        // setting data from database
        var bookAStayHotelList: List<BookAStayHotel>?
        try {
            // Hotels come from the database cache; a missing entry or any exception during the
            // read gives an empty list.
            val data = db.db.getData("BookAStayHotelsKey", BookAStayHotels::class.java) as BookAStayHotels?
            bookAStayHotelList = if (data != null) {
                data.bookAStayHotelsList
            } else {
                ArrayList()
            }
        } catch (e: Exception) {
            bookAStayHotelList = ArrayList()
        }
        // fullHotelList keeps its empty default unless the cache held at least one hotel.
        if (!Utils.isCollectionEmpty(bookAStayHotelList)) {
            fullHotelList = bookAStayHotelList!!
        }

        // Each range change stores both thumb values on the range view and recounts, so the count
        // follows the drag.
        binding.bsRangeSlider.seekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                binding.bsRangeSlider.selectedMinValue = leftValue
                binding.bsRangeSlider.selectedMaxValue = rightValue
                updateHotelList()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })
        // Set up after the listener is installed; the price range runs from 0 to maxPrice.
        binding.bsRangeSlider.setRange(0f, maxPrice.toFloat(), 5f)
        binding.bsRangeSlider.setSeekbarRound(R.drawable.ag_round_button)
        binding.bsRangeSlider.setRangeMode()
        // Clears every selection and puts the thumbs at 0 and maxPrice before the saved filter is
        // replayed, so the toggling helpers used in the replay start from an unselected state.
        resetAllFields()
        // fades the bottom shadow out once the content is scrolled to its end
        binding.bsMainLayout.viewTreeObserver.addOnScrollChangedListener(OnScrollChangedListener {
            val view = binding.bsMainLayout.getChildAt(0)
            // Example: height 800, scrollY 400 and child bottom 1200 give 1200 <= 1200, so the end
            // is visible and the shadow fades out over 300 ms.
            if (view.bottom <= binding.bsMainLayout.height + binding.bsMainLayout.scrollY) {
                val animation1: Animation = AlphaAnimation(1.0f, 0.0f)
                animation1.duration = 300
                binding.bsShadow.startAnimation(animation1)
                binding.bsShadow.visibility = View.INVISIBLE
                scrolledToBottom = true
                return@OnScrollChangedListener
            }
            // Fades the shadow back in only on the first scroll event after leaving the end.
            if (scrolledToBottom) {
                val animation1: Animation = AlphaAnimation(0.0f, 1.0f)
                animation1.duration = 300
                binding.bsShadow.startAnimation(animation1)
                binding.bsShadow.visibility = View.VISIBLE
                scrolledToBottom = false
            }
        })
        // Distance is the default sort; a saved sortBy below replaces it.
        onStarsHighToLowClicked(binding.bsDistanceFromLocation)

        // Saved filter from the database; this local shadows the field choosePropertyFilter for
        // the rest of onCreateView.
        val choosePropertyFilter = db.filter
        try {
            // Thumbs are restored only when the saved range lies within 0 to maxPrice, with values
            // rounded, e.g. 120.4 and 850.6 give 120 and 851; a saved max of 1500 leaves the reset
            // 0 to maxPrice.
            if (choosePropertyFilter.selectedMinValue >= 0f
                    && choosePropertyFilter.selectedMaxValue <= maxPrice) {
                binding.bsRangeSlider.setThumbstart(Math.round(choosePropertyFilter.selectedMinValue), Math.round(choosePropertyFilter.selectedMaxValue))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each saved rating is replayed through the toggling helpers, which also put it back into
        // ratings; upper-casing lets "hostel" match "HOSTEL", and unknown strings are ignored.
        if (!Utils.isCollectionEmpty(choosePropertyFilter.ratings)) {
            for (rating in choosePropertyFilter.ratings) {
                when (rating.toUpperCase()) {
                    "1" -> highLightStarRating(1)
                    "2" -> highLightStarRating(2)
                    "3" -> highLightStarRating(3)
                    "4" -> highLightStarRating(4)
                    "5" -> highLightStarRating(5)
                    "HOSTEL" -> highLightStringRating(binding.bsHostelRating)
                    "BOUTIQUE" -> highLightStringRating(binding.bsBoutiqueRating)
                }
            }
        }
        // A saved sort name outside these five leaves the distance default selected.
        if (!TextUtils.isBlank(choosePropertyFilter.sortBy)) {
            when (choosePropertyFilter.sortBy) {
                "DistanceFromCenter" -> highlightSelectedSortBy(binding.bsDistanceFromLocation)
                "StarsLowToHigh" -> highlightSelectedSortBy(binding.bsStarsLowToHigh)
                "StarsHighToLow" -> highlightSelectedSortBy(binding.bsStarsHighToLow)
                "PriceLowToHigh" -> highlightSelectedSortBy(binding.bsPriceLowToHigh)
                "PriceHighToLow" -> highlightSelectedSortBy(binding.bsPriceHighToLow)
            }
        }

        // Each non-null saved benefit must be the exact name of an AeroGuestBenefits constant,
        // since valueOf throws IllegalArgumentException otherwise; the five handled constants map
        // to benefit bubbles 1 to 5.
        if (!Utils.isCollectionEmpty(choosePropertyFilter.benefits)) {
            for (benefits in choosePropertyFilter.benefits) {
                if (benefits != null) {
                    when (AeroGuestBenefits.valueOf(benefits)) {
                        AeroGuestBenefits.CheckIn -> highLightBenefitItem(benefitBtns[0])
                        AeroGuestBenefits.MobileKey -> highLightBenefitItem(benefitBtns[1])
                        AeroGuestBenefits.ChooseRoom -> highLightBenefitItem(benefitBtns[2])
                        AeroGuestBenefits.EarnRewards -> highLightBenefitItem(benefitBtns[3])
                        AeroGuestBenefits.RestaurantDiscount -> highLightBenefitItem(benefitBtns[4])
                        else -> {}
                    }
                }
            }
        }
        // The saved review rating picks a bucket by upper bound: 7 fails the checks against 6 and
        // 7 but passes 8, giving selectedRating 7 and the third bubble. Below 6 maps to the first
        // bubble; 10 or more selects nothing and leaves selectedRating at 0.
        if (choosePropertyFilter.rating != 0) {
            if (choosePropertyFilter.rating < 6) {
                selectedRating = 5
                highLightSortByItem(reviewBtns[0])
            } else if (choosePropertyFilter.rating < 7) {
                selectedRating = 6
                highLightSortByItem(reviewBtns[1])
            } else if (choosePropertyFilter.rating < 8) {
                selectedRating = 7
                highLightSortByItem(reviewBtns[2])
            } else if (choosePropertyFilter.rating < 9) {
                selectedRating = 8
                highLightSortByItem(reviewBtns[3])
            } else if (choosePropertyFilter.rating < 10) {
                selectedRating = 9
                highLightSortByItem(reviewBtns[4])
            }
        }
        // One recount after the replay, because highLightStarRating, highLightStringRating and
        // highLightBenefitItem do not recount themselves.
        updateHotelList()
        height = height - 50
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        binding.root.setLayoutParams(lp)
        return binding.root
    }

    override fun onResume() {
        // Records the SortAndFilter sub-feature as the support context each time the sheet
        // resumes, before the base class resumes.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.SortAndFilter.name)
        super.onResume()
    }

    /**
     * Shared by all five sort bubbles; the cast throws ClassCastException for any view that is not
     * a SelectableBubbleItem.
     */
    fun onStarsHighToLowClicked(btn: View) {
        var btn = btn
        btn = btn as SelectableBubbleItem
        highlightSelectedSortBy(btn)
    }

    /**
     * Clears ratings, review bucket, benefits and features together with their controls, puts the
     * thumbs at 0 and maxPrice, then recounts; star buttons are deselected with their number and
     * type buttons with their label.
     */
    fun resetAllFields() {
        binding.bsRangeSlider.setThumbstart(0, maxPrice)
        ratings.clear()
        starRatings[0].setSelected(false, 1)
        starRatings[1].setSelected(false, 2)
        starRatings[2].setSelected(false, 3)
        starRatings[3].setSelected(false, 4)
        starRatings[4].setSelected(false, 5)
        binding.bsBoutiqueRating.setSelected(false, getString(R.string.bookAStay_type_boutique))
        binding.bsHostelRating.setSelected(false, getString(R.string.bookAStay_type_hostel))
        features.clear()
        selectedRating = 0
        benefits.clear()
        for (v in reviewBtns) {
            resetSortByItem(v)
        }
        for (v in benefitBtns) {
            resetSortByItem(v)
        }
        for (v in featureBtns) {
            resetSortByItem(v)
        }
        updateHotelList()
    }

    /**
     * update the hotel list when we apply filter or change filter
     */
    fun updateHotelList() {
        // The filters run in sequence on the previous result, so each active condition must hold,
        // e.g. ratings ["3"] with benefits [CheckIn] keeps only unsold hotels of type "3" listing
        // CheckIn; review score and features play no part here.
        hotelList = fullHotelList

        // The gate reads the field choosePropertyFilter's ratings while the test uses ratings;
        // each rating toggle assigns ratings to that field after changing it.
        if (!choosePropertyFilter.ratings.isNullOrEmpty()) {
            hotelList = hotelList.filter { hotel ->
                ratings.contains(hotel.type) && !hotel.isSoldOut
            }
        }

        // Within benefits the match is any-of: a hotel listing at least one selected benefit
        // passes, and one with null aeroGuestBenefits does not.
        if (benefits.isNotEmpty()) {
            hotelList = hotelList.filter { hotel ->
                hotel.aeroGuestBenefits?.any { benefits.contains(it) } ?: false
            }
        }

        // Hotels with no name or that are sold out are dropped whatever is selected, and equal
        // entries are kept only once. The slider's price range counts as it does on the list.
        hotelList = hotelList.filter { hotel ->
            hotel.hotelName != null && (!hotel.isSoldOut ?: false)
                    && ChoosePropertyFilterUtil.isPriceMatched(binding.bsRangeSlider.selectedMinValue, binding.bsRangeSlider.selectedMaxValue, hotel.prioritizedMinRate)
        }.distinct()

        // The apply button shows the match count through a plurals resource, e.g. 3 hotels use the
        // form for the quantity 3.
        binding.bsDoneButton.setButtonText(Utils.getString(context, R.string.common_apply))
        binding.bsDoneButton.setBottomText(Utils.getQuantityString(context, R.plurals.hotelsAvailable, hotelList.size))
    }

    /**
     * Works like a radio group: all five bubbles are cleared, the given one is selected and its
     * item value becomes selectedSortBy.
     */
    fun highlightSelectedSortBy(sortBy: SelectableBubbleItem) {
        binding.bsStarsHighToLow.setSelected(false)
        binding.bsStarsLowToHigh.setSelected(false)
        binding.bsPriceHighToLow.setSelected(false)
        binding.bsPriceLowToHigh.setSelected(false)
        binding.bsDistanceFromLocation.setSelected(false)
        sortBy.setSelected(true)
        selectedSortBy = sortBy.getItemValue()
    }

    /**
     * Toggles rather than sets, so calling it on a checked bubble deselects it.
     */
    fun highLightSortByItem(sortByItem: SelectableBubbleItem?) {
        if (sortByItem != null) {
            sortByItem.setSelected(!sortByItem.isChecked)
        }
    }

    /**
     * Null-tolerant deselect used by resetAllFields for the review, benefit and feature bubbles.
     */
    fun resetSortByItem(sortByItem: SelectableBubbleItem?) {
        sortByItem?.setSelected(false)
    }

    /**
     * An unchecked bubble's position plus five becomes selectedRating, so the bubbles stand for 5
     * to 9, the same buckets the restore step reads; tapping a checked bubble sets selectedRating
     * to 0 and deselects all of them.
     */
    fun highLightReviewScore(btn: SelectableBubbleItem?) {
        if (btn != null) {
            if (!btn.isChecked) selectedRating = reviewBtns.indexOf(btn) + 5
            for (v in reviewBtns) {
                when {
                    btn.isChecked -> {
                        selectedRating = 0
                        v.setSelected(false)
                    }
                    else -> v.setSelected(v == btn)
                }
            }
        }
    }

    /**
     * Benefit taps toggle the value in benefits and recount at once.
     */
    fun onBenefitsClicked(benefitsReview: SelectableBubbleItem) {
        highLightBenefitItem(benefitsReview)
        updateHotelList()
    }

    /**
     * Position plus one is the star count, e.g. the third button adds or removes "3", after which
     * the list is recounted.
     */
    fun onStarRating1Clicked(starRating1: StarRating) {
        val index = starRatings.indexOf(starRating1) + 1
        if (starRating1.isChecked) {
            starRating1.setSelected(false, index)
            ratings.remove(index.toString())
        } else {
            starRating1.setSelected(true, index)
            ratings.add(index.toString())
        }

        choosePropertyFilter.ratings = ratings
        updateHotelList()
    }

    /**
     * Used by the restore step with a star number from 1 to 5; it toggles without recounting,
     * leaving that to the single updateHotelList call at the end of onCreateView.
     */
    fun highLightStarRating(index: Int) {
        val btn = starRatings[index - 1]
        if (btn.isChecked) {
            btn.setSelected(false, index)
            ratings.remove(index.toString())
        } else {
            btn.setSelected(true, index)
            ratings.add(index.toString())
        }
        choosePropertyFilter.ratings = ratings
    }

    /**
     * The button's text is both its label and the value kept in ratings, which updateHotelList
     * compares with each hotel's type; callers recount afterwards when needed.
     */
    fun highLightStringRating(btn: StarRating) {
        if (btn.isChecked) {
            btn.setSelected(false, btn.text)
            ratings.remove(btn.text)
        } else {
            btn.setSelected(true, btn.text)
            ratings.add(btn.text)
        }
        choosePropertyFilter.ratings = ratings
    }

    fun highLightBenefitItem(benfitsfitem: SelectableBubbleItem, values: ArrayList<String> = benefits) {
        // Toggles the item's value in values (benefits unless told otherwise) together with its
        // selected look, so the two stay in step.
        if (benfitsfitem.isChecked) {
            values.remove(benfitsfitem.getItemValue())
            benfitsfitem.setSelected(false)
        } else {
            values.add(benfitsfitem.getItemValue())
            benfitsfitem.setSelected(true)
        }
    }

    /**
     * Reuses the benefit toggle with features as the target list, so feature values never enter
     * benefits.
     */
    private fun highLightFeatureItem(featureItem: SelectableBubbleItem) = highLightBenefitItem(featureItem, features)

    /**
     * Marker interface with no members; a holder set in iSortAndSheetFragment must also be a
     * BookAStayFragmentFilterSheetListener for the casts in onCancel and Done to succeed.
     */
    interface ISortAndSheetFragment
}
