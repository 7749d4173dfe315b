/*
 * Holds the views of a receipts screen in one of two layout shapes, picked by which constructor
 * builds it. Each field is typed by a supertype common to both shapes, so the same holder fits
 * either one.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgNavigationDrawer;
import ag.app.android.view.Components.NavBar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ReceiptsActivityBinding {
    public final ViewGroup rootView;
    public final ConstraintLayout activityContent;
    public final ViewGroup drawerLayout;
    public final View fragmentLayout;
    public final NavBar navBar;
    public final View printerLayout;

    /**
     * Shape with a ConstraintLayout root, where drawerLayout is a NestedScrollView and
     * fragmentLayout and printerLayout are TextViews.
     */
    public ReceiptsActivityBinding(ConstraintLayout activityContent, NavBar navBar, ConstraintLayout rootView, NestedScrollView drawerLayout, TextView fragmentLayout, TextView printerLayout) {
        this.activityContent = activityContent;
        this.navBar = navBar;
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.fragmentLayout = fragmentLayout;
        this.printerLayout = printerLayout;
    }

    /**
     * Shape with an AgNavigationDrawer as both the root and the drawer, a FrameLayout for
     * fragments and a RelativeLayout for the printer area.
     */
    public ReceiptsActivityBinding(AgNavigationDrawer rootView, ConstraintLayout activityContent, AgNavigationDrawer drawerLayout, FrameLayout fragmentLayout, NavBar navBar, RelativeLayout printerLayout) {
        this.rootView = rootView;
        this.activityContent = activityContent;
        this.drawerLayout = drawerLayout;
        this.fragmentLayout = fragmentLayout;
        this.navBar = navBar;
        this.printerLayout = printerLayout;
    }

    /**
     * Returns whichever root the chosen constructor received, typed as ViewGroup to cover both
     * shapes.
     */
    public ViewGroup getRoot() {
        return rootView;
    }
}
