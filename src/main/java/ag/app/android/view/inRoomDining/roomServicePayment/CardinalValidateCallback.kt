/*
 * Receives a validation result from the Cardinal mobile SDK and hands it to the payment fragment's
 * onValidate, along with the extra string given at construction.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.cardinalmobilesdk.services.CardinalValidateReceiver

internal class CardinalValidateCallback(
    private val fragment: RoomServicePaymentFragment,
    private val extra: String?
) : CardinalValidateReceiver {
    override fun onValidated(validateResponse: ValidateResponse, jwt: String?) {
        // Deliver the result on the UI thread while the fragment is attached
        when {
            // When the fragment has no activity, the else branch calls onValidate directly, on
            // whatever thread the SDK used.
            fragment.activity != null -> fragment.requireActivity().runOnUiThread {
                fragment.onValidate(
                    extra,
                    validateResponse,
                    jwt
                )
            }
            else -> fragment.onValidate(
                extra,
                validateResponse,
                jwt
            )
        }
    }

}
