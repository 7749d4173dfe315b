package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CreditCardOnFileInformationItemBinding

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import javax.inject.Inject

/**
 * Credit card authorisation section. Shows the terms to validate a credit card
 * @property binding Loads all components from the xml layout
 * @property fontProvider Input injected field to access font features
 * @constructor Creates item in code and calls initialization
 */
class CreditCardAuthorizationInformationItem : LinearLayout{
   lateinit var binding: CreditCardOnFileInformationItemBinding

   @Inject
   lateinit var fontProvider: FontProvider

   constructor(ctx: Context) : this(ctx, null)

   constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx, attrs) {
      val inflater = ctx?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      val view = inflater.inflate(R.layout.credit_card_on_file_information_item,this, false)
      addView(view)
      binding = CreditCardOnFileInformationItemBinding.bind(view)

      // In edit mode fontProvider is never injected, so setupView must not be called there.
      if(isInEditMode){
         return
      }

      val app = view.context.applicationContext as AeroGuestApplication
      app.component.inject(this)
   }

   fun setupView(text: String, secondary: String? = null) {
      binding.label.setup(Utils.getString(context, R.string.common_note), AGLabel.StatusLevel.Warning)

      fontProvider.setPoppinsBold(binding.headerText)
      fontProvider.setPoppinsMedium(binding.text)

      val clickableSpan: ClickableSpan = object : ClickableSpan() {
         override fun updateDrawState(ds: TextPaint) {
            // Starts from the text view's own paint, then forces black and underline for the link.
            ds.set(binding.text.paint)
            ds.color = Utils.getColor(context, R.color.AG_Black)
            ds.isUnderlineText = true
         }

         override fun onClick(widget: View) {
            // With no listener set, clicking the link does nothing.
            listener?.let { _listener ->
               _listener.showTerms()
            }
         }
      }

      // text is joined as plain text, so any % in it is kept as written.
      val fullText = "$text "

      val readTerms = "${Utils.getString(context, R.string.common_read_terms)}."

      val valueString = SpannableString(fullText + readTerms)

      // the link starts right after the leading text and runs to the end
      valueString.setSpan(clickableSpan, fullText.length, valueString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

      if(secondary != null) {
         // Only the first occurrence is bolded, and it may fall inside the link text.
         val startIndex = valueString.indexOf(secondary)
         if(startIndex != -1){
            val boldSpan = StyleSpan(Typeface.BOLD)
            valueString.setSpan(boldSpan, startIndex, startIndex + secondary.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
         }
      }

      // ClickableSpan receives clicks only with LinkMovementMethod set.
      binding.text.movementMethod = LinkMovementMethod.getInstance()
      binding.text.text = valueString
   }

   //region event listeners
   /**
    * Handle action on clicking to go to links
    */
   interface ICreditCardOnFile {
      fun showTerms()
   }
   var listener: ICreditCardOnFile? = null
   //endregion
}
