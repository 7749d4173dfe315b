/*
 * Stand-in for Skeleton (com.ethanhua.skeleton), the loading-placeholder helper that no registry here
 * serves. A small working replacement with only the members the app calls: a whole screen's placeholder: while shown, the
 * placeholder layout stands where the screen's view is.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;

public class ViewSkeletonScreen {
    public final ViewReplacer mViewReplacer;
    private final int layout;

    public ViewSkeletonScreen(Builder builder) {
        mViewReplacer = new ViewReplacer(builder.mView);
        layout = builder.mSkeletonLayoutResID;
    }

    public void show() {
        View source = mViewReplacer.mSourceView;
        mViewReplacer.replace(LayoutInflater.from(source.getContext()).inflate(layout, null, false));
    }

    public void hide() {
        mViewReplacer.restore();
    }

    public static class Builder {
        final View mView;
        public int mSkeletonLayoutResID;
        public boolean mShimmer = true;

        public Builder(View view) {
            this.mView = view;
        }
    }
}
