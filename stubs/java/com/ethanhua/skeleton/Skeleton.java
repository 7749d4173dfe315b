/*
 * Stand-in for Skeleton (com.ethanhua.skeleton), the loading-placeholder helper that no registry here
 * serves. A small working replacement with only the members the app calls: where a list shows placeholder rows
 * until its data arrives.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public final class Skeleton {
    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
