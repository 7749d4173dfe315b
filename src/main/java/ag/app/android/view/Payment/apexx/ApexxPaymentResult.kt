package ag.app.android.view.Payment.apexx

/**
 * How an Apexx card payment ended: finished with the gateway's result ("Authorised" when paid), or
 * failed with its reason code ("DefaultError" when it gave none).
 */
sealed class ApexxPaymentResult {
    class Finished(val result: String) : ApexxPaymentResult()
    class Error(val reason: String) : ApexxPaymentResult()
}
