/*
 * Gives typed access to the two text views of the entry activity's layout. inflate builds the
 * layout without attaching it, adds it to the parent if asked, then hands it to bind. bind finds
 * each view by id and throws, naming the id's resource, if either is absent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_entry.xml.
 */
public final class ActivityEntryBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView eventContent;

  @NonNull
  public final TextView eventText;

  public ActivityEntryBinding(@NonNull TextView eventContent, @NonNull TextView eventText) {
    // The root is event_content's direct parent, not the view passed to bind, and the cast needs
    // that parent to be a ViewGroup.
    this.rootView = (ViewGroup) eventContent.getParent();
    this.eventContent = eventContent;
    this.eventText = eventText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets none of its layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the exception always names the view that was just
    // missing.
    id = R.id.event_content;
    TextView eventContent = ViewBindings.findChildViewById(rootView, id);
    if (eventContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.event_text;
    TextView eventText = ViewBindings.findChildViewById(rootView, id);
    if (eventText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ActivityEntryBinding(eventContent, eventText);
  }
}
