/*
 * Binds the item_carousel_text_banner layout, whose root is a single AppCompatTextView. The
 * inflate overloads inflate the layout, attach it on request, and pass it to bind. bind exposes
 * that one view under two names.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.R;

public final class ItemCarouselTextBannerBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView bannerText;

  public ItemCarouselTextBannerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView bannerText) {
    this.rootView = rootView;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_carousel_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselTextBannerBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message "rootView", since the annotation does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the text is the root itself, so bannerText and rootView refer to
    // one object, and changes through either field affect the same view.
    AppCompatTextView bannerText = (AppCompatTextView) rootView;

    return new ItemCarouselTextBannerBinding((AppCompatTextView) rootView, bannerText);
  }
}
