/*
 * Binds a feedback form layout with ten required children: a background view, several text views,
 * an emoji-aware edit field, an image view and an image list. inflate builds the tree detached,
 * attaches it on request and passes it to bind. bind resolves each child in turn and throws a
 * NullPointerException naming the first absent ID. Several fields use names that differ from their
 * IDs (h1, h2, iv_file, rv_image, tv_tip), so searching the layout for a field name will not find
 * them.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.EmojiEditText;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView editNum;

  @NonNull
  public final EmojiEditText editText;

  /**
   * Looked up under ID h1, as heading2 is under h2; renaming either ID in the layout means
   * changing bind, not this field.
   */
  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final ImageFilterView fileImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView tip;

  public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView commit, @NonNull TextView desc, @NonNull TextView editNum,
      @NonNull EmojiEditText editText, @NonNull TextView heading1, @NonNull TextView heading2,
      @NonNull ImageFilterView fileImage, @NonNull RecyclerView imageList, @NonNull TextView tip) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.commit = commit;
    this.desc = desc;
    this.editNum = editNum;
    this.editText = editText;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.fileImage = fileImage;
    this.imageList = imageList;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, so the parent only gives layout params; the addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // There are ten lookups in sequence; if only rv_image is missing, the first eight succeed, id
    // is left at R.id.rv_image, and tv_tip is never searched.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit_num;
      TextView editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The layout must declare this ID as EmojiEditText; if it were a plain EditText, the
      // assignment here would throw ClassCastException instead of reporting a missing view.
      EmojiEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView heading1 = ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageFilterView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ConstraintLayout) rootView, bgView, commit, desc, editNum,
          editText, heading1, heading2, fileImage, imageList, tip);
    }
    // getResourceName gives the full package:type/entry form of the failed ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
