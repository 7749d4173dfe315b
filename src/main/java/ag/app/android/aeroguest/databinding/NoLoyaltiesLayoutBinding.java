package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.LoyaltyLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/no_loyalties_layout.xml.
 */
public final class NoLoyaltiesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View backgroundFlair;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView futureTripsHeader;

  @NonNull
  public final RecyclerView futureTripsViewPager;

  @NonNull
  public final TextView noLoyaltiesText;

  @NonNull
  public final TextView noLoyaltiesTitle;

  @NonNull
  public final LoyaltyLayout listItemLoyaltyLayout;

  public NoLoyaltiesLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.backgroundFlair = null;
    this.headerText = null;
    this.futureTripsHeader = null;
    this.futureTripsViewPager = null;
    this.noLoyaltiesText = null;
    this.noLoyaltiesTitle = null;
    this.listItemLoyaltyLayout = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoLoyaltiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoLoyaltiesLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_loyalties_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoLoyaltiesLayoutBinding bind(@NonNull View rootView) {
    int id;
    return new NoLoyaltiesLayoutBinding((LinearLayout) rootView);
  }
}
