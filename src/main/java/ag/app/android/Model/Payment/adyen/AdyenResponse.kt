/*
 * Holds a payment reply read from JSON: a transaction id, an optional challenge payload and a flag
 * for whether payment finished.
 */
package ag.app.android.Model.Payment.adyen

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AdyenResponse(
    @SerializedName("TransactionId")
    var transactionId: String?=null,
    @SerializedName("AdyenChallengeResponse")
    @Contextual
    var adyenChallengeResponse: AdyenChallengeResponse? = null,
    @SerializedName("PaymentCompleted")
    var paymentCompleted: Boolean = false
)
