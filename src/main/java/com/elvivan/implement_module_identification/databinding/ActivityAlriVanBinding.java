/*
 * Holds typed references to the views of the activity_ident_result layout, so callers can reach a
 * banner, two image filter views, three text views and a bottom view without repeated lookups.
 * Both inflate overloads build the view tree and hand it to bind. bind finds each required child
 * by id in a fixed order and calls the constructor only once every lookup has succeeded. The
 * instance keeps the references in final fields, and getRoot returns the ConstraintLayout at the
 * top of the tree. A missing child stops construction with an exception that names that id.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;
import com.youth.banner.Banner;

/**
 * A view binding class for the layout file {@code R.layout.activity_ident_result}.
 * This class provides type-safe access to the root view and its children.
 */
public final class ActivityAlriVanBinding implements ViewBinding {
    /**
     * Top of the inflated tree; getRoot returns this same object, so it is what a caller sets as
     * content or adds to a container.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageFilterView btnReset;

    @NonNull
    public final ImageFilterView img;

    @NonNull
    public final TextView txtHeight;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final TextView txtWidth;

    /**
     * Typed only as View, so callers get no widget-specific methods here without a cast.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Stores the references exactly as given; the NonNull marks are not checked at run time, so
     * only the path through bind ensures that none of them is null.
     */
    public ActivityAlriVanBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
                                      @NonNull ImageFilterView btnReset, @NonNull ImageFilterView img,
                                      @NonNull TextView txtHeight, @NonNull AppCompatTextView txtTitle,
                                      @NonNull TextView txtWidth, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnReset = btnReset;
        this.img = img;
        this.txtHeight = txtHeight;
        this.txtTitle = txtTitle;
        this.txtWidth = txtWidth;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container until someone adds it.
     */
    @NonNull
    public static ActivityAlriVanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlriVanBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while attachToRoot is false lets the inflater build layout params from
        // it without adding the view; the view is added on the next lines only when attachToParent
        // asks for it.
        View root = inflater.inflate(R.layout.activity_ident_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlriVanBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the first child that
        // was not found, and the lookups after it never run.
        int id;
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            ImageFilterView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.img;
            ImageFilterView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.txt_height;
            TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
            if (txtHeight == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_width;
            TextView txtWidth = ViewBindings.findChildViewById(rootView, id);
            if (txtWidth == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // The cast expects the layout's top element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException rather than the missing-view error.
            return new ActivityAlriVanBinding((ConstraintLayout) rootView, banner,
                    btnReset, img, txtHeight, txtTitle, txtWidth, viewBottom);
        }
        // getResourceName turns the numeric id into its readable resource name for the message;
        // for example, if only the txt_width lookup returned null, the message names txt_width.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
