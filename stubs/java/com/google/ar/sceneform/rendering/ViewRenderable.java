/*
 * Inflates the layout at once and returns an already completed future, where Sceneform builds
 * asynchronously.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for Sceneform's view renderable (not the library's code): an Android view placed in the
 * scene, inflated from a layout.
 */
public class ViewRenderable extends Renderable {

    private final View view;

    private ViewRenderable(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Context context;
        private int layoutResId;

        public Builder setView(Context context, int layoutResId) {
            this.context = context;
            this.layoutResId = layoutResId;
            return this;
        }

        public CompletableFuture<ViewRenderable> build() {
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            return CompletableFuture.completedFuture(new ViewRenderable(view));
        }
    }
}
