package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.PersonalDetailsItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_astay_payment_layout.xml.
 */
public final class BookAStayPaymentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PersonalDetailsItem personalDetails;

  @NonNull
  public final View commentField;

  public BookAStayPaymentLayoutBinding(@NonNull LinearLayout rootView, @NonNull PersonalDetailsItem personalDetails, @NonNull View commentField) {
    this.rootView = rootView;
    this.personalDetails = personalDetails;
    this.commentField = commentField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAStayPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAStayPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_astay_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayPaymentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.personal_details;
    PersonalDetailsItem personalDetails = ViewBindings.findChildViewById(rootView, id);
    if (personalDetails == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.comment_field;
    View commentField = ViewBindings.findChildViewById(rootView, id);
    if (commentField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookAStayPaymentLayoutBinding((LinearLayout) rootView, personalDetails, commentField);
  }
}
