/*
 * Gives typed access to the placeholder shown when there are no cards: a title, a description and
 * an AgTextButton for adding a card, under a LinearLayout root. inflate creates the tree without
 * attaching it. bind then finds each view by id and throws NullPointerException naming the first
 * missing id, so a returned binding never holds a missing view.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgTextButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/no_cards_placeholder_layout.xml.
 */
public final class NoCardsPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AgTextButton addCardButton;

  public NoCardsPlaceholderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull AgTextButton addCardButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.addCardButton = addCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCardsPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoCardsPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the new root; the
    // optional addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.no_cards_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoCardsPlaceholderLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_card_button;
    // The generic result is cast at this assignment, so an element with this id of another class
    // throws ClassCastException here instead of reaching the null check.
    AgTextButton addCardButton = ViewBindings.findChildViewById(rootView, id);
    if (addCardButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new NoCardsPlaceholderLayoutBinding((LinearLayout) rootView, titleText, descriptionText, addCardButton);
  }
}
