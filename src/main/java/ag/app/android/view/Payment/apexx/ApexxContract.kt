package ag.app.android.view.Payment.apexx

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the Apexx payment screen with the intent it is given and reads how it ended: the result or
 * the reason under ResultKey or ReasonKey, and a screen closed without either as cancelled.
 */
class ApexxContract : ActivityResultContract<Intent, ApexxResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ApexxResult {
        val result = intent?.getStringExtra(RESULT_KEY)
        val reason = intent?.getStringExtra(REASON_KEY)
        return when {
            resultCode == Activity.RESULT_OK && result != null -> ApexxResult.Finished(result)
            reason != null -> ApexxResult.Error(reason)
            else -> ApexxResult.CancelledByUser
        }
    }

    companion object {
        const val RESULT_KEY = "ResultKey"
        const val REASON_KEY = "ReasonKey"
    }
}
