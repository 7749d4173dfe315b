package ag.app.android.view.Components

import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.IdentityDocumentComponentLayoutBinding
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * The identity document part of the registration card form: the document's type (picked from the
 * types the card takes), its number and its expiry date.
 */
class IdentityDocumentComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** A screen that picks the document type for this component. */
    interface IIdentityDocumentComponent

    val binding: IdentityDocumentComponentLayoutBinding =
        IdentityDocumentComponentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /** The document types the card takes, by their names ("Passport", "DriversLicense", ...). */
    var list: ArrayList<String> = arrayListOf()
    private var listener: IIdentityDocumentComponent? = null

    val number: String
        get() = binding.number.text

    val date: String
        get() = binding.expiryDateField.date

    init {
        orientation = VERTICAL
        binding.type.setHint(Utils.getString(context, R.string.registrationCard_identity_document_header))
        binding.number.setHint(Utils.getString(context, R.string.registrationCard_national_id))
        binding.expiryDateField.setHeader(Utils.getString(context, R.string.registrationCard_passportExpiry))
        binding.expiryDateField.setContext(DateField.DateFieldContext.ExpiryDate)
        // The type is picked from the card's list, not typed.
        binding.type.editText.isFocusable = false
        binding.type.editText.setOnClickListener {
            (listener as? RegistrationCardFragment)?.openSelectionSheet(
                AGSelectionSheetComponent.SelectionContext.Identity, binding.type.text, list
            )
        }
    }

    fun setup(hotelColor: String?, documentTypes: List<String>?) {
        list = ArrayList(documentTypes ?: emptyList())
        if (list.size == 1) binding.type.setText(list[0])
    }

    fun setListener(listener: IIdentityDocumentComponent) {
        this.listener = listener
    }

    fun setTextChangedListener(listener: MaterialEditText.IMaterialEditText, dateListener: DateField.DateFieldCallback) {
        binding.type.listener = listener
        binding.number.listener = listener
        binding.expiryDateField.listener = dateListener
    }

    fun setupCheckmarks(iconColor: Int, hotelColor: Int) {
        binding.number.setupCheckmark(iconColor, hotelColor)
        binding.expiryDateField.setupCheckmark(iconColor, hotelColor)
    }

    fun setType(type: String) {
        binding.type.setText(type)
    }

    fun setIdNumber(number: String?) {
        binding.number.setText(number)
    }

    /** The expiry as "dd / MM / yyyy". */
    fun setExpiry(date: String?) {
        binding.expiryDateField.setText(date)
    }
}
