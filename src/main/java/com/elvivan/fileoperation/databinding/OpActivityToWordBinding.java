/*
 * Binds the op_activity_to_word layout to its ConstraintLayout root and two TextViews; inflate
 * builds the tree and passes it to bind, which finds both children by id or throws naming the
 * first one that is missing.
 */
package com.elvivan.fileoperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.fileoperation.R;

public final class OpActivityToWordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvClick;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the views as given; the non-null guarantee comes from bind, not from here.
     */
    public OpActivityToWordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClick,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvClick = tvClick;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpActivityToWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent only when attachToParent is
     * true, which needs a non-null parent.
     */
    @NonNull
    public static OpActivityToWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.op_activity_to_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpActivityToWordBinding bind(@NonNull View rootView) {
        int id;
        // Either lookup returning null breaks to the throw below with id still set to that view;
        // tv_click is checked first, so if both are missing the error names tv_click.
        missingId: {
            id = R.id.tv_click;
            TextView tvClick = ViewBindings.findChildViewById(rootView, id);
            if (tvClick == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the passed view is not a
            // ConstraintLayout.
            return new OpActivityToWordBinding((ConstraintLayout) rootView, tvClick, tvName);
        }
        // Turns the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
