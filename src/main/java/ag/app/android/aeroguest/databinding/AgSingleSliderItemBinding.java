/*
 * Exposes a single slider item, a range seek bar and two text views, as fields after confirming
 * that each one exists. The inflate overloads inflate the layout and pass its top view to bind,
 * which finds each required child, throws if one is absent, and builds the binding. The binding's
 * root is then taken from the first text view's parent rather than from the view that bind
 * received.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.jaygoo.widget.RangeSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_single_slider_item.xml.
 */
public final class AgSingleSliderItemBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView redeemText;

  @NonNull
  public final RangeSeekBar singleSlider;

  @NonNull
  public final TextView sliderTopTextview;

  public AgSingleSliderItemBinding(@NonNull TextView redeemText, @NonNull RangeSeekBar singleSlider, @NonNull TextView sliderTopTextview) {
    // The root is the direct parent of redeemText, not a passed-in view, so redeemText must
    // already sit inside a ViewGroup when this runs. If redeemText were nested below the inflated
    // top view, getRoot would return that inner group instead.
    this.rootView = (ViewGroup) redeemText.getParent();
    this.redeemText = redeemText;
    this.singleSlider = singleSlider;
    this.sliderTopTextview = sliderTopTextview;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AgSingleSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgSingleSliderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_single_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgSingleSliderItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order redeem_text, single_slider, slider_top_textview, and the
    // first one absent ends the bind with an exception naming its resource id.
    id = R.id.redeem_text;
    TextView redeemText = ViewBindings.findChildViewById(rootView, id);
    if (redeemText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.single_slider;
    RangeSeekBar singleSlider = ViewBindings.findChildViewById(rootView, id);
    if (singleSlider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.slider_top_textview;
    TextView sliderTopTextview = ViewBindings.findChildViewById(rootView, id);
    if (sliderTopTextview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgSingleSliderItemBinding(redeemText, singleSlider, sliderTopTextview);
  }
}
