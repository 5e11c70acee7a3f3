/*
 * Binds the item_clothes_category layout, a single AppCompatTextView inside a ConstraintLayout
 * root. inflate builds the view and passes it to bind, which either returns a binding holding both
 * references or throws naming the missing id.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;

/**
 * A view binding class for the layout file {@code R.layout.item_clothes_category}.
 * This class provides type-safe access to the root view and its children.
 */
public final class ItemClothesCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Resolved from R.id.txt; the declared type is AppCompatTextView, so the view with that id is
     * used as that type.
     */
    @NonNull
    public final AppCompatTextView text;

    public ItemClothesCategoryBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClothesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClothesCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent only to derive layout params, and adds the view to it explicitly when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_clothes_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClothesCategoryBinding bind(@NonNull View rootView) {
        // With only one lookup, a failure always reports R.id.txt.
        int id;
        missingId: {
            id = R.id.txt;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new ItemClothesCategoryBinding((ConstraintLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
