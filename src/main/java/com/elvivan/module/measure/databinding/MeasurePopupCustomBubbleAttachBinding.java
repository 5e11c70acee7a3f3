/*
 * Holds the measure_popup_custom_bubble_attach layout: its LinearLayout root and the tv_content
 * text view, which bind finds once so callers can use the fields directly. Both inflate overloads
 * end in bind, and bind can also wrap a view tree inflated elsewhere.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.measure.R;

public final class MeasurePopupCustomBubbleAttachBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  public MeasurePopupCustomBubbleAttachBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurePopupCustomBubbleAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation cannot build layout params from the root's layout attributes, so
    // the container that later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurePopupCustomBubbleAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.measure_popup_custom_bubble_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurePopupCustomBubbleAttachBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the shared error path below.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MeasurePopupCustomBubbleAttachBinding((LinearLayout) rootView, tvContent);
    }
    // getResourceName turns the numeric id into a readable package:id/tv_content form, so the
    // exception message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
