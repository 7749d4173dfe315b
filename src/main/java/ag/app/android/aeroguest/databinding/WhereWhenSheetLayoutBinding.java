/*
 * Wraps the where_when_sheet_layout layout: a LinearLayout root with a NavBar, a confirm AgButton,
 * where and when containers, date and time NumberPickers, a picker container and an animation
 * root. bind looks up all eight children in a fixed order and aborts on the first missing id. A
 * binding it returns therefore holds every view. The inflate overloads only create the tree and
 * pass it to bind.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/where_when_sheet_layout.xml.
 */
public final class WhereWhenSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar sheetNavBar;

  @NonNull
  public final AgButton confirmBtn;

  @NonNull
  public final LinearLayout whereContainer;

  @NonNull
  public final LinearLayout whenContainer;

  @NonNull
  public final NumberPicker datePicker;

  @NonNull
  public final NumberPicker timePicker;

  /**
   * Typed as ViewGroup, so the lookup accepts any container class under picker_container.
   */
  @NonNull
  public final ViewGroup pickerContainer;

  @NonNull
  public final LinearLayout animationRoot;

  /**
   * Stores the arguments as given without lookups or checks. A binding built here directly skips
   * the missing-view checks in bind.
   */
  public WhereWhenSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar sheetNavBar, @NonNull AgButton confirmBtn, @NonNull LinearLayout whereContainer, @NonNull LinearLayout whenContainer, @NonNull NumberPicker datePicker, @NonNull NumberPicker timePicker, @NonNull ViewGroup pickerContainer, @NonNull LinearLayout animationRoot) {
    this.rootView = rootView;
    this.sheetNavBar = sheetNavBar;
    this.confirmBtn = confirmBtn;
    this.whereContainer = whereContainer;
    this.whenContainer = whenContainer;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.pickerContainer = pickerContainer;
    this.animationRoot = animationRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhereWhenSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached sheet tree with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhereWhenSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root. With true, it would return the parent
    // and the LinearLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.where_when_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhereWhenSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order only decides which error surfaces. For example, with both pickers absent, date_picker
    // is reported and time_picker is never looked up.
    id = R.id.sheet_nav_bar;
    NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
    if (sheetNavBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.confirm_btn;
    AgButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
    if (confirmBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.where_container;
    LinearLayout whereContainer = ViewBindings.findChildViewById(rootView, id);
    if (whereContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.when_container;
    LinearLayout whenContainer = ViewBindings.findChildViewById(rootView, id);
    if (whenContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.date_picker;
    // The generic lookup casts at this assignment. A view of another class under date_picker
    // throws ClassCastException rather than returning null.
    NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
    if (datePicker == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.time_picker;
    NumberPicker timePicker = ViewBindings.findChildViewById(rootView, id);
    if (timePicker == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.picker_container;
    ViewGroup pickerContainer = ViewBindings.findChildViewById(rootView, id);
    if (pickerContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.animation_root;
    LinearLayout animationRoot = ViewBindings.findChildViewById(rootView, id);
    if (animationRoot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast needs a LinearLayout root, and the arguments must follow the constructor's
    // parameter order.
    return new WhereWhenSheetLayoutBinding((LinearLayout) rootView, sheetNavBar, confirmBtn, whereContainer, whenContainer, datePicker, timePicker, pickerContainer, animationRoot);
  }
}
