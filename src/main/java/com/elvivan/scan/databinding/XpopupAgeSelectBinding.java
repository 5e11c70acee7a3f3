/*
 * Binds xpopup_age_select, a ConstraintLayout root holding a close ImageView, an age TextView, an
 * AppCompatSeekBar and a start TextView. inflate builds the tree detached, attaches it only on
 * request, and calls bind, which looks up close, age_text, age_seek_bar and start_change in that
 * order. The first id not found is turned into its resource name and thrown in a
 * NullPointerException; later ids are not checked.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

/** Binds xpopup_age_select. Holds close, age_text, age_seek_bar, start_change. */
public final class XpopupAgeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ageText;

  /**
   * Typed as AppCompatSeekBar, so a view of another class under age_seek_bar fails with a
   * ClassCastException during bind rather than being reported as missing.
   */
  @NonNull
  public final AppCompatSeekBar ageSeekBar;

  @NonNull
  public final TextView startChange;

  private XpopupAgeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView ageText, @NonNull AppCompatSeekBar ageSeekBar, @NonNull TextView startChange) {
    this.rootView = rootView;
    this.close = close;
    this.ageText = ageText;
    this.ageSeekBar = ageSeekBar;
    this.startChange = startChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAgeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the parent lend layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.xpopup_age_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAgeSelectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break from any step leaves the missing view's
    // id for the message below.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.age_seek_bar;
      AppCompatSeekBar ageSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ageSeekBar == null) {
        break missingId;
      }

      id = R.id.start_change;
      TextView startChange = ViewBindings.findChildViewById(rootView, id);
      if (startChange == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new XpopupAgeSelectBinding((ConstraintLayout) rootView, close, ageText, ageSeekBar, startChange);
    }
    // getResourceName gives the full name, such as package:id/age_seek_bar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
