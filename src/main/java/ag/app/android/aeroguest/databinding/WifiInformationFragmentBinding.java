/*
 * Wraps the wifi_information_fragment layout: a LinearLayout root with a NavBar, network and
 * password header and content texts, a captive portal description, a connect AgButton, a copy
 * button and a password row. bind looks up all nine children by id in declared order and throws on
 * the first missing one. Only after that does it build the binding. The inflate overloads only
 * create the tree and hand it to bind.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/wifi_information_fragment.xml.
 */
public final class WifiInformationFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar appBar;

  @NonNull
  public final TextView networkNameHeader;

  @NonNull
  public final TextView networkContent;

  @NonNull
  public final TextView passwordContent;

  @NonNull
  public final TextView passwordHeader;

  @NonNull
  public final TextView captivePortalDescription;

  @NonNull
  public final AgButton connectToWifi;

  /**
   * Typed as plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View copyPasswordButton;

  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * Stores each argument unchanged with no checks. Building through bind ensures none of the nine
   * views is missing.
   */
  public WifiInformationFragmentBinding(@NonNull LinearLayout rootView, @NonNull NavBar appBar, @NonNull TextView networkNameHeader, @NonNull TextView networkContent, @NonNull TextView passwordContent, @NonNull TextView passwordHeader, @NonNull TextView captivePortalDescription, @NonNull AgButton connectToWifi, @NonNull View copyPasswordButton, @NonNull LinearLayout passwordLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.networkNameHeader = networkNameHeader;
    this.networkContent = networkContent;
    this.passwordContent = passwordContent;
    this.passwordHeader = passwordHeader;
    this.captivePortalDescription = captivePortalDescription;
    this.connectToWifi = connectToWifi;
    this.copyPasswordButton = copyPasswordButton;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.wifi_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiInformationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. For example, if password_content is missing, app_bar,
    // network_name_header and network_content are found first, and the exception names
    // password_content.
    id = R.id.app_bar;
    NavBar appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.network_name_header;
    TextView networkNameHeader = ViewBindings.findChildViewById(rootView, id);
    if (networkNameHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.network_content;
    TextView networkContent = ViewBindings.findChildViewById(rootView, id);
    if (networkContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.password_content;
    TextView passwordContent = ViewBindings.findChildViewById(rootView, id);
    if (passwordContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.password_header;
    TextView passwordHeader = ViewBindings.findChildViewById(rootView, id);
    if (passwordHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.captive_portal_description;
    TextView captivePortalDescription = ViewBindings.findChildViewById(rootView, id);
    if (captivePortalDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.connect_to_wifi;
    AgButton connectToWifi = ViewBindings.findChildViewById(rootView, id);
    if (connectToWifi == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.copy_password_button;
    // Because the target type is View, any view class under copy_password_button passes this
    // lookup.
    View copyPasswordButton = ViewBindings.findChildViewById(rootView, id);
    if (copyPasswordButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.password_layout;
    LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
    if (passwordLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Arguments follow the constructor order. The cast throws ClassCastException unless the root
    // is a LinearLayout.
    return new WifiInformationFragmentBinding((LinearLayout) rootView, appBar, networkNameHeader, networkContent, passwordContent, passwordHeader, captivePortalDescription, connectToWifi, copyPasswordButton, passwordLayout);
  }
}
