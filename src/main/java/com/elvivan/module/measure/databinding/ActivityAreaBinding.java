/*
 * Wraps the views of the activity_area layout so callers reach them through typed final fields
 * instead of repeated lookups. Both inflate overloads build the layout from its resource and pass
 * the result to bind. bind finds each required child by id in field order, then either returns a
 * fully populated binding or throws, naming the first id it could not find. After construction the
 * instance only holds references, and getRoot returns the top-level ConstraintLayout that an
 * activity would pass to setContentView.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.measure.R;
import com.elvivan.module.measure.photo_area.AreaPhotoView;

@SuppressWarnings("all")
public final class ActivityAreaBinding implements ViewBinding {
    @NonNull
    public final AreaPhotoView areaPhotoView;

    @NonNull
    public final TextView autoText;

    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView calculationText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView clearText;

    @NonNull
    public final ImageView finishImage;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final TextView stepText;

    @NonNull
    public final View topView;

    /**
     * Same object that bind received as rootView, cast to ConstraintLayout, so the layout's
     * top-level element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Only stores references; bind calls it after checking that every argument is non-null.
     */
    public ActivityAreaBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AreaPhotoView areaPhotoView, @NonNull TextView autoText,
            @NonNull View bottomView, @NonNull TextView calculationText,
            @NonNull TextView cancelText, @NonNull TextView clearText,
            @NonNull ImageView finishImage, @NonNull TextView resetText,
            @NonNull TextView stepText, @NonNull View topView) {
        this.rootLayout = rootLayout;
        this.areaPhotoView = areaPhotoView;
        this.autoText = autoText;
        this.bottomView = bottomView;
        this.calculationText = calculationText;
        this.cancelText = cancelText;
        this.clearText = clearText;
        this.finishImage = finishImage;
        this.resetText = resetText;
        this.stepText = stepText;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent the XML root's layout params are not resolved against any container, and
     * nothing is attached.
     */
    @NonNull
    public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so inflate returns the layout's own root rather than the parent; the
      // parent is still used to build layout params, and attaching happens separately below.
      View root = inflater.inflate(R.layout.activity_area, parent, false);
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind searches only the inflated subtree, so attaching first does not let views in the
      // parent satisfy the lookups.
      return bind(root);
    }

    @NonNull
    public static ActivityAreaBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
      // Because the lookups run in field order, the message names the first absent view: if both
      // area_view and auto are gone, it reports area_view.
      id = R.id.area_view;
            AreaPhotoView areaPhotoView = ViewBindings.findChildViewById(rootView, id);
            if (areaPhotoView == null) {
        break missingId;
      }

      id = R.id.auto;
            TextView autoText = ViewBindings.findChildViewById(rootView, id);
            if (autoText == null) {
        break missingId;
      }

      id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
        break missingId;
      }

      id = R.id.calculation_text;
            TextView calculationText = ViewBindings.findChildViewById(rootView, id);
            if (calculationText == null) {
        break missingId;
      }

      id = R.id.cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
        break missingId;
      }

      id = R.id.clear;
            TextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
        break missingId;
      }

      id = R.id.finish;
            ImageView finishImage = ViewBindings.findChildViewById(rootView, id);
            if (finishImage == null) {
        break missingId;
      }

      id = R.id.reset;
            TextView resetText = ViewBindings.findChildViewById(rootView, id);
            if (resetText == null) {
        break missingId;
      }

      id = R.id.step_text;
            TextView stepText = ViewBindings.findChildViewById(rootView, id);
            if (stepText == null) {
        break missingId;
      }

      id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field of the new binding is
      // non-null; the ConstraintLayout cast happens only here, after the checks.
      return new ActivityAreaBinding((ConstraintLayout) rootView, areaPhotoView, autoText,
          bottomView, calculationText, cancelText, clearText, finishImage, resetText, stepText,
          topView);
        }
        // getResourceName returns the full package:type/entry form, so a missing cancel view gives
        // a message ending in id/cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
