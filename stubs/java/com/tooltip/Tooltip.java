/*
 * Stand-in for the Tooltip library (com.tooltip), which no registry here serves. Only the members the
 * app calls: a builder anchored to a view whose settings the app fills in (unset sizes are -1), and the
 * tooltip made from it. The app builds its tooltip but never shows it, so this one holds the settings.
 */
package com.tooltip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;

public final class Tooltip {
    private final Builder builder;

    public Tooltip(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        public final View mAnchorView;
        public final Context mContext;
        public CharSequence mText;
        public int mGravity;
        public float mCornerRadius;
        public Typeface mTypeface;
        public ColorStateList mTextColor;
        public int mBackgroundColor;
        public boolean isCancelable;
        public float mArrowHeight = -1f;
        public float mArrowWidth = -1f;
        public float mMargin = -1f;
        public int mPadding = -1;

        public Builder(View anchorView) {
            this.mAnchorView = anchorView;
            this.mContext = anchorView.getContext();
        }
    }
}
