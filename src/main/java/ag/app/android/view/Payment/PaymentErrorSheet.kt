/*
 * Shows a bottom sheet about a failed payment, with three possible reasons and three remedies as
 * bullet lines, and a disclaimer whose first sentence is bold. onCreateDialog builds the dialog
 * and its show listener, and onCreateView sizes, wires and fills the layout. The done button takes
 * its color from the fragment arguments under HotelColorKey. On dismissal, a loading state is
 * cleared if the fragment's own view implements Loading.
 */
package ag.app.android.view.Payment

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PaymentErrorSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.NavBar
import ag.app.android.view.GenericInterfaces.Loading

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

class PaymentErrorSheet : BaseSheetFragment() {

    /**
     * Overwritten in onCreateView from the application component, so it is set before the font
     * calls there run.
     */
    @Inject
    lateinit var fontProvider: FontProvider
    lateinit var binding: PaymentErrorSheetLayoutBinding
    lateinit var typeface: Typeface

    /**
     * Argument key whose value must be a color string that Color.parseColor accepts, such as
     * "#RRGGBB", or building the view throws.
     */
    val HotelColorKey = "HotelColorKey"

    /**
     * Filled by getMetrics in onCreateView and read for the sheet height.
     */
    val displayMetrics = DisplayMetrics()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), theme)
        // Dismissing slides the sheet down instead of removing it at once.
        dialog.dismissWithAnimation = true
        dialog.setOnShowListener(PaymentErrorSheetOnShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PaymentErrorSheetLayoutBinding.inflate(inflater, container, false)

        val app = requireActivity().application
        // The cast throws if the application is not an AeroGuestApplication.
        fontProvider = (app as AeroGuestApplication).component.fontProvider.get()

        // This context is cast to Activity below to read window metrics, so the sheet must be
        // hosted directly by an activity.
        val context = requireContext()

        // Stretch the sheet to the full screen height
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, a display 2340 px tall gives a root view 2340 px high.
        val maxHeight = displayMetrics.heightPixels
        binding.rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)

        binding.navbar.setLeftActionIcon(NavBar.Icons.close, PaymentErrorSheetCloseListener(this))

        binding.doneButton.setColor((Color.parseColor(arguments?.getString(HotelColorKey))))
        binding.doneButton.setOnClickListener { dismiss() }

        // Each bullet line fills the shared two-word string resource with "•" and a localized
        // phrase.
        binding.reasonOne.text =
            Utils.getString(context, R.string.common_two_dynamic_words, "•", Utils.getString(context, R.string.payment_errorsheet_funds))
        binding.reasonTwo.text =
            Utils.getString(context, R.string.common_two_dynamic_words, "•", Utils.getString(context, R.string.payment_errorsheet_limit))
        binding.reasonThree.text =
            Utils.getString(context, R.string.common_two_dynamic_words, "•", Utils.getString(context, R.string.payment_errorsheet_mismatch))

        binding.solutionOne.text =
            Utils.getString(context, R.string.common_two_dynamic_words, "•", Utils.getString(context, R.string.payment_errorsheet_different_card))
        binding.solutionTwo.text =
            Utils.getString(context, R.string.common_two_dynamic_words, "•", Utils.getString(context, R.string.payment_errorsheet_wait))
        binding.solutionThree.text =
            Utils.getString(context, R.string.common_two_dynamic_words, "•", Utils.getString(context, R.string.payment_errorsheet_bank))

        val reoccuring = Utils.getString(context, R.string.payment_errorsheet_reoccurring)
        val payAthotel = Utils.getString(context, R.string.payment_errorsheet_payAtHotel)
        // A single space joins the two sentences, so a bold span ending at reoccuring.length stops
        // just before that space. For example, if the first sentence has 20 characters, characters
        // 0 to 19 are bold.
        val text = String.format("%s %s", reoccuring, payAthotel)
        val spannableString = SpannableString(text)
        typeface = Typeface.createFromAsset(context.assets, "Poppins-Bold.ttf")
        // Only the first sentence is shown in bold
        spannableString.setSpan(CustomTypefaceSpan(typeface), 0, reoccuring.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.disclaimer.text = spannableString

        // Only the six bullet lines get the regular font here. The disclaimer keeps its layout
        // font outside the bold span.
        fontProvider.setPoppinsRegular(binding.reasonOne)
        fontProvider.setPoppinsRegular(binding.reasonTwo)
        fontProvider.setPoppinsRegular(binding.reasonThree)

        fontProvider.setPoppinsRegular(binding.solutionOne)
        fontProvider.setPoppinsRegular(binding.solutionTwo)
        fontProvider.setPoppinsRegular(binding.solutionThree)

        return binding.rootView
    }


    override fun onDismiss(dialog: DialogInterface) {
        // view is this fragment's own root view, and hideLoading runs only when that view
        // implements Loading.
        val hostParent = view
        if (hostParent is Loading) {
            (hostParent as Loading).hideLoading()
        }
        // The loading state is cleared before the base dismissal runs.
        super.onDismiss(dialog)
    }

    /**
     * Because this is a MetricAffectingSpan, measuring and drawing both use the bold face, so
     * measured widths match the drawn glyphs.
     */
    inner class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }
}
