/*
 * Binds the op_activity_topdf_search layout to typed fields: a ConstraintLayout root plus six
 * children, among them an AppCompatEditText, a LinearLayoutCompat and a RecyclerView. inflate
 * builds the tree and passes it to bind; bind looks up each child by id beneath the root and
 * either builds the holder or throws with the name of the first missing id.
 */
package com.elvivan.fileoperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.fileoperation.R;

public final class OpActivityTopdfSearchBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consTop;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayoutCompat llEdit;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvSearch;

    /**
     * Copies the references with no checks; bind is the path that ensures none is null.
     */
    public OpActivityTopdfSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consTop, @NonNull AppCompatEditText etSearch,
            @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llEdit,
            @NonNull RecyclerView rvContent, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.consTop = consTop;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.llEdit = llEdit;
        this.rvContent = rvContent;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent and leaves it unattached, so the root's layout attributes
     * yield no layout parameters.
     */
    @NonNull
    public static OpActivityTopdfSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself; the root is added to parent by hand when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static OpActivityTopdfSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.op_activity_topdf_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpActivityTopdfSearchBinding bind(@NonNull View rootView) {
        // Always equals the id of the lookup in progress, so the error after the block names the
        // view that failed.
        int id;
        // Any null result jumps past the return to the throw, so an instance exists only when all
        // six children were found. Checks follow field order: if cons_top and et_search are found
        // but iv_back is not, id is R.id.iv_back and the later lookups never run.
        missingId: {
            id = R.id.cons_top;
            ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
            if (consTop == null) {
                break missingId;
            }

            id = R.id.et_search;
            // The generic lookup converts to AppCompatEditText at this assignment; a view of
            // another class under et_search throws ClassCastException instead of breaking out.
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayoutCompat llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Casting the root happens last and throws ClassCastException if the given view is not
            // a ConstraintLayout.
            return new OpActivityTopdfSearchBinding((ConstraintLayout) rootView, consTop, etSearch,
                    ivBack, llEdit, rvContent, tvSearch);
        }
        // Resolves the int id to its full resource name so the exception message says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
