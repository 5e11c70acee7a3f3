/*
 * Holds typed references to the views of the activity_identify_detail layout, so callers reach
 * them through fields instead of repeated ID lookups. The usual path is inflate, which inflates
 * the layout and may add it to a parent, then bind. bind looks up each required child by ID in a
 * fixed order and either passes them all to the constructor or throws, naming the first ID it
 * could not find. The references are final fields set once in the constructor, and getRoot hands
 * back the top ConstraintLayout for the caller to place on screen.
 */
package com.elvivan.identify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.identify.R;

import me.charity.core.frame.XNestedScrollView;

/**
 * bind is the path that checks each field refers to a non-null view found under the same root
 * before an instance is built.
 */
public final class ActivityIdentifyDetailBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. bind casts the view it is given to ConstraintLayout, so a
     * root of any other type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintBaike;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final ImageFilterView img;

    @NonNull
    public final ImageFilterView imgCover;

    @NonNull
    public final ImageFilterView imgShare;

    @NonNull
    public final View line;

    @NonNull
    public final LottieAnimationView lottieCursor;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final XNestedScrollView scrollView;

    @NonNull
    public final TextView txtBaikeInfo;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtNameEn;

    @NonNull
    public final TextView txtSave;

    /**
     * Stores the views as given without checking them. Callers that go through bind get non-null
     * views; direct callers must supply their own.
     */
    public ActivityIdentifyDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintBaike, @NonNull ConstraintLayout constraintBottom,
            @NonNull ImageFilterView img, @NonNull ImageFilterView imgCover,
            @NonNull ImageFilterView imgShare, @NonNull View line,
            @NonNull LottieAnimationView lottieCursor, @NonNull RelativeLayout relativeLayout,
            @NonNull XNestedScrollView scrollView, @NonNull TextView txtBaikeInfo,
            @NonNull TextView txtContent, @NonNull TextView txtName, @NonNull TextView txtNameEn,
            @NonNull TextView txtSave) {
        this.rootView = rootView;
        this.constraintBaike = constraintBaike;
        this.constraintBottom = constraintBottom;
        this.img = img;
        this.imgCover = imgCover;
        this.imgShare = imgShare;
        this.line = line;
        this.lottieCursor = lottieCursor;
        this.relativeLayout = relativeLayout;
        this.scrollView = scrollView;
        this.txtBaikeInfo = txtBaikeInfo;
        this.txtContent = txtContent;
        this.txtName = txtName;
        this.txtNameEn = txtNameEn;
        this.txtSave = txtSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes get no parameters
     * from a container until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityIdentifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdentifyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is passed as false so the inflated root is returned rather than the parent. A
        // non-null parent still supplies layout parameters for the root's layout attributes.
        View root = inflater.inflate(R.layout.activity_identify_detail, parent, false);
        // Attaching is done by hand after inflation. A true flag with a null parent fails here
        // with a NullPointerException, so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdentifyDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, and a null result breaks out of this block past
        // the return. Example: if constraint_baike, constraint_bottom and img are found but
        // img_cover is not, id is R.id.img_cover at the break, the remaining views are never
        // searched, and the message names img_cover.
        missingId: {
            id = R.id.constraint_baike;
            ConstraintLayout constraintBaike = ViewBindings.findChildViewById(rootView, id);
            if (constraintBaike == null) {
                break missingId;
            }

            id = R.id.constraint_bottom;
            ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
            if (constraintBottom == null) {
                break missingId;
            }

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

            id = R.id.img_share;
            ImageFilterView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lottie_cursor;
            LottieAnimationView lottieCursor = ViewBindings.findChildViewById(rootView, id);
            if (lottieCursor == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            XNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txt_baike_info;
            TextView txtBaikeInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtBaikeInfo == null) {
                break missingId;
            }

            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_name_en;
            TextView txtNameEn = ViewBindings.findChildViewById(rootView, id);
            if (txtNameEn == null) {
                break missingId;
            }

            id = R.id.txt_save;
            TextView txtSave = ViewBindings.findChildViewById(rootView, id);
            if (txtSave == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The cast of rootView to
            // ConstraintLayout happens here, after the child checks.
            return new ActivityIdentifyDetailBinding((ConstraintLayout) rootView, constraintBaike,
                    constraintBottom, img, imgCover, imgShare, line, lottieCursor, relativeLayout,
                    scrollView, txtBaikeInfo, txtContent, txtName, txtNameEn, txtSave);
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception
        // message carries a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
