/*
 * Wraps the property_images_activity layout, rooted in a ConstraintLayout, and exposes an image
 * list, a ViewPager, two indicator texts and a full-screen nav bar. Views come from inflate or are
 * supplied by the caller, and bind resolves them. It checks the five ids in declaration order and
 * throws on the first missing one, so bind never returns a partially filled binding. Every field
 * is final and set once in the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.FullScreenNavbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Binds layout/property_images_activity.xml.
 */
public final class PropertyImagesActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ViewPager innerMainImage;

  /**
   * Nothing in this class writes to the two indicator texts or links them to innerMainImage; any
   * such wiring happens outside the binding.
   */
  @NonNull
  public final TextView innerViewPagerCountIndicator;

  @NonNull
  public final TextView innerViewPagerSizeIndicator;

  @NonNull
  public final FullScreenNavbar navBar;

  public PropertyImagesActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView imageList, @NonNull ViewPager innerMainImage, @NonNull TextView innerViewPagerCountIndicator, @NonNull TextView innerViewPagerSizeIndicator, @NonNull FullScreenNavbar navBar) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.innerMainImage = innerMainImage;
    this.innerViewPagerCountIndicator = innerViewPagerCountIndicator;
    this.innerViewPagerSizeIndicator = innerViewPagerSizeIndicator;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyImagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout
    // parameters derived from a parent until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyImagesActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.property_images_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyImagesActivityBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.image_list;
    RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
    if (imageList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inner_main_image;
    ViewPager innerMainImage = ViewBindings.findChildViewById(rootView, id);
    if (innerMainImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inner_view_pager_count_indicator;
    TextView innerViewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
    if (innerViewPagerCountIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inner_view_pager_size_indicator;
    TextView innerViewPagerSizeIndicator = ViewBindings.findChildViewById(rootView, id);
    if (innerViewPagerSizeIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nav_bar id is searched only inside this layout's own tree, so the same id used by the
    // facilities fragment binding does not interfere with this lookup.
    id = R.id.nav_bar;
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The ConstraintLayout cast requires the layout root to be of that type. The lookups search
    // only beneath the root, so none of the ids above can ever match the root itself.
    return new PropertyImagesActivityBinding((ConstraintLayout) rootView, imageList, innerMainImage, innerViewPagerCountIndicator, innerViewPagerSizeIndicator, navBar);
  }
}
