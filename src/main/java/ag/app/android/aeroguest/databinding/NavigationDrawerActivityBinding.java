/*
 * Holds direct references to the views of the navigation drawer screen, found once from an
 * inflated root so callers need no repeated lookups. inflate builds the view tree without a parent
 * and hands it to the private constructor. The constructor casts the root to AgNavigationDrawer
 * and finds the nav bar, the fragment container and five menu entries beneath it.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgNavigationDrawer;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/navigation_drawer_activity.xml.
 */
public final class NavigationDrawerActivityBinding implements ViewBinding {
  @NonNull
  public final AgNavigationDrawer drawerLayout;
  @NonNull
  public final NavBar navBar;
  @NonNull
  public final FrameLayout fragmentLayout;
  @NonNull
  public final TextView menuTrips;
  @NonNull
  public final TextView menuBookAStay;
  @NonNull
  public final TextView menuLoyalty;
  @NonNull
  public final TextView menuProfile;
  @NonNull
  public final TextView menuInteract;

  private NavigationDrawerActivityBinding(View root) {
    // The root itself is the drawer, so this cast throws ClassCastException if the layout's top
    // element is any other type.
    drawerLayout = (AgNavigationDrawer) root;
    navBar = root.findViewById(R.id.nav_bar);
    fragmentLayout = root.findViewById(R.id.fragment_layout);
    menuTrips = root.findViewById(R.id.menu_trips);
    menuBookAStay = root.findViewById(R.id.menu_book_a_stay);
    menuLoyalty = root.findViewById(R.id.menu_loyalty);
    menuProfile = root.findViewById(R.id.menu_profile);
    menuInteract = root.findViewById(R.id.menu_interact);
  }

  @Override
  @NonNull
  public AgNavigationDrawer getRoot() {
    return drawerLayout;
  }

  @NonNull
  public static NavigationDrawerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root element's layout_ attributes, and
    // the new tree stays detached until the caller adds it somewhere.
    return new NavigationDrawerActivityBinding(inflater.inflate(R.layout.navigation_drawer_activity, null, false));
  }
}
