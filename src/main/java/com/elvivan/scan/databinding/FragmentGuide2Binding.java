/*
 * Holds typed references to the seven child views of the fragment_guide_2 layout: three
 * ImageViews, three TextViews and a plain View, all under a ConstraintLayout root. Both inflate
 * overloads inflate that layout and then delegate to bind. bind can also be called on an existing
 * root. It looks up each child by ID and fails on the first one missing, so a binding object
 * exists only when every field refers to a real view. Fields are final and set once in the
 * constructor, and getRoot returns the stored root.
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

import com.elvivan.scan.R;

public final class FragmentGuide2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    public FragmentGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
                                 @NonNull ImageView ivIndicator, @NonNull ImageView ivTop,
                                 @NonNull TextView tvContent, @NonNull TextView tvNext,
                                 @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIndicator = ivIndicator;
        this.ivTop = ivTop;
        this.tvContent = tvContent;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is given to the inflater only for layout params; the view is never attached
        // here, which keeps attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_guide_2, parent, false);
        // parent is nullable in the signature but must be non-null on this path; with null and
        // true, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuide2Binding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in order, each first storing its ID in id. Exiting this block early
        // carries the failing ID out to the error code after it. Example: if iv_bg, iv_indicator
        // and iv_top exist but tv_content does not, the break happens with id equal to
        // R.id.tv_content. The three remaining lookups are skipped.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Only reached after all seven lookups succeed; casting throws ClassCastException if
            // the root is some other view type.
            return new FragmentGuide2Binding((ConstraintLayout) rootView, ivBg, ivIndicator, ivTop, tvContent,
                    tvNext, tvTitle, view);
        }
        // getResourceName turns the integer ID into a readable name for the message. The exception
        // is a NullPointerException, so callers see the missing view as a null failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
