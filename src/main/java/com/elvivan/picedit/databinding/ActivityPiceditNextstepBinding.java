/*
 * Gives typed access to the views of the activity_picedit_nextstep layout, so that callers avoid
 * repeated findViewById calls. Both inflate overloads inflate the layout and end in bind. Callers
 * that already hold an inflated root can call bind directly. bind looks up each required child by
 * id and returns a fully populated instance, or throws naming the first id it could not find. Once
 * built, the instance holds nothing but these final view references, and getRoot hands back the
 * ConstraintLayout the rest sit in.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.DashTextView;
import com.elvivan.picedit.R;

public final class ActivityPiceditNextstepBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts whatever view it receives to this type, so a root of another
   * class fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView changeChar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DashTextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  /**
   * Expects every view already resolved. bind is the path that checks each for null first, so a
   * direct caller takes on that check.
   */
  public ActivityPiceditNextstepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bottomView,
      @NonNull TextView changeChar, @NonNull ImageView image, @NonNull TextView nextStep,
      @NonNull RecyclerView recyclerView, @NonNull DashTextView title, @NonNull View topView,
      @NonNull TextView turnLeft, @NonNull TextView turnRight) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.changeChar = changeChar;
    this.image = image;
    this.nextStep = nextStep;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topView = topView;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPiceditNextstepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiceditNextstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. A given parent still supplies layout parameters. Attaching happens by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picedit_nextstep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPiceditNextstepBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that a break leaves it holding the id that failed. For
    // example, if back is found but bottom_view is not, the exception names bottom_view and the
    // remaining ids are never checked.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.change_char;
      TextView changeChar = ViewBindings.findChildViewById(rootView, id);
      if (changeChar == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.turn_left;
      TextView turnLeft = ViewBindings.findChildViewById(rootView, id);
      if (turnLeft == null) {
        break missingId;
      }

      id = R.id.turn_right;
      TextView turnRight = ViewBindings.findChildViewById(rootView, id);
      if (turnRight == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityPiceditNextstepBinding((ConstraintLayout) rootView, back, bottomView,
          changeChar, image, nextStep, recyclerView, title, topView, turnLeft, turnRight);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
