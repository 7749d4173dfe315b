/*
 * Stand-in for a class of the card provider's 3-D Secure SDK (not served) under its shrunk name, which the NFC share
 * screen's view binding names as the type of its guiding animation: a Lottie animation view.
 */
package com.solretix.a;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class SignatureSpi$ecCVCDSA224 extends LottieAnimationView {
    public SignatureSpi$ecCVCDSA224(Context context) {
        super(context);
    }

    public SignatureSpi$ecCVCDSA224(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
