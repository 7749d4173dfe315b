package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Event.ShowSupportFragment;

import android.text.style.ClickableSpan;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * The "contact support" link in a key screen's message: a tap opens support.
 */
public class SupportLinkSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        EventBus.getDefault().post(new ShowSupportFragment());
    }
}
