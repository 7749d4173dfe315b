/*
 * Presents a full-screen gallery of a property's images, with a ViewPager for the large image and
 * a horizontal RecyclerView strip of thumbnails from the same list. onCreate binds the views,
 * pulls dependencies from the application component and loads PropertyImages from HotelDb under
 * "PROPERTY_IMAGES". When there are images, it opens the pager at the stored image number and
 * shows a "n / total" counter. The window allows free rotation while open. Leaving by back or the
 * close button restores portrait and sends the image number back as the "result" extra.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.AnimUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PropertyImagesActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.FullScreenNavbar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Implements both adapters' listener interfaces so the activity itself is passed as the listener
 * to each.
 */
public class PropertyImagesActivity extends BaseActivity implements PropertyImageViewPagerAdapter.PropertyImageListener, PropertyImagesAdapter.IBookAStayPropertyImagesAdapter {

    public PropertyImageViewPagerAdapter pagerAdapter;
    /**
     * Set in onCreate and never null afterwards; supplies the image list, the starting page and
     * the value returned on back.
     */
    public PropertyImages propertyImages;
    public PropertyImagesActivityBinding binding;
    public PropertyImagesAdapter recyclerAdapter;
    public LinearLayoutManager linearLayoutManager;

    @Override
    public void onBackPressed() {
        // Restores portrait before leaving, since onCreate allows full-sensor rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The launching intent is reused as the result, so its existing extras go back together
        // with "result". It is set before the base call finishes the activity, which hands the
        // result on.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("result", propertyImages.getImageNumber());
        setResult(Activity.RESULT_OK, returnIntent);
        super.onBackPressed();
        finishAfterTransition();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition waits until it is explicitly started again through the
        // postponed-transition API.
        ActivityCompat.postponeEnterTransition(this);
        View view = getLayoutInflater().inflate(R.layout.property_images_activity, null, false);
        // Same lookup chain as a generated binding: i holds the ID being checked so the exception
        // can name the first missing view; numbercounter is only checked for presence.
        int i = R.id.image_list;
        RecyclerView imageList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.image_list);
        if (imageList != null) {
            i = R.id.inner_main_image;
            ViewPager innerMainImage = (ViewPager) ViewBindings.findChildViewById(view, R.id.inner_main_image);
            if (innerMainImage != null) {
                i = R.id.inner_view_pager_count_indicator;
                TextView countIndicator = (TextView) ViewBindings.findChildViewById(view, R.id.inner_view_pager_count_indicator);
                if (countIndicator != null) {
                    i = R.id.inner_view_pager_size_indicator;
                    TextView sizeIndicator = (TextView) ViewBindings.findChildViewById(view, R.id.inner_view_pager_size_indicator);
                    if (sizeIndicator != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        i = R.id.nav_bar;
                        FullScreenNavbar navbar = (FullScreenNavbar) ViewBindings.findChildViewById(view, R.id.nav_bar);
                        if (navbar != null) {
                            i = R.id.numbercounter;
                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.numbercounter)) != null) {
                                binding = new PropertyImagesActivityBinding(rootLayout, imageList, innerMainImage, countIndicator, sizeIndicator, navbar);
                                // Content view is set before the base-class fields (preferences,
                                // loggers, APIs, UserDb) are filled from the application
                                // component.
                                setContentView(rootLayout);
                                setTheme(R.style.PropertyImage_base);
                                DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
                                preferences = component.preferences();
                                oneSignalManager = component.oneSignalManager();
                                fontProvider = component.fontProvider.get();
                                v2SecurityApi = component.providesSecurityApiProvider.get();
                                v2UserApi = component.providesUserApiV2Provider.get();
                                agLogger = component.providesLoggerProvider.get();
                                userDb = component.userDbProvider.get();
                                HotelDb hotelDb = component.hotelDbProvider.get();
                                PropertyImages images = null;
                                try {
                                    // Any exception while reading or converting the stored images
                                    // is caught here, leaving images null.
                                    images = (PropertyImages) hotelDb.db.getData("PROPERTY_IMAGES", PropertyImages.class);
                                } catch (Exception e) {
                                    // Unreadable stored images are left as null
                                }
                                // Missing or unreadable images open an empty gallery.
                                propertyImages = images != null ? images : new PropertyImages(null);
                                List<String> subSet = propertyImages.getImages();
                                // With no images, no adapters are attached and the counter texts
                                // keep their layout values.
                                if (!Utils.isCollectionEmpty(subSet)) {
                                    pagerAdapter = new PropertyImageViewPagerAdapter(subSet, getBaseContext(), this, this);
                                    recyclerAdapter = new PropertyImagesAdapter(subSet, getBaseContext(), this);
                                    binding.innerMainImage.setAdapter(pagerAdapter);
                                    // Adapter is set first so the stored index has pages to refer
                                    // to; ViewPager clamps an index beyond the last page.
                                    binding.innerMainImage.setCurrentItem(propertyImages.getImageNumber());
                                    linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                                    linearLayoutManager.setSmoothScrollbarEnabled(true);
                                    binding.imageList.setLayoutManager(linearLayoutManager);
                                    binding.imageList.setAdapter(recyclerAdapter);
                                    // Counter text, e.g. eight images opened at index 2 show " 3"
                                    // and " / 8 ".
                                    binding.innerViewPagerSizeIndicator.setText(String.format(" / %s ", pagerAdapter.getCount()));
                                    binding.innerViewPagerCountIndicator.setText(String.format(" %s", binding.innerMainImage.getCurrentItem() + 1));
                                    binding.innerMainImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            // Converts the zero-based page to the one-based number
                                            // shown.
                                            binding.innerViewPagerCountIndicator.setText(String.format(" %s", position + 1));
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }
                                    });
                                }
                                // Runs whether or not images were found, so the strip and nav-bar
                                // buttons are always revealed.
                                showImages();
                                getWindow().setStatusBarColor(Utils.getColor(PropertyImagesActivity.this, R.color.default_background_color));
                                binding.navBar.setOnCloseButtonClickedListener(closeView -> {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    onBackPressed();
                                });
                                Window win = getWindow();
                                // Drops the translucent status bar and lets the window draw its
                                // background, so the black colour set next is shown; it replaces
                                // the colour set just above.
                                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                win.setStatusBarColor(Utils.getColor(this, R.color.AG_Black));
                                // Lets the gallery follow the sensor in any orientation while it
                                // is open.
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Support context is set on each resume, to the Book feature and Images sub-feature.
        supportFeatureContext = SupportEnums.SupportFeatures.Book.label;
        subSupportFeatureContext = SupportEnums.SubSupportFeatures.Images.name();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Saves the current pager page under "page".
        outState.putInt("page", binding.innerMainImage.getCurrentItem());
    }

    /**
     * Slides the thumbnail strip up and animates the nav bar's close and support buttons into
     * view.
     */
    public void showImages() {
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.sheet_slide_up);
        startImageRecyclerAnimation(slideUp, View.VISIBLE);
        AnimUtils.animateVisibility(binding.navBar.getBinding().closeButtonView, View.VISIBLE, binding.navBar.getContext());
        AnimUtils.animateVisibility(binding.navBar.getBinding().supportAction, View.VISIBLE, binding.navBar.getContext());
    }

    /**
     * The int argument is a View visibility constant applied to the strip. beginDelayedTransition
     * on the root animates the resulting layout change while the strip also plays the given
     * animation.
     */
    public void startImageRecyclerAnimation(Animation animation, int view) {
        Transition slide = new Slide(Gravity.BOTTOM);
        slide.setDuration(500);
        slide.addTarget(binding.imageList);

        TransitionManager.beginDelayedTransition(binding.rootView);
        binding.imageList.startAnimation(animation);
        binding.imageList.setVisibility(view);
    }

}
