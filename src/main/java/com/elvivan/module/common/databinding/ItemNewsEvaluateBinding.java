/*
 * Holds direct references to the views of the item_news_evaluate layout so callers can set them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which looks up three required children by id and throws if any is absent. bind can also be
 * called on a view that was inflated elsewhere. An instance never changes once built, and its
 * fields refer to the tree it was bound from.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.RoundImageView;

public final class ItemNewsEvaluateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView evaluateCount;

  @NonNull
  public final RoundImageView evaluateImage;

  @NonNull
  public final AppCompatTextView evaluateName;

  public ItemNewsEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView evaluateCount, @NonNull RoundImageView evaluateImage,
      @NonNull AppCompatTextView evaluateName) {
    this.rootView = rootView;
    this.evaluateCount = evaluateCount;
    this.evaluateImage = evaluateImage;
    this.evaluateName = evaluateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout parameters, and
    // attaching is done separately below so the same root is passed to bind either way.
    View root = inflater.inflate(R.layout.item_news_evaluate, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. With iv_evaluate_img absent, the block exits there and iv_evaluate_name is never
    // searched.
    missingId: {
      id = R.id.iv_evaluate_count;
      AppCompatTextView evaluateCount = ViewBindings.findChildViewById(rootView, id);
      if (evaluateCount == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_img;
      RoundImageView evaluateImage = ViewBindings.findChildViewById(rootView, id);
      if (evaluateImage == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_name;
      AppCompatTextView evaluateName = ViewBindings.findChildViewById(rootView, id);
      if (evaluateName == null) {
        break missingId;
      }

      return new ItemNewsEvaluateBinding((ConstraintLayout) rootView, evaluateCount, evaluateImage,
          evaluateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
