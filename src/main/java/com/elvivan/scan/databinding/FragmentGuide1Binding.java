/*
 * Holds typed references to the views of the fragment_guide_1 layout: an ImageView, a TextView, a
 * VideoView and a plain View under a ConstraintLayout root. Callers either inflate the layout
 * through one of the inflate overloads or hand an already inflated root to bind. Both paths end in
 * bind, which resolves every child by ID before the constructor stores them in final fields.
 * getRoot then returns that same root.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.video.VideoView;
import com.elvivan.scan.R;

public final class FragmentGuide1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final VideoView videoPlayer;

    @NonNull
    public final View view;

    public FragmentGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
                                 @NonNull TextView tvNext, @NonNull VideoView videoPlayer, @NonNull View view) {
        this.rootView = rootView;
        this.ivBottom = ivBottom;
        this.tvNext = tvNext;
        this.videoPlayer = videoPlayer;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // defers attaching so the step below controls it.
        View root = inflater.inflate(R.layout.fragment_guide_1, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws; the one-argument
        // overload passes null with false and so never reaches this.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuide1Binding bind(@NonNull View rootView) {
        int id;
        // Children are checked in a fixed order, and id is set before each lookup. A break
        // therefore leaves the first missing ID in id. Example: if iv_bottom is found but tv_next
        // is not, id equals R.id.tv_next at the break and video_player and view are never looked
        // up.
        missingId: {
            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.video_player;
            VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all four children were found; the cast throws ClassCastException
            // if the given root is not a ConstraintLayout.
            return new FragmentGuide1Binding((ConstraintLayout) rootView, ivBottom, tvNext, videoPlayer, view);
        }
        // Converts the numeric ID into its full resource name so the exception message names the
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
