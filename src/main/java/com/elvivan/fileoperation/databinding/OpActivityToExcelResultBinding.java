/*
 * Holds the view tree of the op_activity_to_excel_result layout and exposes its ConstraintLayout
 * root plus twelve child views as final fields. An instance comes from inflate, which builds the
 * tree from the layout, or from bind, which takes an existing tree; inflate ends in bind, so both
 * paths look up every child by id and fail fast if one is absent. After construction the object
 * only holds references and does no further lookups, so each field is the view found at bind time.
 */
package com.elvivan.fileoperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.fileoperation.R;
import com.elvivan.module.common.widget.DashTextView;
import com.elvivan.module.common.widget.TBSWebView;

public final class OpActivityToExcelResultBinding implements ViewBinding {
    /**
     * Root of the tree and the value getRoot returns; bind fills it by casting the view it was
     * given, so it is that same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView countResult;

    @NonNull
    public final ImageView finish;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView originalImage;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final View selectedTopView;

    @NonNull
    public final TextView share;

    /**
     * Typed as the common module's TBSWebView; findChildViewById is generic, so the conversion to
     * this type happens at the assignment in bind, and a view of another class under tbs_webView
     * throws ClassCastException there.
     */
    @NonNull
    public final TBSWebView tbsWebView;

    @NonNull
    public final DashTextView title;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvError;

    public OpActivityToExcelResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
            @NonNull TextView countResult, @NonNull ImageView finish, @NonNull ImageView image,
            @NonNull TextView originalImage, @NonNull RelativeLayout rlRoot, @NonNull View selectedTopView,
            @NonNull TextView share, @NonNull TBSWebView tbsWebView, @NonNull DashTextView title,
            @NonNull View topView, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.countResult = countResult;
        this.finish = finish;
        this.image = image;
        this.originalImage = originalImage;
        this.rlRoot = rlRoot;
        this.selectedTopView = selectedTopView;
        this.share = share;
        this.tbsWebView = tbsWebView;
        this.title = title;
        this.topView = topView;
        this.tvError = tvError;
    }

    /**
     * The ConstraintLayout return type narrows the View that ViewBinding declares, so callers get
     * the layout type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the root's layout attributes are not
     * turned into layout parameters, and the root is left unattached for the caller to place, for
     * example with setContentView.
     */
    @NonNull
    public static OpActivityToExcelResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the parent only supplies layout parameters, then
     * adds the root by hand when attachToParent is true; that case needs a non-null parent or
     * addView throws. The result goes through bind, so a missing child fails here too.
     */
    @NonNull
    public static OpActivityToExcelResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.op_activity_to_excel_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpActivityToExcelResultBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup breaks out of the block it still holds the
        // id of the view that was not found.
        int id;
        // Labeled block used as a forward jump: any null result skips the return and reaches the
        // throw below, so the constructor runs only when all twelve lookups succeed. Lookups run
        // in field order and the first missing one is reported; if bottom_view is found but
        // count_result is not, id equals R.id.count_result at the break and later ids are never
        // checked.
        missingId: {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.count_result;
            TextView countResult = ViewBindings.findChildViewById(rootView, id);
            if (countResult == null) {
                break missingId;
            }

            id = R.id.finish;
            ImageView finish = ViewBindings.findChildViewById(rootView, id);
            if (finish == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.original_image;
            TextView originalImage = ViewBindings.findChildViewById(rootView, id);
            if (originalImage == null) {
                break missingId;
            }

            id = R.id.rl_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.selected_top_view;
            View selectedTopView = ViewBindings.findChildViewById(rootView, id);
            if (selectedTopView == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tbs_webView;
            TBSWebView tbsWebView = ViewBindings.findChildViewById(rootView, id);
            if (tbsWebView == null) {
                break missingId;
            }

            id = R.id.title;
            DashTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The cast of the root happens only here, after every child was found, and throws
            // ClassCastException if the given view is not a ConstraintLayout.
            return new OpActivityToExcelResultBinding((ConstraintLayout) rootView, bottomView,
                    countResult, finish, image, originalImage, rlRoot, selectedTopView, share,
                    tbsWebView, title, topView, tvError);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // names the missing view; throwing keeps the @NonNull return from ever being null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
