package ag.app.android.view.Components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's side menu: a drawer that opens from the start edge.
 */
public class AgNavigationDrawer extends DrawerLayout {
    public AgNavigationDrawer(Context context) {
        super(context);
    }

    public AgNavigationDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
