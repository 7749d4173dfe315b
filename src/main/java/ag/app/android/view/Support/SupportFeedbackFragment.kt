/*
 * Builds a confirmation view with a header, a description, a green checkmark and an OK button.
 * onCreateView inflates the layout by hand and checks that each of the four views exists. It then
 * wraps the root, button and checkmark into the binding, wires the button and tints the checkmark.
 */
package ag.app.android.view.Support

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.SupportFeedbackFragmentLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AgButton
import ag.app.android.view.Components.CheckMarkWithBubble
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Objects

class SupportFeedbackFragment : BaseFragment() {
    lateinit var binding: SupportFeedbackFragmentLayoutBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.support_feedback_fragment_layout, container, false)
        // id always holds the last ID looked up, so when a lookup fails the exception below names
        // that view; for example, a missing checkmark leaves id at R.id.checkmark.
        var id = R.id.button
        val button: AgButton? = view.findViewById<AgButton?>(id)
        if (button != null) {
            id = R.id.checkmark
            val checkMark: CheckMarkWithBubble? = view.findViewById<CheckMarkWithBubble?>(id)
            if (checkMark != null) {
                id = R.id.description
                val textView: TextView? = view.findViewById<TextView?>(id)
                // description and header are only checked for presence; the binding below does not
                // take them.
                if (textView != null) {
                    id = R.id.header
                    val textView2: TextView? = view.findViewById<TextView?>(id)
                    if (textView2 != null) {
                        binding = SupportFeedbackFragmentLayoutBinding(
                            (view as ConstraintLayout),
                            button,
                            checkMark
                        )
                        val context = requireActivity().application as AeroGuestApplication
                        // Fails with NullPointerException if the application has no component.
                        Objects.requireNonNull(context.component)
                        binding.button.setOnClickListener {
                            // OK closes the support sheet, or takes the activity back to its list.
                            (parentFragment as? SupportRequestSheetFragment)?.dismiss()
                                ?: (activity as? SupportRequestView)?.goBack()
                        }
                        binding.checkmark.setColor(
                            Utils.getColor(
                                getContext(),
                                R.color.AG_SnackGreen
                            )
                        );

                        // Only the path where all four views were found returns.
                        return binding.rootView
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object
}
