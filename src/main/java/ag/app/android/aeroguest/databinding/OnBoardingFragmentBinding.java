/*
 * Gives typed access to the onboarding screen: a ViewPager, a BubblePageIndicator, an AgButton and
 * a view typed only as View, all under a LinearLayout root. inflate creates the tree and passes it
 * to bind. bind finds each view by id and throws NullPointerException at the first missing one.
 * The binding only holds references and does not connect the indicator to the pager.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;

/**
 * Binds layout/on_boarding_fragment.xml.
 */
public final class OnBoardingFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as View, so an element of any class with this id satisfies bind, but callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View onboardingCompleteView;

  @NonNull
  public final AgButton gotItButton;

  @NonNull
  public final ViewPager onboardingViewPager;

  @NonNull
  public final BubblePageIndicator viewPagerCountIndicator;

  public OnBoardingFragmentBinding(@NonNull LinearLayout rootView, @NonNull View onboardingCompleteView, @NonNull AgButton gotItButton, @NonNull ViewPager onboardingViewPager, @NonNull BubblePageIndicator viewPagerCountIndicator) {
    this.rootView = rootView;
    this.onboardingCompleteView = onboardingCompleteView;
    this.gotItButton = gotItButton;
    this.onboardingViewPager = onboardingViewPager;
    this.viewPagerCountIndicator = viewPagerCountIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and returning the parent; the addView below
    // attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.on_boarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.onboarding_complete_view;
    View onboardingCompleteView = ViewBindings.findChildViewById(rootView, id);
    if (onboardingCompleteView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.got_it_button;
    AgButton gotItButton = ViewBindings.findChildViewById(rootView, id);
    if (gotItButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.onboarding_view_pager;
    ViewPager onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
    if (onboardingViewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.view_pager_count_indicator;
    // BubblePageIndicator comes from an external library, so the layout must declare that class or
    // a subclass for this assignment to succeed.
    BubblePageIndicator viewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerCountIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Arguments follow the constructor's order. Because the second to fourth parameters have
    // distinct types, swapping them fails to compile, but any view compiles in the View-typed
    // first slot.
    return new OnBoardingFragmentBinding((LinearLayout) rootView, onboardingCompleteView, gotItButton, onboardingViewPager, viewPagerCountIndicator);
  }
}
