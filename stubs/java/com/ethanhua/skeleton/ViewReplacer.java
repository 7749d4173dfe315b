/*
 * Stand-in for Skeleton (com.ethanhua.skeleton), the loading-placeholder helper that no registry here
 * serves. A small working replacement with only the members the app calls: swaps a view for another in its parent, at the
 * same index and with the same layout parameters, and back.
 */
package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

public class ViewReplacer {
    public final View mSourceView;
    public View mTargetView;
    public View mCurrentView;
    public ViewGroup mSourceParentView;
    public int mSourceViewIndexInParent;
    public ViewGroup.LayoutParams mSourceViewLayoutParams;

    public ViewReplacer(View sourceView) {
        mSourceView = sourceView;
        mCurrentView = sourceView;
        mSourceViewLayoutParams = sourceView.getLayoutParams();
    }

    /** Puts target where the source view is. */
    public void replace(View target) {
        if (mCurrentView == target) return;
        if (target.getParent() != null) ((ViewGroup) target.getParent()).removeView(target);
        mSourceParentView = (ViewGroup) mSourceView.getParent();
        if (mSourceParentView == null) return;
        mSourceViewIndexInParent = mSourceParentView.indexOfChild(mCurrentView);
        mSourceParentView.removeView(mCurrentView);
        target.setId(mSourceView.getId());
        mSourceParentView.addView(target, mSourceViewIndexInParent, mSourceViewLayoutParams);
        mCurrentView = target;
        mTargetView = target;
    }

    /** Puts the source view back. */
    public void restore() {
        if (mSourceParentView == null || mCurrentView == mSourceView) return;
        mSourceParentView.removeView(mCurrentView);
        mSourceParentView.addView(mSourceView, mSourceViewIndexInParent, mSourceViewLayoutParams);
        mCurrentView = mSourceView;
        mTargetView = null;
    }
}
