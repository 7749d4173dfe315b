package ag.app.android.view.Payment.apexx

/**
 * Told how the Apexx payment screen ended.
 */
interface ApexxCallback {
    fun onApexxResult(result: ApexxResult)
}
