package ag.app.android.view.Payment.apexx

/**
 * What the Apexx payment screen hands back to the screen that opened it.
 */
sealed class ApexxResult {
    class Finished(val result: String) : ApexxResult()
    class Error(val reason: String) : ApexxResult()
    object CancelledByUser : ApexxResult()
}
