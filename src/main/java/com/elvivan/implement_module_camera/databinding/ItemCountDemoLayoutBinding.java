/*
 * Binds a layout whose only required child is an ImageFilterView, giving callers typed access to
 * it and to the ConstraintLayout root. inflate creates the tree unattached, optionally adds it to
 * the parent, and bind performs the single ID lookup before building the binding.
 */
package com.elvivan.implement_module_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_camera.R;

public final class ItemCountDemoLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageFilterView imageView;

    public ItemCountDemoLayoutBinding(ConstraintLayout rootView, ImageFilterView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountDemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountDemoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; with attachToParent true the
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_count_demo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountDemoLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, if the lookup fails, the throw after the block
            // can turn it into a resource name.
            id = R.id.image_view;
            ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with a different root type throws
            // ClassCastException here.
            return new ItemCountDemoLayoutBinding((ConstraintLayout) rootView, imageView);
        }
        // getResourceName yields the full package:type/entry name, making the exception message
        // readable instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
