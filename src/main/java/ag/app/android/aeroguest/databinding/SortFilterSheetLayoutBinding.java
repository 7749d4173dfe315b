/*
 * Binds the sort and filter sheet layout. inflate builds R.layout.sort_filter_sheet_layout,
 * optionally adds it to a parent, and hands the result to bind. bind resolves forty child views by
 * ID in a fixed order and then casts the root to LinearLayout. The children include groups of five
 * SelectableBubbleItems for benefits, reviews and featured items, and five numbered StarRating
 * views plus two more StarRatings. They also include five bubbles named for stars, price and
 * distance ordering, a done button, a range slider, and several plain View headings and
 * containers. The first ID not found ends binding with a NullPointerException naming it.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.Hotelbeds.StarRating;
import ag.app.android.view.Components.RangeSliderItem;
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/sort_filter_sheet_layout.xml.
 */
public final class SortFilterSheetLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. It is the parent of all the lookups and
   * not one of the forty children.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Benefit bubbles map one to one onto IDs bs_benefits1 through bs_benefits5. Each is typed
   * SelectableBubbleItem, so a different class under any of these IDs fails at the cast in bind.
   */
  @NonNull
  public final SelectableBubbleItem bsBenefits1;

  @NonNull
  public final SelectableBubbleItem bsBenefits2;

  @NonNull
  public final SelectableBubbleItem bsBenefits3;

  @NonNull
  public final SelectableBubbleItem bsBenefits4;

  @NonNull
  public final SelectableBubbleItem bsBenefits5;

  /**
   * Review bubbles follow the same numbering, bs_review1 through bs_review5.
   */
  @NonNull
  public final SelectableBubbleItem bsReview1;

  @NonNull
  public final SelectableBubbleItem bsReview2;

  @NonNull
  public final SelectableBubbleItem bsReview3;

  @NonNull
  public final SelectableBubbleItem bsReview4;

  @NonNull
  public final SelectableBubbleItem bsReview5;

  /**
   * Featured bubbles map to bs_featured1 through bs_featured5.
   */
  @NonNull
  public final SelectableBubbleItem bsFeatured1;

  @NonNull
  public final SelectableBubbleItem bsFeatured2;

  @NonNull
  public final SelectableBubbleItem bsFeatured3;

  @NonNull
  public final SelectableBubbleItem bsFeatured4;

  @NonNull
  public final SelectableBubbleItem bsFeatured5;

  /**
   * The numbered StarRating views use IDs bs_star_rating1 through bs_star_rating5. Keep them apart
   * from bsStarRating further down, a plain View under the unnumbered bs_star_rating.
   */
  @NonNull
  public final StarRating bsStarRating1;

  @NonNull
  public final StarRating bsStarRating2;

  @NonNull
  public final StarRating bsStarRating3;

  @NonNull
  public final StarRating bsStarRating4;

  @NonNull
  public final StarRating bsStarRating5;

  /**
   * These five bubbles share the SelectableBubbleItem type with the benefit, review and featured
   * bubbles, so only their IDs tell them apart.
   */
  @NonNull
  public final SelectableBubbleItem bsStarsHighToLow;

  @NonNull
  public final SelectableBubbleItem bsStarsLowToHigh;

  @NonNull
  public final SelectableBubbleItem bsPriceLowToHigh;

  @NonNull
  public final SelectableBubbleItem bsPriceHighToLow;

  @NonNull
  public final SelectableBubbleItem bsDistanceFromLocation;

  /**
   * This is the only AgButton in the sheet; bsClearButton is typed as plain View instead.
   */
  @NonNull
  public final AgButton bsDoneButton;

  /**
   * This is the single RangeSliderItem, found under bs_range_slider.
   */
  @NonNull
  public final RangeSliderItem bsRangeSlider;

  @NonNull
  public final View bsClearButton;

  /**
   * Two StarRating views with their own IDs, bs_hostel_rating and bs_boutique_rating, separate
   * from the numbered five.
   */
  @NonNull
  public final StarRating bsHostelRating;

  @NonNull
  public final StarRating bsBoutiqueRating;

  /**
   * This LinearLayout is found under bs_sort_by_layout. As a descendant, it is never the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout bsSortByLayout;

  /**
   * This and the other heading views down to bsFeaturedTextView are typed as plain View, so
   * callers must cast for any widget-specific call.
   */
  @NonNull
  public final View bsSortBy;

  @NonNull
  public final View bsFilterBy;

  @NonNull
  public final View bsReviewTextView;

  @NonNull
  public final View bsPriceForStay;

  @NonNull
  public final View bsStarRating;

  @NonNull
  public final View bsBenefitsTextView;

  @NonNull
  public final View bsFeaturedTextView;

  /**
   * This NestedScrollView is found under bs_main_layout; it is a descendant, so the root
   * LinearLayout encloses it.
   */
  @NonNull
  public final NestedScrollView bsMainLayout;

  /**
   * bs_shadow is the last ID checked in bind, so it is reached only when all thirty-nine earlier
   * lookups succeeded.
   */
  @NonNull
  public final View bsShadow;

  /**
   * Assigns all forty-one references in parameter order, with no checks. The list is positional,
   * so swapping two same-typed arguments, such as two SelectableBubbleItems, compiles but wires
   * the wrong views.
   */
  public SortFilterSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull SelectableBubbleItem bsBenefits1, @NonNull SelectableBubbleItem bsBenefits2, @NonNull SelectableBubbleItem bsBenefits3, @NonNull SelectableBubbleItem bsBenefits4, @NonNull SelectableBubbleItem bsBenefits5, @NonNull SelectableBubbleItem bsReview1, @NonNull SelectableBubbleItem bsReview2, @NonNull SelectableBubbleItem bsReview3, @NonNull SelectableBubbleItem bsReview4, @NonNull SelectableBubbleItem bsReview5, @NonNull SelectableBubbleItem bsFeatured1, @NonNull SelectableBubbleItem bsFeatured2, @NonNull SelectableBubbleItem bsFeatured3, @NonNull SelectableBubbleItem bsFeatured4, @NonNull SelectableBubbleItem bsFeatured5, @NonNull StarRating bsStarRating1, @NonNull StarRating bsStarRating2, @NonNull StarRating bsStarRating3, @NonNull StarRating bsStarRating4, @NonNull StarRating bsStarRating5, @NonNull SelectableBubbleItem bsStarsHighToLow, @NonNull SelectableBubbleItem bsStarsLowToHigh, @NonNull SelectableBubbleItem bsPriceLowToHigh, @NonNull SelectableBubbleItem bsPriceHighToLow, @NonNull SelectableBubbleItem bsDistanceFromLocation, @NonNull AgButton bsDoneButton, @NonNull RangeSliderItem bsRangeSlider, @NonNull View bsClearButton, @NonNull StarRating bsHostelRating, @NonNull StarRating bsBoutiqueRating, @NonNull LinearLayout bsSortByLayout, @NonNull View bsSortBy, @NonNull View bsFilterBy, @NonNull View bsReviewTextView, @NonNull View bsPriceForStay, @NonNull View bsStarRating, @NonNull View bsBenefitsTextView, @NonNull View bsFeaturedTextView, @NonNull NestedScrollView bsMainLayout, @NonNull View bsShadow) {
    this.rootView = rootView;
    this.bsBenefits1 = bsBenefits1;
    this.bsBenefits2 = bsBenefits2;
    this.bsBenefits3 = bsBenefits3;
    this.bsBenefits4 = bsBenefits4;
    this.bsBenefits5 = bsBenefits5;
    this.bsReview1 = bsReview1;
    this.bsReview2 = bsReview2;
    this.bsReview3 = bsReview3;
    this.bsReview4 = bsReview4;
    this.bsReview5 = bsReview5;
    this.bsFeatured1 = bsFeatured1;
    this.bsFeatured2 = bsFeatured2;
    this.bsFeatured3 = bsFeatured3;
    this.bsFeatured4 = bsFeatured4;
    this.bsFeatured5 = bsFeatured5;
    this.bsStarRating1 = bsStarRating1;
    this.bsStarRating2 = bsStarRating2;
    this.bsStarRating3 = bsStarRating3;
    this.bsStarRating4 = bsStarRating4;
    this.bsStarRating5 = bsStarRating5;
    this.bsStarsHighToLow = bsStarsHighToLow;
    this.bsStarsLowToHigh = bsStarsLowToHigh;
    this.bsPriceLowToHigh = bsPriceLowToHigh;
    this.bsPriceHighToLow = bsPriceHighToLow;
    this.bsDistanceFromLocation = bsDistanceFromLocation;
    this.bsDoneButton = bsDoneButton;
    this.bsRangeSlider = bsRangeSlider;
    this.bsClearButton = bsClearButton;
    this.bsHostelRating = bsHostelRating;
    this.bsBoutiqueRating = bsBoutiqueRating;
    this.bsSortByLayout = bsSortByLayout;
    this.bsSortBy = bsSortBy;
    this.bsFilterBy = bsFilterBy;
    this.bsReviewTextView = bsReviewTextView;
    this.bsPriceForStay = bsPriceForStay;
    this.bsStarRating = bsStarRating;
    this.bsBenefitsTextView = bsBenefitsTextView;
    this.bsFeaturedTextView = bsFeaturedTextView;
    this.bsMainLayout = bsMainLayout;
    this.bsShadow = bsShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so layout params on the sheet
   * root are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static SortFilterSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFilterSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view as the sheet root rather than parent,
    // which bind needs. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.sort_filter_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs forty lookups in field order, from bs_benefits1 to bs_shadow, reusing id so the error
   * names the ID that failed. For example, if only bs_done_button were absent, the first
   * twenty-five lookups would succeed and the twenty-sixth would throw, leaving later IDs
   * unchecked. The search covers views below rootView, not rootView itself.
   */
  @NonNull
  public static SortFilterSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.bs_benefits1;
    SelectableBubbleItem bsBenefits1 = ViewBindings.findChildViewById(rootView, id);
    if (bsBenefits1 == null) {
      // getResourceName gives the full package:id/name form, so the message names bs_benefits1
      // rather than a number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_benefits2;
    // This local lacks the 2 suffix but holds bs_benefits2. It is passed in the second benefits
    // slot, so it becomes bsBenefits2; bsReview and bsFeatured below follow the same pattern.
    SelectableBubbleItem bsBenefits = ViewBindings.findChildViewById(rootView, id);
    if (bsBenefits == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_benefits3;
    SelectableBubbleItem bsBenefits3 = ViewBindings.findChildViewById(rootView, id);
    if (bsBenefits3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_benefits4;
    SelectableBubbleItem bsBenefits4 = ViewBindings.findChildViewById(rootView, id);
    if (bsBenefits4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_benefits5;
    SelectableBubbleItem bsBenefits5 = ViewBindings.findChildViewById(rootView, id);
    if (bsBenefits5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_review1;
    SelectableBubbleItem bsReview1 = ViewBindings.findChildViewById(rootView, id);
    if (bsReview1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_review2;
    // Holds bs_review2 and ends up in bsReview2.
    SelectableBubbleItem bsReview = ViewBindings.findChildViewById(rootView, id);
    if (bsReview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_review3;
    SelectableBubbleItem bsReview3 = ViewBindings.findChildViewById(rootView, id);
    if (bsReview3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_review4;
    SelectableBubbleItem bsReview4 = ViewBindings.findChildViewById(rootView, id);
    if (bsReview4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_review5;
    SelectableBubbleItem bsReview5 = ViewBindings.findChildViewById(rootView, id);
    if (bsReview5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_featured1;
    SelectableBubbleItem bsFeatured1 = ViewBindings.findChildViewById(rootView, id);
    if (bsFeatured1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_featured2;
    // Holds bs_featured2 and ends up in bsFeatured2.
    SelectableBubbleItem bsFeatured = ViewBindings.findChildViewById(rootView, id);
    if (bsFeatured == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_featured3;
    SelectableBubbleItem bsFeatured3 = ViewBindings.findChildViewById(rootView, id);
    if (bsFeatured3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_featured4;
    SelectableBubbleItem bsFeatured4 = ViewBindings.findChildViewById(rootView, id);
    if (bsFeatured4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_featured5;
    SelectableBubbleItem bsFeatured5 = ViewBindings.findChildViewById(rootView, id);
    if (bsFeatured5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_star_rating1;
    // The generic return type casts to StarRating at this assignment. A view of another class
    // under this ID throws ClassCastException here, not the NullPointerException used for absence.
    StarRating bsStarRating1 = ViewBindings.findChildViewById(rootView, id);
    if (bsStarRating1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_star_rating2;
    StarRating bsStarRating2 = ViewBindings.findChildViewById(rootView, id);
    if (bsStarRating2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_star_rating3;
    StarRating bsStarRating3 = ViewBindings.findChildViewById(rootView, id);
    if (bsStarRating3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_star_rating4;
    StarRating bsStarRating4 = ViewBindings.findChildViewById(rootView, id);
    if (bsStarRating4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_star_rating5;
    StarRating bsStarRating5 = ViewBindings.findChildViewById(rootView, id);
    if (bsStarRating5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_stars_high_to_low;
    // The ordering bubbles are checked as one block: stars, then price, then distance.
    SelectableBubbleItem bsStarsHighToLow = ViewBindings.findChildViewById(rootView, id);
    if (bsStarsHighToLow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_stars_low_to_high;
    SelectableBubbleItem bsStarsLowToHigh = ViewBindings.findChildViewById(rootView, id);
    if (bsStarsLowToHigh == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_price_low_to_high;
    SelectableBubbleItem bsPriceLowToHigh = ViewBindings.findChildViewById(rootView, id);
    if (bsPriceLowToHigh == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_price_high_to_low;
    SelectableBubbleItem bsPriceHighToLow = ViewBindings.findChildViewById(rootView, id);
    if (bsPriceHighToLow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_distance_from_location;
    SelectableBubbleItem bsDistanceFromLocation = ViewBindings.findChildViewById(rootView, id);
    if (bsDistanceFromLocation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_done_button;
    // Type checks differ in this stretch: AgButton for done, RangeSliderItem for the slider and
    // plain View for clear. Only the first two can fail on a wrong class.
    AgButton bsDoneButton = ViewBindings.findChildViewById(rootView, id);
    if (bsDoneButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_range_slider;
    RangeSliderItem bsRangeSlider = ViewBindings.findChildViewById(rootView, id);
    if (bsRangeSlider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_clear_button;
    View bsClearButton = ViewBindings.findChildViewById(rootView, id);
    if (bsClearButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_hostel_rating;
    // The hostel and boutique ratings are checked after the controls and before the layout and
    // heading views.
    StarRating bsHostelRating = ViewBindings.findChildViewById(rootView, id);
    if (bsHostelRating == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_boutique_rating;
    StarRating bsBoutiqueRating = ViewBindings.findChildViewById(rootView, id);
    if (bsBoutiqueRating == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_sort_by_layout;
    LinearLayout bsSortByLayout = ViewBindings.findChildViewById(rootView, id);
    if (bsSortByLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_sort_by;
    // The views from here through bs_featured_text_view are typed View, so they can fail only by
    // being absent, never on class.
    View bsSortBy = ViewBindings.findChildViewById(rootView, id);
    if (bsSortBy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_filter_by;
    View bsFilterBy = ViewBindings.findChildViewById(rootView, id);
    if (bsFilterBy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_review_text_view;
    View bsReviewTextView = ViewBindings.findChildViewById(rootView, id);
    if (bsReviewTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_price_for_stay;
    View bsPriceForStay = ViewBindings.findChildViewById(rootView, id);
    if (bsPriceForStay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_star_rating;
    View bsStarRating = ViewBindings.findChildViewById(rootView, id);
    if (bsStarRating == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_benefits_text_view;
    View bsBenefitsTextView = ViewBindings.findChildViewById(rootView, id);
    if (bsBenefitsTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_featured_text_view;
    View bsFeaturedTextView = ViewBindings.findChildViewById(rootView, id);
    if (bsFeaturedTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_main_layout;
    // A NestedScrollView is required here, so a plain ScrollView under bs_main_layout would fail
    // the cast.
    NestedScrollView bsMainLayout = ViewBindings.findChildViewById(rootView, id);
    if (bsMainLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_shadow;
    View bsShadow = ViewBindings.findChildViewById(rootView, id);
    if (bsShadow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Arguments follow constructor order. The root is cast to LinearLayout only now, after all
    // children exist, so a wrong root type is reported after any missing ID.
    return new SortFilterSheetLayoutBinding((LinearLayout) rootView, bsBenefits1, bsBenefits, bsBenefits3, bsBenefits4, bsBenefits5, bsReview1, bsReview, bsReview3, bsReview4, bsReview5, bsFeatured1, bsFeatured, bsFeatured3, bsFeatured4, bsFeatured5, bsStarRating1, bsStarRating2, bsStarRating3, bsStarRating4, bsStarRating5, bsStarsHighToLow, bsStarsLowToHigh, bsPriceLowToHigh, bsPriceHighToLow, bsDistanceFromLocation, bsDoneButton, bsRangeSlider, bsClearButton, bsHostelRating, bsBoutiqueRating, bsSortByLayout, bsSortBy, bsFilterBy, bsReviewTextView, bsPriceForStay, bsStarRating, bsBenefitsTextView, bsFeaturedTextView, bsMainLayout, bsShadow);
  }
}
