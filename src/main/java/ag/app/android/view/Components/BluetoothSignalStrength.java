/*
 * Shows one of five signal icons for a Bluetooth strength reading, plus a text label. The
 * constructor inflates the layout, verifies each required child in order, and binds the five icons
 * and the label. Outside edit mode it then applies a regular font to the label and resets the
 * icons to the weakest level through initView. setBluetoothSignalStrength later maps each reading
 * to exactly one visible icon, reusing initView for the weakest band.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.BluetoothSignalStrengthBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View with signal strength presentation icons
 */
public class BluetoothSignalStrength extends LinearLayout {

    /**
     * Assigned before the edit-mode return, so it is non-null in the layout editor as well.
     * initView and setBluetoothSignalStrength both depend on it.
     */
    public final BluetoothSignalStrengthBinding binding;

    public BluetoothSignalStrength(Context context) {
        this(context, null);
    }

    public BluetoothSignalStrength(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bluetooth_signal_strength, this, false);
        addView(view);

        // Every required view must be present; the first missing one is reported
        int missingId = R.id.bt_signal_strength_0;
        ImageView signalStrength0 = (ImageView) ViewBindings.findChildViewById(view, R.id.bt_signal_strength_0);
        if (signalStrength0 != null) {
            missingId = R.id.bt_signal_strength_1;
            ImageView signalStrength1 = (ImageView) ViewBindings.findChildViewById(view, R.id.bt_signal_strength_1);
            if (signalStrength1 != null) {
                missingId = R.id.bt_signal_strength_2;
                ImageView signalStrength2 = (ImageView) ViewBindings.findChildViewById(view, R.id.bt_signal_strength_2);
                if (signalStrength2 != null) {
                    missingId = R.id.bt_signal_strength_3;
                    ImageView signalStrength3 = (ImageView) ViewBindings.findChildViewById(view, R.id.bt_signal_strength_3);
                    if (signalStrength3 != null) {
                        missingId = R.id.bt_signal_strength_4;
                        ImageView signalStrength4 = (ImageView) ViewBindings.findChildViewById(view, R.id.bt_signal_strength_4);
                        if (signalStrength4 != null) {
                            missingId = R.id.loader_bar_text;
                            TextView loaderBarText = (TextView) ViewBindings.findChildViewById(view, R.id.loader_bar_text);
                            if (loaderBarText != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new BluetoothSignalStrengthBinding(signalStrength0, signalStrength1,
                                        signalStrength2, signalStrength3, signalStrength4, loaderBarText);

                                // In the layout editor neither the font nor the initial icon state
                                // is applied, so all icons keep the visibility set in the layout.
                                if (isInEditMode()) {
                                    return;
                                }

                                AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                                // The font comes from the application's component, so this cast
                                // requires the application context to be the app's application
                                // class.
                                application.component.fontProvider.get().setPoppinsRegular(binding.loaderBarText);

                                initView();
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shows only icon 0 and hides icons 1 to 4. This is the lowest level and the state right after
     * construction.
     */
    public final void initView() {
        binding.btSignalStrength0.setVisibility(View.VISIBLE);
        binding.btSignalStrength1.setVisibility(View.GONE);
        binding.btSignalStrength2.setVisibility(View.GONE);
        binding.btSignalStrength3.setVisibility(View.GONE);
        binding.btSignalStrength4.setVisibility(View.GONE);
        Log.d("TION_FOUNDReceive", "init");
    }

    /**
     * Readings are compared as signed values, with higher meaning stronger. The bands are checked
     * from weakest up, so each value lands in the first band whose upper bound it does not exceed.
     * For example, -90 and -85 show icon 0, -84 and -70 show icon 1, -69 and -50 show icon 2, -49
     * and -30 show icon 3, and -29 or any positive value shows icon 4.
     */
    public void setBluetoothSignalStrength(int btSignalStrength) {
        // A reading of exactly zero is ignored and leaves the current icon unchanged.
        if (btSignalStrength == 0) {
            return;
        }

        if (btSignalStrength <= -85) {
            initView();
        } else if (btSignalStrength <= -70) {
            Log.d("TION_FOUNDReceive", "-85 < strength < -75");
            // Every branch hides the other four icons, so exactly one icon is visible at a time.
            binding.btSignalStrength0.setVisibility(View.GONE);
            binding.btSignalStrength1.setVisibility(View.VISIBLE);
            binding.btSignalStrength2.setVisibility(View.GONE);
            binding.btSignalStrength3.setVisibility(View.GONE);
            binding.btSignalStrength4.setVisibility(View.GONE);
        } else if (btSignalStrength <= -50) {
            Log.d("TION_FOUNDReceive", "-70 < strength < -50");
            binding.btSignalStrength0.setVisibility(View.GONE);
            binding.btSignalStrength1.setVisibility(View.GONE);
            binding.btSignalStrength2.setVisibility(View.VISIBLE);
            binding.btSignalStrength3.setVisibility(View.GONE);
            binding.btSignalStrength4.setVisibility(View.GONE);
        } else if (btSignalStrength <= -30) {
            Log.d("TION_FOUNDReceive", "-50 < strength < -30");
            binding.btSignalStrength0.setVisibility(View.GONE);
            binding.btSignalStrength1.setVisibility(View.GONE);
            binding.btSignalStrength2.setVisibility(View.GONE);
            binding.btSignalStrength3.setVisibility(View.VISIBLE);
            binding.btSignalStrength4.setVisibility(View.GONE);
        } else  {
            Log.d("TION_FOUNDReceive", "-30 < strength < infinity");
            binding.btSignalStrength0.setVisibility(View.GONE);
            binding.btSignalStrength1.setVisibility(View.GONE);
            binding.btSignalStrength2.setVisibility(View.GONE);
            binding.btSignalStrength3.setVisibility(View.GONE);
            binding.btSignalStrength4.setVisibility(View.VISIBLE);
        }
    }
}
