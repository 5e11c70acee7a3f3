/*
 * Gives typed access to a ConstraintLayout layout made of six TextViews and one ImageView. inflate
 * builds the view tree, then bind resolves the seven children by id in declaration order. The
 * first one missing ends the search with a NullPointerException naming its id, so a binding always
 * carries every view. Ids such as image or next_step are looked up only below this binding's own
 * root, so the same ids in other layouts do not interfere.
 */
package com.elvivan.ar.databinding;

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

import com.elvivan.ar.R;

public final class XpopupDistanceGuideStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView desc4;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView tvName;

  /**
   * Assigns the views without validation; bind is what guarantees none of them is absent.
   */
  public XpopupDistanceGuideStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView desc3,
      @NonNull TextView desc4, @NonNull ImageView image, @NonNull TextView nextStep,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.image = image;
    this.nextStep = nextStep;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDistanceGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation never attaches, so bind receives the
   * ConstraintLayout root rather than the parent, and the parent, if any, only supplies layout
   * params.
   */
  @NonNull
  public static XpopupDistanceGuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_distance_guide_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include all seven ids; otherwise this
   * throws NullPointerException for a missing child or ClassCastException for the root.
   */
  @NonNull
  public static XpopupDistanceGuideStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup. If desc1 through desc4 are found but image is not, the
    // block exits with id equal to R.id.image and the next_step and tv_name lookups are skipped.
    missingId: {
      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.desc4;
      TextView desc4 = ViewBindings.findChildViewById(rootView, id);
      if (desc4 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed.
      return new XpopupDistanceGuideStep2Binding((ConstraintLayout) rootView, desc1, desc2, desc3,
          desc4, image, nextStep, tvName);
    }
    // The full resource name, in package:type/entry form, identifies which child the inflated
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
