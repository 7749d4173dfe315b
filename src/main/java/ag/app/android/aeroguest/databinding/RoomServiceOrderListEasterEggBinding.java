/*
 * Binds the room service order list easter egg layout: header and description texts, two plain
 * Views with ids zzb and zza, and a further TextView, all under a LinearLayout root. The inflate
 * overloads create the view and pass it to bind. bind finds the five children by id in field order
 * and builds the binding only when every one exists.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_service_order_list_easter_egg.xml.
 */
public final class RoomServiceOrderListEasterEggBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView descriptionText;

  /**
   * zzb and zza are held only as View, so any subclass behavior needs a cast by the caller.
   */
  @NonNull
  public final View zzb;

  @NonNull
  public final View zza;

  @NonNull
  public final TextView textView;

  /**
   * The argument order puts zzb before zza, matching bind; swapped arguments still compile because
   * both are View.
   */
  public RoomServiceOrderListEasterEggBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull TextView descriptionText, @NonNull View zzb, @NonNull View zza, @NonNull TextView textView) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.descriptionText = descriptionText;
    this.zzb = zzb;
    this.zza = zza;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceOrderListEasterEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServiceOrderListEasterEggBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root instead of the parent while still
    // applying the parent's layout params; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.room_service_order_list_easter_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceOrderListEasterEggBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.header_text;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.zzb;
    View zzb = ViewBindings.findChildViewById(rootView, id);
    // If zzb is absent, the throw happens after both texts were found and before zza and textView
    // are checked.
    if (zzb == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.zza;
    View zza = ViewBindings.findChildViewById(rootView, id);
    if (zza == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text_view;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new RoomServiceOrderListEasterEggBinding((LinearLayout) rootView, headerText, descriptionText, zzb, zza, textView);
  }
}
