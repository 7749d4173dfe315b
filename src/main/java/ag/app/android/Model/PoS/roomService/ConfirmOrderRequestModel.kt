/*
 * Request body that confirms a room-service order; Gson writes capitalised keys, and every field
 * may be null.
 */
package ag.app.android.Model.PoS.roomService

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing java.io.Serializable lets it pass through Java serialization, such as Bundle
 * extras.
 */
data class ConfirmOrderRequestModel(
        @SerializedName("OrderId")
        var orderId: String?=null,
        @SerializedName("PaymentDueType")
        var paymentDueType: String?=null,
        @SerializedName("GuestNote")
        var guestNote: String?=null,
        @SerializedName("ReservationNumber")
        var reservationNumber: String?=null
) : Serializable
