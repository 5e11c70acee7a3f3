/*
 * Gives typed access to the fragment_clothes_list layout, which has a Lottie loading animation and
 * a RecyclerView under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind looks up the loading view first and the list second. It constructs the binding only when
 * both exist, and otherwise throws with the missing id's name.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.implement_module_identification.R;

/**
 * A view binding class for the layout file {@code R.layout.fragment_clothes_list}.
 * This class provides type-safe access to the root view and its children.
 */
public final class FragmentClothesListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Assigns the three references without checks; callers that skip bind must supply views that
     * really belong to this layout.
     */
    public FragmentClothesListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LottieAnimationView lottieLoading,
                                      @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.lottieLoading = lottieLoading;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClothesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClothesListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the inflater is kept from attaching, so the view
        // is added at most once, by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_clothes_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClothesListBinding bind(@NonNull View rootView) {
        // Records which lookup is in progress; if lottie_loading is found but recyclerView is not,
        // id equals R.id.recyclerView when the labelled block is left, and the exception names
        // that id.
        int id;
        missingId: {
            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null; a root that is not a
            // ConstraintLayout fails in this cast.
            return new FragmentClothesListBinding((ConstraintLayout) rootView, lottieLoading,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
