/*
 * Wraps an inflated hotel information layout and gives typed access to its six views. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * each view by ID, fails on the first one missing, and hands the found views to the constructor,
 * which stores them in public final fields. The object keeps no other state, and after
 * construction it only serves those fields and getRoot.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/hotel_information_layout.xml.
 */
public final class HotelInformationLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView streetname;

  @NonNull
  public final TextView zipcode;

  /**
   * No root is passed in, so the root is read back as the country view's parent and cast to
   * ViewGroup. It is the same view that bind searched only when country is a direct child of that
   * view.
   */
  public HotelInformationLayoutBinding(@NonNull TextView country, @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView phoneNumber, @NonNull TextView streetname, @NonNull TextView zipcode) {
    this.rootView = (ViewGroup) country.getParent();
    this.country = country;
    this.logo = logo;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.streetname = streetname;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, goes to the inflater with attachToRoot false, so it only supplies layout
   * params. Attaching is done separately by addView, and passing attachToParent true with a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static HotelInformationLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelInformationLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in the order country, logo, name, phone_number, streetname, zipcode. The
    // first missing one throws a NullPointerException whose message ends with its full resource
    // name, for example the app package followed by :id/logo, and later IDs are not checked.
    int id;
    id = R.id.country;
    TextView country = ViewBindings.findChildViewById(rootView, id);
    if (country == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.logo;
    ImageView logo = ViewBindings.findChildViewById(rootView, id);
    if (logo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number;
    TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.streetname;
    TextView streetname = ViewBindings.findChildViewById(rootView, id);
    if (streetname == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.zipcode;
    TextView zipcode = ViewBindings.findChildViewById(rootView, id);
    if (zipcode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new HotelInformationLayoutBinding(country, logo, name, phoneNumber, streetname, zipcode);
  }
}
