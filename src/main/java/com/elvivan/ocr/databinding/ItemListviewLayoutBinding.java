/*
 * Wraps the item_listview_layout layout, whose root element is itself a RecyclerView. inflate
 * builds it detached and adds it to a parent when asked, then bind casts the root and exposes that
 * one object as both rootView and listView.
 */
package com.elvivan.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.ocr.R;

public final class ItemListviewLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView rootView;

    public ItemListviewLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemListviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the returned view is the RecyclerView root, not the
        // parent.
        View root = inflater.inflate(R.layout.item_listview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup happens: a root that is not a RecyclerView throws ClassCastException, and a
     * null root throws NullPointerException with the message rootView.
     */
    @NonNull
    public static ItemListviewLayoutBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            RecyclerView listView = (RecyclerView) rootView;
            return new ItemListviewLayoutBinding((RecyclerView) rootView, listView);
        }
        throw new NullPointerException("rootView");
    }
}
