/*
 * Binds the rich-text screen layout, whose root is a scrolling XNestedScrollView holding one
 * AppCompatTextView, and throws when the text view is absent.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.XNestedScrollView;

public final class ActivityCommonRichTextBinding implements ViewBinding {
  @NonNull
  public final XNestedScrollView rootView;

  @NonNull
  public final AppCompatTextView richTextView;

  public ActivityCommonRichTextBinding(@NonNull XNestedScrollView rootView,
      @NonNull AppCompatTextView richTextView) {
    this.rootView = rootView;
    this.richTextView = richTextView;
  }

  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, so both cases go
    // through the same bind call.
    View root = inflater.inflate(R.layout.activity_common_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonRichTextBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up, so a break here always means rich_text_view was not found under
    // the root.
    missingId: {
      id = R.id.rich_text_view;
      AppCompatTextView richTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      // The root is cast to XNestedScrollView; a layout with another root type throws
      // ClassCastException.
      return new ActivityCommonRichTextBinding((XNestedScrollView) rootView, richTextView);
    }
    // The message gives the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
