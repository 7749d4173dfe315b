/*
 * Binds the screen shown when several bookings are found: two benefit texts and images with their
 * layouts, a count label and value, a title, an add button, and a ViewPager next to a
 * BubblePageIndicator from an external library. inflate creates the tree from the layout resource
 * and passes it to bind. bind resolves all twelve child views by id and gives them, with the root,
 * to the public constructor. Every field is final and non-null, so code holding an instance can
 * use any view without further checks.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;

/**
 * Binds layout/grab_determine_muliple_bookings_layout.xml.
 */
public final class GrabDetermineMulipleBookingsLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast, and bind throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView avoidPaperworkText;

  @NonNull
  public final TextView curatedExperiencesText;

  @NonNull
  public final TextView bookingsLeftText;

  @NonNull
  public final TextView bookingsLeftContent;

  @NonNull
  public final TextView foundMultipleBookingsTitle;

  @NonNull
  public final AgButton addToTripsButton;

  /**
   * This class sets no adapter on the pager and does not connect the pager to the indicator;
   * callers holding the binding do both.
   */
  @NonNull
  public final ViewPager multipleBookingsViewpager;

  @NonNull
  public final BubblePageIndicator circleIndicator;

  @NonNull
  public final LinearLayout benefitOneLayout;

  @NonNull
  public final LinearLayout benefitTwoLayout;

  @NonNull
  public final ImageView avoidPaperworkImage;

  @NonNull
  public final ImageView curatedExperiencesImage;

  /**
   * Public, so the binding can also be assembled from views found by other means; it stores the
   * references as given and checks nothing, so non-null holds only as far as callers honour the
   * annotations.
   */
  public GrabDetermineMulipleBookingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView avoidPaperworkText, @NonNull TextView curatedExperiencesText, @NonNull TextView bookingsLeftText, @NonNull TextView bookingsLeftContent, @NonNull TextView foundMultipleBookingsTitle, @NonNull AgButton addToTripsButton, @NonNull ViewPager multipleBookingsViewpager, @NonNull BubblePageIndicator circleIndicator, @NonNull LinearLayout benefitOneLayout, @NonNull LinearLayout benefitTwoLayout, @NonNull ImageView avoidPaperworkImage, @NonNull ImageView curatedExperiencesImage) {
    this.rootView = rootView;
    this.avoidPaperworkText = avoidPaperworkText;
    this.curatedExperiencesText = curatedExperiencesText;
    this.bookingsLeftText = bookingsLeftText;
    this.bookingsLeftContent = bookingsLeftContent;
    this.foundMultipleBookingsTitle = foundMultipleBookingsTitle;
    this.addToTripsButton = addToTripsButton;
    this.multipleBookingsViewpager = multipleBookingsViewpager;
    this.circleIndicator = circleIndicator;
    this.benefitOneLayout = benefitOneLayout;
    this.benefitTwoLayout = benefitTwoLayout;
    this.avoidPaperworkImage = avoidPaperworkImage;
    this.curatedExperiencesImage = curatedExperiencesImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabDetermineMulipleBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabDetermineMulipleBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_determine_muliple_bookings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabDetermineMulipleBookingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.avoid_paperwork_text;
    TextView avoidPaperworkText = ViewBindings.findChildViewById(rootView, id);
    if (avoidPaperworkText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.curated_experiences_text;
    TextView curatedExperiencesText = ViewBindings.findChildViewById(rootView, id);
    if (curatedExperiencesText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bookings_left_text;
    TextView bookingsLeftText = ViewBindings.findChildViewById(rootView, id);
    if (bookingsLeftText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bookings_left_content;
    TextView bookingsLeftContent = ViewBindings.findChildViewById(rootView, id);
    if (bookingsLeftContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.found_multiple_bookings_title;
    TextView foundMultipleBookingsTitle = ViewBindings.findChildViewById(rootView, id);
    if (foundMultipleBookingsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_to_trips_button;
    AgButton addToTripsButton = ViewBindings.findChildViewById(rootView, id);
    if (addToTripsButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.multiple_bookings_viewpager;
    ViewPager multipleBookingsViewpager = ViewBindings.findChildViewById(rootView, id);
    if (multipleBookingsViewpager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.circle_indicator;
    BubblePageIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
    if (circleIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.benefit_one_layout;
    LinearLayout benefitOneLayout = ViewBindings.findChildViewById(rootView, id);
    if (benefitOneLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.benefit_two_layout;
    LinearLayout benefitTwoLayout = ViewBindings.findChildViewById(rootView, id);
    if (benefitTwoLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.avoid_paperwork_image;
    ImageView avoidPaperworkImage = ViewBindings.findChildViewById(rootView, id);
    if (avoidPaperworkImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.curated_experiences_image;
    ImageView curatedExperiencesImage = ViewBindings.findChildViewById(rootView, id);
    if (curatedExperiencesImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when all twelve lookups succeed; the root cast then requires the layout's top
    // element to be a LinearLayout, matching the rootView field type.
    return new GrabDetermineMulipleBookingsLayoutBinding((LinearLayout) rootView, avoidPaperworkText, curatedExperiencesText, bookingsLeftText, bookingsLeftContent, foundMultipleBookingsTitle, addToTripsButton, multipleBookingsViewpager, circleIndicator, benefitOneLayout, benefitTwoLayout, avoidPaperworkImage, curatedExperiencesImage);
  }
}
