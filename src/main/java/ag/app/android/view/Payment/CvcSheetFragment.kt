/*
 * Shows a bottom sheet that collects a card CVC and hands it to a CvcListener. onCreateView sizes
 * the root to the full display height and asks for a resizing window with the keyboard visible.
 * onViewCreated colours the button from an optional hotel colour, builds the info text with a bold
 * clickable link, and wires input checks. The link pushes CvcExplanationFragment into the child
 * container under the tag "CVC", and the back callback, the dialog key listener and the
 * explanation's own button all pop it again. Submitting needs 3 or 4 characters, passes the text
 * on, then dismisses.
 */
package ag.app.android.view.Payment

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CvcLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Payment.apexx.ApexxActivity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetDialog

class CvcSheetFragment : BaseSheetFragment() {

    /**
     * Filled in onCreateView with the current display size; only its height is used.
     */
    val displayMetrics = DisplayMetrics()
    lateinit var binding: CvcLayoutBinding
    /**
     * Used only when the parent fragment does not implement CvcListener, and it must be set before
     * a valid submit in that case, since it is dereferenced with !!.
     */
    var listener: CvcListener? = null
    lateinit var typeface: Typeface


    /**
     * HIDE_IMPLICIT_ONLY asks the input method to hide only a keyboard that was not shown
     * explicitly.
     */
    fun hideSoftKeyboard(view: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // This callback pops the explanation only while it is the fragment tagged "CVC", so a back
        // press with the sheet alone falls through to other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                if (childFragmentManager.findFragmentByTag("CVC") is CvcExplanationFragment) {
                    childFragmentManager.popBackStack()
                }
            }
        })
    }

    override fun onCreateDialog(inState: Bundle?): Dialog {

        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.dismissWithAnimation = true
        dialog.setOnShowListener { d -> Handler().postDelayed({
        }, 0) }
        // Back pops the explanation if it is shown, and otherwise returning false lets the dialog
        // handle the key.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (childFragmentManager.findFragmentByTag("CVC") is CvcExplanationFragment) {
                        childFragmentManager.popBackStack()
                        return@OnKeyListener true
                    }
                    return@OnKeyListener false
                }
            }
            // Keys other than back are not consumed, so the dialog processes them normally.
            false
        })

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, inState: Bundle?): View {

        val view = inflater.inflate(R.layout.cvc_layout, container, false)

        binding = CvcLayoutBinding.bind(view)
        val rootView = binding.rootView
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        val app = activity?.application as AeroGuestApplication
        (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The root is given the full display height in pixels, so the sheet can cover the whole
        // screen.
        val height = displayMetrics.heightPixels
        rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        app.component!!.inject(this)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Adding SOFT_INPUT_STATE_VISIBLE requests the keyboard when the window gains focus,
        // alongside the resize mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return rootView
    }

    /**
     * Runs however the sheet closes (close icon, submit or swipe), so an ApexxActivity host is
     * always flagged ready to pay on the way out.
     */
    override fun onDismiss(dialog: DialogInterface) {
        Utils.hideKeyboard(activity)
        if (activity is ApexxActivity) {
            (activity as ApexxActivity).readyToPay = true
        }
        super.onDismiss(dialog)
    }

    var controller: WindowInsetsControllerCompat? = null

    /**
     * The controller is only set in onViewCreated, so before that this hide is a no-op.
     */
    override fun onPause() {
        controller?.hide(WindowInsetsCompat.Type.ime())
        super.onPause()
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        controller = ViewCompat.getWindowInsetsController(requireView())

        Utils.showKeyboard(binding.cvcInput.editText, context)
        try {
            // A missing argument gives null, and Color.parseColor throws on null or a malformed
            // value. The catch then leaves the button with its default colour.
            val hotel: String? = if (arguments != null) requireArguments()!!.getString("HotelColor") else null
            binding.cvcButton.setColor(Color.parseColor(hotel))
        } catch (e: Exception) {
        }
        binding.cvcInput.setOnlyNumbers()
        binding.cvcButton.dimBackground(true)
        binding.navbar.setLeftActionIcon(NavBar.Icons.close) {
            dismiss()
            Utils.hideKeyboard(context!!, view)
        }

        val cvv = object : ClickableSpan() {

            // Hides the keyboard through three routes, then replaces the cvcFrameLayout content
            // with the explanation. The fragment is added to the back stack so that popBackStack
            // restores the CVC form. The four animations are enter, exit, pop-enter and pop-exit.
            override fun  onClick(view: View) {
                Utils.hideKeyboard(context, view)
                hideSoftKeyboard(binding.cvcInput )
                controller?.hide(WindowInsetsCompat.Type.ime())
                val args = Bundle()
                val bottomSheetFragment: Fragment = CvcExplanationFragment()
                bottomSheetFragment.setArguments(args)
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right
                )
                transaction.replace(binding.cvcFrameLayout.getId(), bottomSheetFragment, "CVC")
                transaction.addToBackStack(null)
                transaction.commit()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Utils.getColor(context, R.color.AG_Blue)
            }
        }

        binding.cvcInput.setCheckForEmptyContent(true)
        val pattern = "${Utils.getString(context, R.string.payment_cvc_info)} %s"
        val format = String.format(pattern, Utils.getString(context, R.string.common_whatIsThis))
        val spannableString = SpannableString(format)
        // The span starts where the "%s" placeholder was, i.e. at the inserted link text
        spannableString.setSpan(cvv, pattern.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        typeface = Typeface.createFromAsset(context?.assets, "Poppins-Bold.ttf")
        // The bold face covers the same range as the click span. For a pattern "Abc %s" of length
        // 6, both start at index 4, the first character of the inserted link text.
        spannableString.setSpan(CustomTypefaceSpan(typeface), pattern.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.info.setMovementMethod(LinkMovementMethod.getInstance()) // For start the action
        binding.info.text = spannableString

        binding.cvcInput.setOnTextChangedListener(textWatcher)
        binding.cvcButton.setOnClickListener {
            // Only exactly 3 or 4 characters submit; 2 or 5 characters, or null text, make the tap
            // do nothing.
            if((binding.cvcInput.getText()?.count() == 3 ) || (binding.cvcInput.getText()?.count() == 4 )) {
                // A parent fragment implementing CvcListener takes precedence over the listener
                // field.
                if (parentFragment is CvcListener) {
                    (parentFragment as CvcListener?)!!.cvcFilled(binding.cvcInput.getText())
                } else {
                    listener!!.cvcFilled(binding.cvcInput.getText())
                }
                dismiss()
                Utils.hideKeyboard(context!!, view)
            }
        }

    }

    /**
     * Sets the typeface in both draw and measure state, so the width used for layout matches the
     * bold glyphs actually drawn.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

    /**
     * Created with the fragment but only touches binding when the text changes, which happens
     * after onCreateView has set it.
     */
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            binding.cvcInput.hasEmptyContent()
            // Mirrors the submit check: the button stays dimmed unless the length is 3 or 4.
            if (s.length != 3 && s.length != 4) binding.cvcButton.dimBackground(true) else binding.cvcButton.dimBackground(false)
        }
    }

    /**
     * cvcFilled receives the entered text, which the submit handler only passes on when it is 3 or
     * 4 characters long.
     */
    interface CvcListener {
        fun cvcFilled(cvv: String?)
    }
}
