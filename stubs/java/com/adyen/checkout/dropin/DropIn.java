/*
 * Stand-in for the Adyen Checkout drop-in, a payment provider's card form and service (billing, not rebuilt): only
 * the members the app calls. No card can be entered, so every payment it is asked for ends refused (unpaid).
 */
package com.adyen.checkout.dropin;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import com.adyen.checkout.components.model.PaymentMethodsApiResponse;
import java.util.Map;
import java.util.WeakHashMap;

public class DropIn {
    private static final Map<ActivityResultLauncher<Intent>, DropInCallback> callbacks = new WeakHashMap<>();

    public static ActivityResultLauncher<Intent> registerForDropInResult(Fragment fragment, DropInCallback callback) {
        ActivityResultLauncher<Intent> launcher = fragment.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> { });
        callbacks.put(launcher, callback);
        return launcher;
    }

    /** The payment is refused, as the provider answers a payment it could not take. */
    public static void startPayment(Fragment fragment, ActivityResultLauncher<Intent> launcher,
                                    PaymentMethodsApiResponse paymentMethods, DropInConfiguration configuration) {
        DropInCallback callback = callbacks.get(launcher);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onDropInResult(new DropInResult.Finished("Refused")));
    }
}
