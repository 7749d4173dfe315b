package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.MaterialEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/grab_information_fragment_layout.xml.
 */
public final class GrabInformationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton agButton;

  @NonNull
  public final MaterialEditText materialEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialEditText materialEditText2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialEditText materialEditText3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView firstNameField;

  @NonNull
  public final TextView lastNameField;

  @NonNull
  public final MaterialEditText emailField;

  @NonNull
  public final View addInformationButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AgSideScrollerRecyclerView emailsRecyclerview;

  public GrabInformationFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AgButton agButton, @NonNull MaterialEditText materialEditText, @NonNull RecyclerView recyclerView, @NonNull MaterialEditText materialEditText2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull MaterialEditText materialEditText3, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.agButton = agButton;
    this.materialEditText = materialEditText;
    this.recyclerView = recyclerView;
    this.materialEditText2 = materialEditText2;
    this.textView = textView;
    this.textView2 = textView2;
    this.materialEditText3 = materialEditText3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.constraintLayout = constraintLayout;
    this.firstNameField = null;
    this.lastNameField = null;
    this.emailField = null;
    this.addInformationButton = null;
    this.headerText = null;
    this.informationTitle = null;
    this.phoneNumberLabel = null;
    this.phoneNumberTextView = null;
    this.topLayout = null;
    this.emailsRecyclerview = null;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabInformationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabInformationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_information_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabInformationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.add_information_button;
    AgButton agButton = ViewBindings.findChildViewById(rootView, id);
    if (agButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.email_field;
    MaterialEditText materialEditText = ViewBindings.findChildViewById(rootView, id);
    if (materialEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.emails_recyclerview;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_name_field;
    MaterialEditText materialEditText2 = ViewBindings.findChildViewById(rootView, id);
    if (materialEditText2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header_text;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.information_title;
    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
    if (textView2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.last_name_field;
    MaterialEditText materialEditText3 = ViewBindings.findChildViewById(rootView, id);
    if (materialEditText3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_label;
    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
    if (textView3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_text_view;
    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
    if (textView4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.constraint_layout;
    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new GrabInformationFragmentLayoutBinding((ConstraintLayout) rootView, agButton, materialEditText, recyclerView, materialEditText2, textView, textView2, materialEditText3, textView3, textView4, constraintLayout);
  }
}
