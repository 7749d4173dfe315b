/*
 * Bundles ten view references into final fields: an image, its container, a card, a Lottie
 * animation, an overlay image, a shimmer container and four text views. It has no root view,
 * lookup or inflate step, so the views come entirely from whoever calls the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class AgKeyMainLayoutBinding {
  public final ImageView image;
  
  public final LinearLayout imageContainer;
  
  public final CardView loader;
  
  public final LottieAnimationView lottieView;
  
  public final ImageView progressOverlay;
  
  public final ShimmerFrameLayout testAnim;
  
  public final TextView textError;
  
  public final TextView textHeader;
  
  public final TextView textMain;
  
  public final TextView videoText;
  
  /**
   * No argument is checked; a null argument leaves that field null for good, since final fields
   * are never reassigned.
   */
  public AgKeyMainLayoutBinding(ImageView image, LinearLayout imageContainer, CardView loader, LottieAnimationView lottieView, ImageView progressOverlay, ShimmerFrameLayout testAnim, TextView textError, TextView textHeader, TextView textMain, TextView videoText) {
    this.image = image;
    this.imageContainer = imageContainer;
    this.loader = loader;
    this.lottieView = lottieView;
    this.progressOverlay = progressOverlay;
    this.testAnim = testAnim;
    this.textError = textError;
    this.textHeader = textHeader;
    this.textMain = textMain;
    this.videoText = videoText;
  }
}
