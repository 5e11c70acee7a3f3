/*
 * Binds a layout whose root is itself an AppCompatTextView, so no child lookup is needed and both
 * fields end up referring to the same view. inflate creates it unattached, optionally adds it to
 * the parent, then calls bind.
 */
package com.elvivan.implement_module_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_camera.R;

public final class ItemIdentCameraListBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootTextView;
    @NonNull
    public final AppCompatTextView textView;

    public ItemIdentCameraListBinding(@NonNull AppCompatTextView rootTextView,
                                      @NonNull AppCompatTextView textView) {
        this.rootTextView = rootTextView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootTextView;
    }

    @NonNull
    public static ItemIdentCameraListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIdentCameraListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the text view itself, as bind expects;
        // attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ident_camera_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIdentCameraListBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException naming the argument before the cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the text view; if the layout root is another type, this cast throws
        // ClassCastException.
        AppCompatTextView textView = (AppCompatTextView) rootView;
        return new ItemIdentCameraListBinding((AppCompatTextView) rootView, textView);
    }
}
