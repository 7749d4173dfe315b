package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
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
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView countIndicator;

  @NonNull
  public final TextView sizeIndicator;

  @NonNull
  public final FullScreenNavbar navbar;

  @NonNull
  public final AgSideScrollerRecyclerView innerMainImage;

  @NonNull
  public final AgSideScrollerRecyclerView imageList;

  @NonNull
  public final TextView innerViewPagerSizeIndicator;

  @NonNull
  public final TextView innerViewPagerCountIndicator;

  @NonNull
  public final FullScreenNavbar navBar;

  public PropertyImagesActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ViewPager viewPager, @NonNull TextView countIndicator, @NonNull TextView sizeIndicator, @NonNull FullScreenNavbar navbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
    this.countIndicator = countIndicator;
    this.sizeIndicator = sizeIndicator;
    this.navbar = navbar;
    this.innerMainImage = null;
    this.imageList = null;
    this.innerViewPagerSizeIndicator = null;
    this.innerViewPagerCountIndicator = null;
    this.navBar = null;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyImagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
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
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inner_main_image;
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inner_view_pager_count_indicator;
    TextView countIndicator = ViewBindings.findChildViewById(rootView, id);
    if (countIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inner_view_pager_size_indicator;
    TextView sizeIndicator = ViewBindings.findChildViewById(rootView, id);
    if (sizeIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    FullScreenNavbar navbar = ViewBindings.findChildViewById(rootView, id);
    if (navbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PropertyImagesActivityBinding((ConstraintLayout) rootView, recyclerView, viewPager, countIndicator, sizeIndicator, navbar);
  }
}
