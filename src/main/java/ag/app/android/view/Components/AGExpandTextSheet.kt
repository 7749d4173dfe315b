/*
 * Shows a title and a scrollable block of text in a bottom-sheet dialog, with a nav bar whose
 * close icon dismisses it. onCreateDialog builds the BottomSheetDialog and forces it fully
 * expanded once it is shown. onCreateView inflates the layout and looks up each required view by
 * id. It then reads the title and body from the fragment arguments stored under titleKey and
 * textKey. The binding field is assigned only when every lookup succeeds, so it must not be read
 * before onCreateView has returned.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.aeroguest.databinding.ReceiptsActivityBinding
import ag.app.android.view.Base.BaseSheetFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AGExpandTextSheet : BaseSheetFragment() {

    private var animationPending : Boolean = true

    /**
     * Filled from the arguments in onCreateView; stays null when the fragment has no argument
     * bundle.
     */
    private var title: String? = null
    private var text: String? = null

    /**
     * Set only on the success path of onCreateView; any earlier access throws because it is
     * lateinit.
     */
    lateinit var binding: ReceiptsActivityBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setDismissWithAnimation(true)
        // The listener runs after the dialog is shown, when its content view exists. This lets
        // design_bottom_sheet be found and switched to STATE_EXPANDED, so the sheet opens at full
        // height instead of its collapsed peek height.
        dialog.setOnShowListener {
            val bottomSheet = this.dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?):
            View {
        val view = inflater.inflate(R.layout.ag_expand_text_sheet_layout, parent, false)
        // Bind the sheet's views, reporting the first id that is missing from the layout
        var missingId = R.id.expand_sheet_nav_bar
        val navBar = ViewBindings.findChildViewById<NavBar>(view, R.id.expand_sheet_nav_bar)
        if (navBar != null) {
            missingId = R.id.expand_sheet_scroll_container
            val scrollContainer = ViewBindings.findChildViewById<ConstraintLayout>(view,
                R.id.expand_sheet_scroll_container)
            if (scrollContainer != null) {
                missingId = R.id.expand_sheet_scroll_view
                val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view,
                    R.id.expand_sheet_scroll_view)
                if (scrollView != null) {
                    missingId = R.id.expand_sheet_text
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.expand_sheet_text)
                    if (textView != null) {
                        missingId = R.id.expand_sheet_title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.expand_sheet_title)
                        if (titleView != null) {
                            // The root is cast to ConstraintLayout, so the layout's top-level view
                            // must be one.
                            val binding = ReceiptsActivityBinding(view as ConstraintLayout, navBar,
                                scrollContainer, scrollView, textView, titleView)
                            this.binding = binding
                            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
                            ((activity?.application)  as AeroGuestApplication).component.inject(this)
                            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
                            // A missing key yields an empty string; only a missing bundle leaves
                            // the value null.
                            title = arguments?.getString(titleKey, "")
                            text = arguments?.getString(textKey, "")
                            (binding.fragmentLayout as TextView).text = text
                            (binding.printerLayout as TextView).text = title
                            binding.navBar.setLeftActionIcon(NavBar.Icons.close) { this.dismiss() }
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * Callers put the title and body into the fragment arguments under these keys before the
         * sheet is created.
         */
        const val titleKey = "TitleKey"
        const val textKey = "TextKey"
    }
}
