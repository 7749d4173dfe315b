/*
 * Binds a searchable list screen with a nav bar, a search field and a loading animation. inflate
 * builds the layout, then looks up seven children in a fixed order and throws on the first one
 * missing, naming its resource. Three of them, a drag view, a filler and the card around the
 * filter, are only checked for presence. The other four go to the holder along with the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class ListWithSearchFieldLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgRecyclerView countryCodeList;

  @NonNull
  public final LottieAnimationView countryCodeLoader;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final EditText searchBarEditText;

  public ListWithSearchFieldLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgRecyclerView countryCodeList, @NonNull LottieAnimationView countryCodeLoader,
      @NonNull NavBar navBar, @NonNull EditText searchBarEditText) {
    this.rootView = rootView;
    this.countryCodeList = countryCodeList;
    this.countryCodeLoader = countryCodeLoader;
    this.navBar = navBar;
    this.searchBarEditText = searchBarEditText;
  }

  @NonNull
  public static ListWithSearchFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout params here; the root is not attached.
    View rootView = inflater.inflate(R.layout.list_with_search_field_layout, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendar_drag;
      // Typed as a plain View, so a widget of any type with this id passes; only its absence
      // fails.
      View calendarDrag = ViewBindings.findChildViewById(rootView, id);
      if (calendarDrag == null) {
        break missingId;
      }

      id = R.id.country_code_list;
      AgRecyclerView countryCodeList = (AgRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeList == null) {
        break missingId;
      }

      id = R.id.country_code_loader;
      LottieAnimationView countryCodeLoader =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLoader == null) {
        break missingId;
      }

      id = R.id.filler;
      View filler = ViewBindings.findChildViewById(rootView, id);
      if (filler == null) {
        break missingId;
      }

      id = R.id.filter_field;
      // The card is required but not stored; code that needs it must look it up again from the
      // root.
      CardView filterField = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (filterField == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavBar navBar = (NavBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.search_bar_edit_text;
      // The search field is checked last, so a layout missing both it and the nav bar reports
      // nav_bar.
      EditText searchBarEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchBarEditText == null) {
        break missingId;
      }

      return new ListWithSearchFieldLayoutBinding((ConstraintLayout) rootView, countryCodeList,
          countryCodeLoader, navBar, searchBarEditText);
    }
    // Example: if filler is absent, id holds R.id.filler and the message carries a name ending in
    // :id/filler; calendar_drag was found, and the views after filler were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
