/*
 * Gives typed access to five signal strength images and one text view of the bluetooth signal
 * strength layout. Both inflate overloads create the layout and pass its root to bind, which looks
 * up all six views by id and throws a NullPointerException naming the first missing id. The
 * binding's root does not come from bind's argument but from the parent of btSignalStrength0,
 * computed in the constructor.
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
 * Binds layout/bluetooth_signal_strength.xml.
 */
public final class BluetoothSignalStrengthBinding implements ViewBinding {
  /**
   * Set in the constructor from btSignalStrength0's parent; it is null when that image has no
   * parent.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView btSignalStrength0;

  @NonNull
  public final ImageView btSignalStrength1;

  @NonNull
  public final ImageView btSignalStrength2;

  @NonNull
  public final ImageView btSignalStrength3;

  @NonNull
  public final ImageView btSignalStrength4;

  @NonNull
  public final TextView loaderBarText;

  /**
   * The only constructor takes no root, so the view given to bind never reaches the binding, and
   * getRoot depends on where btSignalStrength0 sits in the hierarchy.
   */
  public BluetoothSignalStrengthBinding(@NonNull ImageView btSignalStrength0, @NonNull ImageView btSignalStrength1, @NonNull ImageView btSignalStrength2, @NonNull ImageView btSignalStrength3, @NonNull ImageView btSignalStrength4, @NonNull TextView loaderBarText) {
    this.rootView = (ViewGroup) btSignalStrength0.getParent();
    this.btSignalStrength0 = btSignalStrength0;
    this.btSignalStrength1 = btSignalStrength1;
    this.btSignalStrength2 = btSignalStrength2;
    this.btSignalStrength3 = btSignalStrength3;
    this.btSignalStrength4 = btSignalStrength4;
    this.loaderBarText = loaderBarText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothSignalStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand so bind receives the inflated root
   * rather than the parent; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static BluetoothSignalStrengthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bluetooth_signal_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothSignalStrengthBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.bt_signal_strength_0;
    ImageView btSignalStrength0 = ViewBindings.findChildViewById(rootView, id);
    if (btSignalStrength0 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bt_signal_strength_1;
    ImageView btSignalStrength1 = ViewBindings.findChildViewById(rootView, id);
    if (btSignalStrength1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bt_signal_strength_2;
    // The bt_signal_strength_2 view is held in the local btSignalStrength and passed third, into
    // btSignalStrength2.
    ImageView btSignalStrength = ViewBindings.findChildViewById(rootView, id);
    if (btSignalStrength == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bt_signal_strength_3;
    ImageView btSignalStrength3 = ViewBindings.findChildViewById(rootView, id);
    if (btSignalStrength3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bt_signal_strength_4;
    ImageView btSignalStrength4 = ViewBindings.findChildViewById(rootView, id);
    if (btSignalStrength4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loader_bar_text;
    TextView loaderBarText = ViewBindings.findChildViewById(rootView, id);
    if (loaderBarText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView is not passed on; only the six child views reach the constructor.
    return new BluetoothSignalStrengthBinding(btSignalStrength0, btSignalStrength1, btSignalStrength, btSignalStrength3, btSignalStrength4, loaderBarText);
  }
}
