/*
 * Holds typed references to the views of the black star layout so callers can reach them without
 * their own findViewById calls. Callers either inflate the layout with one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view to bind directly. bind
 * looks up fifteen child views by resource id and throws a NullPointerException naming the first
 * id it cannot find, so a binding returned from bind has every field filled. The root is kept as a
 * plain ViewGroup, and the public constructor derives it from the parent of black5Star1 instead of
 * taking it as an argument.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/black_star_layout.xml.
 */
public final class BlackStarLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy: the view given to bind, or the parent of black5Star1 when the
   * public constructor is used.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView black5Star1;

  @NonNull
  public final ImageView black5Star2;

  @NonNull
  public final ImageView black5Star3;

  @NonNull
  public final ImageView black5Star4;

  @NonNull
  public final ImageView black5Star5;

  /**
   * The two container fields are ConstraintLayouts, and the generic lookup in bind assigns
   * whatever view carries the id, so the layout must declare these ids on ConstraintLayout
   * elements or the assignment throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout black5StarLayout;

  @NonNull
  public final ImageView blackStar1;

  @NonNull
  public final ImageView blackStar2;

  @NonNull
  public final ImageView blackStar3;

  @NonNull
  public final ImageView blackStar4;

  @NonNull
  public final ImageView blackStar5;

  @NonNull
  public final ImageView blackStar6;

  @NonNull
  public final TextView starRatingDescription;

  @NonNull
  public final TextView starRatingDescription2;

  @NonNull
  public final ConstraintLayout stars1To4;

  /**
   * Builds a binding from views the caller already holds and takes the root from black5Star1's
   * parent, so black5Star1 should already sit under a ViewGroup; if it has no parent, getRoot
   * returns null.
   */
  public BlackStarLayoutBinding(@NonNull ImageView black5Star1, @NonNull ImageView black5Star2, @NonNull ImageView black5Star3, @NonNull ImageView black5Star4, @NonNull ImageView black5Star5, @NonNull ConstraintLayout black5StarLayout, @NonNull ImageView blackStar1, @NonNull ImageView blackStar2, @NonNull ImageView blackStar3, @NonNull ImageView blackStar4, @NonNull ImageView blackStar5, @NonNull ImageView blackStar6, @NonNull TextView starRatingDescription, @NonNull TextView starRatingDescription2, @NonNull ConstraintLayout stars1To4) {
    this((ViewGroup) black5Star1.getParent(), black5Star1, black5Star2, black5Star3, black5Star4, black5Star5, black5StarLayout, blackStar1, blackStar2, blackStar3, blackStar4, blackStar5, blackStar6, starRatingDescription, starRatingDescription2, stars1To4);
  }

  /**
   * Both the public constructor and bind end here; it only stores references and does not touch
   * the views.
   */
  private BlackStarLayoutBinding(@NonNull ViewGroup rootView, @NonNull ImageView black5Star1, @NonNull ImageView black5Star2, @NonNull ImageView black5Star3, @NonNull ImageView black5Star4, @NonNull ImageView black5Star5, @NonNull ConstraintLayout black5StarLayout, @NonNull ImageView blackStar1, @NonNull ImageView blackStar2, @NonNull ImageView blackStar3, @NonNull ImageView blackStar4, @NonNull ImageView blackStar5, @NonNull ImageView blackStar6, @NonNull TextView starRatingDescription, @NonNull TextView starRatingDescription2, @NonNull ConstraintLayout stars1To4) {
    this.rootView = rootView;
    this.black5Star1 = black5Star1;
    this.black5Star2 = black5Star2;
    this.black5Star3 = black5Star3;
    this.black5Star4 = black5Star4;
    this.black5Star5 = black5Star5;
    this.black5StarLayout = black5StarLayout;
    this.blackStar1 = blackStar1;
    this.blackStar2 = blackStar2;
    this.blackStar3 = blackStar3;
    this.blackStar4 = blackStar4;
    this.blackStar5 = blackStar5;
    this.blackStar6 = blackStar6;
    this.starRatingDescription = starRatingDescription;
    this.starRatingDescription2 = starRatingDescription2;
    this.stars1To4 = stars1To4;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
   * into LayoutParams, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static BlackStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout_ attributes become LayoutParams
   * of that parent type. attachToRoot stays false and the view is added by hand because an
   * attaching inflate would return the parent instead of the inflated root, and bind needs the
   * root. A true attachToParent requires a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static BlackStarLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.black_star_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackStarLayoutBinding bind(@NonNull View rootView) {
    // One id slot is reused and reassigned before every lookup, so the exception message can name
    // exactly the id whose view was missing.
    int id;
    id = R.id.black_5_star_1;
    // Each lookup searches below rootView, and a null result means the layout in use lacks that
    // view. getResourceName turns the int id into its full name, so the message ends in
    // id/black_5_star_1 for this first case.
    ImageView black5Star1 = ViewBindings.findChildViewById(rootView, id);
    if (black5Star1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_5_star_2;
    // Held in the local black5Star and passed as the second star, into the black5Star2 field.
    ImageView black5Star = ViewBindings.findChildViewById(rootView, id);
    if (black5Star == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_5_star_3;
    ImageView black5Star3 = ViewBindings.findChildViewById(rootView, id);
    if (black5Star3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_5_star_4;
    ImageView black5Star4 = ViewBindings.findChildViewById(rootView, id);
    if (black5Star4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_5_star_5;
    ImageView black5Star5 = ViewBindings.findChildViewById(rootView, id);
    if (black5Star5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_5_star_layout;
    ConstraintLayout black5StarLayout = ViewBindings.findChildViewById(rootView, id);
    if (black5StarLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_star_1;
    ImageView blackStar1 = ViewBindings.findChildViewById(rootView, id);
    if (blackStar1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_star_2;
    // Held in the local blackStar and passed in the blackStar2 position.
    ImageView blackStar = ViewBindings.findChildViewById(rootView, id);
    if (blackStar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_star_3;
    ImageView blackStar3 = ViewBindings.findChildViewById(rootView, id);
    if (blackStar3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_star_4;
    ImageView blackStar4 = ViewBindings.findChildViewById(rootView, id);
    if (blackStar4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_star_5;
    ImageView blackStar5 = ViewBindings.findChildViewById(rootView, id);
    if (blackStar5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.black_star_6;
    ImageView blackStar6 = ViewBindings.findChildViewById(rootView, id);
    if (blackStar6 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.star_rating_description;
    TextView starRatingDescription = ViewBindings.findChildViewById(rootView, id);
    if (starRatingDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.star_rating_description_2;
    TextView starRatingDescription2 = ViewBindings.findChildViewById(rootView, id);
    if (starRatingDescription2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.stars_1_to_4;
    ConstraintLayout stars1To4 = ViewBindings.findChildViewById(rootView, id);
    if (stars1To4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casts rootView to ViewGroup, so the view given to bind must be a view group; the binding is
    // only created after all fifteen lookups have succeeded.
    return new BlackStarLayoutBinding((ViewGroup) rootView, black5Star1, black5Star, black5Star3, black5Star4, black5Star5, black5StarLayout, blackStar1, blackStar, blackStar3, blackStar4, blackStar5, blackStar6, starRatingDescription, starRatingDescription2, stars1To4);
  }
}
