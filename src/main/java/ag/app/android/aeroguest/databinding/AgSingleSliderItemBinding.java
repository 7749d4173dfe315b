package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_single_slider_item.xml.
 */
public final class AgSingleSliderItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final RangeSeekBar singleSlider;

  @NonNull
  public final TextView sliderTopTextview;

  @NonNull
  public final TextView redeemText;

  public AgSingleSliderItemBinding(@NonNull TextView rootView, @NonNull RangeSeekBar singleSlider, @NonNull TextView sliderTopTextview) {
    this.rootView = rootView;
    this.singleSlider = singleSlider;
    this.sliderTopTextview = sliderTopTextview;
    this.redeemText = null;
  }

  @Override
  @NonNull
  public TextView getRoot() {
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
    return new AgSingleSliderItemBinding((TextView) rootView, singleSlider, sliderTopTextview);
  }
}
