package ag.app.android.view.Payment.PayFragment

import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.V2PaymentApi
import ag.app.android.Integration.api.V3BookingApi
import ag.app.android.Integration.api.V6PaymentApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Model.Payment.Bill
import ag.app.android.mvp.BasePresenter

import android.content.Context

import javax.inject.Inject

/**
 * Dependencies arrive by field injection after construction, so reading any lateinit field before
 * the injector runs throws UninitializedPropertyAccessException. The callbacks in this package
 * read context, logger and view through this presenter.
 */
class PaymentPresenter @Inject constructor() : BasePresenter<PaymentView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var bookingApi: V3BookingApi

    @Inject
    lateinit var paymentApi: PaymentApi

    @Inject
    lateinit var v2PaymentApi: V2PaymentApi

    @Inject
    lateinit var v6PaymentApi: V6PaymentApi

    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var paymentDb: PaymentDb

    @Inject
    lateinit var bookingsDb: BookingsDb

    @Inject
    lateinit var hotelDb: HotelDb

    /**
     * This is state shared with the view, and each value stays null until it is set.
     */
    var bill: Bill? = null;
    var reservationModel: ReservationModel? = null
    var hotelBedsImage: String? = null

    var hotel: Hotel? = null
}
