/*
 * Holds typed references to the views of the identification detail layout: the camera and image
 * buttons, the main image and three requirement images, the colour list, the text fields and the
 * container. inflate builds the layout and hands it to bind. bind resolves each required child by
 * id and either returns a fully populated binding or throws an exception naming the first id it
 * could not find. Callers use getRoot as the content view and read the public fields directly.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;

public final class ActivityIdentDetailBinding implements ViewBinding {

    /**
     * root is the same view that was passed to bind, so getRoot and every field belong to one
     * inflated tree.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView btnFromCamera;

    @NonNull
    public final AppCompatTextView btnFromImage;

    @NonNull
    public final ImageFilterView img;

    @NonNull
    public final ImageFilterView imgRequire1;

    @NonNull
    public final ImageFilterView imgRequire2;

    @NonNull
    public final ImageFilterView imgRequire3;

    @NonNull
    public final RecyclerView recyclerViewColor;

    @NonNull
    public final TextView txtColorTitle;

    @NonNull
    public final TextView txtDes;

    @NonNull
    public final TextView txtFileSize;

    @NonNull
    public final TextView txtPicSize;

    @NonNull
    public final TextView txtRequireTitle;

    @NonNull
    public final TextView txtSize;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final LinearLayoutCompat viewContainer;

    /**
     * Only stores the references. When a binding is built through bind, every argument has already
     * been found, so none of the fields is null.
     */
    public ActivityIdentDetailBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView btnFromCamera,
            @NonNull AppCompatTextView btnFromImage, @NonNull ImageFilterView img,
            @NonNull ImageFilterView imgRequire1, @NonNull ImageFilterView imgRequire2,
            @NonNull ImageFilterView imgRequire3, @NonNull RecyclerView recyclerViewColor,
            @NonNull TextView txtColorTitle, @NonNull TextView txtDes, @NonNull TextView txtFileSize,
            @NonNull TextView txtPicSize, @NonNull TextView txtRequireTitle, @NonNull TextView txtSize,
            @NonNull TextView txtTitle, @NonNull View viewBottom, @NonNull LinearLayoutCompat viewContainer) {
        this.root = root;
        this.btnFromCamera = btnFromCamera;
        this.btnFromImage = btnFromImage;
        this.img = img;
        this.imgRequire1 = imgRequire1;
        this.imgRequire2 = imgRequire2;
        this.imgRequire3 = imgRequire3;
        this.recyclerViewColor = recyclerViewColor;
        this.txtColorTitle = txtColorTitle;
        this.txtDes = txtDes;
        this.txtFileSize = txtFileSize;
        this.txtPicSize = txtPicSize;
        this.txtRequireTitle = txtRequireTitle;
        this.txtSize = txtSize;
        this.txtTitle = txtTitle;
        this.viewBottom = viewBottom;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityIdentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root receives no layout params from a parent
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than the parent, and bind needs that root; the parent is still used to build layout
        // params. When attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_ident_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdentDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step writes its id into id before searching, so after a break id names exactly the
        // view that was missing. The lookups run in field order and stop at the first miss, so
        // only one missing view is ever reported.
        missingId: {
            id = R.id.btn_from_camera;
            AppCompatTextView btnFromCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnFromCamera == null) {
                break missingId;
            }

            id = R.id.btn_from_image;
            AppCompatTextView btnFromImage = ViewBindings.findChildViewById(rootView, id);
            if (btnFromImage == null) {
                break missingId;
            }

            id = R.id.img;
            ImageFilterView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_require_1;
            ImageFilterView imgRequire1 = ViewBindings.findChildViewById(rootView, id);
            if (imgRequire1 == null) {
                break missingId;
            }

            id = R.id.img_require_2;
            ImageFilterView imgRequire2 = ViewBindings.findChildViewById(rootView, id);
            if (imgRequire2 == null) {
                break missingId;
            }

            id = R.id.img_require_3;
            ImageFilterView imgRequire3 = ViewBindings.findChildViewById(rootView, id);
            if (imgRequire3 == null) {
                break missingId;
            }

            id = R.id.recyclerView_color;
            RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewColor == null) {
                break missingId;
            }

            id = R.id.txt_color_title;
            TextView txtColorTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtColorTitle == null) {
                break missingId;
            }

            id = R.id.txt_des;
            TextView txtDes = ViewBindings.findChildViewById(rootView, id);
            if (txtDes == null) {
                break missingId;
            }

            id = R.id.txt_file_size;
            TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
            if (txtFileSize == null) {
                break missingId;
            }

            id = R.id.txt_pic_size;
            TextView txtPicSize = ViewBindings.findChildViewById(rootView, id);
            if (txtPicSize == null) {
                break missingId;
            }

            id = R.id.txt_require_title;
            TextView txtRequireTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtRequireTitle == null) {
                break missingId;
            }

            id = R.id.txt_size;
            TextView txtSize = ViewBindings.findChildViewById(rootView, id);
            if (txtSize == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_container;
            LinearLayoutCompat viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // throws ClassCastException here.
            return new ActivityIdentDetailBinding((ConstraintLayout) rootView, btnFromCamera, btnFromImage, img,
                    imgRequire1, imgRequire2, imgRequire3, recyclerViewColor, txtColorTitle, txtDes, txtFileSize,
                    txtPicSize, txtRequireTitle, txtSize, txtTitle, viewBottom, viewContainer);
        }
        // getResourceName returns the full package:type/entry form. For example, if img_require_2
        // were absent, earlier views would have been found and the message would end with the
        // package followed by ":id/img_require_2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
