package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/bluetooth_signal_strength.xml.
 */
public final class BluetoothSignalStrengthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView signalStrength0;

  @NonNull
  public final ImageView signalStrength1;

  @NonNull
  public final ImageView signalStrength2;

  @NonNull
  public final ImageView signalStrength3;

  @NonNull
  public final ImageView signalStrength4;

  @NonNull
  public final TextView loaderBarText;

  @NonNull
  public final View btSignalStrength0;

  @NonNull
  public final View btSignalStrength1;

  @NonNull
  public final View btSignalStrength2;

  @NonNull
  public final View btSignalStrength3;

  @NonNull
  public final View btSignalStrength4;

  public BluetoothSignalStrengthBinding(@NonNull ImageView signalStrength0, @NonNull ImageView signalStrength1, @NonNull ImageView signalStrength2, @NonNull ImageView signalStrength3, @NonNull ImageView signalStrength4, @NonNull TextView loaderBarText) {
    this.rootView = (LinearLayout) signalStrength0.getParent();
    this.signalStrength0 = signalStrength0;
    this.signalStrength1 = signalStrength1;
    this.signalStrength2 = signalStrength2;
    this.signalStrength3 = signalStrength3;
    this.signalStrength4 = signalStrength4;
    this.loaderBarText = loaderBarText;
    this.btSignalStrength0 = null;
    this.btSignalStrength1 = null;
    this.btSignalStrength2 = null;
    this.btSignalStrength3 = null;
    this.btSignalStrength4 = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothSignalStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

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
    ImageView signalStrength0 = ViewBindings.findChildViewById(rootView, id);
    if (signalStrength0 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bt_signal_strength_1;
    ImageView signalStrength1 = ViewBindings.findChildViewById(rootView, id);
    if (signalStrength1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bt_signal_strength_2;
    ImageView signalStrength2 = ViewBindings.findChildViewById(rootView, id);
    if (signalStrength2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bt_signal_strength_3;
    ImageView signalStrength3 = ViewBindings.findChildViewById(rootView, id);
    if (signalStrength3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bt_signal_strength_4;
    ImageView signalStrength4 = ViewBindings.findChildViewById(rootView, id);
    if (signalStrength4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loader_bar_text;
    TextView loaderBarText = ViewBindings.findChildViewById(rootView, id);
    if (loaderBarText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BluetoothSignalStrengthBinding(signalStrength0, signalStrength1, signalStrength2, signalStrength3, signalStrength4, loaderBarText);
  }
}
