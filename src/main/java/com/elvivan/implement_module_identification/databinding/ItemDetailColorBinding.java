/*
 * Binds the item_detail_color layout, two stacked image filter views under a ConstraintLayout
 * root. inflate creates the tree and calls bind. bind finds R.id.img and then R.id.img_sel, and
 * constructs the binding only when both are present, otherwise throwing with the missing id's
 * name.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;

/**
 * A view binding class for the layout file {@code R.layout.item_detail_color}.
 * This class provides type-safe access to the root view and its children.
 */
public final class ItemDetailColorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView image;

    /**
     * Named imageSelected but resolved from R.id.img_sel in bind.
     */
    @NonNull
    public final ImageFilterView imageSelected;

    public ItemDetailColorBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageFilterView image,
                                  @NonNull ImageFilterView imageSelected) {
        this.rootView = rootView;
        this.image = image;
        this.imageSelected = imageSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation borrows the parent's layout params, and the explicit addView below runs only when
     * attachToParent is true.
     */
    @NonNull
    public static ItemDetailColorBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_detail_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailColorBinding bind(@NonNull View rootView) {
        // Holds the id under test; if img is found but img_sel is not, id is R.id.img_sel when the
        // block is left, and that name goes into the message.
        int id;
        missingId: {
            id = R.id.img;
            ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img_sel;
            ImageFilterView imageSelected = ViewBindings.findChildViewById(rootView, id);
            if (imageSelected == null) {
                break missingId;
            }

            // Both images are known to be non-null here; the root must still be a ConstraintLayout
            // for the cast to pass.
            return new ItemDetailColorBinding((ConstraintLayout) rootView, image, imageSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
