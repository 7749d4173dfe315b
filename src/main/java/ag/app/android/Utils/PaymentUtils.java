/*
 * Turns a payment error code into a snackbar message and posts it on the default EventBus for
 * whichever subscriber displays it. postErrorMessage first records the code as support information
 * on a BaseActivity. It then picks a prefix and suffix string pair for the code and passes them to
 * showPaymentErrorSnackbar, which joins them with a code appendix, styles the text and posts it.
 * For ag02 on an activity that is a PaymentView, an error sheet is shown instead of a snackbar.
 * formatPaymentString separately renders an amount with two decimals in the default locale.
 */
package ag.app.android.Utils;

import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.Model.PaymentErrorMessage;
import ag.app.android.R;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Payment.PayFragment.PaymentView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Utils class
 * <p>
 * Static method(s) to format payment error messages
 */
public final class PaymentUtils {

    /**
     * A null activity does nothing. Support information is recorded before the switch, so a code
     * that falls to the default branch and shows nothing still leaves its code on a BaseActivity.
     */
    public static void postErrorMessage(Activity activity, PaymentErrorMessage.AGErrorCode errorCode) {
        if (activity == null) {
            return;
        }
        String errorCodeString = errorCode.getCode();
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).addAdditionalSupportInformation("AGError", errorCodeString);
        }

        // All string lookups use the application context, and the snackbar builder formats the
        // code appendix with this same context.
        Context context = activity.getApplicationContext();
        // Several codes share one prefix and suffix pair. The case groups differ only in which
        // pair they pass and, for one group, in the snackbar type.
        switch (errorCode) {
            case ag09:
            case ag19:
                showPaymentErrorSnackbar(
                    Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                    Utils.getString(context, R.string.payment_errorSuffix_tryOtherMethodContactBank),
                    errorCode.getCode(), false, context);
                break;
            case ag07:
            case ag14:
                showPaymentErrorSnackbar(
                    Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                    Utils.getString(context, R.string.payment_errorSuffix_tryOtherMethodContactBank),
                    errorCode.getCode(), false, context);
                break;
            case ag12:
                showPaymentErrorSnackbar(
                    Utils.getString(context, R.string.payment_errorPrefix_notSupported),
                    Utils.getString(context, R.string.payment_errorSuffix_tryOtherMethod),
                    errorCode.getCode(), false, context);
                break;
            case ag06:
                showPaymentErrorSnackbar(
                    Utils.getString(context, R.string.payment_errorPrefix_cardExpired),
                    Utils.getString(context, R.string.payment_errorSuffix_cardDetailsTryAgain),
                    errorCode.getCode(), false, context);
                break;
            case ag03:
                showPaymentErrorSnackbar(
                    Utils.getString(context, R.string.payment_errorPrefix_paymentMethodNotAuthenticated),
                    Utils.getString(context, R.string.payment_errorSuffix_cardDetailsTryOtherMethod),
                    errorCode.getCode(), false, context);
                break;
            case ag13:
            case ag17:
                showPaymentErrorSnackbar(
                        Utils.getString(context, R.string.payment_errorPrefix_paymentMethodNotAuthenticated),
                        Utils.getString(context, R.string.payment_errorSuffix_tryOtherMethodContactBank),
                        errorCode.getCode(), false, context);
                break;
            case ag01:
                showPaymentErrorSnackbar(
                        Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                        Utils.getString(context, R.string.payment_errorSuffix_tryOtherMethodWaitAFewMinutes),
                        errorCode.getCode(), false, context);
                break;
            // This is the only group that passes true, so its message gets the "ErrorSnackBar"
            // type and an underline. Every other case passes false.
            case ag0:
            case ag00:
            case ag11:
            case ag25:
            case ag21:
            case ag22:
            case ag23:
            case ag24:
                showPaymentErrorSnackbar(
                        Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                        Utils.getString(context, R.string.payment_errorSuffix_contactSupport),
                        errorCode.getCode(), true, context);
                break;
            case ag04:
            case ag05:
                showPaymentErrorSnackbar(
                        Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                        Utils.getString(context, R.string.payment_errorSuffix_cardDetailsTryOtherMethod),
                        errorCode.getCode(), false, context);
                break;
            case ag08:
                showPaymentErrorSnackbar(
                        Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                        Utils.getString(context, R.string.payment_errorSuffix_cardDetailsTryAgain),
                        errorCode.getCode(), false, context);
                break;
            case ag10:
                showPaymentErrorSnackbar(
                        Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                        Utils.getString(context, R.string.payment_errorSuffix_waitAFewMinutes),
                        errorCode.getCode(), false, context);
                break;
            case ag16:
            case ag18:
            case ag20:
            case ag26:
                showPaymentErrorSnackbar(
                        Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                        Utils.getString(context, R.string.payment_errorSuffix_tryOtherMethodContactBank),
                        errorCode.getCode(), false, context);
                break;
            case ag15:
                showPaymentErrorSnackbar(
                        Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                        Utils.getString(context, R.string.payment_errorSuffix_contactBank),
                        errorCode.getCode(), false, context);
                break;
            case ag02:
                // ag02 is the only code whose handling depends on the activity: a PaymentView
                // shows its own error sheet and no snackbar is posted.
                if (activity instanceof PaymentView) {
                    ((PaymentView)activity).showPaymentErrorSheet();
                } else {
                    showPaymentErrorSnackbar(
                            Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed),
                            Utils.getString(context, R.string.payment_errorSuffix_tryOtherMethodContactBank),
                            errorCode.getCode(), false, context);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds prefix, space, ending, space, then payment_error_endingText formatted with the code.
     * Example: a 10-character prefix, 20-character ending, 4-character code and 12-character
     * appendix give a 44-character message: prefix at 0–9, space at 10, ending at 11–30, space at
     * 31 and appendix at 32–43.
     */
    public static void showPaymentErrorSnackbar(String prefix, String ending, String errorCode, boolean isErrorSnackbar, Context context) {
        CustomSnackbarMessage customSnackbarMessage = new CustomSnackbarMessage();
        if (isErrorSnackbar) {
            customSnackbarMessage.setSnackbarType("ErrorSnackBar");
        } else {
            customSnackbarMessage.setSnackbarType("PaymentErrorSnackBarType");
        }
        String errorCodeAppendix = context.getString(R.string.payment_error_endingText, errorCode);
        ending = String.format("%s %s", ending, errorCodeAppendix);
        final String errorMsg = String.format("%s %s", prefix, ending);
        SpannableString spannable = new SpannableString(errorMsg);

        // The underline runs from prefix.length() - 1 up to the space before the appendix. In the
        // example that is 9 to 31, covering the last prefix character through the end of the
        // original ending. An empty prefix would make the start -1.
        if (isErrorSnackbar) {
            spannable.setSpan(
                new UnderlineSpan(),
                prefix.length() - 1,
                spannable.length() - 1 - errorCodeAppendix.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // ending already holds the space and the appendix, so the start equals the message length
        // minus the code length. The bold therefore covers the last errorCode.length() characters,
        // which is 40 to 44 in the example.
        spannable.setSpan(
            new StyleSpan(Typeface.BOLD),
            prefix.length() + 1 + ending.length() - errorCode.length(),
            spannable.length(),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        customSnackbarMessage.setSpannableMessage(spannable);
        // Posting is the only output; what appears on screen depends on a subscriber for
        // CustomSnackbarMessage on the default bus.
        EventBus.getDefault().post(customSnackbarMessage);
    }

    /**
     * The default locale sets the separator, so 3.456 gives "3.46" in English and "3,46" in
     * German, unlike getPriceString, which always uses a comma.
     */
    public static String formatPaymentString(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
