/*
 * Binds the item_clothes_list layout, an image, a label and a selection view inside a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind resolves the three
 * ids in the order img, txt, view_select and throws with the first missing one's resource name.
 * Only when all three resolve does it call the constructor, whose final fields callers then read
 * directly.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;

/**
 * A view binding class for the layout file {@code R.layout.item_clothes_list}.
 * This class provides type-safe access to the root view and its children.
 */
public final class ItemClothesListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView image;

    @NonNull
    public final TextView text;

    /**
     * Resolved from R.id.view_select and typed only as View, so any widget with that id is
     * accepted.
     */
    @NonNull
    public final View viewSelect;

    public ItemClothesListBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageFilterView image, @NonNull TextView text,
                                  @NonNull View viewSelect) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
        this.viewSelect = viewSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClothesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent provides layout params without the inflater attaching the view; attachToParent
     * alone decides whether addView runs.
     */
    @NonNull
    public static ItemClothesListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_clothes_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClothesListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; if img and txt resolve but view_select does not, the
        // exception names view_select.
        int id;
        missingId: {
            id = R.id.img;
            ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.view_select;
            View viewSelect = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect == null) {
                break missingId;
            }

            // Fails with a ClassCastException instead of the missing-view error when the root is
            // not a ConstraintLayout.
            return new ItemClothesListBinding((ConstraintLayout) rootView, image, text, viewSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
