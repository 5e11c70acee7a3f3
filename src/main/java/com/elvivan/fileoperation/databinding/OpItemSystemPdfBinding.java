/*
 * Binds one op_item_system_pdf layout to typed fields: the ConstraintLayout root, exposed as both
 * rootView and consRoot, plus an ImageView, two TextViews and a plain View. inflate builds the
 * tree and passes it to bind; bind finds the four children by id or throws naming the first
 * missing one.
 */
package com.elvivan.fileoperation.databinding;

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

import com.elvivan.fileoperation.R;

public final class OpItemSystemPdfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView, since bind passes the one cast root for both.
     */
    @NonNull
    public final ConstraintLayout consRoot;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewCheck;

    /**
     * Stores the references unchecked; the non-null guarantee comes from bind.
     */
    public OpItemSystemPdfBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consRoot, @NonNull ImageView ivCover,
            @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewCheck) {
        this.rootView = rootView;
        this.consRoot = consRoot;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.viewCheck = viewCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpItemSystemPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false in the inflater call; the root is added to parent by hand only when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static OpItemSystemPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.op_item_system_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpItemSystemPdfBinding bind(@NonNull View rootView) {
        int id;
        // A null from any of the four lookups breaks to the throw; checks run in field order, so
        // with iv_cover found and tv_name absent the error names tv_name.
        missingId: {
            // Cast before any lookup, so a root of another layout class fails with
            // ClassCastException before the children are checked.
            ConstraintLayout consRoot = (ConstraintLayout) rootView;

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_check;
            View viewCheck = ViewBindings.findChildViewById(rootView, id);
            if (viewCheck == null) {
                break missingId;
            }

            return new OpItemSystemPdfBinding((ConstraintLayout) rootView, consRoot, ivCover,
                    tvName, tvTime, viewCheck);
        }
        // Resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
