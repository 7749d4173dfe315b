/*
 * Builds and shows a modal confirmation dialog from settings gathered on a Builder, then reports
 * the user's choice through IConfirmationDialogListener. The Builder's fields or chained setters
 * are filled first, and show() reads them once, inflates confirmation_dialog, fills and styles its
 * views, and wires the callbacks. The confirm button reports onActionConfirmed, while the optional
 * skip button and the Back key both report onActionSkipped. Each of these closes the dialog.
 */
package ag.app.android.Control.Dialog

import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.Components.AgButton
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class ConfirmationDialog {

    /** What the dialog's buttons report: confirm, or skip (the skip button or back). */
    interface IConfirmationDialogListener {
        fun onActionConfirmed()
        fun onActionSkipped()
    }

    /** A listener that only cares about the confirmation. */
    interface ConfirmationDialogListener : IConfirmationDialogListener {
        /**
         * The empty default makes skipping a no-op for implementers, but the skip button and Back
         * still dismiss the dialog.
         */
        override fun onActionSkipped() {}
    }

    /**
     * A null fontProvider leaves the fonts defined in the layout untouched.
     */
    class Builder(@JvmField var context: Context, var fontProvider: FontProvider?) {

        @JvmField
        var title: String? = null
        @JvmField
        var infoText: String? = null
        @JvmField
        var confirmationText: String? = null
        @JvmField
        var skipText: String? = null
        @JvmField
        var confirmationDialogListener: IConfirmationDialogListener? = null
        /**
         * The skip button stays hidden unless this is true, even when skipText is set.
         */
        @JvmField
        var showSkipTextButton = false
        /**
         * A value of 0 means unset, and show() swaps it for AG_Purple, so a fully transparent
         * black (0) can never be requested.
         */
        @JvmField
        var color = 0
        @JvmField
        var image: Drawable? = null

        // Chained forms of the settings above.
        fun title(title: String?) = apply { this.title = title }
        fun showSkipTextButton() = apply { showSkipTextButton = true }
        fun color(color: Int) = apply { this.color = color }
        fun image(image: Drawable?) = apply { this.image = image }
        fun confirmationText(text: String?) = apply { confirmationText = text }
        fun skipText(text: String?) = apply { skipText = text }
        fun confirmationDialogListener(listener: IConfirmationDialogListener?) = apply { confirmationDialogListener = listener }

        fun show() {

            // These locals freeze the settings at call time, so the click and key lambdas keep
            // these values even if the Builder's fields change later; each call builds a new
            // Dialog.
            val controlledTitle = title
            val controlledInfoText = infoText
            val controlledConfirmationText = confirmationText
            val controlledShowSkipTextButton = showSkipTextButton
            var controlledColor = color
            val controlledConfirmationDialogListener = confirmationDialogListener
            val controlledFontProvider = fontProvider
            val controlledImage = image
            val controlledSkipText = skipText

            // Fall back to the default purple when no color was set
            if (controlledColor == 0) {
                controlledColor =
                    Utils.getColor(context, R.color.AG_Purple)
            }

            val dialog = Dialog(context)
            dialog.window?.setBackgroundDrawableResource(R.color.transparent)
            // Touching outside does not close the dialog, so the user can only close it through
            // the two buttons or Back.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(R.layout.confirmation_dialog)
            // For a 1080x2400 screen this gives 972x2160, and toInt() truncates any fraction.
            val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (context.resources.displayMetrics.heightPixels * 0.90).toInt()
            // This throws if the dialog has no window.
            dialog.window!!.setLayout(width, height)
            // Without an image, the ImageView keeps whatever visibility the layout gives it.
            if (controlledImage != null) {
                val confirmationImage = dialog.findViewById<View>(R.id.image) as ImageView
                confirmationImage.visibility = View.VISIBLE
                confirmationImage.setImageDrawable(controlledImage)
            }
            val titleTextView = dialog.findViewById<View>(R.id.title) as TextView
            val infoTextView = dialog.findViewById<View>(R.id.confirmation_info_text) as TextView
            val confirmationBtn = dialog.findViewById<View>(R.id.dialog_confirm_button) as AgButton
            val skipTextBtn = dialog.findViewById<View>(R.id.dialog_confirm_skip_text_button) as TextView
            if (controlledFontProvider != null) {
                controlledFontProvider.setFont(skipTextBtn, "Poppins-Bold")
                controlledFontProvider
                    .setPoppinsBold(titleTextView)
                controlledFontProvider
                    .setPoppinsBold(infoTextView)
            }
            // A null skipText keeps the layout's default label.
            if (controlledShowSkipTextButton) {
                if (controlledSkipText != null) skipTextBtn.text = controlledSkipText
                skipTextBtn.visibility = View.VISIBLE
                // The dialog closes before onActionSkipped runs.
                skipTextBtn.setOnClickListener {
                    dialog.dismiss()
                    controlledConfirmationDialogListener?.onActionSkipped()
                }
            }
            if (controlledTitle != null) {
                titleTextView.text = controlledTitle
            }
            if (controlledInfoText != null) {
                infoTextView.text = controlledInfoText
            } else {
                // GONE collapses the view so it leaves no empty space.
                infoTextView.visibility = View.GONE
            }
            // The button fill and the skip text share one color.
            confirmationBtn.setColor(controlledColor)
            skipTextBtn.setTextColor(controlledColor)
            val termsAndConditionCheckbox = dialog.findViewById<View>(R.id.terms_and_conditions_checkbox_dialog) as LinearLayout
            val signUpTermsOfUseCheckbox =
                dialog.findViewById<View>(R.id.signup_accept_terms_checkbox) as CheckBox
            if (controlledConfirmationText != null) confirmationBtn.setButtonText(controlledConfirmationText)
            // Here the callback runs before dismiss(), the opposite order from the skip button.
            confirmationBtn.setOnClickListener {
                controlledConfirmationDialogListener?.onActionConfirmed()
                dialog.dismiss()
            }
            dialog.setOnKeyListener(
                ConfirmationDialogKeyListener(
                    controlledConfirmationDialogListener
                )
            )
            dialog.show()
        }
    }

    /** Back closes the dialog as a skip. */
    class ConfirmationDialogKeyListener(private val listener: IConfirmationDialogListener?) : DialogInterface.OnKeyListener {
        /**
         * Returns true for both the down and up Back events so the dialog's default Back handling
         * never cancels it. It dismisses and reports a skip only on ACTION_UP, so one press fires
         * once. Other keys return false and pass through.
         */
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false
            if (event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss()
                listener?.onActionSkipped()
            }
            return true
        }
    }
}
