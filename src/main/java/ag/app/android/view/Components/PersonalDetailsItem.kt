/*
 * Wraps an inflated personal-details layout and turns what the user typed into a User with an
 * Address. The constructor sets binding, which every method uses, and outside the layout editor it
 * also fetches preferences, which getContactPerson needs for the country code. showState shows or
 * hides the state field depending on the country, and the button methods tint the action button
 * and wrap its click listener.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Preferences
import ag.app.android.Model.User.Address
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PersonalDetailsItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.graphics.drawable.DrawableCompat

import javax.inject.Inject

class PersonalDetailsItem : LinearLayout {

    @Inject
    lateinit var preferences: Preferences

    lateinit var binding:PersonalDetailsItemBinding
    
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.personal_details_item, this, false)
        this.addView(view)
        binding = PersonalDetailsItemBinding.bind(view)

        // Layout editor previews return here, so preferences stays unassigned and getContactPerson
        // cannot run in that mode.
        if(isInEditMode)
            return

        preferences = (context.applicationContext as AeroGuestApplication).component.preferences()


    }

    /**
     * Every field is read as text at call time, so empty inputs give empty strings; only
     * countryCode can come out null.
     */
    fun getContactPerson(): User {
        val contactPerson = User()

        contactPerson.phoneNumber = binding.personalDetailsPhonenumber.text.toString()
        contactPerson.email = binding.personalDetailsEmail.text.toString()
        contactPerson.firstName = binding.personalDetailsFirstName.text.toString()
        contactPerson.lastName = binding.personalDetailsLastName.text.toString()

        val address = Address()
        address.city = binding.personalDetailsCity.text.toString()
        address.country = binding.personalDetailsCountry.text.toString()
        address.streetName = binding.personalDetailsStreet.text.toString()
        // A blank main street number, empty or only spaces, falls back to the US field: main "  "
        // with US "12" gives "12", while main "5" is kept whatever the US field holds.
        address.streetNumber = if (binding.personalDetailsStreetNumber.text.isBlank())
            binding.personalDetailsStreetNumberUS.text.toString()
        else
            binding.personalDetailsStreetNumber.text.toString()
        address.postcode = binding.personalDetailsZipcode.text.toString()
        // countryCode is null whenever the lookup returns null for the typed country name.
        address.countryCode = User.getCountryCodeFromCountry(
            preferences.getAllCountryCode(),
            binding.personalDetailsCountry.text.toString()
        )?.alpha2Code
        address.state = binding.personalDetailsState.text.toString()
        contactPerson.address = address

        return contactPerson
    }

    fun setButtonColor(color: Int) {
        // mutate() keeps the tint from spreading to other views that share this background
        // drawable.
        val background = binding.personalDetailsButton.background.mutate()
        DrawableCompat.setTint(background, color)
        binding.personalDetailsButton.background = background
    }

    fun showState(country: String?) : Boolean {
        val showState = Utils.countryHasStatesAccordingToApexx(country)

        if (showState) {
            binding.personalDetailsState.visibility = View.VISIBLE
            return true
        }
        else {
            binding.personalDetailsState.visibility = View.GONE
            // Clearing the hidden field stops getContactPerson from returning a state left over
            // from an earlier country.
            binding.personalDetailsState.text = ""
            return false
        }
    }

    fun setButtonOnClickListener(listener: OnClickListener?) {
        // A wrapper is installed even when listener is null, so the button keeps a click handler.
        binding.personalDetailsButton.setOnClickListener(PersonalDetailsItemClickListener(this, listener))
    }


}
