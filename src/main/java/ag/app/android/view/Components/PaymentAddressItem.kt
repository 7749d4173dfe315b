/*
 * Shows a billing address card whose layout is inflated and bound once in the constructor, and
 * every other method reads that binding. fillInfo trims each non-blank value, writes it into its
 * own text view and colours it black, and clears the view when the value is blank. The country
 * decides which of the two street number views gets the number and is shown. showState hides and
 * clears the state field when Utils.countryHasStatesAccordingToApexx says the country has none.
 * setEnabled toggles the button and a dim overlay, and the click wrapper disables the button
 * before forwarding each tap.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PaymentBillingAddressItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView

import java.util.Objects

class PaymentAddressItem : LinearLayout {

    /**
     * Assigned once in the constructor before any other method can run; the private setter keeps
     * callers from replacing it.
     */
    lateinit var binding: PaymentBillingAddressItemBinding
        private set

    constructor(context: Context) : this(context, null)

    /**
     * The layout is inflated with attachToRoot false and then added explicitly, so the inflated
     * root becomes the single child of this LinearLayout.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(
            R.layout.payment_billing_address_item, this, false
        )
        addView(view)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val button = requireChild<ConstraintLayout>(R.id.button)
        val buttonText = requireChild<TextView>(R.id.button_text)
        // Lookups whose result is discarded still throw when the id is absent, so they only
        // confirm that the layout contains those views.
        requireChild<AGDivider>(R.id.card_and_content_divider)
        val city = requireChild<TextView>(R.id.city)
        requireChild<ConstraintLayout>(R.id.city_state_zip)
        val country = requireChild<TextView>(R.id.country)
        val dim = requireChild<View>(R.id.dim)
        val firstName = requireChild<TextView>(R.id.first_name)
        requireChild<TextView>(R.id.header)
        val lastName = requireChild<TextView>(R.id.last_name)
        val loader = requireChild<LottieAnimationView>(R.id.loader)
        val state = requireChild<TextView>(R.id.state)
        val street = requireChild<TextView>(R.id.street)
        requireChild<LinearLayout>(R.id.street_container)
        val streetNumber = requireChild<TextView>(R.id.street_number)
        val streetNumberUS = requireChild<TextView>(R.id.street_number_US)
        val zipcode = requireChild<TextView>(R.id.zipcode)
        // The arguments are positional, so their order must match the binding's constructor
        // parameters exactly.
        binding = PaymentBillingAddressItemBinding(
            view as ConstraintLayout,
            button, buttonText, city, country, dim,
            firstName, lastName, loader, state, street,
            streetNumber, streetNumberUS, zipcode
        )

        // In the layout preview the application context is not the app's own class, so the cast
        // below would fail; construction stops here with the binding already set.
        if (isInEditMode) {
            return
        }
        val applicationContext = (context?.applicationContext as AeroGuestApplication)
        // Throws a NullPointerException if the application's component has not been set by the
        // time this view is created.
        Objects.requireNonNull(applicationContext.component)
        binding.buttonText.text = Utils.getString(this.context, R.string.billing_address_complete)
    }

    /**
     * Text colour is set to black only when a value is present; clearing a field leaves whatever
     * colour it had, so an earlier fill's black colour stays on an emptied view.
     */
    fun fillInfo(
        firstName: String?, lastName: String?, street: String?, streetNumber: String?,
        city: String?, state: String?, zipcode: String?, country: String?
    ) {
        // Fill in first name
        if (!TextUtils.isBlank(firstName)) {
            binding.firstName.text = firstName?.trim()
            binding.firstName.setTextColor(
                Utils.getColor(
                    context,
                    R.color.AG_Black
                )
            )
        } else {
            binding.firstName.text = ""
        }
        // Fill Last Name
        if (!TextUtils.isBlank(lastName)) {
            binding.lastName.text = lastName?.trim()
            binding.lastName.setTextColor(
                Utils.getColor(
                    context,
                    R.color.AG_Black
                )
            )
        } else {
            binding.lastName.text = ""
        }

        // Fill street name value
        if (!TextUtils.isBlank(street)) {
            binding.street.setTextColor(
                Utils.getColor(
                    context,
                    R.color.AG_Black
                )
            )
            binding.street.text = street?.trim()
        } else {
            binding.street.text = ""
        }

        // Fill street number, this field has to fill two different text boxes in case the country is the US
        if (!TextUtils.isBlank(streetNumber)) {
            // The match ignores case and accepts substrings. For example "united states of
            // america" routes the number to streetNumberUS, while "Canada" or a blank country
            // routes it to streetNumber.
            if (!TextUtils.isBlank(country)) {
                if (country!!.contains("United States", true)) {
                    binding.streetNumberUS.text = streetNumber?.trim()
                    binding.streetNumberUS.setTextColor(
                        Utils.getColor(
                            context,
                            R.color.AG_Black
                        )
                    )
                } else {
                    binding.streetNumber.text = streetNumber?.trim()
                    binding.streetNumber.setTextColor(
                        Utils.getColor(
                            context,
                            R.color.AG_Black
                        )
                    )
                }
            } else {
                binding.streetNumber.text = streetNumber?.trim()
                binding.streetNumber.setTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Black
                    )
                )
            }
        } else {
            // Both views are cleared because a previous call may have filled either one.
            binding.streetNumber.text = ""
            binding.streetNumberUS.text = ""
        }

        // Fill City
        if (!TextUtils.isBlank(city)) {
            // A comma is appended for the inline city, state and zip row, so "  Austin " becomes
            // "Austin,".
            binding.city.text = city?.trim() + ","
            binding.city.setTextColor(
                Utils.getColor(
                    context,
                    R.color.AG_Black
                )
            )
        } else {
            binding.city.text = ""
        }

        // Fill State
        if (!TextUtils.isBlank(state)) {
            binding.state.text = state?.trim() + ","
            binding.state.setTextColor(
                Utils.getColor(
                    context,
                    R.color.AG_Black
                )
            )
        } else {
            binding.state.text = ""
        }

        // Fill ZipCode
        if (!TextUtils.isBlank(zipcode)) {
            binding.zipcode.text = zipcode?.trim()
            binding.zipcode.setTextColor(
                Utils.getColor(
                    context,
                    R.color.AG_Black
                )
            )
        } else {
            binding.zipcode.text = ""
        }

        // Fill Country of transaction
        if (!TextUtils.isBlank(country)) {
            if (!TextUtils.isBlank(country)) {
                // The same country test as in the street number block, so the view that received
                // the number is the one made visible and the other is removed from layout.
                if (country!!.contains("United States", true)) {
                    binding.streetNumber.visibility = View.GONE
                    binding.streetNumberUS.visibility = View.VISIBLE
                } else {
                    binding.streetNumber.visibility = View.VISIBLE
                    binding.streetNumberUS.visibility = View.GONE
                }
            } else {
                binding.streetNumber.visibility = View.VISIBLE
                binding.streetNumberUS.visibility = View.GONE
            }
            binding.country.text = country?.trim()
            binding.country.setTextColor(
                Utils.getColor(
                    context,
                    R.color.AG_Black
                )
            )
        } else {
            // With no country, the view falls back to the non-US layout, matching the street
            // number routing above.
            binding.streetNumber.visibility = View.VISIBLE
            binding.streetNumberUS.visibility = View.GONE
            binding.country.text = ""
        }
    }

    fun setButtonColor(color: Int) {
        var wrappedDrawable = binding.button.background
        // mutate gives this button its own drawable state, so the tint does not spread to other
        // views that share the same background resource.
        wrappedDrawable = wrappedDrawable.mutate()

        DrawableCompat.setTint(wrappedDrawable, color)
        binding.button.background = wrappedDrawable
    }

    /**
     * Only the button and the dim overlay reflect the state. The dim view is shown over the card
     * while disabled and hidden while enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
        binding.dim.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    fun showState(country: String?): Boolean {  // Returns true if it shows the state field
        val countryRequiresState =
            Utils.countryHasStatesAccordingToApexx(country)
        if (countryRequiresState) {
            binding.state.visibility = View.VISIBLE
            return true
        } else {
            binding.state.visibility = View.GONE
            // The text is cleared along with hiding, so a hidden state field carries no leftover
            // value.
            binding.state.text = ""
            return false
        }
    }

    /**
     * The button disables itself before the listener runs, so repeated taps are ignored until
     * setEnabled(true) or the button is re-enabled. A null listener still disables the button.
     */
    fun setButtonOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener { v: View? ->
            binding.button.setEnabled(false)
            listener?.onClick(v)
        }
    }
}
