/*
 * Holds the views of a support chat screen so callers can reach them by name: the message list,
 * the text field for a new message, the buttons that pick an image and send the request, a
 * progress loader and a top divider. It only stores what its constructor receives.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgImageButton;
import ag.app.android.view.Components.AgRecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;


public final class SupportChatFragmentLayoutBinding {
    public final AgImageButton imageSelect;
    public final ProgressBar loader;
    public final EditText message;
    public final AgRecyclerView recyclerView;
    public final AgImageButton sendRequest;
    public final View topDivider;

    public SupportChatFragmentLayoutBinding(RelativeLayout rootView, AgImageButton imageSelect, ProgressBar loader, LoaderLayoutBinding loaderLayout, EditText message, AgRecyclerView recyclerView, AgImageButton sendRequest, View topDivider) {
        this.imageSelect = imageSelect;
        this.loader = loader;
        this.message = message;
        this.recyclerView = recyclerView;
        this.sendRequest = sendRequest;
        this.topDivider = topDivider;
    }
}
