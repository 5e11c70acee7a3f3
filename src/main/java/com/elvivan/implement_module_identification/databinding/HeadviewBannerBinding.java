/*
 * Binds the headview_banner layout, a header made of one large tile and two small tiles. Each tile
 * has image views, a Layer helper, and a title and a size text view, with a top banner image above
 * them. inflate creates the tree and hands it to bind. bind resolves all sixteen child ids one
 * after another, stops at the first one it cannot find, and throws with that id's resource name.
 * Only a complete set of views reaches the constructor, which copies the references into final
 * fields that getRoot and callers read directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;

/**
 * A view binding class for the layout file {@code R.layout.headview_banner}.
 * This class provides type-safe access to the root view and its children.
 */
public final class HeadviewBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView imgBanner;

    @NonNull
    public final ImageFilterView imgBig;

    /**
     * imgSmall1 and imgSmall2 are typed as plain View, unlike the ImageFilterView fields around
     * them, so image-specific calls on them need a cast.
     */
    @NonNull
    public final View imgSmall1;

    @NonNull
    public final View imgSmall2;

    @NonNull
    public final ImageFilterView imgSmallSon;

    @NonNull
    public final ImageFilterView imgSmallSon2;

    /**
     * The three Layer fields are ConstraintLayout helpers that group other views of the layout, so
     * a transform applied to a layer acts on all of its grouped views together.
     */
    @NonNull
    public final Layer layerBig;

    @NonNull
    public final Layer layerSmall1;

    @NonNull
    public final Layer layerSmall2;

    @NonNull
    public final TextView txtSizeBig;

    @NonNull
    public final TextView txtSizeSmall1;

    @NonNull
    public final TextView txtSizeSmall2;

    @NonNull
    public final TextView txtTitleBig;

    @NonNull
    public final TextView txtTitleSmall1;

    @NonNull
    public final TextView txtTitleSmall2;

    @NonNull
    public final View viewBig;

    /**
     * Takes seventeen positional references; several of them share a type, so the compiler cannot
     * catch two swapped arguments, and the call in bind must keep the same order.
     */
    public HeadviewBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imgBanner,
                                 @NonNull ImageFilterView imgBig, @NonNull View imgSmall1,
                                 @NonNull View imgSmall2, @NonNull ImageFilterView imgSmallSon,
                                 @NonNull ImageFilterView imgSmallSon2, @NonNull Layer layerBig,
                                 @NonNull Layer layerSmall1, @NonNull Layer layerSmall2,
                                 @NonNull TextView txtSizeBig, @NonNull TextView txtSizeSmall1,
                                 @NonNull TextView txtSizeSmall2, @NonNull TextView txtTitleBig,
                                 @NonNull TextView txtTitleSmall1, @NonNull TextView txtTitleSmall2,
                                 @NonNull View viewBig) {
        this.rootView = rootView;
        this.imgBanner = imgBanner;
        this.imgBig = imgBig;
        this.imgSmall1 = imgSmall1;
        this.imgSmall2 = imgSmall2;
        this.imgSmallSon = imgSmallSon;
        this.imgSmallSon2 = imgSmallSon2;
        this.layerBig = layerBig;
        this.layerSmall1 = layerSmall1;
        this.layerSmall2 = layerSmall2;
        this.txtSizeBig = txtSizeBig;
        this.txtSizeSmall1 = txtSizeSmall1;
        this.txtSizeSmall2 = txtSizeSmall2;
        this.txtTitleBig = txtTitleBig;
        this.txtTitleSmall1 = txtTitleSmall1;
        this.txtTitleSmall2 = txtTitleSmall2;
        this.viewBig = viewBig;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation; attaching happens afterwards
     * through addView, and only when attachToParent is true.
     */
    @NonNull
    public static HeadviewBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.headview_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadviewBannerBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the code after the labelled block can report exactly
        // which of the sixteen ids was absent.
        int id;
        missingId: {
            id = R.id.img_banner;
            ImageFilterView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.img_big;
            ImageFilterView imgBig = ViewBindings.findChildViewById(rootView, id);
            if (imgBig == null) {
                break missingId;
            }

            // Looked up as a plain View, so any widget type with this id satisfies the check.
            id = R.id.img_small_1;
            View imgSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (imgSmall1 == null) {
                break missingId;
            }

            id = R.id.img_small_2;
            View imgSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (imgSmall2 == null) {
                break missingId;
            }

            id = R.id.img_small_son;
            ImageFilterView imgSmallSon = ViewBindings.findChildViewById(rootView, id);
            if (imgSmallSon == null) {
                break missingId;
            }

            id = R.id.img_small_son_2;
            ImageFilterView imgSmallSon2 = ViewBindings.findChildViewById(rootView, id);
            if (imgSmallSon2 == null) {
                break missingId;
            }

            // Layer helpers are ordinary children of the ConstraintLayout, so they are found by id
            // the same way as the visible views.
            id = R.id.layer_big;
            Layer layerBig = ViewBindings.findChildViewById(rootView, id);
            if (layerBig == null) {
                break missingId;
            }

            id = R.id.layer_small_1;
            Layer layerSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (layerSmall1 == null) {
                break missingId;
            }

            id = R.id.layer_small_2;
            Layer layerSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (layerSmall2 == null) {
                break missingId;
            }

            id = R.id.txt_size_big;
            TextView txtSizeBig = ViewBindings.findChildViewById(rootView, id);
            if (txtSizeBig == null) {
                break missingId;
            }

            id = R.id.txt_size_small_1;
            TextView txtSizeSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (txtSizeSmall1 == null) {
                break missingId;
            }

            id = R.id.txt_size_small_2;
            TextView txtSizeSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (txtSizeSmall2 == null) {
                break missingId;
            }

            id = R.id.txt_title_big;
            TextView txtTitleBig = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleBig == null) {
                break missingId;
            }

            id = R.id.txt_title_small_1;
            TextView txtTitleSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleSmall1 == null) {
                break missingId;
            }

            id = R.id.txt_title_small_2;
            TextView txtTitleSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleSmall2 == null) {
                break missingId;
            }

            id = R.id.view_big;
            View viewBig = ViewBindings.findChildViewById(rootView, id);
            if (viewBig == null) {
                break missingId;
            }

            // Argument order mirrors the constructor; swapping txtTitleSmall1 and txtTitleSmall2
            // here would still compile but would bind each field to the other text view.
            return new HeadviewBannerBinding((ConstraintLayout) rootView, imgBanner, imgBig, imgSmall1,
                    imgSmall2, imgSmallSon, imgSmallSon2, layerBig, layerSmall1, layerSmall2,
                    txtSizeBig, txtSizeSmall1, txtSizeSmall2, txtTitleBig, txtTitleSmall1,
                    txtTitleSmall2, viewBig);
        }
        // After an early break, id still names the failed lookup; for example, if img_small_2 is
        // absent, the message names img_small_2 and nothing after it was searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
