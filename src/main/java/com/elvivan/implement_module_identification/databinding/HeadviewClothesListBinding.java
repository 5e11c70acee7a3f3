/*
 * Binds the headview_clothes_list layout, an image filter view and a text view under a
 * ConstraintLayout root. inflate creates the tree, and bind checks both children by id before
 * building the instance.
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
 * A view binding class for the layout file {@code R.layout.headview_clothes_list}.
 * This class provides type-safe access to the root view and its children.
 */
public final class HeadviewClothesListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Named image but resolved from R.id.img in bind.
     */
    @NonNull
    public final ImageFilterView image;

    /**
     * Named text but resolved from R.id.txt in bind.
     */
    @NonNull
    public final TextView text;

    public HeadviewClothesListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageFilterView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadviewClothesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadviewClothesListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand means the view is added only when
        // attachToParent is true, while the parent still shapes its layout params.
        View root = inflater.inflate(R.layout.headview_clothes_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadviewClothesListBinding bind(@NonNull View rootView) {
        // Holds R.id.img and then R.id.txt in turn, so a failure report names whichever of the two
        // lookups came back null.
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

            // Succeeds only when the root is a ConstraintLayout; the two children have already
            // been checked for null.
            return new HeadviewClothesListBinding((ConstraintLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
