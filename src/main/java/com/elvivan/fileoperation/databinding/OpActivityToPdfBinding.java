/*
 * Binds the op_activity_to_pdf layout to typed fields: a ConstraintLayout root plus six children,
 * among them a RecyclerView and a TitleBar from an outside library. inflate builds the tree and
 * passes it to bind; bind finds each child by id beneath the root and either builds the holder or
 * throws with the name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.elvivan.fileoperation.R;

public final class OpActivityToPdfBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view into this type, so it is the caller's own
     * root view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consPhone;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final View viewCheck;

    /**
     * Plain assignment with no checks; only bind guarantees the arguments are non-null and of the
     * declared types.
     */
    public OpActivityToPdfBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consPhone, @NonNull ImageView ivLeft,
            @NonNull RecyclerView rvContent, @NonNull TitleBar titleBar, @NonNull TextView tvPhone,
            @NonNull View viewCheck) {
        this.rootView = rootView;
        this.consPhone = consPhone;
        this.ivLeft = ivLeft;
        this.rvContent = rvContent;
        this.titleBar = titleBar;
        this.tvPhone = tvPhone;
        this.viewCheck = viewCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from its
     * XML attributes.
     */
    @NonNull
    public static OpActivityToPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call; attaching happens by hand afterwards and
     * only when asked, which requires parent to be non-null. Either way the tree is handed to
     * bind.
     */
    @NonNull
    public static OpActivityToPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.op_activity_to_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpActivityToPdfBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the error path below can name the exact missing view.
        int id;
        // A null from any lookup breaks to the throw after the block; the return inside is reached
        // only when all six views were found. With cons_phone present and iv_left absent, the
        // break leaves id equal to R.id.iv_left.
        missingId: {
            id = R.id.cons_phone;
            ConstraintLayout consPhone = ViewBindings.findChildViewById(rootView, id);
            if (consPhone == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The generic lookup converts to TitleBar at this assignment, so a view of another
            // class with this id throws ClassCastException rather than null.
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.view_check;
            View viewCheck = ViewBindings.findChildViewById(rootView, id);
            if (viewCheck == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the given view is not a
            // ConstraintLayout.
            return new OpActivityToPdfBinding((ConstraintLayout) rootView, consPhone, ivLeft,
                    rvContent, titleBar, tvPhone, viewCheck);
        }
        // Resolves the int id to its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
