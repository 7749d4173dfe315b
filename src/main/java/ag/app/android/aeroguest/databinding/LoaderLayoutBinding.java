package ag.app.android.aeroguest.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The chat's included loader: its root and the animation inside it.
 */
public final class LoaderLayoutBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView loaderView;

    public LoaderLayoutBinding(ConstraintLayout rootView, LottieAnimationView loaderView) {
        this.rootView = rootView;
        this.loaderView = loaderView;
    }
}
