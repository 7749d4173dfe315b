package androidx.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/** The phone's lock screen for a test: the prompt on show is passed with the device's credential, as the guest would pass it. */
public final class BiometricPrompts {
    private BiometricPrompts() {
    }

    public static void pass(FragmentActivity activity) {
        new ViewModelProvider(activity).get(BiometricViewModel.class).setAuthenticationResult(
                new BiometricPrompt.AuthenticationResult(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL));
    }
}
