/*
 * Shows a message banner with an icon and a close button that slides in from the top of a chosen
 * parent view, hides after a timeout, and can be swiped away when its parent is a
 * CoordinatorLayout. make() finds the parent, builds the SnackbarLayout and styles it. show() and
 * dispatchDismiss() only change the shared SnackbarManager records under its lock, and the
 * manager's callback posts messages to the main-thread handler, which adds, animates and removes
 * the view. onViewHidden() ends the cycle by clearing the current record, starting the queued one
 * and detaching the view. Touch, drag and attach listeners pause or restart the manager timeout
 * while the user interacts.
 */
package ag.app.android.view.Components.TopSnackbar;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.CloseClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class TopSnackbar
{
    /**
     * Duration handed to the manager record in show(). make() sets it and show() reads it on every
     * call, so changing it and calling show() again updates the timer of a visible snackbar.
     */
    public int mDuration;
    /**
     * The view that is added to and removed from mParent; the constructor creates it once and each
     * later show reuses it.
     */
    public final SnackbarLayout mView;
    public final ViewGroup mParent;
    public final Context context;
    /**
     * Shared by every snackbar and bound to the main looper, so the UI work in handleShow and
     * handleDismiss runs on the main thread even when the manager callback fires from another
     * thread.
     */
    public static final Handler sHandler;

    static {
        // Message 0 shows the snackbar, message 1 hides it.
        sHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(final Message message) {
                switch (message.what) {
                    case 0: {
                        return handleShow((TopSnackbar)message.obj);
                    }
                    case 1: {
                        return handleDismiss((TopSnackbar)message.obj, message.arg1);
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
    }

    /**
     * Adds the view to its parent only when it is not already attached, so a repeated show message
     * does not add it twice. It attaches a swipe behavior only when the parent gives
     * CoordinatorLayout params, with alpha fading between 10% and 60% of the view width swiped.
     * The entry animation needs the view height, so it runs at once if the view has been laid out
     * and otherwise waits for the first layout pass.
     */
    private static boolean handleShow(final TopSnackbar snackbar) {
        if (snackbar.mView.getParent() == null) {
            snackbar.mParent.addView((View)snackbar.mView);
            final ViewGroup.LayoutParams layoutParams = snackbar.mView.getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                // Behavior is an inner class, so it needs this snackbar as its enclosing instance
                // to reach mManagerCallback.
                final Behavior behavior = snackbar.new Behavior();
                behavior.setStartAlphaSwipeDistance(0.1f);
                behavior.setEndAlphaSwipeDistance(0.6f);
                behavior.setSwipeDirection(0);
                behavior.setListener(new DismissListener(snackbar));
                ((CoordinatorLayout.LayoutParams)layoutParams).setBehavior(behavior);
            }
        }
        snackbar.mView.setOnAttachStateChangeListener(new AttachStateListener(snackbar));
        if (snackbar.mView.isLaidOut()) {
            snackbar.animateViewIn();
        }
        else {
            snackbar.mView.setOnLayoutChangeListener(new LayoutChangeListener(snackbar));
        }
        return true;
    }

    /**
     * Slides the view up by its own height over 250 ms and then calls onViewHidden. If the view is
     * not visible, or the swipe behavior reports a drag state other than idle, it skips the
     * animation and hides at once.
     */
    private static boolean handleDismiss(final TopSnackbar snackbar, final int event) {
        if (snackbar.mView.getVisibility() == View.VISIBLE) {
            final ViewGroup.LayoutParams layoutParams = snackbar.mView.getLayoutParams();
            int dragState = 0;
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)layoutParams).getBehavior();
                if (behavior instanceof SwipeDismissBehavior) {
                    dragState = ((SwipeDismissBehavior)behavior).getDragState();
                }
            }
            // Only animate out when the user is not dragging the view.
            if (dragState == 0) {
                ViewCompat.animate(snackbar.mView).translationY(-snackbar.mView.getHeight()).setInterpolator(new FastOutSlowInInterpolator()).setDuration(250L).setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(final View view) {
                        // The record is cleared and the view removed only after the slide
                        // finishes, so the next snackbar cannot start while this one is still
                        // moving.
                        snackbar.onViewHidden();
                    }

                    @Override
                    public final void onAnimationStart(final View view) {
                        snackbar.mView.animateChildrenOut();
                    }
                }).start();
                return true;
            }
        }
        snackbar.onViewHidden();
        return true;
    }

    /**
     * Bridge the manager uses to drive this snackbar. It only posts messages, with this snackbar
     * as the message object and the dismiss reason in arg1, so the view work happens later on the
     * handler.
     */
    public final SnackbarManager.Callback mManagerCallback = new SnackbarManager.Callback() {
        @Override
        public final void dismiss(final int n) {
            TopSnackbar.sHandler.sendMessage(TopSnackbar.sHandler.obtainMessage(1, n, 0, TopSnackbar.this));
        }

        @Override
        public final void show() {
            TopSnackbar.sHandler.sendMessage(TopSnackbar.sHandler.obtainMessage(0, TopSnackbar.this));
        }
    };

    /**
     * The parent must be non-null, because its context is read here and used to build the layout.
     */
    public TopSnackbar(final ViewGroup mParent) {
        this.mParent = mParent;
        this.context = mParent.getContext();
        this.mView = new SnackbarLayout(this.context);
    }

    /**
     * Walks up from view to pick a parent. A CoordinatorLayout wins at once, and so does a
     * FrameLayout with the fixed id checked below. Any other FrameLayout is kept as a fallback
     * while the walk goes on, and a toolbar makes the first ViewGroup sibling after it the parent.
     * For example, starting from a button inside a LinearLayout inside a plain FrameLayout inside
     * a CoordinatorLayout, the FrameLayout is kept first and then replaced by the
     * CoordinatorLayout.
     */
    public static TopSnackbar make(View view, CharSequence charSequence, int duration, int iconRes, int backgroundColor, int borderColor, boolean clickable) {
        ViewGroup viewGroup = null;

        search:
        while (true) {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup)view;
                break;
            }
            if ((view instanceof FrameLayout)) {
                if (view.getId() == 16908290) {
                    viewGroup = (ViewGroup)view;
                    break;
                }
                else {
                    viewGroup = (ViewGroup)view;
                }
            }

            // Only later siblings are searched. A toolbar that is the last child, or that is
            // followed only by plain views, falls through and the walk goes on upward.
            if (((view instanceof Toolbar) || (view instanceof android.widget.Toolbar)) && view.getParent() instanceof ViewGroup) {
                ViewGroup toolbarParent = (ViewGroup)view.getParent();

                if (toolbarParent.getChildCount() > 1) {
                    int viewsCount = toolbarParent.getChildCount();
                    int i = 0;
                    while ( i < viewsCount) {
                        if (toolbarParent.getChildAt(i) == view) {
                            if (i < viewsCount - 1) {
                                // Use the first ViewGroup after the toolbar.
                                for (i += 1; i < viewsCount; i++) {
                                    View aView = toolbarParent.getChildAt(i);
                                    if (aView instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) aView;
                                        break search;
                                    }
                                }
                            }
                            // Stops scanning once the toolbar is found, whether or not a sibling
                            // qualified.
                            break;
                        }
                        i += 1;
                    }
                }
            }

            if (view != null) {
                final ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View)parent;
                }
                else {
                    view = null;
                }
            }
            else {
                view = null;
            }
            // The walk ends at the root, whose parent is not a View, and leaves the last fallback
            // FrameLayout, if any, as the parent.
            if (view == null) {
                break;
            }
        }

        final TopSnackbar snackbar = new TopSnackbar(viewGroup);
        snackbar.mView.getMessageView().setText(charSequence, TextView.BufferType.SPANNABLE);
        snackbar.mDuration = duration;
        ImageView leftIconView = snackbar.mView.getLeftIconView();
        // A null drawable for iconRes fails fast with IllegalArgumentException before anything is
        // shown.
        Drawable drawable =  Utils.getDrawable(snackbar.context, iconRes);
        if (drawable == null) {
            throw new IllegalArgumentException("resource_id is not a valid drawable!");
        }
        // Converts 16 by 24 dp to pixels from densityDpi, taking 160 dpi as one pixel per dp. At
        // 480 dpi this gives 3 × 16 = 48 by 3 × 24 = 72 pixels, truncated toward zero.
        int iconWidth = (int)(snackbar.context.getResources().getDisplayMetrics().densityDpi / 160.0f * 16.0f);
        int iconHeight = (int)(snackbar.context.getResources().getDisplayMetrics().densityDpi / 160.0f * 24.0f);
        // Only bitmap drawables whose intrinsic size differs are rescaled, with filtering, into a
        // new bitmap of exactly the icon size. Other drawable types are kept as they are and only
        // given bounds below.
        if (drawable.getIntrinsicWidth() != iconWidth || drawable.getIntrinsicHeight() != iconHeight) {
            if (drawable instanceof BitmapDrawable) {
                final Resources resources = snackbar.context.getResources();
                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable)drawable).getBitmap();
                }
                else {
                    if (!(drawable instanceof VectorDrawable)) {
                        throw new IllegalArgumentException("unsupported drawable type");
                    }
                    VectorDrawable vd = ((VectorDrawable)drawable);
                    bitmap = Bitmap.createBitmap(vd.getIntrinsicWidth(), vd.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    vd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    vd.draw(canvas);
                }
                Bitmap scaledBMP = Bitmap.createScaledBitmap(bitmap, iconWidth, iconHeight, true);
                drawable = new BitmapDrawable(resources, scaledBMP);
            }
        }

        drawable.setBounds(0, 0, iconWidth, iconHeight);
        leftIconView.setImageDrawable(drawable);
        snackbar.mView.setBorder(borderColor);
        snackbar.mView.setSnackBarBackgroundColor(backgroundColor);
        // The close button passes this snackbar and the value 2 to CloseClickListener.
        snackbar.mView.closeView.setOnClickListener(new CloseClickListener(snackbar, 2));
        if(clickable)
        {
            snackbar.mView.snackbarMainLayout.setOnClickListener(MainClickListener.INSTANCE);
        }else {
            snackbar.mView.snackbarMainLayout.setOnClickListener(null);
        }
        return snackbar;
    }

    /**
     * Places the view one height above its final spot and slides it down over 250 ms, while the
     * message text fades in over 180 ms starting 70 ms in. The manager timeout is scheduled only
     * when the slide ends and only if this snackbar is still current. So the display time counts
     * from a fully shown view, and a snackbar replaced mid-animation starts no timer.
     */
    public final void animateViewIn() {
        this.mView.setTranslationY(-this.mView.getHeight());
        ViewCompat.animate(this.mView).translationY(0.0f).setInterpolator(new FastOutSlowInInterpolator()).setDuration(250L).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final View view) {
                final SnackbarManager instance = SnackbarManager.getInstance();
                final SnackbarManager.Callback mManagerCallback = TopSnackbar.this.mManagerCallback;
                synchronized (instance.mLock) {
                    if (instance.isCurrentSnackbar(mManagerCallback)) {
                        instance.scheduleTimeoutLocked(instance.mCurrentSnackbar);
                    }
                }
            }

            @Override
            public final void onAnimationStart(final View view) {
                final TextView messageView = TopSnackbar.this.mView.mMessageView;
                messageView.setAlpha(0.0f);
                ViewCompat.animate(messageView).alpha(1.0f).setDuration(180L).setStartDelay(70L).start();
            }
        }).start();
    }

    /**
     * Cancels this snackbar's record with reason n, whether it is showing or only queued; if it is
     * neither, nothing happens. The view itself is not touched here.
     */
    public final void dispatchDismiss(final int n) {
        final SnackbarManager instance = SnackbarManager.getInstance();
        final SnackbarManager.Callback mManagerCallback = this.mManagerCallback;
        synchronized (instance.mLock) {
            if (instance.isCurrentSnackbar(mManagerCallback)) {
                instance.cancelSnackbarLocked(instance.mCurrentSnackbar, n);
            }
            else if (instance.isNextSnackbar(mManagerCallback)) {
                instance.cancelSnackbarLocked(instance.mNextSnackbar, n);
            }
        }
    }

    /**
     * Clears the manager's current record only if it belongs to this snackbar, then starts any
     * queued record, and last detaches the view. Removing the view fires onDetachedFromWindow. By
     * then this snackbar is no longer current, so the attach listener posts no second hide unless
     * this snackbar is queued as next.
     */
    public final void onViewHidden() {
        final SnackbarManager instance = SnackbarManager.getInstance();
        final SnackbarManager.Callback mManagerCallback = this.mManagerCallback;
        synchronized (instance.mLock) {
            if (instance.isCurrentSnackbar(mManagerCallback)) {
                instance.mCurrentSnackbar = null;
                if (instance.mNextSnackbar != null) {
                    instance.showNextSnackbarLocked();
                }
            }
        }
        final ViewParent parent = this.mView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView((View)this.mView);
        }
    }

    /**
     * If this snackbar is already current, its duration is updated and pending manager messages
     * for its record are dropped before a new timeout is scheduled, which restarts the countdown.
     * Otherwise it becomes, or updates, the queued record. If another snackbar is showing and
     * cancelling it with reason 4 returns true, the queued record waits until onViewHidden of the
     * showing one starts it. With nothing showing, or when that cancel returns false, it is shown
     * right away.
     */
    public final void show() {
        final SnackbarManager instance = SnackbarManager.getInstance();
        final int mDuration = this.mDuration;
        final SnackbarManager.Callback mManagerCallback = this.mManagerCallback;
        synchronized (instance.mLock) {
            if (instance.isCurrentSnackbar(mManagerCallback)) {
                instance.mCurrentSnackbar.duration = mDuration;
                // The record is the message token, so this removes only the messages posted for
                // this record.
                instance.mHandler.removeCallbacksAndMessages(instance.mCurrentSnackbar);
                instance.scheduleTimeoutLocked(instance.mCurrentSnackbar);
            }
            else {
                if (instance.isNextSnackbar(mManagerCallback)) {
                    instance.mNextSnackbar.duration = mDuration;
                }
                else {
                    instance.mNextSnackbar = new SnackbarManager.SnackbarRecord(mDuration, mManagerCallback);
                }
                if (instance.mCurrentSnackbar != null && instance.cancelSnackbarLocked(instance.mCurrentSnackbar, 4)) {
                    return;
                }
                instance.mCurrentSnackbar = null;
                instance.showNextSnackbarLocked();
            }
        }
    }

    /**
     * Routes swipe events from the behavior to the manager. A completed swipe dismisses with
     * reason 0, and drag state changes pause or resume the timeout.
     */
    private static final class DismissListener implements SwipeDismissBehavior.OnDismissListener {
        private final TopSnackbar snackbar;

        DismissListener(final TopSnackbar snackbar) {
            this.snackbar = snackbar;
        }

        @Override
        public void onDismiss(final View view) {
            snackbar.dispatchDismiss(0);
        }

        @Override
        public void onDragStateChanged(final int state) {
            switch (state) {
                case SwipeDismissBehavior.STATE_DRAGGING:
                case SwipeDismissBehavior.STATE_SETTLING:
                    // Keep the snackbar on screen while it is being swiped.
                    SnackbarManager.getInstance().cancelTimeout(snackbar.mManagerCallback);
                    break;
                // Restarts the full timeout once the view settles, but only while this snackbar is
                // still current.
                case SwipeDismissBehavior.STATE_IDLE: {
                    final SnackbarManager instance = SnackbarManager.getInstance();
                    synchronized (instance.mLock) {
                        if (instance.isCurrentSnackbar(snackbar.mManagerCallback)) {
                            instance.scheduleTimeoutLocked(instance.mCurrentSnackbar);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Catches the view being detached by anything other than onViewHidden, such as its parent
     * leaving the window, so the manager is not left holding a record whose view is gone.
     */
    private static final class AttachStateListener implements SnackbarLayout.OnAttachStateChangeListener {
        private final TopSnackbar snackbar;

        AttachStateListener(final TopSnackbar snackbar) {
            this.snackbar = snackbar;
        }

        @Override
        public void onViewAttachedToWindow() {
            // Nothing to do when attached.
        }

        @Override
        public void onViewDetachedFromWindow() {
            final SnackbarManager instance = SnackbarManager.getInstance();
            final SnackbarManager.Callback mManagerCallback = snackbar.mManagerCallback;
            boolean shownOrQueued;
            synchronized (instance.mLock) {
                // Reads the state under the lock but posts the hide outside it, so onViewHidden
                // runs later on the main thread and takes the lock itself.
                shownOrQueued = instance.isCurrentSnackbar(mManagerCallback) || instance.isNextSnackbar(mManagerCallback);
            }
            if (shownOrQueued) {
                TopSnackbar.sHandler.post(snackbar::onViewHidden);
            }
        }
    }

    /**
     * One-shot listener: it animates the view in on its first layout and then unregisters itself,
     * so later layout passes do not replay the entry animation.
     */
    private static final class LayoutChangeListener implements SnackbarLayout.OnLayoutChangeListener {
        private final TopSnackbar snackbar;

        LayoutChangeListener(final TopSnackbar snackbar) {
            this.snackbar = snackbar;
        }

        @Override
        public void onLayoutChange() {
            snackbar.animateViewIn();
            snackbar.mView.setOnLayoutChangeListener(null);
        }
    }

    /**
     * Swipe behavior that also pauses the timeout while a finger is down on the snackbar, so the
     * banner does not hide under the user's touch.
     */
    public final class Behavior extends SwipeDismissBehavior {
        @Override
        public final boolean onInterceptTouchEvent(final CoordinatorLayout coordinatorLayout, final View view, final MotionEvent motionEvent) {
            final SnackbarLayout snackbarLayout = (SnackbarLayout)view;
            // Only touches that fall inside the snackbar affect the timer. Every event is still
            // passed to the base class, which handles the swipe itself.
            if (coordinatorLayout.isPointInChildBounds(snackbarLayout, (int)motionEvent.getX(), (int)motionEvent.getY())) {
                int actionMasked = motionEvent.getActionMasked();
                // 0 is ACTION_DOWN, which cancels the timeout. 1 and 3 are ACTION_UP and
                // ACTION_CANCEL, which schedule the timeout again if this snackbar is still
                // current.
                if (actionMasked != 0) {
                    if (actionMasked == 1 || actionMasked == 3) {
                        final SnackbarManager instance = SnackbarManager.getInstance();
                        final SnackbarManager.Callback mManagerCallback = TopSnackbar.this.mManagerCallback;
                        synchronized (instance.mLock) {
                            if (instance.isCurrentSnackbar(mManagerCallback)) {
                                instance.scheduleTimeoutLocked(instance.mCurrentSnackbar);
                            }
                        }
                    }
                }
                else {
                    SnackbarManager.getInstance().cancelTimeout(TopSnackbar.this.mManagerCallback);
                }
            }
            return super.onInterceptTouchEvent(coordinatorLayout, (View)snackbarLayout, motionEvent);
        }

        @Override
        public final boolean canSwipeDismissView(final View view) {
            return view instanceof SnackbarLayout;
        }

        public Behavior() {
        }
    }

    /**
     * LinearLayout holding the inflated snackbar content. It forwards attach, detach and layout
     * events to its own single listeners, and while measuring it switches orientation and changes
     * the message padding.
     */
    public static class SnackbarLayout extends LinearLayout
    {
        public TextView mMessageView;
        public ImageView iconView;
        public ImageView closeView;
        public ConstraintLayout snackbarTopLevelLayout,snackbarMainLayout;
        /**
         * Upper width limit in pixels from the maxWidth attribute. It is -1 when unset, and only
         * values above zero are applied.
         */
        public int mMaxWidth;
        /**
         * Width from maxActionInlineWidth. When it is above zero, a multi-line message switches
         * the layout to vertical.
         */
        public final int mMaxInlineActionWidth;
        public OnAttachStateChangeListener mOnAttachStateChangeListener;
        public OnLayoutChangeListener mOnLayoutChangeListener;

        public SnackbarLayout(final Context context) {
            this(context, null);
        }

        public SnackbarLayout(final Context context, final AttributeSet set) {
            super(context, set);
            // The attribute values are read and the typed array is recycled before the content is
            // inflated.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, ag.app.android.aeroguest.R.styleable.SnackbarLayout);
            this.mMaxWidth = obtainStyledAttributes.getDimensionPixelSize(ag.app.android.aeroguest.R.styleable.SnackbarLayout_android_maxWidth, -1);
            this.mMaxInlineActionWidth = obtainStyledAttributes.getDimensionPixelSize(ag.app.android.aeroguest.R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
            if (obtainStyledAttributes.hasValue(ag.app.android.aeroguest.R.styleable.SnackbarLayout_elevation)) {
                float elevation = obtainStyledAttributes.getDimensionPixelSize(ag.app.android.aeroguest.R.styleable.SnackbarLayout_elevation, 0);
                ViewCompat.setElevation(this, elevation);
            }
            obtainStyledAttributes.recycle();
            // A clickable root consumes touches, so taps on the banner do not reach the views
            // underneath it.
            this.setClickable(true);
            LayoutInflater.from(context).inflate(R.layout.top_snackbar_layout_include, this);
            this.mMessageView = (TextView)this.findViewById(R.id.snackbar_text);
            this.snackbarTopLevelLayout = this.findViewById(R.id.snackbar_top_level_layout);
            this.snackbarMainLayout = this.findViewById(R.id.snackbar_main_layout);
            this.iconView = this.findViewById(R.id.left_icon);
            this.closeView = findViewById(R.id.close);
            // 1 is the polite live region, so accessibility services announce content changes
            // without interrupting.
            ViewCompat.setAccessibilityLiveRegion(this, 1);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) snackbarTopLevelLayout.getLayoutParams();
            // getIdentifier returns 0 when the platform has no such dimension, which leaves result
            // at 0 and picks the smaller margin.
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int result = 0;
            if (resourceId > 0) {
                result = this.getResources().getDimensionPixelSize(resourceId);
            }
            int pixel24 = Utils.convertDpToPixel(24.0f, this.getContext());
            // A status bar taller than 24 dp gets a top margin of 1.5 × 24 dp, and any other gets
            // 24 dp. At a density of 3, 24 dp is 72 px, so a 72 px status bar gives a 72 px margin
            // and an 84 px one gives 108 px.
            if (result > Utils.convertDpToPixel(24.0f, this.getContext())) {
                layoutParams.topMargin = (int)(pixel24 * 1.5);
            } else {
                layoutParams.topMargin = pixel24;
            }
            this.snackbarTopLevelLayout.setLayoutParams(layoutParams);

        }

        @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (this.mOnAttachStateChangeListener != null) {
                this.mOnAttachStateChangeListener.onViewAttachedToWindow();
            }
        }

        @Override
        public final void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (this.mOnAttachStateChangeListener != null) {
                this.mOnAttachStateChangeListener.onViewDetachedFromWindow();
            }
        }

        /**
         * Runs on every layout pass; the layout listener removes itself after its first call.
         */
        @Override
        public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (this.mOnLayoutChangeListener != null) {
                this.mOnLayoutChangeListener.onLayoutChange();
            }
        }

        /**
         * Measures once, then measures again at most twice: at exactly mMaxWidth when the view is
         * wider than that limit, and again when the orientation or the message padding had to
         * change. It waits until the message text has a layout, because the line count decides
         * which case applies.
         */
        @Override
        public final void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (this.mMessageView != null && this.mMessageView.getLayout() != null) {
                try {
                    if (this.mMaxWidth > 0 && this.getMeasuredWidth() > this.mMaxWidth) {
                        widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.mMaxWidth, MeasureSpec.EXACTLY);
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                    int padding = this.getResources().getDimensionPixelSize(R.dimen.dp_16);
                    final int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.dp_8);
                    // Multi-line text with an inline width set turns the layout vertical, with
                    // dp_16 above the message and dp_16 minus dp_8 below it. Otherwise the layout
                    // stays horizontal, with dp_16 on both sides for multi-line text and dp_8 for
                    // a single line. If dp_16 were 48 px and dp_8 24 px, the vertical case would
                    // pad 48 on top and 24 below.
                    final boolean isMultiLine = this.mMessageView.getLayout().getLineCount() > 1;
                    boolean remeasure = false;
                    if (isMultiLine && this.mMaxInlineActionWidth > 0) {
                        if (this.updateViewsWithinLayout(1, padding, padding - dimensionPixelSize)) {
                            remeasure = true;
                        }
                    }
                    else {
                        if (!isMultiLine) {
                            padding = dimensionPixelSize;
                        }
                        if (this.updateViewsWithinLayout(0, padding, padding)) {
                            remeasure = true;
                        }
                    }
                    if (remeasure) {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
                catch (Resources.NotFoundException ex) {
                    // A missing dimension resource is printed, the remaining adjustments are
                    // skipped, and the measurement made so far stays.
                    ex.printStackTrace();
                }
            }
        }

        public void setOnAttachStateChangeListener(final OnAttachStateChangeListener mOnAttachStateChangeListener) {
            this.mOnAttachStateChangeListener = mOnAttachStateChangeListener;
        }

        /**
         * Reverse of the fade in animateViewIn: the message fades out over 180 ms with no delay
         * while the view slides away.
         */
        final void animateChildrenOut() {
            this.mMessageView.setAlpha(1.0f);
            ViewCompat.animate(this.mMessageView).alpha(0.0f).setDuration(180L).setStartDelay(0L).start();
        }

        public void setOnLayoutChangeListener(final OnLayoutChangeListener mOnLayoutChangeListener) {
            this.mOnLayoutChangeListener = mOnLayoutChangeListener;
        }

        /**
         * Returns true when the orientation or the message's top or bottom padding changed, which
         * tells onMeasure to measure again. The start and end, or left and right, padding are kept
         * as they are.
         */
        public final boolean updateViewsWithinLayout(final int orientation, final int paddingTop, final int paddingBottom) {
            final int orientation2 = this.getOrientation();
            boolean b = true;
            if (orientation != orientation2) {
                this.setOrientation(orientation);
            }
            else {
                b = false;
            }
            if (this.mMessageView.getPaddingTop() != paddingTop || this.mMessageView.getPaddingBottom() != paddingBottom) {
                b = true;
                final View mMessageView = this.mMessageView;
                // Uses start and end padding when the text view has relative padding, so
                // right-to-left layouts keep their sides.
                if (ViewCompat.isPaddingRelative(mMessageView)) {
                    ViewCompat.setPaddingRelative(mMessageView, ViewCompat.getPaddingStart(mMessageView), paddingTop, ViewCompat.getPaddingEnd(mMessageView), paddingBottom);
                }
                else {
                    mMessageView.setPadding(mMessageView.getPaddingLeft(), paddingTop, mMessageView.getPaddingRight(), paddingBottom);
                }
            }
            return b;
        }

        public ImageView getLeftIconView() {
            return iconView;
        }

        /**
         * The listener goes on the top-level layout, not on the text view.
         */
        public void setTextClickListener(View.OnClickListener onClickListener) {
            snackbarTopLevelLayout.setOnClickListener(onClickListener);
        }

        /**
         * bg is resolved through Utils.getColor and applied as a tint on the main layout's
         * background.
         */
        public void setSnackBarBackgroundColor(int bg) {
            this.snackbarMainLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(this.getContext(), bg)));
        }

        /**
         * The border color is resolved the same way and tints the background of the outer
         * top-level layout.
         */
        public void setBorder(int borderColor) {
            this.snackbarTopLevelLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(this.getContext(), borderColor)));
        }

        public TextView getMessageView() {
            return mMessageView;
        }

        /**
         * Own listener types with no view argument. They are called from the onAttachedToWindow
         * and onDetachedFromWindow overrides after the base class runs, and only one of each can
         * be set at a time.
         */
        public interface OnAttachStateChangeListener
        {
            void onViewAttachedToWindow();

            void onViewDetachedFromWindow();
        }

        public interface OnLayoutChangeListener
        {
            void onLayoutChange();
        }
    }
}
