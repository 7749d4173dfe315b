/*
 * Builds the card-payment screen in code. onCreate wires an ApexxPresenter by hand from the
 * application component, gives it the bill, booking and billing address from the intent plus the
 * stored user, then asks it to load the bill. The presenter answers through ApexxView: setupView
 * lists the cards, a tap opens the security-code sheet, and cvcFilled starts the payment. A 3-D
 * Secure lookup hands the challenge to the Cardinal SDK, whose answer either continues the payment
 * on the server or is logged. A finished payment closes with RESULT_OK and its result; terminate
 * closes with RESULT_CANCELED and a reason.
 */
package ag.app.android.view.Payment.apexx

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecurePaymentRequest
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Payment.CvcSheetFragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import com.adyen.checkout.sepa.UiHelpers
import com.solretix.cardinalmobilesdk.Cardinal
import com.solretix.cardinalmobilesdk.models.CardinalActionCode
import com.solretix.cardinalmobilesdk.models.ValidateResponse

/**
 * Pays a bill by card through the Apexx gateway: the guest picks one of their saved cards, gives
 * its security code, and the payment runs (with 3-D Secure where the issuer asks for it). The
 * screen closes with the result for the screen that opened it (see ApexxContract).
 */
class ApexxActivity : BaseActivity(), ApexxView, CvcSheetFragment.CvcListener {
    /**
     * Filled field by field in onCreate, and loadView is called only after every field has been
     * set.
     */
    lateinit var presenter: ApexxPresenter

    /** Cleared while a payment is on its way, so a second tap cannot start another. */
    var readyToPay = true

    private lateinit var cardList: LinearLayout
    private lateinit var loader: ProgressBar
    /**
     * The card whose security code the sheet is asking for; cvcFilled pays with it.
     */
    private var chosenMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as AeroGuestApplication).component
        presenter = ApexxPresenter()
        presenter.v2PaymentApi = component.providesPaymentApiProvider2.get()
        presenter.v6PaymentApi = component.providesV6PaymentApiProvider.get()
        presenter.paymentApi = component.providesPaymentApiProvider.get()
        presenter.preferences = component.preferences()
        presenter.logger = component.providesLoggerProvider.get()
        // A missing extra becomes null here; only the bill is required, because loadView unwraps
        // it with !!.
        presenter.bill = intent.getSerializableExtra("BillKey") as Bill?
        presenter.booking = intent.getSerializableExtra("BookingKey") as ReservationModel?
        presenter.billingAddress = intent.getSerializableExtra("BillingAddressKey") as BillingAddress?
        presenter.user = presenter.preferences.currentUser
        presenter.attachView(this)

        // 24 dp converted to pixels, used as the same padding on all four sides.
        val padding = Utils.convertDpToPixel(24f, this)
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        page.addView(TextView(this).apply { text = Utils.getString(this@ApexxActivity, R.string.checkin_payment) })
        loader = ProgressBar(this)
        page.addView(loader)
        cardList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(cardList)
        setContentView(ScrollView(this).apply { addView(page) })

        // A missing BillKey extra throws here.
        presenter.loadView(presenter.bill!!)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** One row a saved card; a tap asks for its security code. */
    override fun setupView() {
        hideLoading()
        // Clearing first keeps rows from doubling if setupView is called again.
        cardList.removeAllViews()
        for (method in presenter.paymentMethods) {
            cardList.addView(TextView(this).apply {
                // A null brand or number becomes empty, and trim drops the leftover space: brand
                // Visa with no number shows "Visa".
                text = "${method.brand ?: ""} ${method.maskedNumber ?: ""}".trim()
                // Raw pixels, not dp, unlike the page padding.
                setPadding(0, 24, 0, 24)
                setOnClickListener { onCardChosen(method) }
            })
        }
    }

    private fun onCardChosen(method: PaymentMethod) {
        // Taps are ignored while a payment is in progress; hideLoading sets the flag back.
        if (!readyToPay) return
        readyToPay = false
        chosenMethod = method
        val sheet = CvcSheetFragment()
        sheet.listener = this
        UiHelpers.showBottomSheetFragment(sheet, supportFragmentManager)
    }

    override fun cvcFilled(cvv: String?) {
        // Only onCardChosen opens the sheet, and it sets chosenMethod first, so this pays with the
        // tapped card.
        presenter.startPayment(chosenMethod, cvv)
    }

    override fun addInfoForSupport(key: String?, message: String?) {
        addAdditionalSupportInformation(key, message)
    }

    /** The issuer's 3-D Secure challenge runs in the Cardinal SDK; its answer decides the payment. */
    override fun handleLookupResponse(authenticationTransactionId: String?, paReq: String?) {
        addInfoForSupport("3DSChallenge", authenticationTransactionId)
        // cca_continue runs the challenge over this activity, and its callback passes the
        // validation result and server JWT on.
        Cardinal.getInstance().cca_continue(authenticationTransactionId, paReq, this) { _, validateResponse, serverJwt ->
            challengeValidated(validateResponse, serverJwt)
        }
    }

    /** A passed challenge completes the payment with the server; any other answer ends it unauthenticated. */
    fun challengeValidated(validateResponse: ValidateResponse, serverJwt: String?) {
        // Only SUCCESS continues the payment. The request combines the original pay-bill request,
        // the server token, Cardinal's JWT, the lookup's transaction ids (null when there was no
        // lookup) and the booking's hotel id.
        if (validateResponse.actionCode == CardinalActionCode.SUCCESS) {
            val lookup = presenter.threeDSecureLookupResponse
            presenter.v6PaymentApi.continue3dSecure(ThreeDSecurePaymentRequest(presenter.payBillRequest, presenter.threeDSecureServerToken,
                    serverJwt, lookup?.transactionId, lookup?.directoryServerTransactionId, presenter.booking?.hotelId))
                    .enqueue(ChallengePayBillCallback(presenter))
        } else {
            // Any other action code is logged with the bill id as an authentication failure; the
            // screen stays open.
            presenter.logCardinalErrorCode(validateResponse.actionCode.name, validateResponse.errorDescription, presenter.bill?.id, "authentication_failed")
        }
    }

    override fun handleApexxPaymentResult(paymentResult: ApexxPaymentResult) {
        when (paymentResult) {
            is ApexxPaymentResult.Finished -> {
                // The opener reads the payment result under ApexxContract.RESULT_KEY.
                setResult(Activity.RESULT_OK, Intent().putExtra(ApexxContract.RESULT_KEY, paymentResult.result))
                finish()
            }
            is ApexxPaymentResult.Error -> terminate(paymentResult.reason)
        }
    }

    override fun terminate(reason: String?) {
        // A null reason becomes "DefaultError", so the opener always finds a reason.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(ApexxContract.REASON_KEY, reason ?: "DefaultError"))
        finish()
    }

    override fun showLoading() {
        loader.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // The end of loading is what re-enables card taps, including after a failed attempt.
        readyToPay = true
        loader.visibility = View.GONE
    }
}
