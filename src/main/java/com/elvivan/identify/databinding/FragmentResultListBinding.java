/*
 * Binds the fragment_result_list layout, exposing two images, a Layer and two text views under a
 * ConstraintLayout root. inflate creates the view and can attach it by hand. bind resolves the
 * five children by ID and returns the binding, or throws naming the first one absent.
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

import com.elvivan.identify.R;

public final class FragmentResultListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView img;

    @NonNull
    public final ImageFilterView imgCover;

    @NonNull
    public final Layer layerSuccess;

    @NonNull
    public final TextView txtDes;

    @NonNull
    public final TextView txtName;

    /**
     * Takes the views as given. Only bind checks them for null first.
     */
    public FragmentResultListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView img, @NonNull ImageFilterView imgCover,
            @NonNull Layer layerSuccess, @NonNull TextView txtDes, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.img = img;
        this.imgCover = imgCover;
        this.layerSuccess = layerSuccess;
        this.txtDes = txtDes;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the root is returned. A non-null parent only supplies
        // layout parameters; attaching happens on the next line and needs that parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_result_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultListBinding bind(@NonNull View rootView) {
        int id;
        // If img is found but img_cover is not, id stays R.id.img_cover at the break.
        // layer_success, txt_des and txt_name are not searched, and the exception reports
        // img_cover.
        missingId: {
            id = R.id.img;
            ImageFilterView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.layer_success;
            Layer layerSuccess = ViewBindings.findChildViewById(rootView, id);
            if (layerSuccess == null) {
                break missingId;
            }

            id = R.id.txt_des;
            TextView txtDes = ViewBindings.findChildViewById(rootView, id);
            if (txtDes == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // Reached only after all five lookups return views. A root that is not a
            // ConstraintLayout fails on this cast.
            return new FragmentResultListBinding((ConstraintLayout) rootView, img, imgCover,
                    layerSuccess, txtDes, txtName);
        }
        // The message joins a fixed prefix with the name from getResourceName. A missing view
        // therefore surfaces as a NullPointerException rather than as a binding holding a null
        // field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
