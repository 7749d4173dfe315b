package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/date_picker.xml.
 */
public final class DatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View displayedValues;

  @NonNull
  public final View maxValue;

  @NonNull
  public final View setOnValueChangedListener;

  public DatePickerBinding(@NonNull LinearLayout rootView, @NonNull View displayedValues, @NonNull View maxValue, @NonNull View setOnValueChangedListener) {
    this.rootView = rootView;
    this.displayedValues = displayedValues;
    this.maxValue = maxValue;
    this.setOnValueChangedListener = setOnValueChangedListener;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.displayed_values;
    View displayedValues = ViewBindings.findChildViewById(rootView, id);
    if (displayedValues == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.max_value;
    View maxValue = ViewBindings.findChildViewById(rootView, id);
    if (maxValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.set_on_value_changed_listener;
    View setOnValueChangedListener = ViewBindings.findChildViewById(rootView, id);
    if (setOnValueChangedListener == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new DatePickerBinding((LinearLayout) rootView, displayedValues, maxValue, setOnValueChangedListener);
  }
}
