/*
 * Builds the final payment screen from its arguments: ColorKey, ResultFlag, and on success also
 * TypeKey and ExtraKey. On success it sets the title, description and button label from
 * PaymentType, shows the success image with a short rotation, and lets the button dismiss or
 * finish. On error it shows the same failure text for every type and offers a retry through
 * ReservationLayoutClickListener. The two enums are the values it expects as serialized arguments.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PaymentResultLayoutBinding
import ag.app.android.view.Base.DismissOrFinishPaymentClickListener
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.ReservationLayoutClickListener

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

class PaymentResultFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PaymentResultLayoutBinding.inflate(inflater, container, false)
        //receive Arguments
        val color = arguments?.getInt("ColorKey", Color.BLUE) ?: Color.BLUE
        binding.paymentResultButton.setColor(color)
        var extra: Array<Any?>? = null
        // ResultFlag must hold a PaymentResult. If it is missing, null is cast to the non-null
        // enum and the cast throws.
        when (arguments?.getSerializable("ResultFlag") as PaymentResult) {
            PaymentResult.Success -> {
                // TypeKey is read only on success and follows the same rule as ResultFlag.
                val type = arguments?.getSerializable("TypeKey") as PaymentType
                // ExtraKey is wrapped in a one-element array so it can be spread as a format
                // argument. A missing key gives a null element. Only DirectBooking and RoomService
                // use it.
                extra = arrayOf(arguments?.getString("ExtraKey"))
                when (type) {
                    PaymentType.DirectBooking -> {
                        binding.paymentResultTitle.text = Utils.getString(context, R.string.receipt_success_title)
                        // The spread passes ExtraKey's value as the first format argument of the
                        // string.
                        binding.paymentResultDescription.text = Utils.getString(context, R.string.bookAStay_bookingConfirmation, *extra)
                        binding.paymentResultButton.setButtonText(Utils.getString(context, R.string.common_continue))
                    }
                    PaymentType.RoomService -> {
                        binding.paymentResultTitle.text = Utils.getString(context, R.string.pos_payment_orderPlaced)
                        binding.paymentResultDescription.text = Utils.getString(context, R.string.payment_success_roomService, *extra)
                        binding.paymentResultButton.setButtonText(Utils.getString(context, R.string.common_continue))
                    }
                    PaymentType.CheckIn -> {
                        binding.paymentResultTitle.text = Utils.getString(context, R.string.receipt_success_title)
                        // CheckIn and Booking share this description. Only their button labels
                        // differ.
                        binding.paymentResultDescription.text = Utils.getString(context, R.string.payment_success_checkin)
                        binding.paymentResultButton.setButtonText(Utils.getString(context, R.string.common_checkMeIn))
                    }
                    PaymentType.CheckOut -> {
                        binding.paymentResultTitle.text = Utils.getString(context, R.string.receipt_success_title)
                        binding.paymentResultDescription.text = Utils.getString(context, R.string.payment_success_checkout)
                        binding.paymentResultButton.setButtonText(Utils.getString(context, R.string.common_checkMeOut))
                    }
                    PaymentType.Booking -> {
                        binding.paymentResultTitle.text = Utils.getString(context, R.string.receipt_success_title)
                        binding.paymentResultDescription.text = Utils.getString(context, R.string.payment_success_checkin)
                        // Booking uses "continue" where CheckIn uses "check me in".
                        binding.paymentResultButton.setButtonText(Utils.getString(context, R.string.common_continue))
                    }
                }
                // Glide loads the drawable into the image view for both outcomes.
                Glide.with(this)
                        .load(Utils.getDrawable(context, R.drawable.payment_result_success))
                        .into(binding.paymentResultImage)
                binding.paymentResultImageContainer.background = Utils.getDrawable(context, R.drawable.payment_result_success_bg)

                //add rotation effect to image
                ObjectAnimator.ofFloat(binding.paymentResultImage, View.ROTATION, 25.23f, 0f).let {
                    it.duration = 500
                    it.start()
                }
                // Success and error set different listeners: code 1 here, and code 3 for the
                // retry.
                binding.paymentResultButton.setOnClickListener(DismissOrFinishPaymentClickListener(this, 1))
            }
            PaymentResult.Error -> {
                // This branch reads neither TypeKey nor ExtraKey, so every payment type gets the
                // same failure text.
                binding.paymentResultDescription.text = Utils.getString(context, R.string.payment_failed_tryagain)
                binding.paymentResultTitle.text = Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed)
                Glide.with(this).load(Utils.getDrawable(context, R.drawable.payment_result_error)).into(binding.paymentResultImage)
                binding.paymentResultImageContainer.background = Utils.getDrawable(context, R.drawable.payment_result_error_bg)
                // apply returns the button, so the listener that follows is set on that same
                // button.
                binding.paymentResultButton.apply {
                    setButtonText(Utils.getString(context, R.string.common_tryAgain))
                }.setOnClickListener(ReservationLayoutClickListener(this, 3))
            }
        }

        return binding.rootView
    }

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentResultLayoutBinding

    /**
     * Stored under ResultFlag. Kotlin enums are Serializable, so getSerializable can return them.
     */
    enum class PaymentResult {
        Success,
        Error
    }

    /**
     * Stored under TypeKey. On success it picks the title, description and button label.
     */
    enum class PaymentType
    {
        DirectBooking,
        RoomService,
        CheckIn,
        CheckOut,
        Booking
    }

}
