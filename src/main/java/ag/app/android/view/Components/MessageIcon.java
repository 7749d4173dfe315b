/*
 * Shows a message icon with an unread-count badge. The constructor inflates message_icon, requires
 * four child views in a fixed order and binds the root, the icon and the counter text. Outside
 * edit mode it then only checks that the application component is non-null. setNotifications,
 * setColor and setEnabled then act on those bound views.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.MessageIconBinding;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class MessageIcon extends LinearLayout {

    public MessageIconBinding binding;

    public MessageIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.message_icon, this, false);
        addView(root);
        // Bind the required child views; missingId tracks the view that was not found
        int missingId = R.id.messaging_icon;
        ImageView messagingIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.messaging_icon);
        if (messagingIcon != null) {
            missingId = R.id.red_dot;
            if (ViewBindings.findChildViewById(root, R.id.red_dot) != null) {
                missingId = R.id.request_notificationCounter;
                TextView requestNotificationCounter = (TextView) ViewBindings.findChildViewById(root, R.id.request_notificationCounter);
                if (requestNotificationCounter != null) {
                    missingId = R.id.request_notification_counter_layout;
                    if (ViewBindings.findChildViewById(root, R.id.request_notification_counter_layout) != null) {
                        // red_dot and the counter layout must exist but are not kept in the
                        // binding.
                        binding = new MessageIconBinding((ConstraintLayout) root, messagingIcon, requestNotificationCounter);
                        if (isInEditMode()) {
                            return;
                        }
                        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                        // Throws NullPointerException when the component is null; otherwise the
                        // call has no effect here.
                        Objects.requireNonNull(application.component);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Enables or disables the inflated root only; super is not called, so this LinearLayout's own
     * enabled state stays unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        binding.rootView.setEnabled(enabled);
    }

    /**
     * A positive count such as 3 makes the root visible and shows "3". Zero or a negative count
     * hides only the counter and leaves the root's visibility as it was.
     */
    public void setNotifications(int unreadMessages) {
        if (unreadMessages > 0) {
            binding.rootView.setVisibility(VISIBLE);
            binding.requestNotificationCounter.setText(Integer.toString(unreadMessages));
            binding.requestNotificationCounter.setVisibility(VISIBLE);
        } else {
            binding.requestNotificationCounter.setVisibility(INVISIBLE);
        }
    }

    /**
     * SRC_IN repaints the icon's opaque pixels in the given colour and keeps its shape and
     * transparency.
     */
    public void setColor(int color) {
        binding.messagingIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
