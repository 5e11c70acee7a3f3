/*
 * Holds typed references to the identification home layout: the back image, the top layer, the
 * list, the title, and the status and top views. inflate builds the layout and passes it to bind,
 * which checks the six required ids in turn. bind returns a complete binding, or throws an
 * exception naming the first missing id.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;

public final class ActivityIdentHomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageFilterView imgBack;

    @NonNull
    public final Layer layerTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View viewStatus;

    @NonNull
    public final View viewTop;

    public ActivityIdentHomeBinding(@NonNull ConstraintLayout root, @NonNull ImageFilterView imgBack,
            @NonNull Layer layerTop, @NonNull RecyclerView recyclerView, @NonNull TextView txtTitle,
            @NonNull View viewStatus, @NonNull View viewTop) {
        this.root = root;
        this.imgBack = imgBack;
        this.layerTop = layerTop;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
        this.viewStatus = viewStatus;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityIdentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root and not the
        // parent. Attaching happens afterwards only when requested, and in that case parent must
        // not be null.
        View root = inflater.inflate(R.layout.activity_ident_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before every lookup, so a break leaves it naming the view that was just
        // searched. For example, if recyclerView is absent, img_back and layer_top were already
        // found and the error names recyclerView.
        missingId: {
            id = R.id.img_back;
            ImageFilterView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layer_top;
            Layer layerTop = ViewBindings.findChildViewById(rootView, id);
            if (layerTop == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so binding a tree whose root is another type
            // throws ClassCastException.
            return new ActivityIdentHomeBinding((ConstraintLayout) rootView, imgBack, layerTop, recyclerView, txtTitle,
                    viewStatus, viewTop);
        }
        // The id is turned into its full resource name so that the exception message identifies
        // the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
