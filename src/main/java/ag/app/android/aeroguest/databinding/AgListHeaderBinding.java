/*
 * Builds one binding type from either of two layouts. inflate uses the list header layout and
 * inflate$1 the request footer; each stores the root together with the one text view found in it.
 * rootView is typed ViewGroup so that both a LinearLayout root and a RelativeLayout root fit.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class AgListHeaderBinding {
  public final ViewGroup rootView;
  
  public final TextView headerListText;
  
  public AgListHeaderBinding(ViewGroup rootView, TextView headerListText) {
    this.rootView = rootView;
    this.headerListText = headerListText;
  }
  
  public static AgListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is used only for layout params. Neither method attaches the inflated view to parent.
    View root = inflater.inflate(R.layout.ag_list_header, parent, false);
    TextView headerListText = (TextView) ViewBindings.findChildViewById(root, R.id.header_list_text);
    // A missing text view throws NullPointerException with the full resource name of
    // R.id.header_list_text, not the bare integer.
    if (headerListText == null) {
      String missingId = root.getResources().getResourceName(R.id.header_list_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } 
    // The cast throws ClassCastException if the header layout's root is not a LinearLayout; the
    // footer path casts to RelativeLayout instead.
    return new AgListHeaderBinding((LinearLayout)root, headerListText);
  }
  
  // Inflates the request footer layout; its info text takes the header text slot
  public static AgListHeaderBinding inflate$1(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.request_footer, parent, false);
    TextView requestInfo = (TextView) ViewBindings.findChildViewById(root, R.id.request_info);
    if (requestInfo == null) {
      String missingId = root.getResources().getResourceName(R.id.request_info);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } 
    return new AgListHeaderBinding((RelativeLayout)root, requestInfo);
  }

  public ViewGroup getRoot() {
    return rootView;
  }
}
