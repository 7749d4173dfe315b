/*
 * Wraps the receipt_list_fragment layout, a LinearLayout with a search bar, a receipt list, a
 * progress view and an empty-state group with its title and text. inflate builds the tree, and
 * bind resolves eight children by id in a fixed order, throwing on the first one absent, then
 * casts the root. The class holds only these final references. Showing, hiding or filling the
 * views is left to whatever code uses the binding.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/receipt_list_fragment.xml.
 */
public final class ReceiptListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgSideScrollerRecyclerView receiptRecyclerView;

  /**
   * noReceiptsText and noReceiptsTitle are bound independently of noReceiptsLayout; nothing here
   * checks that they are nested inside it.
   */
  @NonNull
  public final TextView noReceiptsText;

  @NonNull
  public final EditText searchBarEditText;

  /**
   * clearSearchBtn and progressBar are typed as plain View. Any view class works under those ids,
   * but callers must cast to reach subclass methods such as ProgressBar's.
   */
  @NonNull
  public final View clearSearchBtn;

  @NonNull
  public final LinearLayout noReceiptsLayout;

  @NonNull
  public final LinearLayout topBarSearchLayout;

  @NonNull
  public final TextView noReceiptsTitle;

  @NonNull
  public final View progressBar;

  /**
   * The public constructor performs no checks of its own and stores whatever references it is
   * given, unlike bind.
   */
  public ReceiptListFragmentBinding(@NonNull LinearLayout rootView, @NonNull AgSideScrollerRecyclerView receiptRecyclerView, @NonNull TextView noReceiptsText, @NonNull EditText searchBarEditText, @NonNull View clearSearchBtn, @NonNull LinearLayout noReceiptsLayout, @NonNull LinearLayout topBarSearchLayout, @NonNull TextView noReceiptsTitle, @NonNull View progressBar) {
    this.rootView = rootView;
    this.receiptRecyclerView = receiptRecyclerView;
    this.noReceiptsText = noReceiptsText;
    this.searchBarEditText = searchBarEditText;
    this.clearSearchBtn = clearSearchBtn;
    this.noReceiptsLayout = noReceiptsLayout;
    this.topBarSearchLayout = topBarSearchLayout;
    this.noReceiptsTitle = noReceiptsTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the returned root stays unattached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptListFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout parameters here. attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.receipt_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptListFragmentBinding bind(@NonNull View rootView) {
    // Resolution starts with receipt_recycler_view and ends with progress_bar. A layout missing
    // both reports only receipt_recycler_view.
    int id;
    id = R.id.receipt_recycler_view;
    AgSideScrollerRecyclerView receiptRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (receiptRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.no_receipts_text;
    TextView noReceiptsText = ViewBindings.findChildViewById(rootView, id);
    if (noReceiptsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.search_bar_edit_text;
    EditText searchBarEditText = ViewBindings.findChildViewById(rootView, id);
    if (searchBarEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.clear_search_btn;
    View clearSearchBtn = ViewBindings.findChildViewById(rootView, id);
    if (clearSearchBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.no_receipts_layout;
    LinearLayout noReceiptsLayout = ViewBindings.findChildViewById(rootView, id);
    if (noReceiptsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_bar_search_layout;
    LinearLayout topBarSearchLayout = ViewBindings.findChildViewById(rootView, id);
    if (topBarSearchLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.no_receipts_title;
    TextView noReceiptsTitle = ViewBindings.findChildViewById(rootView, id);
    if (noReceiptsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_bar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The LinearLayout cast happens only after all eight lookups pass. A wrong root type therefore
    // surfaces as ClassCastException rather than the NullPointerException used for missing views.
    return new ReceiptListFragmentBinding((LinearLayout) rootView, receiptRecyclerView, noReceiptsText, searchBarEditText, clearSearchBtn, noReceiptsLayout, topBarSearchLayout, noReceiptsTitle, progressBar);
  }
}
