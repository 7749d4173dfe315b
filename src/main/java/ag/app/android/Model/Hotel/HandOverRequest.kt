/*
 * Carries a booking handover's hotel, booking numbers, stay dates, sender and receiver contacts as
 * nullable strings defaulting to null, serializable through java.io.
 */
package ag.app.android.Model.Hotel

import java.io.Serializable

data class HandOverRequest(
    var HotelId : String? = null,
    var PMSBookingNumber : String? = null,
    var ReservationNumber : String? = null,
    var StartDate : String? = null,
    var EndDate : String? = null,
    var SenderFirstName : String? = null,
    var SenderLastName : String? = null,
    var SenderIdentifier : String? = null,
    var ReceiverByPhone : String? = null,
    var ReceiverByEmail : String? = null
):Serializable
