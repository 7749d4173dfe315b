/*
 * Wraps the rate_hotel_fragment layout, a LinearLayout holding a title, a send button, a rating
 * layout and a comment field. inflate produces the tree and bind resolves the four children by id.
 * bind throws a NullPointerException carrying the resource name of the first child it cannot find.
 * The resulting binding only carries references and reads no input itself.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.HotelRatingLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/rate_hotel_fragment.xml.
 */
public final class RateHotelFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AgButton sendButton;

  @NonNull
  public final HotelRatingLayout ratingBar;

  /**
   * Nothing in this class limits or validates what is typed into this field.
   */
  @NonNull
  public final EditText comment;

  public RateHotelFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull AgButton sendButton, @NonNull HotelRatingLayout ratingBar, @NonNull EditText comment) {
    this.rootView = rootView;
    this.title = title;
    this.sendButton = sendButton;
    this.ratingBar = ratingBar;
    this.comment = comment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateHotelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateHotelFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape layout parameters while this
    // method controls attachment itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rate_hotel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateHotelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, send_button, rating_bar, comment. If both title and comment
    // are absent, only title is reported, because the method throws at the first miss.
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.send_button;
    AgButton sendButton = ViewBindings.findChildViewById(rootView, id);
    if (sendButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.rating_bar;
    HotelRatingLayout ratingBar = ViewBindings.findChildViewById(rootView, id);
    if (ratingBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.comment;
    EditText comment = ViewBindings.findChildViewById(rootView, id);
    if (comment == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new RateHotelFragmentBinding((LinearLayout) rootView, title, sendButton, ratingBar, comment);
  }
}
