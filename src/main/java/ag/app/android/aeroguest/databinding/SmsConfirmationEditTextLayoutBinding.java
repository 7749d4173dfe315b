/*
 * Connects the inflated SMS confirmation layout to typed references. inflate builds the view tree
 * from R.layout.sms_confirmation_edit_text_layout, optionally adds it to a parent, and hands it to
 * bind. bind looks up the SmsEditText and six underscore views by ID and stops with a
 * NullPointerException naming the first ID it cannot find. The root is not the view passed to
 * bind: the constructor takes it from the input view's parent. All fields are final and set once,
 * so a fresh binding is needed after inflating again.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.Utils.SmsEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/sms_confirmation_edit_text_layout.xml.
 */
public final class SmsConfirmationEditTextLayoutBinding implements ViewBinding {
  /**
   * This is not looked up by ID; the constructor takes it from input's parent. It equals the
   * inflated root only while input is that root's direct child. For example, if input sits inside
   * a FrameLayout inside the root, getRoot returns the FrameLayout.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * Found under R.id.input. The cast to SmsEditText happens at the lookup in bind, so a different
   * widget class under that ID throws ClassCastException there.
   */
  @NonNull
  public final SmsEditText input;

  /**
   * The six underscore fields map in order to IDs number_1_underscore through number_6_underscore.
   * They are plain View references, so widget-specific calls need a cast.
   */
  @NonNull
  public final View number1Underscore;

  @NonNull
  public final View number2Underscore;

  @NonNull
  public final View number3Underscore;

  @NonNull
  public final View number4Underscore;

  @NonNull
  public final View number5Underscore;

  @NonNull
  public final View number6Underscore;

  /**
   * The root comes from input.getParent(). If input has no parent, rootView becomes null; if the
   * parent is not a ViewGroup, the cast throws ClassCastException. A direct caller must therefore
   * pass an input that is already attached to its layout.
   */
  public SmsConfirmationEditTextLayoutBinding(@NonNull SmsEditText input, @NonNull View number1Underscore, @NonNull View number2Underscore, @NonNull View number3Underscore, @NonNull View number4Underscore, @NonNull View number5Underscore, @NonNull View number6Underscore) {
    this.rootView = (ViewGroup) input.getParent();
    this.input = input;
    this.number1Underscore = number1Underscore;
    this.number2Underscore = number2Underscore;
    this.number3Underscore = number3Underscore;
    this.number4Underscore = number4Underscore;
    this.number5Underscore = number5Underscore;
    this.number6Underscore = number6Underscore;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static SmsConfirmationEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsConfirmationEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent. It
    // still returns the inflated view itself rather than parent, which is what bind needs. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sms_confirmation_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsConfirmationEditTextLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in a fixed order, reusing id so the error message names the ID that
    // failed. The first missing view stops binding, so later IDs are never checked.
    // ViewBindings.findChildViewById searches below rootView and does not match rootView itself.
    int id;
    id = R.id.input;
    SmsEditText input = ViewBindings.findChildViewById(rootView, id);
    if (input == null) {
      // getResourceName turns the int ID into its package:id/name form, so the failure names the
      // view instead of giving a bare number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_1_underscore;
    View number1Underscore = ViewBindings.findChildViewById(rootView, id);
    if (number1Underscore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_2_underscore;
    View number2Underscore = ViewBindings.findChildViewById(rootView, id);
    if (number2Underscore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_3_underscore;
    View number3Underscore = ViewBindings.findChildViewById(rootView, id);
    if (number3Underscore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_4_underscore;
    View number4Underscore = ViewBindings.findChildViewById(rootView, id);
    if (number4Underscore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_5_underscore;
    View number5Underscore = ViewBindings.findChildViewById(rootView, id);
    if (number5Underscore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_6_underscore;
    View number6Underscore = ViewBindings.findChildViewById(rootView, id);
    if (number6Underscore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The underscore views are passed in number order; no root argument is given because the
    // constructor derives it.
    return new SmsConfirmationEditTextLayoutBinding(input, number1Underscore, number2Underscore, number3Underscore, number4Underscore, number5Underscore, number6Underscore);
  }
}
