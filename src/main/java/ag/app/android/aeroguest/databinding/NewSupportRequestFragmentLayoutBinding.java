/*
 * Builds the view holder for a support request form with a text field, a terms checkbox, a
 * screenshot area and a submit button. inflate creates the layout, optionally attaches it, then
 * looks up each child by id and passes the results straight to the constructor. The screenshot
 * area gets a nested binding built from its own sub-layout. The root goes in both as the first
 * argument and as topLevelLayout, so topLevelLayout is the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ScreenShotItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the support request screen. The rootView argument is not kept; topLevelLayout and the other fields are the only handles.
 */
public final class NewSupportRequestFragmentLayoutBinding {
  /**
   * A nested binding for the screenshot sub-layout, made by its own bind from the view found under
   * add_screenshot_layout.
   */
  @NonNull
  public final AddScreenshotLayoutBinding addScreenshotLayout;

  @NonNull
  public final TextView agTerms;

  @NonNull
  public final CardView closeButtonLayout;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ScreenShotItem screenShotItem;

  @NonNull
  public final ConstraintLayout screenshotLayout;

  @NonNull
  public final TextView screenshotTitle;

  @NonNull
  public final AgButton submitButton;

  @NonNull
  public final EditText supportEditText;

  @NonNull
  public final CheckBox termsCheckbox;

  /**
   * Holds the inflated root itself, as inflate passes it for this parameter.
   */
  @NonNull
  public final ConstraintLayout topLevelLayout;

  /**
   * Each remaining argument is stored unchanged, one field per parameter, with no checks here.
   */
  public NewSupportRequestFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddScreenshotLayoutBinding addScreenshotLayout, @NonNull TextView agTerms,
      @NonNull CardView closeButtonLayout, @NonNull TextView descriptionTitle,
      @NonNull TextView infoText, @NonNull ScreenShotItem screenShotItem,
      @NonNull ConstraintLayout screenshotLayout, @NonNull TextView screenshotTitle,
      @NonNull AgButton submitButton, @NonNull EditText supportEditText,
      @NonNull CheckBox termsCheckbox, @NonNull ConstraintLayout topLevelLayout) {
    this.addScreenshotLayout = addScreenshotLayout;
    this.agTerms = agTerms;
    this.closeButtonLayout = closeButtonLayout;
    this.descriptionTitle = descriptionTitle;
    this.infoText = infoText;
    this.screenShotItem = screenShotItem;
    this.screenshotLayout = screenshotLayout;
    this.screenshotTitle = screenshotTitle;
    this.submitButton = submitButton;
    this.supportEditText = supportEditText;
    this.termsCheckbox = termsCheckbox;
    this.topLevelLayout = topLevelLayout;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The layout
   * is inflated with attachToRoot false either way, so the view joins parent only through that
   * explicit call.
   */
  public static NewSupportRequestFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_support_request_fragment_layout, parent, false);
    if (attachToParent) parent.addView(root);
    // Argument order must match the constructor's parameter order, since several parameters share
    // a type. Swapping two TextView lookups, say ag_terms and info_text, would still compile but
    // put each view in the other's field.
    return new NewSupportRequestFragmentLayoutBinding((ConstraintLayout) root,
        AddScreenshotLayoutBinding.bind(ViewBindings.findChildViewById(root, R.id.add_screenshot_layout)),
        (TextView) ViewBindings.findChildViewById(root, R.id.ag_terms),
        (CardView) ViewBindings.findChildViewById(root, R.id.close_button_layout),
        (TextView) ViewBindings.findChildViewById(root, R.id.description_title),
        (TextView) ViewBindings.findChildViewById(root, R.id.info_text),
        (ScreenShotItem) ViewBindings.findChildViewById(root, R.id.screen_shot_item),
        (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.screenshot_layout),
        (TextView) ViewBindings.findChildViewById(root, R.id.screenshot_title),
        (AgButton) ViewBindings.findChildViewById(root, R.id.submit_button),
        (EditText) ViewBindings.findChildViewById(root, R.id.support_edit_text),
        (CheckBox) ViewBindings.findChildViewById(root, R.id.terms_checkbox),
        (ConstraintLayout) root);
  }
}
