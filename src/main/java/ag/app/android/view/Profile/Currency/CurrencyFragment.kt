/*
 * Shows and changes the user's preferred currency on a profile screen. onCreateView inflates the
 * layout, fills a new presenter from the application component, attaches this fragment as its view
 * and starts observeCustomer; the presenter can then push a code back through showCurrency.
 * Tapping the input overlay opens a bottom sheet whose selection comes back through
 * onCurrencySelected, which updates the field and forwards the code to the presenter.
 */
package ag.app.android.view.Profile.Currency

import com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment
import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.Currency.Currency
import ag.app.android.aeroguest.databinding.CurrencyFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Profile.Currency.ChooseCurrency.ChooseCurrencySheetFragment
import ag.app.android.view.Profile.Currency.ChooseCurrency.CurrencyAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

class CurrencyFragment : BaseFragment(), CurrencyAdapter.CurrencyListener, CurrencyFragmentView {

    lateinit var binding: CurrencyFragmentBinding

    @Inject lateinit var presenter: CurrencyFragmentPresenter

    @Inject lateinit var fontProvider: FontProvider

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CurrencyFragmentBinding.inflate(inflater, parent, false)

        // The !! throws if the fragment is not attached to an activity when the view is created.
        val component = (activity!!.application as AeroGuestApplication).component
        fontProvider = component.fontProvider.get()
        component.preferences()

        // The presenter's dependencies are assigned here, before attachView and observeCustomer
        // use it.
        presenter = CurrencyFragmentPresenter().apply {
            preferences = component.preferences()
            paymentApi = component.providesPaymentApiProvider.get()
            context = component.providesContextProvider.get()
            logger = component.providesLoggerProvider.get()
        }

        // Attaching before observeCustomer gives the presenter a view to call showCurrency on.
        presenter.attachView(this)

        fontProvider.setFont(binding.currencyHeader, "Poppins-Bold")
        fontProvider.setFont(binding.currencyDescription, "Poppins-Regular")

        binding.currencyInputOverlay.setOnClickListener {
            ChooseCurrencySheetFragment().run {
                // The sheet reports the chosen currency back to this fragment's
                // onCurrencySelected.
                listener = this@CurrencyFragment
                showBottomSheetFragment(this, this@CurrencyFragment.childFragmentManager)
            }
        }

        presenter.observeCustomer()

        return binding.root
    }

    override fun onCurrencySelected(currency: Currency) {
        // The field shows the new code at once, independent of the presenter's update.
        binding.currencyInput.setText(currency.code)
        presenter.updateCurrency(currency.code)
    }

    override fun onResume() {
        // The support context is set before super.onResume runs.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label)
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.PreferredCurrency.name)
        super.onResume()
    }

    // region CurrencyFragmentView
    override fun showCurrency(code: String) {
        binding.currencyInput.setText(code)
    }
    // endregion
}
