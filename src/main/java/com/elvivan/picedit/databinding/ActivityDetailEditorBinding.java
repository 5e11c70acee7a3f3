/*
 * Holds typed references to the views of the activity_detail_editor layout: a LinearLayout root
 * holding a ShadowLayout, a PhotoView, a ScrollView, a RichEditor and a plain View. Both inflate
 * overloads end in bind, so every route checks the same five child ids in the same order. The
 * constructor sets the final fields once.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.RichEditor;
import com.elvivan.picedit.R;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.photoview.PhotoView;

public final class ActivityDetailEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final PhotoView ocrImage;

  @NonNull
  public final ScrollView ocrScrollview;

  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final View viewLine;

  public ActivityDetailEditorBinding(@NonNull LinearLayout rootView,
                                      @NonNull ShadowLayout shadowLayout, @NonNull PhotoView ocrImage,
                                      @NonNull ScrollView ocrScrollview, @NonNull RichEditor richEditor, @NonNull View viewLine) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.ocrImage = ocrImage;
    this.ocrScrollview = ocrScrollview;
    this.richEditor = richEditor;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params, and attachToRoot stays false. The
    // addView below does any attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_detail_editor, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailEditorBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.ShadowLayout;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.ocr_image;
      PhotoView ocrImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (ocrImage == null) {
        break missingId;
      }

      id = R.id.ocr_scrollview;
      ScrollView ocrScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (ocrScrollview == null) {
        break missingId;
      }

      id = R.id.rich_Editor;
      RichEditor richEditor = (RichEditor) ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.view_line;
      // There is no cast here, so any view class at view_line is accepted; only its absence fails
      // this step.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityDetailEditorBinding((LinearLayout) rootView, shadowLayout, ocrImage,
          ocrScrollview, richEditor, viewLine);
    }
    // The lookup order decides which name is reported: if both ocr_image and rich_Editor are
    // absent, the message names ocr_image, as a package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
