/*
 * Binds one op_item_document_file layout to typed fields: the ConstraintLayout root, exposed twice
 * as rootView and consRoot, plus an ImageView, three TextViews and a plain View. inflate builds
 * the tree and passes it to bind; bind finds the five children by id beneath the root or throws
 * with the first missing one's name.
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

public final class OpItemDocumentFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind passes the root cast to ConstraintLayout for both arguments.
     */
    @NonNull
    public final ConstraintLayout consRoot;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewCheck;

    /**
     * Plain assignment with no checks; only bind guarantees that none of these is null.
     */
    public OpItemDocumentFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consRoot, @NonNull ImageView ivCover,
            @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTime,
            @NonNull View viewCheck) {
        this.rootView = rootView;
        this.consRoot = consRoot;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
        this.viewCheck = viewCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpItemDocumentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which needs a non-null parent.
     */
    @NonNull
    public static OpItemDocumentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.op_item_document_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpItemDocumentFileBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw below; the constructor runs only when all five
        // children are found, and the first missing id in field order is the one reported.
        missingId: {
            // The root itself has no lookup: it is cast first, so a root that is not a
            // ConstraintLayout fails with ClassCastException before any child is checked.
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

            // If iv_cover and tv_name are found but tv_num is not, id equals R.id.tv_num at the
            // break and the message names it.
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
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

            return new OpItemDocumentFileBinding((ConstraintLayout) rootView, consRoot, ivCover,
                    tvName, tvNum, tvTime, viewCheck);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
