/*
 * Binds the activity_identify_result layout to typed fields: a loading Layer with its text views,
 * two image controls, a cover view, a bottom view and a ViewPager2. inflate creates the layout and
 * can attach it to a parent by hand. bind then finds each child by ID in a fixed order and builds
 * the object, or throws with the resource name of the first missing ID. getRoot exposes the
 * ConstraintLayout root for the caller to show.
 */
package com.elvivan.identify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.identify.R;

/**
 * Fields are public and final, so holders read views directly, and the set of views cannot change
 * after construction.
 */
public final class ActivityIdentifyResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ImageFilterView imgCamera;

    @NonNull
    public final ImageFilterView imgClose;

    @NonNull
    public final Layer layerLoading;

    @NonNull
    public final TextView loadingFlagBottom;

    @NonNull
    public final TextView loadingFlagTop;

    @NonNull
    public final TextView txtLoading;

    @NonNull
    public final TextView txtProcessing;

    @NonNull
    public final View viewCover;

    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * Assigns the views without any null check. bind supplies only views it has already found.
     */
    public ActivityIdentifyResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomView, @NonNull ImageFilterView imgCamera,
            @NonNull ImageFilterView imgClose, @NonNull Layer layerLoading,
            @NonNull TextView loadingFlagBottom, @NonNull TextView loadingFlagTop,
            @NonNull TextView txtLoading, @NonNull TextView txtProcessing, @NonNull View viewCover,
            @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.imgCamera = imgCamera;
        this.imgClose = imgClose;
        this.layerLoading = layerLoading;
        this.loadingFlagBottom = loadingFlagBottom;
        this.loadingFlagTop = loadingFlagTop;
        this.txtLoading = txtLoading;
        this.txtProcessing = txtProcessing;
        this.viewCover = viewCover;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIdentifyResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes get no container parameters
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdentifyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is passed as false so the inflated root itself comes back. A non-null parent
        // still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_identify_result, parent, false);
        // Manual attachment requires a non-null parent. With a true flag and a null parent,
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdentifyResultBinding bind(@NonNull View rootView) {
        int id;
        // If bottom_view, img_camera and img_close are found but layer_loading is not, the break
        // leaves id as R.id.layer_loading. The seven later lookups are skipped, and the exception
        // names layer_loading.
        missingId: {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.img_camera;
            ImageFilterView imgCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgCamera == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageFilterView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.layer_loading;
            Layer layerLoading = ViewBindings.findChildViewById(rootView, id);
            if (layerLoading == null) {
                break missingId;
            }

            id = R.id.loading_flag_bottom;
            TextView loadingFlagBottom = ViewBindings.findChildViewById(rootView, id);
            if (loadingFlagBottom == null) {
                break missingId;
            }

            id = R.id.loading_flag_top;
            TextView loadingFlagTop = ViewBindings.findChildViewById(rootView, id);
            if (loadingFlagTop == null) {
                break missingId;
            }

            id = R.id.txt_loading;
            TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
            if (txtLoading == null) {
                break missingId;
            }

            id = R.id.txt_processing;
            TextView txtProcessing = ViewBindings.findChildViewById(rootView, id);
            if (txtProcessing == null) {
                break missingId;
            }

            id = R.id.viewCover;
            View viewCover = ViewBindings.findChildViewById(rootView, id);
            if (viewCover == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            // Reached only when all ten children are found. rootView must itself be a
            // ConstraintLayout or this cast throws.
            return new ActivityIdentifyResultBinding((ConstraintLayout) rootView, bottomView,
                    imgCamera, imgClose, layerLoading, loadingFlagBottom, loadingFlagTop,
                    txtLoading, txtProcessing, viewCover, viewpager2);
        }
        // The resource name, not the raw integer, goes into the message. This is the only way bind
        // ends without returning a binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
