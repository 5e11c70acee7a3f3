/*
 * Gives typed access to the views of the single-document detail layout: two nested
 * ConstraintLayouts, eight TextViews, an ImageView and a ViewPager2 beneath a root
 * ConstraintLayout. Instances come from bind, called either directly on an existing tree or
 * through the inflate overloads, which inflate the layout and then call bind. bind checks the
 * twelve child ids in a fixed order and remembers the current id, so the first missing one can be
 * named in the thrown exception. Only a fully resolved tree produces a binding.
 */
package com.elvivan.implement_module_function.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.implement_module_function.R;

/**
 * A view binding for the layout {@code activity_dicument_single_detail.xml}.
 */
public final class ActivityDicumentSingleDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consSelect;

  @NonNull
  public final TextView tvAlbum;

  /**
   * Despite the tv prefix this field holds an ImageView, matching the type that bind looks up for
   * the tv_cancel id.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView txtNewShare;

  /**
   * Filled from the view_pager2 id, whose name differs from the field name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityDicumentSingleDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consSelect,
      @NonNull TextView tvAlbum, @NonNull ImageView tvCancel, @NonNull TextView tvEdit,
      @NonNull TextView tvPdf, @NonNull TextView tvShare, @NonNull TextView tvText,
      @NonNull TextView tvTitle, @NonNull TextView tvWord, @NonNull TextView txtNewShare,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.consBottom = consBottom;
    this.consSelect = consSelect;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvPdf = tvPdf;
    this.tvShare = tvShare;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.txtNewShare = txtNewShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDicumentSingleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDicumentSingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout parameters; the addView
    // call attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dicument_single_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDicumentSingleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break carries exactly the id that failed;
    // for example, if tv_edit is absent, the four earlier lookups have succeeded and the message
    // names tv_edit.
    missingId: {
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_select;
      ConstraintLayout consSelect = ViewBindings.findChildViewById(rootView, id);
      if (consSelect == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.txt_new_share;
      TextView txtNewShare = ViewBindings.findChildViewById(rootView, id);
      if (txtNewShare == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException even though all twelve children were found.
      return new ActivityDicumentSingleDetailBinding((ConstraintLayout) rootView, consBottom,
          consSelect, tvAlbum, tvCancel, tvEdit, tvPdf, tvShare, tvText, tvTitle, tvWord,
          txtNewShare, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
