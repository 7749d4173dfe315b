/*
 * Stand-in for Skeleton (com.ethanhua.skeleton), the loading-placeholder helper that no registry here
 * serves. A small working replacement with only the members the app calls: a list's placeholder rows: while shown, the list
 * holds count rows of the placeholder layout in place of its own adapter, which hide() puts back.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> skeletonAdapter;

    RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        final int layout = builder.layout;
        final int count = builder.count;
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
    }

    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        final RecyclerView recyclerView;
        RecyclerView.Adapter<?> actualAdapter;
        int layout;
        int count = 10;
        /**
         * Stored but never read in this stub, so the placeholder rows have no shimmer animation,
         * unlike Skeleton, where this flag (on by default) makes the rows shimmer while they are
         * shown.
         */
        boolean shimmer = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        public Builder load(int skeletonLayoutResID) {
            this.layout = skeletonLayoutResID;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
